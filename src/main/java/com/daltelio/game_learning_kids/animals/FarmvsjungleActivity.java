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
import com.daltelio.game_learning_kids.GridCell2;
import com.daltelio.game_learning_kids.ImmersiveModeHelper;
import com.daltelio.game_learning_kids.ProgressTracker;
import com.daltelio.game_learning_kids.R;
import com.daltelio.game_learning_kids.RandomUtil;
import com.daltelio.game_learning_kids.SettingsStore2;
import com.daltelio.game_learning_kids.SoundPlayer;
import com.daltelio.game_learning_kids.TrainAnimationListener2;

import java.util.ArrayList;
import java.util.Collections;

public class FarmvsjungleActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Set to true only in onBackPressed; reset to false in onCreate.
     */
    public boolean exiting = false;
    //--------------------------- DECLARE ---------------------------------------------------------------------
    public ProgressTracker resultDialog;
    public SoundPlayer soundManager;
    public SettingsStore2 prefs;
    public ImageView backButton,engineView,fenceView1,fenceView2,fenceView3,fenceView4,fenceView5,
    stoneView1,stoneView2,stoneView3,stoneView4,stoneView5,smokeView,firstItem,
    secondItem;
    public View pageView;
    public ConstraintLayout sceneLayout;
    public final ArrayList<GridCell2> jungleAnimals = new ArrayList<>();
    public final ArrayList<GridCell2> farmAnimals = new ArrayList<>();
    public final ArrayList<GridCell2> selectedAnimals = new ArrayList<>();

    /**
     * Shared index into both animal lists for the current round.
     */
    public int currentIndex;
    public int screenHeight;
    public int screenWidth;

    /**
     * Chosen once per instance. It decides which of the two items shows the farm animal.
     */
    public final int dragOffset = RandomUtil.randomInt(2);
    public int sideFlag = 0;
    public static final int DEFAULT_INDEX = 0;
    public int matchCount = 0;
    public int moves, score;

    public Handler handler = new Handler();
        //--------------------------- FUNCTION->SHOW_NEXT_ANIMAL ---------------------------------------------------------------------
    public final void showNextAnimal() {
        // Both lists are read at currentIndex, but only the farm list bounds it. With 12 farm and
        // 14 jungle entries, the last two jungle animals after shuffling never appear, and an
        // index of 12 or more shows nothing.
        if (currentIndex >= farmAnimals.size()) return;

        // dragOffset is final, so the farm and jungle sides chosen here stay the same for every
        // round of this activity instance.
        if (dragOffset == 1) {
            firstItem.setImageResource(farmAnimals.get(currentIndex).index);
            secondItem.setImageResource(jungleAnimals.get(currentIndex).index);
            // The tags carry the group label: farm "1" and jungle "2". These equal the fence ("1")
            // and stone ("2") tags, so a farm animal pairs with a fence and a jungle animal with a
            // stone.
            secondItem.setTag(jungleAnimals.get(currentIndex).label);
            firstItem.setTag(farmAnimals.get(currentIndex).label.toString());
        } else {
            secondItem.setImageResource(farmAnimals.get(currentIndex).index);
            firstItem.setImageResource(jungleAnimals.get(currentIndex).index);
            firstItem.setTag(jungleAnimals.get(currentIndex).label);
            secondItem.setTag(farmAnimals.get(currentIndex).label.toString());
        }

        // The scene slides in from 3200 px left of its place to 0 over 3000 ms. setFillAfter keeps
        // it at 0 instead of snapping back when the animation ends.
        int moveDistance = 3200;
        Animation train = new TranslateAnimation(-moveDistance, 0, 0, 0);
        train.setDuration(3000);
        train.setFillAfter(true);

        ConstraintLayout layoutCC2 = sceneLayout;
        layoutCC2.startAnimation(train);

        // The listener is attached on the same UI-thread pass as startAnimation, before the first
        // animation frame is drawn, so it still receives the start and end callbacks.
        train.setAnimationListener(new TrainAnimationListener2(this,layoutCC2,0));

        smokeView.setImageResource(R.drawable.smoke_animation);
        // This cast only holds if smoke_animation is an animation-list drawable. Any other
        // drawable type throws ClassCastException here.
        AnimationDrawable smoke = (AnimationDrawable) smokeView.getDrawable();
        smoke.start();
    }

    //--------------------------- FUNCTION->ONCLICK ---------------------------------------------------------------------
    @Override
    public void onClick(View v) {

        // The 100 ms duration overrides whatever duration the bounce_low resource declares.
        Animation bounceAnim = AnimationUtils.loadAnimation(this, R.anim.bounce_low);
        bounceAnim.setDuration(100);
        v.startAnimation(bounceAnim);

        int id = v.getId();

        if (id == R.id.btnBack) {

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
        // The window feature must be requested before any content is added, so this call stays
        // above setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);


        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_farmvsjungle);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        exiting = false;

        if(prefs == null) {

            prefs = new SettingsStore2("pref_name","pref_key");
        }

        resultDialog = new ProgressTracker(this);

        soundManager = SoundPlayer.getInstance(this);
        score = 0;
        moves = 0;

        firstItem = findViewById(R.id.item1);
        secondItem = findViewById(R.id.item2);

        stoneView1 = findViewById(R.id.stoneA1);
        stoneView2 = findViewById(R.id.stoneA2);
        stoneView3 = findViewById(R.id.stoneA3);
        stoneView4 = findViewById(R.id.stoneA4);
        stoneView5 = findViewById(R.id.stoneA5);

        fenceView1 = findViewById(R.id.fenceA1);
        fenceView2 = findViewById(R.id.fenceA2);
        fenceView3 = findViewById(R.id.fenceA3);
        fenceView4 = findViewById(R.id.fenceA4);
        fenceView5 = findViewById(R.id.fenceA5);
        smokeView = findViewById(R.id.smoke);

        backButton = findViewById(R.id.btnBack);
        engineView = findViewById(R.id.engine);

        ConstraintLayout layoutCC1 = findViewById(R.id.cc1);
        ConstraintLayout layoutCC2 = findViewById(R.id.cc2);
        sceneLayout = findViewById(R.id.cLayout);

        backButton.setOnClickListener(this);
        engineView.setOnClickListener(this);


        firstItem.setOnTouchListener(new DragTouchListener3(this));
        secondItem.setOnTouchListener(new DragTouchListener3(this));


        // Every fence and stone shares the same listener mode, 6. Only the tags set below tell the
        // two groups apart.
        fenceView1.setOnDragListener(new GameDragListener(this, 6));
        fenceView2.setOnDragListener(new GameDragListener(this, 6));
        fenceView3.setOnDragListener(new GameDragListener(this, 6));
        fenceView4.setOnDragListener(new GameDragListener(this, 6));
        fenceView5.setOnDragListener(new GameDragListener(this, 6));

        stoneView1.setOnDragListener(new GameDragListener(this, 6));
        stoneView2.setOnDragListener(new GameDragListener(this, 6));
        stoneView3.setOnDragListener(new GameDragListener(this, 6));
        stoneView4.setOnDragListener(new GameDragListener(this, 6));
        stoneView5.setOnDragListener(new GameDragListener(this, 6));

        fenceView1.setTag("1");
        fenceView2.setTag("1");
        fenceView3.setTag("1");
        fenceView4.setTag("1");
        fenceView5.setTag("1");

        stoneView1.setTag("2");
        stoneView2.setTag("2");
        stoneView3.setTag("2");
        stoneView4.setTag("2");
        stoneView5.setTag("2");

        //         agriculture
        farmAnimals.clear();
        farmAnimals.add(new GridCell2( R.drawable.anim_cat, R.raw.cat, R.raw.cat_anim,"1"));
        farmAnimals.add(new GridCell2( R.drawable.anim_cow, R.raw.cow, R.raw.cow_anim,"1"));
        farmAnimals.add(new GridCell2( R.drawable.anim_dog, R.raw.dog, R.raw.dog_anim,"1"));
        farmAnimals.add(new GridCell2( R.drawable.anim_goat, R.raw.goat, R.raw.goat_anim,"1"));
        farmAnimals.add(new GridCell2( R.drawable.anim_horse, R.raw.horse, R.raw.horse_anim,"1"));
        farmAnimals.add(new GridCell2( R.drawable.dagaga, R.raw.dagaga, R.raw.dagaga_anim,"1"));
        farmAnimals.add(new GridCell2( R.drawable.egg_bunny, R.raw.rabbit, R.raw.rabbit_anim,"1"));
        farmAnimals.add(new GridCell2( R.drawable.hamamah, R.raw.hamamah, R.raw.hamamah_anim,"1"));
        farmAnimals.add(new GridCell2( R.drawable.kharwf, R.raw.kharwf, R.raw.kharwf_anim,"1"));
        farmAnimals.add(new GridCell2( R.drawable.naamah, R.raw.naamah, R.raw.donkey_anim,"1"));
        farmAnimals.add(new GridCell2( R.drawable.anim_donkey, R.raw.donkey, R.raw.rabbit_anim,"1"));
        farmAnimals.add(new GridCell2( R.drawable.anim_camel, R.raw.camel, R.raw.camel_anim,"1"));

//        jungle
        jungleAnimals.clear();
        jungleAnimals.add(new GridCell2( R.drawable.anim_bear , R.raw.bear, R.raw.bear_anim,"2"));
        jungleAnimals.add(new GridCell2( R.drawable.booma , R.raw.booma, R.raw.booma_anim,"2"));
        jungleAnimals.add(new GridCell2( R.drawable.anim_elephant , R.raw.elephant, R.raw.elephant_anim,"2"));
        jungleAnimals.add(new GridCell2( R.drawable.anim_fox , R.raw.fox, R.raw.fox_anim,"2"));
        jungleAnimals.add(new GridCell2( R.drawable.anim_giraffe , R.raw.giraffe, R.raw.giraffe_anim,"2"));
        jungleAnimals.add(new GridCell2( R.drawable.naser , R.raw.naser, R.raw.naser_anim,"2"));
        jungleAnimals.add(new GridCell2( R.drawable.khofash, R.raw.khofash, R.raw.khofash_anim,"2"));
        jungleAnimals.add(new GridCell2( R.drawable.anim_monkey , R.raw.monkey, R.raw.monkey_anim,"2"));
        jungleAnimals.add(new GridCell2( R.drawable.bajaah, R.raw.bajaah, R.raw.bajaah_anim,"2"));
        jungleAnimals.add(new GridCell2( R.drawable.bghbgha, R.raw.bghbgha, R.raw.bghbgha_anim,"2"));
        jungleAnimals.add(new GridCell2( R.drawable.anim_squirrel , R.raw.squirrel, R.raw.squirrel_anim,"2"));
        jungleAnimals.add(new GridCell2( R.drawable.lglg, R.raw.lglg, R.raw.lglg_anim,"2"));
        jungleAnimals.add(new GridCell2( R.drawable.anim_turtle , R.raw.turtle, R.raw.turtle_anim,"2"));
        jungleAnimals.add(new GridCell2( R.drawable.anim_lion , R.raw.lion, R.raw.lion_anim,"2"));

        selectedAnimals.clear();
        // These are taken before the shuffle below, so selectedAnimals always holds the first
        // entry listed in each group, not a random one.
        selectedAnimals.add(farmAnimals.get(0));
        selectedAnimals.add(jungleAnimals.get(0));

        findViewById(R.id.lock).setOnClickListener(new ClickRouter(this, 8));

        // Shuffling after the lists are filled gives a new round order each time the activity is
        // created.
        Collections.shuffle(farmAnimals);
        Collections.shuffle(jungleAnimals);

        fenceView1.setClickable(true);
        fenceView2.setClickable(true);
        fenceView3.setClickable(true);
        fenceView4.setClickable(true);
        fenceView5.setClickable(true);
        stoneView1.setClickable(true);
        stoneView2.setClickable(true);
        stoneView3.setClickable(true);
        stoneView4.setClickable(true);
        stoneView5.setClickable(true);

        // Clearing the images empties every drop target at the start, so no placed animal is shown
        // yet.
        fenceView1.setImageResource(0);
        fenceView2.setImageResource(0);
        fenceView3.setImageResource(0);
        fenceView4.setImageResource(0);
        fenceView5.setImageResource(0);

        stoneView1.setImageResource(0);
        stoneView2.setImageResource(0);
        stoneView3.setImageResource(0);
        stoneView4.setImageResource(0);
        stoneView5.setImageResource(0);

        // Rounds start from the first shuffled pair.
        currentIndex = DEFAULT_INDEX;
        showNextAnimal();

        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        // These are filled after the first showNextAnimal call, so during that call they still
        // read 0.
        screenHeight = displayMetrics.heightPixels;
        screenWidth  = displayMetrics.widthPixels;

        soundManager.play(R.raw.drag_the_animals_where_they_belong);

        AppUtils.init(this);

        AppHelper adsHelper = new AppHelper();
        adsHelper.setup(this,3);

    }
    //--------------------------- FUNCTION->ONBACKPRESSED ---------------------------------------------------------------------
    @Override
    public final void onBackPressed() {

        // The result is saved before the handler and sound are torn down, using the moves and
        // score counted since onCreate.
        resultDialog.saveResult(moves,score,getString(R.string.an_sorting),false);

        exiting = true;

        // The handler is set to null after its callbacks are removed. The null check lets a second
        // back press skip this step instead of throwing.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }

        soundManager.stop();
        AppUtils.runExitTask(this, new ActivityExitTask(this,0));

    }

    @Override
    public final void onResume() {
        super.onResume();
         // System bars can reappear after the activity pauses, so immersive mode is applied again
         // on every resume.
         ImmersiveModeHelper.hideSystemBars(this);
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
         // The same applies when focus returns, for example after a dialog or the notification
         // shade closes.
         ImmersiveModeHelper.hideSystemBars(this);
    }



}
