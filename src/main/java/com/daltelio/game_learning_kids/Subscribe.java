/*
 * Only inflates the activity_subscribe layout on creation, adding no other behaviour to
 * BaseActivity.
 */
package com.daltelio.game_learning_kids;

import android.os.Bundle;

public class Subscribe extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        setContentView(R.layout.activity_subscribe);
    }
}
