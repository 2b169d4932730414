/*
 * Runs a landscape, full-screen shadow-matching game. A robot screen shows one shadow, and each
 * tap on the screen picture steps through a shuffled list of twelve object/shadow pairs until the
 * tapped picture's type equals the shadow's type. onCreate fills the list and calls resetRound,
 * which hides the play area and shows the sleeping robot. A tap on the robot screen then picks the
 * target shadow and enables tapping. The steps share state through fields: currentIndex walks the
 * list, targetType and matched judge taps, canTap gates them, and starCount accumulates across
 * rounds, while the arrow buttons move a level from 1 to 4 that sets how far apart the shadow and
 * the object sit.
 */
package com.daltelio.game_learning_kids.games.shadow;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltelio.game_learning_kids.Analytics;
import com.daltelio.game_learning_kids.ActivityUtils;
import com.daltelio.game_learning_kids.BaseActivity;
import com.daltelio.game_learning_kids.ClickRouter2;
import com.daltelio.game_learning_kids.DiskCacheEditor;
import com.daltelio.game_learning_kids.MainActivity;
import com.daltelio.game_learning_kids.ParticleEmitter;
import com.daltelio.game_learning_kids.R;
import com.daltelio.game_learning_kids.RobotHappyTask;
import com.daltelio.game_learning_kids.ShadowAnimationListener;
import com.daltelio.game_learning_kids.ShadowItem;
import com.daltelio.game_learning_kids.ShadowStateRunnable;
import com.daltelio.game_learning_kids.SoundPlayer;
import com.daltelio.game_learning_kids.TaskDispatcher2;

import java.util.ArrayList;
import java.util.Collections;

public class ShadowGameActivity extends BaseActivity implements View.OnClickListener {
    public ConstraintLayout platformLayout;
    public ConstraintLayout objectLayout;
    public ImageView objectImage;
    public ImageView screenObject;
    public ImageView lightImage;
    public ImageView darkImage;
    public ImageView robotFace;
    public ImageView roboScreen;
    public ImageView tapHand;
    public ImageView shadowObject;
    public ImageView platformHole;
    public ImageView playButton;
    public ImageView leftButton;
    public ImageView rightButton;
    public LinearLayout starLayout;

    /**
     * Each ShadowItem pairs an object drawable with its shadow drawable and a type id. The list is
     * reshuffled when a round starts and again once the target is chosen.
     */
    public final ArrayList<ShadowItem> items = new ArrayList<>();
    /**
     * Position of the item the next screen tap shows. It is reset to 0 each round and wrapped to 0
     * once it passes the end of the list.
     */
    public int currentIndex;
    /**
     * Type of the item whose shadow is on the platform. Taps are judged against this type, not an
     * index, because the list is reshuffled after it is read.
     */
    public int targetType;
    /**
     * Set once the target is found in a round. It then keeps the match branch from scoring again
     * and keeps the arrow buttons shown, and only resetRound clears it.
     */
    public boolean matched;
    public boolean lightOn;
    public boolean isReady;
    /**
     * Set by onPause and cleared by onResume and resetRound. While it is set, the clap on the
     * fifth star is skipped.
     */
    public boolean isPaused;
    /**
     * Difficulty from 1 to 4, reset to 2 each round. It selects both horizontal biases.
     */
    public int level;
    /**
     * Stars earned. Only onCreate zeroes it, so it carries across rounds, and while it is 0 the
     * intro and hint runnables are posted.
     */
    public int starCount;
    /**
     * Gates screen-object taps. The robot-screen tap sets it, and each judged match or mismatch
     * clears it.
     */
    public boolean canTap;

