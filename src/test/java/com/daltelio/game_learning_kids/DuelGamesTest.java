package com.daltelio.game_learning_kids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.daltelio.game_learning_kids.games.ant_smasher.AntSmasherDualActivity;
import com.daltelio.game_learning_kids.games.ant_smasher.AntSmasherSingleActivity;
import com.daltelio.game_learning_kids.games.antracinggame.AntRacingGameActivity;
import com.daltelio.game_learning_kids.games.arrowNballoon.ArrowBalloonActivity;
import com.daltelio.game_learning_kids.games.duck_shoot_single_dual.DualDuckActivity;
import com.daltelio.game_learning_kids.games.duck_shoot_single_dual.SingleDuckActivity;
import com.daltelio.game_learning_kids.games.duel_fireworks.FireWorksDualActivity;
import com.daltelio.game_learning_kids.games.duel_fish.DuelFishingGameActivity;
import com.daltelio.game_learning_kids.games.wackamole.WakaMoleMultiActivity;
import com.daltelio.game_learning_kids.games.wackamole.WakaMoleSingleActivity;
import com.daltelio.game_learning_kids.puzzles.RatvsRatActivity;

import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import java.util.function.Predicate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.DragEventBuilder;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.util.ReflectionHelpers;

/** The arcade games and duels of menu page 15 (second half) and the rat duel of page 14, each opened from the menu. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = AppRun.SCREEN)
public class DuelGamesTest {

    /** Opens a card behind the lock, with the store stand-in answering "paid" at the test's own call. */
    private static Activity open(int page, int card) {
        PlayStore.answersPaid();
        return AppRun.openGame(AppRun.startToMenu(), page, card);
    }

    /** Lets a board that moves its sprites in onDraw draw n frames, as the screen's refresh does. */
    private static void frames(View board, int n) {
        Canvas canvas = new Canvas(Bitmap.createBitmap(board.getWidth(), board.getHeight(), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < n; i++) {
            board.draw(canvas);
            AppRun.pass(16);
        }
    }

    private static void touch(View view, float x, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        AppRun.pass(0);
    }

    /** A finger's tap (down, then up) that goes through the view's touch handling, which ignores it while disabled. */
    private static void press(View view) {
        touch(view, 1, 1);
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        AppRun.pass(0);
    }

    /** Lets the game run until it shows what the test waits for (at most 20 s). */
    private static void until(BooleanSupplier shown, String what) {
        for (int i = 0; i < 40 && !shown.getAsBoolean(); i++) {
            AppRun.pass(500);
        }
        assertTrue("never came: " + what, shown.getAsBoolean());
    }

    /** Drops a dragged view on a target through the target's own drag listener. */
    private static void drop(View target, View dragged) {
        // The target's own listener, as the platform hands it the drop (a ViewGroup would pass it to a child).
        Object info = ReflectionHelpers.getField(target, "mListenerInfo");
        View.OnDragListener listener = ReflectionHelpers.getField(info, "mOnDragListener");
        listener.onDrag(target, DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DROP).setLocalState(dragged).build());
        listener.onDrag(target, DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DRAG_ENDED).setLocalState(dragged).build());
        AppRun.pass(0);
    }

    /** The first bug still crawling on a board, or null. */
    private static AntBugSprite crawling(GameView board) {
        for (AntBugSprite sprite : board.spriteSet.particles) {
            if (sprite != null && sprite.state == 0) {
                return sprite;
            }
        }
        return null;
    }

    @Test
    public void bugSmasherCountsASmashedBugButNotAMiss() {
        AntSmasherSingleActivity game = (AntSmasherSingleActivity) open(15, 0);
        frames(game.gameCanvas, 20);
        touch(game.gameCanvas, -1000, -1000);
        assertEquals(0, game.bugCounter);
        AntBugSprite bug = crawling(game.gameCanvas);
        assertNotNull("no bug crawls on the board", bug);
        touch(game.gameCanvas, bug.positionX, bug.positionY);
        assertEquals(1, game.bugCounter);
    }

    @Test
    public void wholeMoleCountsAHitButNotAnEmptyHole() {
        WakaMoleSingleActivity game = (WakaMoleSingleActivity) open(15, 5);
        until(() -> game.running && game.activeMole1 >= 0, "the first mole");
        int empty = 0;
        while (empty == game.activeMole1 || empty == game.activeMole2 || empty == game.activeMole3) {
            empty++;
        }
        AppRun.tap(game.moles[empty]);
        assertEquals(0, game.molesHit);
        AppRun.tap(game.moles[game.activeMole1]);
        assertEquals(1, game.molesHit);
        assertTrue(game.firstMoleHit);
        assertEquals(R.raw.random_squeaky_pop, game.soundManager.lastResId);
    }

    @Test
    public void bugSmasherDuelScoresTheLeftPlayersSmash() {
        AntSmasherDualActivity game = (AntSmasherDualActivity) open(15, 1);
        AppRun.tap(game.opponentLayout);
        until(() -> game.leftBoard.killListener != null, "the duel's start");
        frames(game.leftBoard, 20);
        touch(game.leftBoard, -1000, -1000);
        assertEquals("0", game.playerText1.getText().toString());
        AntBugSprite bug = crawling(game.leftBoard);
        touch(game.leftBoard, bug.positionX, bug.positionY);
        assertEquals(1, game.playerScore);
        assertEquals("1", game.playerText1.getText().toString());
        assertEquals(0, game.opponentScore);
    }

    @Test
    public void wholeMoleDuelScoresOnlyTheTappingPlayersMole() {
        WakaMoleMultiActivity game = (WakaMoleMultiActivity) open(15, 6);
        until(() -> game.gameActive && game.player1SlotA >= 0, "the first mole");
        int empty = 0;
        while (empty == game.player1SlotA || empty == game.player1SlotB || empty == game.player1SlotC) {
            empty++;
        }
        AppRun.tap(game.player1Holes[empty]);
        assertEquals(0, game.player1Score);
        AppRun.tap(game.player1Holes[game.player1SlotA]);
        assertEquals(1, game.player1Score);
        assertEquals("1/20", game.player1ScoreText.getText().toString());
        assertEquals(0, game.player2Score);
    }

    @Test
    public void wholeMoleDuelEndsWhenAPlayerReachesTwenty() {
        WakaMoleMultiActivity game = (WakaMoleMultiActivity) open(15, 6);
        until(() -> game.gameActive && game.player2SlotA >= 0, "the second player's mole");
        game.player2Score = 19;
        AppRun.tap(game.player2Holes[game.player2SlotA]);
        assertFalse(game.gameActive);
        assertEquals(R.drawable.duel_av1, shadowOf(game.winnerIcon.getDrawable()).getCreatedFromResId());
        assertEquals("0/20", game.player2ScoreText.getText().toString());
        AppRun.pass(1000);
        assertEquals(View.VISIBLE, game.winnerPopUp.getVisibility());
    }

    @Test
    public void fishingDuelBoatTakesOnlyItsOwnFish() {
        DuelFishingGameActivity game = (DuelFishingGameActivity) open(15, 10);
        until(() -> game.slotViews != null && !game.slotViews.isEmpty(), "the pond's fish");
        View mine = null;
        View theirs = null;
        for (View fish : game.slotViews) {
            if (fish.getTag().equals(1)) {
                mine = fish;
            } else {
                theirs = fish;
            }
        }
        drop(game.boat1, theirs);
        assertEquals(0, game.tapCount1);
        drop(game.boat1, mine);
        assertEquals(1, game.tapCount1);
        assertEquals(View.INVISIBLE, mine.getVisibility());
        assertEquals(0, game.tapCount2);
    }

    @Test
    public void ratDuelTakesTheThingOnlyWhereItBelongs() {
        RatvsRatActivity game = (RatvsRatActivity) open(14, 5);
        until(() -> game.objectImage.getTag() != null && game.boxFrame.getTag() != null, "the first thing in the elevator");
        boolean food = game.objectImage.getTag().equals(2);
        drop(food ? game.boxFrame : game.freezeFrame, game.objectImage);
        assertEquals(-1, game.SC_Score1);
        assertEquals(View.VISIBLE, game.objectImage.getVisibility());
        drop(food ? game.freezeFrame : game.boxFrame, game.objectImage);
        assertEquals(0, game.SC_Score1);
        assertEquals(1, food ? game.ratRatCorrectCounter : game.correctCounter);
        ImageView firstStar = (ImageView) (food ? game.homeStarBar : game.roadStarBar).getChildAt(0);
        assertEquals(R.drawable.star, shadowOf(firstStar.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void fireworksDuelScoresTheRocketTheLeftPlayerTaps() {
        FireWorksDualActivity game = (FireWorksDualActivity) open(15, 11);
        until(() -> game.p1Timer != null && game.p1Timer.getWidth() > 0, "the rockets' sky");
        frames(game.p1Timer, 10);
        touch(game.p1Timer, -1000, -1000);
        frames(game.p1Timer, 2);
        assertEquals(0, game.player1Score);
        FlyingObject rocket = null;
        for (FlyingObject sprite : game.p1Timer.primaryBurst.sprites) {
            if (rocket == null && sprite != null && sprite.state == 0) {
                rocket = sprite;
            }
        }
        assertNotNull("no rocket flies", rocket);
        touch(game.p1Timer, rocket.x + rocket.height / 2f, (float) rocket.y + rocket.height / 2f);
        frames(game.p1Timer, 2);
        assertEquals(1, game.player1Score);
        assertEquals("1", game.scoreP1Text.getText().toString());
        assertEquals(0, game.player2Score);
    }

    /** Waits (a frame at a time) until a duck is inside the sights or none is, then fires the ball. */
    private static void shootWhen(boolean duckInSights, View ball, float from, float to, ViewGroup... rows) {
        boolean now = false;
        for (int i = 0; i < 1000 && (now = inSights(from, to, rows)) != duckInSights; i++) {
            AppRun.pass(16);
        }
        StringBuilder seen = new StringBuilder("sights " + from + ".." + to + ", ducks at");
        for (ViewGroup row : rows) {
            for (int i = 0; i < row.getChildCount(); i++) {
                seen.append(' ').append(row.getChildAt(i).getX());
            }
        }
        assertEquals(seen.toString(), duckInSights, now);
        AppRun.tap(ball);
    }

    private static boolean inSights(float from, float to, ViewGroup... rows) {
        for (ViewGroup row : rows) {
            for (int i = 0; i < row.getChildCount(); i++) {
                float x = row.getChildAt(i).getX();
                if (x > from && x < to) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void duckShootMissEmptiesTheBallUntilItReloads() {
        SingleDuckActivity game = (SingleDuckActivity) open(15, 14);
        until(() -> game.countDownTimer != null, "the round's start");
        shootWhen(false, game.ballView, game.spareFloat1, game.spareFloat2, game.duck1Layout, game.duck2Layout);
        assertEquals("0", game.countText.getText().toString());
        assertEquals(R.drawable.aim_no_ball, shadowOf(game.ballView.getDrawable()).getCreatedFromResId());
        assertFalse(game.ballView.isClickable());
        AppRun.pass(1600);
        assertEquals(R.drawable.aim_ball, shadowOf(game.ballView.getDrawable()).getCreatedFromResId());
        assertTrue(game.ballView.isClickable());
        AppRun.back();
    }

    @Test
    public void dualDuckMissEmptiesOnlyThatPlayersBall() {
        // The duck spawner restarts its animator from its own end: frames must follow time.
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        DualDuckActivity game = (DualDuckActivity) open(15, 15);
        until(() -> game.ball1View.isClickable(), "player 1's ball");
        shootWhen(false, game.ball1View, game.spareFloat1, game.spareFloat2, game.duck1Layout);
        assertEquals("0/25", game.count1Text.getText().toString());
        assertEquals(R.drawable.aim_no_ball, shadowOf(game.ball1View.getDrawable()).getCreatedFromResId());
        assertTrue(game.ball2View.isClickable());
        AppRun.pass(1600);
        assertEquals(R.drawable.aim_ball, shadowOf(game.ball1View.getDrawable()).getCreatedFromResId());
    }

    /**
     * Arrow and balloon: player 1's arrow pops the balloon in its way, and player 1's battery fills by one. Player 2's
     * bows shoot at a tap against a friend, from the bow tapped; against the robot only the robot shoots from them.
     * The player whose battery fills first is named the winner.
     */
    @Test
    public void arrowBalloonScoresTheBalloonAPlayersArrowPops() {
        // The field's animator repeats without end: frames must follow time.
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        // A finger on a bow of player 2 at its centre as drawn (turned 180 degrees, its location in the window is its
        // far corner); a tapped bow lets go after 200 ms.
        Consumer<View> finger = bow -> {
            Rect drawn = new Rect();
            bow.getGlobalVisibleRect(drawn);
            long down = SystemClock.uptimeMillis();
            for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
                bow.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, down, action, drawn.exactCenterX(), drawn.exactCenterY(), 0));
            }
            AppRun.pass(200);
        };
        Predicate<ArrowBalloonActivity> player2Shot = arena -> arena.gameView.arrows.stream().anyMatch(arrow -> ((ArrowBalloonView.Arrow) arrow).bow > 3);
        ArrowBalloonActivity game = (ArrowBalloonActivity) open(15, 12);
        AppRun.tap(game.opponentFrame);
        until(() -> game.player1Bow1.isEnabled(), "the countdown's end");
        popOverABow(game);
        assertEquals(1, game.player1Score);
        assertEquals(DrawableIds.frames[1], shadowOf(game.battery1.getDrawable()).getCreatedFromResId());
        assertEquals(0, game.player2Score);
        finger.accept(game.player2Bow1);
        assertTrue("player 2's tap shot nothing", player2Shot.test(game));
        Rect drawn = new Rect();
        game.player2Bow1.getGlobalVisibleRect(drawn);
        int[] field = new int[2];
        game.gameView.getLocationInWindow(field);
        ArrowBalloonView.Arrow arrow = (ArrowBalloonView.Arrow) game.gameView.arrows.stream().filter(each -> ((ArrowBalloonView.Arrow) each).bow == 4).findFirst().get();
        assertEquals("player 2's arrow left beside the bow", drawn.exactCenterX() - field[0], arrow.x, 1f);
        for (int pop = 0; pop < 20 && !game.roundLocked; pop++) {
            popOverABow(game);
        }
        assertEquals("the game's end named no winner", View.VISIBLE, game.animText.getVisibility());
        assertEquals("You won", game.animText.getText().toString());

        ArrowBalloonActivity robot = (ArrowBalloonActivity) open(15, 12);
        robot.random.setSeed(0); // the robot's first try draws a bow
        AppRun.touch(robot.roboFrame);
        until(() -> robot.player1Bow1.isEnabled(), "the countdown's end");
        finger.accept(robot.player2Bow1); // the robot's first try comes 2 s after the countdown
        assertFalse("a tap shot from the robot's bow", player2Shot.test(robot));
        until(() -> player2Shot.test(robot), "an arrow from the robot's bows");
    }

    /** Player 1 taps a bow when a balloon comes over it, and the field draws the arrow's flight. */
    private static void popOverABow(ArrowBalloonActivity game) {
        View bow = null;
        for (int i = 0; i < 1000 && (bow = inSights(game, game.player1Bow1, game.player1Bow2, game.player1Bow3)) == null; i++) {
            frames(game.gameView, 1);
        }
        assertNotNull("no balloon came over a bow", bow);
        AppRun.tap(bow);
        AppRun.pass(200); // the bow lets go of its arrow
        frames(game.gameView, 20);
    }

    /** The first of the bows with a balloon whole in the field above or below it, or null. */
    private static View inSights(ArrowBalloonActivity game, View... bows) {
        for (View bow : bows) {
            float x = bow.getX() + bow.getWidth() / 2f - game.container.getX();
            for (Object each : game.gameView.balloons) {
                ArrowBalloonView.Balloon balloon = (ArrowBalloonView.Balloon) each;
                if (balloon.x < x && x < balloon.x + balloon.width && balloon.y > 0
                        && balloon.y + balloon.height < game.gameView.getHeight()) {
                    return bow;
                }
            }
        }
        return null;
    }

    /** The ant race: a tap in the intro or during a feed is ignored, twenty feeds bring the red ant home. */
    @Test
    public void antRaceRedAntWinsAfterTwentyFeedsAndIgnoresTapsWhileBusy() {
        // The scrolling strips ask for a frame after every frame: frames must follow time, one per step of AppRun.pass.
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(50));
        AntRacingGameActivity game = (AntRacingGameActivity) open(15, 9);
        press(game.redAntLayout);
        assertEquals("a tap during the intro counts", 0, game.redAntCount);
        until(() -> game.redAntLayout.isEnabled(), "the countdown's go");
        assertEquals(View.VISIBLE, game.redHint.getVisibility());
        for (int tap = 1; tap <= 20; tap++) {
            until(() -> game.redAntLayout.isEnabled(), "the red ant's turn");
            press(game.redAntLayout);
            assertEquals(tap, game.redAntCount);
            if (tap == 1) {
                assertEquals(View.VISIBLE, game.redAnt1.getVisibility());
                assertFalse(game.redAntLayout.isEnabled());
                press(game.redAntLayout);
                assertEquals("a tap during the feed counts", 1, game.redAntCount);
            } else if (tap == 4) {
                until(() -> game.redAntParallax.running, "the red ant's walk to its hill");
                until(() -> game.redAntLayout.isEnabled(), "the red ant's arrival");
                assertFalse(game.redAntParallax.running);
                assertEquals(View.VISIBLE, game.redAnt.getVisibility());
            }
        }
        assertEquals("20", game.redScoreText.getText().toString());
        until(() -> game.winnerLayout.getVisibility() == View.VISIBLE, "the winner");
        assertEquals("Red Ant Won", game.resultText.getText().toString());
        assertEquals(0, game.blackAntCount);
        assertFalse(game.redAntLayout.isEnabled());
    }
}
