/*
 * Runs a dress-up screen: the child taps one of four thumbnails in each of six clothing groups
 * (caps, gloves, pants, shirts, shoes, socks), and the matching picture appears in that group's
 * display slot. onCreate binds every view, registers this activity as the one click listener,
 * fills the shared clothingThumbnails table, hides all sixteen lock views and then calls
 * AppHelper. onClick sends a tap on a clothing thumbnail to that group's select method with an
 * index into the table. A lock tap opens SubscriptionActivity, and back goes through
 * onBackPressed, which shows an interstitial ad. The select methods rely on onCreate having
 * already bound the fields and built the table.
 */
package com.daltelio.game_learning_kids.environment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.daltelio.game_learning_kids.InAppBilling.SubscriptionActivity;
import com.daltelio.game_learning_kids.BaseActivity;
import com.daltelio.game_learning_kids.R;
import com.daltelio.game_learning_kids.AppHelper;
import com.daltelio.game_learning_kids.SoundPlayer;
import com.daltelio.game_learning_kids.ActivityUtils;
import com.daltelio.game_learning_kids.ItemMapper;
import com.daltelio.game_learning_kids.ActivityExitTask;
import com.daltelio.game_learning_kids.Analytics;

/**
 * A single listener serves every clickable view, so adding a thumbnail or lock means binding it in
 * onCreate, calling setOnClickListener(this), and adding a case to the switch in onClick.
 */
public class DressUpActivity extends BaseActivity implements View.OnClickListener {


    @Override
    public void onClick(View v) {
        // Every tap, including back and lock taps, plays the bounce_low animation shortened to 100
        // ms on the tapped view before the id is examined.
        Animation bounceAnimation = AnimationUtils.loadAnimation(this, R.anim.bounce_low);
        bounceAnimation.setDuration(100);
        v.startAnimation(bounceAnimation);
        // Playback is stopped before every branch, so a quick run of taps never stacks clips; only
        // the latest branch's clip plays.
        soundManager.stop();
        // The second argument to each select method is an index into clothingThumbnails: caps 0–3,
        // gloves 4–7, pants 8–11, shirts 12–15, shoes 16–19, socks 20–23. For example, shirt3
        // passes 14, which is the slot for cl_shirt3. Reordering that array therefore breaks these
        // cases.
        switch (v.getId()) {
            case R.id.back:
                soundManager.play(R.raw.click);
                // Back plays the click clip, then goes through the overridden onBackPressed, so
                // the interstitial logic runs for the on-screen button too.
                onBackPressed();
                break;
            case R.id.gloves1:
                selectGloves(v, 4);
                soundManager.play(R.raw.gloves);
                break;
            case R.id.gloves2:
                selectGloves(v, 5);
                soundManager.play(R.raw.gloves);
                break;
            case R.id.gloves3:
                selectGloves(v, 6);
                soundManager.play(R.raw.gloves);
                break;
            case R.id.gloves4:
                selectGloves(v, 7);
                soundManager.play(R.raw.gloves);
                break;

            case R.id.shirt1:
                selectShirt(v, 12);
                soundManager.play(R.raw.shirt);
                break;
            case R.id.shirt2:
                selectShirt(v, 13);
                soundManager.play(R.raw.shirt);
                break;
            case R.id.shirt3:
                selectShirt(v, 14);
                soundManager.play(R.raw.shirt);
                break;
            case R.id.shirt4:
                selectShirt(v, 15);
                soundManager.play(R.raw.shirt);
                break;

            case R.id.pant1:
                selectPants(v, 8);
                soundManager.play(R.raw.pants);
                break;
            case R.id.pant2:

                // pant2 and pant3 play the pajamas clip, while pant1 and pant4 play the pants
                // clip.
                selectPants(v, 9);
                soundManager.play(R.raw.pajamas);
                break;
            case R.id.pant3:
                selectPants(v, 10);
                soundManager.play(R.raw.pajamas);
                break;
            case R.id.pant4:

                selectPants(v, 11);
                soundManager.play(R.raw.pants);
                break;

            case R.id.cap1:
                selectCap(v, 0);
                soundManager.play(R.raw.hat);
                break;
            case R.id.cap2:
                selectCap(v, 1);
                soundManager.play(R.raw.hat);
                break;
            case R.id.cap3:
                selectCap(v, 2);
                soundManager.play(R.raw.hat);
                break;
            case R.id.cap4:
                selectCap(v, 3);
                soundManager.play(R.raw.hat);
                break;
            // Every lock id falls through to the same branch. No clip plays here because playback
            // was already stopped above, and the tapped lock still bounces before the subscription
            // screen opens.
            case R.id.lock1:
            case R.id.lock2:
            case R.id.lock3:
            case R.id.lock4:
            case R.id.lock5:
            case R.id.lock6:
            case R.id.lock7:
            case R.id.lock8:
            case R.id.lock9:
            case R.id.lock10:
            case R.id.lock11:
            case R.id.lock12:
            case R.id.lock13:
            case R.id.lock14:
            case R.id.lock15:
            case R.id.lock16:
                Intent intent_is_subscribtion = new Intent(this, SubscriptionActivity.class);
                startActivity(intent_is_subscribtion);
                break;
            // Sock thumbnails map to table slots 20–23.
            case R.id.sockes1:
                selectSocks(v, 20);
                soundManager.play(R.raw.socks);
                break;
            case R.id.sockes2:
                selectSocks(v, 21);
                soundManager.play(R.raw.socks);
                break;
            case R.id.sockes3:
                selectSocks(v, 22);
                soundManager.play(R.raw.socks);
                break;
            case R.id.sockes4:
                selectSocks(v, 23);
                soundManager.play(R.raw.socks);
                break;
            // Shoe thumbnails map to table slots 16–19.
            case R.id.shoe1:
                selectShoes(v, 16);
                soundManager.play(R.raw.shoes);
                break;
            case R.id.shoe2:
                selectShoes(v, 17);
                soundManager.play(R.raw.shoes);
                break;
            case R.id.shoe3:
                selectShoes(v, 18);
                soundManager.play(R.raw.shoes);
                break;
            case R.id.shoe4:
                selectShoes(v, 19);
                soundManager.play(R.raw.shoes);
                break;

        }

    }

