package com.daltelio.game_learning_kids;

import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltelio.game_learning_kids.alphabets.phonic2.AlphabetPhonic2Activity;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Balloon page of the phonics activity: four balloons carry letters, and the child pops the ones
 * with the current letter. When they are all popped the page is done and the activity is told.
 */
public class BalloonFragment extends BaseFragment implements View.OnClickListener {
    public static final String OTHER_LETTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
    public GameCallback audioHelper;
    public ImageView hintHandView;
    public SoundPlayer soundPlayer;
    public String targetLetter = "";
    public final ArrayList balloons = new ArrayList();
    public int remaining;
    public final Handler handler = new Handler();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        LinearLayout row = new LinearLayout(inflater.getContext());
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(Gravity.CENTER);
        root.addView(row, new FrameLayout.LayoutParams(-1, -1));
        soundPlayer = SoundPlayer.getInstance(getContext());
        ArrayList letters = ((AlphabetPhonic2Activity) getActivity()).getCurrentLetters();
        if (!letters.isEmpty()) {
            targetLetter = ((LetterItem) letters.get(0)).label;
        }
        // Two balloons carry the current letter and two carry other letters, in a shuffled order.
        ArrayList labels = new ArrayList();
        labels.add(targetLetter);
        labels.add(targetLetter);
        for (int i = 0; labels.size() < 4 && i < OTHER_LETTERS.length(); i++) {
            String other = String.valueOf(OTHER_LETTERS.charAt((OTHER_LETTERS.indexOf(targetLetter) + 7 * (i + 1)) % OTHER_LETTERS.length()));
            if (!other.equals(targetLetter)) {
                labels.add(other);
            }
        }
        Collections.shuffle(labels);
        for (int i = 0; i < labels.size(); i++) {
            FrameLayout balloon = new FrameLayout(inflater.getContext());
            ImageView image = new ImageView(inflater.getContext());
            image.setImageResource(R.drawable.pink_balloon);
            balloon.addView(image, new FrameLayout.LayoutParams(-1, -1));
            TextView letter = new TextView(inflater.getContext());
            letter.setText((String) labels.get(i));
            letter.setTextSize(40.0f);
            letter.setGravity(Gravity.CENTER);
            balloon.addView(letter, new FrameLayout.LayoutParams(-1, -1));
            balloon.setTag(labels.get(i));
            balloon.setOnClickListener(this);
            row.addView(balloon, new LinearLayout.LayoutParams(0, -1, 1.0f));
            balloons.add(balloon);
            if (targetLetter.equals(labels.get(i))) {
                remaining++;
            }
        }
        hintHandView = new ImageView(inflater.getContext());
        hintHandView.setImageResource(R.drawable.hand_hint_on);
        hintHandView.setVisibility(View.INVISIBLE);
        root.addView(hintHandView, new FrameLayout.LayoutParams(-2, -2, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        return root;
    }

    @Override
    public void onClick(View view) {
        hintHandView.clearAnimation();
        hintHandView.setVisibility(View.INVISIBLE);
        if (!targetLetter.equals(view.getTag())) {
            soundPlayer.play(R.raw.drag_wrong);
            view.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake));
            return;
        }
        soundPlayer.play(R.raw.wordpop);
        view.setVisibility(View.INVISIBLE);
        view.setOnClickListener(null);
        if (--remaining == 0 && audioHelper != null) {
            IntentHolder.gamesPlayedCount++;
            handler.postDelayed(audioHelper::onStop2, 1000L);
        }
    }

    @Override
    public void onPause() {
        paused = true;
        soundPlayer.stop();
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onStop() {
        paused = true;
        soundPlayer.stop();
    }
}
