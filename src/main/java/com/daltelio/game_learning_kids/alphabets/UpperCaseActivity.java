/*
 * Shows an uppercase alphabet screen with 28 image buttons: the letters A to Z plus two more, ww
 * and yy. Tapping a button plays a zoom animation on it, and a start button switches into a play
 * mode that locks those buttons. onCreate binds the views, routes every tap to onClick and fills
 * animationStates with 28 false flags. onStart then builds one zoom Animation per button, each
 * with its own UpperCaseAnimationListener, so taps rely on onStart having run. onClick uses the
 * shared flags playing, animationStarted and songToggled to decide whether a letter may animate
 * and what the start and song buttons reset.
 */
package com.daltelio.game_learning_kids.alphabets;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.daltelio.game_learning_kids.BaseActivity;
import com.daltelio.game_learning_kids.R;
import com.daltelio.game_learning_kids.ActionCallback;
import com.daltelio.game_learning_kids.SoundPlayer;
import com.daltelio.game_learning_kids.ActivityUtils;
import com.daltelio.game_learning_kids.Analytics;
import com.daltelio.game_learning_kids.DiskCacheEditor;
import com.daltelio.game_learning_kids.UpperCaseAnimationListener;

import java.util.ArrayList;

/**
 * Registers itself as the single click listener for all 31 tappable views, so onClick tells them
 * apart by view id.
 */
public class UpperCaseActivity extends BaseActivity implements View.OnClickListener {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Zoom animation for the A button, recreated on each onStart; buttons B to Z below follow the
     * same pattern, one Animation and one ImageView per letter.
     */
    public Animation letterAAnimation;
    public ImageView letterAButton;
    public Animation letterBAnimation;
    public ImageView letterBButton;
    public Animation letterCAnimation;
    public ImageView letterCButton;
    public Animation letterDAnimation;
    public ImageView letterDButton;
    public Animation letterEAnimation;
    public ImageView letterEButton;
    public Animation letterFAnimation;
    public ImageView letterFButton;
    public Animation letterGAnimation;
    public ImageView letterGButton;
    public Animation letterHAnimation;
    public ImageView letterHButton;
    public Animation letterIAnimation;
    public ImageView letterIButton;
    public Animation letterJAnimation;
    public ImageView letterJButton;
    public Animation letterKAnimation;
    public ImageView letterKButton;
    public Animation letterLAnimation;
    public ImageView letterLButton;
    public Animation letterMAnimation;
    public ImageView letterMButton;
    public Animation letterNAnimation;
    public ImageView letterNButton;
    public Animation letterOAnimation;
    public ImageView letterOButton;
    public Animation letterPAnimation;
    public ImageView letterPButton;
    public Animation letterQAnimation;
    public ImageView letterQButton;
    public Animation letterRAnimation;
    public ImageView letterRButton;
    public Animation letterSAnimation;
    public ImageView letterSButton;
    public Animation letterTAnimation;
    public ImageView letterTButton;
    public Animation letterUAnimation;
    public ImageView letterUButton;
    public Animation letterVAnimation;
    public ImageView letterVButton;
    public Animation letterWAnimation;
    public ImageView letterWButton;
    public Animation letterXAnimation;
    public ImageView letterXButton;
    public Animation letterYAnimation;
    public ImageView letterYButton;
    public Animation letterZAnimation;
    public ImageView letterZButton;
    /**
     * True while play mode is on; playAnimation ignores letter taps while it is set.
     */
    public boolean playing = false;
    /**
     * Shake played on the start button when play mode begins, shortened to 320 ms in onStart.
     */
    public Animation shakeAnimation;
    public ImageView startButton;
    public ImageView songButton;
    /**
     * Shared sound player taken from SoundPlayer.getInstance in onCreate; every tap stops it
     * before anything else runs.
     */
    public SoundPlayer soundManager;
    public Resources resources;
    /**
     * Set by playAnimation after a letter tap animates, so the start and song buttons know there
     * is a zoomed letter to clear.
     */
    public boolean animationStarted = false ;
    public boolean animationPending;
    /**
     * Zoom animation and button for the extra ww view, handled like a 27th letter.
     */
    public Animation wwAnimation;
    public ImageView wwButton;
    /**
     * Zoom animation and button for the extra yy view, handled like a 28th letter.
     */
    public Animation yyAnimation;
    public ImageView yyButton;
    /**
     * One Boolean per button, in the order A to Z, ww, yy (indexes 0 to 27); clearAnimations
     * clears a button only when its flag here is true.
     */
    public ArrayList animationStates;
    /**
     * The 28 zoom animations in the same order as animationStates, filled on each onStart.
     */
    public ArrayList animations;
    public ImageView backButton;
    /**
     * Flips on each start tap, so taps alternate between entering and leaving play mode; onPause
     * resets it to false.
     */
    public boolean songToggled = false;

