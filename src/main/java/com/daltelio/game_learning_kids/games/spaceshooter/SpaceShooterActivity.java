/*
 * Shows the space shooter layout on a BaseActivity, with no setup of its own beyond setting the
 * content view.
 */
package com.daltelio.game_learning_kids.games.spaceshooter;

import android.os.Bundle;

import com.daltelio.game_learning_kids.BaseActivity;
import com.daltelio.game_learning_kids.R;

public class SpaceShooterActivity extends BaseActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_space_shooter);
    }
}
