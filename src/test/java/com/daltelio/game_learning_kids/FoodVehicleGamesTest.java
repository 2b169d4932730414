/*
 * Drives each food and vehicle game from the main menu through one round under Robolectric. Every
 * test goes through open, which makes the store answer paid, starts to the menu, opens a page and
 * card and checks the activity type. Moves are made with AppRun taps and touches or with drop,
 * which hands a drop event straight to the target's drag listener. Results are read from the
 * games' public fields, from the last sound resource given to SoundPlayer, and from the resource
 * each ImageView's drawable was loaded from. Time moves forward with AppRun.pass, and waitFor adds
 * real sleeps between passes.
 */
package com.daltelio.game_learning_kids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TableRow;

import com.daltelio.game_learning_kids.foods.FoodsShoppingActivity;
import com.daltelio.game_learning_kids.foods.FruitPlayActivity;
import com.daltelio.game_learning_kids.foods.FruitTruckActivity;
import com.daltelio.game_learning_kids.foods.FruitsFlashCardsActivity;
import com.daltelio.game_learning_kids.foods.FruitsQuizActivity;
import com.daltelio.game_learning_kids.foods.IceCreamShopActivity;
import com.daltelio.game_learning_kids.foods.MunchingMonsterActivity;
import com.daltelio.game_learning_kids.foods.PanCakeActivity;
import com.daltelio.game_learning_kids.vehicles.VehicleGarageActivity;
import com.daltelio.game_learning_kids.vehicles.carwash.CarWashActivity;
import com.daltelio.game_learning_kids.vehicles.VehicleQuizActivity;
import com.daltelio.game_learning_kids.vehicles.VehiclesFlashCardActivity;
import com.daltelio.game_learning_kids.vehicles.VehiclesGameActivity;
import com.daltelio.game_learning_kids.vehicles.VehiclesPiecePuzzleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.DragEventBuilder;
import org.robolectric.util.ReflectionHelpers;

