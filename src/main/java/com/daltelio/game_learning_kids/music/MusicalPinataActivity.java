/*
 * Runs a memory game: a random sequence of distinct notes falls from above, and the child must tap
 * the five note buttons in the same order. onCreate finds the views and builds reusable
 * animations: one fall per note, one rise and one drop per ball, and one pop-in per balloon and
 * the pinata. It then starts the balloon pop-in. startNewSequence draws the round's notes and
 * startAnim schedules their fall. Taps pass through the gates in onClick into checkSelectedNote,
 * which advances arrayListIndex, raises a ball for each correct note, and posts timed steps on
 * mHandler when a round ends or a tap is wrong. The count field carries the round number between
 * calls. Leaving clears the pending posts and releases both sound players.
 */
package com.daltelio.game_learning_kids.music;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.daltelio.game_learning_kids.AnimationCallback;
import com.daltelio.game_learning_kids.PinataToyAnimationListener;
import com.daltelio.game_learning_kids.AppHelper;
import com.daltelio.game_learning_kids.AppUtils;
import com.daltelio.game_learning_kids.BalloonView;
import com.daltelio.game_learning_kids.BaseActivity;
import com.daltelio.game_learning_kids.DispatchRunnable2;
import com.daltelio.game_learning_kids.ImmersiveModeHelper;
import com.daltelio.game_learning_kids.MusicalPinataCallbacks;
import com.daltelio.game_learning_kids.MusicalPinataStep;
import com.daltelio.game_learning_kids.MusicalPinataTask;
import com.daltelio.game_learning_kids.NoteAnimationListener;
import com.daltelio.game_learning_kids.ProgressTracker;
import com.daltelio.game_learning_kids.R;
import com.daltelio.game_learning_kids.RandomUtil;
import com.daltelio.game_learning_kids.ScreenHelper;
import com.daltelio.game_learning_kids.SettingsStore2;
import com.daltelio.game_learning_kids.SoundPlayer;
import com.daltelio.game_learning_kids.SwitchAnimationListener;
import com.daltelio.game_learning_kids.SwitchRunnable2;

import java.util.ArrayList;
import java.util.Random;

/**
 * Acts as the click listener for the back button and the five note buttons registered in onCreate.
 */
public class MusicalPinataActivity extends BaseActivity implements View.OnClickListener {
    public static final int INITIAL_VALUE = 0;
    public ImageView balloon1;
    public ImageView balloon2;
    public ImageView balloon3;
    public ImageView balloon4;
    public ImageView balloon5;
    public ImageView back;
    public RelativeLayout toyDialog, toyContainer;
    /**
     * Screen size in pixels and the toy pop-up bitmap size, read in onCreate to size toyContainer.
     */
    public int deviceWidth, deviceHeight, drawableHeight, drawableWidth;
    public ImageView  pinata;
    public ImageView fifthNote;
    public ImageView fifthNoteMoving;
    public RelativeLayout firstBall;
    public ImageView firstMovingNote;
    public ImageView firstNote;

    public RelativeLayout fourthBall;
    public ImageView fourthMovingNote;
    public ImageView fourthNote;
    public ImageView girl, toyImage;
    public Animation intro_scale_up;
    public RelativeLayout secondBall;
    public ImageView secondMovingNote;
    public ImageView secondNote;
    public RelativeLayout upperLayer;
    public Animation scale_down;
    public RelativeLayout thirdBall;
    public ImageView thirdMovingNote;
    public ImageView thirdNote;
    public RelativeLayout fifthBall;
    public ScaleAnimation scaleUpAnimation;
    public ScaleAnimation scaleDownAnimation;
    /**
     * A note tap is checked only when roundOver, isSequencePlaying and canClick all allow it, and
     * onClick tests them in that order.
     */
    public boolean roundOver = false;
    public boolean isSequencePlaying = false;
    public SoundPlayer soundPlayer, wrongSound;
    /**
     * One falling animation per note, indexed by note number 0 to 4; startAnim reuses these
     * objects and changes only their start offset.
     */
    public final ArrayList<Animation> squareNoteAnimations = new ArrayList<>();
    /**
     * One rise animation per ball, indexed like the notes and played by showBall.
     */
    public final ArrayList<Animation> squareAnimations = new ArrayList<>();
    /**
     * One drop animation per ball, indexed like the notes and played by dropVisibleBalls after a
     * wrong tap.
     */
    public final ArrayList<Animation> ballSquareAnimations = new ArrayList<>();
    /**
     * Six pop-in animations, one for each entry of allTheBalloons, matched by position.
     */
    public final ArrayList<Animation> scaleAnimations = new ArrayList<>();
    /**
     * Note numbers of the current round, in the order they must be tapped; startNewSequence
     * rebuilds it each round.
     */
    public ArrayList<Integer> indexArrayList;
    public BalloonView balloonView;

