/*
 * A pager adapter that builds one fragment per flash card. The subclass's index chooses the
 * fragment class and the card list, and the card's fields are packed into the fragment's
 * arguments. instantiateItem and destroyItem only queue an add or a remove on one shared
 * transaction that is begun lazily, and finishUpdate commits that transaction once per pager
 * update and then forgets it. Pages are the fragments themselves, matched to views through
 * getView.
 */
package com.daltelio.game_learning_kids;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

/**
 * The pages of a flash-card pager: one fragment per card of the screen's card list, added to the
 * pager through the screen's fragment manager and removed when its page leaves.
 */
public abstract class ResIdProviderBase extends PagerAdapter {
    public final FragmentHost host;
    public final FragmentManager fragmentManager;
    /**
     * The pending transaction of the current pager update; it is null between updates, so the next
     * add or remove starts a new one.
     */
    public FragmentTransaction transaction;

    public ResIdProviderBase(FragmentHost host) {
        this.host = host;
        // The host must also be a FragmentManager, or construction fails with ClassCastException.
        this.fragmentManager = (FragmentManager) host;
    }

    /** The number of cards. */
    public abstract int getResId();

    @Override
    public int getCount() {
        // The pager shows as many pages as getResId returns; that number must not exceed the size
        // of the card list createPage reads, or a page index runs past the list's end.
        return getResId();
    }

    /** The card's arguments: its picture, sounds, name, background color and type. */
    public static Bundle cardArguments(Object card, int position) {
        // Card types are tested in order and the first match fills the bundle; a card of none of
        // these types gets only posInt and pos, both set to the position.
        Bundle args = new Bundle();
        args.putInt("posInt", position);
        args.putInt("pos", position);
        if (card instanceof ItemInfo2) {
            ItemInfo2 item = (ItemInfo2) card;
            // Both picture keys get imageRes and both sound flags get item.flag; the name sound is
            // stored under two keys, imageNameSoundID and imageNameSoundInt.
            args.putInt("imageResourceId", item.imageRes);
            args.putInt("imageResourceForId", item.imageRes);
            args.putBoolean("imageSoundIdFlag", item.flag);
            args.putInt("imageSoundId", item.labelRes);
            args.putBoolean("imageNameSoundIDFlag", item.flag);
            args.putInt("imageNameSoundID", item.soundRes);
            args.putInt("imageNameSoundInt", item.soundRes);
            args.putInt("imageName", item.index);
            args.putInt("imageBackgroundColor", item.xPos);
            args.putInt("imageType", item.yPos);
        } else if (card instanceof PhonicsItem) {
            // A phonics page: the letter, the picture of its word, the word's and the letter's
            // sounds, and the tilts of picture and letter.
            PhonicsItem item = (PhonicsItem) card;
            args.putInt("imageResourceId", item.imageRes);
            args.putInt("imageResourceForId", item.pictureRes);
            // Unlike ItemInfo2 cards, both sound flags are always true here.
            args.putBoolean("imageSoundIdFlag", true);
            args.putInt("imageSoundId", item.labelRes);
            args.putBoolean("imageNameSoundIDFlag", true);
            args.putInt("imageNameSoundID", item.soundRes);
            args.putInt("imageName", item.nameRes);
            args.putInt("imageBackgroundColor", item.colorRes);
            // The key spellings must stay exactly as they are, because readers look values up by
            // these strings.
            args.putInt("imageRotaion", item.xPos);
            args.putInt("imageAlphaRoation", item.yPos);
            args.putInt("imageType", item.type);
        } else if (card instanceof SpacingInsets) {
            // A colour card: the colour splash, the object, the colour's name sound, the object's
            // sound, the name and the two tilts.
            SpacingInsets item = (SpacingInsets) card;
            args.putInt("imageResourceId", item.paddingLeft);
            args.putInt("imageResourceForId", item.paddingTop);
            args.putBoolean("imageSoundIdFlag", true);
            args.putInt("imageSoundId", item.paddingBottom);
            args.putBoolean("imageNameSoundIDFlag", true);
            args.putInt("imageNameSoundID", item.paddingRight);
            args.putInt("imageName", item.marginLeft);
            args.putInt("imageRotaion", item.marginTop);
            args.putInt("imageAlphaRoation", item.marginRight);
            args.putInt("imageType", item.marginBottom);
        } else if (card instanceof IntGroup) {
            // A shape card: the shape, the object of that shape, their sounds, the name and the
            // two tilts.
            IntGroup item = (IntGroup) card;
            args.putInt("imageResourceId", item.first);
            args.putInt("imageResourceForId", item.second);
            args.putBoolean("imageSoundIdFlag", true);
            args.putInt("imageSoundId", item.fourth);
            args.putBoolean("imageNameSoundIDFlag", true);
            args.putInt("imageNameSoundID", item.third);
            args.putInt("imageName", item.fifth);
            args.putInt("imageRotaion", item.sixth);
            args.putInt("imageAlphaRoation", item.seventh);
            args.putInt("imageType", item.eighth);
        } else if (card instanceof FieldEntry) {
            // A community helper: two pictures, the helper's sound, and the name as text.
            FieldEntry item = (FieldEntry) card;
            args.putInt("imageResourceId", item.fieldNumber);
            args.putInt("imageResourceForId", item.oneofIndex);
            // Only this card type sets hasSound and a string name; its single sound id goes under
            // both imageSoundId and imageNameSoundID.
            args.putBoolean("hasSound", true);
            args.putBoolean("imageSoundIdFlag", true);
            args.putInt("imageSoundId", item.wireType);
            args.putBoolean("imageNameSoundIDFlag", true);
            args.putInt("imageNameSoundID", item.wireType);
            args.putString("imageNameText", item.fieldName);
        }
        return args;
    }

