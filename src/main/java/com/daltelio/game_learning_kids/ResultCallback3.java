/*
 * Callback interface with one method that receives a ConnectionResult.
 */
package com.daltelio.game_learning_kids;

public interface ResultCallback3 {
    void onResult(ConnectionResult connectionResult);
}