    /**
     * Animations are loaded here rather than in onCreate, so a stop and restart of the activity
     * replaces every Animation and listener with fresh objects.
     */
    @Override
    public final void onStart() {
        super.onStart();
        // Loads the shake and sets its duration before it is first used in the start branch of
        // onClick.
        this.shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake);
        this.shakeAnimation.setDuration(320);
        // setFillAfter(true) keeps the zoom's end state once it finishes, so the letter stays
        // enlarged until clearAnimation is called on its button.
        this.letterAAnimation = AnimationUtils.loadAnimation(this, R.anim.zoom);
        this.letterAAnimation.setFillAfter(true);
        this.letterBAnimation = AnimationUtils.loadAnimation(this, R.anim.zoom);
        this.letterBAnimation.setFillAfter(true);
        this.letterCAnimation = AnimationUtils.loadAnimation(this, R.anim.zoom);
        this.letterCAnimation.setFillAfter(true);
        this.letterDAnimation = AnimationUtils.loadAnimation(this, R.anim.zoom);
        this.letterDAnimation.setFillAfter(true);
        this.letterEAnimation = AnimationUtils.loadAnimation(this, R.anim.zoom);
        this.letterEAnimation.setFillAfter(true);
        this.letterFAnimation = AnimationUtils.loadAnimation(this, R.anim.zoom);
        this.letterFAnimation.setFillAfter(true);
        this.letterGAnimation = AnimationUtils.loadAnimation(this, R.anim.zoom);
        this.letterGAnimation.setFillAfter(true);
        this.letterHAnimation = AnimationUtils.loadAnimation(this, R.anim.zoom);
        this.letterHAnimation.setFillAfter(true);
        this.letterIAnimation = AnimationUtils.loadAnimation(this, R.anim.zoom);
        this.letterIAnimation.setFillAfter(true);
        this.letterJAnimation = AnimationUtils.loadAnimation(this, R.anim.zoom);
        this.letterJAnimation.setFillAfter(true);
        this.letterKAnimation = AnimationUtils.loadAnimation(this, R.anim.zoom);
        this.letterKAnimation.setFillAfter(true);
        this.letterLAnimation = AnimationUtils.loadAnimation(this, R.anim.zoom);
        this.letterLAnimation.setFillAfter(true);
        this.letterMAnimation = AnimationUtils.loadAnimation(this, R.anim.zoom);
        this.letterMAnimation.setFillAfter(true);
        this.letterNAnimation = AnimationUtils.loadAnimation(this, R.anim.zoom);
        this.letterNAnimation.setFillAfter(true);
        this.letterOAnimation = AnimationUtils.loadAnimation(this, R.anim.zoom);
        this.letterOAnimation.setFillAfter(true);
        this.letterPAnimation = AnimationUtils.loadAnimation(this, R.anim.zoom);
        this.letterPAnimation.setFillAfter(true);
        this.letterQAnimation = AnimationUtils.loadAnimation(this, R.anim.zoom);
        this.letterQAnimation.setFillAfter(true);
        this.letterRAnimation = AnimationUtils.loadAnimation(this, R.anim.zoom);
        this.letterRAnimation.setFillAfter(true);
        this.letterSAnimation = AnimationUtils.loadAnimation(this, R.anim.zoom);
        this.letterSAnimation.setFillAfter(true);
        this.letterTAnimation = AnimationUtils.loadAnimation(this, R.anim.zoom);
        this.letterTAnimation.setFillAfter(true);
        this.letterUAnimation = AnimationUtils.loadAnimation(this, R.anim.zoom);
        this.letterUAnimation.setFillAfter(true);
        this.letterVAnimation = AnimationUtils.loadAnimation(this, R.anim.zoom);
        this.letterVAnimation.setFillAfter(true);
        this.letterWAnimation = AnimationUtils.loadAnimation(this, R.anim.zoom);
        this.letterWAnimation.setFillAfter(true);
        this.letterXAnimation = AnimationUtils.loadAnimation(this, R.anim.zoom);
        this.letterXAnimation.setFillAfter(true);
        // Z is loaded before Y here, but the list below still adds them in A to Z order, which is
        // what the index order relies on.
        this.letterZAnimation = AnimationUtils.loadAnimation(this, R.anim.zoom);
        this.letterZAnimation.setFillAfter(true);
        this.letterYAnimation = AnimationUtils.loadAnimation(this, R.anim.zoom);
        this.letterYAnimation.setFillAfter(true);
        this.wwAnimation = AnimationUtils.loadAnimation(this, R.anim.zoom);
        this.wwAnimation.setFillAfter(true);
        this.yyAnimation = AnimationUtils.loadAnimation(this, R.anim.zoom);
        this.yyAnimation.setFillAfter(true);
        // A new list on every onStart, so the entries never pile up across restarts.
        this.animations = new ArrayList();
        this.animations.add(letterAAnimation);
        this.animations.add(letterBAnimation);
        this.animations.add(letterCAnimation);
        this.animations.add(letterDAnimation);
        this.animations.add(letterEAnimation);
        this.animations.add(letterFAnimation);
        this.animations.add(letterGAnimation);
        this.animations.add(letterHAnimation);
        this.animations.add(letterIAnimation);
        this.animations.add(letterJAnimation);
        this.animations.add(letterKAnimation);
        this.animations.add(letterLAnimation);
        this.animations.add(letterMAnimation);
        this.animations.add(letterNAnimation);
        this.animations.add(letterOAnimation);
        this.animations.add(letterPAnimation);
        this.animations.add(letterQAnimation);
        this.animations.add(letterRAnimation);
        this.animations.add(letterSAnimation);
        this.animations.add(letterTAnimation);
        this.animations.add(letterUAnimation);
        this.animations.add(letterVAnimation);
        this.animations.add(letterWAnimation);
        this.animations.add(letterXAnimation);
        this.animations.add(letterYAnimation);
        this.animations.add(letterZAnimation);
        this.animations.add(wwAnimation);
        this.animations.add(yyAnimation);
        // Each listener gets the activity and an int whose meaning lies in
        // UpperCaseAnimationListener; the values run 10, 20 to 27, then 0 to 9 and 11 to 19 across
        // the letters, so they do not follow alphabet order.
        this.letterAAnimation.setAnimationListener(new UpperCaseAnimationListener(this, 10));
        this.letterBAnimation.setAnimationListener(new UpperCaseAnimationListener(this, 20));
        this.letterCAnimation.setAnimationListener(new UpperCaseAnimationListener(this, 21));
        this.letterDAnimation.setAnimationListener(new UpperCaseAnimationListener(this, 22));
        this.letterEAnimation.setAnimationListener(new UpperCaseAnimationListener(this, 23));
        this.letterFAnimation.setAnimationListener(new UpperCaseAnimationListener(this, 24));
        this.letterGAnimation.setAnimationListener(new UpperCaseAnimationListener(this, 25));
        this.letterHAnimation.setAnimationListener(new UpperCaseAnimationListener(this, 26));
        this.letterIAnimation.setAnimationListener(new UpperCaseAnimationListener(this, 27));
        this.letterJAnimation.setAnimationListener(new UpperCaseAnimationListener(this, 0));
        this.letterKAnimation.setAnimationListener(new UpperCaseAnimationListener(this, 1));
        this.letterLAnimation.setAnimationListener(new UpperCaseAnimationListener(this, 2));
        this.letterMAnimation.setAnimationListener(new UpperCaseAnimationListener(this, 3));
        this.letterNAnimation.setAnimationListener(new UpperCaseAnimationListener(this, 4));
        this.letterOAnimation.setAnimationListener(new UpperCaseAnimationListener(this, 5));
        this.letterPAnimation.setAnimationListener(new UpperCaseAnimationListener(this, 6));
        this.letterQAnimation.setAnimationListener(new UpperCaseAnimationListener(this, 7));
        this.letterRAnimation.setAnimationListener(new UpperCaseAnimationListener(this, 8));
        this.letterSAnimation.setAnimationListener(new UpperCaseAnimationListener(this, 9));
        this.letterTAnimation.setAnimationListener(new UpperCaseAnimationListener(this, 11));
        this.letterUAnimation.setAnimationListener(new UpperCaseAnimationListener(this, 12));
        this.letterVAnimation.setAnimationListener(new UpperCaseAnimationListener(this, 13));
        this.letterWAnimation.setAnimationListener(new UpperCaseAnimationListener(this, 14));
        this.letterXAnimation.setAnimationListener(new UpperCaseAnimationListener(this, 15));
        this.letterYAnimation.setAnimationListener(new UpperCaseAnimationListener(this, 16));
        this.letterZAnimation.setAnimationListener(new UpperCaseAnimationListener(this, 17));
        this.wwAnimation.setAnimationListener(new UpperCaseAnimationListener(this, 18));
        // Play mode starts only letterAAnimation directly from onClick; anything that happens when
        // an animation ends goes through these listeners.
        this.yyAnimation.setAnimationListener(new UpperCaseAnimationListener(this, 19));
    }

    /**
     * Focus returns after dialogs or the interstitial ad, and the system bars can reappear then,
     * so they are hidden again on each focus change.
     */
    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        ActivityUtils.hideSystemUi(this);
    }

    /**
     * A no-title fullscreen window is set up before the layout is inflated.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Android requires window features to be requested before content is added, so this call
        // must stay ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Taken before any view is bound, so soundManager is ready by the time the first tap
        // reaches onClick.
        this.soundManager = SoundPlayer.getInstance(this);
        setContentView(R.layout.activity_upper_case);
        this.resources = getResources();
        // These lookups assume activity_upper_case defines every id used here; findViewById
        // returns null for a missing one, and the setOnClickListener calls below would then throw.
        this.backButton = findViewById(R.id.back);
        this.letterAButton = findViewById(R.id.a);
        this.letterBButton = findViewById(R.id.b);
        this.letterCButton = findViewById(R.id.c);
        this.letterDButton = findViewById(R.id.d);
        this.letterEButton = findViewById(R.id.e);
        this.letterFButton = findViewById(R.id.f);
        this.letterGButton = findViewById(R.id.g);
        this.letterHButton = findViewById(R.id.h);
        this.letterIButton = findViewById(R.id.i);
        this.letterJButton = findViewById(R.id.j);
        this.letterKButton = findViewById(R.id.k);
        this.letterLButton = findViewById(R.id.l);
        this.letterMButton = findViewById(R.id.m);
        this.letterNButton = findViewById(R.id.n);
        this.letterOButton = findViewById(R.id.o);
        this.letterPButton = findViewById(R.id.p);
        this.letterQButton = findViewById(R.id.q);
        this.letterRButton = findViewById(R.id.r);
        this.letterSButton = findViewById(R.id.s);
        this.letterTButton = findViewById(R.id.t);
        this.letterUButton = findViewById(R.id.u);
        this.letterVButton = findViewById(R.id.v);
        this.letterWButton = findViewById(R.id.w);
        this.letterXButton = findViewById(R.id.x);
        this.letterYButton = findViewById(R.id.y);
        this.letterZButton = findViewById(R.id.z);
        this.wwButton = findViewById(R.id.ww);
        this.yyButton = findViewById(R.id.yy);
        this.startButton = findViewById(R.id.start);
        this.songButton = findViewById(R.id.song);
        // All 31 views share this activity as listener: back, the 26 letters, start, song, ww and
        // yy.
        this.backButton.setOnClickListener(this);
        this.letterAButton.setOnClickListener(this);
        this.letterBButton.setOnClickListener(this);
        this.letterCButton.setOnClickListener(this);
        this.letterDButton.setOnClickListener(this);
        this.letterEButton.setOnClickListener(this);
        this.letterFButton.setOnClickListener(this);
        this.letterGButton.setOnClickListener(this);
        this.letterHButton.setOnClickListener(this);
        this.letterIButton.setOnClickListener(this);
        this.letterJButton.setOnClickListener(this);
        this.letterKButton.setOnClickListener(this);
        this.letterLButton.setOnClickListener(this);
        this.letterMButton.setOnClickListener(this);
        this.letterNButton.setOnClickListener(this);
        this.letterOButton.setOnClickListener(this);
        this.letterPButton.setOnClickListener(this);
        this.letterQButton.setOnClickListener(this);
        this.letterRButton.setOnClickListener(this);
        this.letterSButton.setOnClickListener(this);
        this.letterTButton.setOnClickListener(this);
        this.letterUButton.setOnClickListener(this);
        this.letterVButton.setOnClickListener(this);
        this.letterWButton.setOnClickListener(this);
        this.letterXButton.setOnClickListener(this);
        this.letterYButton.setOnClickListener(this);
        this.letterZButton.setOnClickListener(this);
        this.startButton.setOnClickListener(this);
        this.songButton.setOnClickListener(this);
        this.wwButton.setOnClickListener(this);
        this.yyButton.setOnClickListener(this);
        // Creates 28 flags, one for each button that clearAnimations can clear; the count must
        // match the 28 cases there.
        this.animationStates = new ArrayList<>();
        // Each flag starts false, so a button whose flag has not been set to true is skipped by
        // clearAnimations.
        for (int i = 0; i < 28; i++) {
            this.animationStates.add(Boolean.valueOf(false));
        }
        // Starts loading the interstitial ad early so it can be shown later from onBackPressed.
        Analytics.loadInterstitial(this);
        new DiskCacheEditor(this);
    }

    /**
     * super.onBackPressed runs first, so the ad is requested only after the default back handling
     * has begun.
     */
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // The callback gets the activity and 27, and what it does with that number is decided
        // inside ActionCallback.
        Analytics.showInterstitialAd(this, new ActionCallback(this, 27));
    }

    @Override
    public void onClick(View v) {
        // Letter names are loaded but not used here.
        String letterA = this.resources.getString(R.string.aCap);
        String letterB = this.resources.getString(R.string.bCap);
        String letterC = this.resources.getString(R.string.cCap);
        String letterD = this.resources.getString(R.string.dCap);
        String letterE = this.resources.getString(R.string.eCap);
        String letterF = this.resources.getString(R.string.fCap);
        String letterG = this.resources.getString(R.string.gCap);
        String letterH = this.resources.getString(R.string.hCap);
        String letterI = this.resources.getString(R.string.iCap);
        String letterJ = this.resources.getString(R.string.jCap);
        String letterK = this.resources.getString(R.string.kCap);
        String letterL = this.resources.getString(R.string.lCap);
        String letterM = this.resources.getString(R.string.mCap);
        String letterN = this.resources.getString(R.string.nCap);
        String letterO = this.resources.getString(R.string.oCap);
        String letterP = this.resources.getString(R.string.pCap);
        String letterQ = this.resources.getString(R.string.qCap);
        String letterR = this.resources.getString(R.string.rCap);
        String letterS = this.resources.getString(R.string.sCap);
        String letterT = this.resources.getString(R.string.tCap);
        String letterU = this.resources.getString(R.string.uCap);
        String letterV = this.resources.getString(R.string.vCap);
        String letterW = this.resources.getString(R.string.wCap);
        String letterX = this.resources.getString(R.string.xCap);
        String letterY = this.resources.getString(R.string.yCap);
        String letterZ = this.resources.getString(R.string.zCap);
        // Every tap, including back, start and song, first gives the tapped view a short bounce of
        // 100 ms.
        Animation bounceAnimation = AnimationUtils.loadAnimation(this, R.anim.bounce_low);
        bounceAnimation.setDuration(100);
        v.startAnimation(bounceAnimation);
        // Any sound still playing is stopped before the branch for the tapped view runs, so a new
        // tap always cuts off the previous sound.
        SoundPlayer soundManager2 = this.soundManager;
        soundManager2.stop();
        // Dispatches on the view id; letter, ww and yy ids go through playAnimation, which does
        // nothing while playing is true.
        switch (v.getId()) {
            case R.id.a:
                playAnimation(this.letterAButton, this.letterAAnimation);
                return;
            case R.id.b:
                playAnimation(this.letterBButton, this.letterBAnimation);
                return;
            // Back stops any sound, plays the click sound and then takes the same path as the
            // hardware back key.
            case R.id.back:
                SoundPlayer soundManager3 = this.soundManager;
                soundManager3.play(R.raw.click);
                onBackPressed();
                return;
            case R.id.c:
                playAnimation(this.letterCButton, this.letterCAnimation);
                return;
            case R.id.d:
                playAnimation(this.letterDButton, this.letterDAnimation);
                return;
            case R.id.e:
                playAnimation(this.letterEButton, this.letterEAnimation);
                return;
            case R.id.f:
                playAnimation(this.letterFButton, this.letterFAnimation);
                return;
            case R.id.g:
                playAnimation(this.letterGButton, this.letterGAnimation);
                return;
            case R.id.h:
                playAnimation(this.letterHButton, this.letterHAnimation);
                return;
            case R.id.i:
                playAnimation(this.letterIButton, this.letterIAnimation);
                return;
            case R.id.j:
                playAnimation(this.letterJButton, this.letterJAnimation);
                return;
            case R.id.k:
                playAnimation(this.letterKButton, this.letterKAnimation);
                return;
            case R.id.l:
                playAnimation(this.letterLButton, this.letterLAnimation);
                return;
            case R.id.m:
                playAnimation(this.letterMButton, this.letterMAnimation);
                return;
            case R.id.n:
                playAnimation(this.letterNButton, this.letterNAnimation);
                return;
            case R.id.o:
                playAnimation(this.letterOButton, this.letterOAnimation);
                return;
            case R.id.p:
                playAnimation(this.letterPButton, this.letterPAnimation);
                return;
            case R.id.q:
                playAnimation(this.letterQButton, this.letterQAnimation);
                return;
            case R.id.r:
                playAnimation(this.letterRButton, this.letterRAnimation);
                return;
            case R.id.s:
                playAnimation(this.letterSButton, this.letterSAnimation);
                return;
            // Song disables the letter buttons, clears any zoom left by a letter tap or by play
            // mode, then enables them again, so the net effect leaves every letter tappable.
            case R.id.song:
                disableButtons();
                // animationStarted is checked first, so if both flags are true only
                // animationStarted is reset and playing stays true.
                if (this.animationStarted) {
                    clearAnimations();
                    this.animationStarted = false;
                } else if (playing) {
                    clearAnimations();
                    playing = false;
                }
                enableButtons();
                return;
            // Start first clears any zoomed letters, then flips songToggled to pick between
            // entering and leaving play mode.
            case R.id.start:
                clearAnimations();
                ImageView startButtonLocal2 = this.startButton;
                if (this.animationStarted) {
                    this.animationStarted = false;
                    clearAnimations();
                }
                // Trace: from idle (songToggled false) the first tap sets it true and enters play
                // mode, and a second tap sets it false and returns to idle.
                this.songToggled = !this.songToggled;
                // Entering play mode swaps in the stop image, shakes the start button, zooms A and
                // disables the letter buttons, so letter taps cannot start competing animations.
                if (this.songToggled) {
                    playing = true;
                    clearAnimations();
                    startButtonLocal2.setImageResource(R.drawable.stop_btn);
                    startButtonLocal2.startAnimation(this.shakeAnimation);
                    this.letterAButton.startAnimation(this.letterAAnimation);
                    disableButtons();
                } else {
                    playing = false;
                    startButtonLocal2.setImageResource(R.drawable.start_btn);
                    enableButtons();
                }
                // The song button is made visible in both branches, so it shows after any start
                // tap.
                this.songButton.setVisibility(View.VISIBLE);
                return;
            case R.id.t:
                playAnimation(this.letterTButton, this.letterTAnimation);
                return;
            case R.id.u:
                playAnimation(this.letterUButton, this.letterUAnimation);
                return;
            case R.id.v:
                playAnimation(this.letterVButton, this.letterVAnimation);
                return;
            case R.id.w:
                playAnimation(this.letterWButton, this.letterWAnimation);
                return;
            case R.id.ww:
                playAnimation(this.wwButton, this.wwAnimation);
                return;
            case R.id.x:
                playAnimation(this.letterXButton, this.letterXAnimation);
                return;
            case R.id.y:
                playAnimation(this.letterYButton, this.letterYAnimation);
                return;
            case R.id.yy:
                playAnimation(this.yyButton, this.yyAnimation);
                return;
            case R.id.z:
                playAnimation(this.letterZButton, this.letterZAnimation);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Leaving the screen ends play mode and restores the start image and letter buttons.
        // songToggled is reset too, so the next start tap enters play mode again.
        playing = false;
        this.songToggled = false;
        this.startButton.setImageResource(R.drawable.start_btn);
        enableButtons();
        // Visible again in case play mode had hidden the song button.
        this.songButton.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    /**
     * Hides the system bars each time the activity comes back to the front, for example after the
     * interstitial ad closes.
     */
    @Override
    public final void onResume() {
        super.onResume();
        ActivityUtils.hideSystemUi(this);
    }

    /**
     * Static, so it reaches the player through the activity passed in rather than through this.
     */
    public static void playSound(UpperCaseActivity activity, int soundId) {
        SoundPlayer soundManager2 = activity.soundManager;
        // Stopping before playing means a new sound always replaces the current one instead of
        // overlapping it.
        soundManager2.stop();
        SoundPlayer soundManager3 = activity.soundManager;
        soundManager3.play(soundId);
    }

    /**
     * Letter taps animate only outside play mode; in play mode the tap still bounces and stops
     * sound in onClick, but the zoom is skipped.
     */
    public final void playAnimation(ImageView imageView, Animation animation) {
        if (!playing) {
            imageView.startAnimation(animation);
            // Marks that a letter has been left zoomed (fillAfter), so the next start or song tap
            // clears it.
            this.animationStarted = true;
        }
    }

    // Clears the animation of every button whose state flag is set.
    public final void clearAnimations() {
        // Index i picks a button in the order of animationStates: 0 to 25 are A to Z, 26 is ww and
        // 27 is yy.
        int i = 0;
        // The loop runs i from 0 up to the list size inclusive; with 28 flags, i = 28 matches no
        // case, so no flag is read for it.
        while (i <= this.animationStates.size()) {
            switch (i) {
                case 0:
                    // Flags are cast from the raw list to Boolean, so each entry must be a Boolean
                    // for this to work.
                    if (((Boolean) this.animationStates.get(0)).booleanValue()) {
                        // clearAnimation drops the filled-after zoom, returning the button to its
                        // normal look.
                        this.letterAButton.clearAnimation();
                        break;
                    }
                    break;
                case 1:
                    if (((Boolean) this.animationStates.get(1)).booleanValue()) {
                        this.letterBButton.clearAnimation();
                        break;
                    }
                    break;
                case 2:
                    if (((Boolean) this.animationStates.get(2)).booleanValue()) {
                        this.letterCButton.clearAnimation();
                        break;
                    }
                    break;
                case 3:
                    if (((Boolean) this.animationStates.get(3)).booleanValue()) {
                        this.letterDButton.clearAnimation();
                        break;
                    }
                    break;
                case 4:
                    if (((Boolean) this.animationStates.get(4)).booleanValue()) {
                        this.letterEButton.clearAnimation();
                        break;
                    }
                    break;
                case 5:
                    if (((Boolean) this.animationStates.get(5)).booleanValue()) {
                        this.letterFButton.clearAnimation();
                        break;
                    }
                    break;
                case 6:
                    if (((Boolean) this.animationStates.get(6)).booleanValue()) {
                        this.letterGButton.clearAnimation();
                        break;
                    }
                    break;
                case 7:
                    if (((Boolean) this.animationStates.get(7)).booleanValue()) {
                        this.letterHButton.clearAnimation();
                        break;
                    }
                    break;
                case 8:
                    if (((Boolean) this.animationStates.get(8)).booleanValue()) {
                        this.letterIButton.clearAnimation();
                        break;
                    }
                    break;
                case 9:
                    if (((Boolean) this.animationStates.get(9)).booleanValue()) {
                        this.letterJButton.clearAnimation();
                        break;
                    }
                    break;
                case 10:
                    if (((Boolean) this.animationStates.get(10)).booleanValue()) {
                        this.letterKButton.clearAnimation();
                        break;
                    }
                    break;
                case 11:
                    if (((Boolean) this.animationStates.get(11)).booleanValue()) {
                        this.letterLButton.clearAnimation();
                        break;
                    }
                    break;
                case 12:
                    if (((Boolean) this.animationStates.get(12)).booleanValue()) {
                        this.letterMButton.clearAnimation();
                        break;
                    }
                    break;
                case 13:
                    if (((Boolean) this.animationStates.get(13)).booleanValue()) {
                        this.letterNButton.clearAnimation();
                        break;
                    }
                    break;
                case 14:
                    if (((Boolean) this.animationStates.get(14)).booleanValue()) {
                        this.letterOButton.clearAnimation();
                        break;
                    }
                    break;
                case 15:
                    if (((Boolean) this.animationStates.get(15)).booleanValue()) {
                        this.letterPButton.clearAnimation();
                        break;
                    }
                    break;
                case 16:
                    if (((Boolean) this.animationStates.get(16)).booleanValue()) {
                        this.letterQButton.clearAnimation();
                        break;
                    }
                    break;
                case 17:
                    if (((Boolean) this.animationStates.get(17)).booleanValue()) {
                        this.letterRButton.clearAnimation();
                        break;
                    }
                    break;
                case 18:
                    if (((Boolean) this.animationStates.get(18)).booleanValue()) {
                        this.letterSButton.clearAnimation();
                        break;
                    }
                    break;
                case 19:
                    if (((Boolean) this.animationStates.get(19)).booleanValue()) {
                        this.letterTButton.clearAnimation();
                        break;
                    }
                    break;
                case 20:
                    if (((Boolean) this.animationStates.get(20)).booleanValue()) {
                        this.letterUButton.clearAnimation();
                        break;
                    }
                    break;
                case 21:
                    if (((Boolean) this.animationStates.get(21)).booleanValue()) {
                        this.letterVButton.clearAnimation();
                        break;
                    }
                    break;
                case 22:
                    if (((Boolean) this.animationStates.get(22)).booleanValue()) {
                        this.letterWButton.clearAnimation();
                        break;
                    }
                    break;
                case 23:
                    if (((Boolean) this.animationStates.get(23)).booleanValue()) {
                        this.letterXButton.clearAnimation();
                        break;
                    }
                    break;
                case 24:
                    if (((Boolean) this.animationStates.get(24)).booleanValue()) {
                        this.letterYButton.clearAnimation();
                        break;
                    }
                    break;
                case 25:
                    if (((Boolean) this.animationStates.get(25)).booleanValue()) {
                        this.letterZButton.clearAnimation();
                        break;
                    }
                    break;
                case 26:
                    if (((Boolean) this.animationStates.get(26)).booleanValue()) {
                        this.wwButton.clearAnimation();
                        break;
                    }
                    break;
                case 27:
                    if (((Boolean) this.animationStates.get(27)).booleanValue()) {
                        this.yyButton.clearAnimation();
                        break;
                    }
                    break;
            }
            i++;
        }
    }

    /**
     * Only the 28 letter, ww and yy buttons are disabled; back, start and song stay enabled, so
     * the user can still stop play mode or leave.
     */
    public final void disableButtons() {
        this.letterAButton.setEnabled(false);
        this.letterBButton.setEnabled(false);
        this.letterCButton.setEnabled(false);
        this.letterDButton.setEnabled(false);
        this.letterEButton.setEnabled(false);
        this.letterFButton.setEnabled(false);
        this.letterGButton.setEnabled(false);
        this.letterHButton.setEnabled(false);
        this.letterIButton.setEnabled(false);
        this.letterJButton.setEnabled(false);
        this.letterKButton.setEnabled(false);
        this.letterLButton.setEnabled(false);
        this.letterMButton.setEnabled(false);
        this.letterNButton.setEnabled(false);
        this.letterOButton.setEnabled(false);
        this.letterPButton.setEnabled(false);
        this.letterQButton.setEnabled(false);
        this.letterRButton.setEnabled(false);
        this.letterSButton.setEnabled(false);
        this.letterTButton.setEnabled(false);
        this.letterUButton.setEnabled(false);
        this.letterVButton.setEnabled(false);
        this.letterWButton.setEnabled(false);
        this.letterXButton.setEnabled(false);
        this.letterYButton.setEnabled(false);
        this.letterZButton.setEnabled(false);
        this.wwButton.setEnabled(false);
        this.yyButton.setEnabled(false);
    }

    /**
     * Re-enables exactly the 28 buttons that disableButtons turned off; start, play-mode exit, the
     * song button and onPause all call it.
     */
    public final void enableButtons() {
        this.letterAButton.setEnabled(true);
        this.letterBButton.setEnabled(true);
        this.letterCButton.setEnabled(true);
        this.letterDButton.setEnabled(true);
        this.letterEButton.setEnabled(true);
        this.letterFButton.setEnabled(true);
        this.letterGButton.setEnabled(true);
        this.letterHButton.setEnabled(true);
        this.letterIButton.setEnabled(true);
        this.letterJButton.setEnabled(true);
        this.letterKButton.setEnabled(true);
        this.letterLButton.setEnabled(true);
        this.letterMButton.setEnabled(true);
        this.letterNButton.setEnabled(true);
        this.letterOButton.setEnabled(true);
        this.letterPButton.setEnabled(true);
        this.letterQButton.setEnabled(true);
        this.letterRButton.setEnabled(true);
        this.letterSButton.setEnabled(true);
        this.letterTButton.setEnabled(true);
        this.letterUButton.setEnabled(true);
        this.letterVButton.setEnabled(true);
        this.letterWButton.setEnabled(true);
        this.letterXButton.setEnabled(true);
        this.letterYButton.setEnabled(true);
        this.letterZButton.setEnabled(true);
        this.wwButton.setEnabled(true);
        this.yyButton.setEnabled(true);
    }
}
