/*
 * Runs the landscape toy shop, where diamonds saved in SettingsStore2 buy toys that are added to a
 * collection for each profile. onCreate builds the inventory by pairing each drawable in
 * toyImageIds with the price at the same position in R.array.toyPriceArray, then shows it in a
 * one-column grid. onClick switches on the view id. The cash register charges for the toy at
 * selectedIndex when canSell is set, writes its index to the profile's collection string and plays
 * the sale animations. The collections button turns that string back into images split into pages
 * of nine. canSell and selectedIndex are shared between the register and desk-toy branches, and
 * both branches clear canSell once they act.
 */
package com.daltelio.game_learning_kids.ToyStore;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltelio.game_learning_kids.ActionCallback;
import com.daltelio.game_learning_kids.ActionRunnable2;
import com.daltelio.game_learning_kids.AnimationEndStartListener;
import com.daltelio.game_learning_kids.BaseActivity;
import com.daltelio.game_learning_kids.ClickRouter2;
import com.daltelio.game_learning_kids.ImmersiveModeHelper;
import com.daltelio.game_learning_kids.MultiTargetHandler;
import com.daltelio.game_learning_kids.ParticleEmitter;
import com.daltelio.game_learning_kids.R;
import com.daltelio.game_learning_kids.RunnableDispatcher;
import com.daltelio.game_learning_kids.SettingsStore2;
import com.daltelio.game_learning_kids.SoundPlayer;
import com.daltelio.game_learning_kids.StateTriple;
import com.daltelio.game_learning_kids.ToysAdapter;

import java.util.ArrayList;
import java.util.List;

