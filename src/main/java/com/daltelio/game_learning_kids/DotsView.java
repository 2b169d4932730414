/*
 * Renders and runs a connect-the-dots puzzle in a custom Android view. On the first draw that has
 * a size, it turns normalized JSON points into screen positions; later draws paint the traced
 * path, the numbered dots and an optional pulsing hint with a hand image at the next dot. A finger
 * lift near the correct next dot records the progress, stores the segment's end points and sets
 * redrawPending while blocking input. The next onDraw adds that segment to the path and unblocks
 * input. Once the last dot is reached, onDraw closes the shape, plays the completion sound and
 * fades out one child of the activity's rightParent.
 */
package com.daltelio.game_learning_kids;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;

import com.daltelio.game_learning_kids.numbers.connectdots.ConnectDotsActivity;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public final class DotsView extends View {
   public float hintX;
   public float hintY;
   public float lineStartX;
   public float lineStartY;
   /**
    * Sequence number of the last connected dot; 0 means only the starting dot is reached, and
    * after completion it is one past the last sequenceNo.
    */
   public int progress = 0;
   /**
    * Used directly as a list index into dots, so each dot's sequenceNo is expected to equal its
    * position in the list.
    */
   public int currentDotIndex = 0;
   public int handX = 0;
   public int handY = 0;
   public int handOffset = 0;
   public int pulseRadius = 0;
   public final Paint dotPaint;
   public int dotRadius = 0;
   public float touchX;
   public float touchY;
   public final Path linePath;
   /**
    * Set once the shape is complete; from then on onTouchEvent ignores all input.
    */
   public boolean pathClosed = false;
   /**
    * Set by a correct touch or by completion; the next onDraw applies the stored segment exactly
    * once and then clears it.
    */
   public boolean redrawPending = false;
   public final SoundPlayer soundPlayer;
   public int handSize = 0;
   /**
    * Cleared after a correct touch and restored in onDraw, so a second tap cannot be handled
    * before the previous segment is drawn.
    */
   public boolean inputEnabled = true;
   public final JSONObject dotsData;
   /**
    * Sound for the dot at list position i is entry i, so there are entries for the first nine
    * positions only.
    */
   public ArrayList dotResIds;
   public final Drawable handDrawable;
   public final Context context;
   public final ArrayList dots;
   public ValueAnimator hintAnimator;
   public int viewWidth;
   public final ConnectDotsActivity activity;
   public final Paint pathPaint;
   public final Paint textPaint;

   public DotsView(final ConnectDotsActivity context, final JSONObject data, final ConnectDotsActivity activity) {
      super(context);
      // Flag 1 is Paint.ANTI_ALIAS_FLAG, which smooths the drawn line.
      this.pathPaint = new Paint(1);
      this.linePath = new Path();
      this.textPaint = new Paint();
      Paint shadowPaint = new Paint();
      this.dotPaint = new Paint();
      this.handDrawable = PermissionCompat.getDrawableCompat(context, R.drawable.hand);
      this.soundPlayer = SoundPlayer.getInstance(context);
      this.textPaint.setColor(-16776961);
      this.dotPaint.setStyle(Paint.Style.FILL);
      this.dotPaint.setColor(-65536);
      this.pathPaint.setStyle(Paint.Style.STROKE);
      this.pathPaint.setColor(-256);
      this.dotsData = data;
      this.activity = activity;
      this.dots = new ArrayList();
      this.context = context;
      this.dotResIds = new ArrayList();
      this.dotResIds.add(R.raw.n_1);
      this.dotResIds.add(R.raw.n_2);
      this.dotResIds.add(R.raw.n_3);
      this.dotResIds.add(R.raw.n_4);
      this.dotResIds.add(R.raw.n_5);
      this.dotResIds.add(R.raw.n_6);
      this.dotResIds.add(R.raw.n_7);
      this.dotResIds.add(R.raw.n_8);
      this.dotResIds.add(R.raw.n_9);
      Drawable drawable = this.handDrawable;
      int tintColor = this.getResources().getColor(R.color.aColor);
      // SRC_ATOP paints the hand image's opaque pixels in the theme color and keeps its
      // transparency.
      drawable.setColorFilter(tintColor, PorterDuff.Mode.SRC_ATOP);
      shadowPaint.setColor(Color.parseColor("#4D111111"));
   }

   // Moves the hint target and the hand to the next dot, if there is one.
   public final void updateHintPosition() {
      // When the current dot is the last one, the hint and the hand keep their previous position.
      int index = this.currentDotIndex;
      if (index + 1 < this.dots.size()) {
         this.hintX = ((DotPoint) this.dots.get(this.currentDotIndex + 1)).x;
         this.hintY = ((DotPoint) this.dots.get(this.currentDotIndex + 1)).y;
         this.handX = (int) (this.hintX - (float) this.dotRadius);
         this.handY = (int) (this.hintY - (float) this.dotRadius);
      }
   }

   /**
    * Cancels any running hint first so only one animator drives the pulse; it runs 0 up to twice
    * the dot radius and back to 0 once a second, repeating without end until stopHintAnimation.
    */
   public final void startHintAnimation() {
      int dotR = this.dotRadius;
      int maxDistance = dotR / 3;
      stopHintAnimation();
      this.hintAnimator = ValueAnimator.ofInt(new int[]{0, 2 * dotR, 0});
      this.hintAnimator.setDuration(1000L);
      this.hintAnimator.addUpdateListener(new ProgressAnimatorListener(this, maxDistance));
      this.hintAnimator.setRepeatCount(-1);
      this.hintAnimator.start();
   }

   public final void stopHintAnimation() {
      if (this.hintAnimator != null) {
         this.hintAnimator.removeAllListeners();
         this.hintAnimator.cancel();
         // Zero radius makes the hint circle drawn in onDraw invisible until a new animation
         // starts.
         this.pulseRadius = 0;
      }
   }

   @Override
   public final void onDraw(final Canvas canvas) {
      this.viewWidth = this.getWidth();
      int height = this.getHeight();
      int width = this.viewWidth;
      // Drawing is skipped only when both sides are zero, before the view has been laid out.
      if (width != 0 || height != 0) {
         int margin;
         // Sizes come from the shorter side; for a 1080x1920 view, dotRadius = 27 and margin =
         // 180, so the point area is 900x1740.
         if (width <= height) {
            this.dotRadius = width / 40;
            margin = width / 6;
         } else {
            this.dotRadius = height / 40;
            margin = height / 6;
         }
         int areaWidth = width - margin;
         int areaHeight = height - margin;

         this.textPaint.setTypeface(Typeface.createFromAsset(this.context.getAssets(), "mothanna.ttf"));
         this.dotPaint.setStrokeWidth(this.dotRadius / 6);
         this.pathPaint.setStrokeWidth(this.dotRadius / 2);
         this.textPaint.setStrokeWidth((float) this.dotRadius);
         this.textPaint.setTextSize((float) (this.dotRadius * 3));
         this.textPaint.setTextAlign(Paint.Align.CENTER);
         // Points are built only once, on the first draw where the list is still empty.
         if (this.dots.size() < 1) {
            this.handSize = this.dotRadius * 6;
            this.handOffset = this.dotRadius;

            // Point positions are stored normalized; scale them into the area inside the margin.
            for (int i = 0; i < this.dotsData.length(); ++i) {
               try {
                  // Half the margin offsets each side; with the numbers above, posX 0.5 gives 0.5
                  // * 900 + 90 = 540.
                  float x = (float) this.dotsData.getJSONObject("point" + i).getDouble("posX") * areaWidth + margin / 2;
                  float y = (float) this.dotsData.getJSONObject("point" + i).getDouble("posY") * areaHeight + margin / 2;
                  this.dots.add(new DotPoint(x, y, this.dotsData.getJSONObject("point" + i).getInt("sequenceNo")));
               } catch (JSONException e) {
                  e.printStackTrace();
               }
            }

            this.updateHintPosition();
            // The hint runs only when settings exist and "dotsHintStatus" is true, which is the
            // default; the same check decides in touches and at the end of onDraw whether the hand
            // is drawn.
            if (this.activity.settings != null && this.activity.settings.getBoolean("dotsHintStatus", true)) {
               ArrayList dotList = this.dots;
               int index = this.currentDotIndex;
               float nextX = ((DotPoint) dotList.get(index + 1)).x;
               float nextY = ((DotPoint) dotList.get(index + 1)).y;
               this.startHintAnimation();
            }
         }

         if (this.redrawPending) {
            Path path = this.linePath;
            // The first segment needs moveTo to start the contour at the previous dot; later
            // segments continue from the path's last point with lineTo.
            if (this.progress == 1) {
               path.moveTo(this.lineStartX, this.lineStartY);
               path.lineTo(this.touchX, this.touchY);
               this.activity.moveDragImage(this.touchX, this.touchY);
            } else if (this.pathClosed) {
               // close() joins the contour back to its moveTo point, the first dot.
               path.close();
               this.soundPlayer.playCompletionSound();
            } else {
               path.lineTo(this.touchX, this.touchY);
               this.activity.moveDragImage(this.touchX, this.touchY);
            }

            this.inputEnabled = true;
            this.redrawPending = false;
         }

         canvas.drawPath(this.linePath, this.pathPaint);

         for (int i = 0; i < this.dots.size(); ++i) {
            // Dots up to the current progress are drawn green, the rest red.
            if (i <= this.progress) {
               this.dotPaint.setColor(-16711936);
            } else {
               this.dotPaint.setColor(-65536);
            }

            float dotX = ((DotPoint) this.dots.get(i)).x;
            float dotY = ((DotPoint) this.dots.get(i)).y;
            int radius = this.dotRadius;
            canvas.drawCircle(dotX, dotY, (float) radius, this.dotPaint);
            StringBuilder label = new StringBuilder();
            label.append("");
            label.append(i + 1);
            // The number is placed two radii right of the dot's center, on the dot's baseline,
            // centered by the CENTER alignment.
            radius = radius * 2;
            dotX = (float) radius + ((DotPoint) this.dots.get(i)).x;
            dotY = ((DotPoint) this.dots.get(i)).y;
            canvas.drawText(label.toString(), dotX, dotY, this.textPaint);
         }

         // At progress 0 the loop painted the first dot green, so it is repainted red until the
         // first connection is made.
         if (this.progress == 0) {
            this.dotPaint.setColor(-65536);
            float firstX = ((DotPoint) this.dots.get(0)).x;
            float firstY = ((DotPoint) this.dots.get(0)).y;
            canvas.drawCircle(firstX, firstY, (float) this.dotRadius, this.dotPaint);
         }

         // handX stays 0 until updateHintPosition has placed a hint, so this skips the hint before
         // then.
         if (this.handX != 0) {
            canvas.drawCircle(this.hintX, this.hintY, (float) this.pulseRadius, this.dotPaint);
            // The hand's top-left sits one radius up and left of the target plus a small inset,
            // then moves down by handOffset; with radius 27 the image spans about 162 px.
            this.handDrawable.setBounds(this.handX + 10, this.handY + this.handOffset + 10, this.handX + this.handSize, this.handY + this.handSize + this.handOffset);
         }

         // Last dot reached: close the shape back to the first dot and fade out.
         if (this.progress == ((DotPoint) this.dots.get(this.dots.size() - 1)).sequenceNo) {
            this.lineStartX = ((DotPoint) this.dots.get(this.dots.size() - 1)).x;
            this.lineStartY = ((DotPoint) this.dots.get(this.dots.size() - 1)).y;
            this.touchX = ((DotPoint) this.dots.get(0)).x;
            this.touchY = ((DotPoint) this.dots.get(0)).y;
            this.redrawPending = true;
            this.pathClosed = true;
            this.stopHintAnimation();
            this.handDrawable.setBounds(0, 0, 0, 0);
            this.activity.isReady = false;
            AlphaAnimation fadeOut = new AlphaAnimation(1.0F, 0.0F);
            fadeOut.setInterpolator(new AccelerateInterpolator());
            fadeOut.setDuration(1000L);
            fadeOut.setAnimationListener(new IndexedAnimationListener(this.activity, 4));
            ConnectDotsActivity host = this.activity;
            host.rightParent.getChildAt(1).startAnimation(fadeOut);
            // Raising progress past the last sequenceNo stops this block from running again and
            // keeps every dot green.
            ++this.progress;
            this.invalidate();
         }

         Drawable hand = this.handDrawable;
         // The context is the activity passed into the constructor, so this cast succeeds.
         if (((ConnectDotsActivity) this.context).settings != null) {
            if (((ConnectDotsActivity) this.context).settings.getBoolean("dotsHintStatus", true)) {
               hand.draw(canvas);
            }

         }
      }
   }

   @Override
   public final boolean onTouchEvent(final MotionEvent event) {
      if (!this.pathClosed && this.inputEnabled) {
         int touchRange = this.dotRadius * 4;
         // Action 1 is MotionEvent.ACTION_UP, so dots are judged where the finger is lifted.
         if (event.getAction() == 1) {
            this.touchX = event.getX();
            this.touchY = event.getY();

            for (int i = 0; i < this.dots.size(); ++i) {
               float dotX = ((DotPoint) this.dots.get(i)).x;
               float dotY = ((DotPoint) this.dots.get(i)).y;
               // Hit test is a square of plus or minus four radii around each dot, for example 108
               // px when the radius is 27.
               if (this.touchX > dotX - (float) touchRange && this.touchX < dotX + (float) touchRange && this.touchY > dotY - (float) touchRange && this.touchY < dotY + (float) touchRange) {
                  int soundResId = (Integer) this.dotResIds.get(i);
                  // Any dot in range plays its number sound, whether or not it is the correct next
                  // dot.
                  this.soundPlayer.play(soundResId);
                  // Only the dot whose sequenceNo is one above progress counts; a tap on any other
                  // dot only plays its sound.
                  if (((DotPoint) this.dots.get(i)).sequenceNo - 1 == this.progress) {
                     this.currentDotIndex = ((DotPoint) this.dots.get(i)).sequenceNo;
                     this.progress = this.currentDotIndex;
                     this.touchX = ((DotPoint) this.dots.get(i)).x;
                     this.touchY = ((DotPoint) this.dots.get(i)).y;
                     // The segment starts at the dot just before this one in the list; here the
                     // list position and sequenceNo agree.
                     this.lineStartX = ((DotPoint) this.dots.get(i - 1)).x;
                     this.lineStartY = ((DotPoint) this.dots.get(i - 1)).y;
                     this.updateHintPosition();
                     this.redrawPending = true;
                     this.invalidate();
                     this.stopHintAnimation();
                     // No new hint is started once the last dot is reached.
                     if (this.activity.settings != null && this.activity.settings.getBoolean("dotsHintStatus", true) && this.currentDotIndex != this.dots.size() - 1) {
                        ArrayList dotList = this.dots;
                        int index = this.currentDotIndex;
                        float nextX = ((DotPoint) dotList.get(index + 1)).x;
                        float nextY = ((DotPoint) dotList.get(index + 1)).y;
                        this.startHintAnimation();
                     }

                     this.inputEnabled = false;
                  } else if (this.progress == ((DotPoint) this.dots.get(this.dots.size() - 1)).sequenceNo) {
                     this.inputEnabled = false;
                  }
               }
            }
         }
      }

      // Returning true for every event, ACTION_DOWN included, keeps the later events of the
      // gesture coming to this view, so ACTION_UP arrives.
      return true;
   }

   /**
    * Returns the view's own live list, so changes made by the caller affect what gets drawn and
    * hit-tested.
    */
   public ArrayList<DotPoint> getImage() {
      return this.dots;
   }
}
