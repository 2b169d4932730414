package com.daltelio.game_learning_kids;

/**
 * Resource IDs for the scratch card image set.
 */
public interface ScratchCardImages {
    /**
     * Five entries, index 0 to 4. The field is final, but the array's elements can still be
     * overwritten.
     */
    int[] SCRATCH_CARD_IMAGES = {
        R.drawable.scratch_card_1,
        R.drawable.scratch_card_2,
        R.drawable.scratch_card_3,
        R.drawable.scratch_card_4,
        R.drawable.scratch_card_5
    };
}
