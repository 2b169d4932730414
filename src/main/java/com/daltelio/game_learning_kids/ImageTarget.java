/*
 * Callback contract for something that receives an image load: notices for start, failure,
 * clearing and ready result, plus size requests and the attached RequestTask.
 */
package com.daltelio.game_learning_kids;

import android.graphics.drawable.Drawable;

public interface ImageTarget extends LifecycleAware {
    void onLoadCleared(Drawable drawable);

    void onLoadFailed(Drawable drawable);

    void onLoadStarted(Drawable drawable);

    void onResourceReady(Object obj);

    RequestTask getRequest();

    void removeCallback(SizeCallback sizeCallback);

    void requestSize(SizeCallback sizeCallback);

    void setRequest(RequestTask requestTask);
}
