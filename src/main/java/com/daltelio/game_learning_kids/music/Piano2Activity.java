/*
 * Runs an eight-key piano screen with two modes that share the keys, the sound set and the single
 * mediaPlayer field. In practice mode, GameConfig2.noteSequence is followed by index i: the
 * expected note's tile drops in and a hint animator runs, correct presses advance past "gap"
 * entries, wrong presses cost a point, and finishing the sequence reports progress and reopens the
 * song list. When the play button sets onPlayPauseButtonClick, key presses simply play, and
 * playTunePlay plays the entry at tuneIndex. stopTunePlayingOnSongChooser and cancelValueAnimator
 * are called before any mode change, on back and on pause, so that no tune or hint outlives the
 * state it belongs to.
 */
package com.daltelio.game_learning_kids.music;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltelio.game_learning_kids.InAppBilling.SubscriptionActivity;
import com.daltelio.game_learning_kids.BaseActivity;
import com.daltelio.game_learning_kids.R;
import com.daltelio.game_learning_kids.CaseRunner;
import com.daltelio.game_learning_kids.NoteSequences;
import com.daltelio.game_learning_kids.ActionRunnable;
import com.daltelio.game_learning_kids.BiasLayoutParams;
import com.daltelio.game_learning_kids.MusicListDialog;
import com.daltelio.game_learning_kids.MediaCompletionListener2;
import com.daltelio.game_learning_kids.SoundPlayer;
import com.daltelio.game_learning_kids.AnimationEndStartListener;
import com.daltelio.game_learning_kids.GameConfig2;
import com.daltelio.game_learning_kids.ScreenHelper;
import com.daltelio.game_learning_kids.ImmersiveModeHelper;
import com.daltelio.game_learning_kids.SettingsStore2;
import com.daltelio.game_learning_kids.AppUtils;
import com.daltelio.game_learning_kids.DiskCacheEditor;
import com.daltelio.game_learning_kids.ProgressTracker;
import com.daltelio.game_learning_kids.LayoutChangeListener;
import com.daltelio.game_learning_kids.AnimatorStepListener;
import com.daltelio.game_learning_kids.PianoDismissListener;

import java.util.Random;

public class Piano2Activity extends BaseActivity implements View.OnClickListener {

    /**
     * Hint animator for the next expected note, created by startValueAnimator and released by
     * cancelValueAnimator; only one is held at a time.
     */
    public ValueAnimator noteAnimator;
    /**
     * Eight raw sound ids in key order do1, re, mi, fa, so, la, si, do2, so index 0 to 7 matches
     * the keys; the whole array is replaced by setNoteSounds.
     */
    public int[] noteSounds;
    public SoundPlayer soundManager;
    /**
     * Stays 0 until onCreate reads the display, and the note tiles are resized only when it is
     * positive.
     */
    public int screenHeight = 0;
    /**
     * Four marker views per row; triggerFloatingNote animates them in turn using topMarkerIndex
     * and bottomMarkerIndex, which stay in 0 to 3.
     */
    public final ImageView[] topMarkers = new ImageView[4];
    public final ImageView[] bottomMarkers = new ImageView[4];
    public ProgressTracker scoreReporter;
    public int topMarkerIndex = 0;
    public int bottomMarkerIndex = 0;
    /**
     * Rises by one on each correct press and falls by one on each wrong one, so it can go
     * negative; correctCount counts only correct presses, and endMusic clears both after reporting
     * them.
     */
    public int score = 0;
    public SettingsStore2 prefs;
    public ConstraintLayout upperLayout;
    public ImageView backButton, playButton, noteTile1, noteTile2, noteTile3, noteTile4;
    public ImageView noteTile5, noteTile6, noteTile7, noteTile8, lock2Button, lock0Button;
    public ImageView type1Button, type2Button, type4Button, do1Key, reKey, miKey, faKey;
    public ImageView soKey, laKey, siKey, changeSongButton, do2Key;
    /**
     * Cleared when the song list opens; while it is false, change_song does not reset the game or
     * open the list again.
     */
    public boolean isChooseSongAllow = true;
    /**
     * musicPlaying is set by every call to makeNoteVisibleAndInvisible and tells the buttons that
     * a practice tile may still be showing. onPlayPauseButtonClick is true while the tune mode is
     * on, and it makes onNoteClick play freely instead of checking the sequence.
     */
    public boolean musicPlaying = false, onPlayPauseButtonClick = false;
    /**
     * Last player created by playSound or by the end of playTunePlay; a non-null value is what
     * lets stopTunePlayingOnSongChooser and the pause branch act.
     */
    public MediaPlayer mediaPlayer = null;
    public int correctCount = 0;
    public MusicListDialog songDialog;
    public static final int DEFAULT_INDEX = 0;

