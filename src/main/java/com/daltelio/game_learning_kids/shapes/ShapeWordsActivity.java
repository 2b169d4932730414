/*
 * Shows a swipeable book of eleven shapes, each bundling a shape picture, an object of that shape,
 * their two sounds, a name string and three more integers. onCreate refills the static shapeList
 * in a fixed order, records its size in shapeCount and gives a ViewPager an adapter and a page
 * listener, both built with code 7. The arrow buttons move the pager one page from currentPage.
 * musicPlayer is a separate SoundPlayer for this screen and is stopped on clicks, pause, destroy
 * and back.
 */
package com.daltelio.game_learning_kids.shapes;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.daltelio.game_learning_kids.ActivityActionRunnable;
import com.daltelio.game_learning_kids.ActivityCallback;
import com.daltelio.game_learning_kids.ActivityResIdProvider;
import com.daltelio.game_learning_kids.AppUtils;
import com.daltelio.game_learning_kids.BaseActivity;
import com.daltelio.game_learning_kids.DiskCacheEditor;
import com.daltelio.game_learning_kids.R;
import com.daltelio.game_learning_kids.ImmersiveModeHelper;
import com.daltelio.game_learning_kids.IntGroup;
import com.daltelio.game_learning_kids.PageChangeListener;
import com.daltelio.game_learning_kids.SoundPlayer;

import java.util.ArrayList;

