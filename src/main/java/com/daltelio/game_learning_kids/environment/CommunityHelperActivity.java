/*
 * Shows community helpers as landscape pages in a ViewPager, moved by swiping or by the left and
 * right arrows. onCreate refills a static helper list through RandomUtil.addHelper and records its
 * size in helperCount. It then attaches an ActivityResIdProvider adapter and a PageChangeListener
 * to the pager and posts a DispatchRunnable to run after setup. The arrows page relative to
 * currentPosition. A shared Handler has its pending work dropped on back and in onDestroy. Sound
 * is stopped on pause and destroy, and paused records whether the screen is between onPause and
 * onResume.
 */
package com.daltelio.game_learning_kids.environment;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.daltelio.game_learning_kids.ActivityExitTask;
import com.daltelio.game_learning_kids.ActivityResIdProvider;
import com.daltelio.game_learning_kids.AppUtils;
import com.daltelio.game_learning_kids.BaseActivity;
import com.daltelio.game_learning_kids.DispatchRunnable;
import com.daltelio.game_learning_kids.DiskCacheEditor;
import com.daltelio.game_learning_kids.ImmersiveModeHelper;
import com.daltelio.game_learning_kids.Options;
import com.daltelio.game_learning_kids.PageChangeListener;
import com.daltelio.game_learning_kids.R;
import com.daltelio.game_learning_kids.RandomUtil;
import com.daltelio.game_learning_kids.SoundPlayer;

import java.util.ArrayList;

