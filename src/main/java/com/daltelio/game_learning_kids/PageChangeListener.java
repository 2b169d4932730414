/*
 * Drives the swipeable lesson pages of eight activity kinds plus a fallback: when a page is
 * selected, it plays that page's sound and shows or hides the left and right arrows. Each listener
 * holds a host activity and a numeric selector, and both methods switch on that selector. Each
 * branch casts the shared host to the matching activity class and reads that class's static item
 * list and item count. onPageSelected always runs playPageSound before updateArrows, so the host's
 * stored page index is already updated when the arrows change. The phonics branch also tracks a
 * pass from the first page to the last and asks ProgressTracker to show completion at its end.
 */
package com.daltelio.game_learning_kids;

import android.view.View;
import androidx.viewpager.widget.ViewPager;

import com.daltelio.game_learning_kids.alphabets.PhonicsActivity;
import com.daltelio.game_learning_kids.animals.AnimalFlashCardsActivity;
import com.daltelio.game_learning_kids.calendar.CalendarDaysActivity;
import com.daltelio.game_learning_kids.calendar.CalendarMonthsActivity;
import com.daltelio.game_learning_kids.colors.ColFlashCardsActivity;
import com.daltelio.game_learning_kids.environment.CommunityHelperActivity;
import com.daltelio.game_learning_kids.foods.FruitsFlashCardsActivity;
import com.daltelio.game_learning_kids.shapes.ShapeWordsActivity;
import com.daltelio.game_learning_kids.vehicles.VehiclesFlashCardActivity;

/**
 * Only page selection does work here; the scroll-progress and scroll-state callbacks are empty.
 */
public final class PageChangeListener implements ExtensionMarker, ViewPager.OnPageChangeListener {

    // Selects which activity type the host is
    public final int position;
    /**
     * Every branch casts this to the class the selector names, so a host of any other class makes
     * the first callback throw ClassCastException.
     */
    public final BaseActivity host;

    /**
     * Nothing checks that the selector matches the host's class, so the two arguments must be
     * chosen together.
     */
    public PageChangeListener(BaseActivity host, int i) {
        this.position = i;
        this.host = host;
    }

    /**
     * Stops whatever the host's player is playing, stores the new page index on the host, and
     * plays the element at that index in the host's static list. The index is used directly, so
     * the list order must match the pager's page order.
     */
    public final void playPageSound(int position) {
        // Each branch repeats stop, store and play for its own activity; the player field differs
        // by class (soundManager, soundPlayer or musicPlayer).
        switch (this.position) {
            case 5:
                CommunityHelperActivity communityHelperActivity = (CommunityHelperActivity) this.host;
                communityHelperActivity.soundManager.stop();
                communityHelperActivity.currentPosition = position;
                System.out.println("playObjectSound");
                communityHelperActivity.soundManager.stop();
                // A paused community-helper activity still stops the old sound and records the
                // page index, but no new sound starts.
                if (!communityHelperActivity.paused) {
                    // Elements of this list are read as FieldEntry, and the player receives their
                    // wireType field.
                    communityHelperActivity.soundManager.play(((FieldEntry) CommunityHelperActivity.helpers.get(position)).wireType);
                    break;
                }
                break;
            case 2:
                CalendarDaysActivity calendarDaysActivity = (CalendarDaysActivity) this.host;
                calendarDaysActivity.soundManager.stop();
                calendarDaysActivity.currentPage = position;
                System.out.println("playObjectSound");
                calendarDaysActivity.soundManager.stop();
                // The days, fruits, months, animals and vehicles lists are all read as ItemInfo2,
                // so their elements must be of that type.
                calendarDaysActivity.soundManager.play(((ItemInfo2) CalendarDaysActivity.days.get(position)).soundRes);
                break;
            case 6:
                FruitsFlashCardsActivity fruitsFlashCardsActivity = (FruitsFlashCardsActivity) this.host;
                fruitsFlashCardsActivity.soundPlayer.stop();
                fruitsFlashCardsActivity.currentPage = position;
                System.out.println("playObjectSound");
                fruitsFlashCardsActivity.soundPlayer.stop();
                fruitsFlashCardsActivity.soundPlayer.play(((ItemInfo2) FruitsFlashCardsActivity.cards.get(position)).soundRes);
                break;
            case 3:
                CalendarMonthsActivity calendarMonthsActivity = (CalendarMonthsActivity) this.host;
                calendarMonthsActivity.soundManager.stop();
                calendarMonthsActivity.currentPage = position;
                System.out.println("playObjectSound");
                calendarMonthsActivity.soundManager.stop();
                calendarMonthsActivity.soundManager.play(((ItemInfo2) CalendarMonthsActivity.months.get(position)).soundRes);
                break;
            case 1:
                AnimalFlashCardsActivity animalFlashCardsActivity = (AnimalFlashCardsActivity) this.host;
                animalFlashCardsActivity.soundManager.stop();
                animalFlashCardsActivity.currentPosition = position;
                System.out.println("playObjectSound");
                animalFlashCardsActivity.soundManager.stop();
                animalFlashCardsActivity.soundManager.play(((ItemInfo2) AnimalFlashCardsActivity.animalCards.get(position)).soundRes);
                break;
            case 7:
                ShapeWordsActivity shapeWordsActivity = (ShapeWordsActivity) this.host;
                shapeWordsActivity.musicPlayer.stop();
                shapeWordsActivity.currentPage = position;
                // Shape entries are read as IntGroup, and the player receives their third value.
                shapeWordsActivity.musicPlayer.play(((IntGroup) ShapeWordsActivity.shapeList.get(position)).third);
                break;
            case 0:
                PhonicsActivity phonicsActivity = (PhonicsActivity) this.host;
                phonicsActivity.soundPlayer.stop();
                phonicsActivity.currentPage = position;
                // alphabetItems is read without a cast, unlike the lists in the other branches.
                phonicsActivity.soundPlayer.play(PhonicsActivity.alphabetItems.get(position).soundRes);
                break;
            case 4:
                ColFlashCardsActivity colFlashCardsActivity = (ColFlashCardsActivity) this.host;
                colFlashCardsActivity.soundPlayer.stop();
                colFlashCardsActivity.currentIndex = position;
                // Color cards are read as SpacingInsets, and the player receives their
                // paddingRight value.
                colFlashCardsActivity.soundPlayer.play(((SpacingInsets) ColFlashCardsActivity.colorCards.get(position)).paddingRight);
                break;
            // Any selector outside 0 to 7, such as 8 or -1, lands here, so the host must then be a
            // VehiclesFlashCardActivity.
            default:
                VehiclesFlashCardActivity vehiclesFlashCardActivity = (VehiclesFlashCardActivity) this.host;
                vehiclesFlashCardActivity.soundPlayer.stop();
                vehiclesFlashCardActivity.currentPage = position;
                System.out.println("playObjectSound");
                vehiclesFlashCardActivity.soundPlayer.stop();
                vehiclesFlashCardActivity.soundPlayer.play(((ItemInfo2) VehiclesFlashCardActivity.cards.get(position)).soundRes);
                break;
        }
    }

