/*
 * Runs a fruit drag-and-drop round. onCreate rebuilds a shared static list of fifteen fruits,
 * picks four distinct random fruits as choices, shows one answer's picture in the bottom wagon
 * layout, and lays the four choices out in shuffled order across the top layouts. optionCount
 * selects which of choice1 to choice4 is the current answer, through updateSelectedChoice and
 * setQuiz. Drag listeners built with code 14 sit on all four choice layouts and on the bottom
 * layout, and several fields hold the same objects under second names for the drop handling.
 * onBackPressed saves the attempt and correct counts before leaving.
 */
package com.daltelio.game_learning_kids.foods;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltelio.game_learning_kids.BaseActivity;
import com.daltelio.game_learning_kids.R;
import com.daltelio.game_learning_kids.HomeClickListener;
import com.daltelio.game_learning_kids.FruitPlayAnimationListener;
import com.daltelio.game_learning_kids.SoundPlayer;
import com.daltelio.game_learning_kids.ScreenHelper;
import com.daltelio.game_learning_kids.GameDragListener;
import com.daltelio.game_learning_kids.DragTouchListener3;
import com.daltelio.game_learning_kids.ImmersiveModeHelper;
import com.daltelio.game_learning_kids.ItemInfo2;
import com.daltelio.game_learning_kids.ActivityExitTask;
import com.daltelio.game_learning_kids.AppUtils;
import com.daltelio.game_learning_kids.DiskCacheEditor;
import com.daltelio.game_learning_kids.ProgressTracker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class FruitPlayActivity extends BaseActivity
{

    public LinearLayout linearLayout;

    public LinearLayout topLinear1,topLinear2,topLinear3,topLinear4;

    public ImageView topImage1,topImage2,topImage3,topImage4;

    public TranslateAnimation animation;

    /**
     * btnBack is bound to the wagon image view (R.id.imagewagon), not to a separate back button.
     */
    public ImageView bottomImage,btnBack;

    public ConstraintLayout bottomLayout;

    public View draggedItem;

    public  SoundPlayer soundPlayer;
    /** The same player, as the drop handling names it. */
    public SoundPlayer soundManager;

    /**
     * Static, so the list outlives each activity instance; onCreate clears it before refilling,
     * which keeps it at fifteen entries instead of growing by fifteen per launch.
     */
    public static final ArrayList<ItemInfo2>fruits=new ArrayList<>();

    /**
     * Indices into fruits. choice1 to choice4 keep draw order, which is the order answers are
     * asked; yourAnswer is the index whose picture the bottom layout shows.
     */
    public Integer choice1,choice2,choice3,choice4,yourAnswer;

    /**
     * The same four indices after shuffling: arr[k] is the fruit shown in the k-th top layout, so
     * screen order does not reveal asking order.
     */
    public int[] arr;
    /**
     * optionCount, from 0 to 3 for the four choices, picks the current answer in
     * updateSelectedChoice.
     */
    public int optionCount=0;public boolean end=false;
    public final int optionTotal=4;
    /**
     * Passed to ProgressTracker.saveProgress on back press, attempts first and correct count
     * second.
     */
    public int correctFeedback=0,totalAttempts=0;

    public ProgressTracker progressTracker;
    /** Views and tracker under the names the drop handling gives them. */
    public ProgressTracker correctCount;
    /**
     * Aliases set in onCreate: bottomlinear is bottomLayout, fruittruckdrop is btnBack and
     * thirdimage is bottomImage.
     */
    public ConstraintLayout bottomlinear;
    public ImageView fruittruckdrop, thirdimage;
    /**
     * allchoise through allchoise3 refer to topLinear1 through topLinear4 in that order.
     */
    public LinearLayout allchoise, allchoise1, allchoise2, allchoise3;

    public final void updateSelectedChoice() {
        // Maps optionCount to a choice, e.g. optionCount 2 gives choice3; any value outside 0 to 3
        // leaves yourAnswer unchanged.
        if(optionCount==0)yourAnswer=choice1;
        else if(optionCount==1)yourAnswer=choice2;
        else if(optionCount==2)yourAnswer=choice3;
        else if(optionCount==3)yourAnswer=choice4;
    }

    /** The next answer of the round, after a right drop. */
    public final void showAnswer() {
        // Only reads optionCount; it does not advance it.
        updateSelectedChoice();
    }

    /** Shows the next answer's fruit in the wagon. */
    public final void questionImg() {
        setQuiz();
    }

    public final void startTrainAnimation() {
        // Clicks on the wagon layout and the wagon image are turned off for the run; this class
        // never turns them back on itself.
        bottomLayout.setClickable(false);
        btnBack.setClickable(false);
        // Stopping first keeps the train sound from overlapping whatever was playing.
        soundPlayer.stop();
        soundPlayer.play(R.raw.train_anim);

        // Starts 2000 pixels right of its laid-out place and moves to offset 0 over 2000 ms, so
        // the wagon slides in from the right; y stays 0.
        animation = new TranslateAnimation(2000, 0, 0, 0);
        animation.setDuration(2000);
        animation.setAnimationListener(new FruitPlayAnimationListener(FruitPlayActivity.this,1));

        bottomLayout.startAnimation(animation);
    }

    public final void generateChoices()
    {
        int length=fruits.size();
        int max=length-1;
        int min=0;
        ArrayList<Integer> ranNums = new ArrayList<>();

        Random r = new Random();
        int i = 0;

        // collect distinct random fruit indices; the first four become the choices
        while(i < length - 1){
            // With max = length-1 and min = 0 this is nextInt(length), so any index from 0 to
            // length-1.
            int randomNumber = r.nextInt((max - min) + 1) + min;
            // Repeats are rejected and redrawn; the loop ends because it needs only length-1
            // distinct values out of length, e.g. 14 of the 15 indices.
            if(!ranNums.contains(randomNumber)) {
                ranNums.add(randomNumber);
                i += 1;
            }
        }
        // Needs at least five fruits, so that length-1 is four or more and indices 0 to 3 of
        // ranNums exist.
        choice1=ranNums.get(0);
        choice2=ranNums.get(1);
        choice3=ranNums.get(2);
        choice4=ranNums.get(3);

        ArrayList<Integer> array= new ArrayList<>();
        array.add(choice1);
        array.add(choice2);
        array.add(choice3);
        array.add(choice4);
        // Only this copy is shuffled, so choice1 to choice4 stay in draw order while the screen
        // order differs.
        Collections.shuffle(array);

        arr=new int[array.size()];
        for ( int k = 0; k <arr.length; k++) {
            arr[k]=array.get(k);
        }
    }

    public final void setChoices()
    {
        // Each layout's tag is its fruit's index in fruits.
        topLinear1.setTag(arr[0]);
        topLinear2.setTag(arr[1]);
        topLinear3.setTag(arr[2]);
        topLinear4.setTag(arr[3]);

        // Each box gets a new drawable with an 8-pixel black border, filled with the color
        // resource held in that fruit's xPos field.
        GradientDrawable gradientDrawable1 = new GradientDrawable();
        gradientDrawable1.setStroke(8, getResources().getColor(R.color.black));
        gradientDrawable1.setColor(getResources().getColor(fruits.get(arr[0]).xPos));
        topLinear1.setBackgroundDrawable(gradientDrawable1);
        topImage1.setImageResource(fruits.get(arr[0]).imageRes);

        GradientDrawable gradientDrawable2 = new GradientDrawable();
        gradientDrawable2.setStroke(8, getResources().getColor(R.color.black));
        gradientDrawable2.setColor(getResources().getColor(fruits.get(arr[1]).xPos));
        topLinear2.setBackgroundDrawable(gradientDrawable2);
        topImage2.setImageResource(fruits.get(arr[1]).imageRes);

        GradientDrawable gradientDrawable3 = new GradientDrawable();
        gradientDrawable3.setStroke(8, getResources().getColor(R.color.black));
        gradientDrawable3.setColor(getResources().getColor(fruits.get(arr[2]).xPos));
        topLinear3.setBackgroundDrawable(gradientDrawable3);
        topImage3.setImageResource(fruits.get(arr[2]).imageRes);

        GradientDrawable gradientDrawable4 = new GradientDrawable();
        gradientDrawable4.setStroke(8, getResources().getColor(R.color.black));
        gradientDrawable4.setColor(getResources().getColor(fruits.get(arr[3]).xPos));
        topLinear4.setBackgroundDrawable(gradientDrawable4);
        topImage4.setImageResource(fruits.get(arr[3]).imageRes);
    }

    public final void setQuiz()
    {
        // Unboxing a null yourAnswer throws, so updateSelectedChoice must run first.
        bottomImage.setImageResource(fruits.get(yourAnswer).imageRes);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Must come before setContentView, since Android rejects window features requested after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_animal_practice);

        linearLayout=findViewById(R.id.toplinearparent);
        topLinear1=findViewById(R.id.toplinear1);
        topLinear2=findViewById(R.id.toplinear2);
        topLinear3=findViewById(R.id.toplinear3);
        topLinear4=findViewById(R.id.toplinear4);
        btnBack = findViewById(R.id.imagewagon);
        topImage1=findViewById(R.id.image1);
        topImage2=findViewById(R.id.image2);
        topImage3=findViewById(R.id.image3);
        topImage4=findViewById(R.id.image4);
        bottomLayout = findViewById(R.id.bottomlinear);
        bottomImage=findViewById(R.id.imageQuiz);
        // Second names for the same view objects, so a change made through either shows on screen.
        allchoise=topLinear1;allchoise1=topLinear2;allchoise2=topLinear3;allchoise3=topLinear4;
        bottomlinear=bottomLayout;fruittruckdrop=btnBack;thirdimage=bottomImage;

        // Every choice box is both a drag source, through DragTouchListener3, and a drop target;
        // the bottom layout is a drop target only.
        topLinear1.setOnTouchListener(new DragTouchListener3(FruitPlayActivity.this));
        topLinear1.setOnDragListener(new GameDragListener(this,14));
        topLinear2.setOnTouchListener(new DragTouchListener3(FruitPlayActivity.this));
        topLinear2.setOnDragListener(new GameDragListener(this,14));
        topLinear3.setOnTouchListener(new DragTouchListener3(FruitPlayActivity.this));
        topLinear3.setOnDragListener(new GameDragListener(this,14));
        topLinear4.setOnTouchListener(new DragTouchListener3(FruitPlayActivity.this));
        topLinear4.setOnDragListener(new GameDragListener(this,14));
        bottomLayout.setOnDragListener(new GameDragListener(this,14));

        findViewById(R.id.btnHome).setOnClickListener(new HomeClickListener(this,0));
        // The home button gets HomeClickListener with 0, the wagon image with 1.
        btnBack.setOnClickListener(new HomeClickListener(this, 1));


        // Must precede the adds so the static list holds exactly the fifteen entries below.
        fruits.removeAll(fruits);
        fruits.add(new ItemInfo2(R.drawable.f_apple,false,R.raw.click, R.raw.apple, R.string.f_apple,R.color.dColor,1));
        fruits.add(new ItemInfo2(R.drawable.f_bananas,false,R.raw.click, R.raw.banana, R.string.f_bananas,R.color.gColor,1));
        fruits.add(new ItemInfo2(R.drawable.f_mango,false,R.raw.click, R.raw.mango, R.string.f_mango,R.color.uColor,1));
        fruits.add(new ItemInfo2(R.drawable.f_cherry,false,R.raw.click, R.raw.cherry, R.string.f_cherry,R.color.iColor,1));
        fruits.add(new ItemInfo2(R.drawable.f_grapes,false,R.raw.click, R.raw.grapes, R.string.f_grapes,R.color.mColor,1));
        fruits.add(new ItemInfo2(R.drawable.f_grrenapple,false,R.raw.click, R.raw.greenapple, R.string.f_grrenapple,R.color.hColor,1));
        fruits.add(new ItemInfo2(R.drawable.f_kiwi,false,R.raw.click, R.raw.kiwi, R.string.f_kiwi,R.color.iColor,1));
        fruits.add(new ItemInfo2(R.drawable.f_orange,false,R.raw.click, R.raw.orange, R.string.f_orange,R.color.emerald_green,1));
        fruits.add(new ItemInfo2(R.drawable.f_peaches,true,R.raw.click, R.raw.peach, R.string.f_peaches,R.color.iColor,1));
        fruits.add(new ItemInfo2(R.drawable.f_pear,false,R.raw.click, R.raw.pear, R.string.f_pear,R.color.uColor,1));
        fruits.add(new ItemInfo2(R.drawable.f_pinapple,false,R.raw.click, R.raw.pineapple, R.string.f_pinapple,R.color.gColor,1));
        fruits.add(new ItemInfo2(R.drawable.f_lemon,false,R.raw.click, R.raw.lemon, R.string.f_lemon,R.color.mShadowColor,1));
        fruits.add(new ItemInfo2(R.drawable.f_strawberry,false,R.raw.click, R.raw.strawberry, R.string.f_strawberry,R.color.uColor,1));
        fruits.add(new ItemInfo2(R.drawable.v_tomato,false,R.raw.click, R.raw.tomato, R.string.f_tomato,R.color.aColor,1));
        fruits.add(new ItemInfo2(R.drawable.f_watermelon,false,R.raw.click, R.raw.watermelon, R.string.f_watermelon,R.color.gColor,1));

        end =false;

        soundPlayer=SoundPlayer.getInstance(this);
        soundManager=soundPlayer;
        ScreenHelper.init(this);

        progressTracker = new ProgressTracker(this);
        correctCount = progressTracker;

        // Order matters: generateChoices fills choice1 to choice4 and arr, updateSelectedChoice
        // turns optionCount 0 into yourAnswer = choice1, setQuiz needs yourAnswer and setChoices
        // needs arr.
        generateChoices();
        updateSelectedChoice();
        setQuiz();
        setChoices();

        // The choice boxes are hidden before the wagon slides in.
        topLinear1.setVisibility(View.INVISIBLE);
        topLinear2.setVisibility(View.INVISIBLE);
        topLinear3.setVisibility(View.INVISIBLE);
        topLinear4.setVisibility(View.INVISIBLE);
        startTrainAnimation();

        AppUtils.prepare(this);
        new DiskCacheEditor(this);
    }

    @Override
    public final void onBackPressed() {
        // Progress is saved before the sound stops and the exit task runs, with attempts, correct
        // count, the play label and false.
        progressTracker.saveProgress(totalAttempts, correctFeedback, getString(R.string.f_play),false);
        soundPlayer.stop();
        AppUtils.handleBack(this, new ActivityExitTask(this, 17));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Reapplied on resume and on every focus change, since the system bars can come back when
        // the window loses focus.
        ImmersiveModeHelper.apply(this);
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        ImmersiveModeHelper.apply(this);
    }
}
