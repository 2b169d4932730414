/*
 * Runs a connect-the-dots round over nine pictures. pickRandomImages chooses nine distinct images
 * and records their array positions. setImagesGrey and animateImagesIn show them as greyed
 * thumbnails that scale in one after another, and loadFigureJson fetches each picture's figure
 * entry in the same order. showNextCard draws a not-yet-used position from availableIndexes, sizes
 * a card for the right half of the screen and stacks the picture, a DotsView and a drag image in
 * rightParent. moveDragImage then follows the drag with sparks. The static lists are shared state,
 * so pickRandomImages must run before setImagesGrey and loadFigureJson, and initIndexList before
 * any showNextCard.
 */
package com.daltelio.game_learning_kids.numbers.connectdots;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.daltelio.game_learning_kids.ActionLongClickListener;
import com.daltelio.game_learning_kids.ActivityUtils;
import com.daltelio.game_learning_kids.AnimationEndListener;
import com.daltelio.game_learning_kids.AppHelper;
import com.daltelio.game_learning_kids.AppInitializer;
import com.daltelio.game_learning_kids.Analytics;
import com.daltelio.game_learning_kids.AppUtils;
import com.daltelio.game_learning_kids.BalloonView;
import com.daltelio.game_learning_kids.BaseActivity;
import com.daltelio.game_learning_kids.ClickRouter;
import com.daltelio.game_learning_kids.DotsView;
import com.daltelio.game_learning_kids.DotsExitListener;
import com.daltelio.game_learning_kids.ParticleEmitter;
import com.daltelio.game_learning_kids.SettingsStore2;
import com.daltelio.game_learning_kids.ProgressTracker;
import com.daltelio.game_learning_kids.R;
import com.daltelio.game_learning_kids.RandomUtil;
import com.daltelio.game_learning_kids.ResourceCompatUtils;
import com.daltelio.game_learning_kids.ScreenHelper;
import com.daltelio.game_learning_kids.SoundPlayer;

