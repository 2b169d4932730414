/*
 * Keeps a ChipGroup's checked state consistent when one of its chips changes, using the group's
 * own flags and its recorded checked id OooO0o.
 */
package com.daltelio.game_learning_kids;

import android.widget.CompoundButton;

import com.google.android.material.chip.ChipGroup;

public final class ChipCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final ChipGroup chipGroup;

    public ChipCheckListener(ChipGroup chipGroup2) {
        this.chipGroup = chipGroup2;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        ChipGroup chipGroup2 = this.chipGroup;
        if (!chipGroup2.OooO0o0_2) {
            // If this change left no chip checked and OooO0Oo_2 is set, the same chip is checked
            // again and recorded, so the group does not end up empty.
            if (chipGroup2.getCheckedChipIds().isEmpty() && chipGroup2.OooO0Oo_2) {
                chipGroup2.OooO0OO(compoundButton.getId(), true);
                chipGroup2.OooO0o = compoundButton.getId();
                return;
            }
            int id = compoundButton.getId();
            if (z) {
                int i = chipGroup2.OooO0o;
                // The previously recorded chip is unchecked only when one exists (-1 means none),
                // it is not this chip, and OooO0OO is set.
                if (!(i == -1 || i == id || !chipGroup2.OooO0OO)) {
                    chipGroup2.OooO0OO(i, false);
                }
                ChipGroup.OooO00o(chipGroup2, id);
            } else if (chipGroup2.OooO0o == id) {
                ChipGroup.OooO00o(chipGroup2, -1);
            }
        }
    }
}
