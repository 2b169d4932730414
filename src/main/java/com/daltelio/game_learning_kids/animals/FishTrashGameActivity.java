/*
 * Runs a sorting game in which sixteen shuffled pictures, eight with type 1 and eight with type 2,
 * are shown on pickItem and dragged onto trashView or walrusView. onCreate binds the views, sizes
 * the rope from the screen height, fills itemList and attaches the touch and drag listeners. The
 * activity hands itself and an integer selector to each helper listener and runnable it creates,
 * and those helpers share its public fields and handler. Happy animations start directly and are
 * stopped by tasks posted on that handler. onBackPressed saves correctCount against totalCount,
 * clears every pending callback on the handler and stops sound before passing an ActivityExitTask
 * to the interstitial helper.
 */
package com.daltelio.game_learning_kids.animals;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.daltelio.game_learning_kids.BaseActivity;
import com.daltelio.game_learning_kids.R;
import com.daltelio.game_learning_kids.DispatchTask;
import com.daltelio.game_learning_kids.FishTrashItem;
import com.daltelio.game_learning_kids.ParticleEmitter;
import com.daltelio.game_learning_kids.SoundPlayer;
import com.daltelio.game_learning_kids.ViewSlideEndListener;
import com.daltelio.game_learning_kids.SwitchClickListener;
import com.daltelio.game_learning_kids.PathUpdateListener;
import com.daltelio.game_learning_kids.FishAnimationStopper;
import com.daltelio.game_learning_kids.DragTouchListener3;
import com.daltelio.game_learning_kids.FishTrashRunnable;
import com.daltelio.game_learning_kids.ImmersiveModeHelper;
import com.daltelio.game_learning_kids.ActivityExitTask;
import com.daltelio.game_learning_kids.AppUtils;
import com.daltelio.game_learning_kids.DiskCacheEditor;
import com.daltelio.game_learning_kids.ProgressTracker;
import com.daltelio.game_learning_kids.GameDragListener;
import com.daltelio.game_learning_kids.DialogCancelListener;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Sorting game: items appear one at a time and are dragged either to the trash bin (tag 1) or to
 * the walrusView (tag 2). The tags are compared against the item type that setupItems stores on
 * pickItem.
 */
