/*
 * Runs the sticker book screen: a 21-slot grid of one category's stickers, six category tabs, and
 * a reward window where up to three scratch cards each hide a freshly drawn sticker. onCreate
 * loads the collected lists and the uncollected pool as JSON through AppInitializer, and sets the
 * static currentDataKey before every read or write because that key selects which record is used.
 * Tapping a card's upper layer trims the parallel pickedStickers and pickedCategories lists down
 * to that card's entry. saveSelectedSticker needs exactly that one entry in order to persist it.
 * When GameConfig2.nextIntent is null, the reward window is hidden and the book is only browsed.
 */
package com.daltelio.game_learning_kids.stickerbook;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltelio.game_learning_kids.ActivityActionRunnable;
import com.daltelio.game_learning_kids.BackButtonClickListener;
import com.daltelio.game_learning_kids.ActivityDispatcher;
import com.daltelio.game_learning_kids.AppHelper;
import com.daltelio.game_learning_kids.AppInitializer;
import com.daltelio.game_learning_kids.AdapterRegistry;
import com.daltelio.game_learning_kids.BaseActivity;
import com.daltelio.game_learning_kids.BiasLayoutParams;
import com.daltelio.game_learning_kids.ClickHandler2;
import com.daltelio.game_learning_kids.GameConfig2;
import com.daltelio.game_learning_kids.ImageClickListener2;
import com.daltelio.game_learning_kids.ImmersiveModeHelper;
import com.daltelio.game_learning_kids.ItemLists;
import com.daltelio.game_learning_kids.ListHolder;
import com.daltelio.game_learning_kids.R;
import com.daltelio.game_learning_kids.ResourceCompatUtils;
import com.daltelio.game_learning_kids.SettingsStore2;
import com.daltelio.game_learning_kids.SoundPlayer;
import com.daltelio.game_learning_kids.StickerAnimationListener;
import com.daltelio.game_learning_kids.StickerAssets;
import com.daltelio.game_learning_kids.StickerBookCallback;
import com.daltelio.game_learning_kids.StickerLayoutListener;
import com.daltelio.game_learning_kids.TaskRunnable2;
import com.daltelio.game_learning_kids.EraserView;

import java.util.ArrayList;
import java.util.Random;

/**
 * Serves as the click listener for the six tabs, the collect button and the three upper card
 * layers. All of them go through onClick, which tells them apart by view id.
 */
public class StickerBookActivity extends BaseActivity implements View.OnClickListener {
    public static final int DEFAULT_STATE;
    public Context appContext;
    public TextView collectButton;
    /**
     * Second parsed copy of the uncollected lists. The draw loop in onCreate removes names from it
     * in memory only, so a drawn sticker leaves the stored pool only when saveSelectedSticker
     * removes it.
     */
    public ListHolder loadedUnsaved;
    public Animation rotateAnim;
    public boolean revealing = false;
    public ConstraintLayout scratchMain;
    public Animation scaleDownAnim;
    public Animation scaleUpAnim;
    public ImageView stickerRays;
    public ConstraintLayout stickerWindow;
    public SoundPlayer soundPlayer;
    public ImageView backButton;
    public ImageView categoryText;
    public ImageView chosenImage;
    public ImageView raysView;
    public RelativeLayout resultLayout;
    public ImageView animalTab;
    public ImageView foodTab;
    public ImageView monsterTab;
    public ImageView toysTab;
    public ImageView vehiclesTab;
    public ImageView specialTabView;
    public ImageView stickerImage1;
    public ImageView stickerImage2;
    public ImageView stickerImage3;
    public ImageView stickerImage4;
    public ImageView stickerImage5;
    public ImageView stickerImage6;
    public ImageView stickerImage7;
    public ImageView stickerImage8;
    public ImageView stickerImage9;
    public ImageView stickerImage10;
    public ImageView stickerImage11;
    public ImageView stickerImage12;
    public ImageView stickerImage13;
    public ImageView stickerImage14;
    public ImageView stickerImage15;
    public ImageView stickerImage16;
    public ImageView stickerImage17;
    public ImageView stickerImage18;
    public ImageView stickerImage19;
    public ImageView stickerImage20;
    public ImageView stickerImage21;
    public ImageView resultImage1;
    public ImageView resultImage2;
    public ImageView resultImage3;
    public RelativeLayout leftCard;
    public RelativeLayout middleCard;
    public RelativeLayout rightCard;
    public RelativeLayout leftUpper;
    public RelativeLayout middleUpper;
    public RelativeLayout rightUpper;
    public RelativeLayout leftCardChild;
    public RelativeLayout middleCardChild;
    public RelativeLayout rightCardChild;
    /**
     * Side length in pixels of each square card, set in onCreate to the smaller of a third of the
     * screen width and half the screen height.
     */
    public int cardSize = 0;
    /**
     * Once true, card taps are ignored, so only one card can be chosen. onCreate starts it as
     * true, so card taps do nothing until it is set to false.
     */
    public boolean cardPicked = false;
    public boolean firstDraw = true;
    /**
     * Category index from 0 to 5: animals, food, monsters, toys, vehicles, special, as the tab
     * handlers and list switches map them. Each draw and saveSelectedSticker reassign it, so it
     * holds the category of the last sticker drawn or saved.
     */
    public int categoryIndex = 0;
    /**
     * Categories that can still be drawn from. onCreate fills it with 0 to 5, and the draw loop
     * drops any category whose uncollected list is null or empty.
     */
    public final ArrayList categoryPool = new ArrayList();
    public String currentSticker = "";
    /**
     * Sticker names drawn for the cards, in card order left, middle, right. pickedCategories holds
     * each name's category at the same index, so every add or remove must change both lists in the
     * same way.
     */
    public final ArrayList pickedStickers = new ArrayList();
    public final ArrayList pickedCategories = new ArrayList();
    public int pickStep = 0;
    /**
     * Created along with the activity, so its posts run on the main thread. setHintVisible(false)
     * clears every pending post on it, not only the hint's.
     */
    public final Handler handler = new Handler();
    /**
     * Profile number passed to every stored-data read and write. onCreate replaces the default 1
     * with SettingsStore2.getProfile.
     */
    public int prefsId = 1;
    /**
     * The 21 grid ImageViews in layout order; position i shows currentCategoryNames[i].
     */
    public final ArrayList stickerViews = new ArrayList();
    public RelativeLayout[] cardLayouts;
    /**
     * Numbers the three EraserViews 0, 1 and 2 as onCreate creates them.
     */
    public int slotCounter = 0;
    /**
     * onClick handles tab and collect clicks only while this is true. onCreate sets it to true
     * when there is no nextIntent.
     */
    public boolean locked = false;
    public int screenWidth = 0;
    public ImageView girlView;
    public ImageView hintView;
    public StickerLayoutListener layoutListener;
    public Random random;
    public AdapterRegistry jsonMapper;
    /**
     * Collected names per category, parsed from the savedStickerData record. The lists pending,
     * selected, matched, hidden, visible and removed hold categories 0 to 5 in that order. It
     * stays null when nothing is stored yet.
     */
    public ItemLists savedStickers;
    /**
     * Collected names of the shown category, taken directly from a savedStickers list and not
     * copied. It is null when nothing has been stored for that category.
     */
    public ArrayList ownedStickers = null;
    /**
     * Asset names of the shown category's stickers. refreshStickerGrid indexes it by grid
     * position, so it needs at least 21 entries.
     */
    public String[] currentCategoryNames = null;
    /**
     * Uncollected names per category, as parsed in onCreate or saveSelectedSticker. items1 to
     * items4 hold categories 0 to 3, items6 holds category 4 and items5 holds category 5.
     */
    public ListHolder unsavedStickers;
    public SettingsStore2 prefsHelper;

