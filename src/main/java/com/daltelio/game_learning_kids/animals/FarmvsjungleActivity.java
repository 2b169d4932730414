/*
 * Runs a sorting game where a child drags animals onto fence or stone drop targets. onCreate
 * builds a 12-entry farm list labelled "1" and a 14-entry jungle list labelled "2", tags the five
 * fence views "1" and the five stone views "2", shuffles both lists and calls showNextAnimal.
 * showNextAnimal puts the farm and jungle animals at fenceImageIndex on the two draggable items,
 * slides the layout in like a train and starts the smoke loop. Every touch, drag and animation
 * listener is given this activity, so its public fields can be reached from them. onBackPressed
 * saves the score and clears pending work before running the exit task.
 */
package com.daltelio.game_learning_kids.animals;

import android.content.pm.ActivityInfo;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltelio.game_learning_kids.AppHelper;
import com.daltelio.game_learning_kids.AppUtils;
import com.daltelio.game_learning_kids.ActivityExitTask;
import com.daltelio.game_learning_kids.BaseActivity;
import com.daltelio.game_learning_kids.ClickRouter;
import com.daltelio.game_learning_kids.DragTouchListener3;
import com.daltelio.game_learning_kids.GameDragListener;
import com.daltelio.game_learning_kids.FarmJungleAnimal;
import com.daltelio.game_learning_kids.ImmersiveModeHelper;
import com.daltelio.game_learning_kids.ProgressTracker;
import com.daltelio.game_learning_kids.R;
import com.daltelio.game_learning_kids.RandomUtil;
import com.daltelio.game_learning_kids.SettingsStore2;
import com.daltelio.game_learning_kids.SoundPlayer;
import com.daltelio.game_learning_kids.FarmvsjungleTrainListener;

import java.util.ArrayList;
import java.util.Collections;

