/*
 * Handles many different clicks in one listener class, choosing the behaviour from an integer kind
 * fixed at construction and casting three untyped slots to whatever objects that kind needs. Kind
 * 0 opens a game's info dialog and wires its checkbox to a new kind 6 listener, which saves the
 * show/hide choice. Kinds 8 and 18 delete a file and leave the screen, and kinds 14 to 16 close a
 * counting game's result dialog. Kind 19 swaps the settings and info panels, and the remaining
 * kinds pass an adapter position to a grid handler. Passing objects that don't match the kind
 * makes onClick throw ClassCastException.
 */
package com.daltelio.game_learning_kids;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltelio.game_learning_kids.coloringbook.ItemViewerActivity;
import com.daltelio.game_learning_kids.scene_design.SDGallery;
import com.daltelio.game_learning_kids.settings.SettingsActivity;

import java.io.File;
import java.util.ArrayList;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch taken in onClick; the meaning of owner, item and helper depends on it.
     */
    public final int kind;
    public final Object owner;
    public final Object item;
    public final Object helper;

    /**
     * Fixes kind 6, the branch that saves the checkbox state; case 0 creates one of these for each
     * info dialog it opens.
     */
    public ActionClickListener(ShowAndHideGame game, GameCardItem holder, CheckBox box) {
        this.kind = 6;
        this.owner = game;
        this.item = holder;
        this.helper = box;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                // In this branch the owner slot is unused; the game comes through the callback.
                ActionCallback callback = (ActionCallback) this.helper;
                GameCardItem holder = (GameCardItem) this.item;
                ShowAndHideGame game = callback.game;
                String message = holder.message;
                // The first entry whose localized name equals the holder's message wins; later
                // entries with the same name are never reached.
                ArrayList infoList = game.messageSource.getAllConfigObjects();
                RectBounds info = null;
                for (int i = 0; i < infoList.size(); i++) {
                    if (game.getString(((RectBounds) infoList.get(i)).left).equals(message)) {
                        info = (RectBounds) infoList.get(i);
                        break;
                    }
                }
                // fall back to a default entry when the game has no info
                if (info == null) {
                    // The default uses the age and no-description strings, so the dialog still
                    // opens with text when no name matches.
                    info = new RectBounds(R.string.alpha_upperCase, R.string.age_2_plus, 0, R.string.noDesc);
                }
                DisplayMetrics metrics = new DisplayMetrics();
                ((WindowManager) game.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(metrics);
                int height = metrics.heightPixels;
                // The panel is made wider than it is tall, by one sixth of the screen height: a
                // 1080-pixel-high display gives height 1080 and width 1260.
                int width = height / 6 + height;
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                // These explicit sizes replace the MATCH_PARENT values passed to the constructor.
                params.height = height;
                params.width = width;
                params.gravity = Gravity.CENTER;
                try {
                    Dialog dialog = new Dialog(game, R.style.AlertDialogCustom);
                    // The not-focusable flag is set only until show() returns and is cleared
                    // below, so the window is first displayed with the fullscreen flags already
                    // applied and can take focus afterwards.
                    dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                    // immersive sticky fullscreen
                    dialog.getWindow().getDecorView().setSystemUiVisibility(5894);
                    dialog.setContentView(R.layout.dialog_info);
                    dialog.findViewById(R.id.bg_dialog).setLayoutParams(params);
                    TextView ageText = dialog.findViewById(R.id.age);
                    CheckBox box = dialog.findViewById(R.id.ch_show);
                    // The checkbox starts from the saved show/hide state stored under the card's
                    // message.
                    box.setChecked(AppUtils.isGameShown(game, holder.message));
                    ImageView close = dialog.findViewById(R.id.close);
                    ImageView picture = dialog.findViewById(R.id.picture);
                    // put each bullet point on its own line
                    String description = game.getString(info.bottom).replaceAll("\u2022", "\\\n\u2022").replaceFirst("\n", "");
                    ((TextView) dialog.findViewById(R.id.desc)).setText(description);
                    ageText.setText(game.getString(info.top));
                    box.setVisibility(View.VISIBLE);
                    picture.setImageResource(holder.resultCode);
                    close.setOnClickListener(new ClickActionListener(2, game, dialog));
                    View.OnClickListener listener;
                    // A locked game for a non-premium user gets a dimmed checkbox, and its click
                    // goes to the subscribers-only toast instead of saving the state.
                    if (holder.finished && !ItemMapper.isSubscribed(game)) {
                        box.setAlpha(0.5F);
                        listener = new GameHintClickListener(game, 1);
                    } else {
                        listener = new ActionClickListener(game, holder, box);
                    }
                    box.setOnClickListener(listener);
                    dialog.setOnDismissListener(new DismissListener2(game, 1));
                    dialog.show();
                    // Any failure while building or showing the dialog is printed and swallowed,
                    // so the click does nothing visible.
                    dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 1: {
                ((ItemClickListener)this.helper).onItemClick((((BaseViewHolder)this.owner)).getPosition());
                return;
            }
            case 2: {
                ((PictureGridClickHandler)this.helper).onItemSelected((((BaseViewHolder)this.owner)).getPosition());
                return;
            }
            case 3: {
                ((PictureGridClickHandler)this.helper).onItemSelected((((BaseViewHolder)this.owner)).getPosition());
                return;
            }
            case 4: {
                ((PictureGridClickHandler)this.helper).onItemSelected((((BaseViewHolder)this.owner)).getPosition());
                return;
            }
            case 5: {
                ((PictureGridClickHandler)this.helper).onItemSelected((((BaseViewHolder)this.owner)).getPosition());
                return;
            }
            case 6: {
                ShowAndHideGame game = (ShowAndHideGame) this.owner;
                GameCardItem holder = (GameCardItem) this.item;
                CheckBox ch = (CheckBox) this.helper;
                // Saves the new checked state for this game in the current profile, then raises
                // the shared changed flag so other code can see that the visible game set was
                // edited.
                new UpdateProfileInfoTask(holder.message, ItemMapper.getProfile(game), ch.isChecked()).execute(new Integer[0]);
                GameConfig2.changed = true;
                return;
            }
            case 7: {
                ((PictureGridClickHandler)this.helper).onItemSelected((((BaseViewHolder)this.owner)).getPosition());
                return;
            }
            case 8: {
                ItemViewerActivity iva = (ItemViewerActivity) this.owner;
                Dialog dialog = (Dialog) this.helper;
                File file = (File) this.item;
                Animation a = AnimationUtils.loadAnimation(iva, R.anim.bounce_low);
                // A 100 ms bounce gives press feedback before the dialog closes.
                a.setDuration(100);
                view.startAnimation(a);
                iva.soundPlayer.play(R.raw.click);
                dialog.dismiss();
                // The viewer is left only when the file was really deleted; if deletion fails the
                // dialog closes and the viewer stays open.
                if (file.delete())
                    iva.onBackPressed();
                return;
            }
            case 9: {
                ((PictureGridClickHandler)this.helper).onItemSelected((((BaseViewHolder)this.owner)).getPosition());
                return;
            }
            case 10: {
                ((PictureGridClickHandler)this.helper).onItemSelected((((BaseViewHolder)this.owner)).getPosition());
                return;
            }
            case 11: {
                ((PictureGridClickHandler)this.helper).onItemSelected((((BaseViewHolder)this.owner)).getPosition());
                return;
            }
            case 12: {
                ((PictureGridClickHandler)this.helper).onItemSelected((((BaseViewHolder)this.owner)).getPosition());
                return;
            }
            case 13: {
                ((PictureGridClickHandler)this.helper).onItemSelected((((BaseViewHolder)this.owner)).getPosition());
                return;
            }
            case 14: {
                AntCountingFragment antCountingFragment = (AntCountingFragment) this.owner;
                Dialog resultDialog = (Dialog) this.helper;
                ImageView mouth = (ImageView) this.item;
                // The click sound is skipped while the fragment is paused.
                if (!antCountingFragment.paused) {
                    antCountingFragment.soundPlayer.play(R.raw.button_click);
                }
                resultDialog.dismiss();
                // Disabling the mouth stops further taps from starting the eating step again
                // during the one-second delay.
                mouth.setClickable(false);
                antCountingFragment.reportToActivity(true);
                // After 1000 ms the eating step runs on the fragment's handler; the first argument
                // (2, 3 or 4 in the three counting fragments) picks that step's variant.
                antCountingFragment.handler.postDelayed(new MonsterEatStepRunnable(2,mouth), 1000L);
                return;
            }
            case 15: {
                BeeCountingFragment beeCountingFragment = (BeeCountingFragment)this.owner;
                Dialog resultDialog = (Dialog)this.helper;
                ImageView mouth = (ImageView)this.item;
                if (!beeCountingFragment.paused) {
                    beeCountingFragment.soundPlayer.play(R.raw.button_click);
                }
                resultDialog.dismiss();
                mouth.setClickable(false);
                beeCountingFragment.notifyCallback(true);
                beeCountingFragment.handler.postDelayed(new MonsterEatStepRunnable(3,mouth), 1000L);
                return;
            }
            case 16: {
                FishCountingFragment fishCountingFragment = (FishCountingFragment)this.owner;
                Dialog resultDialog = (Dialog)this.helper;
                ImageView mouth = (ImageView)this.item;
                if (!fishCountingFragment.paused) {
                    fishCountingFragment.soundPlayer.play(R.raw.button_click);
                }
                resultDialog.dismiss();
                mouth.setClickable(false);
                fishCountingFragment.updateActivity(true);
                fishCountingFragment.handler.postDelayed(new MonsterEatStepRunnable(4,mouth), 1000L);
                return;
            }
            case 17: {
                ((PictureGridClickHandler)this.helper).onItemSelected((((BaseViewHolder)this.owner)).getPosition());
                return;
            }
            case 18: {
                SDGallery sdg  =(SDGallery)this.owner;
                Dialog  d = (Dialog)this.helper;
                File file = (File)this.item;
                sdg.animateClick(view);
                // Unlike the viewer branch, the sound plays only while the gallery is resumed.
                if (sdg.resumed) {
                    sdg.soundPlayer.play(R.raw.click);
                }
                d.dismiss();
                // The gallery closes only if deletion succeeded.
                if (file.delete()) {
                    sdg.onBackPressed();
                }
                return;
            }
            case 19: {
                SettingsActivity settingsActivity = (SettingsActivity)this.owner;
                LinearLayout settingsLayout  = (LinearLayout) this.helper;
                ConstraintLayout infoLayout = (ConstraintLayout) this.item;
                Animation localAnimation = AnimationUtils.loadAnimation(settingsActivity, R.anim.bounce_low);
                localAnimation.setDuration(100L);
                view.startAnimation(localAnimation);
                settingsActivity.soundPlayer.play(R.raw.click);

                // Exactly one of the two panels is left visible; a settings panel that is
                // INVISIBLE rather than GONE also counts as hidden and is shown again.
                if (settingsLayout.getVisibility() == View.VISIBLE) {
                    settingsLayout.setVisibility(View.GONE);
                    infoLayout.setVisibility(View.VISIBLE);
                } else {
                    settingsLayout.setVisibility(View.VISIBLE);
                    infoLayout.setVisibility(View.GONE);
                }
                return;
            }
            default: {
                ((PictureGridClickHandler)this.helper).onItemSelected((((BaseViewHolder)this.owner)).getPosition());
            }
        }
    }
    /**
     * General constructor used by every other kind; the second argument goes to helper and the
     * third to item, which is not the order of the field declarations.
     */
    public ActionClickListener( Object vh, Object handler, Object ph, int i) {
        this.kind = i;
        this.owner = vh;
        this.helper = handler;
        this.item = ph;
    }
}