    /**
     * Index in GameConfig2.noteSequence of the note the player must press next in practice mode;
     * it is reset to DEFAULT_INDEX when a run restarts.
     */
    public int i = DEFAULT_INDEX;
    // position in the sequence while the tune plays by itself
    public int tuneIndex = 0;
    /**
     * Kept in a field so that onDestroy can detach the same instance from upperLayout.
     */
    public LayoutChangeListener layoutChangeListener;
    /** Flips between 0 and 1 on each step of the hint animation, lighting and clearing the key. */
    public int spareIndex = 0;

    @Override
    public final void onBackPressed() {
        // Reports the run as unfinished, then closes the dialog, the tune and the hint before the
        // interstitial is shown with a CaseRunner, so nothing keeps playing behind the ad.
        scoreReporter.reportGame(correctCount, score, getString(R.string.music_musical), false);
        if (songDialog != null) songDialog.onBackPressed();
        stopTunePlayingOnSongChooser();
        cancelValueAnimator();
        AppUtils.showInterstitialAd(this, new CaseRunner(this, 12));
    }

    @Override
    public void onClick(View view) {
        // Every click first silences soundManager and plays the click sound, so a note never
        // overlaps the previous one from soundManager.
        soundManager.stopAll();
        soundManager.playSound(R.raw.click);
        switch (view.getId()) {
            // Each key passes its own entry of noteSounds (0 to 7) and the tag that onNoteClick
            // compares with the sequence.
            case R.id.do1:
                onNoteClick(noteSounds[0], "do1");
                do1Key.setBackgroundResource(R.drawable.piano1);
                break;
            case R.id.re:
                onNoteClick(noteSounds[1], "re");
                reKey.setBackgroundResource(R.drawable.piano2);
                break;
            case R.id.mi:
                onNoteClick(noteSounds[2], "mi");
                miKey.setBackgroundResource(R.drawable.piano3);
                break;
            case R.id.fa:
                onNoteClick(noteSounds[3], "fa");
                faKey.setBackgroundResource(R.drawable.piano4);
                break;
            case R.id.so:
                onNoteClick(noteSounds[4], "so");
                soKey.setBackgroundResource(R.drawable.piano5);
                break;
            case R.id.la:
                onNoteClick(noteSounds[5], "la");
                laKey.setBackgroundResource(R.drawable.piano6);
                break;
            case R.id.si:
                onNoteClick(noteSounds[6], "si");
                siKey.setBackgroundResource(R.drawable.piano7);
                break;
            case R.id.do2:
                onNoteClick(noteSounds[7], "do2");
                do2Key.setBackgroundResource(R.drawable.piano8);
                break;
            // The type buttons enlarge the chosen button and load sound set 1 (piano), 2 (flute)
            // or 4 (xylophone).
            case R.id.type1:
                selectType(view);
                setNoteSounds(1);
                break;
            case R.id.type2:
                selectType(view);
                setNoteSounds(2);
                break;
            case R.id.type4:
                selectType(view);
                setNoteSounds(4);
                break;
            // Any running tune is stopped first. Then, if the list may open, the current hint tile
            // is hidden while i still points at it; only after that are i reset and the hint
            // cancelled, because resetting i first would hide the wrong tile.
            case R.id.change_song: {
                if (onPlayPauseButtonClick) {
                    playButton.setImageResource(R.drawable.play_piano);
                    stopTunePlayingOnSongChooser();
                }
                if (isChooseSongAllow) {
                    resetElements();
                    if (musicPlaying)
                        makeNoteVisibleAndInvisible(1, GameConfig2.noteSequence[i]);// 0 to make visible, 1 to make invisible
                    i = DEFAULT_INDEX;
                    musicPlaying = false;
                    cancelValueAnimator();
                    showMusicList();
                }
                break;
            }
            // Toggles the tune mode. An active practice run is torn down first; then either the
            // tune starts from the top or, when a player exists, it stops. Stopping resets
            // tuneIndex to 0, so play, pause, play starts again at the first note.
            case R.id.play_song: {
                if (musicPlaying) {
                    makeNoteVisibleAndInvisible(1, GameConfig2.noteSequence[i]);// 0 to make visible, 1 to make invisible
                    i = DEFAULT_INDEX;
                    musicPlaying = false;
                    cancelValueAnimator();
                }
                if (!onPlayPauseButtonClick) {
                    resetElements();
                    i = DEFAULT_INDEX;
                    musicPlaying = false;
                    cancelValueAnimator();
                    stopTunePlayingOnSongChooser();
                    onPlayPauseButtonClick = true;
                    soundManager.playEvent("play");
                    playTunePlay();
                    playButton.setImageResource(R.drawable.pause_piano);
                } else {
                    if (mediaPlayer != null) {
                        playButton.setImageResource(R.drawable.play_piano);
                        stopTunePlayingOnSongChooser();
                    }
                }
                break;
            }
            // Both lock buttons lead to the subscription screen; onCreate hides them for
            // subscribers.
            case R.id.lock2:
            case R.id.lock0:
                startActivity(new Intent(this, SubscriptionActivity.class));
                break;
            case R.id.back: {
                // A short 100 ms bounce gives feedback before the same teardown as the system back
                // key.
                Animation anim1 = AnimationUtils.loadAnimation(this, R.anim.bounce_low);
                anim1.setDuration(100);
                view.startAnimation(anim1);
                onBackPressed();
                break;
            }
        }
    }