    /**
     * Balloons one to five, then the pinata; handleBallAnimsAtGameStartOrAfterGolden pairs entry i
     * with scaleAnimations entry i.
     */
    public final ArrayList<ImageView> allTheBalloons = new ArrayList<>();
    /**
     * Position in indexArrayList that the next tap must match; it goes back to 0 when a sequence
     * is finished or a tap is wrong.
     */
    public int arrayListIndex = 0;
    /**
     * Round number, starting at 1. startNewSequence raises it after drawing notes, so after round
     * five it reads 6 and checkSelectedNote sets it back to 1.
     */
    public int count = 1;
    /**
     * 1 means the next toggleGirlHit shows the second swing frame, and 0 means it shows the first.
     */
    public int girlHitState = 1;
    public int randomSelectedSquareIndex = 0;
    /**
     * Start offset in ms for the next note started by startAnim. It is 0 while onCreate builds the
     * animations and is set back to 0 after each playback.
     */
    public int delay = 0;
    public boolean isWrong = false;
    public boolean canClick = true;
    public boolean isFirstRound = true;
    public boolean isToyShown = false;
    /**
     * All delayed steps go through this handler, so removeCallbacksAndMessages(null) on leaving
     * cancels every one still pending.
     */
    public final Handler mHandler = new Handler();
    /**
     * Misses counted since the last reset; a correct tap zeroes it, and checkSelectedNote zeroes
     * it again once it reaches 1.
     */
    public int life = 0;
    public final Random random = new Random();

    /**
     * Grows by 300 ms per balloon during the staggered pop-in and is zeroed afterwards.
     */
    public int scaleTimeDelay = 0;
    public ProgressTracker progressTracker;
    public SettingsStore2 settingsStore;

    /**
     * Seventeen toy pictures; toyImages refers to this same array.
     */
    public final int[] toys = new int[]{R.drawable.toy_1,R.drawable.toy_2,
            R.drawable.toy_3, R.drawable.toy_4,R.drawable.toy_5, R.drawable.toy_6,R.drawable.toy_7,
            R.drawable.toy_8, R.drawable.toy_9, R.drawable.toy_10, R.drawable.toy_11, R.drawable.toy_12,
            R.drawable.toy_13, R.drawable.toy_14,
            R.drawable.toy_15, R.drawable.toy_16 , R.drawable.toy_17};
    /** The same toys, and the same balloons, under the names the balloon entrance reads. */
    public final int[] toyImages = toys;
    public final ArrayList<ImageView> balloonViews = allTheBalloons;
    /** Notes of the sequence played back so far (NoteAnimationListener). */
    public int pressCount = 0;

    /**
     * Net score: raised on each correct tap and lowered on each wrong one, so it can drop below
     * zero. correctAnswerCount is only ever raised here.
     */
    public int totalCorrectAns = 0;
    public int correctAnswerCount = 0;

