/*
 * Builds a letter-tapping screen hosted by AlphabetPhonic2Activity. onCreateView inflates the leaf
 * layout and wires the leaves, spider and four letter labels to onClick. It fills every label with
 * the first current letter and shows a looping hint hand when that letter is the target. Tapping a
 * label hides the hint, disables that label, plays a sound, shakes its frame and 600 ms later
 * posts HideStepRunnable with the label's step index. shakeAndDrop acts only once tapCount equals
 * 4: it shakes the body and drops the spider. Tapping the spider plays its happy animation and
 * sound.
 */
package com.daltelio.game_learning_kids;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltelio.game_learning_kids.alphabets.phonic2.AlphabetPhonic2Activity;

import java.util.ArrayList;

public class LeafFragment extends BaseFragment implements View.OnClickListener {

    public View rootView;
    public ImageView line2,line3;
    public ImageView leaf1, leaf2, leaf3, leaf4, jellybean, body,spider,hintHand;
    public TextView alpha1Text, alpha2Text, alpha3Text, alpha4Text;
    public ConstraintLayout frame1, frame2, frame3, frame4;
    /**
     * Replaced in onCreateView by the host activity's current letters; only the first item is
     * read.
     */
    public ArrayList<LevelProgress> items = new ArrayList<>();
    public SoundPlayer soundPlayer;
    /**
     * Built with no Looper argument, so it posts to the looper of the thread that constructs the
     * fragment; every delayed step here uses it.
     */
    public final Handler uiHandler = new Handler();
    /**
     * shakeAndDrop acts only when this equals exactly 4, so a count that skips past 4 never
     * triggers the drop.
     */
    public int tapCount = 0;

    public GameCallback hintController;
    /**
     * The hint hand is shown only when the first item's label is == to this string.
     */
    public final String targetLetter = "أ";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false, so the caller adds the returned view to the container.
        rootView = inflater.inflate(R.layout.fragment_leaf, container, false);
        spider = rootView.findViewById(R.id.spider);
        leaf1 = rootView.findViewById(R.id.leaf1);
        leaf2 = rootView.findViewById(R.id.leaf2);
        leaf3 = rootView.findViewById(R.id.leaf3);
        leaf4 = rootView.findViewById(R.id.leaf4);
        jellybean = rootView.findViewById(R.id.jellybeen);
        body = rootView.findViewById(R.id.body);
        ConstraintLayout leafLayout= rootView.findViewById(R.id.leafLayout);
        frame1 = rootView.findViewById(R.id.fram1);
        frame2 = rootView.findViewById(R.id.fram2);
        frame3 = rootView.findViewById(R.id.fram3);
        frame4 = rootView.findViewById(R.id.fram4);
        alpha1Text = rootView.findViewById(R.id.alpha1);
        alpha2Text = rootView.findViewById(R.id.alpha2);
        alpha3Text = rootView.findViewById(R.id.alpha3);
        alpha4Text = rootView.findViewById(R.id.alpha4);
        line2=rootView.findViewById(R.id.line2);
        line3=rootView.findViewById(R.id.line3);
        hintHand=rootView.findViewById(R.id.hintHand);

        // The leaves are registered too, but onClick has no case for their ids, so tapping a leaf
        // does nothing.
        leaf1.setOnClickListener(this);
        leaf2.setOnClickListener(this);
        leaf3.setOnClickListener(this);
        leaf4.setOnClickListener(this);
        spider.setOnClickListener(this);
        alpha1Text.setOnClickListener(this);
        alpha2Text.setOnClickListener(this);
        alpha3Text.setOnClickListener(this);
        alpha4Text.setOnClickListener(this);
        // The lines and the hint hand start hidden; the hint is shown again only in the
        // target-letter branch below.
        line2.setVisibility(View.GONE);
        line3.setVisibility(View.GONE);
        hintHand.setVisibility(View.GONE);