    /**
     * Left empty, so sounds and arrows change only once a page is selected, not while it is being
     * dragged.
     */
    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * A new page is showing: its sound plays and the arrows follow it.
     */
    @Override
    public final void onPageSelected(int position) {
        playPageSound(position);
        updateArrows(position);
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    /**
     * Hides the left arrow on the first page and the right arrow on the last, and shows both
     * elsewhere. The last page is found from the activity's static count, not from its list, so
     * that count must equal the number of pages. For example, with a count of 12, index 11 hides
     * the right arrow and index 10 shows it; with a count of 1, index 0 hides both arrows.
     */
    public final void updateArrows(int index) {
        switch (this.position) {
            case 5:
                CommunityHelperActivity communityHelperActivity = (CommunityHelperActivity) this.host;
                // Both arrows are set on every call, so they stay correct even when the pager
                // jumps several pages at once.
                if (index == 0) {
                    // INVISIBLE keeps the arrow's layout space, so the page does not shift when
                    // it hides.
                    communityHelperActivity.leftButton.setVisibility(View.INVISIBLE);
                } else {
                    communityHelperActivity.leftButton.setVisibility(View.VISIBLE);
                }
                // If the index never equals the count minus one, for example when the count is
                // larger than the real page total, the right arrow stays visible on the last page.
                if (index == CommunityHelperActivity.helperCount - 1) {
                    communityHelperActivity.rightButton.setVisibility(View.INVISIBLE);
                    break;
                } else {
                    communityHelperActivity.rightButton.setVisibility(View.VISIBLE);
                    break;
                }
            case 2:
                CalendarDaysActivity calendarDaysActivity = (CalendarDaysActivity) this.host;
                if (index == 0) {
                    calendarDaysActivity.leftButton.setVisibility(View.INVISIBLE);
                } else {
                    calendarDaysActivity.leftButton.setVisibility(View.VISIBLE);
                }
                if (index == CalendarDaysActivity.dayCount - 1) {
                    calendarDaysActivity.rightButton.setVisibility(View.INVISIBLE);
                    break;
                } else {
                    calendarDaysActivity.rightButton.setVisibility(View.VISIBLE);
                    break;
                }
            case 6:
                FruitsFlashCardsActivity fruitsFlashCardsActivity = (FruitsFlashCardsActivity) this.host;
                if (index == 0) {
                    fruitsFlashCardsActivity.btnLeft.setVisibility(View.INVISIBLE);
                } else {
                    fruitsFlashCardsActivity.btnLeft.setVisibility(View.VISIBLE);
                }
                if (index == FruitsFlashCardsActivity.cardCount - 1) {
                    fruitsFlashCardsActivity.btnRight.setVisibility(View.INVISIBLE);
                    break;
                } else {
                    fruitsFlashCardsActivity.btnRight.setVisibility(View.VISIBLE);
                    break;
                }
            case 3:
                CalendarMonthsActivity calendarMonthsActivity = (CalendarMonthsActivity) this.host;
                if (index == 0) {
                    calendarMonthsActivity.leftButton.setVisibility(View.INVISIBLE);
                } else {
                    calendarMonthsActivity.leftButton.setVisibility(View.VISIBLE);
                }
                if (index == CalendarMonthsActivity.monthCount - 1) {
                    calendarMonthsActivity.rightButton.setVisibility(View.INVISIBLE);
                    break;
                } else {
                    calendarMonthsActivity.rightButton.setVisibility(View.VISIBLE);
                    break;
                }
            case 1:
                AnimalFlashCardsActivity animalFlashCardsActivity = (AnimalFlashCardsActivity) this.host;
                if (index == 0) {
                    animalFlashCardsActivity.leftButton.setVisibility(View.INVISIBLE);
                } else {
                    animalFlashCardsActivity.leftButton.setVisibility(View.VISIBLE);
                }
                if (index == AnimalFlashCardsActivity.cardCount - 1) {
                    animalFlashCardsActivity.rightButton.setVisibility(View.INVISIBLE);
                    break;
                } else {
                    animalFlashCardsActivity.rightButton.setVisibility(View.VISIBLE);
                    break;
                }
            case 7:
                ShapeWordsActivity shapeWordsActivity = (ShapeWordsActivity) this.host;
                if (index == 0) {
                    shapeWordsActivity.btnLeft.setVisibility(View.INVISIBLE);
                } else {
                    shapeWordsActivity.btnLeft.setVisibility(View.VISIBLE);
                }
                if (index == ShapeWordsActivity.shapeCount - 1) {
                    shapeWordsActivity.btnRight.setVisibility(View.INVISIBLE);
                    break;
                } else {
                    shapeWordsActivity.btnRight.setVisibility(View.VISIBLE);
                    break;
                }
            case 0:
                PhonicsActivity phonicsActivity = (PhonicsActivity) this.host;
                if (index == 0) {
                    phonicsActivity.leftButton.setVisibility(View.INVISIBLE);
                    // Visiting the first page arms the completion flag; this is the only place in
                    // this listener that sets it to true.
                    phonicsActivity.isLoaded = true;
                } else {
                    phonicsActivity.leftButton.setVisibility(View.VISIBLE);
                }
                if (index == PhonicsActivity.itemCount - 1) {
                    phonicsActivity.rightButton.setVisibility(View.INVISIBLE);
                    // Completion is shown only once after paging from the first item to the last
                    if (phonicsActivity.isLoaded) {
                        // The flag is cleared before completion is shown, so returning to the last
                        // page again does nothing until page 0 is visited once more. For example,
                        // with 26 items, paging from 0 to 25 shows completion; going from 24 back
                        // to 25 does not; visiting 0 and then 25 shows it again.
                        phonicsActivity.isLoaded = false;
                        new ProgressTracker(phonicsActivity).showCompletion(1, 1, phonicsActivity.getString(R.string.alpha_phonics), true);
                        break;
                    }
                } else {
                    phonicsActivity.rightButton.setVisibility(View.VISIBLE);
                    break;
                }
                // Reached when the last page is shown while the flag is not armed: the right arrow
                // is hidden and nothing else happens.
                break;
            case 4:
                ColFlashCardsActivity colFlashCardsActivity = (ColFlashCardsActivity) this.host;
                if (index == 0) {
                    colFlashCardsActivity.leftButton.setVisibility(View.INVISIBLE);
                } else {
                    colFlashCardsActivity.leftButton.setVisibility(View.VISIBLE);
                }
                if (index == ColFlashCardsActivity.cardCount - 1) {
                    colFlashCardsActivity.rightButton.setVisibility(View.INVISIBLE);
                    break;
                } else {
                    colFlashCardsActivity.rightButton.setVisibility(View.VISIBLE);
                    break;
                }
            // This fallback covers every selector other than 0 to 7, the same as in playPageSound,
            // so both methods treat an unknown selector as the vehicles activity.
            default:
                VehiclesFlashCardActivity vehiclesFlashCardActivity = (VehiclesFlashCardActivity) this.host;
                if (index == 0) {
                    vehiclesFlashCardActivity.leftButton.setVisibility(View.INVISIBLE);
                } else {
                    vehiclesFlashCardActivity.leftButton.setVisibility(View.VISIBLE);
                }
                if (index == VehiclesFlashCardActivity.cardCount - 1) {
                    vehiclesFlashCardActivity.rightButton.setVisibility(View.INVISIBLE);
                    break;
                } else {
                    vehiclesFlashCardActivity.rightButton.setVisibility(View.VISIBLE);
                    break;
                }
        }
    }
}