import java.util.ArrayList;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConnectDotsActivity extends BaseActivity implements View.OnClickListener {
    public SettingsStore2 prefs;
    /**
     * The nine thumbnails in layout order; position i shows imageResIds[i], and onClick bounces
     * the view at the matching position.
     */
    public ArrayList imageViews;

    public int currentImageIndex;
    public ImageView firstImage, secondImage, thirdImage, fourthImage, fifthImage, sixthImage, seventhImage, eighthImage, ninthImage;
    public SoundPlayer soundPlayer;
    /**
     * Counts the positions still in availableIndexes; it starts at 9 and must stay equal to that
     * list's size, because showNextCard draws from it with nextInt.
     */
    public int remainingCount;
    /**
     * Thumbnail positions 0 to 8 not yet turned into a card; showNextCard removes one per call.
     */
    public static ArrayList availableIndexes;
    public Random random;
    public RelativeLayout rightParent;
    public ImageView backButton, hintButton;
    public LinearLayout lockLayout;



    public ImageView cardImage,dragImage;
    /**
     * Set in onCreate and showNextCard: cardBaseSize is the smaller of half the screen width and
     * the full height, and the card sizes are derived from it per picture.
     */
    public int screenHeight = 0, bitmapHeight = 0, cardHeight = 0, cardWidth = 0, cardBaseSize = 0;
    /**
     * The card's top-left inside the right half, added to drag coordinates in moveDragImage;
     * halfWidth is half the screen width as a float.
     */
    public float offsetX = 0, offsetY = 0, halfWidth;
    public ProgressTracker resultHelper;

    /**
     * Parallel lists filled by pickRandomImages: entry i of shuffledIndexes is the position in the
     * fun_images array whose resource id is entry i of imageResIds.
     */
    public static ArrayList shuffledIndexes,imageResIds;
    /**
     * Figure entries aligned with imageResIds, so entry i describes the picture on thumbnail i.
     */
    public ArrayList figureJsonList;


    public boolean isReady = true;
    public DotsView currentCard;


    public RelativeLayout balloonContainer;
    public BalloonView balloonView;
    public SharedPreferences settings;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The window feature is requested before super.onCreate and setContentView, since title
        // features must be set before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_connect_dots);
        if (prefs == null) {
            prefs = new SettingsStore2("pref_name", "pref_name");
        }







        ScreenHelper.applyScreenSettings(this);
        resultHelper=new ProgressTracker(this);
        soundPlayer = SoundPlayer.getInstance(this);
        // Mode 0 is the private mode; this store holds the dotsHintStatus flag read below and
        // written at the end of onCreate.
        settings = getSharedPreferences("dotssettings", 0);
        // Matches the nine entries initIndexList puts into availableIndexes.
        remainingCount = 9;




        balloonContainer = findViewById(R.id.balloonContainer);
        rightParent = findViewById(R.id.rightParent);
        // Runs before the thumbnails are bound because setImagesGrey and loadFigureJson both read
        // the lists it fills.
        pickRandomImages();
 lockLayout = findViewById(R.id.lock);
        backButton = findViewById(R.id.fun_btn_back);
        hintButton = findViewById(R.id.hint_btn);
        firstImage = findViewById(R.id.firstImage);
        secondImage = findViewById(R.id.secondImage);
        thirdImage = findViewById(R.id.thirdImage);
        fourthImage = findViewById(R.id.fourthImage);
        fifthImage = findViewById(R.id.fifthImage);
        sixthImage = findViewById(R.id.sixthImage);
        seventhImage = findViewById(R.id.seventhImage);
        eighthImage = findViewById(R.id.eighthImage);
        ninthImage = findViewById(R.id.ninthImage);

        imageViews = new ArrayList<>();
        imageViews.add(firstImage);
        imageViews.add(secondImage);
        imageViews.add(thirdImage);
        imageViews.add(fourthImage);
        imageViews.add(fifthImage);
        imageViews.add(sixthImage);
        imageViews.add(seventhImage);
        imageViews.add(eighthImage);
        imageViews.add(ninthImage);


          backButton.setOnClickListener(this);
        lockLayout.setOnClickListener(this);
        for (Object objectImageView : imageViews) {

            ImageView imageView = (ImageView) objectImageView;
            imageView.setOnClickListener(this);

        }

        // A missing key counts as true, but the icon chosen here is replaced by hint_off further
        // down in this method.
        if (settings != null && settings.getBoolean("dotsHintStatus", true))
            hintButton.setImageResource(R.drawable.hint_on);
        else
            hintButton.setImageResource(R.drawable.hint_off);

        hintButton.setOnClickListener(new ClickRouter(this, 28));
        hintButton.setOnLongClickListener(new ActionLongClickListener(this, settings, 1));
        initIndexList();
        setImagesGrey();

        random = new Random();

        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(metrics);

        // Integer half of the width; cardBaseSize becomes the smaller of it and the height, e.g.
        // 1920x1080 pixels gives 960 against 1080, so 960.
        int width = metrics.widthPixels / 2;
        halfWidth = metrics.widthPixels / (float) 2;
        int height = metrics.heightPixels;
        cardBaseSize = height;
        screenHeight = height;
        if (width <= height)
            cardBaseSize = width;
        loadFigureJson();

        animateImagesIn();
        balloonView = new BalloonView(getApplicationContext());
        RandomUtil.setRelativeLayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT, balloonView);
        balloonContainer.addView(balloonView);
         balloonView.listener = new DotsExitListener(this);
        // Every creation ends with the hint shown as off and dotsHintStatus stored as false,
        // whatever it held before.
        hintButton.setImageResource(R.drawable.hint_off);
        settings.edit().putBoolean("dotsHintStatus", false).apply();
        Analytics.init(this);
        AppHelper appHelper = new AppHelper();
        appHelper.updateSubscriptionUi(this, 1);

    }

    public static void initIndexList() {
        // Rebuilt as positions 0 to 8 on each call, undoing earlier removals; being static, it is
        // shared by every instance of this activity.
        availableIndexes = new ArrayList();
        availableIndexes.add(0);
        availableIndexes.add(1);
        availableIndexes.add(2);
        availableIndexes.add(3);
        availableIndexes.add(4);
        availableIndexes.add(5);
        availableIndexes.add(6);
        availableIndexes.add(7);
        availableIndexes.add(8);
    }


    public final void loadFigureJson() {
        figureJsonList = new ArrayList();
        try {
            // The JSON is loaded twice, once for the null check and once for parsing; when it is
            // null or the object is empty, figureJsonList stays empty.
            if (AppInitializer.loadJson(this) != null) {
                JSONObject jo = new JSONObject(AppInitializer.loadJson(this));
                if (jo.length() > 0) {
                    JSONArray localArray = jo.getJSONArray("ImageFigure");


                    for (int i = 0; i < 9; i++) {
                        // Picks the array entry at the fun_images position chosen for thumbnail i,
                        // keeping figureJsonList aligned with imageResIds.
                        figureJsonList.add((JSONObject) localArray.get((Integer) shuffledIndexes.get(i)));
                    }


                }

            }

        } catch (JSONException e) {
            // Only JSONException is caught; figureJsonList keeps the entries added before the
            // failure, and the user sees a short toast.
            e.printStackTrace();
            Toast.makeText(this, "Error Occurs", Toast.LENGTH_SHORT).show();

        }

    }


    /**
     * Fires five layered one-shot bursts on the target view, each with its own drawable, speed
     * range and constructor values.
     */
    public final void playSparkEffect(Activity activity, View targetView) {



            ParticleEmitter emitter1 = new ParticleEmitter(
                    activity, 5, R.drawable.spark_bluedot, 200L);

            emitter1.setSpeedRange(0.45f, 0.75f);
            emitter1.oneShot(targetView, 4);



            ParticleEmitter emitter2 = new ParticleEmitter(
                    activity, 5, R.drawable.effect_star1, 300L);
            emitter2.setSpeedRange(0.35f, 0.7f);
            emitter2.oneShot( targetView, 3);



            ParticleEmitter emitter3 = new ParticleEmitter(
                    activity, 5, R.drawable.effect_star2, 400L);
            emitter3.setSpeedRange(0.3f, 0.68f);
            emitter3.oneShot(targetView, 2);



            ParticleEmitter emitter4 = new ParticleEmitter(
                    activity, 5, R.drawable.effect_star3, 250L);
            emitter4.setSpeedRange(0.42f, 0.6f);
            emitter4.oneShot(targetView, 4);



            ParticleEmitter emitter5 = new ParticleEmitter(
                    activity, 5, R.drawable.spark_yellowdot, 350L);
            emitter5.setSpeedRange(0.37f, 0.65f);
            emitter5.oneShot(targetView, 3);

    }

    public final void showNextCard() {

        rightParent.setVisibility(View.VISIBLE);
        ScaleAnimation scaleAnimation = new ScaleAnimation(0, 1, 0, 1, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setDuration(1000);
        rightParent.startAnimation(scaleAnimation);
        soundPlayer.play(R.raw.random_anim_boing);

        animateClick(rightParent);

        // remainingCount must be above zero here, since Random.nextInt throws
        // IllegalArgumentException for zero, so at most nine cards follow one initIndexList.
        int index = random.nextInt(remainingCount);
        int number = (int) availableIndexes.get(index);
        // currentImageIndex is a thumbnail position 0 to 8, which indexes imageResIds and
        // figureJsonList alike.
        currentImageIndex = number;
        int imageId = (int) imageResIds.get(number);

        // Only the bitmap's pixel size is needed; the cast assumes the image resource loads as a
        // BitmapDrawable.
        BitmapDrawable options=(BitmapDrawable) getResources().getDrawable(imageId);
        bitmapHeight = options.getBitmap().getHeight();
        int bitmapWidth = options.getBitmap().getWidth();
        int diffToCenter;
        // fit the card into the base size keeping the image's aspect ratio, then center it in the right half
        if(bitmapHeight<=bitmapWidth){
            // Example: cardBaseSize 960 and a 400x300 bitmap give width 960-192=768, height
            // 0.75*768=576, inset 128, offsetX (960-768)/2=96 and, on a 1080-high screen, offsetY
            // 252.
            cardWidth=cardBaseSize-(cardBaseSize/5);
            cardHeight=(int)((float)((float) bitmapHeight/bitmapWidth)*cardWidth);
            diffToCenter=(int) (cardWidth/6);
            offsetX=(halfWidth-cardWidth)/2;
            offsetY=(screenHeight-cardHeight)/2f;
        }else{
            // Portrait case mirrors it: the height takes four fifths of cardBaseSize and the width
            // follows the bitmap's aspect ratio.
            cardHeight=cardBaseSize-(cardBaseSize/5);
            cardWidth=(int)((float)(bitmapWidth/(float) bitmapHeight)*cardHeight);
            diffToCenter=(int) (cardHeight/6);
            offsetX=(halfWidth-cardWidth)/2;
            offsetY=(screenHeight-cardHeight)/2f;
        }

        // Child layout is 0 = cardImage, 1 = DotsView, 2 = dragImage. Removing at index 1
        // twice drops the previous dots view and drag image and keeps cardImage.
        if (rightParent != null && rightParent.getChildAt(1) != null) {
            rightParent.removeViewAt(1);
            rightParent.removeViewAt(1);
        }
        // The first card finds rightParent empty, creates cardImage and puts it at index 0; later
        // cards reuse it.
        if (rightParent.getChildCount() == 0) {
            cardImage = new ImageView(this);
            // The picture is inset by diffToCenter on both axes, e.g. 768x576 becomes 640x448, and
            // stays hidden until something makes it visible.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(cardWidth-diffToCenter, cardHeight-diffToCenter);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            cardImage.setLayoutParams(params);
            cardImage.setImageResource((int) imageResIds.get(currentImageIndex));
            cardImage.setVisibility(View.GONE);
            rightParent.addView(cardImage,0);

        } else {
            Log.d("dsds", "called hh");
            if(cardImage!=null){
                cardImage.getLayoutParams().width=cardWidth-diffToCenter;
                cardImage.getLayoutParams().height=cardHeight-diffToCenter;
            }

            cardImage.setVisibility(View.GONE);
            cardImage.setImageResource((int) imageResIds.get(currentImageIndex));
        }

        // A new DotsView per card, built from this picture's figure entry; it sits at index 1 so
        // the removal above can find it next time.
        currentCard= new DotsView(this,(JSONObject) figureJsonList.get(currentImageIndex),this);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(cardWidth, cardHeight);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        currentCard.setLayoutParams(params);
        currentCard.setBackgroundColor(Color.TRANSPARENT);
        rightParent.addView(currentCard, 1);
        dragImage=new ImageView(getApplicationContext());
        // A square a tenth of the card height, e.g. 57 pixels for a 576-high card, at index 2
        // above the dots view.
        dragImage.setLayoutParams(new RelativeLayout.LayoutParams(cardHeight/10,cardHeight/10));
        rightParent.addView(dragImage,2);

        // index is an int, so this removes by position, which is the slot drawn above, not by the
        // stored value.
        availableIndexes.remove(index);

        // Keeps remainingCount equal to the list size, so the next nextInt stays within its
        // bounds.
        remainingCount--;

        isReady = true;
    }

    public final void animateImagesIn() {
        int size = imageViews.size();
        int duration = 200;
        // The offset grows by 200 before each start, so thumbnail 0 starts at 600 ms and thumbnail
        // 8 at 2200 ms, each scaling for 200 ms.
        long offset = 400;
        for (int i = 0; i < size; i++) {
            offset += duration;
            ScaleAnimation scaleAnimation = new ScaleAnimation(0, 1, 0, 1, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
            scaleAnimation.setFillAfter(true);
            scaleAnimation.setDuration(duration);
            scaleAnimation.setStartOffset(offset);
            // The listener receives the thumbnail's position and the total count.
            scaleAnimation.setAnimationListener(new AnimationEndListener(this,i,size));
            ((View) imageViews.get(i)).startAnimation(scaleAnimation);
        }
    }

    public final void pickRandomImages() {
        shuffledIndexes = new ArrayList();
        imageResIds=new ArrayList();
        Random random = new Random();

        TypedArray localArray = getResources().obtainTypedArray(R.array.fun_images);
        if (localArray != null) {
            int i = 0;
            // Keeps drawing until nine entries are accepted; a draw is rejected when its resource
            // id is already in imageResIds.
            while (i <= 8) {

                // Draws a position from 0 to 16 in the fun_images array; a position that has no
                // resource id gives -1.
                int number = random.nextInt(17);
                int sd = localArray.getResourceId(number, -1);
                boolean isUnique = true;
                for (Object id : imageResIds) {
                    if ((int) id == sd)
                        isUnique = false;
                }

                if (isUnique) {
                    imageResIds.add(sd);
                    shuffledIndexes.add(number);
                    // Advances only on an accepted draw, so both lists always grow together and
                    // stay the same length.
                    i++;
                }
            }

        }

    }
    public final void setImagesGrey(){
        for(int i=0; i<imageViews.size();i++){
            ((ImageView)imageViews.get(i)).setImageResource((int)imageResIds.get(i));
            ((ImageView)imageViews.get(i)).setColorFilter(ResourceCompatUtils.getColorCompat(getApplicationContext(),R.color.grey));
        }
    }

    public final void moveDragImage(float translationX, float translationY) {


        if (dragImage != null) {
            // The drag coordinates are taken relative to the card, and the offsets from
            // showNextCard move them into the card's position in rightParent.
            dragImage.setX(translationX + offsetX);
            dragImage.setY(translationY + offsetY);
            // A full set of spark bursts fires on every move.
            playSparkEffect(this,dragImage);
        }

    }



    public final void animateClick(View v) {
        Animation buttonAnimation = AnimationUtils.loadAnimation(this, R.anim.bounce_low);
        buttonAnimation.setDuration(100);
        v.startAnimation(buttonAnimation);
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // Stops the current card's hint animation first; before the first card currentCard is null
        // and this is skipped.
        if (currentCard != null)
            currentCard.stopHintAnimation();

         soundPlayer.stop();
        // Exit handling gets the same listener type that is attached to the balloon view.
        AppUtils.handleExit(this, new DotsExitListener(this));


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.eighthImage:
              soundPlayer.play(R.raw.random_anim_boing);
                // Each thumbnail case plays the boing sound and bounces the view at its own
                // position in imageViews.
                animateClick((View) imageViews.get(7));
                break;
            case R.id.fifthImage:
               soundPlayer.play(R.raw.random_anim_boing);
                animateClick((View) imageViews.get(4));
                break;
            case R.id.firstImage:
               soundPlayer.play(R.raw.random_anim_boing);
                animateClick((View) imageViews.get(0));
                break;
            case R.id.fourthImage:
               soundPlayer.play(R.raw.random_anim_boing);
                animateClick((View) imageViews.get(3));
                break;
            case R.id.fun_btn_back:
                onBackPressed();
                // The click sound plays after onBackPressed has already stopped the player and
                // started exit handling.
                soundPlayer.play(R.raw.click);
                break;
            case R.id.lock:
                // The lock overlay only bounces; no sound plays and no state changes.
                animateClick(v);
                break;
            case R.id.ninthImage:
                soundPlayer.play(R.raw.random_anim_boing);
                animateClick((View) imageViews.get(8));
                break;
            case R.id.secondImage:
                soundPlayer.play(R.raw.random_anim_boing);
                 animateClick((View) imageViews.get(1));
                break;
            case R.id.seventhImage:

                soundPlayer.play(R.raw.random_anim_boing);
                animateClick((View) imageViews.get(6));
                break;
            case R.id.sixthImage:
                soundPlayer.play(R.raw.random_anim_boing);
                animateClick((View) imageViews.get(5));
                break;
            case R.id.thirdImage:
                soundPlayer.play(R.raw.random_anim_boing);
                animateClick((View) imageViews.get(2));
                break;
            default:

        }

    }

    @Override
    public final void onResume() {
        super.onResume();
        // System UI is hidden on every resume and, below, on every focus change.
        ActivityUtils.hideSystemUi(this);
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        ActivityUtils.hideSystemUi(this);
    }

}
