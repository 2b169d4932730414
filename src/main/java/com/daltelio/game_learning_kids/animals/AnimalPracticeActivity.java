/*
 * Runs an animal-recognition round. A fixed list of animal items is rebuilt, and four distinct
 * list indices are drawn at random. One of them becomes the target shown in the quiz image, and
 * the four are laid out in shuffled order as draggable choice tiles. onCreate wires the pieces in
 * a fixed order: list, random picks, target, view lookups, then tile binding, listeners and the
 * sliding entrance of the bottom area. The list is static, so every instance shares it and each
 * creation rebuilds it.
 */
package com.daltelio.game_learning_kids.animals;

import android.annotation.SuppressLint;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltelio.game_learning_kids.AppUtils;
import com.daltelio.game_learning_kids.BaseActivity;
import com.daltelio.game_learning_kids.ItemInfo2;
import com.daltelio.game_learning_kids.ClickRouter;
import com.daltelio.game_learning_kids.ClickRouter2;
import com.daltelio.game_learning_kids.DiskCacheEditor;
import com.daltelio.game_learning_kids.DragTouchListener3;
import com.daltelio.game_learning_kids.GameDragListener;
import com.daltelio.game_learning_kids.ImmersiveModeHelper;
import com.daltelio.game_learning_kids.MultiTargetHandler;
import com.daltelio.game_learning_kids.PracticeAnimationListener;
import com.daltelio.game_learning_kids.R;
import com.daltelio.game_learning_kids.SettingsStore2;
import com.daltelio.game_learning_kids.SoundPlayer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class AnimalPracticeActivity extends BaseActivity {
    public LinearLayout topLinearParent;
    public ConstraintLayout bottomlinear;
    public ImageView thirdimage,fruittruckdrop;
    public View draggedItem;
    public LinearLayout choiceLayout1,choiceLayout2,choiceLayout3,choiceLayout4;
    public ImageView choiceImage1,choiceImage2,choiceImage3,choiceImage4;
    /**
     * Static and raw-typed, so each element is cast to ItemInfo2 at every read, and every instance
     * of the activity shares this one list.
     */
    public static ArrayList animalList;
    public TranslateAnimation trainAnimation;
    /**
     * pick1 to pick4 hold animalList indices in draw order, and yourAnswer holds the target index
     * chosen from them.
     */
    public Integer pick1,pick2,pick3,pick4,yourAnswer;
    /**
     * Holds the same four indices as pick1 to pick4 after shuffling, and slot i feeds choice tile
     * i+1.
     */
    public int [] choiceIndices ;
    public final int optionTotal=4;
    public boolean isFinished=false;
    /**
     * Selects which pick showAnswer turns into the answer. It is 0 at creation, so pick1 is the
     * target on first display.
     */
    public int optionCount = 0;
    public SettingsStore2 prefs = null;
    public SoundPlayer soundPlayer;
    public SoundPlayer soundManager;


    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // This must come before super.onCreate and setContentView, because Android rejects window
        // feature requests once content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);


        setContentView(R.layout.activity_animal_practice);
        if (prefs==null){
            prefs = new SettingsStore2("name_is_subscribed", "key_is_subscribed");
        }
        isFinished=false;
        // Both fields point at the same SoundPlayer instance returned by getInstance.
        soundManager = soundPlayer = SoundPlayer.getInstance(AnimalPracticeActivity.this);


        if(animalList==null) {
            animalList=new ArrayList();
        }
        // Empties the shared list first, so recreating the activity does not append a second copy
        // of the 35 items.
        animalList.removeAll(animalList);
        animalList.add(new ItemInfo2(R.drawable.anim_cow, true, R.raw.cow_anim, R.raw.cow, R.string.anim_cow, R.color.aColor,0));
        animalList.add(new ItemInfo2(R.drawable.anim_camel, true, R.raw.camel_anim, R.raw.camel, R.string.anim_camel, R.color.bColor,0));
        animalList.add(new ItemInfo2(R.drawable.anim_cat, true, R.raw.cat_anim, R.raw.cat, R.string.anim_cat, R.color.cColor,0));
        animalList.add(new ItemInfo2(R.drawable.anim_duck, true, R.raw.duck_anim, R.raw.duck, R.string.anim_duck, R.color.dColor,0));
        animalList.add(new ItemInfo2(R.drawable.anim_sneak, true, R.raw.sneak_anim, R.raw.sneak, R.string.anim_sneak, R.color.eColor,0));
        animalList.add(new ItemInfo2(R.drawable.anim_elephant, true, R.raw.elephant_anim, R.raw.elephant, R.string.anim_elephant, R.color.fColor,0));
        animalList.add(new ItemInfo2(R.drawable.anim_fox, true, R.raw.fox_anim, R.raw.fox, R.string.anim_fox, R.color.gColor,0));
        animalList.add(new ItemInfo2(R.drawable.anim_giraffe, true, R.raw.giraffe_anim, R.raw.giraffe, R.string.anim_giraffe, R.color.hColor,0));
        animalList.add(new ItemInfo2(R.drawable.anim_goat, true, R.raw.goat_anim, R.raw.goat, R.string.anim_goat, R.color.iColor,0));
        animalList.add(new ItemInfo2(R.drawable.anim_horse, true, R.raw.horse_anim, R.raw.horse, R.string.anim_horse, R.color.kColor,0));
        animalList.add(new ItemInfo2(R.drawable.anim_dog, true, R.raw.dog_anim, R.raw.dog, R.string.anim_dog, R.color.aColor,0));
        animalList.add(new ItemInfo2(R.drawable.anim_monkey, true, R.raw.monkey_anim, R.raw.monkey, R.string.anim_monkey, R.color.bColor,0));
        animalList.add(new ItemInfo2(R.drawable.anim_lion, true, R.raw.lion_anim, R.raw.lion, R.string.anim_lion, R.color.oColor,0));
        animalList.add(new ItemInfo2(R.drawable.anim_bear, true, R.raw.bear_anim, R.raw.bear, R.string.anim_polar_bear, R.color.rColor,0));
        animalList.add(new ItemInfo2(R.drawable.egg_bunny, true, R.raw.rabbit_anim, R.raw.rabbit, R.string.anim_rabbit, R.color.sColor,0));
        animalList.add(new ItemInfo2(R.drawable.anim_squirrel, true, R.raw.squirrel_anim, R.raw.squirrel, R.string.anim_squirrel, R.color.uColor,0));
        animalList.add(new ItemInfo2(R.drawable.anim_wolf, true, R.raw.wolf_anim, R.raw.wolf, R.string.anim_wolf, R.color.xColor,0));
        animalList.add(new ItemInfo2(R.drawable.anim_turtle, true, R.raw.turtle_anim, R.raw.turtle, R.string.anim_turtle, R.color.wColor,0));
        animalList.add(new ItemInfo2(R.drawable.anim_bee, true, R.raw.bee_anim, R.raw.bee, R.string.anim_bee, R.color.vColor,0));
        animalList.add(new ItemInfo2(R.drawable.anim_crow, true, R.raw.crow_anim, R.raw.crow, R.string.anim_crow, R.color.wColor,0));
        animalList.add(new ItemInfo2(R.drawable.anim_frog, true, R.raw.frog_anim, R.raw.frog, R.string.anim_frog, R.color.nColor,0));
        animalList.add(new ItemInfo2(R.drawable.anim_mouse, true, R.raw.mouse_anim, R.raw.mouse, R.string.anim_mouse, R.color.mColor,0));
        animalList.add(new ItemInfo2(R.drawable.bajaah, true, R.raw.bajaah_anim, R.raw.bajaah, R.string.anim_bajaah, R.color.wColor,0));
        animalList.add(new ItemInfo2(R.drawable.bghbgha, true, R.raw.bghbgha_anim, R.raw.bghbgha, R.string.anim_bghbgha, R.color.nColor,0));
        animalList.add(new ItemInfo2(R.drawable.booma, true, R.raw.booma_anim, R.raw.booma, R.string.anim_booma, R.color.mColor,0));
        animalList.add(new ItemInfo2(R.drawable.dagaga, true, R.raw.dagaga_anim, R.raw.dagaga, R.string.anim_checken, R.color.mColor,0));
        animalList.add(new ItemInfo2(R.drawable.hamamah, true, R.raw.hamamah_anim, R.raw.hamamah, R.string.anim_hamamah, R.color.mColor,0));
        animalList.add(new ItemInfo2(R.drawable.kharwf, true, R.raw.kharwf_anim, R.raw.kharwf, R.string.anim_kharwf, R.color.wColor,0));
        animalList.add(new ItemInfo2(R.drawable.khofash, true, R.raw.khofash_anim, R.raw.khofash, R.string.anim_khofash, R.color.nColor,0));
        animalList.add(new ItemInfo2(R.drawable.lglg, true, R.raw.lglg_anim, R.raw.lglg, R.string.anim_lglg,R.color.mColor,0));
        animalList.add(new ItemInfo2(R.drawable.naamah, true, R.raw.naamah_anim, R.raw.naamah, R.string.anim_naamah, R.color.mColor,0));
        animalList.add(new ItemInfo2(R.drawable.naser, true, R.raw.naser_anim, R.raw.naser, R.string.anim_naser,R.color.mColor,0));
        animalList.add(new ItemInfo2(R.drawable.nkar_khshab, true, R.raw.nkar_khshab_anim, R.raw.nkar_khshab, R.string.anim_nkar_khshab,R.color.wColor,0));
        animalList.add(new ItemInfo2(R.drawable.noras, true, R.raw.noras_anim, R.raw.noras, R.string.anim_noras, R.color.nColor,0));
        animalList.add(new ItemInfo2(R.drawable.anim_donkey, true, R.raw.donkey_anim, R.raw.donkey, R.string.anim_donkey, R.color.mColor,0));


        // Order matters: pickChoices fills pick1..pick4 and choiceIndices, and showAnswer then
        // reads a pick. questionImg and bindChoices below read yourAnswer and choiceIndices,
        // so both must run first.
        pickChoices();
        showAnswer();

        choiceLayout1 = findViewById(R.id.toplinear1);
        choiceLayout2 = findViewById(R.id.toplinear2);
        choiceLayout3 = findViewById(R.id.toplinear3);
        choiceLayout4 = findViewById(R.id.toplinear4);
        choiceImage1 = findViewById(R.id.image1);
        choiceImage2 = findViewById(R.id.image2);
        choiceImage3 = findViewById(R.id.image3);
        choiceImage4 = findViewById(R.id.image4);
        bottomlinear=findViewById(R.id.bottomlinear);
        thirdimage=findViewById(R.id.imageQuiz);
        questionImg();
        bindChoices();

       topLinearParent = findViewById(R.id.toplinearparent);
        // Every tile gets its own DragTouchListener3 and GameDragListener instance. bottomlinear
        // also gets a GameDragListener, so the bottom area receives drag events as well.
        choiceLayout1.setOnTouchListener(new DragTouchListener3(this));
        choiceLayout1.setOnDragListener(new GameDragListener(this,4));
        choiceLayout2.setOnTouchListener(new DragTouchListener3(this));
        choiceLayout2.setOnDragListener(new GameDragListener(this,4));
        choiceLayout3.setOnTouchListener(new DragTouchListener3(this));
        choiceLayout3.setOnDragListener(new GameDragListener(this,4));
        choiceLayout4.setOnTouchListener(new DragTouchListener3(this));
        choiceLayout4.setOnDragListener(new GameDragListener(this,4));
        bottomlinear.setOnDragListener(new GameDragListener(this,4));
        ImageView btnHome = findViewById(R.id.btnHome);
        btnHome.setOnClickListener(new ClickRouter(this,6));
        fruittruckdrop=findViewById(R.id.imagewagon);
        fruittruckdrop.setOnClickListener(new ClickRouter2(this,7));

        // Tiles start hidden. enableChoices changes only their enabled state, not their
        // visibility.
        choiceLayout1.setVisibility(View.INVISIBLE);
        choiceLayout2.setVisibility(View.INVISIBLE);
        choiceLayout3.setVisibility(View.INVISIBLE);
        choiceLayout4.setVisibility(View.INVISIBLE);
        // This runs after all view lookups, because it reads bottomlinear and fruittruckdrop.
        startTrainAnimation();
        AppUtils.loadInterstitial(AnimalPracticeActivity.this);
        new DiskCacheEditor(AnimalPracticeActivity.this);

    }




    /**
     * Static, so callers pass the activity whose four tiles are re-enabled; visibility is left
     * unchanged.
     */
    public static void enableChoices(AnimalPracticeActivity act){
        act.choiceLayout1.setEnabled(true);
        act.choiceLayout2.setEnabled(true);
        act.choiceLayout3.setEnabled(true);
        act.choiceLayout4.setEnabled(true);
    }


    /**
     * Tags each tile with its animalList index so the index can be read back from the view with
     * getTag. Each tile then gets a fresh GradientDrawable with an 8-pixel black stroke, filled
     * with the color whose resource id is the item's xPos, and its image is set to the item's
     * imageRes. choiceIndices must already hold four entries and the views must already be found.
     */
    public final void bindChoices() {
        choiceLayout1.setTag(choiceIndices[0]);
        choiceLayout2.setTag(choiceIndices[1]);
        choiceLayout3.setTag(choiceIndices[2]);
        choiceLayout4.setTag(choiceIndices[3]);

        GradientDrawable shape =  new GradientDrawable();
        shape.setStroke(8, this.getResources().getColor(R.color.black));
        shape.setColor(this.getResources().getColor(((ItemInfo2)animalList.get(choiceIndices[0] )).xPos));
        choiceLayout1.setBackgroundDrawable(shape);
        choiceImage1.setImageResource(((ItemInfo2)animalList.get(choiceIndices[0] )).imageRes);

        GradientDrawable shape2 =  new GradientDrawable();
        shape2.setStroke(8, this.getResources().getColor(R.color.black));
        shape2.setColor(this.getResources().getColor(((ItemInfo2)animalList.get(choiceIndices[1] )).xPos));
        choiceLayout2.setBackgroundDrawable(shape2);
        choiceImage2.setImageResource(((ItemInfo2)animalList.get(choiceIndices[1] )).imageRes);

        GradientDrawable shape3 =  new GradientDrawable();
        shape3.setStroke(8, this.getResources().getColor(R.color.black));
        shape3.setColor(this.getResources().getColor(((ItemInfo2)animalList.get(choiceIndices[2] )).xPos));
        choiceLayout3.setBackgroundDrawable(shape3);
        choiceImage3.setImageResource(((ItemInfo2)animalList.get(choiceIndices[2] )).imageRes);

        GradientDrawable shape4 =  new GradientDrawable();
        shape4.setStroke(8, this.getResources().getColor(R.color.black));
        shape4.setColor(this.getResources().getColor(((ItemInfo2)animalList.get(choiceIndices[3] )).xPos));
        choiceLayout4.setBackgroundDrawable(shape4);
        choiceImage4.setImageResource(((ItemInfo2)animalList.get(choiceIndices[3] )).imageRes);
    }



    /**
     * yourAnswer must already be set by showAnswer; the Integer is unboxed for the list lookup.
     */
    public final void questionImg() {
        thirdimage.setImageResource(((ItemInfo2) animalList.get(yourAnswer)).imageRes);
    }








    /**
     * Draws distinct indices into selectedCases until it holds listSize-1 of them. The first four
     * become pick1 to pick4, and a shuffled copy of those four is stored in choiceIndices. The
     * list needs at least five items so that get(3) exists.
     */
    public final void pickChoices() {
        int listSize =animalList.size();
        int randomIndex=0, maxIndex=listSize -1;
        List selectedCases = new ArrayList();
        int needed=0;


        // collect distinct random indices; the first four become the choices
        while (selectedCases.size()< listSize-1){
            // A new Random is created on each pass. needed stays 0, so the bound works out to
            // nextInt(listSize) + 0. With 35 items, maxIndex is 34 and each draw lands in 0..34.
            Random random = new Random();
            randomIndex = random.nextInt((maxIndex - needed) + 1) + needed;
            // Duplicates are dropped and redrawn, so the loop ends only once listSize-1 distinct
            // values are held. With 35 items that is 34, and late passes mostly hit values already
            // taken.
            if (!selectedCases.contains(randomIndex)){
                selectedCases.add(randomIndex);
            }
        }
        // Casts back from the raw list; the indices were autoboxed to Integer when added.
        pick1 = (Integer)selectedCases.get(0);
        pick2 = (Integer)selectedCases.get(1);
        pick3 = (Integer)selectedCases.get(2);
        pick4 = (Integer)selectedCases.get(3);



        List selectedChoices = new ArrayList();
        selectedChoices.add(pick1);
        selectedChoices.add(pick2);
        selectedChoices.add(pick3);
        selectedChoices.add(pick4);

        // Shuffling a copy keeps pick1..pick4 in draw order for showAnswer. The target's
        // on-screen slot is random, while choiceIndices still holds the same four animals.
        Collections.shuffle(selectedChoices);
        choiceIndices= new int[selectedChoices.size()];
        for(int i=0;i<selectedChoices.size();i++){
            // Unboxes each Integer. For example, with picks 7, 2, 30, 11 a shuffle might give
            // choiceIndices {30, 7, 11, 2}.
            choiceIndices[i]=(int)selectedChoices.get(i);
        }
    }




    /**
     * Only optionCount values 0 to 3 assign yourAnswer; any other value leaves the previous one in
     * place.
     */
    public final void showAnswer(){
        if(optionCount == 0)
            yourAnswer = pick1;
        else if(optionCount == 1)
            yourAnswer = pick2;
        else if(optionCount == 2)
            yourAnswer = pick3;
        else if(optionCount == 3)
            yourAnswer = pick4;
    }

    /**
     * Clicks and enabling are turned off on the bottom area and the wagon image before the slide,
     * and the train sound is restarted. bottomlinear then slides from 2000 pixels right of its
     * laid-out position back to it over 2000 ms. PracticeAnimationListener receives the animation
     * callbacks.
     */
    public final void startTrainAnimation(){
        bottomlinear.setClickable(false);
        fruittruckdrop.setClickable(false);
        bottomlinear.setEnabled(false);
        // Stops any sound already playing, so the train sound does not overlap it.
        soundPlayer.stop();
        soundPlayer.play(R.raw.train_anim);
        trainAnimation=new TranslateAnimation(2000.0f, 0.0f,0.0f,0.0f);
        trainAnimation.setDuration(2000);
        trainAnimation.setAnimationListener(new PracticeAnimationListener(AnimalPracticeActivity.this,1));
        bottomlinear.startAnimation(trainAnimation);
    }


    @Override
    public final void onBackPressed() {
        // super.onBackPressed is not called, so the activity stays open here; what follows is left
        // to the handler passed to showInterstitialAd.
        soundPlayer.stop();
        AppUtils.showInterstitialAd(AnimalPracticeActivity.this,new MultiTargetHandler(
                (Object) AnimalPracticeActivity.this,18));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The full-screen state is reapplied on each resume and again on every focus change below,
        // so it is restored whenever the activity comes back.
        ImmersiveModeHelper.hideSystemUi(AnimalPracticeActivity.this);
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // hasFocus is not checked, so this runs on both gaining and losing focus.
        ImmersiveModeHelper.hideSystemUi(AnimalPracticeActivity.this);
    }
}