    /**
     * Handles one entry per call. Note entries play the sound, float a marker and light the key.
     * tuneIndex only moves here on "gap", so moving to the next note is left to other code. A
     * "gap" recurses at once, so gaps add no pause of their own, and entries that match no case do
     * nothing. For {"gap","gap","mi"} from 0, two recursions reach index 2 and play mi.
     */
    public final void playTunePlay() {
        if (GameConfig2.noteSequence != null) {
            if (tuneIndex < GameConfig2.noteSequence.length) {
                switch (GameConfig2.noteSequence[tuneIndex]) {
                    case "do1":
                        playSound(noteSounds[0]);
                        triggerFloatingNote();
                        animateKey("do1");
                        break;
                    case "re":
                        playSound(noteSounds[1]);
                        triggerFloatingNote();
                        animateKey("re");
                        break;
                    case "mi":
                        playSound(noteSounds[2]);
                        triggerFloatingNote();
                        animateKey("mi");
                        break;
                    case "fa":
                        playSound(noteSounds[3]);
                        triggerFloatingNote();
                        animateKey("fa");
                        break;
                    case "so":
                        playSound(noteSounds[4]);
                        triggerFloatingNote();
                        animateKey("so");
                        break;
                    case "la":
                        playSound(noteSounds[5]);
                        triggerFloatingNote();
                        animateKey("la");
                        break;
                    case "si":
                        playSound(noteSounds[6]);
                        triggerFloatingNote();
                        animateKey("si");
                        break;
                    case "do2":
                        playSound(noteSounds[7]);
                        triggerFloatingNote();
                        animateKey("do2");
                        break;
                    case "gap":
                        tuneIndex++;
                        playTunePlay();
                        break;
                }
            } else {
                onPlayPauseButtonClick = false;
                playButton.setImageResource(R.drawable.play_piano);
                tuneIndex = 0;
                mediaPlayer = MediaPlayer.create(getApplicationContext(), noteSounds[0]);
            }
        }
    }

