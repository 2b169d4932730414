package com.daltelio.game_learning_kids;

/**
 * What a game screen does when its balloons or effect have finished (kind picks the screen): the
 * balloon layer hides and a new round is laid out. It is GalleryController's step of the same kind.
 */
public final class ActivityActions implements Action2, ExitListener {
    public final Object target;
    public final int kind;

    public ActivityActions(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void invoke() {
        new GalleryController(target, kind).invoke();
    }

    @Override
    public final void onExit() {
        invoke();
    }
}
