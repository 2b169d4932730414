/*
 * Runnable whose constructor always sets case 2, which removes a ListItem from a list and applies
 * the item's state to its host view; cases 0 and 1 instead pass the stored item and owner to a
 * CallbackDispatcher's dispatch.
 */
package com.daltelio.game_learning_kids;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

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
        int caseId = this.caseId;
        Object owner = this.owner;
        Object item = this.item;
        Object listObject = this.list;
        switch (caseId) {
            case 0:
                ((CallbackDispatcher) listObject).dispatch((BaseFragment) item, (EventArgs) owner);
                return;
            case 1:
                ((CallbackDispatcher) listObject).dispatch((BaseFragment) item, (EventArgs) owner);
                return;
            default:
                List list = (List) listObject;
                ListItem listItem = (ListItem) item;
                // The contains check means a second run does nothing: once the item is removed,
                // its state is not applied again.
                if (list.contains(listItem)) {
                    list.remove(listItem);
                    View view = listItem.host.view;
                    ViewStateUtil.apply(listItem.state, view);
                }
                return;
        }
    }
}
