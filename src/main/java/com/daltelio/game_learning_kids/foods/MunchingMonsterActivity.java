/*
 * Runs a colour-matching feeding game: a white monster drops onto the screen, a thought bubble
 * shows the food it wants, and three draggable food images are offered, one of which is that food.
 * onCreate builds a monster catalogue and a food catalogue, linked by a shared colour id from 1 to
 * 9, wires the touch, drag and click listeners, and then calls setupScene to start a round.
 * shuffleFoodItems stores the wanted food's colour id and name as view tags under two fixed tag
 * keys, on the monster layout and on each item, so drop handling can compare them. Animation steps
 * are chained through listener objects, and delayed steps are posted on the shared Handler, which
 * onBackPressed clears and nulls.
 */
package com.daltelio.game_learning_kids.foods;

import android.annotation.SuppressLint;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.daltelio.game_learning_kids.AnimationCallback2;
import com.daltelio.game_learning_kids.AnimationHelper2;
import com.daltelio.game_learning_kids.AppHelper;
import com.daltelio.game_learning_kids.AppUtils;
import com.daltelio.game_learning_kids.ActivityExitTask;
import com.daltelio.game_learning_kids.BaseActivity;
import com.daltelio.game_learning_kids.ClickRouter;
import com.daltelio.game_learning_kids.DampedCosineInterpolator;
import com.daltelio.game_learning_kids.DragTouchListener3;
import com.daltelio.game_learning_kids.FoodItem;
import com.daltelio.game_learning_kids.GameDragListener;
import com.daltelio.game_learning_kids.ImmersiveModeHelper;
import com.daltelio.game_learning_kids.MonsterAnimationListener;
import com.daltelio.game_learning_kids.MonsterImageRunnable;
import com.daltelio.game_learning_kids.MonsterItem;
import com.daltelio.game_learning_kids.ProgressTracker;
import com.daltelio.game_learning_kids.R;
import com.daltelio.game_learning_kids.ScreenHelper;
import com.daltelio.game_learning_kids.SettingsStore2;
import com.daltelio.game_learning_kids.SoundPlayer;
import com.daltelio.game_learning_kids.UiDispatchTask;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

/**
 * Also acts as the click listener for the back button, the door and the monster layout, which
 * onClick tells apart by view id.
 */
public class MunchingMonsterActivity extends BaseActivity implements View.OnClickListener {

    public View layer;
    public ImageView backButton, door, monsterBody1, monsterBody2, monsterFace, shadow, item1,item2, item3, zzz, thought, hint;
    public FrameLayout monsterLayout;
    public ArrayList<MonsterItem> monsterList;
    public ArrayList<FoodItem> foodList;
    public static final int DEFAULT_VALUE = 0;
    /**
     * Sets the monster's scale in setupScene as 0.5 + 0.1 * monsterScale, so 0 gives 0.5 and 5
     * gives 1.0.
     */
    public int monsterScale = DEFAULT_VALUE;
    /**
     * Passed, together with mistakeCount, to resultDialog.saveResult when the player leaves.
     */
    public int roundWinCount;
    public int mistakeCount = DEFAULT_VALUE;
    /**
     * Shared by the delayed eating steps; onBackPressed sets it to null and setupScene recreates
     * it when it is null.
     */
    public Handler handler;


    /**
     * Obtained from SoundPlayer.getInstance, and stopped at the start of every click so a new
     * sound cuts off the previous one.
     */
    public SoundPlayer soundPlayer;
    /** Player and views under the names the drop handling gives them. */
    public SoundPlayer soundManager;
    public ImageView img_thinking, img_monster;
    public ProgressTracker resultDialog;
    /**
     * Created only if the field is still null, so a value already present is kept.
     */
    public SettingsStore2 subscriptionPrefs;


    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must run before setContentView, because Android rejects window
        // features once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_munching_monster);

        handler = new Handler();
        soundPlayer = SoundPlayer.getInstance(this);
        soundManager = soundPlayer;

