/*
 * Routes a view click to one of many screens, chosen by a numeric type fixed at construction.
 * onClick switches on type, casts target to the class that type expects, and either runs that
 * screen's handling inline or calls the screen's own onClick. Types 12 to 14 share one pattern of
 * a random animation and sound on an image fragment, and types 18 to 28 forward to the target's
 * onClick. Any type without a case is handled as a CatBankActivity. Type 11 shares card-flip state
 * with PanCakeActivity through flipCard, guarded by that activity's static lock. Type and target
 * must match, or the cast throws ClassCastException.
 */
package com.daltelio.game_learning_kids;

import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textfield.TextInputLayout;
import com.daltelio.game_learning_kids.ToyStore.StoreActivity;
import com.daltelio.game_learning_kids.animals.AnimalPracticeActivity;
import com.daltelio.game_learning_kids.colors.SeaAnimalColorActivity;
import com.daltelio.game_learning_kids.environment.EggCrackGame;
import com.daltelio.game_learning_kids.environment.MakePairActivity;
import com.daltelio.game_learning_kids.foods.PanCakeActivity;
import com.daltelio.game_learning_kids.games.balance_balloon.BalanceBalloonActivity;
import com.daltelio.game_learning_kids.games.duel_fireworks.FireWorksDualActivity;
import com.daltelio.game_learning_kids.games.duel_fish.DuelFishingGameActivity;
import com.daltelio.game_learning_kids.games.shadow.MonsterShadowActivity;
import com.daltelio.game_learning_kids.games.shadow.ShadowGameActivity;
import com.daltelio.game_learning_kids.mathmatic.MathCatBank.CatBankActivity;

import java.util.Timer;

public final class ClickRouter2 implements View.OnClickListener {
    /**
     * Selects the branch in onClick and so fixes which class target must be, e.g. 11 needs a
     * PanCakeActivity and 17 a DuelFishingGameActivity.
     */
    public final int type;
    /**
     * The object the click acts on, stored as Object and cast in onClick; flipCard also casts it
     * to PanCakeActivity, so flipCard only works on type 11 routers.
     */
    public final Object target;

    /**
     * Constructor for the pairing game: it fixes type to 10, the branch that runs the blink
     * animations on the holder's animView.
     */
    public ClickRouter2(MakePairViewHolder makePairViewHolder) {
        this.type = 10;
        this.target = makePairViewHolder;
    }

    // The card's row and column are encoded in its view id as row * 100 + column.
    public final void flipCard(int row, int column, ImageView imageView) {
        PanCakeActivity panCakeActivity = (PanCakeActivity) this.target;
        // The pop sound is skipped while the activity is paused, but the flip still happens.
        if (!panCakeActivity.paused) {
            panCakeActivity.soundManager.play(R.raw.wordpop);
        }
        // The loaded animation is also kept in flipAnimation so that the listener below is
        // attached to the same instance that is running.
        imageView.startAnimation(panCakeActivity.flipAnimation = AnimationUtils.loadAnimation(panCakeActivity, R.anim.flip));
        panCakeActivity.flipAnimation.setAnimationListener(new ActivityAnimationListener(panCakeActivity, 13));
        imageView.setBackgroundResource(R.color.transparent);
        // cardGrid maps the grid cell to an index into cardImages, whose entry is a drawable
        // resource id; e.g. if cardGrid[1][2] is 5, the image is cardImages.get(5).
        imageView.setImageResource(((Integer) panCakeActivity.cardImages.get(panCakeActivity.cardGrid[row][column])).intValue());
        ExplosionEmitter2 pendingTask = panCakeActivity.pendingTask;
        if (pendingTask == null) {
            panCakeActivity.pendingTask = new ExplosionEmitter2(row, column, 4, imageView);
        } else if (pendingTask.count != row || pendingTask.state != column) {
            panCakeActivity.backgroundTask = new ExplosionEmitter2(row, column, 4, imageView);
            // Each second pick creates its own non-daemon Timer thread, which runs WeakTickTask
            // once after 1300 ms, off the UI thread.
            new Timer(false).schedule(new WeakTickTask(this), 1300L);
        }
    }

