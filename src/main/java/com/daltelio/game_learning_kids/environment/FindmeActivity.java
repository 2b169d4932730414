/*
 * Runs a picking round in which three character views each show one of sixteen profession
 * pictures, and only the view whose tag matches the first shuffled item counts as correct.
 * onCreate fills the item pool and the list of three slot views, and resetRound then shuffles both
 * lists, binds an image and a name tag to each slot and hides the slots; showNextCard reveals them
 * one at a time. A tap goes through onClick to checkChoice, which compares the tapped view's tag
 * with the target name, changes the counters and either lights that podium or greys the view and
 * calls finishRound. Every delayed step is posted to the one shared Handler, so removing its
 * callbacks cancels whatever step is pending.
 */
package com.daltelio.game_learning_kids.environment;

import android.content.res.ColorStateList;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.daltelio.game_learning_kids.ActivityUtils;
import com.daltelio.game_learning_kids.AppHelper;
import com.daltelio.game_learning_kids.Analytics;
import com.daltelio.game_learning_kids.BackgroundTask;
import com.daltelio.game_learning_kids.BaseActivity;
import com.daltelio.game_learning_kids.CupCakeDelayedTask;
import com.daltelio.game_learning_kids.MemoryCache;
import com.daltelio.game_learning_kids.FieldInfo;
import com.daltelio.game_learning_kids.FindmeAnimationRunnable;
import com.daltelio.game_learning_kids.ItemMapper;
import com.daltelio.game_learning_kids.R;
import com.daltelio.game_learning_kids.ScreenHelper;
import com.daltelio.game_learning_kids.ScriptFunction;
import com.daltelio.game_learning_kids.SoundPlayer;
import com.daltelio.game_learning_kids.TintHelper;

import java.util.ArrayList;
import java.util.Collections;