    /**
     * Zero used in several roles here: start index, empty star count, the 0 resource id that
     * clears an image, the start offset of a slide and the fallback bias.
     */
    public static final int DEFAULT_STATE = 0;
    public SoundPlayer soundManager;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is set, so this call comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_shadow_game);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        Analytics.configMode(ShadowGameActivity.this);
        isReady = true;
        soundManager = SoundPlayer.getInstance(ShadowGameActivity.this);

        ImageView backBtn = findViewById(R.id.iv_back);
        backBtn.setOnClickListener(new ClickRouter2(ShadowGameActivity.this, 28));

        ConstraintLayout parentLayout = findViewById(R.id.con_parent);
        platformLayout = findViewById(R.id.cons_plat);
        objectLayout = findViewById(R.id.obj_lay);
        objectImage = findViewById(R.id.iv_obj);
        screenObject = findViewById(R.id.iv_screen_obj);
        screenObject.setOnClickListener(new ClickRouter2(ShadowGameActivity.this, 28));
        lightImage = findViewById(R.id.iv_light);
        ImageView lightSwitch = findViewById(R.id.iv_light_switch);
        lightSwitch.setOnClickListener(new ClickRouter2(ShadowGameActivity.this, 28));
        darkImage = findViewById(R.id.iv_dark);
        robotFace = findViewById(R.id.iv_robo_face);
        tapHand = findViewById(R.id.iv_tap_hand);
        roboScreen = findViewById(R.id.iv_robo_screen);
        roboScreen.setOnClickListener(new ClickRouter2(ShadowGameActivity.this, 28));
        ImageView tableImage = findViewById(R.id.iv_platfrom_table);
        shadowObject = findViewById(R.id.iv_obj_shadow);
        platformHole = findViewById(R.id.iv_platform_hole);
        starLayout = findViewById(R.id.star_lay);
        playButton = findViewById(R.id.iv_play);
        playButton.setOnClickListener(new ClickRouter2(ShadowGameActivity.this, 28));

        leftButton = findViewById(R.id.btn_left);
        leftButton.setOnClickListener(new ClickRouter2(ShadowGameActivity.this, 28));

        rightButton = findViewById(R.id.btn_right);
        rightButton.setOnClickListener(new ClickRouter2(ShadowGameActivity.this, 28));

        // populate item list with drawable pairs and type IDs

        items.clear();
        // Type ids 1 to 12 are distinct, so the type comparison in onClick picks out one item. The
        // list needs at least six entries because the robot-screen tap reads index 5.
        items.add(new ShadowItem(R.drawable.yellow_banana, R.drawable.sd_banana_s, 1));
        items.add(new ShadowItem(R.drawable.yellow_bell, R.drawable.sd_bell_s, 2));
        items.add(new ShadowItem(R.drawable.ropeway_hat_10, R.drawable.sd_hat_10_s, 3));
        items.add(new ShadowItem(R.drawable.purple_grape, R.drawable.sd_grapes_s, 4));
        items.add(new ShadowItem(R.drawable.yellow_crown, R.drawable.sd_crown_s, 5));
        items.add(new ShadowItem(R.drawable.green_elf_hat, R.drawable.sd_elfhat_s, 6));
        items.add(new ShadowItem(R.drawable.green_apple, R.drawable.sd_greenapple_s, 7));
        items.add(new ShadowItem(R.drawable.red_engine, R.drawable.sd_engine_s, 8));
        items.add(new ShadowItem(R.drawable.yellow_rubber_duck, R.drawable.sd_ducky_s, 9));
        items.add(new ShadowItem(R.drawable.orange_umbrella, R.drawable.sd_umbrella_s, 10));
        items.add(new ShadowItem(R.drawable.orange_van, R.drawable.sd_van_s, 11));
        items.add(new ShadowItem(R.drawable.blue_vase, R.drawable.sd_vase_s, 12));

        // Zeroing stars before resetRound makes the first round post the intro runnable.
        starCount = 0;
        resetRound();
        System.gc();
        new DiskCacheEditor(ShadowGameActivity.this);
    }

    /**
     * Starts a round: shuffles items, sets level 2 and its biases, hides the play area, buttons
     * and screen picture, and shows the dark overlay and the sleeping robot. It is called from
     * onCreate and by the play button after a match.
     */
    public final void resetRound() {
        Collections.shuffle(items);
        isPaused = false;
        level = 2;
        applyShadowBias(level);
        applyObjectBias(level);
        platformLayout.setVisibility(View.GONE);
        lightImage.setVisibility(View.GONE);
        screenObject.setVisibility(View.GONE);
        leftButton.setVisibility(View.GONE);
        rightButton.setVisibility(View.GONE);
        playButton.setVisibility(View.GONE);

        // Resource id 0 clears both images, so no earlier pick shows before the new target is
        // chosen.
        objectImage.setImageResource(0);
        shadowObject.setImageResource(0);
        currentIndex = DEFAULT_STATE;
        matched = false;
        lightOn = false;
        lightImage.setImageResource(R.drawable.sd_light_off);
        darkImage.setVisibility(View.VISIBLE);
        shadowObject.setVisibility(View.INVISIBLE);
        roboScreen.setVisibility(View.VISIBLE);
        robotFace.setImageResource(R.drawable.sd_robot_sleep);
        screenObject.setVisibility(View.GONE);
        objectImage.setVisibility(View.GONE);
        platformHole.setImageResource(R.drawable.sd_platfrom_table);
        tapHand.setVisibility(View.GONE);
        // Only before the first star is earned; later rounds skip the state-0 runnable.
        if (starCount == DEFAULT_STATE) {
            new Handler().postDelayed(new ShadowStateRunnable(ShadowGameActivity.this, 0), 500);
        }

        {
            final ConstraintLayout layoutRef = objectLayout;
            // Slides the object layout from 500 px below its place up into it over 500 ms.
            Animation animation = new TranslateAnimation(0, 0, 500, 0);
            animation.setDuration(500);
            layoutRef.startAnimation(animation);
            final int mode = 1; // 1 = move up (visible), 0 = move down (hide)
            animation.setAnimationListener(new ShadowAnimationListener(ShadowGameActivity.this, layoutRef, mode));
        }
    }

    /**
     * Dispatches by view id. The robot-screen tap must come before any screen-object tap counts,
     * since only it sets canTap and targetType.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_robo_screen:
                darkImage.setVisibility(view.GONE);
                screenObject.setVisibility(view.VISIBLE);
                // The screen starts on item 5's picture while the shadow comes from item 1.
                screenObject.setImageResource(items.get(5).objectRes);
                shadowObject.setImageResource(items.get(1).shadowRes);
                targetType = items.get(1).type;
                // Reshuffling after targetType is read moves the target to an unknown position, so
                // the player has to step through the list to find it.
                Collections.shuffle(items);
                platformLayout.setVisibility(view.VISIBLE);
                screenObject.setVisibility(view.VISIBLE);
                lightImage.setVisibility(view.VISIBLE);
                roboScreen.setVisibility(view.GONE);
                robotFace.setImageResource(R.drawable.sd_robot_happyeeee);
                // The state-1 runnable is posted after 2 s, and only before the first star.
                if (starCount == DEFAULT_STATE) {
                    new Handler().postDelayed(new ShadowStateRunnable(ShadowGameActivity.this, 1), 2000);
                }
                tapHand.clearAnimation();
                tapHand.setVisibility(view.GONE);
                canTap = true;
                lightImage.setImageResource(R.drawable.sd_torch_light);
                shadowObject.setVisibility(view.VISIBLE);
                lightOn = true;
                break;

            case R.id.iv_light_switch:
                soundManager.play(R.raw.button_click);
                lightOn = !lightOn;
                if (lightOn) {
                    lightImage.setImageResource(R.drawable.sd_torch_light);
                    darkImage.setVisibility(view.GONE);
                    shadowObject.setVisibility(view.VISIBLE);
                    roboScreen.setVisibility(view.GONE);
                    robotFace.setImageResource(R.drawable.sd_robot_happy);
                    // The screen picture comes back only while the play button is hidden, so a
                    // finished round keeps it hidden.
                    if (playButton.getVisibility() != view.VISIBLE) screenObject.setVisibility(view.VISIBLE);
                    objectImage.setVisibility(view.VISIBLE);
                    final ConstraintLayout layoutRef = objectLayout;
                    Animation animation = new TranslateAnimation(0, 0, 500, 0);
                    animation.setDuration(500);
                    layoutRef.startAnimation(animation);
                    final int mode = 1; // 1 = move up (visible), 0 = move down (hide)
                    animation.setAnimationListener(new ShadowAnimationListener(ShadowGameActivity.this, layoutRef, mode));
                    break;
                }
                lightImage.setImageResource(R.drawable.sd_light_off);
                darkImage.setVisibility(view.VISIBLE);
                shadowObject.setVisibility(view.INVISIBLE);
                roboScreen.setVisibility(view.VISIBLE);
                robotFace.setImageResource(R.drawable.sd_robot_sleep_2);
                screenObject.setVisibility(view.GONE);
                objectImage.setVisibility(view.GONE);
                final ConstraintLayout layoutRef = objectLayout;
                // Reverse of the slide-in: from its place down 500 px over 500 ms.
                Animation animation = new TranslateAnimation(0, 0, DEFAULT_STATE, 500);
                animation.setDuration(500);
                layoutRef.startAnimation(animation);
                final int mode = 0;
                animation.setAnimationListener(new ShadowAnimationListener(ShadowGameActivity.this, layoutRef, mode));
                break;

            case R.id.iv_screen_obj:
                if (canTap) {
                    soundManager.play(R.raw.button_click);
                    animateClick(view);
                    tapHand.setVisibility(view.GONE);
                    tapHand.clearAnimation();
                    // An out-of-range index makes the tap only wrap currentIndex to 0 without
                    // showing a picture. With 12 items, the tap at index 11 leaves it at 12, the
                    // next tap resets it, and the one after that shows item 0.
                    if (currentIndex >= 0 && currentIndex < items.size()) {
                        screenObject.setImageResource(items.get(currentIndex).objectRes);
                        // A tap scores only if nothing has matched this round and the shown item's
                        // type equals the target.
                        if (!matched && targetType == items.get(currentIndex).type) {
                            matched = true;
                            objectImage.setImageResource(items.get(currentIndex).objectRes);
                            robotFace.setImageResource(R.drawable.sd_robot_happyeeee);
                            soundManager.play(R.raw.monster8);
                            robotFace.setImageResource(R.drawable.sd_robothappy_anim_list);
                            // The cast needs the drawable to be an animation list; any other
                            // drawable type throws ClassCastException.
                            AnimationDrawable animationDrawable = (AnimationDrawable) robotFace.getDrawable();
                            animationDrawable.start();
                            canTap = false;
                            // RobotHappyTask gets the running animation after 1 s, with 0 for this
                            // match case and 1 for the mismatch case below.
                            new Handler().postDelayed(new RobotHappyTask(ShadowGameActivity.this, animationDrawable, DEFAULT_STATE), 1000);
                            // starTotal is the new star total. Every star child below it is lit, for
                            // example 3 stars light children 0, 1 and 2.
                            int starTotal = starCount + 1;
                            starCount = starTotal;
                            soundManager.play(R.raw.wordpop);
                            for (int i = DEFAULT_STATE; i < starLayout.getChildCount(); i++) {
                                if (i < starTotal) {
                                    ImageView starView = (ImageView) starLayout.getChildAt(i);
                                    starView.setImageResource(R.drawable.star);
                                    // emit a quick spark for the newly lit star
                                    View child = starLayout.getChildAt(starTotal - 1);
                                    ParticleEmitter phone = new ParticleEmitter(ShadowGameActivity.this, 100, R.drawable.spark, 600L);
                                    phone.addVelocityRange(0.15f, 0.5f);
                                    phone.start(child, 10);
                                }
                            }
                            // Only at exactly the fifth star: all sounds stop, the clap plays
                            // unless paused, and the state-2 runnable is posted after 2 s.
                            if (starTotal == 5) {
                                soundManager.stopAll();
                                if (!isPaused) {
                                    soundManager.play(R.raw.clap);
                                }
                                new Handler().postDelayed(new ShadowStateRunnable(ShadowGameActivity.this, 2), 2000);
                            }
                            // After a match, the play button replaces the screen picture; pressing
                            // it calls resetRound.
                            playButton.setVisibility(view.VISIBLE);
                            screenObject.setVisibility(view.GONE);
                        } else {
                            // A non-matching tap clears the object image.
                            objectImage.setImageResource(DEFAULT_STATE);
                            // Once the round has matched, further non-matching taps bring no sound
                            // or robot reaction.
                            if (!matched) {
                                soundManager.play(R.raw.mm_mm);
                                robotFace.setImageResource(R.drawable.sd_robotno_anim_list);
                                AnimationDrawable animationDrawable2 = (AnimationDrawable) robotFace.getDrawable();
                                animationDrawable2.start();
                                canTap = false;
                                new Handler().postDelayed(new RobotHappyTask(ShadowGameActivity.this, animationDrawable2, 1), 1000);
                            }
                        }
                        // Once matched, the screen, the object and the shadow all show the current
                        // item, so the platform shows the item with its own shadow.
                        if (matched) {
                            screenObject.setImageResource(items.get(currentIndex).objectRes);
                            objectImage.setImageResource(items.get(currentIndex).objectRes);
                            shadowObject.setImageResource(items.get(currentIndex).shadowRes);
                            matched = true;
                            objectImage.setVisibility(view.VISIBLE);
                        }
                        // Advances so the next tap shows the next shuffled item.
                        currentIndex++;
                    } else {
                        currentIndex = DEFAULT_STATE;
                    }
                    // The arrows for changing level show only after a match.
                    if (matched) {
                        leftButton.setVisibility(view.VISIBLE);
                        rightButton.setVisibility(view.VISIBLE);
                    } else {
                        leftButton.setVisibility(view.GONE);
                        rightButton.setVisibility(view.GONE);
                    }
                    break;
                }
                break;

            case R.id.iv_play:
                resetRound();
                break;

            case R.id.btn_left:
                animateClick(view);
                soundManager.play(R.raw.click);
                // Left lowers the level by one from 2 to 4, and any other value, including 1,
                // becomes 1. Example: level 2 becomes 1, giving shadow bias 0.5 and object bias
                // 0.2.
                if (level > 1 && level <= 4) {
                    level--;
                    applyShadowBias(level);
                    applyObjectBias(level);
                    break;
                } else {
                    level = 1;
                    applyShadowBias(level);
                    applyObjectBias(level);
                    break;
                }
            case R.id.btn_right:
                animateClick(view);
                soundManager.play(R.raw.click);
                // Right raises the level by one from 1 to 3. At 4 the level stays and the biases
                // are left as they are.
                if (level >= 1 && level < 4) {
                    level++;
                    applyShadowBias(level);
                    applyObjectBias(level);
                    break;
                }
                break;

            case R.id.iv_back:
                animateClick(view);
                soundManager.play(R.raw.click);
                // Going through onBackPressed gives the back icon and system back the same route.
                onBackPressed();
                break;
        }
    }

    // Update shadowObject's bias based on level (0..1)
    public final void applyShadowBias(int lvl) {
        float bias;
        // Higher levels move the shadow's bias down from 0.5 to 0.25 while applyObjectBias moves
        // the object's up from 0.2 to 0.8. So they sit 0.3 apart at level 1 and 0.55 apart at
        // level 4.
        switch (lvl) {
            case 1:
                bias = 0.5f;
                break;
            case 2:
                bias = 0.4f;
                break;
            case 3:
                bias = 0.3f;
                break;
            case 4:
                bias = 0.25f;
                break;
            default:
                // Levels outside 1 to 4 fall back to bias 0, though onClick keeps level within
                // that range.
                bias = DEFAULT_STATE;
                break;
        }
        // The view's layout params must be ConstraintLayout params, or this cast throws.
        ConstraintLayout.LayoutParams biasLayoutParams = (ConstraintLayout.LayoutParams) shadowObject.getLayoutParams();
        // Setting the params back makes the changed bias take effect in the next layout.
        biasLayoutParams.horizontalBias = bias;
        shadowObject.setLayoutParams(biasLayoutParams);
    }

    // Update objectLayout's bias based on level (0..1)
    public final void applyObjectBias(int lvl) {
        float bias;
        // Level 2, the value each round starts with, puts both views at 0.4.
        switch (lvl) {
            case 1:
                bias = 0.2f;
                break;
            case 2:
                bias = 0.4f;
                break;
            case 3:
                bias = 0.6f;
                break;
            case 4:
                bias = 0.8f;
                break;
            default:
                bias = DEFAULT_STATE;
                break;
        }
        // Same cast requirement as for the shadow view: the params must be ConstraintLayout
        // params.
        ConstraintLayout.LayoutParams biasLayoutParams = (ConstraintLayout.LayoutParams) objectLayout.getLayoutParams();
        biasLayoutParams.horizontalBias = bias;
        objectLayout.setLayoutParams(biasLayoutParams);
    }

    /**
     * Plays the bounce_low animation on the tapped view, with its duration forced to 100 ms
     * whatever the resource sets.
     */
    public final void animateClick(View view) {
        Animation bounce = AnimationUtils.loadAnimation(this, R.anim.bounce_low);
        bounce.setDuration(100);
        view.startAnimation(bounce);
    }

    /**
     * Does not call super, so the default finish does not run here. The MainActivity intent, with
     * CLEAR_TOP to reuse an existing MainActivity and drop the activities above it, goes into a
     * TaskDispatcher2 that is handed to the interstitial-ad call.
     */
    @Override
    public final void onBackPressed() {
        Intent intent = new Intent(ShadowGameActivity.this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Analytics.showInterstitialAd(ShadowGameActivity.this,
                new TaskDispatcher2(13, ShadowGameActivity.this, intent));
    }

    /**
     * Marks the game paused, so a fifth-star clap is skipped while it is in the background.
     */
    @Override
    public final void onPause() {
        super.onPause();
        isPaused = true;
    }

    /**
     * Clears the pause mark and hides the system bars again.
     */
    @Override
    public final void onResume() {
        super.onResume();
        ActivityUtils.hideSystemUi(this);
        isPaused = false;
    }

    /**
     * Hides the system UI again on every focus change as well as on resume, so the game stays full
     * screen after another window takes focus.
     */
    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        ActivityUtils.hideSystemUi(this);
    }
}
