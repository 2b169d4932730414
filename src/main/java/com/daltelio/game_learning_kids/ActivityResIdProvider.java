/*
 * Maps a numeric index to the item count held by one of nine learning activities, so the shared
 * provider base can be told how many entries a given activity screen has. The index is fixed at
 * construction and read on each getResId call.
 */
package com.daltelio.game_learning_kids;

import com.daltelio.game_learning_kids.alphabets.PhonicsActivity;
import com.daltelio.game_learning_kids.animals.AnimalFlashCardsActivity;
import com.daltelio.game_learning_kids.calendar.CalendarDaysActivity;
import com.daltelio.game_learning_kids.calendar.CalendarMonthsActivity;
import com.daltelio.game_learning_kids.colors.ColFlashCardsActivity;
import com.daltelio.game_learning_kids.environment.CommunityHelperActivity;
import com.daltelio.game_learning_kids.foods.FruitsFlashCardsActivity;
import com.daltelio.game_learning_kids.shapes.ShapeWordsActivity;
import com.daltelio.game_learning_kids.vehicles.VehiclesFlashCardActivity;

public final class ActivityResIdProvider extends ResIdProviderBase {
    public final int index;

    /**
     * The host goes to the base class, and the layout argument becomes the selector used by
     * getResId.
     */
    public ActivityResIdProvider(FragmentHost host,int layout) {
        super(host);
        index = layout;
    }
    @Override
    public final int getResId(){
        // Each of 0 to 7 picks one activity's static count; 8 and any other value, including
        // negatives, fall to the vehicle cards. For example, index 4 returns
        // ColFlashCardsActivity.cardCount, while index 12 returns
        // VehiclesFlashCardActivity.cardCount.
        switch(index){
            case 0:
                return PhonicsActivity.itemCount;
            case 1:
                return  AnimalFlashCardsActivity.cardCount;
            case 2:
                return  CalendarDaysActivity.dayCount;
            case 3:
                return  CalendarMonthsActivity.monthCount;
            case 4:
                return  ColFlashCardsActivity.cardCount;
            case 5:
                return  CommunityHelperActivity.helperCount;
            case 6:
                return  FruitsFlashCardsActivity.cardCount;
            case 7:
                return  ShapeWordsActivity.shapeCount;
            case 8:
            default:
                return  VehiclesFlashCardActivity.cardCount;
        }
    }
}
