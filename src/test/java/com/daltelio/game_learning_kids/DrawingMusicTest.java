/*
 * Robolectric tests that start the app at its menu, open one game by page and card number, drive
 * it with touches, taps, drag drops and clock advances through AppRun, then read the activity's
 * fields to check which sound played, the score, and which views are shown. The helpers open,
 * touch, stroke and drop are shared by the tests: open and openLetter reach a game, touch feeds
 * single motion events, stroke draws one line, and drop delivers a drag result straight to a
 * target's listener. Tests with blinking animations pause Choreographer and give it a 16 ms frame
 * delay first, so frames only come as the clock is advanced. The gallery and sticker tests leave a
 * game and check through the menu that what was saved or won is there.
 */
package com.daltelio.game_learning_kids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.daltelio.game_learning_kids.coloringbook.DrawActivityColoringBook;
import com.daltelio.game_learning_kids.coloringbook.GalleryActivity;
import com.daltelio.game_learning_kids.coloringbook.ItemViewerActivity;
import com.daltelio.game_learning_kids.foods.FruitPlayActivity;
import com.daltelio.game_learning_kids.music.DrumsActivity;
import com.daltelio.game_learning_kids.music.FluteActivity;
import com.daltelio.game_learning_kids.music.MusicalPinataActivity;
import com.daltelio.game_learning_kids.music.Piano2Activity;
import com.daltelio.game_learning_kids.music.PianoActivity;
import com.daltelio.game_learning_kids.music.XylophoneActivity;
import com.daltelio.game_learning_kids.scene_design.SDGallery;
import com.daltelio.game_learning_kids.scene_design.SceneDesignerActivity;
import com.daltelio.game_learning_kids.stickerbook.StickerBookActivity;
import com.daltelio.game_learning_kids.tracing.TracingDraw2Activity;
import com.daltelio.game_learning_kids.tracing.TracingDrawActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.DragEventBuilder;
import org.robolectric.util.ReflectionHelpers;

