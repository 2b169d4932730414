/*
 * Shows a swipeable deck of animal cards in a full-screen ViewPager, with left, right and back
 * buttons that each play a click sound and bounce when tapped. onCreate builds the card list,
 * sizes it into cardCount, then attaches the adapter and page listener and posts a delayed task to
 * the pager once it is in the message queue. The card list and count are public static, so they
 * are shared by every instance and outlive a single activity. Sound playback is stopped whenever
 * the screen pauses or is destroyed.
 */
package com.daltelio.game_learning_kids.animals;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.daltelio.game_learning_kids.ActivityResIdProvider;
import com.daltelio.game_learning_kids.ActivityUtils;
import com.daltelio.game_learning_kids.Analytics;
import com.daltelio.game_learning_kids.BaseActivity;
import com.daltelio.game_learning_kids.ItemInfo2;
import com.daltelio.game_learning_kids.DiskCacheEditor;
import com.daltelio.game_learning_kids.ItemMapper;
import com.daltelio.game_learning_kids.NotificationHelper;
import com.daltelio.game_learning_kids.PageChangeListener;
import com.daltelio.game_learning_kids.R;
import com.daltelio.game_learning_kids.SoundPlayer;
import com.daltelio.game_learning_kids.StageDelayedTask;

import java.util.ArrayList;

/**
 * Registers itself as the click listener for all three buttons, so onClick tells them apart by
 * view id.
 */