public class FishTrashGameActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Bound in onCreate. The slot views of each side are also listed by id, in the same order, in
     * trashSlotIds and walrusSlotIds.
     */
    public ImageView trashView,penguinView, walrusView, rope, hook, pickItem, backBtn, hintsHand1, hintsHand2;
    public ImageView trashSlot1, trashSlot2, trashSlot3, trashSlot4, trashSlot5, walrusSlot1, walrusSlot2, walrusSlot3, walrusSlot4, walrusSlot5;

    public static final int defaultValue = 0;
    /**
     * totalCount and correctCount are reset in onCreate and saved by onBackPressed. The trash,
     * walrusView and miss counters start at zero for each new activity instance.
     */
    public int totalCount, correctCount, trashCount = 0, walrusCount = 0, missCount = 0, screenHeight = 0;
    /**
     * Filled with sixteen items and shuffled by setupItems. Entry 0 supplies pickItem's first
     * picture and its tag.
     */
    public ArrayList<FishTrashItem> itemList;
    /**
     * Set by onPause and onBackPressed and cleared by onCreate and onResume. While it is true,
     * playPenguinHappyAnim starts its animation but plays no sound.
     */
    public boolean isPaused = false;
    public SoundPlayer soundPlayer;
    /**
     * onCreate assigns the same SoundPlayer instance to both soundManager and soundPlayer.
     */
    public SoundPlayer soundManager;
    public ProgressTracker progressTracker;
    public View draggedItem;
    public final int[] trashSlotIds = {
            R.id.trashS1, R.id.trashS2, R.id.trashS3, R.id.trashS4, R.id.trashS5
    };
    public final int[] walrusSlotIds = {
            R.id.walrusS1, R.id.walrusS2, R.id.walrusS3, R.id.walrusS4, R.id.walrusS5
    };
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, which is
     * the main thread. Every delayed task in this class goes through it, so one
     * removeCallbacksAndMessages call cancels them all.
     */
    public final Handler handler = new Handler();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature has to be called before setContentView, so the title bar is dropped
        // before the layout is attached.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_fish_trash_game);
        isPaused = false;
        soundManager = soundPlayer = SoundPlayer.getInstance(this);
        progressTracker = new ProgressTracker(this);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);
        // Full display height in pixels. It is used only to size the rope below.
        screenHeight = displayMetrics.heightPixels;
        totalCount = 0;
        correctCount = 0;
        trashView = findViewById(R.id.trash);
        penguinView = findViewById(R.id.penguin);
        walrusView = findViewById(R.id.walrus);
        rope = findViewById(R.id.rope);
        hook = findViewById(R.id.hook);
        pickItem = findViewById(R.id.pickItem);
        backBtn = findViewById(R.id.backBtn);
        hintsHand1 = findViewById(R.id.hintsHand1);
        hintsHand2 = findViewById(R.id.hintsHand2);
        trashSlot1 = findViewById(R.id.trashS1);
        trashSlot2 = findViewById(R.id.trashS2);
        trashSlot3 = findViewById(R.id.trashS3);
        trashSlot4 = findViewById(R.id.trashS4);
        trashSlot5 = findViewById(R.id.trashS5);
        walrusSlot1 = findViewById(R.id.walrusS1);
        walrusSlot2 = findViewById(R.id.walrusS2);
        walrusSlot3 = findViewById(R.id.walrusS3);
        walrusSlot4 = findViewById(R.id.walrusS4);
        walrusSlot5 = findViewById(R.id.walrusS5);
        // All four views send taps to onClick, which tells them apart by view id.
        backBtn.setOnClickListener(this);
        trashView.setOnClickListener(this);
        walrusView.setOnClickListener(this);
        penguinView.setOnClickListener(this);
        hintsHand1.setVisibility(View.INVISIBLE);
        hintsHand2.setVisibility(View.INVISIBLE);
        // The rope is one eighth of the screen height, e.g. a 1920 px screen gives 240 px. The
        // value is written into the layout params before the first layout pass, so it applies when
        // the view is first measured.
        rope.getLayoutParams().height = screenHeight / 8;
        // setupItems must run before setupDragListeners, which reads itemList.get(0). The list is
        // null until setupItems fills it.
        setupItems();
        setupDragListeners();
        soundPlayer.play(R.raw.fishing);
        AppUtils.loadInterstitial(this);
        new DiskCacheEditor(this);
    }

    public final void setupItems() {
        itemList = new ArrayList();
        itemList.clear();
        // type 1 goes to the trash, type 2 to the walrusView
        itemList.add(new FishTrashItem(R.drawable.green_coconut, 1));
        itemList.add(new FishTrashItem(R.drawable.green_socks, 1));
        itemList.add(new FishTrashItem(R.drawable.black_tire, 1));
        itemList.add(new FishTrashItem(R.drawable.jug, 1));
        itemList.add(new FishTrashItem(R.drawable.hay_stack_1, 1));
        itemList.add(new FishTrashItem(R.drawable.brown_log, 1));
        itemList.add(new FishTrashItem(R.drawable.blue_baby_bottle, 1));
        itemList.add(new FishTrashItem(R.drawable.purple_shoe, 1));
        itemList.add(new FishTrashItem(R.drawable.fish1, 2));
        itemList.add(new FishTrashItem(R.drawable.fish2, 2));
        itemList.add(new FishTrashItem(R.drawable.fish3, 2));
        itemList.add(new FishTrashItem(R.drawable.fish4, 2));
        itemList.add(new FishTrashItem(R.drawable.fish5, 2));
        itemList.add(new FishTrashItem(R.drawable.fish6, 2));
        itemList.add(new FishTrashItem(R.drawable.fish7, 2));
        itemList.add(new FishTrashItem(R.drawable.fish8, 2));
        // Shuffling gives each game its own order, so the first picture can be of either type.
        Collections.shuffle(itemList);
        // The item's width field is used as the drawable resource id.
        pickItem.setImageResource(((FishTrashItem) itemList.get(0)).width);
        // pickItem starts hidden and unclickable. The only later step set up here is a
        // FishTrashRunnable (selector 0), posted on the handler to run after 1500 ms.
        pickItem.setVisibility(View.INVISIBLE);
        pickItem.setClickable(false);
        Handler mainHandler = this.handler;
        Runnable runnable = new FishTrashRunnable(this, 0);
        mainHandler.postDelayed(runnable, 1500L);
    }

    public final void setupDragListeners() {
        // The two targets get GameDragListeners with the same selector 7. What differs between
        // them is the tag set on each view just below.
        pickItem.setOnTouchListener(new DragTouchListener3(this, 8));
        trashView.setOnDragListener(new GameDragListener(this, 7));
        walrusView.setOnDragListener(new GameDragListener(this, 7));
        trashView.setTag(Integer.valueOf(1));
        walrusView.setTag(Integer.valueOf(2));
        // Has to equal the tag of the correct target, 1 for trashView or 2 for walrusView.
        pickItem.setTag(Integer.valueOf(((FishTrashItem) itemList.get(0)).height));
    }

    /**
     * Swaps trashView's image for an animation drawable and starts it. After 1000 ms a
     * FishAnimationStopper with selector 0 receives that drawable. The cast requires the resource
     * to be an animation list.
     */
    public final void playTrashHappyAnim() {
        trashView.setImageResource(R.drawable.fish_trashappyanim);
        AnimationDrawable animationDrawable = (AnimationDrawable) trashView.getDrawable();
        animationDrawable.start();
        FishAnimationStopper fishAnimationStopper = new FishAnimationStopper(this, animationDrawable, 0);
        Handler mainHandler = this.handler;
        if (mainHandler != null) {
            mainHandler.postDelayed(fishAnimationStopper, 1000L);
        }
    }

    /**
     * Same sequence as playTrashHappyAnim for walrusView, but the stopper gets selector 1.
     */
    public final void playWalrusHappyAnim() {
        walrusView.setImageResource(R.drawable.fish_walrushappyanim);
        AnimationDrawable animationDrawable = (AnimationDrawable) walrusView.getDrawable();
        animationDrawable.start();
        FishAnimationStopper fishAnimationStopper = new FishAnimationStopper(this, animationDrawable, 1);
        Handler mainHandler = this.handler;
        if (mainHandler != null) {
            mainHandler.postDelayed(fishAnimationStopper, 1000L);
        }
    }

    /** The drop handler's name for playTrashHappyAnim. */
    public final void showTrashHappy() {
        playTrashHappyAnim();
    }

    /** The drop handler's name for playWalrusHappyAnim. */
    public final void showWalrusHappy() {
        playWalrusHappyAnim();
    }

    /**
     * Animates whichever ImageView is passed; onClick passes penguinView. The match sound is
     * skipped while paused, but the animation still starts. A DispatchTask with selector 22 gets
     * the drawable and view after 1000 ms.
     */
    public final void playPenguinHappyAnim(ImageView imageView) {
        imageView.setImageResource(R.drawable.fish_penguinhappyanim);
        if (!isPaused) {
            soundPlayer.play(R.raw.fishmatch);
        }
        AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getDrawable();
        animationDrawable.start();
        DispatchTask runnable = new DispatchTask(this, animationDrawable, imageView, 22);
        Handler mainHandler = this.handler;
        if (mainHandler != null) {
            mainHandler.postDelayed(runnable, 1000L);
        }
    }

    /**
     * Counts an integer from 'from' to 'to' over 2000 ms with easing at both ends, e.g. 0 to 500
     * climbs through the values between them. A PathUpdateListener (selector 2) gets each value,
     * and a ViewSlideEndListener gets the view and both end values, to first.
     */
    public final void animateMove(ImageView imageView, int from, int to) {
        // A disabled view gets no calls to its touch listener, so pickItem cannot be dragged once
        // the slide starts.
        pickItem.setEnabled(false);
        ValueAnimator animator = ValueAnimator.ofInt(from, to).setDuration(2000L);
        animator.addUpdateListener(new PathUpdateListener(2, this, imageView));
        animator.addListener(new ViewSlideEndListener(this, imageView, to, from));
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet.play(animator);
        animatorSet.start();
    }

    public final void showSparkles(ImageView imageView) {
        // The emitter is built with 100, the sparkle drawable and 500 ms. It is then given a speed
        // range of 0.3 to 0.6 and started from the given view with 20.
        ParticleEmitter particleEmitter = new ParticleEmitter(this, 100, R.drawable.sparkle, 500L);
        particleEmitter.addVelocityRange(0.3f, 0.6f);
        particleEmitter.start(imageView, 20);
    }

    /**
     * Static and given the activity as a parameter, so any holder of that reference can open the
     * dialog.
     */
    public static void showWinnerDialog(FishTrashGameActivity fishTrashGameActivity) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager) fishTrashGameActivity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);
        int heightPixels = displayMetrics.heightPixels;
        int widthPixels = displayMetrics.widthPixels;
        // The dialog covers six sevenths of the screen height and four fifths of its width. On
        // 1920x1080 that is 1920 - 274 = 1646 by 1080 - 216 = 864, centred.
        int dialogHeight = heightPixels - (heightPixels / 7);
        int dialogWidth = widthPixels - (widthPixels / 5);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        layoutParams.height = dialogHeight;
        layoutParams.width = dialogWidth;
        layoutParams.gravity = Gravity.CENTER;
        // Any exception while building or showing the dialog is printed and not rethrown.
        try {
            Dialog dialog = new Dialog(fishTrashGameActivity, R.style.AlertDialogCustom);
            // not focusable while shown, so the immersive flags are kept
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            dialog.getWindow().getDecorView().setSystemUiVisibility(5894);
            dialog.setContentView(R.layout.dialog_rat_winner);
            FrameLayout frameLayout = dialog.findViewById(R.id.bg_dialog);
            ImageView replay = dialog.findViewById(R.id.replay);
            ImageView imgRays = dialog.findViewById(R.id.img_rays);
            imgRays.setImageResource(R.drawable.rays2);
            imgRays.startAnimation(AnimationUtils.loadAnimation(fishTrashGameActivity, R.anim.rotate));
            replay.startAnimation(AnimationUtils.loadAnimation(fishTrashGameActivity, R.anim.zoom_in_out_low));
            ImageView imgWinner = dialog.findViewById(R.id.img_winner);
            // A count of exactly 5 means the trash side is full. Any other value shows the walrusView
            // picture.
            if (fishTrashGameActivity.trashCount == 5) {
                imgWinner.setImageResource(R.drawable.winner_trash);
            } else {
                imgWinner.setImageResource(R.drawable.winner_walrus);
            }
            fishTrashGameActivity.soundPlayer.play(R.raw.quest_complete);
            // The computed size is applied to the dialog's background frame, not to the dialog
            // window.
            frameLayout.setLayoutParams(layoutParams);
            // SwitchClickListener (selector 2) gets both the activity and the dialog for the
            // replay tap.
            replay.setOnClickListener(new SwitchClickListener(2, fishTrashGameActivity, dialog));
            dialog.show();
            // Cleared only after show, so once shown the dialog window can take key events such as
            // back. Cancelling then goes to DialogCancelListener with selector 1.
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            dialog.setOnCancelListener(new DialogCancelListener(fishTrashGameActivity, 1));
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public final void onBackPressed() {
        // Stores correctCount out of totalCount under the fishing name string. Both counts are set
        // to 0 in onCreate.
        progressTracker.saveScore(correctCount, totalCount, getString(R.string.an_fishing), false);
        isPaused = true;
        // Drops every runnable and message posted on the handler, including pending animation
        // stoppers, so none of them run after exit begins.
        handler.removeCallbacksAndMessages(null);
        soundPlayer.stop();
        AppUtils.showInterstitialAd(this, new ActivityExitTask(this, 1));
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Reapplied on both focus gain and focus loss.
        ImmersiveModeHelper.hideSystemUi(this);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backBtn:
                // The click sound is played after onBackPressed has already stopped the player.
                onBackPressed();
                soundPlayer.play(R.raw.click);
                break;
            case R.id.penguin:
                playPenguinHappyAnim(penguinView);
                break;
            case R.id.trash:
                soundPlayer.play(R.raw.eraser);
                playTrashHappyAnim();
                // After one tap the view stops being clickable, so further taps no longer reach
                // onClick and its animation plays once. penguinView stays clickable.
                trashView.setClickable(false);
                break;
            case R.id.walrus:
                soundPlayer.play(R.raw.mmmm);
                playWalrusHappyAnim();
                walrusView.setClickable(false);
                break;
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Silences the sound calls that check isPaused until onResume clears it.
        isPaused = true;
    }

    @Override
    public final void onResume() {
        super.onResume();
        ImmersiveModeHelper.hideSystemUi(this);
        isPaused = false;
    }
}
