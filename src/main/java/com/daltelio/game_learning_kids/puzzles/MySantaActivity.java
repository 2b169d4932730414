/*
 * Runs one screen of a toy-matching game in which a lever slides a gift box into view, the round's
 * toy must be matched against three greyed slots, and a kid asks for a toy shown in a thought
 * bubble. onCreate finds the views, attaches click, touch and drag listeners, fills the 17-entry
 * toy list, the six kid entries and the wanted-index list, then calls startRound. startRound
 * shuffles the toys, lays out the choices through showToyChoices, refreshes the progress strip and
 * starts a 500 ms Timer. roundCount is the shared index into the toy, kid and wanted-index lists
 * and selects the progress background. Handlers, the timer and the bell sound are torn down in
 * onPause and onBackPressed.
 */
package com.daltelio.game_learning_kids.puzzles;

import android.content.res.ColorStateList;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltelio.game_learning_kids.BaseActivity;
import com.daltelio.game_learning_kids.CaseRunner;
import com.daltelio.game_learning_kids.CounterTask;
import com.daltelio.game_learning_kids.MySantaDragListener;
import com.daltelio.game_learning_kids.MySantaTouchListener;
import com.daltelio.game_learning_kids.AnimationHelper2;
import com.daltelio.game_learning_kids.ImmersiveModeHelper;
import com.daltelio.game_learning_kids.IndexedLabel2;
import com.daltelio.game_learning_kids.SantaKid;
import com.daltelio.game_learning_kids.LeverAnimationListener;
import com.daltelio.game_learning_kids.ParticleEmitter;
import com.daltelio.game_learning_kids.TintHelper;
import com.daltelio.game_learning_kids.ProgressTracker;
import com.daltelio.game_learning_kids.R;
import com.daltelio.game_learning_kids.ScreenHelper;
import com.daltelio.game_learning_kids.SantaTask;
import com.daltelio.game_learning_kids.SettingsStore2;
import com.daltelio.game_learning_kids.SoundPlayer;
import com.daltelio.game_learning_kids.AppUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;
import java.util.Timer;

/**
 * Core gameplay screen for the "My Santa" dragging puzzle.
 *
 * <p>This activity manages gift-box reveal, drag-and-drop interactions,
 * level progression and sounds.
 */
public class MySantaActivity extends BaseActivity implements View.OnClickListener {

    public ImageView hintImage, hintImage2, goblinImage, hintImage_gift;
    public ImageView toyMaker;
    public ImageView toyImage, toyContainer, leverImage;
    public ImageView shadowImage1, shadowImage2, shadowImage3;
    public ImageView kidImage, bubbleMessage;
    public ImageView giftWrapper;
    public FrameLayout giftBox;
    public LinearLayout toyMakerLayout, bg_bubble;
    public ConstraintLayout progressLayout;
    /**
     * Entries carry an index (a drawable resource id passed to setImageResource) and a label
     * (stored as the view tag); views are matched by comparing these label tags.
     */
    public ArrayList<IndexedLabel2> toyList;
    /**
     * Kid entries; only the first field is read here, as the picture shown for the current round.
     */
    public ArrayList<SantaKid> imgItems;
    /**
     * Holds 0 to 4 after onCreate; the entry at roundCount picks which toyList position the kid
     * asks for.
     */
    public ArrayList<Integer> idxList;
    /**
     * True while the lever can still be pulled; a lever click acts only when it is true and clears
     * it, and showToyChoices sets it back.
     */
    public boolean doorOpening = true;
    public static final int INIT = 0;
    public int status = INIT;
    /**
     * Reset to 0 at the start of every round.
     */
    public int pos = 0;
    public LinearLayout collectorLayer, distributorLayer;
    public ImageView imgBack;

    /**
     * Created by each startRound and cancelled and cleared in onBackPressed.
     */
    public Timer tmrUpdate;
    public Boolean likeEnabled = false;
    /**
     * threadContinue runs the follow-up after a gift-wrapper click and bellHandler runs the
     * delayed task after the goblin appears; onBackPressed clears and nulls both.
     */
    public Handler threadContinue = new Handler(), bellHandler = new Handler();

    public View layerShadow;
    public ConstraintLayout layerToyMaker, kidsShadow;
    public SoundPlayer soundPlayer;
    public SettingsStore2 subscriptionPrefs;
    public ProgressTracker subscription;

    /**
     * Drives the round: it indexes toyList for the round's toy, imgItems and idxList for the kid,
     * and the progress_N background name.
     */
    public int roundCount = 0, surpriseRoundStart;
    /**
     * Set true in onCreate and onResume and false in onPause; the bell sound only plays while it
     * is true.
     */
    public boolean isBackground;

