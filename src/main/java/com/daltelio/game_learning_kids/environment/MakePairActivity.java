/*
 * Runs a picture pairing game in which the player drags a matching picture from a scrolling
 * one-column list onto a target image. onCreate wires up the views and buttons and fills pairMap
 * with key and value drawable ids. setupBoard then builds a shuffled list of values for the
 * adapter and picks targetId from a shuffled list of keys, and setupDropTarget shows that key and
 * its paired value and attaches the drag listener. pairMap, targetId and the two lists are shared
 * state that the listeners and adapter receive through this activity.
 */
package com.daltelio.game_learning_kids.environment;

import android.graphics.BitmapFactory;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltelio.game_learning_kids.ActivityExitTask;
import com.daltelio.game_learning_kids.ActivityUtils;
import com.daltelio.game_learning_kids.Analytics;
import com.daltelio.game_learning_kids.BaseActivity;
import com.daltelio.game_learning_kids.CardAdapter;
import com.daltelio.game_learning_kids.CollectionHelper;
import com.daltelio.game_learning_kids.DiskCacheEditor;
import com.daltelio.game_learning_kids.MakePairClickListener;
import com.daltelio.game_learning_kids.MathMoleClickListener;
import com.daltelio.game_learning_kids.R;
import com.daltelio.game_learning_kids.ScreenHelper;
import com.daltelio.game_learning_kids.ScriptFunction;
import com.daltelio.game_learning_kids.SoundPlayer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class MakePairActivity extends BaseActivity {
    public static final int DEFAULT_STATE = 0;
    /**
     * Raw map from a key drawable id to its paired drawable id; entries are read back as Integer.
     */
    public final HashMap pairMap = new HashMap();
    // The drop handler reads the pairs as keyValueMap.
    public final HashMap keyValueMap = pairMap;
    public CardAdapter adapter;
    public Integer targetId;
    /**
     * Starts as false; it is a Boolean object, so any code that assigns null to it would make
     * unboxing throw.
     */
    public Boolean isDrop = false;
    public Integer selectedKey;
    public View draggedImage;
    public RecyclerView recView;
    public ImageView backButton;
    public ImageView closeButton;
    public ImageView leftPuzzle;
    public ImageView reloadButton;
    public ImageView dropedImage;
    public ImageView dropedImageVisibleFront;
    public ConstraintLayout popupFrame;
    public ImageView popupDialogueButton;
    public int attemptCount = 0;
    public final ArrayList itemList = new ArrayList();
    public final ArrayList keyList = new ArrayList<>();
    public SoundPlayer soundManager;
    public ScriptFunction resultTracker;
    public View ospareView;

    public Integer selectedValue;


    /**
     * Rebuilds both lists from pairMap on each call, so clearing them first keeps an earlier board
     * from adding duplicates. The keys and the list items are shuffled separately, so the list
     * order does not show which item pairs with the target. With an empty map, targetId keeps its
     * earlier value, and it is null on a first call.
     */
    public final void setupBoard() {
        keyList.clear();
        itemList.clear();
        for (Map.Entry entry : (Set<Map.Entry>) pairMap.entrySet()) {
            keyList.add((Integer) entry.getKey());
            CollectionHelper.addToList((Integer) entry.getValue(), itemList);
        }
        Collections.shuffle(itemList);
        Collections.shuffle(keyList);
        if (!keyList.isEmpty()) {
            targetId = (Integer) keyList.get(DEFAULT_STATE);
        }
        // A span count of 1 makes the grid a single column.
        recView.setLayoutManager(new GridLayoutManager(this, 1));
        adapter = new CardAdapter(this, getApplicationContext(), itemList);
        recView.setAdapter(adapter);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_make_pair);
        ScreenHelper.applyScreenSettings(this);

        resultTracker = new ScriptFunction(this);
        // The button listeners share one class, and each gets its own case number.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dropedImage = findViewById(R.id.dropedimage);
        recView = findViewById(R.id.recview);
        backButton = findViewById(R.id.back);
        dropedImageVisibleFront = findViewById(R.id.dropedimageback);
        leftPuzzle = findViewById(R.id.leftpuzzle);
        LinearLayout mainLayout = findViewById(R.id.parentlay);
        soundManager = SoundPlayer.getInstance(this);
        // Plays as soon as the sound player is obtained, before the board is built.
        soundManager.play(R.raw.make_a_pair);

        popupFrame = findViewById(R.id.popupframe);
        popupDialogueButton = findViewById(R.id.popupdialoguebt);
        popupFrame.setVisibility(View.GONE);

        reloadButton = findViewById(R.id.reloadbtn);
        closeButton = findViewById(R.id.closebt);
        reloadButton.setOnClickListener(new MakePairClickListener(this,0));

        closeButton.setOnClickListener(new MakePairClickListener(this,1));
        popupDialogueButton.setOnClickListener(new MakePairClickListener(this,2));
        backButton.setOnClickListener(new MakePairClickListener(this,3));
        // The scrollbar bitmap is tiled only vertically and aligned to the right, so it fills the
        // height of the list's background.
        BitmapDrawable scrollbarDrawable = new BitmapDrawable(getResources(), BitmapFactory.decodeResource(getResources(), R.drawable.scrollbar));
        scrollbarDrawable.setTileModeY(Shader.TileMode.REPEAT);
        scrollbarDrawable.setGravity(Gravity.RIGHT);
        recView.setBackground(scrollbarDrawable);
        pairMap.clear();
        // The picture pairs are registered through nested helper calls
        pairMap.put(CollectionHelper.putPair(R.drawable.shoe, pairMap,
                CollectionHelper.putPair(R.drawable.wool, pairMap,
                CollectionHelper.putPair(R.drawable.seagirl, pairMap,
                CollectionHelper.putPair(R.drawable.umbrella, pairMap,
                CollectionHelper.putPair(R.drawable.switches, pairMap,
                CollectionHelper.putPair(R.drawable.peguni, pairMap,
                CollectionHelper.putPair(R.drawable.glasses, pairMap,
                CollectionHelper.putPair(R.drawable.flower, pairMap,
                CollectionHelper.putPair(R.drawable.comb, pairMap,
                CollectionHelper.putPair(R.drawable.coin, pairMap,
                CollectionHelper.putPair(R.drawable.clothes, pairMap,
                CollectionHelper.putPair(R.drawable.lion, pairMap,
                CollectionHelper.putPair(R.drawable.cartwo, pairMap,
                CollectionHelper.putPair(R.drawable.bird, pairMap,
                CollectionHelper.putPair(R.drawable.honey, pairMap,
                CollectionHelper.putPair(R.drawable.cake, pairMap,
                CollectionHelper.putPair(R.drawable.books, pairMap,
                CollectionHelper.putPair(R.drawable.colour, pairMap,
                CollectionHelper.putPair(R.drawable.sccesser_op, pairMap, R.drawable.head_op, R.drawable.artboard), R.drawable.school_bag),
                R.drawable.baker), R.drawable.bees), R.drawable.nest), R.drawable.road), R.drawable.cave),
                R.drawable.closet), R.drawable.piggybank), R.drawable.hair), R.drawable.flowerpot),
                R.drawable.girlwithglass), R.drawable.iceberg), R.drawable.light), R.drawable.rain), R.drawable.sea),
                R.drawable.sheep), R.drawable.shoeleg), R.drawable.trashcar), R.drawable.trash);
        // Must run before setupDropTarget, which reads the targetId chosen here.
        setupBoard();
        setupDropTarget();

        Analytics.loadInterstitial(this);


        new DiskCacheEditor(this);
    }

    /**
     * Shows the drop area and hides the front image until a drop reveals it. When the map has
     * pairs, the left picture shows the target key, the hidden front image holds the paired value,
     * and the drop view is tagged with the key. The unboxing of pairMap.get(targetId) depends on
     * targetId having come from the map's own keys.
     */
    public final void setupDropTarget() {
        dropedImage.setVisibility(View.VISIBLE);
        dropedImageVisibleFront.setVisibility(View.INVISIBLE);

        if (pairMap.size() != 0) {
            dropedImageVisibleFront.setImageResource((int) pairMap.get(targetId));
            leftPuzzle.setImageResource(targetId);
            dropedImage.setTag(targetId);

            // The list and the drop view get the same drag listener type and case number, so a
            // drag is handled the same way wherever it ends.
            recView.setOnDragListener(new MathMoleClickListener(this,12));
            dropedImage.setOnDragListener(new MathMoleClickListener(this,12));
        }
    }

    public final void animateClick(View view) {
        Animation anim_bounce = AnimationUtils.loadAnimation(MakePairActivity.this, R.anim.bounce_low);
        // Sets the bounce to 100 ms in code, overriding the duration from the animation resource.
        anim_bounce.setDuration(100);
        view.startAnimation(anim_bounce);
    }


    @Override
    public final void onBackPressed() {
        // super.onBackPressed is not called; the exit is handed to the task passed to the ad call.
        Analytics.showInterstitialAd(this, new ActivityExitTask(this,13));
    }


    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        // System bars can return after a focus change, so they are hidden again each time focus
        // changes.
        super.onWindowFocusChanged(hasFocus);
        ActivityUtils.hideSystemUi(this);
    }

    @Override
    public final void onResume() {
        // Hides the system UI again on every resume.
        super.onResume();
        ActivityUtils.hideSystemUi(this);
    }
}
