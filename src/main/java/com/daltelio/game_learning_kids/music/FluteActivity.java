/*
 * Runs a landscape, full-screen flute screen with eight coloured keys, one per note name from do1
 * up to do2. onCreate looks up the views, tags each key with its note name, draws the plain flute
 * images, fills the key and sound arrays in matching order and hands touches on the tiles layout
 * to an ActivityTouchListener. playNote takes a note name, plays its sound, floats that note's two
 * note images and then calls highlightKey, so only that note's key and flute look pressed. The
 * shared SoundPlayer is stopped on a click, on pause and on back, and plays the flute theme on
 * each start.
 */
package com.daltelio.game_learning_kids.music;

import android.content.pm.ActivityInfo;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.daltelio.game_learning_kids.ActivityTouchListener;
import com.daltelio.game_learning_kids.ActivityUtils;
import com.daltelio.game_learning_kids.AnimationEndStartListener;
import com.daltelio.game_learning_kids.Analytics;
import com.daltelio.game_learning_kids.BaseActivity;
import com.daltelio.game_learning_kids.CaseRunner;
import com.daltelio.game_learning_kids.DebugLog;
import com.daltelio.game_learning_kids.DiskCacheEditor;
import com.daltelio.game_learning_kids.R;
import com.daltelio.game_learning_kids.SoundPlayer;

public class FluteActivity extends BaseActivity implements View.OnClickListener {

    public static final int INITIAL_STATE = 0;

    /**
     * All of these are bound in onCreate and stay null until it runs. Each note has a key, a flute
     * image and a left and right note image that animateNoteFloat moves together.
     */
    public ImageView
            blueFluteView, redFluteView, thirdFluteView, fourthFluteView, fifthFluteView,
            sixthFluteView, seventhFluteView, eighthFluteView,
            do1Key, reKey, miKey, faKey, soKey, laKey, siKey, do2Key,
            do1NoteLeft, do1NoteRight, reNoteLeft, reNoteRight, laNoteLeft, laNoteRight,
            miNoteLeft, miNoteRight, faNoteLeft, faNoteRight, soNoteLeft, soNoteRight,
            siNoteLeft, siNoteRight, do2NoteLeft, do2NoteRight, backButton;

    /**
     * Raw sound ids in note order, with do1 at index 0 and do2 at index 7. playNote reads them by
     * fixed index, so this order must stay matched to its case labels.
     */
    public int[] noteSounds;
    /**
     * Holds the keys in the same note order as noteSounds, so index i of both arrays refers to one
     * note.
     */
    public ImageView[] keyViews;
    /**
     * Sized to eight in onCreate, one slot per key. Its entries start as null.
     */
    public RectF[] noteRects;
    public String lastNote = null;
    public LinearLayout tilesLayout;
    /**
     * Shared instance from SoundPlayer.getInstance, assigned in onCreate.
     */
    public SoundPlayer soundPlayer;

