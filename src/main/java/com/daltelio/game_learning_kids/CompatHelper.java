/*
 * Static helpers that each wrap one Android platform call: they read fixed keys from a
 * PersistableBundle, get the type of a TypedArray's first entry, build a path-driven
 * ObjectAnimator and seek a file descriptor.
 */
package com.daltelio.game_learning_kids;

import android.animation.ObjectAnimator;
import android.content.res.TypedArray;
import android.graphics.Path;
import android.os.PersistableBundle;
import android.system.ErrnoException;
import android.system.Os;

import java.io.FileDescriptor;

public abstract class CompatHelper {

    public static String getExtras(PersistableBundle jobParameters) {
        return jobParameters.getString("extras");
    }

    public static String getBackendName(PersistableBundle jobParameters) {
        return jobParameters.getString("backendName");
    }

    public static int getPriority(PersistableBundle jobParameters) {
        // getInt yields 0 when the key is absent, so a missing priority or attempt number reads as
        // 0, and getString likewise yields null.
        return jobParameters.getInt("priority");
    }

    public static int getAttemptNumber(PersistableBundle jobParameters) {
        return jobParameters.getInt("attemptNumber");
    }

    public static int getArrayType(TypedArray typedArray) {
        return typedArray.getType(0);
    }

    public static ObjectAnimator createPathAnimator(
            Object target,
            PropertyKeyWrapper property,
            Path pathData) {
        return ObjectAnimator.ofObject(target, property, null, pathData);
    }

    public static void seekFile(FileDescriptor fileDescriptor, int offset) throws ErrnoException {
        // The int is passed as lseek's whence with a zero offset, so it picks where the descriptor
        // lands: SEEK_SET moves it to the start and SEEK_END to the end.
        Os.lseek(fileDescriptor, 0L, offset);
    }
}