/** The music page's instruments and the colouring, tracing, scene and sticker screens, each opened as the menu opens it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = AppRun.SCREEN)
public class DrawingMusicTest {

    /**
     * Marks store purchases as paid before walking to the menu, then opens the card; the class
     * check fails the test if that card starts a different activity, which makes the cast below
     * sound.
     */
    static <T extends Activity> T open(int page, int card, Class<T> type) {
        PlayStore.answersPaid();
        Activity game = AppRun.openGame(AppRun.startToMenu(), page, card);
        assertEquals(type, game.getClass());
        return type.cast(game);
    }

    /** A finger event at (x, y) in view's own coordinates, handed to the view. */
    static void touch(View view, int action, float x, float y) {
        // Down and event time are both 0 and meta state 0; because the event is dispatched on the
        // view itself, x and y are in the view's own coordinates, not the screen's.
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        view.dispatchTouchEvent(event);
        AppRun.pass(0);
    }

    /**
     * One down, two moves and an up give a single line from (40, 40) through (90, 60) to (140,
     * 90), so a drawing view records exactly one path for it.
     */
    static void stroke(View canvas) {
        touch(canvas, MotionEvent.ACTION_DOWN, 40, 40);
        touch(canvas, MotionEvent.ACTION_MOVE, 90, 60);
        touch(canvas, MotionEvent.ACTION_MOVE, 140, 90);
        touch(canvas, MotionEvent.ACTION_UP, 140, 90);
    }

    /**
     * Reads the target's drag listener from View's private listener info and calls it with an
     * ACTION_DROP whose local state is the piece, with no real drag started; the target must have
     * a drag listener set, or the call throws.
     */
    static void drop(View piece, View target) {
        View.OnDragListener onDrag = (View.OnDragListener) ReflectionHelpers.getField(
                ReflectionHelpers.getField(target, "mListenerInfo"), "mOnDragListener");
        onDrag.onDrag(target, DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DROP)
                .setLocalState(piece).build());
        AppRun.pass(0);
    }

    @Test
    public void pianoRecordsATuneOfTheChosenInstrumentAndPlaysItBack() throws java.io.IOException {
        // The record and listen buttons blink by restarting their fades from their own ends: frames must follow time.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        // With the choreographer paused, each 16 ms of advanced clock yields one frame.
        org.robolectric.shadows.ShadowChoreographer.setFrameDelay(java.time.Duration.ofMillis(16));
        // Without this grant the recorder is expected not to start.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.RECORD_AUDIO); // a parent has let the app use the microphone
        // Page 13 is the music page; card 0 is the piano.
        PianoActivity piano = open(13, 0, PianoActivity.class);
        AppRun.touch(piano.do2); // a finger on a key's centre: the key layer under the buttons plays it
        assertEquals(R.raw.do2, piano.soundPlayer.lastResId);
        AppRun.touch(piano.recordSongButton);
        // Waits 1100 ms before the recorder is expected to exist and be recording.
        AppRun.pass(1100);
        assertTrue("no recorder", piano.recorder != null);
        org.robolectric.shadows.ShadowMediaRecorder recorder = shadowOf(piano.recorder);
        assertEquals(org.robolectric.shadows.ShadowMediaRecorder.STATE_RECORDING, recorder.getState());
        // Switching to instrument type 2 changes the samples: the re key then plays flute2 instead
        // of a piano note.
        AppRun.touch(piano.findViewById(R.id.type2));
        AppRun.touch(piano.re);
        assertEquals(R.raw.flute2, piano.soundPlayer.lastResId);
        // the host's recorder writes what the microphone heard to the file the app named
        java.nio.file.Files.write(java.nio.file.Paths.get(recorder.getOutputPath()), new byte[] {1});
        AppRun.pass(100); // a finger's next tap comes a moment later
        // A second tap on the record button stops recording: the recorder is released to null and
        // isRecording is cleared.
        AppRun.touch(piano.recordSongButton);
        assertEquals(null, piano.recorder);
        assertTrue(!piano.isRecording);
        AppRun.pass(100);
        // The listen button plays back the file written above.
        AppRun.touch(piano.recordListenerButton);
        assertTrue(piano.isPlaying);
        AppRun.pass(600); // the half-second tune ends
        assertTrue(!piano.isPlaying);
    }

    @Test
    public void xylophoneBarsGoOnlyToTheirShadows() {
        XylophoneActivity xylo = open(13, 1, XylophoneActivity.class);
        // Waits 1500 ms before the bars are looked for.
        AppRun.pass(1500);
        View bar = null;
        // Scans all eight bars for the one tagged 8; if none carries that tag, bar stays null and
        // the touch below throws.
        for (int id : new int[] {R.id.op1, R.id.op2, R.id.op3, R.id.op4, R.id.op5, R.id.op6, R.id.op7, R.id.op8}) {
            if (Integer.valueOf(8).equals(xylo.findViewById(id).getTag())) {
                bar = xylo.findViewById(id); // the do1 bar
            }
        }
        touch(bar, MotionEvent.ACTION_DOWN, 5, 5); // picks the bar up
        // thVolume is 0 after the wrong drop and 1 after the right one, so it counts bars placed
        // in their shadows.
        drop(bar, xylo.shadowDo2); // the wrong place: the bar comes back
        assertEquals(0, xylo.thVolume);
        assertEquals(View.VISIBLE, bar.getVisibility());
        // The bar has to be picked up again because the wrong drop sent it back.
        touch(bar, MotionEvent.ACTION_DOWN, 5, 5);
        drop(bar, xylo.shadowDo1);
        assertEquals(1, xylo.thVolume);
        // A right drop shows the real do1 shade and hides the bar, so the bar is taken into its
        // shadow.
        assertEquals(View.VISIBLE, xylo.realshadeDo1.getVisibility());
        assertEquals(View.INVISIBLE, bar.getVisibility());
    }

    @Test
    public void fluteKeysPlayTheirNotes() {
        FluteActivity flute = open(13, 2, FluteActivity.class);
        // Key index 2 plays the third flute sample, flute3.
        AppRun.touch(flute.keyViews[2]);
        assertEquals(R.raw.flute3, flute.soundPlayer.lastResId);
        long down = android.os.SystemClock.uptimeMillis(); // a finger on do2 slides on to si
        // Both events share one down time, so the move onto siKey counts as part of the same
        // gesture, not as a new press; it plays flute7 and colours the eighth flute image sea
        // green.
        AppRun.press(flute.do2Key, MotionEvent.ACTION_DOWN, down);
        AppRun.press(flute.siKey, MotionEvent.ACTION_MOVE, down);
        assertEquals(R.raw.flute7, flute.soundPlayer.lastResId);
        assertEquals(R.drawable.flute_seagreen, shadowOf(flute.eighthFluteView.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void drumsSoundWhenHitAndBackReturnsToTheMenu() {
        // Card 5 of the music page is the drum kit.
        DrumsActivity drums = open(13, 5, DrumsActivity.class);
        AppRun.tap(drums.drum3View);
        assertEquals(R.raw.drum3, drums.soundManager.lastResId);
        // The hint hand is hidden once a drum has been hit.
        assertEquals(View.INVISIBLE, drums.hintHand.getVisibility());
        // The toggle leaves pianoPlaying false.
        AppRun.tap(drums.playToggleButton);
        assertEquals(false, drums.pianoPlaying);
        AppRun.back();
        AppRun.pass(1000);
        // Back, followed by 1000 ms, must bring the menu to the front.
        assertTrue("in front: " + AppRun.top(), AppRun.top() instanceof MainActivity);
    }

    @Test
    public void drumsStartAfterAnotherScreenCoveredTheirStart() {
        DrumsActivity drums = open(13, 5, DrumsActivity.class);
        assertTrue(!drums.drum3View.isEnabled()); // the kit takes taps 2 s after it opens
        AppRun.open(".DiamonRewardActivity"); // another screen covers it before then
        AppRun.back();
        // 2500 ms is more than the 2 s start delay, so the kit must be enabled by now even though
        // its start was covered and then uncovered.
        AppRun.pass(2500);
        assertTrue(drums.drum3View.isEnabled());
    }

    @Test
    public void pinataRewardsTheRememberedNote() {
        MusicalPinataActivity pinata = open(13, 4, MusicalPinataActivity.class);
        // Waits 4000 ms for the tune; the first entry of indexArrayList is the note to pick.
        AppRun.pass(4000);
        int right = pinata.indexArrayList.get(0);
        ImageView[] notes = {pinata.firstNote, pinata.secondNote, pinata.thirdNote, pinata.fourthNote, pinata.fifthNote};
        // (right + 1) % 5 is never right for an index from 0 to 4, e.g. 4 gives 0, so this tap is
        // always wrong.
        AppRun.tap(notes[(right + 1) % 5]);
        assertEquals(R.drawable.girl_wrong_ans,
                org.robolectric.Shadows.shadowOf(pinata.girl.getDrawable()).getCreatedFromResId());
        // One wrong answer takes the count to -1 and the right answer after it brings it back to
        // 0.
        assertEquals(-1, pinata.totalCorrectAns);
        AppRun.pass(8000); // the tune is played again
        // The index is read again after the replay rather than reusing right.
        int note = pinata.indexArrayList.get(0);
        AppRun.tap(notes[note]);
        assertEquals(0, pinata.totalCorrectAns);
        View[] balls = {pinata.firstBall, pinata.secondBall, pinata.thirdBall, pinata.fourthBall, pinata.fifthBall};
        // The ball with the picked note's index is shown.
        assertEquals(View.VISIBLE, balls[note].getVisibility());
    }

    @Test
    public void piano2ScoresTheSongsNotes() {
        // The hint key blinks by restarting its animator from its own end: frames must follow time.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        org.robolectric.shadows.ShadowChoreographer.setFrameDelay(java.time.Duration.ofMillis(16));
        // Card 3 is the second piano game.
        Piano2Activity piano = open(13, 3, Piano2Activity.class);
        AppRun.pass(1000);
        Dialog songs = AppRun.dialog();
        // The song list dialog is closed if it is showing, so the keys get the taps.
        if (songs != null) {
            songs.dismiss();
            AppRun.pass(500);
        }
        // piano.i is the position of the expected note in noteSequence.
        String first = GameConfig2.noteSequence[piano.i];
        // Picks re when the expected note is do1 and do1 otherwise, so the tapped key is never the
        // expected one.
        View wrong = piano.findViewById("do1".equals(first) ? R.id.re : R.id.do1);
        AppRun.tap(wrong);
        assertEquals(-1, piano.score);
        AppRun.tap(piano.findViewById(getId(first)));
        assertEquals(0, piano.score);
        assertEquals(1, piano.correctCount);
    }

    static int getId(String note) {
        // Reads the R.id field named like the note, e.g. "do1" gives R.id.do1; a name with no such
        // field makes the reflection call fail.
        return ReflectionHelpers.getStaticField(R.id.class, note);
    }

    @Test
    public void colouringPenDrawsAStroke() {
        // Page 6, card 1 is the colouring book.
        DrawActivityColoringBook book = open(6, 1, DrawActivityColoringBook.class);
        AppRun.pass(1500);
        // The pen button sets tool mode 1.
        AppRun.tap(book.findViewById(R.id.pen));
        assertEquals(1, GameConfig2.toolMode);
        stroke(book.drawingPicture);
        // The single stroke leaves exactly one path and marks the picture as having content.
        assertEquals(1, book.drawingPicture.pathList.size());
        assertTrue(book.drawingPicture.hasContent);
    }

    /** Opens a letter list of the alphabet page, then its first letter. */
    static Activity openLetter(int card) {
        // Same steps as open, but for page 0, and the result is a letter list whose private
        // letter_list must already hold a first row.
        PlayStore.answersPaid();
        Activity list = AppRun.openGame(AppRun.startToMenu(), 0, card);
        androidx.recyclerview.widget.RecyclerView letters = ReflectionHelpers.getField(list, "letter_list");
        AppRun.tap(AppRun.clickable(letters.getChildAt(0)));
        // Returns the activity AppRun.pass gives after 1500 ms, the screen opened for the first
        // letter.
        return AppRun.pass(1500);
    }

    @Test
    public void tracingFollowsTheDotsInOrder() {
        // Card 5 of the alphabet page opens the dot-tracing screen.
        TracingDraw2Activity game = (TracingDraw2Activity) openLetter(5);
        TracingDrawView view = game.traceView;
        view.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(view.getWidth(), view.getHeight(),
                android.graphics.Bitmap.Config.ARGB_8888))); // the dots are placed on the first draw
        DotPoint first = null;
        DotPoint next = null;
        DotPoint later = null;
        // Finds the dots numbered 0, 1 and size - 1; the last one is found only if sequence
        // numbers run from 0 to size - 1, otherwise later stays null and the move to it throws.
        for (Object o : view.guidePoints) {
            DotPoint p = (DotPoint) o;
            if (p.sequenceNo == 0) first = p;
            if (p.sequenceNo == 1) next = p;
            if (p.sequenceNo == view.guidePoints.size() - 1) later = p;
        }
        touch(view, MotionEvent.ACTION_DOWN, first.x, first.y);
        touch(view, MotionEvent.ACTION_MOVE, later.x, later.y); // skipping ahead draws nothing
        assertEquals(0, view.currentPointIndex);
        touch(view, MotionEvent.ACTION_MOVE, next.x, next.y);
        // Moving to the next dot in order advances the index to 1 and marks the path for
        // redrawing.
        assertEquals(1, view.currentPointIndex);
        assertTrue(view.pathDirty);
    }

    @Test
    public void tracingDrawingIsSavedToTheGallery() {
        // Card 4 of the alphabet page opens the free-drawing screen.
        TracingDrawActivity game = (TracingDrawActivity) openLetter(4);
        AppRun.tap(game.findViewById(R.id.pen));
        // drawingView is static, so it is read from the class, not the instance.
        stroke(TracingDrawActivity.drawingView);
        AppRun.tap(game.findViewById(R.id.save));
        // Save asks first; the yes button stores the picture and plays the camera click.
        AppRun.tap(AppRun.dialog().findViewById(R.id.yes));
        assertEquals(R.raw.camera_click, game.soundEffects.lastResId);
        AppRun.back(); // asks first; the screen stays until the answer
        assertFalse(game.isFinishing());
        AppRun.tap(AppRun.dialog().findViewById(R.id.yes));
        // After answering yes to the leave question, the letter list is in front 1000 ms later.
        Activity list = AppRun.pass(1000);
        Activity gallery = AppRun.tap(list.findViewById(R.id.gallery));
        assertTrue(gallery instanceof GalleryActivity);
        // Exactly one picture is saved, the one drawn above.
        assertEquals(1, ((GalleryActivity) gallery).imagePaths.size());
        androidx.recyclerview.widget.RecyclerView pictures = ((GalleryActivity) gallery).recyclerView;
        AppRun.pass(500);
        Activity viewer = AppRun.tap(AppRun.clickable(pictures.getChildAt(0)));
        assertTrue(viewer instanceof ItemViewerActivity);
        // The viewer is opened with the tapped picture's path as its location extra.
        assertEquals(((GalleryActivity) gallery).imagePaths.get(0), viewer.getIntent().getStringExtra("location"));
    }

    @Test
    public void sceneDesignerSavesTheSceneForTheSceneGallery() {
        // Page 12, card 0 is the scene designer.
        SceneDesignerActivity designer = open(12, 0, SceneDesignerActivity.class);
        AppRun.pass(1000);
        int before = designer.sceneLayout.getChildCount();
        // Tapping the first scene in the list adds views to the scene layout.
        AppRun.tap(AppRun.clickable(designer.sceneList.getChildAt(0)));
        assertTrue(designer.sceneLayout.getChildCount() > before);
        AppRun.tap(designer.saveButton);
        assertEquals(R.raw.camera_click, designer.soundPlayer.lastResId);
        AppRun.tap(designer.backButton);
        // The back button leads to the menu, which is in front 1500 ms later.
        MainActivity menu = (MainActivity) AppRun.pass(1500);
        SDGallery gallery = (SDGallery) AppRun.tap(menu.findViewById(R.id.galleryId));
        assertEquals(1, gallery.imagePaths.size());
        AppRun.pass(500);
        // Tapping the thumbnail shows the large image and sets imagePath to the path of the first
        // picture.
        AppRun.tap(gallery.galleryView.getChildAt(0));
        assertEquals(View.VISIBLE, gallery.imageParent.getVisibility());
        assertEquals(gallery.imagePaths.get(0), gallery.imagePath);
        AppRun.tap(gallery.deleteButton);
        AppRun.tap(AppRun.dialog().findViewById(R.id.yes));
        // After delete is confirmed, the file at the first listed path no longer exists.
        assertTrue(!new java.io.File((String) gallery.imagePaths.get(0)).exists());
    }

    /** From the menu the book is the collection: a tab shows its category of stickers. */
    @Test
    public void stickerBookTabsShowTheirCategory() {
        MainActivity menu = AppRun.startToMenu();
        StickerBookActivity book = (StickerBookActivity) AppRun.tap(menu.findViewById(R.id.stickerBtn));
        AppRun.pass(1000);
        // Opened from the menu the book is locked, showing the collection rather than dealing
        // reward cards.
        assertTrue(book.locked);
        AppRun.tap(book.foodTab);
        // The food tab shows the food title and turns full, while the animal tab is shown half.
        assertEquals(R.drawable.sticker_cat_food, shadowOf(book.categoryText.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.sticker_foods_tab_full, shadowOf(book.foodTab.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.sticker_animal_tab_half, shadowOf(book.animalTab.getDrawable()).getCreatedFromResId());
    }

    /**
     * At a game's end the book deals three cards: one is picked and scratched, its sticker is collected,
     * and the book opened from the menu's Stickers button shows it in colour in its tab, also after the
     * app starts again.
     */
    @Test
    public void stickerWonInAGameShowsInTheCollection() throws InterruptedException {
        // Page 9, card 3 is the fruit game; four right answers end it.
        FruitPlayActivity game = (FruitPlayActivity) AppRun.openGame(AppRun.startToMenu(), 9, 3);
        AppRun.pass(2500);
        for (int round = 0; round < 4; round++) {
            if (round == 3) { // the reward after the fourth fruit is drawn from three; this seed draws the sticker book
                long seed = 0;
                // Tries seeds 0, 1, 2 and so on until a fresh Random's first nextInt(3) is 1, so a
                // java.util.Random reseeded with it draws 1 first.
                while (new java.util.Random(seed).nextInt(3) != 1) {
                    seed++;
                }
                RandomUtil.random.setSeed(seed);
            }
            for (View choice : new View[] {game.topLinear1, game.topLinear2, game.topLinear3, game.topLinear4}) {
                // The choice tagged with the expected answer is dropped on the bottom layout;
                // break makes it one drop per round.
                if (choice.getTag().equals(game.yourAnswer)) {
                    FoodVehicleGamesTest.drop(choice, game.bottomLayout);
                    break;
                }
            }
        }
        StickerBookActivity book = (StickerBookActivity) AppRun.pass(500);
        // Waits while cardPicked is still set, at most 30 × 500 ms, so the loop always ends.
        for (int i = 0; i < 30 && book.cardPicked; i++) {
            AppRun.pass(500); // the three cards are dealt
        }
        // After one card is picked, tapping another does nothing to it: the left card is already
        // gone.
        AppRun.tap(book.middleUpper);
        AppRun.tap(book.leftUpper); // one card only: the others are gone
        assertEquals(View.GONE, book.leftCard.getVisibility());
        View card = AppRun.find(book.middleCardChild, v -> v instanceof EraserView);
        touch(card, MotionEvent.ACTION_DOWN, 0, 0);
        // Zigzags over the card: right edge at y, left edge at y + 30, in steps of 60 up to height
        // + 60; for a height of 200, y is 0, 60, 120, 180 and 240, so the whole card is scratched.
        for (int y = 0; y <= card.getHeight() + 60; y += 60) {
            touch(card, MotionEvent.ACTION_MOVE, card.getWidth(), y);
            touch(card, MotionEvent.ACTION_MOVE, 0, y + 30);
        }
        touch(card, MotionEvent.ACTION_UP, 0, card.getHeight());
        // Polls at most 100 times, sleeping 100 ms of real time and passing 100 ms of app time,
        // until the book locks after the reveal.
        for (int i = 0; i < 100 && !book.locked; i++) {
            Thread.sleep(100); // the scratched share is measured on a background thread
            AppRun.pass(100);
        }
        assertEquals(R.raw.you_got_a_sticker, book.soundPlayer.lastResId);
        // The sticker name and its category index are kept to find them in the collection later.
        String sticker = book.currentSticker;
        int category = book.categoryIndex;
        AppRun.tap(book.collectButton);
        AppRun.pass(1500);
        assertTrue(AppRun.back() instanceof FruitPlayActivity); // the game's way back
        AppRun.pass(1500);
        // The first round reaches the menu by going back from the game, the second by starting the
        // app again, so the sticker must have been stored.
        for (int start = 0; start < 2; start++) {
            MainActivity menu = start == 0 ? (MainActivity) AppRun.back() : AppRun.startToMenu();
            AppRun.pass(1500);
            book = (StickerBookActivity) AppRun.tap(menu.findViewById(R.id.stickerBtn));
            AppRun.pass(1000);
            assertEquals(View.GONE, book.stickerWindow.getVisibility()); // the collection, not a reward
            // Tab order follows the category index: animal 0, food 1, monster 2, toys 3, vehicles
            // 4, special 5.
            AppRun.tap(new View[] {book.animalTab, book.foodTab, book.monsterTab, book.toysTab, book.vehiclesTab,
                    book.specialTabView}[category]);
            // The sticker's position in the category's name list picks its view; a name that is
            // not in the list gives -1 and the get throws.
            ImageView shown = (ImageView) book.stickerViews.get(java.util.Arrays.asList(book.currentCategoryNames).indexOf(sticker));
            assertEquals(book.getResources().getIdentifier(sticker, "drawable", book.getPackageName()),
                    shadowOf(shown.getDrawable()).getCreatedFromResId());
            assertEquals(null, shown.getColorFilter()); // in colour, where the others are grey
            AppRun.back();
        }
    }

    /** A song played through to its end (trailing pause included) is scored, reset and the song list shows again. */
    @Test
    public void piano2SongPlayedThroughShowsTheSongsAgain() {
        // As in the other piano test, frames only come as the clock advances.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        org.robolectric.shadows.ShadowChoreographer.setFrameDelay(java.time.Duration.ofMillis(16));
        Piano2Activity piano = open(13, 3, Piano2Activity.class);
        AppRun.pass(1000);
        if (AppRun.dialog() != null) {
            AppRun.dialog().dismiss();
        }
        String[] song = GameConfig2.noteSequence;
        int notes = 0;
        // Counts only the entries that are not "gap", one tap for each note to play.
        for (String note : song) {
            notes += "gap".equals(note) ? 0 : 1;
        }
        for (int n = 0; n < notes; n++) {
            // Each tap presses the key of the note expected at the current position.
            AppRun.tap(piano.findViewById(getId(song[piano.i])));
        }
        // After the last note the position and the correct count are both reset to 0 and the song
        // list dialog is shown again.
        assertEquals(0, piano.i);
        assertEquals(0, piano.correctCount);
        assertTrue(AppRun.dialog() instanceof MusicListDialog);
    }
}