    /**
     * Reports the current counts before clearing them; the cheer is picked 50/50 by nextInt(2),
     * and the song list opens so a new run can begin.
     */
    public final void endMusic() {
        scoreReporter.reportGame(correctCount, score, getString(R.string.music_musical), false);
        score = 0;
        correctCount = 0;
        i = 0;
        cancelValueAnimator();
        soundManager.playSound(new Random().nextInt(2)==0 ? R.raw.cheer : R.raw.cheer_kids);
        showMusicList();
    }

    /**
     * Maps set numbers 1 to 6 to eight sounds each; any other value falls back to the piano set.
     * For example, setNoteSounds(4) makes noteSounds[2] equal R.raw.xylo3, so the mi key plays it.
     */
    public final void setNoteSounds(int soundSet) {
        switch (soundSet) {
            case 1:
                noteSounds = new int[]{R.raw.do1, R.raw.re, R.raw.mi, R.raw.fa, R.raw.so, R.raw.la, R.raw.si, R.raw.do2};
                break;
            case 2:
                noteSounds = new int[]{R.raw.flute1, R.raw.flute2, R.raw.flute3, R.raw.flute4, R.raw.flute5, R.raw.flute6, R.raw.flute7, R.raw.flute8};
                break;
            case 3:
                noteSounds = new int[]{R.raw.monster1, R.raw.monster2, R.raw.monster3, R.raw.monster4, R.raw.monster5, R.raw.monster6, R.raw.monster7, R.raw.monster8};
                break;
            case 4:
                noteSounds = new int[]{R.raw.xylo1, R.raw.xylo2, R.raw.xylo3, R.raw.xylo4, R.raw.xylo5, R.raw.xylo6, R.raw.xylo7, R.raw.xylo8};
                break;
            case 5:
                noteSounds = new int[]{R.raw.boy_hello, R.raw.girl_hi, R.raw.boy_hi, R.raw.girl_wow, R.raw.girl_yay, R.raw.byebye, R.raw.happy_laugh, R.raw.yayy};
                break;
            case 6:
                noteSounds = new int[]{R.raw.cow_anim, R.raw.camel_anim, R.raw.cat_anim, R.raw.dog_anim, R.raw.pig_anim, R.raw.monkey_anim, R.raw.wolf_anim, R.raw.koala_anim};
                break;
            default:
                noteSounds = new int[]{R.raw.do1, R.raw.re, R.raw.mi, R.raw.fa, R.raw.so, R.raw.la, R.raw.si, R.raw.do2};
                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The no-title feature is requested before any content is set, as the window requires, and
        // full screen is set before the layout is inflated.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_piano2);
        // Each creation starts with this default sequence, replacing whatever
        // GameConfig2.noteSequence held before.
        GameConfig2.noteSequence = NoteSequences.noteSequence5;

        soundManager = SoundPlayer.create(this);

        ScreenHelper.configure(this);

        if (prefs == null) {
            prefs = new SettingsStore2("pref_name", "pref_key");
        }
        scoreReporter = new ProgressTracker(this);
        // Get height of window
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);

        screenHeight = displayMetrics.heightPixels;

        LinearLayout floatingNotesContainer = findViewById(R.id.tiles);
        do1Key = findViewById(R.id.do1);
        do1Key.setTag("do1");
        reKey = findViewById(R.id.re);
        reKey.setTag("re");
        miKey = findViewById(R.id.mi);
        miKey.setTag("mi");
        faKey = findViewById(R.id.fa);
        faKey.setTag("fa");
        soKey = findViewById(R.id.so);
        soKey.setTag("so");
        laKey = findViewById(R.id.la);
        laKey.setTag("la");
        siKey = findViewById(R.id.si);
        siKey.setTag("si");
        do2Key = findViewById(R.id.do2);
        do2Key.setTag("do2");
        backButton = findViewById(R.id.back);
        playButton = findViewById(R.id.play_song);
        changeSongButton = findViewById(R.id.change_song);
        upperLayout = findViewById(R.id.upper_layout);
        type1Button = findViewById(R.id.type1);
        type2Button = findViewById(R.id.type2);
        type4Button = findViewById(R.id.type4);
        lock0Button = findViewById(R.id.lock0);
        lock0Button.setOnClickListener(this);
        lock2Button = findViewById(R.id.lock2);
        lock2Button.setOnClickListener(this);

        topMarkers[0] = findViewById(R.id.m1);// top floating notes
        topMarkers[1] = findViewById(R.id.m2);
        topMarkers[2] = findViewById(R.id.m3);
        topMarkers[3] = findViewById(R.id.m4);
        bottomMarkers[0] = findViewById(R.id.m5);// bottom floating notes
        bottomMarkers[1] = findViewById(R.id.m6);
        bottomMarkers[2] = findViewById(R.id.m7);
        bottomMarkers[3] = findViewById(R.id.m8);

        noteTile1 = findViewById(R.id.h1);
        noteTile2 = findViewById(R.id.h2);
        noteTile3 = findViewById(R.id.h3);
        noteTile4 = findViewById(R.id.h4);
        noteTile5 = findViewById(R.id.h5);
        noteTile6 = findViewById(R.id.h6);
        noteTile7 = findViewById(R.id.h7);
        noteTile8 = findViewById(R.id.h8);

        // For example, a 1920 px tall display gives each of the eight tiles 192 px.
        if (screenHeight > 0) {
            // each note tile takes a tenth of the screen height
            int singleNoteTileHight = screenHeight / 10;
            ((ConstraintLayout.LayoutParams) noteTile1.getLayoutParams()).height = singleNoteTileHight;
            ((ConstraintLayout.LayoutParams) noteTile2.getLayoutParams()).height = singleNoteTileHight;
            ((ConstraintLayout.LayoutParams) noteTile3.getLayoutParams()).height = singleNoteTileHight;
            ((ConstraintLayout.LayoutParams) noteTile4.getLayoutParams()).height = singleNoteTileHight;
            ((ConstraintLayout.LayoutParams) noteTile5.getLayoutParams()).height = singleNoteTileHight;
            ((ConstraintLayout.LayoutParams) noteTile6.getLayoutParams()).height = singleNoteTileHight;
            ((ConstraintLayout.LayoutParams) noteTile7.getLayoutParams()).height = singleNoteTileHight;
            ((ConstraintLayout.LayoutParams) noteTile8.getLayoutParams()).height = singleNoteTileHight;
        }

        backButton.setOnClickListener(this);
        type1Button.setOnClickListener(this);
        type2Button.setOnClickListener(this);
        type4Button.setOnClickListener(this);
        playButton.setOnClickListener(this);
        changeSongButton.setOnClickListener(this);
        do1Key.setOnClickListener(this);
        reKey.setOnClickListener(this);
        miKey.setOnClickListener(this);
        faKey.setOnClickListener(this);
        soKey.setOnClickListener(this);
        laKey.setOnClickListener(this);
        siKey.setOnClickListener(this);
        do2Key.setOnClickListener(this);

        layoutChangeListener = new LayoutChangeListener();
        upperLayout.addOnLayoutChangeListener(layoutChangeListener);

        // Subscribers never see the lock buttons that lead to the subscription screen.
        if (prefs.isSubscribed(this)) {
            lock0Button.setVisibility(View.GONE);
            lock2Button.setVisibility(View.GONE);
        }
        // Starts on the piano sound set, with its button shown at full size to match.
        setNoteSounds(1);
        selectType(type1Button);
         // The static flag is cleared before posting, so the delayed ActionRunnable is queued only
         // while the flag is still set.
         if (GameConfig2.firstLaunch) {
              GameConfig2.firstLaunch = false;
             new Handler().postDelayed(new ActionRunnable(this, 2), 200);
         }
        AppUtils.loadInterstitial(this);
        new DiskCacheEditor(this);
    }

