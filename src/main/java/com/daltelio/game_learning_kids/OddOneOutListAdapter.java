/*
 * Feeds one RecyclerView from either of two host screens, chosen by mode: mode 0 lists levels from
 * Od_LevelActivity and shows each as locked or unlocked from a value saved in shared preferences,
 * while any other mode shows the game's image grid from OddOneOutGameActivity and starts per-cell
 * animations driven by that activity's static flags and index arrays. Every method switches on the
 * same mode and casts host, so the host's type must match the mode.
 */
package com.daltelio.game_learning_kids;

import android.view.LayoutInflater;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.daltelio.game_learning_kids.games.OddOneOut.Od_LevelActivity;
import com.daltelio.game_learning_kids.games.OddOneOut.OddOneOutGameActivity;

public final class OddOneOutListAdapter extends ItemAdapterBase {
    /**
     * 0 selects the level list; any other value selects the game grid.
     */
    public final int mode;
    /**
     * Cast to Od_LevelActivity in mode 0 and to OddOneOutGameActivity otherwise; a host that
     * doesn't match the mode throws ClassCastException at the first cast.
     */
    public final BaseActivity host;

    public OddOneOutListAdapter(BaseActivity activity, int mode) {
        this.mode = mode;
        this.host = activity;
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(RecyclerView parent) {
        switch (mode) {
            case 0: {
                LayoutInflater from = LayoutInflater.from(((Od_LevelActivity) host).getApplicationContext());
                return new LevelViewHolder(from.inflate(R.layout.levels_list_item, null));
            }
            default: {
                LayoutInflater from = LayoutInflater.from((OddOneOutGameActivity) host);
                return new OptionHolder(OddOneOutListAdapter.this, from.inflate(R.layout.game_images_list_item, null));
            }
        }
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder holder, final int position) {
        switch (mode) {
            case 0: {
                LevelViewHolder holder2 = (LevelViewHolder) holder;
                Od_LevelActivity activity = (Od_LevelActivity) host;

                // Elements of levels must be Integers, since the unlock check below casts them.
                String levelText = String.valueOf(activity.levels.get(position));
                holder2.levelText.setText(levelText);
                holder2.levelText.setTypeface(activity.typeface);

                // A level is unlocked once the saved highest level reaches it
                boolean isUnlocked = ((Integer) activity.levels.get(position)) <=
                        activity.getApplicationContext().getSharedPreferences("odd_level", 0)
                                .getInt("key_odd_level", 1);

                // The saved value defaults to 1, so level 1 is open on a fresh install; with a
                // saved value of 3, levels 1 to 3 unlock and level 4 stays locked. Only unlocked
                // rows get a click listener, and both states use white text.
                if (isUnlocked) {
                    holder2.levelIcon.setImageResource(R.drawable.lvl_unlock);
                    holder2.levelText.setTextColor(activity.getApplicationContext().getResources().getColor(R.color.white));
                    holder2.levelText.setOnClickListener(new ItemClickListener2(position, 5, this));
                } else {
                    holder2.levelIcon.setImageResource(R.drawable.lvl_lock);
                    holder2.levelText.setTextColor(activity.getApplicationContext().getResources().getColor(R.color.white));
                }
                break;
            }
            default: {
                final OptionHolder optionHolder = (OptionHolder) holder;
                OddOneOutGameActivity activity = (OddOneOutGameActivity) this.host;
                final ItemInfo item = (ItemInfo) activity.gridItems.get(position);

                // Here item.level is used as a drawable resource id.
                optionHolder.imageView.setImageResource(item.level);

                // For each zoom loop started below, pickRandom is passed this array, so cells in
                // the same group can get different delays.
                final Integer[] delays = {4000, 8000, 6000, 5000, 2000};

                // Pair animations with a randomly picked delay for each configured position group
                if (OddOneOutGameActivity.flagThree) {
                    // The index i of the matching entry selects the i-th zoom-in and zoom-out
                    // pair, so each index array must line up with its animation arrays.
                    for (int i = 0; i < OddOneOutGameActivity.rowCIndices.length; i++) {
                        if (OddOneOutGameActivity.rowCIndices[i] == position) {
                            activity.startZoomLoop(activity.zoomInAnimsA[i], activity.zoomOutAnimsA[i],
                                    optionHolder.imageView, OddOneOutGameActivity.pickRandom(delays));
                        }
                    }
                }

                if (OddOneOutGameActivity.flagFour) {
                    for (int i = 0; i < OddOneOutGameActivity.rowDIndices.length; i++) {
                        if (OddOneOutGameActivity.rowDIndices[i] == position) {
                            activity.startZoomLoop(activity.zoomInAnimsB[i], activity.zoomOutAnimsB[i],
                                    optionHolder.imageView, OddOneOutGameActivity.pickRandom(delays));
                        }
                    }
                }

                if (OddOneOutGameActivity.flagFive) {
                    for (int i = 0; i < OddOneOutGameActivity.rowFIndices.length; i++) {
                        if (OddOneOutGameActivity.rowFIndices[i] == position) {
                            activity.startZoomLoop(activity.zoomInAnimsC[i], activity.zoomOutAnimsC[i],
                                    optionHolder.imageView, OddOneOutGameActivity.pickRandom(delays));
                        }
                    }
                }

                if (OddOneOutGameActivity.flagSix) {
                    for (int i = 0; i < OddOneOutGameActivity.rowEIndices.length; i++) {
                        if (OddOneOutGameActivity.rowEIndices[i] == position) {
                            activity.startZoomLoop(activity.zoomInAnimsD[i], activity.zoomOutAnims[i],
                                    optionHolder.imageView, OddOneOutGameActivity.pickRandom(delays));
                        }
                    }
                }

                // Rotation
                if (OddOneOutGameActivity.flagOne) {
                    // flagOne and flagTwo both act on the cells listed in rowAIndices, so a cell
                    // can be both rotated and mirrored.
                    for (int rowAIndex : OddOneOutGameActivity.rowAIndices) {
                        if (rowAIndex == position) {
                            optionHolder.imageView.startAnimation(
                                    AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.rotate));
                        }
                    }
                }

                // Horizontal mirror
                if (OddOneOutGameActivity.flagTwo) {
                    for (int rowAIndex : OddOneOutGameActivity.rowAIndices) {
                        if (rowAIndex == position) {
                            // A scaleX of -1 flips the image left to right.
                            optionHolder.imageView.setScaleX(-1.0F);
                        }
                    }
                }

                // Every grid cell gets a listener carrying its ItemInfo and holder, whereas level
                // rows get one only when unlocked.
                optionHolder.imageView.setOnClickListener(new GameClickListener(this, item, optionHolder, 1));
                break;
            }
        }
    }

    @Override
    public final int getItemViewType(int position) {
        switch (mode) {
            case 0:
                // Each level row gets its own view type, so RecyclerView reuses a holder only for
                // the same position.
                return position;
            default:
                return 0;
        }
    }

    @Override
    public final int getItemCount() {
        switch (mode) {
            case 0:
                // The count follows whichever host list the current mode binds from.
                return ((Od_LevelActivity) host).levels.size();
            default:
                return ((OddOneOutGameActivity) host).gridItems.size();
        }
    }
}