public class StoreActivity extends BaseActivity implements View.OnClickListener {
    public ImageView collectionButton;
    public ConstraintLayout collectionLayout, toyPopLayout;
    public RecyclerView toysView, collectedToysView;
    public TextView diamondCountView;
    public ImageView deskToyImage, popToyImage, rayImage, handTapImage;
    public ImageView shopOwnerImage, p1Image, p2Image, p3Image;
    public ImageView cashRegisterImage;
    public ImageView soldImage;
    public ImageView platformImage;
    public ImageView closeCollectionButton;
    /**
     * Gates the register and desk-toy actions; each branch that acts on it sets it back to false,
     * so a repeated tap does nothing.
     */
    public boolean canSell;
    /**
     * Position in inventory of the toy currently on the desk; the register reads its price and
     * index from this position.
     */
    public int selectedIndex;
    /**
     * A toy's position in this array is its index, stored in inventory and in the saved collection
     * string and mapped back to a drawable here.
     */
    public final int[] toyImageIds = new int[]{
            R.drawable.toy_1, R.drawable.toy_2, R.drawable.toy_3, R.drawable.toy_4, R.drawable.toy_5,
            R.drawable.toy_6, R.drawable.toy_7, R.drawable.toy_8, R.drawable.toy_9, R.drawable.toy_10,
            R.drawable.toy_11, R.drawable.toy_12, R.drawable.toy_13, R.drawable.toy_14, R.drawable.toy_15,
            R.drawable.toy_16, R.drawable.toy_17};
    public ToysAdapter toyAdapter;
    public SoundPlayer soundManager;
    public SettingsStore2 prefs;
    /**
     * Each StateTriple holds the toy index (first), its drawable id and its price (third), which
     * are the fields the register and desk branches use.
     */
    public final ArrayList<StateTriple> inventory = new ArrayList<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_store);

        // The shop layout is landscape-only, and the sale animation below moves the desk by a
        // share of this landscape width.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        soundManager = SoundPlayer.getInstance(this);
        if (prefs == null) {
            prefs = new SettingsStore2("name_is_subscribed", "key_is_subscribed");
        }
        p1Image = findViewById(R.id.iv_p1);
        p2Image = findViewById(R.id.iv_p2);
        p3Image = findViewById(R.id.iv_p3);
        collectionButton = findViewById(R.id.btn_collections);
        collectionButton.setOnClickListener(new ClickRouter2(this, 6));
        collectionLayout = findViewById(R.id.collection_lay);
        closeCollectionButton = findViewById(R.id.close_collection);
        ImageView backButton = findViewById(R.id.back);
        handTapImage = findViewById(R.id.img_hand_tap);
        closeCollectionButton.setOnClickListener(new ClickRouter2(this, 6));
        backButton.setOnClickListener(new ClickRouter2(this, 6));
        deskToyImage = findViewById(R.id.desk_toy);
        deskToyImage.setOnClickListener(new ClickRouter2(this, 6));
        shopOwnerImage = findViewById(R.id.iv_shop_owner);
        shopOwnerImage.setOnClickListener(new ClickRouter2(this, 6));
        cashRegisterImage = findViewById(R.id.iv_cash_register);
        cashRegisterImage.setOnClickListener(new ClickRouter2(this, 6));
        toysView = findViewById(R.id.rv_toys);
        collectedToysView = findViewById(R.id.rv_collected_toys);
        diamondCountView = findViewById(R.id.tv_diamond_count);
        soldImage = findViewById(R.id.iv_sold);
        platformImage = findViewById(R.id.platfrom);
        toyPopLayout = findViewById(R.id.toy_pop_lay);
        toyPopLayout.setOnClickListener(new ClickRouter2(this, 6));
        popToyImage = findViewById(R.id.iv_pop_toy);
        rayImage = findViewById(R.id.iv_pop_ray);
        // Resource id 0 clears the desk, so no toy is shown until one is selected.
        deskToyImage.setImageResource(0);
        collectionLayout.setVisibility(View.GONE);
        soldImage.setVisibility(View.INVISIBLE);
        handTapImage.setVisibility(View.INVISIBLE);
        // Called before the list is built so the collections button is hidden right away when the
        // current profile has no toys.
        updateCollectionButton();
        toysView.setHasFixedSize(true);
        toysView.setLayoutManager(new GridLayoutManager(this, 1));
        ArrayList<StateTriple> items = null;
        // The price array is read by the same index as toyImageIds, so it must have at least 17
        // entries or the loop throws.
        int[] toyPrices = getResources().getIntArray(R.array.toyPriceArray);
        inventory.clear();
        for (int index = 0; index < toyImageIds.length; index++) {
            inventory.add(new StateTriple(index, toyImageIds[index], toyPrices[index]));
        }

        // The loop always adds 17 entries, so items is never null when passed to the adapter.
        if (inventory.size() > 0) {
            items = inventory;
        }

        toyAdapter = new ToysAdapter(this, items, new MultiTargetHandler(this, 17), 1);
        toysView.setAdapter(toyAdapter);
        // Appending "" turns the count into text; setText with a plain int would treat it as a
        // string resource id.
        diamondCountView.setText(prefs.getDiamondCount(this) + "");
        soundManager.play(R.raw.welcome_to_the_toy_shop);
    }

    /**
     * Static helper that takes the activity explicitly. It starts a spark-dot ParticleEmitter from
     * targetView with a velocity range of 0.15 to 0.35.
     */
    public static void playSparkEffect(final StoreActivity activity, ImageView targetView) {
        ParticleEmitter emitter = new ParticleEmitter(activity, 100, R.drawable.spark_yellowdot, 600);
        emitter.addVelocityRange(0.15f, 0.35f);
        emitter.start(targetView, 20);
    }

    public final void updateCollectionButton() {
        // An empty collection string means the current profile owns no toys, so the button is both
        // hidden and disabled.
        if (prefs.getCollectionToys(this).equals("")) {
            collectionButton.setVisibility(View.INVISIBLE);
            collectionButton.setEnabled(false);
        } else {
            collectionButton.setVisibility(View.VISIBLE);
            collectionButton.setEnabled(true);
        }
    }

    @Override
    public final void onBackPressed() {
        soundManager.stop();
        // When the collection panel is open, back closes it and the toy pop-up and stays in the
        // shop; otherwise the activity slides out to the left.
        if (collectionLayout.getVisibility() == View.VISIBLE) {
            collectionLayout.setVisibility(View.GONE);
            toyPopLayout.setVisibility(View.GONE);
        } else {
            finish();
            overridePendingTransition(0, R.anim.slide_out_left);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        ImmersiveModeHelper.hideSystemUi(this);
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        ImmersiveModeHelper.hideSystemUi(this);
    }

    @Override
    public void onClick(final View v) {
        // Every click starts with the same 100 ms bounce before the id switch.
        Animation bounceAnim = AnimationUtils.loadAnimation(this, R.anim.bounce_low);
        bounceAnim.setDuration(100);
        v.startAnimation(bounceAnim);
        switch (v.getId()) {
            case R.id.back:
                soundManager.play(R.raw.click);
                onBackPressed();
                break;
            case R.id.iv_cash_register:
                if(canSell) {
                    int positionOfToySold = selectedIndex;
                    int dCount = prefs.getDiamondCount(this);
                    // The sale goes through only if diamonds cover the price. For example, with 50
                    // diamonds and a price of 30, 20 are saved; with 20 diamonds and a price of
                    // 30, nothing is charged.
                    if (dCount >= inventory.get(positionOfToySold).third) {
                        int remainingDiamondCount = dCount - inventory.get(positionOfToySold).third;
                        prefs.setDiamondCount(this, remainingDiamondCount);
                        int indexOfToy = inventory.get(positionOfToySold).first;
                        String toysCollection = prefs.getCollectionToys(this);
                        // New toys are put in front, so buying toy 5 and then toy 3 leaves "3: 5:
                        // " with the newest first.
                        toysCollection = indexOfToy + ": " + toysCollection;
                        String SHARED_PREFS_NAME_COLLECTION_TOYS = "name_coll_toys_p1";
                        String KEY_COLL_TOYS = "key_coll_toys_p1";
                        // Profiles 1 to 4 each select their own preference file and key; any other
                        // value falls back to the profile 1 file set above.
                        int profile = prefs.getProfile(this);
                        if (profile == 1) {
                            SHARED_PREFS_NAME_COLLECTION_TOYS = "name_coll_toys_p1";
                            KEY_COLL_TOYS = "key_coll_toys_p1";
                        } else if (profile == 2) {
                            SHARED_PREFS_NAME_COLLECTION_TOYS = "name_coll_toys_p2";
                            KEY_COLL_TOYS = "key_coll_toys_p2";
                        } else if (profile == 3) {
                            SHARED_PREFS_NAME_COLLECTION_TOYS = "name_coll_toys_p3";
                            KEY_COLL_TOYS = "key_coll_toys_p3";
                        } else if (profile == 4) {
                            SHARED_PREFS_NAME_COLLECTION_TOYS = "name_coll_toys_p4";
                            KEY_COLL_TOYS = "key_coll_toys_p4";
                        }
                        // apply writes to disk in the background, and the in-memory value is
                        // already updated for the getCollectionToys call in updateCollectionButton
                        // below.
                        SharedPreferences.Editor editor = getSharedPreferences(SHARED_PREFS_NAME_COLLECTION_TOYS, MODE_PRIVATE).edit();
                        editor.putString(KEY_COLL_TOYS, toysCollection);
                        editor.apply();
                        diamondCountView.setText(prefs.getDiamondCount(this) + "");
                        soldImage.setVisibility(View.VISIBLE);
                        // The desk's parent layout slides right by a third of the screen width,
                        // rounded; for example, 1920 px gives 640 px.
                        final ConstraintLayout placementLay = (ConstraintLayout) deskToyImage.getParent();
                        DisplayMetrics displayMetrics = new DisplayMetrics();
                        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
                        Display display = windowManager.getDefaultDisplay();
                        display.getMetrics(displayMetrics);
                        int deviceWidth = displayMetrics.widthPixels;
                        int toX = Math.round(deviceWidth / 3.0f);
                        Animation enterAnim = new TranslateAnimation(0, toX, 0, 0);
                        placementLay.startAnimation(enterAnim);
                        // The register and platform are switched to frame animations, and both
                        // drawables go to the listener attached to the slide.
                        cashRegisterImage.setImageResource(R.drawable.pss_cash_reg_anim);
                        AnimationDrawable cashAnim = (AnimationDrawable) cashRegisterImage.getDrawable();
                        platformImage.setImageResource(R.drawable.pss_platform_anim);
                        AnimationDrawable platformAnim = (AnimationDrawable) platformImage.getDrawable();
                        enterAnim.setDuration(1000);
                        enterAnim.setAnimationListener(new AnimationEndStartListener(this, cashAnim, platformAnim, 0));
                        soundManager.play(R.raw.coins);
                        canSell = false;
                    }
                    // This cleanup runs whenever canSell was set, even when the toy was too
                    // expensive, so the register still plays its animation and the hand hint is
                    // hidden.
                    handTapImage.setVisibility(View.INVISIBLE);
                    handTapImage.clearAnimation();
                    cashRegisterImage.setImageResource(R.drawable.pss_cash_reg_anim);
                    AnimationDrawable cashAnim = (AnimationDrawable) cashRegisterImage.getDrawable();
                    cashAnim.start();
                    new Handler().postDelayed(new RunnableDispatcher(0, this, cashAnim), 1000);
                    // The button is refreshed because a first purchase turns the collection from
                    // empty to non-empty.
                    updateCollectionButton();
                }
                break;
            case R.id.desk_toy:
                soundManager.play(R.raw.button_click);
                // Tapping the desk toy puts it back: it is hidden, the selected item's done flag
                // is cleared and the list is redrawn, with no diamonds involved.
                if(canSell) {
                    canSell = false;
                    deskToyImage.setVisibility(View.GONE);
                    inventory.get(selectedIndex).done = false;
                    toyAdapter.notifyDataSetChanged();
                    handTapImage.setVisibility(View.INVISIBLE);
                    handTapImage.clearAnimation();
                }
                break;
            case R.id.iv_shop_owner:
                soundManager.play(R.raw.welcome_to_the_toy_shop);
                // The owner image is swapped, and the ActionRunnable2 posted one second later does
                // the follow-up.
                shopOwnerImage.setImageResource(R.drawable.hat_bunny_b);
                new Handler().postDelayed(new ActionRunnable2(this, 0), 1000);
                break;
            case R.id.btn_collections:
                soundManager.play(R.raw.click);
                String collectedToys = prefs.getCollectionToys(this);
                if (!collectedToys.equals("")) {
                    soundManager.play(R.raw.my_toy_collection);
                    collectionLayout.setVisibility(View.VISIBLE);
                    collectedToysView.setHasFixedSize(true);
                    collectedToysView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                    int indexOfToyImage;
                    ArrayList<Integer> collectionToysIndexArray = new ArrayList<>();
                    // Java's split drops trailing empty strings, so "3: 5: " becomes ["3", "5"]
                    // with no empty last token.
                    String[] toysArray = prefs.getCollectionToys(this).split(": ");
                    for (int j = 0; j < toysArray.length; j++) {
                        Log.wtf("StoreActivity ", "Images : - " + toysArray[j]);
                        // Each token must be a whole number below 17, or parseInt or the
                        // toyImageIds lookup throws.
                        indexOfToyImage = Integer.parseInt(toysArray[j]);
                        collectionToysIndexArray.add(toyImageIds[indexOfToyImage]);
                    }
                    // Split the collected toys into pages of nine
                    int startRange = 0;
                    // endRange is the exclusive end of the current page. With 20 toys, the loop
                    // adds [0,9) and [9,18), then stops because 27 is not below 20, leaving 2
                    // items for the last page. With exactly 9 toys, the loop never runs and the
                    // single remainder page holds all 9.
                    int endRange = 9;
                    ArrayList<List<Integer>> itemsArray = new ArrayList<>();
                    int remainingItems = collectionToysIndexArray.size();
                    int chunk = 9;
                    while (endRange < collectionToysIndexArray.size()) {
                        itemsArray.add(collectionToysIndexArray.subList(startRange, endRange));
                        remainingItems -= chunk;
                        startRange = startRange + chunk;
                        endRange += chunk;
                    }
                    // Any leftover fewer than or equal to nine toys becomes the final, possibly
                    // short, page.
                    if (remainingItems > 0) {
                        itemsArray.add(collectionToysIndexArray.subList(startRange, startRange + remainingItems));
                    }
                    Log.wtf("Chunked Array: ", "Array : - " + itemsArray.toString());
                    // A non-empty saved string always yields at least one token, so in practice at
                    // least one page reaches the adapter.
                    ArrayList<List<Integer>> images = null;
                    if (itemsArray.size() > 0) {
                        images = itemsArray;
                    }
                    if (images != null && images.size() > 0) {
                        ToysAdapter collectionToyAdapter = new ToysAdapter(this, images, new ActionCallback(this, 21), 0);
                        collectedToysView.setAdapter(collectionToyAdapter);
                    }
                }
                break;
            case R.id.close_collection:
                soundManager.play(R.raw.click);
                collectionLayout.setVisibility(View.GONE);
                break;
            case R.id.toy_pop_lay:
                soundManager.play(R.raw.click);
                // Closing the pop-up also stops the ray animation so it does not keep running
                // while hidden.
                toyPopLayout.setVisibility(View.GONE);
                rayImage.clearAnimation();
                break;
        }
    }
}
