package com.daltelio.game_learning_kids;

import android.content.Context;
import android.media.MediaPlayer;

import java.util.ArrayList;
import java.util.Random;

/**
 * Plays the app's short R.raw sounds with MediaPlayer. One player per instance holds the current
 * sound: a new sound stops the one before it. Nothing plays while the sound setting is off
 * (SettingsStore2.isSoundOn). Screens share the instance of getInstance and its aliases.
 */
public class SoundPlayer {
    /** Every player started by any instance and not yet stopped, so stopAll can end them all. */
    public static final ArrayList<MediaPlayer> activePlayers = new ArrayList<>();
    public static SoundPlayer instance;

    public final Context context;
    public MediaPlayer mediaPlayer;
    /** The last sound asked for, replayed by play() and playLoop(). */
    public int lastResId;
    public boolean paused;
    public final Random random = new Random();

    public SoundPlayer(Context context) {
        Context appContext = context.getApplicationContext();
        this.context = appContext != null ? appContext : context;
    }

    public static synchronized SoundPlayer getInstance(Context context) {
        if (instance == null) {
            instance = new SoundPlayer(context);
        }
        return instance;
    }

    public static SoundPlayer create(Context context) {
        return getInstance(context);
    }

    public static SoundPlayer obtain(Context context) {
        return getInstance(context);
    }

    public static SoundPlayer get(Context context) {
        return getInstance(context);
    }

    public static SoundPlayer from(Context context) {
        return getInstance(context);
    }

    public static SoundPlayer fromContext(Context context) {
        return getInstance(context);
    }

    public final boolean isSoundOn() {
        return SettingsStore2.isSoundOn(context);
    }

    /**
     * Stops the current sound, then starts resId once. Returns the started player, or null when
     * sound is off or the resource cannot be played.
     */
    public final MediaPlayer start(int resId, boolean looping) {
        lastResId = resId;
        stop();
        if (resId == 0 || !isSoundOn()) {
            return null;
        }
        MediaPlayer player = MediaPlayer.create(context, resId);
        if (player == null) {
            return null;
        }
        player.setLooping(looping);
        if (!looping) {
            // Mode 0 releases the player once the sound has finished.
            player.setOnCompletionListener(new MediaCompletionListener(this, 0));
        }
        mediaPlayer = player;
        paused = false;
        synchronized (activePlayers) {
            activePlayers.add(player);
        }
        player.start();
        return player;
    }

    public void play(int resId) {
        start(resId, false);
    }

    /**
     * An Integer plays that raw id; a String plays the raw resource of that name.
     */
    public void play(Object sound) {
        if (sound instanceof Number) {
            play(((Number) sound).intValue());
        } else if (sound != null) {
            play(String.valueOf(sound));
        }
    }

    public void play(String name) {
        play(rawId(name));
    }

    /** Plays the last sound again. */
    public void play() {
        play(lastResId);
    }

    public void playLoop() {
        start(lastResId, true);
    }

    public void playSound(int resId) {
        play(resId);
    }

    public void playSound(String name) {
        play(name);
    }

    public void playRaw(int resId) {
        play(resId);
    }

    public void playRawResource(int resId) {
        play(resId);
    }

    public void playNote(int resId) {
        play(resId);
    }

    public void playByName(String name) {
        play(name);
    }

    public void playEvent(String name) {
        play(name);
    }

    public void playNamedSound(String name) {
        play(name);
    }

    public void playSoundByName(String name) {
        play(name);
    }

    public void playCorrect() {
        play(R.raw.right);
    }

    public void playCorrectSound() {
        play(R.raw.right);
    }

    public void playCorrectEffect() {
        play(R.raw.true2);
    }

    public void playSuccessSound() {
        play(R.raw.yayy);
    }

    public void playFinished() {
        play(R.raw.quest_complete);
    }

    public void playCompletionSound() {
        play(R.raw.applause_youdid);
    }

    public void playEffect() {
        play(R.raw.random_effect_sparkle);
    }

    public void playTapSound() {
        play(R.raw.button_click);
    }

    public void playHint() {
        play(R.raw.touch);
    }

    /** One of the applause sounds, picked at random. */
    public void playPraise() {
        int[] praise = {R.raw.applause_excellent, R.raw.applause_greatjob, R.raw.applause_intelligent,
                R.raw.applause_terrific, R.raw.applause_youdid};
        play(praise[random.nextInt(praise.length)]);
    }

    /** The raw resource id of name, or 0 when the app has none. */
    public final int rawId(String name) {
        if (name == null) {
            return 0;
        }
        return context.getResources().getIdentifier(name.toLowerCase(), "raw", context.getPackageName());
    }

    public void pause() {
        MediaPlayer player = mediaPlayer;
        if (player != null) {
            try {
                if (player.isPlaying()) {
                    player.pause();
                    paused = true;
                }
            } catch (IllegalStateException e) {
                // Already released by its completion listener.
                mediaPlayer = null;
            }
        }
    }

    public void pauseSound() {
        pause();
    }

    public void resume() {
        MediaPlayer player = mediaPlayer;
        if (player != null && paused) {
            paused = false;
            try {
                player.start();
            } catch (IllegalStateException e) {
                mediaPlayer = null;
            }
        }
    }

    /** Stops and releases the current sound of this instance. */
    public void stop() {
        MediaPlayer player = mediaPlayer;
        mediaPlayer = null;
        paused = false;
        if (player != null) {
            synchronized (activePlayers) {
                activePlayers.remove(player);
            }
            halt(player);
        }
    }

    public void stopSound() {
        stop();
    }

    public void stopCurrent() {
        stop();
    }

    /** Stops every sound started by any SoundPlayer. */
    public void stopAll() {
        stop();
        ArrayList<MediaPlayer> players;
        synchronized (activePlayers) {
            players = new ArrayList<>(activePlayers);
            activePlayers.clear();
        }
        for (MediaPlayer player : players) {
            halt(player);
        }
    }

    public void release() {
        stop();
    }

    public static void halt(MediaPlayer player) {
        try {
            player.stop();
            player.release();
        } catch (IllegalStateException e) {
            // The completion listener has released it already.
        }
    }
}
