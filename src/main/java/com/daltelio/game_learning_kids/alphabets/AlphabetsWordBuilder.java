/*
 * Runs a spell-the-word round on one screen. startNewRound shuffles the word list, puts the first
 * word's picture inside a shaking gift box, and builds one greyed drop slot per letter of the
 * reversed word plus one hidden drag tile per letter in random order. Tapping the box front starts
 * a chain of animations that reveals the picture. The static helpers take the activity explicitly
 * and read its shared fields dragIndex, dropOffset, letters and soundPlayer, so whatever drives
 * them must keep those fields in range. onCreate must fill letters and words before startNewRound
 * runs, because every tile image is looked up by label in letters.
 */
package com.daltelio.game_learning_kids.alphabets;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.daltelio.game_learning_kids.AnimationCallback2;
import com.daltelio.game_learning_kids.ActionCallback;
import com.daltelio.game_learning_kids.AppHelper;
import com.daltelio.game_learning_kids.AppUtils;
import com.daltelio.game_learning_kids.BaseActivity;
import com.daltelio.game_learning_kids.DragTouchListener3;
import com.daltelio.game_learning_kids.GameDragListener;
import com.daltelio.game_learning_kids.ImmersiveModeHelper;
import com.daltelio.game_learning_kids.LabelEntry;
import com.daltelio.game_learning_kids.ProgressTracker;
import com.daltelio.game_learning_kids.R;
import com.daltelio.game_learning_kids.RandomUtil;
import com.daltelio.game_learning_kids.RunnableDispatcher;
import com.daltelio.game_learning_kids.ScreenHelper;
import com.daltelio.game_learning_kids.SettingsStore2;
import com.daltelio.game_learning_kids.SoundPlayer;
import com.daltelio.game_learning_kids.SpecHolder;
import com.daltelio.game_learning_kids.TintHelper;
import com.daltelio.game_learning_kids.WordBuilderAnimationListener;
import com.daltelio.game_learning_kids.WordBuilderStepListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class AlphabetsWordBuilder extends BaseActivity implements View.OnClickListener {
    public static final int INITIAL_STATE;

    static {
        INITIAL_STATE = 0;
    }

    /**
     * The view widgets below are bound by findViewById in onCreate, so they are null until
     * setContentView and those lookups have run.
     */
    public View rootView;
    public SettingsStore2 prefsStore;
    public ProgressTracker exitDialog;

    public SoundPlayer soundPlayer;
    public ImageView backButton;
    public LinearLayout lockButton;
    public FrameLayout giftBox;
    public ImageView boxBack;
    public ImageView boxFront;
    public ImageView boxLid;

    public LinearLayout dropContainer;
    public LinearLayout dragContainer;
    /** The drag row and the sound player under the names the drop handler reads. */
    public LinearLayout letterDropdownLayout;
    public SoundPlayer soundManager;
    /** The letter being dragged, set by the drop handler. */
    public View draggedView;
    public ImageView picture;
    public ImageView hintView  ;

    /**
     * Letter table used to turn a one-character label into an image (getLetterImageId) or a sound
     * (playLetterSound); it is filled once in onCreate.
     */
    public ArrayList<LabelEntry> letters;
    /**
     * Word pool; after each shuffle in startNewRound, index 0 is the current word, and onClick
     * reads its offset for the picture sound.
     */
    public ArrayList<SpecHolder> words;
    /**
     * Reset to 0 both when a round starts and when the box is opened.
     */
    public int correctCount = 0;

    public int k_mistakeLevel;
    public int rc_TempVolume;
    /**
     * Index into dragContainer of the tile that playDragZoomAnimation animates; it must be below
     * the container's child count, because getChildAt returns null for an out-of-range index.
     */
    public int dragIndex = 0;
    /**
     * Selects a drop slot counted back from the last child: 0 means the last slot. Once it reaches
     * the slot count, playDropAnimation bounces the picture instead.
     */
    public int dropOffset = 0;

    /**
     * Set to the current word's length, which equals both the slot count and the tile count.
     */
    public int keyCount = 0;
    public int hintCount = 0;

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Scans the whole list without stopping, so if two entries shared a label the later one's id
     * would win. It returns 0 when no entry matches, and that 0 is then passed straight to
     * setImageResource.
     */
    public final int getLetterImageId(String letter){
        int result = 0;
        for(int i=0;i<letters.size();i++) {
            if (letters.get(i).label.equals(letter)) {
                result = letters.get(i).id;
            }
        }
        return result;
    }


    /**
     * Must run after letters and words are filled and the views are bound. It reuses the same two
     * containers each round, clearing them before adding new children.
     */
    public final void startNewRound(){

        dragContainer.setVisibility(View.GONE);
        dropContainer.setVisibility(View.GONE);
        hintView.setVisibility(View.VISIBLE);
        picture.setEnabled(false);
        hintView.setImageResource(R.drawable.hint_anim_list);
        // The cast holds only if hint_anim_list inflates to an AnimationDrawable; start() begins
        // the frame animation on the hint view.
        AnimationDrawable gm = (AnimationDrawable) hintView.getDrawable();
        gm.start();


        boxFront.setVisibility(View.VISIBLE);
        boxBack.setVisibility(View.VISIBLE);
        boxLid.setVisibility(View.VISIBLE);
        // Bringing the front and then the lid forward stacks the lid on top, with the front above
        // the back and the picture.
        boxFront.bringToFront();
        boxLid.bringToFront();

        // The picture starts at 30% scale, so the reveal animations start from a shrunken image.
        picture.setScaleX(0.3f);
        picture.setScaleY(0.3f);

        dragContainer.removeAllViews();
        dropContainer.removeAllViews();

        // Shuffling in place changes which entry sits at index 0, and that entry is the round's
        // word for images, tags and the picture-tap sound.
        Collections.shuffle(words);

        String current = words.get(0).label;

        // reverse the word's letters
        String pictureLabel;
        StringBuilder pictureStringBuilder = new StringBuilder();
        int pictureStringLen = current.length();
        // Walks the characters from last to first, so a label such as "abc" becomes "cba"; the
        // slots below are laid out in that reversed order.
        while (--pictureStringLen >= 0) {
            pictureStringBuilder.append(current.charAt(pictureStringLen));
        }
        pictureLabel = pictureStringBuilder.toString();
        picture.setImageResource(words.get(0).kind);
        // The picture keeps the reversed label as its tag, the same string the slots are built
        // from.
        picture.setTag(pictureLabel);

        // keyCount is the length of the word, one per slot and one per tile.
        keyCount = pictureLabel.length();

        correctCount = 0;
        dropContainer.removeAllViews();
        LinearLayout.LayoutParams DropLayout = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        DropLayout.gravity = Gravity.CENTER;
        DropLayout.weight = 1;
        // One slot per character. Each slot is tagged with a one-character String and shows that
        // letter greyed at 60% alpha as a guide. A character missing from letters yields image id
        // 0.
        for(int i=0;i<pictureLabel.length();i++){
            ImageView newImage = new ImageView(this);
            newImage.setLayoutParams(DropLayout);
            int id = getLetterImageId(String.valueOf(pictureLabel.charAt(i)));
            newImage.setImageResource(id);
            newImage.setTag(String.valueOf(pictureLabel.charAt(i)));
            // Each slot gets its own GameDragListener with mode 0, tied to this activity.
            newImage.setOnDragListener(new GameDragListener(this, 0));
            TintHelper.applyTint(newImage, ColorStateList.valueOf(getResources().getColor(R.color.grey)));
            newImage.setAlpha(0.6f);
            newImage.setBackgroundResource(R.drawable.card2);
            newImage.setPadding(20,20, 20, 20);
            dropContainer.addView(newImage);
        }
        LinearLayout.LayoutParams DragLayout = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        DragLayout.gravity = Gravity.CENTER;
        DragLayout.setMargins(10,10,10,10);
        DragLayout.weight = 1;

        // Draws characters out of a list at random until it is empty, which yields a permutation
        // of the same letters. For "cba", Math.random()*3 casts to 0, 1 or 2, the picked character
        // is removed, and the next draw uses size 2.
        ArrayList<Character> tempList = new ArrayList<>();
        for (char c : pictureLabel.toCharArray()) {
            tempList.add(c);
        }
        StringBuilder sb = new StringBuilder(pictureLabel.length());
        while (tempList.size() != 0) {
            int randomPicker = (int) (Math.random() * tempList.size());
            sb.append(tempList.remove(randomPicker));
        }
        String randomLabel = sb.toString();

        for(int i=0;i<randomLabel.length();i++){
            ImageView newImage = new ImageView(this);
            newImage.setLayoutParams(DragLayout);
            int id = getLetterImageId(String.valueOf(randomLabel.charAt(i)));
            newImage.setImageResource(id);
            // Drag tiles are tagged with a Character, unlike the slots' String tags, so any code
            // comparing a tile to a slot sees two different types.
            newImage.setTag(randomLabel.charAt(i));
            newImage.setOnTouchListener(new DragTouchListener3(this));
            // Tiles are added invisible; nothing in this method makes them visible, so they stay
            // hidden until later steps show them.
            newImage.setVisibility(View.INVISIBLE);
            dragContainer.addView(newImage);
        }

        Animation anim = AnimationUtils.loadAnimation(this, R.anim.shake);
        // The shake repeats without end, so the box keeps moving until the box-front tap calls
        // clearAnimation on giftBox.
        anim.setRepeatCount(Animation.INFINITE);
        giftBox.startAnimation(anim);
        // The listener is attached after start; WordBuilderStepListener gets step code 0 for this
        // shake animation.
        anim.setAnimationListener(new WordBuilderStepListener(this, 0));
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Plays a short 100 ms bounce and the click sound, shows the exit dialog with the two
            // values zeroed in onCreate, then asks for an interstitial ad with callback code 23.
            case R.id.back:
                Animation anim2 = AnimationUtils.loadAnimation(this, R.anim.bounce_low);
                anim2.setDuration(100);
                v.startAnimation(anim2);

                soundPlayer.play(R.raw.click);
                exitDialog.showExitDialog(k_mistakeLevel, rc_TempVolume,getString(R.string.alpha_spelling),false);

                AppUtils.showInterstitialAd(this, new ActionCallback(this, 23));
                break;
            // Plays the current word's offset sound and a random one of five animations. The view
            // is disabled so repeated taps do nothing until it is enabled again, and
            // AnimationCallback2 receives the view for that purpose.
            case R.id.picture:
                soundPlayer.play(words.get(0).offset);
                Random r = new Random();
                // nextInt(5) returns 0 to 4 and each value maps to one case, so the blink value
                // only serves as the starting value of anim.
                int randomInt = r.nextInt(5);
                int anim = R.anim.blink;
                switch (randomInt){
                    case 0:
                        anim = R.anim.shake;
                        break;
                    case 1:
                        anim = R.anim.bounce_low;
                        break;
                    case 2:
                        anim = R.anim.pop_in;
                        break;
                    case 3:
                        anim = R.anim.zoom;
                        break;
                    case 4:
                        anim = R.anim.wobble;
                        break;
                }
                Animation anim5 = AnimationUtils.loadAnimation(this, anim);
                anim5.setRepeatCount(0);
                v.startAnimation(anim5);
                v.setEnabled(false);
                anim5.setAnimationListener(new AnimationCallback2(1,this, v));
                break;
            // The lock button only gets a 100 ms bounce here; any other handling depends on the
            // subscription UI set up in onCreate.
            case R.id.lock:
                Animation anim3 = AnimationUtils.loadAnimation(this, R.anim.bounce_low);
                anim3.setDuration(100);
                v.startAnimation(anim3);
                break;
            // Opening the box disables its front against a second tap, stops the endless shake and
            // hides the hint before the reveal chain starts.
            case R.id.box_front:
                soundPlayer.play(R.raw.wordpop);
                boxFront.setEnabled(false);
                giftBox.clearAnimation();
                hintView.setVisibility(View.GONE);

                correctCount = 0;

                // The chain is built from the end backwards: boxFlyAnim is handed to the listener
                // of imagePreAnim, and imagePreAnim is handed to the listener of imageAnim. Only
                // imageAnim is handed to the delayed runnable.
                Animation boxFlyAnim = AnimationUtils.loadAnimation(this, R.anim.movedown_zoom);
                boxFlyAnim.setAnimationListener(new WordBuilderStepListener(this, 4));
                Animation imagePreAnim = AnimationUtils.loadAnimation(this, R.anim.moveup_zoom);
                imagePreAnim.setDuration(1000);
                imagePreAnim.setAnimationListener(new WordBuilderAnimationListener(this,boxFlyAnim,0));
                Animation boxFlyAwayAnim = new TranslateAnimation(0,0, 0,2000);
                boxFlyAwayAnim.setDuration(2000);
                boxFlyAwayAnim.setAnimationListener(new WordBuilderStepListener(this, 5));
                // A pure vertical move of 1000 pixels upward over 1500 ms.
                Animation imageAnim = new TranslateAnimation(0, 0, 0,-1000);
                imageAnim.setDuration(1500);
                imageAnim.setAnimationListener(new WordBuilderAnimationListener(this,imagePreAnim,1));

                Handler h = new Handler();
                // RunnableDispatcher mode 1 receives imageAnim and runs 700 ms after the tap on
                // the main thread's handler, which gives the wordpop sound a head start.
                h.postDelayed(new RunnableDispatcher(1, this, imageAnim), 700);
                break;

        }
    }

    /**
     * Stops at the first entry whose label equals l and plays its count value, unlike
     * getLetterImageId, which keeps the last match. With no match nothing is played.
     */
    public static void playLetterSound(AlphabetsWordBuilder builder, String l){
        for(int i = 0; i<builder.letters.size(); i++){
            if(builder.letters.get(i).label.equals(l)){
                builder.soundPlayer.play(builder.letters.get(i).count);
                Log.d("ANIMATION_TEST","playing...");
                break;
            }
        }
    }

    /**
     * Counts slots from the end: with 3 slots, dropOffset 0, 1 and 2 animate children 2, 1 and 0,
     * and a dropOffset of 3 or more bounces the picture with step code 2 instead.
     */
    public static void playDropAnimation(AlphabetsWordBuilder builder){
        final Animation animZoomIn = android.view.animation.AnimationUtils.loadAnimation(builder, R.anim.zoom_in);
        if(builder.dropOffset < builder.dropContainer.getChildCount()){
            builder.dropContainer.getChildAt(builder.dropContainer.getChildCount() - builder.dropOffset-1).startAnimation(animZoomIn);
        }
        else{
            final Animation bounceAnim = AnimationUtils.loadAnimation(builder, R.anim.bounce);
            builder.picture.startAnimation(bounceAnim);
            bounceAnim.setAnimationListener(new WordBuilderStepListener(builder, 2));
        }
        // The step-3 listener is set even when the zoom was not started, in which case it never
        // fires.
        animZoomIn.setAnimationListener(new WordBuilderStepListener(builder, 3));
    }

    /**
     * Zooms the tile at dragIndex for 700 ms and reports its end through step code 1.
     */
    public static void playDragZoomAnimation(AlphabetsWordBuilder builder){
        Animation zoomAnim = AnimationUtils.loadAnimation(builder, R.anim.zoom);
        zoomAnim.setDuration(700);
        builder.dragContainer.getChildAt(builder.dragIndex).startAnimation(zoomAnim);
        // listener to play animation in step1
        zoomAnim.setAnimationListener(new WordBuilderStepListener(builder, 1));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // hide the title bar and go fullscreen
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_alphabets_word_builder);
        // set sound manager
        soundPlayer = SoundPlayer.getInstance(this);
        // k_mistakeLevel and rc_TempVolume start at zero on every creation. They are what the back button
        // passes to the exit dialog.
        exitDialog = new ProgressTracker(this);
        // These two values are only read by the back-button branch of onClick.
        rc_TempVolume = 0;
        k_mistakeLevel = 0;
        // The settings store is created only when the field is still null, so a store set before
        // onCreate is kept.
        if (prefsStore == null) {
            prefsStore = new SettingsStore2("name_is_subscribed", "key_is_subscribed");
        }
        ScreenHelper.applyScreenSettings(this);
        backButton = findViewById(R.id.back);
        picture = findViewById(R.id.picture);
        lockButton = findViewById(R.id.lock);
        giftBox = findViewById(R.id.gift_box);
        boxBack = findViewById(R.id.box_back);
        boxFront = findViewById(R.id.box_front);
        boxLid = findViewById(R.id.box_lid);
        hintView = findViewById(R.id.hint);

        dropContainer = findViewById(R.id.drop_container);
        dragContainer = findViewById(R.id.drag_container);
        // Aliases for fields read under other names; both point at the same objects as
        // dragContainer and soundPlayer.
        letterDropdownLayout = dragContainer;
        soundManager = soundPlayer;

        // TRIGGER CLICK EVENT
        backButton.setOnClickListener(this);
        picture.setOnClickListener(this);
        boxFront.setOnClickListener(this);
        lockButton.setOnClickListener(this);


        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(displayMetrics);

        // 28 entries in all, the last built directly; each label must match the characters used in
        // the word labels below or that letter gets image id 0.
        letters = new ArrayList<>();
        RandomUtil.addLetter(R.drawable.alpha_a, "\u0627", R.raw.a, letters);
        RandomUtil.addLetter(R.drawable.alpha_b, "\u0628", R.raw.b, letters);
        RandomUtil.addLetter(R.drawable.alpha_c, "\u062a", R.raw.c, letters);
        RandomUtil.addLetter(R.drawable.alpha_d, "\u062b", R.raw.d, letters);
        RandomUtil.addLetter(R.drawable.alpha_e, "\u062c", R.raw.e, letters);
        RandomUtil.addLetter(R.drawable.alpha_f, "\u062d", R.raw.f, letters);
        RandomUtil.addLetter(R.drawable.alpha_g, "\u062e", R.raw.g, letters);
        RandomUtil.addLetter(R.drawable.alpha_h, "\u062f", R.raw.h, letters);
        RandomUtil.addLetter(R.drawable.alpha_i, "\u0630", R.raw.i, letters);
        RandomUtil.addLetter(R.drawable.alpha_j, "\u0631", R.raw.j, letters);
        RandomUtil.addLetter(R.drawable.alpha_k, "\u0632", R.raw.k, letters);
        RandomUtil.addLetter(R.drawable.alpha_l, "\u0633", R.raw.l, letters);
        RandomUtil.addLetter(R.drawable.alpha_m, "\u0634", R.raw.m, letters);
        RandomUtil.addLetter(R.drawable.alpha_n, "\u0635", R.raw.n, letters);
        RandomUtil.addLetter(R.drawable.alpha_o, "\u0636", R.raw.o, letters);
        RandomUtil.addLetter(R.drawable.alpha_p, "\u0637", R.raw.p, letters);
        RandomUtil.addLetter(R.drawable.alpha_q, "\u0638", R.raw.q, letters);
        RandomUtil.addLetter(R.drawable.alpha_r, "\u0639", R.raw.r, letters);
        RandomUtil.addLetter(R.drawable.alpha_s, "\u063a", R.raw.s, letters);
        RandomUtil.addLetter(R.drawable.alpha_t, "\u0641", R.raw.t, letters);
        RandomUtil.addLetter(R.drawable.alpha_u, "\u0642", R.raw.u, letters);
        RandomUtil.addLetter(R.drawable.alpha_v, "\u0643", R.raw.v, letters);
        RandomUtil.addLetter(R.drawable.alpha_w, "\u0644", R.raw.w, letters);
        RandomUtil.addLetter(R.drawable.alpha_x, "\u0645", R.raw.x, letters);
        RandomUtil.addLetter(R.drawable.alpha_y, "\u0646", R.raw.y, letters);
        RandomUtil.addLetter(R.drawable.alpha_z, "\u0647", R.raw.z, letters);
        RandomUtil.addLetter(R.drawable.alpha_ww, "\u0648", R.raw.yy, letters);
        letters.add(new LabelEntry(R.drawable.alpha_yy, "\u064a", R.raw.zz));

        // 42 word entries, each giving an image, a label, and two sound resources. Two entries
        // share a label but use different images, so either can come up.
        words = new ArrayList<>();
        RandomUtil.addWord(R.drawable.anim_bear, "دب", R.raw.bear, R.raw.bear_anim, words);
        RandomUtil.addWord(R.drawable.anim_cow, "بقره", R.raw.cow, R.raw.cow_anim, words);
        RandomUtil.addWord(R.drawable.bforball, "باب", R.raw.door, R.raw.colortouch1, words);
        RandomUtil.addWord(R.drawable.anim_cat, "قط", R.raw.cat, R.raw.cat_anim, words);
        RandomUtil.addWord(R.drawable.anim_duck, "بطه", R.raw.duck, R.raw.duck_anim, words);
        RandomUtil.addWord(R.drawable.anim_dog, "كلب", R.raw.dog, R.raw.dog_anim, words);
        RandomUtil.addWord(R.drawable.veh_car2, "سياره", R.raw.car, R.raw.car_anim, words);
        RandomUtil.addWord(R.drawable.nfornest, "صقر", R.raw.n_for_nest, R.raw.colortouch3, words);
        RandomUtil.addWord(R.drawable.anim_fox, "ثعلب", R.raw.fox, R.raw.fox_anim, words);
        RandomUtil.addWord(R.drawable.black_hat, "قبعه", R.raw.hat, R.raw.colortouch2, words);
        RandomUtil.addWord(R.drawable.anim_goat, "ماعز", R.raw.goat, R.raw.goat_anim, words);
        RandomUtil.addWord(R.drawable.pforpig, "بومه", R.raw.owl, R.raw.owl_sound, words);
        RandomUtil.addWord(R.drawable.zforzebra, "هديه", R.raw.givet, R.raw.colortouch6, words);
        RandomUtil.addWord(R.drawable.bat, "خفاش", R.raw.bat, R.raw.bat_anim, words);
        RandomUtil.addWord(R.drawable.anim_lion, "اسد", R.raw.lion, R.raw.lion_anim, words);
        RandomUtil.addWord(R.drawable.anim_mouse, "فار", R.raw.mouse, R.raw.mouse_anim, words);
        RandomUtil.addWord(R.drawable.dfordog, "ثعبان", R.raw.snick, R.raw.pig_anim, words);
        RandomUtil.addWord(R.drawable.veh_ship, "سفينه", R.raw.ship, R.raw.ship_anim, words);
        RandomUtil.addWord(R.drawable.yforyak, "نحله", R.raw.bee, R.raw.colortouch8, words);
        RandomUtil.addWord(R.drawable.shape_starfish, "نجم", R.raw.star, R.raw.colortouch9, words);
        RandomUtil.addWord(R.drawable.anim_crow, "غراب", R.raw.crow, R.raw.crow_anim, words);
        RandomUtil.addWord(R.drawable.eforele, "جرس", R.raw.jarasss, R.raw.wolf_anim, words);
        RandomUtil.addWord(R.drawable.shapes_book, "كتاب", R.raw.book, R.raw.colortouch3, words);
        RandomUtil.addWord(R.drawable.fish, "سمكه", R.raw.fish, R.raw.fishappear, words);
        RandomUtil.addWord(R.drawable.veh_van, "سياره", R.raw.car, R.raw.van_anim, words);
        RandomUtil.addWord(R.drawable.f_kiwi, "كيوي", R.raw.kiwi, R.raw.colortouch6, words);
        RandomUtil.addWord(R.drawable.iforigloo, "ذره", R.raw.corn, R.raw.colortouch8, words);
        RandomUtil.addWord(R.drawable.appletree, "شجره", R.raw.tree, R.raw.colortouch9, words);
        RandomUtil.addWord(R.drawable.sm_jam, "جام", R.raw.jam, R.raw.colortouch4, words);
        RandomUtil.addWord(R.drawable.sm_cake, "كيك", R.raw.cake, R.raw.colortouch5, words);
        RandomUtil.addWord(R.drawable.cloth_dress, "فستان", R.raw.dress, R.raw.colortouch5, words);
        RandomUtil.addWord(R.drawable.fforfox, "حبل", R.raw.rod, R.raw.colortouch5, words);
        RandomUtil.addWord(R.drawable.kharwf, "خروف", R.raw.kharwf, R.raw.kharwf_anim, words);
        RandomUtil.addWord(R.drawable.anim_horse, "حصان", R.raw.horse, R.raw.horse_anim, words);
        RandomUtil.addWord(R.drawable.shapes_shadhearah, "شطيره", R.raw.shadhearah, R.raw.colortouch5, words);
        RandomUtil.addWord(R.drawable.school_ruler, "مسطره", R.raw.ruller, R.raw.colortouch5, words);
        RandomUtil.addWord(R.drawable.school_paper, "ورقه", R.raw.paper, R.raw.colortouch5, words);
        RandomUtil.addWord(R.drawable.shapes_plate, "صحن", R.raw.plate, R.raw.colortouch5, words);
        RandomUtil.addWord(R.drawable.shapes_heart_kakah, "كعكه", R.raw.kakah, R.raw.colortouch5, words);
        RandomUtil.addWord(R.drawable.shapes_mirror, "مراه", R.raw.mirror, R.raw.colortouch5, words);
        RandomUtil.addWord(R.drawable.shapes_pilow, "وساده", R.raw.weasadah, R.raw.colortouch5, words);
        RandomUtil.addWord(R.drawable.shapes_simicercal_watermelon, "بطيخ", R.raw.watermelon, R.raw.colortouch5, words);


        // The first round is started only after both tables are filled, because startNewRound
        // reads words.get(0) and looks letters up by label.
        startNewRound();

        AppUtils.loadInterstitial(this);
        // Subscription UI update with mode 0, run after the first round is already on screen.
        new AppHelper().updateSubscriptionUi(this, 0);
    }

    @Override
    public final void onStart() {
        super.onStart();
    }
    @Override
    public final void onPause() {
        super.onPause();
        // The shared sound player is released whenever the activity leaves the foreground.
        soundPlayer.release();
    }
    @Override
    public final void onResume(){
        super.onResume();
        // Immersive mode is applied again on every resume and every focus change, not only once in
        // onCreate.
        ImmersiveModeHelper.applyImmersiveMode(this);
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        ImmersiveModeHelper.applyImmersiveMode(this);
    }

}