        if (subscriptionPrefs == null) {
            subscriptionPrefs = new SettingsStore2("name_is_subscribed", "key_is_subscribed");
        }

        ScreenHelper.applyScreenSettings(this);
        resultDialog = new ProgressTracker(this);

        backButton = findViewById(R.id.back);
        monsterLayout = findViewById(R.id.monster);
        layer = findViewById(R.id.layer);
        zzz = findViewById(R.id.zzz);
        monsterBody1 = findViewById(R.id.monster_body1);
        monsterBody2 = findViewById(R.id.monster_body2);
        monsterFace = findViewById(R.id.monster_face);
        shadow = findViewById(R.id.shadow);
        item1 = findViewById(R.id.item1);
        item2 = findViewById(R.id.item2);
        item3 = findViewById(R.id.item3);
        thought = findViewById(R.id.thought);
        door = findViewById(R.id.door);
        hint = findViewById(R.id.hint);
        // These aliases point at the same views as thought and monsterFace, not at copies.
        img_thinking = thought;
        img_monster = monsterFace;

        // Each item gets its own DragTouchListener3 instance, so the three listeners share no
        // state through the listener object.
        item1.setOnTouchListener(new DragTouchListener3(this));
        item2.setOnTouchListener(new DragTouchListener3(this));
        item3.setOnTouchListener(new DragTouchListener3(this));

        // The monster layout is the drop target; the item that is dragged and dropped there is
        // handled by GameDragListener.
        monsterLayout.setOnDragListener(new GameDragListener(this, 16));

        backButton.setOnClickListener(this);
        door.setOnClickListener(this);
        monsterLayout.setOnClickListener(this);

        // Each monster has a distinct colour id from 1 to 9, which getFoodItem uses to find the
        // body a food turns the monster into.
        monsterList = new ArrayList<>();
        monsterList.add(new MonsterItem(R.drawable.monster_blue, 1));
        monsterList.add(new MonsterItem(R.drawable.monster_brown, 2));
        monsterList.add(new MonsterItem(R.drawable.monster_green, 3));
        monsterList.add(new MonsterItem(R.drawable.monster_orange, 4));
        monsterList.add(new MonsterItem(R.drawable.monster_pink, 5));
        monsterList.add(new MonsterItem(R.drawable.monster_purple, 6));
        monsterList.add(new MonsterItem(R.drawable.monster_red, 7));
        monsterList.add(new MonsterItem(R.drawable.monster_yellow, 8));
        monsterList.add(new MonsterItem(R.drawable.monster_color_anim, 9));

        // Every food carries one of the monster colour ids and a distinct name tag, "food0"
        // through "food50", so each colour group maps onto exactly one monster.
        foodList = new ArrayList<>();
        AnimationHelper2.addFood(R.drawable.blue_berries, 1, "food0", foodList);
        AnimationHelper2.addFood(R.drawable.blue_macaroon, 1, "food43", foodList);
        AnimationHelper2.addFood(R.drawable.blue_cupcake, 1, "food44", foodList);
        AnimationHelper2.addFood(R.drawable.blue_gummy, 1, "food45", foodList);
        AnimationHelper2.addFood(R.drawable.blue_icecream, 1, "food46", foodList);
        AnimationHelper2.addFood(R.drawable.blue_donut, 1, "food47", foodList);

        AnimationHelper2.addFood(R.drawable.brown_bread, 2, "food1", foodList);
        AnimationHelper2.addFood(R.drawable.brown_chocolate, 2, "food2", foodList);
        AnimationHelper2.addFood(R.drawable.brown_coffee, 2, "food3", foodList);
        AnimationHelper2.addFood(R.drawable.brown_cookie, 2, "food4", foodList);
        AnimationHelper2.addFood(R.drawable.brown_donut, 2, "food5", foodList);
        AnimationHelper2.addFood(R.drawable.brown_nut, 2, "food6", foodList);
        AnimationHelper2.addFood(R.drawable.s_veg4, 2, "food7", foodList);
        AnimationHelper2.addFood(R.drawable.s_veg12, 2, "food8", foodList);

