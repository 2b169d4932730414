/*
 * Shows 28 letter pages in a ViewPager, each built from a PhonicsItem that holds a letter image, a
 * picture, two sound resources, a string and further display values. onCreate refills the static
 * alphabetItems list and sets itemCount before the pager adapter and page listener are attached,
 * and the back, left and right buttons all route through onClick. The SoundPlayer is stopped on
 * pause, destroy, back and every button tap, and the system bars are hidden again on resume and on
 * any focus change. An interstitial is loaded during creation and shown after back is handled.
 */
package com.daltelio.game_learning_kids.alphabets;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.daltelio.game_learning_kids.BaseActivity;
import com.daltelio.game_learning_kids.R;
import com.daltelio.game_learning_kids.ActionCallback;
import com.daltelio.game_learning_kids.SoundPlayer;
import com.daltelio.game_learning_kids.ScreenHelper;
import com.daltelio.game_learning_kids.CupCakeDelayedTask;
import com.daltelio.game_learning_kids.ActivityUtils;
import com.daltelio.game_learning_kids.PhonicsItem;
import com.daltelio.game_learning_kids.ItemMapper;
import com.daltelio.game_learning_kids.Analytics;
import com.daltelio.game_learning_kids.PageChangeListener;
import com.daltelio.game_learning_kids.ActivityResIdProvider;
import com.daltelio.game_learning_kids.DiskCacheEditor;

import java.util.ArrayList;

