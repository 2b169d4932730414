/*
 * Runs a count-along on a numbers screen, with one listener attached to each number button's
 * animation. When an animation starts, the listener marks that number in the activity's
 * digitTapped list, records in pendingFlag whether taps were blocked, and plays the spoken number.
 * When it ends, the listener clears the mark and, during a blocked run, starts the next button's
 * animation (one starts two, and so on up to ten). The step for ten ends the run by unblocking
 * taps and re-enabling the number buttons. All shared state is public fields on the activity, read
 * and written directly.
 */
package com.daltelio.game_learning_kids;

import android.view.animation.Animation;

import com.daltelio.game_learning_kids.numbers.NumNumbersActivity;

public final class NumberAnimationListener implements Animation.AnimationListener {
    public final NumNumbersActivity activity;
    public final int stepIndex; // 0 is 10, 1 is 1, ..., 9 is 9

    public NumberAnimationListener(NumNumbersActivity activity, int stepIndex) {
        this.stepIndex = stepIndex;
        this.activity = activity;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // digitTapped is indexed by number minus one, so step k for k from 1 to 8 uses slot k-1,
        // step 0 (ten) uses slot 9, and the default branch (nine) uses slot 8.
        switch (stepIndex) {
            case 0: 
                activity.digitTapped.set(9,false); 
                // Step 0 closes the run: tapsBlocked is cleared before the buttons are re-enabled,
                // and no further animation is started.
                activity.tapsBlocked = false;
                activity.enableNumberButtons();
                break;
            case 1: 
                activity.digitTapped.set(0,false); 
                // The next button animates only if taps were blocked both at this animation's
                // start (pendingFlag) and now, so unblocking mid-run stops the chain after the
                // current number.
                if(activity.tapsBlocked && activity.pendingFlag) activity.twoButton.startAnimation(activity.twoAnim);                           
                break;
            case 2: 
                activity.digitTapped.set(1,false); 
                if(activity.tapsBlocked && activity.pendingFlag) activity.threeButton.startAnimation(activity.threeAnim);                          
                break;
            case 3: 
                activity.digitTapped.set(2,false); 
                if(activity.tapsBlocked && activity.pendingFlag) activity.fourButton.startAnimation(activity.fourAnim);                            
                break;
            case 4: 
                activity.digitTapped.set(3,false); 
                if(activity.tapsBlocked && activity.pendingFlag) activity.fiveButton.startAnimation(activity.fiveAnim);  
                break;
            case 5: 
                activity.digitTapped.set(4,false); 
                if(activity.tapsBlocked && activity.pendingFlag) activity.sixButton.startAnimation(activity.sixAnim);  
                break;
            case 6: 
                activity.digitTapped.set(5,false); 
                if(activity.tapsBlocked && activity.pendingFlag) activity.sevenButton.startAnimation(activity.sevenAnim);                               
                break;
            case 7: 
                activity.digitTapped.set(6,false); 
                if(activity.tapsBlocked && activity.pendingFlag) activity.eightButton.startAnimation(activity.eightAnim);  
                break;
            case 8: 
                activity.digitTapped.set(7,false); 
                if(activity.tapsBlocked && activity.pendingFlag) activity.nineButton.startAnimation(activity.nineAnim);  
                break;
            // Any stepIndex outside 0 to 8 is handled as nine here, clearing slot 8 and starting
            // the ten button's animation.
            default: 
                activity.digitTapped.set(8,false);
                if(activity.tapsBlocked && activity.pendingFlag) activity.tenButton.startAnimation(activity.tenAnim);
        }                                
    }

    @Override
    public void onAnimationStart(Animation animation) {
        switch (stepIndex) {
            case 0: 
                activity.digitTapped.set(9,true); 
                // Taken at start so onAnimationEnd can require that the run was blocked for the
                // whole animation, not just at its end.
                activity.pendingFlag = activity.tapsBlocked;
                // Sound names follow the spoken number: step 0 plays n_10, and step k plays n_k.
                activity.playRawSound("n_10");
                break;
            case 1: 
                activity.digitTapped.set(0,true); 
                activity.pendingFlag = activity.tapsBlocked;
                activity.playRawSound("n_1");
                break;
            case 2: 
                activity.digitTapped.set(1,true); 
                activity.pendingFlag = activity.tapsBlocked;
                activity.playRawSound("n_2");
                break;
            case 3: 
                activity.digitTapped.set(2,true); 
                activity.pendingFlag = activity.tapsBlocked;
                activity.playRawSound("n_3");
                break;
            case 4: 
                activity.digitTapped.set(3,true); 
                activity.pendingFlag = activity.tapsBlocked;
                activity.playRawSound("n_4");
                break;
            case 5: 
                activity.digitTapped.set(4,true); 
                activity.pendingFlag = activity.tapsBlocked;
                activity.playRawSound("n_5");
                break;
            case 6: 
                activity.digitTapped.set(5,true); 
                activity.pendingFlag = activity.tapsBlocked;
                activity.playRawSound("n_6");
                break;
            case 7: 
                activity.digitTapped.set(6,true); 
                activity.pendingFlag = activity.tapsBlocked;
                activity.playRawSound("n_7");
                break;
            case 8: 
                activity.digitTapped.set(7,true);
                activity.pendingFlag = activity.tapsBlocked;
                activity.playRawSound("n_8");
                break;
            default:
                activity.digitTapped.set(8,true);
                activity.pendingFlag = activity.tapsBlocked; 
                activity.playRawSound("n_9");
        }                            
    }
}
