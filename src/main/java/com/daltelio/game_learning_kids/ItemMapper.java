package com.daltelio.game_learning_kids;

import android.content.Context;

/**
 * Preference helper built on a preferences file name and key, like SettingsStore2. Its static
 * helpers read and write the app's settings: the current profile, the subscription flag, sound,
 * music and the numeral style.
 */
public final class ItemMapper {
    public final String fileName;
    public final String key;

    public ItemMapper(String fileName, String key) {
        this.fileName = fileName;
        this.key = key;
    }

    public static int getProfile(Context context) {
        return SettingsStore2.getProfile(context);
    }

    public static boolean isSubscribed(Context context) {
        return SettingsStore2.isSubscribed(context);
    }

    public static boolean isSoundOn(Context context) {
        return SettingsStore2.isSoundOn(context);
    }

    public static void setSound(Context context) {
        putFlag(context, "name_sound", "key_sound", true);
    }

    public static void releaseSound(Context context) {
        putFlag(context, "name_sound", "key_sound", false);
    }

    /**
     * Music is on until it is switched off.
     */
    public static boolean isMusicOn(Context context) {
        return context.getSharedPreferences("name_music", Context.MODE_PRIVATE).getBoolean("key_music", true);
    }

    public static void setMusic(Context context) {
        putFlag(context, "name_music", "key_music", true);
    }

    public static void releaseMusic(Context context) {
        putFlag(context, "name_music", "key_music", false);
    }

    /**
     * Arabic numerals are the default, as SplashScreenActivity reads them.
     */
    public static boolean isArabicNumeralStyle(Context context) {
        return context.getSharedPreferences("name_is_arabic_num_style", Context.MODE_PRIVATE).getBoolean("key_is_arabic_num_style", true);
    }

    public static void setIsArabicNumeralStyle(Context context) {
        putFlag(context, "name_is_arabic_num_style", "key_is_arabic_num_style", true);
    }

    public static void releaseIsArabicNumeralStyle(Context context) {
        putFlag(context, "name_is_arabic_num_style", "key_is_arabic_num_style", false);
    }

    public static void putFlag(Context context, String fileName, String key, boolean value) {
        context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }
}
