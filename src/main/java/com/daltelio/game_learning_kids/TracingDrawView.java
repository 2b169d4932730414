/*
 * A custom View that lets a child trace a letter or number one stroke at a time over a dotted
 * guide. pathData holds one JSON array per stroke. On the first sized onDraw, each point's
 * fractional posX/posY and its sequenceNo are turned into pixel DotPoints per stroke. ACTION_DOWN
 * near a stroke's first point starts the stroke. ACTION_MOVE near the point numbered one higher
 * snaps to it, sets pathDirty and turns touch off until onDraw extends that stroke's Path and
 * turns it back on. onDraw also moves to the next stroke when the last point is reached, and marks
 * the letter finished after the final stroke. Hand hints and completion effects are driven through
 * the TracingDraw2Activity that the listener's ActivityDispatcher targets.
 */
package com.daltelio.game_learning_kids;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.RelativeLayout;

import com.daltelio.game_learning_kids.tracing.TracingDraw2Activity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Strokes are indexed in parallel across pathData, paths and guidePointLists, so all three must
 * keep the same stroke count and order.
 */
public final class TracingDrawView extends View {
    public final Context context;
    public final Paint dotPaint;
    public final Paint fillPaint;
    public final Paint guidePaint;
    /**
     * One JSON array per stroke; each element needs posX and posY (fractions of view width and
     * height) and an int sequenceNo.
     */
    public JSONArray pathData;
    /**
     * One Path per stroke, at the same index as its stroke; onDraw draws every entry each frame.
     */
    public final ArrayList paths;
    public final Paint linePaint;


    /**
     * Per-stroke lists of DotPoint in pixels. The list is empty until the first onDraw with a
     * non-zero size, so it can only be parsed once the view dimensions are known.
     */
    public final ArrayList guidePointLists;
    /**
     * Points of the stroke being traced. It is null until onDraw has parsed pathData.
     */
    public ArrayList guidePoints;
    /**
     * Pixel side of the square dot drawable, recomputed each frame from the view height.
     */
    public int dotSize;
    /**
     * Set to -1 before the current stroke is started. Otherwise it holds the sequenceNo of the
     * guide point last reached by touch.
     */
    public int currentPointIndex;
    /**
     * Holds the sequenceNo of the last guide point reached by a move. onDraw compares it with the
     * last point's sequenceNo to end a stroke.
     */
    public int currentGuideIndex;
    public int viewWidth;
    public int viewHeight;
    /**
     * Base size for all radii and paints. A value of 0 tells onDraw to derive it again from the
     * view size.
     */
    public float strokeWidth;
    /**
     * First guide point of the current stroke. The first segment starts here, and the start
     * markers are placed around it.
     */
    public float startX;
    public float startY;
    public Drawable dotDrawable;
    public int strokeIndex;
    public Path currentPath;
    public int letterType;
    public boolean finished;
    /**
     * Set by ACTION_MOVE when a new guide point is reached, and cleared by onDraw once it has
     * extended the path and played the sound.
     */
    public boolean pathDirty;
    /**
     * Last touch position. After a successful move it is snapped to the reached guide point, so
     * paths run exactly from point to point.
     */
    public float touchX;
    public float touchY;
    /**
     * FloatPoint markers drawn as circles. They are added in pairs: one pair at a stroke's start
     * on ACTION_DOWN, and one pair when its last point is reached.
     */
    public final ArrayList touchPoints;
    /**
     * Offset of each marker pair from its guide point: both markers sit one unit lower, one of
     * them one unit right and the other one unit left.
     */
    public float strokeUnit;
    /**
     * radiusHuge is the line width of path 0, and radiusLarge the width of the other paths.
     * radiusSmall and radiusMedium size the marker circles; stroke changes in onDraw may enlarge
     * radiusLarge and radiusMedium.
     */
    public float radiusSmall;
    public float radiusMedium;
    public float radiusLarge;
    public float radiusHuge;
    /**
     * Cleared after a move has advanced, until onDraw has drawn it; this allows only one
     * guide-point advance per frame. It is also cleared once the letter is finished.
     */
    public boolean touchEnabled;
    public TracingEventListener listener;
    public final SoundPlayer soundPlayer;
    /**
     * Point count of the last stroke visited by the dot loop in onDraw, which is the current
     * stroke. Its parity picks which points carry dots and when a sound plays.
     */
    public int pointCount;
    public final TracingDraw2Activity activity;
    /**
     * Indexed by letterIndex, so letterIndex must be 0 to 27. Entries 26 and 27 repeat the entries
     * at 24 and 25.
     */
    public final int[] drawableIds;
    /**
     * Set by hideHintImage. While it is true, the completion branch in onTouchEvent does not run
     * again until resetState clears it.
     */
    public boolean hintHidden;
    /**
     * True at start and after resetState, so the next onDraw starts the hand hint once the guide
     * points exist.
     */
    public boolean pendingHint;