    @Override
    public final void onCreate(Bundle bundle) {

        // Must run before setContentView, because the platform only accepts window features
        // requested before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(bundle);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_musical_pinano);
        if(settingsStore == null) {
            settingsStore = new SettingsStore2("pref_name", "pref_key");
        }
        progressTracker = new ProgressTracker(this);

        ScreenHelper.setup(this);
        soundPlayer = SoundPlayer.getInstance(this);
        wrongSound = SoundPlayer.getInstance(this);
        indexArrayList = new ArrayList<>();

        View decorView = this.getWindow().getDecorView();
        // Sticky immersive mode hides the status and navigation bars, and the layout flags let the
        // content extend under where the bars were.
        int uiOptions = View.SYSTEM_UI_FLAG_FULLSCREEN            |
                View.SYSTEM_UI_FLAG_IMMERSIVE            |
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY     |
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION      |
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN    |
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
        decorView.setSystemUiVisibility(uiOptions);

        intro_scale_up = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.scale_up);
        scale_down = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.scale_down);
        scale_down.setAnimationListener(new PinataToyAnimationListener(this, 2));

        back = findViewById(R.id.back);
        upperLayer = findViewById(R.id.upper_layer);

        girl = findViewById(R.id.girl);
        pinata = findViewById(R.id.pinata);
        balloon1 = findViewById(R.id.first_balloon);
        balloon2 = findViewById(R.id.second_balloon);
        balloon3 = findViewById(R.id.third_balloon);
        balloon4 = findViewById(R.id.fourth_balloon);
        balloon5 = findViewById(R.id.fifth_balloon);
        firstBall = findViewById(R.id.first_ball);
        secondBall = findViewById(R.id.second_ball);
        thirdBall = findViewById(R.id.third_ball);
        fourthBall = findViewById(R.id.fourth_ball);
        fifthNote = findViewById(R.id.fifth_note);
        firstNote = findViewById(R.id.first_note);
        secondNote = findViewById(R.id.second_note);
        thirdNote = findViewById(R.id.third_note);
        fourthNote = findViewById(R.id.fourth_note);
        firstMovingNote = findViewById(R.id.first_moving_note);
        secondMovingNote = findViewById(R.id.second_moving_note);
        thirdMovingNote = findViewById(R.id.third_moving_note);
        fourthMovingNote = findViewById(R.id.fourth_moving_note);
        fifthNoteMoving = findViewById(R.id.fifth_moving_note);
        fifthBall = findViewById(R.id.fifth_ball);
        allTheBalloons.add(balloon1);
        allTheBalloons.add(balloon2);
        allTheBalloons.add(balloon3);
        allTheBalloons.add(balloon4);
        allTheBalloons.add(balloon5);
        allTheBalloons.add(pinata);

        balloonView = new BalloonView(getApplicationContext());

        // -1 is the value of ViewGroup.LayoutParams.MATCH_PARENT, passed for both sizes.
        RandomUtil.setLayoutSize(-1, -1, balloonView);
        upperLayer.addView(balloonView);
        // The layer holding the balloon view starts hidden.
        upperLayer.setVisibility(View.GONE);
        balloonView.listener = new MusicalPinataCallbacks(this);

        back.setOnClickListener(this);
        firstNote.setOnClickListener(this);
        secondNote.setOnClickListener(this);
        thirdNote.setOnClickListener(this);
        fourthNote.setOnClickListener(this);
        fifthNote.setOnClickListener(this);

        ///////////////// Toy View Popup
        toyDialog = findViewById(R.id.toy_dialog);
        toyImage = findViewById(R.id.toy_image);
        toyContainer = findViewById(R.id.toyContainer);

        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager windowmanager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display defaultDisplay = windowmanager.getDefaultDisplay();
        defaultDisplay.getMetrics(metrics);
        this.deviceWidth = metrics.widthPixels;
        this.deviceHeight = metrics.heightPixels;
        Context applicationContext = getApplicationContext();
        if (applicationContext != null) {
            // The cast only holds if toy_pop_up is a bitmap resource.
            BitmapDrawable bitmapDrawable = (BitmapDrawable) applicationContext.getResources().getDrawable(R.drawable.toy_pop_up);
            this.drawableHeight = bitmapDrawable.getBitmap().getHeight();
            this.drawableWidth = bitmapDrawable.getBitmap().getWidth();
        }


        // Both ratios are height over width. For example, a 1920 by 1080 landscape screen gives
        // 1080 / 1920 = 0.5625, and a pop-up 600 high and 800 wide gives 0.75.
        float deviceRatio = ((float) this.deviceHeight) / ((float) this.deviceWidth);
        float drawableRatio = ((float) this.drawableHeight) / ((float) this.drawableWidth);
        int cornorImageBackgroundHeightDifference = this.deviceHeight / 8;

        // Screens no taller than 1.3 times their width, landscape ones included, leave a quarter
        // of the height free instead of an eighth.
        if (deviceRatio <= 1.3) {
            cornorImageBackgroundHeightDifference = this.deviceHeight / 4;
        }

        // Continuing the example: 1080 - 1080 / 4 = 810 high, then 810 / 0.75 = 1080 wide, so the
        // container keeps the pop-up's shape.
        int cornerImageHeight = this.deviceHeight - cornorImageBackgroundHeightDifference;
        int cornerImageWidth = (int) (((float) cornerImageHeight) / drawableRatio);

        // The container's existing layout params are changed in place, during onCreate before the
        // first layout pass.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) toyContainer.getLayoutParams();
        layoutParams.height = cornerImageHeight;
        layoutParams.width = cornerImageWidth;

        // Builds the falling note animations in note order 0 to 4, each tied to its color and to
        // its own note button.
        for (int i = 0; i < 5; i++) {
            if (i == 0) {
                TranslateAnimation moveDown = moveDown(R.drawable.note_red, 0, firstNote);
                this.squareNoteAnimations.add(moveDown);
            } else if (i == 1) {
                TranslateAnimation moveDown2 = moveDown(R.drawable.note_yellow, 1, this.secondNote);
                this.squareNoteAnimations.add(moveDown2);
            } else if (i == 2) {
                TranslateAnimation moveDown3 = moveDown(R.drawable.note_blue, 2, this.thirdNote);
                this.squareNoteAnimations.add(moveDown3);
            } else if (i == 3) {
                TranslateAnimation moveDown4 = moveDown(R.drawable.note_green, 3, this.fourthNote);
                this.squareNoteAnimations.add(moveDown4);
            } else if (i == 4) {
                TranslateAnimation moveDown5 = moveDown(R.drawable.note_magenta, 4, this.fifthNote);
                this.squareNoteAnimations.add(moveDown5);
            }
        }

        // Balls rise from below into place
        for (int i = 0; i < 5; i++) {
            if (i == 0 || i == 1 || i == 2 || i == 3 || i == 4) {
                // Type 1 is Animation.RELATIVE_TO_SELF, so the ball starts two of its own heights
                // below its place and slides up over 700 ms.
                TranslateAnimation moveUp = new TranslateAnimation(1, 0.0f, 1, 0.0f, 1, 2.0f, 1, 0.0f);
                moveUp.setDuration(700);
                moveUp.setStartOffset(this.delay);
                this.squareAnimations.add(moveUp);
            }
        }

        // Balls drop out of sight
        for (int i = 0; i < 5; i++) {
            RelativeLayout ball;
            if (i == 0) {
                ball = firstBall;
            } else if (i == 1) {
                ball = secondBall;
            } else if (i == 2) {
                ball = thirdBall;
            } else if (i == 3) {
                ball = fourthBall;
            } else if (i == 4) {
                ball = fifthBall;
            } else {
                continue;
            }
            // The reverse of the rise: the ball moves from its place down two of its own heights
            // over 700 ms.
            TranslateAnimation moveDown = new TranslateAnimation(1, 0.0f, 1, 0.0f, 1, 0.0f, 1, 2.0f);
            moveDown.setDuration(700);
            moveDown.setAnimationListener(new SwitchAnimationListener(18, this, ball));
            this.ballSquareAnimations.add(moveDown);
        }

        // Six pop-ins, one per balloon plus one for the pinata, each scaling from nothing to full
        // size around the view's center in 200 ms; fewer entries would make get() fail in the
        // pop-in loop.
        for (int i = 0; i < 6; i++) {
            ScaleAnimation scaleAnimation = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, 1, 0.5f, 1, 0.5f);
            this.scaleAnimations.add(scaleAnimation);
            scaleAnimation.setDuration(200);

        }
        // Must come after the scaleAnimations loop, because it reads those animations by index.
        this.handleBallAnimsAtGameStartOrAfterGolden();

        AppUtils.init(this);
        new AppHelper().register(this, 12);
    }


    public final void nextRound() {
        startNewSequence();
    }

    // Builds a new random sequence of distinct notes, longer each round, and plays it
    public final void startNewSequence() {

        // count is the round number. Rounds 1 to 5 ask for 1, 2, 3, 3 and 4 notes, since rounds 4
        // and 5 are each mapped down by one.
        int currentCount = count;
        if (currentCount == 1) {
            // The spoken prompt plays only at the start of round one.
            soundPlayer.play(R.raw.remember_the_sequence);
        }

        // removeAll given the list itself empties it.
        indexArrayList.removeAll(indexArrayList);
        // The first candidate is drawn once here; the loop draws again only when the candidate is
        // already in the list.
        int nextInt = random.nextInt(5);
            // When count is above 5, nothing is drawn and the list stays empty.
            if (currentCount <= 5) {
                int noteCount = currentCount == 4 ? 3 : currentCount == 5 ? 4 : currentCount;
                // Draws 0..4 until the list holds noteCount distinct notes. A value already present
                // is drawn again, so no note repeats within a round. This matters because each
                // note owns a single Animation object in squareNoteAnimations.
                while (indexArrayList.size() < noteCount) {
                    if (indexArrayList.contains(nextInt)) {
                        nextInt = random.nextInt(5);
                    } else if (indexArrayList.size() <= noteCount) {
                        indexArrayList.add(nextInt);
                    }
                }
                count++;
            }
        startAnim();
    }

    /**
     * Starts each note of the round falling on its moving-note view, 1000 ms apart. For [3, 0, 4],
     * the fourth, first and fifth moving notes start at 0, 1000 and 2000 ms.
     */
    public final void startAnim() {

        // Blocks note taps in onClick while the notes fall; nothing in this method clears it.
        isSequencePlaying = true;
        for (int i = 0; i < indexArrayList.size(); i++) {
            if (indexArrayList.get(i) == 0) {
                this.squareNoteAnimations.get(0).setStartOffset(this.delay);
                this.firstMovingNote.startAnimation(this.squareNoteAnimations.get(0));
            } else if (indexArrayList.get(i) == 1) {
                this.squareNoteAnimations.get(1).setStartOffset(this.delay);
                this.secondMovingNote.startAnimation(this.squareNoteAnimations.get(1));
            } else if (indexArrayList.get(i) == 2) {
                this.squareNoteAnimations.get(2).setStartOffset(this.delay);
                this.thirdMovingNote.startAnimation(this.squareNoteAnimations.get(2));
            } else if (indexArrayList.get(i) == 3) {
                this.squareNoteAnimations.get(3).setStartOffset(this.delay);
                this.fourthMovingNote.startAnimation(this.squareNoteAnimations.get(3));
            } else if (indexArrayList.get(i) == 4) {
                this.squareNoteAnimations.get(4).setStartOffset(this.delay);
                this.fifthNoteMoving.startAnimation(this.squareNoteAnimations.get(4));
            }
            if (i == indexArrayList.size() - 1) {
                delay += 2000;

            } else {
                delay += 1000;
            }
        }
        // Set back to zero so the next playback starts again at offset 0.
        this.delay = 0;
    }