    /** The fragment that shows a card of this screen's kind. */
    public final BaseFragment createPage(int position) {
        // The subclass must be an ActivityResIdProvider; its index picks both the fragment class
        // and the static card list.
        int kind = ((ActivityResIdProvider) this).index;
        BaseFragment page;
        Object card;
        switch (kind) {
            // Kinds 4 and 6 both use ImageFragment but read different screens' card lists, and any
            // kind not listed, such as 7, falls to the shape list. For example, kind 1 at position
            // 2 gives an AnimalImageFragment for the third animal card.
            case 0:
                page = new AlphaFragment();
                card = com.daltelio.game_learning_kids.alphabets.PhonicsActivity.alphabetItems.get(position);
                break;
            case 6:
                page = new ImageFragment();
                card = com.daltelio.game_learning_kids.foods.FruitsFlashCardsActivity.cards.get(position);
                break;
            case 8:
                page = new VehicleImageFragment();
                card = com.daltelio.game_learning_kids.vehicles.VehiclesFlashCardActivity.cards.get(position);
                break;
            case 1:
                page = new AnimalImageFragment();
                card = com.daltelio.game_learning_kids.animals.AnimalFlashCardsActivity.animalCards.get(position);
                break;
            case 5:
                page = new CommunityHelperImageFragment();
                card = com.daltelio.game_learning_kids.environment.CommunityHelperActivity.helpers.get(position);
                break;
            case 2:
                page = new DayImageFragment();
                card = com.daltelio.game_learning_kids.calendar.CalendarDaysActivity.days.get(position);
                break;
            case 3:
                page = new KidImageFragment();
                card = com.daltelio.game_learning_kids.calendar.CalendarMonthsActivity.months.get(position);
                break;
            case 4:
                page = new ImageFragment();
                card = com.daltelio.game_learning_kids.colors.ColFlashCardsActivity.colorCards.get(position);
                break;
            default:
                page = new ImageFragment();
                card = com.daltelio.game_learning_kids.shapes.ShapeWordsActivity.shapeList.get(position);
                break;
        }
        // The arguments are set before the page is returned, so they are in place before the
        // transaction adds it.
        page.setArguments(cardArguments(card, position));
        return page;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // One transaction gathers every add and remove until finishUpdate, rather than committing
        // once per page.
        if (transaction == null) {
            transaction = new FragmentTransaction(fragmentManager);
        }
        BaseFragment page = createPage(position);
        // The page is added to the container's id. The returned fragment is the object the pager
        // later hands to destroyItem and isViewFromObject.
        transaction.add(container.getId(), page, null, 1);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (transaction == null) {
            transaction = new FragmentTransaction(fragmentManager);
        }
        // The object here is the fragment that instantiateItem returned for this page.
        transaction.remove((BaseFragment) object);
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (transaction != null) {
            // Cleared after the commit so a later update never reuses a committed transaction;
            // when nothing was queued, nothing is committed.
            transaction.commit(true);
            transaction = null;
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // A page matches a view only when that view is the fragment's own view.
        return ((BaseFragment) object).getView() == view;
    }
}
