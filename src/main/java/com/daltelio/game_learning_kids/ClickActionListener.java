/*
 * Routes clicks from many screens through one listener: the constructor stores an action id and
 * two untyped objects, and onClick switches on the id, casting owner and extra to the types that
 * branch expects, usually a screen plus a Dialog or Context. Branches play click sounds, animate
 * the tapped view, dismiss dialogs, open store listings and record ad clicks, or navigate back or
 * onward. A mismatch between the id and the objects passed fails with a ClassCastException at
 * click time, so callers must pair them exactly as each case reads them.
 */
package com.daltelio.game_learning_kids;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import com.daltelio.game_learning_kids.alphabets.AlphabetLineMatchActivity;
import com.daltelio.game_learning_kids.alphabets.phonic2.AlphabetPhonic2Activity;
import com.daltelio.game_learning_kids.coloringbook.ItemViewerActivity;
import com.daltelio.game_learning_kids.environment.WhichOneActivity;
import com.daltelio.game_learning_kids.numbers.NumBingoActivity;
import com.daltelio.game_learning_kids.scene_design.SDGallery;
import com.daltelio.game_learning_kids.settings.SettingsActivity;
import com.daltelio.game_learning_kids.shapes.ShapeChickenActivity;
import com.daltelio.game_learning_kids.shapes.ShapeFishActivity;

public final class ClickActionListener implements View.OnClickListener {
    /**
     * Chosen once at construction; values 0 through 12 have their own branch, and every other
     * value, negative or larger, falls to the default branch.
     */
    public final int actionId;
    /**
     * The screen or holder that the branch acts on; its required type depends on actionId.
     */
    public final Object owner;
    /**
     * Second argument whose type also depends on actionId: a Dialog, Context, callback, ad item or
     * emitter.
     */
    public final Object extra;

