/*
 * A xylophone game screen with eight keys, each tagged with a note string, and two modes switched
 * by the hint button. In the tap mode, touchLayout is enabled and playKey plays a note: it sounds
 * the note, floats the matching note image and highlights that key through highlightKey. In the
 * drag mode, eight options in shuffled order, each tagged with a number from 8 down to 1, are
 * dragged onto eight shadows tagged with the same numbers. thVolume decides whether turning the
 * hint off returns to the drag mode. Back cancels pending handler work and then shows an
 * interstitial ad.
 */
package com.daltelio.game_learning_kids.music;

import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltelio.game_learning_kids.BaseActivity;
import com.daltelio.game_learning_kids.CaseRunner;
import com.daltelio.game_learning_kids.DiskCacheEditor;
import com.daltelio.game_learning_kids.GameDragListener;
import com.daltelio.game_learning_kids.ImmersiveModeHelper;
import com.daltelio.game_learning_kids.R;
import com.daltelio.game_learning_kids.SoundPlayer;
import com.daltelio.game_learning_kids.VisibilityAnimationListener2;
import com.daltelio.game_learning_kids.XyloItem;
import com.daltelio.game_learning_kids.XylophoneAnimRunnable;
import com.daltelio.game_learning_kids.XylophoneTouchListener;
import com.daltelio.game_learning_kids.AppUtils;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Its views and state are public, and every listener and runnable built in onCreate gets this
 * activity as its first argument.
 */
public class XylophoneActivity extends BaseActivity implements View.OnClickListener {

    /* ================= VIEWS ================= */

    public ImageView keyDo1, keyRe, keyMi, keyFa, keySo, keyLa, keySi, keyDo2;
    public ImageView note1, note2, note3, note4, note5, note6, note7, note8;
    public ImageView backButton, hintButton;
    public ImageView shadowDo1, shadowRe, shadowMi, shadowFa, shadowSo, shadowLa, shadowSi, shadowDo2;
    public ImageView realShadowDo1, realShadowRe, realShadowMi, realShadowFa, realShadowSo, realShadowLa, realShadowSi, realShadowDo2;
    public ImageView hintHand;
    public TextView textView1, textView2, textView3, textView4, textView5, textView6, textView7, textView8;
    public ConstraintLayout option1, option2, option3, option4, option5, option6, option7, option8;
    public RectF[] dropRects;
    public LinearLayout touchLayout;
    public FrameLayout tapLayout;
    public ConstraintLayout dragLayout;
    /** The option being dragged, shown again where a drop is refused (ImageRunnable kind 2). */
    public View placeholderView;
    /** The dragged option as the shadows' drop handler (MathMoleClickListener) last read it. */
    public View draggedView;
    /** The views and the player under the names the drop handler uses. */
    public ImageView shadeDo1, shadeRe, shadeMi, shadeFa, shadeSol, shadeLa, shadeSi, shadeDo2;
    /**
     * Each is set in onCreate to the very same view object as the realShadow field for that note,
     * so either name reaches one view.
     */
    public ImageView realshadeDo1, realshadowRe, realMi, realFa, realSolShade, realLa, realSi, realshadeDo2;
    public ImageView hintAnim;
    public SoundPlayer soundManager;
    /* ================= DATA ================= */

    public final Handler handler = new Handler();
    /**
     * Options dropped on their shadows so far; compared with 8, the number of options, when the
     * hint is turned off.
     */
    public int thVolume = 0;
    /**
     * Starts false, matching the hidden tapLayout and the disabled touchLayout that onCreate sets
     * up.
     */
    public boolean hintVisible = false;
    public static final int INITIAL_INDEX = 0;
    public String currentKey = null;
    /**
     * Ordered do1 to do2, so index 0 is the lowest key and index 7 the highest.
     */
    public ImageView[] keyImages;
    public SoundPlayer soundPlayer;
    /**
     * After onCreate this holds eight items in shuffled order, and item i supplies the image,
     * label and tag of option i+1.
     */
    public ArrayList<XyloItem> xyloItems;

