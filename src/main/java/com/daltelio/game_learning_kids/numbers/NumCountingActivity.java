/*
 * Runs a counting screen with ten number buttons, ten rows of dot images (row N holds N dots) and
 * one sound player. onCreate looks up every view and fills the fields that onClick and showRow
 * read, so it must finish before any tap is handled. It also loads the animations, plays the intro
 * sound and starts the hint animation. A tap on a number button makes that button the only
 * disabled one through selectButton, shakes it and posts a CountingAnimationTask built with an
 * integer chosen for that button; showRow switches which single row of dots is visible. The back,
 * destroy, resume and focus hooks stop the sound, ask AppUtils for an interstitial and keep the
 * system bars hidden.
 */
package com.daltelio.game_learning_kids.numbers;

import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltelio.game_learning_kids.AppInitializer;
import com.daltelio.game_learning_kids.AppUtils;
import com.daltelio.game_learning_kids.BaseActivity;
import com.daltelio.game_learning_kids.CaseRunner;
import com.daltelio.game_learning_kids.CountingAnimationTask;
import com.daltelio.game_learning_kids.DiskCacheEditor;
import com.daltelio.game_learning_kids.ImmersiveModeHelper;
import com.daltelio.game_learning_kids.NumCountingAnimationListener;
import com.daltelio.game_learning_kids.R;
import com.daltelio.game_learning_kids.SoundPlayer;

import java.util.ArrayList;

/**
 * Serves as the one click listener for the back image and all ten number buttons, so onClick tells
 * them apart by view id rather than by separate listener objects.
 */
public class NumCountingActivity extends BaseActivity implements View.OnClickListener {
    public static final int ZERO_INDEX = 0;
    public int stepCount;
    public int currentStep;
    /**
     * Created empty in onCreate; like the other lists here it is a raw ArrayList, so anything read
     * back has to be cast by the caller.
     */
    public ArrayList pendingList;
    /**
     * Dot images named dotRowPosition: row N, for N from 1 to 10, has N images, 55 fields in all.
     * Each is bound in onCreate to the matching btnNM id, and all are public, so code outside this
     * class can reach them directly.
     */
    public ImageView dot10One;
    public ImageView dot10Two;
    public ImageView dot10Three;
    public ImageView dot10Four;
    public ImageView dot10Five;
    public ImageView dot10Six;
    public ImageView dot10Seven;
    public ImageView dot10Eight;
    public ImageView dot10Nine;
    public ImageView dot10Ten;
    public ImageView dot1One;
    public ImageView dot2One;
    public ImageView dot2Two;
    public ImageView dot3One;
    public ImageView dot3Three;
    public ImageView dot3Two;
    public ImageView dot4Four;
    public ImageView dot4One;
    public ImageView dot4Three;
    public ImageView dot4Two;
    public ImageView dot5Five;
    public ImageView dot5Four;
    public ImageView dot5One;
    public ImageView dot5Three;
    public ImageView dot5Two;
    public ImageView dot6Five;
    public ImageView dot6Four;
    public ImageView dot6One;
    public ImageView dot6Six;
    public ImageView dot6Three;
    public ImageView dot6Two;
    public ImageView dot7Five;
    public ImageView dot7Four;
    public ImageView dot7One;
    public ImageView dot7Seven;
    public ImageView dot7Six;
    public ImageView dot7Three;
    public ImageView dot7Two;
    public ImageView dot8Eight;
    public ImageView dot8Five;
    public ImageView dot8Four;
    public ImageView dot8One;
    public ImageView dot8Seven;
    public ImageView dot8Six;
    public ImageView dot8Three;
    public ImageView dot8Two;
    public ImageView dot9Eight;
    public ImageView dot9Five;
    public ImageView dot9Four;
    public ImageView dot9Nine;
    public ImageView dot9One;
    public ImageView dot9Seven;
    public ImageView dot9Six;
    public ImageView dot9Three;
    public ImageView dot9Two;
    /**
     * Holds an AnimationDrawable that onCreate starts; onClick hides it on the first tap of any
     * control and nothing in this class shows it again.
     */
    public ImageView hintImage;