/** The food and vehicle pages (menu pages 9 and 10), each game opened from its card and played for a round. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = AppRun.SCREEN)
public class FoodVehicleGamesTest {

    /** Opens a card as the menu does; the store answers paid, so the locked games open too. */
    private static <T extends Activity> T open(int page, int card, Class<T> type) {
        // Called first, so the paid answer is already set before any menu code runs.
        PlayStore.answersPaid();
        MainActivity menu = AppRun.startToMenu();
        // Gives the menu 500 ms to settle before a card is opened.
        AppRun.pass(500);
        Activity game = AppRun.openGame(menu, page, card);
        // A shifted page or card index fails here with the class that actually opened, rather than
        // later as a ClassCastException from cast.
        assertEquals(type, game.getClass());
        return type.cast(game);
    }

    private static int sound() {
        // Only the most recent sound is kept, so each test reads it right after the move it
        // checks, before a later sound replaces it.
        return SoundPlayer.instance.lastResId;
    }

    private static int shown(ImageView view) {
        // Robolectric records which resource id a drawable was loaded from; reading it lets the
        // tests compare pictures by resource id instead of by drawable object.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /** The piece let go over target, through the target's own drag listener. */
    static void drop(View piece, View target) {
        // Reads the listener that setOnDragListener stored in View's private holder object; a
        // target with no drag listener gives null here and the call below fails.
        Object info = ReflectionHelpers.getField(target, "mListenerInfo");
        View.OnDragListener onDrag = ReflectionHelpers.getField(info, "mOnDragListener");
        // Only ACTION_DROP is sent, with no started or entered events before it, and the dragged
        // view travels as the event's local state.
        onDrag.onDrag(target, DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DROP)
                .setLocalState(piece).build());
        // pass(0) runs work that is already due without moving time on, so the checks that follow
        // see what the listener did.
        AppRun.pass(0);
    }

    /** Lets time pass, wall-clock too (the game's own timers and background tasks), until done holds. */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        // At most 50 rounds of 100 ms, about five seconds. It returns quietly on timeout, so each
        // caller asserts the condition again afterwards.
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            AppRun.pass(100);
        }
    }

    private static void backToMenu(View back) {
        AppRun.tap(back);
        AppRun.pass(1000);
        // The message names whatever activity is in front when Back does not reach the menu.
        assertTrue("in front: " + AppRun.top(), AppRun.top() instanceof MainActivity);
    }

    @Test
    public void fruitCardsPageAndSayTheFruit() {
        FruitsFlashCardsActivity cards = open(9, 0, FruitsFlashCardsActivity.class);
        // The first card's word is spoken as soon as the cards open.
        assertEquals(R.raw.apple, sound());
        // Left on the first card leaves the pager at item 0.
        AppRun.tap(cards.btnLeft);
        assertEquals(0, cards.pager.getCurrentItem());
        AppRun.tap(cards.btnRight);
        assertEquals(1, cards.pager.getCurrentItem());
        assertEquals(R.raw.banana, sound());
        // The left button is visible once the pager has moved off the first card.
        assertEquals(View.VISIBLE, cards.btnLeft.getVisibility());
        backToMenu(cards.findViewById(R.id.back));
    }

    @Test
    public void vegetableCardShowsTheVegetables() {
        FruitsFlashCardsActivity cards = open(9, 1, FruitsFlashCardsActivity.class);
        // cardCount is static; the vegetable card sets it to 23.
        assertEquals(23, FruitsFlashCardsActivity.cardCount);
        assertEquals(R.raw.cabbage, sound());
        AppRun.tap(cards.btnRight);
        assertEquals(R.raw.capsicum, sound());
        // Nine more taps from item 1 reach item 10 (1 + 9 = 10), the long beans card.
        for (int page = 2; page <= 10; page++) {
            AppRun.tap(cards.btnRight);
        }
        assertEquals(R.raw.longbeans, sound());
        assertNotNull("the long beans card names them", AppRun.withText(cards.pager, cards.getString(R.string.v_longbeans)));
    }

    @Test
    public void fruitQuizTakesTheNamedFruit() {
        FruitsQuizActivity quiz = open(9, 2, FruitsQuizActivity.class);
        ImageView[] choices = {quiz.firstImage, quiz.secondImage, quiz.thirdImage};
        String asked = quiz.tvName.getText().toString();
        // The prompt ends with the name string of the item at correctIndex.
        assertTrue(asked, asked.endsWith(quiz.getString(FruitsQuizActivity.items.get(FruitsQuizActivity.correctIndex).index)));
        // (correctPosition + 1) % 3 is always one of the other two pictures; for example, a
        // correct position of 2 gives choice 0.
        AppRun.tap(choices[(quiz.correctPosition + 1) % 3]);
        assertEquals(R.raw.wrong, quiz.soundManager.lastResId);
        // A wrong tap takes wrongAttempts down to -1.
        assertEquals(-1, quiz.wrongAttempts);
        ImageView right = choices[quiz.correctPosition];
        // The right picture is cleared, so a drawable appearing on it again shows that the next
        // round has been dealt.
        right.setImageDrawable(null);
        AppRun.tap(right);
        AppRun.pass(3000);
        assertNotNull("no next round", right.getDrawable());
        // The next round starts wrongAttempts again at 0.
        assertEquals(0, quiz.wrongAttempts);
    }

    @Test
    public void fruitTrainTakesTheAskedFruit() {
        FruitPlayActivity game = open(9, 3, FruitPlayActivity.class);
        // 2500 ms lets the four choices come in before they are checked.
        AppRun.pass(2500);
        View[] choices = {game.topLinear1, game.topLinear2, game.topLinear3, game.topLinear4};
        View right = null;
        View wrong = null;
        for (View choice : choices) {
            assertEquals(View.VISIBLE, choice.getVisibility());
            // The choice tagged with yourAnswer is right; with four choices, wrong ends as the
            // last of the other three.
            if (choice.getTag().equals(game.yourAnswer)) {
                right = choice;
            } else {
                wrong = choice;
            }
        }
        drop(wrong, game.bottomLayout);
        assertEquals(R.raw.drag_wrong, sound());
        // A wrong drop leaves optionCount at 0; a right drop raises it to 1.
        assertEquals(0, game.optionCount);
        drop(right, game.bottomLayout);
        assertEquals(R.raw.drag_right, sound());
        assertEquals(1, game.optionCount);
        // After one right drop the asked fruit moves to choice2, and bottomImage shows that
        // fruit's picture.
        assertEquals(game.choice2, game.yourAnswer);
        assertEquals(FruitPlayActivity.fruits.get(game.choice2).imageRes, shown(game.bottomImage));
    }

    @Test
    public void shoppingPutsTheWantedFruitInTheCart() {
        FoodsShoppingActivity shop = open(9, 4, FoodsShoppingActivity.class);
        // Polls up to 40 times, 250 ms apart (10 s), until the fruits take taps; the assert after
        // it names the failure.
        for (int i = 0; i < 40 && !shop.fruit1.isClickable(); i++) {
            AppRun.pass(250);
        }
        assertTrue("the fruits never took taps", shop.fruit1.isClickable());
        int right = 0;
        // Finds the shown item whose kind matches the first wanted item; if no shown item matches,
        // get runs past the list and throws.
        while (shop.vegetableItems.get(right).kind != shop.targetItems.get(0).kind) {
            right++;
        }
        // (right + 1) % 3 is a different one of the three images; for example, right = 2 gives
        // image 0.
        AppRun.tap(shop.imageViews[(right + 1) % 3]);
        // A wrong tap takes score to -1; the right tap brings it back to 0.
        assertEquals(-1, shop.score);
        // Spaces the two taps 1100 ms apart.
        AppRun.pass(1100);
        AppRun.tap(shop.imageViews[right]);
        assertEquals(0, shop.score);
        assertEquals(View.INVISIBLE, shop.imageViews[right].getVisibility());
        // The cart's drawable resource equals the wanted item's kind, so kind holds a drawable id.
        assertEquals(shop.targetItems.get(0).kind, shown(shop.cartFruitsImageview));
    }

    @Test
    public void fruitTruckTakesEachFruitOnItsShadow() {
        FruitTruckActivity truck = open(9, 5, FruitTruckActivity.class);
        // 8000 ms covers the opening; tapping the hay stack then brings out a fruit to drag.
        AppRun.pass(8000);
        AppRun.tap(truck.hayStack);
        AppRun.pass(1000);
        Object wanted = truck.dragItem.getTag();
        View right = null;
        View wrong = null;
        // dropViews is iterated as Object, so each slot is cast to View before its tag is read.
        for (Object slot : truck.dropViews) {
            if (((View) slot).getTag().equals(wanted)) {
                right = (View) slot;
            } else {
                wrong = (View) slot;
            }
        }
        drop(truck.dragItem, wrong);
        assertEquals(R.raw.drag_wrong, sound());
        assertEquals(0, truck.counterIndex);
        drop(truck.dragItem, right);
        assertEquals(R.raw.drag_right, sound());
        assertEquals(1, truck.counterIndex);
        // After a right drop the matched slot has no tint list, and the drag item is given a
        // different fruit's tag.
        assertNull(((ImageView) right).getImageTintList());
        assertNotEquals(wanted, truck.dragItem.getTag());
    }

    @Test
    public void monsterEatsOnlyTheFoodItThinksOf() {
        MunchingMonsterActivity monster = open(9, 6, MunchingMonsterActivity.class);
        AppRun.pass(4000);
        // The food the monster wants is kept on its layout under key R.id.text_9, and each item
        // keeps its own food under the same key; both are trimmed before they are compared.
        Object wanted = monster.monsterLayout.getTag(R.id.text_9);
        View right = null;
        View wrong = null;
        for (View item : new View[] {monster.item1, monster.item2, monster.item3}) {
            if (item.getTag(R.id.text_9).toString().trim().equals(wanted.toString().trim())) {
                right = item;
            } else {
                wrong = item;
            }
        }
        drop(wrong, monster.monsterLayout);
        // A wrong food takes roundWinCount to -1 and plays the mm_mm sound.
        assertEquals(-1, monster.roundWinCount);
        assertEquals(R.raw.mm_mm, sound());
        // 2500 ms passes between the wrong drop and the right one.
        AppRun.pass(2500);
        drop(right, monster.monsterLayout);
        // The eaten item is hidden, and the count returns to 0.
        assertEquals(View.INVISIBLE, right.getVisibility());
        assertEquals(0, monster.roundWinCount);
        AppRun.pass(3500);
        // 3500 ms after the right drop, monsterScale is 1.
        assertEquals(1, monster.monsterScale);
    }

    @Test
    public void vehicleCardsPageAndSayTheVehicle() {
        VehiclesFlashCardActivity cards = open(10, 0, VehiclesFlashCardActivity.class);
        // The first vehicle's word is spoken on open, and each right tap speaks the next card.
        assertEquals(R.raw.airplane, sound());
        AppRun.tap(cards.rightButton);
        assertEquals(1, cards.pager.getCurrentItem());
        assertEquals(R.raw.ambulance, sound());
        assertEquals(View.VISIBLE, cards.leftButton.getVisibility());
        backToMenu(cards.findViewById(R.id.back));
    }

    @Test
    public void vehicleQuizTakesTheVehicleOfTheShadow() {
        VehicleQuizActivity quiz = open(10, 1, VehicleQuizActivity.class);
        View right = null;
        View wrong = null;
        for (View vehicle : new View[] {quiz.firstVehicleImage, quiz.secondVehicleImage, quiz.thirdVehicleImage,
                quiz.fourthVehicleImage}) {
            // The vehicle whose tag equals the shadow's tag is the right one.
            if (vehicle.getTag().equals(quiz.shadowImage.getTag())) {
                right = vehicle;
            } else {
                wrong = vehicle;
            }
        }
        drop(wrong, quiz.shadowImage);
        assertEquals(R.raw.drag_wrong, sound());
        // A wrong vehicle stays in place; the right one is hidden once it is dropped on the
        // shadow.
        assertEquals(View.VISIBLE, wrong.getVisibility());
        drop(right, quiz.shadowImage);
        assertEquals(R.raw.drag_right, sound());
        assertEquals(1, quiz.correctAnswers);
        assertEquals(View.INVISIBLE, right.getVisibility());
        AppRun.touch(quiz.findViewById(R.id.back)); // a finger at Back's centre, not a vehicle under it
        AppRun.pass(1000);
        assertTrue("in front: " + AppRun.top(), AppRun.top() instanceof MainActivity);
    }

    @Test
    public void vehiclesGoToTheirPlace() {
        // This game is card 3 on page 10; the puzzle is card 2.
        VehiclesGameActivity game = open(10, 3, VehiclesGameActivity.class);
        AppRun.pass(3000);
        // Tapping the car starts it and plays car_anim; dragVehicleView's tag then names the place
        // it belongs.
        AppRun.tap(game.carView);
        assertEquals(R.raw.car_anim, sound());
        View[] places = {game.skyView, game.roadView, game.waterView};
        View right = null;
        View wrong = null;
        for (View place : places) {
            if (place.getTag().equals(game.dragVehicleView.getTag())) {
                right = place;
            } else {
                wrong = place;
            }
        }
        drop(game.dragVehicleView, wrong);
        // A wrong place is only checked not to play the right-drop sound and not to count.
        assertNotEquals(R.raw.drag_right, sound());
        assertEquals(0, game.pendingCount);
        drop(game.dragVehicleView, right);
        assertEquals(1, game.pendingCount);
        // A right drop counts one in pendingCount and hides the dragged vehicle.
        assertEquals(View.INVISIBLE, game.dragVehicleView.getVisibility());
    }

    @Test
    public void puzzlePieceFitsOnlyItsOwnSlot() {
        VehiclesPiecePuzzleActivity puzzle = open(10, 2, VehiclesPiecePuzzleActivity.class);
        AppRun.pass(5000);
        // Tapping the bush hides it, and the test then uses the first placed piece.
        AppRun.tap(puzzle.bush1Button);
        assertEquals(View.INVISIBLE, puzzle.bush1Button.getVisibility());
        // placedPieces holds CardViews; the first one's container is the dragged view, and its tag
        // is its slot number from 1 to 4.
        View piece = ((CardViews) puzzle.placedPieces.get(0)).container;
        ImageView[] slots = {puzzle.slot1View, puzzle.slot2View, puzzle.slot3View, puzzle.slot4View};
        // Tag n belongs to slots[n - 1], while n % 4 is the next slot round the ring and never its
        // own: tag 4 gives slots[0], and tag 1 gives slots[1].
        ImageView own = slots[Integer.parseInt(piece.getTag().toString().trim()) - 1];
        drop(piece, slots[Integer.parseInt(piece.getTag().toString().trim()) % 4]);
        assertEquals(R.raw.drag_wrong, sound());
        // A wrong slot takes joinedCount to -1; the right slot plays drag_right and counts one
        // move.
        assertEquals(-1, puzzle.joinedCount);
        drop(piece, own);
        assertEquals(R.raw.drag_right, sound());
        assertEquals(1, puzzle.moveCount);
    }

    @Test
    public void garageOpensForTheVehicleHeard() {
        VehicleGarageActivity garage = open(10, 4, VehicleGarageActivity.class);
        AppRun.pass(4000);
        AppRun.tap(garage.soundButton);
        // The sound button plays the target vehicle's sound.
        assertEquals(garage.targetVehicle.soundRes, sound());
        AppRun.pass(1100);
        View right = null;
        View wrong = null;
        for (View option : new View[] {garage.option1, garage.option2, garage.option3}) {
            // The option whose trimmed tag equals the target's trimmed name is the right one.
            if (option.getTag().toString().trim().equals(garage.targetVehicle.name.trim())) {
                right = option;
            } else {
                wrong = option;
            }
        }
        AppRun.tap(wrong);
        assertEquals(R.raw.not_this_one, sound());
        // A wrong pick takes score to -1 and plays not_this_one; 1100 ms later the right pick is
        // counted in correctAnswers.
        assertEquals(-1, garage.score);
        AppRun.pass(1100);
        AppRun.tap(right);
        assertEquals(R.raw.right, sound());
        assertEquals(1, garage.correctAnswers);
        AppRun.pass(1600);
        // After the right pick the shadows' container is shown.
        assertEquals(View.VISIBLE, garage.shadowContainer.getVisibility());
        // Polls up to 20 times, 500 ms apart (10 s), for hintActive.
        for (int i = 0; i < 20 && !garage.hintActive; i++) {
            AppRun.pass(500); // the shadows come in, then take the picture
        }
        assertTrue(garage.hintActive);
        // Starts at shadow1 and switches to shadow2 or shadow3 when its tag names the target, so
        // shadow1 is kept when neither of them matches.
        View garageOfIt = garage.shadow1;
        for (View shadow : new View[] {garage.shadow2, garage.shadow3}) {
            garageOfIt = garage.targetVehicle.name.trim().equals(shadow.getTag().toString().trim()) ? shadow : garageOfIt;
        }
        drop(garage.picture, garageOfIt);
        assertEquals(View.INVISIBLE, garage.picture.getVisibility()); // it stays parked, not back in the yard
    }

    @Test
    public void carWashScrubsTheMudOffThenHandsTheNextTool() throws InterruptedException {
        CarWashActivity wash = open(10, 5, CarWashActivity.class);
        AppRun.pass(8000);
        // toolStage is static; at stage 1 only the first tool is enabled.
        assertEquals(1, CarWashActivity.toolStage);
        assertTrue(wash.toolsLayout.getChildAt(0).isEnabled());
        assertTrue(!wash.toolsLayout.getChildAt(1).isEnabled());
        View car = wash.carView;
        // MotionEvent.obtain takes down time, event time, action, x, y and meta state; each event
        // is given to the car view directly.
        car.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // Sweeps the car in rows 40 px apart, snake-wise: even rows run left to right and odd rows
        // right to left, so the row at y = 40 starts at x = width and every part of the view is
        // passed over.
        for (int y = 0; y <= car.getHeight(); y += 40) {
            for (int x = 0; x <= car.getWidth(); x += 40) {
                car.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, (y / 40) % 2 == 0 ? x : car.getWidth() - x, y, 0));
            }
        }
        assertEquals(R.raw.scratchcar, sound());
        car.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, car.getHeight(), 0));
        // The next stage is awaited with waitFor; the asserts then fail if it never came and check
        // that the second tool is enabled.
        waitFor(() -> CarWashActivity.toolStage == 2);
        assertEquals(2, CarWashActivity.toolStage);
        assertTrue(wash.toolsLayout.getChildAt(1).isEnabled());
    }

    @Test
    public void pancakeCardsTurnBackUnlessTheyPair() throws InterruptedException {
        PanCakeActivity game = open(9, 8, PanCakeActivity.class);
        // The easy board is 3 rows of 4 cards in cardTable.
        AppRun.tap(game.easyButton);
        AppRun.pass(1500);
        // The card-back picture, used to tell whether a card is face up.
        int back = game.cardBackResId;
        ImageView first = null;
        ImageView mate = null;
        ImageView other = null;
        // The card at row 0, column 0 becomes first. cardGrid is indexed [column][row], so a later
        // card with the same picture as cardGrid[0][0] is its mate, and other ends as the last
        // card that does not match.
        for (int r = 0; r < 3; r++) {
            TableRow row = (TableRow) game.cardTable.getChildAt(r);
            for (int c = 0; c < 4; c++) {
                ImageView card = (ImageView) ((FrameLayout) row.getChildAt(c)).getChildAt(0);
                if (first == null) {
                    first = card;
                } else if (game.cardGrid[c][r] == game.cardGrid[0][0]) {
                    mate = card;
                } else {
                    other = card;
                }
            }
        }
        AppRun.tap(first);
        AppRun.pass(300);
        // A tapped card shows its face, not the back.
        assertNotEquals(back, shown(first));
        AppRun.tap(other);
        // The lambda needs an effectively final variable, so first is copied into turned.
        ImageView turned = first;
        // A pair that does not match is turned back face down, both cards.
        waitFor(() -> shown(turned) == back);
        assertEquals(back, shown(first));
        assertEquals(back, shown(other));
        AppRun.tap(first);
        AppRun.pass(300);
        AppRun.tap(mate);
        // Tapping first and then its mate makes one match.
        waitFor(() -> game.matchCount == 1);
        assertEquals(1, game.matchCount);
    }

    @Test
    public void fruitTrainRoundEndsAfterTheFourthFruit() {
        FruitPlayActivity game = open(9, 3, FruitPlayActivity.class);
        AppRun.pass(2500);
        // Four right drops, each onto whichever choice yourAnswer names at that moment.
        for (int round = 0; round < 4; round++) {
            for (View choice : new View[] {game.topLinear1, game.topLinear2, game.topLinear3, game.topLinear4}) {
                if (choice.getTag().equals(game.yourAnswer)) {
                    drop(choice, game.bottomLayout);
                    break;
                }
            }
        }
        if (AppRun.top() != game) { // a reward screen, which then leads back to the game
            // GameConfig2.nextIntent names the fruit train as where the reward screen goes next.
            assertEquals(FruitPlayActivity.class.getName(), GameConfig2.nextIntent.getComponent().getClassName());
        } else { // or the train leaves and the next train comes in with a new round
            AppRun.pass(2500);
            assertEquals(0, game.optionCount);
            // A new round starts optionCount again at 0 and asks for choice1 first.
            assertEquals(game.choice1, game.yourAnswer);
        }
    }

    @Test
    public void pancakeHardBoardDealsEachPictureTwice() {
        PanCakeActivity left = open(9, 8, PanCakeActivity.class);
        AppRun.touch(left.backButton); // a finger on Back while the level screen is up
        AppRun.pass(1000);
        assertTrue("in front: " + AppRun.top(), AppRun.top() instanceof MainActivity);
        // The game is opened again from the menu that is now in front.
        PanCakeActivity game = (PanCakeActivity) AppRun.openGame((MainActivity) AppRun.top(), 9, 8);
        AppRun.tap(game.hardButton);
        // Hard hides the level screen and deals 4 rows of 5, which is 20 cards.
        assertEquals(View.GONE, game.levelLayout.getVisibility());
        assertEquals(4, game.cardTable.getChildCount());
        assertEquals(5, ((TableRow) game.cardTable.getChildAt(0)).getChildCount());
        // With 20 cards, each of 10 pictures (ids 0 to 9) must be counted exactly twice; a picture
        // id of 10 or more would throw here.
        int[] seen = new int[10];
        for (int[] column : game.cardGrid) {
            for (int picture : column) {
                seen[picture]++;
            }
        }
        for (int count : seen) {
            assertEquals(2, count);
        }
    }

    @Test
    public void iceCreamShopTakesTheConeTheKidAsksFor() {
        IceCreamShopActivity shop = open(9, 7, IceCreamShopActivity.class);
        AppRun.pass(5000);
        // The asked flavour is the trimmed tag on the kid's dialog picture, and each cone in
        // coneList carries its flavour as a tag.
        String wanted = shop.dialogImage.getTag().toString().trim();
        View right = null;
        View wrong = null;
        for (int i = 0; i < shop.coneList.getChildCount(); i++) {
            View cone = shop.coneList.getChildAt(i);
            if (wanted.equals(cone.getTag().toString().trim())) {
                right = cone;
            } else {
                wrong = cone;
            }
        }
        // A wrong cone plays wrong and takes score to -1; the right cone brings it back to 0 and
        // adds layer 1.
        AppRun.tap(wrong);
        assertEquals(R.raw.wrong, sound());
        assertEquals(-1, shop.score);
        AppRun.tap(right);
        assertEquals(0, shop.score);
        assertEquals(1, shop.layerIndex);
        // The cone shows the drawable named "ice_cream_" plus the asked flavour, looked up by name
        // in the app's package.
        assertEquals(shop.getResources().getIdentifier("ice_cream_" + wanted, "drawable", shop.getPackageName()),
                shown(shop.iceCreamCone));
    }
}
