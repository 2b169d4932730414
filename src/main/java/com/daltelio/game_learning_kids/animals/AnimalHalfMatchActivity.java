/*
 * Runs a half-and-half animal matching round: three left halves are drawn at random from
 * animalMap, and their partner halves are shown shuffled in the right column. onCreate binds the
 * views, fills animalMap and animalSoundList, then calls resetRound, which hides and disables the
 * pieces and posts seven delayed AnimalHalfMatchStep callbacks on the shared handler. resetRound
 * also tags the views so each right half carries the same tag as the left half it completes.
 * Touches on the parent layout go to AnimalHalfMatchTouchListener. Lifecycle methods stop sound,
 * track isPaused, and keep the system bars hidden.
 */
package com.daltelio.game_learning_kids.animals;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.daltelio.game_learning_kids.BaseActivity;
import com.daltelio.game_learning_kids.R;
import com.daltelio.game_learning_kids.ActionCallback;
import com.daltelio.game_learning_kids.SoundPlayer;
import com.daltelio.game_learning_kids.ClickRouter;
import com.daltelio.game_learning_kids.RandomUtil;
import com.daltelio.game_learning_kids.AnimationCallback2;
import com.daltelio.game_learning_kids.AnimalHalfMatchStep;
import com.daltelio.game_learning_kids.AnimalHalfMatchTouchListener;
import com.daltelio.game_learning_kids.HalfMatchAnimal;
import com.daltelio.game_learning_kids.ImmersiveModeHelper;
import com.daltelio.game_learning_kids.SettingsStore2;
import com.daltelio.game_learning_kids.AppUtils;
import com.daltelio.game_learning_kids.ProgressTracker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class AnimalHalfMatchActivity extends BaseActivity {
    public ImageView backButton;

    public ImageView droppedImageRight;
    public ImageView viewLeft;
    public ImageView viewRight;
    public ImageView backgroundLeftCard;
    public ImageView backgroundRightCard;



    public LinearLayout parentLayout, containerLayout;
    /**
     * Set by resetRound to the first of the three selected keys, which is random because keyList
     * is shuffled before the pick.
     */
    public Integer correctKey;
    /**
     * Set to INITIAL_STATE by onCreate and by every resetRound, and passed to saveProgress when
     * the back button is pressed.
     */
    public int matchStep;
    /**
     * The three left-half drawable ids shown this round, in slot order: index 0 goes to
     * leftAnimalOne, 1 to leftAnimalTwo, 2 to leftAnimalThree.
     */
    public final ArrayList<Integer> selectedKeys=new ArrayList<Integer>();
    public View spareView, placeholderView, rootView;


    public boolean isPaused = false;
    public ImageView leftAnimalOne, leftAnimalTwo, leftAnimalThree, rightAnimalOne, rightAnimalTwo, rightAnimalThree, droppedImageLeft;

    public SettingsStore2 subscriptionPrefs;
    public ProgressTracker dialogHelper;
    public Boolean isFlagSet=false;
    /**
     * Rebuilt from animalMap's keys each round and shuffled; its first three entries become
     * selectedKeys.
     */
    public final ArrayList<Integer> keyList = new ArrayList<Integer>();
    /**
     * The right halves of the three selected keys, shuffled on their own so the right column's
     * order need not follow the left column's.
     */
    public final ArrayList<Integer> valueList = new ArrayList<Integer>();
    public static final int INITIAL_STATE = 0;
    public ImageView happyMonkeyImage;
    public SoundPlayer soundManager;
    /**
     * Pairs each left-half drawable with a raw sound resource; onCreate fills it with 18 entries.
     */
    public final ArrayList<HalfMatchAnimal> animalSoundList = new ArrayList<>();
    public final ArrayList<Integer> shuffleList = new ArrayList<>();
    /**
     * Keys are the halves placed in the left column; each value is the matching half placed in the
     * right column.
     */
    public final HashMap<Integer, Integer> animalMap = new HashMap<>();





    /**
     * Shared by the staged reveal posts in resetRound; onBackPressed clears everything pending on
     * it.
     */
    public final Handler handler = new Handler();


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_animal_half_match);

        // Fullscreen and a fixed landscape orientation are set right after the layout is inflated,
        // before any view is looked up.
        Window window = getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        // Creates the preferences wrapper only if the field is still null.
        if (subscriptionPrefs == null) {
            subscriptionPrefs = new SettingsStore2("name_is_subscribed", "key_is_subscribed");
        }
        dialogHelper=new ProgressTracker(this);

        matchStep = INITIAL_STATE;
        happyMonkeyImage = findViewById(R.id.happymonkeyanimationimg);
        droppedImageLeft = findViewById(R.id.dropedimgleft);
        leftAnimalOne = findViewById(R.id.leftanimalone);
        leftAnimalTwo = findViewById(R.id.leftanimaltwo);
        leftAnimalThree = findViewById(R.id.leftanimalthree);

        rightAnimalOne = findViewById(R.id.rightanimalone);
        rightAnimalTwo = findViewById(R.id.rightanimaltwo);
        rightAnimalThree = findViewById(R.id.rightanimalthree);

        droppedImageRight = findViewById(R.id.dropedimgright);
        viewLeft = findViewById(R.id.viewleft);
        viewRight = findViewById(R.id.viewright);

        parentLayout=findViewById(R.id.parentlay);

        backgroundLeftCard = findViewById(R.id.backgroundleftcardview);
        backgroundRightCard = findViewById(R.id.backgroundrightcardview);

        backButton = findViewById(R.id.back);
