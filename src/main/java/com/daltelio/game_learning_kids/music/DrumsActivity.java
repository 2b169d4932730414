/*
 * Runs a drum-kit play screen where tapping one of five drums or two extra instruments plays an
 * effect sound, bounces the tapped image and its plate images, and bursts sparks from it. Three
 * animal buttons toggle a Lottie singer animation and that animal's song in a second MusicPlayer,
 * with at most one singer active at a time. The background track plays in another MusicPlayer, and
 * the on/off button pauses or resumes it. onCreate disables every control and posts a delayed
 * ActivityActionRunnable on the shared handler; onStop clears all pending callbacks on that
 * handler, and onRestart posts the runnable again while the first drum is still disabled. The
 * paused flag is set in onPause and onStop and cleared in onResume, and it silences effect sounds
 * while the screen is not in front.
 */
package com.daltelio.game_learning_kids.music;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.daltelio.game_learning_kids.CaseRunner;
import com.daltelio.game_learning_kids.AppHelper;
import com.daltelio.game_learning_kids.ActivityActionRunnable;
import com.daltelio.game_learning_kids.Analytics;
import com.daltelio.game_learning_kids.AnimationStopTask;
import com.daltelio.game_learning_kids.BaseActivity;
import com.daltelio.game_learning_kids.ImmersiveModeHelper;
import com.daltelio.game_learning_kids.MusicPlayer;
import com.daltelio.game_learning_kids.ParticleEmitter;
import com.daltelio.game_learning_kids.R;
import com.daltelio.game_learning_kids.SettingsStore2;
import com.daltelio.game_learning_kids.SoundPlayer;

public class DrumsActivity extends BaseActivity implements View.OnClickListener {

    public ImageView drum1View, drum2View, drum3View, drum4View, drum5View,inst1View,inst2View,catView,pigView,hippoView,
            playToggleButton,backButton,hintHand;
    public LottieAnimationView singerView;