    public TextView numberButtonEight;
    public TextView numberButtonFour;
    public TextView numberButtonFive;
    public TextView numberButtonNine;
    /**
     * All ten lock flags are final and false, so every "if (!...Locked)" check in onClick passes
     * and each number tap always shakes its button and posts its task.
     */
    public final Boolean buttonOneLocked = false;
    public final Boolean buttonTwoLocked = false;
    public final Boolean buttonThreeLocked = false;
    public final Boolean buttonFourLocked = false;
    public final Boolean buttonFiveLocked = false;
    public final Boolean buttonSixLocked = false;
    public final Boolean buttonSevenLocked = false;
    public final Boolean buttonEightLocked = false;
    public final Boolean buttonNineLocked = false;
    public final Boolean buttonTenLocked = false;
    /**
     * Row containers ll1 to ll10; onCreate also stores them in rowLayouts in this same order,
     * which is the order showRow relies on.
     */
    public LinearLayout row1Layout;
    public LinearLayout row2Layout;
    public LinearLayout row3Layout;
    public LinearLayout row4Layout;
    public LinearLayout row5Layout;
    public LinearLayout row6Layout;
    public LinearLayout row7Layout;
    public LinearLayout row8Layout;
    public LinearLayout row9Layout;
    public LinearLayout row10Layout;
    /**
     * One Animation object shared by all ten number buttons; onCreate sets its duration to 320 ms.
     */
    public Animation shakeAnim;
    public TextView numberButtonOne;
    public TextView numberButtonTen;
    public TextView numberButtonTwo;
    public TextView numberButtonThree;
    public TextView numberButtonSeven;
    public TextView numberButtonSix;
    /**
     * Set visible by every click in onClick, the back button included, before the click is
     * dispatched.
     */
    public TextView numberText;
    /**
     * Holds the ten row layouts at indexes 0 to 9, with row number N at index N - 1.
     */
    public ArrayList rowLayouts;
    /**
     * Obtained in onCreate before its first use; each play in this class is preceded by a stop().
     */
    public SoundPlayer soundPlayer;
    public Resources resources;
    /**
     * Filled in onCreate with ten false values at indexes 0 to 9.
     */
    public ArrayList numberFlags;
    /**
     * Each word field is read from its string resource in onCreate.
     */
    public String wordOne;
    public String wordTwo;
    public String wordThree;
    public String wordFour;
    public String wordFive;
    public String currentWord;
    public String wordSix;
    public String wordSeven;
    public String wordEight;
    public String wordNine;
    public String wordTen;

    /**
     * Ten separate objects loaded from the same zoom resource. An Animation keeps only one
     * listener, so each needs its own object to carry its own NumCountingAnimationListener index:
     * 1 to 9 for zoomAnimRow1 to zoomAnimRow9, and 0 for zoomAnimRow0.
     */
    public Animation zoomAnimRow1;
    public Animation zoomAnimRow2;
    public Animation zoomAnimRow3;
    public Animation zoomAnimRow4;
    public Animation zoomAnimRow5;
    public Animation zoomAnimRow6;
    public Animation zoomAnimRow7;
    public Animation zoomAnimRow8;
    public Animation zoomAnimRow9;
    public Animation zoomAnimRow0;

    /**
     * Works like a radio group: all ten number buttons are enabled again, then the tapped one is
     * disabled. A disabled view gets no clicks, so tapping the number that is already selected
     * does nothing until another number is chosen. If given a view that is not one of the ten, it
     * still enables all ten and disables that view.
     */
    public final void selectButton(View view) {
        this.numberButtonOne.setEnabled(true);
        this.numberButtonTwo.setEnabled(true);
        this.numberButtonThree.setEnabled(true);
        this.numberButtonFour.setEnabled(true);
        this.numberButtonFive.setEnabled(true);
        this.numberButtonSix.setEnabled(true);
        this.numberButtonEight.setEnabled(true);
        this.numberButtonSeven.setEnabled(true);
        this.numberButtonNine.setEnabled(true);
        this.numberButtonTen.setEnabled(true);

        // this button should be de selected
        view.setEnabled(false);
    }

