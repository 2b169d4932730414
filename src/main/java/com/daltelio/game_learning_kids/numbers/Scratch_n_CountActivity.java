/*
 * Runs a counting game. Each round picks one of three picture sets (fruit, monster or dog),
 * shuffles that set's items and count cards, and shows an item together with a card for it under a
 * fresh ScratchCountView. It also lays out four consecutive numbers as options, one of which is
 * the card's count. onCreate binds the views, sizes the picture square and calls startNewRound.
 * Taps go through onClick to checkAnswer, which compares the tapped option's tag with the tag
 * stored on dotsImage. Correct answers raise correctCount, which updateSmileys shows as filled
 * smileys; they also save results through resultTracker and post a delayed ActivityActionRunnable.
 * At ten correct the balloon view is started. The public fields are the state shared with the
 * ScratchCountCallbacks and runnables, which receive this activity.
 */
package com.daltelio.game_learning_kids.numbers;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltelio.game_learning_kids.ActivityActionRunnable;
import com.daltelio.game_learning_kids.BaseActivity;
import com.daltelio.game_learning_kids.BalloonController;
import com.daltelio.game_learning_kids.ErrorInfo;
import com.daltelio.game_learning_kids.R;
import com.daltelio.game_learning_kids.AppHelper;
import com.daltelio.game_learning_kids.TempData;
import com.daltelio.game_learning_kids.ScratchCountView;
import com.daltelio.game_learning_kids.ScratchCountCallbacks;
import com.daltelio.game_learning_kids.GameUtils;
import com.daltelio.game_learning_kids.ScreenHelper;
import com.daltelio.game_learning_kids.ZoomAnimationListener;
import com.daltelio.game_learning_kids.TaggedValue;
import com.daltelio.game_learning_kids.ActivityUtils;
import com.daltelio.game_learning_kids.ViewStateRunnable;
import com.daltelio.game_learning_kids.DebugLog;
import com.daltelio.game_learning_kids.ItemMapper;
import com.daltelio.game_learning_kids.Analytics;
import com.daltelio.game_learning_kids.ScriptFunction;
import com.daltelio.game_learning_kids.SoundPlayer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

/**
 * Registers itself as the click listener for the options, the back button, the lock and the
 * picture container, so every tap goes through onClick.
 */
public class Scratch_n_CountActivity extends BaseActivity implements View.OnClickListener{
    /**
     * Shared reset value for the counters and for the initial question sound.
     */
    public static final int ZERO = 0;

    public ImageView backButton;
    public RelativeLayout balloonContainer;
    public LinearLayout lockLayout;

    public FrameLayout option1Layout;
    public FrameLayout option2Layout;
    public FrameLayout option3Layout;
    public FrameLayout option4Layout;

    public TextView option1Text;
    public TextView option2Text;
    public TextView option3Text;
    public TextView option4Text;

    public ImageView dogImage;
    public ImageView dotsImage;
    public ImageView handImage;

    /**
     * Count cards for the current set, as TaggedValue entries: major is the card drawable, minor
     * the count, and label the name of the item the card belongs to. The list is rebuilt and
     * reshuffled every round.
     */
    public ArrayList cards;

    /**
     * Set once a correct option is tapped. checkAnswer ignores every later tap until startNewRound
     * clears it, so one round cannot score twice.
     */
    public boolean answered;
    /**
     * Raw sound resource replayed when the picture is tapped. It stays 0 until startNewRound
     * assigns one of the three prompts.
     */
    public int questionSound = ZERO;

    public LinearLayout answerLayout;
    public LinearLayout scratchContainer;
    public LinearLayout overlayLayout;
    public ScratchCountView scratchView;
    public SoundPlayer soundPlayer;

    /**
     * The four option frames in screen order. Both zoomCurrentOption and startNewRound index or
     * iterate this array, so it must be filled before either one runs.
     */
    public FrameLayout[] optionLayouts;
    public FrameLayout pictureContainer;

    public BalloonController balloonView;
    /**
     * Correct answers so far in this activity. It is never reset here; updateSmileys fills that
     * many smileys, and checkAnswer stops saving once it passes 10.
     */
    public int correctCount = ZERO;

    /**
     * Index into optionLayouts used by zoomCurrentOption. It must stay in 0..3 or the array access
     * throws.
     */
    public int currentIndex = ZERO;

