/*
 * Abstract pager adapter base: subclasses report the page count and bracket updates with
 * startUpdate, which takes a BaseFragment, and finishUpdate, which takes a ViewGroup.
 */
package com.daltelio.game_learning_kids;

import android.database.DataSetObservable;
import android.view.ViewGroup;

public abstract class PagerAdapterBase {

    public PagerAdapterBase() {
        // The observable is created but not kept.
        new DataSetObservable();
    }

    public abstract void startUpdate(BaseFragment baseFragment);

    public abstract int getCount();

    public final void notifyChanged() {
        synchronized (this) {
        }
    }

    public abstract void finishUpdate(ViewGroup viewGroup);
}