    /**
     * These fields are null until onCreate binds them. The onClick and select methods dereference
     * them without checks, so they must only run after onCreate.
     */
    public ImageView gloves3Image, pant4Image, backButton, capsDisplay, glovesDisplay, pantsDisplay, shirtDisplay, socksDisplay, pant3Image, lock13Image, lock14Image, lock15Image, lock16Image, gloves4Image, shoesDisplay, lock9Image, lock10Image, lock11Image, lock12Image, shoe1Image, shoe2Image, shoe3Image, shoe4Image, lock1Image, lock2Image, lock3Image, lock4Image, lock5Image, lock6Image, lock7Image, lock8Image, shirt4Image, cap1Image, cap2Image, cap3Image, cap4Image, shirt3Image, shirt1Image, shirt2Image, pant2Image, sock3Image, sock4Image, pant1Image, sock1Image, sock2Image, glove1Image, glove2Image;

    /**
     * The table is static, so every instance shares it, and each onCreate replaces it with a fresh
     * array in the same fixed order.
     */
    public static Integer[] clothingThumbnails ;

     /**
      * The field starts as null, so the null check in onCreate creates a new ItemMapper for each
      * new activity instance.
      */
     public ItemMapper preferenceStore=null;

    /**
     * Set in onCreate from SoundPlayer.getInstance and used by every branch of onClick.
     */
    public SoundPlayer soundManager;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must run before any content is added, so it comes before
        // super.onCreate and setContentView; otherwise Android throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // Full-screen mode hides the status bar; onResume and onWindowFocusChanged additionally
        // call ActivityUtils.hideSystemUi.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_dress_up);
        soundManager = SoundPlayer.getInstance(this);



