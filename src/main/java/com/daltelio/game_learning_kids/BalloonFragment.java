package com.daltelio.game_learning_kids;

/**
 * Balloon page of the phonics activity (AlphabetPhonic2Activity): the letter-balloon page of
 * AnimationHolderActivity, under the name the phonics activity and its hint step use.
 */
public class BalloonFragment extends AnimationHolderActivity {
}