    /**
     * Builds a new ParticleEmitter from the spark drawable on each call and starts it from the
     * given view, with the activity as context.
     */
    public static void playSparkEffect(MySantaActivity activity, ImageView view) {
        ParticleEmitter emitter = new ParticleEmitter(activity, 100, R.drawable.spark, 600L);
        emitter.addVelocityRange(0.15f, 0.35f);
        emitter.start(view, 20);
    }

    /**
     * Shows or hides the goblin animation, ringing the bell when it is shown.
     */
    public final void manageGoblin(boolean alerted) {
        if (alerted) {
            // If the goblin view has no drawable, the caught NullPointerException returns before
            // any bell sound or delayed task is scheduled.
            try {
                goblinImage.setVisibility(View.VISIBLE);
                ((AnimationDrawable) goblinImage.getDrawable()).start();
                bellHandler = new Handler();
            } catch (NullPointerException e) {
                e.printStackTrace();
                return;
            }
            try {
                // The bell sound is skipped while paused, but the delayed task below is still
                // posted.
                if (isBackground) {
                    soundPlayer.play(R.raw.bell);
                }
                // The task runs 2500 ms after the goblin appears; onResume calls this method again
                // when the goblin is visible, re-arming it after onPause removed it.
                bellHandler.postDelayed(new SantaTask(this, 1), 2500);
            } catch (Exception ignored) {}
        } else {
            // Hiding also drops any pending bell task so it cannot fire after the goblin is gone.
            goblinImage.clearAnimation();
            goblinImage.setVisibility(View.GONE);
            if (bellHandler != null) {
                bellHandler.removeCallbacksAndMessages(null);
            }
        }
    }

    /**
     * Fills each progress slot with the toy at the same toyList position, tinted grey, then
     * removes the tint from the first roundCount slots and sets a background looked up by name;
     * toyList needs at least as many entries as the layout has children. Example: roundCount 2
     * gives background progress_3 and slots 0 and 1 in colour; roundCount 5 first sets progress_6
     * and then replaces it with progress_7.
     */
    public final void updateProgress() {
        for (int i = 0; i < progressLayout.getChildCount(); i++) {
            try {
                ImageView child = (ImageView) progressLayout.getChildAt(i);
                child.setImageResource(toyList.get(i).index);
                TintHelper.setImageTint(child, ColorStateList.valueOf(getResources().getColor(R.color.grey)));
            } catch (OutOfMemoryError e) {
                finish();
                return;
            }
        }

        View target = progressLayout;
        String progressName = "progress_" + (roundCount + 1);
        // Limits the name to progress_1 through progress_7; getIdentifier returns 0 for an unknown
        // name, which getDrawable would reject.
        if (roundCount < 7) {
            target.setBackground(getResources().getDrawable(getResources().getIdentifier(progressName, "drawable", getPackageName())));
        }
        // From roundCount 6 on, the slots are left grey.
        if (roundCount <= 5) {
            for (int i = 0; i < roundCount; i++) {
                TintHelper.setImageTint((ImageView) progressLayout.getChildAt(i), null);
            }
        }
        if (roundCount == 5) {
            ConstraintLayout target2 = progressLayout;
            progressName = "progress_" + (roundCount + 2);
            target2.setBackground(getResources().getDrawable(getResources().getIdentifier(progressName, "drawable", getPackageName())));
        }
    }

    /**
     * Prepares a new round and starts its timer; the shuffle has to come before showToyChoices and
     * updateProgress so both read the same toy order.
     */
    public final void startRound() {
        layerShadow.setVisibility(View.VISIBLE);
        distributorLayer.setVisibility(View.GONE);
        collectorLayer.setVisibility(View.VISIBLE);
        // After shuffling, toyList.get(roundCount) is a random toy, so the round's target changes
        // on every start.
        Collections.shuffle(toyList);
        showToyChoices();
        updateProgress();
        progressLayout.setVisibility(View.INVISIBLE);
        goblinImage.setVisibility(View.INVISIBLE);
        goblinImage.setVisibility(View.INVISIBLE);
        kidsShadow.setVisibility(View.INVISIBLE);
        toyMakerLayout.setVisibility(View.INVISIBLE);
        layerShadow.setVisibility(View.VISIBLE);
        // Restart the per-round position at 0 before the timer begins.
        pos = 0;
        // CounterTask runs on the Timer's own thread, first after 500 ms and then every 500 ms.
        tmrUpdate = new Timer();
        tmrUpdate.scheduleAtFixedRate(new CounterTask(this, 0), 500, 500);
    }