        if (preferenceStore == null) {
            preferenceStore = new ItemMapper("name_is_subscribed", "key_is_subscribed");
        }


        // The display slots (caps, gloves, pants, shirt, socks, shoe) show the chosen item; the
        // numbered ids below are the selectable thumbnails.
        backButton = findViewById(R.id.back);
        capsDisplay = findViewById(R.id.caps);

        glovesDisplay = findViewById(R.id.gloves);
        pantsDisplay = findViewById(R.id.pants);
        shirtDisplay = findViewById(R.id.shirt);
        socksDisplay = findViewById(R.id.socks);
        shoesDisplay = findViewById(R.id.shoe);

        /*****************For Cap  IVS**********************/

        cap1Image = findViewById(R.id.cap1);
        cap2Image = findViewById(R.id.cap2);
        cap3Image = findViewById(R.id.cap3);
        cap4Image = findViewById(R.id.cap4);

        /*****************For Shirt  IVS**********************/
        shirt1Image = findViewById(R.id.shirt1);
        // Each group's four fields must match the four ids its select method resets, or a
        // previously hidden thumbnail would stay hidden.
        shirt2Image = findViewById(R.id.shirt2);
        shirt3Image = findViewById(R.id.shirt3);
        shirt4Image = findViewById(R.id.shirt4);

        /*****************For Pants  IVS**********************/
        pant1Image = findViewById(R.id.pant1);
        pant2Image = findViewById(R.id.pant2);
        pant3Image = findViewById(R.id.pant3);
        pant4Image = findViewById(R.id.pant4);

        /*****************For Glove  IVS**********************/
        glove1Image = findViewById(R.id.gloves1);
        glove2Image = findViewById(R.id.gloves2);
        gloves3Image = findViewById(R.id.gloves3);
        gloves4Image = findViewById(R.id.gloves4);

        /*****************For Socks  IVS**********************/
        sock1Image = findViewById(R.id.sockes1);
        sock2Image = findViewById(R.id.sockes2);
        sock3Image = findViewById(R.id.sockes3);
        sock4Image = findViewById(R.id.sockes4);

        /*****************For Shoes  IVS**********************/
        shoe1Image = findViewById(R.id.shoe1);
        shoe2Image = findViewById(R.id.shoe2);
        shoe3Image = findViewById(R.id.shoe3);
        shoe4Image = findViewById(R.id.shoe4);
        /****************For Locks*********************/

        lock1Image = findViewById(R.id.lock1);
        lock2Image = findViewById(R.id.lock2);
        lock3Image = findViewById(R.id.lock3);
        lock4Image = findViewById(R.id.lock4);
        lock5Image = findViewById(R.id.lock5);
        lock6Image = findViewById(R.id.lock6);
        lock7Image = findViewById(R.id.lock7);
        lock8Image = findViewById(R.id.lock8);
        lock9Image = findViewById(R.id.lock9);
        lock10Image = findViewById(R.id.lock10);
        lock11Image = findViewById(R.id.lock11);
        lock12Image = findViewById(R.id.lock12);
        lock13Image = findViewById(R.id.lock13);
        lock14Image = findViewById(R.id.lock14);
        lock15Image = findViewById(R.id.lock15);
        lock16Image = findViewById(R.id.lock16);
        /*****************Click on locks to open the subscription screen**********************/
        lock1Image.setOnClickListener(this);
        // Listeners are set on every lock even though the locks are hidden later in this method; a
        // hidden view receives no taps, so this only matters once a lock is shown.
        lock2Image.setOnClickListener(this);
        lock3Image.setOnClickListener(this);
        lock4Image.setOnClickListener(this);
        lock5Image.setOnClickListener(this);
        lock6Image.setOnClickListener(this);
        lock7Image.setOnClickListener(this);
        lock8Image.setOnClickListener(this);
        lock9Image.setOnClickListener(this);
        lock10Image.setOnClickListener(this);
        lock11Image.setOnClickListener(this);
        lock12Image.setOnClickListener(this);
        lock13Image.setOnClickListener(this);
        lock14Image.setOnClickListener(this);
        lock15Image.setOnClickListener(this);
        lock16Image.setOnClickListener(this);

