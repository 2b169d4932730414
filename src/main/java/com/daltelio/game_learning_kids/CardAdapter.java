/*
 * Supplies the rows of a RecyclerView for several screens. It switches on the fixed viewType
 * chosen at construction to pick the row layout, the holder class, how a row is filled and how
 * many rows there are. Card modes inflate main_card_item (or pixelart_item in mode 4) at a third
 * of the screen width, report three times the list size and wrap positions with modulo, so the
 * list repeats three times. Each card binding reads a caption and an image from its item, attaches
 * an ActionClickListener tied to host, and shows the lock icon from a global UnlockFlags entry and
 * the item's finished field. Mode 7 shows image resource ids from source, and mode 9 shows
 * pair-matching images from items; neither wraps positions.
 */
package com.daltelio.game_learning_kids;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.daltelio.game_learning_kids.colors.CupCakeGameActivity;
import com.daltelio.game_learning_kids.environment.MakePairActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every method switches on viewType and casts the Object fields items, host and source to whatever
 * that mode expects. Each constructor fills those fields differently, so a constructor only works
 * with the modes whose casts match what it stored.
 */
public final class CardAdapter extends ItemAdapterBase {
    /**
     * Adapter-wide mode, fixed at construction. Every switch below branches on this value, not on
     * the per-position type that RecyclerView passes around. Values 0 to 14 have their own
     * branches, and any other value falls to the default branches.
     */
    public final int viewType;
    public final Context context;
    /**
     * List shown by most modes: GameCardItem entries in the card modes, JSONObject entries in mode
     * 4 and Integer image resource ids in mode 9. The mode 7 constructor leaves it null, which is
     * why the card counts test for null.
     */
    public Object items;
    /**
     * In the general constructor this is the listener: mode 0 casts it to ItemClickListener and
     * the other card modes cast it to PictureGridClickHandler. The mode 7 constructor stores a
     * LayoutInflater here, and the mode 9 constructor stores the activity.
     */
    public final Object host;
    /**
     * Second data slot. It is the same list as items in the general constructor and the image id
     * list in mode 7. In mode 9 it is a LayoutInflater, which onCreateViewHolder casts to inflate
     * rows.
     */
    public final Object source;


    /**
     * General constructor for the card modes and mode 4. items and source point at one list, so an
     * entry read through either field is the same object. The listener must implement the
     * interface that the chosen mode casts host to, or binding fails with a ClassCastException.
     */
    public CardAdapter(Context context, ArrayList items, ItemClickListener listener, int type) {

        viewType = type;
        this.context = context;
        this.items = items;
        this.host = listener;
        this.source = items;
    }


