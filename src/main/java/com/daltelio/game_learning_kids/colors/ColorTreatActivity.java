/*
 * Runs a color-matching game in which a child drags an item onto the one of three monsters that
 * shares its color. onCreate binds the views, fills a pool of eight monster colors and a pool of
 * colored items, then calls setupRound and startIntroAnimation. setupRound picks three random
 * monsters and limits the draggable items to those three colors. Color ids are written as strings
 * into view tags on both sides, and the drag listeners attached in onCreate receive the activity.
 * onBackPressed records the score, clears pending work on the shared handler and releases sound
 * before leaving, possibly through an interstitial ad.
 */
package com.daltelio.game_learning_kids.colors;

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

import com.daltelio.game_learning_kids.GameConfig2;
import com.daltelio.game_learning_kids.ActivityExitTask;
import com.daltelio.game_learning_kids.AppHelper;
import com.daltelio.game_learning_kids.AppUtils;
import com.daltelio.game_learning_kids.BaseActivity;
import com.daltelio.game_learning_kids.ColorTreatAnimRunnable;
import com.daltelio.game_learning_kids.DampedCosineInterpolator;
import com.daltelio.game_learning_kids.DragTouchListener3;
import com.daltelio.game_learning_kids.GameDragListener;
import com.daltelio.game_learning_kids.ImmersiveModeHelper;
import com.daltelio.game_learning_kids.IntPair10;
import com.daltelio.game_learning_kids.MonsterEatStepRunnable;
import com.daltelio.game_learning_kids.MonsterItem;
import com.daltelio.game_learning_kids.ProgressTracker;
import com.daltelio.game_learning_kids.R;
import com.daltelio.game_learning_kids.RandomUtil;
import com.daltelio.game_learning_kids.RunnableDispatcher;
import com.daltelio.game_learning_kids.ScreenHelper;
import com.daltelio.game_learning_kids.SettingsStore2;
import com.daltelio.game_learning_kids.SoundPlayer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class ColorTreatActivity extends BaseActivity implements View.OnClickListener {

    public ImageView backButton;
    /**
     * Each shadow is paired with the monster of the same number; onClick passes the matching one
     * to jumpMonsterWithSound.
     */
    public ImageView shadow1, shadow2, shadow3;
    public FrameLayout monster1Layout, monster2Layout, monster3Layout;
    public ImageView monster1Body, monster2Body, monster3Body;
    public ImageView dragItem;

    /**
     * Pool of all eight monsters, whose color ids run from 1 to 8; setupRound reshuffles it in
     * place each round, so its order changes.
     */
    public ArrayList<MonsterItem> monsterTypes;
    /**
     * Every colored item in the game; its type field is the color id shared with the monsters, and
     * the list is filled once in onCreate.
     */
    public ArrayList<IntPair10> foodItems;
    /**
     * Items whose color belongs to one of the three monsters on screen; rebuilt by setupRound, so
     * it is only valid after that call.
     */
    public ArrayList<IntPair10> matchingFoods;

    /**
     * Position in matchingFoods of the item shown for dragging. Each round offers at least 20
     * matching items, because the smallest colors have 6, 7 and 7, so indexes 0 to 19 always
     * exist.
     */
    public int selectedIndex = 0;

    /**
     * Shared handler whose pending callbacks onBackPressed clears; work posted on a separately
     * created Handler is not covered by that cleanup.
     */
    public final Handler handler = new Handler();
    public SoundPlayer soundPlayer;

    /**
     * Reset by setupRound at the start of every round, while correctCount keeps adding up for the
     * whole visit; both are saved by onBackPressed.
     */
    public int mistakeCount = 0;
    public int correctCount = 0;
    public static final int DEFAULT_INDEX = 0;

    public ProgressTracker scoreTracker;

    /**
     * Built only when still null, so a store set before onCreate is kept.
     */
    public SettingsStore2 subscriptionStore;

    /**
     * The monster image is replaced by an animation drawable and started, so the cast holds only
     * while that resource inflates to an AnimationDrawable. Two follow-up steps, with ids 0 and 1,
     * are posted at 2000 ms and 2700 ms on new Handlers, which onBackPressed's cleanup does not
     * reach.
     */
    public static void monsterEating(ColorTreatActivity activity, View view) {
        Log.d("hgjhiuukkkk", "monsterEating");
        ImageView monsterView = (ImageView) view;
        monsterView.setImageResource(R.drawable.monster_eating_anim);
        ((AnimationDrawable) monsterView.getDrawable()).start();
        activity.soundPlayer.playSound(R.raw.chewing_food);
        new Handler().postDelayed(new MonsterEatStepRunnable(0, monsterView), 2000L);
        new Handler().postDelayed(new MonsterEatStepRunnable(1, monsterView), 2700L);
    }

    /**
     * Needs at least three monsters in monsterTypes and a filled foodItems, so onCreate calls it
     * only after both pools exist.
     */
    public final void setupRound() {
        mistakeCount = 0;
        // A shuffle followed by taking the first three gives three distinct colors with no
        // repeats.
        Collections.shuffle(monsterTypes);

        MonsterItem m1 = monsterTypes.get(0);
        MonsterItem m2 = monsterTypes.get(1);
        MonsterItem m3 = monsterTypes.get(2);

        int type1 = m1.colorId;
        int type2 = m2.colorId;
        int type3 = m3.colorId;

        // Cleared first so items from an earlier round's colors do not stay in the list.
        matchingFoods.clear();
        // Example: if the shuffle puts blue (1), green (3) and orange (8) first, this keeps the 6
        // + 7 + 7 = 20 items with those types.
        for (int i = 0; i < foodItems.size(); i++) {
            if (foodItems.get(i).type == type1 || foodItems.get(i).type == type2 || foodItems.get(i).type == type3)
                matchingFoods.add(foodItems.get(i));
        }

        Collections.shuffle(matchingFoods);

        monster1Body.setImageResource(m1.imageRes);
        // The layout tag is the color id as a string, the same form used for the drag item's tag
        // below, so a drop matches when the two tags are equal.
        monster1Layout.setTag(String.valueOf(m1.colorId));

        monster2Body.setImageResource(m2.imageRes);
        monster2Layout.setTag(String.valueOf(m2.colorId));

        monster3Body.setImageResource(m3.imageRes);
        monster3Layout.setTag(String.valueOf(m3.colorId));

        // The dragged item is always one of the three on-screen colors because it is taken from
        // matchingFoods and not from foodItems.
        dragItem.setImageResource(matchingFoods.get(selectedIndex).imageRes);
        dragItem.setTag(String.valueOf(matchingFoods.get(selectedIndex).type));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Android requires window features to be requested before content is set, so this call
        // comes ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_color_treat);

        soundPlayer = SoundPlayer.getInstance(this);

        if (subscriptionStore == null)
            subscriptionStore = new SettingsStore2("name_is_subscribed", "key_is_subscribed");

        scoreTracker = new ProgressTracker(this);
        ScreenHelper.setupFullScreen(this);

        // Bind views
        backButton = findViewById(R.id.back);
        shadow1 = findViewById(R.id.shadow1);
        shadow2 = findViewById(R.id.shadow2);
        shadow3 = findViewById(R.id.shadow3);
        monster1Layout = findViewById(R.id.monster1);
        monster2Layout = findViewById(R.id.monster2);
        monster3Layout = findViewById(R.id.monster3);
        // The face views are only looked up here and are not kept in fields.
        ImageView monster1Face = findViewById(R.id.monster1_face);
        ImageView monster2Face = findViewById(R.id.monster2_face);
        ImageView monster3Face = findViewById(R.id.monster3_face);
        monster1Body = findViewById(R.id.monster1_body);
        monster2Body = findViewById(R.id.monster2_body);
        monster3Body = findViewById(R.id.monster3_body);
        dragItem = findViewById(R.id.drag_item);

        monsterTypes = new ArrayList<>();
        foodItems = new ArrayList<>();
        matchingFoods = new ArrayList<>();

        backButton.setOnClickListener(this);
        monster1Layout.setOnClickListener(this);
        monster2Layout.setOnClickListener(this);
        monster3Layout.setOnClickListener(this);

        // The food item is dragged and dropped onto one of the monsters
        dragItem.setOnTouchListener(new DragTouchListener3(this));
        // All three monsters get the same kind of drag listener with argument 8, so they differ
        // only in the tag setupRound gives each one.
        monster1Layout.setOnDragListener(new GameDragListener(this, 8));
        monster2Layout.setOnDragListener(new GameDragListener(this, 8));
        monster3Layout.setOnDragListener(new GameDragListener(this, 8));

        // Fill monster pool
        monsterTypes.add(new MonsterItem(R.drawable.monster_blue, 1));
        monsterTypes.add(new MonsterItem(R.drawable.monster_brown, 2));
        monsterTypes.add(new MonsterItem(R.drawable.monster_green, 3));
        monsterTypes.add(new MonsterItem(R.drawable.monster_yellow, 4));
        monsterTypes.add(new MonsterItem(R.drawable.monster_pink, 5));
        monsterTypes.add(new MonsterItem(R.drawable.monster_purple, 6));
        monsterTypes.add(new MonsterItem(R.drawable.monster_red, 7));
        monsterTypes.add(new MonsterItem(R.drawable.monster_orange, 8));

        // Fill food pool
        RandomUtil.addFoodItem(R.drawable.blue_berries,       1, foodItems);
        RandomUtil.addFoodItem(R.drawable.blue_macaroon,      1, foodItems);
        RandomUtil.addFoodItem(R.drawable.blue_brush,         1, foodItems);
        RandomUtil.addFoodItem(R.drawable.blue_icecream,      1, foodItems);
        RandomUtil.addFoodItem(R.drawable.blue_soap,          1, foodItems);
        RandomUtil.addFoodItem(R.drawable.balancing_candy1,   1, foodItems);
        RandomUtil.addFoodItem(R.drawable.brown_bread,        2, foodItems);
        RandomUtil.addFoodItem(R.drawable.brown_chocolate,    2, foodItems);
        RandomUtil.addFoodItem(R.drawable.brown_coffee,       2, foodItems);
        RandomUtil.addFoodItem(R.drawable.brown_cookie,       2, foodItems);
        RandomUtil.addFoodItem(R.drawable.brown_donut,        2, foodItems);
        RandomUtil.addFoodItem(R.drawable.brown_hat,          2, foodItems);
        RandomUtil.addFoodItem(R.drawable.brown_log,          2, foodItems);
        RandomUtil.addFoodItem(R.drawable.brown_nut,          2, foodItems);
        RandomUtil.addFoodItem(R.drawable.green_apple,        3, foodItems);
        RandomUtil.addFoodItem(R.drawable.green_ball,         3, foodItems);
        RandomUtil.addFoodItem(R.drawable.green_cash,         3, foodItems);
        RandomUtil.addFoodItem(R.drawable.green_leaf,         3, foodItems);
        RandomUtil.addFoodItem(R.drawable.fish8,              3, foodItems);
        RandomUtil.addFoodItem(R.drawable.green_socks,        3, foodItems);
        RandomUtil.addFoodItem(R.drawable.ice_menu_cone6,     3, foodItems);
        RandomUtil.addFoodItem(R.drawable.alpha_egg_4,        4, foodItems);
        RandomUtil.addFoodItem(R.drawable.yellow_rubber_duck, 4, foodItems);
        RandomUtil.addFoodItem(R.drawable.yellow_pineapple,   4, foodItems);
        RandomUtil.addFoodItem(R.drawable.balancing_biscuit,  4, foodItems);
        RandomUtil.addFoodItem(R.drawable.yellow_cheese,      4, foodItems);
        RandomUtil.addFoodItem(R.drawable.car_wash_tool2,     4, foodItems);
        RandomUtil.addFoodItem(R.drawable.closet,             4, foodItems);
        RandomUtil.addFoodItem(R.drawable.pink_cup,           4, foodItems);
        RandomUtil.addFoodItem(R.drawable.yellow_banana,      4, foodItems);
        RandomUtil.addFoodItem(R.drawable.pink_candy,         5, foodItems);
        RandomUtil.addFoodItem(R.drawable.pink_cottoncandy,   5, foodItems);
        RandomUtil.addFoodItem(R.drawable.fish2,              5, foodItems);
        RandomUtil.addFoodItem(R.drawable.ice_menu_swirl3,    5, foodItems);
        RandomUtil.addFoodItem(R.drawable.nest,               5, foodItems);
        RandomUtil.addFoodItem(R.drawable.pink_jelly,         5, foodItems);
        RandomUtil.addFoodItem(R.drawable.pink_wool,          5, foodItems);
        RandomUtil.addFoodItem(R.drawable.balancing_candy2,   6, foodItems);
        RandomUtil.addFoodItem(R.drawable.ice_menu_cone3,     6, foodItems);
        RandomUtil.addFoodItem(R.drawable.jforjoker,          6, foodItems);
        RandomUtil.addFoodItem(R.drawable.purple_eggplant,    6, foodItems);
        RandomUtil.addFoodItem(R.drawable.purple_grape,       6, foodItems);
        RandomUtil.addFoodItem(R.drawable.fish1,              6, foodItems);
        RandomUtil.addFoodItem(R.drawable.purple_shoe,        6, foodItems);
        RandomUtil.addFoodItem(R.drawable.purple_yolo,        6, foodItems);
        RandomUtil.addFoodItem(R.drawable.apple,              7, foodItems);
        RandomUtil.addFoodItem(R.drawable.fruit5,             7, foodItems);
        RandomUtil.addFoodItem(R.drawable.item_d_3,           7, foodItems);
        RandomUtil.addFoodItem(R.drawable.ropeway_hat_2,      7, foodItems);
        RandomUtil.addFoodItem(R.drawable.s_fruit7,           7, foodItems);
        RandomUtil.addFoodItem(R.drawable.red_drums,          7, foodItems);
        RandomUtil.addFoodItem(R.drawable.red_juice,          7, foodItems);
        RandomUtil.addFoodItem(R.drawable.red_tomato,         7, foodItems);
        RandomUtil.addFoodItem(R.drawable.f_peaches,          8, foodItems);
        RandomUtil.addFoodItem(R.drawable.f_pear,             8, foodItems);
        RandomUtil.addFoodItem(R.drawable.v_pumking,          8, foodItems);
        RandomUtil.addFoodItem(R.drawable.s_fruit14,          8, foodItems);
        RandomUtil.addFoodItem(R.drawable.s_fruit3,           8, foodItems);
        RandomUtil.addFoodItem(R.drawable.orange_orange,      8, foodItems);
        foodItems.add(new IntPair10(R.drawable.orange_pumpkin, 8));

        // The round is set up before the intro so the monster images and tags are in place before
        // they appear.
        setupRound();
        startIntroAnimation();
        AppUtils.loadInterstitial(this);
        (new AppHelper()).updateSubscriptionUi(this, 18);
    }

    /**
     * Hides every monster and the drag item, shows the shadows and disables the monster layouts so
     * they take no taps during the intro. Only monster 1 is dropped and made visible here; later
     * work is posted at 200, 400 and 1220 ms.
     */
    public final void startIntroAnimation() {
        monster1Layout.setVisibility(View.INVISIBLE);
        monster2Layout.setVisibility(View.INVISIBLE);
        monster3Layout.setVisibility(View.INVISIBLE);
        dragItem.setVisibility(View.INVISIBLE);

        shadow1.setVisibility(View.VISIBLE);
        shadow2.setVisibility(View.VISIBLE);
        shadow3.setVisibility(View.VISIBLE);

        monster1Layout.setEnabled(false);
        monster2Layout.setEnabled(false);
        monster3Layout.setEnabled(false);

        // Starts 2000 px above the resting spot and slides to offset 0 over 1300 ms, the same
        // length as the shadow's zoom, so the two end together.
        TranslateAnimation dropAnim = new TranslateAnimation(0, 0, -2000, 0);
        dropAnim.setDuration(1300);
        Animation jellyAnim = android.view.animation.AnimationUtils.loadAnimation(this, R.anim.jelly);
        jellyAnim.setInterpolator(new DampedCosineInterpolator(0.3, 30.0));
        monster1Layout.startAnimation(dropAnim);
        // Set visible right after the animation starts, so the monster is first drawn at the top
        // of the drop and not at its final spot.
        monster1Layout.setVisibility(View.VISIBLE);

        Animation shadowAnim = android.view.animation.AnimationUtils.loadAnimation(this, R.anim.zoom);
        shadowAnim.setDuration(1300);
        shadow1.startAnimation(shadowAnim);

        // Posted at 1220 ms, 80 ms before the 1300 ms drop ends, and carries the jelly animation
        // prepared above.
        new Handler().postDelayed(new RunnableDispatcher(15, this, jellyAnim), 1220);

        // Stage 0 goes on a new Handler and stage 1 on the shared handler, so only stage 1 is
        // removed if the player leaves early.
        new Handler().postDelayed(new ColorTreatAnimRunnable(this, 0), 200);
        handler.postDelayed(new ColorTreatAnimRunnable(this, 1), 400);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The button bounces for 100 ms and then leaves through onBackPressed at once, which saves
        // the score and ends the screen.
        if (id == R.id.back) {
            Animation bounceAnim = android.view.animation.AnimationUtils.loadAnimation(this, R.anim.bounce_low);
            bounceAnim.setDuration(100);
            view.startAnimation(bounceAnim);
            onBackPressed();
            soundPlayer.playSound(R.raw.click);
        } else if (id == R.id.monster1) {
            jumpMonsterWithSound(view, shadow1);
        } else if (id == R.id.monster2) {
            jumpMonsterWithSound(view, shadow2);
        } else if (id == R.id.monster3) {
            jumpMonsterWithSound(view, shadow3);
        }
    }

    /**
     * The monster jumps while its shadow zooms. Both animations share a single interpolator
     * instance, so they follow the same damped curve.
     */
    public final void jumpMonsterWithSound(View view, ImageView shadow) {
        Animation jumpAnim = android.view.animation.AnimationUtils.loadAnimation(this, R.anim.jump);
        DampedCosineInterpolator interpolator = new DampedCosineInterpolator(0.3, 30.0);
        jumpAnim.setInterpolator(interpolator);

        Animation zoomAnim = android.view.animation.AnimationUtils.loadAnimation(this, R.anim.zoom_in_low);
        zoomAnim.setInterpolator(interpolator);

        view.startAnimation(jumpAnim);
        shadow.startAnimation(zoomAnim);

        // nextInt(7) returns 0 to 6, so each of the cases 0 to 6 is played with a chance of 1 in
        // 7.
        int soundIndex = new Random().nextInt(7);
        switch (soundIndex) {
            case 0:
                soundPlayer.playSound(R.raw.monster1);
                break;
            case 1:
                soundPlayer.playSound(R.raw.monster2);
                break;
            case 2:
                soundPlayer.playSound(R.raw.monster3);
                break;
            case 3:
                soundPlayer.playSound(R.raw.monster4);
                break;
            case 4:
                soundPlayer.playSound(R.raw.monster5);
                break;
            case 5:
                soundPlayer.playSound(R.raw.monster6);
                break;
            case 6:
                soundPlayer.playSound(R.raw.monster7);
                break;
            default:
                soundPlayer.playSound(R.raw.monster8);
                break;
        }
    }

    /**
     * Immersive mode is applied again when focus changes and in onResume, because the system can
     * bring the bars back after a dialog or after the app is paused.
     */
    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        ImmersiveModeHelper.applyImmersiveMode(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        ImmersiveModeHelper.applyImmersiveMode(this);
    }

    @Override
    public final void onBackPressed() {
        // Saves this visit's totals under the game's label before anything is torn down, so the
        // result is kept whichever exit branch runs.
        scoreTracker.recordResult(correctCount, mistakeCount,
                getString(R.string.col_color_treat), false);
        if (handler != null) {
            // A null token removes every pending callback and message posted to this handler.
            handler.removeCallbacksAndMessages(null);
        }
        soundPlayer.release();
        // Entry 18 chooses an exit through an interstitial, which receives ActivityExitTask to
        // finish the activity afterward; otherwise the activity finishes at once.
        if (GameConfig2.showAdOnExit[18]) {
            AppUtils.showInterstitialAd(this,new ActivityExitTask(this,8));
        } else {
            finish();
            // 0 means no enter animation for the screen below, and the leaving screen slides out
            // to the left.
            overridePendingTransition(0, R.anim.slide_out_left);
        }
    }
}
