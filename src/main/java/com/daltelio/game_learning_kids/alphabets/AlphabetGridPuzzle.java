/*
 * Runs a find-the-letter game on a 4x4 grid: onCreate fills the letter, balloon-background and
 * animal lists, then calls resetBoard, which builds sixteen tappable tiles whose tags index the
 * shuffled gridItems list. onClick compares the tapped item's name with selectedWord. Each hit
 * hides the tile, plays its sound and lifts frameLayout one step through balloonAnimator, and the
 * fourth hit schedules a SwitchRunnable and a PuzzleSetupTask. A miss shakes the tile and costs a
 * point. All delayed work goes through the shared handler, which onBackPressed and onDestroy
 * empty.
 */
package com.daltelio.game_learning_kids.alphabets;

import android.animation.ObjectAnimator;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltelio.game_learning_kids.ActionCallback;
import com.daltelio.game_learning_kids.ActivityAnimationListener;
import com.daltelio.game_learning_kids.AnimalCharacter;
import com.daltelio.game_learning_kids.AppHelper;
import com.daltelio.game_learning_kids.AppUtils;
import com.daltelio.game_learning_kids.BaseActivity;
import com.daltelio.game_learning_kids.FaceAnimationTask;
import com.daltelio.game_learning_kids.IdNameEntry;
import com.daltelio.game_learning_kids.ImmersiveModeHelper;
import com.daltelio.game_learning_kids.ProgressTracker;
import com.daltelio.game_learning_kids.PuzzleAnimationTask;
import com.daltelio.game_learning_kids.PuzzleClickListener;
import com.daltelio.game_learning_kids.PuzzleSetupTask;
import com.daltelio.game_learning_kids.R;
import com.daltelio.game_learning_kids.ScreenHelper;
import com.daltelio.game_learning_kids.SettingsStore2;
import com.daltelio.game_learning_kids.SoundPlayer;
import com.daltelio.game_learning_kids.SwitchRunnable;

import java.util.ArrayList;
import java.util.Collections;

public class AlphabetGridPuzzle extends BaseActivity implements View.OnClickListener {

    /**
     * Set in onPause and cleared in onResume; playFaceAnimation checks it before playing its touch
     * sound.
     */
    public boolean paused;
    public ProgressTracker lockManager;
    public ImageView backButton;
    /**
     * This one handler carries every delayed task posted here, so removeCallbacksAndMessages(null)
     * in onBackPressed and onDestroy cancels all pending round steps at once.
     */
    public final Handler handler = new Handler();
    public SoundPlayer soundPlayer;
    /**
     * Index of the current pick in letters and faces: after each shuffle, element 0 is the round's
     * target letter and animal.
     */
    public static final int DEFAULT_INDEX = 0;
    /**
     * Replaced by a new animator for every move of frameLayout; each one animates the frame's y
     * from where it is now to a single target value.
     */
    public ObjectAnimator balloonAnimator = null;
    public GridLayout layout;
    /**
     * Holds the sixteen tile ImageViews in creation order, so position i matches the tag i given
     * to that view.
     */
    public final ArrayList<ImageView> tileViews = new ArrayList<>();
    /**
     * The sixteen items behind the tiles, shuffled after filling; onClick reads the entry at the
     * tapped tile's tag.
     */
    public final ArrayList<IdNameEntry> gridItems = new ArrayList<>();
    /**
     * Letter pool filled once in onCreate; resetBoard shuffles it in place each round.
     */
    public final ArrayList<IdNameEntry> letters = new ArrayList<>();
    public final ArrayList<Integer> backgrounds = new ArrayList<>();
    public final ArrayList<AnimalCharacter> faces = new ArrayList<>();
    public ImageView birdsImage;
    public ConstraintLayout frameLayout;
    public ImageView balloon, pitchImage, alphaBalloon, animalImage, faceImage, cloud2, cloud1, cornerCloud1, cornerCloud2, popHand;
    public LinearLayout lockLayout;
    /**
     * Number of target copies placed on the board; resetBoard sets it to 4, and the distractor
     * loop bound 17 - initialCount depends on it.
     */
    public int initialCount;
    /**
     * Name of the round's target letter; onClick matches taps by equal names, not by entry
     * identity.
     */
    public String selectedWord;
    public int correctCount = 0;
    /**
     * stepCount counts hits in the current round and picks the lift height; screenHeight is the
     * display height in pixels, stored by resetBoard and reused by onClick.
     */
    public int stepCount = 0, screenHeight;
    /**
     * score goes up on each hit and down on each miss and is reset only in onCreate, so it carries
     * across rounds and can drop below zero; correctAttempts counts hits only.
     */
    public int score, correctAttempts;
    public SettingsStore2 subscriptionStore;


