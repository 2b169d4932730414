/*
 * Runs the sink-and-float screen in full-screen landscape, showing a one-column list of pictured
 * objects beside a tank with animated water. onCreate builds the item list, hands it to a
 * GamePresenter adapter and wires the back, clear and bunny views to ActivityClickListener
 * instances; onClick then handles those three view ids. The clear button empties objectsLayout and
 * droppedObjects together. The paused flag and immersive mode follow the lifecycle callbacks, and
 * the system back action leads to MainActivity rather than simply finishing.
 */
package com.daltelio.game_learning_kids.games.sinkandfloat;

import android.content.Context;
import android.content.Intent;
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
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltelio.game_learning_kids.AppHelper;
import com.daltelio.game_learning_kids.ActivityClickListener;
import com.daltelio.game_learning_kids.ActivityDispatcher;
import com.daltelio.game_learning_kids.AppUtils;
import com.daltelio.game_learning_kids.BaseActivity;
import com.daltelio.game_learning_kids.BunnyAnimationStopper;
import com.daltelio.game_learning_kids.GamePresenter;
import com.daltelio.game_learning_kids.ImmersiveModeHelper;
import com.daltelio.game_learning_kids.SinkFloatItem;
import com.daltelio.game_learning_kids.MainActivity;
import com.daltelio.game_learning_kids.R;
import com.daltelio.game_learning_kids.SettingsStore2;
import com.daltelio.game_learning_kids.SinkAndFloatTask;
import com.daltelio.game_learning_kids.SoundPlayer;
import com.daltelio.game_learning_kids.TaskDispatcher2;

import java.util.ArrayList;

