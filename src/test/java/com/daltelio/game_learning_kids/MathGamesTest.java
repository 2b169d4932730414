package com.daltelio.game_learning_kids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.DragEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltelio.game_learning_kids.mathmatic.ConnectDots.MathCountDotsActivity;
import com.daltelio.game_learning_kids.mathmatic.MathCatBank.CatBankActivity;
import com.daltelio.game_learning_kids.mathmatic.MathFootball.MathFootballActivity;
import com.daltelio.game_learning_kids.mathmatic.MathIceCreamMatch.MathIceCreamMatchActivity;
import com.daltelio.game_learning_kids.mathmatic.MathLab.LabAddActivity;
import com.daltelio.game_learning_kids.mathmatic.MathLab.LabSubTraActivity;
import com.daltelio.game_learning_kids.mathmatic.MathMole.MathMoleEasyActivity;
import com.daltelio.game_learning_kids.mathmatic.MathMole.MathMoleHardActivity;
import com.daltelio.game_learning_kids.mathmatic.MathMole.SelActivity;
import com.daltelio.game_learning_kids.mathmatic.MathQSet.MathQSetAddActivity;
import com.daltelio.game_learning_kids.mathmatic.MathQSet.MathQSetSubActivity;
import com.daltelio.game_learning_kids.mathmatic.MathSubmar.SubMarActivity;
import com.daltelio.game_learning_kids.mathmatic.MathTrainPra.TrainPraActivity;
import com.daltelio.game_learning_kids.mathmatic.parMath.ParaMathActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.DragEventBuilder;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.util.ReflectionHelpers;