    /**
     * The context must be a TracingDraw2Activity, because it is cast here; any other context
     * throws ClassCastException. No geometry is built here, because it depends on the view size
     * that onDraw reads.
     */
    public TracingDrawView(Context ctx, JSONArray data, int letterIndex) {
        super(ctx);
        this.dotSize = 0;
        this.currentPointIndex = -1;
        this.currentGuideIndex = 0;
        this.strokeWidth = 0.0f;
        this.radiusSmall = 0.0f;
        this.letterType = 0;
        this.radiusMedium = 0.0f;
        this.radiusLarge = 0.0f;
        this.radiusHuge = 0.0f;
        this.strokeIndex = 0;
        this.pointCount = 0;
        this.finished = false;
        this.pathDirty = false;
        this.touchEnabled = true;
        this.hintHidden = false;
        this.pendingHint = true;
        this.drawableIds = new int[]{R.drawable.tracing_a, R.drawable.tracing_b, R.drawable.tracing_c, R.drawable.tracing_d, R.drawable.tracing_e, R.drawable.tracing_f, R.drawable.tracing_g, R.drawable.tracing_h, R.drawable.tracing_i, R.drawable.tracing_j, R.drawable.tracing_k, R.drawable.tracing_l, R.drawable.tracing_m, R.drawable.tracing_n, R.drawable.tracing_o, R.drawable.tracing_p, R.drawable.tracing_q, R.drawable.tracing_r, R.drawable.tracing_s, R.drawable.tracing_t, R.drawable.tracing_u, R.drawable.tracing_v, R.drawable.tracing_w, R.drawable.tracing_x, R.drawable.tracing_y, R.drawable.tracing_z, R.drawable.tracing_y, R.drawable.tracing_z};
        this.context = ctx;
        this.activity = (TracingDraw2Activity) ctx;
        this.letterType = letterIndex;
        this.fillPaint = new Paint();
        Paint gp = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.guidePaint = gp;
        gp.setColor(Color.YELLOW);
        this.guidePaint.setStyle(Paint.Style.STROKE);
        this.soundPlayer = SoundPlayer.getInstance(ctx);
        Paint dp = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.dotPaint = dp;
        dp.setStyle(Paint.Style.FILL_AND_STROKE);
        this.fillPaint.setStyle(Paint.Style.FILL);
        this.fillPaint.setColor(Color.RED);
        Paint lp = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.linePaint = lp;
        lp.setColor(ctx.getResources().getColor(R.color.cred));
        this.linePaint.setAntiAlias(true);
        this.linePaint.setStyle(Paint.Style.STROKE);
        this.linePaint.setStrokeJoin(Paint.Join.ROUND);
        // Rounds the sharp joints where straight segments between guide points meet.
        this.linePaint.setPathEffect(new CornerPathEffect(10.0f));
        this.dotPaint.setColor(ctx.getResources().getColor(R.color.cred));
        // Kept unparsed until onDraw knows the view width and height needed to scale posX and
        // posY.
        this.pathData = data;
        this.paths = new ArrayList();
        this.guidePointLists = new ArrayList();
        this.touchPoints = new ArrayList();
        // Loads the dot image for this letter index from drawableIds.
        this.dotDrawable = PermissionCompat.getDrawableCompat(ctx, this.drawableIds[letterIndex]);
    }

    /**
     * Returns the current stroke's guide points. This is null if called before the first sized
     * onDraw.
     */
    public ArrayList<DotPoint> getImage() {
        return this.guidePoints;
    }

    /**
     * The listener must be an ActivityDispatcher whose target is a TracingDraw2Activity, since
     * showHint, hideHintImage, showCompletionEffect and onTouchEvent all cast it that way.
     */
    public void setEventListener(TracingEventListener listener) {
        this.listener = listener;
    }

    /**
     * Does nothing without a listener. When shown, it needs a non-empty guidePoints list. It
     * places the hand 6 stroke widths left of the stroke's first point; with strokeWidth 27 and a
     * first point at x 300, that is x 138. It then replaces any running hand animation with one
     * over these points. Passing false only releases the animator.
     */
    public final void showHint(boolean show) {
        if (this.listener == null) {
            return;
        }
        if (show) {
            ArrayList points = this.guidePoints;
            float strokeW = this.strokeWidth;
            TracingDraw2Activity act = (TracingDraw2Activity) ((ActivityDispatcher) this.listener).target;
            act.handHint.setX(((DotPoint) points.get(0)).x - (6.0f * strokeW));
            act.handHint.setY(((DotPoint) points.get(0)).y);
            act.releaseHandAnimator();
            act.handPoints = null;
            act.handScale = 0.0f;
            act.handPoints = points;
            act.handScale = strokeW;
            act.startHandAnimation(points, strokeW);
            return;
        }
        ((TracingDraw2Activity) ((ActivityDispatcher) this.listener).target).releaseHandAnimator();
    }