    static {
        DEFAULT_STATE = 0;
    }

    // Replaces the girl with the pulsing "collect" button.
    public static void showCollectButton(StickerBookActivity activity) {
        activity.girlView.setVisibility(View.GONE);
        activity.collectButton.setVisibility(View.VISIBLE);
        activity.collectButton.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.zoom_in_out_low));
    }

    /**
     * Redraws all 21 grid slots for the current category from currentCategoryNames and
     * ownedStickers, so both must be set before the call, as each tab handler does. The grey
     * filter uses SRC_IN, which keeps the drawable's shape but fills it with grey, so uncollected
     * stickers show as silhouettes.
     */
    public final void refreshStickerGrid() {
        int i = 0;
        while (true) {
            ArrayList stickerViews = this.stickerViews;
            if (i >= stickerViews.size()) {
                return;
            }
            ArrayList ownedStickers = this.ownedStickers;
            // Collected stickers are shown in colour and are clickable, the rest stay grey.
            if (ownedStickers == null) {
                ((ImageView) stickerViews.get(i)).setImageResource(getResources().getIdentifier(this.currentCategoryNames[i], "drawable", getPackageName()));
                ((ImageView) this.stickerViews.get(i)).setColorFilter(ResourceCompatUtils.getColorCompat(this.appContext, R.color.grey), PorterDuff.Mode.SRC_IN);
            } else if (ownedStickers.contains(this.currentCategoryNames[i])) {
                ((ImageView) this.stickerViews.get(i)).setImageResource(getResources().getIdentifier(this.currentCategoryNames[i], "drawable", getPackageName()));
                ((ImageView) this.stickerViews.get(i)).setColorFilter(null);
                ((ImageView) this.stickerViews.get(i)).setOnClickListener(new ImageClickListener2(i, 3, this));
            } else {
                ((ImageView) this.stickerViews.get(i)).setImageResource(getResources().getIdentifier(this.currentCategoryNames[i], "drawable", getPackageName()));
                ((ImageView) this.stickerViews.get(i)).setColorFilter(ResourceCompatUtils.getColorCompat(this.appContext, R.color.grey), PorterDuff.Mode.SRC_IN);
                ((ImageView) this.stickerViews.get(i)).setOnClickListener(null);
            }
            i++;
        }
    }

    /**
     * Showing posts a TaskRunnable2 after 500 ms, unless the hint is already visible. Hiding acts
     * only when the hint is visible. It then removes every callback on the shared handler, which
     * also cancels the delayed ActivityActionRunnable from onCreate if that has not run yet.
     */
    public final void setHintVisible(boolean z) {
        if (z) {
            if (this.hintView.getVisibility() != View.VISIBLE) {
                this.handler.postDelayed(new TaskRunnable2(this, z, 4), 500L);
            }
            return;
        }
        if (this.hintView.getVisibility() == View.VISIBLE) {
            this.handler.removeCallbacksAndMessages(null);
            this.hintView.clearAnimation();
            this.hintView.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onBackPressed() {
        // GameConfig2.nextIntent is static. When it is set, finishing this screen moves on to that
        // intent; otherwise the screen slides out to the left with no enter animation.
        Intent intent = GameConfig2.nextIntent;
        finish();
        if (intent != null) {
            startActivity(GameConfig2.nextIntent);
        } else {
            overridePendingTransition(0, R.anim.slide_out_left);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Immersive mode is applied again on every resume, not only at creation.
        ImmersiveModeHelper.applyImmersiveMode(this);
    }

    /**
     * Shrinks the view from full size to nothing over one second. Pivot type 1 is
     * Animation.RELATIVE_TO_SELF, so 0.5 means the centre of the view. The revealing flag is set
     * to true before the animation starts.
     */
    public void revScaleView(View view) {
        this.revealing = true;
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f, 1, 0.5f, 1, 0.5f);
        scaleAnimation.setDuration(1000L);
        view.startAnimation(scaleAnimation);
        scaleAnimation.setAnimationListener(new StickerAnimationListener(this, 1));
    }

    /**
     * Grows the view from nothing to full size about its centre over one second, the reverse of
     * revScaleView. It attaches no listener and does not change revealing.
     */
    public void scaleView(View view) {
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, 1, 0.5f, 1, 0.5f);
        scaleAnimation.setDuration(1000L);
        view.startAnimation(scaleAnimation);
    }

    /**
     * Reloads savedStickers from the savedStickerData record of the current profile. The record is
     * read twice, once to test for null and once to parse. When nothing is stored, savedStickers
     * keeps its previous value. If parsing throws, savedStickers is left null, a toast is shown
     * and the activity finishes.
     */
    public final void loadSavedStickers() {
        AppInitializer.currentDataKey = "savedStickerData";
        Context applicationContext = getApplicationContext();
        if (applicationContext != null) {
            try {
                if (AppInitializer.readStoredData(applicationContext, this.prefsId) != null) {
                    this.savedStickers = null;
                    this.savedStickers = (ItemLists) this.jsonMapper.fromJson(ItemLists.class, AppInitializer.readStoredData(applicationContext, this.prefsId));
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.d("dsds", e.getMessage() + " print");
                Toast.makeText(applicationContext, "Error Occurs", Toast.LENGTH_SHORT).show();
                Log.d("ERROR_OCCURS", e.toString());
                finish();
            }
        }
    }

    /**
     * Picks one random collected sticker from the category in categoryIndex and appends it to
     * pickedStickers and pickedCategories. Unlike the main draw loop, it does not remove the name,
     * so repeated calls can pick the same sticker. An index outside 0 to 5, a null list or an
     * empty list adds nothing.
     */
    public final void drawRandomSticker() {
        ArrayList arrayList;
        int categoryIndex = this.categoryIndex;
        if (categoryIndex == 0) {
            arrayList = this.savedStickers.pending;
        } else {
            if (categoryIndex == 1) {
                arrayList = this.savedStickers.selected;
            } else {
                if (categoryIndex == 2) {
                    arrayList = this.savedStickers.matched;
                } else {
                    if (categoryIndex == 3) {
                        arrayList = this.savedStickers.hidden;
                    } else {
                        if (categoryIndex == 4) {
                            arrayList = this.savedStickers.visible;
                        } else {
                            arrayList = categoryIndex == 5 ? this.savedStickers.removed : null;
                        }
                    }
                }
            }
        }
        if (arrayList == null || arrayList.size() <= 0) {
            return;
        }
        // nextInt(size) returns a value from 0 to size minus 1; for example, a list of 4 names
        // gives an index from 0 to 3.
        String str = (String) arrayList.get(this.random.nextInt(arrayList.size()));
        this.currentSticker = str;
        this.pickedStickers.add(str);
        this.pickedCategories.add(Integer.valueOf(this.categoryIndex));
    }

    /**
     * Builds the starting uncollected pool from the first 21 names of each StickerAssets array.
     * The names go into new lists, so later removals do not change the arrays. Each array must
     * hold at least 21 entries. Vehicles go into items6 and special into items5, matching the
     * other category switches.
     */
    public final void initUnsavedStickers() {
        ArrayList animalList = new ArrayList();
        this.unsavedStickers = new ListHolder();
        String[] aniStickers = StickerAssets.aniStickers;
        for (int i = 0; i < 21; i++) {
            animalList.add(aniStickers[i]);
        }
        this.unsavedStickers.items1 = animalList;
        ArrayList foodList = new ArrayList();
        String[] foodStickers = StickerAssets.foodStickers;
        for (int i = 0; i < 21; i++) {
            foodList.add(foodStickers[i]);
        }
        this.unsavedStickers.items2 = foodList;
        ArrayList monsterList = new ArrayList();
        String[] monsterStickers = StickerAssets.monsterStickers;
        for (int i = 0; i < 21; i++) {
            monsterList.add(monsterStickers[i]);
        }
        this.unsavedStickers.items3 = monsterList;
        ArrayList toyList = new ArrayList();
        String[] toyStickers = StickerAssets.toyStickers;
        for (int i = 0; i < 21; i++) {
            toyList.add(toyStickers[i]);
        }
        this.unsavedStickers.items4 = toyList;
        ArrayList vehicleList = new ArrayList();
        String[] vehStickers = StickerAssets.vehStickers;
        for (int i = 0; i < 21; i++) {
            vehicleList.add(vehStickers[i]);
        }
        this.unsavedStickers.items6 = vehicleList;
        ArrayList specialList = new ArrayList();
        String[] spStickers = StickerAssets.spStickers;
        for (int i = 0; i < 21; i++) {
            specialList.add(spStickers[i]);
        }
        this.unsavedStickers.items5 = specialList;
    }

    /**
     * Persists the one chosen sticker. It runs only when exactly one name is left in
     * pickedStickers, which is the state after a card tap has trimmed the lists; with zero, two or
     * three names it does nothing. It first adds the name to the collected list of its category,
     * then removes it from the stored uncollected list. Each step has its own try block, so a
     * failure in the first step still lets the second run.
     */
    public final void saveSelectedSticker() {
        ArrayList pickedStickers = this.pickedStickers;
        if (pickedStickers == null || pickedStickers.size() != 1) {
            return;
        }
        this.currentSticker = (String) this.pickedStickers.get(0);
        // The one remaining entry of the parallel lists supplies both the sticker name and its
        // category.
        this.categoryIndex = ((Integer) this.pickedCategories.get(0)).intValue();
        AppInitializer.currentDataKey = "savedStickerData";
        ArrayList unsavedList = null;
        // Starts from the stored record, or from a new empty ItemLists when none exists, so the
        // write below keeps earlier collections.
        this.savedStickers = null;
        try {
            if (AppInitializer.readStoredData(this, this.prefsId) != null) {
                this.savedStickers = (ItemLists) this.jsonMapper.fromJson(ItemLists.class, AppInitializer.readStoredData(this, this.prefsId));
                Log.d("dsds", "saveSavedStickers: " + this.savedStickers.toString());
            } else {
                this.savedStickers = new ItemLists();
            }
            // A missing list is created with the name in it. An existing list gets the name only
            // if it is absent, so saving the same sticker twice stores it once.
            int category = this.categoryIndex;
            if (category == 0) {
                ArrayList storedList = this.savedStickers.pending;
                if (storedList == null) {
                    ArrayList newList = new ArrayList();
                    newList.add(this.currentSticker);
                    this.savedStickers.pending = newList;
                } else if (!storedList.contains(this.currentSticker)) {
                    this.savedStickers.pending.add(this.currentSticker);
                }
            } else if (category == 1) {
                ArrayList storedList = this.savedStickers.selected;
                if (storedList == null) {
                    ArrayList newList = new ArrayList();
                    newList.add(this.currentSticker);
                    this.savedStickers.selected = newList;
                } else if (!storedList.contains(this.currentSticker)) {
                    this.savedStickers.selected.add(this.currentSticker);
                }
            } else if (category == 2) {
                ArrayList storedList = this.savedStickers.matched;
                if (storedList == null) {
                    ArrayList newList = new ArrayList();
                    newList.add(this.currentSticker);
                    this.savedStickers.matched = newList;
                } else if (!storedList.contains(this.currentSticker)) {
                    this.savedStickers.matched.add(this.currentSticker);
                }
            } else if (category == 3) {
                ArrayList storedList = this.savedStickers.hidden;
                if (storedList == null) {
                    ArrayList newList = new ArrayList();
                    newList.add(this.currentSticker);
                    this.savedStickers.hidden = newList;
                } else if (!storedList.contains(this.currentSticker)) {
                    this.savedStickers.hidden.add(this.currentSticker);
                }
            } else if (category == 4) {
                ArrayList storedList = this.savedStickers.visible;
                if (storedList == null) {
                    ArrayList newList = new ArrayList();
                    newList.add(this.currentSticker);
                    this.savedStickers.visible = newList;
                } else if (!storedList.contains(this.currentSticker)) {
                    this.savedStickers.visible.add(this.currentSticker);
                }
            } else if (category == 5) {
                ArrayList storedList = this.savedStickers.removed;
                if (storedList == null) {
                    ArrayList newList = new ArrayList();
                    newList.add(this.currentSticker);
                    this.savedStickers.removed = newList;
                } else if (!storedList.contains(this.currentSticker)) {
                    this.savedStickers.removed.add(this.currentSticker);
                }
            }
            // The whole record is written back. currentDataKey still names savedStickerData at
            // this point, which is why it is set above before the read.
            String json = this.jsonMapper.toJson(this.savedStickers);
            AppInitializer.writeStoredData(this, json, this.prefsId);
            Log.d("dsds", "finaljsonObject.toString(): " + json);
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("dsds", e.getMessage() + " print");
            Log.d("ERROR_OCCURS", e.toString());
        }
        // The key must switch before the next read, so that the uncollected record, not the
        // collected one, is loaded and overwritten.
        AppInitializer.currentDataKey = "unsavedStickerData";
        this.unsavedStickers = null;
        try {
            // When no uncollected record is stored, nothing is removed or written.
            if (AppInitializer.readStoredData(this, this.prefsId) != null) {
                ListHolder listHolder = (ListHolder) this.jsonMapper.fromJson(ListHolder.class, AppInitializer.readStoredData(this, this.prefsId));
                this.unsavedStickers = listHolder;
                Log.d("dsds", "unSavedStickers: " + listHolder.toString());
                int category = this.categoryIndex;
                if (category == 0) {
                    unsavedList = this.unsavedStickers.items1;
                } else if (category == 1) {
                    unsavedList = this.unsavedStickers.items2;
                } else if (category == 2) {
                    unsavedList = this.unsavedStickers.items3;
                } else if (category == 3) {
                    unsavedList = this.unsavedStickers.items4;
                } else if (category == 4) {
                    unsavedList = this.unsavedStickers.items6;
                } else if (category == 5) {
                    unsavedList = this.unsavedStickers.items5;
                }
                if (unsavedList != null) {
                    // ArrayList.remove works by value here; a name that is not in the list leaves
                    // the list unchanged.
                    unsavedList.remove(this.currentSticker);
                }
                String unsavedJson = this.jsonMapper.toJson(this.unsavedStickers);
                AppInitializer.writeStoredData(this, unsavedJson, this.prefsId);
                Log.d("dsds", "finaljsonObject.toString(): " + unsavedJson);
            }
        } catch (Exception e2) {
            e2.printStackTrace();
            Log.d("dsds", e2.getMessage() + " print");
            Log.d("ERROR_OCCURS", e2.toString());
        }
    }

    /**
     * Handles the tabs and the collect button first, and only while locked is true. It then falls
     * through to the card check, which ignores any id other than the three upper card layers.
     * cardPicked ensures a card tap is taken only once.
     */
    @Override
    public void onClick(View view) {
        if (this.locked) {
            switch (view.getId()) {
                case R.id.animal_tab:
                    this.soundPlayer.playSound(R.raw.click);
                    this.categoryText.setImageResource(R.drawable.sticker_cat_animals);
                    // Each tab handler sets ownedStickers and currentCategoryNames before calling
                    // refreshStickerGrid. When savedStickers is null, ownedStickers keeps its
                    // previous list and only the names and tab images change.
                    ItemLists itemLists = this.savedStickers;
                    if (itemLists != null) {
                        this.ownedStickers = itemLists.pending;
                    }
                    this.currentCategoryNames = StickerAssets.aniStickers;
                    this.animalTab.setImageResource(R.drawable.sticker_animals_tab_full);
                    this.foodTab.setImageResource(R.drawable.sticker_food_tab_half);
                    this.monsterTab.setImageResource(R.drawable.sticker_monsters_tab_half);
                    this.toysTab.setImageResource(R.drawable.sticker_toys_tab_half);
                    this.vehiclesTab.setImageResource(R.drawable.sticker_vehicals_tab_half);
                    this.specialTabView.setImageResource(R.drawable.sticker_special_tab_half);
                    refreshStickerGrid();
                    break;
                // Reloads the collected lists so the grid includes the sticker just saved. It then
                // clicks the tab for categoryIndex; performClick re-enters onClick, and because
                // locked is still true the matching tab branch runs and redraws the grid. Finally,
                // scratchMain plays scaleDownAnim, whose listener was set in onCreate.
                case R.id.collect:
                    loadSavedStickers();
                    int categoryIndex = this.categoryIndex;
                    if (categoryIndex == 0) {
                        this.animalTab.performClick();
                    } else if (categoryIndex == 1) {
                        this.foodTab.performClick();
                    } else if (categoryIndex == 2) {
                        this.monsterTab.performClick();
                    } else if (categoryIndex == 3) {
                        this.toysTab.performClick();
                    } else if (categoryIndex == 4) {
                        this.vehiclesTab.performClick();
                    } else if (categoryIndex == 5) {
                        this.specialTabView.performClick();
                    }
                    this.scratchMain.startAnimation(this.scaleDownAnim);
                    break;
                case R.id.food_tab:
                    this.soundPlayer.playSound(R.raw.click);
                    this.categoryText.setImageResource(R.drawable.sticker_cat_food);
                    ItemLists itemLists2 = this.savedStickers;
                    if (itemLists2 != null) {
                        this.ownedStickers = itemLists2.selected;
                    }
                    this.currentCategoryNames = StickerAssets.foodStickers;
                    this.animalTab.setImageResource(R.drawable.sticker_animal_tab_half);
                    this.foodTab.setImageResource(R.drawable.sticker_foods_tab_full);
                    this.monsterTab.setImageResource(R.drawable.sticker_monsters_tab_half);
                    this.toysTab.setImageResource(R.drawable.sticker_toys_tab_half);
                    this.vehiclesTab.setImageResource(R.drawable.sticker_vehicals_tab_half);
                    this.specialTabView.setImageResource(R.drawable.sticker_special_tab_half);
                    refreshStickerGrid();
                    break;
                case R.id.monster_tab:
                    this.soundPlayer.playSound(R.raw.click);
                    this.categoryText.setImageResource(R.drawable.sticker_cat_monsters);
                    ItemLists itemLists3 = this.savedStickers;
                    if (itemLists3 != null) {
                        this.ownedStickers = itemLists3.matched;
                    }
                    this.currentCategoryNames = StickerAssets.monsterStickers;
                    this.animalTab.setImageResource(R.drawable.sticker_animal_tab_half);
                    this.foodTab.setImageResource(R.drawable.sticker_food_tab_half);
                    this.monsterTab.setImageResource(R.drawable.sticker_monsters_tab_full);
                    this.toysTab.setImageResource(R.drawable.sticker_toys_tab_half);
                    this.vehiclesTab.setImageResource(R.drawable.sticker_vehicals_tab_half);
                    this.specialTabView.setImageResource(R.drawable.sticker_special_tab_half);
                    refreshStickerGrid();
                    break;
                case R.id.special_tab:
                    this.soundPlayer.playSound(R.raw.click);
                    this.categoryText.setImageResource(R.drawable.sticker_cat_special);
                    ItemLists itemLists4 = this.savedStickers;
                    if (itemLists4 != null) {
                        this.ownedStickers = itemLists4.removed;
                    }
                    this.currentCategoryNames = StickerAssets.spStickers;
                    this.animalTab.setImageResource(R.drawable.sticker_animal_tab_half);
                    this.foodTab.setImageResource(R.drawable.sticker_food_tab_half);
                    this.monsterTab.setImageResource(R.drawable.sticker_monsters_tab_half);
                    this.toysTab.setImageResource(R.drawable.sticker_toys_tab_half);
                    this.vehiclesTab.setImageResource(R.drawable.sticker_vehicals_tab_half);
                    this.specialTabView.setImageResource(R.drawable.sticker_special_tab_full);
                    refreshStickerGrid();
                    break;
                case R.id.toys_tab:
                    this.soundPlayer.playSound(R.raw.click);
                    this.categoryText.setImageResource(R.drawable.sticker_cat_toys);
                    ItemLists itemLists5 = this.savedStickers;
                    if (itemLists5 != null) {
                        this.ownedStickers = itemLists5.hidden;
                    }
                    this.currentCategoryNames = StickerAssets.toyStickers;
                    this.animalTab.setImageResource(R.drawable.sticker_animal_tab_half);
                    this.foodTab.setImageResource(R.drawable.sticker_food_tab_half);
                    this.monsterTab.setImageResource(R.drawable.sticker_monsters_tab_half);
                    this.toysTab.setImageResource(R.drawable.sticker_toys_tab_full);
                    this.vehiclesTab.setImageResource(R.drawable.sticker_vehicals_tab_half);
                    this.specialTabView.setImageResource(R.drawable.sticker_special_tab_half);
                    refreshStickerGrid();
                    break;
                case R.id.vehicals_tab:
                    this.soundPlayer.playSound(R.raw.click);
                    this.categoryText.setImageResource(R.drawable.sticker_cat_vehicals);
                    ItemLists itemLists6 = this.savedStickers;
                    if (itemLists6 != null) {
                        this.ownedStickers = itemLists6.visible;
                    }
                    this.currentCategoryNames = StickerAssets.vehStickers;
                    this.animalTab.setImageResource(R.drawable.sticker_animal_tab_half);
                    this.foodTab.setImageResource(R.drawable.sticker_food_tab_half);
                    this.monsterTab.setImageResource(R.drawable.sticker_monsters_tab_half);
                    this.toysTab.setImageResource(R.drawable.sticker_toys_tab_half);
                    this.vehiclesTab.setImageResource(R.drawable.sticker_vehicals_tab_full);
                    this.specialTabView.setImageResource(R.drawable.sticker_special_tab_half);
                    refreshStickerGrid();
                    break;
                default:
                    break;
            }
        }
        if (this.cardPicked) {
            return;
        }
        int id = view.getId();
        ArrayList pickedCategories = this.pickedCategories;
        ArrayList pickedStickers = this.pickedStickers;
        // Only the sticker of the picked card is kept; the other cards are dropped.
        if (id == R.id.left_upper) {
            // The left card keeps index 0. With three names the last two are removed, and with two
            // names the last one is removed. For example, [a, b, c] becomes [a].
            this.cardPicked = true;
            this.soundPlayer.playSound(R.raw.click);
            this.soundPlayer.playSound(R.raw.scratch_the_card);
            this.leftCard.setRotation(0.0f);
            // Setting x to half the screen width minus half the card width centres the card. For
            // example, a 1080-pixel-wide screen with 360-pixel cards gives 540 - 180 = 360. The
            // card is then scaled to 1.2 times its size over the same 500 ms.
            this.leftCard.animate().x((this.screenWidth / 2.0f) - (this.cardSize / 2.0f)).setDuration(500L);
            this.leftCard.animate().scaleX(1.2f).scaleY(1.2f).setDuration(500L);
            if (pickedStickers != null) {
                if (pickedStickers.size() == 3) {
                    pickedStickers.remove(pickedStickers.size() - 1);
                    pickedStickers.remove(pickedStickers.size() - 1);
                    pickedCategories.remove(pickedCategories.size() - 1);
                    pickedCategories.remove(pickedCategories.size() - 1);
                } else if (pickedStickers.size() == 2) {
                    pickedStickers.remove(pickedStickers.size() - 1);
                    pickedCategories.remove(pickedCategories.size() - 1);
                }
            }
            // The unchosen cards lose their second child layer and are hidden, and the tapped
            // upper layer itself is hidden.
            clearRightChild();
            clearMiddleChild();
            this.rightCard.setVisibility(View.GONE);
            this.middleCard.setVisibility(View.GONE);
            this.leftUpper.setVisibility(View.GONE);
            setHintVisible(true);
            return;
        }
        if (view.getId() == R.id.middle_upper) {
            this.cardPicked = true;
            this.soundPlayer.playSound(R.raw.click);
            this.soundPlayer.playSound(R.raw.scratch_the_card);
            this.middleCard.animate().scaleX(1.2f).scaleY(1.2f).setDuration(500L);
            // The middle card is only scaled, not moved. It keeps index 1 when there are two or
            // three names, and index 0 when there is one, because a single sticker is shown on the
            // middle card. For example, [a, b, c] drops c and then a, leaving [b]; [a, b] drops a,
            // leaving [b]; [a] stays as it is.
            if (pickedStickers != null) {
                if (pickedStickers.size() == 3) {
                    pickedStickers.remove(pickedStickers.size() - 1);
                    pickedStickers.remove(0);
                    pickedCategories.remove(pickedCategories.size() - 1);
                    pickedCategories.remove(0);
                } else if (pickedStickers.size() == 2) {
                    pickedStickers.remove(0);
                    pickedCategories.remove(0);
                }
            }
            clearLeftChild();
            clearRightChild();
            this.leftCard.setVisibility(View.GONE);
            this.rightCard.setVisibility(View.GONE);
            this.middleUpper.setVisibility(View.GONE);
            setHintVisible(true);
            return;
        }
        if (view.getId() == R.id.right_upper) {
            this.cardPicked = true;
            this.soundPlayer.playSound(R.raw.click);
            // Rotation is reset to 0 so the centred card sits upright, as the left card's handler
            // also does.
            this.rightCard.setRotation(0.0f);
            this.soundPlayer.playSound(R.raw.scratch_the_card);
            this.rightCard.animate().x((this.screenWidth / 2.0f) - (this.cardSize / 2.0f)).setDuration(500L);
            this.rightCard.animate().scaleX(1.2f).scaleY(1.2f).setDuration(500L);
            // The right card is visible only when there are three names, and it keeps index 2.
            // Removing index 0 twice turns [a, b, c] into [c]. With two names, onCreate has
            // already hidden the right card.
            if (pickedStickers != null && pickedStickers.size() == 3) {
                pickedStickers.remove(0);
                pickedStickers.remove(0);
                pickedCategories.remove(0);
                pickedCategories.remove(0);
            }
            clearLeftChild();
            clearMiddleChild();
            this.leftCard.setVisibility(View.GONE);
            this.middleCard.setVisibility(View.GONE);
            this.rightUpper.setVisibility(View.GONE);
            setHintVisible(true);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Stops the rays animation if one was started. It then detaches the layout listener added
        // in onCreate, so the root layout no longer calls back into this activity.
        if (this.rotateAnim != null) {
            this.raysView.clearAnimation();
        }
        View view = this.scratchMain;
        if (view != null && this.layoutListener != null) {
            view.removeOnLayoutChangeListener(this.layoutListener);
        }
    }

    /**
     * Shows the rays image and spins it with the rotate animation. The Animation is stored in
     * rotateAnim so that onDestroy can tell one was started.
     */
    public final void startRaysAnimation() {
        this.stickerRays.setVisibility(View.VISIBLE);
        Animation loadAnimation = AnimationUtils.loadAnimation(this, R.anim.rotate);
        this.rotateAnim = loadAnimation;
        this.stickerRays.startAnimation(loadAnimation);
    }

    /**
     * Sets up the screen, loads stored data and draws the cards, and the order of these steps
     * matters. savedStickers is loaded before the grid is first drawn. The uncollected record is
     * read only after currentDataKey is switched to it. The cards are drawn before the lock logic
     * decides whether the reward window is shown.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        // FEATURE_NO_TITLE has to be requested before content is set, so it comes ahead of
        // setContentView. FLAG_FULLSCREEN makes the window fullscreen.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(bundle);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_sticker_book);
        if (this.prefsHelper == null) {
            this.prefsHelper = new SettingsStore2("pref_name", "pref_key");
        }
        // Every later read and write uses this profile number, so it must be set before
        // loadSavedStickers runs.
        this.prefsId = SettingsStore2.getProfile(getApplicationContext());
        this.scaleUpAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.scale_up);
        Animation loadAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.scale_down);
        this.scaleDownAnim = loadAnimation;
        loadAnimation.setAnimationListener(new StickerAnimationListener(this, 0));
        this.soundPlayer = SoundPlayer.getInstance(this);
        this.pickStep = 0;
        this.firstDraw = true;
        // cardPicked starts as true, so card taps are ignored at first.
        this.cardPicked = true;
        this.random = new Random();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);
        this.screenWidth = displayMetrics.widthPixels;
        int screenHeight = displayMetrics.heightPixels;
        // Cards are square, with a side of min(width / 3, height / 2) in whole pixels. On a 2340 x
        // 1080 screen, 2340 / 3 = 780 and 1080 / 2 = 540, so cards are 540 pixels. On a 1080 x
        // 2340 screen they are 360 pixels.
        int cardSide = this.screenWidth / 3;
        int halfHeight = screenHeight / 2;
        if (halfHeight <= cardSide) {
            cardSide = halfHeight;
        }
        this.cardSize = cardSide;
        this.appContext = getApplicationContext();
        this.jsonMapper = new AdapterRegistry();
        loadSavedStickers();
        this.backButton = findViewById(R.id.back);
        this.resultLayout = findViewById(R.id.result_img_layout);
        this.categoryText = findViewById(R.id.category_txt);
        this.chosenImage = findViewById(R.id.choosen_img);
        this.raysView = findViewById(R.id.sticker_rays);
        this.animalTab = findViewById(R.id.animal_tab);
        this.foodTab = findViewById(R.id.food_tab);
        this.monsterTab = findViewById(R.id.monster_tab);
        this.toysTab = findViewById(R.id.toys_tab);
        this.vehiclesTab = findViewById(R.id.vehicals_tab);
        this.specialTabView = findViewById(R.id.special_tab);
        this.stickerImage1 = findViewById(R.id.sticker_img_1);
        this.stickerImage2 = findViewById(R.id.sticker_img_2);
        this.stickerImage3 = findViewById(R.id.sticker_img_3);
        this.stickerImage4 = findViewById(R.id.sticker_img_4);
        this.stickerImage5 = findViewById(R.id.sticker_img_5);
        this.stickerImage6 = findViewById(R.id.sticker_img_6);
        this.stickerImage7 = findViewById(R.id.sticker_img_7);
        this.stickerImage8 = findViewById(R.id.sticker_img_8);
        this.stickerImage9 = findViewById(R.id.sticker_img_9);
        this.stickerImage10 = findViewById(R.id.sticker_img_10);
        this.stickerImage11 = findViewById(R.id.sticker_img_11);
        this.stickerImage12 = findViewById(R.id.sticker_img_12);
        this.stickerImage13 = findViewById(R.id.sticker_img_13);
        this.stickerImage14 = findViewById(R.id.sticker_img_14);
        this.stickerImage15 = findViewById(R.id.sticker_img_15);
        this.stickerImage16 = findViewById(R.id.sticker_img_16);
        this.stickerImage17 = findViewById(R.id.sticker_img_17);
        this.stickerImage18 = findViewById(R.id.sticker_img_18);
        this.stickerImage19 = findViewById(R.id.sticker_img_19);
        this.stickerImage20 = findViewById(R.id.sticker_img_20);
        this.stickerImage21 = findViewById(R.id.sticker_img_21);
        // The views are added in grid order, so position i in stickerViews matches
        // currentCategoryNames[i].
        this.stickerViews.add(this.stickerImage1);
        this.stickerViews.add(this.stickerImage2);
        this.stickerViews.add(this.stickerImage3);
        this.stickerViews.add(this.stickerImage4);
        this.stickerViews.add(this.stickerImage5);
        this.stickerViews.add(this.stickerImage6);
        this.stickerViews.add(this.stickerImage7);
        this.stickerViews.add(this.stickerImage8);
        this.stickerViews.add(this.stickerImage9);
        this.stickerViews.add(this.stickerImage10);
        this.stickerViews.add(this.stickerImage11);
        this.stickerViews.add(this.stickerImage12);
        this.stickerViews.add(this.stickerImage13);
        this.stickerViews.add(this.stickerImage14);
        this.stickerViews.add(this.stickerImage15);
        this.stickerViews.add(this.stickerImage16);
        this.stickerViews.add(this.stickerImage17);
        this.stickerViews.add(this.stickerImage18);
        this.stickerViews.add(this.stickerImage19);
        this.stickerViews.add(this.stickerImage20);
        this.stickerViews.add(this.stickerImage21);
        // ClickHandler2 for the result layout and BackButtonClickListener for the back button are
        // separate listener objects; the tabs use this activity's onClick.
        this.resultLayout.setOnClickListener(new ClickHandler2(this, 8));
        this.animalTab.setOnClickListener(this);
        this.foodTab.setOnClickListener(this);
        this.monsterTab.setOnClickListener(this);
        this.toysTab.setOnClickListener(this);
        this.vehiclesTab.setOnClickListener(this);
        this.specialTabView.setOnClickListener(this);
        this.backButton.setOnClickListener(new BackButtonClickListener(this, 1));
        this.stickerWindow = findViewById(R.id.sticker_window);
        ConstraintLayout constraintLayout = findViewById(R.id.scratch_main);
        this.scratchMain = constraintLayout;
        StickerLayoutListener stickerLayoutListener = new StickerLayoutListener(this);
        this.layoutListener = stickerLayoutListener;
        // The listener is kept in a field so that onDestroy can remove the same instance.
        constraintLayout.addOnLayoutChangeListener(stickerLayoutListener);
        this.girlView = findViewById(R.id.girl);
        this.hintView = findViewById(R.id.hint);
        this.collectButton = findViewById(R.id.collect);
        this.stickerRays = findViewById(R.id.stickerw_rays);
        this.resultImage1 = findViewById(R.id.img_1);
        this.resultImage2 = findViewById(R.id.img_2);
        this.resultImage3 = findViewById(R.id.img_3);
        this.leftCard = findViewById(R.id.left_card);
        this.middleCard = findViewById(R.id.middle_card);
        this.rightCard = findViewById(R.id.right_card);
        this.leftUpper = findViewById(R.id.left_upper);
        this.middleUpper = findViewById(R.id.middle_upper);
        this.rightUpper = findViewById(R.id.right_upper);
        this.leftCardChild = findViewById(R.id.left_card_child);
        this.middleCardChild = findViewById(R.id.middle_card_child);
        this.rightCardChild = findViewById(R.id.right_card_child);
        ConstraintLayout.LayoutParams biasLayoutParams = (ConstraintLayout.LayoutParams) this.leftCard.getLayoutParams();
        ConstraintLayout.LayoutParams biasLayoutParams2 = (ConstraintLayout.LayoutParams) this.middleCard.getLayoutParams();
        ConstraintLayout.LayoutParams biasLayoutParams3 = (ConstraintLayout.LayoutParams) this.rightCard.getLayoutParams();
        ConstraintLayout.LayoutParams biasLayoutParams4 = (ConstraintLayout.LayoutParams) this.stickerRays.getLayoutParams();
        int cardSize = this.cardSize;
        // The rays image is one and a half card sides; with a 540-pixel card, that is 540 + 270 =
        // 810 pixels.
        biasLayoutParams4.width = cardSize + (cardSize / 2);
        biasLayoutParams4.height = cardSize + (cardSize / 2);
        biasLayoutParams.width = cardSize;
        biasLayoutParams.height = cardSize;
        biasLayoutParams2.width = cardSize;
        biasLayoutParams2.height = cardSize;
        biasLayoutParams3.width = cardSize;
        biasLayoutParams3.height = cardSize;
        // Each card's child layout gets a full-size, centred EraserView numbered by slotCounter as
        // 0, 1 and 2. Each EraserView has its own listener object: StickerBookCallback for the
        // left and right cards, and ActivityDispatcher for the middle card.
        EraserView eraserView = new EraserView(this, this.slotCounter);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        eraserView.setLayoutParams(layoutParams);
        eraserView.listener = new StickerBookCallback(this, 0);
        this.leftCardChild.addView(eraserView);
        this.slotCounter++;
        EraserView eraserView2 = new EraserView(this, this.slotCounter);
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutParams2.addRule(RelativeLayout.CENTER_IN_PARENT);
        eraserView2.setLayoutParams(layoutParams2);
        eraserView2.listener = new ActivityDispatcher(this, 10);
        this.middleCardChild.addView(eraserView2);
        this.slotCounter++;
        EraserView eraserView3 = new EraserView(this, this.slotCounter);
        RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutParams3.addRule(RelativeLayout.CENTER_IN_PARENT);
        eraserView3.setLayoutParams(layoutParams3);
        eraserView3.listener = new StickerBookCallback(this, 1);
        this.rightCardChild.addView(eraserView3);
        // All six categories start in the pool, and the draw loop removes exhausted ones before
        // each draw.
        this.categoryPool.add(0);
        this.categoryPool.add(1);
        this.categoryPool.add(2);
        this.categoryPool.add(3);
        this.categoryPool.add(4);
        this.categoryPool.add(5);
        this.collectButton.setOnClickListener(this);
        this.leftUpper.setOnClickListener(this);
        this.middleUpper.setOnClickListener(this);
        this.rightUpper.setOnClickListener(this);
        // cardLayouts holds the cards in left, middle, right order, which with three picks is also
        // the order of pick indices 0, 1 and 2.
        RelativeLayout[] relativeLayoutArr = new RelativeLayout[3];
        this.cardLayouts = relativeLayoutArr;
        relativeLayoutArr[0] = this.leftCard;
        relativeLayoutArr[1] = this.middleCard;
        relativeLayoutArr[2] = this.rightCard;
        // The cards start invisible and disabled. Unlike GONE, INVISIBLE still reserves their
        // space in the layout.
        this.leftCard.setVisibility(View.INVISIBLE);
        this.middleCard.setVisibility(View.INVISIBLE);
        this.rightCard.setVisibility(View.INVISIBLE);
        this.leftCard.setEnabled(false);
        this.middleCard.setEnabled(false);
        this.rightCard.setEnabled(false);
        this.girlView.setVisibility(View.VISIBLE);
        this.collectButton.setVisibility(View.GONE);
        // The grid opens on the animals category, matching the animals tab.
        ItemLists itemLists = this.savedStickers;
        if (itemLists != null) {
            this.ownedStickers = itemLists.pending;
        } else {
            this.ownedStickers = null;
        }
        this.currentCategoryNames = StickerAssets.aniStickers;
        refreshStickerGrid();
        // The record key is switched before the uncollected pool is read.
        AppInitializer.currentDataKey = "unsavedStickerData";
        this.unsavedStickers = null;
        ListHolder loadedLists;
        try {
            // When a record exists, it is parsed twice into two separate fields. When none exists,
            // the starting pool is built, written and read back into loadedUnsaved. Either way,
            // the draw below works on loadedUnsaved.
            if (AppInitializer.readStoredData(this, this.prefsId) != null) {
                this.unsavedStickers = (ListHolder) this.jsonMapper.fromJson(ListHolder.class, AppInitializer.readStoredData(this, this.prefsId));
                this.loadedUnsaved = (ListHolder) this.jsonMapper.fromJson(ListHolder.class, AppInitializer.readStoredData(this, this.prefsId));
                Log.d("dsds", "getUnsavedStickers: " + this.unsavedStickers.toString());
            } else {
                initUnsavedStickers();
                String json = this.jsonMapper.toJson(this.unsavedStickers);
                AppInitializer.writeStoredData(this, json, this.prefsId);
                this.loadedUnsaved = (ListHolder) this.jsonMapper.fromJson(ListHolder.class, AppInitializer.readStoredData(this, this.prefsId));
                Log.d("dsds", "finaljsonObject.toString(): " + json);
            }
            loadedLists = this.loadedUnsaved;
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("dsds", e.getMessage() + " print");
            Log.d("ERROR_OCCURS", e.toString());
            // A failed read or parse leaves loadedLists null, and the activity then finishes
            // below.
            loadedLists = null;
        }
        if (loadedLists != null) {
            // Draw up to three stickers from the categories that still have uncollected ones.
            while (this.pickedStickers.size() != 3) {
                // Each pass first removes from categoryPool every category whose list is null or
                // empty. remove is given an Integer object, so it removes by value rather than by
                // position. A random remaining category is then chosen, or the loop ends when none
                // is left.
                ListHolder listHolder = this.loadedUnsaved;
                int poolSize = 0;
                if (listHolder != null) {
                    ArrayList animalList = listHolder.items1;
                    if (animalList == null || animalList.size() == 0) {
                        this.categoryPool.remove(new Integer(0));
                    }
                    ArrayList foodList = this.loadedUnsaved.items2;
                    if (foodList == null || foodList.size() == 0) {
                        this.categoryPool.remove(new Integer(1));
                    }
                    ArrayList monsterList = this.loadedUnsaved.items3;
                    if (monsterList == null || monsterList.size() == 0) {
                        this.categoryPool.remove(new Integer(2));
                    }
                    ArrayList toyList = this.loadedUnsaved.items4;
                    if (toyList == null || toyList.size() == 0) {
                        this.categoryPool.remove(new Integer(3));
                    }
                    ArrayList vehicleList = this.loadedUnsaved.items6;
                    if (vehicleList == null || vehicleList.size() == 0) {
                        this.categoryPool.remove(new Integer(4));
                    }
                    ArrayList specialList = this.loadedUnsaved.items5;
                    if (specialList == null || specialList.size() == 0) {
                        this.categoryPool.remove(new Integer(5));
                    }
                }
                if (this.categoryPool.size() != 0) {
                    this.categoryIndex = ((Integer) this.categoryPool.get(this.random.nextInt(this.categoryPool.size()))).intValue();
                    poolSize = this.categoryPool.size();
                }
                if (poolSize == 0) {
                    break;
                }
                int category = this.categoryIndex;
                // This uses the same category-to-list mapping as elsewhere: category 4 reads
                // items6 and category 5 reads items5.
                ArrayList categoryList = category == 0 ? this.loadedUnsaved.items1 : category == 1 ? this.loadedUnsaved.items2 : category == 2 ? this.loadedUnsaved.items3 : category == 3 ? this.loadedUnsaved.items4 : category == 4 ? this.loadedUnsaved.items6 : category == 5 ? this.loadedUnsaved.items5 : null;
                if (categoryList != null && categoryList.size() > 0) {
                    String str = (String) categoryList.get(this.random.nextInt(categoryList.size()));
                    this.currentSticker = str;
                    this.pickedStickers.add(str);
                    this.pickedCategories.add(Integer.valueOf(this.categoryIndex));
                    // The drawn name is removed from loadedUnsaved so it cannot be drawn again for
                    // another card, and a category it empties drops out on the next pass. For
                    // example, if only two names remain across all categories, both are drawn, the
                    // pool empties and the loop ends with two picks.
                    categoryList.remove(this.currentSticker);
                }
            }
            // The number of picks decides which cards show. Three picks fill all three cards. Two
            // picks use the left and middle cards and hide the right. One pick goes on the middle
            // card and hides the other two.
            if (this.pickedStickers.size() == 3) {
                this.resultImage1.setImageResource(getResources().getIdentifier((String) this.pickedStickers.get(0), "drawable", getPackageName()));
                this.resultImage2.setImageResource(getResources().getIdentifier((String) this.pickedStickers.get(1), "drawable", getPackageName()));
                this.resultImage3.setImageResource(getResources().getIdentifier((String) this.pickedStickers.get(2), "drawable", getPackageName()));
            } else if (this.pickedStickers.size() == 2) {
                this.resultImage1.setImageResource(getResources().getIdentifier((String) this.pickedStickers.get(0), "drawable", getPackageName()));
                this.resultImage2.setImageResource(getResources().getIdentifier((String) this.pickedStickers.get(1), "drawable", getPackageName()));
                this.rightCard.setVisibility(View.GONE);
            } else if (this.pickedStickers.size() != 1) {
                // Nothing left to collect: draw from the stickers already collected.
                try {
                    // This branch runs when there are no picks. firstDraw is set to false, and
                    // three random categories from 0 to 5 are drawn with drawRandomSticker, which
                    // may repeat names or add nothing for an empty category. If fewer than three
                    // names result, get throws and the empty catch leaves the images from that
                    // index onward unset.
                    if (this.savedStickers != null) {
                        this.firstDraw = false;
                        for (int i = 0; i < 3; i++) {
                            this.categoryIndex = this.random.nextInt(6);
                            drawRandomSticker();
                        }
                        this.resultImage1.setImageResource(getResources().getIdentifier((String) this.pickedStickers.get(0), "drawable", getPackageName()));
                        this.resultImage2.setImageResource(getResources().getIdentifier((String) this.pickedStickers.get(1), "drawable", getPackageName()));
                        this.resultImage3.setImageResource(getResources().getIdentifier((String) this.pickedStickers.get(2), "drawable", getPackageName()));
                    }
                } catch (Exception ignored) {
                }
            } else {
                // A single pick is shown on the middle card, which keeps index 0 when it is
                // tapped.
                this.resultImage2.setImageResource(getResources().getIdentifier((String) this.pickedStickers.get(0), "drawable", getPackageName()));
                this.leftCard.setVisibility(View.GONE);
                this.rightCard.setVisibility(View.GONE);
            }
            // scaleUpAnim brings in the reward panel. When loading failed, finish() is called
            // instead, but it does not end this method, so the lock code below still runs.
            this.scratchMain.startAnimation(this.scaleUpAnim);
        } else {
            finish();
        }
        // Without a nextIntent the book is only browsed. The lock is hidden, the tabs become
        // active through locked, and the reward window is hidden.
        if (GameConfig2.nextIntent == null) {
            findViewById(R.id.lock).setVisibility(View.GONE);
            this.locked = true;
            this.stickerWindow.setVisibility(View.GONE);
            this.soundPlayer.playSound(R.raw.stickers);
            return;
        }
        // The reward is blocked only when today's sticker cannot be shown and there is no network;
        // in that case updateSubscriptionUi runs and the lock stays visible. Otherwise, the lock
        // is hidden and the shown counter goes up by one, for example from 4 to 5.
        if (!SettingsStore2.canShowStickerToday(this) && !AppHelper.isNetworkAvailable(this)) {
            new AppHelper().updateSubscriptionUi(this, 11);
        } else {
            findViewById(R.id.lock).setVisibility(View.GONE);
            // Mode 0 is MODE_PRIVATE, and apply saves the counter in the background.
            int shownCount = getSharedPreferences("pref_name_num_stick_shown", 0).getInt("pref_key__num_stick_shown", 0) + 1;
            SharedPreferences.Editor edit = getSharedPreferences("pref_name_num_stick_shown", 0).edit();
            edit.putInt("pref_key__num_stick_shown", shownCount);
            edit.apply();
        }
        // The reward window is shown in both cases, and an ActivityActionRunnable is posted 500 ms
        // later on the shared handler.
        this.soundPlayer.playSound(R.raw.quest_complete);
        this.stickerWindow.setVisibility(View.VISIBLE);
        this.handler.postDelayed(new ActivityActionRunnable(this, 26), 500L);
    }

    /**
     * Removes the second child of the middle card's child layout, but only when the layout has
     * exactly two children; any other count leaves it untouched. Calling it twice removes at most
     * one view, because after the first call only one child is left.
     */
    public final void clearMiddleChild() {
        if (this.middleCardChild == null || this.middleCardChild.getChildCount() != 2) {
            return;
        }
        this.middleCardChild.removeViewAt(1);
    }

    /**
     * Applies the same rule to the left card: the view at index 1 is removed only when exactly two
     * children are present.
     */
    public final void clearLeftChild() {
        if (this.leftCardChild == null || this.leftCardChild.getChildCount() != 2) {
            return;
        }
        this.leftCardChild.removeViewAt(1);
    }

    /**
     * Applies the same rule to the right card: the view at index 1 is removed only when exactly
     * two children are present.
     */
    public final void clearRightChild() {
        if (this.rightCardChild == null || this.rightCardChild.getChildCount() != 2) {
            return;
        }
        this.rightCardChild.removeViewAt(1);
    }
}
