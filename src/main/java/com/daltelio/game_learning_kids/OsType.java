/*
 * Lists operating system kinds, each with a fixed integer code returned by getCode.
 */
package com.daltelio.game_learning_kids;

public enum OsType implements CodedValue {
   UNKNOWN_OS(0),
   ANDROID(1),
   IOS(2),
   WEB(3);

   public final int code;

   private OsType(int value) {
      this.code = value;
   }

   @Override
   public final int getCode() {
      return this.code;
   }
}
