/*
 * Runnable that sets a hamster mole image on an ImageView according to a state fixed at
 * construction, and logs a debug line.
 */
package com.daltelio.game_learning_kids;

import android.util.Log;
import android.widget.ImageView;

public final class MoleImageRunnable implements Runnable{
    public final ImageView imageView;
    public final int state;


    public MoleImageRunnable(ImageView imageView, int state){
        this.state = state;
        this.imageView = imageView;
    }
    @Override
    public final void run() {
        // State 0 shows the hit image and state 1 the normal image. State 2 and any other value
        // show the cross image.
        switch (state){
            case 0:
                imageView.setImageResource(R.drawable.mole_hamster_hit_tic);
                Log.d("dsds", "called 1");
                break;
            case 1:
                imageView.setImageResource(R.drawable.mole_hamster_normal);
                Log.d("dsds", "called 3");
                break;
            case 2:
                imageView.setImageResource(R.drawable.mole_hamster_cross);
                Log.d("dsds", "called 1");
                break;
            default:
                imageView.setImageResource(R.drawable.mole_hamster_cross);
                Log.d("dsds", "called 3");
                break;



        }

    }
}