public class PhonicsActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Static and set from alphabetItems.size() in onCreate, so it reads 28 after any creation.
     */
    public static int itemCount;
    /**
     * Static, so the list outlives a single activity instance, and onCreate clears it before
     * refilling so it keeps exactly 28 entries.
     */
    public static ArrayList<PhonicsItem> alphabetItems;
    public PhonicsActivity thisActivity;
    public ImageView leftButton;
    public ImageView rightButton;
    public ViewPager pager;
    public SoundPlayer soundPlayer;
    /**
     * The left and right buttons read it as the page to step from, and nothing in this class
     * assigns it, so it stays 0 unless another class writes it.
     */
    public int currentPage;
    public PageChangeListener pageChangeListener;
    public PhonicsItem letterA;
    public PhonicsItem letterB;
    public PhonicsItem letterC;
    public PhonicsItem letterD;
    public PhonicsItem letterE;
    public PhonicsItem letterF;
    public PhonicsItem letterG;
    public PhonicsItem letterH;
    public PhonicsItem letterI;
    public PhonicsItem letterJ;
    public PhonicsItem letterK;
    public PhonicsItem letterL;
    public PhonicsItem letterM;
    public PhonicsItem letterN;
    public PhonicsItem letterO;
    public PhonicsItem letterP;
    public PhonicsItem letterQ;
    public PhonicsItem letterR;
    public PhonicsItem letterS;
    public PhonicsItem letterT;
    public PhonicsItem letterU;
    public PhonicsItem letterV;
    public PhonicsItem letterW;
    public PhonicsItem letterX;
    public PhonicsItem letterY;
    public PhonicsItem letterZ;
    public PhonicsItem extraLetterZz;
    public PhonicsItem extraLetterYy;
    public ItemMapper subscriptionHelper = null;
    public boolean isLoaded = false;

    @Override
    public void onClick(View view) {
        // The bounce animation is shortened to 100 ms, so the tap feedback on every button ends
        // quickly.
        Animation shake = AnimationUtils.loadAnimation(this, R.anim.bounce_low);
        shake.setDuration(100);
        view.startAnimation(shake);
        // Any playing sound is cut before the switch, so each tap starts from silence, and the
        // extra stop calls in the left and right cases repeat this.
        soundPlayer.stop();
        switch (view.getId()) {
            case R.id.back:
                // onBackPressed stops the sound and shows the interstitial, and the click sound is
                // played after it returns.
                onBackPressed();
                soundPlayer.play(R.raw.click);
                break;
            case R.id.btnLeft:
                soundPlayer.stop();
                soundPlayer.play(R.raw.click);
                // ViewPager clamps the requested index to its adapter's range, so tapping left on
                // the first page or right on the last page does not move.
                pager.setCurrentItem(currentPage - 1);
                break;
            case R.id.btnRight:
                soundPlayer.stop();
                soundPlayer.play(R.raw.click);
                pager.setCurrentItem(currentPage + 1);
                break;
        }

    }

    @Override
    public final void onConfigurationChanged(Configuration config) {
        super.onConfigurationChanged(config);
        int screenSize = getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        if (screenSize >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
        }
        // Orientation is pinned to landscape after every configuration change, whatever the screen
        // size.
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Must come before super.onCreate and setContentView, since window features cannot be
        // requested once content exists.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        final Window decorView = this.getWindow();
        decorView.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The field starts as null on each new instance, so an ItemMapper is created once per
        // activity.
        if (subscriptionHelper == null) {
            subscriptionHelper = new ItemMapper("name_is_subscribed", "key_is_subscribed");
        }
        thisActivity = this;
        System.gc();
        soundPlayer = SoundPlayer.create(this);
        if (alphabetItems == null) alphabetItems = new ArrayList<>();
        // Only letterA passes -10 and 10 in the two signed slots, and every other entry passes +10
        // and -10. The final argument alternates 0 and 1 from A to X, while Y, Z and the two extra
        // entries all pass 1.
        letterA = new PhonicsItem(R.drawable.alpha_a, R.drawable.hat_bunny_a, R.raw.a_for_apple, R.raw.a, R.string.alpha_a, R.color.dColor, -10, 10, 0);
        letterB = new PhonicsItem(R.drawable.alpha_b, R.drawable.bforball, R.raw.b_for_ball, R.raw.b, R.string.alpha_b, R.color.dColor, +10, -10, 1);
        letterC = new PhonicsItem(R.drawable.alpha_c, R.drawable.cforcar, R.raw.c_for_car, R.raw.c, R.string.alpha_c, R.color.dColor, +10, -10, 0);
        letterD = new PhonicsItem(R.drawable.alpha_d, R.drawable.anim_sneak, R.raw.d_for_dog, R.raw.d, R.string.alpha_d, R.color.dColor, +10, -10, 1);
        letterE = new PhonicsItem(R.drawable.alpha_e, R.drawable.eforele, R.raw.e_for_elephant, R.raw.e, R.string.alpha_e, R.color.dColor, +10, -10, 0);
        letterF = new PhonicsItem(R.drawable.alpha_f, R.drawable.fforfox, R.raw.f_for_fox, R.raw.f, R.string.alpha_f, R.color.dColor, +10, -10, 1);
        letterG = new PhonicsItem(R.drawable.alpha_g, R.drawable.gforgoat, R.raw.g_for_goat, R.raw.g, R.string.alpha_g, R.color.dColor, +10, -10, 0);
        letterH = new PhonicsItem(R.drawable.alpha_h, R.drawable.dagaga, R.raw.h_for_hat, R.raw.h, R.string.alpha_h, R.color.dColor, +10, -10, 1);
        letterI = new PhonicsItem(R.drawable.alpha_i, R.drawable.iforigloo, R.raw.i_for_igloo, R.raw.i, R.string.alpha_i, R.color.dColor, +10, -10, 0);
        letterJ = new PhonicsItem(R.drawable.alpha_j, R.drawable.jforjoker, R.raw.j_for_joker, R.raw.j, R.string.alpha_j, R.color.dColor, +10, -10, 1);
        letterK = new PhonicsItem(R.drawable.alpha_k, R.drawable.sudo_giraffe_greeting2, R.raw.k_for_kangaroo, R.raw.k, R.string.alpha_k, R.drawable.sudo_girref_hii, +10, -10, 0);
        letterL = new PhonicsItem(R.drawable.alpha_l, R.drawable.anim_turtle, R.raw.l_for_lion, R.raw.l, R.string.alpha_l, R.color.dColor, +10, -10, 1);
        letterM = new PhonicsItem(R.drawable.alpha_m, R.drawable.mforouse, R.raw.m_for_mouse, R.raw.m, R.string.alpha_m, R.color.dColor, +10, -10, 0);
        letterN = new PhonicsItem(R.drawable.alpha_n, R.drawable.nfornest, R.raw.n_for_nest, R.raw.n, R.string.alpha_n, R.color.dColor, +10, -10, 1);
        letterO = new PhonicsItem(R.drawable.alpha_o, R.drawable.oforowl, R.raw.o_for_owl, R.raw.o, R.string.alpha_o, R.color.dColor, +10, -10, 0);
        letterP = new PhonicsItem(R.drawable.alpha_p, R.drawable.pforpig, R.raw.p_for_pig, R.raw.p, R.string.alpha_p, R.color.dColor, +10, -10, 1);
        letterQ = new PhonicsItem(R.drawable.alpha_q, R.drawable.qforqueen, R.raw.q_for_queen, R.raw.q, R.string.alpha_q, R.color.dColor, +10, -10, 0);
        letterR = new PhonicsItem(R.drawable.alpha_r, R.drawable.rforrabbit, R.raw.r_for_rabbit, R.raw.r, R.string.alpha_r, R.color.dColor, +10, -10, 1);
        letterS = new PhonicsItem(R.drawable.alpha_s, R.drawable.sforsun, R.raw.s_for_sun, R.raw.s, R.string.alpha_s, R.color.dColor, +10, -10, 0);
        letterT = new PhonicsItem(R.drawable.alpha_t, R.drawable.tfortrain, R.raw.t_for_train, R.raw.t, R.string.alpha_t, R.color.dColor, +10, -10, 1);
        letterU = new PhonicsItem(R.drawable.alpha_u, R.drawable.uforumbrella, R.raw.u_for_umbrella, R.raw.u, R.string.alpha_u, R.color.dColor, +10, -10, 0);
        letterV = new PhonicsItem(R.drawable.alpha_v, R.drawable.vforviolin, R.raw.v_for_violin, R.raw.v, R.string.alpha_v, R.color.dColor, +10, -10, 1);
        letterW = new PhonicsItem(R.drawable.alpha_w, R.drawable.wforwhale, R.raw.w_for_whale, R.raw.w, R.string.alpha_w, R.color.dColor, +10, -10, 0);
        letterX = new PhonicsItem(R.drawable.alpha_x, R.drawable.xforxylo, R.raw.x_for_xlyophone, R.raw.x, R.string.alpha_x, R.color.dColor, +10, -10, 1);
        letterY = new PhonicsItem(R.drawable.alpha_y, R.drawable.yforyak, R.raw.y_for_yak, R.raw.y, R.string.alpha_y, R.color.dColor, +10, -10, 1);
        letterZ = new PhonicsItem(R.drawable.alpha_z, R.drawable.zforzebra, R.raw.z_for_zebra, R.raw.z, R.string.alpha_z, R.color.dColor, +10, -10, 1);
        extraLetterYy = new PhonicsItem(R.drawable.alpha_ww, R.drawable.yyforyak, R.raw.yy_for_yak, R.raw.yy, R.string.alpha_zy, R.color.dColor, +10, -10, 1);
        extraLetterZz = new PhonicsItem(R.drawable.alpha_yy, R.drawable.zzforzz, R.raw.zz_for_zebra, R.raw.zz, R.string.alpha_zz, R.color.dColor, +10, -10, 1);

        // Empties the static list first, because without this a second creation would append
        // another 28 items after the old ones and itemCount would read 56.
        alphabetItems.removeAll(alphabetItems);
        // The explicit indices match append order, so A is page 0 and Z is page 25. extraLetterYy
        // is added at 26 before extraLetterZz at 27, the reverse of their field order.
        alphabetItems.add(0, letterA);
        alphabetItems.add(1, letterB);
        alphabetItems.add(2, letterC);
        alphabetItems.add(3, letterD);
        alphabetItems.add(4, letterE);
        alphabetItems.add(5, letterF);
        alphabetItems.add(6, letterG);
        alphabetItems.add(7, letterH);
        alphabetItems.add(8, letterI);
        alphabetItems.add(9, letterJ);
        alphabetItems.add(10, letterK);
        alphabetItems.add(11, letterL);
        alphabetItems.add(12, letterM);
        alphabetItems.add(13, letterN);
        alphabetItems.add(14, letterO);
        alphabetItems.add(15, letterP);
        alphabetItems.add(16, letterQ);
        alphabetItems.add(17, letterR);
        alphabetItems.add(18, letterS);
        alphabetItems.add(19, letterT);
        alphabetItems.add(20, letterU);
        alphabetItems.add(21, letterV);
        alphabetItems.add(22, letterW);
        alphabetItems.add(23, letterX);
        alphabetItems.add(24, letterY);
        alphabetItems.add(25, letterZ);
        alphabetItems.add(26, extraLetterYy);
        alphabetItems.add(27, extraLetterZz);
        // The layout is set only after the list is ready, and every findViewById below depends on
        // it.
        setContentView(R.layout.view_pager);
        ScreenHelper.init(this);

        //Find ID's of all buttons
        ImageView backButton = findViewById(R.id.back);
        leftButton = findViewById(R.id.btnLeft);
        rightButton = findViewById(R.id.btnRight);


        //Bind click Listeners
        backButton.setOnClickListener(thisActivity);
        leftButton.setOnClickListener(thisActivity);
        rightButton.setOnClickListener(thisActivity);


        findViewById(R.id.rlTop).setBackgroundResource(R.drawable.patt_bg_1);

        // Set before the adapter is created and attached to the pager.
        itemCount = alphabetItems.size();
        pager = findViewById(R.id.pager);

        ActivityResIdProvider adapter = new ActivityResIdProvider(getSupportFragmentManager(), 0);
        pager.setAdapter(adapter);

        pageChangeListener = new PageChangeListener(this, 0);
        pager.addOnPageChangeListener(pageChangeListener);
        // Posting queues the task on the UI thread's message queue, so it runs after onCreate has
        // returned.
        pager.post(new CupCakeDelayedTask(this,13));
        Analytics.loadInterstitial(this);

        // The new object is not kept, so only what its constructor does with this activity has any
        // effect.
        new DiskCacheEditor(this);
    }

    @Override
    public final void onBackPressed() {
        // The base back handling runs first, then the sound stops and the interstitial call
        // follows on this same activity.
        super.onBackPressed();

        soundPlayer.stop();
        Analytics.showInterstitialAd(this, new ActionCallback(this,26));


    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        soundPlayer.stop();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Stopping here keeps audio from playing while the activity is not in the foreground.
        soundPlayer.stop();
    }

    @Override
    public final void onResume() {
        super.onResume();
        ActivityUtils.hideSystemUi(this);

    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // hasFocus is not checked, so the bars are hidden both when focus is gained and when it is
        // lost.
        ActivityUtils.hideSystemUi(this);
    }

}
