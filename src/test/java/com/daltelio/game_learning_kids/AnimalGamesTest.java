package com.daltelio.game_learning_kids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

import com.daltelio.game_learning_kids.animals.AnimalFlashCardsActivity;
import com.daltelio.game_learning_kids.animals.AnimalMatchActivity;
import com.daltelio.game_learning_kids.animals.AnimalPlayActivity;
import com.daltelio.game_learning_kids.animals.AnimalPracticeActivity;
import com.daltelio.game_learning_kids.animals.FishTrashGameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.DragEventBuilder;
import org.robolectric.util.ReflectionHelpers;

/** The animal games of the menu's animal page, each opened from its card and played for a round. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = AppRun.SCREEN)
public class AnimalGamesTest {

    static <T extends Activity> T open(int page, int card, Class<T> type) {
        Activity game = AppRun.openGame(AppRun.startToMenu(), page, card);
        assertEquals(type, game.getClass());
        return type.cast(game);
    }

    static int lastSound() {
        return SoundPlayer.instance.lastResId;
    }

    static Object listener(View view, String name) {
        return ReflectionHelpers.getField(ReflectionHelpers.getField(view, "mListenerInfo"), name);
    }

    /** A finger put down on a draggable piece, through the piece's own touch listener. */
    static void press(View piece) {
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0);
        ((View.OnTouchListener) listener(piece, "mOnTouchListener")).onTouch(piece, down);
        AppRun.pass(0);
    }

    /** The piece let go over target, through the target's own drag listener. */
    static void drop(View piece, View target) {
        View.OnDragListener onDrag = (View.OnDragListener) listener(target, "mOnDragListener");
        onDrag.onDrag(target, DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DROP)
                .setLocalState(piece).build());
        AppRun.pass(0);
    }

    static void backToMenu() {
        AppRun.back();
        AppRun.pass(1000);
        assertTrue("in front: " + AppRun.top(), AppRun.top() instanceof MainActivity);
    }

    @Test
    public void flashCardsPageThroughTheAnimals() {
        AnimalFlashCardsActivity game = open(3, 0, AnimalFlashCardsActivity.class);
        AppRun.tap(game.leftButton); // nothing before the first card
        assertEquals(0, game.pager.getCurrentItem());
        AppRun.tap(game.rightButton);
        AppRun.pass(500);
        assertEquals(1, game.pager.getCurrentItem());
        assertEquals(1, game.currentPosition);
        assertEquals(R.raw.camel, lastSound());
        assertEquals(View.VISIBLE, game.leftButton.getVisibility());
        backToMenu();
    }

    @Test
    public void playGridSoundsTheTappedAnimal() {
        AnimalPlayActivity game = open(3, 1, AnimalPlayActivity.class);
        GridView grid = game.findViewById(R.id.grid_view);
        AppRun.tap(grid.getChildAt(2));
        assertEquals(R.raw.cat_anim, lastSound());
        AppRun.tap(game.findViewById(R.id.backBtn1));
        AppRun.pass(1000);
        assertTrue(AppRun.top() instanceof MainActivity);
    }

    @Test
    public void practiceTrainTakesTheAskedAnimal() {
        AnimalPracticeActivity game = open(3, 2, AnimalPracticeActivity.class);
        AppRun.pass(2500);
        View[] choices = {game.choiceLayout1, game.choiceLayout2, game.choiceLayout3, game.choiceLayout4};
        View right = null;
        View wrong = null;
        for (View choice : choices) {
            assertEquals(View.VISIBLE, choice.getVisibility());
            if (choice.getTag().equals(game.yourAnswer)) {
                right = choice;
            } else {
                wrong = choice;
            }
        }
        press(wrong);
        drop(wrong, game.bottomlinear);
        assertEquals(R.raw.drag_wrong, lastSound());
        assertEquals(View.VISIBLE, wrong.getVisibility());
        assertEquals(0, game.optionCount);
        Integer first = game.yourAnswer;
        press(right);
        drop(right, game.bottomlinear);
        assertEquals(R.raw.drag_right, lastSound());
        assertEquals(1, game.optionCount);
        assertEquals(game.pick2, game.yourAnswer);
        assertNotEquals(first, game.yourAnswer);
        assertNull(right.getParent());
        backToMenu();
    }

    @Test
    public void matchPutsEachAnimalOnItsShadow() {
        AnimalMatchActivity game = open(3, 4, AnimalMatchActivity.class);
        AppRun.pass(2500);
        View[] pieces = {game.leftAnimal, game.middleAnimal, game.rightAnimal};
        View[] targets = {game.dropAnim1, game.dropAnim2, game.dropAnim3};
        press(pieces[0]);
        View wrong = targets[0].getTag().equals(pieces[0].getTag()) ? targets[1] : targets[0];
        drop(pieces[0], wrong);
        assertEquals(R.raw.drag_wrong, lastSound());
        assertEquals(-1, game.correctAttempts);
        assertEquals(View.VISIBLE, pieces[0].getVisibility());
        for (View piece : pieces) {
            press(piece);
            for (View target : targets) {
                if (target.getTag().equals(piece.getTag())) {
                    drop(piece, target);
                }
            }
            assertEquals(View.INVISIBLE, piece.getVisibility());
        }
        assertEquals(3, game.correctCount);
        AppRun.pass(4000); // the train leaves with the animals and the next round comes
        assertEquals(1, game.dropCount);
        assertEquals(0, game.correctCount);
        backToMenu();
    }

    @Test
    public void fishingSortsTrashFromFish() {
        FishTrashGameActivity game = open(3, 3, FishTrashGameActivity.class);
        AppRun.pass(4000);
        View item = game.pickItem;
        boolean trash = (Integer) item.getTag() == 1;
        press(item);
        drop(item, trash ? game.walrusView : game.trashView);
        assertEquals(R.raw.drag_wrong, lastSound());
        assertEquals(View.VISIBLE, item.getVisibility());
        assertEquals(-1, game.totalCount);
        press(item);
        drop(item, trash ? game.trashView : game.walrusView);
        assertEquals(trash ? R.raw.dustbin_eat : R.raw.chewing_food, lastSound());
        assertEquals(1, game.correctCount);
        AppRun.pass(1600);
        assertEquals(1, trash ? game.trashCount : game.walrusCount);
        backToMenu();
    }
}
