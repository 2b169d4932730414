/*
 * Adapter that shows one row per report item, with the category name, a progress bar and a
 * percentage. The constructor sets each row's height to a fifth of the screen, and
 * onCreateViewHolder applies that height to every row it inflates. onBindViewHolder chooses the
 * percentage rule from the item's name and its tracked flag, and returns the position as the view
 * type, so no two positions share a type.
 */
package com.daltelio.game_learning_kids;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class ReportListAdapter extends ItemAdapterBase {
    public final Context context;
    public final ArrayList items;
    public int itemHeight;

    public ReportListAdapter(Context context, ArrayList arrayList) {
        this.context = context;
        this.items = arrayList;

        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()
                .getMetrics(displayMetrics);

        // Each row takes a fifth of the screen height.
        this.itemHeight = displayMetrics.heightPixels / 5;
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder baseViewHolder, int position) {
        CategoryProgressViewHolder categoryProgressViewHolder =
                (CategoryProgressViewHolder) baseViewHolder;
        ReportItem reportItem = (ReportItem) items.get(position);
        String name = reportItem.name;
        categoryProgressViewHolder.categoryView.setText(name);
        // Only the bar is reset here, so paths with a zero total or an early return leave
        // progressText as it was.
        categoryProgressViewHolder.progressBar.setProgress(0);
        int total = reportItem.total;
        // A zero total shows an empty bar and also guards the division in the last branch.
        if (total != 0) {
            // max begins at 100 and caps the result, because each branch takes its computed
            // percent only when that percent is at most 100.
            int max = 100;
            if (reportItem.tracked) {
                if (name.equals(context.getString(R.string.cat_number_tracing))
                        || name.equals(context.getString(R.string.cat_letter_tracing))) {
                    // Tracing measures against 25 completions: 10 completed gives 100*10/25 = 40
                    // %, and 30 completed gives 120, which is capped at 100.
                    int completed = 100 * reportItem.completed / 25;
                    if (completed <= 100) {
                        max = completed;
                    }
                    categoryProgressViewHolder.progressBar.setProgress(max);
                    categoryProgressViewHolder.progressText.setText(max + " %");
                } else if (name.equals(context.getString(R.string.cat_phonics))) {
                    // Phonics shows full progress after any completion; zero or fewer leaves the
                    // bar at 0 with no text.
                    if (reportItem.completed <= 0) {
                        return;
                    }
                    categoryProgressViewHolder.progressBar.setProgress(100);
                    categoryProgressViewHolder.progressText.setText("100.0 %");
                } else if (name.equals(context.getString(R.string.cat_physical_workout))) {
                    // Workout measures against 20, so 5 completed gives 25 %.
                    int completed2 = (reportItem.completed * 100) / 20;
                    if (completed2 <= 100) {
                        max = completed2;
                    }
                    categoryProgressViewHolder.progressBar.setProgress(max);
                    categoryProgressViewHolder.progressText.setText(max + " %");
                } else if (name.equals(context.getString(R.string.cat_match_color_sequence))
                        || name.equals(context.getString(R.string.cat_memory_match))) {
                    // These two games measure against 10, so each completion adds 10 %.
                    int completed3 = (reportItem.completed * 100) / 10;
                    if (completed3 <= 100) {
                        max = completed3;
                    }
                    categoryProgressViewHolder.progressBar.setProgress(max);
                    categoryProgressViewHolder.progressText.setText(max + " %");
                } else {
                    // Any other tracked category keeps only the reset bar.
                    return;
                }
            } else if (name.equals(context.getString(R.string.cat_understanding_direction))
                    || name.equals(context.getString(R.string.cat_creative_thinking))) {
                // Untracked direction and creative-thinking items measure against 8: 3 completed
                // gives 300/8 = 37 % by integer division.
                int completed4 = (reportItem.completed * 100) / 8;
                if (completed4 <= 100) {
                    max = completed4;
                }
                categoryProgressViewHolder.progressBar.setProgress(max);
                categoryProgressViewHolder.progressText.setText(max + " %");
            } else if (reportItem.completed < 10 && reportItem.completed > 0) {
                categoryProgressViewHolder.progressBar.setProgress(50);
                categoryProgressViewHolder.progressText.setText("50 %");
            } else {
                // The share of total is cut to a whole percent: 7 of 30 gives 0.2333, which shows
                // as 23 %, and the *100/100 leaves that value unchanged.
                double completed5 = (double) reportItem.completed / total;
                int percent = ((int) (completed5 * 100.0d)) * 100 / 100;
                if (percent <= 100) {
                    max = percent;
                }
                categoryProgressViewHolder.progressBar.setProgress(max);
                categoryProgressViewHolder.progressText.setText(max + " %");
            }
        }
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final int getItemViewType(int i) {
        return i;
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(RecyclerView recyclerView) {
        // Inflating with no parent lets the params set next give the row full width and the fixed
        // fifth-of-screen height.
        View view = LayoutInflater.from(this.context).inflate(R.layout.report_list_item2, null);
        view.setLayoutParams(new GridLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, this.itemHeight));
        return new CategoryProgressViewHolder(view);
    }
}
