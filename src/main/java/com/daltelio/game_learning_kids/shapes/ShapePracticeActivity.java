/*
 * Runs a shape-matching memory game on twenty image buttons. The twelve listed shapes are
 * shuffled, the first ten are each drawn on two random buttons, and every button carries its shape
 * name as a tag. onClick handles taps in pairs using clickCount, objTag and imgLastClicked: the
 * opening tap hides a button and speaks its shape, a later tap with the same tag hides that button
 * too, and a mismatch costs a point and replays the prompt. After ten matches, onPracticeFinished
 * saves the result through ProgressTracker and either opens another screen or starts the balloons.
 * onCreate must run first, because it fills shapes and views before populateBoard reads them.
 */
package com.daltelio.game_learning_kids.shapes;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.daltelio.game_learning_kids.ActivityActions;
import com.daltelio.game_learning_kids.ActivityDispatcher;
import com.daltelio.game_learning_kids.AppUtils;
import com.daltelio.game_learning_kids.BalloonView;
import com.daltelio.game_learning_kids.BaseActivity;
import com.daltelio.game_learning_kids.DiamonRewardActivity;
import com.daltelio.game_learning_kids.DiskCacheEditor;
import com.daltelio.game_learning_kids.GameConfig2;
import com.daltelio.game_learning_kids.ImmersiveModeHelper;
import com.daltelio.game_learning_kids.ProgressTracker;
import com.daltelio.game_learning_kids.R;
import com.daltelio.game_learning_kids.RandomUtil;
import com.daltelio.game_learning_kids.ShapeItem;
import com.daltelio.game_learning_kids.SoundPlayer;
import com.daltelio.game_learning_kids.TempData;
import com.daltelio.game_learning_kids.UiDispatchTask;
import com.daltelio.game_learning_kids.stickerbook.StickerBookActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

/**
 * The activity is the click listener for the back button and all twenty board buttons, so every
 * tap reaches onClick.
 */
