/*
 * Shows a screen of twelve shape images. Tapping one shakes it and plays a sound whose raw
 * resource name is the shape's string, found at runtime by name. onCreate binds the views to a
 * single click handler and plays an introduction sound. playShapeSound turns a name into a
 * resource id and plays it only when the resource exists.
 */
package com.daltelio.game_learning_kids.shapes;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.daltelio.game_learning_kids.ActivityCallback;
import com.daltelio.game_learning_kids.ActivityUtils;
import com.daltelio.game_learning_kids.Analytics;
import com.daltelio.game_learning_kids.BaseActivity;
import com.daltelio.game_learning_kids.DiskCacheEditor;
import com.daltelio.game_learning_kids.R;
import com.daltelio.game_learning_kids.SoundPlayer;

/**
 * One click listener serves the back button and all twelve shape images.
 */
public class ShapeLearnActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Zero is the value Resources.getIdentifier returns when no resource has the name, so
     * playShapeSound uses it as "not found".
     */
    public static final int defaultValue;

    public ImageView circleImage;
    public ImageView cubeImage;
    public ImageView diamondImage;
    public ImageView heartImage;
    public ImageView hexagonImage;
    public ImageView ovalImage;
    public ImageView pentagonImage;
    public ImageView rectangleImage;
    public Resources resources;
    public ImageView semiCircleImage;
    /**
     * Loaded once in onCreate with a 320 ms duration, and shared by every shape view.
     */
    public Animation shakeAnimation;
    public ImageView squareImage;
    public ImageView starImage;
    public ImageView triangleImage;
    public SoundPlayer soundPlayer;
    public ImageView backButton;

    static {
        defaultValue = 0;
    }

    /**
     * Any press first stops the current sound. The back button bounces, clicks and leaves. A shape
     * view shakes and sets the sound name that is played at the end.
     */
    @Override
    public void onClick(View view) {
        final String str;
        soundPlayer.stop();
        // The outer switch handles the back button and the circle. Every other id falls to the
        // inner switch.
        switch (view.getId()) {
            case R.id.back:
                Animation loadAnimation = AnimationUtils.loadAnimation(this, R.anim.bounce_low);
                loadAnimation.setDuration(100);
                view.startAnimation(loadAnimation);
                soundPlayer.play(R.raw.click);
                onBackPressed();
                return;
            // The shake runs on the shape field, which is the same view that was clicked.
            case R.id.ivCircle:
                circleImage.startAnimation(shakeAnimation);
                str = "circle";
                break;
            default:
                switch (view.getId()) {
                    case R.id.ivCube:
                        cubeImage.startAnimation(shakeAnimation);
                        str = "cube";
                        break;
                    case R.id.ivDiamond:
                        diamondImage.startAnimation(shakeAnimation);
                        str = "diamond";
                        break;
                    case R.id.ivHeart:
                        heartImage.startAnimation(shakeAnimation);
                        str = "heart";
                        break;
                    case R.id.ivHexagone:
                        hexagonImage.startAnimation(shakeAnimation);
                        str = "hexagon";
                        break;
                    case R.id.ivOval:
                        ovalImage.startAnimation(shakeAnimation);
                        str = "oval";
                        break;
                    case R.id.ivPentagone:
                        pentagonImage.startAnimation(shakeAnimation);
                        str = "pentagon";
                        break;
                    case R.id.ivRect:
                        rectangleImage.startAnimation(shakeAnimation);
                        str = "rectangle";
                        break;
                    case R.id.ivSemiCircle:
                        semiCircleImage.startAnimation(shakeAnimation);
                        // This name must match a raw resource exactly, or playShapeSound finds id
                        // 0 and stays silent.
                        str = "half_cercal";
                        break;
                    case R.id.ivSquare:
                        squareImage.startAnimation(shakeAnimation);
                        str = "square";
                        break;
                    case R.id.ivStar:
                        starImage.startAnimation(shakeAnimation);
                        str = "star";
                        break;
                    case R.id.ivTriangle:
                        triangleImage.startAnimation(shakeAnimation);
                        str = "triangle";
                        break;
                    // An unknown id returns with no sound, though the stop call above has already
                    // cut off any sound that was playing.
                    default:
                        return;
                }
        }
        // Reached only through a shape case, so str is always assigned here.
        playShapeSound(str);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // FEATURE_NO_TITLE has to be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(bundle);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_shape_learn);
        // The player must exist before the next lines, because playShapeSound uses it right away.
        soundPlayer = SoundPlayer.getInstance(this);
        String strl = "learn_shapes";
        // Plays the introduction sound by name as soon as the screen opens, before any view is
        // bound.
        playShapeSound(strl);
        resources = getResources();
        resources.getString(R.string.sRectangle);
        resources.getString(R.string.sCircle);
        resources.getString(R.string.sTriangle);
        resources.getString(R.string.sHeart);
        resources.getString(R.string.sOval);
        resources.getString(R.string.sStar);
        resources.getString(R.string.sDiamond);
        resources.getString(R.string.sPentagone);
        resources.getString(R.string.sHexagone);
        resources.getString(R.string.sCube);
        resources.getString(R.string.sSquare);
        resources.getString(R.string.sSemicircle);
        // A single Animation instance, so every shape shakes for the same 320 ms.
        shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake);
        shakeAnimation.setDuration(320);
        backButton = findViewById(R.id.back);
        rectangleImage = findViewById(R.id.ivRect);
        circleImage = findViewById(R.id.ivCircle);
        triangleImage = findViewById(R.id.ivTriangle);
        heartImage = findViewById(R.id.ivHeart);
        ovalImage = findViewById(R.id.ivOval);
        starImage = findViewById(R.id.ivStar);
        diamondImage = findViewById(R.id.ivDiamond);
        pentagonImage = findViewById(R.id.ivPentagone);
        hexagonImage = findViewById(R.id.ivHexagone);
        cubeImage = findViewById(R.id.ivCube);
        squareImage = findViewById(R.id.ivSquare);
        semiCircleImage = findViewById(R.id.ivSemiCircle);
        backButton.setOnClickListener(this);
        rectangleImage.setOnClickListener(this);
        circleImage.setOnClickListener(this);
        triangleImage.setOnClickListener(this);
        heartImage.setOnClickListener(this);
        ovalImage.setOnClickListener(this);
        starImage.setOnClickListener(this);
        diamondImage.setOnClickListener(this);
        pentagonImage.setOnClickListener(this);
        hexagonImage.setOnClickListener(this);
        cubeImage.setOnClickListener(this);
        squareImage.setOnClickListener(this);
        semiCircleImage.setOnClickListener(this);
        Analytics.loadInterstitial(this);
        new DiskCacheEditor(this);
    }

    /**
     * Looks up a raw resource by name in this package and plays it after stopping the current
     * sound. When the name is unknown, the lookup returns 0 and nothing is stopped or played.
     */
    public final void playShapeSound(String str) {
        // The package name from the base context limits the lookup to this app's own raw
        // resources.
        int identifier = getBaseContext().getResources().getIdentifier(str, "raw", getBaseContext().getPackageName());
        if (identifier != defaultValue) {
            soundPlayer.stop();
            soundPlayer.play(identifier);
        }
    }

    /**
     * The default back handling runs first, then the interstitial is requested with this screen's
     * callback.
     */
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        Analytics.showInterstitialAd(this, new ActivityCallback(this, 10));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Immersive mode is applied again each time the screen returns to the foreground.
        ActivityUtils.hideSystemUi(this);
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Focus changes, such as a dialog closing, can bring the system bars back, so they are
        // hidden again.
        ActivityUtils.hideSystemUi(this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
}
