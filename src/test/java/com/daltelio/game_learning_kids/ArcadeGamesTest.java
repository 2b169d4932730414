/*
 * Plays the arcade games reached from menu page 15, each for about a round. Every test goes
 * through open, which sets the purchase answer to paid, starts to the menu, waits half a second
 * and taps a card, so locked games open like free ones. The tests drive each game with AppRun's
 * taps, touches, presses and clock advances. They read its outcome from the activity's fields,
 * from the raw resource last played and from the resource each ImageView's drawable was created
 * from. Some game state lives in statics (GameConfig2, OddOneOutGameActivity's counters), which
 * the assertions read directly.
 */
package com.daltelio.game_learning_kids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltelio.game_learning_kids.games.OddOneOut.OddOneOutGameActivity;
import com.daltelio.game_learning_kids.games.OddOneOut.Od_LevelActivity;
import com.daltelio.game_learning_kids.games.balance_balloon.BalanceBalloonActivity;
import com.daltelio.game_learning_kids.games.hide_n_seek.HideandSeekActivity;
import com.daltelio.game_learning_kids.games.shadow.MonsterShadowActivity;
import com.daltelio.game_learning_kids.games.shadow.ShadowGameActivity;
import com.daltelio.game_learning_kids.games.sinkandfloat.SinkAndFloatActivity;
import com.daltelio.game_learning_kids.games.spaceshooter.SpaceShooterActivity;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The arcade page's first half (menu page 15), each game opened from its card and played for a round. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = AppRun.SCREEN)
public class ArcadeGamesTest {

    /** Opens a card as the menu does; the store answers paid, so the locked games open too. */
    private static <T extends Activity> T open(int card, Class<T> type) {
        // Set before the menu starts, so the purchase check it runs, given the 500 ms below to
        // answer, sees paid.
        PlayStore.answersPaid();
        MainActivity menu = AppRun.startToMenu();
        AppRun.pass(500);
        Activity game = AppRun.openGame(menu, 15, card);
        // Exact class equality, not instanceof, so a card wired to a subclass or to another game
        // fails here.
        assertEquals(type, game.getClass());
        return type.cast(game);
    }

    /**
     * The raw resource id last played through the shared SoundPlayer instance, used for games
     * without a sound manager of their own.
     */
    private static int sound() {
        return SoundPlayer.instance.lastResId;
    }

