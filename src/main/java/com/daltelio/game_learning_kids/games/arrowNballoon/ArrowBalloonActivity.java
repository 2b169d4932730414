/*
 * Runs a two-player balloon-and-arrow screen. onCreate sizes the balloons, bows and arrows from
 * the screen height and stores them in DisplayNames static fields. It then binds views, adds an
 * ArrowBalloonView that fills the container, disables every bow and opens the opponent-choice
 * dialog. Bow taps disable the tapped bow and post a coded ArrowBalloonBowTask 200 ms later, and
 * the restart button shrinks the winner popup. The dialog, countdown, result, rainbow, hide and
 * popup animations each get an ArrowBalloonAnimationListener built from this activity and its own
 * int code, from 0 to 5. The pause and resume callbacks toggle the shared soundEnabled flag, and
 * three of the animations are created once and then reused.
 */
package com.daltelio.game_learning_kids.games.arrowNballoon;

import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltelio.game_learning_kids.AppHelper;
import com.daltelio.game_learning_kids.AnimatorFactory;
import com.daltelio.game_learning_kids.AppUtils;
import com.daltelio.game_learning_kids.ActivityExitTask;
import com.daltelio.game_learning_kids.ArrowBalloonAnimationListener;
import com.daltelio.game_learning_kids.ArrowBalloonBowTask;
import com.daltelio.game_learning_kids.ArrowBalloonClickListener;
import com.daltelio.game_learning_kids.BaseActivity;
import com.daltelio.game_learning_kids.BiasLayoutParams;
import com.daltelio.game_learning_kids.ClickRouter;
import com.daltelio.game_learning_kids.DialogListener;
import com.daltelio.game_learning_kids.DisplayNames;
import com.daltelio.game_learning_kids.DrawableIds;
import com.daltelio.game_learning_kids.GameConfig2;
import com.daltelio.game_learning_kids.ArrowBalloonView;
import com.daltelio.game_learning_kids.NotificationHelper;
import com.daltelio.game_learning_kids.R;
import com.daltelio.game_learning_kids.ResourceCompatUtils;
import com.daltelio.game_learning_kids.ScreenHelper;
import com.daltelio.game_learning_kids.SettingsStore2;
import com.daltelio.game_learning_kids.SoundPlayer;

import java.util.Random;

/**
 * One click handler serves all six bows and the restart button; onClick tells them apart by view
 * id.
 */