        AnimationHelper2.addFood(R.drawable.green_apple, 3, "food9", foodList);
        AnimationHelper2.addFood(R.drawable.green_coconut, 3, "food10", foodList);
        AnimationHelper2.addFood(R.drawable.s_fruit5, 3, "food11", foodList);
        AnimationHelper2.addFood(R.drawable.s_veg5, 3, "food12", foodList);
        AnimationHelper2.addFood(R.drawable.s_veg6, 3, "food13", foodList);
        AnimationHelper2.addFood(R.drawable.s_veg9, 3, "food14", foodList);
        AnimationHelper2.addFood(R.drawable.s_veg13, 3, "food15", foodList);

        AnimationHelper2.addFood(R.drawable.orange_carrot, 4, "food16", foodList);
        AnimationHelper2.addFood(R.drawable.orange_orange, 4, "food17", foodList);
        AnimationHelper2.addFood(R.drawable.orange_pumpkin, 4, "food18", foodList);
        AnimationHelper2.addFood(R.drawable.s_veg15, 4, "food19", foodList);

        AnimationHelper2.addFood(R.drawable.pink_candy, 5, "food20", foodList);
        AnimationHelper2.addFood(R.drawable.pink_cottoncandy, 5, "food21", foodList);
        AnimationHelper2.addFood(R.drawable.s_fruit7, 5, "food22", foodList);
        AnimationHelper2.addFood(R.drawable.s_veg3, 5, "food23", foodList);
        AnimationHelper2.addFood(R.drawable.pink_jelly, 5, "food48", foodList);
        AnimationHelper2.addFood(R.drawable.pink_icecream, 5, "food49", foodList);
        AnimationHelper2.addFood(R.drawable.pink_cake, 5, "food50", foodList);

        AnimationHelper2.addFood(R.drawable.purple_eggplant, 6, "food24", foodList);
        AnimationHelper2.addFood(R.drawable.purple_grape, 6, "food25", foodList);
        AnimationHelper2.addFood(R.drawable.s_fruit8, 6, "food26", foodList);

        AnimationHelper2.addFood(R.drawable.red_fruit, 7, "food27", foodList);
        AnimationHelper2.addFood(R.drawable.red_juice, 7, "food28", foodList);
        AnimationHelper2.addFood(R.drawable.red_tomato, 7, "food29", foodList);
        AnimationHelper2.addFood(R.drawable.s_fruit1, 7, "food30", foodList);
        AnimationHelper2.addFood(R.drawable.s_fruit6, 7, "food31", foodList);
        AnimationHelper2.addFood(R.drawable.s_fruit10, 7, "food32", foodList);
        AnimationHelper2.addFood(R.drawable.s_fruit11, 7, "food33", foodList);
        AnimationHelper2.addFood(R.drawable.s_veg8, 7, "food34", foodList);

        AnimationHelper2.addFood(R.drawable.yellow_pineapple, 8, "food35", foodList);
        AnimationHelper2.addFood(R.drawable.yellow_cheese, 8, "food36", foodList);
        AnimationHelper2.addFood(R.drawable.yellow_banana, 8, "food37", foodList);
        AnimationHelper2.addFood(R.drawable.s_fruit12, 8, "food38", foodList);
        AnimationHelper2.addFood(R.drawable.s_fruit14, 8, "food39", foodList);

        AnimationHelper2.addFood(R.drawable.item_i_1, 9, "food40", foodList);
        AnimationHelper2.addFood(R.drawable.item_i_3, 9, "food41", foodList);
        foodList.add(new FoodItem(R.drawable.item_i_6, 9, "food42"));


        // Must come after both lists are filled, because shuffleFoodItems reads the first three
        // foods.
        setupScene();