    /**
     * Puts the toy at each position of toyList, with its label tag, on the matching child of the
     * toy-maker layer, then shows the kid for this round. Example: with roundCount 2 and idxList
     * [0..4], wantedIdx is 2, so the kid shows imgItems.get(2).first and the bubble and kid tag
     * use toyList.get(2).
     */
    public final void updateKidDisplay() {
        for (int i = 0; i < layerToyMaker.getChildCount(); i++) {
            try {
                ((ImageView) layerToyMaker.getChildAt(i)).setImageResource(toyList.get(i).index);
                ((ImageView) layerToyMaker.getChildAt(i)).setTag(toyList.get(i).label);
            } catch (OutOfMemoryError e) {
                finish();
                return;
            }
        }
        // idxList has five entries, so from round 5 on the kid and bubble are left unchanged.
        if (idxList.size() > roundCount) {
            int wantedIdx = idxList.get(roundCount);
            kidImage.setImageResource(imgItems.get(roundCount).first);
            kidImage.setTag(toyList.get(wantedIdx).label);
            bubbleMessage.setImageResource(toyList.get(wantedIdx).index);
        }
    }

    /**
     * Resets the gift-box stage for a new round: the lever goes back to its first image, the
     * goblin and hint animation start, and the round's toy is placed in one of three random shadow
     * slots with two other toys in the rest.
     */
    public final void showToyChoices() {
        try {
            hintImage_gift.setVisibility(View.INVISIBLE);
            kidsShadow.setVisibility(View.GONE);
            toyImage.setVisibility(View.INVISIBLE);
            giftBox.setVisibility(View.INVISIBLE);
            giftWrapper.setVisibility(View.VISIBLE);
            toyImage.setVisibility(View.INVISIBLE);
            giftBox.setVisibility(View.INVISIBLE);
            giftWrapper.setVisibility(View.VISIBLE);
            // Re-enables the lever for this round's single pull.
            doorOpening = true;
            leverImage.setImageResource(R.drawable.lever_1);
            manageGoblin(true);
            Animation shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.move_updown_infinite);
            hintImage.setVisibility(View.VISIBLE);
            hintImage.startAnimation(shakeAnimation);
            toyImage.setImageResource(toyList.get(roundCount).index);
            toyImage.setTag(toyList.get(roundCount).label);
            TintHelper.setImageTint(shadowImage1, ColorStateList.valueOf(getResources().getColor(R.color.grey)));
            TintHelper.setImageTint(shadowImage2, ColorStateList.valueOf(getResources().getColor(R.color.grey)));
            TintHelper.setImageTint(shadowImage3, ColorStateList.valueOf(getResources().getColor(R.color.grey)));
            IndexedLabel2 correctToy = toyList.get(roundCount);
            // Gathers every toy whose label differs from the round's toy; with 17 distinct labels
            // it holds 16 entries, so positions 0 and 1 exist.
            ArrayList<IndexedLabel2> wrongToys = new ArrayList<>();
            for (int i = 0; i < toyList.size(); i++) {
                if (!toyList.get(i).label.equals(correctToy.label)) {
                    wrongToys.add(toyList.get(i));
                }
            }
            Collections.shuffle(wrongToys);
            // nextInt(3) gives 0 to 2, so choice is 1 to 3 and exactly one branch runs. Example:
            // choice 2 puts the round's toy in slot 2, wrongToys[0] in slot 1 and wrongToys[1] in
            // slot 3.
            int choice = new Random().nextInt(3) + 1;
            if (choice == 1) {
                shadowImage1.setImageResource(toyList.get(roundCount).index);
                shadowImage1.setTag(toyList.get(roundCount).label);
                shadowImage2.setImageResource(wrongToys.get(0).index);
                shadowImage2.setTag(wrongToys.get(0).label);
                shadowImage3.setImageResource(wrongToys.get(1).index);
                shadowImage3.setTag(wrongToys.get(1).label);
            } else if (choice == 2) {
                shadowImage2.setImageResource(toyList.get(roundCount).index);
                shadowImage2.setTag(toyList.get(roundCount).label);
                shadowImage1.setImageResource(wrongToys.get(0).index);
                shadowImage1.setTag(wrongToys.get(0).label);
                shadowImage3.setImageResource(wrongToys.get(1).index);
                shadowImage3.setTag(wrongToys.get(1).label);
            } else if (choice == 3) {
                shadowImage3.setImageResource(toyList.get(roundCount).index);
                shadowImage3.setTag(toyList.get(roundCount).label);
                shadowImage2.setImageResource(wrongToys.get(0).index);
                shadowImage2.setTag(wrongToys.get(0).label);
                shadowImage1.setImageResource(wrongToys.get(1).index);
                shadowImage1.setTag(wrongToys.get(1).label);
            }
        } catch (OutOfMemoryError e) {
            finish();
        }
    }

    /**
     * Handles taps on the gift wrapper, goblin, lever and back button by view id.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.gift_wrapper:
                try {
                    giftBox.clearAnimation();
                    // After onBackPressed has nulled threadContinue this throws, and the catch
                    // below swallows it.
                    threadContinue.postDelayed(new SantaTask(this, 0), 200);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.goblin:
                soundPlayer.play(R.raw.santa_hoho);
                break;
            case R.id.lever:
                hintImage.clearAnimation();
                hintImage.setVisibility(View.INVISIBLE);
                // Later lever taps are ignored until showToyChoices resets doorOpening.
                if (doorOpening) {
                    soundPlayer.play(R.raw.click);
                    doorOpening = false;
                    leverImage.setImageResource(R.drawable.lever_2);
                    // Disables the wrapper while the box slides in.
                    giftWrapper.setEnabled(false);
                    // Moves the box from 1500 pixels below its place back to its layout position
                    // over 1500 ms.
                    Animation anim = new TranslateAnimation(0, 0, 1500, 0);
                    anim.setDuration(1500);
                    giftBox.startAnimation(anim);
                    anim.setAnimationListener(new LeverAnimationListener(this, 4));
                }
                break;
            case R.id.back:
                Animation bounceAnim = AnimationUtils.loadAnimation(this, R.anim.bounce_low);
                bounceAnim.setDuration(100);
                v.startAnimation(bounceAnim);
                // The click plays after onBackPressed has stopped the player, so that stop does
                // not silence it.
                onBackPressed();
                soundPlayer.play(R.raw.click);
                break;
        }
    }

    /**
     * Sets up the window, views, listeners and game data, then starts the first round and loads an
     * interstitial.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is set, so this precedes
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        Window win = getWindow();
        win.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_my_santa);
        soundPlayer = SoundPlayer.getInstance(this);
        // Only created when no settings store is present yet.
        if (subscriptionPrefs == null) {
            subscriptionPrefs = new SettingsStore2("name_is_subscribed", "key_is_subscribed");
        }
        ScreenHelper.setupScreen(this);

        subscription = new ProgressTracker(this);
        threadContinue = new Handler();
        // Lets the first goblin bell play.
        isBackground = true;

        layerShadow = findViewById(R.id.layer);
        imgBack = findViewById(R.id.back);
        goblinImage = findViewById(R.id.goblin);
        toyContainer = findViewById(R.id.toy_container);
        toyImage = findViewById(R.id.toy);
        toyMaker = findViewById(R.id.toy_maker_base);
        leverImage = findViewById(R.id.lever);
        progressLayout = findViewById(R.id.progress);
        giftWrapper = findViewById(R.id.gift_wrapper);
        giftBox = findViewById(R.id.gift_box);
        toyMakerLayout = findViewById(R.id.toy_maker);
        bg_bubble = findViewById(R.id.bg_bubble);
        hintImage = findViewById(R.id.hint);
        hintImage2 = findViewById(R.id.hint2);
        hintImage_gift = findViewById(R.id.hint_gift);
        kidsShadow = findViewById(R.id.shadow_container);
        shadowImage1 = findViewById(R.id.shadow1);
        shadowImage2 = findViewById(R.id.shadow2);
        shadowImage3 = findViewById(R.id.shadow3);
        collectorLayer = findViewById(R.id.toy_collector);
        distributorLayer = findViewById(R.id.toy_distribute);
        kidImage = findViewById(R.id.kid);
        bubbleMessage = findViewById(R.id.thought_bubble);
        layerToyMaker = findViewById(R.id.santa);

        imgBack.setOnClickListener(this);
        leverImage.setOnClickListener(this);
        giftWrapper.setOnClickListener(this);
        goblinImage.setOnClickListener(this);
        toyImage.setOnTouchListener(new MySantaTouchListener(this, 0, 0));

        shadowImage1.setOnDragListener(new MySantaDragListener(this, 0));
        shadowImage2.setOnDragListener(new MySantaDragListener(this, 0));
        shadowImage3.setOnDragListener(new MySantaDragListener(this, 0));

        // Every child of the toy-maker layer gets its own touch listener.
        for (int i = 0; i < layerToyMaker.getChildCount(); i++) {
            View v = layerToyMaker.getChildAt(i);
            v.setOnTouchListener(new MySantaTouchListener(this, 1, 0));
        }
        kidImage.setOnDragListener(new MySantaDragListener(this, 1));
        ((AnimationDrawable) toyMaker.getDrawable()).start();
        toyList = new ArrayList<>();
        imgItems = new ArrayList<>();
        idxList = new ArrayList<>();
        toyList.clear();
        AnimationHelper2.addToy(R.drawable.toy_1, "toy1", toyList);
        AnimationHelper2.addToy(R.drawable.toy_2, "toy2", toyList);
        AnimationHelper2.addToy(R.drawable.toy_3, "toy3", toyList);
        AnimationHelper2.addToy(R.drawable.toy_4, "toy4", toyList);
        AnimationHelper2.addToy(R.drawable.toy_5, "toy5", toyList);
        AnimationHelper2.addToy(R.drawable.toy_6, "toy6", toyList);
        AnimationHelper2.addToy(R.drawable.toy_7, "toy7", toyList);
        AnimationHelper2.addToy(R.drawable.toy_8, "toy8", toyList);
        AnimationHelper2.addToy(R.drawable.toy_9, "toy9", toyList);
        AnimationHelper2.addToy(R.drawable.toy_10, "toy10", toyList);
        AnimationHelper2.addToy(R.drawable.toy_11, "toy11", toyList);
        AnimationHelper2.addToy(R.drawable.toy_12, "toy12", toyList);
        AnimationHelper2.addToy(R.drawable.toy_13, "toy13", toyList);
        AnimationHelper2.addToy(R.drawable.toy_14, "toy14", toyList);
        AnimationHelper2.addToy(R.drawable.toy_15, "toy15", toyList);
        AnimationHelper2.addToy(R.drawable.toy_16, "toy16", toyList);
        AnimationHelper2.addToy(R.drawable.toy_17, "toy17", toyList);
        imgItems.clear();
        imgItems.add(new SantaKid(R.drawable.kid1_nogift, R.drawable.kid1_gift, R.raw.yayy));
        imgItems.add(new SantaKid(R.drawable.kid2_nogift, R.drawable.kid2_gift, R.raw.yupi));
        imgItems.add(new SantaKid(R.drawable.kid3_nogift, R.drawable.kid3_gift, R.raw.girl_wow));
        imgItems.add(new SantaKid(R.drawable.kid4_nogift, R.drawable.kid4_gift, R.raw.yourbest));
        imgItems.add(new SantaKid(R.drawable.kid5_nogift, R.drawable.kid5_gift, R.raw.yupi));
        imgItems.add(new SantaKid(R.drawable.kid6_nogift, R.drawable.kid6_gift, R.raw.awesome));
        // Five wanted indices bound how many rounds updateKidDisplay gives the kid a toy.
        for (int i = 0; i < 5; i++) {
            idxList.add(i);
        }
        // Needs the lists above to be filled, since it shuffles toyList and reads
        // toyList.get(roundCount).
        startRound();
        AppUtils.loadInterstitial(this);
    }

    /**
     * Stops all timed work before leaving: the timer is cancelled, both handlers are cleared and
     * nulled, sound stops, and the exit goes through the interstitial flow; super.onBackPressed is
     * not called here.
     */
    @Override
    public final void onBackPressed() {
        likeEnabled = true;
        if (tmrUpdate != null) {
            tmrUpdate.cancel();
            tmrUpdate = null;
        }
        if (threadContinue != null) {
            threadContinue.removeCallbacksAndMessages(null);
            threadContinue = null;
        }
        if (bellHandler != null) {
            bellHandler.removeCallbacksAndMessages(null);
            bellHandler = null;
        }
        soundPlayer.stop();
        AppUtils.showInterstitialAd(this, new CaseRunner(this, 26));
    }

    /**
     * Drops the pending bell task and silences sound while the screen is hidden.
     */
    @Override
    public final void onPause() {
        super.onPause();
        isBackground = false;
        if (bellHandler != null) {
            bellHandler.removeCallbacksAndMessages(null);
        }
        soundPlayer.stop();
    }

    /**
     * Restores the sound flag and immersive mode, and re-arms the goblin bell if the goblin is
     * still shown.
     */
    @Override
    public final void onResume() {
        super.onResume();
        isBackground = true;
        ImmersiveModeHelper.applyImmersiveMode(this);
        if (goblinImage.getVisibility() == View.VISIBLE) {
            manageGoblin(true);
        }
    }

    /**
     * Reapplies immersive mode on each focus change, including when focus is lost.
     */
    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        ImmersiveModeHelper.applyImmersiveMode(this);
    }
}