    @Override
    public final void onPause() {
        // Releases the player, stops the hint and silences soundManager, so nothing keeps sounding
        // once the screen is paused.
        super.onPause();
        stopTunePlayingOnSongChooser();
        cancelValueAnimator();
        soundManager.stopAll();
    }

    @Override
    public final void onDestroy() {
        // The listener added in onCreate is detached before super.onDestroy; both are null-checked
        // in case creation stopped early.
        if (upperLayout != null && layoutChangeListener != null) {
            upperLayout.removeOnLayoutChangeListener(layoutChangeListener);
        }
        super.onDestroy();
    }

    /**
     * All keys are restored first, so at most one key stays lit. Because "do1" shares the default
     * branch, an unknown tag lights do1, and the branch that sets all eight plain drawables
     * repeats what resetElements already did.
     */
    public final void animateKey(String buttonTag) {
        resetElements();
        switch (buttonTag) {
            case "do1":
            default:
                do1Key.setBackgroundResource(R.drawable.p_gradient1);
                break;
            case "re":
                reKey.setBackgroundResource(R.drawable.p_gradient2);
                break;
            case "mi":
                miKey.setBackgroundResource(R.drawable.p_gradient3);
                break;
            case "fa":
                faKey.setBackgroundResource(R.drawable.p_gradient4);
                break;
            case "so":
                soKey.setBackgroundResource(R.drawable.p_gradient5);
                break;
            case "la":
                laKey.setBackgroundResource(R.drawable.p_gradient6);
                break;
            case "si":
                siKey.setBackgroundResource(R.drawable.p_gradient7);
                break;
            case "do2":
                do2Key.setBackgroundResource(R.drawable.p_gradient8);
                break;
            case "":
                do1Key.setBackgroundResource(R.drawable.piano1);
                reKey.setBackgroundResource(R.drawable.piano2);
                miKey.setBackgroundResource(R.drawable.piano3);
                faKey.setBackgroundResource(R.drawable.piano4);
                soKey.setBackgroundResource(R.drawable.piano5);
                laKey.setBackgroundResource(R.drawable.piano6);
                siKey.setBackgroundResource(R.drawable.piano7);
                do2Key.setBackgroundResource(R.drawable.piano8);
                break;
        }
    }

