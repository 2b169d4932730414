/*
 * A Parcelable subtype that declares no members of its own.
 */
package com.daltelio.game_learning_kids;

import android.os.Parcelable;

public interface ProxyParcelable extends Parcelable {
}
