/*
 * Sets up one round of a drag-and-sort game, where each picked item appears both as a slot picture
 * in the van and, one at a time, as the draggable image. onCreate creates the sound player and
 * result tracker, then calls bindViews, populateItems and setupRound in that order. The order
 * matters because populateItems copies the slot view fields into dropViews, and those fields are
 * null until bindViews fills them. setupRound deals nine items from the shuffled pool into
 * shuffled slots, reshuffles them into drag order and starts the van animation. Back, whether
 * tapped or pressed, records the result and leaves through the interstitial helper.
 */
package com.daltelio.game_learning_kids.foods;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltelio.game_learning_kids.AnimationHelper2;
import com.daltelio.game_learning_kids.ActivityExitTask;
import com.daltelio.game_learning_kids.AppHelper;
import com.daltelio.game_learning_kids.AppUtils;
import com.daltelio.game_learning_kids.BaseActivity;
import com.daltelio.game_learning_kids.ClickRouter;
import com.daltelio.game_learning_kids.DogBarkRunnable;
import com.daltelio.game_learning_kids.DragTouchListener3;
import com.daltelio.game_learning_kids.FruitTruckAnimationListener;
import com.daltelio.game_learning_kids.FruitItem;
import com.daltelio.game_learning_kids.FruitTruckFollowUpListener;
import com.daltelio.game_learning_kids.GameDragListener;
import com.daltelio.game_learning_kids.ImmersiveModeHelper;
import com.daltelio.game_learning_kids.IndexedValue;
import com.daltelio.game_learning_kids.ProgressTracker;
import com.daltelio.game_learning_kids.Preconditions;
import com.daltelio.game_learning_kids.R;
import com.daltelio.game_learning_kids.ScreenHelper;
import com.daltelio.game_learning_kids.SettingsStore2;
import com.daltelio.game_learning_kids.SoundPlayer;
import com.daltelio.game_learning_kids.TaskRunner2;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Drag-and-sort screen: nine slot images sit in the van, and a single draggable image is shown one
 * item at a time. The slots and the draggable image carry item labels as tags. moveCount and counterView
 * are passed to the result tracker when the screen is left.
 */
public class FruitTruckActivity extends BaseActivity implements View.OnClickListener {
    public static final int ZERO_VALUE = 0;
    public static final int DEFAULT_VALUE = ZERO_VALUE;
    public FrameLayout hayStackFrame;
    /**
     * Pool of IndexedValue entries built by populateItems; setupRound reshuffles it each round and
     * takes the first nine, so it must hold at least nine entries.
     */
    public ArrayList fruitItems;
    public ImageView hayStack;
    public ImageView back;
    public ConstraintLayout van;
    public ImageView vanShutter;
    public LinearLayout vanBody;
    public ImageView hint;
    public ImageView dropItem1;
    public ImageView dropItem2;
    public ImageView dropItem3;
    public ImageView dropItem4;
    public ImageView dropItem5;
    public ImageView dropItem6;
    public ImageView dropItem7;
    public ImageView dropItem8;
    public ImageView dropItem9;
    public ImageView dragItem;
    public ImageView sun;
    public ImageView dog;
    /**
     * Created in onCreate only when still null, so an instance already assigned is kept.
     */
    public SettingsStore2 subscriptionPrefs;
    /**
     * The nine slot views. They are reshuffled every round, so the same item lands in a different
     * slot each time.
     */
    public ArrayList dropViews;
    /**
     * Position in shuffledItems of the item currently offered for dragging; setupRound resets it
     * to 0.
     */
    public int counterIndex = 0;
    public int counterView = 0;
    public int moveCount = 0;
    /**
     * The nine items dealt this round. Their first order decides which slot gets which item; after
     * the reshuffle the same list gives the drag order.
     */
    public ArrayList shuffledItems;
    /** The round's items in drag order, as FruitItems (kind the picture, label the tag). */
    public ArrayList idxValues;
    public SoundPlayer soundPlayer;
    public ProgressTracker resultTracker;
    public View rootView;
    /** The card being dragged, as the drop handling stores it. */
    public View draggedCard;
    /** Player and views under the names the drop handling gives them. */
    public SoundPlayer rightAnswer;
    public ImageView dogView, haystackView, dragedView;
    public FrameLayout FruitLayoutView1;

