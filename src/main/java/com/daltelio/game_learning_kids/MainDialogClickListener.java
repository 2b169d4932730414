/*
 * Handles a tap on a button of a dialog shown by MainActivity, with the action code given at
 * construction choosing what happens. Every action except 3 animates the tapped view, plays the
 * click sound and dismisses the dialog. Action 0 also sets the music volume to full and resumes
 * the music. Action 3 hands the whole click to MainActivity.exitApp. Action 4 opens the
 * developer's store page, in the com.android.vending app if one of its activities can handle the
 * intent, and otherwise through a plain view intent.
 */
package com.daltelio.game_learning_kids;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;

public final class MainDialogClickListener implements View.OnClickListener {
    
    public final MainActivity activity;
    public final Dialog dialog;
    
    /**
     * Selects the branch in onClick: 0, 3 and 4 add extra behaviour, while 1, 2, 5, 6 and any
     * other value only animate, click and dismiss.
     */
    public final int action;
    
    public MainDialogClickListener(MainActivity activity, Dialog dialog, final int action) {
        this.action = action;
        this.activity = activity;
        this.dialog = dialog;
    }
    
    @Override
    public final void onClick(View view) {
        switch(this.action) {
            case 0: {
                this.activity.animateClick(view);
                this.activity.soundPlayer.play(R.raw.click);
                this.dialog.dismiss();
                MusicPlayer music = this.activity.musicPlayer;
                // If the music player or its media player is null, the NullPointerException is
                // printed and resume() is still called below.
                try {
                    ((MediaPlayer) music.mediaPlayer).setVolume(1.0F, 1.0F);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                this.activity.musicPlayer.resume();
                return;
            }
            case 1:
                this.activity.animateClick(view);
                this.activity.soundPlayer.play(R.raw.click);
                this.dialog.dismiss();
                return;
            case 2:
                this.activity.animateClick(view);
                this.activity.soundPlayer.play(R.raw.click);
                this.dialog.dismiss();
                return;
            case 3:
                // Animation, sound and dismissal for this action are left to MainActivity.exitApp.
                MainActivity.exitApp(this.activity, this.dialog, view);
                return;
            case 4: {
                this.activity.animateClick(view);
                this.activity.soundPlayer.play(R.raw.click);
                this.dialog.dismiss();
                this.activity.getPackageName();
                String marketUrl = this.activity.getString(R.string.developerMarketUrl);
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(marketUrl));
                PackageManager packageManager = this.activity.getPackageManager();
                boolean opened = false;
                // prefer the Play Store app when it can handle the developer page
                for (ResolveInfo info : packageManager.queryIntentActivities(intent, 0)) {
                    // Activities from other packages are skipped, and the break below means only
                    // the first com.android.vending match is launched.
                    if (!info.activityInfo.applicationInfo.packageName.equals("com.android.vending")) {
                        continue;
                    }
                    ActivityInfo activityInfo = info.activityInfo;
                    ComponentName componentName = new ComponentName(activityInfo.applicationInfo.packageName,
                            activityInfo.name);
                    // These flags start the store in its own task, resetting it if needed and
                    // clearing activities above the target; setComponent then pins the intent to
                    // that store activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.setComponent(componentName);
                    this.activity.startActivity(intent);
                    opened = true;
                    break;
                }
                // When no com.android.vending activity resolved the market URL, the developerUrl
                // string is opened with a plain ACTION_VIEW intent instead.
                if (!opened) {
                    String developerUrl = this.activity.getString(R.string.developerUrl);
                    this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(developerUrl)));
                }
                return;
            }
            case 5:
                this.activity.animateClick(view);
                this.activity.soundPlayer.play(R.raw.click);
                this.dialog.dismiss();
                return;
            case 6:
                this.activity.animateClick(view);
                this.activity.soundPlayer.play(R.raw.click);
                this.dialog.dismiss();
                return;
            // Unknown action codes fall back to the same animate, click and dismiss steps.
            default:
                this.activity.animateClick(view);
                this.activity.soundPlayer.play(R.raw.click);
                this.dialog.dismiss();
        }
        
    }
}
