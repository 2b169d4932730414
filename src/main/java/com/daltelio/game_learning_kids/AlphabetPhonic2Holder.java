/*
 * Holds a fixed reference to a phonics activity and adds no behavior of its own.
 */
package com.daltelio.game_learning_kids;

import com.daltelio.game_learning_kids.alphabets.phonic2.AlphabetPhonic2Activity;

public final class AlphabetPhonic2Holder {

    public final AlphabetPhonic2Activity activity;

    public AlphabetPhonic2Holder(AlphabetPhonic2Activity activity) {
        this.activity = activity;
    }
}
