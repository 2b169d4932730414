/*
 * Writes a SessionData into an ObjectEncoderContext as five named fields in a fixed order;
 * INSTANCE is a single shared encoder with no per-call state.
 */
package com.daltelio.game_learning_kids;

import java.io.IOException;

public final class SessionReportEncoder implements ObjectEncoder<BaseHolder> {
  public static final SessionReportEncoder INSTANCE = new SessionReportEncoder();
  /**
   * These names are the keys under which each value appears in the encoded output.
   */
  public static final FieldDescriptor EXECUTION_KEY = FieldDescriptor.of("execution");
  public static final FieldDescriptor CUSTOM_ATTRIBUTES_KEY = FieldDescriptor.of("customAttributes");
  public static final FieldDescriptor INTERNAL_KEYS_KEY = FieldDescriptor.of("internalKeys");
  public static final FieldDescriptor BACKGROUND_KEY = FieldDescriptor.of("background");
  public static final FieldDescriptor UI_ORIENTATION_KEY = FieldDescriptor.of("uiOrientation");

  @Override
  public void encode(BaseHolder state, ObjectEncoderContext context) throws IOException {
    // Only SessionData is accepted, and any other BaseHolder passed in throws ClassCastException.
    SessionData data = (SessionData) state;
    context.add(EXECUTION_KEY, data.execution);
    context.add(CUSTOM_ATTRIBUTES_KEY, data.customAttributes);
    context.add(INTERNAL_KEYS_KEY, data.internalKeys);
    context.add(BACKGROUND_KEY, data.background);
    context.add(UI_ORIENTATION_KEY, data.uiOrientation);
  }
}