    @Override
    public final void onClick(View view) {
        // Default for the random picker in cases 12 to 14: a roll of 9 leaves it as slide_down.
        int animRes;
        int type = this.type;
        animRes = R.anim.slide_down;
        switch (type) {
            case 0:
                Toolbar toolbar = (Toolbar) this.target;
                // Collapses the expanded action view (the expanded-menu presenter's current item), if any.
                toolbar.collapseActionView();
                return;
            case 1:
                DisplayCutout displayCutout = (DisplayCutout) this.target;
                // Toggles calendarSelector between 2 and 1; any other value is left unchanged.
                if (displayCutout.calendarSelector == 2) {
                    displayCutout.setSelector(1);
                    return;
                } else {
                    if (displayCutout.calendarSelector == 1) {
                        displayCutout.setSelector(2);
                        return;
                    }
                    return;
                }
            case 2:
                EndIconDelegate clearTextEndIconDelegate = (ClearTextEndIconDelegate) this.target;
                Editable text = clearTextEndIconDelegate.textInputLayout.getEditText().getText();
                // Only a non-null Editable is cleared.
                if (text != null) {
                    text.clear();
                }
                TextInputLayout textInputLayout = clearTextEndIconDelegate.textInputLayout;
                // Material 1.2.1 has no public refresh of the end icon's tint state: refresh the layout's drawable state.
                textInputLayout.refreshDrawableState();
                return;
            case 3:
                ExposedDropdownEndIconDelegate exposedDropdownEndIconDelegate = (ExposedDropdownEndIconDelegate) this.target;
                // The edit text is cast to AutoCompleteTextView, so this type only suits layouts
                // whose edit text is one.
                ExposedDropdownEndIconDelegate.showHideDropdown(exposedDropdownEndIconDelegate, (AutoCompleteTextView) ((EndIconDelegate) exposedDropdownEndIconDelegate).textInputLayout.getEditText());
                return;
            case 4:
                CheckableEndIconDelegate checkableEndIconDelegate = (CheckableEndIconDelegate) this.target;
                EditText editText = ((EndIconDelegate) checkableEndIconDelegate).textInputLayout.getEditText();
                if (editText != null) {
                    // Setting a transformation method resets the cursor, so the selection end is
                    // read first and restored below; getSelectionEnd returns -1 when there is no
                    // selection, and then nothing is restored.
                    int selectionEnd = editText.getSelectionEnd();
                    // Toggles masking: when hasPasswordTransformation reports true, the
                    // transformation is removed; otherwise the shared PasswordTransformationMethod
                    // instance is applied.
                    editText.setTransformationMethod(CheckableEndIconDelegate.hasPasswordTransformation(checkableEndIconDelegate) ? null : PasswordTransformationMethod.getInstance());
                    if (selectionEnd >= 0) {
                        editText.setSelection(selectionEnd);
                    }
                    TextInputLayout textInputLayout2 = ((EndIconDelegate) checkableEndIconDelegate).textInputLayout;
                    // As in case 2: no public end-icon tint refresh in material 1.2.1.
                    textInputLayout2.refreshDrawableState();
                    return;
                }
                // With no edit text there is nothing to toggle, and the click is ignored.
                return;
            case 5:
                ((DiamonRewardActivity) this.target).onClick(view);
                return;
            case 6:
                ((StoreActivity) this.target).onClick(view);
                return;
            case 7:
                AnimalPracticeActivity animalPracticeActivity = (AnimalPracticeActivity) this.target;
                animalPracticeActivity.soundPlayer.play(R.raw.girl_hi);
                return;
            case 8:
                SeaAnimalColorActivity seaAnimalColorActivity = (SeaAnimalColorActivity) this.target;
                // Ends the tap hint: the hand's animation is cleared before the hand is hidden.
                // The bubble becomes INVISIBLE, so it keeps its layout space, while the hand
                // becomes GONE and frees its space. isRoundActive is set before the pop sound
                // plays.
                seaAnimalColorActivity.handTapImage.clearAnimation();
                seaAnimalColorActivity.bubbleImage.setVisibility(View.INVISIBLE);
                seaAnimalColorActivity.isRoundActive = true;
                seaAnimalColorActivity.soundPlayer.play(R.raw.wordpop);
                seaAnimalColorActivity.handTapImage.setVisibility(View.GONE);
                return;
            case 9:
                EggCrackGame eggCrackGame = (EggCrackGame) this.target;
                // The click sound plays only when not paused; the activity finishes either way.
                if (!eggCrackGame.isPaused) {
                    eggCrackGame.soundPlayer.play(R.raw.button_click);
                }
                eggCrackGame.finish();
                return;
            case 10:
                MakePairViewHolder makePairViewHolder = (MakePairViewHolder) this.target;
                // Both animations load from the application context of the adapter's host, which
                // must be a MakePairActivity. The blink runs for 300 ms; blinkreverse is not
                // started here but is handed to the first animation's listener.
                Animation loadAnimation = AnimationUtils.loadAnimation(((MakePairActivity) makePairViewHolder.adapter.host).getApplicationContext(), R.anim.blink);
                loadAnimation.setDuration(300L);
                Animation loadAnimation2 = AnimationUtils.loadAnimation(((MakePairActivity) makePairViewHolder.adapter.host).getApplicationContext(), R.anim.blinkreverse);
                makePairViewHolder.animView.startAnimation(loadAnimation);
                // Listeners are attached after startAnimation: the first animation's callback gets
                // this router and the reverse animation, and the reverse one gets an
                // ActivityAnimationListener built with 9.
                loadAnimation.setAnimationListener(new AnimationCallback2(7, this, loadAnimation2));
                loadAnimation2.setAnimationListener(new ActivityAnimationListener(this, 9));
                // Alpha drops to 0 at once, while the blink animation is still running.
                makePairViewHolder.animView.setAlpha(0);
                return;
            case 11:
                // The static lock makes the slot test and the writes in flipCard a single step
                // with respect to any other thread locking PanCakeActivity.syncLock.
                synchronized (PanCakeActivity.syncLock) {
                    PanCakeActivity panCakeActivity = (PanCakeActivity) this.target;
                    // Taps are ignored while isActive is true.
                    if (!panCakeActivity.isActive) {
                        // A card flips only while at least one of the two pick slots is empty.
                        // Once both pendingTask and backgroundTask are set, taps do nothing until
                        // one of them is cleared.
                        if (panCakeActivity.pendingTask == null || panCakeActivity.backgroundTask == null) {
                            // E.g. view id 307 gives row 3 and column 7; the id scheme needs
                            // columns below 100.
                            int id = view.getId();
                            ImageView imageView = (ImageView) view;
                            flipCard(id / 100, id % 100, imageView);
                        }
                        return;
                    }
                    return;
                }
            case 12:
                CommunityHelperImageFragment animalImageFragment2 = (CommunityHelperImageFragment) this.target;
                // The sound in progress is stopped before the new one starts.
                animalImageFragment2.audioPlayer.stop();
                // nextInt(9) + 1 gives 1 to 9, and the same number picks both the animation below
                // and, when the fragment has no sound of its own, the random effect. E.g. a draw
                // of 4 gives 5: the move animation and random_gone.
                int nextInt = animalImageFragment2.random.nextInt(9) + 1;
                switch (nextInt) {
                    case 1:
                        animRes = R.anim.bounce;
                        break;
                    case 2:
                        animRes = R.anim.clockwise;
                        break;
                    case 3:
                        animRes = R.anim.clockwise2;
                        break;
                    case 4:
                        animRes = R.anim.fade_in;
                        break;
                    case 5:
                        animRes = R.anim.move;
                        break;
                    case 6:
                        animRes = R.anim.scale;
                        break;
                    case 7:
                        animRes = R.anim.shake;
                        break;
                    case 8:
                        animRes = R.anim.shake1;
                        break;
                    case 9:
                        break;
                    default:
                        animRes = R.anim.zoom_in;
                        break;
                }
                Animation loadAnimation3 = AnimationUtils.loadAnimation(animalImageFragment2.requireContext(), animRes);
                animalImageFragment2.imageView.startAnimation(loadAnimation3);
                // A fragment with its own sound plays soundResId and skips the random effect.
                if (animalImageFragment2.hasSound) {
                    animalImageFragment2.audioPlayer.play(animalImageFragment2.soundResId);
                    return;
                }
                switch (nextInt) {
                    case 1:
                        animalImageFragment2.audioPlayer.play(R.raw.random_comical);
                        return;
                    case 2:
                        animalImageFragment2.audioPlayer.play(R.raw.random_anim_boing);
                        return;
                    case 3:
                        animalImageFragment2.audioPlayer.play(R.raw.random_sticky);
                        return;
                    case 4:
                        animalImageFragment2.audioPlayer.play(R.raw.random_effect_sparkle);
                        return;
                    case 5:
                        animalImageFragment2.audioPlayer.play(R.raw.random_gone);
                        return;
                    case 6:
                        animalImageFragment2.audioPlayer.play(R.raw.random_peeking);
                        return;
                    case 7:
                        animalImageFragment2.audioPlayer.play(R.raw.random_whish);
                        return;
                    case 8:
                        animalImageFragment2.audioPlayer.play(R.raw.random_squeaky_pop);
                        return;
                    case 9:
                        animalImageFragment2.audioPlayer.play(R.raw.random_whiparound);
                        return;
                    case 10:
                        animalImageFragment2.audioPlayer.play(R.raw.random_twitch);
                        return;
                    default:
                        return;
                }
            case 13:
                DayImageFragment kidImageFragment2 = (DayImageFragment) this.target;
                kidImageFragment2.helper.stop();
                // Same scheme as case 12, for a DayImageFragment: 1 to 9 picks the animation and
                // the effect sound; 9 keeps slide_down and plays random_whiparound.
                int nextInt2 = kidImageFragment2.random.nextInt(9) + 1;
                switch (nextInt2) {
                    case 1:
                        animRes = R.anim.bounce;
                        break;
                    case 2:
                        animRes = R.anim.clockwise;
                        break;
                    case 3:
                        animRes = R.anim.clockwise2;
                        break;
                    case 4:
                        animRes = R.anim.fade_in;
                        break;
                    case 5:
                        animRes = R.anim.move;
                        break;
                    case 6:
                        animRes = R.anim.scale;
                        break;
                    case 7:
                        animRes = R.anim.shake;
                        break;
                    case 8:
                        animRes = R.anim.shake1;
                        break;
                    case 9:
                        break;
                    default:
                        animRes = R.anim.zoom_in;
                        break;
                }
                Animation loadAnimation4 = AnimationUtils.loadAnimation(kidImageFragment2.requireContext(), animRes);
                kidImageFragment2.mainImageView.startAnimation(loadAnimation4);
                // imageSoundIdFlag chooses the fragment's own imageSoundId over the random effect.
                if (kidImageFragment2.imageSoundIdFlag) {
                    kidImageFragment2.helper.play(kidImageFragment2.imageSoundId);
                    return;
                }
                switch (nextInt2) {
                    case 1:
                        kidImageFragment2.helper.play(R.raw.random_comical);
                        return;
                    case 2:
                        kidImageFragment2.helper.play(R.raw.random_anim_boing);
                        return;
                    case 3:
                        kidImageFragment2.helper.play(R.raw.random_sticky);
                        return;
                    case 4:
                        kidImageFragment2.helper.play(R.raw.random_effect_sparkle);
                        return;
                    case 5:
                        kidImageFragment2.helper.play(R.raw.random_gone);
                        return;
                    case 6:
                        kidImageFragment2.helper.play(R.raw.random_peeking);
                        return;
                    case 7:
                        kidImageFragment2.helper.play(R.raw.random_whish);
                        return;
                    case 8:
                        kidImageFragment2.helper.play(R.raw.random_squeaky_pop);
                        return;
                    case 9:
                        kidImageFragment2.helper.play(R.raw.random_whiparound);
                        return;
                    case 10:
                        kidImageFragment2.helper.play(R.raw.random_twitch);
                        return;
                    default:
                        return;
                }
            case 14:
                // Third copy of the scheme, for KidImageFragment and its soundManager; e.g. a roll
                // of 1 gives bounce and random_comical.
                KidImageFragment kidImageFragment = (KidImageFragment) this.target;
                kidImageFragment.soundManager.stop();
                int nextInt3 = kidImageFragment.random.nextInt(9) + 1;
                switch (nextInt3) {
                    case 1:
                        animRes = R.anim.bounce;
                        break;
                    case 2:
                        animRes = R.anim.clockwise;
                        break;
                    case 3:
                        animRes = R.anim.clockwise2;
                        break;
                    case 4:
                        animRes = R.anim.fade_in;
                        break;
                    case 5:
                        animRes = R.anim.move;
                        break;
                    case 6:
                        animRes = R.anim.scale;
                        break;
                    case 7:
                        animRes = R.anim.shake;
                        break;
                    case 8:
                        animRes = R.anim.shake1;
                        break;
                    case 9:
                        break;
                    default:
                        animRes = R.anim.zoom_in;
                        break;
                }
                Animation loadAnimation5 = AnimationUtils.loadAnimation(kidImageFragment.requireContext(), animRes);
                kidImageFragment.imageView.startAnimation(loadAnimation5);
                if (kidImageFragment.imageSoundIdFlag) {
                    kidImageFragment.soundManager.play(kidImageFragment.imageSoundId);
                    return;
                }
                switch (nextInt3) {
                    case 1:
                        kidImageFragment.soundManager.play(R.raw.random_comical);
                        return;
                    case 2:
                        kidImageFragment.soundManager.play(R.raw.random_anim_boing);
                        return;
                    case 3:
                        kidImageFragment.soundManager.play(R.raw.random_sticky);
                        return;
                    case 4:
                        kidImageFragment.soundManager.play(R.raw.random_effect_sparkle);
                        return;
                    case 5:
                        kidImageFragment.soundManager.play(R.raw.random_gone);
                        return;
                    case 6:
                        kidImageFragment.soundManager.play(R.raw.random_peeking);
                        return;
                    case 7:
                        kidImageFragment.soundManager.play(R.raw.random_whish);
                        return;
                    case 8:
                        kidImageFragment.soundManager.play(R.raw.random_squeaky_pop);
                        return;
                    case 9:
                        kidImageFragment.soundManager.play(R.raw.random_whiparound);
                        return;
                    case 10:
                        kidImageFragment.soundManager.play(R.raw.random_twitch);
                        return;
                    default:
                        return;
                }
            case 15:
                BalanceBalloonActivity balanceBalloonActivity = (BalanceBalloonActivity) this.target;
                // Here the click sound depends on resumed being true, the reverse sense of the
                // paused checks in other cases.
                if (balanceBalloonActivity.resumed) {
                    balanceBalloonActivity.soundPlayer.play(R.raw.button_click);
                }
                // The 100 ms bounce runs on the stored back button, not on the clicked view, and
                // onBackPressed follows at once without waiting for it.
                View backButton = balanceBalloonActivity.equalShareBack;
                Animation loadAnimation6 = AnimationUtils.loadAnimation(balanceBalloonActivity, R.anim.bounce_low);
                loadAnimation6.setDuration(100L);
                backButton.startAnimation(loadAnimation6);
                balanceBalloonActivity.onBackPressed();
                return;
            case 16:
                FireWorksDualActivity fireWorksDualActivity = (FireWorksDualActivity) this.target;
                if (!fireWorksDualActivity.paused) {
                    fireWorksDualActivity.soundPlayer.play(R.raw.click);
                }
                Animation loadAnimation7 = AnimationUtils.loadAnimation(fireWorksDualActivity, R.anim.bounce_low);
                loadAnimation7.setDuration(100L);
                // Here the bounce is applied to the clicked view itself.
                view.startAnimation(loadAnimation7);
                fireWorksDualActivity.winnerPopUp.setVisibility(View.GONE);
                // Restarts the duel: the winner pop-up is hidden, both scores are zeroed so each
                // label shows "0", then showReadyText is called.
                fireWorksDualActivity.player1Score = 0;
                int resetScore = 0;
                fireWorksDualActivity.player2Score = resetScore;
                fireWorksDualActivity.scoreP1Text.setText(String.valueOf(resetScore));
                fireWorksDualActivity.scoreP2Text.setText(String.valueOf(fireWorksDualActivity.player2Score));
                FireWorksDualActivity.showReadyText(fireWorksDualActivity);
                return;
            case 17:
                DuelFishingGameActivity duelFishingGameActivity = (DuelFishingGameActivity) this.target;
                if (!duelFishingGameActivity.paused) {
                    duelFishingGameActivity.soundPlayer.play(R.raw.button_click);
                }
                // FishingRoundResetTask runs 1200 ms later through the activity's handler; the
                // click itself changes no game state.
                duelFishingGameActivity.handler.postDelayed(new FishingRoundResetTask(duelFishingGameActivity), 1200L);
                return;
            // Types 18 to 28 forward the click to the target's own onClick. 20 and 22, 21 and 24,
            // and 23, 25 and 26 share a target class, so those types reach the same method and
            // differ only in the target they were built with.
            case 18:
                ((SceneFragment) this.target).onClick(view);
                return;
            case 19:
                ((IcySceneFragment) this.target).onClick(view);
                return;
            case 20:
                ((BeachAndRoomSceneFragment) this.target).onClick(view);
                return;
            case 21:
                ((HideAndSeekSceneFragment) this.target).onClick(view);
                return;
            case 22:
                ((BeachAndRoomSceneFragment) this.target).onClick(view);
                return;
            case 23:
                ((ParkRoomAndSnowSceneFragment) this.target).onClick(view);
                return;
            case 24:
                ((HideAndSeekSceneFragment) this.target).onClick(view);
                return;
            case 25:
                ((ParkRoomAndSnowSceneFragment) this.target).onClick(view);
                return;
            case 26:
                ((ParkRoomAndSnowSceneFragment) this.target).onClick(view);
                return;
            case 27:
                ((MonsterShadowActivity) this.target).onClick(view);
                return;
            case 28:
                ((ShadowGameActivity) this.target).onClick(view);
                return;
            default:
                // Every type not listed above, negative ones included, lands here and must carry a
                // CatBankActivity: the view is animated, the activity goes back, then the click
                // sound plays.
                CatBankActivity catBankActivity = (CatBankActivity) this.target;
                catBankActivity.animateClick(view);
                catBankActivity.onBackPressed();
                catBankActivity.soundPlayer.play(R.raw.click);
                return;
        }
    }

    /**
     * General constructor: the caller pairs type with the target class onClick expects for it,
     * e.g. (activity, 17) for a DuelFishingGameActivity. Both fields are final, so a router's
     * branch never changes.
     */
    public ClickRouter2(Object target, int type) {
        this.type = type;
        this.target = target;
    }
}
