/*
 * Runs a letter-phonics game screen that walks through 28 letter entries using the shared index
 * GameConfig2.currentIndex. onCreate builds the list, resets the index to 0 and adds the first
 * LeafFragment. The GameCallback hooks onStart2, onResume2, onPause2 and onStop2 each check
 * whether the index has reached 28 (one past the last entry). If it has, they play a clap and open
 * the completion dialog; otherwise they stop the sound. Each hook then puts a new fragment into
 * R.id.fragmentContainer and hands it this activity.
 */
package com.daltelio.game_learning_kids.alphabets.phonic2;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltelio.game_learning_kids.BaseActivity;
import com.daltelio.game_learning_kids.R;
import com.daltelio.game_learning_kids.ActionCallback;
import com.daltelio.game_learning_kids.FragmentHostState;
import com.daltelio.game_learning_kids.EggFragment;
import com.daltelio.game_learning_kids.SoundPlayer;
import com.daltelio.game_learning_kids.FragmentTransaction;
import com.daltelio.game_learning_kids.GameConfig2;
import com.daltelio.game_learning_kids.LevelProgress;
import com.daltelio.game_learning_kids.AlphabetPhonic2ClickListener;
import com.daltelio.game_learning_kids.AlphabetPhonic2Holder;
import com.daltelio.game_learning_kids.ClickActionListener;
import com.daltelio.game_learning_kids.ImmersiveModeHelper;
import com.daltelio.game_learning_kids.LeafFragment;
import com.daltelio.game_learning_kids.SettingsStore2;
import com.daltelio.game_learning_kids.AppUtils;
import com.daltelio.game_learning_kids.CookieFragment;
import com.daltelio.game_learning_kids.BalloonFragment;
import com.daltelio.game_learning_kids.DiskCacheEditor;
import com.daltelio.game_learning_kids.GameCallback;
import com.daltelio.game_learning_kids.ProgressTracker;
import com.daltelio.game_learning_kids.FragmentManager;

import java.util.ArrayList;

public class AlphabetPhonic2Activity extends BaseActivity implements GameCallback {


    public ProgressTracker progressTracker;
    /**
     * Holds LevelProgress entries at positions 0 to 27, filled once by loadLetters.
     * getCurrentLetters reads from it by GameConfig2.currentIndex.
     */
    public final ArrayList letters = new ArrayList();

    public static final int DEFAULT_POSITION = 0;

    /**
     * Assigned in onCreate before any fragment is shown. The callbacks and onBackPressed use it,
     * but showMainFragment fetches its own manager.
     */
    public FragmentManager fragmentManager;


    public TextView titleView;

    /**
     * Refers to this same instance and serves as the Dialog context in showCompletionDialog.
     */
    public final AlphabetPhonic2Activity activity = this;
    public SoundPlayer soundPlayer;
    /**
     * Starts null and is created at most once, in onCreate.
     */
    public SettingsStore2 subscriptionPrefs = null;

    @Override
    public void onStart2() {
        // Only index 28 plays the clap and opens the completion dialog. Any other index stops the
        // current sound. The fragment swap below runs in both cases, so the dialog opens over the
        // new fragment.
        if (GameConfig2.currentIndex == 28) {
            soundPlayer.play(R.raw.clap);
            showCompletionDialog();
        } else {
            soundPlayer.stop();
        }
        // The replace removes whatever fragment the container holds, so only the new
        // CookieFragment stays there. helper is set before commit, so the fragment has its
        // callback by the time the transaction runs.
        FragmentManager fm = this.fragmentManager;
        FragmentTransaction beginTransaction = new FragmentTransaction(fm);
        CookieFragment cookieFragment = new CookieFragment();
        beginTransaction.replace(R.id.fragmentContainer, cookieFragment);
        cookieFragment.helper = this;
        beginTransaction.commit(true);
    }




    /**
     * Uses the same index-28 check as onStart2, then swaps in a BalloonFragment, which gets this
     * activity through audioHelper instead of helper.
     */
    @Override
    public void onResume2() {
        if (GameConfig2.currentIndex == 28) {
            soundPlayer.play(R.raw.clap);
            showCompletionDialog();
        } else {
            soundPlayer.stop();
        }
        FragmentManager fm = this.fragmentManager;
        FragmentTransaction beginTransaction = new FragmentTransaction(fm);
        BalloonFragment balloonFragment = new BalloonFragment();
        beginTransaction.replace(R.id.fragmentContainer, balloonFragment);
        balloonFragment.audioHelper = this;
        beginTransaction.commit(true);
    }

    /**
     * Unlike the other hooks, this goes through showMainFragment, which adds a LeafFragment
     * instead of replacing the container's contents.
     */
    @Override
    public void onStop2() {
        if (GameConfig2.currentIndex == 28) {
            soundPlayer.play(R.raw.clap);
            showCompletionDialog();
        } else {
            soundPlayer.stop();
        }
        showMainFragment();
    }

