/*
 * Runs a full-screen picture book of body parts that the child steps through one entry at a time.
 * onCreate builds a fixed list of PartItem entries, wires the buttons and the picture to onClick,
 * and shows entry 0. Each move goes through showPart, which swaps both images and plays that
 * entry's sound. onClick keeps currentIndex in range by wrapping at both ends. The back button
 * hands leaving the screen to the interstitial ad helper. Immersive mode is applied again whenever
 * the screen resumes or regains focus.
 */
package com.daltelio.game_learning_kids.environment;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.daltelio.game_learning_kids.ActivityExitTask;
import com.daltelio.game_learning_kids.AppUtils;
import com.daltelio.game_learning_kids.BaseActivity;
import com.daltelio.game_learning_kids.ImmersiveModeHelper;
import com.daltelio.game_learning_kids.PartItem;
import com.daltelio.game_learning_kids.R;
import com.daltelio.game_learning_kids.DiskCacheEditor;
import com.daltelio.game_learning_kids.SoundPlayer;

import java.util.ArrayList;

public class BodyParts1Activity extends BaseActivity implements View.OnClickListener {
    public static final int FIRST_INDEX = 0;
    public ImageView backButton;
    /**
     * Position in parts of the entry on screen. It starts at 0 and onClick keeps it between 0 and
     * parts.size() - 1.
     */
    public int currentIndex;
    public ImageView nameImage;
    /**
     * Raw list that only ever holds PartItem objects, so every read casts back to PartItem.
     */
    public ArrayList parts;
    public ImageView partsImage;
    public ImageView nextButton;
    public ImageView previousButton;
    public SoundPlayer soundManager;

    /**
     * Index i must lie between 0 and parts.size() - 1, or get throws. Both images are set before
     * the sound starts, so each step shows and speaks the same entry.
     */
    public final void showPart(int i) {
        this.partsImage.setImageResource(((PartItem) this.parts.get(i)).bodyPartsRes);
        this.nameImage.setImageResource(((PartItem) this.parts.get(i)).nameRes);
        this.soundManager.play(((PartItem) this.parts.get(i)).soundRes);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Must come before any content is added, because Android rejects window features requested
        // after setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(bundle);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_body_parts1);
        ArrayList arrayList = new ArrayList();
        this.parts = arrayList;
        // Entry 0 has zero for both image ids and only carries the opening sound, so the first
        // thing showPart(0) presents is this intro rather than a body part.
        arrayList.add(new PartItem(0, 0, R.raw.bodyparts_main));
        this.parts.add(new PartItem(R.drawable.bp_hair, R.drawable.bp1, R.raw.hairs));
        this.parts.add(new PartItem(R.drawable.bp_head, R.drawable.bp2, R.raw.head));
        this.parts.add(new PartItem(R.drawable.bp_eye, R.drawable.bp3, R.raw.eyes));
        this.parts.add(new PartItem(R.drawable.bp_ear, R.drawable.bp4, R.raw.ears));
        this.parts.add(new PartItem(R.drawable.bp_nose, R.drawable.bp5, R.raw.nose));
        this.parts.add(new PartItem(R.drawable.bp_mouth, R.drawable.bp6, R.raw.mouth));
        this.parts.add(new PartItem(R.drawable.bp_neck, R.drawable.bp7, R.raw.neck));
        this.parts.add(new PartItem(R.drawable.bp_chest, R.drawable.bp8, R.raw.chest));
        this.parts.add(new PartItem(R.drawable.bp_shoulder, R.drawable.bp9, R.raw.shoulder));
        this.parts.add(new PartItem(R.drawable.bp_hand, R.drawable.bp10, R.raw.hand));
        this.parts.add(new PartItem(R.drawable.bp_fingers, R.drawable.bp11, R.raw.fingers));
        this.parts.add(new PartItem(R.drawable.bp_stomach, R.drawable.bp12, R.raw.stomach));
        this.parts.add(new PartItem(R.drawable.bp_thigh, R.drawable.bp13, R.raw.thighs));
        this.parts.add(new PartItem(R.drawable.bp_knee, R.drawable.bp14, R.raw.knee));
        this.parts.add(new PartItem(R.drawable.bp_feet, R.drawable.bp15, R.raw.feet));
        this.parts.add(new PartItem(R.drawable.bp_toes, R.drawable.bp16, R.raw.toe));
        this.parts.add(new PartItem(R.drawable.bp_leg, R.drawable.bp17, R.raw.leg));
        this.currentIndex = 0;
        this.backButton = findViewById(R.id.back);
        this.nextButton = findViewById(R.id.next);
        this.previousButton = findViewById(R.id.previous);
        this.partsImage = findViewById(R.id.body_parts);
        this.nameImage = findViewById(R.id.name);
        this.backButton.setOnClickListener(this);
        this.previousButton.setOnClickListener(this);
        this.nextButton.setOnClickListener(this);
        this.partsImage.setOnClickListener(this);
        this.soundManager = SoundPlayer.getInstance(this);
        // Shows the intro entry and plays its opening sound as soon as the screen is built.
        showPart(0);
        AppUtils.loadInterstitial(this);
        new DiskCacheEditor(this);
    }

    @Override
    public void onClick(View v) {
        // Works on a copy, so currentIndex changes only after a move has been chosen.
        int i = this.currentIndex;
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.bounce_low);
        animation.setDuration(100L);
        v.startAnimation(animation);
        // Stopping first cuts off any part sound still playing before the click sound starts.
        this.soundManager.stop();
        this.soundManager.play(R.raw.click);
        switch (v.getId()) {
            case R.id.back:
                onBackPressed();
                return;
            case R.id.body_parts:
                // Tapping the picture replays the current entry's sound without moving.
                this.soundManager.play(((PartItem) this.parts.get(this.currentIndex)).soundRes);
                return;
            case R.id.next:
                // Wraps at the ends: with 18 entries, next on index 17 gives 0, and previous on 0
                // gives 17.
                if (i == this.parts.size() - 1) {
                    i = 0;
                    break;
                } else {
                    i++;
                    break;
                }
            case R.id.previous:
                if (i == 0) {
                    i = this.parts.size() - 1;
                    break;
                } else {
                    i--;
                    break;
                }
            default:
                // 9999 marks a click that does not change the shown part
                i = 9999;
                break;
        }
        if (i != 9999) {
            this.currentIndex = i;
            showPart(this.currentIndex);
        }
    }

    @Override
    public final void onBackPressed() {
        // Does not call super. Leaving the screen is left to the ActivityExitTask built with code
        // 9 and passed to the ad helper.
        AppUtils.showInterstitialAd(this, new ActivityExitTask(this, 9));
    }

    @Override
    public final void onResume() {
        super.onResume();
        ImmersiveModeHelper.applyImmersiveMode(this);
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Applying the mode again here as well as in onResume restores it both when the screen
        // resumes and when it regains focus.
        ImmersiveModeHelper.applyImmersiveMode(this);
    }
}