public class CommunityHelperActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Static, so one list is shared by every instance and outlives the screen; onCreate clears and
     * refills it each time.
     */
    public static ArrayList helpers;
    /**
     * Static count taken from helpers.size() only after all addHelper calls have run, so it
     * reflects the refilled list.
     */
    public static int helperCount;
    /**
     * Page index the arrow buttons move from. This class reads it but never writes it, so it must
     * be kept current from outside this class.
     */
    public int currentPosition;
    public ImageView leftButton;
    public PageChangeListener pageChangeListener;
    /**
     * True from onPause until the next onResume.
     */
    public boolean paused;
    public ImageView rightButton;
    public ViewPager viewPager;
    public SoundPlayer soundManager;
    public FrameLayout topLayout;
    /**
     * Created with the activity, so it is never null. Its queued callbacks are removed on back and
     * in onDestroy so none runs after the screen leaves.
     */
    public final Handler handler = new Handler();

    @Override
    public final void onCreate(Bundle bundle) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(bundle);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        System.gc();
        this.soundManager = SoundPlayer.getInstance(this);
        setContentView(R.layout.activity_community_helper);
        // Locks this screen to landscape, whatever the device orientation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        if (helpers == null) {
            helpers = new ArrayList();
        }
        // The static list outlives the screen; a second visit would otherwise append every helper again.
        helpers.clear();
        // The first entry uses the cover pictures and the opening sound. Each later call adds one
        // helper with two pictures, a caption and a sound, in page order.
        RandomUtil.addHelper(R.drawable.ch_book_cover1, R.drawable.ch_book_cover2, "اعمال ومهن", R.raw.community_helpers, helpers);
        RandomUtil.addHelper(R.drawable.firefighter_1, R.drawable.firefighter_2, "رجل اطفائ", R.raw.firefighter, helpers);
        RandomUtil.addHelper(R.drawable.doctor_1, R.drawable.doctor_2, "طبيب", R.raw.doctor, helpers);
        RandomUtil.addHelper(R.drawable.mechanic_1, R.drawable.mechanic_2, "ميكانيكي", R.raw.mechanic, helpers);
        RandomUtil.addHelper(R.drawable.watchman_1, R.drawable.policeman_2, "شرطي", R.raw.policeman, helpers);
        RandomUtil.addHelper(R.drawable.teacher_1, R.drawable.teacher_2, "معلمة", R.raw.teacher, helpers);
        RandomUtil.addHelper(R.drawable.chef_1, R.drawable.chef_2, "طباخ", R.raw.chief, helpers);
        RandomUtil.addHelper(R.drawable.driver_1, R.drawable.driver_2, "سائق حافلة", R.raw.bus_driver, helpers);
        RandomUtil.addHelper(R.drawable.farmer_1, R.drawable.farmer_2, "مزارع", R.raw.farmer, helpers);
        RandomUtil.addHelper(R.drawable.soldier_1, R.drawable.soldier_2, "جندي", R.raw.soldier, helpers);
        RandomUtil.addHelper(R.drawable.baby_sitter_1, R.drawable.baby_sitter_2, "مربية اطفال", R.raw.baby_sitter, helpers);
        RandomUtil.addHelper(R.drawable.baker_1, R.drawable.baker_2, "خباز", R.raw.baker, helpers);
        RandomUtil.addHelper(R.drawable.waiter_1, R.drawable.waiter_2, "نادل", R.raw.waiter, helpers);
        RandomUtil.addHelper(R.drawable.lifeguard_1, R.drawable.lifeguard_2, "منقذ", R.raw.life_guard, helpers);
        RandomUtil.addHelper(R.drawable.scientist_1, R.drawable.scientist_2, "فني مختبر", R.raw.scients, helpers);
        RandomUtil.addHelper(R.drawable.coach_1, R.drawable.coach_2, "مدرب", R.raw.coach, helpers);
        RandomUtil.addHelper(R.drawable.traffic_guard_1, R.drawable.traffic_guard_2, "مساعد عبور", R.raw.crossing_guard, helpers);
        RandomUtil.addHelper(R.drawable.vet_1, R.drawable.vet_2, "طبيب بيطري", R.raw.veterinarian, helpers);
        RandomUtil.addHelper(R.drawable.courier_1, R.drawable.courier_2, "ساعي بريد", R.raw.mail_carrier, helpers);
        RandomUtil.addHelper(R.drawable.janitor_1, R.drawable.janitor_2, "منضف", R.raw.janitor, helpers);
        RandomUtil.addHelper(R.drawable.policeman_1, R.drawable.watchman_2, "ضابط", R.raw.watch_man, helpers);
        FrameLayout frameLayout = findViewById(R.id.rlTop);
        this.topLayout = frameLayout;
        frameLayout.setBackgroundResource(R.drawable.bg_alphabets);
        this.leftButton = findViewById(R.id.btnLeft);
        this.leftButton.setOnClickListener(this);
        this.rightButton = findViewById(R.id.btnRight);
        this.rightButton.setOnClickListener(this);
        ((ImageView) findViewById(R.id.back)).setOnClickListener(this);
        helperCount = helpers.size();
        this.viewPager = findViewById(R.id.pager);
        // The adapter uses the support fragment manager, so pages are fragments created through
        // it; 5 is passed unchanged to the provider.
        ActivityResIdProvider adapterResIdProvider = new ActivityResIdProvider(getSupportFragmentManager(), 5);
        this.viewPager.setAdapter(adapterResIdProvider);
        Options options = new Options();
        options.enabled = true;
        options.scale = 10.0f;
        // Options is configured with enabled true and scale 10.0f. The pager call that took it is an
        // obfuscated member that no ViewPager version has, so the options stay with the screen.
        this.pageChangeListener = new PageChangeListener(this, 5);
        // Registered after the adapter is set, so page changes are reported for the filled pager.
        this.viewPager.addOnPageChangeListener(this.pageChangeListener);
        // Posted to the pager's message queue, so the runnable runs only after onCreate returns
        // and the pager has been attached.
        this.viewPager.post(new DispatchRunnable(this, 4));
        AppUtils.loadInterstitial(this);
        new DiskCacheEditor(this);
    }

    @Override
    public final void onBackPressed() {
        Handler handler = this.handler;
        if (handler != null) {
            // Removes all pending callbacks before the ad is shown, so none of them fires while
            // the screen is leaving.
            handler.removeCallbacksAndMessages(null);
        }
        // Leaving is handed to an ActivityExitTask built with code 10, which runs through the ad
        // helper; super is not called.
        AppUtils.showInterstitialAd(this, new ActivityExitTask(this, 10));
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Stops any playing sound so it does not carry on while the screen is in the background.
        this.soundManager.stop();
        this.paused = true;
    }

    @Override
    public final void onResume() {
        super.onResume();
        ImmersiveModeHelper.applyImmersiveMode(this);
        this.paused = false;
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        ImmersiveModeHelper.applyImmersiveMode(this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // A NullPointerException here is only printed, so destroy finishes even if cleanup fails.
        try {
            if (this.handler != null) {
                this.handler.removeCallbacksAndMessages(null);
            }
            this.soundManager.stop();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.bounce_low);
        animation.setDuration(100L);
        view.startAnimation(animation);
        this.soundManager.stop();
        this.soundManager.play(R.raw.click);
        int id = view.getId();
        if (id == R.id.back) {
            onBackPressed();
            return;
        }
        // Only back, left and right have actions. Any other id still bounces the view and plays
        // the click, then returns.
        if (id != R.id.btnLeft) {
            if (id == R.id.btnRight) {
                this.soundManager.stop();
                this.soundManager.play(R.raw.click);
                // ViewPager clamps out-of-range targets, so right on the last page stays there.
                // Unlike the body parts screen, the pager does not wrap around.
                this.viewPager.setCurrentItem(this.currentPosition + 1);
                return;
            }
            return;
        }
        this.soundManager.stop();
        this.soundManager.play(R.raw.click);
        // On page 0 this asks for -1, which ViewPager clamps to 0, so the left arrow does nothing
        // on the first page.
        this.viewPager.setCurrentItem(this.currentPosition - 1);
    }
}
