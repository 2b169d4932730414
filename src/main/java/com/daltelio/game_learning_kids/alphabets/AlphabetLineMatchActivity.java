/*
 * Runs a letter-matching game played in rounds. onCreate measures the screen and builds a deck of
 * 27 cards from three parallel resource arrays: big image, small image and sound. It shuffles the
 * deck and calls startNewRound. Each round takes the next three cards, stores them in lineItems as
 * six alternating big/small entries, then after one second hands control to AlphabetLineMatchStep
 * on the shared handler. The slot helpers turn slot numbers into pixel positions from screenWidth
 * and screenHeight. Leaving through back saves the score, cancels pending handler work, releases
 * audio and shows an interstitial.
 */
package com.daltelio.game_learning_kids.alphabets;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.daltelio.game_learning_kids.AppHelper;
import com.daltelio.game_learning_kids.AppUtils;
import com.daltelio.game_learning_kids.BaseActivity;
import com.daltelio.game_learning_kids.ImmersiveModeHelper;
import com.daltelio.game_learning_kids.LineMatchCallback;
import com.daltelio.game_learning_kids.Margins;
import com.daltelio.game_learning_kids.ProgressTracker;
import com.daltelio.game_learning_kids.R;
import com.daltelio.game_learning_kids.SettingsStore2;
import com.daltelio.game_learning_kids.SoundPlayer;
import com.daltelio.game_learning_kids.AlphabetLineMatchStep;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public class AlphabetLineMatchActivity extends BaseActivity implements View.OnClickListener   {
    /**
     * Index i here, in smallImageResIds and in audioResIds describes the same card. The deck loop
     * in onCreate runs over this array's length and reads the other two arrays at the same index,
     * so all three must keep the same length: 27, that is 26 letters plus the joker.
     */
    public final int[] bigImageResIds = {R.drawable.a_big,R.drawable.b_big,R.drawable.c_big,R.drawable.d_big,
                                          R.drawable.e_big,R.drawable.f_big,R.drawable.g_big,R.drawable.h_big,
                                          R.drawable.i_big,R.drawable.j_big,R.drawable.k_big,R.drawable.l_big,
                                          R.drawable.m_big,R.drawable.n_big,R.drawable.o_big,R.drawable.p_big,
                                          R.drawable.q_big,R.drawable.r_big,R.drawable.s_big,R.drawable.t_big,
                                          R.drawable.u_big,R.drawable.v_big,R.drawable.w_big,R.drawable.x_big,
                                          R.drawable.y_big,R.drawable.z_big, R.drawable.joker};
    /**
     * Null until onCreate fills it, and the deck is built only after that.
     */
    public int[] audioResIds;
    public LinearLayout pieceLayout;
    /**
     * These two counters are passed to saveProgress when the player leaves through back; this
     * class only reads them.
     */
    public int correctCount;
    public int totalCount;
    public LinearLayout lockOverlay;
    public SettingsStore2 prefs;

    /**
     * Created with the activity, so posts run on the thread that built it. Every round step is
     * posted here, and onBackPressed clears all pending ones at once.
     */
    public final Handler handler = new Handler();
   /**
    * Position in cardDeck of the next card to deal. startNewRound moves it forward by the number
    * of cards it took.
    */
   public int currentIndex;

    public final int[] smallImageResIds = {R.drawable.a_small,R.drawable.b_small,R.drawable.c_small,R.drawable.d_small,
                                            R.drawable.e_small,R.drawable.f_small,R.drawable.g_small,R.drawable.h_small,
                                            R.drawable.i_small,R.drawable.j_small,R.drawable.k_small,R.drawable.l_small,
                                            R.drawable.m_small,R.drawable.n_small,R.drawable.o_small,R.drawable.p_small,
                                            R.drawable.q_small,R.drawable.r_small,R.drawable.s_small,R.drawable.t_small,
                                            R.drawable.u_small,R.drawable.v_small,R.drawable.w_small,R.drawable.x_small,
                                            R.drawable.y_small,R.drawable.z_small, R.drawable.joker};

    public  static  final  int UNSET_VALUE=0;
    /**
     * Per-round selection state, cleared at the start of every round.
     */
    public ArrayList selectedItems;
    public ArrayList pendingMatches;
    public ArrayList answeredItems;
    public HashMap matchedPairs;
    /**
     * Built in onCreate. Each card keeps its big image in left, its small image in top and its
     * sound in right and bottom, which is how startNewRound reads them.
     */
    public ArrayList<Margins> cardDeck;
    public ArrayList lineItems;
    /**
     * Pixel size read in onCreate. Both are zero before that, so the slot helpers would return
     * zeros.
     */
    public int screenWidth,screenHeight;
    public SoundPlayer soundPlayer;

    public ProgressTracker progressRecorder;

    @Override
    public void onClick(View v) {
        // Every click, on back or on the lock overlay, gets a short 100 ms bounce.
        Animation bounce = AnimationUtils.loadAnimation(this, R.anim.bounce_low);
        bounce.setDuration(100);
        v.startAnimation(bounce);
        int id = v.getId();
        // Only the back button has an action; a click on lockOverlay just bounces.
        if (id == R.id.btn_back) {
            onBackPressed();
            soundPlayer.play(R.raw.click);
        } }

    // Returns [x, y] for left-side slots
    public final int[] computeLeftSlotPosition(int slot) {
        // Slots other than 1 to 3 hit the default case and return [0, 0].
        final int[] pos = new int[2];

        // Example at 1920x1080: colQuarter = 240 and rowSixth = 180, so slot 1 is at (360, 120),
        // slot 2 at (360, 480) and slot 3 at (360, 840).
        int colQuarter = screenWidth / 8;
        int rowSixth = screenHeight / 6;
        int rowThird = screenHeight / 15;
        int colFifth = screenWidth / 5;

        switch (slot) {
            case 1:
                // x is one and a half eighths of the width in from the left edge. Each y sits one
                // third of a sixth above rows 1, 3 and 5.
                pos[0] = (colQuarter * 2) - (colQuarter / 2);
                pos[1] = (rowSixth * 1) - (rowSixth / 3);
                Log.d("AlphabetLineMatch", " Image 1 X " + pos[0] + " Y " + pos[1]);
                break;

            case 2:
                pos[0] = (colQuarter * 2) - (colQuarter / 2);
                pos[1] = (rowSixth * 3) - (rowSixth / 3);
                Log.d("AlphabetLineMatch", " Image 2 X " + pos[0] + " Y " + pos[1]);
                break;

            case 3:
                pos[0] = (colQuarter * 2) - (colQuarter / 2);
                pos[1] = (rowSixth * 5) - (rowSixth / 3);
                Log.d("AlphabetLineMatch", " Image 3 X " + pos[0] + " Y " + pos[1]);
                break;


            default:
                break;
        }

        return pos;
    }

    // Returns [x, y] for right-side slots
    public final int[] computeRightSlotPosition(int slot) {
        // Only slots 4 to 6 are handled here; any other value returns [0, 0].
        final int[] pos = new int[2];

        int colQuarter = screenWidth / 8;
        int rowSixth = screenHeight / 6;
        int colFifth = screenWidth / 5;

        switch (slot) {
            case 4:
                // Mirrors the left column at six eighths minus half an eighth. At 1920 wide this
                // gives x = 1320, with the same y values as slots 1 to 3.
                pos[0] = (colQuarter * 6) - (colQuarter / 2);
                pos[1] = (rowSixth * 1) - (rowSixth / 3);
                Log.d("AlphabetLineMatch", " Image 4 X " + pos[0] + " Y " + pos[1]);
                break;

            case 5:
                pos[0] = (colQuarter * 6) - (colQuarter / 2);
                pos[1] = (rowSixth * 3) - (rowSixth / 3);
                Log.d("AlphabetLineMatch", " Image 5 X " + pos[0] + " Y " + pos[1]);
                break;
            case 6:
                pos[0] = (colQuarter * 6) - (colQuarter / 2);
                pos[1] = (rowSixth * 5) - (rowSixth / 3);
                Log.d("AlphabetLineMatch", " Image 6 X " + pos[0] + " Y " + pos[1]);
                break;

            default:
                break;
        }

        return pos;
    }



    public final void startNewRound()
    {   selectedItems.clear();
        pendingMatches.clear();
        answeredItems.clear();
        matchedPairs.clear();
        pieceLayout.removeAllViews();
        lineItems= new ArrayList();
        int s=0;
        int j=currentIndex;
        int coordinatesX[]=new int[6];
        ArrayList<Margins> cardData =new ArrayList<>();
        Log.d("AlphabetLineMatch"," done index "+currentIndex +" "+cardData.size());
        // take the next three cards from the shuffled deck
        for(int i=0;i<3;i++)
        {
            // Stops at the end of the deck. With 27 cards there are nine full rounds, and a tenth
            // call finds no cards.
            if (j< cardDeck.size()) {
                cardData.add(cardDeck.get(j));
                j++;
                currentIndex = j;
            }

        }
        ArrayList<Margins>list=new ArrayList();
        // If fewer than three cards were dealt, nothing is built and lineItems becomes an empty
        // list, yet the step below is still posted.
        if(cardData.size()==3) {
            int m=0,n=0;
            for (int i = 0; i < 6; i++) {

                // Even positions get each card's big image (left) and odd positions its small one (top),
                // giving big0, small0, big1, small1, big2, small2. Each new Margins carries the chosen value in both
                // of its first two fields.
                if (i == 0 || i == 2 || i == 4) {
                    coordinatesX[i] = cardData.get(n).left;
                    list.add(new Margins(cardData.get(n).left,cardData.get(n).left, cardData.get(n).right,cardData.get(n).right));
                    n++;
                }
                else
                {
                    coordinatesX[i] = cardData.get(m).top;
                    list.add(new Margins(cardData.get(m).top,cardData.get(m).top, cardData.get(m).bottom,cardData.get(m).bottom));
                    m++;

                }
            }
        }
        lineItems=list;

        // Starts the round after one second with step value 0. Because it is posted on the shared
        // handler, onBackPressed can cancel it.
        handler.postDelayed(new AlphabetLineMatchStep(this, s), 1000);

    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window flags are set before setContentView so the layout is laid out fullscreen.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_alphabet_line_match);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        // prefs is null on a fresh activity, so this always creates the store here.
        if (prefs == null) prefs = new SettingsStore2("name_is_subscribed","key_is_subscribed");

        progressRecorder =  new ProgressTracker(this);
        soundPlayer = SoundPlayer.getInstance(this);
        DisplayMetrics metrics = new DisplayMetrics();
        // heightPixels and widthPixels feed every slot position, so they must be read before
        // startNewRound.
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenHeight = metrics.heightPixels;
        screenWidth = metrics.widthPixels;
        audioResIds =  new int[]{
                R.raw.a, R.raw.b, R.raw.c, R.raw.d,
                R.raw.e, R.raw.f, R.raw.g, R.raw.h,
                R.raw.i, R.raw.j, R.raw.k, R.raw.l,
                R.raw.m, R.raw.n, R.raw.o, R.raw.p,
                R.raw.q, R.raw.r, R.raw.s, R.raw.t,
                R.raw.u, R.raw.v, R.raw.w, R.raw.x,
                R.raw.y, R.raw.z, R.raw.j_for_joker
        };
        lockOverlay= findViewById(R.id.lock);
        pieceLayout=findViewById(R.id.p_lay);


        ImageView back=findViewById(R.id.btn_back);
        back.setOnClickListener(this);
        lockOverlay.setOnClickListener(this);

        selectedItems=new ArrayList<>();
        pendingMatches=new ArrayList<>();
        answeredItems=new ArrayList<>();
        matchedPairs=new HashMap<>();


        cardDeck = new ArrayList<Margins>();


        // One card per entry; a card's two sound fields both hold the same audio id.
        for(int i=0;i<bigImageResIds.length;i++) {
            cardDeck.add(new Margins(bigImageResIds[i], smallImageResIds[i], audioResIds[i], audioResIds[i]));

        }
        // Shuffling and then resetting currentIndex to 0 gives each visit a new letter order.
        Collections.shuffle(cardDeck);
        currentIndex = 0;
      startNewRound();
        AppUtils.loadInterstitial( this);
        new AppHelper().updateSubscriptionUi(this,0);

    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // Saves the counters under the matching-game title string.
        progressRecorder.saveProgress(this.correctCount, this.totalCount, getString(R.string.alpha_matching), false);
        if (handler != null) {
            // A null token removes every pending callback and message, so no queued round step
            // runs after leaving.
            handler.removeCallbacksAndMessages(null);
        }
        soundPlayer.release();
        // The interstitial is shown after the score is saved and the sound player is released;
        // LineMatchCallback gets this activity.
        AppUtils.showInterstitialAd(this,new LineMatchCallback(this));

    }
    @Override
    public final void onResume() {
        super.onResume();
        // Hides the system bars again, since they can come back while the activity is paused.
        ImmersiveModeHelper.hideSystemBars(this);
    }


    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs on every focus change, including focus returning after a dialog or an ad.
        ImmersiveModeHelper.hideSystemBars(this);
    }
}
