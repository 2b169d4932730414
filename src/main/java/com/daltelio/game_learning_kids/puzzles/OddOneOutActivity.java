/*
 * Runs one odd-one-out round: five item slots, four showing one picture and one showing a
 * different picture from the same randomly chosen set of six. onCreate binds the views and sizes
 * the UFO images, then loadLevel fills, hides and disables the slots and starts a zoom on the
 * first entry of the shuffled view list. Taps go through onClick, which maps each item to its
 * fixed slot number and passes it to checkAnswer. A right tap flies the UFO of that slot in and
 * hands the fly-out animation to a listener, while a wrong tap shakes the item and shows a sad
 * mouth. correctCount and totalAttempts are shared across taps and reported by onBackPressed,
 * which also hands leaving the screen to the interstitial ad helper.
 */
package com.daltelio.game_learning_kids.puzzles;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltelio.game_learning_kids.AnimationHelper2;
import com.daltelio.game_learning_kids.AppHelper;
import com.daltelio.game_learning_kids.AppUtils;
import com.daltelio.game_learning_kids.BackListener;
import com.daltelio.game_learning_kids.BalloonView;
import com.daltelio.game_learning_kids.BaseActivity;
import com.daltelio.game_learning_kids.ActionRunnable;
import com.daltelio.game_learning_kids.ImmersiveModeHelper;
import com.daltelio.game_learning_kids.IndexedLabel2;
import com.daltelio.game_learning_kids.OddOneOutAnimationListener;
import com.daltelio.game_learning_kids.OddOneOutAnimationListener2;
import com.daltelio.game_learning_kids.ProgressTracker;
import com.daltelio.game_learning_kids.R;
import com.daltelio.game_learning_kids.RandomUtil;
import com.daltelio.game_learning_kids.ScreenHelper;
import com.daltelio.game_learning_kids.SoundPlayer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

/**
 * The activity is its own click listener, so one onClick serves the back button, all five items
 * and the monster, and bindViews registers each of them.
 */
