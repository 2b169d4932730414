/*
 * Wraps a font load in a Callable so it can be submitted to an executor. call delegates to
 * loadResult, which passes the stored file name, context, request and integer setting to
 * TypefaceLoader.loadFont.
 */
package com.daltelio.game_learning_kids;

import android.content.Context;

import java.util.concurrent.Callable;

public final class LoadTask implements Callable {
    public final String fileName;
    public final Context context;
    public final FontRequest fontRequest;
    public final int variationSettings;
    public final int retries;

    /**
     * Both switch branches make the same call, so the retries value does not affect the result.
     */
    public final TypefaceHolder loadResult() {
        switch (this.retries) {
            case 0:
                int i = this.variationSettings;
                return TypefaceLoader.loadFont(this.fileName, this.context, this.fontRequest, i);
            default:
                return TypefaceLoader.loadFont(this.fileName, this.context, this.fontRequest, this.variationSettings);
        }
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.retries) {
            case 0:
                return loadResult();
            default:
                return loadResult();
        }
    }

    /**
     * The constructor only stores the fields; no loading happens until call runs.
     */
    public LoadTask(String fileName, Context context, FontRequest fontRequest, int variationSettings, int retries) {
        this.retries = retries;
        this.fileName = fileName;
        this.context = context;
        this.fontRequest = fontRequest;
        this.variationSettings = variationSettings;
    }
}
