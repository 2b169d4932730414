/*
 * Binder-style interface exposing a response's extras, items, ad info, headline and content URL.
 */
package com.daltelio.game_learning_kids;

import android.os.Bundle;
import android.os.IInterface;

import java.util.List;

public interface IResponseInfoApi extends IInterface {
   Bundle getExtras();

   List getItems();

   ParcelableEnvelope getAdInfo();

   String getHeadline();

   String getContentUrl();
}
