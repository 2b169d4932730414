/*
 * Maps a Uri to an AnimationTarget.
 */
package com.daltelio.game_learning_kids;

import android.net.Uri;

public interface UriResolver {
  AnimationTarget resolve(Uri uri);
}