    /**
     * Fills the item pool and the slot list. Each entry pairs a picture, a label string that
     * becomes a view tag and a sound. It reads the dropItem fields, so bindViews must have run
     * first or the list holds nulls that setupRound would dereference.
     */
    public final void populateItems() {
        ArrayList dataList = new ArrayList();
        this.fruitItems = dataList;
        AnimationHelper2.addItem(R.drawable.s_veg1, "veg1", R.raw.carrot, dataList);
        AnimationHelper2.addItem(R.drawable.s_veg2, "veg2", R.raw.radish, this.fruitItems);
        AnimationHelper2.addItem(R.drawable.s_veg5, "veg5", R.raw.broccoli, this.fruitItems);
        AnimationHelper2.addItem(R.drawable.s_veg6, "veg6", R.raw.capsicum, this.fruitItems);
        AnimationHelper2.addItem(R.drawable.s_veg7, "veg7", R.raw.eggplant, this.fruitItems);
        AnimationHelper2.addItem(R.drawable.s_veg8, "veg8", R.raw.redchilli, this.fruitItems);
        AnimationHelper2.addItem(R.drawable.s_veg9, "veg9", R.raw.cabbage, this.fruitItems);
        AnimationHelper2.addItem(R.drawable.s_veg10, "veg10", R.raw.onion, this.fruitItems);
        AnimationHelper2.addItem(R.drawable.s_veg11, "veg11", R.raw.tomato, this.fruitItems);
        AnimationHelper2.addItem(R.drawable.s_veg12, "veg12", R.raw.potato, this.fruitItems);
        AnimationHelper2.addItem(R.drawable.s_veg13, "veg13", R.raw.lettuce, this.fruitItems);
        AnimationHelper2.addItem(R.drawable.s_veg14, "veg14", R.raw.pumpkin, this.fruitItems);
        AnimationHelper2.addItem(R.drawable.s_veg15, "veg15", R.raw.corn, this.fruitItems);
        AnimationHelper2.addItem(R.drawable.s_fruit1, "fruit1", R.raw.apple, this.fruitItems);
        AnimationHelper2.addItem(R.drawable.s_fruit2, "fruit2", R.raw.banana, this.fruitItems);
        AnimationHelper2.addItem(R.drawable.s_fruit3, "fruit3", R.raw.orange, this.fruitItems);
        AnimationHelper2.addItem(R.drawable.s_fruit4, "fruit4", R.raw.pineapple, this.fruitItems);
        AnimationHelper2.addItem(R.drawable.s_fruit5, "fruit5", R.raw.pear, this.fruitItems);
        AnimationHelper2.addItem(R.drawable.s_fruit6, "fruit6", R.raw.strawberry, this.fruitItems);
        AnimationHelper2.addItem(R.drawable.s_fruit9, "fruit9", R.raw.grapes, this.fruitItems);
        AnimationHelper2.addItem(R.drawable.s_fruit10, "fruit10", R.raw.cherry, this.fruitItems);
        AnimationHelper2.addItem(R.drawable.s_fruit11, "fruit11", R.raw.watermelon, this.fruitItems);
        AnimationHelper2.addItem(R.drawable.s_fruit12, "fruit12", R.raw.lemon, this.fruitItems);
        // Appended directly rather than through the helper; setupRound casts every dealt entry to
        // IndexedValue, so every entry must be of that type.
        this.fruitItems.add(new IndexedValue(R.drawable.s_fruit14, "fruit14", R.raw.mango));
        // Slots are listed in fixed order here; setupRound shuffles this list before using it.
        ArrayList dataList2 = new ArrayList();
        this.dropViews = dataList2;
        dataList2.add(this.dropItem1);
        this.dropViews.add(this.dropItem2);
        this.dropViews.add(this.dropItem3);
        this.dropViews.add(this.dropItem4);
        this.dropViews.add(this.dropItem5);
        this.dropViews.add(this.dropItem6);
        this.dropViews.add(this.dropItem7);
        this.dropViews.add(this.dropItem8);
        this.dropViews.add(this.dropItem9);
    }