    /**
     * Restarts tracing at stroke 0 while keeping the parsed guide points, so it must run after the
     * first sized onDraw. Resetting strokeWidth to 0 makes the next onDraw recompute every radius,
     * which also undoes radius changes made on earlier stroke changes.
     */
    public final void resetState() {
        this.strokeIndex = 0;
        this.currentPointIndex = -1;
        this.currentGuideIndex = 0;
        this.viewWidth = 0;
        this.viewHeight = 0;
        this.strokeWidth = 0.0f;
        this.pendingHint = true;
        this.currentPath = null;
        this.currentPath = new Path();
        this.finished = false;
        this.pathDirty = false;
        this.touchEnabled = true;
        this.hintHidden = false;

        // Points the tracing state back at the first stroke and its start point.
        ArrayList strokeGuides = (ArrayList) this.guidePointLists.get(this.strokeIndex);
        this.guidePoints = strokeGuides;
        DotPoint first = (DotPoint) strokeGuides.get(0);
        this.startX = first.x;
        this.startY = ((DotPoint) this.guidePoints.get(0)).y;

        // Drops all drawn strokes and replaces them with one empty Path per stroke in pathData.
        this.paths.removeAll(this.paths);
        for (int i = 0; i < this.pathData.length(); i++) {
            this.paths.add(new Path());
        }

        // Clears every start and end marker, so no circles remain from the previous attempt.
        this.touchPoints.removeAll(this.touchPoints);

        // Restores the default tiled pattern on both the line and marker paints, replacing any
        // solid color set by setPathColor.
        Bitmap dotBmp = BitmapFactory.decodeResource(getResources(), R.drawable.patt_15);
        BitmapShader shader = new BitmapShader(dotBmp, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        this.linePaint.setColor(Color.WHITE);
        this.linePaint.setShader(shader);
        this.dotPaint.setShader(shader);

        if (this.finished && !this.hintHidden) {
            showHint(false);
            hideHintImage();
            showCompletionEffect();
        }
    }

    /**
     * Sets hintHidden whenever a listener exists, even if the activity has no handHint view. It
     * also sets handAnimBlocked before hiding the hand.
     */
    public final void hideHintImage() {
        if (this.listener != null) {
            this.hintHidden = true;
            TracingDraw2Activity act = (TracingDraw2Activity) ((ActivityDispatcher) this.listener).target;
            if (act.handHint != null) {
                act.handAnimBlocked = true;
                act.handHint.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Letter modes play the sound of the letter on the page (GameConfig2.currentPageIndex). Other modes play the completion
     * sound and spin letterContainer once around both axes over 1.5 s. An index out of range in
     * the sound tables is printed, and the rest of the effect is skipped.
     */
    public final void showCompletionEffect() {
        if (this.listener != null) {
            TracingDraw2Activity act = (TracingDraw2Activity) ((ActivityDispatcher) this.listener).target;
            try {
                if (GameConfig2.letterSet.equals("SmallLetter") || GameConfig2.letterSet.equals("CapsLetter")) {
                    // Slot 27 of the sound table is overwritten on each call before the lookup.
                    // The sound is looked up at currentPageIndex + 1.
                    GameConfig2.letterSounds[27] = R.raw.zz_for_zebra;
                    act.soundEffects.play(GameConfig2.letterSounds[GameConfig2.currentPageIndex + 1]);
                    act.adHelper.show(1, 1, act.getString(R.string.alpha_tracing), true);
                } else {
                    act.soundEffects.playCompletionSound();
                    act.adHelper.show(1, 1, act.getString(R.string.num_tracing), true);
                    RelativeLayout rl = act.letterContainer;
                    if (rl != null) {
                        ObjectAnimator a1 = ObjectAnimator.ofFloat(rl, "rotationX", 0.0f, 360.0f);
                        a1.setInterpolator(new AccelerateDecelerateInterpolator());
                        ObjectAnimator a2 = ObjectAnimator.ofFloat(act.letterContainer, "rotationY", 0.0f, 360.0f);
                        a2.setInterpolator(new AccelerateDecelerateInterpolator());
                        AnimatorSet animSet = new AnimatorSet();
                        animSet.playTogether(a1, a2);
                        animSet.setDuration(1500L);
                        animSet.start();
                    }
                }
            } catch (IndexOutOfBoundsException e) {
                // Only index errors are caught here. Any other exception from the sound or ad
                // calls propagates to the caller.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        int i;
        int nextStroke;
        this.viewWidth = getWidth();
        this.viewHeight = getHeight();
        // Skips drawing before layout. Only the case where both width and height are zero returns
        // early.
        if (this.viewWidth == 0 && this.viewHeight == 0) {
            return;
        }
        // First sized draw: each posX and posY is multiplied by the view width and height. With an
        // 800x1200 view, posX 0.25 and posY 0.5 give the point (200, 600). A Path is also added
        // per stroke here.
        if (this.guidePointLists.size() < 1) {
            int strokeNo = 0;
            while (strokeNo < this.pathData.length()) {
                try {
                    this.paths.add(new Path());
                    this.guidePoints = new ArrayList<>();
                    JSONArray strokeArr = this.pathData.getJSONArray(strokeNo);
                    for (int j = 0; j < strokeArr.length(); j++) {
                        this.guidePoints.add(new DotPoint(((float) strokeArr.getJSONObject(j).getDouble("posX")) * this.viewWidth, ((float) strokeArr.getJSONObject(j).getDouble("posY")) * this.viewHeight, strokeArr.getJSONObject(j).getInt("sequenceNo")));
                    }
                    this.guidePointLists.add(this.guidePoints);
                    strokeNo++;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // Makes the current stroke's list and start point ready for touch handling.
            ArrayList strokeGuides = (ArrayList) this.guidePointLists.get(this.strokeIndex);
            this.guidePoints = strokeGuides;
            DotPoint firstPt = (DotPoint) strokeGuides.get(0);
            this.startX = firstPt.x;
            this.startY = ((DotPoint) this.guidePoints.get(0)).y;
        }

        // Runs once until resetState clears strokeWidth again. The base width is the smaller side
        // divided by 40 using integer division, so a 1080x1920 view gives 27.
        if (this.strokeWidth == 0.0f) {
            int width = this.viewWidth;
            int height = this.viewHeight;
            this.strokeWidth = width <= height ? width / 40 : height / 40;
            // Caps letters get per-letter radii. With strokeWidth 27 and letter 0, radiusLarge =
            // 162 + 13.5 = 175.5 and radiusSmall = 81. Huge and Medium copy these before the
            // letter 19 and letter 2 tweaks, so those two letters only change radiusSmall.
            if (GameConfig2.letterSet.equals("CapsLetter")) {
                this.strokeUnit = this.strokeWidth / 3.0f;
                int letter = this.letterType;
                if (letter == 0) {
                    this.radiusLarge = (this.strokeWidth * 6.0f) + (this.strokeWidth / 2.0f);
                    this.radiusSmall = this.strokeWidth * 3.0f;
                } else if (letter == 1) {
                    this.radiusLarge = (this.strokeWidth * 6.0f) + (this.strokeWidth / 2.0f);
                    this.radiusSmall = (this.strokeWidth * 2.0f) + (this.strokeWidth / 2.0f);
                } else if (letter == 3) {
                    this.radiusLarge = (this.strokeWidth * 7.0f) - (this.strokeWidth / 4.0f);
                    this.radiusSmall = this.strokeWidth * 2.0f;
                } else if (letter == 4 || letter == 5) {
                    this.radiusLarge = (this.strokeWidth * 7.0f) - (this.strokeWidth / 4.0f);
                    this.radiusSmall = (this.strokeWidth * 2.0f) + (this.strokeWidth / 6.0f);
                } else if (letter == 6) {
                    this.radiusLarge = (this.strokeWidth * 7.0f) + (this.strokeWidth / 2.0f);
                    this.radiusSmall = this.strokeWidth * 2.0f;
                } else if (letter == 25) {
                    this.radiusLarge = this.strokeWidth * 5.0f;
                    this.radiusSmall = (this.strokeWidth * 2.0f) + (this.strokeWidth / 2.0f);
                } else if (letter == 11) {
                    this.radiusLarge = (this.strokeWidth * 7.0f) + (this.strokeWidth / 4.0f);
                    this.radiusSmall = (this.strokeWidth * 4.0f) + (this.strokeWidth / 4.0f);
                } else if (letter == 12) {
                    this.radiusLarge = this.strokeWidth * 6.0f;
                    this.radiusSmall = (this.strokeWidth * 3.0f) - (this.strokeWidth / 2.0f);
                } else if (letter == 13) {
                    this.radiusLarge = (this.strokeWidth * 6.0f) + (this.strokeWidth / 4.0f);
                    this.radiusSmall = (this.strokeWidth * 3.0f) - (this.strokeWidth / 2.0f);
                } else {
                    this.radiusLarge = (this.strokeWidth * 7.0f) + (this.strokeWidth / 4.0f);
                    this.radiusSmall = this.strokeWidth * 3.0f;
                }
                this.radiusHuge = this.radiusLarge;
                this.radiusMedium = this.radiusSmall;
                if (letter == 19) {
                    this.radiusSmall = (this.strokeWidth * 2.0f) + (this.strokeWidth / 8.0f);
                } else if (letter == 2) {
                    this.radiusSmall = (this.strokeWidth * 3.0f) + (this.strokeWidth / 2.0f);
                }
            } else if (!GameConfig2.letterSet.equals("SmallLetter")) {
                this.strokeUnit = this.strokeWidth / 3.0f;
                int letter = this.letterType;
                switch (letter) {
                    case 0:
                        this.radiusLarge = this.strokeWidth * 5.0f;
                        this.radiusSmall = (this.radiusLarge / 6.0f) + (this.radiusLarge / 3.0f);
                        break;
                    case 1:
                        this.radiusLarge = (this.strokeWidth * 6.0f) + (this.strokeWidth / 2.0f);
                        this.radiusSmall = this.radiusLarge / 4.0f;
                        break;
                    case 2:
                        this.radiusLarge = this.strokeWidth * 6.0f;
                        this.radiusSmall = this.radiusLarge / 3.0f;
                        break;
                    case 3:
                        this.radiusLarge = this.strokeWidth * 4.0f;
                        this.radiusSmall = this.radiusLarge / 3.0f;
                        break;
                    case 4:
                        this.radiusLarge = this.strokeWidth * 5.0f;
                        this.radiusSmall = (this.radiusLarge / 2.0f) - (this.radiusLarge / 12.0f);
                        break;
                    case 5:
                        this.radiusLarge = (this.strokeWidth * 5.0f) + (this.strokeWidth / 2.0f);
                        this.radiusSmall = (this.radiusLarge / 8.0f) + (this.radiusLarge / 2.0f);
                        break;
                    case 6:
                        this.radiusLarge = this.strokeWidth * 5.0f;
                        this.radiusSmall = this.radiusLarge / 3.0f;
                        break;
                    case 7:
                    case 9:
                        this.radiusLarge = (this.strokeWidth * 5.0f) + (this.strokeWidth / 2.0f);
                        this.radiusSmall = (this.radiusLarge / 6.0f) + (this.radiusLarge / 2.0f);
                        break;
                    default:
                        this.radiusLarge = (this.strokeWidth * 5.0f) + (this.strokeWidth / 2.0f);
                        this.radiusSmall = this.radiusLarge / 3.0f;
                        break;
                }
                this.radiusHuge = this.radiusLarge;
                this.radiusMedium = this.radiusSmall;
            } else {
                // Small letters shrink the base width to three quarters, and their marker offset
                // is half of that. A width of 27 becomes 20.25 with strokeUnit 10.125, and the
                // default case then gives radiusLarge 162 and radiusSmall 81.
                this.strokeWidth = (this.strokeWidth / 2.0f) + (this.strokeWidth / 4.0f);
                this.strokeUnit = this.strokeWidth / 2.0f;
                int letter = this.letterType;
                switch (letter) {
                    case 0:
                    case 4:
                        this.radiusLarge = this.strokeWidth * 6.0f;
                        this.radiusSmall = this.radiusLarge / 2.0f;
                        break;
                    case 1:
                        this.radiusLarge = (this.strokeWidth * 7.0f) + (this.strokeWidth / 4.0f);
                        this.radiusSmall = this.radiusLarge / 3.0f;
                        break;
                    case 3:
                        this.radiusLarge = this.strokeWidth * 8.0f;
                        this.radiusSmall = this.radiusLarge / 4.0f;
                        break;
                    case 6:
                        this.radiusLarge = this.strokeWidth * 7.0f;
                        this.radiusSmall = this.radiusLarge / 2.0f;
                        break;
                    case 12:
                    case 13:
                    case 17:
                    case 20:
                    case 21:
                    case 24:
                        this.radiusLarge = this.strokeWidth * 7.0f;
                        this.radiusSmall = this.radiusLarge / 3.0f;
                        break;
                    case 15:
                        this.radiusLarge = (this.strokeWidth * 6.0f) + (this.strokeWidth / 4.0f);
                        this.radiusSmall = (this.radiusLarge / 10.0f) + (this.radiusLarge / 4.0f);
                        break;
                    case 16:
                        this.radiusLarge = this.strokeWidth * 7.0f;
                        this.radiusSmall = (this.radiusLarge / 10.0f) + (this.radiusLarge / 5.0f);
                        break;
                    case 22:
                        this.radiusLarge = this.strokeWidth * 6.0f;
                        this.radiusSmall = this.radiusLarge / 3.0f;
                        break;
                    case 25:
                        this.radiusLarge = this.strokeWidth * 5.0f;
                        this.radiusSmall = this.radiusLarge / 2.0f;
                        break;
                    default:
                        this.radiusLarge = this.strokeWidth * 8.0f;
                        this.radiusSmall = this.radiusLarge / 2.0f;
                        break;
                }
                this.radiusHuge = this.radiusLarge;
                this.radiusMedium = this.radiusSmall;
            }
        }

        // Paint widths are reapplied every frame. linePaint's width is set again per path in the
        // loop below.
        this.guidePaint.setStrokeWidth(this.strokeWidth);
        this.fillPaint.setStrokeWidth(this.strokeWidth / 6.0f);
        this.dotPaint.setStrokeWidth(this.radiusHuge / 4.0f);
        this.linePaint.setStrokeWidth(this.radiusHuge);
        this.fillPaint.setColor(Color.RED);
        // When this == check on letterSet matches, a 1920-pixel-high view gets 160-pixel dots;
        // otherwise the dots are 120 pixels.
        this.dotSize = GameConfig2.letterSet == "CapsLetter" ? this.viewHeight / 12 : this.viewHeight / 16;

        // Draws dots on every stroke reached so far. An odd count uses even indexes, so 5 points
        // get dots at 0, 2 and 4, covering both ends. An even count uses odd indexes, so 4 points
        // get dots at 1 and 3.
        for (int si = 0; si <= this.strokeIndex; si++) {
            ArrayList strokeGuides = (ArrayList) this.guidePointLists.get(si);
            this.pointCount = strokeGuides.size();
            if (this.pointCount % 2 != 0) {
                i = 0;
                while (i < this.pointCount) {
                    if (i % 2 == 0) {
                        // Centers the drawable on the guide point, with the half size rounded down
                        // by integer division.
                        int left = (int) (((DotPoint) strokeGuides.get(i)).x - (this.dotSize / 2));
                        int top = (int) (((DotPoint) strokeGuides.get(i)).y - (this.dotSize / 2));
                        this.dotDrawable.setBounds(left, top, left + this.dotSize, top + this.dotSize);
                        this.dotDrawable.draw(canvas);
                    }
                    i++;
                }
            } else {
                i = 0;
                while (i < this.pointCount) {
                    if (i % 2 != 0) {
                        int left = (int) (((DotPoint) strokeGuides.get(i)).x - (this.dotSize / 2));
                        int top = (int) (((DotPoint) strokeGuides.get(i)).y - (this.dotSize / 2));
                        this.dotDrawable.setBounds(left, top, left + this.dotSize, top + this.dotSize);
                        this.dotDrawable.draw(canvas);
                    }
                    i++;
                }
            }
        }

        // Handles one advance queued by ACTION_MOVE. Reaching sequenceNo 1 rebuilds the path from
        // the stroke start, and later points add a segment to the snapped touch point.
        if (this.pathDirty) {
            this.currentPath = (Path) this.paths.get(this.strokeIndex);
            if (this.currentPointIndex == 1) {
                this.currentPath.reset();
                this.currentPath.moveTo(this.startX, this.startY);
                this.currentPath.lineTo(this.touchX, this.touchY);
            } else if (this.finished) {
                this.currentPath.close();
            } else {
                this.currentPath.lineTo(this.touchX, this.touchY);
            }

            // The sound parity matches the dot parity above, so a sound plays only when the
            // reached point carries a dot. Number sets play the pop sound, and other sets play the
            // letter's sound at letterType + 1.
            if (GameConfig2.letterSet.equals("Numbers") || GameConfig2.letterSet.equals("En_numbers")) {
                if (this.pointCount % 2 != 0) {
                    if (this.currentGuideIndex % 2 == 0) {
                        this.soundPlayer.play(R.raw.wordpop);
                    }
                } else if (this.currentGuideIndex % 2 != 0) {
                    this.soundPlayer.play(R.raw.wordpop);
                }
            } else if (this.pointCount % 2 != 0) {
                if (this.currentGuideIndex % 2 == 0) {
                    this.soundPlayer.play(GameConfig2.letterSounds[this.letterType + 1]);
                }
            } else if (this.currentGuideIndex % 2 != 0) {
                this.soundPlayer.play(GameConfig2.letterSounds[this.letterType + 1]);
            }

            // Re-enables touch that ACTION_MOVE turned off, so the next guide point can be
            // accepted only after this advance has been drawn.
            this.touchEnabled = true;
            this.pathDirty = false;
        }

        // Path 0 uses radiusHuge and the others use radiusLarge. Caps letter 12 gives path 2 a
        // fixed width of 6 widths minus a quarter, which is 155.25 for strokeWidth 27.
        float pathWidth;
        int pi = 0;
        while (pi < this.paths.size()) {
            if (GameConfig2.letterSet == "CapsLetter") {
                if (this.letterType != 12) {
                    if (pi != 0) {
                        pathWidth = this.radiusLarge;
                    } else {
                        pathWidth = this.radiusHuge;
                    }
                    this.linePaint.setStrokeWidth(pathWidth);
                } else if (pi != 0) {
                    if (pi != 2) {
                        pathWidth = this.radiusLarge;
                    } else {
                        pathWidth = (this.strokeWidth * 6.0f) - (this.strokeWidth / 4.0f);
                    }
                    this.linePaint.setStrokeWidth(pathWidth);
                } else {
                    pathWidth = this.radiusHuge;
                    this.linePaint.setStrokeWidth(pathWidth);
                }
            } else {
                if (pi != 0) {
                    pathWidth = this.radiusLarge;
                } else {
                    pathWidth = this.radiusHuge;
                }
                this.linePaint.setStrokeWidth(pathWidth);
            }
            Path p = (Path) this.paths.get(pi);
            canvas.drawPath(p, this.linePaint);
            pi++;
        }
        // Draws the marker circles. Their radius depends on the marker's index, the letter set and
        // the letter, with small radii for the first pairs and medium radii after them.
        int ti = 0;
        while (ti < this.touchPoints.size()) {
            if (GameConfig2.letterSet == "CapsLetter") {
                int capsLetter = this.letterType;
                // Caps letter 12: indexes 5 to 7 use radiusMedium, index 10 a half width, index 12
                // five widths, and all others radiusSmall.
                if (capsLetter == 12) {
                    float posX;
                    float posY;
                    if (ti <= 4 || ti >= 8) {
                        if (ti != 10) {
                            if (ti != 12) {
                                canvas.drawCircle(((FloatPoint) this.touchPoints.get(ti)).getX(), ((FloatPoint) this.touchPoints.get(ti)).getY(), this.radiusSmall, this.dotPaint);
                            } else {
                                canvas.drawCircle(((FloatPoint) this.touchPoints.get(ti)).getX(), ((FloatPoint) this.touchPoints.get(ti)).getY(), this.strokeWidth * 5.0f, this.dotPaint);
                            }
                        } else {
                            canvas.drawCircle(((FloatPoint) this.touchPoints.get(ti)).x, ((FloatPoint) this.touchPoints.get(ti)).getY(), this.strokeWidth / 2.0f, this.dotPaint);
                        }
                    } else {
                        posX = ((FloatPoint) this.touchPoints.get(ti)).getX();
                        posY = ((FloatPoint) this.touchPoints.get(ti)).getY();
                        pathWidth = this.radiusMedium;
                        canvas.drawCircle(posX, posY, pathWidth, this.dotPaint);
                    }
                } else if (capsLetter == 25) {
                    if (ti <= 7) {
                        if (ti == 5) {
                            canvas.drawCircle(((FloatPoint) this.touchPoints.get(ti)).getX(), ((FloatPoint) this.touchPoints.get(ti)).getY(), this.strokeWidth * 5.0f, this.dotPaint);
                        } else if (ti == 6) {
                            canvas.drawCircle(((FloatPoint) this.touchPoints.get(ti)).getX(), ((FloatPoint) this.touchPoints.get(ti)).getY(), this.strokeWidth * 3.0f, this.dotPaint);
                        } else {
                            canvas.drawCircle(((FloatPoint) this.touchPoints.get(ti)).getX(), ((FloatPoint) this.touchPoints.get(ti)).getY(), this.radiusSmall, this.dotPaint);
                        }
                    } else {
                        canvas.drawCircle(((FloatPoint) this.touchPoints.get(ti)).getX(), ((FloatPoint) this.touchPoints.get(ti)).getY(), this.radiusMedium, this.dotPaint);
                    }
                } else if (ti <= 3) {
                    canvas.drawCircle(((FloatPoint) this.touchPoints.get(ti)).getX(), ((FloatPoint) this.touchPoints.get(ti)).getY(), this.radiusSmall, this.dotPaint);
                } else {
                    canvas.drawCircle(((FloatPoint) this.touchPoints.get(ti)).getX(), ((FloatPoint) this.touchPoints.get(ti)).getY(), this.radiusMedium, this.dotPaint);
                }
            } else {
                // Small letter 25 draws its circles here. It still continues into the general
                // block below, which draws a second circle at the same marker.
                if (GameConfig2.letterSet == "SmallLetter") {
                    int smallLetter = this.letterType;
                    if (smallLetter == 25) {
                        if (smallLetter != 25) {
                            if (ti <= 3) {
                                canvas.drawCircle(((FloatPoint) this.touchPoints.get(ti)).getX(), ((FloatPoint) this.touchPoints.get(ti)).getY(), this.radiusSmall, this.dotPaint);
                            } else {
                                canvas.drawCircle(((FloatPoint) this.touchPoints.get(ti)).getX(), ((FloatPoint) this.touchPoints.get(ti)).getY(), this.radiusMedium, this.dotPaint);
                            }
                        } else if (ti <= 7) {
                            if (ti == 5) {
                                canvas.drawCircle(((FloatPoint) this.touchPoints.get(ti)).getX(), ((FloatPoint) this.touchPoints.get(ti)).getY(), this.strokeWidth * 5.0f, this.dotPaint);
                            } else if (ti == 6) {
                                canvas.drawCircle(((FloatPoint) this.touchPoints.get(ti)).getX(), ((FloatPoint) this.touchPoints.get(ti)).getY(), this.strokeWidth * 2.0f, this.dotPaint);
                            } else {
                                canvas.drawCircle(((FloatPoint) this.touchPoints.get(ti)).getX(), ((FloatPoint) this.touchPoints.get(ti)).getY(), this.radiusSmall, this.dotPaint);
                            }
                        } else {
                            canvas.drawCircle(((FloatPoint) this.touchPoints.get(ti)).getX(), ((FloatPoint) this.touchPoints.get(ti)).getY(), this.radiusMedium, this.dotPaint);
                        }
                    }
                }
                // Applies to every non-caps set. For letters other than 3 the extra increment
                // below means only even marker indexes are drawn.
                int letter = this.letterType;
                if (letter != 3) {
                    if (letter != 8) {
                        if (ti <= 3) {
                            canvas.drawCircle(((FloatPoint) this.touchPoints.get(ti)).getX(), ((FloatPoint) this.touchPoints.get(ti)).getY(), this.radiusSmall, this.dotPaint);
                        } else {
                            canvas.drawCircle(((FloatPoint) this.touchPoints.get(ti)).getX(), ((FloatPoint) this.touchPoints.get(ti)).getY(), this.radiusMedium, this.dotPaint);
                        }
                    } else if (ti <= 1 || ti >= 3) {
                        if (ti <= 3) {
                            canvas.drawCircle(((FloatPoint) this.touchPoints.get(ti)).getX(), ((FloatPoint) this.touchPoints.get(ti)).getY(), this.radiusSmall, this.dotPaint);
                        } else {
                            canvas.drawCircle(((FloatPoint) this.touchPoints.get(ti)).getX(), ((FloatPoint) this.touchPoints.get(ti)).getY(), this.radiusMedium, this.dotPaint);
                        }
                    } else {
                        // Letter 8 at index 2 draws two offset circles instead of one. With
                        // strokeUnit 10.125, they sit 60.75 above the marker, and 101.25 above and
                        // 121.5 to the right of it.
                        canvas.drawCircle(((FloatPoint) this.touchPoints.get(ti)).getX(), ((FloatPoint) this.touchPoints.get(ti)).getY() - (6.0f * this.strokeUnit), this.strokeWidth * 2.0f - this.strokeWidth / 4.0f, this.dotPaint);
                        float posX4 = ((FloatPoint) this.touchPoints.get(ti)).getX();
                        float posY2 = ((FloatPoint) this.touchPoints.get(ti)).getY() - (10.0f * this.strokeUnit);
                        canvas.drawCircle(this.strokeUnit * 12.0f + posX4, posY2, this.strokeWidth * 2.0f, this.dotPaint);
                    }
                    // the following touch point is skipped for these letters
                    ti++;
                } else if (ti <= 7) {
                    if (ti > 3) {
                        canvas.drawCircle(((FloatPoint) this.touchPoints.get(ti)).getX(), ((FloatPoint) this.touchPoints.get(ti)).getY(), this.radiusMedium, this.dotPaint);
                    } else {
                        canvas.drawCircle(((FloatPoint) this.touchPoints.get(ti)).getX(), ((FloatPoint) this.touchPoints.get(ti)).getY(), this.radiusSmall, this.dotPaint);
                    }
                } else {
                    canvas.drawCircle(((FloatPoint) this.touchPoints.get(ti)).x, ((FloatPoint) this.touchPoints.get(ti)).y, this.strokeWidth * 8.0f, this.dotPaint);
                }
            }
            ti++;
        }

        // A stroke ends when the last reached sequenceNo equals its final point's sequenceNo. This
        // check runs after drawing, so the completed stroke's last segment is already on screen
        // this frame.
        if (this.currentGuideIndex == ((DotPoint) this.guidePoints.get(this.guidePoints.size() - 1)).sequenceNo) {
            // On the final stroke this only sets finished. The completion effect then waits for
            // the next touch, unless the small letter 8/9 case in onTouchEvent already ran it.
            if (this.strokeIndex >= this.pathData.length() - 1) {
                this.finished = true;
                this.touchEnabled = false;
                nextStroke = 0;
            } else {
                this.strokeIndex++;
                nextStroke = 1;
            }

            if (nextStroke != 0) {
                this.currentPointIndex = -1;
                this.currentGuideIndex = 0;

                ArrayList nextStrokeGuides = (ArrayList) this.guidePointLists.get(this.strokeIndex);
                this.guidePoints = nextStrokeGuides;
                DotPoint nextFirst = (DotPoint) nextStrokeGuides.get(0);
                this.startX = nextFirst.x;
                this.startY = ((DotPoint) this.guidePoints.get(0)).y;

                // Stopping and then starting the hint moves the hand animation to the new stroke's
                // points.
                showHint(false);
                showHint(true);

                // Later strokes of some letters get wider lines or larger medium markers.
                // radiusHuge is left alone, so path 0 keeps its width; caps letter 1 with
                // strokeWidth 27 moves the other paths to 216.
                if (GameConfig2.letterSet.equals("CapsLetter")) {
                    int capsLetter = this.letterType;
                    if (capsLetter == 1) {
                        this.radiusLarge = 8.0f * this.strokeWidth;
                    } else if (capsLetter == 25) {
                        this.radiusLarge = 7.0f * this.strokeWidth;
                        this.radiusMedium = (6.0f * this.strokeWidth) + (this.strokeWidth / 4.0f);
                    } else if (capsLetter == 3 || capsLetter == 4) {
                        this.radiusLarge = 8.0f * this.strokeWidth;
                        this.radiusMedium = 6.0f * this.strokeWidth;
                    } else if (capsLetter == 5 || capsLetter == 6) {
                        this.radiusMedium = 6.0f * this.strokeWidth;
                    } else if (capsLetter == 12) {
                        this.radiusLarge = 7.0f * this.strokeWidth;
                        this.radiusMedium = (4.0f * this.strokeWidth) - (this.strokeWidth / 4.0f);
                    } else if (capsLetter == 13) {
                        this.radiusLarge = (6.0f * this.strokeWidth) + (this.strokeWidth / 4.0f);
                        this.radiusMedium = (5.0f * this.strokeWidth) + (this.strokeWidth / 4.0f);
                    }
                } else if (GameConfig2.letterSet.equals("SmallLetter")) {
                    switch (this.letterType) {
                        case 0:
                        case 21:
                            this.radiusLarge = 9.0f * this.strokeWidth;
                            break;
                        case 1:
                            this.radiusMedium = 6.0f * this.strokeWidth;
                            break;
                        case 3:
                            this.radiusLarge = 12.0f * this.strokeWidth;
                            break;
                        case 4:
                        case 6:
                        case 20:
                        case 24:
                            this.radiusLarge = 11.0f * this.strokeWidth;
                            break;
                        case 12:
                        case 13:
                            this.radiusMedium = 10.0f * this.strokeWidth;
                            break;
                        case 15:
                            this.radiusLarge = 11.0f * this.strokeWidth;
                            this.radiusMedium = 6.0f * this.strokeWidth;
                            break;
                        case 16:
                            this.radiusLarge = 13.0f * this.strokeWidth;
                            this.radiusMedium = 6.0f * this.strokeWidth;
                            break;
                        case 17:
                            this.radiusMedium = 9.0f * this.strokeWidth;
                            break;
                        case 22:
                            this.radiusMedium = 4.0f * this.strokeWidth;
                            break;
                        case 25:
                            this.radiusLarge = 9.0f * this.strokeWidth;
                            this.radiusMedium = 7.0f * this.strokeWidth;
                            break;
                        default:
                            break;
                    }
                }

                // Requests another frame so the new stroke's start ring and dots are drawn with
                // the updated state.
                invalidate();
            }
        }

        if (!this.finished) {
            // Draws the next target. Before a stroke starts it goes at the first point; otherwise
            // it goes at index currentGuideIndex + 1, which assumes sequenceNo equals list
            // position. The orange fill of radius strokeWidth covers the inner half of the yellow
            // ring. With width 27 the ring spans 20.25 to 33.75, leaving a 6.75-pixel yellow rim.
            if (this.currentPointIndex == -1) {
                this.guidePaint.setStrokeWidth(this.strokeWidth / 2.0f);
                this.guidePaint.setColor(Color.YELLOW);
                this.guidePaint.setStyle(Paint.Style.STROKE);
                canvas.drawCircle(((DotPoint) this.guidePoints.get(0)).x, ((DotPoint) this.guidePoints.get(0)).y, this.strokeWidth, this.guidePaint);
                this.guidePaint.setColor(Color.parseColor("#ff8c00"));
                this.guidePaint.setStyle(Paint.Style.FILL);
                float cx = ((DotPoint) this.guidePoints.get(0)).x;
                float cy = ((DotPoint) this.guidePoints.get(0)).y;
                float dotR = this.strokeWidth;
                canvas.drawCircle(cx, cy, dotR, this.guidePaint);
            } else if (this.currentGuideIndex + 1 < this.guidePoints.size()) {
                this.guidePaint.setStrokeWidth(this.strokeWidth / 2.0f);
                this.guidePaint.setColor(Color.YELLOW);
                this.guidePaint.setStyle(Paint.Style.STROKE);
                DotPoint dot2 = (DotPoint) this.guidePoints.get(this.currentGuideIndex + 1);
                canvas.drawCircle(dot2.x, ((DotPoint) this.guidePoints.get(this.currentGuideIndex + 1)).y, this.strokeWidth, this.guidePaint);
                this.guidePaint.setColor(Color.parseColor("#ff8c00"));
                this.guidePaint.setStyle(Paint.Style.FILL);
                float cx2 = ((DotPoint) this.guidePoints.get(this.currentGuideIndex + 1)).x;
                float cy2 = ((DotPoint) this.guidePoints.get(this.currentGuideIndex + 1)).y;
                pathWidth = this.strokeWidth;
                canvas.drawCircle(cx2, cy2, pathWidth, this.guidePaint);
            }
        }

        // Started here rather than in the constructor, because showHint needs the guide points
        // that only exist after parsing.
        if (this.pendingHint) {
            showHint(true);
            this.pendingHint = false;
        }
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action;
        try {
            // After the letter is finished, the first touch runs the completion effect once.
            // hideHintImage sets hintHidden, which blocks later repeats.
            if (this.finished) {
                if (!this.hintHidden) {
                    if (this.listener != null) {
                        ((TracingDraw2Activity) ((ActivityDispatcher) this.listener).target).resumeHandAnimation();
                    }
                    showHint(false);
                    hideHintImage();
                    showCompletionEffect();
                }
                return true;
            }

            // Ignores input while a move advance is waiting for onDraw.
            if (!this.touchEnabled) {
                return true;
            }

            action = event.getAction();
            int i = 0;
            if (action == MotionEvent.ACTION_DOWN) {
                if (this.listener != null) {
                    ((TracingDraw2Activity) ((ActivityDispatcher) this.listener).target).pauseHandAnimation();
                }

                // Uses a generous hit box before the first segment and a tighter one afterwards.
                // With width 27, a touch must be within 216 or 81 pixels on each axis, with the
                // bounds excluded.
                float touchRadius = this.currentPointIndex < 1 ? this.strokeWidth * 8.0f : this.strokeWidth * 3.0f;
                this.touchX = event.getX();
                this.touchY = event.getY();

                while (i < this.guidePoints.size()) {
                    float guideX = ((DotPoint) this.guidePoints.get(i)).x;
                    float guideY = ((DotPoint) this.guidePoints.get(i)).y;

                    if (this.touchX > guideX - touchRadius && this.touchX < guideX + touchRadius && this.touchY > guideY - touchRadius && this.touchY < guideY + touchRadius) {
                        int guideOrder = ((DotPoint) this.guidePoints.get(i)).sequenceNo;

                        // Starts the stroke at the point with sequenceNo 0, adding the start
                        // marker pair at startX plus and minus strokeUnit, one unit below startY.
                        // Touching the start again after progress adds another pair.
                        if (this.currentPointIndex < 1 && this.currentPointIndex < this.currentGuideIndex && guideOrder == 0) {
                            this.currentPointIndex = 0;
                            this.touchPoints.add(new FloatPoint(this.startX + this.strokeUnit, this.startY + this.strokeUnit));
                            this.touchPoints.add(new FloatPoint(this.startX - this.strokeUnit, this.startY + this.strokeUnit));
                        }

                        // Lets currentPointIndex fall back to a touched point it has already
                        // passed. This only takes effect while it trails currentGuideIndex, since
                        // ACTION_MOVE keeps the two equal.
                        if (this.currentPointIndex >= guideOrder && this.currentPointIndex < this.currentGuideIndex) {
                            this.currentPointIndex = ((DotPoint) this.guidePoints.get(i)).sequenceNo;
                            // For small letters 8 and 9, landing back on sequenceNo 0 during
                            // stroke 1 finishes the letter immediately and runs the completion
                            // effect.
                            if (GameConfig2.letterSet.equals("SmallLetter") && (this.letterType == 8 || this.letterType == 9) && this.strokeIndex == 1 && this.currentPointIndex == 0) {
                                this.finished = true;

                                if (!this.hintHidden) {
                                    if (this.listener != null) {
                                        ((TracingDraw2Activity) ((ActivityDispatcher) this.listener).target).resumeHandAnimation();
                                    }
                                    showHint(false);
                                    hideHintImage();
                                    showCompletionEffect();
                                }

                                invalidate();
                            }
                        }
                    }
                    i++;
                }
            } else {
                if (action == MotionEvent.ACTION_UP) {
                    if (this.listener != null) {
                        ((TracingDraw2Activity) ((ActivityDispatcher) this.listener).target).resumeHandAnimation();
                    }

                    // Keeps touch off when a queued advance has not yet been drawn, so lifting the
                    // finger cannot skip onDraw's handling.
                    if (this.pathDirty) {
                        this.touchEnabled = false;
                    }
                } else if (action == MotionEvent.ACTION_MOVE) {
                    // Advances only to the guide point whose sequenceNo is exactly one past
                    // currentPointIndex, and only after ACTION_DOWN has started the stroke.
                    // Skipping a point is not accepted.
                    float moveRadius = this.strokeWidth * 3.0f;
                    this.touchX = event.getX();
                    this.touchY = event.getY();

                    while (i < this.guidePoints.size()) {
                        float guideX2 = ((DotPoint) this.guidePoints.get(i)).x;
                        float guideY2 = ((DotPoint) this.guidePoints.get(i)).y;

                        if (this.touchX > guideX2 - moveRadius && this.touchX < guideX2 + moveRadius && this.touchY > guideY2 - moveRadius && this.touchY < guideY2 + moveRadius && this.currentPointIndex != -1 && ((DotPoint) this.guidePoints.get(i)).sequenceNo == this.currentPointIndex + 1) {
                            // Both indexes move together, and the touch is snapped to the guide
                            // point so the drawn segment ends exactly on it.
                            this.currentPointIndex = this.currentGuideIndex = ((DotPoint) this.guidePoints.get(i)).sequenceNo;
                            this.touchX = ((DotPoint) this.guidePoints.get(i)).x;
                            this.touchY = ((DotPoint) this.guidePoints.get(i)).y;

                            // Reaching the point at the last list position adds the end marker
                            // pair. This compares a sequenceNo with a list index.
                            if (this.currentGuideIndex == this.guidePoints.size() - 1) {
                                this.touchPoints.add(new FloatPoint(this.touchX + this.strokeUnit, this.touchY + this.strokeUnit));
                                this.touchPoints.add(new FloatPoint(this.touchX - this.strokeUnit, this.touchY + this.strokeUnit));
                            }

                            this.pathDirty = true;
                            this.currentPointIndex = ((DotPoint) this.guidePoints.get(i)).sequenceNo;
                            invalidate();
                            this.touchEnabled = false;
                        }
                        i++;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }


    /**
     * Removes the pattern shaders so both the lines and the markers use this solid color. Nothing
     * is redrawn until the next invalidate.
     */
    public void setPathColor(int newColor) {
        this.linePaint.setShader(null);
        this.linePaint.setColor(newColor);
        this.dotPaint.setShader(null);
        this.dotPaint.setColor(newColor);
    }

    /**
     * Looks up a drawable by resource name in the activity's package and tiles it over both
     * paints. invalidate only schedules a draw, so the draw uses the new shader.
     */
    public void setPattern(String name) {
        this.invalidate();
        Bitmap patternBmp = BitmapFactory.decodeResource(this.getResources(), this.getResources().getIdentifier(name, "drawable", this.activity.getPackageName()));
        BitmapShader shader = new BitmapShader(patternBmp, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        this.linePaint.setColor(Color.WHITE);
        this.linePaint.setShader(shader);
        this.dotPaint.setShader(shader);
    }
}