public class FarmvsjungleActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Set to false in onCreate and to true in onBackPressed, which marks that the screen is being
     * left.
     */
    public boolean isDragStopped = false;
    //--------------------------- DECLARE ---------------------------------------------------------------------
    public ProgressTracker patternMatchResult;
    public SoundPlayer soundManager;
    public SettingsStore2 prefs;
    /**
     * The five fence views and five stone views are the drop targets, and firstItem and secondItem
     * are the two pictures the child drags.
     */
    public ImageView backButton,engineView,fenceImageViewA,fenceImageViewB,fenceImageViewC,fenceImageViewD,fenceImageViewE,
    stoneImageViewA,stoneImageViewB,stoneImageViewC,stoneImageViewD,stoneImageViewE,smokeView,firstItem,
    secondItem;
    public View draggedItem;
    public ConstraintLayout constraintLayout;
    /**
     * Each list is filled in onCreate with one entry per animal, holding a drawable, two raw
     * sounds and a group label.
     */
    public final ArrayList<FarmJungleAnimal> jungleAnimals = new ArrayList<>();
    public final ArrayList<FarmJungleAnimal> farmAnimals = new ArrayList<>();
    /**
     * Holds the first farm entry and the first jungle entry as added, taken before the shuffle. So
     * it always holds the cat and the bear entries, whatever order the game shows.
     */
    public final ArrayList<FarmJungleAnimal> selectedAnimals = new ArrayList<>();
    // The drop handler reads the farm and jungle lists as the fence and stone pictures.
    public final ArrayList<FarmJungleAnimal> fenceImageList = farmAnimals, stoneImageList = jungleAnimals;

    /**
     * Position read in both shuffled lists by showNextAnimal; onCreate resets it to DEFAULT_INDEX
     * before the first call.
     */
    public int fenceImageIndex;
    public int screenHeight;
    public int screenWidth;

    /**
     * Picked once when the activity object is built, so the farm animal stays on the same side for
     * every round of one session.
     */
    public final int dragOffset = RandomUtil.randomInt(2);
    public int sigleLeft = 0;
    public static final int DEFAULT_INDEX = 0;
    public int correctCount = 0;
    public int tempVolumeTracker, pattenMatchScore;

    /**
     * Created with the thread that builds the activity; onBackPressed clears its queue and sets it
     * to null.
     */
    public Handler handler = new Handler();
        //--------------------------- FUNCTION->SHOW_NEXT_ANIMAL ---------------------------------------------------------------------
    public final void showNextAnimal() {
        // Both lists are read at fenceImageIndex, but only the farm list bounds it. With 12 farm and
        // 14 jungle entries, the last two jungle animals after shuffling never appear, and an
        // index of 12 or more shows nothing.
        if (fenceImageIndex >= farmAnimals.size()) return;

        // When dragOffset is 1 the farm animal goes on firstItem and the jungle animal on
        // secondItem; any other value swaps them. Each item's tag is set to its animal's label,
        // "1" or "2", so it can be compared with the "1" or "2" tag of the fence or stone it is
        // dropped on.
        if (dragOffset == 1) {
            firstItem.setImageResource(farmAnimals.get(fenceImageIndex).index);
            secondItem.setImageResource(jungleAnimals.get(fenceImageIndex).index);
            secondItem.setTag(jungleAnimals.get(fenceImageIndex).label);
            firstItem.setTag(farmAnimals.get(fenceImageIndex).label.toString());
        } else {
            secondItem.setImageResource(farmAnimals.get(fenceImageIndex).index);
            firstItem.setImageResource(jungleAnimals.get(fenceImageIndex).index);
            firstItem.setTag(jungleAnimals.get(fenceImageIndex).label);
            secondItem.setTag(farmAnimals.get(fenceImageIndex).label.toString());
        }

        // The layout starts 3200 pixels to the left of its resting place and moves to offset 0
        // over 3000 ms. For example, halfway through the 3000 ms it has covered about half of that
        // distance.
        int moveDistance = 3200;
        Animation train = new TranslateAnimation(-moveDistance, 0, 0, 0);
        train.setDuration(3000);
        // Without fillAfter the layout would snap back to the start offset when the animation
        // ends.
        train.setFillAfter(true);

        ConstraintLayout layoutCC2 = constraintLayout;
        layoutCC2.startAnimation(train);

        // The listener is handed the layout and this activity, so it can act when the train stops.
        train.setAnimationListener(new FarmvsjungleTrainListener(this,layoutCC2,0));

        smokeView.setImageResource(R.drawable.smoke_animation);
        // The cast only holds if smoke_animation is a frame-animation drawable; start() then plays
        // its frames on the smoke view.
        AnimationDrawable smoke = (AnimationDrawable) smokeView.getDrawable();
        smoke.start();
    }

    //--------------------------- FUNCTION->ONCLICK ---------------------------------------------------------------------
    @Override
    public void onClick(View v) {

        // Every click, on either the back button or the engine, first gets a short 100 ms bounce
        // so the child sees the tap.
        Animation bounceAnim = AnimationUtils.loadAnimation(this, R.anim.bounce_low);
        bounceAnim.setDuration(100);
        v.startAnimation(bounceAnim);

        int id = v.getId();

        if (id == R.id.btnBack) {

            // The full exit path, including saving the result, runs through onBackPressed, and the
            // click sound is played after it.
            onBackPressed();
            soundManager.play(R.raw.click);

        }
        else if ( id == R.id.engine) {

            soundManager.play(R.raw.boy_hi);

        }

    }

    //--------------------------- FUNCTION->ONCREATE ---------------------------------------------------------------------
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The title feature must be requested before setContentView adds the content, or the
        // platform rejects the request.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);


        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_farmvsjungle);

        // The layout, with the train and the two rows of targets, is shown in landscape only.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        isDragStopped = false;

        if(prefs == null) {

            // The store is only created when no instance is already set, so an existing one is
            // kept.
            prefs = new SettingsStore2("pref_name","pref_key");
        }

        patternMatchResult = new ProgressTracker(this);

        soundManager = SoundPlayer.getInstance(this);
        // Both counters start at zero for each new game; onBackPressed later passes them to
        // saveResult.
        pattenMatchScore = 0;
        tempVolumeTracker = 0;

        firstItem = findViewById(R.id.item1);
        secondItem = findViewById(R.id.item2);

        stoneImageViewA = findViewById(R.id.stoneA1);
        stoneImageViewB = findViewById(R.id.stoneA2);
        stoneImageViewC = findViewById(R.id.stoneA3);
        stoneImageViewD = findViewById(R.id.stoneA4);
        stoneImageViewE = findViewById(R.id.stoneA5);

        fenceImageViewA = findViewById(R.id.fenceA1);
        fenceImageViewB = findViewById(R.id.fenceA2);
        fenceImageViewC = findViewById(R.id.fenceA3);
        fenceImageViewD = findViewById(R.id.fenceA4);
        fenceImageViewE = findViewById(R.id.fenceA5);
        smokeView = findViewById(R.id.smoke);

        backButton = findViewById(R.id.btnBack);
        engineView = findViewById(R.id.engine);

        ConstraintLayout layoutCC1 = findViewById(R.id.cc1);
        ConstraintLayout layoutCC2 = findViewById(R.id.cc2);
        constraintLayout = findViewById(R.id.cLayout);

        backButton.setOnClickListener(this);
        engineView.setOnClickListener(this);


        // Each item gets its own touch listener instance, and both share this activity as their
        // context.
        firstItem.setOnTouchListener(new DragTouchListener3(this));
        secondItem.setOnTouchListener(new DragTouchListener3(this));


        // All ten targets use the same drag-listener mode 6. Which group a target belongs to comes
        // only from the tag set below, not from the listener.
        fenceImageViewA.setOnDragListener(new GameDragListener(this, 6));
        fenceImageViewB.setOnDragListener(new GameDragListener(this, 6));
        fenceImageViewC.setOnDragListener(new GameDragListener(this, 6));
        fenceImageViewD.setOnDragListener(new GameDragListener(this, 6));
        fenceImageViewE.setOnDragListener(new GameDragListener(this, 6));

        stoneImageViewA.setOnDragListener(new GameDragListener(this, 6));
        stoneImageViewB.setOnDragListener(new GameDragListener(this, 6));
        stoneImageViewC.setOnDragListener(new GameDragListener(this, 6));
        stoneImageViewD.setOnDragListener(new GameDragListener(this, 6));
        stoneImageViewE.setOnDragListener(new GameDragListener(this, 6));

        // "1" marks a fence target and matches the label on every farm animal; "2" on the stones
        // matches every jungle animal.
        fenceImageViewA.setTag("1");
        fenceImageViewB.setTag("1");
        fenceImageViewC.setTag("1");
        fenceImageViewD.setTag("1");
        fenceImageViewE.setTag("1");

        stoneImageViewA.setTag("2");
        stoneImageViewB.setTag("2");
        stoneImageViewC.setTag("2");
        stoneImageViewD.setTag("2");
        stoneImageViewE.setTag("2");

        //         agriculture
        farmAnimals.clear();
        // Farm entries all carry the label "1". The order here matters only for selectedAnimals,
        // since the list is shuffled afterwards.
        farmAnimals.add(new FarmJungleAnimal( R.drawable.anim_cat, R.raw.cat, R.raw.cat_anim,"1"));
        farmAnimals.add(new FarmJungleAnimal( R.drawable.anim_cow, R.raw.cow, R.raw.cow_anim,"1"));
        farmAnimals.add(new FarmJungleAnimal( R.drawable.anim_dog, R.raw.dog, R.raw.dog_anim,"1"));
        farmAnimals.add(new FarmJungleAnimal( R.drawable.anim_goat, R.raw.goat, R.raw.goat_anim,"1"));
        farmAnimals.add(new FarmJungleAnimal( R.drawable.anim_horse, R.raw.horse, R.raw.horse_anim,"1"));
        farmAnimals.add(new FarmJungleAnimal( R.drawable.dagaga, R.raw.dagaga, R.raw.dagaga_anim,"1"));
        farmAnimals.add(new FarmJungleAnimal( R.drawable.egg_bunny, R.raw.rabbit, R.raw.rabbit_anim,"1"));
        farmAnimals.add(new FarmJungleAnimal( R.drawable.hamamah, R.raw.hamamah, R.raw.hamamah_anim,"1"));
        farmAnimals.add(new FarmJungleAnimal( R.drawable.kharwf, R.raw.kharwf, R.raw.kharwf_anim,"1"));
        farmAnimals.add(new FarmJungleAnimal( R.drawable.naamah, R.raw.naamah, R.raw.donkey_anim,"1"));
        farmAnimals.add(new FarmJungleAnimal( R.drawable.anim_donkey, R.raw.donkey, R.raw.rabbit_anim,"1"));
        farmAnimals.add(new FarmJungleAnimal( R.drawable.anim_camel, R.raw.camel, R.raw.camel_anim,"1"));

