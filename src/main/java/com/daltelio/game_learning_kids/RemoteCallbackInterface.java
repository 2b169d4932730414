/*
 * Empty marker extending Android's IInterface; implementers need only provide asBinder.
 */
package com.daltelio.game_learning_kids;

import android.os.IInterface;

public interface RemoteCallbackInterface extends IInterface 
{
}