    public ArrayList items;
    public LinearLayout smileyContainer;

    /**
     * Card whose count is the right answer for this round. Its minor value is copied into the
     * dotsImage tag and into one of the option tags.
     */
    public TaggedValue currentCard;

    /**
     * Item picked for this round as the first entry of the shuffled items list. Its message field
     * is the name used to find a matching card.
     */
    public ErrorInfo currentItem;
    public int wrongCount = ZERO;
    public int attemptCount = ZERO;
    public ScriptFunction resultTracker;

    public ItemMapper subscriptionStore;

    // Zooms the option at currentIndex and reports the end of the animation to the listener.
    public static void zoomCurrentOption(Scratch_n_CountActivity activity) {
        Animation zoomAnim = AnimationUtils.loadAnimation(activity, R.anim.zoom);
        zoomAnim.setDuration(400L);
        activity.optionLayouts[activity.currentIndex].startAnimation(zoomAnim);
        zoomAnim.setAnimationListener(new ZoomAnimationListener(activity, 0));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Must run before setContentView. Android refuses window features requested after content
        // has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_scratch_count);

        // Assigned before startNewRound, which plays the scratch prompt through this player.
        soundPlayer = SoundPlayer.getInstance(this);
        // Only builds the store when no instance exists yet, so a value set earlier on the field
        // is kept.
        if(subscriptionStore==null){
            subscriptionStore = new ItemMapper("name_is_subscribed", "key_is_subscribed");
        }

        ScreenHelper.setup(this);
        resultTracker = new ScriptFunction(this);

        balloonContainer = findViewById(R.id.balloonContainer);

        lockLayout = findViewById(R.id.lock);
        backButton = findViewById(R.id.back);
        option1Layout = findViewById(R.id.option1);
        option2Layout = findViewById(R.id.option2);
        option3Layout = findViewById(R.id.option3);
        option4Layout = findViewById(R.id.option4);

        dogImage = findViewById(R.id.dog);
        dotsImage = findViewById(R.id.dots);

        // These four views are looked up but stay local; wrong-answer feedback in checkAnswer is
        // driven through the option frame's child indices instead.
        ImageView wrongOption1 = findViewById(R.id.wrong_opt1);
        ImageView wrongOption2 = findViewById(R.id.wrong_opt2);
        ImageView wrongOption3 = findViewById(R.id.wrong_opt3);
        ImageView wrongOption4 = findViewById(R.id.wrong_opt4);

        handImage = findViewById(R.id.hand);

        option1Text = findViewById(R.id.txt_option1);
        option2Text = findViewById(R.id.txt_option2);
        option3Text = findViewById(R.id.txt_option3);
        option4Text = findViewById(R.id.txt_option4);

        LinearLayout questionLayout  = findViewById(R.id.question);
        answerLayout =  findViewById(R.id.answer);
        overlayLayout = findViewById(R.id.layer);
        scratchContainer = findViewById(R.id.scratch_container);
        pictureContainer = findViewById(R.id.picture_container);
        smileyContainer = findViewById(R.id.smiley_container);

        backButton.setOnClickListener(this);
        option1Layout.setOnClickListener(this);
        option2Layout.setOnClickListener(this);
        option3Layout.setOnClickListener(this);
        option4Layout.setOnClickListener(this);
        lockLayout.setOnClickListener(this);
        pictureContainer.setOnClickListener(this);

        // The order here decides what index 0..3 means for currentIndex and for the loop that
        // hides the options.
        optionLayouts = new FrameLayout[]{option1Layout,option2Layout,option3Layout,option4Layout};

        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager) getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getMetrics(displayMetrics);

        // Square side for the picture is two thirds of the screen height, using integer division.
        // For example, heightPixels 1080 gives 1080 - 360 = 720, so the container becomes 720 by
        // 720 and is centred.
        int frameHeight = displayMetrics.heightPixels - (displayMetrics.heightPixels/3);
        LinearLayout.LayoutParams frameParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        frameParams.width = frameHeight;
        frameParams.height = frameHeight;
        frameParams.gravity = Gravity.CENTER;

        pictureContainer.setLayoutParams(frameParams);

        // Runs after all views and optionLayouts are bound, because the round setup writes to
        // them. It also runs before balloonView exists, which is why checkAnswer checks
        // balloonView for null.
        startNewRound();