    /**
     * In tune mode, any key just plays and lights up. In practice mode only the key at index i
     * scores, and it moves the run forward; presses after the sequence has ended are ignored.
     */
    public final void onNoteClick(int soundResId, String tag) {
        if (onPlayPauseButtonClick) {
            soundManager.playSound(soundResId);
            triggerFloatingNote();
            animateKey(tag);
        } else {
            // For {"do1","gap","re"} with i = 0: pressing do1 adds a point and hides its tile, i
            // becomes 1, the gap makes it 2, and re is hinted. Pressing re then makes i equal 3,
            // which is the length, so endMusic runs. Only one gap in a row is skipped here.
            if ((i < GameConfig2.noteSequence.length)) {
                if (GameConfig2.noteSequence[i] == tag) {
                    score++;//for correct clicked notes in seq
                    correctCount++;
                    soundManager.playSound(soundResId);
                    triggerFloatingNote();
                    animateKey(tag);
                    makeNoteVisibleAndInvisible(1, GameConfig2.noteSequence[i]);// 0 to make visible, 1 to make invisible
                    i++;
                    cancelValueAnimator();
                    if ((i < GameConfig2.noteSequence.length)) {
                        if (!GameConfig2.noteSequence[i].equals("gap")) {
                            startValueAnimator(GameConfig2.noteSequence[i]);
                            makeNoteVisibleAndInvisible(0, GameConfig2.noteSequence[i]);// 0 to make visible, 1 to make invisible
                            return;
                        } else {
                            i++;
                            if ((i < GameConfig2.noteSequence.length)) {
                                startValueAnimator(GameConfig2.noteSequence[i]);
                                makeNoteVisibleAndInvisible(0, GameConfig2.noteSequence[i]);// 0 to make visible, 1 to make invisible
                                return;
                            } else if (i < GameConfig2.noteSequence.length) return;
                        }
                    }
                    endMusic();
                } else if (i < GameConfig2.noteSequence.length) {
                    score--;//for wrongly clicked notes in seq
                    soundManager.playEvent("wrong");
                    cancelValueAnimator();// cancel previous animator
                    makeNoteVisibleAndInvisible(0, GameConfig2.noteSequence[i]);// 0 to make visible, 1 to make invisible
                    startValueAnimator(GameConfig2.noteSequence[i]);
                }
            }
        }
    }