        // The back button and all twenty-four clothing thumbnails share this listener.
        backButton.setOnClickListener(this);

        cap1Image.setOnClickListener(this);
        cap2Image.setOnClickListener(this);
        cap3Image.setOnClickListener(this);
        cap4Image.setOnClickListener(this);

        glove1Image.setOnClickListener(this);
        glove2Image.setOnClickListener(this);
        gloves3Image.setOnClickListener(this);
        gloves4Image.setOnClickListener(this);

        pant1Image.setOnClickListener(this);
        pant2Image.setOnClickListener(this);
        pant3Image.setOnClickListener(this);
        pant4Image.setOnClickListener(this);

        shirt1Image.setOnClickListener(this);
        shirt2Image.setOnClickListener(this);
        shirt3Image.setOnClickListener(this);
        shirt4Image.setOnClickListener(this);

        shoe1Image.setOnClickListener(this);
        shoe2Image.setOnClickListener(this);
        shoe3Image.setOnClickListener(this);
        shoe4Image.setOnClickListener(this);

        sock1Image.setOnClickListener(this);
        sock2Image.setOnClickListener(this);
        sock3Image.setOnClickListener(this);
        sock4Image.setOnClickListener(this);

        // The order here defines the indices used in onClick: four entries per group, in the group
        // order caps, gloves, pants, shirts, shoes, socks.
        clothingThumbnails = new Integer[]{
                R.drawable.cl_cap1,
                R.drawable.cl_cap2,
                R.drawable.cl_cap3,
                R.drawable.cl_cap4,
                R.drawable.cl_gloves1,
                R.drawable.cl_gloves2,
                R.drawable.cl_gloves3,
                R.drawable.cl_gloves4,
                R.drawable.cl_pant1,
                R.drawable.cl_pant2,
                R.drawable.cl_pant3,
                R.drawable.cl_pant4,
                R.drawable.cl_shirt1,
                R.drawable.cl_shirt2,
                R.drawable.cl_shirt3,
                R.drawable.cl_shirt4,
                R.drawable.cl_shoes1,
                R.drawable.cl_shoes2,
                R.drawable.cl_shoes3,
                R.drawable.cl_shoes4,
                R.drawable.cl_sockes1,
                R.drawable.cl_sockes2,
                R.drawable.cl_sockes3,
                R.drawable.cl_sockes4,

        };


        /*****************Setting all locks invisible**********************/
        lock1Image.setVisibility(View.GONE);
        // GONE removes the locks from layout as well as from view. The AppHelper call at the end
        // of onCreate runs after this.
        lock2Image.setVisibility(View.GONE);
        lock3Image.setVisibility(View.GONE);
        lock4Image.setVisibility(View.GONE);
        lock5Image.setVisibility(View.GONE);
        lock6Image.setVisibility(View.GONE);
        lock7Image.setVisibility(View.GONE);
        lock8Image.setVisibility(View.GONE);
        lock9Image.setVisibility(View.GONE);
        lock10Image.setVisibility(View.GONE);
        lock11Image.setVisibility(View.GONE);
        lock12Image.setVisibility(View.GONE);
        lock13Image.setVisibility(View.GONE);
        lock14Image.setVisibility(View.GONE);
        lock15Image.setVisibility(View.GONE);
        lock16Image.setVisibility(View.GONE);




