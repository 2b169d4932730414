/*
 * Base class holding public, mutable request and response fields and a Bundle of extras, with no
 * logic of its own, so every subclass inherits them.
 */
package com.daltelio.game_learning_kids;

import android.os.Bundle;

import java.util.List;

public abstract class AbstractRequestData {

  public AbstractRequestData() {
  }

  public String title, description;
  public List items;
  public Double score;
  public Object payload;
  public RequestBody request;
  public ResponseData response;
  public String url, name, label, message;
  public boolean active, ready;
  /**
   * Only the reference is final: the same Bundle is kept, but its contents can still change.
   */
  public final Bundle extras = new Bundle();
}
