package com.daltelio.game_learning_kids;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.daltelio.game_learning_kids.coloringbook.DrawActivityColoringBook;
import com.daltelio.game_learning_kids.coloringbook.ItemViewerActivity;
import com.daltelio.game_learning_kids.games.OddOneOut.Od_LevelActivity;
import com.daltelio.game_learning_kids.games.OddOneOut.OddOneOutGameActivity;
import com.daltelio.game_learning_kids.jigsaw_puzzle.JigsawPuzzleActivity;
import com.daltelio.game_learning_kids.tracing.TracingDraw2Activity;
import com.daltelio.game_learning_kids.tracing.TracingDrawActivity;

/**
 * The tap on one row of a list, chosen by kind; adapter is the list's adapter:
 * <ul>
 * <li>0: a colouring page of the menu (GridAdapter): its listener centres it, then opens it.</li>
 * <li>1: a pixel-art picture of the menu (CardAdapter): the same two-tap opening.</li>
 * <li>3: a colour or pattern of the colouring book (GamePresenter on DrawActivityColoringBook).</li>
 * <li>4: a saved drawing of the gallery (ImageGridAdapter): opens it in the viewer.</li>
 * <li>5: a level of the odd-one-out level list (OddOneOutListAdapter): plays that level.</li>
 * <li>6: a jigsaw picture of the menu (JigsawFrameAdapter): plays it with the chosen pieces.</li>
 * <li>7: a colour or pattern of the second tracing screen (GamePresenter on TracingDraw2Activity).</li>
 * <li>8: a colour or pattern of the tracing screen (GamePresenter on TracingDrawActivity).</li>
 * <li>9: a letter or number of the tracing list (TracingGridAdapter): traces it.</li>
 * <li>10: a letter or number of the second tracing list (AlphabetGridAdapter): traces it.</li>
 * </ul>
 */
public final class ItemClickListener2 implements View.OnClickListener {
    public final int position;
    public final int kind;
    public final Object adapter;

    public ItemClickListener2(int position, int kind, Object adapter) {
        this.position = position;
        this.kind = kind;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        int position = this.position;
        switch (kind) {
            case 0: {
                GridAdapter gridAdapter = (GridAdapter) adapter;
                gridAdapter.listener.onItemClick(position);
                bounce(gridAdapter.context, view);
                return;
            }
            case 1: {
                CardAdapter cardAdapter = (CardAdapter) adapter;
                ((ItemClickListener) cardAdapter.host).onItemClick(position);
                bounce(cardAdapter.context, view);
                return;
            }
            case 3: {
                GamePresenter presenter = (GamePresenter) adapter;
                DrawActivityColoringBook host = (DrawActivityColoringBook) presenter.host;
                host.soundPlayer.play(R.raw.click);
                // applyPatternAt acts on the row that equals selectedPictureIndex; afterwards the
                // ticks follow selectedPatternIndex.
                host.selectedPictureIndex = position;
                host.selectedPatternIndex = position;
                presenter.applyPatternAt(position);
                host.selectedPictureIndex = -1;
                presenter.notifyDataSetChanged();
                return;
            }
            case 4: {
                ImageGridAdapter gridAdapter = (ImageGridAdapter) adapter;
                Context context = gridAdapter.context;
                bounce(context, view);
                gridAdapter.imageLoader.play(R.raw.click);
                Intent intent = new Intent(context, ItemViewerActivity.class);
                intent.putExtra("location", gridAdapter.imagePaths.get(position));
                context.startActivity(intent);
                return;
            }
            case 5: {
                OddOneOutListAdapter levelAdapter = (OddOneOutListAdapter) adapter;
                Od_LevelActivity activity = (Od_LevelActivity) levelAdapter.host;
                bounce(activity, view);
                GameConfig2.selectedLevel = (Integer) activity.levels.get(position);
                activity.startActivity(new Intent(activity, OddOneOutGameActivity.class));
                return;
            }
            case 6: {
                JigsawFrameAdapter jigsawAdapter = (JigsawFrameAdapter) adapter;
                MainActivity activity = jigsawAdapter.listener.activity;
                bounce(activity, view);
                activity.soundPlayer.play(R.raw.click);
                // The piece count chosen above the list (0 until one is chosen: nine pieces).
                GameConfig2.gridSize = GameConfig2.jigsawPieceCount;
                GameConfig2.currentLevel = position;
                activity.startActivity(new Intent(activity, JigsawPuzzleActivity.class));
                return;
            }
            case 7: {
                GamePresenter presenter = (GamePresenter) adapter;
                TracingDraw2Activity host = (TracingDraw2Activity) presenter.host;
                LabelledResource item = (LabelledResource) presenter.items.get(position);
                host.soundEffects.play(R.raw.click);
                if (host.tracingMode) {
                    host.traceView.setPattern(item.label);
                } else {
                    GameConfig2.highlightColor = ResourceCompatUtils.getColorCompat(host, item.count);
                    host.traceView.setPathColor(GameConfig2.highlightColor);
                    host.recyclerFrame.setBackgroundColor(GameConfig2.highlightColor);
                    host.leftTopLayout.setBackgroundColor(GameConfig2.highlightColor);
                }
                host.selectedPosition = position;
                host.lastIndex = -1;
                presenter.notifyDataSetChanged();
                return;
            }
            case 8: {
                GamePresenter presenter = (GamePresenter) adapter;
                TracingDrawActivity host = (TracingDrawActivity) presenter.host;
                host.soundEffects.play(R.raw.click);
                // applyPatternAt acts on the row that equals lastIndex; afterwards the ticks
                // follow selectedIndex.
                host.lastIndex = position;
                host.selectedIndex = position;
                presenter.applyPatternAt(position);
                host.lastIndex = -1;
                presenter.notifyDataSetChanged();
                return;
            }
            case 9: {
                TracingGridAdapter gridAdapter = (TracingGridAdapter) adapter;
                Context context = gridAdapter.context;
                bounce(context, view);
                gridAdapter.soundPlayer.play(R.raw.click);
                GameConfig2.pictureIndex = position;
                Intent intent = new Intent(context, TracingDrawActivity.class);
                intent.putExtra("file_key", false);
                context.startActivity(intent);
                return;
            }
            default: {
                AlphabetGridAdapter gridAdapter = (AlphabetGridAdapter) adapter;
                Context context = gridAdapter.context;
                bounce(context, view);
                SoundPlayer.getInstance(context).play(R.raw.click);
                GameConfig2.currentPageIndex = position;
                Intent intent = new Intent(context, TracingDraw2Activity.class);
                intent.putExtra("paid", SettingsStore2.isSubscribed(context));
                context.startActivity(intent);
                return;
            }
        }
    }

    public static void bounce(Context context, View view) {
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.bounce_low);
        animation.setDuration(100L);
        view.startAnimation(animation);
    }
}
