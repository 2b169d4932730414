/*
 * Runs MoleImageUpdater directly on one ImageView for stages 0 to 3, reads back through
 * Robolectric's shadow which drawable resource each run set, and checks that stage 3 hides the
 * view.
 */
package com.daltelio.game_learning_kids;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The whack-a-mole frames: stages 0, 1 and 2 show hit, spin and normal; any other stage hides the mole. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MoleImageUpdaterTest {
    /**
     * One view serves every stage, so each run overwrites the image the previous stage left.
     */
    private final ImageView mole = new ImageView(RuntimeEnvironment.getApplication());

    private int shownAfter(int stage) {
        // run() is called on the test thread, so the image is set before the next line reads it.
        new MoleImageUpdater(mole, stage).run();
        return shadowOf(mole.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void eachStageShowsItsFrameAndAnyOtherHides() {
        assertEquals(R.drawable.mole_hamster_hit, shownAfter(0));
        assertEquals(R.drawable.mole_hamster_spin, shownAfter(1));
        assertEquals(R.drawable.mole_hamster_normal, shownAfter(2));
        // Stage 3 is the one value outside 0 to 2 that the test checks, and it must turn the mole
        // GONE.
        new MoleImageUpdater(mole, 3).run();
        assertEquals(View.GONE, mole.getVisibility());
    }
}
