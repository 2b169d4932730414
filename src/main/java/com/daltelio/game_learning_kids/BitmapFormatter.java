package com.daltelio.game_learning_kids;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;

/**
 * Three small jobs under one name: describe() formats a bitmap size and config; acquire() takes
 * a lock shared with the app's other processes (release() frees it); made with a kind, it is a
 * looping sound that load(), play() and pause() drive (kind 29 is the countdown tick).
 */
public final class BitmapFormatter {
    public final int kind;
    public final FileChannel channel;
    public final FileLock lock;
    public MediaPlayer player;

    public BitmapFormatter(int kind) {
        this.kind = kind;
        this.channel = null;
        this.lock = null;
    }

    private BitmapFormatter(FileChannel channel, FileLock lock) {
        this.kind = 0;
        this.channel = channel;
        this.lock = lock;
    }

    public static String describe(int width, int height, Bitmap.Config config) {
        return "[" + width + "x" + height + "], " + config;
    }

    /** Takes the lock file in the app's files folder; null when it cannot be taken. */
    public static BitmapFormatter acquire(Context context) {
        FileChannel channel = null;
        try {
            channel = new RandomAccessFile(new File(context.getFilesDir(), "generatefid.lock"), "rw").getChannel();
            return new BitmapFormatter(channel, channel.lock());
        } catch (IOException | Error | OverlappingFileLockException e) {
            Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e);
            if (channel != null) {
                try {
                    channel.close();
                } catch (IOException ignored) {
                    // The lock was never held, so a failed close changes nothing.
                }
            }
            return null;
        }
    }

    public final void release() {
        try {
            lock.release();
            channel.close();
        } catch (IOException e) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e);
        }
    }

    /** Prepares the sound to loop; a sound the device cannot play leaves the player unset. */
    public final void load(Context context, int rawRes) {
        if (player != null) {
            player.release();
        }
        player = MediaPlayer.create(context, rawRes);
        if (player != null) {
            player.setLooping(true);
        }
    }

    public final void play() {
        if (player != null && !player.isPlaying()) {
            player.start();
        }
    }

    public final void playTick() {
        play();
    }

    public final void pause() {
        if (player != null && player.isPlaying()) {
            player.pause();
        }
    }
}