        // Full-size balloon overlay. Its completeListener routes the end of the balloon animation
        // back to this activity through ScratchCountCallbacks.
        balloonView = new BalloonController(getApplicationContext());
        GameUtils.setLayoutSize(-1, -1, balloonView);
        balloonContainer.addView(balloonView);
        balloonView.completeListener = new ScratchCountCallbacks(this);

        Analytics.init(this);
        AppHelper abc = new AppHelper();
        abc.start(this, 1);
    }

    /**
     * Resets the round. It clears the answered flag, redraws the smileys and rebuilds the item and
     * card lists for one randomly chosen set. It then plays the scratch prompt, hides the options
     * and the answer area, and replaces the scratch view with a new one. Finally it picks an item,
     * finds a card with the same name and spreads four consecutive numbers over the options. Every
     * item added in each set has at least one card with the same label, so the name search below
     * always finds a card.
     */
    public final void startNewRound(){
        answered = false;
        updateSmileys();
        items = new ArrayList();
        cards = new ArrayList();

        // The set is chosen from this value: 2 selects fruit, 3 selects monsters, and anything
        // else falls through to the dog set.
        int randNum4Q = GameUtils.randomInt(3, 1);
        if(randNum4Q ==2){
            questionSound = R.raw.count_the_seed_in_the_fruit;

            items.add(new ErrorInfo(R.drawable.fruit1, getString(R.string.fruit1)));
            items.add(new ErrorInfo(R.drawable.fruit2, getString(R.string.fruit2)));
            items.add(new ErrorInfo(R.drawable.fruit3, getString(R.string.fruit3)));
            items.add(new ErrorInfo(R.drawable.fruit4, getString(R.string.fruit4)));
            items.add(new ErrorInfo(R.drawable.fruit5, getString(R.string.fruit5)));
            items.add(new ErrorInfo(R.drawable.fruit6, getString(R.string.fruit6)));
            items.add(new ErrorInfo(R.drawable.fruit7, getString(R.string.fruit7)));
            items.add(new ErrorInfo(R.drawable.fruit8, getString(R.string.fruit8)));
            items.add(new ErrorInfo(R.drawable.fruit9, getString(R.string.fruit9)));

            // A fruit can have several cards with different counts, for example fruit1 with 3 or
            // 5. The shuffle later decides which one is used.
            cards.add(new TaggedValue(R.drawable.fruit1_3, 3, getString(R.string.fruit1)));
            cards.add(new TaggedValue(R.drawable.fruit1_5, 5, getString(R.string.fruit1)));
            cards.add(new TaggedValue(R.drawable.fruit2_9, 9, getString(R.string.fruit2)));
            cards.add(new TaggedValue(R.drawable.fruit2_10, 10, getString(R.string.fruit2)));
            cards.add(new TaggedValue(R.drawable.fruit2_12, 12, getString(R.string.fruit2)));
            cards.add(new TaggedValue(R.drawable.fruit3_5, 5, getString(R.string.fruit3)));
            cards.add(new TaggedValue(R.drawable.fruit3_7, 7, getString(R.string.fruit3)));
            cards.add(new TaggedValue(R.drawable.fruit3_8, 8, getString(R.string.fruit3)));
            cards.add(new TaggedValue(R.drawable.fruit4_6, 6, getString(R.string.fruit4)));
            cards.add(new TaggedValue(R.drawable.fruit4_8, 8, getString(R.string.fruit4)));
            cards.add(new TaggedValue(R.drawable.fruit4_10, 10, getString(R.string.fruit4)));
            cards.add(new TaggedValue(R.drawable.fruit5_2, 2, getString(R.string.fruit5)));
            cards.add(new TaggedValue(R.drawable.fruit5_3, 3, getString(R.string.fruit5)));
            cards.add(new TaggedValue(R.drawable.fruit5_5, 5, getString(R.string.fruit5)));
            cards.add(new TaggedValue(R.drawable.fruit6_3, 3, getString(R.string.fruit6)));
            cards.add(new TaggedValue(R.drawable.fruit6_7, 7, getString(R.string.fruit6)));
            cards.add(new TaggedValue(R.drawable.fruit6_9, 9, getString(R.string.fruit6)));
            cards.add(new TaggedValue(R.drawable.fruit7_6, 6, getString(R.string.fruit7)));
            cards.add(new TaggedValue(R.drawable.fruit7_8, 8, getString(R.string.fruit7)));
            cards.add(new TaggedValue(R.drawable.fruit7_9, 9, getString(R.string.fruit7)));
            cards.add(new TaggedValue(R.drawable.fruit8_1, 1, getString(R.string.fruit8)));
            cards.add(new TaggedValue(R.drawable.fruit8_2, 2, getString(R.string.fruit8)));
            cards.add(new TaggedValue(R.drawable.fruit8_5, 5, getString(R.string.fruit8)));
            cards.add(new TaggedValue(R.drawable.fruit9_5, 5, getString(R.string.fruit9)));
            cards.add(new TaggedValue(R.drawable.fruit9_6, 6, getString(R.string.fruit9)));
            cards.add(new TaggedValue(R.drawable.fruit9_7, 7, getString(R.string.fruit9)));
        }else if(randNum4Q ==3){
            questionSound = R.raw.count_the_eyes_of_this_monster;

            items.add(new ErrorInfo(R.drawable.monster1, getString(R.string.monster1)));
            items.add(new ErrorInfo(R.drawable.monster2, getString(R.string.monster2)));
            items.add(new ErrorInfo(R.drawable.monster3, getString(R.string.monster3)));
            items.add(new ErrorInfo(R.drawable.monster4, getString(R.string.monster4)));
            items.add(new ErrorInfo(R.drawable.monster5, getString(R.string.monster5)));
            items.add(new ErrorInfo(R.drawable.monster6, getString(R.string.monster6)));
            items.add(new ErrorInfo(R.drawable.monster7, getString(R.string.monster7)));
            items.add(new ErrorInfo(R.drawable.monster8, getString(R.string.monster8)));
            items.add(new ErrorInfo(R.drawable.monster9, getString(R.string.monster9)));

            cards.add(new TaggedValue(R.drawable.monster1_1, 1, getString(R.string.monster1)));
            cards.add(new TaggedValue(R.drawable.monster1_4, 4, getString(R.string.monster1)));
            cards.add(new TaggedValue(R.drawable.monster1_6, 6, getString(R.string.monster1)));
            cards.add(new TaggedValue(R.drawable.monster2_2, 2, getString(R.string.monster2)));
            cards.add(new TaggedValue(R.drawable.monster2_4, 4, getString(R.string.monster2)));
            cards.add(new TaggedValue(R.drawable.monster2_8, 8, getString(R.string.monster2)));
            cards.add(new TaggedValue(R.drawable.monster3_2, 2, getString(R.string.monster3)));
            cards.add(new TaggedValue(R.drawable.monster3_5, 5, getString(R.string.monster3)));
            cards.add(new TaggedValue(R.drawable.monster3_7, 7, getString(R.string.monster3)));
            cards.add(new TaggedValue(R.drawable.monster4_3, 3, getString(R.string.monster4)));
            cards.add(new TaggedValue(R.drawable.monster4_8, 8, getString(R.string.monster4)));
            cards.add(new TaggedValue(R.drawable.monster4_10, 10, getString(R.string.monster4)));
            cards.add(new TaggedValue(R.drawable.monster5_4, 4, getString(R.string.monster5)));
            // Two different drawables share the count 4 here, so both are valid cards for
            // monster5.
            cards.add(new TaggedValue(R.drawable.monster5_4_b, 4, getString(R.string.monster5)));
            cards.add(new TaggedValue(R.drawable.monster5_5, 5, getString(R.string.monster5)));
            cards.add(new TaggedValue(R.drawable.monster5_6, 6, getString(R.string.monster5)));
            cards.add(new TaggedValue(R.drawable.monster6_6, 6, getString(R.string.monster6)));
            cards.add(new TaggedValue(R.drawable.monster6_9, 9, getString(R.string.monster6)));
            cards.add(new TaggedValue(R.drawable.monster6_12, 12, getString(R.string.monster6)));
            cards.add(new TaggedValue(R.drawable.monster7_3, 3, getString(R.string.monster7)));
            cards.add(new TaggedValue(R.drawable.monster7_5, 5, getString(R.string.monster7)));
            cards.add(new TaggedValue(R.drawable.monster7_6, 6, getString(R.string.monster7)));
            cards.add(new TaggedValue(R.drawable.monster7_8, 8, getString(R.string.monster7)));
            cards.add(new TaggedValue(R.drawable.monster8_4, 4, getString(R.string.monster8)));
            cards.add(new TaggedValue(R.drawable.monster8_7, 7, getString(R.string.monster8)));
            cards.add(new TaggedValue(R.drawable.monster8_9, 9, getString(R.string.monster8)));
           cards.add(new TaggedValue(R.drawable.monster8_10, 10, getString(R.string.monster8)));
            cards.add(new TaggedValue(R.drawable.monster9_7, 7, getString(R.string.monster9)));
            cards.add(new TaggedValue(R.drawable.monster9_9, 9, getString(R.string.monster9)));
            cards.add(new TaggedValue(R.drawable.monster9_13, 13, getString(R.string.monster9)));
        }else {
            // Only the value 1 picks the dog sound; other values keep the previous one
            if(randNum4Q ==1){
                questionSound = R.raw.count_dots_on_the_dog;
            }

            items.add(new ErrorInfo(R.drawable.dog1, getString(R.string.dog1)));
            items.add(new ErrorInfo(R.drawable.dog2, getString(R.string.dog2)));
            items.add(new ErrorInfo(R.drawable.dog3, getString(R.string.dog3)));
            items.add(new ErrorInfo(R.drawable.dog4, getString(R.string.dog4)));
            items.add(new ErrorInfo(R.drawable.dog5, getString(R.string.dog5)));
            items.add(new ErrorInfo(R.drawable.dog6, getString(R.string.dog6)));
            items.add(new ErrorInfo(R.drawable.dog7, getString(R.string.dog7)));
            items.add(new ErrorInfo(R.drawable.dog8, getString(R.string.dog8)));
            items.add(new ErrorInfo(R.drawable.dog9, getString(R.string.dog9)));
            items.add(new ErrorInfo(R.drawable.dog10, getString(R.string.dog10)));
            items.add(new ErrorInfo(R.drawable.dog11, getString(R.string.dog11)));
            items.add(new ErrorInfo(R.drawable.dog12, getString(R.string.dog12)));

            cards.add(new TaggedValue(R.drawable.dog1_1, 1, getString(R.string.dog1)));
            cards.add(new TaggedValue(R.drawable.dog1_5, 5, getString(R.string.dog1)));
            cards.add(new TaggedValue(R.drawable.dog1_8, 8, getString(R.string.dog1)));
            cards.add(new TaggedValue(R.drawable.dog2_1, 1, getString(R.string.dog2)));
            cards.add(new TaggedValue(R.drawable.dog2_2, 2, getString(R.string.dog2)));
            cards.add(new TaggedValue(R.drawable.dog2_11, 11, getString(R.string.dog2)));
            cards.add(new TaggedValue(R.drawable.dog2_17, 17, getString(R.string.dog2)));
            cards.add(new TaggedValue(R.drawable.dog3_3, 3, getString(R.string.dog3)));
            cards.add(new TaggedValue(R.drawable.dog3_4, 4, getString(R.string.dog3)));
            cards.add(new TaggedValue(R.drawable.dog4_11, 11, getString(R.string.dog4)));
            cards.add(new TaggedValue(R.drawable.dog4_11_b, 11, getString(R.string.dog4)));
            cards.add(new TaggedValue(R.drawable.dog4_19, 19, getString(R.string.dog4)));
            cards.add(new TaggedValue(R.drawable.dog5_3, 3, getString(R.string.dog5)));
            cards.add(new TaggedValue(R.drawable.dog5_5, 5, getString(R.string.dog5)));
            cards.add(new TaggedValue(R.drawable.dog5_5_b, 5, getString(R.string.dog5)));
            cards.add(new TaggedValue(R.drawable.dog5_9, 9, getString(R.string.dog5)));
            cards.add(new TaggedValue(R.drawable.dog6_6, 6, getString(R.string.dog6)));
            cards.add(new TaggedValue(R.drawable.dog6_7, 7, getString(R.string.dog6)));
            cards.add(new TaggedValue(R.drawable.dog6_8, 8, getString(R.string.dog6)));
            cards.add(new TaggedValue(R.drawable.dog6_9, 9, getString(R.string.dog6)));
            cards.add(new TaggedValue(R.drawable.dog7_7, 7, getString(R.string.dog7)));
            cards.add(new TaggedValue(R.drawable.dog7_10, 10, getString(R.string.dog7)));
            cards.add(new TaggedValue(R.drawable.dog7_12, 12, getString(R.string.dog7)));
            cards.add(new TaggedValue(R.drawable.dog7_13, 13, getString(R.string.dog7)));
            cards.add(new TaggedValue(R.drawable.dog8_6, 6, getString(R.string.dog8)));
            cards.add(new TaggedValue(R.drawable.dog8_8, 8, getString(R.string.dog8)));
            cards.add(new TaggedValue(R.drawable.dog8_12, 12, getString(R.string.dog8)));
            cards.add(new TaggedValue(R.drawable.dog8_14, 14, getString(R.string.dog8)));
            cards.add(new TaggedValue(R.drawable.dog9_9, 9, getString(R.string.dog9)));
            cards.add(new TaggedValue(R.drawable.dog9_10, 10, getString(R.string.dog9)));
            cards.add(new TaggedValue(R.drawable.dog9_12, 12, getString(R.string.dog9)));
            cards.add(new TaggedValue(R.drawable.dog9_17, 17, getString(R.string.dog9)));
            cards.add(new TaggedValue(R.drawable.dog10_13, 13, getString(R.string.dog10)));
            cards.add(new TaggedValue(R.drawable.dog10_14, 14, getString(R.string.dog10)));
            cards.add(new TaggedValue(R.drawable.dog10_15, 15, getString(R.string.dog10)));
            cards.add(new TaggedValue(R.drawable.dog10_16, 16, getString(R.string.dog10)));
            cards.add(new TaggedValue(R.drawable.dog11_5, 5, getString(R.string.dog11)));
            cards.add(new TaggedValue(R.drawable.dog11_8, 8, getString(R.string.dog11)));
            cards.add(new TaggedValue(R.drawable.dog11_15, 15, getString(R.string.dog11)));
            cards.add(new TaggedValue(R.drawable.dog11_20, 20, getString(R.string.dog11)));
            cards.add(new TaggedValue(R.drawable.dog12_13, 13, getString(R.string.dog12)));
            cards.add(new TaggedValue(R.drawable.dog12_15, 15, getString(R.string.dog12)));
            cards.add(new TaggedValue(R.drawable.dog12_18, 18, getString(R.string.dog12)));
        }

        soundPlayer.play(R.raw.scratch_the_card);
        Animation moveAnim = AnimationUtils.loadAnimation(this, R.anim.move_side);
        handImage.startAnimation(moveAnim);

         // Options start invisible each round; the scratch flow is expected to reveal them, since
         // nothing in this method shows them again.
         for(FrameLayout fl: optionLayouts){
             fl.setVisibility(View.INVISIBLE);
         }
      answerLayout.setVisibility(View.GONE);
        scratchContainer.setVisibility(View.VISIBLE);
        overlayLayout.setVisibility(View.INVISIBLE);

        LinearLayout.LayoutParams scratchViewParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
        );
        // Removing the old view and adding a new ScratchCountView gives each round an unscratched
        // surface. Its scratchListener is a new callback bound to this activity.
        scratchContainer.removeAllViews();
        scratchView = new ScratchCountView(this);
        scratchView.setLayoutParams(scratchViewParams);
        scratchContainer.addView(scratchView);

        scratchView.scratchListener = new ScratchCountCallbacks(this);

        // Shuffling both lists makes items.get(0) a random item, and makes the first matching card
        // in the loop a random one of that item's cards.
        java.util.Collections.shuffle(items);
        java.util.Collections.shuffle(cards);

        currentItem = (ErrorInfo) items.get(0);
        TaggedValue correctCard = null;
        String objName = currentItem.message;
        // Linear search for the first card whose label equals the item's message. For example, if
        // dog3 is picked and the shuffled cards list has dog3_4 before dog3_3, the answer count is
        // 4.
        for(int i=0;i<cards.size();i++){
            if(objName.equals(((TaggedValue)cards.get(i)).label)){
                correctCard = (TaggedValue) cards.get(i);
                break;
            }
        }
        currentCard = correctCard;

        dogImage.setImageResource(currentItem.code);
        // The card's count is stored as the tag on dotsImage; checkAnswer compares option tags
        // against this tag.
        dotsImage.setImageResource(currentCard.major);
        dotsImage.setTag(currentCard.minor);

        // nextInt(4) + 1 yields 1 to 4, the option slot that receives the true count.
        int optionPosition = new Random().nextInt(4) + 1;
        // Each branch sets the tags and labels to minor through minor + 3, swapping the true count
        // into the chosen slot. For example, with minor 5 and position 3 the options read 7, 6, 5,
        // 8. The wrong answers are therefore always larger than the correct one.
        if(optionPosition==1) {
            option1Layout.setTag(currentCard.minor);
            option2Layout.setTag(currentCard.minor + 1);
            option3Layout.setTag(currentCard.minor + 2);
            option4Layout.setTag(currentCard.minor + 3);

            option1Text.setText(String.valueOf(currentCard.minor));
            option2Text.setText(String.valueOf(currentCard.minor + 1));
            option3Text.setText(String.valueOf(currentCard.minor + 2));
            option4Text.setText(String.valueOf(currentCard.minor + 3));
        }else if(optionPosition==2) {
            option1Layout.setTag(currentCard.minor + 1);
            option2Layout.setTag(currentCard.minor);
            option3Layout.setTag(currentCard.minor + 2);
            option4Layout.setTag(currentCard.minor + 3);

            option1Text.setText(String.valueOf(currentCard.minor + 1));
            option2Text.setText(String.valueOf(currentCard.minor));
            option3Text.setText(String.valueOf(currentCard.minor + 2));
            option4Text.setText(String.valueOf(currentCard.minor + 3));
        }else if(optionPosition==3) {
            option1Layout.setTag(currentCard.minor + 2);
            option2Layout.setTag(currentCard.minor + 1);
            option3Layout.setTag(currentCard.minor);
            option4Layout.setTag(currentCard.minor + 3);

            option1Text.setText(String.valueOf(currentCard.minor + 2));
            option2Text.setText(String.valueOf(currentCard.minor + 1));
            option3Text.setText(String.valueOf(currentCard.minor));
            option4Text.setText(String.valueOf(currentCard.minor + 3));
        }else if(optionPosition==4) {
            option1Layout.setTag(currentCard.minor + 3);
            option2Layout.setTag(currentCard.minor + 1);
            option3Layout.setTag(currentCard.minor + 2);
            option4Layout.setTag(currentCard.minor);

            option1Text.setText(String.valueOf(currentCard.minor + 3));
            option2Text.setText(String.valueOf(currentCard.minor + 1));
            option3Text.setText(String.valueOf(currentCard.minor + 2));
            option4Text.setText(String.valueOf(currentCard.minor));
        }else {
            option1Layout.setTag(currentCard.minor);
            option2Layout.setTag(currentCard.minor + 1);
            option3Layout.setTag(currentCard.minor + 2);
            option4Layout.setTag(currentCard.minor + 3);

            option1Text.setText(String.valueOf(currentCard.minor));
            option2Text.setText(String.valueOf(currentCard.minor + 1));
            option3Text.setText(String.valueOf(currentCard.minor + 2));
            option4Text.setText(String.valueOf(currentCard.minor + 3));
        }
    }

    /**
     * Handles a tap on an option frame. A match counts as correct, updates the counters and may
     * save results, schedule the next step and start balloons. A mismatch plays the wrong sound
     * and briefly swaps the option's visible child.
     */
    public final void checkAnswer(View selectedOption){
        // After a correct answer, further taps do nothing until startNewRound clears answered.
        if(!answered){
            if(selectedOption.getTag() == dotsImage.getTag()){
                soundPlayer.play(R.raw.right);
                soundPlayer.play(R.raw.applause_youdid);
                correctCount++;
                wrongCount++;
                attemptCount++;
                answered = true;

                // Results are saved and the counters cleared only for the first ten correct
                // answers. The ActivityActionRunnable with code 12 then runs 1.5 seconds later on
                // the main thread.
                if(correctCount<=10){
                    resultTracker.saveResult(attemptCount, wrongCount, getString(R.string.num_game), false);
                    wrongCount = ZERO;
                    attemptCount = ZERO;
                    new Handler().postDelayed(new ActivityActionRunnable(this, 12), 1500L);
                }
                // Balloons start only on exactly the tenth correct answer, and only if the balloon
                // view exists and reports itself finished. The container is shown before begin(10)
                // is called.
                if(correctCount == 10 && balloonView!=null && balloonView.isFinished()){
                    DebugLog.log(new StringBuilder("TempData.BALLOON_WIDTH: "), TempData.BALLOON_WIDTH, "dsds");
                    balloonContainer.setVisibility(View.VISIBLE);
                    balloonView.begin(10);

                }
            }else {
                wrongCount--;
                soundPlayer.play(R.raw.wrong);
                // The cast assumes the tapped view is an option frame with at least three
                // children. Child 1 is hidden and child 2 shown, and a ViewStateRunnable with mode
                // 1 is posted for the same view 500 ms later.
                ViewGroup layout = (ViewGroup)selectedOption;
                layout.getChildAt(1).setVisibility(View.INVISIBLE);
                layout.getChildAt(2).setVisibility(View.VISIBLE);
                new Handler().postDelayed(new ViewStateRunnable(selectedOption, 1), 500L);
           }
        }
    }

    /**
     * Draws progress from correctCount. The first correctCount children get smiley_1 at full
     * scale, and the rest get smiley_0 at 0.7 scale. For example, correctCount 3 with 10 children
     * fills children 0 to 2 and shrinks children 3 to 9.
     */
    public final void updateSmileys(){
        for (int i =0; i < smileyContainer.getChildCount(); i++){
            float scale ;
            ImageView child;
            if(i<correctCount){
                child = (ImageView)smileyContainer.getChildAt(i);
                child.setImageResource(R.drawable.smiley_1);
                scale = 1.0f;
            }else {
                child = (ImageView)smileyContainer.getChildAt(i);
                child.setImageResource(R.drawable.smiley_0);
                scale = 0.7f;
            }
            child.setScaleX(scale);
            child.setScaleY(scale);
        }

        // Zooms only the smiley just earned, at index correctCount - 1. It is skipped when
        // correctCount is 0, and also once the count exceeds the number of children, which keeps
        // getChildAt in range.
        if(correctCount-1< smileyContainer.getChildCount() && correctCount!=ZERO){
            Animation zoomAnim = AnimationUtils.loadAnimation(this, R.anim.zoom);
                smileyContainer.getChildAt(correctCount-1).startAnimation(zoomAnim);
        }
    }


    @Override
    public void onClick(View anyView){
        int viewId = anyView.getId();

        // Every tapped view gets a short 100 ms bounce before its id is handled.
        Animation btnAnim = AnimationUtils.loadAnimation(this, R.anim.bounce_low);
        btnAnim.setDuration(100L);
        anyView.startAnimation(btnAnim);

        switch (viewId){
            case R.id.option1:
                checkAnswer(anyView);
                break;
            case R.id.option2:
                checkAnswer(anyView);
                break;
            case R.id.option3:
                checkAnswer(anyView);
                break;
            case R.id.option4:
                checkAnswer(anyView);
                break;
            case R.id.picture_container:
                // Stopping first restarts the prompt instead of overlapping it with a sound
                // already playing.
                soundPlayer.stop();
                soundPlayer.play(questionSound);
                break;
            case R.id.lock:
                btnAnim = AnimationUtils.loadAnimation(this, R.anim.bounce_low);
                btnAnim.setDuration(100L);
                anyView.startAnimation(btnAnim);
                break;
            case R.id.back:
                btnAnim = AnimationUtils.loadAnimation(this, R.anim.bounce_low);
                btnAnim.setDuration(100L);
                anyView.startAnimation(btnAnim);
                // The click sound is played first, then the activity's back handling runs, which
                // saves results and reports the exit.
                soundPlayer.play(R.raw.click);
                onBackPressed();
                break;
        }
    }

    @Override
    public final void onBackPressed(){
        super.onBackPressed();
        resultTracker.saveResult(attemptCount, wrongCount, getString(R.string.num_game), false);
        Analytics.onExit(this, new ScratchCountCallbacks(this));
    }

    @Override
    public final void onResume() {
        super.onResume();
        ActivityUtils.applyFullscreen(this);
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        ActivityUtils.applyFullscreen(this);
    }
}