        // Called during creation, before any back press reaches showInterstitialAd in
        // onBackPressed.
        Analytics.loadInterstitial(DressUpActivity.this);
        // Passes this activity and the value 15 to AppHelper after all views are bound and the
        // locks are hidden, so it sees the fully set-up screen.
        new AppHelper().updateSubscriptionUi(DressUpActivity.this,15);

    }

    /**
     * Makes all four glove thumbnails visible, then hides only the tapped one. The result is that
     * exactly the current choice is missing from the row. INVISIBLE, not GONE, keeps its space so
     * the row doesn't shift. Despite its name, color is a table index; a value outside 0–23 throws
     * ArrayIndexOutOfBoundsException.
     */
    public final void selectGloves(View v, int color) {
        glove1Image.setVisibility(View.VISIBLE);
        glove2Image.setVisibility(View.VISIBLE);
        gloves3Image.setVisibility(View.VISIBLE);
        gloves4Image.setVisibility(View.VISIBLE);
        v.setVisibility(View.INVISIBLE);
        glovesDisplay.setImageResource(clothingThumbnails[color]);
    }

    /**
     * Same pattern as selectGloves for the sock row; callers pass indices 20–23.
     */
    public final void selectSocks(View v, int color) {
        sock1Image.setVisibility(View.VISIBLE);
        sock2Image.setVisibility(View.VISIBLE);
        sock3Image.setVisibility(View.VISIBLE);
        sock4Image.setVisibility(View.VISIBLE);
        v.setVisibility(View.INVISIBLE);
        socksDisplay.setImageResource(clothingThumbnails[color]);
    }

    /**
     * Same pattern for the shoe row; callers pass indices 16–19.
     */
    public final void selectShoes(View v, int color) {
        shoe1Image.setVisibility(View.VISIBLE);
        shoe2Image.setVisibility(View.VISIBLE);
        shoe3Image.setVisibility(View.VISIBLE);
        shoe4Image.setVisibility(View.VISIBLE);
        v.setVisibility(View.INVISIBLE);
        shoesDisplay.setImageResource(clothingThumbnails[color]);
    }

    /**
     * Same pattern for the cap row; callers pass indices 0–3. Tapping a second cap brings the
     * first one back into view.
     */
    public final void selectCap(View v, int color) {
        cap1Image.setVisibility(View.VISIBLE);
        cap2Image.setVisibility(View.VISIBLE);
        cap3Image.setVisibility(View.VISIBLE);
        cap4Image.setVisibility(View.VISIBLE);
        v.setVisibility(View.INVISIBLE);
        capsDisplay.setImageResource(clothingThumbnails[color]);
    }

    /**
     * Same pattern for the shirt row; callers pass indices 12–15.
     */
    public final void selectShirt(View v, int color) {
        shirt1Image.setVisibility(View.VISIBLE);
        shirt2Image.setVisibility(View.VISIBLE);
        shirt3Image.setVisibility(View.VISIBLE);
        shirt4Image.setVisibility(View.VISIBLE);
        v.setVisibility(View.INVISIBLE);
        shirtDisplay.setImageResource(clothingThumbnails[color]);
    }

    /**
     * Same pattern for the pants row; callers pass indices 8–11. The clip chosen in onClick
     * differs between pants, but this method treats all four alike.
     */
    public final void selectPants(View v, int color) {
        pant1Image.setVisibility(View.VISIBLE);
        pant2Image.setVisibility(View.VISIBLE);
        pant3Image.setVisibility(View.VISIBLE);
        pant4Image.setVisibility(View.VISIBLE);
        v.setVisibility(View.INVISIBLE);
        pantsDisplay.setImageResource(clothingThumbnails[color]);
    }


    @Override
    public final void onBackPressed() {

        // The default back handling runs first, then the interstitial is requested with an
        // ActivityExitTask built from this activity and 11. Both the hardware back and the
        // on-screen back button reach this path.
        super.onBackPressed();
        Analytics.showInterstitialAd(DressUpActivity.this, new ActivityExitTask(this, 11));
    }



    @Override
    public final void onResume() {
        super.onResume();
       // Hides the system bars each time the activity returns to the foreground, for example after
       // SubscriptionActivity closes.
       ActivityUtils.hideSystemUi(this);
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Applies the same hiding on every focus change, whether focus is gained or lost.
        ActivityUtils.hideSystemUi(this);
    }
}
