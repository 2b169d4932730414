package com.daltelio.game_learning_kids;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.util.Log;

import com.daltelio.game_learning_kids.games.hide_n_seek.HideandSeekActivity;

import java.io.File;

/**
 * Merged helper; the constructor picks the kind:
 * <ul>
 * <li>29: a background track player (load, start/play/resume, pause, stop, release), honouring
 * the music setting (ItemMapper.isMusicOn);</li>
 * <li>16: the script runtime's evaluator (evaluate);</li>
 * <li>9, from (Activity): reads the stored promos off the main thread and preloads their images;</li>
 * <li>5, from (Context, 5): supplies the request cache directory (get);</li>
 * <li>30, from (Context, NamedRecord): the billing client's event logger (logError, logSuccess);</li>
 * <li>26-28, from (HideandSeekActivity, scene fragment, kind): the scene's round callback.</li>
 * </ul>
 */
public class MusicPlayer implements Runnable, PhaseCallback, Callback2 {
    public final int kind;
    public MediaPlayer mediaPlayer;
    public Context context;
    public Object activity;
    public Object helper;
    public Object scene;
    public NamedRecord record;

    public MusicPlayer(int kind) {
        this.kind = kind;
    }

    /** Loads the promos stored by the splash screen and preloads their images. */
    public MusicPlayer(Activity activity) {
        this.kind = 9;
        this.activity = activity;
        this.context = activity.getApplicationContext();
        this.helper = new ActivityHelper(activity, 26);
        new Thread(new TaskRunner2(this, 9)).start();
    }

    public MusicPlayer(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    public MusicPlayer(Context context, NamedRecord record) {
        this.kind = 30;
        this.context = context;
        this.record = record;
    }

    public MusicPlayer(HideandSeekActivity activity, BaseFragment scene, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.context = activity;
        this.scene = scene;
    }

    // ---- kind 29: background music ----

    public final boolean isMusicOn() {
        return context != null && ItemMapper.isMusicOn(context);
    }

    /** Replaces the track with resId, looping, and starts it when music is on. */
    public void load(Context context, int resId) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        release();
        MediaPlayer player = MediaPlayer.create(this.context, resId);
        if (player == null) {
            return;
        }
        player.setLooping(true);
        mediaPlayer = player;
        start();
    }

    public void init(Context context, int resId) {
        load(context, resId);
    }

    public void loadTrack(Context context, int resId) {
        load(context, resId);
    }

    public void start() {
        MediaPlayer player = mediaPlayer;
        if (player != null && isMusicOn() && !player.isPlaying()) {
            player.start();
        }
    }

    public void play() {
        start();
    }

    public void resume() {
        start();
    }

    public void pause() {
        MediaPlayer player = mediaPlayer;
        if (player != null && player.isPlaying()) {
            player.pause();
        }
    }

    /** Pauses and rewinds, so a later start plays the track from its beginning. */
    public void stop() {
        MediaPlayer player = mediaPlayer;
        if (player != null) {
            pause();
            player.seekTo(0);
        }
    }

    public void setVolume(float left, float right) {
        if (mediaPlayer != null) {
            mediaPlayer.setVolume(left, right);
        }
    }

    /** A one-shot effect over the music, through the shared SoundPlayer. */
    public void playSound(int resId) {
        if (context != null) {
            SoundPlayer.getInstance(context).play(resId);
        }
    }

    public void release() {
        MediaPlayer player = mediaPlayer;
        mediaPlayer = null;
        if (player != null) {
            player.release();
        }
    }

    // ---- kind 16: script evaluator ----

    /**
     * A Statement runs the command its label names in scope; any other value is already
     * evaluated and is returned as it is.
     */
    public ScriptValue evaluate(ProgressTracker scope, ScriptValue value) {
        if (!(value instanceof Statement)) {
            return value;
        }
        Statement statement = (Statement) value;
        Object command = scope.get(statement.label);
        if (command instanceof ScriptValue) {
            return ((ScriptValue) command).invoke(statement.label, scope, statement.children);
        }
        throw new IllegalArgumentException("Command not supported: " + statement.label);
    }

    // ---- kind 5: cache directory ----

    public File get() {
        return new File(context.getCacheDir(), "volley");
    }

    // ---- kind 30: billing event log ----

    public void logError(Object failure) {
        Log.w("BillingLogger", "Billing failure: " + failure);
    }

    public void logSuccess(Object success) {
        Log.d("BillingLogger", "Billing success: " + success);
    }

    // ---- kinds 26-28: hide-and-seek scene callbacks ----

    @Override
    public void onStart() {
        HideandSeekActivity.startCountdown((HideandSeekActivity) activity);
    }

    /** The animal was found: after a short pause the found popup replaces the scene. */
    @Override
    public void onStop() {
        ((HideandSeekActivity) activity).handler.postDelayed(this, 1500L);
    }

    public void onPhaseCompleted() {
        onStop();
    }

    @Override
    public void run() {
        ((HideandSeekActivity) activity).showFoundAnimal();
    }
}