public class ShapePracticeActivity extends BaseActivity
        implements View.OnClickListener {

    /**
     * Receives correctCount and score twice: when the player leaves through onBackPressed, and
     * when all ten pairs are matched.
     */
    public ProgressTracker resultReporter;
    /**
     * Shared player from SoundPlayer.getInstance. Almost every path stops it before playing, so
     * only the latest sound is heard.
     */
    public SoundPlayer soundManager;
    /**
     * Set to true once the touch sound has been found and played. While it is true,
     * playTouchThenPrompt does nothing, and no code in this class sets it back to false.
     */
    public boolean touchSoundPlayed;
    /**
     * button1 to button20 form the board. populateBoard overwrites each one's image and tag, and a
     * match hides a button with INVISIBLE so the layout keeps its place.
     */
    public ImageView back, button1, button2, button3, button4, button5, button6, button7, button8, button9,
            button10, button11, button12, button13, button14, button15, button16, button17, button18, button19, button20;
    /**
     * Shape name of the button that opened the current pair. Every later tap is compared with it
     * until one matches.
     */
    public Object objTag;
    /**
     * matchedCount counts pairs found, and 10 means the board is empty. clickCount counts taps
     * since the last match: 1 marks the opening tap of a pair, and anything above 1 is a guess,
     * because a wrong guess does not reset it.
     */
    public int matchedCount = 0, clickCount = 0;
    /**
     * Twelve shapes are listed, but populateBoard uses only the first ten after shuffling, so two
     * shapes sit out each board.
     */
    public final ArrayList<ShapeItem> shapes = new ArrayList<ShapeItem>();
    public RelativeLayout balloonContainer;
    /**
     * Button hidden by the opening tap. It is hidden again, together with the second button, when
     * its partner is found.
     */
    public ImageView imgLastClicked;
    public BalloonView balloonView;
    public Resources resources;
    /**
     * Index k - 1 holds buttonk. populateBoard relies on this when it turns a 1-based button
     * number into a list index.
     */
    public ArrayList<ImageView> views;
    /**
     * A shuffled ordering of the button numbers 1 to 20 with no repeats. Entries 2j and 2j+1 share
     * shapes.get(j).
     */
    public Integer []tempIndex;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The feature request comes before super.onCreate and setContentView, because Android
        // throws if a window feature is requested after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // The fullscreen flag hides the status bar here. onResume and onWindowFocusChanged hide
        // the rest of the system UI.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_shape_practice);

        resultReporter = new ProgressTracker(this);
        soundManager = SoundPlayer.getInstance(this);
        resources = getResources();

        // The list is final, so it is emptied and refilled rather than replaced.
        shapes.clear();
        // Each name becomes a button tag and is also lowercased by playPromptSound to look up a
        // raw sound of the same name. A name with no matching raw resource gets id 0 and stays
        // silent.
        shapes.add(new ShapeItem(R.drawable.shape_circle, "circle"));
        shapes.add(new ShapeItem(R.drawable.shape_cube, "cube"));
        shapes.add(new ShapeItem(R.drawable.shape_diamond, "diamond"));
        shapes.add(new ShapeItem(R.drawable.shape_heart, "heart"));
        shapes.add(new ShapeItem(R.drawable.shape_hexagone, "hexagon"));
        shapes.add(new ShapeItem(R.drawable.shape_oval, "oval"));
        shapes.add(new ShapeItem(R.drawable.shape_pentagone, "pentagon"));
        shapes.add(new ShapeItem(R.drawable.shape_rectangle, "rectangle"));
        shapes.add(new ShapeItem(R.drawable.shape_semicircle, "half_cercal"));
        shapes.add(new ShapeItem(R.drawable.shape_square, "square"));
        shapes.add(new ShapeItem(R.drawable.shape_star, "star"));
        shapes.add(new ShapeItem(R.drawable.shape_triangle, "triangle"));

        String chooseAnother = resources.getString(R.string.chooseAnother);

        balloonContainer = findViewById(R.id.balloonContainer);

        // Filled below in button order, so list positions line up with button numbers.
        views = new ArrayList<ImageView>();
        back = this.findViewById(R.id.back);

        button1 = this.findViewById(R.id.button1);
        button2 = this.findViewById(R.id.button2);
        button3 = this.findViewById(R.id.button3);
        button4 = this.findViewById(R.id.button4);
        button5 = this.findViewById(R.id.button5);
        button6 = this.findViewById(R.id.button6);
        button7 = this.findViewById(R.id.button7);
        button8 = this.findViewById(R.id.button8);
        button9 = this.findViewById(R.id.button9);
        button10 = this.findViewById(R.id.button10);
        button11 = this.findViewById(R.id.button11);
        button12 = this.findViewById(R.id.button12);
        button13 = this.findViewById(R.id.button13);
        button14 = this.findViewById(R.id.button14);
        button15 = this.findViewById(R.id.button15);
        button16 = this.findViewById(R.id.button16);
        button17 = this.findViewById(R.id.button17);
        button18 = this.findViewById(R.id.button18);
        button19 = this.findViewById(R.id.button19);
        button20 = this.findViewById(R.id.button20);

        // All taps go to this activity's onClick, which tells the buttons apart by view id.
        back.setOnClickListener(this);

        button1.setOnClickListener(this);
        button2.setOnClickListener(this);
        button3.setOnClickListener(this);
        button4.setOnClickListener(this);
        button5.setOnClickListener(this);
        button6.setOnClickListener(this);
        button7.setOnClickListener(this);
        button8.setOnClickListener(this);
        button9.setOnClickListener(this);
        button10.setOnClickListener(this);
        button11.setOnClickListener(this);
        button12.setOnClickListener(this);
        button13.setOnClickListener(this);
        button14.setOnClickListener(this);
        button15.setOnClickListener(this);
        button16.setOnClickListener(this);
        button17.setOnClickListener(this);
        button18.setOnClickListener(this);
        button19.setOnClickListener(this);
        button20.setOnClickListener(this);

        // This add order fixes views.get(k - 1) as buttonk, which the index arithmetic in
        // populateBoard depends on.
        views.add(button1);
        views.add(button2);
        views.add(button3);
        views.add(button4);
        views.add(button5);
        views.add(button6);
        views.add(button7);
        views.add(button8);
        views.add(button9);
        views.add(button10);
        views.add(button11);
        views.add(button12);
        views.add(button13);
        views.add(button14);
        views.add(button15);
        views.add(button16);
        views.add(button17);
        views.add(button18);
        views.add(button19);
        views.add(button20);

        // Must come after shapes and views are both filled, because populateBoard reads both.
        populateBoard();

        // Created in code with the application context and added to balloonContainer.
        // onPracticeFinished starts it only on its balloon branch.
        balloonView = new BalloonView(getApplicationContext());
        RandomUtil.applySize(-1, -1, balloonView);
        balloonContainer.addView(balloonView);
        balloonView.listener = new ActivityActions(this, 7);

        // Starts loading an interstitial here, ahead of the showInterstitialAd call in
        // onBackPressed.
        AppUtils.loadInterstitial(this);

        DiskCacheEditor diskLruFileCache = new DiskCacheEditor(this);

    }

    // Shows all buttons and places each of the first ten shuffled shapes on two random buttons.
    public final void populateBoard() {
        // Plays the opening prompt named matchingpair, if a raw resource with that name exists.
        playPromptSound("matchingpair");
        // Matched buttons were hidden with INVISIBLE, so setting VISIBLE here brings each one back
        // in its original place.
        button1.setVisibility(View.VISIBLE);
        button2.setVisibility(View.VISIBLE);
        button3.setVisibility(View.VISIBLE);
        button4.setVisibility(View.VISIBLE);
        button5.setVisibility(View.VISIBLE);
        button6.setVisibility(View.VISIBLE);
        button7.setVisibility(View.VISIBLE);
        button8.setVisibility(View.VISIBLE);
        button9.setVisibility(View.VISIBLE);
        button10.setVisibility(View.VISIBLE);
        button11.setVisibility(View.VISIBLE);
        button12.setVisibility(View.VISIBLE);
        button13.setVisibility(View.VISIBLE);
        button14.setVisibility(View.VISIBLE);
        button15.setVisibility(View.VISIBLE);
        button16.setVisibility(View.VISIBLE);
        button17.setVisibility(View.VISIBLE);
        button18.setVisibility(View.VISIBLE);
        button19.setVisibility(View.VISIBLE);
        button20.setVisibility(View.VISIBLE);


        // This shuffle decides which ten of the twelve shapes appear and which pair slot each one
        // fills.
        Collections.shuffle(shapes);
        Random r = new Random();
        ArrayList<Integer> temp = new ArrayList<Integer>();
        // Draws numbers from 1 to 20 and keeps only new ones until all twenty have appeared, so
        // temp ends as a permutation of 1..20. Late draws mostly repeat, so this takes about 72
        // draws on average.
        while (temp.size() < 20) {
            int i = r.nextInt(20) + 1;
            if (!temp.contains(i)) temp.add(i);
        }
        Collections.shuffle(temp);
        // toArray fills this preallocated array, which has exactly 20 entries.
        tempIndex = new Integer[temp.size()];
        temp.toArray(tempIndex);
        // Entries 2j and 2j+1 of tempIndex get shapes.get(j). For example, if tempIndex starts 7,
        // 13, then button7 and button13 both show shapes.get(0). The shape name set as the tag is
        // what onClick compares.
        for (int i = 0; i < 20; i++) {
            switch (i) {
                case 0:
                case 1:
                    // Subtracts 1 because tempIndex holds button numbers 1 to 20, while views is
                    // 0-based.
                    views.get(tempIndex[i] - 1).setImageResource(shapes.get(0).image);
                    views.get(tempIndex[i] - 1).setTag(shapes.get(0).name);
                    break;
                case 2:
                case 3:
                    views.get(tempIndex[i] - 1).setImageResource(shapes.get(1).image);
                    views.get(tempIndex[i] - 1).setTag(shapes.get(1).name);
                    break;
                case 4:
                case 5:
                    views.get(tempIndex[i] - 1).setImageResource(shapes.get(2).image);
                    views.get(tempIndex[i] - 1).setTag(shapes.get(2).name);
                    break;
                case 6:
                case 7:
                    views.get(tempIndex[i] - 1).setImageResource(shapes.get(3).image);
                    views.get(tempIndex[i] - 1).setTag(shapes.get(3).name);
                    break;
                case 8:
                case 9:
                    views.get(tempIndex[i] - 1).setImageResource(shapes.get(4).image);
                    views.get(tempIndex[i] - 1).setTag(shapes.get(4).name);
                    break;
                case 10:
                case 11:
                    views.get(tempIndex[i] - 1).setImageResource(shapes.get(5).image);
                    views.get(tempIndex[i] - 1).setTag(shapes.get(5).name);
                    break;
                case 12:
                case 13:
                    views.get(tempIndex[i] - 1).setImageResource(shapes.get(6).image);
                    views.get(tempIndex[i] - 1).setTag(shapes.get(6).name);
                    break;
                case 14:
                case 15:
                    views.get(tempIndex[i] - 1).setImageResource(shapes.get(7).image);
                    views.get(tempIndex[i] - 1).setTag(shapes.get(7).name);
                    break;
                case 16:
                case 17:
                    views.get(tempIndex[i] - 1).setImageResource(shapes.get(8).image);
                    views.get(tempIndex[i] - 1).setTag(shapes.get(8).name);
                    break;
                case 18:
                case 19:
                    views.get(tempIndex[i] - 1).setImageResource(shapes.get(9).image);
                    views.get(tempIndex[i] - 1).setTag(shapes.get(9).name);
                    break;
            }
        }

    }

    // Plays the touch sound once, then repeats the named prompt after a short delay.
    public final void playTouchThenPrompt(String audioName) {
        // The flag becomes true only when a raw resource named touch exists. If that sound is
        // missing, every call passes this guard; otherwise only the first call does.
        if (!touchSoundPlayed) {
            soundManager.stop();
            // getIdentifier returns 0 when no raw resource named touch exists, and that skips
            // playback.
            int touchSoundId = getBaseContext().getResources().getIdentifier("touch", "raw", getBaseContext().getPackageName());
            if (touchSoundId != 0) {
                touchSoundPlayed = true;
                soundManager.stop();
                soundManager.play(touchSoundId);
            }

            // The prompt id is looked up even when the touch sound is missing. It may be 0 if
            // audioName has no raw resource, and UiDispatchTask receives it unchanged.
            int resID = getBaseContext().getResources().getIdentifier(audioName.toLowerCase(), "raw", getBaseContext().getPackageName());
            // A no-argument Handler binds to the calling thread's looper. onClick calls this
            // method on the main thread, so the task runs there 500 ms later, after the touch
            // sound has started.
            Handler handlerma = new Handler();
            handlerma.postDelayed(new UiDispatchTask(resID,9, this), 500);
        }
    }

    /**
     * Stops any current sound, then plays the raw resource named audioName in lowercase. An
     * unknown name resolves to id 0 and nothing plays. The opening tap of a pair uses this to
     * speak the shape name from its tag.
     */
    public final void playPromptSound(String audioName) {
        soundManager.stop();
        int resID = getBaseContext().getResources().getIdentifier(audioName.toLowerCase(), "raw", getBaseContext().getPackageName());
        if (resID != 0) {
            soundManager.stop();
            soundManager.play(resID);
        }
    }

    /**
     * Runs the bounce_low animation on the tapped view, forced to 100 ms whatever duration the
     * resource sets. Only the back button uses it.
     */
    public final void animateClick(View v) {

        Animation a = AnimationUtils.loadAnimation(this, R.anim.bounce_low);
        a.setDuration(100);
        v.startAnimation(a);

    }

    /**
     * Saves the current correctCount and score without resetting them, stops sound, and hands
     * navigation to showInterstitialAd with an ActivityDispatcher. super.onBackPressed is not
     * called, so this method itself does not finish the activity.
     */
    @Override
    public final void onBackPressed() {
        resultReporter.saveProgress(correctCount, score, getString(R.string.sh_practice), false);
        soundManager.stop();
        AppUtils.showInterstitialAd(this, new ActivityDispatcher(this, 8));
    }

    /**
     * Stops the shared player before the activity is destroyed.
     */
    @Override
    public final void onDestroy() {
        soundManager.stop();
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    /**
     * Hides the system UI again every time the screen returns to the foreground.
     */
    @Override
    public final void onResume() {
        super.onResume();
        ImmersiveModeHelper.hideSystemUi(this);
    }

    /**
     * Focus changes, such as after an interstitial closes, can bring system bars back, so the
     * hiding is applied again on every change.
     */
    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        ImmersiveModeHelper.hideSystemUi(this);
    }

    /**
     * Goes up by one for each match and down by one for each wrong guess, so it can go below zero.
     * It equals correctCount minus the misses since the last reset. Both fields are reset only
     * after onPracticeFinished saves them.
     */
    public int score = 0;
    public int correctCount = 0;

    @Override
    public void onClick(View v) {
        try {

            // Every tap is counted before the id is checked, including taps on the back button.
            clickCount++;
            // Stopping first cuts off any prompt still playing, so the feedback for this tap is
            // heard at once.
            soundManager.stop();
            switch (v.getId()) {
                case R.id.back:
                    animateClick(v);
                    onBackPressed();
                    // onBackPressed stops sound itself, so the click sound is started after that
                    // stop and is not cut off by it.
                    soundManager.play(R.raw.click);
                    break;

                case R.id.button1:
                    // clickCount is 1 on the opening tap of a pair. Trace: tap button3 showing
                    // circle, clickCount becomes 1, button3 hides and circle plays. Tap button9
                    // showing star, clickCount 2, mismatch, score -1. Tap button15 showing circle,
                    // clickCount 3, match, clickCount 0, matchedCount 1, score 0, correctCount 1.
                    if (clickCount <= 1) {
                        button1.setVisibility(View.INVISIBLE);
                        // populateBoard set this tag to the shape name, so the String casts that
                        // follow hold.
                        objTag = button1.getTag();
                        playPromptSound((String) objTag);
                        imgLastClicked = button1;

                    } else if (objTag.equals((String) v.getTag())) {
                        // A match resets clickCount, so the next tap opens a new pair.
                        clickCount = 0;
                        matchedCount++;
                        score++;
                        correctCount++;
                        // Ten pairs fill twenty buttons, so 10 means the board is cleared.
                        // onPracticeFinished runs before this pair is hidden and before the right
                        // sound plays.
                        if (matchedCount == 10) {
                            onPracticeFinished();
                        }
                        button1.setVisibility(View.INVISIBLE);
                        imgLastClicked.setVisibility(View.INVISIBLE);
                        soundManager.play(R.raw.right);
                    } else {
                        // A wrong guess leaves clickCount above 1 and objTag unchanged. The
                        // opening button stays hidden, and later taps are still compared with it.
                        score--;
                        soundManager.play(R.raw.wrong);
                        // Repeats the wanted shape name after the wrong sound, through the
                        // touch-then-prompt sequence, which plays only while touchSoundPlayed is
                        // false.
                        playTouchThenPrompt((String) objTag);
                    }
                    break;

                case R.id.button2:
                    if (clickCount <= 1) {
                        // Same rule as the button1 case. The twenty board cases differ only in
                        // which button they hide and remember.
                        button2.setVisibility(View.INVISIBLE);
                        objTag = button2.getTag();
                        playPromptSound((String) objTag);
                        imgLastClicked = button2;
                    } else if (objTag.equals((String) v.getTag())) {
                        clickCount = 0;
                        matchedCount++;
                        score++;
                        correctCount++;
                        if (matchedCount == 10) {
                            onPracticeFinished();
                        }
                        button2.setVisibility(View.INVISIBLE);
                        imgLastClicked.setVisibility(View.INVISIBLE);
                        soundManager.play(R.raw.right);
                    } else {
                        score--;
                        soundManager.play(R.raw.wrong);
                        playTouchThenPrompt((String) objTag);
                    }
                    break;

                case R.id.button3:
                    if (clickCount <= 1) {
                        button3.setVisibility(View.INVISIBLE);
                        objTag = button3.getTag();
                        playPromptSound((String) objTag);
                        imgLastClicked = button3;
                    } else if (objTag.equals((String) v.getTag())) {
                        clickCount = 0;
                        matchedCount++;
                        score++;
                        correctCount++;
                        if (matchedCount == 10) {
                            onPracticeFinished();
                        }
                        button3.setVisibility(View.INVISIBLE);
                        imgLastClicked.setVisibility(View.INVISIBLE);
                        // Prints the matched shape name to standard output. The button1 and
                        // button2 cases do not do this.
                        System.out.println("shape::" + ((String) v.getTag()));
                        soundManager.play(R.raw.right);
                    } else {
                        score--;
                        soundManager.play(R.raw.wrong);
                        playTouchThenPrompt((String) objTag);
                    }
                    break;

                case R.id.button4:
                    if (clickCount <= 1) {
                        button4.setVisibility(View.INVISIBLE);
                        objTag = button4.getTag();
                        playPromptSound((String) objTag);
                        imgLastClicked = button4;
                    } else if (objTag.equals((String) v.getTag())) {
                        clickCount = 0;
                        matchedCount++;
                        score++;
                        correctCount++;
                        if (matchedCount == 10) {
                            onPracticeFinished();
                        }
                        button4.setVisibility(View.INVISIBLE);
                        imgLastClicked.setVisibility(View.INVISIBLE);
                        System.out.println("shape::" + ((String) v.getTag()));
                        soundManager.play(R.raw.right);
                    } else {
                        score--;
                        soundManager.play(R.raw.wrong);
                        playTouchThenPrompt((String) objTag);
                    }
                    break;

                case R.id.button5:
                    if (clickCount <= 1) {
                        button5.setVisibility(View.INVISIBLE);
                        objTag = button5.getTag();
                        playPromptSound((String) objTag);
                        imgLastClicked = button5;
                    } else if (objTag.equals((String) v.getTag())) {
                        clickCount = 0;
                        matchedCount++;
                        score++;
                        correctCount++;
                        if (matchedCount == 10) {
                            onPracticeFinished();
                        }
                        button5.setVisibility(View.INVISIBLE);
                        imgLastClicked.setVisibility(View.INVISIBLE);
                        System.out.println("shape::" + ((String) v.getTag()));
                        soundManager.play(R.raw.right);
                    } else {
                        score--;
                        soundManager.play(R.raw.wrong);
                        playTouchThenPrompt((String) objTag);
                    }
                    break;

                case R.id.button6:
                    if (clickCount <= 1) {
                        button6.setVisibility(View.INVISIBLE);
                        objTag = button6.getTag();
                        playPromptSound((String) objTag);
                        imgLastClicked = button6;
                    } else if (objTag.equals((String) v.getTag())) {
                        clickCount = 0;
                        matchedCount++;
                        score++;
                        correctCount++;
                        if (matchedCount == 10) {
                            onPracticeFinished();
                        }
                        button6.setVisibility(View.INVISIBLE);
                        imgLastClicked.setVisibility(View.INVISIBLE);
                        System.out.println("shape::" + ((String) v.getTag()));
                        soundManager.play(R.raw.right);
                    } else {
                        score--;
                        soundManager.play(R.raw.wrong);
                        playTouchThenPrompt((String) objTag);
                    }
                    break;

                case R.id.button7:
                    if (clickCount <= 1) {
                        button7.setVisibility(View.INVISIBLE);
                        objTag = button7.getTag();
                        playPromptSound((String) objTag);
                        imgLastClicked = button7;
                    } else if (objTag.equals((String) v.getTag())) {
                        clickCount = 0;
                        matchedCount++;
                        score++;
                        correctCount++;
                        if (matchedCount == 10) {
                            onPracticeFinished();
                        }
                        button7.setVisibility(View.INVISIBLE);
                        imgLastClicked.setVisibility(View.INVISIBLE);
                        System.out.println("shape::" + ((String) v.getTag()));
                        soundManager.play(R.raw.right);
                    } else {
                        score--;
                        soundManager.play(R.raw.wrong);
                        playTouchThenPrompt((String) objTag);
                    }
                    break;

                case R.id.button8:
                    if (clickCount <= 1) {
                        button8.setVisibility(View.INVISIBLE);
                        objTag = button8.getTag();
                        playPromptSound((String) objTag);
                        imgLastClicked = button8;
                    } else if (objTag.equals((String) v.getTag())) {
                        clickCount = 0;
                        matchedCount++;
                        score++;
                        correctCount++;
                        if (matchedCount == 10) {
                            onPracticeFinished();
                        }
                        button8.setVisibility(View.INVISIBLE);
                        imgLastClicked.setVisibility(View.INVISIBLE);
                        System.out.println("shape::" + ((String) v.getTag()));
                        soundManager.play(R.raw.right);
                    } else {
                        score--;
                        soundManager.play(R.raw.wrong);
                        playTouchThenPrompt((String) objTag);
                    }
                    break;

                case R.id.button9:
                    // The match branch only needs clickCount above 1, so a correct tap after
                    // several misses still counts as one match.
                    if (clickCount <= 1) {
                        button9.setVisibility(View.INVISIBLE);
                        objTag = button9.getTag();
                        playPromptSound((String) objTag);
                        imgLastClicked = button9;
                    } else if (objTag.equals((String) v.getTag())) {
                        clickCount = 0;
                        matchedCount++;
                        score++;
                        correctCount++;
                        if (matchedCount == 10) {
                            onPracticeFinished();
                        }
                        button9.setVisibility(View.INVISIBLE);
                        imgLastClicked.setVisibility(View.INVISIBLE);
                        System.out.println("shape::" + ((String) v.getTag()));
                        soundManager.play(R.raw.right);
                    } else {
                        score--;
                        soundManager.play(R.raw.wrong);
                        playTouchThenPrompt((String) objTag);
                    }
                    break;

                case R.id.button10:
                    if (clickCount <= 1) {
                        button10.setVisibility(View.INVISIBLE);
                        objTag = button10.getTag();
                        playPromptSound((String) objTag);
                        imgLastClicked = button10;
                    } else if (objTag.equals((String) v.getTag())) {
                        clickCount = 0;
                        matchedCount++;
                        score++;
                        correctCount++;
                        if (matchedCount == 10) {
                            onPracticeFinished();
                        }
                        button10.setVisibility(View.INVISIBLE);
                        imgLastClicked.setVisibility(View.INVISIBLE);
                        System.out.println("shape::" + ((String) v.getTag()));
                        soundManager.play(R.raw.right);
                    } else {
                        score--;
                        soundManager.play(R.raw.wrong);
                        playTouchThenPrompt((String) objTag);
                    }
                    break;

                case R.id.button11:
                    if (clickCount <= 1) {
                        button11.setVisibility(View.INVISIBLE);
                        objTag = button11.getTag();
                        playPromptSound((String) objTag);
                        imgLastClicked = button11;
                    } else if (objTag.equals((String) v.getTag())) {
                        clickCount = 0;
                        matchedCount++;
                        score++;
                        correctCount++;
                        if (matchedCount == 10) {
                            onPracticeFinished();
                        }
                        button11.setVisibility(View.INVISIBLE);
                        imgLastClicked.setVisibility(View.INVISIBLE);
                        System.out.println("shape::" + ((String) v.getTag()));
                        soundManager.play(R.raw.right);
                    } else {
                        score--;
                        soundManager.play(R.raw.wrong);
                        playTouchThenPrompt((String) objTag);
                    }
                    break;

                case R.id.button12:
                    if (clickCount <= 1) {
                        button12.setVisibility(View.INVISIBLE);
                        objTag = button12.getTag();
                        playPromptSound((String) objTag);
                        imgLastClicked = button12;
                    } else if (objTag.equals((String) v.getTag())) {
                        clickCount = 0;
                        matchedCount++;
                        score++;
                        correctCount++;
                        if (matchedCount == 10) {
                            onPracticeFinished();
                        }
                        button12.setVisibility(View.INVISIBLE);
                        imgLastClicked.setVisibility(View.INVISIBLE);
                        System.out.println("shape::" + ((String) v.getTag()));
                        soundManager.play(R.raw.right);
                    } else {
                        score--;
                        soundManager.play(R.raw.wrong);
                        playTouchThenPrompt((String) objTag);
                    }
                    break;

                case R.id.button13:
                    if (clickCount <= 1) {
                        button13.setVisibility(View.INVISIBLE);
                        objTag = button13.getTag();
                        playPromptSound((String) objTag);
                        imgLastClicked = button13;
                    } else if (objTag.equals((String) v.getTag())) {
                        clickCount = 0;
                        matchedCount++;
                        score++;
                        correctCount++;
                        if (matchedCount == 10) {
                            onPracticeFinished();
                        }
                        button13.setVisibility(View.INVISIBLE);
                        imgLastClicked.setVisibility(View.INVISIBLE);
                        System.out.println("shape::" + ((String) v.getTag()));
                        soundManager.play(R.raw.right);
                    } else {
                        score--;
                        soundManager.play(R.raw.wrong);
                        playTouchThenPrompt((String) objTag);
                    }
                    break;

                case R.id.button14:
                    if (clickCount <= 1) {
                        button14.setVisibility(View.INVISIBLE);
                        objTag = button14.getTag();
                        playPromptSound((String) objTag);
                        imgLastClicked = button14;
                    } else if (objTag.equals((String) v.getTag())) {
                        clickCount = 0;
                        matchedCount++;
                        score++;
                        correctCount++;
                        if (matchedCount == 10) {
                            onPracticeFinished();
                        }
                        button14.setVisibility(View.INVISIBLE);
                        imgLastClicked.setVisibility(View.INVISIBLE);
                        System.out.println("shape::" + ((String) v.getTag()));
                        soundManager.play(R.raw.right);
                    } else {
                        // Each miss takes a point. For example, three misses before the first
                        // match leave score at -2 once that match adds one back.
                        score--;
                        soundManager.play(R.raw.wrong);
                        playTouchThenPrompt((String) objTag);
                    }
                    break;

                case R.id.button15:
                    if (clickCount <= 1) {
                        button15.setVisibility(View.INVISIBLE);
                        objTag = button15.getTag();
                        playPromptSound((String) objTag);
                        imgLastClicked = button15;
                    } else if (objTag.equals((String) v.getTag())) {
                        clickCount = 0;
                        matchedCount++;
                        score++;
                        correctCount++;
                        if (matchedCount == 10) {
                            onPracticeFinished();
                        }
                        button15.setVisibility(View.INVISIBLE);
                        imgLastClicked.setVisibility(View.INVISIBLE);
                        System.out.println("shape::" + ((String) v.getTag()));
                        soundManager.play(R.raw.right);
                    } else {
                        score--;
                        soundManager.play(R.raw.wrong);
                        playTouchThenPrompt((String) objTag);
                    }
                    break;

                case R.id.button16:
                    if (clickCount <= 1) {
                        button16.setVisibility(View.INVISIBLE);
                        objTag = button16.getTag();
                        playPromptSound((String) objTag);
                        imgLastClicked = button16;
                    } else if (objTag.equals((String) v.getTag())) {
                        clickCount = 0;
                        matchedCount++;
                        score++;
                        correctCount++;
                        if (matchedCount == 10) {
                            onPracticeFinished();
                        }
                        button16.setVisibility(View.INVISIBLE);
                        imgLastClicked.setVisibility(View.INVISIBLE);
                        System.out.println("shape::" + ((String) v.getTag()));
                        soundManager.play(R.raw.right);
                    } else {
                        score--;
                        soundManager.play(R.raw.wrong);
                        playTouchThenPrompt((String) objTag);
                    }
                    break;

                case R.id.button17:
                    if (clickCount <= 1) {
                        button17.setVisibility(View.INVISIBLE);
                        objTag = button17.getTag();
                        playPromptSound((String) objTag);
                        imgLastClicked = button17;
                    } else if (objTag.equals((String) v.getTag())) {
                        clickCount = 0;
                        matchedCount++;
                        score++;
                        correctCount++;
                        if (matchedCount == 10) {
                            onPracticeFinished();
                        }
                        button17.setVisibility(View.INVISIBLE);
                        imgLastClicked.setVisibility(View.INVISIBLE);
                        System.out.println("shape::" + ((String) v.getTag()));
                        soundManager.play(R.raw.right);
                    } else {
                        score--;
                        soundManager.play(R.raw.wrong);
                        playTouchThenPrompt((String) objTag);
                    }
                    break;

                case R.id.button18:
                    if (clickCount <= 1) {
                        button18.setVisibility(View.INVISIBLE);
                        objTag = button18.getTag();
                        playPromptSound((String) objTag);
                        imgLastClicked = button18;
                    } else if (objTag.equals((String) v.getTag())) {
                        clickCount = 0;
                        matchedCount++;
                        score++;
                        correctCount++;
                        if (matchedCount == 10) {
                            onPracticeFinished();
                        }
                        button18.setVisibility(View.INVISIBLE);
                        imgLastClicked.setVisibility(View.INVISIBLE);
                        System.out.println("shape::" + ((String) v.getTag()));
                        soundManager.play(R.raw.right);
                    } else {
                        score--;
                        soundManager.play(R.raw.wrong);
                        playTouchThenPrompt((String) objTag);
                    }
                    break;

                case R.id.button19:
                    if (clickCount <= 1) {
                        button19.setVisibility(View.INVISIBLE);
                        objTag = button19.getTag();
                        playPromptSound((String) objTag);
                        imgLastClicked = button19;
                    } else if (objTag.equals((String) v.getTag())) {
                        // correctCount and score rise together here, but only score is lowered by
                        // misses, so they differ by the number of wrong guesses.
                        clickCount = 0;
                        matchedCount++;
                        score++;
                        correctCount++;
                        if (matchedCount == 10) {
                            onPracticeFinished();
                        }
                        button19.setVisibility(View.INVISIBLE);
                        imgLastClicked.setVisibility(View.INVISIBLE);
                        System.out.println("shape::" + ((String) v.getTag()));
                        soundManager.play(R.raw.right);
                    } else {
                        score--;
                        soundManager.play(R.raw.wrong);
                        playTouchThenPrompt((String) objTag);
                    }
                    break;

                case R.id.button20:
                    if (clickCount <= 1) {
                        button20.setVisibility(View.INVISIBLE);
                        objTag = button20.getTag();
                        playPromptSound((String) objTag);
                        imgLastClicked = button20;
                    } else if (objTag.equals((String) v.getTag())) {
                        clickCount = 0;
                        matchedCount++;
                        score++;
                        correctCount++;
                        if (matchedCount == 10) {
                            onPracticeFinished();
                        }
                        button20.setVisibility(View.INVISIBLE);
                        // imgLastClicked can be any of the twenty buttons, depending on which one
                        // opened the pair.
                        imgLastClicked.setVisibility(View.INVISIBLE);
                        System.out.println("shape::" + ((String) v.getTag()));
                        soundManager.play(R.raw.right);
                    } else {
                        score--;
                        soundManager.play(R.raw.wrong);
                        playTouchThenPrompt((String) objTag);
                    }
                    break;


            }
        } catch (NullPointerException e) {
            // Reached when something in the tap handling is null, for example objTag being
            // compared before any opening tap has set it. The stack trace is printed and the rest
            // of this tap is skipped.
            e.printStackTrace();
        }
    }

    // Saves the result, then opens a reward screen or shows the balloons.
    public final void onPracticeFinished() {
        // The result is saved before the counters are reset, so it describes the board that was
        // just finished.
        resultReporter.saveProgress(correctCount, score, getString(R.string.sh_practice), false);
        score = 0;
        correctCount = 0;
        // Only 1 and 2 lead to another screen. Any other value takes the balloon branch.
        int randomNumber = RandomUtil.randomInt(3);
        Intent intent;
        if (randomNumber == 1) {
            // Stores a new intent for this activity in the shared GameConfig2.nextIntent field
            // before finishing.
            GameConfig2.nextIntent = new Intent(getApplicationContext(), ShapePracticeActivity.class);
            // finish() does not end this method, so startActivity at the end still runs for this
            // branch.
            finish();
            intent = new Intent(this, StickerBookActivity.class);
        } else if (randomNumber == 2) {
            GameConfig2.nextIntent = new Intent(getApplicationContext(), ShapePracticeActivity.class);
            finish();
            intent = new Intent(this, DiamonRewardActivity.class);
        } else {
            // Resets pair state only. matchedCount and the hidden buttons are left as they are.
            clickCount = 0;
            // If balloonView is null or isFinished returns false, this branch shows nothing and
            // just returns.
            if (balloonView != null && balloonView.isFinished()) {
                Log.d("dsds","TempData.BALLOON_WIDTH: " + TempData.balloonWidth);
                balloonContainer.setVisibility(View.VISIBLE);
                balloonView.begin(10);
            }
            // Returns early because this branch opens no activity, and intent has not been
            // assigned.
            return;
        }
        // Reached only from the first two branches, after finish() has already been called.
        startActivity(intent);
    }

}