containerLayout=findViewById(R.id.containerlayout);

        soundManager = SoundPlayer.getInstance(getApplicationContext());

        backButton.setOnClickListener(new ClickRouter(this, 5));
        animalMap.clear();
        // Each call stores one half pair in the map and hands on the next key
        animalMap.put(RandomUtil.putAndReturn(R.drawable.half_zarafah2, animalMap,
                RandomUtil.putAndReturn(R.drawable.half_wolf2, animalMap,
                RandomUtil.putAndReturn(R.drawable.half_sheep2, animalMap,
                RandomUtil.putAndReturn(R.drawable.half_sneak2, animalMap,
                RandomUtil.putAndReturn(R.drawable.half_noras2, animalMap,
                RandomUtil.putAndReturn(R.drawable.half_lion2, animalMap,
                RandomUtil.putAndReturn(R.drawable.half_muse2, animalMap,
                RandomUtil.putAndReturn(R.drawable.half_goat2, animalMap,
                RandomUtil.putAndReturn(R.drawable.half_donkey2, animalMap,
                RandomUtil.putAndReturn(R.drawable.half_dagagah2, animalMap,
                RandomUtil.putAndReturn(R.drawable.half_elephent2, animalMap,
                RandomUtil.putAndReturn(R.drawable.half_cow2, animalMap,
                RandomUtil.putAndReturn(R.drawable.half_dog2, animalMap,
                RandomUtil.putAndReturn(R.drawable.half_cat2, animalMap,
                RandomUtil.putAndReturn(R.drawable.half_bear2, animalMap,
                RandomUtil.putAndReturn(R.drawable.half_camel2, animalMap,
                RandomUtil.putAndReturn(R.drawable.half_fox2, animalMap, R.drawable.half_fox1, R.drawable.half_camel1),
                R.drawable.half_bear1), R.drawable.half_cat1), R.drawable.half_dog1), R.drawable.half_cow1),
                R.drawable.half_elephent1), R.drawable.half_dgagah1), R.drawable.half_donkey1), R.drawable.half_goat1),
                R.drawable.half_mouse1), R.drawable.half_lion1), R.drawable.half_noras1), R.drawable.half_sneak1),
                R.drawable.half_sheep1), R.drawable.half_wolf1), R.drawable.half_zarafah1), R.drawable.half_hourse1),
                R.drawable.half_hourse2);
        // Clearing first means each animal is listed once in this list.
        animalSoundList.clear();
        animalSoundList.add(new HalfMatchAnimal(R.drawable.half_fox1, R.raw.fox));
        animalSoundList.add(new HalfMatchAnimal(R.drawable.half_camel1, R.raw.camel));
        animalSoundList.add(new HalfMatchAnimal(R.drawable.half_bear1, R.raw.bear));
        animalSoundList.add(new HalfMatchAnimal(R.drawable.half_cat1, R.raw.cat));
        animalSoundList.add(new HalfMatchAnimal(R.drawable.half_dog1, R.raw.dog));
        animalSoundList.add(new HalfMatchAnimal(R.drawable.half_cow1, R.raw.cow));
        animalSoundList.add(new HalfMatchAnimal(R.drawable.half_elephent1, R.raw.elephant));
        animalSoundList.add(new HalfMatchAnimal(R.drawable.half_dgagah1, R.raw.dagaga));
        animalSoundList.add(new HalfMatchAnimal(R.drawable.half_donkey1, R.raw.donkey));
        animalSoundList.add(new HalfMatchAnimal(R.drawable.half_goat1, R.raw.goat));
        animalSoundList.add(new HalfMatchAnimal(R.drawable.half_mouse1, R.raw.monkey));
        animalSoundList.add(new HalfMatchAnimal(R.drawable.half_lion1, R.raw.lion));
        animalSoundList.add(new HalfMatchAnimal(R.drawable.half_noras1, R.raw.noras));
        animalSoundList.add(new HalfMatchAnimal(R.drawable.half_sneak1, R.raw.sneak));
        animalSoundList.add(new HalfMatchAnimal(R.drawable.half_sheep1, R.raw.kharwf));
        animalSoundList.add(new HalfMatchAnimal(R.drawable.half_wolf1, R.raw.wolf));
        animalSoundList.add(new HalfMatchAnimal(R.drawable.half_zarafah1, R.raw.giraffe));
        animalSoundList.add(new HalfMatchAnimal(R.drawable.half_hourse1, R.raw.horse));

        // Starts the first round only after the map is filled, because resetRound reads its keys
        // and values.
        resetRound();
    }




    /**
     * Re-enables all six animal views, undoing disableTargets; it takes the activity as a
     * parameter instead of running on an instance.
     */
    public static void enableAllTargets(AnimalHalfMatchActivity animalHalfMatchActivity) {
        animalHalfMatchActivity.leftAnimalThree.setEnabled(true);
        animalHalfMatchActivity.leftAnimalTwo.setEnabled(true);
        animalHalfMatchActivity.leftAnimalOne.setEnabled(true);
        animalHalfMatchActivity.rightAnimalOne.setEnabled(true);
        animalHalfMatchActivity.rightAnimalTwo.setEnabled(true);
        animalHalfMatchActivity.rightAnimalThree.setEnabled(true);
    }
    /**
     * Shows the happy monkey by sliding it up from 300 px below to its place over 850 ms. The 650
     * ms slide back down by 300 px is handed to AnimationCallback2 with code 3, not started here.
     * The listener is attached after startAnimation but still on the UI thread, before the first
     * frame of the animation is drawn.
     */
    public static void playMonkeyHappyAnimation(AnimalHalfMatchActivity animalHalfMatchActivity) {

        animalHalfMatchActivity.happyMonkeyImage.setImageDrawable(animalHalfMatchActivity.getResources().getDrawable(R.drawable.half_animal_monkey_happy));
        TranslateAnimation ta = new TranslateAnimation(0, 0, 300, 0f);
        ta.setDuration(850);

        animalHalfMatchActivity.happyMonkeyImage.setImageDrawable(animalHalfMatchActivity.getResources().getDrawable(R.drawable.half_animal_monkey_happy));
        TranslateAnimation taHeight = new TranslateAnimation(0, 0, 0f, 300);
        taHeight.setDuration(650);


        animalHalfMatchActivity.happyMonkeyImage.startAnimation(ta);

        ta.setAnimationListener(new AnimationCallback2(3, animalHalfMatchActivity, taHeight));
    }

    /**
     * Sets up a new round. It resets the step, hides and disables every piece, schedules the
     * reveal, picks three random pairs, and assigns the images and tags to all six slots.
     */
    public final void resetRound() {
        matchStep = INITIAL_STATE;
        happyMonkeyImage.setVisibility(View.INVISIBLE);
        // Taps are blocked while the pieces are hidden; the staged steps run afterwards.
        disableTargets();

        leftAnimalOne.setVisibility(View.INVISIBLE);
        leftAnimalTwo.setVisibility(View.INVISIBLE);
        leftAnimalThree.setVisibility(View.INVISIBLE);

        rightAnimalOne.setVisibility(View.INVISIBLE);
        rightAnimalTwo.setVisibility(View.INVISIBLE);
        rightAnimalThree.setVisibility(View.INVISIBLE);

        // Seven steps, indexed 0 to 6, run on the main thread 500 ms apart, from 300 ms to 3300 ms
        // after the round starts.
        handler.postDelayed(new AnimalHalfMatchStep(this, 0), 300);
        handler.postDelayed(new AnimalHalfMatchStep(this, 1), 800);
        handler.postDelayed(new AnimalHalfMatchStep(this, 2), 1300);
        handler.postDelayed(new AnimalHalfMatchStep(this, 3), 1800);
        handler.postDelayed(new AnimalHalfMatchStep(this, 4), 2300);
        handler.postDelayed(new AnimalHalfMatchStep(this, 5), 2800);
        handler.postDelayed(new AnimalHalfMatchStep(this, 6), 3300);

        viewRight.setVisibility(View.INVISIBLE);
        viewLeft.setVisibility(View.INVISIBLE);
        backgroundLeftCard.setVisibility(View.INVISIBLE);
        backgroundRightCard.setVisibility(View.INVISIBLE);

        // Both lists are emptied before refilling so a new round never keeps entries from the
        // previous one.
        keyList.clear();
        valueList.clear();
        Iterator iterator = animalMap.entrySet().iterator();

        Integer number;
        while (iterator.hasNext()) {
            Map.Entry pair = (Map.Entry) iterator.next();
            number = (Integer) pair.getKey();
            RandomUtil.addToList(number, keyList);
        }
        // Shuffling and then taking the first three gives three distinct random pairs. The map
        // must hold at least three keys, or keyList.get throws IndexOutOfBoundsException.
        Collections.shuffle(keyList);
        selectedKeys.clear();
        for (int i = 0; i < 3; i++) {
            selectedKeys.add(keyList.get(i));
        }

        // Each left slot's image and its tag hold the same drawable id, so the tag alone
        // identifies which half a view shows.
        leftAnimalOne.setImageResource(selectedKeys.get(0));
        leftAnimalTwo.setImageResource(selectedKeys.get(1));
        leftAnimalThree.setImageResource(selectedKeys.get(2));

        leftAnimalOne.setTag(selectedKeys.get(0));
        leftAnimalTwo.setTag(selectedKeys.get(1));
        leftAnimalThree.setTag(selectedKeys.get(2));

        // Both drop targets start each round with the string tag "0".
        droppedImageLeft.setTag("0");
        droppedImageRight.setTag("0");


        correctKey = selectedKeys.get(0);


        Log.i("tag", "keygetter" + correctKey);
        Log.i("tag", "values to get" + animalMap.get(correctKey));
        valueList.clear();
        // valueList gets the right half of each selected key. For example, selected keys [A, B, C]
        // with halves [a, b, c] may show as [c, a, b] after the shuffle.
        for (int i = 0; i < selectedKeys.size(); i++) {

            valueList.add(animalMap.get(selectedKeys.get(i)));
        }
        Collections.shuffle(valueList);


        rightAnimalOne.setImageResource(valueList.get(0));
        rightAnimalTwo.setImageResource(valueList.get(1));
        rightAnimalThree.setImageResource(valueList.get(2));

        Set<Integer> valueSet = new HashSet<>();

        Iterator itr;

        // Tag each right half with the key of the left half it belongs to
        itr = animalMap.entrySet().iterator();
        // A reverse lookup over the whole map finds the key whose value is the image in the first
        // right slot. For example, if that image is b, rightAnimalOne is tagged B, the same tag as
        // the left view showing B. If two keys shared a value, the last one iterated would win.
        while (itr.hasNext()) {

            Map.Entry pair = (Map.Entry) itr.next();
            if (pair.getValue() == valueList.get(0)) {
                Log.i("tag", "rightanimal staticlion tag" + pair.getKey());
                rightAnimalOne.setTag(pair.getKey());
            }
        }
        // The same reverse lookup is repeated for the second right slot.
        itr = animalMap.entrySet().iterator();
        while (itr.hasNext()) {
            Map.Entry pair = (Map.Entry) itr.next();
            if (pair.getValue() == valueList.get(1)) {
                Log.i("tag", "rightanimal staticlion tag" + pair.getKey());
                rightAnimalTwo.setTag(pair.getKey());
            }
        }

        // The same reverse lookup is repeated for the third right slot.
        itr = animalMap.entrySet().iterator();
        while (itr.hasNext()) {
            Map.Entry pair = (Map.Entry) itr.next();
            if (pair.getValue() == valueList.get(2)) {
                Log.i("tag", "rightanimal staticlion tag" + pair.getKey());
                rightAnimalThree.setTag(pair.getKey());
            }
        }



        Log.i("tag", "right animal match" + animalMap.get(valueList.get(0)));
        Collections.shuffle(shuffleList);

        // A new touch listener with mode 0 is attached each round, replacing the previous one on
        // the parent layout.
        parentLayout.setOnTouchListener(new AnimalHalfMatchTouchListener(this, 0));

    }

    /**
     * The instance counterpart of enableAllTargets; it turns off the same six views.
     */
    public final void disableTargets() {
        /**
         * Disable All Click
         */
        leftAnimalOne.setEnabled(false);
        leftAnimalTwo.setEnabled(false);
        leftAnimalThree.setEnabled(false);

        rightAnimalOne.setEnabled(false);
        rightAnimalTwo.setEnabled(false);
        rightAnimalThree.setEnabled(false);
    }

    @Override
    public final void onBackPressed() {
        // Progress is saved with the current matchStep before sound is stopped and pending steps
        // are dropped.
        dialogHelper.saveProgress(0, matchStep, getString(R.string.an_half_n_half), false);

       soundManager.stop();
        if (handler != null) {
            // Passing null removes every pending post, so reveal steps queued by resetRound do not
            // run after leaving.
            handler.removeCallbacksAndMessages(null);
        }
        // What happens after the ad is left to ActionCallback with code 29.
        AppUtils.showInterstitialAd(this, new ActionCallback(this, 29));

    }


    @Override
    public final void onPause() {
        // Sound is stopped in both onPause and onStop, and isPaused is set true in each; onResume
        // sets it false again.
        soundManager.stop();
        isPaused = true;
        super.onPause();
    }

    @Override
    public final void onStop() {
       soundManager.stop();
        isPaused = true;
        super.onStop();
    }




    @Override
    public final void onResume() {
        super.onResume();
        isPaused = false;
        // Immersive mode is applied again on resume and on every focus change, because the system
        // can show the bars again when the window returns to the foreground.
        ImmersiveModeHelper.hideSystemBars(this);
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        ImmersiveModeHelper.hideSystemBars(this);
    }
}