        soundPlayer=SoundPlayer.create(getHostContext());
        // The cast requires the host to be AlphabetPhonic2Activity, and the get(0) calls below
        // throw if the returned list is empty.
        items= ((AlphabetPhonic2Activity) getHostActivity()).getCurrentLetters();
        alpha1Text.setText(items.get(0).label);
        alpha2Text.setText(items.get(0).label);
        alpha3Text.setText(items.get(0).label);
        alpha4Text.setText(items.get(0).label);
        // The first item's stars value is used as the body's drawable resource.
        body.setImageResource(items.get(0).stars);
        if(targetLetter==items.get(0).label){
            hintHand.setVisibility(View.VISIBLE);
            // All four deltas are zero, so the translation itself does not move the hand.
            TranslateAnimation anim = new TranslateAnimation(0f, 0f, 0f, 0f);
            DebugLog.configureAnimation(anim,1000,-1,-1);


            hintHand.startAnimation(anim);

            anim.setRepeatCount(Animation.INFINITE);

            anim.setAnimationListener(new LeafAnimationListener(this, 1));
        }else {
            // Clears any running hint animation so the hand does not keep animating while hidden.
            hintHand.setVisibility(View.GONE);
            hintHand.clearAnimation();
        }


        return rootView;
    }
    /**
     * Acts only while the hand is visible, so repeated calls are harmless; INVISIBLE keeps its
     * layout space, unlike the GONE used at setup.
     */
    public final void hideHintHand() {
        if (hintHand.getVisibility() == View.VISIBLE) {
            hintHand.clearAnimation();
            hintHand.setVisibility(View.INVISIBLE);
        }
    }
    /**
     * Disabling the tapped view lets each label fire only once. stepIndex is 0 to 3 for labels 1
     * to 4 and is handed to HideStepRunnable 600 ms after the shake starts.
     */
    private void handleFrameClick(View view, View frame, int soundResId, int stepIndex) {
        hideHintHand();
        view.setEnabled(false);

        soundPlayer.play(soundResId);
        frame.startAnimation(AnimationUtils.loadAnimation(getHostContext(), R.anim.shake_leaf));
        uiHandler.postDelayed(new HideStepRunnable(this, stepIndex), 600);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.alpha1:

                handleFrameClick(v, frame1, R.raw.eraser, 0);

                break;
            case R.id.alpha2:
                handleFrameClick(v, frame2, R.raw.eraser, 1);

                break;
            case R.id.alpha3:
                handleFrameClick(v, frame3, R.raw.eraser, 2);
                break;
            case R.id.alpha4:
                handleFrameClick(v, frame4, R.raw.eraser, 3);
                break;
            // Stopping all sounds first keeps monster2 from overlapping sounds still playing from
            // earlier taps.
            case R.id.spider:
                soundPlayer.stopAll();
                playSpiderHappy();
                soundPlayer.play(R.raw.monster2);
                break;
        }
    }

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    public LeafFragment() {

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (arguments != null) {
            String mParam1 = arguments.getString(ARG_PARAM1);
            String mParam2 = arguments.getString(ARG_PARAM2);
        }
    }
    /**
     * Swaps the spider to its happy drawable and starts it; the cast requires that resource to be
     * an AnimationDrawable, or it throws ClassCastException.
     */
    public final void playSpiderHappy() {
        spider.setImageResource(R.drawable.spiderhappy);
        AnimationDrawable anim = (AnimationDrawable) spider.getDrawable();
        anim.start();

        // Create a new AnimationStartTask with this fragment and the spider animation.
        AnimationStartTask animationStartTask = new AnimationStartTask(8, this, anim);
        Handler handler=uiHandler;

        // Check if the handler is not null.
        if (handler != null) {
            // Post the task to the handler to be executed after a delay of 1500 milliseconds.
            handler.postDelayed(animationStartTask, 1500);
        }

    }
    /**
     * Static and given the fragment explicitly. When tapCount is 4 it turns off spider clicks so
     * the drop cannot be retriggered, shakes the body, and plays the first item's attempts value
     * as a sound resource. Any NullPointerException in the sequence is printed and the remaining
     * steps are skipped.
     */
    public static void shakeAndDrop(LeafFragment frag) {
        try {
            if (frag.tapCount == 4) {
                frag.spider.setClickable(false);
                frag.body.startAnimation(
                        AnimationUtils.loadAnimation(frag.getHostContext(), R.anim.shake_zoom));

                frag.soundPlayer.play(frag.items.get(0).attempts);

                // The constructor takes absolute pixels: the spider moves 290 px straight down
                // over one second, and fillAfter keeps it at the end position.
                TranslateAnimation drop = new TranslateAnimation(0, 0, 0, 290.0f);

                drop.setDuration(1000L);
                drop.setFillAfter(true);

                frag.spider.startAnimation(drop);

                drop.setAnimationListener(new LeafAnimationListener(frag, 0));
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

}