    /**
     * Resets every key and all eight flutes to their plain images, then swaps in the
     * highlighted pair for the given note. An unrecognised note leaves everything plain. A null
     * note throws NullPointerException, since switching on a null String does.
     */
    public final void highlightKey(final String note) {
        // Every key is reset first, so a previously highlighted note goes back to plain before the
        // new one is drawn. At most one key shows its gradient at a time.
        do1Key.setImageResource(R.drawable.flute_btn_blue);
        reKey.setImageResource(R.drawable.flute_btn_red);
        miKey.setImageResource(R.drawable.flute_btn_yellow);
        faKey.setImageResource(R.drawable.flute_btn_magenta);
        soKey.setImageResource(R.drawable.flute_btn_green);
        laKey.setImageResource(R.drawable.flute_btn_purple);
        siKey.setImageResource(R.drawable.flute_btn_pink);
        do2Key.setImageResource(R.drawable.flute_btn_seagreen);

        // Flute images go through DebugLog.loadImage rather than setImageResource, the same way
        // onCreate draws them.
        DebugLog.loadImage(this, R.drawable.flute_blue, blueFluteView);
        DebugLog.loadImage(this, R.drawable.flute_red, redFluteView);
        DebugLog.loadImage(this, R.drawable.flute_yellow, thirdFluteView);
        DebugLog.loadImage(this, R.drawable.flute_magenta, fourthFluteView);
        DebugLog.loadImage(this, R.drawable.flute_green, fifthFluteView);
        DebugLog.loadImage(this, R.drawable.flute_purple, sixthFluteView);
        DebugLog.loadImage(this, R.drawable.flute_pink, seventhFluteView);

        DebugLog.loadImage(this, R.drawable.flute_seagreen, eighthFluteView);
        // For example, "mi" swaps miKey to its yellow gradient and thirdFluteView to its yellow
        // pressed image, leaving the other seven plain.
        switch (note) {
            case "do1":
                do1Key.setImageResource(R.drawable.flute_blue_gradient);
                DebugLog.loadImage(this, R.drawable.flute_blue_sss, blueFluteView);
                break;
            case "re":
                reKey.setImageResource(R.drawable.flute_red_gradient);
                DebugLog.loadImage(this, R.drawable.flute_red_s, redFluteView);
                break;
            case "mi":
                miKey.setImageResource(R.drawable.flute_yellow_gradient);
                DebugLog.loadImage(this, R.drawable.flute_yellow_s, thirdFluteView);
                break;
            case "fa":
                faKey.setImageResource(R.drawable.flute_magento_gradient);
                DebugLog.loadImage(this, R.drawable.flute_magenta_s, fourthFluteView);
                break;
            case "so":
                soKey.setImageResource(R.drawable.flute_green_gradient);
                DebugLog.loadImage(this, R.drawable.flute_green_ss, fifthFluteView);
                break;
            case "la":
                laKey.setImageResource(R.drawable.flute_purple_gradient);
                DebugLog.loadImage(this, R.drawable.flute_purple_s, sixthFluteView);
                break;
            case "si":
                siKey.setImageResource(R.drawable.flute_pink_gradient);
                DebugLog.loadImage(this, R.drawable.flute_pink_s, seventhFluteView);
                break;
            case "do2":
                do2Key.setImageResource(R.drawable.flute_seagreen_gradient);
                DebugLog.loadImage(this, R.drawable.flute_seagreen_s, eighthFluteView);
                break;
            // The empty note repeats the reset above, so its result matches that of an
            // unrecognised note.
            case "":
                do1Key.setImageResource(R.drawable.flute_btn_blue);
                reKey.setImageResource(R.drawable.flute_btn_red);
                miKey.setImageResource(R.drawable.flute_btn_yellow);
                faKey.setImageResource(R.drawable.flute_btn_magenta);
                soKey.setImageResource(R.drawable.flute_btn_green);
                laKey.setImageResource(R.drawable.flute_btn_purple);
                siKey.setImageResource(R.drawable.flute_btn_pink);
                do2Key.setImageResource(R.drawable.flute_btn_seagreen);

                DebugLog.loadImage(this, R.drawable.flute_blue, blueFluteView);
                DebugLog.loadImage(this, R.drawable.flute_red, redFluteView);
                DebugLog.loadImage(this, R.drawable.flute_yellow, thirdFluteView);
                DebugLog.loadImage(this, R.drawable.flute_magenta, fourthFluteView);
                DebugLog.loadImage(this, R.drawable.flute_green, fifthFluteView);
                DebugLog.loadImage(this, R.drawable.flute_purple, sixthFluteView);
                DebugLog.loadImage(this, R.drawable.flute_pink, seventhFluteView);
                DebugLog.loadImage(this, R.drawable.flute_seagreen, eighthFluteView);

                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View view) {
        // Stops whatever is playing before checking which view was clicked. In onCreate, only the
        // back button is registered with this listener.
        soundPlayer.stop();
        switch (view.getId()) {
            case R.id.back:
                // A bounce shortened to 100 ms starts on the button before leaving. The click
                // sound is played after onBackPressed, which has already stopped the player, so
                // the click is not cut off.
                Animation animation = AnimationUtils.loadAnimation(this, R.anim.bounce_low);
                animation.setDuration(100);
                view.startAnimation(animation);
                FluteActivity.this.onBackPressed();
                soundPlayer.play(R.raw.click);
                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature has to come before setContentView, or Android throws. Here it also
        // runs before super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        setContentView(R.layout.activity_flute);
        soundPlayer = SoundPlayer.getInstance(this);
        FluteActivity activity = FluteActivity.this;
        blueFluteView = activity.findViewById(R.id.firstflute);
        redFluteView = activity.findViewById(R.id.secondflute);
        thirdFluteView = activity.findViewById(R.id.thirdflute);
        fourthFluteView = activity.findViewById(R.id.fourthflute);
        fifthFluteView = activity.findViewById(R.id.fifthflute);
        sixthFluteView = activity.findViewById(R.id.sixthflute);
        seventhFluteView = activity.findViewById(R.id.seventhflute);
        eighthFluteView = activity.findViewById(R.id.eightthflute);
        tilesLayout = activity.findViewById(R.id.tiles);
        do1Key = activity.findViewById(R.id.do1);
        // Each key's tag is the same string as the matching case label in playNote and
        // highlightKey. Code that reads a key's tag can therefore pass it to them directly.
        do1Key.setTag("do1");
        reKey = activity.findViewById(R.id.re);
        reKey.setTag("re");
        miKey = activity.findViewById(R.id.mi);
        miKey.setTag("mi");
        faKey = activity.findViewById(R.id.fa);
        faKey.setTag("fa");
        soKey = activity.findViewById(R.id.so);
        soKey.setTag("so");
        laKey = activity.findViewById(R.id.la);
        laKey.setTag("la");
        siKey = activity.findViewById(R.id.si);
        siKey.setTag("si");
        do2Key = activity.findViewById(R.id.do2);
        do2Key.setTag("do2");
        backButton = findViewById(R.id.back);
        // The view ids follow the layout, not the note order. For example, m31 and m41 belong to
        // mi, while m7 and m8 belong to la.
        do1NoteLeft = activity.findViewById(R.id.m1);
        do1NoteRight = activity.findViewById(R.id.m2);
        reNoteLeft = activity.findViewById(R.id.m3);
        reNoteRight = activity.findViewById(R.id.m4);
        ImageView m5Note = activity.findViewById(R.id.m5);
        ImageView m6Note = activity.findViewById(R.id.m6);
        laNoteLeft = activity.findViewById(R.id.m7);
        laNoteRight = activity.findViewById(R.id.m8);
        ImageView m11Note = activity.findViewById(R.id.m11);
        ImageView m21Note = activity.findViewById(R.id.m21);
        miNoteLeft = activity.findViewById(R.id.m31);
        miNoteRight = activity.findViewById(R.id.m41);
        faNoteLeft = activity.findViewById(R.id.fourthnote1);
        faNoteRight = activity.findViewById(R.id.fourthnote2);
        soNoteLeft = activity.findViewById(R.id.fifthnote1);
        soNoteRight = activity.findViewById(R.id.fifthnote2);
        siNoteLeft = activity.findViewById(R.id.m51);
        siNoteRight = activity.findViewById(R.id.m61);
        do2NoteLeft = activity.findViewById(R.id.m71);
        do2NoteRight = activity.findViewById(R.id.m81);

        // Draws the plain flutes at start. This is the same state that highlightKey restores
        // before it applies a highlight.
        DebugLog.loadImage(this, R.drawable.flute_blue, blueFluteView);
        DebugLog.loadImage(this, R.drawable.flute_red, redFluteView);
        DebugLog.loadImage(this, R.drawable.flute_yellow, thirdFluteView);
        DebugLog.loadImage(this, R.drawable.flute_magenta, fourthFluteView);
        DebugLog.loadImage(this, R.drawable.flute_green, fifthFluteView);
        DebugLog.loadImage(this, R.drawable.flute_purple, sixthFluteView);
        DebugLog.loadImage(this, R.drawable.flute_pink, seventhFluteView);
        DebugLog.loadImage(this, R.drawable.flute_seagreen, eighthFluteView);

        backButton.setOnClickListener(this);
        noteRects = new RectF[8];
        keyViews = new ImageView[8];
        keyViews[0] = do1Key;
        keyViews[1] = reKey;
        keyViews[2] = miKey;
        keyViews[3] = faKey;
        keyViews[4] = soKey;
        keyViews[5] = laKey;
        keyViews[6] = siKey;
        keyViews[7] = do2Key;
        // keyViews is filled before this listener is attached, so the arrays are ready for the
        // first touch.
        tilesLayout.setOnTouchListener(new ActivityTouchListener(this, 0));
        noteSounds = new int[]{R.raw.flute1, R.raw.flute2, R.raw.flute3, R.raw.flute4,
                R.raw.flute5, R.raw.flute6, R.raw.flute7, R.raw.flute8};
        Analytics.loadInterstitial(this);
        new DiskCacheEditor(this);
    }

    /**
     * One shared Animation object is started on both note images, so the two move in step. The
     * listener receives both views and the value 5.
     */
    public final void animateNoteFloat(ImageView view1, ImageView view2) {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.float_music);
        view1.startAnimation(animation);
        view2.startAnimation(animation);
        animation.setAnimationListener(new AnimationEndStartListener(this, view1, view2, 5));
    }

    /**
     * Sound and animation come first, and highlightKey runs last. An unknown note returns from
     * default, so it plays nothing and leaves the current highlight in place. A null note throws
     * NullPointerException at the switch. Example: "so" plays noteSounds[4], floats soNoteLeft and
     * soNoteRight, then highlights soKey and fifthFluteView.
     */
    public final void playNote(String note) {
        switch (note) {
            case "do1":
                soundPlayer.play(noteSounds[0]);
                animateNoteFloat(do1NoteLeft, do1NoteRight);
                break;
            case "re":
                soundPlayer.play(noteSounds[1]);
                animateNoteFloat(reNoteLeft, reNoteRight);
                break;
            case "mi":
                soundPlayer.play(noteSounds[2]);
                animateNoteFloat(miNoteLeft, miNoteRight);
                break;
            case "fa":
                soundPlayer.play(noteSounds[3]);
                animateNoteFloat(faNoteLeft, faNoteRight);
                break;
            case "so":
                soundPlayer.play(noteSounds[4]);
                animateNoteFloat(soNoteLeft, soNoteRight);
                break;
            case "la":
                soundPlayer.play(noteSounds[5]);
                animateNoteFloat(laNoteLeft, laNoteRight);
                break;
            case "si":
                soundPlayer.play(noteSounds[6]);
                animateNoteFloat(siNoteLeft, siNoteRight);
                break;
            case "do2":
                soundPlayer.play(noteSounds[7]);
                animateNoteFloat(do2NoteLeft, do2NoteRight);
                break;
            default:
                return;
        }
        highlightKey(note);
    }

    @Override
    public final void onBackPressed() {
        // The player is stopped after the default back handling, and then the interstitial is
        // requested with a CaseRunner built from this activity and 11.
        super.onBackPressed();
        soundPlayer.stop();
        Analytics.showInterstitialAd(FluteActivity.this, new CaseRunner(this, 11));
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Stops audio when the screen leaves the foreground. The theme plays again if the activity
        // comes back through onStart.
        soundPlayer.stop();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Hiding the system bars is repeated here and in onWindowFocusChanged, so it applies both
        // after a resume and after focus returns.
        ActivityUtils.hideSystemUi(this);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Plays the flute theme each time the activity becomes visible, including on its first
        // start after onCreate.
        soundPlayer.play(R.raw.flute);
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        ActivityUtils.hideSystemUi(this);
    }
}