    /**
     * Robolectric's drawable shadow keeps the resource id the drawable was inflated from, so image
     * checks compare R.drawable ids instead of pixels.
     */
    private static int shown(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /**
     * findViewHolderForAdapterPosition gives null for a position that is not laid out, which would
     * throw here, so only on-screen items may be asked for.
     */
    private static View item(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void levelListOpensOnlyTheUnlockedLevel() {
        Od_LevelActivity levels = open(13, Od_LevelActivity.class);
        assertEquals("5", levels.jemsCount.getText().toString()); // the stored gems, 5 at first
        // clickable gives null when nothing in the item takes taps, and a locked row must offer
        // nothing to tap.
        assertNull("level 2 is locked", AppRun.clickable(item(levels.levelsList, 1)));
        Activity game = AppRun.tap(AppRun.clickable(item(levels.levelsList, 0)));
        assertTrue("in front: " + game, game instanceof OddOneOutGameActivity);
        // selectedLevel counts from 1: adapter position 0 selects level 1.
        assertEquals(1, GameConfig2.selectedLevel);
    }

    @Test
    public void oddOneOutCostsAHeartForAWrongTileAndUnlocksTheNextLevel() {
        open(13, Od_LevelActivity.class);
        Od_LevelActivity levels = (Od_LevelActivity) AppRun.top();
        OddOneOutGameActivity game = (OddOneOutGameActivity) AppRun.tap(AppRun.clickable(item(levels.levelsList, 0)));
        AppRun.pass(2000);
        int count = game.imageGrid.getAdapter().getItemCount();
        int plain = 0;
        // Tiles whose message is exactly "wrong" (matches is a whole-string match) are the ones to
        // pick; plain ends on the first other tile, which is tapped to cost a heart. This assumes
        // at least one tile is not "wrong", or get runs past the list.
        while (((ItemInfo) game.gridItems.get(plain)).message.matches("wrong")) {
            plain++;
        }
        AppRun.tap(AppRun.clickable(item(game.imageGrid, plain)));
        assertEquals(R.raw.drag_wrong, game.soundManager.lastResId);
        // One miss takes lifeCount from 2 to 1 (three take it to -1 in the last test), and the
        // third heart, child 2, turns blank.
        assertEquals(1, OddOneOutGameActivity.lifeCount);
        assertEquals(R.drawable.heart_blank, shown((ImageView) game.lifeLayout.getChildAt(2)));
        // Each "wrong" tile is tapped once; once all are found, the static dialog named
        // wrongDialog shows a second later and level 2 is saved.
        for (int i = 0; i < count; i++) {
            if (((ItemInfo) game.gridItems.get(i)).message.matches("wrong")) {
                AppRun.tap(AppRun.clickable(item(game.imageGrid, i)));
            }
        }
        AppRun.pass(1000);
        assertTrue(OddOneOutGameActivity.wrongDialog.isShowing());
        // The odd_level preferences keep the unlocked level under key_odd_level, read with 1 as
        // the default; finishing level 1 stores 2.
        assertEquals(2, game.getSharedPreferences("odd_level", 0).getInt("key_odd_level", 1));
    }

    @Test
    public void shadowGameStarsTheObjectThatFitsTheShadow() {
        ShadowGameActivity game = open(3, ShadowGameActivity.class);
        AppRun.pass(2000);
        AppRun.tap(game.roboScreen);
        AppRun.pass(2500);
        // Each tap on screenObject judges the object at currentIndex against targetType. The loop
        // stops at the first star and is bounded by the item count, so a round with no fitting
        // object fails the star check instead of looping for ever.
        for (int i = 0; i < game.items.size() && game.starCount == 0; i++) {
            // Read before the tap, since the tap may move currentIndex on to the next object.
            boolean fits = game.items.get(game.currentIndex).type == game.targetType;
            AppRun.tap(game.screenObject);
            if (!fits) {
                assertEquals(R.raw.mm_mm, sound());
                // A miss plays mm_mm and keeps the play button hidden; only a star brings it up.
                assertEquals(View.GONE, game.playButton.getVisibility());
            }
            AppRun.pass(1200);
        }
        assertEquals(1, game.starCount);
        assertEquals(R.drawable.star, shown((ImageView) game.starLayout.getChildAt(0)));
        assertEquals(View.VISIBLE, game.playButton.getVisibility());
    }

    @Test
    public void monsterShadowFollowsTheLightAlienAndHat() {
        MonsterShadowActivity game = open(4, MonsterShadowActivity.class);
        AppRun.pass(2000);
        // The switch toggles: this first tap shows objShadow after 1.5 s, and the second tap below
        // makes it invisible again.
        AppRun.tap(game.findViewById(R.id.iv_light_switch));
        AppRun.pass(1500);
        assertEquals(View.VISIBLE, game.objShadow.getVisibility());
        AppRun.tap(game.findViewById(R.id.iv_alien2));
        assertEquals(R.drawable.sd_alien_orange_shadow, shown(game.objShadow));
        // The hat at adapter position 2 gives the third hat's shadow, sd_hat_3_s.
        AppRun.tap(AppRun.clickable(item(game.hatsList, 2)));
        assertEquals(R.drawable.sd_hat_3_s, shown(game.objHatShadow));
        AppRun.tap(game.findViewById(R.id.iv_light_switch));
        AppRun.pass(1500);
        assertEquals(View.INVISIBLE, game.objShadow.getVisibility());
    }

    @Test
    public void sinkAndFloatDropsOneObjectAtATime() {
        SinkAndFloatActivity game = open(7, SinkAndFloatActivity.class);
        AppRun.pass(1000);
        View ball = AppRun.clickable(item(game.objectList, 0));
        AppRun.tap(ball);
        AppRun.tap(ball); // a second tap while it still falls adds nothing
        assertEquals(1, game.objectsLayout.getChildCount());
        assertEquals(R.drawable.orange_basket_ball, shown((ImageView) game.objectsLayout.getChildAt(0)));
        // Five seconds lets the ball's fall finish, after which isActive is false.
        AppRun.pass(5000);
        assertFalse(game.isActive);
        // Clear removes the dropped ball, leaving objectsLayout empty.
        AppRun.tap(game.findViewById(R.id.btn_clear));
        assertEquals(0, game.objectsLayout.getChildCount());
    }

    @Test
    public void hideAndSeekHidesTheChosenAnimalInAScene() {
        HideandSeekActivity game = open(8, HideandSeekActivity.class);
        AppRun.pass(1500);
        AppRun.touch(game.findViewById(R.id.animal2));
        // Choosing the second animal stores 2 and closes the chooser popup.
        assertEquals(2, GameConfig2.selectedAnimal);
        assertEquals(View.GONE, game.animalChoosePopup.getVisibility());
        // Continue draws rounds at random until one draws the scene just played (each scene has its
        // own background); that round, too, starts anew and is played to its find.
        int last = 0;
        // The loop has no bound of its own; the round < 100 assertion below ends a run in which no
        // scene ever comes twice in a row.
        for (int round = 1; ; round++) {
            AppRun.pass(1000);
            assertEquals(View.VISIBLE, game.fragmentContainer.getVisibility());
            View scene = game.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getView();
            // Each scene root has its own ColorDrawable background, so its colour tells which
            // scene was drawn; the cast fails if a scene uses another kind of drawable.
            int drawn = ((android.graphics.drawable.ColorDrawable) scene.getBackground()).getColor();
            AppRun.pass(9500);
            // A child touches every hiding place at its centre in turn until the animal is found.
            java.util.List<View> places = new java.util.ArrayList<>();
            // The visitor always answers false, so find walks the whole tree and places collects
            // every view with a click listener.
            AppRun.find(scene, v -> {
                if (v.hasOnClickListeners()) {
                    places.add(v);
                }
                return false;
            });
            // Stops at the first place that brings up the found popup; places after it are never
            // touched in that round.
            for (int i = 0; i < places.size() && game.animalFoundPopup.getVisibility() != View.VISIBLE; i++) {
                View place = places.get(i);
                String where = "round " + round + ", " + place.getResources().getResourceEntryName(place.getId()) + " in "
                        + Integer.toHexString(drawn);
                // DOWN and UP share one down time, so they form a single gesture, and the place
                // must show as pressed between them.
                long down = android.os.SystemClock.uptimeMillis();
                AppRun.press(place, MotionEvent.ACTION_DOWN, down);
                assertTrue(where, place.isPressed());
                AppRun.press(place, MotionEvent.ACTION_UP, down);
                // The place holding the animal carries tag "1"; found is read before the clock
                // moves, so later scene changes cannot alter it.
                boolean found = "1".equals(place.getTag());
                // pass(0) runs what the UP posted, so the miss sound is checked before the 2.5 s
                // that follow can bring up any popup.
                AppRun.pass(0);
                // Only beach and room scenes are held to the wrong sound here; the farm-and-room
                // test below covers the other fragment type.
                if (!found && game.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof BeachAndRoomSceneFragment) {
                    assertEquals(where, R.raw.wrong, sound()); // the beach and the room answer a miss aloud
                }
                AppRun.pass(2500);
                assertEquals(where, found, game.animalFoundPopup.getVisibility() == View.VISIBLE);
            }
            assertEquals(View.VISIBLE, game.animalFoundPopup.getVisibility());
            assertEquals(R.drawable.hns_puppy_pop, shown(game.foundAnimalView));
            // The same background twice running means the round just played drew the scene before
            // it, which is what the loop waits for; with last starting at 0, round one does not
            // break.
            if (drawn == last) {
                break;
            }
            assertTrue("no scene came twice in a row", round < 100);
            last = drawn;
            AppRun.touch(game.findViewById(R.id.btn_continue));
            assertEquals(View.GONE, game.animalFoundPopup.getVisibility());
        }
    }

    @Test
    public void hideAndSeekFarmAndRoomAnswerAMissAloud() {
        HideandSeekActivity game = open(8, HideandSeekActivity.class);
        AppRun.pass(1500);
        AppRun.touch(game.findViewById(R.id.animal2));
        // startRandomGame is called directly until a HideAndSeekSceneFragment sits in the
        // container; pass(0) lets the fragment transaction run before each check.
        while (!(game.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof HideAndSeekSceneFragment)) {
            game.startRandomGame(); // as Continue does, until the farm or the room is drawn
            AppRun.pass(0);
        }
        AppRun.pass(9500);
        View scene = game.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getView();
        // A clickable view with no tag is a place without the animal, so touching it is a miss.
        AppRun.touch(AppRun.find(scene, v -> v.hasOnClickListeners() && v.getTag() == null));
        assertEquals(R.raw.wrong, sound());
    }

    @Test
    public void hideAndSeekFarmHidesTheAnimalInAnyOfItsPlaces() {
        HideandSeekActivity game = open(8, HideandSeekActivity.class);
        AppRun.pass(1500);
        AppRun.touch(game.findViewById(R.id.animal2));
        Set<String> spots = new HashSet<>();
        // farms counts only draws with sceneType 0, and nothing else bounds the loop, so it
        // depends on the farm coming up twelve times.
        for (int farms = 0; farms < 12; ) {
            game.startRandomGame(); // as Continue does, until the farm has been drawn twelve times
            AppRun.pass(0);
            Object scene = game.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            if (scene instanceof HideAndSeekSceneFragment && ((HideAndSeekSceneFragment) scene).sceneType == 0) {
                // The view tagged "1" is where the animal hides in that draw, and its resource
                // entry name is collected.
                View spot = AppRun.find(((HideAndSeekSceneFragment) scene).getView(), v -> "1".equals(v.getTag()));
                spots.add(spot.getResources().getResourceEntryName(spot.getId()));
                farms++;
            }
        }
        // Over twelve farm draws more than one distinct spot must appear, so the hiding place
        // changes between draws.
        assertTrue("the farm hid only in " + spots, spots.size() > 1);
        AppRun.back(); // the game goes, and its cached farm with it, so no later test finds it
    }

    @Test
    public void balanceBalloonCollectsTheBalloonTheStringIsDrawnTo() {
        BalanceBalloonActivity game = open(2, BalanceBalloonActivity.class);
        AppRun.pass(1000);
        // Every one of totalCount balloons has a slot in balloonBar before any is collected.
        assertEquals(game.totalCount, game.balloonBar.getChildCount());
        BalloonDrawView field = game.balanceView;
        // The field is drawn once, as the screen draws it (its touch radius is set while drawing).
        field.draw(new Canvas(Bitmap.createBitmap(field.getWidth(), field.getHeight(), Bitmap.Config.ARGB_8888)));
        // The target point is the centre of the first box: firstX plus half of boxWidth, and
        // likewise for y.
        float endX = field.firstX + field.boxWidth / 2f;
        float endY = field.firstY + field.boxHeight / 2f;
        // A finger put on the string's end and lifted again leaves no drag for a later finger.
        field.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, field.lastTouchX, field.lastTouchY, 0));
        field.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, field.lastTouchX, field.lastTouchY, 0));
        // Both ends at the box centre, away from lastTouchX/Y where the string ends, so no flight
        // may start.
        draw(field, endX, endY, endX, endY); // a string that does not start at the string's end does nothing
        assertNull("a string from elsewhere flew", field.pathAnimator);
        assertEquals(0, field.collectedBalloons);
        // Starting at the string's end and drawing to the box centre is the gesture that launches
        // pathAnimator.
        draw(field, field.lastTouchX, field.lastTouchY, endX, endY);
        assertNotNull("the string never flew", field.pathAnimator);
        // The string's flight reports each point it passes (the host's path measure does not follow
        // a drawn path, so its last point, the balloon, is handed over as the flight does).
        field.handleBalloonTap(endX, endY);
        AppRun.pass(3000);
        assertEquals(1, field.collectedBalloons);
        // A collected balloon tags its bar slot with a colour number under R.string.color_no.
        assertNotNull(game.balloonBar.getChildAt(0).getTag(R.string.color_no));
    }

    /** A finger put down at (x0, y0) on the field and drawn in a straight line to (x1, y1). */
    private static void draw(View field, float x0, float y0, float x1, float y1) {
        // Every event uses time 0 and meta state 0; only the action and coordinates vary.
        field.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x0, y0, 0));
        // Twenty equal steps: from x0 = 0 to x1 = 100 the moves land at 5, 10, …, 100, the last
        // one where UP lands.
        for (int i = 1; i <= 20; i++) {
            field.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE,
                    x0 + (x1 - x0) * i / 20, y0 + (y1 - y0) * i / 20, 0));
        }
        field.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x1, y1, 0));
        // Runs what the gesture posted before the caller checks.
        AppRun.pass(0);
    }

    @Test
    public void spaceShooterOpensAndGoesBack() {
        SpaceShooterActivity game = open(16, SpaceShooterActivity.class);
        // withText searches the decor view for a view showing "Space shooter", so a non-null
        // result shows that the screen's layout is up.
        assertNotNull(AppRun.withText(game.getWindow().getDecorView(), "Space shooter"));
        // AppRun.back reports the activity left in front, which must be the menu.
        assertTrue(AppRun.back() instanceof MainActivity);
    }

    @Test
    public void oddOneOutEndsAfterThreeWrongTilesAndNeverLowersTheSavedLevel() {
        open(13, Od_LevelActivity.class);
        Od_LevelActivity levels = (Od_LevelActivity) AppRun.top();
        OddOneOutGameActivity game = (OddOneOutGameActivity) AppRun.tap(AppRun.clickable(item(levels.levelsList, 0)));
        AppRun.pass(2000);
        int plain = 0;
        while (((ItemInfo) game.gridItems.get(plain)).message.matches("wrong")) {
            plain++;
        }
        // The same non-odd tile tapped three times: each tap costs a heart, taking lifeCount from
        // 2 to -1 and bringing up timesUpDialog.
        for (int i = 0; i < 3; i++) {
            AppRun.tap(AppRun.clickable(item(game.imageGrid, plain)));
        }
        assertEquals(-1, OddOneOutGameActivity.lifeCount);
        assertTrue(OddOneOutGameActivity.timesUpDialog.isShowing());
        // Level 5 stores 6. The later call for level 2 would store 3, but 6 remains, so a lower
        // level never overwrites a higher one.
        game.unlockNextLevel(5, Boolean.TRUE);
        game.unlockNextLevel(2, Boolean.TRUE);
        assertEquals(6, game.getSharedPreferences("odd_level", 0).getInt("key_odd_level", 1));
    }
}