public class ShapeWordsActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Static, so the same list outlives each activity instance; onCreate creates it only once and
     * refills it every time.
     */
    public static ArrayList shapeList;

    /**
     * Set to shapeList.size() once the list is filled, which is 11.
     */
    public static int shapeCount;
    public ImageView btnLeft, btnRight;
    public ViewPager pager;
    /**
     * Base for the arrow buttons, which move to the page one before or one after it.
     */
    public int currentPage;
    public PageChangeListener pageChangeListener;
    public SoundPlayer soundPlayer;
    public IntGroup circleWord;
    public IntGroup triangleWord;
    public IntGroup diamondWord;
    public IntGroup rectangleWord;
    public IntGroup heartWord;
    public IntGroup hexagonWord;
    public IntGroup ovalWord;
    public IntGroup pentagonWord;
    public IntGroup squareWord;
    public IntGroup starWord;
    public IntGroup semicircleWord;
    /**
     * A separate instance made with new, unlike soundPlayer, which comes from the shared
     * getInstance.
     */
    public SoundPlayer musicPlayer;

    @Override
    public void onClick(View v) {
        Animation animation;
        animation = AnimationUtils.loadAnimation(ShapeWordsActivity.this, R.anim.bounce_low);
        animation.setDuration(100);
        v.startAnimation(animation);
        // Any playing audio on musicPlayer is cut before the click sound so the two do not
        // overlap.
        musicPlayer.stop();
        soundPlayer.play(R.raw.click);

        switch (v.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.btnLeft:
                // ViewPager clamps the requested item to the range of pages, so pressing left on
                // the first page or right on the last stays in place.
                pager.setCurrentItem(currentPage - 1);
                break;
            case R.id.btnRight:
                pager.setCurrentItem(currentPage + 1);
                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        System.gc();
        // Created before any handler that calls musicPlayer.stop can run.
        musicPlayer = new SoundPlayer(this);
        setContentView(R.layout.view_pager);
        soundPlayer = SoundPlayer.getInstance(this);
        if (shapeList == null) {
            shapeList = new java.util.ArrayList();
        }

        // Each group lists the shape drawable, the object drawable, the shape sound, the object
        // sound, the name string and three further integers.
        circleWord = new IntGroup(R.drawable.s_circle, R.drawable.shapes_plate, R.raw.circle, R.raw.plate, R.string.sCircle, -10, 10,1);
        triangleWord = new IntGroup(R.drawable.s_triangle, R.drawable.shapes_shadhearah, R.raw.triangle, R.raw.shadhearah, R.string.sTriangle, 10,-10,0);
        diamondWord = new IntGroup(R.drawable.s_diamond, R.drawable.shape_diamonkite, R.raw.diamond, R.raw.plain, R.string.sDiamond, 10,-10,1);
        rectangleWord = new IntGroup(R.drawable.s_rectangle, R.drawable.shapes_book, R.raw.rectangle, R.raw.book, R.string.sRectangle,10,-10, 0);
        heartWord = new IntGroup(R.drawable.s_heart, R.drawable.shapes_heart_kakah, R.raw.heart, R.raw.kakah, R.string.sHeart, 10,-10,1);
        hexagonWord = new IntGroup(R.drawable.s_hexagon, R.drawable.shapes_bee_house, R.raw.hexagon, R.raw.bee_house, R.string.sHexagone, 10,-10, 0);
        ovalWord = new IntGroup(R.drawable.s_oval, R.drawable.shapes_mirror, R.raw.oval, R.raw.mirror, R.string.sOval, 10,-10,1);
        pentagonWord = new IntGroup(R.drawable.s_pentagon, R.drawable.shape_pentagondiamond, R.raw.pentagon, R.raw.julary, R.string.sPentagone,10,-10, 0);
        squareWord = new IntGroup(R.drawable.s_square, R.drawable.shapes_pilow, R.raw.square, R.raw.weasadah, R.string.sSquare,10,-10, 1);
        starWord = new IntGroup(R.drawable.s_star, R.drawable.shapes_star_baloon, R.raw.star, R.raw.ballon, R.string.sStar, 10,-10,0);
        semicircleWord = new IntGroup(R.drawable.s_semicircle, R.drawable.shapes_simicercal_watermelon,R.raw.half_cercal, R.raw.watermelon,R.string.sSemicircle, 10,-10,0);


        // Removing a collection from itself empties it; without this, every new onCreate would
        // append another eleven entries to the static list.
        shapeList.removeAll(shapeList);
        shapeList.add(circleWord);
        shapeList.add(triangleWord);
        shapeList.add(diamondWord);
        shapeList.add(rectangleWord);
        shapeList.add(heartWord);
        shapeList.add(hexagonWord);
        shapeList.add(ovalWord);
        shapeList.add(pentagonWord);
        shapeList.add(squareWord);
        shapeList.add(starWord);
        shapeList.add(semicircleWord);

        ImageView imageView = findViewById(R.id.back);
        imageView.setOnClickListener(this);

        btnLeft = findViewById(R.id.btnLeft);
        btnLeft.setOnClickListener(this);
        btnRight = findViewById(R.id.btnRight);
        btnRight.setOnClickListener(this);

        FrameLayout frameLayout = findViewById(R.id.rlTop);
        frameLayout.setBackgroundResource(R.drawable.patt_bg_16);

        shapeCount = shapeList.size();
        pager = findViewById(R.id.pager);
        final ActivityResIdProvider adapter = new ActivityResIdProvider(this.getFragmentManagerCompat(), 7);

        pager.setAdapter(adapter);
        pageChangeListener = new PageChangeListener(this, 7);
        pager.addOnPageChangeListener(pageChangeListener);
        // Posting to the pager defers the action with code 25 until the pager's pending layout
        // work has run.
        pager.post(new ActivityActionRunnable(this, 25));

        AppUtils.loadInterstitial(this);
        new DiskCacheEditor(this);

    }

    @Override
    public final void onBackPressed() {
        // Audio stops before the ad; the ActivityCallback with code 13 runs after the ad flow.
        musicPlayer.stop();
        AppUtils.showInterstitialAd(ShapeWordsActivity.this, new ActivityCallback(this, 13));

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        musicPlayer.stop();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Stops playback whenever the screen leaves the foreground, not only when it is destroyed.
        musicPlayer.stop();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Immersive mode is applied again on every resume because the system bars can come back
        // while the activity is away.
        hideSystemBars();
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        hideSystemBars();
    }

    private void hideSystemBars() {
        ImmersiveModeHelper.enterImmersiveMode(this);
    }
}
