/*
 * Robolectric tests that start the app at its menu, open each game of the alphabet page by its
 * card index and play it far enough to check sounds, images, scores and screen changes. Every test
 * goes through open, which makes the store answer paid for locked cards, and most end with
 * backToMenu to check that the game lets the menu come back. Time is moved on with AppRun.pass so
 * posted steps, animations and sounds run, and each wait is sized to the timer of the step it
 * covers. SoundPlayer.instance.lastResId tells which sound played last.
 */
package com.daltelio.game_learning_kids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltelio.game_learning_kids.alphabets.AlphabetEggGameActivity;
import com.daltelio.game_learning_kids.alphabets.AlphabetGridPuzzle;
import com.daltelio.game_learning_kids.alphabets.AlphabetLineMatchActivity;
import com.daltelio.game_learning_kids.alphabets.AlphabetsPracticeActivity;
import com.daltelio.game_learning_kids.alphabets.AlphabetsWordBuilder;
import com.daltelio.game_learning_kids.alphabets.LetterSeqActivity;
import com.daltelio.game_learning_kids.alphabets.LowerCaseActivity;
import com.daltelio.game_learning_kids.alphabets.MainAlphaBetActivity;
import com.daltelio.game_learning_kids.alphabets.PhonicsActivity;
import com.daltelio.game_learning_kids.alphabets.UpperCaseActivity;
import com.daltelio.game_learning_kids.alphabets.phonic2.AlphabetPhonic2Activity;
import com.daltelio.game_learning_kids.alphabets.tracing.ListAlphabetTracing2Activity;
import com.daltelio.game_learning_kids.alphabets.tracing.ListAlphabetsTracingActivity;
import com.daltelio.game_learning_kids.tracing.TracingDraw2Activity;
import com.daltelio.game_learning_kids.tracing.TracingDrawActivity;

import java.util.HashSet;
import java.util.Set;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.DragEventBuilder;
import org.robolectric.util.ReflectionHelpers;