    /**
     * Plays the current animal's side-face animation. faces[0] is the animal picked by the last
     * shuffle in resetBoard. The side-face resource must be an animation list, or the cast below
     * fails.
     */
    public final void playFaceAnimation(boolean isSecondimage) {
        if (!faces.isEmpty()) {
            AnimalCharacter face = faces.get(DEFAULT_INDEX);
            int drawableResId = face.sideFaceResourceId;
            faceImage.setImageResource(drawableResId);
            AnimationDrawable faceAnimationDrawable = (AnimationDrawable) faceImage.getDrawable();
            faceAnimationDrawable.start();
            // The touch sound plays only when the flag is true and the screen is not paused; the
            // animation itself runs either way.
            if (!paused && isSecondimage) {
                soundPlayer.play(R.raw.touch);
            }
            // The running drawable and the flag go to FaceAnimationTask one second later on the
            // shared handler, so leaving the screen cancels it.
            handler.postDelayed(new FaceAnimationTask(this, isSecondimage, faceAnimationDrawable,2), 1000);
        }
    }



    /**
     * Builds a new round: 16 empty tiles, a shuffled target letter, four copies of it and twelve
     * distinct others. It needs at least 13 letters, one backgrounds entry and one faces entry, so
     * it must run after onCreate fills those lists.
     */
    public final void resetBoard() {
        frameLayout.setClickable(false);
        popHand.clearAnimation();
        popHand.setVisibility(View.GONE);
        layout.setAlignmentMode(GridLayout.ALIGN_BOUNDS);
        layout.setColumnCount(4);
        layout.setRowCount(4);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int screenHeigh = displayMetrics.heightPixels;
        screenHeight = screenHeigh;
        // Sizes come from the display height alone: for 1080 px, gridSize is 1080 - 180 = 900,
        // each tile cell is 900 / 4 = 225 px and each image 900 / 6 = 150 px.
        int availableHeight = screenHeigh - (screenHeigh / 6);
        int availableWidth = displayMetrics.widthPixels / 5;
        int gridSize = availableHeight;
        // The grid is square, with gridSize used for both width and height.
        LinearLayout.LayoutParams relLP = new LinearLayout.LayoutParams(Math.round(gridSize), Math.round(gridSize));
        relLP.weight = 1.0f;
        layout.setLayoutParams(relLP);
        // Clearing both the views and the list keeps tileViews index-aligned with the tags set
        // below.
        layout.removeAllViews();
        tileViews.clear();
        layout.removeAllViews();

        for (int i = 0; i < 16; i++) {
            LinearLayout tile = new LinearLayout(this);
            tile.setGravity(Gravity.CENTER);
            int tileSize = gridSize / 4;
            LinearLayout.LayoutParams rlp = new LinearLayout.LayoutParams(Math.round(tileSize), Math.round(tileSize));
            rlp.weight = 1.0f;
            tile.setLayoutParams(rlp);
            ImageView imageView = new ImageView(this);
            int cellSize = gridSize / 6;
            LinearLayout.LayoutParams prlp = new LinearLayout.LayoutParams(Math.round(cellSize), Math.round(cellSize));
            prlp.weight = 1.0f;
            imageView.setLayoutParams(prlp);
            imageView.setTag(String.valueOf(i));
            imageView.setOnClickListener(this);
            tile.addView(imageView);
            tileViews.add(imageView);
            layout.addView(tile);
            layout.setBackgroundResource(R.drawable.ag_grid_board);
        }
        stepCount = 0;
        // After the shuffle, letters[0] is the target and letters[1..12] are distractors, so no
        // distractor can equal the target. 17 - 4 gives indices 1..12, which makes 16 items in
        // total.
        Collections.shuffle(letters);
        gridItems.clear();
        // Only element 0 of the shuffled backgrounds is used, as the balloon image for this round.
        Collections.shuffle(backgrounds);
        balloon.setImageResource(backgrounds.get(0));
        Collections.shuffle(faces);
        // Body and front face come from the same shuffled element 0 that playFaceAnimation later
        // reads for the side face.
        animalImage.setImageResource(faces.get(DEFAULT_INDEX).bodyResourceId);
        faceImage.setImageResource(faces.get(DEFAULT_INDEX).frontFaceResourceId);
        // The target letter fills four tiles, the other twelve are different letters
        initialCount = 4;
        for (int i = 0; i < initialCount; i++) {
            gridItems.add(letters.get(DEFAULT_INDEX));
            selectedWord = letters.get(DEFAULT_INDEX).name;
        }
        for (int i = 1; i < 17 - initialCount; i++) {
            gridItems.add(letters.get(i));
        }
        alphaBalloon.setImageResource(letters.get(DEFAULT_INDEX).resourceId);
        Collections.shuffle(gridItems);
        // Parks the frame at the bottom edge: with a 1080 px height, (1080 / 5) * 5 is 1080. The
        // integer division rounds down first, so 1083 also gives 1080.
        balloonAnimator = ObjectAnimator.ofFloat(frameLayout, "y", (float) (screenHeight / 5) * 5);
        balloonAnimator.start();
        // The frame and its balloon images stay hidden until the first hit in onClick makes them
        // visible again.
        frameLayout.setVisibility(View.INVISIBLE);
        balloon.setVisibility(View.INVISIBLE);
        pitchImage.setVisibility(View.INVISIBLE);
        alphaBalloon.setVisibility(View.INVISIBLE);
        if (handler != null) {
            // Delayed steps at 1.5 s and 2.5 s go on the shared handler, so a back press or
            // destroy before then cancels them.
            handler.postDelayed(new PuzzleAnimationTask(this,1), 1500);
        }
        cloud2.setVisibility(View.GONE);
        cloud1.setVisibility(View.GONE);
        cornerCloud1.setVisibility(View.GONE);
        cornerCloud2.setVisibility(View.GONE);
        popHand.setVisibility(View.GONE);
        if (handler != null) {
            handler.postDelayed(new PuzzleAnimationTask(this,2), 2500);
        }
        correctCount = 0;
        // All sixteen tiles are hidden here, and nothing in this method makes them visible again.
        if (tileViews.size() > 0) {
            for (int i = 0; i < tileViews.size(); i++) {
                tileViews.get(i).setVisibility(View.INVISIBLE);
            }
        }
        // The cloud listeners are replaced every round with fresh PuzzleClickListener objects
        // carrying codes 4 and 5.
        cloud2.setOnClickListener(new PuzzleClickListener(this,4));
        cloud1.setOnClickListener(new PuzzleClickListener(this,5));

    }
    @Override
    public void onClick(View view) {

        Animation shakeAnim;
        // Only the tile views register this listener, and their tags were set with
        // String.valueOf(i), so parsing yields 0..15.
        int squareIndex = Integer.parseInt(view.getTag().toString().trim());
        // Tile tags are the 0..15 creation indices and gridItems was shuffled after filling, so a tag
        // picks a random item. This only holds while gridItems has exactly 16 entries in the same
        // order as tileViews.
        IdNameEntry currentImage = gridItems.get(squareIndex);

        int screenheight = this.screenHeight;
        // The 28 names added in onCreate are all different, so only the four target copies match.
        boolean isWordMatched = selectedWord.equals(currentImage.name);
        if (isWordMatched) {
            score++;
            correctAttempts++;
            // Hiding the tapped tile stops further taps on it, which caps stepCount at four
            // per round.
            view.setVisibility(View.INVISIBLE);
            // order is passed to soundPlayer.play as the sound to play. Zero skips playback and
            // leaves any current sound running, while a non-zero value first stops the previous
            // sound.
            int soundId2 = currentImage.order;
            if (soundId2 != 0) {
                soundPlayer.stop();
                soundPlayer.play(soundId2);
            }

            stepCount++;
            ImageView balloon = this.balloon;
            ImageView pitchImg = pitchImage;
            ImageView letterTopBg = alphaBalloon;
            Handler localhandler = handler;
            View frame = frameLayout;
            // Each correct tap lifts the frame one step; the fourth tap sends it off the top
            if (stepCount == 1){
                // With a 1080 px height the targets are 432, 216, 0 and then -216, so four hits
                // carry the frame from the bottom edge past the top.
                balloonAnimator = ObjectAnimator.ofFloat(frame, "y", (float) (screenheight/5)*2);
            }
            if (stepCount == 2){
                balloonAnimator = ObjectAnimator.ofFloat(frame, "y", (float) (screenheight/5)*1);
            }
            // For steps 1 and 2 the else branch below also runs but does nothing, since stepCount
            // is not 4.
            if (stepCount == 3) {
                balloonAnimator = ObjectAnimator.ofFloat(frame, "y", 0f);

            }
            else {
                if(stepCount == 4) {
                    balloonAnimator = ObjectAnimator.ofFloat(frame, "y", -(screenheight / 5) * 1);
                    if(localhandler!=null)
                    {
                        // SwitchRunnable fires at 1 s and PuzzleSetupTask at 1.8 s, both after the
                        // final lift starts and in that order, since they share one handler.
                        localhandler.postDelayed(new SwitchRunnable(15,this,frame),1000);

                    }
                    PuzzleSetupTask puzzleSetupTask = new PuzzleSetupTask(this, frame, pitchImg, letterTopBg, balloon, 0);
                    if (localhandler != null) {
                        localhandler.postDelayed(puzzleSetupTask, 1800);
                    }
                    // Hiding every tile leaves the remaining distractors untappable until
                    // resetBoard builds new views.
                    ArrayList<ImageView> imageList = tileViews;
                    if(imageList.size() > 0) {
                        for (int j = 0; j < imageList.size(); j++) {
                            imageList.get(j).setVisibility(View.INVISIBLE);
                        }
                    }
                }
            }

        // After the first resetBoard balloonAnimator is never null, so every hit restarts it and shows
        // the frame again.
        if(balloonAnimator != null){
            balloonAnimator.start();
            balloon.setVisibility(View.VISIBLE);
            pitchImg.setVisibility(View.VISIBLE);
            letterTopBg.setVisibility(View.VISIBLE);
            frame.setVisibility(View.VISIBLE);
            if(localhandler!=null)
            {
                // Each hit also posts PuzzleAnimationTask code 0 one second later, after the lift
                // has started.
                localhandler.postDelayed(new PuzzleAnimationTask(this,0), 1000);
            }

        }
            // The birds fly on every hit, including the fourth.
            playBirdFlyAnimation();
        }
        else {
            // A miss leaves stepCount and the tile unchanged, so the same tile can be missed
            // again.
            score--;
            shakeAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);
            // Setting the duration after loading overrides whatever length the shake resource
            // declares.
            shakeAnim.setDuration(300);
            view.startAnimation(shakeAnim);
            soundPlayer.play(R.raw.wrong);
            // Replacing the drawable swaps out any flying-birds animation left from an earlier
            // hit.
            birdsImage.setImageResource(R.drawable.ag_birds);
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must run before setContentView, because Android rejects window
        // features once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.alphabet_grid_puzzple);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        soundPlayer = SoundPlayer.getInstance(this);
        // The store is created only when the field is still empty, so an instance already assigned
        // is kept.
        if (this.subscriptionStore == null) {
            this.subscriptionStore = new SettingsStore2("name_is_subscribed", "key_is_subscribed");
        }
        score = 0;
        correctAttempts = 0;
        lockManager = new ProgressTracker(this);
        ScreenHelper.configure(this);
        backButton = findViewById(R.id.back);
        lockLayout = findViewById(R.id.lock);
        layout = findViewById(R.id.mygrid);
        LinearLayout bgLinearLayout = findViewById(R.id.grid_bg_lay);
        birdsImage = findViewById(R.id.birds_move);
        frameLayout = findViewById(R.id.framelayout);
        balloon = findViewById(R.id.img_ballon);
        pitchImage = findViewById(R.id.img_Pitch);
        alphaBalloon = findViewById(R.id.iv_alpha_balloon);
        animalImage = findViewById(R.id.ani_img);
        faceImage = findViewById(R.id.face);
        cloud1 = findViewById(R.id.cloud1);
        cloud2 = findViewById(R.id.cloud2);
        cornerCloud1 = findViewById(R.id.c1);
        cornerCloud2 = findViewById(R.id.c2);
        popHand = findViewById(R.id.cloud_pop_hand);
        // Each entry pairs an image resource, a sound resource and a name string; resetBoard needs
        // at least 13 of them for one target and twelve distractors.
        letters.clear();
        letters.add(new IdNameEntry(R.drawable.alpha_a, R.raw.a, "\u0623"));
        letters.add(new IdNameEntry(R.drawable.alpha_b, R.raw.b, "\u0628"));
        letters.add(new IdNameEntry(R.drawable.alpha_c, R.raw.c, "\u062a"));
        letters.add(new IdNameEntry(R.drawable.alpha_d, R.raw.d, "\u062b"));
        letters.add(new IdNameEntry(R.drawable.alpha_e, R.raw.e, "\u062c"));
        letters.add(new IdNameEntry(R.drawable.alpha_f, R.raw.f, "\u062d"));
        letters.add(new IdNameEntry(R.drawable.alpha_g, R.raw.g, "\u062e"));
        letters.add(new IdNameEntry(R.drawable.alpha_h, R.raw.h, "\u062f"));
        letters.add(new IdNameEntry(R.drawable.alpha_i, R.raw.i, "\u0630"));
        letters.add(new IdNameEntry(R.drawable.alpha_j, R.raw.j, "\u0631"));
        letters.add(new IdNameEntry(R.drawable.alpha_k, R.raw.k, "\u0632"));
        letters.add(new IdNameEntry(R.drawable.alpha_l, R.raw.l, "\u0633"));
        letters.add(new IdNameEntry(R.drawable.alpha_m, R.raw.m, "\u0634"));
        letters.add(new IdNameEntry(R.drawable.alpha_n, R.raw.n, "\u0635"));
        letters.add(new IdNameEntry(R.drawable.alpha_o, R.raw.o, "\u0636"));
        letters.add(new IdNameEntry(R.drawable.alpha_p, R.raw.p, "\u0637"));
        letters.add(new IdNameEntry(R.drawable.alpha_q, R.raw.q, "\u0638"));
        letters.add(new IdNameEntry(R.drawable.alpha_r, R.raw.r, "\u0639"));
        letters.add(new IdNameEntry(R.drawable.alpha_s, R.raw.s, "\u063a"));
        letters.add(new IdNameEntry(R.drawable.alpha_t, R.raw.t, "\u0641"));
        letters.add(new IdNameEntry(R.drawable.alpha_u, R.raw.u, "\u0642"));
        letters.add(new IdNameEntry(R.drawable.alpha_v, R.raw.v, "\u0643"));
        letters.add(new IdNameEntry(R.drawable.alpha_w, R.raw.w, "\u0644"));
        letters.add(new IdNameEntry(R.drawable.alpha_x, R.raw.x, "\u0645"));
        letters.add(new IdNameEntry(R.drawable.alpha_y, R.raw.y, "\u0646"));
        letters.add(new IdNameEntry(R.drawable.alpha_z, R.raw.z, "\u0647"));
        letters.add(new IdNameEntry(R.drawable.alpha_ww, R.raw.yy, "\u0648"));
        letters.add(new IdNameEntry(R.drawable.alpha_yy, R.raw.zz, "\u064a"));
        // Four balloon images and four animals; resetBoard shuffles both lists each round and uses
        // element 0 of each.
        backgrounds.add(R.drawable.ag_balloon1);
        backgrounds.add(R.drawable.ag_balloon2);
        backgrounds.add(R.drawable.ag_balloon3);
        backgrounds.add(R.drawable.ag_balloon4);
        faces.add(new AnimalCharacter(R.drawable.ag_rabbit, R.drawable.ag_rabbit_face, R.drawable.ag_rabbit_face1));
        faces.add(new AnimalCharacter(R.drawable.ag_fox, R.drawable.ag_fox_face, R.drawable.ag_fox_face1));
        faces.add(new AnimalCharacter(R.drawable.ag_penguin, R.drawable.ag_penguin_face, R.drawable.ag_penguin_face1));
        faces.add(new AnimalCharacter(R.drawable.ag_deer, R.drawable.ag_deer_face, R.drawable.ag_deer_face1));
        // The frame starts hidden, as it does again at the top of each round.
        frameLayout.setVisibility(View.INVISIBLE);
        balloon.setVisibility(View.INVISIBLE);
        pitchImage.setVisibility(View.INVISIBLE);
        alphaBalloon.setVisibility(View.INVISIBLE);
        // Each control gets its own PuzzleClickListener code, 0 to 3; codes 4 and 5 go to the
        // clouds in resetBoard.
        backButton.setOnClickListener(new PuzzleClickListener(this,0));
        birdsImage.setOnClickListener(new PuzzleClickListener(this,1));
        frameLayout.setOnClickListener(new PuzzleClickListener(this,2));
        lockLayout.setOnClickListener(new PuzzleClickListener(this,3));

        // Must follow the list setup above, since it shuffles and indexes letters, backgrounds and
        // faces.
        resetBoard();
        // These helpers run only after the first board has been built.
        AppUtils.prepare(this);
        new AppHelper().attach(this, 0);

    }

