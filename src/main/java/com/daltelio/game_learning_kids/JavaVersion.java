package com.daltelio.game_learning_kids;

// Java 버전을 확인하는 유틸리티 클래스
public abstract class JavaVersion {
  /**
   * Major Java version, or 6 if it cannot be parsed.
   */
  public static final int JAVA_SPEC = getIntVersion();

  /**
   * Examples: "1.8.0_292" splits into 1, 8, 0 and 292, so the result is 8. "17.0.2" gives 17.
   */
  private static int getIntVersion() {
    String fullVersion = System.getProperty("java.version");

    try {
      String[] parts = fullVersion.split("[._]");
      // A version of the form 1.x uses the second number as the major version.
      int version = Integer.parseInt(parts[0]);
      if (version == 1 && parts.length > 1) {
        version = Integer.parseInt(parts[1]);
      }

      if (version != -1) {
        return version;
      }
    } catch (NumberFormatException e) {
    }

    // This fallback reads only the leading digits, so "9-ea" gives 9. If there is no leading
    // digit, parsing the empty text throws and the method returns 6.
    int parsedLength = -1;

    try {
      StringBuilder parsedString = new StringBuilder();

      for (int i = 0; i < fullVersion.length(); ++i) {
        char c = fullVersion.charAt(i);
        if (!Character.isDigit(c)) {
          break;
        }

        parsedString.append(c);
      }

      parsedLength = Integer.parseInt(parsedString.toString());
    } catch (NumberFormatException ignored) {
    }

    return parsedLength != -1 ? parsedLength : 6;
  }
}