        AppUtils.loadInterstitial(this);
        View lockView = findViewById(R.id.lock);
        lockView.setOnClickListener(new ClickRouter(this, 12));
        new AppHelper().updateSubscriptionUi(this, 7);
    }

    /**
     * Only the back, door and monster ids are handled; a click from any other view only stops the
     * current sound.
     */
    @Override
    public void onClick(View v) {
        soundPlayer.stop();
        int id = v.getId();
        if (id == R.id.back) {
            Animation clickAnim = AnimationUtils.loadAnimation(this, R.anim.bounce_low);
            clickAnim.setDuration(100);
            v.startAnimation(clickAnim);
            // onBackPressed saves the results and starts the exit before the click sound plays.
            onBackPressed();
            soundPlayer.play(R.raw.click);
        } else if (id == R.id.door) {
            soundPlayer.play(R.raw.click);
            animateDoor(true);
        } else if (id == R.id.monster) {
            Animation animZoom = AnimationUtils.loadAnimation(this, R.anim.zoom_in);
            animZoom.setDuration(2000);
            // With a damping of 0.3 and a frequency of 30.0, the zoom wobbles and settles rather
            // than scaling smoothly.
            DampedCosineInterpolator interpolator = new DampedCosineInterpolator(0.3, 30.0);
            animZoom.setInterpolator(interpolator);
            // The layout stays disabled while the zoom runs, so repeated taps cannot restart it;
            // the listener with code 2 handles the end of the animation.
            monsterLayout.setEnabled(false);
            monsterLayout.startAnimation(animZoom);
            // The same Animation object runs on both the monster and its shadow, so the two stay
            // in step.
            shadow.startAnimation(animZoom);
            monsterFace.setImageResource(R.drawable.monster_happy);
            animZoom.setAnimationListener(new MonsterAnimationListener(this, 2));
        }
    }

    /**
     * Shuffles the whole food list: index 0 becomes the wanted food and indices 1 and 2 become the
     * other two choices. The list must hold at least three foods, or the get calls throw.
     */
    public final void shuffleFoodItems() {
        Collections.shuffle(foodList);
        int id = foodList.get(0).colorId;
        // The tag key R.id.constraintLayout2 holds the colour id as a String and R.id.text_9 holds
        // the food name; items use the same keys so drop handling can compare them.
        monsterLayout.setTag(R.id.constraintLayout2, String.valueOf(id));
        String name = foodList.get(0).name;
        monsterLayout.setTag(R.id.text_9, name);

        thought.setImageResource(foodList.get(0).imageRes);

        // The wanted food goes to a random slot, the other two slots get the next foods
        Random random = new Random();
        // nextInt(3) returns 0, 1 or 2. For example, 2 puts the wanted food in item3, foodList[1]
        // in item2 and foodList[2] in item1.
        int randomIndex = random.nextInt(3);

        if (randomIndex == 0) {
            item1.setImageResource(foodList.get(0).imageRes);
            item1.setTag(R.id.constraintLayout2, String.valueOf(foodList.get(0).colorId));
            item1.setTag(R.id.text_9, foodList.get(0).name);
            item2.setImageResource(foodList.get(1).imageRes);
            item2.setTag(R.id.constraintLayout2, String.valueOf(foodList.get(1).colorId));
            item2.setTag(R.id.text_9, foodList.get(1).name);
            item3.setImageResource(foodList.get(2).imageRes);
            item3.setTag(R.id.constraintLayout2, String.valueOf(foodList.get(2).colorId));
            item3.setTag(R.id.text_9, foodList.get(2).name);
        } else if (randomIndex == 1) {
            item2.setImageResource(foodList.get(0).imageRes);
            item2.setTag(R.id.constraintLayout2, String.valueOf(foodList.get(0).colorId));
            item2.setTag(R.id.text_9, foodList.get(0).name);
            item1.setImageResource(foodList.get(1).imageRes);
            item1.setTag(R.id.constraintLayout2, String.valueOf(foodList.get(1).colorId));
            item1.setTag(R.id.text_9, String.valueOf(foodList.get(1).name));
            item3.setImageResource(foodList.get(2).imageRes);
            item3.setTag(R.id.constraintLayout2, String.valueOf(foodList.get(2).colorId));
            item3.setTag(R.id.text_9, String.valueOf(foodList.get(2).name));
        } else if (randomIndex == 2) {
            item3.setImageResource(foodList.get(0).imageRes);
            item3.setTag(R.id.constraintLayout2, String.valueOf(foodList.get(0).colorId));
            item3.setTag(R.id.text_9, String.valueOf(foodList.get(0).name));
            item2.setImageResource(foodList.get(1).imageRes);
            item2.setTag(R.id.constraintLayout2, String.valueOf(foodList.get(1).colorId));
            item2.setTag(R.id.text_9, String.valueOf(foodList.get(1).name));
            item1.setImageResource(foodList.get(2).imageRes);
            item1.setTag(R.id.constraintLayout2, String.valueOf(foodList.get(2).colorId));
            item1.setTag(R.id.text_9, String.valueOf(foodList.get(2).name));
        }

        // Debug logging of the wanted food name and the name on each slot.
        Log.d("TAG_CHECK", "monster: " + monsterLayout.getTag(R.id.text_9));
        Log.d("TAG_CHECK", "obj1: " + item1.getTag(R.id.text_9) + " obj2: " + item2.getTag(R.id.text_9) + " obj3: " + item3.getTag(R.id.text_9));
    }

    /**
     * Scans the whole list without stopping early, so the last monster with a matching id wins. It
     * returns null for an id with no monster, such as 10.
     */
    public final MonsterItem findMonsterById(int id) {
        MonsterItem matchedMonster = null;
        for (int i = 0; i < monsterList.size(); i++) {
            if (monsterList.get(i).colorId == id) {
                matchedMonster = monsterList.get(i);
            }
        }
        return matchedMonster;
    }

    /** The monster body that the food of the given colour id turns the monster into. */
    public final MonsterItem getFoodItem(int colorId) {
        return findMonsterById(colorId);
    }

    /**
     * Hides the hint and disables the door so it cannot be tapped again mid-animation. Open and
     * close are handed to listeners with codes 5 and 6, which are attached just after the
     * animation starts.
     */
    public final void animateDoor(boolean isOpen) {
        hint.setVisibility(View.GONE);
        door.setEnabled(false);
        Animation anim;
        if (isOpen) {
            anim = AnimationUtils.loadAnimation(this, R.anim.door_open);
            door.startAnimation(anim);
            anim.setAnimationListener(new MonsterAnimationListener(this, 5));
        } else {
            anim = AnimationUtils.loadAnimation(this, R.anim.door_close);
            door.startAnimation(anim);
            anim.setAnimationListener(new MonsterAnimationListener(this, 6));
        }
    }

    /**
     * Resets the scene for a new round: it hides the monster, thought bubble, second body and
     * hint, shows the door, resets the body to white, picks new foods and drops the monster in.
     */
    public final void setupScene() {
        // The handler is null after onBackPressed, so it is rebuilt here before any eating step
        // posts to it.
        if (handler == null) {
            handler = new Handler();
        }
        monsterLayout.setVisibility(View.INVISIBLE);
        thought.setVisibility(View.INVISIBLE);
        door.setVisibility(View.VISIBLE);
        monsterBody2.setVisibility(View.INVISIBLE);
        hint.setVisibility(View.INVISIBLE);
        door.setEnabled(false);

        // Example: monsterScale 3 gives 0.5 + 0.3 = 0.8 on both axes, for the monster and its
        // shadow alike.
        float scaleValue = 0.5F + 0.1F * monsterScale;
        monsterLayout.setScaleX(scaleValue);
        monsterLayout.setScaleY(scaleValue);
        shadow.setScaleX(scaleValue);
        shadow.setScaleY(scaleValue);
        monsterBody1.setImageResource(R.drawable.monster_white);
        shuffleFoodItems();

        // Moves the layout from 2000 pixels above its place down to its laid-out position, in
        // absolute pixels, over 1300 ms.
        TranslateAnimation translateAnim = new TranslateAnimation(Animation.ABSOLUTE, 0.0F, Animation.ABSOLUTE, 0.0F, Animation.ABSOLUTE, -2000.0F, Animation.ABSOLUTE, 0.0F);
        translateAnim.setDuration(1300);

        Animation jellyAnim = AnimationUtils.loadAnimation(this, R.anim.jelly);
        jellyAnim.setInterpolator(new DampedCosineInterpolator(0.3, 30.0));

        monsterLayout.startAnimation(translateAnim);
        // Disabled while it falls, so the monster-tap zoom cannot start mid-drop.
        monsterLayout.setEnabled(false);

        Animation zoomAnim = AnimationUtils.loadAnimation(this, R.anim.zoom);
        // Matches the 1300 ms fall, so the shadow's zoom and the drop end together.
        zoomAnim.setDuration(1300);
        shadow.startAnimation(zoomAnim);

        // The jelly animation is handed to AnimationCallback2 and is not started anywhere else
        // here; the listener with code 1 receives its end.
        translateAnim.setAnimationListener(new AnimationCallback2(9, this, jellyAnim));
        jellyAnim.setAnimationListener(new MonsterAnimationListener(this, 1));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // System bars are hidden again on every resume, because leaving the activity can bring
        // them back.
        ImmersiveModeHelper.hideSystemUi(this);
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Reapplied on each focus change, since dialogs or system UI taking focus can show the
        // bars again.
        ImmersiveModeHelper.hideSystemUi(this);
    }

    @Override
    public final void onBackPressed() {
        // Records the win and mistake counts under the game's title string before leaving.
        resultDialog.saveResult(roundWinCount, mistakeCount, getString(R.string.f_munch_monster), false);
        if (handler != null) {
            // Drops every pending runnable, including the eating steps posted with delay, so none
            // of them runs after leaving.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        soundPlayer.stop();
        AppUtils.showInterstitialAd(this, new ActivityExitTask(this, 22));
    }


    /**
     * Assumes monster_eating_anim is an animation-list, because the cast to AnimationDrawable
     * fails for any other drawable type. Two steps are queued on the activity's handler:
     * MonsterImageRunnable at 1000 ms and UiDispatchTask with the given index at 1700 ms.
     */
    public static void playEatingAnimation(MunchingMonsterActivity activity, int index) {
        activity.monsterFace.setImageResource(R.drawable.monster_eating_anim);
        AnimationDrawable animationDrawable = (AnimationDrawable) activity.monsterFace.getDrawable();
        animationDrawable.start();
        activity.soundPlayer.play(R.raw.chewing_food);

        Handler handler = activity.handler;
        Runnable task = new MonsterImageRunnable(activity, 1);
        handler.postDelayed(task, 1000);
        handler.postDelayed(new UiDispatchTask(index, 8, activity), 1700);
    }



    /**
     * Stops any playing sound first so the refusal sound plays alone. The face shakes for 2000 ms,
     * and the listener with code 3 receives the end of the shake.
     */
    public static void playNoEatingAnimation(MunchingMonsterActivity activity) {
        activity.soundPlayer.stop();
        activity.monsterFace.setImageResource(R.drawable.monster_no_eating2);
        Animation shakeAnim = AnimationUtils.loadAnimation(activity, R.anim.shake);
        shakeAnim.setDuration(2000);
        activity.monsterFace.startAnimation(shakeAnim);
        activity.soundPlayer.play(R.raw.mm_mm);
        shakeAnim.setAnimationListener(new MonsterAnimationListener(activity, 3));
    }
}
