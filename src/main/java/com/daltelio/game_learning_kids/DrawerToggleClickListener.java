package com.daltelio.game_learning_kids;

import android.view.View;
import android.widget.Button;

import androidx.drawerlayout.widget.DrawerLayout;

/**
 * Click handler that dispatches on caseId; 0 toggles the drawer, any other value posts to the
 * scroll sync handler.
 */
public final class DrawerToggleClickListener implements View.OnClickListener {
    public final int caseId;
    public final Object payload;

    public DrawerToggleClickListener(Object payload, int caseId) {
        this.caseId = caseId;
        this.payload = payload;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int id = caseId;
        Object target = payload;

        switch (id) {
            case 0:
                DrawerToggleDelegate delegate = (DrawerToggleDelegate) target;
                // With animateEnabled false the click does nothing.
                if (delegate.animateEnabled) {
                    DrawerLayout drawer = delegate.drawerLayout;
                    int lockMode = drawer.OooO0oo(8388611);
                    View startDrawer = drawer.OooO0o0(8388611);
                    boolean isStartDrawerOpen;
                    if (startDrawer != null) {
                        isStartDrawerOpen = DrawerLayout.OooOOOO(startDrawer);
                    } else {
                        isStartDrawerOpen = false;
                    }

                    // An open drawer is passed to OooO0OO unless lockMode is 2. Otherwise OooOOOo
                    // is called unless lockMode is 1. Both calls throw if no drawer view matches.
                    if (isStartDrawerOpen && lockMode != 2) {
                        view = drawer.OooO0o0(8388611);
                        if (view != null) {
                            drawer.OooO0OO(view);
                        } else {
                            throw new IllegalArgumentException("No drawer view found with gravity " + DrawerLayout.OooOO0O(8388611));
                        }
                    } else if (lockMode != 1) {
                        view = drawer.OooO0o0(8388611);
                        if (view != null) {
                            drawer.OooOOOo(view);
                        } else {
                            throw new IllegalArgumentException("No drawer view found with gravity " + DrawerLayout.OooOO0O(8388611));
                        }
                    }
                }
                return;

            default:
                ScrollSyncUtil scrollSync = (ScrollSyncUtil) target;
                Button btnA = scrollSync.firstButton;
                Button btnB = scrollSync.secondButton;
                Button btnC = scrollSync.thirdButton;
                // Sends message 1 carrying messagePayload to scrollSync.handler.
                scrollSync.handler.obtainMessage(1, scrollSync.messagePayload).sendToTarget();
                return;
        }
    }
}