    /**
     * Shrinks all three type buttons to 70% and restores the chosen one to full size, so exactly
     * one looks selected.
     */
    public final void selectType(View view) {
        type1Button.setScaleX(0.7f);
        type1Button.setScaleY(0.7f);
        type2Button.setScaleX(0.7f);
        type2Button.setScaleY(0.7f);
        type4Button.setScaleX(0.7f);
        type4Button.setScaleY(0.7f);
        view.setScaleX(1f);
        view.setScaleY(1f);
    }

    /**
     * Takes the current marker in each row and then advances both indexes, wrapping from 3 to 0,
     * so successive notes use markers 0, 1, 2, 3, 0. A single Animation instance drives both
     * views.
     */
    public final void triggerFloatingNote() {
        ImageView topFloat = topMarkers[topMarkerIndex];
        ImageView bottomFloat = bottomMarkers[bottomMarkerIndex];
        if (topMarkerIndex < 3) topMarkerIndex++;
        else topMarkerIndex = 0;
        if (bottomMarkerIndex < 3) bottomMarkerIndex++;
        else bottomMarkerIndex = 0;
        Animation floatingAnimation = AnimationUtils.loadAnimation(this, R.anim.float_music);// for upper and lower tiles
        topFloat.startAnimation(floatingAnimation);
        bottomFloat.startAnimation(floatingAnimation);
        floatingAnimation.setAnimationListener(new AnimationEndStartListener(this, topFloat, bottomFloat, 6));
    }

    @Override
    public final void onResume() {
        super.onResume();
        ImmersiveModeHelper.applyImmersiveMode(this);
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        ImmersiveModeHelper.applyImmersiveMode(this);
    }

    /**
     * Sets musicPlaying for any flag, hiding included. Flag 0 shows the tile for the note and
     * drops it in, flag 1 hides it, and tags such as "gap" match no tile, so nothing changes for
     * them.
     */
    public final void makeNoteVisibleAndInvisible(int flag, String noteSeq) {
        musicPlaying = true;
        if (flag == 0) {// 0 to make visible, 1 to make invisible
            switch (noteSeq) {
                case "do1":
                    noteTile1.setVisibility(View.VISIBLE);
                    noteTile1.startAnimation(createBounceAnimation());
                    break;
                case "re":
                    noteTile2.setVisibility(View.VISIBLE);
                    noteTile2.startAnimation(createBounceAnimation());
                    break;
                case "mi":
                    noteTile3.setVisibility(View.VISIBLE);
                    noteTile3.startAnimation(createBounceAnimation());
                    break;
                case "fa":
                    noteTile4.setVisibility(View.VISIBLE);
                    noteTile4.startAnimation(createBounceAnimation());
                    break;
                case "so":
                    noteTile5.setVisibility(View.VISIBLE);
                    noteTile5.startAnimation(createBounceAnimation());
                    break;
                case "la":
                    noteTile6.setVisibility(View.VISIBLE);
                    noteTile6.startAnimation(createBounceAnimation());
                    break;
                case "si":
                    noteTile7.setVisibility(View.VISIBLE);
                    noteTile7.startAnimation(createBounceAnimation());
                    break;
                case "do2":
                    noteTile8.setVisibility(View.VISIBLE);
                    noteTile8.startAnimation(createBounceAnimation());
                    break;
            }
        } else if (flag == 1) {// 0 to make visible, 1 to make invisible
            switch (noteSeq) {
                case "do1":
                    noteTile1.setVisibility(View.INVISIBLE);
                    break;
                case "re":
                    noteTile2.setVisibility(View.INVISIBLE);
                    break;
                case "mi":
                    noteTile3.setVisibility(View.INVISIBLE);
                    break;
                case "fa":
                    noteTile4.setVisibility(View.INVISIBLE);
                    break;
                case "so":
                    noteTile5.setVisibility(View.INVISIBLE);
                    break;
                case "la":
                    noteTile6.setVisibility(View.INVISIBLE);
                    break;
                case "si":
                    noteTile7.setVisibility(View.INVISIBLE);
                    break;
                case "do2":
                    noteTile8.setVisibility(View.INVISIBLE);
                    break;
            }
        }
    }

