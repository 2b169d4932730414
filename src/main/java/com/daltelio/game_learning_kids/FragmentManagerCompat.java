package com.daltelio.game_learning_kids;

/**
 * The type under which a screen hands out its fragment manager (BaseActivity
 * getFragmentManagerCompat); FragmentManager is the working one.
 */
public abstract class FragmentManagerCompat extends FragmentHost {
}