    /**
     * Looks up every view, creates the alias fields and wires listeners. Each of the nine slots
     * gets its own GameDragListener built with the same argument 15, and the draggable image gets
     * the touch listener.
     */
    public final void bindViews() {
        this.back = findViewById(R.id.back);
        this.van = findViewById(R.id.van);
        this.vanBody = findViewById(R.id.van_body);
        this.vanShutter = findViewById(R.id.van_shutter);
        this.hint = findViewById(R.id.hint);
        this.dropItem1 = findViewById(R.id.drop_item1);
        this.dropItem2 = findViewById(R.id.drop_item2);
        this.dropItem3 = findViewById(R.id.drop_item3);
        this.dropItem4 = findViewById(R.id.drop_item4);
        this.dropItem5 = findViewById(R.id.drop_item5);
        this.dropItem6 = findViewById(R.id.drop_item6);
        this.dropItem7 = findViewById(R.id.drop_item7);
        this.dropItem8 = findViewById(R.id.drop_item8);
        this.dropItem9 = findViewById(R.id.drop_item9);
        this.dragItem = findViewById(R.id.drag_item);
        this.hayStack = findViewById(R.id.hay_stack);
        this.hayStackFrame = findViewById(R.id.bg_hay_stack);
        this.sun = findViewById(R.id.sun);
        this.dog = findViewById(R.id.dog);
        // The aliases point at the same view objects, so changes made through either name affect
        // one view.
        this.dogView = this.dog;
        this.haystackView = this.hayStack;
        this.dragedView = this.dragItem;
        this.FruitLayoutView1 = this.hayStackFrame;
        this.dog.setOnClickListener(this);
        this.hayStack.setOnClickListener(this);
        this.sun.setOnClickListener(this);
        this.back.setOnClickListener(this);
        this.dropItem1.setOnDragListener(new GameDragListener(this, 15));
        this.dropItem2.setOnDragListener(new GameDragListener(this, 15));
        this.dropItem3.setOnDragListener(new GameDragListener(this, 15));
        this.dropItem4.setOnDragListener(new GameDragListener(this, 15));
        this.dropItem5.setOnDragListener(new GameDragListener(this, 15));
        this.dropItem6.setOnDragListener(new GameDragListener(this, 15));
        this.dropItem7.setOnDragListener(new GameDragListener(this, 15));
        this.dropItem8.setOnDragListener(new GameDragListener(this, 15));
        this.dropItem9.setOnDragListener(new GameDragListener(this, 15));
        this.dragItem.setOnTouchListener(new DragTouchListener3(this));
    }

