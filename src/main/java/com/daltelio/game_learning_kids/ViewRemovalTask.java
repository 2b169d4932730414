package com.daltelio.game_learning_kids;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The only constructor here sets caseId 2, so run takes the default branch for instances built
 * with it.
 */
public final class ViewRemovalTask implements Runnable {
    public final int caseId;
    public final Object item;
    public final Object list;
    public final Object owner;

    public ViewRemovalTask(SpecialEffectsController listAdapter2, ArrayList arrayList, ListItem listItem) {
        this.caseId = 2;
        this.owner = listAdapter2;
        this.list = arrayList;
        this.item = listItem;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.caseId;
        Object obj = this.owner;
        Object obj2 = this.item;
        Object obj3 = this.list;
        switch (i) {
            case 0:
                ((CallbackDispatcher) obj3).dispatch((BaseFragment) obj2, (EventArgs) obj);
                return;
            case 1:
                ((CallbackDispatcher) obj3).dispatch((BaseFragment) obj2, (EventArgs) obj);
                return;
            default:
                List list = (List) obj3;
                ListItem listItem = (ListItem) obj2;
                // The contains check makes a repeat or late run harmless. An item already gone is
                // left alone and its state is not applied again. remove drops only the first equal
                // element.
                if (list.contains(listItem)) {
                    list.remove(listItem);
                    View view = listItem.host.view;
                    ViewStateUtil.apply(listItem.state, view);
                }
                return;
        }
    }
}
