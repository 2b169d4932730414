package com.daltelio.game_learning_kids;

import android.view.View;

/**
 * A tap on the animal picture of an CommunityHelperImageFragment page (kind 12); ClickRouter2's kind 12
 * plays the picture's little animation and sound, so the click is handed to it.
 */
public final class IndexedClickListener implements View.OnClickListener {
    public final ClickRouter2 router;

    public IndexedClickListener(CommunityHelperImageFragment fragment, int kind) {
        this.router = new ClickRouter2(fragment, kind);
    }

    @Override
    public final void onClick(View view) {
        router.onClick(view);
    }
}