    /**
     * Moves from eight times the view's own height above to its place in 600 ms; with 192 px tiles
     * it starts 1536 px higher. Each call returns a new instance, so tiles animate independently.
     */
    public static TranslateAnimation createBounceAnimation() {
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -8f, Animation.RELATIVE_TO_SELF, 0);
        animation.setDuration(600);
        return animation;
    }

    public final void showSongChooser() {
        showMusicList();
    }

    /**
     * Blocks change_song until the list is handled. FLAG_NOT_FOCUSABLE keeps the dialog's window
     * from taking input focus, and the dismiss listener is attached once the dialog is shown.
     */
    public final void showMusicList() {
        isChooseSongAllow = false;
        soundManager.playEvent("choose_a_song");
        songDialog = new MusicListDialog(this);
        songDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        songDialog.show();
        songDialog.setOnDismissListener(new PianoDismissListener(this));
    }

    /**
     * A new player is created for every note and stored in mediaPlayer. When sound is enabled it
     * plays at full volume, with its pitch raised by a factor of 1.18 on API 23 and above. Any
     * exception during setup or start is caught and dropped, so a failed note does not stop the
     * activity.
     */
    public final void playSound(int soundId) {
        mediaPlayer = MediaPlayer.create(getApplicationContext(), soundId);
        if (GameConfig2.soundEnabled && mediaPlayer!=null) {
            try {
                mediaPlayer.setVolume(1f, 1f);
                if (Build.VERSION.SDK_INT >= 23){
                    PlaybackParams pp = new PlaybackParams();
                    pp.setPitch(1.18f);
                    mediaPlayer.setPlaybackParams(pp);
                }
                mediaPlayer.seekTo(0);
                mediaPlayer.start();
                mediaPlayer.setOnCompletionListener(new MediaCompletionListener2(this, 1));
            } catch (Exception e) {
                e.toString();
            }
        }
    }

/**
 * Listeners are removed before cancel(), so the step listener gets no cancel or end callback.
 * Setting the field to null makes repeated calls harmless.
 */
public final void cancelValueAnimator() {// STOP HINT ANIMATION
    if (noteAnimator != null) {
        noteAnimator.removeAllListeners();
        noteAnimator.cancel();
        noteAnimator = null;
    }
}

    /**
     * Restores the plain drawable of each of the eight keys, undoing any gradient set by
     * animateKey.
     */
    public final void resetElements() {
        do1Key.setBackgroundResource(R.drawable.piano1);
        reKey.setBackgroundResource(R.drawable.piano2);
        miKey.setBackgroundResource(R.drawable.piano3);
        faKey.setBackgroundResource(R.drawable.piano4);
        soKey.setBackgroundResource(R.drawable.piano5);
        laKey.setBackgroundResource(R.drawable.piano6);
        siKey.setBackgroundResource(R.drawable.piano7);
        do2Key.setBackgroundResource(R.drawable.piano8);
    }

    /**
     * Stops, resets and releases the player in that order, then clears the tune-mode state. When
     * mediaPlayer is already null, the flag and icon are left untouched, which is why the pause
     * branch checks for null first.
     */
    public final void stopTunePlayingOnSongChooser() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
            tuneIndex = 0;
            onPlayPauseButtonClick = false;
            playButton.setImageResource(R.drawable.play_piano);
        }
    }

    /**
     * Counts 0 to 5 over 400 ms with an AnimatorStepListener for the given note. The field holds
     * one animator, so callers cancel the previous one before starting a new one.
     */
    public final void startValueAnimator(String noteSeq) {
        noteAnimator = ValueAnimator.ofInt(0, 5);
        noteAnimator.setDuration(400);
        noteAnimator.addListener(new AnimatorStepListener(this, noteSeq, 1));
        noteAnimator.start();// Start the animation
    }
}