/** The maths games of menu page 16, each opened from the menu and played for one answer. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = AppRun.SCREEN)
public class MathGamesTest {

    /** Opens a card, behind the lock with the store stand-in answering "paid" at the test's own call. */
    private static Activity open(int card) {
        PlayStore.answersPaid();
        Activity game = AppRun.openGame(AppRun.startToMenu(), 16, card);
        AppRun.pass(2000);
        return game;
    }

    /** Lets the game run until it shows what the test waits for (at most 20 s). */
    private static void until(BooleanSupplier shown, String what) {
        for (int i = 0; i < 40 && !shown.getAsBoolean(); i++) {
            AppRun.pass(500);
        }
        assertTrue("never came: " + what, shown.getAsBoolean());
    }

    /** Drops a dragged view on a target through the target's own drag listener, then ends the drag. */
    private static void drop(View target, View dragged) {
        // The target's own listener, as the platform hands it the drop (a ViewGroup would pass it to a child).
        Object info = ReflectionHelpers.getField(target, "mListenerInfo");
        View.OnDragListener listener = ReflectionHelpers.getField(info, "mOnDragListener");
        listener.onDrag(target, DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DROP).setLocalState(dragged).build());
        listener.onDrag(target, DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DRAG_ENDED).setLocalState(dragged).build());
        AppRun.pass(0);
    }

    /** The child of group showing exactly that text (want true), or any other child (want false). */
    private static TextView option(ViewGroup group, String text, boolean want) {
        for (int i = 0; i < group.getChildCount(); i++) {
            TextView child = (TextView) group.getChildAt(i);
            if (text.contentEquals(child.getText()) == want) {
                return child;
            }
        }
        throw new AssertionError("no option " + (want ? "" : "other than ") + text);
    }

    /** The first of the views whose tag equals (want true) or differs from (want false) the given tag. */
    private static View byTag(Object tag, boolean want, View... views) {
        for (View view : views) {
            if (tag.equals(view.getTag()) == want) {
                return view;
            }
        }
        throw new AssertionError("no view " + (want ? "tagged " : "not tagged ") + tag);
    }

    /**
     * A row as it reads on screen, left to right ("4 + 3 = ?"): the number that makes it true is the one
     * taken. A wrong number dropped in the blank leaves it open; the right one fills it and the next row opens.
     */
    private static void solveRow(List<TextView> blanks, ViewGroup options, int row) {
        TextView blank = blanks.get(row);
        ViewGroup cells = (ViewGroup) blank.getParent();
        List<View> shown = new ArrayList<>();
        for (int i = 0; i < cells.getChildCount(); i++) {
            shown.add(cells.getChildAt(i));
        }
        shown.sort(Comparator.comparingInt(View::getLeft));
        String[] reads = new String[shown.size()];
        for (int i = 0; i < reads.length; i++) {
            reads[i] = ((TextView) shown.get(i)).getText().toString();
        }
        assertEquals("= ?", reads[3] + " " + reads[4]);
        int first = Integer.parseInt(reads[0]);
        int second = Integer.parseInt(reads[2]);
        String answer = String.valueOf("-".equals(reads[1]) ? first - second : first + second);
        drop(blank, option(options, answer, false));
        assertEquals("?", blank.getText().toString());
        drop(blank, option(options, answer, true));
        assertEquals(answer, blank.getText().toString());
        AppRun.pass(1500);
        assertEquals("?", blanks.get(row + 1).getText().toString());
    }

    @Test
    public void additionSetFillsTheBlankWithTheRightSum() {
        MathQSetAddActivity game = (MathQSetAddActivity) open(0);
        solveRow(game.blankViews, game.optionsLayout, 0);
        assertEquals(1, game.score);
        assertEquals(1, game.currentIndex);
    }

    /** Six rows solved bring the balloons; once they have floated off, a new set of rows comes. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void subtractionSetFillsTheBlankWithTheRightDifference() {
        AppRun.drawFrames(); // the balloons move and end in their onDraw
        MathQSetSubActivity game = (MathQSetSubActivity) open(1);
        solveRow(game.answerViews, game.optionsLayout, 0);
        assertEquals(1, game.correctCount);
        assertEquals(1, game.currentIndex);
        for (int row = 1; row < 5; row++) {
            solveRow(game.answerViews, game.optionsLayout, row);
        }
        TextView last = game.answerViews.get(5);
        drop(last, option(game.optionsLayout, String.valueOf(last.getTag()), true));
        AppRun.pass(1500);
        assertEquals(View.VISIBLE, game.balloonContainer.getVisibility());
        List<TextView> solved = game.answerViews;
        until(() -> game.answerViews != solved && "?".contentEquals(game.answerViews.get(0).getText()), "a new set");
        assertEquals(View.GONE, game.balloonContainer.getVisibility());
        assertEquals(View.VISIBLE, game.optionsLayout.getVisibility());
        for (int row = 1; row < 6; row++) {
            assertEquals("", game.answerViews.get(row).getText().toString());
        }
        solveRow(game.answerViews, game.optionsLayout, 0);
    }

    /** Popped bubbles free the numbers; a wrong one bounces off the answer, the right one fills it and the next round comes. */
    @Test
    public void submarineTakesOnlyTheNumberWithTheAnswerThenSetsTheNextRound() {
        // Timers are animators and the fox a view animation: frames must follow time, one per 50 ms step of AppRun.pass.
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(50));
        SubMarActivity sub = (SubMarActivity) open(2);
        assertTrue(sub.parallaxView.running); // the sea floor scrolls
        until(() -> sub.bubble3Image.hasOnClickListeners(), "the bubbles to pop");
        AppRun.tap(sub.bubble1Image);
        AppRun.tap(sub.bubble2Image);
        AppRun.tap(sub.bubble3Image);
        assertEquals(View.VISIBLE, sub.digit5View.getVisibility());
        assertEquals(View.VISIBLE, sub.secondHandHint.getVisibility()); // the drag hint
        Object answer = sub.answerView.getTag();
        View[] slots = {sub.slot1Layout, sub.slot2Layout, sub.slot3Layout};
        View wrong = byTag(answer, false, slots);
        drop(sub.answerView, wrong);
        assertEquals("?", sub.answerView.getText().toString());
        assertEquals(View.VISIBLE, wrong.getVisibility());
        assertEquals(R.raw.drag_wrong, sub.soundPlayer.lastResId);
        View right = byTag(answer, true, slots);
        drop(sub.answerView, right);
        assertEquals(answer.toString(), sub.answerView.getText().toString());
        assertEquals(View.INVISIBLE, right.getVisibility());
        assertEquals(1, sub.totalCorrect);
        assertEquals(R.drawable.map_point2, shadowOf(sub.smileImage.getDrawable()).getCreatedFromResId());
        until(() -> sub.dragAttempts == 1, "the next round");
        assertEquals("?", sub.answerView.getText().toString());
        assertEquals(View.VISIBLE, sub.bubble1Image.getVisibility());
    }

    /** The mark (tick or cross) a piggy-bank coin shows after a tap. */
    private static int mark(View coin) {
        return shadowOf(((ImageView) ((ViewGroup) coin).getChildAt(2)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void piggyBankIntroOpensTheBankWhereOnlyTheRightSumScores() {
        open(3);
        CatBankActivity bank = (CatBankActivity) AppRun.pass(4000);
        View[] slots = {bank.slotLayout1, bank.slotLayout2, bank.slotLayout3};
        View wrong = byTag(bank.answer, false, slots);
        AppRun.tap(wrong);
        assertEquals(0, bank.score);
        assertEquals(R.drawable.cross, mark(wrong));
        View right = byTag(bank.answer, true, slots);
        AppRun.tap(right);
        assertEquals(1, bank.score);
        assertEquals(R.drawable.tick_mark, mark(right));
    }

    @Test
    public void piggyBankWrongCoinCostsTwoPointsOnlyAboveOne() {
        open(3);
        CatBankActivity bank = (CatBankActivity) AppRun.pass(4000);
        bank.score = 3;
        View[] wrong = new View[2];
        int n = 0;
        for (View slot : new View[] {bank.slotLayout1, bank.slotLayout2, bank.slotLayout3}) {
            if (!slot.getTag().equals(bank.answer)) {
                wrong[n++] = slot;
            }
        }
        AppRun.tap(wrong[0]);
        assertEquals(1, bank.score);
        AppRun.tap(wrong[1]);
        assertEquals(1, bank.score);
    }

    @Test
    public void labAdditionTakesOnlyTheFlaskWithTheSum() {
        LabAddActivity lab = (LabAddActivity) open(4);
        Object sum = lab.c3Layout.getTag();
        View wrong = byTag(sum, false, lab.c4Layout, lab.c5Layout, lab.c6Layout, lab.c7Layout);
        drop(lab.c3Layout, wrong);
        assertEquals(0, lab.correctCount);
        assertEquals(View.VISIBLE, wrong.getVisibility());
        View right = byTag(sum, true, lab.c4Layout, lab.c5Layout, lab.c6Layout, lab.c7Layout);
        drop(lab.c3Layout, right);
        assertEquals(1, lab.correctCount);
        assertEquals(1, lab.dropCount);
        assertEquals(View.INVISIBLE, right.getVisibility());
    }

    @Test
    public void labSubtractionTakesOnlyTheFlaskWithTheDifference() {
        LabSubTraActivity lab = (LabSubTraActivity) open(5);
        Object difference = lab.cell3.getTag();
        View wrong = byTag(difference, false, lab.cell4, lab.cell5, lab.cell6, lab.cell7);
        drop(lab.cell3, wrong);
        assertEquals(0, lab.attemptCount);
        drop(lab.cell3, byTag(difference, true, lab.cell4, lab.cell5, lab.cell6, lab.cell7));
        assertEquals(1, lab.attemptCount);
    }

    @Test
    public void trainTakesTheCloudWithTheAnswer() {
        TrainPraActivity train = (TrainPraActivity) open(6);
        AppRun.pass(5000); // the train pulls in, then the three answer clouds slide in one by one
        Object answer = train.answerView.getTag();
        View wrong = byTag(answer, false, train.cloudText1, train.cloudText2, train.cloudText3);
        AnimalGamesTest.pickUp(wrong);
        drop(train.answerView, wrong);
        assertEquals(0, train.roundCount);
        assertEquals("?", train.answerView.getText().toString());
        View right = byTag(answer, true, train.cloudText1, train.cloudText2, train.cloudText3);
        AnimalGamesTest.pickUp(right);
        drop(train.answerView, right);
        assertEquals(1, train.roundCount);
        assertEquals(1, train.totalCorrect);
    }

    @Test
    public void iceCreamConeFitsOnlyTheMatchingBar() {
        MathIceCreamMatchActivity shop = (MathIceCreamMatchActivity) open(7);
        View[] bars = {shop.option1Layout, shop.option2Layout, shop.option3Layout};
        until(() -> shop.mainConeLayout.getTag() != null && shop.option3Layout.getTag() != null, "the cone to match");
        Object value = shop.mainConeLayout.getTag();
        drop(byTag(value, false, bars), shop.mainConeLayout);
        assertEquals(-1, shop.correctScore);
        View right = byTag(value, true, bars);
        int left = shop.choiceValues.size();
        drop(right, shop.mainConeLayout);
        assertEquals(value.toString(), ((TextView) ((ViewGroup) right).getChildAt(1)).getText().toString());
        assertEquals(left - 1, shop.choiceValues.size());
    }

    @Test
    public void footballScoresAGoalOnlyForTheRightSum() {
        MathFootballActivity football = (MathFootballActivity) open(11);
        String sum = String.valueOf(football.correctAnswer);
        View wrong = null;
        View right = null;
        for (TextView choice : football.operatorViews) {
            View layout = (View) choice.getParent().getParent();
            if (sum.contentEquals(choice.getText())) {
                right = layout;
            } else {
                wrong = layout;
            }
        }
        AppRun.tap(wrong);
        AppRun.pass(3000);
        assertEquals(0, football.answerCount);
        AppRun.tap(right);
        AppRun.pass(5000);
        assertEquals(1, football.answerCount);
    }

    @Test
    public void moleChoiceOpensTheEasyGameWhereOnlyTheSumCounts() {
        SelActivity choice = (SelActivity) open(9);
        AppRun.tap(choice.opponentButton);
        MathMoleEasyActivity game = (MathMoleEasyActivity) AppRun.pass(3000);
        AppRun.tap(byTag(game.currentAnswer, false, game.hamsterViews));
        assertEquals(0, game.hitCount);
        assertEquals(R.raw.wrong, game.soundPlayer.lastResId);
        AppRun.tap(byTag(game.currentAnswer, true, game.hamsterViews));
        assertEquals(1, game.hitCount);
        AppRun.back();
        assertEquals(null, game.soundPlayer.mediaPlayer); // leaving silences the game
    }

    /** A third mole that no one hits dives and comes up again, as the other two do. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void moleEasyThirdMoleLeftUnhitComesUpAgain() {
        AppRun.drawFrames(); // the moles rise and dive only as they are drawn
        SelActivity choice = (SelActivity) open(9);
        AppRun.tap(choice.opponentButton);
        MathMoleEasyActivity game = (MathMoleEasyActivity) AppRun.pass(3000);
        until(() -> game.thirdSinkAnim.hasEnded(), "the third mole's dive");
        until(() -> game.hamsterViews[game.thirdMoleIndex].getAnimation() == game.thirdRiseAnim, "the third mole again");
    }

    @Test
    public void moleChoiceOpensTheHardGameWhereOnlyTheSumCounts() {
        SelActivity choice = (SelActivity) open(9);
        AppRun.tap(choice.roboButton);
        MathMoleHardActivity game = (MathMoleHardActivity) AppRun.pass(3000);
        AppRun.tap(byTag(game.answer, false, game.moles));
        assertEquals(0, game.wrongCount); // the game's count of right taps this round
        assertEquals(R.raw.ohhooo_you_counted_wrong, game.soundManager.lastResId);
        AppRun.tap(byTag(game.answer, true, game.moles));
        assertEquals(1, game.wrongCount);
    }

    /** The animals and dot bubbles slide in, then the number balls come up by themselves and the right one fills the cannon. */
    @Test
    public void cannonTakesOnlyTheBallWithItsDotCount() {
        // The bubbles float on a view animation that repeats forever: frames must follow time.
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        MathCountDotsActivity game = (MathCountDotsActivity) open(8);
        View[] balls = (View[]) game.answerTexts.toArray(new View[0]);
        until(() -> balls[3].getVisibility() == View.VISIBLE && balls[3].isEnabled(), "the number balls");
        Object dots = game.cannonLeftTagLayout.getTag();
        View wrong = byTag(dots, false, balls);
        drop(game.cannonLeftTagLayout, wrong);
        assertEquals(R.raw.drag_wrong, game.soundManager.lastResId);
        TextView right = (TextView) byTag(dots, true, balls);
        drop(game.cannonLeftTagLayout, right);
        assertEquals(right.getText().toString(),
                ((TextView) game.cannonLeftTagLayout.getChildAt(1)).getText().toString());
        assertEquals(View.INVISIBLE, right.getVisibility());
    }

    /** How many children of a group carry that tag as text ("1" a laid brick, "2" a gap of the bridge). */
    private static int tagged(ViewGroup group, String tag) {
        int count = 0;
        for (int i = 0; i < group.getChildCount(); i++) {
            Object t = group.getChildAt(i).getTag();
            count += t != null && tag.equals(t.toString()) ? 1 : 0;
        }
        return count;
    }

    /** The first piece tagged with that brick count, other than the one given. */
    private static ViewGroup piece(ParaMathActivity game, int bricks, View not) {
        for (ViewGroup piece : new ViewGroup[] {game.bridgeOne, game.bridgeTwo, game.bridgeThree}) {
            if (piece != not && piece.getTag().equals(String.valueOf(bricks))) {
                return piece;
            }
        }
        throw new AssertionError("no piece of " + bricks);
    }

    /**
     * Rounds are played until one of 7 or 8 bricks is bridged (totals are 4 to 8 at random): the piece of 3, a
     * longer piece than the gap left is refused, the piece that fills the gap finishes the bridge and the car drives.
     */
    @Test
    public void bridgeOfSevenOrEightIsFinishedWithTheTwoPiecesThatMakeIt() {
        // The car's drives are view animations: frames must follow time, one per 50 ms step of AppRun.pass.
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(50));
        ParaMathActivity game = (ParaMathActivity) open(10);
        int total = 0;
        for (int round = 0; round < 40 && total < 7; round++) {
            AppRun.pass(3000);
            total = tagged(game.mainBridge, "2");
            ViewGroup three = piece(game, 3, null);
            drop(game.mainBridge, three);
            assertEquals(3, tagged(game.mainBridge, "1"));
            ViewGroup rest = piece(game, total - 3, three);
            for (ViewGroup other : new ViewGroup[] {game.bridgeOne, game.bridgeTwo, game.bridgeThree}) {
                if (other != three && Integer.parseInt(other.getTag().toString()) > total - 3) {
                    drop(game.mainBridge, other);
                    assertEquals(3, tagged(game.mainBridge, "1"));
                }
            }
            int passed = game.passCount;
            drop(game.mainBridge, rest);
            assertEquals(total, tagged(game.mainBridge, "1"));
            assertEquals(passed + 1, game.passCount);
            until(() -> tagged(game.mainBridge, "1") == 0 || game.completedPopup.getVisibility() == View.VISIBLE,
                    "the next round");
            if (game.completedPopup.getVisibility() == View.VISIBLE) {
                AppRun.tap(game.replayButton);
            }
        }
        assertTrue(total >= 7);
    }
}