    /**
     * Uses the same check as the other hooks, then replaces the container's contents with an
     * EggFragment wired back to this activity.
     */
    @Override
    public void onPause2() {
        if (GameConfig2.currentIndex == 28) {
            soundPlayer.play(R.raw.clap);
            showCompletionDialog();
        } else {
            soundPlayer.stop();
        }
        FragmentManager fm = this.fragmentManager;
        FragmentTransaction beginTransaction = new FragmentTransaction(fm);
        EggFragment eggFragment = new EggFragment();
        beginTransaction.replace(R.id.fragmentContainer, eggFragment);
        eggFragment.helper = this;
        beginTransaction.commit(true);
    }

    /**
     * Uses add rather than replace, so any fragment already in the container stays beneath the new
     * LeafFragment. onCreate and onStop2 both call this. hintController is set before commit so
     * the fragment can reach this activity.
     */
    public void showMainFragment() {
        FragmentManager fm = obtainFragmentManager();
        FragmentTransaction beginTransaction = new FragmentTransaction(fm);
        LeafFragment leafFragment = new LeafFragment();
        beginTransaction.add(R.id.fragmentContainer, leafFragment, null, 1);
        leafFragment.hintController = this;
        beginTransaction.commit(true);
    }


    /**
     * Runs the default back handling first, then silences playback. Queued transactions are
     * executed before clearContainer, so the clear acts on what the container finally holds. The
     * interstitial ad is then shown with an ActionCallback built from this activity and 28.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        soundPlayer.stop();
        FragmentManager fragmentManager = this.fragmentManager;
        fragmentManager.executePendingTransactions();
        FragmentHostState fragmentHostState = fragmentManager.hostState;
        if (fragmentHostState != null) {
            fragmentHostState.context.getClassLoader();
        }
        ArrayList fragments = new ArrayList();
        fragmentManager.clearContainer(R.id.fragmentContainer);

        AppUtils.showInterstitialAd(this, new ActionCallback(this, 28));
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Android needs requestWindowFeature before any content is set, which is why it comes
        // ahead of super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(bundle);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_alphabet_phonic2);
        if (this.subscriptionPrefs == null) {
            this.subscriptionPrefs = new SettingsStore2("name_is_subscribed", "key_is_subscribed");
        }
        this.progressTracker = new ProgressTracker(this);
        this.titleView = findViewById(R.id.textt);
        // The fragment manager, sound player and back-stack listener must be in place before
        // loadLetters and showMainFragment run at the end of this method.
        this.fragmentManager = obtainFragmentManager();
        this.soundPlayer = SoundPlayer.getInstance(this);
        ((ImageView) findViewById(R.id.back)).setOnClickListener(new AlphabetPhonic2ClickListener(this, 0));
        FragmentManager fm = this.fragmentManager;
        AlphabetPhonic2Holder backStackListener = new AlphabetPhonic2Holder(this);
        // The listener list may start as null, so it is created on first use before the
        // AlphabetPhonic2Holder is added.
        if (fm.backStackChangeListeners == null) {
            fm.backStackChangeListeners = new ArrayList();
        }
        fm.backStackChangeListeners.add(backStackListener);
        // loadLetters also sets GameConfig2.currentIndex to 0, so the first LeafFragment starts
        // from the first entry.
        loadLetters();
        showMainFragment();
        AppUtils.loadInterstitial(this);
        new DiskCacheEditor(this);
    }

    /**
     * Records progress through progressTracker, then opens the next-game dialog.
     * setCancelable(false) means back presses and outside taps don't dismiss it, so only its
     * buttons act. The close button gets a ClickActionListener holding the dialog. The next button
     * gets an AlphabetPhonic2ClickListener with code 1, while the back arrow in onCreate uses code
     * 0.
     */
    public void showCompletionDialog() {
        this.progressTracker.showProgress(1, 1, getString(R.string.alpha_phonics2), true);
        final Dialog dialog = new Dialog(this.activity, R.style.AlertDialogCustom);
        dialog.setContentView(R.layout.dialog_next_game);
        dialog.setCancelable(false);
        ImageView nextButton = dialog.findViewById(R.id.next);
        dialog.findViewById(R.id.close).setOnClickListener(new ClickActionListener(5, this, dialog));
        nextButton.setOnClickListener(new AlphabetPhonic2ClickListener(this, 1));
        dialog.show();
        // Immersive mode is reapplied after the dialog shows.
        ImmersiveModeHelper.applyImmersiveMode(this);
    }