    public ClickActionListener(int actionId, Object owner, Object extra) {
        this.actionId = actionId;
        this.owner = owner;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        switch (actionId) {
            case 0:
                // menu click handler
                LevelItem menuItem = (LevelItem) owner;
                MainActivityCallback callback = (MainActivityCallback) extra;
                // Acts only while the menu is visible and the tapped item differs from the last
                // one chosen; a repeat tap on the current item, or a tap while the menu is hidden,
                // does nothing.
                if (MenuAdapter.menuVisible && MenuAdapter.lastPosition != menuItem.position) {
                    MenuAdapter.lastPosition = menuItem.position;
                    // Clearing the flag makes later taps skip this branch until something sets
                    // menuVisible again.
                    MenuAdapter.menuVisible = false;
                    // Handler() binds to the looper of the calling thread, here the UI thread that
                    // delivered the click, so the runnable runs there after 1000 ms.
                    new Handler().postDelayed(new DelayedRunnable(2), 1000);
                    MainActivity activity = callback.activity;
                    activity.mainLayout.setBackgroundColor(activity.getResources().getColor(menuItem.colorRes));
                    activity.currentPageIndex = menuItem.position;
                    // Page indexes above 50 get no grid: the recycler is made invisible and the
                    // placeholder view shown instead; index 50 itself still gets a grid.
                    if (activity.currentPageIndex > 50) {
                        activity.mainRecyclerView.setVisibility(View.INVISIBLE);
                        activity.findViewById(R.id.soonViewId).setVisibility(View.VISIBLE);
                    } else {
                        activity.mainRecyclerView.setVisibility(View.VISIBLE);
                        activity.findViewById(R.id.soonViewId).setVisibility(View.GONE);
                        // The grid is rebuilt from the item's adapter and column count before the
                        // page-specific controls below are toggled.
                        activity.setupGridLayout(menuItem.adapter, menuItem.columns);
                        // Only page 5 shows the easy and hard buttons, and it resets the shared
                        // grid size to 10 each time it is opened.
                        if (activity.currentPageIndex == 5) {
                            MainActivity.pixelGridSize = 10;
                            activity.easyButton.setVisibility(View.VISIBLE);
                            activity.hardButton.setVisibility(View.VISIBLE);
                        } else {
                            activity.easyButton.setVisibility(View.GONE);
                            activity.hardButton.setVisibility(View.GONE);
                        }
                        // Pages 8 and 12 each show their own extra panel; the else branches hide
                        // those panels again when another page is chosen.
                        if (activity.currentPageIndex == 8) {
                            activity.findViewById(R.id.jigsawTopLayoutId).setVisibility(View.VISIBLE);
                        } else {
                            activity.findViewById(R.id.jigsawTopLayoutId).setVisibility(View.GONE);
                        }
                        if (activity.currentPageIndex == 12) {
                            activity.findViewById(R.id.galleryId).setVisibility(View.VISIBLE);
                        } else {
                            activity.findViewById(R.id.galleryId).setVisibility(View.GONE);
                        }
                    }
                }
                return;

            case 1:
                // ad dialog: open the advertised app
                AdDialog dialog1 = (AdDialog) owner;
                Context ctx1 = (Context) extra;
                // The button stays disabled while the store listing is launched and is re-enabled
                // afterwards, even when an exception is caught.
                view.setEnabled(false);
                try {
                    AdItem ad = (AdItem) dialog1.adData;
                    AppHelper.openStoreListing(ctx1, ad.packageName);
                    AppHelper.recordAdClick(ctx1, "dialog_ad", ad.adKey);
                    if (AppHelper.isNetworkAvailable(dialog1.context)) {
                        // Only when online is the per-ad flag cleared, keyed by package name plus
                        // the suffix, e.g. package a.b gives key a.bad_dialog; commit writes
                        // synchronously on this thread.
                        SharedPreferences.Editor ed = ctx1.getSharedPreferences("FirebaseConfigData", 0).edit();
                        ed.putBoolean(ad.packageName + "ad_dialog", false);
                        ed.commit();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                view.setEnabled(true);
                dialog1.dismiss();
                return;

            case 2:
                ShowAndHideGame gameExit = (ShowAndHideGame) owner;
                Dialog exitDialog = (Dialog) extra;
                Animation anim = AnimationUtils.loadAnimation(gameExit, R.anim.bounce_low);
                anim.setDuration(100);
                view.startAnimation(anim);
                gameExit.soundUtil.play(R.raw.click);
                exitDialog.dismiss();
                return;

            case 3:
                // ad dialog: open the advertised app when online
                AdDialog dialog2 = (AdDialog) owner;
                Context ctx3 = (Context) extra;
                Context ctx2 = dialog2.context;
                // Unlike action 1, connectivity is checked first: offline, the dialog stays open,
                // only a toast appears, and no click is recorded.
                if (AppHelper.isNetworkAvailable(ctx2)) {
                    view.setEnabled(false);
                    try {
                        // Here adData must be an AdRecord, not the AdItem that action 1 reads;
                        // storeId and adKey are cast to String.
                        AdRecord ad2 = (AdRecord) dialog2.adData;
                        AppHelper.openStoreListing(ctx3, (String) ad2.storeId);
                        AppHelper.recordAdClick(ctx3, "dialog_ad", (String) ad2.adKey);
                        SharedPreferences.Editor ed2 = ctx3.getSharedPreferences("FirebaseConfigData", 0).edit();
                        ed2.putBoolean((String) ad2.storeId + "ad_dialog", false);
                        ed2.commit();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    view.setEnabled(true);
                    dialog2.dismiss();
                } else {
                    Toast.makeText(ctx2, ctx2.getString(R.string.noInternet), Toast.LENGTH_SHORT).show();
                }
                return;

            case 4:
                // go back
                AlphabetLineMatchActivity alm = (AlphabetLineMatchActivity) owner;
                Dialog backDialog = (Dialog) extra;
                // Dismissing before onBackPressed closes the dialog while its activity is still
                // showing.
                backDialog.dismiss();
                alm.onBackPressed();
                return;

            case 5:
                AlphabetPhonic2Activity phonic = (AlphabetPhonic2Activity) owner;
                Dialog dlg5 = (Dialog) extra;
                // The sound plays first, then the main fragment is shown and the letters reloaded,
                // with the dialog closed last.
                phonic.soundPlayer.playSound(R.raw.button_click);
                phonic.showMainFragment();
                phonic.loadLetters();
                dlg5.dismiss();
                return;

            case 6:
                ItemViewerActivity item = (ItemViewerActivity) owner;
                Dialog dlg6 = (Dialog) extra;
                Animation anim6 = AnimationUtils.loadAnimation(item, R.anim.bounce_low);
                anim6.setDuration(100);
                view.startAnimation(anim6);
                item.soundPlayer.playSound(R.raw.click);
                dlg6.dismiss();
                return;

            case 7:
                // which one back
                WhichOneActivity which = (WhichOneActivity) owner;
                Dialog dlg7 = (Dialog) extra;
                // Unlike action 4, a click sound plays before the dialog closes and the screen
                // goes back.
                which.soundManager.playSound(R.raw.click);
                dlg7.dismiss();
                which.onBackPressed();
                return;

            case 8:
                // bingo new board
                NumBingoActivity bingo = (NumBingoActivity) owner;
                Dialog dlg8 = (Dialog) extra;
                bingo.soundPlayer.playSound(R.raw.button_click);
                // Twenty board cells are painted white again, clearing earlier marks, before the
                // views are rebound and a new board is set up.
                bingo.text_1.setBackgroundResource(R.color.colorWhite);
                bingo.text_2.setBackgroundResource(R.color.colorWhite);
                bingo.text_3.setBackgroundResource(R.color.colorWhite);
                bingo.text_4.setBackgroundResource(R.color.colorWhite);
                bingo.text_6.setBackgroundResource(R.color.colorWhite);
                bingo.text_7.setBackgroundResource(R.color.colorWhite);
                bingo.text_8.setBackgroundResource(R.color.colorWhite);
                bingo.text_9.setBackgroundResource(R.color.colorWhite);
                bingo.text_11.setBackgroundResource(R.color.colorWhite);
                bingo.text_12.setBackgroundResource(R.color.colorWhite);
                bingo.text_13.setBackgroundResource(R.color.colorWhite);
                bingo.text_14.setBackgroundResource(R.color.colorWhite);
                bingo.text_16.setBackgroundResource(R.color.colorWhite);
                bingo.text_17.setBackgroundResource(R.color.colorWhite);
                bingo.text_18.setBackgroundResource(R.color.colorWhite);
                bingo.text_19.setBackgroundResource(R.color.colorWhite);
                bingo.text_21.setBackgroundResource(R.color.colorWhite);
                bingo.text_22.setBackgroundResource(R.color.colorWhite);
                bingo.text_23.setBackgroundResource(R.color.colorWhite);
                bingo.text_24.setBackgroundResource(R.color.colorWhite);
                bingo.bindViews();
                bingo.setupBoard();
                dlg8.dismiss();
                return;

            case 9:
                SDGallery design = (SDGallery) owner;
                Dialog dlg9 = (Dialog) extra;
                design.animateClick(view);
                // The click sound only plays while the gallery reports itself resumed; the dialog
                // is dismissed either way.
                if (design.resumed) {
                    design.soundPlayer.playSound(R.raw.click);
                }
                dlg9.dismiss();
                return;

            case 10:
                // banner ad open
                AdBanner banner = (AdBanner) owner;
                AdItem bannerAd = (AdItem) extra;
                // Banner clicks open the listing and log under the banner source, with no
                // connectivity check and no preference change.
                AppHelper.openStoreListing(banner.context, bannerAd.packageName);
                AppHelper.recordAdClick(banner.context, "banner", bannerAd.adKey);
                return;

            case 11:
                // settings back
                SettingsActivity settings = (SettingsActivity) owner;
                ExplosionEmitter2 emitter = (ExplosionEmitter2) extra;
                // Stopping current playback first keeps the click sound from overlapping whatever
                // was playing.
                settings.soundPlayer.stop();
                Animation anim11 = AnimationUtils.loadAnimation(settings, R.anim.bounce_low);
                anim11.setDuration(100);
                view.startAnimation(anim11);
                settings.soundPlayer.playSound(R.raw.click);
                // Passes the emitter's current count and state to a task started with an empty
                // argument array, before the screen goes back.
                new PlayerUpdateTask("الطفل1", emitter.count, emitter.state).execute(new Integer[0]);
                settings.onBackPressed();
                return;

            case 12:
                // subscription action
                SettingsActivity subAct = (SettingsActivity) owner;
                Context ctx12 = (Context) extra;
                // Two checks in order: offline shows the no-internet toast, online but not
                // subscribed shows the not-subscribed toast, and only a subscribed user who is
                // online gets the subscriptions page.
                if (AppHelper.isNetworkAvailable(ctx12)) {
                    if (SettingsStore2.isSubscribed(subAct)) {
                        String url = "https://play.google.com/store/account/subscriptions&package=$" + subAct.getPackageName();
                        try {
                            subAct.startActivity(new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(url)));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        Toast.makeText(ctx12, R.string.notSubscriped, Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(ctx12, R.string.noInternet, Toast.LENGTH_LONG).show();
                }
                return;

            default:
                // chicken next
                ShapeChickenActivity chicken = (ShapeChickenActivity) owner;
                Dialog dlg13 = (Dialog) extra;
                dlg13.dismiss();
                chicken.soundPlayer.playSound(R.raw.click);
                Intent intent = new Intent(chicken, ShapeFishActivity.class);
                chicken.startActivity(intent);
                chicken.finish();
                return;
        }
    }
}