    /**
     * Shows exactly one row: the layout at index row - 1 becomes VISIBLE and the other nine become
     * GONE, so hidden rows also give up their space. A row outside 1 to 10 matches no case and
     * leaves every row as it was. rowLayouts must already hold all ten rows from onCreate, or
     * get() throws IndexOutOfBoundsException.
     */
    public final void showRow(int row) {
        switch (row) {
            // Example: showRow(1) makes index 0 (ll1) visible and hides indexes 1 to 9.
            case 1:
                ((LinearLayout) this.rowLayouts.get(row - 1)).setVisibility(View.VISIBLE);
                ((LinearLayout) this.rowLayouts.get(1)).setVisibility(View.GONE);
                ((LinearLayout) this.rowLayouts.get(2)).setVisibility(View.GONE);
                ((LinearLayout) this.rowLayouts.get(3)).setVisibility(View.GONE);
                ((LinearLayout) this.rowLayouts.get(4)).setVisibility(View.GONE);
                ((LinearLayout) this.rowLayouts.get(5)).setVisibility(View.GONE);
                ((LinearLayout) this.rowLayouts.get(6)).setVisibility(View.GONE);
                ((LinearLayout) this.rowLayouts.get(7)).setVisibility(View.GONE);
                ((LinearLayout) this.rowLayouts.get(8)).setVisibility(View.GONE);
                ((LinearLayout) this.rowLayouts.get(9)).setVisibility(View.GONE);
                break;

            case 2:
                ((LinearLayout) this.rowLayouts.get(row - 1)).setVisibility(View.VISIBLE);
                ((LinearLayout) this.rowLayouts.get(0)).setVisibility(View.GONE);
                ((LinearLayout) this.rowLayouts.get(2)).setVisibility(View.GONE);
                ((LinearLayout) this.rowLayouts.get(3)).setVisibility(View.GONE);
                ((LinearLayout) this.rowLayouts.get(4)).setVisibility(View.GONE);
                ((LinearLayout) this.rowLayouts.get(5)).setVisibility(View.GONE);
                ((LinearLayout) this.rowLayouts.get(6)).setVisibility(View.GONE);
                ((LinearLayout) this.rowLayouts.get(7)).setVisibility(View.GONE);
                ((LinearLayout) this.rowLayouts.get(8)).setVisibility(View.GONE);
                ((LinearLayout) this.rowLayouts.get(9)).setVisibility(View.GONE);
                break;

            // Example: showRow(3) makes index 2 (ll3) visible and hides indexes 0, 1 and 3 to 9.
            // Each case differs from the others only in which index is left out of the hide list.
            case 3:
                ((LinearLayout) this.rowLayouts.get(row - 1)).setVisibility(View.VISIBLE);
                ((LinearLayout) this.rowLayouts.get(0)).setVisibility(View.GONE);
                ((LinearLayout) this.rowLayouts.get(1)).setVisibility(View.GONE);
                ((LinearLayout) this.rowLayouts.get(3)).setVisibility(View.GONE);
                ((LinearLayout) this.rowLayouts.get(4)).setVisibility(View.GONE);
                ((LinearLayout) this.rowLayouts.get(5)).setVisibility(View.GONE);
                ((LinearLayout) this.rowLayouts.get(6)).setVisibility(View.GONE);
                ((LinearLayout) this.rowLayouts.get(7)).setVisibility(View.GONE);
                ((LinearLayout) this.rowLayouts.get(8)).setVisibility(View.GONE);
                ((LinearLayout) this.rowLayouts.get(9)).setVisibility(View.GONE);
                break;

            case 4:
                ((LinearLayout) this.rowLayouts.get(row - 1)).setVisibility(View.VISIBLE);
                ((LinearLayout) this.rowLayouts.get(0)).setVisibility(View.GONE);
                ((LinearLayout) this.rowLayouts.get(1)).setVisibility(View.GONE);
                ((LinearLayout) this.rowLayouts.get(2)).setVisibility(View.GONE);
                ((LinearLayout) this.rowLayouts.get(4)).setVisibility(View.GONE);
                ((LinearLayout) this.rowLayouts.get(5)).setVisibility(View.GONE);
                ((LinearLayout) this.rowLayouts.get(6)).setVisibility(View.GONE);
                ((LinearLayout) this.rowLayouts.get(7)).setVisibility(View.GONE);
                ((LinearLayout) this.rowLayouts.get(8)).setVisibility(View.GONE);
                ((LinearLayout) this.rowLayouts.get(9)).setVisibility(View.GONE);
                break;

            case 5:
                ((LinearLayout) this.rowLayouts.get(row - 1)).setVisibility(View.VISIBLE);
                ((LinearLayout) this.rowLayouts.get(0)).setVisibility(View.GONE);
                ((LinearLayout) this.rowLayouts.get(1)).setVisibility(View.GONE);
                ((LinearLayout) this.rowLayouts.get(2)).setVisibility(View.GONE);
                ((LinearLayout) this.rowLayouts.get(3)).setVisibility(View.GONE);
                ((LinearLayout) this.rowLayouts.get(5)).setVisibility(View.GONE);
                ((LinearLayout) this.rowLayouts.get(6)).setVisibility(View.GONE);
                ((LinearLayout) this.rowLayouts.get(7)).setVisibility(View.GONE);
                ((LinearLayout) this.rowLayouts.get(8)).setVisibility(View.GONE);
                ((LinearLayout) this.rowLayouts.get(9)).setVisibility(View.GONE);
                break;

            case 6:
                ((LinearLayout) this.rowLayouts.get(row - 1)).setVisibility(View.VISIBLE);
                ((LinearLayout) this.rowLayouts.get(0)).setVisibility(View.GONE);
                ((LinearLayout) this.rowLayouts.get(1)).setVisibility(View.GONE);
                ((LinearLayout) this.rowLayouts.get(2)).setVisibility(View.GONE);
                ((LinearLayout) this.rowLayouts.get(3)).setVisibility(View.GONE);
                ((LinearLayout) this.rowLayouts.get(4)).setVisibility(View.GONE);
                ((LinearLayout) this.rowLayouts.get(6)).setVisibility(View.GONE);
                ((LinearLayout) this.rowLayouts.get(7)).setVisibility(View.GONE);
                ((LinearLayout) this.rowLayouts.get(8)).setVisibility(View.GONE);
                ((LinearLayout) this.rowLayouts.get(9)).setVisibility(View.GONE);
                break;

            case 7:
                ((LinearLayout) this.rowLayouts.get(row - 1)).setVisibility(View.VISIBLE);
                ((LinearLayout) this.rowLayouts.get(0)).setVisibility(View.GONE);
                ((LinearLayout) this.rowLayouts.get(1)).setVisibility(View.GONE);
                ((LinearLayout) this.rowLayouts.get(2)).setVisibility(View.GONE);
                ((LinearLayout) this.rowLayouts.get(3)).setVisibility(View.GONE);
                ((LinearLayout) this.rowLayouts.get(4)).setVisibility(View.GONE);
                ((LinearLayout) this.rowLayouts.get(5)).setVisibility(View.GONE);
                ((LinearLayout) this.rowLayouts.get(7)).setVisibility(View.GONE);
                ((LinearLayout) this.rowLayouts.get(8)).setVisibility(View.GONE);
                ((LinearLayout) this.rowLayouts.get(9)).setVisibility(View.GONE);
                break;

            case 8:
                ((LinearLayout) this.rowLayouts.get(row - 1)).setVisibility(View.VISIBLE);
                ((LinearLayout) this.rowLayouts.get(0)).setVisibility(View.GONE);
                ((LinearLayout) this.rowLayouts.get(1)).setVisibility(View.GONE);
                ((LinearLayout) this.rowLayouts.get(2)).setVisibility(View.GONE);
                ((LinearLayout) this.rowLayouts.get(3)).setVisibility(View.GONE);
                ((LinearLayout) this.rowLayouts.get(4)).setVisibility(View.GONE);
                ((LinearLayout) this.rowLayouts.get(5)).setVisibility(View.GONE);
                ((LinearLayout) this.rowLayouts.get(6)).setVisibility(View.GONE);
                ((LinearLayout) this.rowLayouts.get(8)).setVisibility(View.GONE);
                ((LinearLayout) this.rowLayouts.get(9)).setVisibility(View.GONE);
                break;

            case 9:
                ((LinearLayout) this.rowLayouts.get(row - 1)).setVisibility(View.VISIBLE);
                ((LinearLayout) this.rowLayouts.get(0)).setVisibility(View.GONE);
                ((LinearLayout) this.rowLayouts.get(1)).setVisibility(View.GONE);
                ((LinearLayout) this.rowLayouts.get(2)).setVisibility(View.GONE);
                ((LinearLayout) this.rowLayouts.get(3)).setVisibility(View.GONE);
                ((LinearLayout) this.rowLayouts.get(4)).setVisibility(View.GONE);
                ((LinearLayout) this.rowLayouts.get(5)).setVisibility(View.GONE);
                ((LinearLayout) this.rowLayouts.get(6)).setVisibility(View.GONE);
                ((LinearLayout) this.rowLayouts.get(7)).setVisibility(View.GONE);
                ((LinearLayout) this.rowLayouts.get(9)).setVisibility(View.GONE);
                break;

            // Row 10 is the last valid value: it shows index 9 (ll10) and hides indexes 0 to 8.
            case 10:
                ((LinearLayout) this.rowLayouts.get(row - 1)).setVisibility(View.VISIBLE);
                ((LinearLayout) this.rowLayouts.get(0)).setVisibility(View.GONE);
                ((LinearLayout) this.rowLayouts.get(1)).setVisibility(View.GONE);
                ((LinearLayout) this.rowLayouts.get(2)).setVisibility(View.GONE);
                ((LinearLayout) this.rowLayouts.get(3)).setVisibility(View.GONE);
                ((LinearLayout) this.rowLayouts.get(4)).setVisibility(View.GONE);
                ((LinearLayout) this.rowLayouts.get(5)).setVisibility(View.GONE);
                ((LinearLayout) this.rowLayouts.get(6)).setVisibility(View.GONE);
                ((LinearLayout) this.rowLayouts.get(7)).setVisibility(View.GONE);
                ((LinearLayout) this.rowLayouts.get(8)).setVisibility(View.GONE);
                break;

        }
    }