    /**
     * At most one of the three singing flags is true, because starting any singer sets the other
     * two to false and stopping a singer clears only its own flag. paused gates every effect sound
     * played through soundManager.
     */
    public boolean catSinging = false, pigSinging = false, hippoSinging = false, paused = false;
    public MusicPlayer singerMusic, backgroundMusic;
    public SoundPlayer soundManager;
    /**
     * Tracks whether the background track is meant to be playing, so the on/off button knows which
     * way to toggle. onResume resets it to true.
     */
    public boolean pianoPlaying = true;
    public SettingsStore2 prefs;
    /**
     * Shared by the delayed start task and the instrument stop tasks, so that the
     * removeCallbacksAndMessages call in onStop cancels both.
     */
    public final Handler handler = new Handler();
    public static final int BASE_VALUE = 0;
    public ImageView plate1, plate2, plate11, plate12, plate21, plate22, plate31, plate32, plate41, plate42, plate51, plate52;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set fullscreen mode
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_drums);
        soundManager = SoundPlayer.getInstance(this);
        // Both players are built here because the fields are still null on a fresh create. Only
        // the background track is loaded now; the singer player gets its track later in
        // startSinging.
        if (singerMusic == null) {
            backgroundMusic = new MusicPlayer(29);
        }

        backgroundMusic.load(this, R.raw.drums_bg);
        if (singerMusic == null) {
            singerMusic = new MusicPlayer(29);
        }

        if (prefs == null) {
            prefs = new SettingsStore2("pref_name", "pref_key");
        }

        drum1View = findViewById(R.id.drum1);
        drum2View = findViewById(R.id.drum2);
        drum3View = findViewById(R.id.drum3);
        drum4View = findViewById(R.id.drum4);
        drum5View = findViewById(R.id.drum5);
        inst1View=findViewById(R.id.inst1);
        inst2View=findViewById(R.id.inst2);
        catView=findViewById(R.id.cat_img);
        pigView=findViewById(R.id.pig_img);
        hippoView=findViewById(R.id.hippo_img);
        playToggleButton=findViewById(R.id.onOffBtn);
        singerView=findViewById(R.id.singer);
        backButton=findViewById(R.id.backBtn);
        hintHand =findViewById(R.id.hintHand);

        plate1 = findViewById(R.id.v1);
        plate2 = findViewById(R.id.v2);
        plate11 = findViewById(R.id.v11);
        plate12 = findViewById(R.id.v12);
        plate21 = findViewById(R.id.v21);
        plate22 = findViewById(R.id.v22);
        plate31 = findViewById(R.id.v31);
        plate32 = findViewById(R.id.v32);
        plate41 = findViewById(R.id.v41);
        plate42 = findViewById(R.id.v42);
        plate51 = findViewById(R.id.v51);
        plate52 = findViewById(R.id.v52);

        drum1View.setOnClickListener(this);
        drum2View.setOnClickListener(this);
        drum3View.setOnClickListener(this);
        drum4View.setOnClickListener(this);
        drum5View.setOnClickListener(this);
        inst1View.setOnClickListener(this);
        inst2View.setOnClickListener(this);
        catView.setOnClickListener(this);
        pigView.setOnClickListener(this);
        hippoView.setOnClickListener(this);
        singerView.setOnClickListener(this);
        backButton.setOnClickListener(this);
        playToggleButton.setOnClickListener(this);

        // Initially hide images
        plate1.setVisibility(View.INVISIBLE);
        plate2.setVisibility(View.INVISIBLE);
        plate11.setVisibility(View.INVISIBLE);
        plate12.setVisibility(View.INVISIBLE);
        plate21.setVisibility(View.INVISIBLE);
        plate22.setVisibility(View.INVISIBLE);
        plate31.setVisibility(View.INVISIBLE);
        plate32.setVisibility(View.INVISIBLE);
        plate41.setVisibility(View.INVISIBLE);
        plate42.setVisibility(View.INVISIBLE);
        plate51.setVisibility(View.INVISIBLE);
        plate52.setVisibility(View.INVISIBLE);

        // Every interactive control starts disabled, and only the back button stays usable.
        // onRestart uses drum1View's enabled state as the sign that the delayed task posted below
        // has not run yet.
        drum1View.setEnabled(false);
        drum2View.setEnabled(false);
        drum3View.setEnabled(false);
        drum4View.setEnabled(false);
        drum5View.setEnabled(false);
        inst1View.setEnabled(false);
        inst2View.setEnabled(false);
        catView.setEnabled(false);
        pigView.setEnabled(false);
        hippoView.setEnabled(false);
        singerView.setEnabled(false);
        playToggleButton.setEnabled(false);
        hintHand.setVisibility(View.INVISIBLE);

        // onStop removes all callbacks on this handler, so if the activity stops within these 2000
        // ms, onRestart posts this task again.
        handler.postDelayed(new ActivityActionRunnable(this, 5), 2000);

        Analytics.loadInterstitial(this);

        new AppHelper().updateSubscriptionUi(this, 12);
    }

    @Override
    public void onClick(View v) {

            // Any tap, including the back button, hides the hint hand and cancels its animation.
            hintHand.clearAnimation();
            hintHand.setVisibility(View.INVISIBLE);

        // The generic click sound plays on every tap before the tap-specific sound, unless the
        // screen is paused.
        if (!paused) {
            soundManager.playSound(R.raw.button_click);
        }

        switch (v.getId()) {
            // Each drum bounces its own image and its two plates, for example drum1 with plate11
            // and plate12. The animation runs regardless of paused, and only the sound is skipped.
            case R.id.drum1:
                if (!paused) {
                    soundManager.playSound(R.raw.drum1);
                }
                bounceView(drum1View);
                bounceView(plate11);
                bounceView(plate12);
                startOneShotParticle(drum1View);
                break;
            case R.id.drum2:
                if (!paused) {
                    soundManager.playSound(R.raw.drum2);
                }
                bounceView(drum2View);
                bounceView(plate21);
                bounceView(plate22);
                startOneShotParticle(drum2View);
            break;
            case R.id.drum3:
                if (!paused) {
                    soundManager.playSound(R.raw.drum3);
                }
                bounceView(drum3View);
                bounceView(plate31);
                bounceView(plate32);
                startOneShotParticle(drum3View);
                break;
            case R.id.drum4:
                if (!paused) {
                    soundManager.playSound(R.raw.drum4);
                }
                bounceView(drum4View);
                bounceView(plate41);
                bounceView(plate42);
                startOneShotParticle(drum4View);
                break;
            case R.id.drum5:
                if (!paused) {
                    soundManager.playSound(R.raw.drum5);
                }
                bounceView(drum5View);
                bounceView(plate51);
                bounceView(plate52);
                startOneShotParticle(drum5View);
                break;
            // The two extra instruments swap to a frame animation instead of bouncing, and each
            // bounces a single plate (plate1 or plate2).
            case R.id.inst1:
                if (!paused) {
                    soundManager.playSound(R.raw.drumplate1);
                }

                startInstrumentAnimation(inst1View);
                bounceView(plate1);

                startOneShotParticle(inst1View);
                break;
            case R.id.inst2:
                if (!paused) {
                    soundManager.playSound(R.raw.drumplate2);
                }
                startInstrumentAnimation(inst2View);
                bounceView(plate2);

                startOneShotParticle(inst2View);
                break;
            case R.id.onOffBtn:

                // The icon shows the action the next tap will take: play_piano while the music is
                // paused, and pause_piano while it plays.
                if(pianoPlaying){
                    pianoPlaying=false;
                    backgroundMusic.pause();
                    playToggleButton.setImageResource(R.drawable.play_piano);
                }else{
                    pianoPlaying=true;
                    backgroundMusic.play();
                    playToggleButton.setImageResource(R.drawable.pause_piano);
                }

                break;
            case R.id.cat_img:
                animateClick(catView);
                // A second tap on the active cat stops it. This branch also releases soundManager,
                // which the pig and hippo branches do not do.
                if (catSinging) {
                    singerView.setImageResource(0);
                    catSinging = false;
                    soundManager.release();
                    singerMusic.pause();
                    break;
                }
                // Starting the cat clears the other two flags first so that startSinging picks the
                // cat track.
                singerView.setAnimation("cute_cat.json");
                singerView.playAnimation();
                catSinging = true;
                pigSinging = false;
                hippoSinging = false;
                startSinging();
                break;
            case R.id.pig_img:
                animateClick(pigView);
                if (pigSinging) {
                    singerMusic.pause();
                    singerView.setImageResource(0);
                    pigSinging = false;
                    break;
                }
                singerView.setAnimation("doob.json");
                singerView.playAnimation();
                pigSinging = true;
                catSinging = false;
                hippoSinging = false;
                startSinging();
                break;
            // The hippo case uses an if/else instead of break-on-stop because an extra effect
            // sound follows the toggle.
            case R.id.hippo_img:
                animateClick(hippoView);
                if (hippoSinging) {
                    singerMusic.pause();
                    singerView.setImageResource(0);
                    hippoSinging = false;
                } else {
                    singerView.setAnimation("hippo.json");
                    singerView.playAnimation();
                    hippoSinging = true;
                    catSinging = false;
                    pigSinging = false;
                    startSinging();
                }
                // Starting the hippo clears the other flags, and stopping it leaves all three
                // false. So when this check runs, only the horse_anim sound can play, and only
                // right after the hippo starts while the screen is not paused.
                if (hippoSinging&&!paused) {
                    soundManager.playSound(R.raw.horse_anim);
                } else if (pigSinging&&!paused) {
                    soundManager.playSound(R.raw.pig_anim);
                } else if (catSinging&&!paused) {
                    soundManager.playSound(R.raw.cat_anim);
                }

                break;
            // animateClick starts a 100 ms bounce just before onBackPressed shows the
            // interstitial.
            case R.id.backBtn:
                animateClick(backButton);
                onBackPressed();
        }
    }


    /**
     * Swaps the image to the instrument_animation drawable and starts it; that resource must be an
     * AnimationDrawable or the cast throws. An AnimationStopTask is posted 1000 ms later, and if
     * onStop clears the handler first, that stop task never runs.
     */
    public final void startInstrumentAnimation(ImageView imageView) {
        // Switch to animation drawable
        imageView.setImageResource(R.drawable.instrument_animation);
        AnimationDrawable frameAnimation = (AnimationDrawable) imageView.getDrawable();
        frameAnimation.start();
        // Stop the animation after a delay
        AnimationStopTask task = new AnimationStopTask(frameAnimation, imageView,1);

        if (handler != null) {
            handler.postDelayed(task, 1000);
        }
    }
    /**
     * Uses the slower 500 ms bounce for drums and plates, while animateClick uses 100 ms on the
     * same bounce_low animation.
     */
    public final void bounceView(ImageView imageView) {
        Animation bounce = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce_low);
        bounce.setDuration(500);
        imageView.startAnimation(bounce);
    }
    /**
     * The player is paused first so the previous singer's song does not overlap. If no flag is
     * set, the method returns with the music left paused. onResume calls this too, so returning to
     * the screen reloads and plays the current singer's track.
     */
    public final void startSinging() {
        singerMusic.pause();
        if (catSinging) {
            singerMusic.load(this, R.raw.cat_sing);
        } else if (pigSinging) {
            singerMusic.load(this, R.raw.pig_sing);
        } else if (hippoSinging) {
            singerMusic.load(this, R.raw.hippo_sing);
        } else {
            return;
        }
        singerMusic.play();
    }


    public final void animateClick(View view) {
        Animation bounce = AnimationUtils.loadAnimation(this, R.anim.bounce_low);
        bounce.setDuration(100);
        view.startAnimation(bounce);
    }



    /**
     * super.onBackPressed is not called, so the activity does not finish here by itself. Leaving
     * depends on the CaseRunner passed to showInterstitialAd, after both players are paused.
     */
    @Override
    public final void onBackPressed() {
        if (!paused) {
            soundManager.playSound(R.raw.click);
        }
        if (backgroundMusic != null)
            backgroundMusic.pause();
        if (singerMusic != null)
            singerMusic.pause();
        Analytics.showInterstitialAd(this, new CaseRunner(this, 10));

    }
    /**
     * Releases the sound pool and pauses both players, and does not null the fields.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (soundManager != null) {
            soundManager.release();
        }
        if (backgroundMusic != null)
            backgroundMusic.pause();
        if (singerMusic != null)
            singerMusic.pause();
    }

    /**
     * onPause pauses only the background track and leaves the singer playing. The singer is paused
     * in onStop.
     */
    @Override
    public final void onPause() {
        super.onPause();
        paused = true;
        if (soundManager != null) {
            soundManager.release();
        }
        if (backgroundMusic != null)
            backgroundMusic.pause();

    }

    /**
     * The background track always restarts on resume and pianoPlaying returns to true, even if the
     * on/off button had paused it before the screen left the front.
     */
    @Override
    public final void onResume() {
        super.onResume();
        paused = false;
        ImmersiveModeHelper.enableImmersiveMode(this);

        if (backgroundMusic != null) {
            pianoPlaying=true;
            backgroundMusic.play();
            playToggleButton.setImageResource(R.drawable.pause_piano);
        }

        if (singerMusic != null)
            startSinging();
    }

    /**
     * If the activity stopped before the delayed task ran, onStop removed that task, and the
     * still-disabled first drum shows it never ran. The task is posted again with the same 2000 ms
     * delay; if the controls are already enabled, nothing is posted.
     */
    @Override
    public final void onRestart() {
        super.onRestart();
        if (!drum1View.isEnabled()) {
            handler.postDelayed(new ActivityActionRunnable(this, 5), 2000);
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        paused = true;
        if (soundManager != null) {
            soundManager.release();
        }
        if (backgroundMusic != null)
            backgroundMusic.pause();
        if (singerMusic != null)
            singerMusic.pause();
        // Removes every pending runnable on the handler, including the delayed start task and any
        // AnimationStopTask, so none of them fire while the activity is stopped.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * A new emitter is built on every tap with the spark drawable and a narrow velocity range of
     * 0.45 to 0.5. It is started from the tapped view, so each burst starts there.
     */
    public final void startOneShotParticle(View view) {
        ParticleEmitter emitter = new ParticleEmitter(this, 10, R.drawable.spark, 600);
        emitter.addVelocityRange(0.45f, 0.5f);
        emitter.start(view, 10);
    }
}