public class ArrowBalloonActivity
extends BaseActivity
implements View.OnClickListener {
    public ImageView rainbowOne;
    public ImageView rainbowTwo;
    public int player1Score = 0;
    public int player2Score = 0;
    public ImageView player1Bow1;
    public ImageView player1Bow2;
    public ImageView player1Bow3;
    public ImageView player2Bow2;
    public ImageView player2Bow1;
    public ImageView player2Bow3;
    public RelativeLayout container;
    public ArrowBalloonView gameView;
    public Handler handler;
    public ImageView raysTwo;
    public TextView animText;
    public TextView restartButton;
    public ScreenHelper databaseHelper;
    public SettingsStore2 prefsHelper;
    public SoundPlayer soundManager;
    /**
     * Checked before every playSound call in this class; onPause clears it and onResume sets it
     * again.
     */
    public boolean soundEnabled = true;
    public ImageView winnerIcon;
    public ImageView player1Avatar;
    public ImageView player2Avatar;
    /**
     * Only enableBows writes this here, setting it back to false.
     */
    public boolean roundLocked = false;
    public static final int DEFAULT_STATE = 0;
    public boolean exitPending = false;
    public ConstraintLayout winnerPopUp;
    public int screenHeight;
    public ScaleAnimation rainbowAnimation = null;
    /**
     * Starts at 3; showCountdown shows this number as the text and plays the sound named "n_" plus
     * it, so 3 plays "n_3".
     */
    public int countdown = 3;
    public ScaleAnimation textAnimation = null;
    public ScaleAnimation winnerTextAnimation = null;
    public ImageView rightHandOne;
    public ImageView rightHandTwo;
    public ImageView rightHandThree;
    /**
     * Decides whether the player-two bows get click listeners in onCreate and whether enableBows
     * enables them.
     */
    public boolean player2Blocked = false;
    public ImageView battery1;
    public ImageView battery2;
    public ConstraintLayout cpuDialog;
    public FrameLayout opponentFrame;
    public FrameLayout roboFrame;
    public ImageView playerImage;
    public ImageView closeButton;
    public final Random random = new Random();

    /**
     * A ballonWon of 1 picks player one's avatar and rainbow; any other value picks player two's.
     * The winner icon is loaded from the avatar's current drawable, so that avatar should already
     * hold an image.
     */
    public final void showRainbow(int ballonWon) {
        Context context = this.getApplicationContext();
        if (context != null) {
            ImageView imageView = ballonWon == 1 ? this.player1Avatar : this.player2Avatar;
            com.bumptech.glide.Glide.with(context).load(imageView.getDrawable()).into(this.winnerIcon);
        }
        // Built only once and shared by both rainbows, so its listener is created with code 2 on
        // the first call only.
        if (this.rainbowAnimation == null) {
            ScaleAnimation scaleAnimation;
            // Grows from nothing to full size. The X pivot is relative to the rainbow itself at
            // 0.0, its left edge, and the Y pivot is relative to the parent at 0.4, 40% down the
            // parent.
            this.rainbowAnimation = scaleAnimation = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, 1, 0.0f, 2, 0.4f);
            scaleAnimation.setDuration(1000L);
            this.rainbowAnimation.setAnimationListener(new ArrowBalloonAnimationListener(this, 2));
        }
        if (this.soundEnabled) {
            this.soundManager.playSound("colortouch10");
        }
        if (ballonWon == 1) {
            this.rainbowOne.setVisibility(View.VISIBLE);
            this.rainbowOne.startAnimation(this.rainbowAnimation);
        } else {
            this.rainbowTwo.setVisibility(View.VISIBLE);
            this.rainbowTwo.startAnimation(this.rainbowAnimation);
        }
    }

    public final void showOpponentDialog() {
        // The activity is passed with a DialogListener built with code 0, before the sound and
        // dialog animation start.
        AppUtils.showInterstitialAd(this, new DialogListener(0));
        this.soundManager.playRawResource(R.raw.who_do_you_want_to_play_with);
        ConstraintLayout constraintLayout = this.cpuDialog;
        // Grows the dialog from zero to full size around its own centre over 500 ms; code 4 goes
        // to its listener.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, 1, 0.5f, 1, 0.5f);
        scaleAnimation.setDuration(500L);
        scaleAnimation.setAnimationListener(new ArrowBalloonAnimationListener(this, 4));
        constraintLayout.startAnimation(scaleAnimation);
        // This hides child 1 of each frame, so each frame must have at
        // least two children.
        this.opponentFrame.getChildAt(1).setVisibility(View.INVISIBLE);
        this.roboFrame.getChildAt(1).setVisibility(View.INVISIBLE);
        this.cpuDialog.setBackgroundResource(R.drawable.ch_game_bg);
        // Scans every row. A row is used only when column 0 equals the current profile id, and
        // column 3 then indexes avatarResIds. If several rows match, the last one wins; if none
        // match, playerImage keeps its image.
        Cursor cursor = this.databaseHelper.queryAllRows();
        while (cursor.moveToNext()) {
            int profileId = cursor.getInt(0);
            if (profileId != this.prefsHelper.getProfile(this)) continue;
            this.playerImage.setImageResource(GameConfig2.avatarResIds[cursor.getInt(3)]);
        }
        cursor.close();
        // A single animation object drives both frames, so they pulse in step.
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.zoom_in_out_low);
        this.opponentFrame.startAnimation(animation);
        this.roboFrame.startAnimation(animation);
        // Clearing first and then attaching new listeners leaves exactly one listener per frame
        // each time the dialog is shown. The opponent frame uses code 0 and the robot frame uses
        // code 1.
        this.opponentFrame.setOnClickListener(null);
        this.roboFrame.setOnClickListener(null);
        this.opponentFrame.setOnClickListener(new ArrowBalloonClickListener(this, 0));
        this.roboFrame.setOnClickListener(new ArrowBalloonClickListener(this, 1));
        this.closeButton.setOnClickListener(new ClickRouter(this, 16));
    }

    public final void showCountdown() {
        // Unit 0 is pixels, so the digit is a third of the screen tall; on a 1080-pixel screen
        // that is 360 px.
        this.animText.setTextSize(0, (float)(this.screenHeight / 3));
        this.animText.setVisibility(View.VISIBLE);
        TextView textView = this.animText;
        StringBuilder stringBuilder = new StringBuilder();
        AnimatorFactory.setCountText(stringBuilder, this.countdown, "", textView);

        if (this.soundEnabled) {
            this.soundManager.playSound("n_" + this.countdown);
        }
        // The text animation is built once, but its listener is set on every call, always with
        // code 0.
        if (this.textAnimation == null) {
            ScaleAnimation scaleAnimation;
            // Both pivots are relative to the parent at 0.5, so the digit grows out of the
            // parent's centre.
            this.textAnimation = scaleAnimation = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, 2, 0.5f, 2, 0.5f);
            scaleAnimation.setDuration(1000L);
        }
        this.textAnimation.setAnimationListener(new ArrowBalloonAnimationListener(this, 0));
        this.animText.startAnimation((Animation)this.textAnimation);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Any id other than restart goes to the bow switch. An id that matches no bow falls to
        // default and returns without doing anything.
        if (id != R.id.restart_game) {
            switch (id) {
                // Each bow follows the same steps: disable it so a second tap is ignored, show the
                // arr_bow2 image, then post a coded task 200 ms later. Player one's bows 1 to 3
                // use codes 4 to 6, and player two's bows 1 to 3 use codes 0 to 2.
                case R.id.pl1_bow3: {
                    this.player1Bow3.setEnabled(false);
                    this.player1Bow3.setImageResource(R.drawable.arr_bow2);

                    if (this.handler != null) {
                        this.handler.postDelayed(new ArrowBalloonBowTask(this, 6), 200L);
                    }
                    break;
                }
                case R.id.pl1_bow2: {
                    this.player1Bow2.setEnabled(false);
                    this.player1Bow2.setImageResource(R.drawable.arr_bow2);

                    if (this.handler != null) {
                        this.handler.postDelayed(new ArrowBalloonBowTask(this, 5), 200L);
                    }
                    break;
                }
                case R.id.pl1_bow1: {
                    this.player1Bow1.setEnabled(false);
                    this.player1Bow1.setImageResource(R.drawable.arr_bow2);

                    if (this.handler != null) {
                        this.handler.postDelayed(new ArrowBalloonBowTask(this, 4), 200L);
                    }
                    break;
                }
                case R.id.pl2_bow3: {
                    this.player2Bow3.setEnabled(false);
                    this.player2Bow3.setImageResource(R.drawable.arr_bow2);

                    if (this.handler != null) {
                        this.handler.postDelayed(new ArrowBalloonBowTask(this, 2), 200L);
                    }
                    break;
                }
                case R.id.pl2_bow2: {
                    this.player2Bow2.setEnabled(false);
                    this.player2Bow2.setImageResource(R.drawable.arr_bow2);

                    if (this.handler != null) {
                        this.handler.postDelayed(new ArrowBalloonBowTask(this, 1), 200L);
                    }
                    break;
                }
                case R.id.pl2_bow1: {
                    this.player2Bow1.setEnabled(false);
                    this.player2Bow1.setImageResource(R.drawable.arr_bow2);

                    if (this.handler != null) {
                        this.handler.postDelayed(new ArrowBalloonBowTask(this, 0), 200L);
                    }
                    break;
                }
                default: {
                    return;
                }
            }
            return;
        }
        // Disabling restart first stops a second tap from starting another shrink during the 500
        // ms animation.
        this.restartButton.setEnabled(false);
        ConstraintLayout constraintLayout = this.winnerPopUp;
        // Shrinks the winner popup from full size to zero around its own centre; code 5 goes to
        // its listener.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f, 1, 0.5f, 1, 0.5f);
        scaleAnimation.setDuration(500L);
        scaleAnimation.setAnimationListener(new ArrowBalloonAnimationListener(this, 5));
        constraintLayout.startAnimation(scaleAnimation);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // A window feature must be requested before any content is set, so this comes before
        // setContentView and even before super.onCreate.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(bundle);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.setContentView(R.layout.activity_arrow_balloon);

        this.databaseHelper = ScreenHelper.getInstance(this);
        // A new settings store is made only if none exists yet; an existing one is kept.
        if (this.prefsHelper == null) {
            this.prefsHelper = new SettingsStore2("pref_name", "pref_key");
        }

        this.handler = new Handler();
        this.container = this.findViewById(R.id.container);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager)this.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);
        this.screenHeight = displayMetrics.heightPixels;
        int widthPixels = displayMetrics.widthPixels;
        // These are static fields, so the values stay after this activity ends and are read by any
        // code using DisplayNames. unitHeight is a fortieth of the height, so 1080 px gives 27.
        DisplayNames.unitHeight = displayMetrics.heightPixels / 40;
        DisplayNames.screenWidth = widthPixels;
        DisplayNames.screenHeight = displayMetrics.heightPixels;
        DisplayNames.boardHeight = displayMetrics.heightPixels;
        int eighthHeight = displayMetrics.heightPixels / 8;
        // Balloon size: a third of the screen height, keeping the drawable's aspect ratio
        Context context = this.getApplicationContext();
        int[] balloonDrawables = DrawableIds.balloonDrawables;
        Drawable drawable = ResourceCompatUtils.getDrawableCompat(context, balloonDrawables[0]);
        DisplayNames.iconWidth = drawable.getIntrinsicWidth();
        DisplayNames.iconHeight = drawable.getIntrinsicHeight();
        // Worked example: a 200x300 balloon drawable gives a ratio of about 0.667. On a 1080-pixel
        // screen the height becomes 360 and the width 240.
        float ratio = (float)DisplayNames.iconWidth / (float)DisplayNames.iconHeight;
        // The ratio is taken before iconHeight is overwritten, because it needs the intrinsic
        // size.
        DisplayNames.iconHeight = this.screenHeight / 3;
        int iconHeight = DisplayNames.iconHeight;
        DisplayNames.iconWidth = (int)(ratio * (float)iconHeight);
        this.winnerPopUp = this.findViewById(R.id.winner_pop_up);
        this.winnerIcon = this.findViewById(R.id.winner_icon);
        this.raysTwo = this.findViewById(R.id.rays_2);
        this.restartButton = this.findViewById(R.id.restart_game);
        this.animText = this.findViewById(R.id.anim_text);
        this.battery1 = this.findViewById(R.id.battery_1);
        this.battery2 = this.findViewById(R.id.battery_2);
        this.rainbowOne = this.findViewById(R.id.rainbow_one);
        this.rainbowTwo = this.findViewById(R.id.rainbow_two);
        this.player1Bow1 = this.findViewById(R.id.pl1_bow1);
        this.player1Bow2 = this.findViewById(R.id.pl1_bow2);
        this.player1Bow3 = this.findViewById(R.id.pl1_bow3);
        this.player2Bow1 = this.findViewById(R.id.pl2_bow1);
        this.player2Bow2 = this.findViewById(R.id.pl2_bow2);
        this.player2Bow3 = this.findViewById(R.id.pl2_bow3);
        this.player1Avatar = this.findViewById(R.id.arrb_player_1);
        this.player2Avatar = this.findViewById(R.id.arrb_player_2);
        this.rightHandOne = this.findViewById(R.id.right_hand_one);
        this.rightHandTwo = this.findViewById(R.id.right_hand_two);
        this.rightHandThree = this.findViewById(R.id.right_hand_three);
        this.cpuDialog = this.findViewById(R.id.ab_cpu_dialog);
        this.opponentFrame = this.findViewById(R.id.ab_opponent);
        this.roboFrame = this.findViewById(R.id.ab_robo);
        this.playerImage = this.findViewById(R.id.ab_player);
        this.closeButton = this.findViewById(R.id.ab_close);
        // Bow size: a fifth of the screen height; the arrow is as wide as the bow
        drawable = ResourceCompatUtils.getDrawableCompat(this.getApplicationContext(), R.drawable.arr_bow1);
        DisplayNames.bowWidth = drawable.getIntrinsicWidth();
        DisplayNames.bowHeight = drawable.getIntrinsicHeight();
        // As with the balloon, the bow ratio is width over height. For example, a 300x500 bow on a
        // 1080-pixel screen gets a height of 216 and a width of 129 after the int cast.
        ratio = (float)DisplayNames.bowWidth / (float)DisplayNames.bowHeight;
        DisplayNames.bowHeight = this.screenHeight / 5;
        int bowHeight = DisplayNames.bowHeight;
        DisplayNames.bowWidth = (int)(ratio * (float)bowHeight);
        drawable = ResourceCompatUtils.getDrawableCompat(this.getApplicationContext(), R.drawable.arrow);
        DisplayNames.arrowWidth = drawable.getIntrinsicWidth();
        // The arrow ratio is height over width, unlike the bow and balloon ratios, because the
        // arrow is sized from the bow's width. For example, a 50x400 arrow gives 8, and a bow
        // width of 108 then gives an arrow height of 864.
        ratio = (float)drawable.getIntrinsicHeight() / (float)DisplayNames.arrowWidth;
        // The arrow takes the bow's width, and its height keeps the drawable's proportions.
        DisplayNames.arrowWidth = DisplayNames.bowWidth;
        DisplayNames.arrowHeight = (int)((float)DisplayNames.arrowWidth * ratio);
        // The sizes are written into the bows' existing params objects before the first layout pass.
        ConstraintLayout.LayoutParams biasParams = (ConstraintLayout.LayoutParams)this.player1Bow1.getLayoutParams();
        ConstraintLayout.LayoutParams biasParams2 = (ConstraintLayout.LayoutParams)this.player1Bow2.getLayoutParams();
        ConstraintLayout.LayoutParams biasParams3 = (ConstraintLayout.LayoutParams)this.player1Bow3.getLayoutParams();
        ConstraintLayout.LayoutParams biasParams4 = (ConstraintLayout.LayoutParams)this.player2Bow1.getLayoutParams();
        ConstraintLayout.LayoutParams biasParams5 = (ConstraintLayout.LayoutParams)this.player2Bow2.getLayoutParams();
        ConstraintLayout.LayoutParams biasParams6 = (ConstraintLayout.LayoutParams)this.player2Bow3.getLayoutParams();
        biasParams.width = DisplayNames.bowWidth;
        biasParams.height = DisplayNames.bowHeight;
        biasParams2.width = DisplayNames.bowWidth;
        biasParams2.height = DisplayNames.bowHeight;
        biasParams3.width = DisplayNames.bowWidth;
        biasParams3.height = DisplayNames.bowHeight;
        biasParams4.width = DisplayNames.bowWidth;
        biasParams4.height = DisplayNames.bowHeight;
        biasParams5.width = DisplayNames.bowWidth;
        biasParams5.height = DisplayNames.bowHeight;
        biasParams6.width = DisplayNames.bowWidth;
        biasParams6.height = DisplayNames.bowHeight;
        // Player one's bows and the restart button always get this activity as their listener.
        this.player1Bow1.setOnClickListener((View.OnClickListener)this);
        this.player1Bow2.setOnClickListener((View.OnClickListener)this);
        this.player1Bow3.setOnClickListener((View.OnClickListener)this);
        this.restartButton.setOnClickListener((View.OnClickListener)this);
        // Player two's bows get listeners only when player2Blocked is false at this point.
        // enableBows still sets their enabled state on its own later.
        if (!this.player2Blocked) {
            this.player2Bow1.setOnClickListener((View.OnClickListener)this);
            this.player2Bow2.setOnClickListener((View.OnClickListener)this);
            this.player2Bow3.setOnClickListener((View.OnClickListener)this);
        }
        this.soundManager = SoundPlayer.getInstance(this.getApplicationContext());
        // The game view is created in code, not taken from the layout, so it is added to the
        // container here.
        this.gameView = new ArrowBalloonView((Context)this);
        // The game view fills the container.
        this.gameView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        this.container.addView((View)this.gameView);
        // The view gets a NotificationHelper built with this activity and code 27.
        this.gameView.setEventListener(new NotificationHelper(this, 27));

        // All bows start disabled with the hands hidden, so nothing can be shot while the opponent
        // dialog is up. Only enableBows turns them back on.
        this.disableBows();
        this.gameView.setBackgroundResource(R.drawable.arr_bg);


        this.showOpponentDialog();
        // This only asks the runtime to collect garbage; it need not run.
        System.gc();
        AppUtils.loadInterstitial(this);
        new AppHelper().updateSubscriptionUi(this, 17);
    }

    /**
     * A new animation is built on each call, so every caller gets its own instance and listener,
     * with code 3. It shrinks from full size to zero around the view's centre over 500 ms.
     */
    public final ScaleAnimation createHideAnimation() {
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f, 1, 0.5f, 1, 0.5f);
        scaleAnimation.setDuration(500L);
        scaleAnimation.setAnimationListener(new ArrowBalloonAnimationListener(this, 3));
        return scaleAnimation;
    }

    /**
     * Disables all six bows and hides the three hands with GONE, so they take no layout space. It
     * leaves roundLocked and the bow images unchanged.
     */
    public final void disableBows() {
        this.player1Bow1.setEnabled(false);
        this.player1Bow2.setEnabled(false);
        this.player1Bow3.setEnabled(false);
        this.player2Bow1.setEnabled(false);
        this.player2Bow2.setEnabled(false);
        this.player2Bow3.setEnabled(false);

        this.rightHandOne.setVisibility(View.GONE);
        this.rightHandTwo.setVisibility(View.GONE);
        this.rightHandThree.setVisibility(View.GONE);
    }

    /**
     * Clears roundLocked and always enables player one's bows. Player two's bows follow
     * player2Blocked: disabled when it is true, enabled otherwise.
     */
    public final void enableBows() {
        this.roundLocked = false;
        this.player1Bow1.setEnabled(true);
        this.player1Bow2.setEnabled(true);
        this.player1Bow3.setEnabled(true);
        if (this.player2Blocked) {
            this.player2Bow1.setEnabled(false);
            this.player2Bow2.setEnabled(false);
            this.player2Bow3.setEnabled(false);
        } else {
            this.player2Bow1.setEnabled(true);
            this.player2Bow2.setEnabled(true);
            this.player2Bow3.setEnabled(true);
        }
    }

    /**
     * Player one's avatar comes from the profile row, using the same matching rules as the dialog
     * scan. Player two's avatar is duel_av2 when arrowState is true and duel_av1 otherwise.
     */
    public final void loadAvatars(boolean arrowState) {
        Context context = this.getApplicationContext();
        Cursor cursor = this.databaseHelper.queryAllRows();
        while (cursor.moveToNext()) {
            int profileId = cursor.getInt(0);
            if (profileId != this.prefsHelper.getProfile(this)) continue;
            // Glide loads into the ImageView asynchronously, so the avatar may not show yet when
            // this method returns.
            com.bumptech.glide.Glide.with(context).load(GameConfig2.avatarResIds[cursor.getInt(3)]).into(this.player1Avatar);
        }
        cursor.close();
        if (arrowState) {
            com.bumptech.glide.Glide.with(context).load(R.drawable.duel_av2).into(this.player2Avatar);
        } else {
            com.bumptech.glide.Glide.with(context).load(R.drawable.duel_av1).into(this.player2Avatar);
        }
    }

    public final void showResult(int winner) {
        // Only 1 and 2 have their own text; any other value, including 0 or a negative, shows
        // "Robot won".
        if (winner == 1) {
            this.animText.setText("You won");
        } else if (winner == 2) {
            this.animText.setText("Opponent won");
        } else {
            this.animText.setText("Robot won");
        }
        // In pixels this is an eighth of the screen height, so 1080 gives 135 px.
        this.animText.setTextSize(0, (float)(this.screenHeight / 8));
        this.animText.setVisibility(View.VISIBLE);
        if (this.winnerTextAnimation == null) {
            ScaleAnimation scaleAnimation;
            // The X pivot is the text's own centre and the Y pivot is the parent's vertical
            // centre. The animation is built once, but its listener is reset with code 1 on each
            // call.
            this.winnerTextAnimation = scaleAnimation = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, 1, 0.5f, 2, 0.5f);
            scaleAnimation.setDuration(1000L);
        }
        this.winnerTextAnimation.setAnimationListener(new ArrowBalloonAnimationListener(this, 1));
        this.animText.startAnimation((Animation)this.winnerTextAnimation);
    }

    @Override
    public final void onBackPressed() {
        // If the flag is set, it is cleared before leaving.
        if (this.exitPending) {
            this.exitPending = false;
        }
        // The game view is cleared first. super.onBackPressed is not called, so the default finish
        // does not happen here; the activity is handed on with an ActivityExitTask built with code
        // 27.
        this.gameView.clear();
        AppUtils.showInterstitialAd(this, new ActivityExitTask(this, 27));
    }

    @Override
    public final void onDestroy() {
        if (this.exitPending) {
            this.exitPending = false;
        }
        // The game view is cleared before super.onDestroy runs, while its references are still
        // set.
        this.gameView.clear();
        super.onDestroy();
    }

    /**
     * Sound stays off while the activity is paused; onResume sets the flag back to true.
     */
    @Override
    public final void onPause() {
        super.onPause();
        this.soundEnabled = false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // onResume also runs right after the first start, so sound is on whenever the activity is
        // in the foreground.
        this.soundEnabled = true;
    }
}