    /**
     * Only mode 4 gives each position its own type, so RecyclerView pools recycled pixel-art
     * holders per position. Every other mode reports the single type 0.
     */
    @Override
    public final int getItemViewType(int position) {
        switch (viewType) {
            case 4:
                return position;
            default:
                return 0;
        }
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(RecyclerView viewGroup) {
        switch (viewType) {

            case 0:
                View view = LayoutInflater.from(context).inflate(R.layout.main_card_item, viewGroup, false);
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                double ws0 = getScreenWidth();
                Double.isNaN(ws0);
                Double.isNaN(ws0);
                Double.isNaN(ws0);
                Double.isNaN(ws0);
                // The int cast truncates the third, e.g. a 1080 px wide screen gives 360 px cards
                // and a 1081 px screen gives 360.33, stored as 360.
                layoutParams.width = (int) (ws0 / 3.0d);
                return new GameCardViewHolder2(view);
            case 1:
                View view1 = LayoutInflater.from(context).inflate(R.layout.main_card_item, viewGroup, false);
                ViewGroup.LayoutParams layoutParams1 = view1.getLayoutParams();
                double ws1 = (double) getScreenWidth();
                Double.isNaN(ws1);
                Double.isNaN(ws1);
                Double.isNaN(ws1);
                Double.isNaN(ws1);
                layoutParams1.width = (int) (ws1 / 3.0d);
                return new GameViewHolder(view1);
            case 2:
                View view12 = LayoutInflater.from(context).inflate(R.layout.main_card_item, viewGroup, false);
                ViewGroup.LayoutParams layoutParams12 = view12.getLayoutParams();
                double ws12 = (double) getScreenWidth();
                Double.isNaN(ws12);
                Double.isNaN(ws12);
                Double.isNaN(ws12);
                Double.isNaN(ws12);
                layoutParams12.width = (int) (ws12 / 3.0d);
                return new GameCardViewHolder5(view12);
            case 3:
                View view13 = LayoutInflater.from(context).inflate(R.layout.main_card_item, viewGroup, false);
                ViewGroup.LayoutParams layoutParams13 = view13.getLayoutParams();
                double ws2 = (double) getScreenWidth();
                Double.isNaN(ws2);
                Double.isNaN(ws2);
                Double.isNaN(ws2);
                Double.isNaN(ws2);
                layoutParams13.width = (int) (ws2 / 3.0d);
                return new GameViewHolder2(view13);
            case 4:

                // Pixel-art rows use their own layout with the same third-of-width sizing; the
                // bind step separately sizes the inner grid views from the screen height.
                View view14 = LayoutInflater.from(context).inflate(R.layout.pixelart_item, viewGroup, false);
                ViewGroup.LayoutParams layoutParams14 = view14.getLayoutParams();
                double ws3 = getScreenWidth();
                Double.isNaN(ws3);
                Double.isNaN(ws3);
                Double.isNaN(ws3);
                Double.isNaN(ws3);
                layoutParams14.width = (int) (ws3 / 3.0);
                return new PixelArtCardViewHolder(view14);
            case 5:
                View view15 = LayoutInflater.from(context).inflate(R.layout.main_card_item, viewGroup, false);
                ViewGroup.LayoutParams layoutParams15 = view15.getLayoutParams();
                double ws4 = (double) getScreenWidth();
                Double.isNaN(ws4);
                Double.isNaN(ws4);
                Double.isNaN(ws4);
                Double.isNaN(ws4);

                layoutParams15.width = (int) (ws4 / 3.0);
                return new GameViewHolder3(view15);
            case 6:
                View view16 = LayoutInflater.from(context).inflate(R.layout.main_card_item, viewGroup, false);
                ViewGroup.LayoutParams layoutParams16 = view16.getLayoutParams();
                double ws5 = (double) getScreenWidth();
                Double.isNaN(ws5);
                Double.isNaN(ws5);
                Double.isNaN(ws5);
                Double.isNaN(ws5);
                layoutParams16.width = (int) (ws5 / 3.0d);
                return new GameCardViewHolder8(view16);
            case 7:
                // Mode 7 sizes each tile from the display metrics: a fifth of the height and an
                // eighth of the width. For example, 1920 x 1080 px gives tiles 384 px tall and 135
                // px wide.
                DisplayMetrics displayMetrics = new DisplayMetrics();
                ((WindowManager) context.getSystemService(context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);
                int height = displayMetrics.heightPixels / 5;
                int width = displayMetrics.widthPixels / 8;
                // Inflated with no parent, so the root's XML layout params are not applied and the
                // params built below are the only ones the view gets.
                View inflate1 = LayoutInflater.from(context).inflate(R.layout.list_item, null);
                // The MATCH_PARENT and WRAP_CONTENT given here are overwritten at once by the
                // computed pixel sizes; the margin adds 10 px above each tile only.
                GridLayoutParams itemParams = new GridLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                itemParams.height = height;
                itemParams.width = width;
                itemParams.setMargins(0, 10, 0, 0);
                inflate1.setLayoutParams(itemParams);
                // This holder receives the adapter as well as the view.
                return new CarViewHolder(this, inflate1);
            case 8:
                View view17 = LayoutInflater.from(context).inflate(R.layout.main_card_item, viewGroup, false);
                ViewGroup.LayoutParams layoutParams17 = view17.getLayoutParams();
                // The holder is built before the width is set. The width still takes effect
                // because it is written into the same params object the view already holds.
                GameCardHolder gameCardHolder = new GameCardHolder(view17);
                double ws6 = (double) getScreenWidth();
                Double.isNaN(ws6);
                Double.isNaN(ws6);
                Double.isNaN(ws6);
                Double.isNaN(ws6);
                layoutParams17.width = (int) (ws6 / 3.0d);
                return gameCardHolder;

            case 9:
                // Inflates through source, which is a LayoutInflater only under the mode 9
                // constructor. These rows keep the layout's own size instead of a third of the
                // screen.
                return new MakePairViewHolder(this, ((LayoutInflater) this.source).inflate(R.layout.list_environment_card_match_make_pair, viewGroup, false));
            case 10:
                View view18 = LayoutInflater.from(context).inflate(R.layout.main_card_item, viewGroup, false);
                ViewGroup.LayoutParams layoutParams18 = view18.getLayoutParams();
                double ws7 = (double) getScreenWidth();
                Double.isNaN(ws7);
                Double.isNaN(ws7);
                Double.isNaN(ws7);
                Double.isNaN(ws7);
                layoutParams18.width = (int) (ws7 / 3.0d);
                return new GameCardViewHolder6(view18);
            case 11:
                View view19 = LayoutInflater.from(context).inflate(R.layout.main_card_item, viewGroup, false);
                ViewGroup.LayoutParams layoutParams19 = view19.getLayoutParams();
                double ws8 = (double) getScreenWidth();
                Double.isNaN(ws8);
                Double.isNaN(ws8);
                Double.isNaN(ws8);
                Double.isNaN(ws8);
                layoutParams19.width = (int) (ws8 / 3.0d);
                return new GameCardViewHolder3(view19);
            case 12:
                View view20 = LayoutInflater.from(context).inflate(R.layout.main_card_item, viewGroup, false);
                ViewGroup.LayoutParams layoutParams20 = view20.getLayoutParams();
                double ws9 = (double) getScreenWidth();
                Double.isNaN(ws9);
                Double.isNaN(ws9);
                Double.isNaN(ws9);
                Double.isNaN(ws9);
                layoutParams20.width = (int) (ws9 / 3.0d);
                return new GameCardViewHolder7(view20);
            case 13:
                View view21 = LayoutInflater.from(context).inflate(R.layout.main_card_item, viewGroup, false);
                ViewGroup.LayoutParams layoutParams21 = view21.getLayoutParams();
                double ws10 = (double) getScreenWidth();
                Double.isNaN(ws10);
                Double.isNaN(ws10);
                Double.isNaN(ws10);
                Double.isNaN(ws10);
                layoutParams21.width = (int) (ws10 / 3.0d);
                return new GameCardViewHolder4(view21);
            case 14:
                View view22 = LayoutInflater.from(context).inflate(R.layout.main_card_item, viewGroup, false);
                ViewGroup.LayoutParams layoutParams22 = view22.getLayoutParams();
                double ws11 = (double) getScreenWidth();
                Double.isNaN(ws11);
                Double.isNaN(ws11);
                Double.isNaN(ws11);
                Double.isNaN(ws11);
                layoutParams22.width = (int) (ws11 / 3.0d);
                return new GameCardViewHolder9(view22);
            default:
                View view23 = LayoutInflater.from(context).inflate(R.layout.main_card_item, viewGroup, false);
                ViewGroup.LayoutParams layoutParams23 = view23.getLayoutParams();
                double ws13 = (double) getScreenWidth();
                Double.isNaN(ws13);
                Double.isNaN(ws13);
                Double.isNaN(ws13);
                Double.isNaN(ws13);
                layoutParams23.width = (int) (ws13 / 3.0d);
                return new GameCardViewHolder(view23);
        }



    }

    @Override
    public final void onBindViewHolder(BaseViewHolder viewHolder, int position) {
        // Global unlock flags, read by index below; each card mode checks its own fixed slot.
        boolean[] booleans = UnlockFlags.flags;

        switch (viewType) {

            case 0:
                // Wraps the position into the list. With 4 items the 12 positions map to
                // 0,1,2,3,0,1,... so position 7 shows item 3.
                int index0 = position % ((ArrayList) items).size();
                GameCardViewHolder2 gameCardViewHolder2 = (GameCardViewHolder2) viewHolder;


                // The click target is read from source while caption and image come from items.
                // The general constructor makes these one list, so both reads return the same
                // entry.
                GameCardItem intentHolder22 = ((ArrayList<GameCardItem>) source).get(index0);


                ItemClickListener itemlistener = (ItemClickListener) host;
                // Clicks go to an ActionClickListener built from the holder, the mode 0 listener,
                // the item and code 1; each other mode passes its own code.
                gameCardViewHolder2.clickView.setOnClickListener(new ActionClickListener(gameCardViewHolder2, itemlistener, intentHolder22, 1));
                // message supplies the caption and resultCode the drawable resource id.
                gameCardViewHolder2.nameView.setText(((GameCardItem) ((ArrayList) items).get(index0)).message);
                gameCardViewHolder2.imageView.setImageResource(((GameCardItem) ((ArrayList) items).get(index0)).resultCode);
                // The lock stays hidden when flag 0 is set or the item is not finished. It shows
                // only when flag 0 is false and finished is true.
                if (booleans[0] || !((ArrayList<GameCardItem>) source).get(index0).finished)
                    gameCardViewHolder2.lockView.setVisibility(View.GONE);
                else
                    gameCardViewHolder2.lockView.setVisibility(View.VISIBLE);
                return;
            case 1:
                int index1 = position % ((ArrayList) items).size();
                GameViewHolder gameViewHolder = (GameViewHolder) viewHolder;

                GameCardItem intentHolder2 = ((ArrayList<GameCardItem>) source).get(index1);

                // host is cast to PictureGridClickHandler here and in the later card modes; a host
                // of another type fails the cast when the row is bound.
                PictureGridClickHandler clickHandler1 = (PictureGridClickHandler) host;
                gameViewHolder.clickView.setOnClickListener(new ActionClickListener(gameViewHolder, clickHandler1, intentHolder2, 2));
                gameViewHolder.gameName.setText(((GameCardItem) ((ArrayList) items).get(index1)).message);
                gameViewHolder.cardImage.setImageResource(((GameCardItem) ((ArrayList) items).get(index1)).resultCode);
                // Same lock rule as mode 0, but keyed on flag 3.
                if (booleans[3] || !((ArrayList<GameCardItem>) source).get(index1).finished)
                    gameViewHolder.lockIcon.setVisibility(View.GONE);
                else
                    gameViewHolder.lockIcon.setVisibility(View.VISIBLE);
                return;
            case 2:
                int index2 = position % ((ArrayList) items).size();
                GameCardViewHolder5 gameCardViewHolder5 = (GameCardViewHolder5) viewHolder;
                GameCardItem intentHolder23 = ((ArrayList<GameCardItem>) source).get(index2);

                PictureGridClickHandler clickHandler2 = (PictureGridClickHandler) host;

                gameCardViewHolder5.clickView.setOnClickListener(new ActionClickListener(gameCardViewHolder5, clickHandler2, intentHolder23, 3));
                gameCardViewHolder5.gameName.setText(((GameCardItem) ((ArrayList) items).get(index2)).message);
                gameCardViewHolder5.cardImage.setImageResource(((GameCardItem) ((ArrayList) items).get(index2)).resultCode);
                // Same lock rule, keyed on flag 18.
                if (booleans[18] || !((ArrayList<GameCardItem>) source).get(index2).finished)
                    gameCardViewHolder5.lockIcon.setVisibility(View.GONE);
                else
                    gameCardViewHolder5.lockIcon.setVisibility(View.VISIBLE);

                return;
            case 3:
                int index3 = position % ((ArrayList) items).size();
                GameViewHolder2 gameViewHolder2 = (GameViewHolder2) viewHolder;
                GameCardItem intentHolder24 = ((ArrayList<GameCardItem>) source).get(index3);

                PictureGridClickHandler clickHandler3 = (PictureGridClickHandler) host;
                gameViewHolder2.clickView.setOnClickListener(new ActionClickListener(gameViewHolder2, clickHandler3, intentHolder24, 4));
                gameViewHolder2.gameNameText.setText(((GameCardItem) ((ArrayList) items).get(index3)).message);
                gameViewHolder2.cardImage.setImageResource(((GameCardItem) ((ArrayList) items).get(index3)).resultCode);
                // Same lock rule, keyed on flag 1.
                if (booleans[1] || !((ArrayList<GameCardItem>) source).get(index3).finished)
                    gameViewHolder2.lockIcon.setVisibility(View.GONE);
                else
                    gameViewHolder2.lockIcon.setVisibility(View.VISIBLE);
                return;
            case 4:
                // In pixel-art mode each item is a JSONObject describing coloured cells, which are
                // drawn into the holder's parentLayout.
                int pos = position % ((ArrayList) items).size();
                //get view and set image according to the different parameters in json string
                PixelArtCardViewHolder holder = (PixelArtCardViewHolder) viewHolder;

                ImageView lockView = holder.lockView;
                // Items past index 20 stay locked until flag 5 is set; indexes 0 to 20 never show
                // the lock. The check uses the wrapped index, so the lock follows the item on each
                // repeat of the list.
                if (pos > 20 && !UnlockFlags.flags[5])
                    lockView.setVisibility(View.VISIBLE);

                else

                    lockView.setVisibility(View.GONE);
int i;
                JSONObject json = (JSONObject) ((ArrayList) items).get(pos);
                ArrayList<GridCell> gridCells = new ArrayList<GridCell>();

                Log.d("JSON_TESTING", json.toString());
                // Each cell uses three keys, rowN, columnN and ColorN, so the key count divided by
                // three gives the number of cells. For example, 12 keys give cells 0 to 3, and
                // integer division drops any one or two extra keys.
                for (i = 0; i < (json.length()) / 3; i++) {
                    // A missing or non-integer key skips only that cell, even if its other two
                    // keys were read; the loop carries on with the next index.
                    try {
                        String row = "row" + i;
                        String column = "column" + i;
                        String color = "Color" + i;
                        int j = json.getInt(row);
                        int k = json.getInt(column);
                        int l = json.getInt(color);

                        gridCells.add(new GridCell(j, k, l));

                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.d("JSON_TESTING", e.toString());
                    }

                }
                //size the grid from the screen height, rounded down to a multiple of the grid size
                DisplayMetrics displayMetrics = new DisplayMetrics();
                ((WindowManager) context.getSystemService(context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);
                int height = displayMetrics.heightPixels / 8;


                float height1 = height * 5;
                // Example: a 1920 px high screen gives 240 * 5 = 1200, and with a grid size of 32
                // the remainder is 1200 % 32 = 16, so the side is 1184 px.
                int r = (int) (height1) % (MainActivity.pixelGridSize);
                float w = (height1) - r;

                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                // Equal width and height make the grid square; the margins are 20 px left, top and
                // right, and 0 at the bottom.
                layoutParams.height = Math.round(w);
                layoutParams.width = Math.round(w);
                layoutParams.setMargins(20,20,20, 0);

                View clickerLayout = holder.clickerLayout;
                // This params object is shared with parentLayout below, so both views take the
                // same square, and a later edit to it changes both.
                clickerLayout.setLayoutParams(layoutParams);

                LinearLayout parentLayout = holder.parentLayout;


                parentLayout.setLayoutParams(layoutParams);

                // Removes cells left from the item this recycled holder showed before, so new
                // cells don't pile on top of old ones.
                parentLayout.removeAllViewsInLayout();
                // Cell drawing is posted to run after the current layout pass, with the parsed
                // cells, the holder and code 3.
                parentLayout.post(new ActionTask(this, gridCells, holder, 3));
                // The click listener gets the raw adapter position, which can reach three times
                // the list size, not the wrapped index.
                clickerLayout.setOnClickListener(new ItemClickListener2(position, 1, this));
                return;
            case 5:
                int index4 = position % ((ArrayList) items).size();
                GameViewHolder3 gameViewHolder3 = (GameViewHolder3) viewHolder;
                GameCardItem intentHolder25 = ((ArrayList<GameCardItem>) source).get(index4);

                PictureGridClickHandler clickHandler5 = (PictureGridClickHandler) host;
                // Mode 5 passes click code 5 and keys its lock on flag 19.
                gameViewHolder3.clickView.setOnClickListener(new ActionClickListener(gameViewHolder3, clickHandler5, intentHolder25, 5));
                gameViewHolder3.gameName.setText(((GameCardItem) ((ArrayList) items).get(index4)).message);
                gameViewHolder3.image.setImageResource(((GameCardItem) ((ArrayList) items).get(index4)).resultCode);
                if (booleans[19] || !((ArrayList<GameCardItem>) source).get(index4).finished)
                    gameViewHolder3.lockIcon.setVisibility(View.GONE);
                else
                    gameViewHolder3.lockIcon.setVisibility(View.VISIBLE);
                return;
            case 6:
                int index5 = position % ((ArrayList) items).size();
                GameCardViewHolder8 gameCardViewHolder8 = (GameCardViewHolder8) viewHolder;
                GameCardItem intentHolder26 = ((ArrayList<GameCardItem>) source).get(index5);

                PictureGridClickHandler clickHandler6 = (PictureGridClickHandler) host;
                // Mode 6 passes click code 7 and keys its lock on flag 1.
                gameCardViewHolder8.clickView.setOnClickListener(new ActionClickListener(gameCardViewHolder8, clickHandler6, intentHolder26, 7));
                gameCardViewHolder8.gameName.setText(((GameCardItem) ((ArrayList) items).get(index5)).message);
                gameCardViewHolder8.cardImage.setImageResource(((GameCardItem) ((ArrayList) items).get(index5)).resultCode);
                if (booleans[1] || !((ArrayList<GameCardItem>) source).get(index5).finished)
                    gameCardViewHolder8.lockIcon.setVisibility(View.GONE);
                else
                    gameCardViewHolder8.lockIcon.setVisibility(View.VISIBLE);
                return;
            case 7:

                CarViewHolder carViewHolder = (CarViewHolder) viewHolder;
                // Mode 7 reads image resource ids from source by raw position; its count is the
                // list size, so no wrapping is needed.
                int imageRes = (Integer) ((List) source).get(position);
                carViewHolder.carImage.setImageResource(imageRes);
                return;
            case 8:
                int index6 = position % ((ArrayList) items).size();
                GameCardHolder gameCardHolder = (GameCardHolder) viewHolder;
                GameCardItem intentHolder27 = ((ArrayList<GameCardItem>) source).get(index6);

                PictureGridClickHandler clickHandler8 = (PictureGridClickHandler) host;
                // Mode 8 passes click code 9 and, like mode 1, keys its lock on flag 3.
                gameCardHolder.clickView.setOnClickListener(new ActionClickListener(gameCardHolder, clickHandler8, intentHolder27, 9));
                gameCardHolder.gameName.setText(((GameCardItem) ((ArrayList) items).get(index6)).message);
                gameCardHolder.cardImage.setImageResource(((GameCardItem) ((ArrayList) items).get(index6)).resultCode);
                if (booleans[3] || !((ArrayList<GameCardItem>) source).get(index6).finished)
                    gameCardHolder.lockIcon.setVisibility(View.GONE);
                else
                    gameCardHolder.lockIcon.setVisibility(View.VISIBLE);
                return;

            case 9:
                MakePairViewHolder makePair = (MakePairViewHolder) viewHolder;
                try {
                    // Only a non-null entry sets the image and tag; a null entry leaves the views
                    // as the recycled holder last had them.
                    if (((ArrayList) this.items).get(position) != null) {
                        makePair.imageView.setImageResource(((Integer) ((ArrayList) this.items).get(position)).intValue());
                        // The click view's tag carries the same Integer resource id as the image
                        // shown.
                        makePair.clickView.setTag(((ArrayList) this.items).get(position));
                        // The animation view is hidden again on every bind, including for rebound
                        // holders.
                        makePair.animView.setVisibility(View.INVISIBLE);
                    }
                    Log.i("tag", "position" + position);
                    Log.i("tag", "half position" + (position / 2));
                } catch (OutOfMemoryError error) {
                    System.runFinalization();
                    Runtime.getRuntime().gc();
                    System.gc();
                }
                return;
            case 10:
                // Modes 10 to 14 and the default follow the same card pattern and all key the lock
                // on flag 1. They differ only in holder class and click code (10, 11, 12, 13, 17
                // and 20).
                int index7 = position % ((ArrayList) items).size();
                GameCardViewHolder6 gameCardViewHolder6 = (GameCardViewHolder6) viewHolder;
                GameCardItem intentHolder28 = ((ArrayList<GameCardItem>) source).get(index7);

                PictureGridClickHandler clickHandler10 = (PictureGridClickHandler) host;
                gameCardViewHolder6.clickView.setOnClickListener(new ActionClickListener(gameCardViewHolder6, clickHandler10, intentHolder28, 10));
                gameCardViewHolder6.gameName.setText(((GameCardItem) ((ArrayList) items).get(index7)).message);
                gameCardViewHolder6.cardImage.setImageResource(((GameCardItem) ((ArrayList) items).get(index7)).resultCode);
                if (booleans[1] || !((ArrayList<GameCardItem>) source).get(index7).finished)
                    gameCardViewHolder6.lockIcon.setVisibility(View.GONE);
                else
                    gameCardViewHolder6.lockIcon.setVisibility(View.VISIBLE);
                return;
            case 11:
                int index8 = position % ((ArrayList) items).size();
                GameCardViewHolder3 cardView3 = (GameCardViewHolder3) viewHolder;
                GameCardItem intentHolder29 = ((ArrayList<GameCardItem>) source).get(index8);

                PictureGridClickHandler clickHandler11 = (PictureGridClickHandler) host;
                cardView3.clickView.setOnClickListener(new ActionClickListener(cardView3, clickHandler11, intentHolder29, 11));
                cardView3.textView.setText(((GameCardItem) ((ArrayList) items).get(index8)).message);
                cardView3.imageView.setImageResource(((GameCardItem) ((ArrayList) items).get(index8)).resultCode);
                if (booleans[1] || !((ArrayList<GameCardItem>) source).get(index8).finished)
                    cardView3.lockView.setVisibility(View.GONE);
                else
                    cardView3.lockView.setVisibility(View.VISIBLE);
                return;
            case 12:
                int index9 = position % ((ArrayList) items).size();
                GameCardViewHolder7 cardView7Adapter = (GameCardViewHolder7) viewHolder;

                GameCardItem intentHolder210 = ((ArrayList<GameCardItem>) source).get(index9);

                PictureGridClickHandler clickHandler12 = (PictureGridClickHandler) host;
                cardView7Adapter.clickView.setOnClickListener(new ActionClickListener(cardView7Adapter, clickHandler12, intentHolder210, 12));
                cardView7Adapter.gameName.setText(((GameCardItem) ((ArrayList) items).get(index9)).message);
                cardView7Adapter.cardImage.setImageResource(((GameCardItem) ((ArrayList) items).get(index9)).resultCode);
                if (booleans[1] || !((ArrayList<GameCardItem>) source).get(index9).finished)
                    cardView7Adapter.lockIcon.setVisibility(View.GONE);
                else
                    cardView7Adapter.lockIcon.setVisibility(View.VISIBLE);
                return;
            case 13:
                int index10 = position % ((ArrayList) items).size();
                GameCardViewHolder4 gameCardViewHolder4 = (GameCardViewHolder4) viewHolder;
                GameCardItem intentHolder211 = ((ArrayList<GameCardItem>) source).get(index10);

                PictureGridClickHandler clickHandler13 = (PictureGridClickHandler) host;
                gameCardViewHolder4.clickView.setOnClickListener(new ActionClickListener(gameCardViewHolder4, clickHandler13, intentHolder211, 13));
                gameCardViewHolder4.gameName.setText(((GameCardItem) ((ArrayList) items).get(index10)).message);
                gameCardViewHolder4.cardImage.setImageResource(((GameCardItem) ((ArrayList) items).get(index10)).resultCode);
                if (booleans[1] || !((ArrayList<GameCardItem>) source).get(index10).finished)
                    gameCardViewHolder4.lockIcon.setVisibility(View.GONE);
                else
                    gameCardViewHolder4.lockIcon.setVisibility(View.VISIBLE);
                return;
            case 14:
                int index11 = position % ((ArrayList) items).size();
                GameCardViewHolder9 gameCardViewHolder9 = (GameCardViewHolder9) viewHolder;
                GameCardItem intentHolder212 = ((ArrayList<GameCardItem>) source).get(index11);

                PictureGridClickHandler clickHandler14 = (PictureGridClickHandler) host;
                gameCardViewHolder9.clickView.setOnClickListener(new ActionClickListener(gameCardViewHolder9, clickHandler14, intentHolder212, 17));
                gameCardViewHolder9.gameName.setText(((GameCardItem) ((ArrayList) items).get(index11)).message);
                gameCardViewHolder9.cardImage.setImageResource(((GameCardItem) ((ArrayList) items).get(index11)).resultCode);
                if (booleans[1] || !((ArrayList<GameCardItem>) source).get(index11).finished)
                    gameCardViewHolder9.lockIcon.setVisibility(View.GONE);
                else
                    gameCardViewHolder9.lockIcon.setVisibility(View.VISIBLE);
                return;
            default:
                int index12 = position % ((ArrayList) items).size();
                final GameCardViewHolder gameCardViewHolder = (GameCardViewHolder) viewHolder;
                GameCardItem intentHolder213 = ((ArrayList<GameCardItem>) source).get(index12);

                PictureGridClickHandler defaultClickHandler = (PictureGridClickHandler) host;
                gameCardViewHolder.clickView.setOnClickListener(new ActionClickListener(gameCardViewHolder, defaultClickHandler, intentHolder213, 20));
                gameCardViewHolder.gameNameView.setText(((GameCardItem) ((ArrayList) items).get(index12)).message);
                gameCardViewHolder.cardImageView.setImageResource(((GameCardItem) ((ArrayList) items).get(index12)).resultCode);
                if (booleans[1] || !((ArrayList<GameCardItem>) source).get(index12).finished)
                    gameCardViewHolder.lockView.setVisibility(View.GONE);
                else
                    gameCardViewHolder.lockView.setVisibility(View.VISIBLE);
                return;
        }
    }

    // card lists report three times their size; positions wrap around with %
    @Override
    public final int getItemCount() {
        switch (viewType) {
            case 0:
                // No rows when items is null, otherwise three per entry, e.g. 5 items give 15
                // rows.
                return items != null ? ((ArrayList) items).size() * 3 : 0;
            case 1:
                return items != null ? ((ArrayList) items).size() * 3 : 0;
            case 2:
                return items != null ? ((ArrayList) items).size() * 3 : 0;
            case 3:
                return items != null ? ((ArrayList) items).size() * 3 : 0;
            case 4:
                return items != null ? ((ArrayList) items).size() * 3 : 0;
            case 5:
                return items != null ? ((ArrayList) items).size() * 3 : 0;
            case 6:
                return items != null ? ((ArrayList) items).size() * 3 : 0;
            case 7:
                // Mode 7 counts source, because its constructor leaves items null.
                return ((List) source).size();
            case 8:
                return items != null ? ((ArrayList) items).size() * 3 : 0;
            case 9:
                // Mode 9 shows each entry exactly once, with no repetition.
                return ((ArrayList) items).size();
            case 10:
                return items != null ? ((ArrayList) items).size() * 3 : 0;
            case 11:
                return items != null ? ((ArrayList) items).size() * 3 : 0;
            case 12:
                return items != null ? ((ArrayList) items).size() * 3 : 0;
            case 13:
                return items != null ? ((ArrayList) items).size() * 3 : 0;
            case 14:
                return items != null ? ((ArrayList) items).size() * 3 : 0;
            default:
                return items != null ? ((ArrayList) items).size() * 3 : 0;

        }
    }

    /**
     * Constructor for mode 7: source holds the image id list and host a LayoutInflater from the
     * activity. items stays null, so only code that reads source works in this mode.
     */
    public CardAdapter(CupCakeGameActivity cupCakeGameActivity, ArrayList items) {
        viewType = 7;
        this.host = LayoutInflater.from(cupCakeGameActivity);
        this.source = items;
        this.context = cupCakeGameActivity;

    }

    /**
     * Constructor for mode 9: host is the activity and source a LayoutInflater for the given
     * context.
     */
    public CardAdapter(MakePairActivity makePairActivity, Context context, ArrayList items) {
        this.viewType = 9;
        this.host = makePairActivity;
        this.items = new ArrayList();
        ((ArrayList) this.items).clear();
        this.source = LayoutInflater.from(context);


        // The passed list replaces the empty list made above, so the adapter reads the caller's
        // list object itself.
        this.items = items;
        this.context = context;
    }


    /**
     * Returns the default display's width in pixels, as reported by Display.getSize. Every branch,
     * including the default reached by modes 7 and 9, does the same lookup, so the result does not
     * depend on viewType.
     */
    public final int getScreenWidth() {
        switch (viewType) {
            case 0:
                Display defaultDisplay = ((WindowManager) context.getSystemService(context.WINDOW_SERVICE)).getDefaultDisplay();
                Point point = new Point();

                defaultDisplay.getSize(point);
                return point.x;


            case 1:
                Display display1 = ((WindowManager) context.getSystemService(context.WINDOW_SERVICE)).getDefaultDisplay();
                Point point1 = new Point();

                display1.getSize(point1);
                return point1.x;

            case 2:
                Display display11 = ((WindowManager) context.getSystemService(context.WINDOW_SERVICE)).getDefaultDisplay();
                Point point11 = new Point();

                display11.getSize(point11);
                return point11.x;

            case 3:
                Display display111 = ((WindowManager) context.getSystemService(context.WINDOW_SERVICE)).getDefaultDisplay();
                Point point111 = new Point();

                display111.getSize(point111);
                return point111.x;

            case 4:
                Display display1112 = ((WindowManager) context.getSystemService(context.WINDOW_SERVICE)).getDefaultDisplay();
                Point point112 = new Point();

                display1112.getSize(point112);
                return point112.x;

            case 5:
                Display display1113 = ((WindowManager) context.getSystemService(context.WINDOW_SERVICE)).getDefaultDisplay();
                Point point113 = new Point();

                display1113.getSize(point113);
                return point113.x;

            case 6:
                Display display1114 = ((WindowManager) context.getSystemService(context.WINDOW_SERVICE)).getDefaultDisplay();
                Point point114 = new Point();

                display1114.getSize(point114);
                return point114.x;

            case 8:
                Display display11145 = ((WindowManager) context.getSystemService(context.WINDOW_SERVICE)).getDefaultDisplay();
                Point point1145 = new Point();

                display11145.getSize(point1145);
                return point1145.x;

            case 10:
                Display display11146 = ((WindowManager) context.getSystemService(context.WINDOW_SERVICE)).getDefaultDisplay();
                Point point1146 = new Point();

                display11146.getSize(point1146);
                return point1146.x;
            case 11:
                Display display11156 = ((WindowManager) context.getSystemService(context.WINDOW_SERVICE)).getDefaultDisplay();
                Point point1156 = new Point();

                display11156.getSize(point1156);
                return point1156.x;
            case 12:
                Display display11166 = ((WindowManager) context.getSystemService(context.WINDOW_SERVICE)).getDefaultDisplay();
                Point point1166 = new Point();

                display11166.getSize(point1166);
                return point1166.x;

            case 13:
                Display display111655 = ((WindowManager) context.getSystemService(context.WINDOW_SERVICE)).getDefaultDisplay();
                Point point1155 = new Point();

                display111655.getSize(point1155);
                return point1155.x;
            case 14:
                Display display11665 = ((WindowManager) context.getSystemService(context.WINDOW_SERVICE)).getDefaultDisplay();
                Point point11655 = new Point();

                display11665.getSize(point11655);
                return point11655.x;
            default:
                Display display1166 = ((WindowManager) context.getSystemService(context.WINDOW_SERVICE)).getDefaultDisplay();
                Point point1166d = new Point();

                display1166.getSize(point1166d);
                return point1166d.x;

        }


    }


}