/**
 * Maps note numbers 0 to 4 to the do, re, mi, fa and so clips; any other value plays nothing.
 */
public final void playNoteSound(int note) {


    if (note == 0) {
        soundPlayer.play(R.raw.do1);
    } else if (note == 1) {
        soundPlayer.play(R.raw.re);
    } else if (note == 2) {
        soundPlayer.play(R.raw.mi);
    } else if (note == 3) {
        soundPlayer.play(R.raw.fa);
    } else if (note == 4) {
        soundPlayer.play(R.raw.so);
    }

}

/**
 * Compares a tap with the expected note at arrayListIndex. A correct tap that is not the last
 * raises that note's ball. The last correct tap ends the round: in round five through steps 5 to 7
 * and the balloon pop, otherwise through applause, tasks 0 to 3 and steps 8, 9 and 0. A wrong tap
 * sends the child back to the first note.
 */
public final void checkSelectedNote(int selectedIndex) {

    // Clicks stay blocked from here on unless a branch below reopens them; an empty list returns
    // with them still blocked.
    canClick = false;
    if (this.indexArrayList == null || this.indexArrayList.size() <= 0) {

        return;
    }
    if (indexArrayList.get(this.arrayListIndex) == selectedIndex) {
        totalCorrectAns++;
        correctAnswerCount++;

        if (this.arrayListIndex < indexArrayList.size()) {
            this.arrayListIndex++;
            // Example with [2, 0]: tapping 2 moves the index to 1, which is below the size 2, so
            // the child keeps going. Tapping 0 then moves it to 2 and the round is complete.
            if (this.arrayListIndex < indexArrayList.size()) {
                this.life = 0;
                playNoteSound(selectedIndex);
                showBall(selectedIndex);
                canClick = true;
            } else {
                arrayListIndex = 0;
                // startNewSequence has already raised count past the round just played, so count -
                // 1 is that round. A value of 5 means the last round, which leads to the fifth
                // balloon popping and a restart from round one.
                if (this.count - 1 == 5) {
                    canClick = false;
                    this.life = 0;
                    playNoteSound(selectedIndex);
                    mHandler.postDelayed(new MusicalPinataStep(this, 5), 700);
                    popBalloon(4);
                    // Resets the round counter, so the next sequence is round one again, with its
                    // spoken prompt.
                    this.count = 1;
                    this.delay = 0;
                    showBall(selectedIndex);
                    mHandler.postDelayed(new MusicalPinataStep(this, 6), 1000);
                    mHandler.postDelayed(new MusicalPinataStep(this, 7), 2000);
                } else {
                    life = 0;

                    // Picks one of three applause clips at random.
                    int randomNo = RandomUtil.nextInt(3);
                    if (randomNo == 0) {
                        soundPlayer.play(R.raw.applause_excellent);
                    } else if (randomNo == 1) {
                        soundPlayer.play(R.raw.applause_greatjob);
                    } else if (randomNo == 2) {
                        soundPlayer.play(R.raw.applause_intelligent);
                    }

                    playNoteSound(selectedIndex);
                    this.roundOver = true;
                    // roundOver blocks note taps in onClick while these four tasks run, 400 ms apart
                    // from 700 to 1900 ms.
                    mHandler.postDelayed(new MusicalPinataTask(this, 0), 700);
                    mHandler.postDelayed(new MusicalPinataTask(this, 1), 1100);
                    mHandler.postDelayed(new MusicalPinataTask(this, 2), 1500);
                    mHandler.postDelayed(new MusicalPinataTask(this, 3), 1900);
                    showBall(selectedIndex);
                    mHandler.postDelayed(new MusicalPinataStep(this, 8), 700);
                    mHandler.postDelayed(new MusicalPinataStep(this, 9), 1000);
                    mHandler.postDelayed(new MusicalPinataStep(this, 0), 2300);
                }
            }
        }
    } else {
        // Wrong tap: the girl shows her wrong-answer frame, and one of two spoken hints plays,
        // chosen with the activity's Random.
        girl.setImageResource(R.drawable.girl_wrong_ans);
        int num = random.nextInt(2);
        if (num == 1) {
            this.wrongSound.play(R.raw.oops_that_was_the_wrong_one);
        } else {
            this.wrongSound.play(R.raw.tryagain);
        }

        // Once isWrong is set, later misses skip the ball drop and step 1; nothing in this method
        // clears it.
        if (!this.isWrong) {
            this.isWrong = true;
            dropVisibleBalls();
            mHandler.postDelayed(new MusicalPinataStep(this, 1), 1000);
        }
        this.life++;

        totalCorrectAns--;

        // When life reaches 1, step 2 is posted after 3000 ms and taps stay blocked; otherwise
        // taps reopen at once.
        if (life == 1) {
            life = 0;
            mHandler.postDelayed(new MusicalPinataStep(this, 2), 3000);
        } else {
            canClick = true;
        }

        // The child has to tap the whole sequence again from its first note.
        arrayListIndex = 0;
        this.soundPlayer.play(R.raw.wrong);
    }
}

    // Shows the ball of the given note and slides it up into place
    public final void showBall(int index) {
        // The pop sound plays for any index, even one outside 0 to 4 that raises no ball.
        soundPlayer.play(R.raw.random_squeaky_pop);
        if (index == 0) {
            firstBall.setVisibility(View.VISIBLE);
            firstBall.startAnimation(this.squareAnimations.get(0));
        } else if (index == 1) {
            secondBall.setVisibility(View.VISIBLE);
            secondBall.startAnimation(this.squareAnimations.get(1));
        } else if (index == 2) {
            thirdBall.setVisibility(View.VISIBLE);
            thirdBall.startAnimation(this.squareAnimations.get(2));
        } else if (index == 3) {
            fourthBall.setVisibility(View.VISIBLE);
            fourthBall.startAnimation(this.squareAnimations.get(3));
        } else if (index == 4) {
            fifthBall.setVisibility(View.VISIBLE);
            fifthBall.startAnimation(this.squareAnimations.get(4));
        }
    }

    // Alternates the girl's swing and the pinata's frame
    public final void toggleGirlHit() {
        // girlHitState flips on each call, so repeated calls alternate the two swing frames and
        // switch the pinata between its moving and normal images.
        if (girlHitState == 1) {
            girl.setImageResource(R.drawable.girl_hit_2);
            pinata.setImageResource(R.drawable.pinata_moving);
            girlHitState = 0;
            return;
        }
        girl.setImageResource(R.drawable.girl_hit_1);
        pinata.setImageResource(R.drawable.pinata_normal);
        girlHitState = 1;
    }

    /**
     * Starts the drop animation only on balls that are currently visible, from the fifth to the
     * first; hidden balls are left alone.
     */
    public final void dropVisibleBalls() {


        if (fifthBall.getVisibility() == View.VISIBLE) {
            fifthBall.startAnimation(this.ballSquareAnimations.get(4));
        }
        if (fourthBall.getVisibility() == View.VISIBLE) {
            fourthBall.startAnimation(this.ballSquareAnimations.get(3));
        }
        if (thirdBall.getVisibility() == View.VISIBLE) {
            thirdBall.startAnimation(this.ballSquareAnimations.get(2));
        }
        if (secondBall.getVisibility() == View.VISIBLE) {
            secondBall.startAnimation(this.ballSquareAnimations.get(1));
        }
        if (firstBall.getVisibility() == View.VISIBLE) {
            firstBall.startAnimation(this.ballSquareAnimations.get(0));
        }
    }

    /**
     * Shows the glow image at once and passes the note's own drawable to a task posted 500 ms
     * later.
     */
    public final void glowNote(int note, ImageView noteImg) {

        noteImg.setImageResource(R.drawable.note_glow);
        this.mHandler.postDelayed(new DispatchRunnable2(this, noteImg, note, 10, 0), 500);
    }

    /**
     * Each note falls from five of its own heights above its place down to rest over 2000 ms. The
     * listener receives the note button, the note number and the color drawable, not the moving
     * view.
     */
    public final TranslateAnimation moveDown(int selectedNote, int noteIndex, ImageView imageView) {

        TranslateAnimation translateAnimation = new TranslateAnimation(1, 0.0f, 1, 0.0f, 1, -5.0f, 1, 0.0f);
        translateAnimation.setDuration(2000);
        translateAnimation.setStartOffset(this.delay);
        NoteAnimationListener noteAnimationListener = new NoteAnimationListener(this, imageView, noteIndex, selectedNote);
        translateAnimation.setAnimationListener(noteAnimationListener);
        return translateAnimation;
    }

    /**
     * Plays the pop sound, then shows the pop image on balloon 0 to 4 and posts a task for that
     * balloon 1000 ms later; any other value only plays the sound.
     */
    public final void popBalloon(int selectedIndex) {
        soundPlayer.play(R.raw.balloon_pop);

        if (selectedIndex == 0) {
            balloon1.setImageResource(R.drawable.pop_image);
            scheduleBalloonReset(balloon1);
        } else if (selectedIndex == 1) {
            balloon2.setImageResource(R.drawable.pop_image);
            scheduleBalloonReset(balloon2);
        } else if (selectedIndex == 2) {
            balloon3.setImageResource(R.drawable.pop_image);
            scheduleBalloonReset(balloon3);
        } else if (selectedIndex == 3) {
            balloon4.setImageResource(R.drawable.pop_image);
            scheduleBalloonReset(balloon4);
        } else if (selectedIndex == 4) {
            balloon5.setImageResource(R.drawable.pop_image);
            scheduleBalloonReset(balloon5);
        }
    }

    public final void scheduleBalloonReset(ImageView imageView) {

        this.mHandler.postDelayed(new SwitchRunnable2(11, this, imageView), 1000);
    }

    /**
     * Starts the pop-in of every balloon and the pinata 300 ms apart, at offsets 0, 300, 600, 900,
     * 1200 and 1500 ms. Each gets an AnimationCallback carrying its position.
     */
    public final void handleBallAnimsAtGameStartOrAfterGolden() {


        for (int i = 0; i < this.allTheBalloons.size(); i++) {

            Animation animation = this.scaleAnimations.get(i);
            animation.setStartOffset((long) this.scaleTimeDelay);
            final ImageView imageView = this.allTheBalloons.get(i);
            AnimationCallback animationCallback = new AnimationCallback(this, i, 1);
            animation.setAnimationListener(animationCallback);
            imageView.startAnimation(animation);
            this.scaleTimeDelay += 300;
        }
        // Zeroed so a later call starts its stagger at 0 again.
        this.scaleTimeDelay = 0;
    }

    @Override
    public void onClick(View view) {
        // Every tap, back included, gets a freshly loaded bounce shortened to 100 ms.
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.bounce_low);
        animation.setDuration(100);
        view.startAnimation(animation);
        int id = view.getId();
        switch (id) {
            case R.id.back:
                onBackPressed();
                this.soundPlayer.play(R.raw.click);
                return;
            case R.id.first_note:
                // A note tap is checked only when no round-end tasks are running, the sequence has
                // finished falling, and canClick has been reopened after the previous tap.
                if (!this.roundOver) {
                    if (!this.isSequencePlaying) {
                        if (this.canClick) {
                            // Buttons map to notes 0 to 4 in the same colors moveDown received in
                            // onCreate: red, yellow, blue, green and magenta.
                            glowNote(R.drawable.note_red, firstNote);
                            checkSelectedNote(0);
                        }
                    }
                }
                return;
            case R.id.fifth_note:
                if (!this.roundOver) {
                    if (!this.isSequencePlaying) {
                        if (this.canClick) {
                            glowNote(R.drawable.note_magenta, fifthNote);
                            checkSelectedNote(4);
                        }
                    }
                }
                return;
            case R.id.fourth_note:
                if (!this.roundOver) {
                    if (!this.isSequencePlaying) {
                        if (this.canClick) {
                            glowNote(R.drawable.note_green, fourthNote);
                            checkSelectedNote(3);
                        }
                    }
                }
                return;
            case R.id.second_note:
                if (!this.roundOver) {
                    if (!this.isSequencePlaying) {
                        if (this.canClick) {
                            glowNote(R.drawable.note_yellow, secondNote);
                            checkSelectedNote(1);
                        }
                    }
                }
                return;
            case R.id.third_note:
                if (!this.roundOver) {
                    if (!this.isSequencePlaying) {
                        if (this.canClick) {
                            glowNote(R.drawable.note_blue, thirdNote);
                            checkSelectedNote(2);
                        }
                    }
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onBackPressed() {
        // Saves both the net score and the plain correct count before leaving.
        progressTracker.saveProgress(correctAnswerCount, totalCorrectAns, getString(R.string.music_pinata), false);
        Handler handler = this.mHandler;
        if (handler != null) {
            // Cancels every pending step so none of them runs after the activity starts leaving.
            handler.removeCallbacksAndMessages(null);
        }
        SoundPlayer soundPlayer2 = this.soundPlayer;
        if (soundPlayer2 != null) {
            soundPlayer2.release();
        }
        SoundPlayer soundPlayer3 = this.wrongSound;
        if (soundPlayer3 != null) {
            soundPlayer3.release();
        }
        AppUtils.finishWithCallback(this, new MusicalPinataCallbacks(this));
    }

    @Override
    public final void onDestroy() {
        // Does the same cleanup as onBackPressed, for exits that do not pass through it.
        Handler handler = this.mHandler;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        SoundPlayer soundPlayer2 = this.soundPlayer;
        if (soundPlayer2 != null) {
            soundPlayer2.release();
        }
        SoundPlayer soundPlayer3 = this.wrongSound;
        if (soundPlayer3 != null) {
            soundPlayer3.release();
        }
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Hides the system bars again each time the activity returns to the foreground.
        ImmersiveModeHelper.hideSystemUi(this);
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The bars can reappear when window focus changes, so they are hidden again on every
        // change.
        ImmersiveModeHelper.hideSystemUi(this);
    }
}