    @Override
    public void onClick(View v) {
        // Every click first stops whatever the player is sounding, such as a note or the intro
        // sound, before the click sound plays.
        soundPlayer.stop();

        int id = v.getId();

        if (id == R.id.back) {

            Animation anim = AnimationUtils.loadAnimation(this, R.anim.bounce_low);
            // Shortens the bounce to 100 ms, whatever duration the animation resource gives.
            anim.setDuration(100);
            v.startAnimation(anim);
            soundPlayer.playSound(R.raw.click);
            // Calls the override below, so the back button also clears the handler and shows the
            // interstitial.
            onBackPressed();

        } else if (id == R.id.hint) {
            Animation anim = AnimationUtils.loadAnimation(this, R.anim.bounce_low);
            anim.setDuration(100);
            v.startAnimation(anim);
            soundPlayer.playSound(R.raw.click);

            hintVisible = !hintVisible;

            // With the hint on, enabling touchLayout lets its touch listener receive events again,
            // because Android skips a view's OnTouchListener while that view is disabled.
            if (hintVisible) {
                hintButton.setImageResource(R.drawable.hint_on);
                tapLayout.setVisibility(View.VISIBLE);
                touchLayout.setEnabled(true);
                dragLayout.setVisibility(View.GONE);
            } else {
                hintButton.setImageResource(R.drawable.hint_off);
                // Only while fewer than 8 options have been dropped does turning the hint off
                // bring back the drag board. For example, at thVolume 8 only the icon changes, and
                // the tap layout stays visible and playable.
                if (thVolume < 8) {
                    touchLayout.setEnabled(false);
                    tapLayout.setVisibility(View.INVISIBLE);
                    dragLayout.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Must come before content is added; Android throws if a window feature is requested after
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );

        setContentView(R.layout.activity_xylophone);
        // Created before any listener or onStart touches it, since onClick, playKey and the
        // lifecycle methods all call it without a null check.
        soundPlayer = new SoundPlayer(XylophoneActivity.this);
        touchLayout = findViewById(R.id.touch_layout);

        /* ----------- KEYS ----------- */
        keyDo1 = findViewById(R.id.do1);
        // These tags are the note strings that playKey and highlightKey switch on.
        keyDo1.setTag("do1");

        keyRe = findViewById(R.id.re);
        keyRe.setTag("re");

        keyMi = findViewById(R.id.mi);
        keyMi.setTag("mi");

        keyFa = findViewById(R.id.fa);
        keyFa.setTag("fa");

        keySo = findViewById(R.id.so);
        keySo.setTag("so");

        keyLa = findViewById(R.id.la);
        keyLa.setTag("la");

        keySi = findViewById(R.id.si);
        keySi.setTag("si");

        keyDo2 = findViewById(R.id.do2);
        keyDo2.setTag("do2");

        backButton = findViewById(R.id.back);
        hintButton = findViewById(R.id.hint);

        /* ----------- NOTES ----------- */
        note1 = findViewById(R.id.m1);
        note2 = findViewById(R.id.m2);
        note3 = findViewById(R.id.m3);
        note4 = findViewById(R.id.m4);
        note5 = findViewById(R.id.m5);
        note6 = findViewById(R.id.m6);
        note7 = findViewById(R.id.m7);
        note8 = findViewById(R.id.m8);

        backButton.setOnClickListener(this);
        hintButton.setOnClickListener(this);


        keyImages = new ImageView[]{
                keyDo1, keyRe, keyMi, keyFa,
                keySo, keyLa, keySi, keyDo2
        };

        // One slot for each of the eight keys; every slot is null at this point.
        dropRects = new RectF[8];

        // Disabled at start to match hintVisible being false, so taps on the keys are ignored
        // until the hint is turned on.
        touchLayout.setEnabled(false);
        touchLayout.setOnTouchListener(
                new XylophoneTouchListener(this, 0)
        );


        // Requested during creation; onBackPressed later calls showInterstitialAd.
        AppUtils.loadInterstitial(this);

        option1 = findViewById(R.id.op1);
        option2 = findViewById(R.id.op2);
        option3 = findViewById(R.id.op3);
        option4 = findViewById(R.id.op4);
        option5 = findViewById(R.id.op5);
        option6 = findViewById(R.id.op6);
        option7 = findViewById(R.id.op7);
        option8 = findViewById(R.id.op8);
        hintHand = findViewById(R.id.hintHand);


        textView1 = findViewById(R.id.tv1);
        textView2 = findViewById(R.id.tv2);
        textView3 = findViewById(R.id.tv3);
        textView4 = findViewById(R.id.tv4);
        textView5 = findViewById(R.id.tv5);
        textView6 = findViewById(R.id.tv6);
        textView7 = findViewById(R.id.tv7);
        textView8 = findViewById(R.id.tv8);
        shadowDo1 = findViewById(R.id.sh_do1);
        shadowRe = findViewById(R.id.sh_re);
        shadowMi = findViewById(R.id.sh_mi);
        shadowFa = findViewById(R.id.sh_fa);
        shadowSo = findViewById(R.id.sh_so);
        shadowLa = findViewById(R.id.sh_la);
        shadowSi = findViewById(R.id.sh_si);
        shadowDo2 = findViewById(R.id.sh_do2);
        realShadowDo1 = findViewById(R.id.shReal_do1);
        realShadowRe = findViewById(R.id.shReal_re);
        realShadowMi = findViewById(R.id.shReal_mi);
        realShadowFa = findViewById(R.id.shReal_fa);
        realShadowSo = findViewById(R.id.shReal_so);
        realShadowLa = findViewById(R.id.shReal_la);
        realShadowSi = findViewById(R.id.shReal_si);
        realShadowDo2 = findViewById(R.id.shReal_do2);
        // The second set of names points at the same views, so listeners using either name act on
        // the same shadows.
        shadeDo1 = shadowDo1; shadeRe = shadowRe; shadeMi = shadowMi; shadeFa = shadowFa;
        shadeSol = shadowSo; shadeLa = shadowLa; shadeSi = shadowSi; shadeDo2 = shadowDo2;
        realshadeDo1 = realShadowDo1; realshadowRe = realShadowRe; realMi = realShadowMi; realFa = realShadowFa;
        realSolShade = realShadowSo; realLa = realShadowLa; realSi = realShadowSi; realshadeDo2 = realShadowDo2;
        hintAnim = hintHand;
        soundManager = soundPlayer;
        tapLayout = findViewById(R.id.tapLayout);
        dragLayout = findViewById(R.id.dragLayout);
        // The tap board starts hidden, so the screen opens on the drag board.
        tapLayout.setVisibility(View.INVISIBLE);
        hintHand.setVisibility(View.INVISIBLE);
        // Every shadow gets the same tint, so the eight targets differ only by shape until options
        // are dropped on them.
        shadowDo1.setColorFilter(getResources().getColor(R.color.imageNamecolor));
        shadowRe.setColorFilter(getResources().getColor(R.color.imageNamecolor));
        shadowMi.setColorFilter(getResources().getColor(R.color.imageNamecolor));
        shadowFa.setColorFilter(getResources().getColor(R.color.imageNamecolor));
        shadowSo.setColorFilter(getResources().getColor(R.color.imageNamecolor));
        shadowLa.setColorFilter(getResources().getColor(R.color.imageNamecolor));
        shadowSi.setColorFilter(getResources().getColor(R.color.imageNamecolor));
        shadowDo2.setColorFilter(getResources().getColor(R.color.imageNamecolor));


        xyloItems = new ArrayList<>();
        xyloItems.clear();

        /** Items added in key order (do1 → do2), then shuffled **/
        xyloItems.add(new XyloItem(8, R.drawable.xylo1)); // do1
        xyloItems.add(new XyloItem(7, R.drawable.xylo2)); // re
        xyloItems.add(new XyloItem(6, R.drawable.xylo3)); // mi
        xyloItems.add(new XyloItem(5, R.drawable.xylo4)); // fa
        xyloItems.add(new XyloItem(4, R.drawable.xylo5)); // so
        xyloItems.add(new XyloItem(3, R.drawable.xylo6)); // la
        xyloItems.add(new XyloItem(2, R.drawable.xylo7)); // si
        xyloItems.add(new XyloItem(1, R.drawable.xylo8)); // do2
        // A random permutation, so which option shows which key changes on every launch.
        Collections.shuffle(xyloItems);

        /** shuffled images **/
        option1.setBackgroundResource(xyloItems.get(0).imageRes);
        option2.setBackgroundResource(xyloItems.get(1).imageRes);
        option3.setBackgroundResource(xyloItems.get(2).imageRes);
        option4.setBackgroundResource(xyloItems.get(3).imageRes);
        option5.setBackgroundResource(xyloItems.get(4).imageRes);
        option6.setBackgroundResource(xyloItems.get(5).imageRes);
        option7.setBackgroundResource(xyloItems.get(6).imageRes);
        option8.setBackgroundResource(xyloItems.get(7).imageRes);

        /** shuffled texts **/
        textView1.setText(String.valueOf(xyloItems.get(0).number));
        textView2.setText(String.valueOf(xyloItems.get(1).number));
        textView3.setText(String.valueOf(xyloItems.get(2).number));
        textView4.setText(String.valueOf(xyloItems.get(3).number));
        textView5.setText(String.valueOf(xyloItems.get(4).number));
        textView6.setText(String.valueOf(xyloItems.get(5).number));
        textView7.setText(String.valueOf(xyloItems.get(6).number));
        textView8.setText(String.valueOf(xyloItems.get(7).number));

        // Each shadow gets its own listener instance, but all of them are built with the same
        // kind, 18.
        shadowDo1.setOnDragListener(new GameDragListener(XylophoneActivity.this, 18));
        shadowRe.setOnDragListener(new GameDragListener(XylophoneActivity.this, 18));
        shadowMi.setOnDragListener(new GameDragListener(XylophoneActivity.this, 18));
        shadowFa.setOnDragListener(new GameDragListener(XylophoneActivity.this, 18));
        shadowSo.setOnDragListener(new GameDragListener(XylophoneActivity.this, 18));
        shadowLa.setOnDragListener(new GameDragListener(XylophoneActivity.this, 18));
        shadowSi.setOnDragListener(new GameDragListener(XylophoneActivity.this, 18));
        shadowDo2.setOnDragListener(new GameDragListener(XylophoneActivity.this, 18));
        /** ======================= TOUCH LISTENERS ======================= **/
        option1.setOnTouchListener(new XylophoneTouchListener(this, 1));
        option2.setOnTouchListener(new XylophoneTouchListener(this, 1));
        option3.setOnTouchListener(new XylophoneTouchListener(this, 1));
        option4.setOnTouchListener(new XylophoneTouchListener(this, 1));
        option5.setOnTouchListener(new XylophoneTouchListener(this, 1));
        option6.setOnTouchListener(new XylophoneTouchListener(this, 1));
        option7.setOnTouchListener(new XylophoneTouchListener(this, 1));
        option8.setOnTouchListener(new XylophoneTouchListener(this, 1));

        // These tags use the number-to-key pairing from the item list, so an option tagged 6 (the
        // xylo3 image) has the same tag as shadowMi.
        shadowDo1.setTag(8);
        shadowRe.setTag(7);
        shadowMi.setTag(6);
        shadowFa.setTag(5);
        shadowSo.setTag(4);
        shadowLa.setTag(3);
        shadowSi.setTag(2);
        shadowDo2.setTag(1);
        option1.setTag(xyloItems.get(0).number);
        option2.setTag(xyloItems.get(1).number);
        option3.setTag(xyloItems.get(2).number);
        option4.setTag(xyloItems.get(3).number);
        option5.setTag(xyloItems.get(4).number);
        option6.setTag(xyloItems.get(5).number);
        option7.setTag(xyloItems.get(6).number);
        option8.setTag(xyloItems.get(7).number);
        // Runs XylophoneAnimRunnable kind 0 one second after creation; onBackPressed removes it if
        // the user leaves before then.
        handler.postDelayed(
                new XylophoneAnimRunnable(this, 0),
                1000
        );
        new DiskCacheEditor(this);
    }

    /* ================= HIGHLIGHT ================= */

    public final void highlightKey(String note) {
        // Every key is first reset to its plain image, so at most one key is highlighted after
        // each call.
        keyDo1.setBackgroundResource(R.drawable.xylo1);
        keyRe.setBackgroundResource(R.drawable.xylo2);
        keyMi.setBackgroundResource(R.drawable.xylo3);
        keyFa.setBackgroundResource(R.drawable.xylo4);
        keySo.setBackgroundResource(R.drawable.xylo5);
        keyLa.setBackgroundResource(R.drawable.xylo6);
        keySi.setBackgroundResource(R.drawable.xylo7);
        keyDo2.setBackgroundResource(R.drawable.xylo8);

        // A Java switch on a String throws NullPointerException for null. An empty or unknown note
        // leaves every key plain.
        switch (note) {
            case "do1": keyDo1.setBackgroundResource(R.drawable.x_gradient1); break;
            case "re":  keyRe.setBackgroundResource(R.drawable.x_gradient2); break;
            case "mi":  keyMi.setBackgroundResource(R.drawable.x_gradient3); break;
            case "fa":  keyFa.setBackgroundResource(R.drawable.x_gradient4); break;
            case "so":  keySo.setBackgroundResource(R.drawable.x_gradient5); break;
            case "la":  keyLa.setBackgroundResource(R.drawable.x_gradient6); break;
            case "si":  keySi.setBackgroundResource(R.drawable.x_gradient7); break;
            case "do2": keyDo2.setBackgroundResource(R.drawable.x_gradient8); break;
            case "":
                // ⭐ RESET ALL
                keyDo1.setBackgroundResource(R.drawable.xylo1);
                keyRe.setBackgroundResource(R.drawable.xylo2);
                keyMi.setBackgroundResource(R.drawable.xylo3);
                keyFa.setBackgroundResource(R.drawable.xylo4);
                keySo.setBackgroundResource(R.drawable.xylo5);
                keyLa.setBackgroundResource(R.drawable.xylo6);
                keySi.setBackgroundResource(R.drawable.xylo7);
                keyDo2.setBackgroundResource(R.drawable.xylo8);
                break;
        }
    }

    /**
     * Loads a fresh Animation on every call, so two notes can float at the same time without
     * sharing state.
     */
    public final void animateFloat(ImageView img) {
        Animation float_music =
                AnimationUtils.loadAnimation(this, R.anim.float_music);

        img.startAnimation(float_music);

        // Passes the image to VisibilityAnimationListener2 kind 0 as the listener of this run.
        float_music.setAnimationListener(
                new VisibilityAnimationListener2(img, 0)
        );
    }

    /* ================= PLAY KEY ================= */

    public final void playKey(String note) {

        // Each case sounds the note, floats its note image, then highlights the key, in that
        // order. An unknown note does nothing, and null throws.
        switch (note) {
            case "do1":
                soundPlayer.playNote(R.raw.xylo1);
                animateFloat(note1);
                highlightKey("do1");
                break;
            case "re":
                soundPlayer.playNote(R.raw.xylo2);
                animateFloat(note2);
                highlightKey("re");
                break;
            case "mi":
                soundPlayer.playNote(R.raw.xylo3);
                animateFloat(note3);
                highlightKey("mi");
                break;
            case "fa":
                soundPlayer.playNote(R.raw.xylo4);
                animateFloat(note4);
                highlightKey("fa");
                break;
            case "so":
                soundPlayer.playNote(R.raw.xylo5);
                animateFloat(note5);
                highlightKey("so");
                break;
            case "la":
                soundPlayer.playNote(R.raw.xylo6);
                animateFloat(note6);
                highlightKey("la");
                break;
            case "si":
                soundPlayer.playNote(R.raw.xylo7);
                animateFloat(note7);
                highlightKey("si");
                break;
            case "do2":
                soundPlayer.playNote(R.raw.xylo8);
                animateFloat(note8);
                highlightKey("do2");
                break;
        }
    }


    @Override
    public final void onBackPressed() {
        // The superclass call comes first and finishes the activity; the steps after it still run
        // in this call.
        super.onBackPressed();
        soundPlayer.playSound(R.raw.button_click);
        if (handler != null) {
            // Drops the delayed XylophoneAnimRunnable and any other pending posts, so none of them
            // fire after leaving the screen.
            handler.removeCallbacksAndMessages(null);
        }
        // CaseRunner kind 14 is handed to the ad helper along with this activity.
        AppUtils.showInterstitialAd(this, new CaseRunner(this, 14));
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Stops sound when the screen is paused, so nothing keeps playing in the background.
        soundPlayer.stop();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Hidden again on every resume, because the system bars can come back while the app is
        // away.
        ImmersiveModeHelper.hideSystemUi(this);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Runs on every start, including a return from the background, so the intro sound plays
        // each time the screen becomes visible.
        soundPlayer.playSound(R.raw.xylophone);

    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Focus changes, such as a dialog or ad closing, can bring the system bars back, so they
        // are hidden again here.
        ImmersiveModeHelper.hideSystemUi(this);
    }
}
