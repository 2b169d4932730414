package com.daltelio.game_learning_kids;

import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Keeps track of the device's connectivity from the messages its handler gets: 9 carries the
 * active NetworkInfo (null when offline), 10 the airplane mode (arg1 1 on, 0 off).
 */
public abstract class Engine {
    public final Handler handler;
    public NetworkInfo activeNetwork;
    public boolean airplaneMode;

    protected Engine() {
        this.handler = new Handler(Looper.getMainLooper(), this::handleMessage);
    }

    public boolean handleMessage(Message message) {
        switch (message.what) {
            case 9:
                this.activeNetwork = (NetworkInfo) message.obj;
                return true;
            case 10:
                this.airplaneMode = message.arg1 == 1;
                return true;
            default:
                return false;
        }
    }
}