public class FindmeActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Used both as the zero starting value of the counters and as index 0, the position of the
     * target item in cardItems.
     */
    public static final int DEFAULT_STATE = 0;
    public ImageView character1;
    public ImageView character2;
    public ImageView character3;
    public ImageView backButton;
    public ImageView curtainLeft;
    public ImageView curtainRight;
    public SoundPlayer soundManager;
    public ImageView podiumLight1;
    public ImageView podiumLight2;
    public ImageView podiumLight3;
    public ImageView podium1;
    public ImageView podium2;
    public ImageView podium3;
    public final Handler handler = new Handler();
    /**
     * Index into cardSlots of the next slot showNextCard reveals; once it reaches the slot count,
     * showNextCard resets it to 0.
     */
    public int currentIndex = 0;
    /**
     * Set by onBackPressed so showNextCard stops posting further reveal steps.
     */
    public boolean isLeaving = false;
    /**
     * Pool of FieldInfo items; after each shuffle, index 0 is the target that checkChoice checks
     * against and indexes 0 to 2 are the ones shown.
     */
    public ArrayList cardItems;
    /**
     * The three character views, shuffled each round so the target lands on a random one of them.
     */
    public ArrayList cardSlots;
    public ScriptFunction resultTracker;
    public int attempts = DEFAULT_STATE;
    public ItemMapper preferences;
    /**
     * score goes up by one for a right tap and down by one for a wrong one, so it can go below
     * zero; totalMatches counts right taps only.
     */
    public int score = DEFAULT_STATE, totalMatches = DEFAULT_STATE;

    /**
     * Needs at least three items and three slots, because indexes 0 to 2 are read directly. Item i
     * goes to slot i after both lists are shuffled, so if the shuffled slots are character3,
     * character1, character2, the target image and tag end up on character3. The views are left
     * disabled and hidden, and the tint from an earlier wrong tap is cleared so a greyed view
     * looks normal again.
     */
    public final void resetRound() {
        podiumLight1.setVisibility(View.INVISIBLE);
        podiumLight2.setVisibility(View.INVISIBLE);
        podiumLight3.setVisibility(View.INVISIBLE);
        character1.setEnabled(false);
        character2.setEnabled(false);
        character3.setEnabled(false);
        Collections.shuffle(cardItems);
        Collections.shuffle(cardSlots);
        ((ImageView) cardSlots.get(0)).setImageResource(((FieldInfo) cardItems.get(0)).fieldNumber);
        ((ImageView) cardSlots.get(0)).setTag(((FieldInfo) cardItems.get(0)).fieldName);
        ((ImageView) cardSlots.get(1)).setImageResource(((FieldInfo) cardItems.get(1)).fieldNumber);
        ((ImageView) cardSlots.get(1)).setTag(((FieldInfo) cardItems.get(1)).fieldName);
        ((ImageView) cardSlots.get(2)).setImageResource(((FieldInfo) cardItems.get(2)).fieldNumber);
        ((ImageView) cardSlots.get(2)).setTag(((FieldInfo) cardItems.get(2)).fieldName);
        for (int i = 0; i < cardSlots.size(); i++) {
            ((ImageView) cardSlots.get(i)).setVisibility(View.INVISIBLE);
            TintHelper.setImageTintList(((ImageView) cardSlots.get(i)), null);
        }
        // The next step runs 300 ms later on the shared handler, so a later
        // removeCallbacksAndMessages(null) can cancel it.
        handler.postDelayed(new CupCakeDelayedTask(this,27), 300L);
    }

    /**
     * Each podium view must hold an AnimationDrawable, or the cast throws ClassCastException; all
     * three are started or stopped together.
     */
    public static void setPodiumsAnimating(FindmeActivity activity, boolean enabled) {
        AnimationDrawable podium1Anim = (AnimationDrawable) activity.podium1.getDrawable();
        AnimationDrawable podium2Anim = (AnimationDrawable) activity.podium2.getDrawable();
        AnimationDrawable podium3Anim = (AnimationDrawable) activity.podium3.getDrawable();

        if (enabled) {
            podium1Anim.start();
            podium2Anim.start();
            podium3Anim.start();
        } else {
            podium1Anim.stop();
            podium2Anim.stop();
            podium3Anim.stop();
        }
    }

    /**
     * Shows the slot at currentIndex with a pop sound and, unless the player is leaving, posts the
     * next step 500 ms later; this method never changes currentIndex while a slot is left. With
     * three slots, a call made when currentIndex is 3 resets it to 0 and ends the round as a
     * success.
     */
    public static void showNextCard(FindmeActivity activity) {
        if (activity.currentIndex < activity.cardSlots.size()) {
            ((ImageView) activity.cardSlots.get(activity.currentIndex)).setVisibility(View.VISIBLE);
            activity.soundManager.play(R.raw.wordpop);
            if (!activity.isLeaving) {
                activity.handler.postDelayed(new FindmeAnimationRunnable(activity, DEFAULT_STATE), 500L);
            }
        } else {
            activity.currentIndex = DEFAULT_STATE;
            activity.finishRound(true);
        }
    }

    /**
     * Gets the tapped view, the light over its podium and the podium itself. The answer is right
     * when the tag, trimmed, equals the name of cardItems.get(0), the item resetRound put on the
     * first shuffled slot.
     */
    public final void checkChoice(View checkButton, ImageView leftPodLight, ImageView podReference) {
        if (checkButton.getTag().toString().trim().equals(((FieldInfo) cardItems.get(DEFAULT_STATE)).fieldName)) {
            score++;
            totalMatches++;
            // Cancels any pending reveal or round step before the praise sequence, so a step that
            // is still queued cannot run over it.
            handler.removeCallbacksAndMessages(null);
            soundManager.stop();
            soundManager.play(R.raw.clap);
            soundManager.playPraise();
            podiumLight1.setVisibility(View.INVISIBLE);
            podiumLight2.setVisibility(View.INVISIBLE);
            podiumLight3.setVisibility(View.INVISIBLE);
            // Only the podium under the correct view lights up, after all three lights were hidden
            // on the lines before.
            leftPodLight.setVisibility(View.VISIBLE);
            character1.setEnabled(false);
            character2.setEnabled(false);
            character3.setEnabled(false);
            AnimationDrawable successAnim = (AnimationDrawable) leftPodLight.getDrawable();
            successAnim.start();
            // The follow-up step is posted after 2000 ms, which leaves time for the clap, the
            // praise and the light animation.
            handler.postDelayed(new FindmeAnimationRunnable(this, 1), 2000L);
        } else {
            score--;
            AnimationDrawable failAnim = (AnimationDrawable) podReference.getDrawable();
            failAnim.stop();
            // The wrong view is greyed and disabled so it cannot be tapped again, but the other
            // two stay enabled.
            TintHelper.setImageTintList((ImageView) checkButton, ColorStateList.valueOf(getResources().getColor(R.color.dark_grey)));
            checkButton.setEnabled(false);
            checkButton.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake));
            finishRound(false);
            // finishRound stops all sound, so the wrong sound has to play after it or it would be
            // cut off.
            soundManager.play(R.raw.wrong);
        }
    }

    /**
     * Cancels every pending handler step, silences playback and plays the touch sound, then posts
     * the end-of-round task 1200 ms later with the success flag. A wrong tap therefore also cuts
     * off a reveal sequence that is still running.
     */
    public final void finishRound(boolean isSuccess) {
        handler.removeCallbacksAndMessages(null);
        soundManager.stop();
        soundManager.play(R.raw.touch);
        handler.postDelayed(new BackgroundTask(this,isSuccess, 2), 1200L);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must be called before the content view is set, which is why it
        // comes before super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_findme);
        isLeaving = false;
        // Created only when no mapper exists yet on this instance.
        if (preferences == null) preferences = new ItemMapper("pref_name", "pref_key");
        ScreenHelper.applyScreenSettings(this);
        resultTracker = new ScriptFunction(this);

        backButton = findViewById(R.id.back);
        curtainLeft = findViewById(R.id.curtain_left);
        curtainRight = findViewById(R.id.curtain_right);
        podiumLight1 = findViewById(R.id.podium_light1);
        podiumLight2 = findViewById(R.id.podium_light2);
        podiumLight3 = findViewById(R.id.podium_light3);
        podium1 = findViewById(R.id.podium1);
        podium2 = findViewById(R.id.podium2);
        podium3 = findViewById(R.id.podium3);
        character1 = findViewById(R.id.character1);
        character2 = findViewById(R.id.character2);
        character3 = findViewById(R.id.character3);
        backButton.setOnClickListener(this);
        character1.setOnClickListener(this);
        character2.setOnClickListener(this);
        character3.setOnClickListener(this);
        cardItems = new ArrayList<>();
        cardSlots = new ArrayList<>();
        soundManager = SoundPlayer.getInstance(getApplicationContext());
        // Sixteen items are listed, but only three are shown per round; the last argument is the
        // name that checkChoice compares against the view tag.
        cardItems.clear();
        cardItems.add(new FieldInfo(R.drawable.firefighter_1, R.raw.firefighter, "firefighter"));
        cardItems.add(new FieldInfo(R.drawable.doctor_1, R.raw.doctor, "doctor"));
        cardItems.add(new FieldInfo(R.drawable.mechanic_1, R.raw.mechanic, "mechanic"));
        cardItems.add(new FieldInfo(R.drawable.policeman_1, R.raw.policeman, "police"));
        cardItems.add(new FieldInfo(R.drawable.teacher_1, R.raw.teacher, "teacher"));
        cardItems.add(new FieldInfo(R.drawable.chef_1, R.raw.chief, "chef"));
        cardItems.add(new FieldInfo(R.drawable.farmer_1, R.raw.farmer, "farmer"));
        cardItems.add(new FieldInfo(R.drawable.soldier_1, R.raw.soldier, "soldier"));
        cardItems.add(new FieldInfo(R.drawable.baby_sitter_1, R.raw.baby_sitter, "babysitter"));
        cardItems.add(new FieldInfo(R.drawable.waiter_1, R.raw.waiter, "waiter"));
        cardItems.add(new FieldInfo(R.drawable.lifeguard_1, R.raw.life_guard, "lifeguard"));
        cardItems.add(new FieldInfo(R.drawable.scientist_1, R.raw.scients, "scientist"));
        cardItems.add(new FieldInfo(R.drawable.coach_1, R.raw.coach, "coach"));
        cardItems.add(new FieldInfo(R.drawable.traffic_guard_1, R.raw.crossing_guard, "trafficguard"));
        cardItems.add(new FieldInfo(R.drawable.courier_1, R.raw.mail_carrier, "courier"));
        cardItems.add(new FieldInfo(R.drawable.janitor_1, R.raw.janitor, "janitor"));
        // The order of the slots here does not matter, because resetRound shuffles the list before
        // using it.
        cardSlots.clear();
        cardSlots.add(character1);
        cardSlots.add(character2);
        cardSlots.add(character3);
        // Must come after both lists are filled, since resetRound reads indexes 0 to 2 of each.
        resetRound();
        Analytics.loadInterstitial(this);
        new AppHelper().updateSubscriptionUi(this, 15);
    }

    @Override
    public void onClick(View v) {
        // Each character is paired with the light and podium at the same position, so the light
        // that checkChoice shows sits under the view that was tapped.
        switch (v.getId()) {
            case R.id.character1:
                checkChoice(v, podiumLight1, podium1);
                break;
            case R.id.character2:
                checkChoice(v, podiumLight2, podium2);
                break;
            case R.id.character3:
                checkChoice(v, podiumLight3, podium3);
                break;
            case R.id.back:
                onBackPressed();
                // The click sound is played after onBackPressed because that method stops all
                // sound.
                soundManager.play(R.raw.click);
                break;
            default:
                break;
        }
    }

    @Override
    public final void onBackPressed() {
        // Saves the round totals before any handler work is cancelled.
        resultTracker.saveResult(totalMatches, score, getString(R.string.mw_find_me), false);
        isLeaving = true;

        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }

        soundManager.stop();

        // super.onBackPressed is not called, so this method does not itself finish the activity;
        // it hands the ad call a task to run instead.
        Analytics.showInterstitialAd(this, new MemoryCache((Object) this, 20));
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        ActivityUtils.hideSystemUi(this);
    }

    @Override
    public final void onResume() {
        // Also hides the system UI on resume, which covers a return from another screen.
        super.onResume();
        ActivityUtils.hideSystemUi(this);
    }
}
