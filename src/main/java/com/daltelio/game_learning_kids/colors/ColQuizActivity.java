/*
 * Runs a colour-matching board of twenty tiles on which the child finds ten colour pairs. onCreate
 * collects the tiles into buttons and calls reset, which shuffles tile ids and gives each
 * consecutive pair of positions one splash drawable and a matching tag string. onClick handles
 * taps in pairs through the shared fields tapCount, letter and btn. The first tap hides a tile and
 * plays the sound named by its tag; a second tap with the same tag hides both and counts a match,
 * and a different tag plays the wrong sounds. When score reaches ten, finishRound records progress
 * through ProgressTracker and then either opens a reward screen or starts the balloon celebration.
 * Back navigation also records progress, then shows an interstitial.
 */
package com.daltelio.game_learning_kids.colors;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.daltelio.game_learning_kids.Analytics;
import com.daltelio.game_learning_kids.BaseActivity;
import com.daltelio.game_learning_kids.DiamonRewardActivity;
import com.daltelio.game_learning_kids.DiskCacheEditor;
import com.daltelio.game_learning_kids.GameConfig2;
import com.daltelio.game_learning_kids.ImmersiveModeHelper;
import com.daltelio.game_learning_kids.LogUtil;
import com.daltelio.game_learning_kids.BalloonCelebrationView;
import com.daltelio.game_learning_kids.ProgressTracker;
import com.daltelio.game_learning_kids.QuizFinishListener;
import com.daltelio.game_learning_kids.R;
import com.daltelio.game_learning_kids.RandomUtil;
import com.daltelio.game_learning_kids.SoundPlayer;
import com.daltelio.game_learning_kids.TempData;
import com.daltelio.game_learning_kids.UiDispatchTask;
import com.daltelio.game_learning_kids.stickerbook.StickerBookActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class ColQuizActivity extends BaseActivity
        implements View.OnClickListener{
    /**
     * A value of 0 means no tile of the current pair is chosen and 1 means the first tile is
     * chosen. It keeps rising with each further tap until a match sets it back to 0, so any value
     * above 1 means the tap is compared with letter.
     */
    public int tapCount ; // Biến đếm số lần chạm
    public ImageView button1;
    public ImageView button2;
    public ImageView button3;
    public ImageView button4;
    public ImageView button5;
    public ImageView button6;
    public ImageView button7;
    public ImageView button8;
    public ImageView button9;
    public ImageView button10;
    public ImageView button11;
    public ImageView button12;
    public ImageView button13;
    public ImageView button14;
    public ImageView button15;
    public ImageView button16;
    public ImageView button17;
    public ImageView button18;
    public ImageView button19;
    public ImageView button20;
    /**
     * Holds the balloon view; finishRound makes it visible before starting the balloons.
     */
    public RelativeLayout bubbleContainer;
    public BalloonCelebrationView bubbleView;
    /**
     * The twenty tiles in the order button1 to button20, handed to RandomUtil.findCardView each
     * time reset colours a tile.
     */
    public ArrayList<ImageView> buttons;
    public Resources res;
    /**
     * Receives clers and correct under the col_pair string, from both finishRound and
     * onBackPressed.
     */
    public ProgressTracker appMetrics;
    public SoundPlayer soundManager;
    /**
     * Net match count: +1 per match and -1 per mismatched second tap, so it can go below zero.
     * finishRound clears it after recording it.
     */
    public int correct;
    public int wrong;
    /**
     * Matches made in this activity instance; finishRound runs when it equals 10. Only the match
     * branches in onClick change it, and finishRound leaves it as it is.
     */
    public int score;
    /**
     * Matches since the last finishRound, recorded as the first value to recordProgress and
     * cleared together with correct.
     */
    public int clers;
    /**
     * Shuffled tile ids 1 to 20. Position i in this array decides the colour, and each two
     * neighbouring positions share one.
     */
    public Integer[] animalOrder;
    /**
     * Tag string of the first tile of the current pair; every later tap in the pair compares its
     * own tag with this value.
     */
    public Object letter;
    /**
     * While true, playWrongAnswer returns without doing anything. It becomes true only when the
     * touch sound resource is found.
     */
    public boolean isPlayed;
    public static final int defaultValue = 0;
    // first tile of the current pair
    public ImageView btn;
    public ImageView backButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Must run before setContentView, because window features can't be requested once content
        // has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_col_quiz);
        // Both helpers must exist before reset() below, which plays make_a_pair through
        // soundManager.
        appMetrics = new ProgressTracker(this);

        soundManager = SoundPlayer.getInstance(this);
        tapCount = 0;
        correct =0;
        score=0;
        clers=0;
        res = getResources();
        // The returned strings are not kept. Each call only looks the resource up, and a missing
        // one would throw Resources.NotFoundException.
        res.getString(R.string.cred);
        res.getString(R.string.cblack);
        res.getString(R.string.cbrown);
        res.getString(R.string.cblue);
        res.getString(R.string.cgreen);
        res.getString(R.string.corange);
        res.getString(R.string.cpurple);
        res.getString(R.string.cpink);
        res.getString(R.string.cyellow);
        res.getString(R.string.cwhite);
        res.getString(R.string.chooseAnother);
        bubbleContainer = findViewById(R.id.balloonContainer);
        buttons = new ArrayList<ImageView>();
        backButton =findViewById(R.id.back);
        button1 = findViewById(R.id.button1);
        button2 = findViewById(R.id.button2);
        button3 = findViewById(R.id.button3);
        button4 = findViewById(R.id.button4);
        button5 = findViewById(R.id.button5);
        button6 = findViewById(R.id.button6);
        button7 = findViewById(R.id.button7);
        button8 = findViewById(R.id.button8);
        button9 = findViewById(R.id.button9);
        button10 = findViewById(R.id.button10);
        button11 = findViewById(R.id.button11);
        button12 = findViewById(R.id.button12);
        button13 = findViewById(R.id.button13);
        button14 = findViewById(R.id.button14);
        button15 = findViewById(R.id.button15);
        button16 = findViewById(R.id.button16);
        button17 = findViewById(R.id.button17);
        button18 = findViewById(R.id.button18);
        button19 = findViewById(R.id.button19);
        button20 = findViewById(R.id.button20);
        // The activity handles clicks for the back button and for all twenty tiles; onClick tells
        // them apart by view id.
        backButton.setOnClickListener(this);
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
        // The order of insertion here is the list order that reset passes to
        // RandomUtil.findCardView.
        buttons.add(button1);
        buttons.add(button2);
        buttons.add(button3);
        buttons.add(button4);
        buttons.add(button5);
        buttons.add(button6);
        buttons.add(button7);
        buttons.add(button8);
        buttons.add(button9);
        buttons.add(button10);
        buttons.add(button11);
        buttons.add(button12);
        buttons.add(button13);
        buttons.add(button14);
        buttons.add(button15);
        buttons.add(button16);
        buttons.add(button17);
        buttons.add(button18);
        buttons.add(button19);
        buttons.add(button20);
        // Deals the first board. It runs before bubbleView exists, and that is enough because
        // reset only touches the tiles and the sound player.
        reset();
        // Created in code and added to the layout's container so that finishRound can reveal it
        // later.
        bubbleView = new BalloonCelebrationView(getApplicationContext());
        // FILL_PARENT has the same value as MATCH_PARENT, so the balloon view covers the whole
        // container.
        bubbleView.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.FILL_PARENT,
                RelativeLayout.LayoutParams.FILL_PARENT));
        bubbleContainer.addView(bubbleView);
        // The same listener type is handed to the interstitial in onBackPressed.
        bubbleView.listener = new QuizFinishListener(this);
        // The interstitial is requested here, at creation, ahead of the showInterstitialAd call in
        // onBackPressed.
        Analytics.loadInterstitial(this);
        // The instance is not kept; only the work its constructor does with this activity takes
        // effect.
        new DiskCacheEditor(this);
    }

    /**
     * Saves the progress after ten pairs and picks a reward: the sticker book,
     * the diamond reward or the balloon animation.
     */
    public final void finishRound() {
        // clers and correct are recorded before they are cleared, so the saved values belong to
        // the round that just ended. The final false is passed unchanged.
        appMetrics.recordProgress(clers, correct, getString(R.string.col_pair), false);
        correct =0;clers =0;
        // RandomUtil.randomChoice2(3) decides the reward: 1 opens the sticker book, 2 opens the
        // diamond reward, and any other value keeps the child on this screen with balloons.
        int z =RandomUtil.randomChoice2(3);
        switch(z) {
            case 1: {
                // Stored in GameConfig2 so that a fresh instance of this quiz can be started later
                // from elsewhere. finish() only schedules the teardown, so startActivity on the
                // next lines still runs from this instance.
                GameConfig2.nextIntent = new Intent(getApplicationContext(), ColQuizActivity.class);
                finish();
                Intent intent = new Intent(this, StickerBookActivity.class);
                startActivity(intent);
                break;
            }
            case 2: {
                // Same steps as case 1, but the reward screen is DiamonRewardActivity.
                GameConfig2.nextIntent = new Intent(getApplicationContext(), ColQuizActivity.class);
                finish();
                Intent intent = new Intent(this, DiamonRewardActivity.class);
                startActivity(intent);
                break;
            }
            default: {

                // Clears the pair state so that the next tap is treated as the first tile of a
                // pair.
                tapCount =0;

                // The balloons start only if bubbleView reports its frame finished. Otherwise this
                // branch ends without showing any celebration. start receives 20.
                if(bubbleView!=null&& bubbleView.isFrameFinished()){
                    LogUtil.log(new StringBuilder("TempData.BALLOON_WIDTH: "), TempData.balloonWidth, "dsds");
                    bubbleContainer.setVisibility(View.VISIBLE);
                    bubbleView.start(20);
                }
            }
        }
    }

    public final void reset() {
        // Plays the make_a_pair prompt and then shows every tile again, because onClick sets both
        // matched tiles and first-picked tiles to INVISIBLE.
        soundManager.play(R.raw.make_a_pair);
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
        Random generator = new Random();
        ArrayList <Integer> used =new ArrayList <Integer>();
        // Draws ids from 1 to 20 and draws again whenever an id is already used. After twenty
        // passes, used holds each of 1 to 20 exactly once. The last pass keeps retrying until it
        // hits the one id left, which takes twenty draws on average.
        for (int i = 0; i < 20; i++) {
            int id;
            do {
                id = generator.nextInt(20) + 1;
            } while (used.contains(id));
            used.add(id);
        }
        // Shuffling a permutation gives another permutation, so every id still appears exactly
        // once.
        Collections.shuffle(used);
        Integer[] animalarray =  new Integer[20];
        // toArray fills the given twenty-slot array in place because the list holds exactly twenty
        // items.
        used.toArray(animalarray);
        // saves the tile arrangement
        animalOrder = animalarray;
        // Positions 0-1 get blue, 2-3 red, 4-5 green, 6-7 orange, 8-9 pink, 10-11 black, 12-13
        // white, 14-15 yellow, 16-17 brown and 18-19 purple, so each of the ten colours goes to
        // two tile ids. For example, if animalOrder starts with 7 and 13, the tiles that
        // RandomUtil.findCardView returns for ids 7 and 13 both get splash_blue and the tag
        // color_blue. onClick compares these tags, and playRaw uses them as raw resource names.
        for(int i =0; i<20;i++ ){
            switch(i){
                case 10:
                // Each case looks the tile up twice, once for the image and once for the tag. Both
                // calls pass the same id, -1 and buttons.
                case 11:
                            ((ImageView) RandomUtil.findCardView(animalOrder[i] ,   -1 , buttons)).setImageResource(R.drawable.splash_black);
                            ((ImageView) RandomUtil.findCardView(animalOrder[i] ,   -1 , buttons)).setTag("color_black");
                    break;
                case 4:
                case 5:
                    ((ImageView) RandomUtil.findCardView(animalOrder[i] ,   -1 , buttons)).setImageResource(R.drawable.splash_green);
                    ((ImageView) RandomUtil.findCardView(animalOrder[i] ,   -1 , buttons)).setTag("color_green");
                    break;
                case 0:
                case 1:
                    ((ImageView) RandomUtil.findCardView(animalOrder[i] ,   -1 , buttons)).setImageResource(R.drawable.splash_blue);
                    ((ImageView) RandomUtil.findCardView(animalOrder[i] ,    -1 , buttons)).setTag("color_blue");
                    break;
                case 2:
                case 3:
                    ((ImageView) RandomUtil.findCardView(animalOrder[i] ,   -1 , buttons)).setImageResource(R.drawable.splash_red);
                    ((ImageView) RandomUtil.findCardView(animalOrder[i] ,   -1 , buttons)).setTag("color_red");
                    break;
                case 6:
                case 7:
                    ((ImageView) RandomUtil.findCardView(animalOrder[i] ,  -1 , buttons)).setImageResource(R.drawable.splash_orange);
                    ((ImageView) RandomUtil.findCardView(animalOrder[i] ,     -1  , buttons)).setTag("color_orange");
                    break;
                case 18:
                case 19:
                    ((ImageView) RandomUtil.findCardView(animalOrder[i] ,  -1  , buttons)).setImageResource(R.drawable.splash_purple);
                    ((ImageView) RandomUtil.findCardView(animalOrder[i] ,  -1  , buttons)).setTag("color_purple");
                    break;
                case 8:
                case 9:
                    ((ImageView) RandomUtil.findCardView(animalOrder[i] , -1  , buttons)).setImageResource(R.drawable.splash_pink);
                    ((ImageView) RandomUtil.findCardView(animalOrder[i] ,  -1  , buttons)).setTag("color_pink");
                    break;
                case 14:
                case 15:
                    ((ImageView) RandomUtil.findCardView(animalOrder[i] ,   -1  , buttons)).setImageResource(R.drawable.splash_yellow);
                    ((ImageView) RandomUtil.findCardView(animalOrder[i] ,    -1 , buttons)).setTag("color_yellow");
                    break;
                case 16:
                case 17:
                    ((ImageView) RandomUtil.findCardView(animalOrder[i] ,    -1 , buttons)).setImageResource(R.drawable.splash_brown);
                    ((ImageView) RandomUtil.findCardView(animalOrder[i] ,      -1, buttons)).setTag("color_brown");
                    break;
                case 12:
                case 13:
                    ((ImageView) RandomUtil.findCardView(animalOrder[i] ,   -1  , buttons)).setImageResource(R.drawable.splash_white);
                    ((ImageView) RandomUtil.findCardView(animalOrder[i] ,    -1 , buttons)).setTag("color_white");
                    break;

            }
        }

    }




    /**
     * play raw sound by name
     */
    public final void playRaw(String animal) {
        // Stops anything still playing so that sounds from quick taps don't overlap.
        soundManager.stopAll();
        // The tag is used directly as a raw resource name, so the tag color_red looks up the raw
        // resource color_red. getIdentifier returns 0 when no raw resource has that name, and the
        // check below then plays nothing.
        int sound = this.getBaseContext().getResources().getIdentifier(animal, "raw", this.getBaseContext().getPackageName());
        if (sound != 0){
            soundManager.play(sound);}
    }
    /**
     * play wrong answer
     */
    public final void playWrongAnswer(final String animal) {
        // Once isPlayed has been set, a later mismatch gets only the wrong sound from onClick and
        // nothing from this method.
        if(!isPlayed) {
            soundManager.stopAll();
            String touch = "touch";
            // Looks up the touch sound by name. Only when it exists is isPlayed set and the sound
            // played.
            int sound = this.getBaseContext().getResources().getIdentifier(touch, "raw", this.getBaseContext().getPackageName());
            if (sound != 0){
                isPlayed = true;
                soundManager.stopAll();
                soundManager.play(sound);
            }
            // The first tile's tag is lower-cased and resolved to a raw id now, before the delay.
            // If no such resource exists the id is 0, and it is still passed on.
            final int raw = this.getBaseContext().getResources().getIdentifier(animal.toLowerCase(), "raw", this.getBaseContext().getPackageName());
            // The Handler is bound to the calling thread's Looper. That is the main thread here,
            // since onClick calls this method, so UiDispatchTask runs there 700 ms later with the
            // resource id, 5 and this activity.
            final Handler h = new Handler();
            final int delay = 700;
            h.postDelayed(new UiDispatchTask( raw,5,ColQuizActivity.this), delay);
        }
    }
    /**
     * anim click button
     */
    public final void animateClick(View img) {
        // The duration set here, 100 ms, replaces whatever duration the bounce_low resource
        // defines.
        Animation bounceAnim = AnimationUtils.loadAnimation(this, R.anim.bounce_low);
        bounceAnim.setDuration(100);
        img.startAnimation(bounceAnim);
    }



    @Override
    public final void onBackPressed() {
        // Saves the current counts before leaving. This is the same call finishRound makes, but
        // here the counts are not cleared afterwards.
        appMetrics.recordProgress(clers, correct, getString(R.string.col_pair), false);
        soundManager.stopAll();
        // hien quang cao
        Analytics.showInterstitialAd(this, new QuizFinishListener(this));
    }
    /*
     * cai dat nhan su kien cho cac button phat hien chon dung sai
     */
    @Override
    public void onClick(final View view) {
        tapCount++; // Tăng biến đếm lên mỗi lần chạm
        // Every tap silences the current sounds first, so the sounds started further down play
        // alone.
        soundManager.stopAll();
        try {
            switch (view.getId()) {

                case R.id.button1:
                    // First tile of a pair: its tag goes into letter and the tile itself into btn.
                    // The tile is then hidden and its colour sound played.
                    if (tapCount <= 1) {
                        System.out.println("check 10");
                        letter = button1.getTag();
                        btn = button1;
                        button1.setVisibility(View.INVISIBLE);
                        playRaw((String) letter);
                        System.out.println("check 11");
                    } else {
                        // Handles the second or a later tap. Example: tap a red tile, so tapCount
                        // is 1 and letter is color_red. Tap a blue tile: tapCount is 2, it is a
                        // mismatch, and correct drops from 0 to -1. Tap another red tile: tapCount
                        // is 3, it is a match, tapCount returns to 0, correct is 0, score is 1,
                        // clers is 1, and both red tiles are hidden.
                        if (letter.equals((String) view.getTag()) ) {
                            tapCount =0;
                            correct++;score++; clers++;
                            // finishRound runs before this pair is hidden and before the right
                            // sound plays. On the reward branches, those steps still run on the
                            // finishing activity.
                            if (score == 10) {
                                finishRound();
                            }
                            System.out.println("check 6");
                            button1.setVisibility(View.INVISIBLE);
                            btn.setVisibility(View.INVISIBLE);
                            soundManager.play(R.raw.right);
                        } else {
                            correct--;
                            System.out.println("check 8");
                            soundManager.play(R.raw.wrong);
                            playWrongAnswer((String) letter);
                            System.out.println("check 9");
                        }

                    }
                    break;
                // This case and all the remaining tile cases repeat the button1 flow, each with
                // its own tile in place of button1.
                case R.id.button2:
                    if (tapCount <= 1) {
                        letter = button2.getTag();
                        btn = button2;
                        button2.setVisibility(View.INVISIBLE);
                        playRaw((String) letter);

                    } else {
                        if (letter.equals((String) view.getTag()) ) {
                            tapCount =0;
                            correct++;score++; clers++;
                            if (score == 10) {
                                finishRound();
                            }
                            button2.setVisibility(View.INVISIBLE);
                            btn.setVisibility(View.INVISIBLE);
                            soundManager.play(R.raw.right);
                        } else {
                            correct--;
                            soundManager.play(R.raw.wrong);
                            playWrongAnswer((String) letter);
                        }

                    }
                    break;
                case R.id.button3:
                    if (tapCount <= 1) {
                        letter = button3.getTag();
                        btn = button3;
                        button3.setVisibility(View.INVISIBLE);
                        playRaw((String) letter);

                    } else {
                        if (letter.equals((String) view.getTag())) {
                            tapCount =0;
                            correct++;score++; clers++;
                            if (score == 10) {
                                finishRound();
                            }
                            button3.setVisibility(View.INVISIBLE);
                            btn.setVisibility(View.INVISIBLE);
                            soundManager.play(R.raw.right);
                        } else {
                            correct--;
                            soundManager.play(R.raw.wrong);
                            playWrongAnswer((String) letter);
                        }

                    }
                    break;
                case R.id.button4:
                    if (tapCount <= 1) {
                        letter = button4.getTag();
                        btn = button4;
                        button4.setVisibility(View.INVISIBLE);
                        playRaw((String) letter);

                    } else {
                        if (letter.equals((String) view.getTag())) {
                            tapCount =0;
                            correct++;score++; clers++;
                            if (score == 10) {
                                finishRound();
                            }
                            button4.setVisibility(View.INVISIBLE);
                            btn.setVisibility(View.INVISIBLE);
                            soundManager.play(R.raw.right);
                        } else {
                            correct--;
                            soundManager.play(R.raw.wrong);
                            playWrongAnswer((String) letter);
                        }

                    }
                    break;
                case R.id.button5:
                    if (tapCount <= 1) {
                        letter = button5.getTag();
                        btn = button5;
                        button5.setVisibility(View.INVISIBLE);
                        playRaw((String) letter);

                    } else {
                        if (letter.equals((String) view.getTag())) {
                            tapCount =0;
                            correct++;score++; clers++;
                            if (score == 10) {
                                finishRound();
                            }
                            button5.setVisibility(View.INVISIBLE);
                            btn.setVisibility(View.INVISIBLE);
                            soundManager.play(R.raw.right);
                        } else {
                            correct--;
                            soundManager.play(R.raw.wrong);
                            playWrongAnswer((String) letter);
                        }

                    }
                    break;
                case R.id.button6:
                    if (tapCount <= 1) {
                        letter = button6.getTag();
                        btn = button6;
                        button6.setVisibility(View.INVISIBLE);
                        playRaw((String) letter);

                    } else {
                        if (letter.equals((String) view.getTag())) {
                            tapCount =0;
                            correct++;score++; clers++;
                            if (score == 10) {
                                finishRound();
                            }
                            button6.setVisibility(View.INVISIBLE);
                            btn.setVisibility(View.INVISIBLE);
                            soundManager.play(R.raw.right);
                        } else {
                            correct--;
                            soundManager.play(R.raw.wrong);
                            playWrongAnswer((String) letter);
                        }

                    }
                    break;
                case R.id.button7:
                    if (tapCount <= 1) {
                        letter = button7.getTag();
                        btn = button7;
                        button7.setVisibility(View.INVISIBLE);
                        playRaw((String) letter);

                    } else {
                        if (letter.equals((String) view.getTag())) {
                            tapCount =0;
                            correct++;score++; clers++;
                            if (score == 10) {
                                finishRound();
                            }
                            button7.setVisibility(View.INVISIBLE);
                            btn.setVisibility(View.INVISIBLE);
                            soundManager.play(R.raw.right);
                        } else {
                            correct--;
                            soundManager.play(R.raw.wrong);
                            playWrongAnswer((String) letter);
                        }

                    }
                    break;
                case R.id.button8:
                    if (tapCount <= 1) {
                        letter = button8.getTag();
                        btn = button8;
                        button8.setVisibility(View.INVISIBLE);
                        playRaw((String) letter);

                    } else {
                        if (letter.equals((String) view.getTag())) {
                            tapCount =0;
                            correct++;score++; clers++;
                            if (score == 10) {
                                finishRound();
                            }
                            button8.setVisibility(View.INVISIBLE);
                            btn.setVisibility(View.INVISIBLE);
                            soundManager.play(R.raw.right);
                        } else {
                            correct--;
                            soundManager.play(R.raw.wrong);
                            playWrongAnswer((String) letter);
                        }

                    }
                    break;
                case R.id.button9:
                    if (tapCount <= 1) {
                        letter = button9.getTag();
                        btn = button9;
                        button9.setVisibility(View.INVISIBLE);
                        playRaw((String) letter);

                    } else {
                        if (letter.equals((String) view.getTag())) {
                            tapCount =0;
                            correct++;score++; clers++;
                            if (score == 10) {
                                finishRound();
                            }
                            button9.setVisibility(View.INVISIBLE);
                            btn.setVisibility(View.INVISIBLE);
                            soundManager.play(R.raw.right);
                        } else {
                            correct--;
                            soundManager.play(R.raw.wrong);
                            playWrongAnswer((String) letter);
                        }

                    }
                    break;
                case R.id.button10:
                    if (tapCount <= 1) {
                        letter = button10.getTag();
                        btn = button10;
                        button10.setVisibility(View.INVISIBLE);
                        playRaw((String) letter);

                    } else {
                        if (letter.equals((String) view.getTag())) {
                            tapCount =0;
                            correct++;score++; clers++;
                            if (score == 10) {
                                finishRound();
                            }
                            button10.setVisibility(View.INVISIBLE);
                            btn.setVisibility(View.INVISIBLE);
                            soundManager.play(R.raw.right);
                        } else {
                            correct--;
                            soundManager.play(R.raw.wrong);
                            playWrongAnswer((String) letter);
                        }

                    }
                    break;
                case R.id.button11:
                    if (tapCount <= 1) {
                        letter = button11.getTag();
                        btn = button11;
                        button11.setVisibility(View.INVISIBLE);
                        playRaw((String) letter);

                    } else {
                        if (letter.equals((String) view.getTag())) {
                            tapCount =0;
                            correct++;score++; clers++;
                            if (score == 10) {
                                finishRound();
                            }
                            button11.setVisibility(View.INVISIBLE);
                            btn.setVisibility(View.INVISIBLE);
                            soundManager.play(R.raw.right);
                        } else {
                            correct--;
                            soundManager.play(R.raw.wrong);
                            playWrongAnswer((String) letter);
                        }

                    }
                    break;
                case R.id.button12:
                    if (tapCount <= 1) {
                        letter = button12.getTag();
                        btn = button12;
                        button12.setVisibility(View.INVISIBLE);
                        playRaw((String) letter);

                    } else {
                        if (letter.equals((String) view.getTag())) {
                            tapCount =0;
                            correct++;score++; clers++;
                            if (score == 10) {
                                finishRound();
                            }
                            button12.setVisibility(View.INVISIBLE);
                            btn.setVisibility(View.INVISIBLE);
                            soundManager.play(R.raw.right);
                        } else {
                            correct--;
                            soundManager.play(R.raw.wrong);
                            playWrongAnswer((String) letter);
                        }

                    }
                    break;
                case R.id.button13:
                    if (tapCount <= 1) {
                        letter = button13.getTag();
                        btn = button13;
                        button13.setVisibility(View.INVISIBLE);
                        playRaw((String) letter);

                    } else {
                        if (letter.equals((String) view.getTag())) {
                            tapCount =0;
                            correct++;score++; clers++;
                            if (score == 10) {
                                finishRound();
                            }
                            button13.setVisibility(View.INVISIBLE);
                            btn.setVisibility(View.INVISIBLE);
                            soundManager.play(R.raw.right);
                        } else {
                            correct--;
                            soundManager.play(R.raw.wrong);
                            playWrongAnswer((String) letter);
                        }

                    }
                    break;
                case R.id.button14:
                    if (tapCount <= 1) {
                        letter = button14.getTag();
                        btn = button14;
                        button14.setVisibility(View.INVISIBLE);
                        playRaw((String) letter);

                    } else {
                        if (letter.equals((String) view.getTag())) {
                            tapCount =0;
                            correct++;score++; clers++;
                            if (score == 10) {
                                finishRound();
                            }
                            button14.setVisibility(View.INVISIBLE);
                            btn.setVisibility(View.INVISIBLE);
                            soundManager.play(R.raw.right);
                        } else {
                            correct--;
                            soundManager.play(R.raw.wrong);
                            playWrongAnswer((String) letter);
                        }

                    }
                    break;
                case R.id.button15:
                    if (tapCount <= 1) {
                        letter = button15.getTag();
                        btn = button15;
                        button15.setVisibility(View.INVISIBLE);
                        playRaw((String) letter);

                    } else {
                        if (letter.equals((String) view.getTag())) {
                            tapCount =0;
                            correct++;score++; clers++;
                            if (score == 10) {
                                finishRound();
                            }
                            button15.setVisibility(View.INVISIBLE);
                            btn.setVisibility(View.INVISIBLE);
                            soundManager.play(R.raw.right);
                        } else {
                            correct--;
                            soundManager.play(R.raw.wrong);
                            playWrongAnswer((String) letter);
                        }

                    }
                    break;
                case R.id.button16:
                    if (tapCount <= 1) {
                        letter = button16.getTag();
                        btn = button16;
                        button16.setVisibility(View.INVISIBLE);
                        playRaw((String) letter);

                    } else {
                        if (letter.equals((String) view.getTag())) {
                            tapCount =0;
                            correct++;score++; clers++;
                            if (score == 10) {
                                finishRound();
                            }
                            button16.setVisibility(View.INVISIBLE);
                            btn.setVisibility(View.INVISIBLE);
                            soundManager.play(R.raw.right);
                        } else {
                            correct--;
                            soundManager.play(R.raw.wrong);
                            playWrongAnswer((String) letter);
                        }

                    }
                    break;
                case R.id.button17:
                    if (tapCount <= 1) {
                        letter = button17.getTag();
                        btn = button17;
                        button17.setVisibility(View.INVISIBLE);
                        playRaw((String) letter);

                    } else {
                        if (letter.equals((String) view.getTag())) {
                            tapCount =0;
                            correct++;score++; clers++;
                            if (score == 10) {
                                finishRound();
                            }
                            button17.setVisibility(View.INVISIBLE);
                            btn.setVisibility(View.INVISIBLE);
                            soundManager.play(R.raw.right);
                        } else {
                            correct--;
                            soundManager.play(R.raw.wrong);
                            playWrongAnswer((String) letter);
                        }

                    }
                    break;
                case R.id.button18:
                    if (tapCount <= 1) {
                        letter = button18.getTag();
                        btn = button18;
                        button18.setVisibility(View.INVISIBLE);
                        playRaw((String) letter);

                    } else {
                        if (letter.equals((String) view.getTag())) {
                            tapCount =0;
                            correct++;score++; clers++;
                            if (score == 10) {
                                finishRound();
                            }
                            button18.setVisibility(View.INVISIBLE);
                            btn.setVisibility(View.INVISIBLE);
                            soundManager.play(R.raw.right);
                        } else {
                            correct--;
                            soundManager.play(R.raw.wrong);
                            playWrongAnswer((String) letter);
                        }

                    }
                    break;
                case R.id.button19:
                    if (tapCount <= 1) {
                        letter = button19.getTag();
                        btn = button19;
                        button19.setVisibility(View.INVISIBLE);
                        playRaw((String) letter);

                    } else {
                        if (letter.equals((String) view.getTag())) {
                            tapCount =0;
                            correct++;score++; clers++;
                            if (score == 10) {
                                finishRound();
                            }
                            button19.setVisibility(View.INVISIBLE);
                            btn.setVisibility(View.INVISIBLE);
                            soundManager.play(R.raw.right);
                        } else {
                            correct--;
                            soundManager.play(R.raw.wrong);
                            playWrongAnswer((String) letter);
                        }

                    }
                    break;
                case R.id.button20:
                    if (tapCount <= 1) {
                        letter = button20.getTag();
                        btn = button20;
                        button20.setVisibility(View.INVISIBLE);
                        playRaw((String) letter);

                    } else {
                        if (letter.equals((String) view.getTag())) {
                            tapCount =0;
                            correct++;score++; clers++;
                            if (score == 10) {
                                finishRound();
                            }
                            button20.setVisibility(View.INVISIBLE);
                            btn.setVisibility(View.INVISIBLE);
                            soundManager.play(R.raw.right);
                        } else {
                            correct--;
                            soundManager.play(R.raw.wrong);
                            playWrongAnswer((String) letter);
                        }

                    }
                    break;

                case R.id.back:

                    // The bounce starts first. onBackPressed then stops all sounds, and only after
                    // that does the click sound play, so the click is still heard.
                    animateClick(view);
                    onBackPressed();

                    soundManager.play(R.raw.click);
                    break;
                // Any other view id is ignored, although tapCount has already been raised for it.
                default:
                    break;
            }
        } catch (NullPointerException e){
        	// A NullPointerException anywhere in the handling, for instance from letter.equals
        	// when letter is null, is printed, and the tap ends there with tapCount already
        	// raised.
        	e.printStackTrace();
        }
    }


    @Override
    public final void onStart(){

        super.onStart();
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // Reapplied on every focus change, so the mode comes back after a dialog or another window
        // has taken focus.
        ImmersiveModeHelper.applyImmersiveMode(this);
    }
    @Override
    public final void onDestroy() {
        // Dừng âm thanh
        soundManager.stopAll();
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        // Runs whenever the quiz leaves the foreground, including when a reward screen or an ad
        // covers it, so the quiz goes silent.
        super.onPause();
        // Dừng âm thanh
        soundManager.stopAll();
    }


    @Override
    public final void onResume() {
        super.onResume();

        // Applied on resume as well as in onWindowFocusChanged.
        ImmersiveModeHelper.applyImmersiveMode(this);
    }

}