    /**
     * Slides the given view in horizontally over 500 ms, starting 2000 px to the left when
     * isThirdImage is true and 2000 px to the right otherwise, and attaches an
     * ActivityAnimationListener with code 2.
     */
    public static void slideView(AlphabetGridPuzzle alphabetGridPuzzle, ImageView intent, boolean isThirdImage) {
        Animation animation = isThirdImage
                ? new TranslateAnimation(-2000, 0.0f, 0.0f, 0.0f)
                : new TranslateAnimation(2000, 0.0f, 0.0f, 0.0f);

        animation.setDuration(500);
        intent.startAnimation(animation);
        animation.setAnimationListener(new ActivityAnimationListener(alphabetGridPuzzle, 2));
    }

    public final void playBirdFlyAnimation() {
        birdsImage.setImageResource(R.drawable.ag_birds_fly);
        // The cast needs the flying-birds resource to be an animation list.
        AnimationDrawable animationDrawable = (AnimationDrawable) birdsImage.getDrawable();
        animationDrawable.start();
        soundPlayer.play(R.raw.chick);
        // The running drawable goes to SwitchRunnable code 14, posted one second later on the
        // shared handler.
        SwitchRunnable runnable = new SwitchRunnable(14,this,animationDrawable);

        if (handler != null) {
            handler.postDelayed(runnable, 1000);
        }
    }
    @Override
    public final void onBackPressed() {
        super.onBackPressed();

        if (handler != null) {
            // Removing every pending callback keeps scheduled round steps from running after the
            // back press.
            handler.removeCallbacksAndMessages(null);
        }
        soundPlayer.stop();
        // Back handling is passed on with an ActionCallback carrying code 22.
        AppUtils.handleBack(this, new ActionCallback(this, 22));
    }
    @Override
    public final void onDestroy() {
        // Pending tasks are removed before super.onDestroy, so none of them runs against a
        // destroyed activity.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
        soundPlayer.stop();
    }
    @Override
    public final void onPause() {
        super.onPause();
        // Read by playFaceAnimation to suppress sounds while the screen is not in front.
        paused = true;
        // Stopping playback here means no sound keeps running while the screen is in the
        // background.
        soundPlayer.stop();
    }
    @Override
    public final void onResume() {
        super.onResume();
        paused = false;
        // Immersive mode is applied again on resume and on every focus change, because the system
        // bars can return after either.
        ImmersiveModeHelper.hideSystemUi(this);
    }
    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        ImmersiveModeHelper.hideSystemUi(this);
    }

}