/** The games of the menu's alphabet page, each opened from its card and played for a round. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = AppRun.SCREEN)
public class AlphabetGamesTest {

    /**
     * Runs after every test and clears the static premium flag, so one test's premium state can't
     * carry over to the next.
     */
    @After
    public void processEnds() {
        MainActivity.isPremium = false;
    }

    /** Opens card {@code card} of the alphabet page; a locked card through the store answering paid. */
    private static <T extends Activity> T open(int card, Class<T> type) {
        // section0Flags marks the locked cards; only for those is the store told to answer paid,
        // and this must happen before the menu starts.
        if (GameConfig2.section0Flags[card]) {
            PlayStore.answersPaid();
        }
        // The menu starts fresh for each test and gets 500 ms to settle before card card of page 0
        // is opened; the screen it opens must be exactly type.
        MainActivity menu = AppRun.startToMenu();
        AppRun.pass(500);
        Activity game = AppRun.openGame(menu, 0, card);
        assertEquals(type, game.getClass());
        // 100 ms more lets the game's first layout and start-up tasks run before the test touches
        // its views.
        AppRun.pass(100);
        return type.cast(game);
    }

    /**
     * The resource id of the sound the app last asked SoundPlayer to play; tests compare it with
     * R.raw ids.
     */
    private static int lastSound() {
        return SoundPlayer.instance.lastResId;
    }

    /**
     * The drawable resource the image was made from, read through the Robolectric shadow; tests
     * use it to tell start, stop, tile and egg images apart.
     */
    private static int shown(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /**
     * Goes back once and, after 1000 ms, requires MainActivity in front, so the game must have
     * closed without leaving another screen on top.
     */
    private static void backToMenu() {
        AppRun.back();
        AppRun.pass(1000);
        assertTrue("in front: " + AppRun.top(), AppRun.top() instanceof MainActivity);
    }

    /**
     * Sends one event at (x, y) in the view's own coordinates and runs the tasks due now, so
     * whatever the touch posts takes effect before the next step.
     */
    private static void touch(View view, int action, float x, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
        AppRun.pass(0);
    }

    /** A finger drawn from one slot of a line-match board to another. */
    private static void line(LineMatchView board, int from, int to) {
        // Slots hold their top-left corner in x and y; the 5-pixel offset puts the finger just
        // inside each one, and a down on one slot with an up on the other draws one line.
        ImageSlot a = (ImageSlot) board.imageSlots.get(from);
        ImageSlot b = (ImageSlot) board.imageSlots.get(to);
        touch(board, MotionEvent.ACTION_DOWN, a.x + 5, a.y + 5);
        touch(board, MotionEvent.ACTION_UP, b.x + 5, b.y + 5);
        AppRun.pass(1100); // the board takes a new line 1000 ms after the last touch
    }

    private static void drop(View piece, View target) {
        // The target's drag listener is read from View's private mListenerInfo and called with a
        // built ACTION_DROP whose local state is the piece, so no real drag has to start.
        View.OnDragListener onDrag = (View.OnDragListener) ReflectionHelpers.getField(
                ReflectionHelpers.getField(target, "mListenerInfo"), "mOnDragListener");
        onDrag.onDrag(target, DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DROP).setLocalState(piece).build());
        AppRun.pass(0);
    }

    /** The egg game's option showing the asked letter (right) or another one. */
    private static View eggOption(AlphabetEggGameActivity game, boolean right) {
        // The asked letter is the label of the first remaining round item, and each option's text
        // is its second child; the first option whose text matches (right) or differs (wrong) is
        // returned, and each option checked on the way must be enabled.
        String asked = ((TextIndexPair) game.roundItems.get(0)).label;
        for (View option : game.optionLayouts) {
            assertTrue(option.isEnabled());
            CharSequence text = ((TextView) ((ViewGroup) option).getChildAt(1)).getText();
            if (asked.contentEquals(text) == right) {
                return option;
            }
        }
        // Reached only when no option of the wanted kind exists; the message names the asked
        // letter.
        throw new AssertionError("no " + (right ? "right" : "wrong") + " option for " + asked);
    }

    /**
     * Card 0: tapping B plays B's sound and starts its zoom; Start then clears that zoom, shows
     * the stop image and, 12 s later, has played through the last extra letter and stopped.
     */
    @Test
    public void upperCaseSaysATappedLetterAndStartSingsThemAll() {
        UpperCaseActivity game = open(0, UpperCaseActivity.class);
        AppRun.tap(game.letterBButton);
        AppRun.pass(500);
        assertEquals(R.raw.b, lastSound());
        assertTrue(game.animationStarted);
        AppRun.tap(game.startButton);
        assertFalse(game.animationStarted); // the tapped letter's zoom was cleared
        assertEquals(R.drawable.stop_btn, shown(game.startButton));
        AppRun.pass(12000); // A to Z, then the two extra letters, one after the other
        assertEquals(R.raw.zz, lastSound());
        assertFalse(game.playing);
        // The letter buttons are enabled again once the song is over.
        assertTrue(game.letterCButton.isEnabled());
        AppRun.tap(game.startButton);
        assertEquals(R.drawable.start_btn, shown(game.startButton));
        backToMenu();
    }

    /**
     * Pausing mid-song must leave the button in its start state, so a single tap, not two, starts
     * the song again.
     */
    @Test
    public void upperCaseStartSingsAgainWithOneTapAfterAPause() {
        UpperCaseActivity game = open(0, UpperCaseActivity.class);
        AppRun.tap(game.startButton);
        assertEquals(R.drawable.stop_btn, shown(game.startButton));
        AppRun.open(".DiamonRewardActivity"); // another screen in front pauses the song
        AppRun.back();
        assertEquals(R.drawable.start_btn, shown(game.startButton));
        AppRun.tap(game.startButton); // one tap starts it again
        assertEquals(R.drawable.stop_btn, shown(game.startButton));
    }

    /**
     * Card 11 is the small-letter game: the same checks as card 0, but the song ends on z within
     * 11 s.
     */
    @Test
    public void lowerCaseSaysATappedLetterAndStartSingsThemAll() {
        LowerCaseActivity game = open(11, LowerCaseActivity.class);
        assertEquals(R.drawable.b_small, shown(game.letterBView)); // the small letter's tile
        AppRun.tap(game.letterBView);
        AppRun.pass(500);
        assertEquals(R.raw.b, lastSound());
        assertTrue(game.letterAnimating);
        AppRun.tap(game.startView);
        assertFalse(game.letterAnimating);
        assertEquals(R.drawable.stop_btn, shown(game.startView));
        AppRun.pass(11000);
        assertEquals(R.raw.z, lastSound());
        assertFalse(game.songPlaying);
        backToMenu();
    }

    /**
     * Left on the first page stays at page 0; right moves to page 1 and plays that item's sound,
     * and from then on the left button shows.
     */
    @Test
    public void phonicsPagesThroughTheLetters() {
        PhonicsActivity game = open(1, PhonicsActivity.class);
        AppRun.tap(game.leftButton); // nothing before A
        assertEquals(0, game.pager.getCurrentItem());
        AppRun.tap(game.rightButton);
        AppRun.pass(500);
        assertEquals(1, game.pager.getCurrentItem());
        assertEquals(PhonicsActivity.alphabetItems.get(1).soundRes, lastSound());
        assertEquals(View.VISIBLE, game.leftButton.getVisibility());
        backToMenu();
    }

    /**
     * Card 2 runs three pages, leaf, egg and cookie, each on the next letter;
     * GameConfig2.currentIndex counts the letters done, 1, 2, then 3.
     */
    @Test
    public void phonic2LeafEggAndCookiePagesEachTakeTheNextLetter() {
        AlphabetPhonic2Activity game = open(2, AlphabetPhonic2Activity.class);
        LeafFragment leaves = (LeafFragment) game.fragmentManager.findFragmentById(R.id.fragmentContainer);
        AppRun.tap(leaves.spider); // the spider only laughs
        assertEquals(0, leaves.tapCount);
        // Each of the four leaf letters must be hidden 700 ms after its tap.
        for (TextView letter : new TextView[] {leaves.alpha1Text, leaves.alpha2Text, leaves.alpha3Text, leaves.alpha4Text}) {
            AppRun.tap(letter);
            AppRun.pass(700);
            assertEquals(View.INVISIBLE, letter.getVisibility());
        }
        // 3.5 s after the fourth leaf the egg page shows the letter at index 1 of game.letters.
        AppRun.pass(3500);
        assertEquals(1, GameConfig2.currentIndex);
        EggFragment egg = (EggFragment) game.fragmentManager.findFragmentById(R.id.fragmentContainer);
        assertEquals(((LevelProgress) game.letters.get(1)).label, egg.alphaText.getText().toString());
        // Each tap on the egg's letter adds one crack, checked 300 ms later; four cracks, then 2.5
        // s, bring the next letter.
        for (int crack = 1; crack <= 4; crack++) {
            AppRun.tap(egg.alphaText);
            AppRun.pass(300);
            assertEquals(crack, egg.hatchProgress);
        }
        AppRun.pass(2500);
        assertEquals(2, GameConfig2.currentIndex);
        CookieFragment cookie = (CookieFragment) game.fragmentManager.findFragmentById(R.id.fragmentContainer);
        // Four bites, 700 ms apart, leave the cookie hidden; 2.5 s later a leaf page holds the
        // letter at index 3.
        for (int bite = 1; bite <= 4; bite++) {
            AppRun.tap(cookie.cookieView);
            AppRun.pass(700);
        }
        assertEquals(View.INVISIBLE, cookie.cookieView.getVisibility());
        AppRun.pass(2500);
        assertEquals(3, GameConfig2.currentIndex);
        LeafFragment next = (LeafFragment) game.fragmentManager.findFragmentById(R.id.fragmentContainer);
        // The leaf page must be a new fragment instance, not the first one shown again.
        assertNotEquals(leaves, next);
        assertEquals(((LevelProgress) game.letters.get(3)).label, next.alpha1Text.getText().toString());
    }

    /**
     * The same path as above up to the eaten cookie; leaving then must stop the move to the next
     * letter, so currentIndex stays 2.
     */
    @Test
    public void phonic2CookieLeftBeforeItsLastStepAdvancesNoLetter() {
        AlphabetPhonic2Activity game = open(2, AlphabetPhonic2Activity.class);
        LeafFragment leaves = (LeafFragment) game.fragmentManager.findFragmentById(R.id.fragmentContainer);
        for (TextView letter : new TextView[] {leaves.alpha1Text, leaves.alpha2Text, leaves.alpha3Text, leaves.alpha4Text}) {
            AppRun.tap(letter);
            AppRun.pass(700);
        }
        AppRun.pass(3500);
        EggFragment egg = (EggFragment) game.fragmentManager.findFragmentById(R.id.fragmentContainer);
        for (int crack = 1; crack <= 4; crack++) {
            AppRun.tap(egg.alphaText);
            AppRun.pass(300);
        }
        AppRun.pass(2500);
        CookieFragment cookie = (CookieFragment) game.fragmentManager.findFragmentById(R.id.fragmentContainer);
        for (int bite = 1; bite <= 4; bite++) {
            AppRun.tap(cookie.cookieView);
            AppRun.pass(700);
        }
        AppRun.back(); // the child leaves before the eaten cookie's page moves on
        AppRun.pass(2500);
        assertEquals(2, GameConfig2.currentIndex);
    }

    /**
     * Card 3 asks A first: a wrong choice plays the wrong sound, scores -1 and keeps round 1; the
     * right one plays A's sound, cracks A's egg and moves to round 2.
     */
    @Test
    public void practiceCracksTheAskedEgg() {
        AlphabetsPracticeActivity game = open(3, AlphabetsPracticeActivity.class);
        TextView right = null;
        TextView wrong = null;
        // The choice reading A is kept as right and the last other choice as wrong.
        for (Object choice : game.choiceTextViews) {
            TextView button = (TextView) choice;
            if ("A".contentEquals(button.getText())) {
                right = button;
            } else {
                wrong = button;
            }
        }
        AppRun.tap(wrong);
        assertEquals(R.raw.wrong, lastSound());
        assertEquals(-1, game.netScore);
        assertEquals(1, game.currentRound);
        AppRun.tap(right);
        assertEquals(R.raw.a, lastSound());
        assertEquals("A", game.letterAText.getText().toString());
        assertEquals(R.drawable.egg_cracked, shown(game.letterAImage));
        assertEquals(2, game.currentRound);
        assertEquals(1, game.roundCorrectCount);
        // Each later letter, B to Z, is answered by tapping the choice that shows it.
        for (char asked = 'B'; asked <= 'Z'; asked++) {
            for (Object choice : game.choiceTextViews) {
                if (String.valueOf(asked).contentEquals(((TextView) choice).getText())) {
                    right = (TextView) choice;
                }
            }
            if (asked == 'Z') {
                // The reward after Z is drawn from three; this seed draws the balloons in this screen.
                long seed = 0;
                // Tries seeds from 0 up until java.util.Random's first nextInt(3) gives 0; for
                // example, if seed 0 gave 2, seed 1 is tried next. RandomUtil.random then gets
                // that seed.
                while (new java.util.Random(seed).nextInt(3) != 0) {
                    seed++;
                }
                RandomUtil.random.setSeed(seed);
            }
            AppRun.tap(right);
        }
        assertEquals("Z", game.letterZText.getText().toString());
        assertEquals(0, game.roundCorrectCount); // the score went to the progress record
        assertEquals(1, game.currentRound); // and the alphabet starts again
        assertEquals(View.VISIBLE, game.balloonContainer.getVisibility());
        assertSame(game, AppRun.top());
        backToMenu();
    }

    /**
     * Card 4 lists the letters; the row at adapter position 2 opens the tracing screen with
     * pictureIndex 2.
     */
    @Test
    public void tracingPickerOpensTheChosenLetter() {
        ListAlphabetsTracingActivity list = open(4, ListAlphabetsTracingActivity.class);
        RecyclerView letters = list.letter_list;
        AppRun.tap(AppRun.clickable(letters.findViewHolderForAdapterPosition(2).itemView));
        AppRun.pass(500);
        assertEquals(TracingDrawActivity.class, AppRun.top().getClass());
        assertEquals(2, GameConfig2.pictureIndex);
    }

    /**
     * Card 5: the row at position 1 opens the second tracing screen on page 1 with the
     * capital-letter set.
     */
    @Test
    public void writingPickerOpensTheChosenCapital() {
        ListAlphabetTracing2Activity list = open(5, ListAlphabetTracing2Activity.class);
        AppRun.tap(AppRun.clickable(list.letter_list.findViewHolderForAdapterPosition(1).itemView));
        AppRun.pass(500);
        assertEquals(TracingDraw2Activity.class, AppRun.top().getClass());
        assertEquals(1, GameConfig2.currentPageIndex);
        assertEquals("CapsLetter", GameConfig2.letterSet);
    }

    /**
     * Card 6: after 3 s of setup, no two letters may share an image, since Set.add returns false
     * on the first repeated resource id.
     */
    @Test
    public void gridPuzzleLiftsTheBalloonForTheAskedLetter() {
        AlphabetGridPuzzle game = open(6, AlphabetGridPuzzle.class);
        AppRun.pass(3000);
        Set<Integer> looks = new HashSet<>();
        for (IdNameEntry letter : game.letters) {
            assertTrue("two letters look alike", looks.add(letter.resourceId));
        }
        View right = null;
        View wrong = null;
        // A tile's tag is its index into gridItems; the first tile whose item name is the asked
        // word is kept as right, the last other tile as wrong.
        for (ImageView tile : game.tileViews) {
            boolean match = game.gridItems.get(Integer.parseInt(tile.getTag().toString())).name.equals(game.selectedWord);
            if (match && right == null) {
                right = tile;
            } else if (!match) {
                wrong = tile;
            }
        }
        // A wrong tap plays the wrong sound and scores -1; the right tap brings the score back to
        // 0, counts one step, hides the tile and shows the balloon frame.
        AppRun.tap(wrong);
        assertEquals(R.raw.wrong, lastSound());
        assertEquals(-1, game.score);
        AppRun.tap(right);
        assertEquals(0, game.score);
        assertEquals(1, game.stepCount);
        assertEquals(View.INVISIBLE, right.getVisibility());
        assertEquals(View.VISIBLE, game.frameLayout.getVisibility());
        // The first tile view is kept to check later that a new board replaced the views.
        ImageView first = game.tileViews.get(0);
        // Tapping the other matching tiles takes stepCount to 4, so a board holds four tiles of
        // the asked letter, as the new board must too.
        for (ImageView tile : game.tileViews) {
            if (tile != right && game.gridItems.get(Integer.parseInt(tile.getTag().toString())).name.equals(game.selectedWord)) {
                AppRun.tap(tile);
            }
        }
        assertEquals(4, game.stepCount);
        AppRun.pass(1200);
        assertEquals(R.raw.yupi, lastSound()); // the balloon flies off with the letter
        AppRun.pass(1500);
        assertEquals(0, game.stepCount); // and a new board is dealt
        assertNotEquals(first, game.tileViews.get(0));
        int asked = 0;
        for (IdNameEntry item : game.gridItems) {
            asked += item.name.equals(game.selectedWord) ? 1 : 0;
        }
        assertEquals(4, asked);
        backToMenu();
    }

    /**
     * Card 7: 1.5 s into each round currentIndex is three times the round, 3 for round 1 up to 27
     * for round 9.
     */
    @Test
    public void lineMatchJoinsOnlyMatchingLettersUntilTheLastCards() {
        AlphabetLineMatchActivity game = open(7, AlphabetLineMatchActivity.class);
        for (int round = 1; round <= 9; round++) {
            AppRun.pass(1500);
            assertEquals(round * 3, game.currentIndex);
            LineMatchView board = (LineMatchView) game.pieceLayout.getChildAt(0);
            // Only in round 1, slots 0 and 3 are joined: they don't match, so the wrong sound
            // plays, totalCount goes to -1 and the first path stays clean.
            if (round == 1) {
                line(board, 0, 3);
                assertEquals(R.raw.wrong, lastSound());
                assertEquals(-1, game.totalCount);
                assertFalse(((PathPaint) board.linePaths.get(0)).dirty);
            }
            // Slots 1 and 0 are joined on every board: the right sound plays and the first path is
            // marked dirty.
            line(board, 1, 0);
            assertEquals(R.raw.right, lastSound());
            assertTrue(((PathPaint) board.linePaths.get(0)).dirty);
            int matched = game.correctCount;
            line(board, 0, 1); // the pair is joined already
            assertEquals(matched, game.correctCount);
            // totalCount goes -1 then 0 on board 1; on later boards, with no wrong line, the right
            // line leaves it at 1.
            assertEquals(round == 1 ? 0 : 1, game.totalCount);
            line(board, 3, 2);
            line(board, 4, 5);
            assertTrue(AppRun.dialog() == null || round == 9);
        }
        // After the ninth board the final sound plays and the dialog shows a replay button.
        assertEquals(R.raw.awesome_did_it, lastSound());
        assertTrue(AppRun.dialog().findViewById(R.id.replay) != null);
    }

    /**
     * Card 8: the box is opened and 5 s later the pieces show; the slot whose tag equals the first
     * piece's tag is right, and the last other slot is wrong.
     */
    @Test
    public void wordBuilderTakesOnlyTheMatchingLetter() {
        AlphabetsWordBuilder game = open(8, AlphabetsWordBuilder.class);
        AppRun.tap(game.boxFront);
        AppRun.pass(5000);
        assertEquals(View.VISIBLE, game.dragContainer.getVisibility());
        View piece = game.dragContainer.getChildAt(0);
        View right = null;
        View wrong = null;
        for (int i = 0; i < game.dropContainer.getChildCount(); i++) {
            View slot = game.dropContainer.getChildAt(i);
            if (slot.getTag().toString().equals(piece.getTag().toString())) {
                right = slot;
            } else {
                wrong = slot;
            }
        }
        // A wrong drop plays the wrong sound, sets rc_TempVolume to -1 and leaves the piece in
        // view; the right one counts 1, hides the piece and shows the slot at full alpha.
        drop(piece, wrong);
        assertEquals(R.raw.drag_wrong, lastSound());
        assertEquals(-1, game.rc_TempVolume);
        assertEquals(View.VISIBLE, piece.getVisibility());
        drop(piece, right);
        assertEquals(R.raw.drag_right, lastSound());
        assertEquals(1, game.correctCount);
        assertEquals(View.INVISIBLE, piece.getVisibility());
        assertEquals(1f, right.getAlpha(), 0f);
        // Each other piece goes to the first still-enabled slot with its tag, so a letter that
        // appears twice fills a fresh slot each time.
        for (int i = 1; i < game.dragContainer.getChildCount(); i++) {
            View next = game.dragContainer.getChildAt(i);
            for (int j = 0; j < game.dropContainer.getChildCount(); j++) {
                View slot = game.dropContainer.getChildAt(j);
                if (slot.isEnabled() && slot.getTag().toString().equals(next.getTag().toString())) {
                    drop(next, slot);
                    break;
                }
            }
        }
        // correctCount reaches keyCount only once every piece is placed.
        assertEquals(game.keyCount, game.correctCount);
        AppRun.pass(8000); // the word is spelt aloud, then the next gift box comes
        // hintCount 1, the box shown again and the pieces gone mark the start of the next word.
        assertEquals(1, game.hintCount);
        assertEquals(View.VISIBLE, game.boxFront.getVisibility());
        assertEquals(View.GONE, game.dragContainer.getVisibility());
        backToMenu();
    }

    /**
     * Card 9: after 2.5 s all four options show, and the one whose tag equals correctValue is
     * right.
     */
    @Test
    public void letterSequenceOpensTheCageForTheMissingLetter() {
        LetterSeqActivity game = open(9, LetterSeqActivity.class);
        AppRun.pass(2500);
        ImageView[] options = {game.bottomImage1, game.bottomImage2, game.bottomImage3, game.bottomImage4};
        ImageView right = null;
        ImageView wrong = null;
        for (ImageView option : options) {
            assertEquals(View.VISIBLE, option.getVisibility());
            if (option.getTag().equals(game.correctValue)) {
                right = option;
            } else {
                wrong = option;
            }
        }
        // A wrong tap leaves the counter at 0 and the first bar in place; the right tap counts 1
        // and hides it.
        AppRun.tap(wrong);
        AppRun.pass(1500);
        assertEquals(0, game.counter.intValue());
        assertEquals(View.VISIBLE, game.firstOpenImage.getVisibility());
        AppRun.tap(right);
        AppRun.pass(1500);
        assertEquals(1, game.counter.intValue());
        assertEquals(View.INVISIBLE, game.firstOpenImage.getVisibility());
        for (int bar = 2; bar <= 5; bar++) { // each right letter opens one more bar of the cage
            AppRun.pass(5000);
            for (ImageView option : options) {
                if (option.getTag().equals(game.correctValue)) {
                    AppRun.tap(option);
                    break;
                }
            }
            // Taps 2 to 4 are checked after 1.5 s; the fifth waits 10 s, long enough for the new
            // cage.
            AppRun.pass(bar < 5 ? 1500 : 10000);
            assertEquals(bar < 5 ? bar : 0, game.counter.intValue()); // after the 5th the lion is free and a new cage comes
        }
        // The new cage shows its first bar again.
        assertEquals(View.VISIBLE, game.firstOpenImage.getVisibility());
        backToMenu();
    }

    /**
     * Card 10: the options show after 6 s; a finger on a wrong egg plays the wrong sound, scores
     * -1 and counts nothing in the round.
     */
    @Test
    public void eggGameHatchesTheRightLetter() {
        AlphabetEggGameActivity game = open(10, AlphabetEggGameActivity.class);
        AppRun.pass(6000);
        AppRun.touch(eggOption(game, false)); // a finger on the egg's centre
        assertEquals(R.raw.wrong, lastSound());
        assertEquals(-1, game.correctCount);
        assertEquals(0, game.correctInRound);
        float start = game.hen1Image.getX();
        // Each of three right eggs counts one, shows the matching slot's fourth child and, 3 s
        // later, leaves one item fewer: 27, 26, then 25.
        for (int egg = 1; egg <= 3; egg++) {
            AppRun.touch(eggOption(game, true));
            assertEquals(egg, game.correctInRound);
            assertEquals(View.VISIBLE, game.slotLayouts[egg - 1].getChildAt(3).getVisibility());
            AppRun.pass(3000); // the next letter is asked
            assertEquals(28 - egg, game.roundItems.size());
        }
        // After three eggs the third slot's second child is hidden and the first hen has moved
        // more than 1 pixel.
        assertEquals(View.INVISIBLE, game.slot3Layout.getChildAt(1).getVisibility());
        assertNotEquals(start, game.hen1Image.getX(), 1f);
        backToMenu();
    }

    /**
     * Covering the game before its options appear must not stop them: after coming back and 6 s, a
     * right egg still counts.
     */
    @Test
    public void eggGameShowsItsOptionsAfterAScreenCoveredIt() {
        AlphabetEggGameActivity game = open(10, AlphabetEggGameActivity.class);
        AppRun.open(".DiamonRewardActivity"); // another screen covers the game before its options show
        AppRun.back();
        AppRun.pass(6000);
        AppRun.touch(eggOption(game, true));
        assertEquals(1, game.correctInRound);
    }

    /**
     * Card 12 is the alphabet list; its first shown card, at adapter position p, must open
     * section0Activities[p % 10].
     */
    @Test
    public void alphabetMenuOpensTheTappedGame() {
        MainAlphaBetActivity list = open(12, MainAlphaBetActivity.class);
        View card = list.alphabetList.getChildAt(0);
        int position = list.alphabetList.getChildAdapterPosition(card);
        AppRun.tap(AppRun.clickable(card));
        AppRun.pass(500);
        assertSame(GameConfig2.section0Activities[position % 10], AppRun.top().getClass());
    }
}
