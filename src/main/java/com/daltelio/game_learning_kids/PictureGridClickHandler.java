/*
 * Routes taps and selections from MainActivity's lists to the next screen, with type picking one
 * branch per list. Selection branches wrap the position by the list size, take the GameCardItem's
 * stored Intent and pass it to activity.handleNavigation; a few first set a static flag in
 * GameConfig2. The default click branch uses resource-id strings and activity.pendingRequestCode
 * to remember the centered picture.
 */
package com.daltelio.game_learning_kids;

import android.content.Intent;
import android.graphics.BitmapFactory;

import com.daltelio.game_learning_kids.coloringbook.DrawActivityColoringBook;
import com.daltelio.game_learning_kids.pixelart.PixelDarwingActivity;

import java.util.ArrayList;

/**
 * The type decides what each list element must be. The default click path needs resource-id
 * strings, and the selection paths need GameCardItem objects.
 */
public final class PictureGridClickHandler implements ItemClickListener, ItemSelectListener {
   /**
    * Serves as the Intent context and as the holder of navigation, scroll and centered-position
    * state.
    */
   public final MainActivity activity;
   /**
    * Stored by reference, so changes the activity makes to this list affect later taps; its size
    * is the modulo divisor.
    */
   public final ArrayList pictures;
   /**
    * In onItemClick, 0 forwards to onItemSelected, 12 and 13 open the pixel-drawing screen, and
    * any other value takes the coloring-book path.
    */
   public final int type;

   public final void onItemClick(int position) {
      ArrayList arrayList = this.pictures;
      MainActivity activity = this.activity;
      switch (type) {
         case 0:
            // The menu's first page (CardAdapter type 0) reports its card taps here.
            onItemSelected(position);
            return;
         case 12: {
            // Wraps positions past the end: with 5 pictures, position 7 gives index 2. An empty
            // list makes this throw ArithmeticException.
            int index = position % arrayList.size();
            Intent intent = new Intent(activity, PixelDarwingActivity.class);
            // The drawing screen gets the wrapped index, while handleNavigation also receives the
            // raw position.
            intent.putExtra("grid_picture", index);
            activity.handleNavigation(intent, position, index);
            return;
         }
         case 13: {
            // Same path as type 12: the index is wrapped and sent as grid_picture.
            int index = position % arrayList.size();
            Intent intent = new Intent(activity, PixelDarwingActivity.class);
            intent.putExtra("grid_picture", index);
            activity.handleNavigation(intent, position, index);
            return;
         }
         default:
            // A second tap on the centered picture opens it; otherwise the tapped picture is centered first.
            if (position == activity.pendingRequestCode) {
               // Here position indexes the list directly, with no modulo, so it must be below the
               // list size; each element must be a string holding an integer resource id, or
               // parseInt throws NumberFormatException.
               GameConfig2.selectedBitmap = BitmapFactory.decodeResource(activity.getResources(), Integer.parseInt((String)arrayList.get(position)));
               // These statics are stored before handleNavigation runs, so the bitmap and mode are
               // already in place when the next screen starts.
               GameConfig2.bitmapLoaded = true;
               GameConfig2.pictureMode = 1;
               GameConfig2.selectedPictureIndex = position;
               activity.handleNavigation(new Intent(activity, DrawActivityColoringBook.class), position, position);
            } else {
               // The offset is the position minus the first visible position. It is negative when
               // the tap lands before that value.
               int offset = position - activity.centerZoomLayoutManager.findFirstVisibleItemPosition();
               // Example: first visible position 4 and a tap at 6 give offset 2.
               activity.centerItem(activity.mainRecyclerView, offset);
               // Recording the position makes the next tap on this picture pass the open check
               // above.
               activity.pendingRequestCode = position;
            }
            return;
      }
   }

