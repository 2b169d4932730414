/*
 * Color-learning screen. Each of ten color buttons sets the large area's background to its color,
 * shows that color's cached name and plays a raw sound looked up by name. onCreate plays an intro
 * sound, caches the ten labels, wires every button to the single onClick, loads the shake
 * animation and starts the animated hint. Any tap hides the hint, stops the player and starts the
 * chimes. Color taps then call playSound, which stops the player again before the color's own
 * sound. Back stops sound and leaves exit to an interstitial ad call with an exit task; immersive
 * mode is reapplied on resume and on focus change.
 */
package com.daltelio.game_learning_kids.colors;

import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltelio.game_learning_kids.BaseActivity;
import com.daltelio.game_learning_kids.R;
import com.daltelio.game_learning_kids.SoundPlayer;
import com.daltelio.game_learning_kids.ImmersiveModeHelper;
import com.daltelio.game_learning_kids.ActivityExitTask;
import com.daltelio.game_learning_kids.AppUtils;
import com.daltelio.game_learning_kids.DiskCacheEditor;

public class ColLearnActivity extends BaseActivity implements View.OnClickListener {
    public ImageView backButton;
    public ImageView blackButton;
    public ImageView blueButton;
    public ImageView brownButton;
    public ImageView greenButton;
    public ImageView orangeButton;
    public ImageView pinkButton;
    public ImageView purpleButton;
    public ImageView yellowButton;
    public ImageView whiteButton;
    public ImageView redButton;
    public TextView colorNameView;

    public ImageView hintView;
    /**
     * An ImageView whose background, not its image, is set to the chosen color by every color
     * branch.
     */
    public ImageView colorLayout;

    /**
     * One instance is shared by all ten color buttons; onCreate sets its duration to 320 ms.
     */
    public Animation shakeAnimation;


    /**
     * The labels are read from string resources once in onCreate, so taps only assign cached text.
     */
    public String redLabel;
    public String yellowLabel;
    public String blackLabel;
    public String brownLabel;
    public String blueLabel;
    public String greenLabel;
    public String orangeLabel;
    public String purpleLabel;
    public String pinkLabel;
    public String whiteLabel;

    public Resources resources;

    public static final int INITIAL_STATE = 0;

    public SoundPlayer soundPlayer;