    /**
     * Every tap, back included, first hides the hint, stops any sound and shows numberText, then
     * branches on the view id.
     */
    @Override
    public void onClick(View view) {
        hintImage.setVisibility(View.GONE);
        soundPlayer.stop();
        numberText.setVisibility(View.VISIBLE);
        switch (view.getId()) {
            // The click sound is played after onBackPressed because that method calls
            // soundPlayer.stop(), which would cut off a sound started before it.
            case R.id.back:
                // A new bounce animation is loaded on each back tap, and its duration is set to
                // 100 ms whatever the resource declares.
                Animation bounceInterpolatorBack = AnimationUtils.loadAnimation(this, R.anim.bounce_low);
                bounceInterpolatorBack.setDuration(100);
                view.startAnimation(bounceInterpolatorBack);
                onBackPressed();
                soundPlayer.play(R.raw.click);
                break;

            // Each number case has the same three steps: select the button, shake it with the
            // shared shakeAnim, and post a CountingAnimationTask to run 100 ms later. The integer
            // given to the task is not the button's own number (ten passes 7, one passes 4, eight
            // passes 0), so keep each pairing as it is when editing.
            case R.id.button_ten:
                selectButton(view);
                if (!this.buttonTenLocked) {
                    this.numberButtonTen.startAnimation(this.shakeAnim);
                    // postDelayed queues the task on the button's UI-thread message queue, so it
                    // runs after this click handler returns. Quick taps on different buttons each
                    // queue a task of their own.
                    numberButtonTen.postDelayed(new CountingAnimationTask(this, 7), 100);
                }
                break;

            case R.id.button_nine:
                selectButton(view);
                if (!this.buttonNineLocked) {
                    this.numberButtonNine.startAnimation(this.shakeAnim);
                    numberButtonNine.postDelayed(new CountingAnimationTask(this, 3), 100);
                }
                break;

            case R.id.button_eight:
                selectButton(view);
                if (!this.buttonEightLocked) {
                    this.numberButtonEight.startAnimation(this.shakeAnim);
                    numberButtonEight.postDelayed(new CountingAnimationTask(this, 0), 100);
                }
                break;
            case R.id.button_seven:
                selectButton(view);
                if (!this.buttonSevenLocked) {
                    this.numberButtonSeven.startAnimation(this.shakeAnim);
                    numberButtonSeven.postDelayed(new CountingAnimationTask(this, 5), 100);
                }
                break;
            case R.id.button_six:
                selectButton(view);
                if (!this.buttonSixLocked) {
                    this.numberButtonSix.startAnimation(this.shakeAnim);
                    numberButtonSix.postDelayed(new CountingAnimationTask(this, 6), 100);
                }
                break;

            case R.id.button_five:
                selectButton(view);
                if (!this.buttonFiveLocked) {
                    this.numberButtonFive.startAnimation(this.shakeAnim);
                    numberButtonFive.postDelayed(new CountingAnimationTask(this, 1), 100);
                }
                break;

            case R.id.button_four:
                selectButton(view);
                if (!this.buttonFourLocked) {
                    this.numberButtonFour.startAnimation(this.shakeAnim);
                    numberButtonFour.postDelayed(new CountingAnimationTask(this, 2), 100);
                }
                break;
            case R.id.button_three:
                selectButton(view);
                if (!this.buttonThreeLocked) {
                    this.numberButtonThree.startAnimation(this.shakeAnim);
                    numberButtonThree.postDelayed(new CountingAnimationTask(this, 8), 100);
                }
                break;
            case R.id.button_two:
                selectButton(view);
                if (!this.buttonTwoLocked) {
                    this.numberButtonTwo.startAnimation(this.shakeAnim);
                    numberButtonTwo.postDelayed(new CountingAnimationTask(this, 9), 100);
                }
                break;
            case R.id.button_one:
                selectButton(view);
                if (!this.buttonOneLocked) {
                    this.numberButtonOne.startAnimation(this.shakeAnim);
                    numberButtonOne.postDelayed(new CountingAnimationTask(this, 4), 100);
                }
                break;
        }
    }

