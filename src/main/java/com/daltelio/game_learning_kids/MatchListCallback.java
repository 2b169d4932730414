package com.daltelio.game_learning_kids;

/**
 * Told after every line drawn on the opposites board; once all lines match, the round is recorded
 * and the next one follows (GalleryController's line-match callback does it).
 */
public final class MatchListCallback implements BooleanCallback {
    public final GalleryController delegate;

    public MatchListCallback(Object activity, int kind) {
        this.delegate = new GalleryController(activity, kind);
    }

    @Override
    public final void onValueChanged(boolean value) {
        delegate.onValueChanged(value);
    }
}