   /**
    * Reached directly or from onItemClick for type 0; each branch wraps the position and forwards
    * the card's Intent with both position and index.
    */
   public final void onItemSelected(int position) {
      ArrayList arrayList = this.pictures;
      MainActivity activity = this.activity;
      switch (this.type) {
         case 0: {
            // With 3 cards, position 4 selects card 1; an empty list throws ArithmeticException.
            int index = position % arrayList.size();
            // Elements must be GameCardItem, or the cast throws ClassCastException; data holds the
            // Intent to start.
            Intent intent = ((GameCardItem) arrayList.get(index)).data;
            boolean flagged = ((GameCardItem) arrayList.get(index)).finished;
            activity.handleNavigation(intent, position, index);
            return;
         }
         case 1: {
            int index = position % arrayList.size();
            // The foods page's vegetables card opens the fruit flash cards in vegetable mode.
            GameConfig2.vegetableMode = ((GameCardItem) arrayList.get(index)).message.equals(activity.getString(R.string.f_veges));
            Intent intent = ((GameCardItem) arrayList.get(index)).data;
            boolean flagged = ((GameCardItem) arrayList.get(index)).finished;
            activity.handleNavigation(intent, position, index);
            return;
         }
         case 2: {
            int index = position % arrayList.size();
            Intent intent = ((GameCardItem) arrayList.get(index)).data;
            boolean flagged = ((GameCardItem) arrayList.get(index)).finished;
            activity.handleNavigation(intent, position, index);
            return;
         }
         case 3: {
            int index = position % arrayList.size();
            Intent intent = ((GameCardItem) arrayList.get(index)).data;
            boolean flagged = ((GameCardItem) arrayList.get(index)).finished;
            activity.handleNavigation(intent, position, index);
            return;
         }
         case 4: {
            int index = position % arrayList.size();
            Intent intent = ((GameCardItem) arrayList.get(index)).data;
            boolean flagged = ((GameCardItem) arrayList.get(index)).finished;
            activity.handleNavigation(intent, position, index);
            return;
         }
         case 5: {
            int index = position % arrayList.size();
            // This class never resets the flag, so it stays true after the first selection here.
            GameConfig2.categoryFiveOpened = true;
            Intent intent = ((GameCardItem) arrayList.get(index)).data;
            boolean flagged = ((GameCardItem) arrayList.get(index)).finished;
            activity.handleNavigation(intent, position, index);
            return;
         }
         case 6: {
            int index = position % arrayList.size();
            Intent intent = ((GameCardItem) arrayList.get(index)).data;
            boolean flagged = ((GameCardItem) arrayList.get(index)).finished;
            activity.handleNavigation(intent, position, index);
            return;
         }
         case 7: {
            int index = position % arrayList.size();
            Intent intent = ((GameCardItem) arrayList.get(index)).data;
            boolean flagged = ((GameCardItem) arrayList.get(index)).finished;
            activity.handleNavigation(intent, position, index);
            return;
         }
         case 8: {
            int index = position % arrayList.size();
            Intent intent = ((GameCardItem) arrayList.get(index)).data;
            boolean flagged = ((GameCardItem) arrayList.get(index)).finished;
            activity.handleNavigation(intent, position, index);
            return;
         }
         case 9: {
            int index = position % arrayList.size();
            Intent intent = ((GameCardItem) arrayList.get(index)).data;
            boolean flagged = ((GameCardItem) arrayList.get(index)).finished;
            activity.handleNavigation(intent, position, index);
            return;
         }
         case 10: {
            int index = position % arrayList.size();
            Intent intent = ((GameCardItem) arrayList.get(index)).data;
            boolean flagged = ((GameCardItem) arrayList.get(index)).finished;
            activity.handleNavigation(intent, position, index);
            return;
         }
         case 11: {
            int index = position % arrayList.size();
            Intent intent = ((GameCardItem) arrayList.get(index)).data;
            boolean flagged = ((GameCardItem) arrayList.get(index)).finished;
            activity.handleNavigation(intent, position, index);
            return;
         }
         default: {
            int index = position % arrayList.size();
            // True only when the wrapped index is not 0: position 5 in a 5-item list gives index 0
            // and clears it.
            GameConfig2.nonFirstItemSelected = index != 0;
            Intent intent = ((GameCardItem) arrayList.get(index)).data;
            boolean flagged = ((GameCardItem) arrayList.get(index)).finished;
            activity.handleNavigation(intent, position, index);
            return;
         }
      }
   }

   /**
    * Stores the arguments as given; the list is not copied and type is not range-checked.
    */
   public PictureGridClickHandler(final MainActivity activity, final ArrayList pictures, final int type) {
      this.type = type;
      this.activity = activity;
      this.pictures = pictures;
   }
}