    /**
     * Appends 28 entries, each holding a letter string, a sound, a drawable and a second sound.
     * Because the last index is 27, a value of 28 in GameConfig2.currentIndex equals
     * letters.size(), which is the end condition the callbacks test. Calling this again would
     * append a second copy.
     */
    public void loadLetters() {
        this.letters.add(new LevelProgress("أ", R.raw.hphonic_a, R.drawable.count_five_image, R.raw.a_for_apple));
        this.letters.add(new LevelProgress("ب", R.raw.hphonic_b, R.drawable.bforball, R.raw.b_for_ball));
        this.letters.add(new LevelProgress("ت", R.raw.hphonic_c, R.drawable.cforcar, R.raw.c_for_car));
        this.letters.add(new LevelProgress("ث", R.raw.hphonic_d, R.drawable.dfordog, R.raw.d_for_dog));
        this.letters.add(new LevelProgress("ج", R.raw.hphonic_e, R.drawable.eforele, R.raw.e_for_elephant));
        this.letters.add(new LevelProgress("ح", R.raw.hphonic_f, R.drawable.fforfox, R.raw.f_for_fox));
        this.letters.add(new LevelProgress("خ", R.raw.hphonic_g, R.drawable.gforgoat, R.raw.g_for_goat));
        this.letters.add(new LevelProgress("د", R.raw.hphonic_h, R.drawable.hforhat, R.raw.h_for_hat));
        this.letters.add(new LevelProgress("ذ", R.raw.hphonic_i, R.drawable.iforigloo, R.raw.i_for_igloo));
        this.letters.add(new LevelProgress("ر", R.raw.hphonic_j, R.drawable.jforjoker, R.raw.j_for_joker));
        this.letters.add(new LevelProgress("ز", R.raw.hphonic_k, R.drawable.kforkangaroo, R.raw.k_for_kangaroo));
        this.letters.add(new LevelProgress("س", R.raw.hphonic_l, R.drawable.anim_turtle, R.raw.l_for_lion));
        this.letters.add(new LevelProgress("ش", R.raw.hphonic_m, R.drawable.mforouse, R.raw.m_for_mouse));
        this.letters.add(new LevelProgress("ص", R.raw.hphonic_n, R.drawable.nfornest, R.raw.n_for_nest));
        this.letters.add(new LevelProgress("ض", R.raw.hphonic_o, R.drawable.oforowl, R.raw.o_for_owl));
        this.letters.add(new LevelProgress("ط", R.raw.hphonic_p, R.drawable.pforpig, R.raw.p_for_pig));
        this.letters.add(new LevelProgress("ظ", R.raw.hphonic_q, R.drawable.qforqueen, R.raw.q_for_queen));
        this.letters.add(new LevelProgress("ع", R.raw.hphonic_r, R.drawable.rforrabbit, R.raw.r_for_rabbit));
        this.letters.add(new LevelProgress("غ", R.raw.hphonic_s, R.drawable.sforsun, R.raw.s_for_sun));
        this.letters.add(new LevelProgress("ف", R.raw.hphonic_t, R.drawable.tfortrain, R.raw.t_for_train));
        this.letters.add(new LevelProgress("ق", R.raw.hphonic_u, R.drawable.uforumbrella, R.raw.u_for_umbrella));
        this.letters.add(new LevelProgress("ك", R.raw.hphonic_v, R.drawable.vforviolin, R.raw.v_for_violin));
        this.letters.add(new LevelProgress("ل", R.raw.hphonic_w, R.drawable.wforwhale, R.raw.w_for_whale));
        this.letters.add(new LevelProgress("م", R.raw.hphonic_x, R.drawable.xforxylo, R.raw.x_for_xlyophone));
        this.letters.add(new LevelProgress("ن", R.raw.hphonic_y, R.drawable.yforyak, R.raw.y_for_yak));
        this.letters.add(new LevelProgress("ه", R.raw.hphonic_z, R.drawable.zforzebra, R.raw.z_for_zebra));
        this.letters.add(new LevelProgress("و", R.raw.hphonic_z, R.drawable.zforzebra, R.raw.z_for_zebra));
        this.letters.add(new LevelProgress("ي", R.raw.hphonic_z, R.drawable.zforzebra, R.raw.z_for_zebra));
        GameConfig2.currentIndex = 0;
    }

    /**
     * Returns a fresh list with zero or one entry. For example, an index of 5 gives
     * [letters.get(5)], while 28 fails the size check and gives an empty list.
     */
    public ArrayList getCurrentLetters() {
        ArrayList arrayList = new ArrayList();
        if (GameConfig2.currentIndex < letters.size()) {
            arrayList.add(letters.get(GameConfig2.currentIndex));
        }
        return arrayList;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Immersive mode is reapplied on every resume.
        ImmersiveModeHelper.applyImmersiveMode(this);
    }


    /**
     * Immersive mode is also restored whenever the window gains or loses focus, for example after
     * the completion dialog closes.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        ImmersiveModeHelper.applyImmersiveMode(this);
    }
}