    @Override
    public void onClick(View v) {


        // Hidden on any tap, back included; nothing in this class shows it again.
        hintView.setVisibility(View.GONE);
        soundPlayer.stop();
        // For color taps, playSound calls stop again before playing the color sound, so the chimes
        // are cut short whenever that sound's name resolves.
        soundPlayer.play(R.raw.chimes);

        switch (v.getId()) {

            case R.id.button_black:
                blackButton.startAnimation(shakeAnimation);
                // Each branch pairs one button with a color resource, a raw sound name and a
                // label; blue and green use color13 and color10.
                colorLayout.setBackgroundColor(getResources().getColor(R.color.black));

                // The sound is found by name at runtime: "color_black" resolves to the raw
                // resource of that name, and an unknown name plays nothing.
                playSound("color_black");
                colorNameView.setText(blackLabel);
                break;

            case R.id.button_blue:
                blueButton.startAnimation(shakeAnimation);
                colorLayout.setBackgroundColor(getResources().getColor(R.color.color13));

                playSound("color_blue");
                colorNameView.setText(blueLabel);
                break;

            case R.id.button_brown:
                brownButton.startAnimation(shakeAnimation);
                colorLayout.setBackgroundColor(getResources().getColor(R.color.brown));
                playSound("color_brown");
                colorNameView.setText(brownLabel);
                break;

            case R.id.button_green:
                greenButton.startAnimation(shakeAnimation);
                colorLayout.setBackgroundColor(getResources().getColor(R.color.color10));
                playSound("color_green");
                colorNameView.setText(greenLabel);
                break;

            case R.id.button_orange:
                orangeButton.startAnimation(shakeAnimation);
                colorLayout.setBackgroundColor(getResources().getColor(R.color.orange));
                playSound("color_orange");
                colorNameView.setText(orangeLabel);
                break;

            case R.id.button_pink:
                pinkButton.startAnimation(shakeAnimation);
                colorLayout.setBackgroundColor(getResources().getColor(R.color.pink));
                playSound("color_pink");
                colorNameView.setText(pinkLabel);
                break;

            case R.id.button_purple:
                purpleButton.startAnimation(shakeAnimation);
                colorLayout.setBackgroundColor(getResources().getColor(R.color.purple));
                playSound("color_purple");
                colorNameView.setText(purpleLabel);
                break;

            case R.id.button_red:
                redButton.startAnimation(shakeAnimation);
                colorLayout.setBackgroundColor(getResources().getColor(R.color.red));
                playSound("color_red");
                colorNameView.setText(redLabel);
                break;

            case R.id.button_white:
                whiteButton.startAnimation(shakeAnimation);
                colorLayout.setBackgroundColor(getResources().getColor(R.color.white));
                playSound("color_white");
                colorNameView.setText(whiteLabel);
                break;

            case R.id.button_yellow:
                yellowButton.startAnimation(shakeAnimation);
                colorLayout.setBackgroundColor(getResources().getColor(R.color.yellow));
                playSound("color_yellow");
                colorNameView.setText(yellowLabel);
                break;

            case R.id.back:
                // Only the back button gets the bounce; the color buttons use the shared shake
                // instead.
                Animation b = AnimationUtils.loadAnimation(this, R.anim.bounce_low);
                b.setDuration(100);
                v.startAnimation(b);
                this.onBackPressed();
                // onBackPressed has already stopped the player, so this click starts after the
                // chimes were stopped.
                soundPlayer.play(R.raw.click);
                break;
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_col_learn);

        soundPlayer = SoundPlayer.getInstance(this);
        // Played before the views are looked up; playSound needs only soundPlayer, which is
        // assigned on the line above.
        playSound("learn_colors");

        resources = getResources();
        redLabel = resources.getString(R.string.cred);
        blackLabel = resources.getString(R.string.cblack);
        brownLabel = resources.getString(R.string.cbrown);
        blueLabel = resources.getString(R.string.cblue);
        greenLabel = resources.getString(R.string.cgreen);
        orangeLabel = resources.getString(R.string.corange);
        purpleLabel = resources.getString(R.string.cpurple);
        pinkLabel = resources.getString(R.string.cpink);
        yellowLabel = resources.getString(R.string.cyellow);
        whiteLabel = resources.getString(R.string.cwhite);

        backButton = findViewById(R.id.back);
        hintView = findViewById(R.id.hint);
        colorLayout = findViewById(R.id.llTop);

        blackButton = findViewById(R.id.button_black);
        blueButton = findViewById(R.id.button_blue);
        brownButton = findViewById(R.id.button_brown);
        greenButton = findViewById(R.id.button_green);
        orangeButton = findViewById(R.id.button_orange);
        pinkButton = findViewById(R.id.button_pink);
        purpleButton = findViewById(R.id.button_purple);
        redButton = findViewById(R.id.button_red);
        yellowButton = findViewById(R.id.button_yellow);
        whiteButton = findViewById(R.id.button_white);

        colorNameView = findViewById(R.id.tv_color_name);

        backButton.setOnClickListener(this);
        blackButton.setOnClickListener(this);
        blueButton.setOnClickListener(this);
        brownButton.setOnClickListener(this);
        greenButton.setOnClickListener(this);
        orangeButton.setOnClickListener(this);
        pinkButton.setOnClickListener(this);
        purpleButton.setOnClickListener(this);
        redButton.setOnClickListener(this);
        yellowButton.setOnClickListener(this);
        whiteButton.setOnClickListener(this);

        shakeAnimation = AnimationUtils.loadAnimation(ColLearnActivity.this, R.anim.shake);
        // 320 ms applies to every later shake, because the buttons all share this instance.
        shakeAnimation.setDuration(320);

        // The hint view's drawable must be an AnimationDrawable, or this cast throws
        // ClassCastException; its frames do not advance until start() is called.
        AnimationDrawable animation = (AnimationDrawable) hintView.getDrawable();
        animation.start();

        // Loaded here so that showInterstitialAd in onBackPressed has an ad ready.
        AppUtils.loadInterstitial(this);
        new DiskCacheEditor(this);
    }

    public final void playSound(String id) {
        // getIdentifier returns 0 when no raw resource has that name; only in that case is the
        // current sound left playing and nothing new started.
        int resId = getBaseContext().getResources().getIdentifier(id, "raw", getBaseContext().getPackageName());
        if (resId != 0) {
            soundPlayer.stop();
            soundPlayer.play(resId);
        }
    }

    @Override
    public final void onBackPressed() {
        // super.onBackPressed is not called, so leaving depends entirely on the ad call and the
        // ActivityExitTask built with this activity and 7.
        soundPlayer.stop();
        AppUtils.showInterstitialAd(ColLearnActivity.this, new ActivityExitTask(this, 7));
    }

    @Override
    public final void onDestroy() {
        // Sound is stopped before super.onDestroy runs, while the activity is still intact.
        soundPlayer.stop();
        super.onDestroy();

    }

    @Override
    public final void onResume() {
        super.onResume();
        // Restores hidden system bars whenever the screen returns to the foreground or regains
        // focus.
        ImmersiveModeHelper.applyImmersive(this);
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus)
    {
        super.onWindowFocusChanged(hasFocus);
        ImmersiveModeHelper.applyImmersive(this);
    }

}