public class AnimalFlashCardsActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Created once per process and then refilled on every onCreate, so its contents always match
     * the latest activity.
     */
    public static ArrayList<ItemInfo2> animalCards;
    /**
     * Holds the size of animalCards once it is filled: 35 with the entries listed below.
     */
    public static int cardCount;
    /**
     * Read by the arrow buttons as the page to step from; this class never assigns it, so it
     * starts at 0.
     */
    public int currentPosition;
    public FrameLayout topLayout;
    public ViewPager pager;
    public ActivityResIdProvider adapter;
    public PageChangeListener pageChangeListener;
    public ImageView rightButton;
    public ImageView leftButton;
    public SoundPlayer soundManager;
    /**
     * Starts as null on each new instance, so onCreate always builds it.
     */
    public ItemMapper subscriptionPrefs = null;
    /**
     * Built while the activity is constructed on the main thread, so it posts to the main looper;
     * onDestroy clears its queue.
     */
    public final Handler handler = new Handler();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Must run before setContentView, because Android rejects window features requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Requests a garbage collection before the new screen's images and sounds are loaded.
        System.gc();
        this.soundManager = SoundPlayer.getInstance(this);
        setContentView(R.layout.view_pager);
        // Always true for a fresh activity, because the field initializer sets null.
        if (subscriptionPrefs == null) {
            this.subscriptionPrefs = new ItemMapper("name_is_subscribed", "key_is_subscribed");
        }
        // Only the first activity in a process finds this null; later ones reuse the same list.
        if (animalCards == null) {
            animalCards = new ArrayList<ItemInfo2>();
        }
        this.topLayout = findViewById(R.id.rlTop);
        this.topLayout.setBackgroundResource(R.drawable.bg_alphabets);
        this.leftButton = findViewById(R.id.btnLeft);
        this.leftButton.setOnClickListener(this);
        this.rightButton = findViewById(R.id.btnRight);
        this.rightButton.setOnClickListener(this);
        ((ImageView) findViewById(R.id.back)).setOnClickListener(this);
        this.pager = findViewById(R.id.pager);
        // Empties the shared list before refilling it, so recreating the activity does not append
        // a second set of 35 cards.
        animalCards.removeAll(animalCards);
        // Each entry takes a drawable, true, two raw sounds, a name string, a colour and 0; the
        // add order is the page order, and some colours repeat further down.
        animalCards.add(new ItemInfo2(R.drawable.anim_cow, true, R.raw.cow_anim, R.raw.cow, R.string.anim_cow, R.color.aColor, 0));
        animalCards.add(new ItemInfo2(R.drawable.anim_camel, true, R.raw.camel_anim, R.raw.camel, R.string.anim_camel, R.color.bColor, 0));
        animalCards.add(new ItemInfo2(R.drawable.anim_cat, true, R.raw.cat_anim, R.raw.cat, R.string.anim_cat, R.color.cColor, 0));
        animalCards.add(new ItemInfo2(R.drawable.anim_duck, true, R.raw.duck_anim, R.raw.duck, R.string.anim_duck, R.color.dColor, 0));
        animalCards.add(new ItemInfo2(R.drawable.anim_sneak, true, R.raw.sneak_anim, R.raw.sneak, R.string.anim_sneak, R.color.eColor, 0));
        animalCards.add(new ItemInfo2(R.drawable.anim_elephant, true, R.raw.elephant_anim, R.raw.elephant, R.string.anim_elephant, R.color.fColor, 0));
        animalCards.add(new ItemInfo2(R.drawable.anim_fox, true, R.raw.fox_anim, R.raw.fox, R.string.anim_fox, R.color.gColor, 0));
        animalCards.add(new ItemInfo2(R.drawable.sudo_giraffe_greeting2, true, R.raw.giraffe_anim, R.raw.giraffe, R.string.anim_giraffe, R.color.hColor, 0));
        animalCards.add(new ItemInfo2(R.drawable.anim_goat, true, R.raw.goat_anim, R.raw.goat, R.string.anim_goat, R.color.iColor, 0));
        animalCards.add(new ItemInfo2(R.drawable.anim_horse, true, R.raw.horse_anim, R.raw.horse, R.string.anim_horse, R.color.kColor, 0));
        animalCards.add(new ItemInfo2(R.drawable.anim_dog, true, R.raw.dog_anim, R.raw.dog, R.string.anim_dog, R.color.jColor, 0));
        animalCards.add(new ItemInfo2(R.drawable.anim_monkey, true, R.raw.monkey_anim, R.raw.monkey, R.string.anim_monkey, R.color.lColor, 0));
        animalCards.add(new ItemInfo2(R.drawable.anim_lion, true, R.raw.lion_anim, R.raw.lion, R.string.anim_lion, R.color.mColor, 0));
        animalCards.add(new ItemInfo2(R.drawable.anim_bear, true, R.raw.bear_anim, R.raw.bear, R.string.anim_polar_bear, R.color.nColor, 0));
        animalCards.add(new ItemInfo2(R.drawable.egg_bunny, true, R.raw.rabbit_anim, R.raw.rabbit, R.string.anim_rabbit, R.color.oColor, 0));
        animalCards.add(new ItemInfo2(R.drawable.anim_squirrel, true, R.raw.squirrel_anim, R.raw.squirrel, R.string.anim_squirrel, R.color.pColor, 0));
        animalCards.add(new ItemInfo2(R.drawable.anim_wolf, true, R.raw.wolf_anim, R.raw.wolf, R.string.anim_wolf, R.color.qColor, 0));
        animalCards.add(new ItemInfo2(R.drawable.anim_turtle, true, R.raw.turtle_anim, R.raw.turtle, R.string.anim_turtle, R.color.rColor, 0));
        animalCards.add(new ItemInfo2(R.drawable.anim_bee, true, R.raw.bee_anim, R.raw.bee, R.string.anim_bee, R.color.sColor, 0));
        animalCards.add(new ItemInfo2(R.drawable.anim_crow, true, R.raw.crow_anim, R.raw.crow, R.string.anim_crow, R.color.tColor, 0));
        animalCards.add(new ItemInfo2(R.drawable.anim_frog, true, R.raw.frog_anim, R.raw.frog, R.string.anim_frog, R.color.uColor, 0));
        animalCards.add(new ItemInfo2(R.drawable.anim_mouse, true, R.raw.mouse_anim, R.raw.mouse, R.string.anim_mouse, R.color.vColor, 0));
        animalCards.add(new ItemInfo2(R.drawable.bajaah, true, R.raw.bajaah_anim, R.raw.bajaah, R.string.anim_bajaah, R.color.wColor, 0));
        animalCards.add(new ItemInfo2(R.drawable.bghbgha, true, R.raw.bghbgha_anim, R.raw.bghbgha, R.string.anim_bghbgha, R.color.xColor, 0));
        animalCards.add(new ItemInfo2(R.drawable.booma, true, R.raw.booma_anim, R.raw.booma, R.string.anim_booma, R.color.aColor, 0));
        animalCards.add(new ItemInfo2(R.drawable.dagaga, true, R.raw.dagaga_anim, R.raw.dagaga, R.string.anim_checken, R.color.zColor, 0));
		animalCards.add(new ItemInfo2(R.drawable.hamamah, true, R.raw.hamamah_anim, R.raw.hamamah, R.string.anim_hamamah, R.color.bColor, 0));
		animalCards.add(new ItemInfo2(R.drawable.kharwf, true, R.raw.kharwf_anim, R.raw.kharwf, R.string.anim_kharwf, R.color.cColor, 0));
		animalCards.add(new ItemInfo2(R.drawable.khofash, true, R.raw.khofash_anim, R.raw.khofash, R.string.anim_khofash, R.color.dColor, 0));
		animalCards.add(new ItemInfo2(R.drawable.lglg, true, R.raw.lglg_anim, R.raw.lglg, R.string.anim_lglg, R.color.eColor, 0));
		animalCards.add(new ItemInfo2(R.drawable.naamah, true, R.raw.naamah_anim, R.raw.naamah, R.string.anim_naamah, R.color.fColor, 0));
		animalCards.add(new ItemInfo2(R.drawable.naser, true, R.raw.naser_anim, R.raw.naser, R.string.anim_naser, R.color.gColor, 0));
		animalCards.add(new ItemInfo2(R.drawable.nkar_khshab, true, R.raw.nkar_khshab_anim, R.raw.nkar_khshab, R.string.anim_nkar_khshab, R.color.hColor, 0));
		animalCards.add(new ItemInfo2(R.drawable.noras, true, R.raw.noras_anim, R.raw.noras, R.string.anim_noras, R.color.iColor, 0));		
        animalCards.add(new ItemInfo2(R.drawable.anim_donkey, true, R.raw.donkey_anim, R.raw.donkey, R.string.anim_donkey, R.color.jColor, 0));
        // cardCount is assigned before setAdapter, which is the point where ViewPager first
        // queries the adapter.
        this.adapter = new ActivityResIdProvider(getSupportFragmentManager(), 1);
        cardCount = animalCards.size();
        this.pager.setAdapter(this.adapter);
        this.pageChangeListener = new PageChangeListener(this, 1);
        this.pager.addOnPageChangeListener(this.pageChangeListener);
        // post queues the task on the pager's message queue, so it runs after the current layout
        // work rather than inside onCreate.
        this.pager.post(new StageDelayedTask(this, 16));
        Analytics.track(this);
        // The object is constructed and not kept; only its constructor's effect matters here.
        new DiskCacheEditor(this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Stops sound first, then drops every pending callback and message, since a null token
        // matches all of them.
        this.soundManager.stop();
        if (this.handler != null) {
            this.handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Fullscreen is reapplied each time focus changes, because the flag set in onCreate alone
        // is not reapplied here.
        ActivityUtils.applyFullscreen(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Fullscreen is applied again whenever the screen returns to the foreground.
        ActivityUtils.applyFullscreen(this);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Stops playback so no card sound continues while the screen is not visible.
        this.soundManager.stop();
    }

    @Override
    public void onClick(View v) {
        // The bounce animation is loaded fresh on each tap and shortened to 100 ms, so quick
        // repeated taps stay responsive.
        Animation animationHover = AnimationUtils.loadAnimation(this, R.anim.bounce_low);
        animationHover.setDuration(100);
        v.startAnimation(animationHover);
        // Every tapped view first stops whatever is playing, so the click never overlaps a card's
        // sound.
        this.soundManager.stop();
        this.soundManager.play(R.raw.click);
        int ID = v.getId();
        if (ID == R.id.back) {
            onBackPressed();
        } else if (ID == R.id.btnLeft) {
            this.soundManager.stop();
            this.soundManager.play(R.raw.click);
            // ViewPager clamps the index, so tapping left on page 0 stays on page 0.
            this.pager.setCurrentItem(this.currentPosition - 1);
        } else if (ID == R.id.btnRight) {
            this.soundManager.stop();
            this.soundManager.play(R.raw.click);
            // At the last page (34), asking for 35 is clamped back to 34.
            this.pager.setCurrentItem(this.currentPosition + 1);
        }
    }

    @Override
    public final void onBackPressed() {
        // super.onBackPressed is not called, so leaving the screen depends entirely on this call.
        Analytics.handleBackPressed(this, new NotificationHelper(this, 23));
    }
}