//        jungle
        jungleAnimals.clear();
        // Jungle entries all carry "2"; there are 14, two more than the farm list.
        jungleAnimals.add(new FarmJungleAnimal( R.drawable.anim_bear , R.raw.bear, R.raw.bear_anim,"2"));
        jungleAnimals.add(new FarmJungleAnimal( R.drawable.booma , R.raw.booma, R.raw.booma_anim,"2"));
        jungleAnimals.add(new FarmJungleAnimal( R.drawable.anim_elephant , R.raw.elephant, R.raw.elephant_anim,"2"));
        jungleAnimals.add(new FarmJungleAnimal( R.drawable.anim_fox , R.raw.fox, R.raw.fox_anim,"2"));
        jungleAnimals.add(new FarmJungleAnimal( R.drawable.anim_giraffe , R.raw.giraffe, R.raw.giraffe_anim,"2"));
        jungleAnimals.add(new FarmJungleAnimal( R.drawable.naser , R.raw.naser, R.raw.naser_anim,"2"));
        jungleAnimals.add(new FarmJungleAnimal( R.drawable.khofash, R.raw.khofash, R.raw.khofash_anim,"2"));
        jungleAnimals.add(new FarmJungleAnimal( R.drawable.anim_monkey , R.raw.monkey, R.raw.monkey_anim,"2"));
        jungleAnimals.add(new FarmJungleAnimal( R.drawable.bajaah, R.raw.bajaah, R.raw.bajaah_anim,"2"));
        jungleAnimals.add(new FarmJungleAnimal( R.drawable.bghbgha, R.raw.bghbgha, R.raw.bghbgha_anim,"2"));
        jungleAnimals.add(new FarmJungleAnimal( R.drawable.anim_squirrel , R.raw.squirrel, R.raw.squirrel_anim,"2"));
        jungleAnimals.add(new FarmJungleAnimal( R.drawable.lglg, R.raw.lglg, R.raw.lglg_anim,"2"));
        jungleAnimals.add(new FarmJungleAnimal( R.drawable.anim_turtle , R.raw.turtle, R.raw.turtle_anim,"2"));
        jungleAnimals.add(new FarmJungleAnimal( R.drawable.anim_lion , R.raw.lion, R.raw.lion_anim,"2"));

        // Cleared first so that a second onCreate on the same object does not stack extra entries.
        selectedAnimals.clear();
        selectedAnimals.add(farmAnimals.get(0));
        selectedAnimals.add(jungleAnimals.get(0));

        findViewById(R.id.lock).setOnClickListener(new ClickRouter(this, 8));

        // Each list is shuffled on its own, so the pairs shown together change from game to game.
        Collections.shuffle(farmAnimals);
        Collections.shuffle(jungleAnimals);

        fenceImageViewA.setClickable(true);
        fenceImageViewB.setClickable(true);
        fenceImageViewC.setClickable(true);
        fenceImageViewD.setClickable(true);
        fenceImageViewE.setClickable(true);
        stoneImageViewA.setClickable(true);
        stoneImageViewB.setClickable(true);
        stoneImageViewC.setClickable(true);
        stoneImageViewD.setClickable(true);
        stoneImageViewE.setClickable(true);

        // Resource 0 clears any picture, so every target starts empty.
        fenceImageViewA.setImageResource(0);
        fenceImageViewB.setImageResource(0);
        fenceImageViewC.setImageResource(0);
        fenceImageViewD.setImageResource(0);
        fenceImageViewE.setImageResource(0);

        stoneImageViewA.setImageResource(0);
        stoneImageViewB.setImageResource(0);
        stoneImageViewC.setImageResource(0);
        stoneImageViewD.setImageResource(0);
        stoneImageViewE.setImageResource(0);

        // The index must be reset before showNextAnimal reads it, so the first round shows the
        // first shuffled pair.
        fenceImageIndex = DEFAULT_INDEX;
        showNextAnimal();

        // Screen size in pixels is read after the first animal is shown and stored for use
        // elsewhere.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        screenHeight = displayMetrics.heightPixels;
        screenWidth  = displayMetrics.widthPixels;

        // The spoken instruction plays once, when the game opens.
        soundManager.play(R.raw.drag_the_animals_where_they_belong);

        AppUtils.init(this);

        AppHelper adsHelper = new AppHelper();
        adsHelper.updateSubscriptionUi(this,3);

    }
    //--------------------------- FUNCTION->ONBACKPRESSED ---------------------------------------------------------------------
    @Override
    public final void onBackPressed() {

        // The result is saved before the handler and sound are torn down, using the tempVolumeTracker and
        // pattenMatchScore counted since onCreate.
        patternMatchResult.saveResult(tempVolumeTracker,pattenMatchScore,getString(R.string.an_sorting),false);

        // Raised before the handler is cleared, so code that checks it sees the game as stopped.
        isDragStopped = true;

        if (handler != null) {
            // Passing null removes every queued callback and message. Setting the field to null
            // makes a second back press skip this block.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }

        soundManager.stop();
        // Sound is stopped before the exit task runs, so no animal sound plays while the screen
        // closes.
        AppUtils.runExitTask(this, new ActivityExitTask(this,0));

    }

    @Override
    public final void onResume() {
        super.onResume();
         // Hides the system bars again each time the screen returns, since they can come back
         // while it is paused.
         ImmersiveModeHelper.hideSystemBars(this);
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
         // Focus changes, such as closing a dialog, can bring the bars back, so they are hidden
         // again here.
         ImmersiveModeHelper.hideSystemBars(this);
    }



}
