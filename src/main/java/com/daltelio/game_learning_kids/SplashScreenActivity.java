/*
 * Prepares app-wide state when this screen is created: onCreate copies stored preferences into
 * static GameConfig2 flags, logs a one-off analytics event when no install date is stored, saves
 * today's day of month, decides whether the payment dialog should show, and only then creates a
 * SplashLoader with ActionCallback code 20. Destroying the screen or pressing back clears
 * everything pending on that loader's handler.
 */
package com.daltelio.game_learning_kids;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

import java.util.Calendar;

public class SplashScreenActivity extends BaseActivity {

    public static final int INITIAL_STATE = 0;

    public SettingsStore2 settings;
    public SplashLoader loader;
    public final Handler uiHandler = new Handler();

    @Override
    public final void onCreate(Bundle savedState) {
        // Window features must be requested before content is set, so this call comes ahead of
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash_screen);
        if (settings == null) {
            settings = new SettingsStore2("pref_name", "pref_key");
        }
        // Arabic numeral style defaults to true when the key has never been written.
        GameConfig2.arabicNumerals = getSharedPreferences("name_is_arabic_num_style", MODE_PRIVATE)
                .getBoolean("key_is_arabic_num_style", true);
        GameConfig2.load();
        GameConfig2.soundOn = SettingsStore2.isSoundOn(this);
        // Music is only switched off here, when the stored value is false; a true value leaves
        // GameConfig2.musicOn as it was.
        if (!getSharedPreferences("name_music", MODE_PRIVATE).getBoolean("key_music", true)) {
            GameConfig2.musicOn = false;
        }

        // A missing install date reads as 0 and counts as a first install; this class does not
        // write that date.
        boolean firstTimeInstall = getSharedPreferences("rate_pref_file", MODE_PRIVATE)
                .getLong("rate_install_date", 0L) == 0L;
        if (firstTimeInstall) {
            GameConfig2.firstLaunch = true;

            Bundle bundle = new Bundle();
            bundle.putString("app_state", "app_leg");
            String eventName;
            // Both branches log the same bundle; only the event name differs, and the subscribed
            // branch also stores a flag.
            if (SettingsStore2.isSubscribed(this)) {
                SharedPreferences.Editor notLegEditor = getSharedPreferences("not_leg_id_prf", MODE_PRIVATE).edit();
                notLegEditor.putBoolean("not_leg_id_value", true);
                notLegEditor.apply();
                eventName = "app_state_not_leg";
            } else {
                eventName = "app_state_is_leg";
            }

            AppUtils.logAnalyticsEvent(this, bundle, eventName);
        }

        Calendar c = Calendar.getInstance();
        // Calendar.DATE is the day of the month, so on the 5th of any month 5 is stored.
        int today = c.get(Calendar.DATE);
        SharedPreferences.Editor todayEditor = getSharedPreferences("pref_name_today_date", MODE_PRIVATE).edit();
        todayEditor.putInt("pref_key_today_date", today);
        todayEditor.apply();

        // decide whether the payment dialog should be shown
        if (!SettingsStore2.isSubscribed(this)
                && getSharedPreferences("config_data", MODE_PRIVATE).getBoolean("is_pay_dialog_en", false)
                && getSharedPreferences("num_pay_dia_shn_id_prf", MODE_PRIVATE).getInt("num_pay_dia_shn_id_value", 0) <= 10) {
            // Reached only for non-subscribers with the config_data flag on and at most 10
            // recorded showings. With a network, more than 3 sessions suffice; otherwise more than
            // 3 sessions must have passed since the stored last-shown session, e.g. counter 9 and
            // last 5 gives 4.
            int appSessionCounter = AppInitializer.getSessionCount(this);
            if (AppHelper.isNetworkAvailable(this) && appSessionCounter > 3) {

                GameConfig2.showPayDialog = true;
            } else if (appSessionCounter - getSharedPreferences("lst_ses_pay_dia_shn_id_prf", MODE_PRIVATE)
                    .getInt("lst_ses_pay_dia_shn_id_value", 0) > 3) {

                GameConfig2.showPayDialog = true;
            }
        }

        // Created after every flag above has been set.
        loader = new SplashLoader(this, new ActionCallback(this, 20));
    }

    @Override
    public final void onStop() {
        super.onStop();
        // A stop keeps the loader's timeout and retry, as nothing would post them again; back and
        // destroy drop them, so neither opens the menu after the screen is left.
        uiHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        loader.handler.removeCallbacksAndMessages(null);
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        loader.handler.removeCallbacksAndMessages(null);
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Immersive mode is reapplied on every focus change, gain or loss, as well as in onResume.
        ImmersiveModeHelper.apply(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        ImmersiveModeHelper.apply(this);
    }
}
