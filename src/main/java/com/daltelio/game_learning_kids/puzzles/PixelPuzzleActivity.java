/*
 * Runs a pixel-colouring puzzle screen. onCreate binds the layout views, routes every button click
 * to onClick, restores the saved level index, ticks the first colour, plays the character intro
 * and fills the balloon container with a BalloonView canvas. The colour buttons write a palette
 * index and a white flag into static GameConfig2 fields and move the tick mark through
 * selectColor, while the next button clears the picture container and replays the intro.
 * loadCurrentGridJson returns one level's entry from a bundled JSON asset, wrapping the level
 * index back to 0 when it runs past the end. Pressing back goes through the interstitial ad helper
 * instead of closing directly.
 */
package com.daltelio.game_learning_kids.puzzles;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltelio.game_learning_kids.ActivityDispatcher;
import com.daltelio.game_learning_kids.AppUtils;
import com.daltelio.game_learning_kids.BalloonView;
import com.daltelio.game_learning_kids.BaseActivity;
import com.daltelio.game_learning_kids.CaseRunner;
import com.daltelio.game_learning_kids.GameConfig2;
import com.daltelio.game_learning_kids.ImmersiveModeHelper;
import com.daltelio.game_learning_kids.IndexedAnimationListener;
import com.daltelio.game_learning_kids.ProgressTracker;
import com.daltelio.game_learning_kids.PixelPuzzleView;
import com.daltelio.game_learning_kids.R;
import com.daltelio.game_learning_kids.ScreenHelper;
import com.daltelio.game_learning_kids.SettingsStore2;
import com.daltelio.game_learning_kids.SoundPlayer;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PixelPuzzleActivity extends BaseActivity implements View.OnClickListener {

    public BalloonView pixelCanvas;
    public RelativeLayout balloonContainer;
    public LinearLayout picContainer;
    public ImageView backButton;
    public View layer;
    public LinearLayout nextButton;
    public ImageView characterImage;
    public SoundPlayer soundPlayer;
    public ProgressTracker activityHelper;
    public static boolean isEnabled = true;
    public LinearLayout nextLayout;
    public LinearLayout colorPalette;
    public SettingsStore2 levelPrefs;
    public SettingsStore2 subscriptionPrefs;
    /**
     * Index into the asset's "Grid" array. onCreate reads it from shared preferences, and
     * loadCurrentGridJson resets it to 0 when it is out of range.
     */
    public int currentLevel = 0;
    public ArrayList itemList;
    /**
     * The ten palette buttons. Each one has its own case in onClick, keyed by its view id.
     */
    public FrameLayout colorButton1, colorButton2, colorButton3, colorButton4, colorButton5, colorButton6, colorButton7, colorButton8, colorButton9, colorButton10;
    /**
     * Tick overlays, one per palette button. selectColor clears all ten and then marks one, so at
     * most one tick shows at a time.
     */
    public ImageView checkImage1, checkImage2, checkImage3, checkImage4, checkImage5,
            checkImage6, checkImage7, checkImage8, checkImage9, checkImage10;
    public PixelPuzzleView auxHelper;

    /**
     * Returns the "Grid" entry at currentLevel, serialised back to a string, and returns "" when
     * parsing throws a JSONException. It can also change currentLevel as a side effect, because an
     * out-of-range index is wrapped to 0 before the lookup.
     */
    public final String loadCurrentGridJson() {
        try {
            String jsonString = null;
            try {
                InputStream is = this.getAssets().open("pixel_art/halp_pixel.json");

                // The buffer is sized from available() and filled by a single read, then decoded
                // as UTF-8.
                int size = is.available();
                byte[] buffer = new byte[size];
                is.read(buffer);
                is.close();

                jsonString = new String(buffer, "UTF-8");


            } catch (IOException ex) {
                ex.printStackTrace();

            }
            JSONObject obj = new JSONObject(jsonString);
            JSONArray m_jArry = obj.getJSONArray("Grid");
            // For example, with 5 grid entries and a saved level of 7, currentLevel becomes 0 and
            // the first entry is returned.
            if (currentLevel >= m_jArry.length()) {
                currentLevel = 0;
            }
            JSONObject jo_inside = m_jArry.getJSONObject(currentLevel);
            return  jo_inside.toString();

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

        @Override
    public void onClick(View view) {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.bounce_low);
        animation.setDuration(100);
        view.startAnimation(animation);
        switch (view.getId()) {
            case R.id.back:
                soundPlayer.playSound(R.raw.click);
                onBackPressed();
                break;
            case R.id.next:
                // Any sound still playing is stopped before the click sound, so the two do not
                // overlap. The intro call then hides the next layout and shows the palette again.
                soundPlayer.stop();
                soundPlayer.playSound(R.raw.click);
                picContainer.removeAllViews();

                showCharacterIntro();

                break;
            case R.id.character:
                // Tapping the character shakes it and plays its tap sound. This does not affect
                // colour or level state.
                characterImage.startAnimation( AnimationUtils.loadAnimation(this, R.anim.shake));
                soundPlayer.playSound(R.raw.lion_tap);
                break;

            // Each colour case plays the colour's name, stores an index in
            // GameConfig2.selectedColor and moves the tick. The indices do not follow button
            // order: yellow stores 9 and white stores 8.
            case R.id.color1://black
                soundPlayer.playSound(R.raw.color_black);
                GameConfig2.selectedColor=0;
                GameConfig2.isWhiteColor=false;
                selectColor(checkImage1);
                break;
            case R.id.color2://blue
                soundPlayer.playSound(R.raw.color_blue);
                GameConfig2.selectedColor=1;
                GameConfig2.isWhiteColor=false;
                selectColor(checkImage2);
                break;
            case R.id.color3://brown
                soundPlayer.playSound(R.raw.color_brown);
                GameConfig2.selectedColor=2;
                GameConfig2.isWhiteColor=false;
                selectColor(checkImage3);
                break;
            case R.id.color4://green
                soundPlayer.playSound(R.raw.color_green);
                GameConfig2.selectedColor=3;
                GameConfig2.isWhiteColor=false;

                selectColor(checkImage4);
                break;
            case R.id.color5://orange
                soundPlayer.playSound(R.raw.color_orange);
                GameConfig2.selectedColor=4;
                GameConfig2.isWhiteColor=false;

                selectColor(checkImage5);
                break;
            case R.id.color6://pink
                soundPlayer.playSound(R.raw.color_pink);
                GameConfig2.selectedColor=5;
                GameConfig2.isWhiteColor=false;

                selectColor(checkImage6);
                break;
            case R.id.color7://purple
                soundPlayer.playSound(R.raw.color_purple);
                GameConfig2.selectedColor=6;
                GameConfig2.isWhiteColor=false;

                selectColor(checkImage7);
                break;
            case R.id.color8://red
                soundPlayer.playSound(R.raw.color_red);
                GameConfig2.selectedColor=7;
                GameConfig2.isWhiteColor=false;

                selectColor(checkImage8);
                break;
            case R.id.color9://yellow
                soundPlayer.playSound(R.raw.color_yellow);
                GameConfig2.selectedColor=9;
                GameConfig2.isWhiteColor=false;
                selectColor(checkImage9);
                break;
            case R.id.color10://white
                soundPlayer.playSound(R.raw.color_white);
                GameConfig2.selectedColor=8;
                // White is the only case that sets isWhiteColor to true, and every other colour
                // case sets it back to false.
                GameConfig2.isWhiteColor=true;

                selectColor(checkImage10);
                break;
        }
    }

    /**
     * Clears the image of all ten check views, since resource 0 removes the drawable, and then
     * puts the tick on the given view. All ten fields must already be bound, so this can only run
     * after the lookups in onCreate.
     */
    public final void selectColor(ImageView imageView) {
        checkImage1.setImageResource(0);
        checkImage2.setImageResource(0);
        checkImage3.setImageResource(0);
        checkImage4.setImageResource(0);
        checkImage5.setImageResource(0);
        checkImage6.setImageResource(0);
        checkImage7.setImageResource(0);
        checkImage8.setImageResource(0);
        checkImage9.setImageResource(0);
        checkImage10.setImageResource(0);

        imageView.setImageResource(R.drawable.tick);
    }

    /**
     * Resets the screen to the colouring state: the next layout is hidden and the palette and
     * layer are shown. The character gets its normal drawable and slides in from 1500 px to the
     * left over 1500 ms. INVISIBLE keeps its layout space, so the animated view does not shift
     * neighbouring views.
     */
    public final void showCharacterIntro() {
        nextLayout.setVisibility(View.GONE);
        colorPalette.setVisibility(View.VISIBLE);

        layer.setVisibility(View.VISIBLE);
        characterImage.setImageResource(R.drawable.lion_normal);
        characterImage.setVisibility(View.INVISIBLE);
        TranslateAnimation translateAnimation = new TranslateAnimation(-1500, 0, 0, 0);
        translateAnimation.setDuration(1500);
        characterImage.startAnimation(translateAnimation);
        // Animation events are passed to IndexedAnimationListener with this activity and case 7.
        // The listener is attached after the animation has been started.
        translateAnimation.setAnimationListener(new IndexedAnimationListener(this, 7));
    }

    @Override
    public final void onBackPressed() {
        AppUtils.showInterstitialAd(this,
                new CaseRunner(this, 27));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // A window feature has to be requested before any content is set, so this call comes ahead
        // of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_pixel_puzzle);

        // Each store is created only when the field is still unset.
        if (levelPrefs == null) {
            levelPrefs = new SettingsStore2("name_pixel_puzzle_level", "key_pixel_puzzle_level");
        }

        ScreenHelper.setup(this);
        activityHelper = new ProgressTracker(this);


        if (subscriptionPrefs == null) {
            subscriptionPrefs = new SettingsStore2("name_is_subscribed", "key_is_subscribed");
        }

        // GameConfig2 fields are static and keep their values across activity instances, so they
        // are reset to black here. This matches the selectColor(checkImage1) call further down.
        GameConfig2.selectedColor=0;
        GameConfig2.isWhiteColor=false;
        // Reads the same preference file and key names that levelPrefs was created with, in
        // private mode (0), defaulting to level 0 when nothing is saved.
        currentLevel = getSharedPreferences("name_pixel_puzzle_level", 0).getInt("key_pixel_puzzle_level", 0);
        soundPlayer = SoundPlayer.getInstance(this);
        balloonContainer = findViewById(R.id.balloonContainer);
        picContainer = findViewById(R.id.pic_contianter);
        backButton = findViewById(R.id.back);
        layer = findViewById(R.id.layer);
        nextButton = findViewById(R.id.next);

        TextView textView4 = findViewById(R.id.txt_next);
        nextLayout = findViewById(R.id.l_next);

        colorPalette = findViewById(R.id.color_pallete);

        characterImage = findViewById(R.id.character);
        colorButton1 = findViewById(R.id.color1);
        colorButton2 = findViewById(R.id.color2);
        colorButton3 = findViewById(R.id.color3);
        colorButton4 = findViewById(R.id.color4);
        colorButton5 = findViewById(R.id.color5);
        colorButton6 = findViewById(R.id.color6);
        colorButton7 = findViewById(R.id.color7);
        colorButton8 = findViewById(R.id.color8);
        colorButton9 = findViewById(R.id.color9);
        colorButton10 = findViewById(R.id.color10);
        checkImage1 = findViewById(R.id.check1);
        checkImage2 = findViewById(R.id.check2);
        checkImage3 = findViewById(R.id.check3);
        checkImage4 = findViewById(R.id.check4);
        checkImage5 = findViewById(R.id.check5);
        checkImage6 = findViewById(R.id.check6);
        checkImage7 = findViewById(R.id.check7);
        checkImage8 = findViewById(R.id.check8);
        checkImage9 = findViewById(R.id.check9);
        checkImage10 = findViewById(R.id.check10);

        // Every button, the character and all ten colour views share this activity as their click
        // listener, and onClick tells them apart by view id.
        backButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        characterImage.setOnClickListener(this);
        colorButton1.setOnClickListener(this);
        colorButton3.setOnClickListener(this);
        colorButton2.setOnClickListener(this);
        colorButton4.setOnClickListener(this);
        colorButton5.setOnClickListener(this);
        colorButton6.setOnClickListener(this);
        colorButton7.setOnClickListener(this);
        colorButton8.setOnClickListener(this);
        colorButton9.setOnClickListener(this);
        colorButton10.setOnClickListener(this);

        itemList = new ArrayList();
        // These two calls must follow the findViewById block, because they touch the check images,
        // layouts and character view bound above.
        selectColor(checkImage1);
        showCharacterIntro();
        // The canvas is built from the application context and stretched to fill balloonContainer.
        // Its listener field receives an ActivityDispatcher with this activity and case 5.
        pixelCanvas = new BalloonView(getApplicationContext());
        RelativeLayout.LayoutParams params =
                new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.FILL_PARENT,
                        RelativeLayout.LayoutParams.FILL_PARENT);
        pixelCanvas.setLayoutParams(params);
        balloonContainer.addView(pixelCanvas);
        pixelCanvas.listener = new ActivityDispatcher(this, 5);
        soundPlayer.playSound( R.raw.lets_complete_this_picture);
        // The interstitial is requested when the screen starts, before any back press calls
        // showInterstitialAd.
        AppUtils.loadInterstitial(this);
    }

    /**
     * Hidden system bars can reappear after the activity resumes, so immersive mode is applied
     * again here.
     */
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
}
