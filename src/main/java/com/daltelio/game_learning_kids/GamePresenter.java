/*
 * One RecyclerView adapter serves several screens, selected by the fixed viewType: 0 game cards, 1
 * coloring-book pictures, 2 hat list, 3 sink/float objects, 4 tracing pictures, and any other
 * value the second tracing picker. onCreateViewHolder inflates the matching holder, and
 * onBindViewHolder casts both the item and the host to the types that viewType implies, so the
 * constructor's host, list and viewType must agree or the casts throw. Binding reads and writes
 * selection indices on the host activity and shared settings in GameConfig2. applyPatternAt then
 * pushes the chosen pattern or color onto the host's drawing view.
 */
package com.daltelio.game_learning_kids;

import android.app.Application;
import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.daltelio.game_learning_kids.coloringbook.DrawActivityColoringBook;
import com.daltelio.game_learning_kids.tracing.TracingDraw2Activity;
import com.daltelio.game_learning_kids.tracing.TracingDrawActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class GamePresenter extends ItemAdapterBase {
    public final Context context;
    /**
     * Screen that owns the list. Its runtime type must match viewType: ActionCallback for 0,
     * DrawActivityColoringBook for 1, TracingDraw2Activity for 4, and TracingDrawActivity for any
     * value that reaches the default branches.
     */
    public final Object host;
    public List items;
    /**
     * Fixed at construction. Every switch below uses it to choose the layout, the holder, the item
     * type and the host cast.
     */
    public final int viewType; // field to determine which type of ViewHolder are you

    /**
     * Always uses viewType 4, the tracing picker backed by TracingDraw2Activity.
     */
    public GamePresenter(TracingDraw2Activity tracingDraw2Activity, List list, Application activity) {
        viewType = 4;
        this.host = tracingDraw2Activity;
        // The empty list is overwritten on the next line, so items ends up as whatever the caller
        // passed, including null.
        items = Collections.emptyList();
        items = list;
        context = activity;
    }

    public GamePresenter(BaseActivity baseActivity, ArrayList arrayList, Application activity, int viewType) {
        this.viewType = viewType;
        this.host = baseActivity;
        this.items = arrayList;
        this.context = activity;
    }

    /**
     * The listener becomes the host, so onBindViewHolder can cast it only if it also has the type
     * the chosen viewType expects.
     */
    public GamePresenter(Context context, ArrayList arrayList, ExitListener listener, int viewType) {
        this.viewType = viewType;        
    	this.context = context;
    	this.items = arrayList;
    	this.host = listener;
    }
    
    @Override
    public final int getItemCount() {
        // Only case 0 guards against a null list and returns 0. Cases 2 and 3 fall through to the
        // final line when their list is empty, which returns the same 0. Every other path calls
        // items.size() directly.
        switch (viewType) {
            case 0:
                List list = this.items;
                // This cast requires the list to be an ArrayList, as do the casts in cases 2 and
                // 3.
                ArrayList arrayList = (ArrayList) list;
                if (arrayList != null) {
                    return arrayList.size();
                }
                return 0;
            case 1:
                return items.size();
            case 2:
                if(((ArrayList)this.items).size() > 0) {
                    return ((ArrayList)this.items).size();
                }
                break;
            case 3:
                if (((ArrayList) items).size() > 0) return ((ArrayList) items).size();
                break;
            case 4:
                return items.size();
        }
        return items.size();
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(RecyclerView parent) {
        switch (viewType) {
            case 0: {
                //   DRAW main list, each card a third of the screen width
                View view = LayoutInflater.from(this.context).inflate(R.layout.main_card_item, parent, false);
                MainCardViewHolder holder = new MainCardViewHolder(view);
                ViewGroup.LayoutParams params = view.getLayoutParams();
                Point size = new Point();
                ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getSize(size);
                // The card width is a third of the display width; for example, 1080 px gives 360.
                // The params came from inflating against parent and are changed in place before
                // the view is attached, so no setLayoutParams call follows.
                params.width = (int) (((double) size.x) / 3.0d);
                return holder;
            }
            case 1: {
                //   COLORING BOOK pics adapter
                return new ImageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.vertical_menu, parent, false));
            }
            case 2:
                //   Hat list
                return new HatListViewHolder(LayoutInflater.from(this.context).inflate(R.layout.hatlist_item_lay, null));
            case 3:
                //   object adapter
                return new ObjectViewHolder(LayoutInflater.from(context).inflate(R.layout.obj_adapter_lay, null));
            case 4:
                //   Tracing pics adapter
                return new ImageTickViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.vertical_menu, parent, false));
            default:
                //   Tracing pics adapter
                return new ImageTickViewHolder2(LayoutInflater.from(parent.getContext()).inflate(R.layout.vertical_menu, parent, false));
        }
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder holder, int position) {
        switch (viewType) {
            case 0: {
                //   DRAW main list
                final MainCardViewHolder cardHolder = (MainCardViewHolder) holder;
                GameCardItem intentHolder = (GameCardItem) this.items.get(position);
                // The listener gets the holder, the host as ActionCallback, the card item and the
                // constant 0.
                cardHolder.titleView.setOnClickListener(new ActionClickListener(cardHolder, (ActionCallback) this.host, intentHolder, 0));
                cardHolder.titleView.setText(((GameCardItem) this.items.get(position)).message);
                cardHolder.iconView.setImageResource(((GameCardItem) this.items.get(position)).resultCode);
                // A game that isProductUnlocked reports as true is dimmed to half opacity, and the
                // others are drawn fully opaque.
                if (AppHelper.isProductUnlocked(this.context, ((GameCardItem) this.items.get(position)).message)) {
                    cardHolder.iconView.setAlpha(.5f);
                    Log.d("MySelectedProfile", "game " + "setVisibility is Hidden" + " for game: " + (((GameCardItem) this.items.get(position)).message + "and pos is: " + position));
                } else {
                    cardHolder.iconView.setAlpha(1f);
                    Log.d("MySelectedProfile", "game " + "setVisibility is Visible" + " for game: " + (((GameCardItem) this.items.get(position)).message + "and pos is: " + position));
                }
                // The completion badge shows only for finished games while the first hidden flag is off.
                if (!GameConfig2.hiddenFlags[0] && ((GameCardItem) this.items.get(position)).finished) {
                    cardHolder.badgeView.setVisibility(View.VISIBLE);
                } else {
                    cardHolder.badgeView.setVisibility(View.GONE);
                }
                break;
            }
            case 1: {
                //   COLORING BOOK pics adapter
                ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
                imageViewHolder.image.setImageResource(((IndexedLabel) items.get(position)).position);
                imageViewHolder.image.setOnClickListener(new ItemClickListener2(position, 3, this));
                // Runs on every bind with the host's selectedPatternIndex. It does anything only
                // when that index equals selectedPictureIndex.
                applyPatternAt(((DrawActivityColoringBook) this.host).selectedPatternIndex);
                // While drawMode is 3, no coloring-book row shows a tick.
                if (GameConfig2.drawMode != 3) {
                    // A pending selectedPictureIndex is used up by the first bind that finds it
                    // equal to selectedPatternIndex, whatever that row's position is. For example,
                    // with both indices at 2, binding row 5 shows its tick and resets the pending
                    // index to -1. Later binds then tick only the row whose position is 2.
                    if (((DrawActivityColoringBook) this.host).selectedPictureIndex != -1) {
                        if (((DrawActivityColoringBook) this.host).selectedPatternIndex == ((DrawActivityColoringBook) this.host).selectedPictureIndex) {
                            imageViewHolder.tickImage.setVisibility(View.VISIBLE);
                            ((DrawActivityColoringBook) this.host).selectedPictureIndex = -1;
                            break;
                        }
                        imageViewHolder.tickImage.setVisibility(View.INVISIBLE);
                        break;
                    } else if (((int) Integer.valueOf(((DrawActivityColoringBook) this.host).selectedPatternIndex)) == position) {
                        imageViewHolder.tickImage.setVisibility(View.VISIBLE);
                        break;
                    } else {
                        imageViewHolder.tickImage.setVisibility(View.INVISIBLE);
                        break;
                    }
                } else {
                    imageViewHolder.tickImage.setVisibility(View.INVISIBLE);
                    break;
                }
            }
            case 2:
                //   Hat list
                HatListViewHolder listViewHolder = (HatListViewHolder) holder;
                DisplayMetrics metrics = new DisplayMetrics();
                ((WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(metrics);
                // Height and width both come from heightPixels. For example, 1080 gives a height
                // of 270 and a width of 360.
                int height = Math.round(((float) metrics.heightPixels) / 4.0f);
                int width = Math.round(((float) metrics.heightPixels) / 3.0f);
                // The WRAP_CONTENT values are replaced on the next two lines.
                BiasLayoutParams layoutParams = new BiasLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.height = height;
                layoutParams.width = width;
                listViewHolder.background.setLayoutParams(layoutParams);
                // HatShadowPair.first is used as the drawable resource for the row image.
                listViewHolder.objectImage.setImageResource(((HatShadowPair) ((ArrayList) this.items).get(position)).first);
                // The listener keeps this adapter and the row position so it can call back, for
                // example into playBounceAnimation.
                listViewHolder.objectImage.setOnClickListener(new ShadowClickListener(this, position));
                break;
            case 3:
                //   object adapter
                ObjectViewHolder objectViewHolder = (ObjectViewHolder) holder;
                // The item is fetched once and handed to the click listener. The icon uses its
                // first field as a drawable resource.
                SinkFloatItem pair3 = (SinkFloatItem) ((ArrayList) this.items).get(position);
                objectViewHolder.iconView.setImageResource(((SinkFloatItem) ((ArrayList) this.items).get(position)).first);
                objectViewHolder.iconView.setOnClickListener(new BubbleSpawnClickListener(this, pair3));
                break;
            case 4:
                //   Tracing pics adapter
                ImageTickViewHolder tickHolder = (ImageTickViewHolder) holder;
                tickHolder.imageView.setImageResource(((LabelledResource) items.get(position)).resId);
                // Any exception from the host cast or the trace view calls is printed and skipped,
                // so the tick logic and the click listener below still run.
                try {
                    // paintMode is consumed by the first bind that sees it. That bind applies
                    // either this row's label as the trace pattern (in tracingMode) or the shared
                    // highlight color to the trace view and two panels. paintMode is then cleared
                    // so later binds skip this step.
                    if(((TracingDraw2Activity)this.host).paintMode) {
                        if (((TracingDraw2Activity)this.host).tracingMode) {
                            ((TracingDraw2Activity)this.host).traceView.setPattern(((LabelledResource) items.get(position)).label);
                        } else {
                            System.out.println("3333 boom-button is clicked!");
                            ((TracingDraw2Activity) this.host).traceView.setPathColor(GameConfig2.highlightColor);
                            ((TracingDraw2Activity) this.host).recyclerFrame.setBackgroundColor(GameConfig2.highlightColor);
                            ((TracingDraw2Activity) this.host).leftTopLayout.setBackgroundColor(GameConfig2.highlightColor);
                        }
                        ((TracingDraw2Activity)this.host).paintMode = false;
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                // The code passed here is 7; the coloring book uses 3 and the second tracing
                // picker uses 8, so the listener can tell the screens apart.
                tickHolder.imageView.setOnClickListener(new ItemClickListener2(position,7,this));

                // This follows the same rule as the coloring book. A pending lastIndex shows the
                // tick on the first row bound while it equals selectedPosition and is then reset
                // to -1. Otherwise only the row at selectedPosition is ticked.
                if(((TracingDraw2Activity)this.host).lastIndex != -1){
                    if(((TracingDraw2Activity)this.host).selectedPosition == ((TracingDraw2Activity)this.host).lastIndex){
                        tickHolder.tickImageView.setVisibility(View.VISIBLE);
                        ((TracingDraw2Activity)this.host).lastIndex = -1;
                    }else{
                        tickHolder.tickImageView.setVisibility(View.INVISIBLE);
                    }
                }else{
                    if(((TracingDraw2Activity)this.host).selectedPosition == position){

                        tickHolder.tickImageView.setVisibility(View.VISIBLE);
                    }else{
                        tickHolder.tickImageView.setVisibility(View.INVISIBLE);
                    }
                }
                break;
            default:
                //   Tracing pics adapter
                ImageTickViewHolder2 tickHolder2 = (ImageTickViewHolder2) holder;
                // The item's position field is used as the image resource here.
                tickHolder2.image.setImageResource(((IndexedLabel) items.get(position)).position);
                tickHolder2.image.setOnClickListener(new ItemClickListener2(position, 8, this));
                // applyPatternAt's default branch compares this selectedIndex with lastIndex, not
                // with the row being bound.
                applyPatternAt(((TracingDrawActivity) this.host).selectedIndex);
                // A pending lastIndex is consumed by the first bind where it equals selectedIndex,
                // after which only the row at selectedIndex keeps its tick.
                if (((TracingDrawActivity) this.host).lastIndex != -1) {
                    if (((TracingDrawActivity) this.host).selectedIndex == ((TracingDrawActivity) this.host).lastIndex) {
                        tickHolder2.tickImage.setVisibility(View.VISIBLE);
                        ((TracingDrawActivity) this.host).lastIndex = -1;
                        break;
                    }
                    tickHolder2.tickImage.setVisibility(View.INVISIBLE);
                    break;
                } else if (((TracingDrawActivity) this.host).selectedIndex == position) {
                    tickHolder2.tickImage.setVisibility(View.VISIBLE);
                    break;
                } else {
                    tickHolder2.tickImage.setVisibility(View.INVISIBLE);
                    break;
                }
        }
    }


    /**
     * Applies item i's pattern or color only when i equals the host's pending index:
     * selectedPictureIndex for viewType 1, and lastIndex otherwise. Every other viewType takes the
     * default branch and casts the host to TracingDrawActivity. Any other i returns without
     * changes.
     */
    public final void applyPatternAt(int i) {
        switch (viewType) {
            case 1:
                if (i == ((DrawActivityColoringBook) this.host).selectedPictureIndex) {
                    // If toolMode was 2 or toolReset was set, the icons are updated and the tool
                    // is forced back to mode 1 with toolReset cleared. Both checks can fire, and
                    // together they leave the same result.
                    if (GameConfig2.toolMode == 2) {
                        ((DrawActivityColoringBook) this.host).updateToolIcons(1);
                        GameConfig2.toolMode = 1;
                        GameConfig2.toolReset = false;
                    }
                    if (GameConfig2.toolReset) {
                        ((DrawActivityColoringBook) this.host).updateToolIcons(1);
                        GameConfig2.toolMode = 1;
                        GameConfig2.toolReset = false;
                    }
                    // In pattern mode only the item's label is set as the pattern. Otherwise the
                    // item's count is resolved as a color resource into the shared selectedColor,
                    // which then colors the drawing path and two background panels.
                    if (DrawActivityColoringBook.isPatternMode) {
                        DrawActivityColoringBook.drawingPicture.setPattern(((IndexedLabel) this.items.get(i)).label);
                        return;
                    }
                    GameConfig2.selectedColor = ResourceCompatUtils.getColorCompat(this.context, ((IndexedLabel) this.items.get(i)).count);
                    DrawActivityColoringBook.drawingPicture.setPathColor(GameConfig2.selectedColor);
                    ((DrawActivityColoringBook) this.host).horizontalRecyclerFrame.setBackgroundColor(GameConfig2.selectedColor);
                    ((DrawActivityColoringBook) this.host).leftTopLayout.setBackgroundColor(GameConfig2.selectedColor);
                    return;
                }
                return;
            default:
                if (i == ((TracingDrawActivity) this.host).lastIndex) {
                    // The host's static helper runs first. The toolReset check after it then
                    // resets the brush to mode 1 if a reset is still pending.
                    TracingDrawActivity.resetToolIfNeeded((TracingDrawActivity)this.host);
                    if (GameConfig2.toolReset) {
                        ((TracingDrawActivity) this.host).updateBrushAppearance(1);
                        GameConfig2.toolMode = 1;
                        GameConfig2.toolReset = false;
                    }
                    if (TracingDrawActivity.usePattern) {
                        TracingDrawActivity.drawingView.setPattern(((IndexedLabel) this.items.get(i)).label);
                        return;
                    }
                    // The shared selectedColor is overwritten here, so other code that reads
                    // GameConfig2 sees the newly picked color.
                    GameConfig2.selectedColor = ResourceCompatUtils.getColorCompat(this.context, ((IndexedLabel) this.items.get(i)).count);
                    TracingDrawActivity.drawingView.setPathColor(GameConfig2.selectedColor);
                    ((TracingDrawActivity) this.host).horizontalFrame.setBackgroundColor(GameConfig2.selectedColor);
                    ((TracingDrawActivity) this.host).leftTopLayout.setBackgroundColor(GameConfig2.selectedColor);
                    return;
                }
                return;
        }
    }

    /**
     * To determine which ViewHolder are you
     * @param position position of the item in a recyclerView
     * @return the position for hat and object lists, otherwise 0
     */
    @Override
    public final int getItemViewType(int position) {
        switch (viewType)  {
            case 2:
            case 3:
                return position;
            default:
                return 0;
        }
    }

    /**
     * Both branches load bounce_low and shorten it to 100 ms, so viewType does not change the
     * animation that plays.
     */
    public final void playBounceAnimation(View view) {
        Animation animation;
        switch (viewType) {
            case 2:
                animation = AnimationUtils.loadAnimation(this.context, R.anim.bounce_low);
                animation.setDuration(100);
                view.startAnimation(animation);
                break;
            default:
                animation = AnimationUtils.loadAnimation(this.context, R.anim.bounce_low);
                animation.setDuration(100);
                view.startAnimation(animation);
                break;

        }
    }

}
