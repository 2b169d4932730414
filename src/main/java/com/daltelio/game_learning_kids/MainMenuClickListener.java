/*
 * Dispatches main-menu taps. Each listener is built with a fixed action code, and onClick switches
 * on it to open a page, toggle a setting or panel, show a dialog or start another activity,
 * reading and changing the shared MainActivity and the static GameConfig2 settings. Most branches
 * first call animateClick on the tapped view. Codes 17 to 20 pick the jigsaw piece count, and any
 * code no case matches, negative or above 20, opens the app's store listing.
 */
package com.daltelio.game_learning_kids;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltelio.game_learning_kids.InAppBilling.SubscriptionActivity;
import com.daltelio.game_learning_kids.ToyStore.StoreActivity;
import com.daltelio.game_learning_kids.scene_design.SDGallery;
import com.daltelio.game_learning_kids.stickerbook.StickerBookActivity;

import java.util.ArrayList;
import java.util.List;

public final class MainMenuClickListener implements View.OnClickListener {
    /**
     * Screen that every branch acts on through its views, adapters, players and page state.
     */
    public final MainActivity activity;
    /**
     * Fixed at construction, so each button gets its own instance and onClick always takes the
     * same branch for it.
     */
    public final int action;

    public MainMenuClickListener(MainActivity activity, int action) {
        this.action = action;
        this.activity=activity;

    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                activity.animateClick(v);
                try {
                    // Opens the privacy policy address from resources in whatever app handles
                    // ACTION_VIEW. If startActivity throws, for example when no such app exists,
                    // the error is only printed and the tap has no further effect.
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.privacy_policy_url)));
                    activity.startActivity(browserIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            case 1:
                // Hides both the dimming view and the parent panel, with no animation or sound.
                activity.findViewById(R.id.transViewId).setVisibility(View.GONE);
                activity.findViewById(R.id.parentLayoutId).setVisibility(View.GONE);
                return;
            case 2:
                activity.animateClick(v);
                activity.showQuitDialog();
                return;
            case 3:
                // Switches the static pixelGridSize to 10 and lays out the grid again with page
                // 5's adapter and span count; a tap while already at 10 does nothing.
                if (MainActivity.pixelGridSize != 10) {
                    MainActivity.pixelGridSize = 10;
                    LevelItem item5 = activity.pageList.get(5);
                    activity.setupGridLayout(item5.adapter, item5.spanCount);
                    return;
                }
                return;
            case 4:
                // Switches pixelGridSize to 15 and lays out the main page adapter with its item
                // count divided by 3 using integer division, so 14 items give 4; a tap while
                // already at 15 does nothing.
                if (MainActivity.pixelGridSize != 15) {
                    MainActivity.pixelGridSize = 15;
                    int spanCount=3;
                    CardAdapter cardAdapter= activity.pageAdapter;
                    activity.setupGridLayout(cardAdapter, cardAdapter.getItemCount()/spanCount);
                }
                return;
            case 5:

                Intent intent6 = new Intent(activity, StoreActivity.class);
                activity.startActivity(intent6);
                return;
            case 6:
                // Cleared before opening so the sticker book opens as the collection, not as a
                // game's reward.
                GameConfig2.nextIntent = null;
                Intent sticker = new Intent(activity, StickerBookActivity.class);
                activity.startActivity(sticker);
                return;
            case 7:
                activity.animateClick(v);
                activity.soundPlayer.play(R.raw.click);
                Intent sd = new Intent(activity, SDGallery.class);
                activity.startActivity(sd);
                return;
            case 8:
                activity.animateClick(v);
                // When launchCount is 10 or more, the subscription screen opens directly, with an
                // extra naming MainActivity as the source; at 9 or below a ParentLockDialog
                // carrying callback code 3 is shown instead.
                if (activity.launchCount > 9) {
                    Intent dialogIntent = new Intent(activity, SubscriptionActivity.class);
                    dialogIntent.putExtra("Game_Name_Source", "MainActivity");
                    activity.startActivity(dialogIntent);
                } else {
                    new ParentLockDialog(activity, new MainActivityCallback(activity,3)).showDialog();

                }
                return;
            case 9:
                activity.animateClick(v);
                // Flips the static soundEnabled setting and keeps the button image and the
                // background music in step with it; turning sound on also sets the music volume to
                // full on both channels.
                if (GameConfig2.soundEnabled) {
                    GameConfig2.soundEnabled = false;
                    activity.soundButton.setImageResource(R.drawable.but_10_off);
                    activity.musicPlayer.stop();
                } else {
                    GameConfig2.soundEnabled = true;
                    activity.soundButton.setImageResource(R.drawable.but_10);
                    activity.musicPlayer.setVolume(1f, 1f);
                    activity.musicPlayer.start();
                }
                return;
            case 10:
                activity.animateClick(v);
                // Toggles the rate and share panel before showing the rate dialog.
                activity.toggleRateShareLayout();
                activity.showRateDialog();
                return;
            case 11:
                activity.animateClick(v);
                activity.toggleRateShareLayout();
                // Builds a plain-text share with the app name as subject and, as body, a fixed
                // Arabic caption followed by the Play Store address for this package; the system
                // then lets the user pick the target app.
                String packageName = activity.getPackageName();
                String shareText = "أفضل تطبيق تعليمي للاطفال: https://play.google.com/store/apps/details?id=" + packageName;
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
                sendIntent.putExtra(Intent.EXTRA_TEXT, shareText);
                sendIntent.setType("text/plain");
                activity.startActivity(sendIntent);
                return;
            case 12:
                activity.animateClick(v);
                // On pages 5, 6, 8 and 12 the button switches to the info icon, and elsewhere to
                // the hide icon; the panel is toggled afterwards either way.
                boolean isToHide = activity.currentPageIndex == 5 ||
                        activity.currentPageIndex == 6 ||
                        activity.currentPageIndex == 8 ||
                        activity.currentPageIndex == 12;
                ImageView imageView = activity.findViewById(R.id.showHideId);
                imageView.setImageResource(isToHide ? R.drawable.info_btn : R.drawable.hide_icon);
                activity.toggleParentLayout();
                return;
            case 13:
                activity.animateClick(v);
                activity.toggleRateShareLayout();
                return;
            case 14:
                activity.animateClick(v);
                // Uses the same launchCount gate as code 8: above 9, an AdDialog is built with a
                // PromoMessage from the motkamel_en and promo_txt strings; otherwise a
                // ParentLockDialog with callback code 4 comes first.
                if(activity.launchCount>9){
                    new AdDialog(activity, new PromoMessage(activity.getString(R.string.motkamel_en), activity.getString(R.string.promo_txt)));

                }else{
                    new ParentLockDialog(activity, new MainActivityCallback(activity,4)).showDialog();

                }
                return;
            case 15:
                activity.animateClick(v);
                activity.toggleParentLayout();
                // The parent panel is toggled before the lock dialog with callback code 5 appears.
                new ParentLockDialog(activity, new MainActivityCallback(activity,5)).showDialog();
                return;
            case 16:
                activity.animateClick(v);
                activity.toggleParentLayout();
                // Only pages 5, 6, 8 and 12 get the description popup built below; any other page
                // goes through a ParentLockDialog with callback code 6.
                boolean restrictedPage = activity.currentPageIndex == 5 ||
                        activity.currentPageIndex == 6 ||
                        activity.currentPageIndex == 8 ||
                        activity.currentPageIndex == 12;

                if (!restrictedPage) {
                    new ParentLockDialog(activity, new MainActivityCallback(activity,6)).showDialog();
                }else{

                    String pageTitle="";
                    // Maps the page index to the title string that the config entries are matched
                    // against.
                    switch (activity.currentPageIndex) {
                        case 5:
                            pageTitle = activity.getString(R.string.pixel_art);
                            break;
                        case 6:
                            pageTitle = activity.getString(R.string.coloring_book);
                            break;
                        case 8:
                            pageTitle = activity.getString(R.string.jigsaw);
                            break;
                        case 12:
                            pageTitle = activity.getString(R.string.scene_design);
                            break;
                        default:
                            pageTitle = "";
                            break;
                    }
                    // Takes the first config object whose left field, read as a string resource,
                    // equals the page title. As used here, left holds a title resource and bottom
                    // holds a description resource.
                    RectBounds desc_object=null;
                ArrayList<RectBounds> descList=activity.configManager.getAllConfigObjects();
                for(int ii = 0; ii< descList.size(); ii++){
                    if (activity.getString(descList.get(ii).left).equals(pageTitle)) {
                        desc_object = descList.get(ii);
                        break;
                    }
                }

                    // When nothing matches, a default RectBounds is built with noDesc as its
                    // bottom, so the popup still has a description to show.
                    if (desc_object==null) {
                        desc_object=new RectBounds(R.string.alpha_upperCase, R.string.age_2_plus,0, R.string.noDesc);
                    }
                    String descString = activity.getString(desc_object.bottom);
                    // Puts each bullet on its own line, then drops the first newline so text that
                    // opens with a bullet has no blank first line: "• A • B" becomes "\n• A \n•
                    // B", then "• A \n• B".
                    descString=  descString.replaceAll("•", "\\\n•");
                    descString= descString.replaceFirst("\n","");
                    // The age label runs from age_2_plus to age_5_plus, joined by a fixed Arabic
                    // word.
                    String ageString = activity.getString(R.string.age_2_plus)+" الى "+activity.getString(R.string.age_5_plus);
                    // The popup picture is the current page's own image resource.
                    int drawableResId = activity.pageList.get(activity.currentPageIndex).imageRes;


                    android.util.DisplayMetrics displaymetrics = new android.util.DisplayMetrics();
                    ((android.view.WindowManager) activity.getSystemService(Context.WINDOW_SERVICE))
                            .getDefaultDisplay().getMetrics(displaymetrics);
                    // The popup is as tall as the display and one sixth wider than tall, using
                    // integer division: a 1080-pixel height gives a width of 1080 + 180 = 1260.
                    int height = displaymetrics.heightPixels;
                    int width = height + (height / 6);

                    FrameLayout.LayoutParams popupParams = new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT
                    );
                    popupParams.height = height;
                    popupParams.width = width;
                    popupParams.gravity = Gravity.CENTER;

                    try {
                        Dialog rateDialog = new Dialog(activity, R.style.AlertDialogCustom);
                        // The window stays non-focusable while it is being shown, so the immersive
                        // flags below take effect before it gains focus. The flag is cleared right
                        // after show so the dialog can take focus and input.
                        rateDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                        rateDialog.getWindow().getDecorView().setSystemUiVisibility(
                                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
                                        View.SYSTEM_UI_FLAG_FULLSCREEN |
                                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
                        rateDialog.setContentView(R.layout.dialog_info);

                        ConstraintLayout dialogBg=rateDialog.findViewById(R.id.bg_dialog);
                        dialogBg.setLayoutParams(popupParams);
                        TextView goodTextView = rateDialog.findViewById(R.id.desc);
                        TextView goodTextView2 = rateDialog.findViewById(R.id.age);
                        CheckBox chkBox = rateDialog.findViewById(R.id.ch_show);
                        ImageView closeImage = rateDialog.findViewById(R.id.close);
                        ImageView logoImage = rateDialog.findViewById(R.id.picture);
                        goodTextView.setText(descString);
                        goodTextView2.setText(ageString);
                        // The checkbox is made invisible rather than gone, so the layout keeps its
                        // space.
                        chkBox.setVisibility(View.INVISIBLE);
                        logoImage.setImageResource(drawableResId);

                        // The close button is handled by MainDialogClickListener with code 7,
                        // which receives this dialog.
                        closeImage.setOnClickListener(new MainDialogClickListener(activity,rateDialog,7));
                        rateDialog.show();
                        rateDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

                    } catch (Exception e) {
                        Log.d("RATE_DIALOG", "ERROR: " + e);
                        e.printStackTrace();
                    }


                }
                return;
            case 17:
                // Codes 17 to 20 share one pattern. They set both static piece counts to 4, 6, 9
                // or 16 in one chained assignment, highlight the matching size icon, play the
                // spoken number, and refresh patternAdapter so its items rebind with the new
                // count.
                GameConfig2.jigPuzzlePiece = GameConfig2.jigsawPieceCount = 4;
                activity.selectJigPiece((ImageView) activity.findViewById(R.id.iv_ps4));
                activity.soundPlayer.play(R.raw.n_4);
                activity.patternAdapter.notifyDataSetChanged();
                return;
            case 18:
                GameConfig2.jigPuzzlePiece = GameConfig2.jigsawPieceCount = 6;
                activity.selectJigPiece((ImageView) activity.findViewById(R.id.iv_ps6));
                activity.soundPlayer.play(R.raw.n_6);
                activity.patternAdapter.notifyDataSetChanged();
                return;
            case 19:
                GameConfig2.jigPuzzlePiece = GameConfig2.jigsawPieceCount = 9;
                activity.selectJigPiece((ImageView) activity.findViewById(R.id.iv_ps9));
                activity.soundPlayer.play(R.raw.n_9);
                activity.patternAdapter.notifyDataSetChanged();
                return;
            case 20:
                GameConfig2.jigPuzzlePiece = GameConfig2.jigsawPieceCount = 16;
                activity.selectJigPiece((ImageView) activity.findViewById(R.id.iv_ps16));
                activity.soundPlayer.play(R.raw.n_16);
                activity.patternAdapter.notifyDataSetChanged();
                return;
            default:
                // Only with a network connection is the store-message counter reset to 0 and the
                // rate-dialog flag set to false; each editor is applied separately.
                if (AppHelper.isNetworkAvailable(activity)) {
                    SharedPreferences.Editor editor = AppInitializer.getPreferences((Context) AppContainer.from(activity.getApplication()).appContext);
                    editor.putInt("not_shown_store_msg", 0);
                    editor.apply();
                    SharedPreferences.Editor editor2 = AppInitializer.getPreferences((Context) AppContainer.from(activity.getApplication()).appContext);
                    editor2.putBoolean("rate_is_agree_show_dialog", false);
                    editor2.apply();
                }
                activity.animateClick(v);
                activity.soundPlayer.play(R.raw.click);
                String appPackageName = activity.getPackageName(); // package name of the app
                String marketUrl = StringUtils.concat("market://details?id=", appPackageName);
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(marketUrl));
                boolean marketFound = false;
                List<ResolveInfo> otherApps = activity.getPackageManager().queryIntentActivities(intent, 0);
                for (ResolveInfo otherApp : otherApps) {
                    if (otherApp.activityInfo.applicationInfo.packageName.equals("com.android.vending")) {
                        ActivityInfo otherAppActivity = otherApp.activityInfo;
                        ComponentName componentName = new ComponentName(otherAppActivity.applicationInfo.packageName, otherAppActivity.name);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.setComponent(componentName);
                        activity.startActivity(intent);
                        marketFound = true;
                        break;
                    }
                }
                // Without the Play Store app, the same listing opens as an https address in any
                // app that handles it.
                if (!marketFound) {
                    String url = StringUtils.concat("https://play.google.com/store/apps/details?id=", appPackageName);
                    Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    activity.startActivity(webIntent);
                }
                return;
        }
    }
}
