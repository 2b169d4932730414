package com.daltelio.game_learning_kids;

/**
 * One pending change animation: the old holder slides from (fromX, fromY) to (toX, toY) and fades
 * out while the new one fades in. anchor is the holder whose view schedules the batch.
 */
public final class ChangeInfo {
    public ViewHolderBase oldHolder;
    public ViewHolderBase newHolder;
    public ViewHolderBase anchor;
    public int fromX;
    public int fromY;
    public int toX;
    public int toY;

    public ChangeInfo(ViewHolderBase oldHolder, ViewHolderBase newHolder, int fromX, int fromY, int toX, int toY) {
        this.oldHolder = oldHolder;
        this.newHolder = newHolder;
        this.anchor = oldHolder != null ? oldHolder : newHolder;
        this.fromX = fromX;
        this.fromY = fromY;
        this.toX = toX;
        this.toY = toY;
    }
}
