/*
 * IInterface contract with one operation that sends a text message to a named target package.
 */
package com.daltelio.game_learning_kids;

import android.os.IInterface;

public interface MessageSender extends IInterface {

    void sendMessage(String targetPackage, String message);
}
