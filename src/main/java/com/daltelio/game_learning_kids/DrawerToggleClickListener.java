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
                    int lockMode = drawer.getDrawerLockMode(8388611);
                    // The open drawer is closed unless lockMode is 2. Otherwise the drawer is opened
                    // unless lockMode is 1. The public DrawerLayout calls by gravity find the start
                    // drawer themselves and throw when no drawer view matches.
                    if (drawer.isDrawerVisible(8388611) && lockMode != 2) {
                        drawer.closeDrawer(8388611);
                    } else if (lockMode != 1) {
                        drawer.openDrawer(8388611);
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
