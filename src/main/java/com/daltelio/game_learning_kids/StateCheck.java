package com.daltelio.game_learning_kids;

import android.animation.ValueAnimator;
import android.os.Parcel;

import java.util.ArrayList;

/**
 * Small merged helpers: the magic-hat card pairs, an int animator, a four-part message and the
 * remote object read from a binder reply.
 */
public final class StateCheck {
    private StateCheck() {
    }

    /** Adds a card: first is the card's tag, second the picture shown when it is turned. */
    public static void addCardPair(int tag, int picture, ArrayList list) {
        list.add(new MagicHatCard(tag, picture));
    }

    /** Starts an int animator over values for duration milliseconds. */
    public static ValueAnimator animateSequence(int[] values, long duration) {
        return AnimatorFactory.createIntAnimator(values, duration);
    }

    public static String concat(String first, int second, String third, int fourth) {
        return first + second + third + fourth;
    }

    /** Reads the wrapped remote object from a transaction's reply, then recycles the reply. */
    public static RemoteCallbackInterface wrap(Parcel reply) {
        RemoteCallbackInterface result = ObjectWrapper.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }
}