public class OddOneOutActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Start value of currentItemIndex; loadLevel resets the index with the literal 0 rather than
     * this constant.
     */
    public static final int INITIAL_INDEX = 0;
    public int spareCounter = 0;
    public ProgressTracker resultDialog;
    public SoundPlayer soundManager;
    /**
     * Index into the shuffled itemViews list, not a layout slot; zoomCurrentItem animates the view
     * at this index.
     */
    public int currentItemIndex = INITIAL_INDEX;
    public RelativeLayout balloonContainer;
    public BalloonView balloonView;
    public ImageView eye1Image, eye2Image, eye3Image, eye4Image, eye5Image;
    /**
     * itemViews holds the five item views and is reordered by every loadLevel; eyeViews holds the
     * five eyes in layout order and is only built here.
     */
    public ArrayList eyeViews, itemViews;
    public LinearLayout ufoContainer;
    public FrameLayout ufo1Frame, ufo2Frame, ufo3Frame, ufo4Frame, ufo5Frame;
    public ImageView backButton, ufo1Image, ufo2Image, ufo3Image, ufo4Image, ufo5Image;
    public ImageView mouthImage;
    public ImageView item1Image, item2Image, item3Image, item4Image, item5Image;
    public FrameLayout selectedUfo;
    public ConstraintLayout monsterLayout;
    /**
     * Six IndexedLabel2 entries from one set, shuffled; after loadLevel only entries 0 and 1 are
     * on screen, and entry 1 is the odd one that checkAnswer looks for.
     */
    public ArrayList itemList;
    /**
     * Goes up one per right tap and down one per wrong tap, so it can fall below zero: two wrong
     * taps and then a right one leave -1 with totalAttempts at 1.
     */
    public int correctCount = 0;
    /**
     * Counts right taps only; it is reported together with correctCount when the screen is left.
     */
    public int totalAttempts = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must run before setContentView below, or Android throws an
        // AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Inflating the layout and loading the level's images can exhaust memory; the catch leaves
        // the screen through onBackPressed instead of letting the error crash the app.
        try {
            setContentView(R.layout.activity_odd_one_out);

            ScreenHelper.setupScreen(this);

            resultDialog = new ProgressTracker(this);
            // bindViews must run before loadLevel, because loadLevel reads the itemViews list that
            // bindViews builds.
            bindViews();
            loadLevel();

            // Added after the level is loaded, so it becomes the last child of balloonContainer
            // and is drawn above that container's earlier children.
            balloonView = new BalloonView(getApplicationContext());
            balloonView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            balloonContainer.addView(balloonView);
            balloonView.listener = new BackListener(this);
            AppUtils.loadInterstitial(this);

        } catch (OutOfMemoryError outOfMemoryError) {
            onBackPressed();
        }
        // Assigned outside the try block, so the sound player exists even after the out-of-memory
        // path; onClick and checkAnswer rely on it for every sound.
        soundManager = SoundPlayer.getInstance(this);

        new AppHelper().updateSubscriptionUi(this, 13);
    }

    /**
     * Looks up every view, wires click handling, builds the item and eye lists in slot order, and
     * sets the UFO image heights from the screen size.
     */
    public final void bindViews() {
        balloonContainer = findViewById(R.id.balloonContainer);
        backButton = findViewById(R.id.back);
        ImageView lightBeam1 = findViewById(R.id.light_beam1);
        ImageView lightBeam2 = findViewById(R.id.light_beam2);
        ImageView lightBeam3 = findViewById(R.id.light_beam3);
        ImageView lightBeam4 = findViewById(R.id.light_beam4);
        ImageView lightBeam5 = findViewById(R.id.light_beam5);
        ufo1Image = findViewById(R.id.iv_ufo1);
        ufo2Image = findViewById(R.id.iv_ufo2);
        ufo3Image = findViewById(R.id.iv_ufo3);
        ufo4Image = findViewById(R.id.iv_ufo4);
        ufo5Image = findViewById(R.id.iv_ufo5);
        ufoContainer = findViewById(R.id.ufo_container);
        ufo1Frame = findViewById(R.id.ufo1);
        ufo2Frame = findViewById(R.id.ufo2);
        ufo3Frame = findViewById(R.id.ufo3);
        ufo4Frame = findViewById(R.id.ufo4);
        ufo5Frame = findViewById(R.id.ufo5);
        monsterLayout = findViewById(R.id.monster);
        eye1Image = findViewById(R.id.eye1);
        eye2Image = findViewById(R.id.eye2);
        eye3Image = findViewById(R.id.eye3);
        eye4Image = findViewById(R.id.eye4);
        eye5Image = findViewById(R.id.eye5);
        mouthImage = findViewById(R.id.mouth);
        LinearLayout itemContainer = findViewById(R.id.item_container);
        item1Image = findViewById(R.id.item1);
        item2Image = findViewById(R.id.item2);
        item3Image = findViewById(R.id.item3);
        item4Image = findViewById(R.id.item4);
        item5Image = findViewById(R.id.item5);

        // Only the back button, the five items and the monster react to taps; the UFOs and eyes
        // get no click listener here.
        backButton.setOnClickListener(this);
        item1Image.setOnClickListener(this);
        item2Image.setOnClickListener(this);
        item3Image.setOnClickListener(this);
        item4Image.setOnClickListener(this);
        item5Image.setOnClickListener(this);
        monsterLayout.setOnClickListener(this);

        // Built in slot order item1 to item5; loadLevel shuffles this same list in place, so
        // afterwards its order no longer matches the slots.
        itemViews = new ArrayList();
        itemViews.add(item1Image);
        itemViews.add(item2Image);
        itemViews.add(item3Image);
        itemViews.add(item4Image);
        itemViews.add(item5Image);

        eyeViews = new ArrayList();
        eyeViews.add(eye1Image);
        eyeViews.add(eye2Image);
        eyeViews.add(eye3Image);
        eyeViews.add(eye4Image);
        eyeViews.add(eye5Image);

        // Reads the full display size in pixels through the window manager.
        DisplayMetrics displaymetrics = new DisplayMetrics();

        ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displaymetrics);

        final int deviceWidth = displaymetrics.widthPixels;
        final int deviceHeight = displaymetrics.heightPixels;

        // Each UFO image gets a quarter of the screen height plus 30 px, using integer division:
        // on a 1920 px tall screen that is 480 + 30 = 510 px.
        int ufoImageHeight = deviceHeight / 4;
        int ufoImageWidth = deviceWidth / 5;

        ufoImageHeight += 30;

        // getLayoutParams returns the params object the view holds, so setting height edits it in
        // place; this runs in onCreate before the first layout pass, which then uses the new
        // height.
        ViewGroup.LayoutParams layoutParams = ufo1Image.getLayoutParams();
        layoutParams.height = ufoImageHeight;

        layoutParams = ufo2Image.getLayoutParams();
        layoutParams.height = ufoImageHeight;

        layoutParams = ufo3Image.getLayoutParams();
        layoutParams.height = ufoImageHeight;

        layoutParams = ufo4Image.getLayoutParams();
        layoutParams.height = ufoImageHeight;

        layoutParams = ufo5Image.getLayoutParams();
        layoutParams.height = ufoImageHeight;
    }

    /**
     * Picks one of ten item sets, fills itemList, gives the five views their pictures and tags,
     * then hides and disables all of them before starting the first zoom.
     */
    public final void loadLevel() {

        // Restarts the zoom sequence at the first view of the shuffled order.
        currentItemIndex = 0;
        itemList = new ArrayList();

        // Each value from 1 to 10 selects one case below, and every case adds six entries in the
        // same drawable-then-label pattern.
        int randomImage = RandomUtil.randomBetween(10, 1);

        switch (randomImage) {

            case 1:
                AnimationHelper2.addItem(R.drawable.item_a_1, "a1", itemList);
                AnimationHelper2.addItem(R.drawable.item_a_2, "a2", itemList);
                AnimationHelper2.addItem(R.drawable.item_a_3, "a3", itemList);
                AnimationHelper2.addItem(R.drawable.item_a_4, "a4", itemList);
                AnimationHelper2.addItem(R.drawable.item_a_5, "a5", itemList);
                AnimationHelper2.addItem(R.drawable.item_a_6, "a6", itemList);
                break;

            case 2:
                AnimationHelper2.addItem(R.drawable.item_b_1, "b1", itemList);
                AnimationHelper2.addItem(R.drawable.item_b_2, "b2", itemList);
                AnimationHelper2.addItem(R.drawable.item_b_3, "b3", itemList);
                AnimationHelper2.addItem(R.drawable.item_b_4, "b4", itemList);
                AnimationHelper2.addItem(R.drawable.item_b_5, "b5", itemList);
                AnimationHelper2.addItem(R.drawable.item_b_6, "b6", itemList);
                break;

            case 3:
                AnimationHelper2.addItem(R.drawable.item_c_1, "c1", itemList);
                AnimationHelper2.addItem(R.drawable.item_c_2, "c2", itemList);
                AnimationHelper2.addItem(R.drawable.item_c_3, "c3", itemList);
                AnimationHelper2.addItem(R.drawable.item_c_4, "c4", itemList);
                AnimationHelper2.addItem(R.drawable.item_c_5, "c5", itemList);
                AnimationHelper2.addItem(R.drawable.item_c_6, "c6", itemList);
                break;

            case 4:
                AnimationHelper2.addItem(R.drawable.item_d_1, "d1", itemList);
                AnimationHelper2.addItem(R.drawable.item_d_2, "d2", itemList);
                AnimationHelper2.addItem(R.drawable.item_d_3, "d3", itemList);
                AnimationHelper2.addItem(R.drawable.item_d_4, "d4", itemList);
                AnimationHelper2.addItem(R.drawable.item_d_5, "d5", itemList);
                AnimationHelper2.addItem(R.drawable.item_d_6, "d6", itemList);
                break;

            case 5:
                AnimationHelper2.addItem(R.drawable.item_e_1, "e1", itemList);
                AnimationHelper2.addItem(R.drawable.item_e_2, "e2", itemList);
                AnimationHelper2.addItem(R.drawable.item_e_3, "e3", itemList);
                AnimationHelper2.addItem(R.drawable.item_e_4, "e4", itemList);
                AnimationHelper2.addItem(R.drawable.item_e_5, "e5", itemList);
                AnimationHelper2.addItem(R.drawable.item_e_6, "e6", itemList);
                break;

            case 6:
                AnimationHelper2.addItem(R.drawable.item_f_1, "f1", itemList);
                AnimationHelper2.addItem(R.drawable.item_f_2, "f2", itemList);
                AnimationHelper2.addItem(R.drawable.item_f_3, "f3", itemList);
                AnimationHelper2.addItem(R.drawable.item_f_4, "f4", itemList);
                AnimationHelper2.addItem(R.drawable.item_f_5, "f5", itemList);
                AnimationHelper2.addItem(R.drawable.item_f_6, "f6", itemList);
                break;

            case 7:
                AnimationHelper2.addItem(R.drawable.item_g_1, "g1", itemList);
                AnimationHelper2.addItem(R.drawable.item_g_2, "g2", itemList);
                AnimationHelper2.addItem(R.drawable.item_g_3, "g3", itemList);
                AnimationHelper2.addItem(R.drawable.item_g_4, "g4", itemList);
                AnimationHelper2.addItem(R.drawable.item_g_5, "g5", itemList);
                AnimationHelper2.addItem(R.drawable.item_g_6, "g6", itemList);
                break;

            case 8:
                AnimationHelper2.addItem(R.drawable.item_h_1, "h1", itemList);
                AnimationHelper2.addItem(R.drawable.item_h_2, "h2", itemList);
                AnimationHelper2.addItem(R.drawable.item_h_3, "h3", itemList);
                AnimationHelper2.addItem(R.drawable.item_h_4, "h4", itemList);
                AnimationHelper2.addItem(R.drawable.item_h_5, "h5", itemList);
                AnimationHelper2.addItem(R.drawable.item_h_6, "h6", itemList);
                break;

            case 9:
                AnimationHelper2.addItem(R.drawable.item_i_1, "i1", itemList);
                AnimationHelper2.addItem(R.drawable.item_i_2, "i2", itemList);
                AnimationHelper2.addItem(R.drawable.item_i_3, "i3", itemList);
                AnimationHelper2.addItem(R.drawable.item_i_4, "i4", itemList);
                AnimationHelper2.addItem(R.drawable.item_i_5, "i5", itemList);
                AnimationHelper2.addItem(R.drawable.item_i_6, "i6", itemList);
                break;

            case 10:
                AnimationHelper2.addItem(R.drawable.item_j_1, "j1", itemList);
                AnimationHelper2.addItem(R.drawable.item_j_2, "j2", itemList);
                AnimationHelper2.addItem(R.drawable.item_j_3, "j3", itemList);
                AnimationHelper2.addItem(R.drawable.item_j_4, "j4", itemList);
                AnimationHelper2.addItem(R.drawable.item_j_5, "j5", itemList);
                AnimationHelper2.addItem(R.drawable.item_j_6, "j6", itemList);
                break;
        }

        // Shuffling itemList makes entries 0 and 1 two different random members of the set, for
        // example c4 as the common picture and c1 as the odd one; shuffling itemViews puts the odd
        // picture in a random screen slot, since only list position 1 receives it.
        Collections.shuffle(itemList);
        Collections.shuffle(itemViews);

        // The second view gets the odd item (list index 1); all others show list index 0.
        ((ImageView) itemViews.get(0)).setImageResource(((IndexedLabel2) itemList.get(0)).index);
        ((ImageView) itemViews.get(0)).setTag(((IndexedLabel2) itemList.get(0)).label);

        ((ImageView) itemViews.get(1)).setImageResource(((IndexedLabel2) itemList.get(1)).index);
        ((ImageView) itemViews.get(1)).setTag(((IndexedLabel2) itemList.get(1)).label);

        ((ImageView) itemViews.get(2)).setImageResource(((IndexedLabel2) itemList.get(0)).index);
        ((ImageView) itemViews.get(2)).setTag(((IndexedLabel2) itemList.get(0)).label);

        ((ImageView) itemViews.get(3)).setImageResource(((IndexedLabel2) itemList.get(0)).index);
        ((ImageView) itemViews.get(3)).setTag(((IndexedLabel2) itemList.get(0)).label);

        ((ImageView) itemViews.get(4)).setImageResource(((IndexedLabel2) itemList.get(0)).index);
        ((ImageView) itemViews.get(4)).setTag(((IndexedLabel2) itemList.get(0)).label);

        // All five views start hidden and disabled, so no tap can reach checkAnswer while the zoom
        // sequence runs; nothing in this class turns them visible or enabled again.
        for (int i = 0; i < itemViews.size(); i++) {
            ((ImageView) itemViews.get(i)).setVisibility(View.INVISIBLE);
        }

        for (int i = 0; i < itemViews.size(); i++) {
            ((ImageView) itemViews.get(i)).setEnabled(false);
        }
        zoomCurrentItem();
    }

    /**
     * Plays the 350 ms zoom on the view at currentItemIndex after clearing any scale left on it,
     * so the zoom's scaling applies to the view's natural size.
     */
    public final void zoomCurrentItem() {
        ((ImageView) itemViews.get(currentItemIndex)).setScaleX(1.0f);
        ((ImageView) itemViews.get(currentItemIndex)).setScaleY(1.0f);

        Animation zoom = AnimationUtils.loadAnimation(OddOneOutActivity.this, R.anim.zoom);
        zoom.setDuration(350);

        ((ImageView) itemViews.get(currentItemIndex)).startAnimation(zoom);
        // The listener is attached right after startAnimation; the animation only begins on a
        // later drawn frame, so its callbacks still reach the listener built with this activity
        // and 0.
        zoom.setAnimationListener(new OddOneOutAnimationListener(this, 0));
    }

    @Override
    public void onClick(View view) {

        int position;

        // Every tapped view, the back button and the monster included, gets a 100 ms low bounce
        // before its own handling.
        Animation bounceAnimation = AnimationUtils.loadAnimation(this, R.anim.bounce_low);
        bounceAnimation.setDuration(100);
        view.startAnimation(bounceAnimation);

        switch (view.getId()) {
            case R.id.back:
                // onBackPressed runs before the click sound is requested; it records the result
                // and asks for an interstitial but does not finish the activity itself.
                onBackPressed();
                soundManager.play(R.raw.click);
                break;

            // position is the tapped view's fixed slot taken from its id, not its index in the
            // shuffled itemViews; checkAnswer uses it to pick the UFO child at the same index of
            // ufoContainer.
            case R.id.item1:
                position = 0;
                checkAnswer(view, position);
                break;

            case R.id.item2:
                position = 1;
                checkAnswer(view, position);
                break;

            case R.id.item3:
                position = 2;
                checkAnswer(view, position);
                break;

            case R.id.item4:
                position = 3;
                checkAnswer(view, position);
                break;

            case R.id.item5:
                position = 4;
                checkAnswer(view, position);
                break;

            // The monster only reacts with a sound and a wobble and never changes the score.
            case R.id.monster:
                soundManager.play(R.raw.monster8);
                wobbleMonster();
                break;
        }
    }

    /**
     * A tap is right when the view's tag is the very label object of itemList entry 1; the
     * comparison is by reference, and it holds for the odd view because loadLevel set that view's
     * tag from the same object.
     */
    public final void checkAnswer (View view , int position) {
        if (view.getTag() == ((IndexedLabel2) itemList.get(1)).label) {

            correctCount++;
            totalAttempts++;

            // Disables every item so that no further tap is counted while the UFO animation plays.
            for (int i = 0; i < itemViews.size(); i++) {
                ((ImageView) itemViews.get(i)).setEnabled(false);
            }

            soundManager.play(R.raw.right);
            view.setEnabled(false);
            Random random = new Random();
            // nextInt(2) gives 0 or 1, so randomFlag is 1 or 2: with 1 the UFO slides in from 2800
            // px left and leaves 2800 px right, and with 2 it does the mirror image.
            int randomFlag = random.nextInt(2) + 1;
            TranslateAnimation oddIn = null;
            TranslateAnimation oddOut = null;
            if (randomFlag == 1) {
                oddIn = new TranslateAnimation(-1400 - 1400, 0, 0, 0);
                oddOut = new TranslateAnimation(0, 1400 + 1400, 0, 0);
            } else if (randomFlag == 2) {
                oddOut = new TranslateAnimation(0, -1400 - 1400, 0, 0);
                oddIn = new TranslateAnimation(1400 + 1400, 0, 0, 0);
            } else {
                oddIn = new TranslateAnimation(-1400 - 1400, 0, 0, 0);
                oddOut = new TranslateAnimation(0, 1400 + 1400, 0, 0);
            }

            // The UFO is taken by child index, so the children of ufo_container must be in the
            // same order as item1 to item5 for the matching UFO to move.
            selectedUfo = (FrameLayout) ufoContainer.getChildAt(position);
            // Both legs last 3 s; oddOut is not started here but handed, along with the tapped
            // view, to the listener of oddIn, and oddOut's own listener is built with 2.
            oddIn.setDuration(3000);
            oddOut.setDuration(3000);
            selectedUfo.startAnimation(oddIn);
            oddIn.setAnimationListener(new OddOneOutAnimationListener2(this, view, oddOut, 0));
            oddOut.setAnimationListener(new OddOneOutAnimationListener(this, 2));
        } else {
            // A wrong tap lowers correctCount but leaves totalAttempts and the enabled items
            // unchanged, so the child can keep trying.
            correctCount--;
            soundManager.play(R.raw.wrong);
            mouthImage.setImageResource(R.drawable.alien_mouth_sad);
            // The no-argument Handler uses the looper of the calling thread, here the UI thread,
            // and the runnable built with 14 runs there after 700 ms.
            new Handler().postDelayed(new ActionRunnable(this, 14), 700);
            Animation shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake);
            view.startAnimation(shakeAnimation);
        }
    }


    /**
     * Opens the mouth and wobbles the whole monster layout for 1.5 s; the listener built with 1
     * receives the callbacks of the wobble.
     */
    public final void wobbleMonster() {
        mouthImage.setImageResource(R.drawable.alien_mouth_open);
        Animation wobbleAnimation = AnimationUtils.loadAnimation(this, R.anim.wobble);
        wobbleAnimation.setDuration(1500);
        monsterLayout.startAnimation(wobbleAnimation);
        wobbleAnimation.setAnimationListener(new OddOneOutAnimationListener(this, 1));
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        // onResume makes the same call, so the helper runs both on returning to the activity and
        // whenever window focus is gained or lost.
        super.onWindowFocusChanged(hasFocus);
        ImmersiveModeHelper.hideSystemUi(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        ImmersiveModeHelper.hideSystemUi(this);
        // On the first start onCreate and onResume both run, so loadInterstitial is called twice
        // in a row.
        AppUtils.loadInterstitial(this);
    }

    @Override
    public final void onBackPressed() {
        // Each back press, whether from the system key or the back button, records totalAttempts
        // and correctCount under the puzzle's name, so repeated presses record repeatedly.
        resultDialog.recordResult(totalAttempts, correctCount,getString(R.string.pu_odd_one),false);
        try {
            // super.onBackPressed is never called; leaving the screen is left to the BackListener
            // given to showInterstitialAd, and if that call throws a NullPointerException the
            // trace is printed and this method ends without finishing the activity.
            AppUtils.showInterstitialAd(this,new BackListener(this));
        }catch (NullPointerException npe){
            npe.printStackTrace();
        }
    }
}