public class SinkAndFloatActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Passed as the second argument for ten of the items below; the others pass the literals 1 or
     * 2.
     */
    public static final int DEFAULT_MODE = 0;

    /**
     * Height of the default display in pixels, filled in by onCreate.
     */
    public int screenHeight;
    /**
     * Raw list of SinkFloatItem entries that is rebuilt in onCreate and given to the adapter.
     */
    public final ArrayList objectItems = new ArrayList();
    /**
     * Emptied in onCreate and by the clear button, in the same step as the views in objectsLayout
     * are removed.
     */
    public final ArrayList droppedObjects = new ArrayList();
    public SoundPlayer soundManager;
    public SettingsStore2 prefs;
    /**
     * True from onPause until the next onResume.
     */
    public boolean paused;
    public ConstraintLayout objectsLayout;
    public ImageView waterView;
    public RecyclerView objectList;
    public ImageView bunnyView;
    public boolean isActive;

    @Override
    public void onClick(View v) {
        // Each case starts a 100 ms bounce_low animation and plays its own sound.
        switch (v.getId()) {
            case R.id.back:
                soundManager.play(R.raw.click);
                Animation backBounce = AnimationUtils.loadAnimation(this, R.anim.bounce_low);
                backBounce.setDuration(100);
                v.startAnimation(backBounce);
                // The SinkAndFloatTask is posted 300 ms later, so the 100 ms bounce has already
                // finished when it runs.
                new Handler().postDelayed(new SinkAndFloatTask(this, 1), 300L);
                break;
            case R.id.btn_clear:
                soundManager.play(R.raw.colortouch5);
                Animation clearBounce = AnimationUtils.loadAnimation(this, R.anim.bounce_low);
                clearBounce.setDuration(100);
                v.startAnimation(clearBounce);
                // Removing the views and clearing the list together leaves the tank and
                // droppedObjects both empty.
                objectsLayout.removeAllViews();
                droppedObjects.clear();
                break;
            case R.id.iv_bunny:
                // The bounce runs on the bunny's parent, so the whole container moves rather than
                // just the image.
                View parent = (View) v.getParent();
                Animation bunnyBounce = AnimationUtils.loadAnimation(this, R.anim.bounce_low);
                bunnyBounce.setDuration(100);
                parent.startAnimation(bunnyBounce);
                soundManager.play(R.raw.girl_hi);
                animateBunny();
                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // It must be requested before setContentView or the window throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // Passed as both value and mask so only that flag changes.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_sink_and_float);
        // In landscape the object list and tank are laid out side by side.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        soundManager = SoundPlayer.getInstance(this);
        // A new store is made only when prefs is still null, so an existing one is kept.
        if (prefs == null) {
            prefs = new SettingsStore2("pref_name", "pref_key");
        }
        // The metrics are filled in place by getMetrics and then read for the pixel height.
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(metrics);
        screenHeight = metrics.heightPixels;
        ConstraintLayout tankLayout = findViewById(R.id.con_tank);
        objectsLayout = findViewById(R.id.con_objs);
        findViewById(R.id.back).setOnClickListener(new ActivityClickListener(this, 1));
        findViewById(R.id.btn_clear).setOnClickListener(new ActivityClickListener(this, 1));
        waterView = findViewById(R.id.iv_tank_water);
        objectList = findViewById(R.id.rv_obj);
        ImageView dropView = findViewById(R.id.iv_obj_drop);
        bunnyView = findViewById(R.id.iv_bunny);
        bunnyView.setOnClickListener(new ActivityClickListener(this, 1));

        // The resource has to be set first, because the cast below needs the view's drawable to be
        // an AnimationDrawable or it throws ClassCastException.
        waterView.setImageResource(R.drawable.snf_water_wave);
        ((AnimationDrawable) waterView.getDrawable()).start();
        // Both lists are cleared before they are filled, so a repeated onCreate starts again from
        // an empty state.
        droppedObjects.clear();
        objectItems.clear();
        // Twenty-one items follow: ten pass 0, five pass 1 and six pass 2 as the second argument.
        objectItems.add(new SinkFloatItem(R.drawable.orange_basket_ball, DEFAULT_MODE));
        objectItems.add(new SinkFloatItem(R.drawable.yellow_crown, 2));
        objectItems.add(new SinkFloatItem(R.drawable.green_apple, DEFAULT_MODE));
        objectItems.add(new SinkFloatItem(R.drawable.yellow_bell, 2));
        objectItems.add(new SinkFloatItem(R.drawable.leaf_2, DEFAULT_MODE));
        objectItems.add(new SinkFloatItem(R.drawable.white_clock, 2));
        objectItems.add(new SinkFloatItem(R.drawable.hat, DEFAULT_MODE));
        objectItems.add(new SinkFloatItem(R.drawable.ufo, 1));
        objectItems.add(new SinkFloatItem(R.drawable.s_veg12, 2));
        objectItems.add(new SinkFloatItem(R.drawable.yellow_rubber_duck, DEFAULT_MODE));
        objectItems.add(new SinkFloatItem(R.drawable.blue_vase, 1));
        objectItems.add(new SinkFloatItem(R.drawable.red_tomato, DEFAULT_MODE));
        objectItems.add(new SinkFloatItem(R.drawable.pink_jelly, 1));
        objectItems.add(new SinkFloatItem(R.drawable.d_rectangle4, DEFAULT_MODE));
        objectItems.add(new SinkFloatItem(R.drawable.pink_cup, 2));
        objectItems.add(new SinkFloatItem(R.drawable.d_tringle4, DEFAULT_MODE));
        objectItems.add(new SinkFloatItem(R.drawable.fish6, 1));
        objectItems.add(new SinkFloatItem(R.drawable.d_rectangle6, DEFAULT_MODE));
        objectItems.add(new SinkFloatItem(R.drawable.flowerpot, 2));
        objectItems.add(new SinkFloatItem(R.drawable.d_rectangle10, DEFAULT_MODE));
        objectItems.add(new SinkFloatItem(R.drawable.veh_submarine, 1));
        objectList.setHasFixedSize(true);
        // A span count of 1 gives a grid with a single column.
        objectList.setLayoutManager(new GridLayoutManager(this, 1));
        objectList.setAdapter(new GamePresenter(this, objectItems, new ActivityDispatcher(this, 1), 3));
        soundManager.play(R.raw.chose_an_item_to_see_if_it_sink_or_float);
        System.gc();
        AppUtils.setUp(this);
        new AppHelper().attach(this, 17);
    }

    /**
     * Replaces the bunny image with the roombunnyanim animation, starts it, and after 1000 ms
     * hands that same drawable to BunnyAnimationStopper; each tap posts its own stopper.
     */
    public final void animateBunny() {
        bunnyView.setImageResource(R.drawable.roombunnyanim);
        AnimationDrawable drawable = (AnimationDrawable) bunnyView.getDrawable();
        drawable.start();
        new Handler().postDelayed(new BunnyAnimationStopper(this, drawable), 1000L);
    }

    @Override
    public final void onBackPressed() {
        // Back navigation opens MainActivity instead of just finishing this screen.
        Intent intent = new Intent(this, MainActivity.class);
        // An existing MainActivity is reused and
        // activities above it are finished.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The intent is not started here; it is wrapped in TaskDispatcher2 and handed to
        // AppUtils.runWhenReady.
        AppUtils.runWhenReady(this, new TaskDispatcher2(14, this, intent));
    }


    @Override
    public final void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Immersive mode is applied again on every resume and on every focus change below, so it
        // is back in place each time the screen returns.
        ImmersiveModeHelper.apply(this);
        paused = false;
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        ImmersiveModeHelper.apply(this);
    }
}
