/*
 * Looks up a category label, a progress bar and a progress text view in one row view when
 * constructed and keeps them in final fields, so later code can fill them without searching again.
 */
package com.daltelio.game_learning_kids;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

public final class CategoryProgressViewHolder
        extends ViewHolderBase {

    public final TextView categoryView;
    public final ProgressBar progressBar;
    public final TextView progressText;

    public CategoryProgressViewHolder(View itemView) {
        super(itemView);

        // Each lookup yields null when the row layout lacks that id.
        this.categoryView = itemView.findViewById(R.id.category);

        ProgressBar progressBar = itemView.findViewById(R.id.progress_report);
        this.progressBar = progressBar;

        TextView progressText = itemView.findViewById(R.id.progress_text);
        this.progressText = progressText;

    }
}