    /**
     * Order matters here: the no-title feature is requested before any content is set, as Android
     * requires. soundPlayer is fetched before playRawByName, which uses it straight away.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(bundle);
        // Fullscreen hides the status bar for this window; onResume and onWindowFocusChanged also
        // hide the system bars each time they run.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
        this.setContentView(R.layout.activity_num_counting);
        soundPlayer = SoundPlayer.getInstance(this);

        // Plays the raw resource named lets_count if one exists. playRawByName plays nothing when
        // the name lookup returns 0.
        playRawByName("lets_count");

        this.resources = this.getResources();
        this.resources.getString(R.string.None);
        this.resources.getString(R.string.Ntwo);
        this.resources.getString(R.string.Nthree);
        this.resources.getString(R.string.Nfour);
        this.resources.getString(R.string.Nfive);
        this.resources.getString(R.string.Nsix);
        this.resources.getString(R.string.Nseven);
        this.resources.getString(R.string.Neight);
        this.resources.getString(R.string.Nnine);
        this.resources.getString(R.string.Nten);
        // The ten number words are kept in fields for use after onCreate; the Nxxx string lookups
        // above keep no result.
        this.wordOne = this.resources.getString(R.string.wordOne);
        this.wordTwo = this.resources.getString(R.string.wordTwo);
        this.wordThree = this.resources.getString(R.string.wordThree);
        this.wordFour = this.resources.getString(R.string.wordFour);
        this.wordFive = this.resources.getString(R.string.wordFive);
        this.wordSix = this.resources.getString(R.string.wordSix);
        this.wordSeven = this.resources.getString(R.string.wordSeven);
        this.wordEight = this.resources.getString(R.string.wordEight);
        this.wordNine = this.resources.getString(R.string.wordNine);
        this.wordTen = this.resources.getString(R.string.wordTen);
        this.resources.getString(R.string.numberSelfMsg);
        // Both lists are created before the view lookups, because rowLayouts is filled right after
        // the row layouts are found.
        this.pendingList = new ArrayList();
        this.rowLayouts = new ArrayList();
        this.shakeAnim = AnimationUtils.loadAnimation(this, R.anim.shake);
        // This 320 ms replaces whatever duration the shake resource declares.
        this.shakeAnim.setDuration(320);

        ImageView back_button = findViewById(R.id.back);
        back_button.setOnClickListener(this);

        hintImage = findViewById(R.id.hint);

        // Each number button gets this activity as its listener and is styled through
        // AppInitializer.styleTextView. A button left without setOnClickListener would never reach
        // onClick.
        numberButtonOne = findViewById(R.id.button_one);
        numberButtonOne.setOnClickListener(this);
        AppInitializer.styleTextView(numberButtonOne, this);

        numberButtonTwo = findViewById(R.id.button_two);
        numberButtonTwo.setOnClickListener(this);
        AppInitializer.styleTextView(numberButtonTwo, this);

        numberButtonThree = findViewById(R.id.button_three);
        numberButtonThree.setOnClickListener(this);
        AppInitializer.styleTextView(numberButtonThree, this);

        numberButtonFour = findViewById(R.id.button_four);
        numberButtonFour.setOnClickListener(this);
        AppInitializer.styleTextView(numberButtonFour, this);

        numberButtonFive = findViewById(R.id.button_five);
        numberButtonFive.setOnClickListener(this);
        AppInitializer.styleTextView(numberButtonFive, this);

        numberButtonSix = findViewById(R.id.button_six);
        numberButtonSix.setOnClickListener(this);
        AppInitializer.styleTextView(numberButtonSix, this);


        numberButtonSeven = findViewById(R.id.button_seven);
        numberButtonSeven.setOnClickListener(this);
        AppInitializer.styleTextView(numberButtonSeven, this);

        numberButtonEight = findViewById(R.id.button_eight);
        numberButtonEight.setOnClickListener(this);
        AppInitializer.styleTextView(numberButtonEight, this);

        numberButtonNine = findViewById(R.id.button_nine);
        numberButtonNine.setOnClickListener(this);
        AppInitializer.styleTextView(numberButtonNine, this);

        numberButtonTen = findViewById(R.id.button_ten);
        numberButtonTen.setOnClickListener(this);
        AppInitializer.styleTextView(numberButtonTen, this);

        this.row1Layout = this.findViewById(R.id.ll1);
        this.row2Layout = this.findViewById(R.id.ll2);
        this.row3Layout = this.findViewById(R.id.ll3);
        this.row4Layout = this.findViewById(R.id.ll4);
        this.row5Layout = this.findViewById(R.id.ll5);
        this.row6Layout = this.findViewById(R.id.ll6);
        this.row7Layout = this.findViewById(R.id.ll7);
        this.row8Layout = this.findViewById(R.id.ll8);
        this.row9Layout = this.findViewById(R.id.ll9);
        this.row10Layout = this.findViewById(R.id.ll10);
        // Keep the add order ll1 to ll10: showRow maps row N to index N - 1, so changing the order
        // would show the wrong row.
        this.rowLayouts.add(this.row1Layout);
        this.rowLayouts.add(this.row2Layout);
        this.rowLayouts.add(this.row3Layout);
        this.rowLayouts.add(this.row4Layout);
        this.rowLayouts.add(this.row5Layout);
        this.rowLayouts.add(this.row6Layout);
        this.rowLayouts.add(this.row7Layout);
        this.rowLayouts.add(this.row8Layout);
        this.rowLayouts.add(this.row9Layout);
        this.rowLayouts.add(this.row10Layout);

        this.numberText = this.findViewById(R.id.tvTextNumber);
        // findViewById returns null for an id that activity_num_counting does not contain, and the
        // field would then stay null.
        dot1One = findViewById(R.id.btn1One);
        dot2One = findViewById(R.id.btn2One);
        dot2Two = findViewById(R.id.btn2Two);
        dot3One = findViewById(R.id.btn3One);
        dot3Two = findViewById(R.id.btn3Two);
        dot3Three = findViewById(R.id.btn3Three);
        dot4One = findViewById(R.id.btn4One);
        dot4Two = findViewById(R.id.btn4Two);
        dot4Three = findViewById(R.id.btn4Three);
        dot4Four = findViewById(R.id.btn4Four);
        dot5One = findViewById(R.id.btn5One);
        dot5Two = findViewById(R.id.btn5Two);
        dot5Three = findViewById(R.id.btn5Three);
        dot5Four = findViewById(R.id.btn5Four);
        dot5Five = findViewById(R.id.btn5Five);
        dot6One = findViewById(R.id.btn6One);
        dot6Two = findViewById(R.id.btn6Two);
        dot6Three = findViewById(R.id.btn6Three);
        dot6Four = findViewById(R.id.btn6Four);
        dot6Five = findViewById(R.id.btn6Five);
        dot6Six = findViewById(R.id.btn6Six);
        dot7One = findViewById(R.id.btn7One);
        dot7Two = findViewById(R.id.btn7Two);
        dot7Three = findViewById(R.id.btn7Three);
        dot7Four = findViewById(R.id.btn7Four);
        dot7Five = findViewById(R.id.btn7Five);
        dot7Six = findViewById(R.id.btn7Six);
        dot7Seven = findViewById(R.id.btn7Seven);
        dot8One = findViewById(R.id.btn8One);
        dot8Two = findViewById(R.id.btn8Two);
        dot8Three = findViewById(R.id.btn8Three);
        dot8Four = findViewById(R.id.btn8Four);
        dot8Five = findViewById(R.id.btn8Five);
        dot8Six = findViewById(R.id.btn8Six);
        dot8Seven = findViewById(R.id.btn8Seven);
        dot8Eight = findViewById(R.id.btn8Eight);
        dot9One = findViewById(R.id.btn9One);
        dot9Two = findViewById(R.id.btn9Two);
        dot9Three = findViewById(R.id.btn9Three);
        dot9Four = findViewById(R.id.btn9Four);
        dot9Five = findViewById(R.id.btn9Five);
        dot9Six = findViewById(R.id.btn9Six);
        dot9Seven = findViewById(R.id.btn9Seven);
        dot9Eight = findViewById(R.id.btn9Eight);
        dot9Nine = findViewById(R.id.btn9Nine);
        dot10One = findViewById(R.id.btn10One);
        dot10Two = findViewById(R.id.btn10Two);
        dot10Three = findViewById(R.id.btn10Three);
        dot10Four = findViewById(R.id.btn10Four);
        dot10Five = findViewById(R.id.btn10Five);
        dot10Six = findViewById(R.id.btn10Six);
        dot10Seven = findViewById(R.id.btn10Seven);
        dot10Eight = findViewById(R.id.btn10Eight);
        dot10Nine = findViewById(R.id.btn10Nine);
        dot10Ten = findViewById(R.id.btn10Ten);

        // Each zoom animation is loaded separately instead of reused, so that each can keep its
        // own listener below.
        this.zoomAnimRow1 = AnimationUtils.loadAnimation(this, R.anim.zoom);
        this.zoomAnimRow2 = AnimationUtils.loadAnimation(this, R.anim.zoom);
        this.zoomAnimRow3 = AnimationUtils.loadAnimation(this, R.anim.zoom);
        this.zoomAnimRow4 = AnimationUtils.loadAnimation(this, R.anim.zoom);
        this.zoomAnimRow5 = AnimationUtils.loadAnimation(this, R.anim.zoom);
        this.zoomAnimRow6 = AnimationUtils.loadAnimation(this, R.anim.zoom);
        this.zoomAnimRow7 = AnimationUtils.loadAnimation(this, R.anim.zoom);
        this.zoomAnimRow8 = AnimationUtils.loadAnimation(this, R.anim.zoom);
        this.zoomAnimRow9 = AnimationUtils.loadAnimation(this, R.anim.zoom);
        this.zoomAnimRow0 = AnimationUtils.loadAnimation(this, R.anim.zoom);

        // The list gets exactly ten false entries; any code that reads it must stay within indexes
        // 0 to 9.
        this.numberFlags = new ArrayList();
        for (int i = 0; i < 10; i++) {
            this.numberFlags.add(false);
        }

        // Each listener is built with this activity and a fixed integer; zoomAnimRow0 is the one
        // given 0.
        this.zoomAnimRow1.setAnimationListener(new NumCountingAnimationListener(this, 1));
        this.zoomAnimRow2.setAnimationListener(new NumCountingAnimationListener(this, 2));
        this.zoomAnimRow3.setAnimationListener(new NumCountingAnimationListener(this, 3));
        this.zoomAnimRow4.setAnimationListener(new NumCountingAnimationListener(this, 4));
        this.zoomAnimRow5.setAnimationListener(new NumCountingAnimationListener(this, 5));
        this.zoomAnimRow6.setAnimationListener(new NumCountingAnimationListener(this, 6));
        this.zoomAnimRow7.setAnimationListener(new NumCountingAnimationListener(this, 7));
        this.zoomAnimRow8.setAnimationListener(new NumCountingAnimationListener(this, 8));
        this.zoomAnimRow9.setAnimationListener(new NumCountingAnimationListener(this, 9));
        this.zoomAnimRow0.setAnimationListener(new NumCountingAnimationListener(this, 0));

        // The cast throws ClassCastException unless the hint view's drawable in the layout is an
        // AnimationDrawable; start() then plays its frames.
        AnimationDrawable hintImageAnimation = (AnimationDrawable) hintImage.getDrawable();
        hintImageAnimation.start();

        // Called here, early in the screen's life; onBackPressed later calls
        // AppUtils.showInterstitialAd.
        AppUtils.loadInterstitial(this);

        // The DiskCacheEditor is built with this activity and the reference is not kept, so only
        // what its constructor does matters here.
        new DiskCacheEditor(this);
    } // end onCreate

    /**
     * Finds a raw resource by name at run time. The name is lowercased first because Android
     * resource names are lowercase, so "Lets_Count" finds the same resource as "lets_count".
     * getIdentifier returns 0 when nothing matches; then nothing plays, but the first stop() has
     * still silenced any sound that was playing.
     */
    public final void playRawByName(String name) {
        soundPlayer.stop();
        String lowerCaseName = name.toLowerCase();
        int resId = getBaseContext().getResources().getIdentifier(lowerCaseName, "raw", getBaseContext().getPackageName());
        if (resId != 0) {
            soundPlayer.stop();
            soundPlayer.play(resId);
        }
    }

    /**
     * super.onBackPressed() finishes this screen first. The sound is then stopped, and
     * AppUtils.showInterstitialAd is given this activity and a CaseRunner built from this activity
     * and 17.
     */
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        soundPlayer.stop();
        AppUtils.showInterstitialAd(this, new CaseRunner(this, 17));
    }


    /**
     * Stops the sound before teardown, so playback started on this screen does not go on after the
     * activity is gone.
     */
    @Override
    public final void onDestroy() {
        soundPlayer.stop();
        super.onDestroy();
    }


    /**
     * Hides the system bars again on every resume, because coming back from another screen or an
     * ad can bring them back.
     */
    @Override
    public final void onResume() {
        super.onResume();
        ImmersiveModeHelper.hideSystemBars(this);
    }

    /**
     * Hides the bars again on every focus change, whether focus is gained or lost, since dialogs
     * or overlays can show the bars while they hold focus.
     */
    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        ImmersiveModeHelper.hideSystemBars(this);
    }
}