    public final void setupRound() {
        this.counterIndex = 0;
        this.hayStack.setVisibility(View.VISIBLE);
        this.dragItem.setVisibility(View.VISIBLE);
        this.hayStack.setImageResource(R.drawable.hay_stack_1);
        // The stack is disabled at round start; nothing in this method enables it again.
        this.hayStack.setEnabled(false);
        // Shuffling pool and slots separately randomises both which nine items appear and where
        // each sits.
        Collections.shuffle(this.fruitItems);
        Collections.shuffle(this.dropViews);
        this.shuffledItems = new ArrayList();
        // Takes the first nine items; a pool smaller than nine throws here, and in onCreate that
        // sends the screen straight to onBackPressed.
        for (int i = 0; i < 9; i++) {
            this.shuffledItems.add((IndexedValue) this.fruitItems.get(i));
        }
        // Pairs slot i with item i. For example, if dropViews.get(0) is dropItem5 after the
        // shuffle and the first item is labelled "veg7", dropItem5 shows that picture and carries
        // the tag "veg7".
        for (int i = 0; i < 9; i++) {
            ((ImageView) this.dropViews.get(i)).setImageResource(((IndexedValue) this.shuffledItems.get(i)).kind);
            ((ImageView) this.dropViews.get(i)).setTag(((IndexedValue) this.shuffledItems.get(i)).label);
        }
        // A second shuffle makes the drag order independent of the slot layout. counterIndex 0 is
        // the first item offered for dragging.
        Collections.shuffle(this.shuffledItems);
        // Built after the second shuffle, so idxValues follows drag order rather than slot order.
        this.idxValues = new ArrayList();
        for (Object item : this.shuffledItems) {
            this.idxValues.add(new FruitItem(((IndexedValue) item).kind, ((IndexedValue) item).label));
        }
        // counterIndex is 0 here, so the first item in drag order is shown and tagged on the
        // draggable image.
        this.dragItem.setImageResource(((IndexedValue) this.shuffledItems.get(this.counterIndex)).kind);
        this.dragItem.setTag(((IndexedValue) this.shuffledItems.get(this.counterIndex)).label);
        // The if branch tints all nine slots light grey. When i reaches 9, the else branch runs
        // once, starts the van and returns.
        int i = 0;
        while (true) {
            if (i < 9) {
                Preconditions.setTint((ImageView) this.dropViews.get(i), ColorStateList.valueOf(getResources().getColor(R.color.light_grey)));
                i++;
            } else {
                // The dog is disabled and shown with its tongue out while the van arrives.
                this.dog.setEnabled(false);
                this.dog.setImageResource(R.drawable.dog_tongue);
                Animation anim = AnimationUtils.loadAnimation(this, R.anim.move_updown_low);
                // Slides the van in horizontally from 2500 px left of its place to its layout
                // position over 6 s. The loaded bob animation is handed to the follow-up listener.
                TranslateAnimation trans2 = new TranslateAnimation(-2500.0f, 0.0f, 0.0f, 0.0f);
                trans2.setDuration(6000L);
                this.van.startAnimation(trans2);
                trans2.setAnimationListener(new FruitTruckFollowUpListener(this, anim, 1));
                return;
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the tapped view's id; views not listed here do nothing.
        switch (v.getId()) {
            case R.id.sun:
                // Shakes and zooms the sun; the listener passed 0 handles the animation callbacks.
                Animation anim = AnimationUtils.loadAnimation(this, R.anim.shake_zoom);
                this.sun.startAnimation(anim);
                anim.setAnimationListener(new FruitTruckAnimationListener(this, 0));
                return;
            case R.id.dog:
                // Plays the bark and shows the woof image, then hands control to DogBarkRunnable
                // 500 ms later through a Handler created on the UI thread.
                this.soundPlayer.play(R.raw.dog_anim);
                this.dog.setImageResource(R.drawable.dog_woof);
                Handler handler = new Handler();
                handler.postDelayed(new DogBarkRunnable(this, 2), 500L);
                return;
            case R.id.back:
                // Bounces the button for 100 ms and plays the click, then takes the same exit path
                // as the system back key.
                Animation anim3 = AnimationUtils.loadAnimation(this, R.anim.bounce_low);
                anim3.setDuration(100L);
                v.startAnimation(anim3);
                this.soundPlayer.play(R.raw.click);
                onBackPressed();
                return;
            // Hides the hint and stops the frame's animation before swapping the stack
            // image. The follow-up task runs 200 ms later.
            case R.id.hay_stack:
                this.soundPlayer.play(R.raw.grab);
                this.hint.setVisibility(View.GONE);
                this.hayStackFrame.clearAnimation();
                this.hayStack.setImageResource(R.drawable.hay_stack_2);
                Handler handler2 = new Handler();
                handler2.postDelayed(new TaskRunner2(this, 29), 200L);
                return;
            default:
                return;
        }
    }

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
    public final void onPause() {
        super.onPause();
        // Stops every sound so none keeps playing while the screen is paused.
        this.soundPlayer.stopAll();
    }

    @Override
    public final void onBackPressed() {
        // Does not call super. It records moveCount and counterView under the f_quiz string with
        // false, and the activity is closed by the exit task passed to the ad helper.
        this.resultTracker.recordResult(this.moveCount, this.counterView, getString(R.string.f_quiz), false);
        AppUtils.showInterstitialAd(this, new ActivityExitTask(this, 18));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // This has to be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Any exception during layout or round setup is routed to onBackPressed.
        try {
            setContentView(R.layout.activity_fruit_truck);
            this.soundPlayer = SoundPlayer.create(this);
            this.rightAnswer = this.soundPlayer;
            ScreenHelper.hideSystemUi(this);
            if (this.subscriptionPrefs == null) {
                this.subscriptionPrefs = new SettingsStore2("name_is_subscribed", "key_is_subscribed");
            }
            this.resultTracker = new ProgressTracker(this);
            bindViews();
            populateItems();
            setupRound();
        } catch (Exception e) {
            onBackPressed();
        }
        // Ad loading, the lock button and the subscription UI are set up after the try block, so
        // they run even when setup failed.
        AppUtils.loadInterstitial(this);
        View lockView = findViewById(R.id.lock);
        lockView.setOnClickListener(new ClickRouter(this, 10));
        new AppHelper().updateSubscriptionUi(this, 7);
    }
}
