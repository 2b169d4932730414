package com.daltelio.game_learning_kids;

import android.content.SharedPreferences;

import com.google.android.gms.internal.ads.zzcel;

import java.util.Collections;
import java.util.Set;

import org.json.JSONObject;

/**
 * A Store that keeps the ads settings of the "admob" shared preferences; DispatchTask kind 6 loads
 * them under lock. A field keeps its value while its key is missing from the file.
 */
public abstract class SettingsStore implements Store {
    public final Object lock = new Object();
    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;
    public boolean useHttps;
    public boolean contentUrlOptedOut;
    public String contentUrlHashes;
    public boolean gadIdless;
    public boolean contentVerticalOptedOut;
    public String contentVerticalHashes;
    public int versionCode;
    public zzcel appSettings = new zzcel("", 0L);
    public long lastBackgroundTime;
    public int requestInSessionCount;
    public long firstAdRequestTime;
    public Set<String> neverPoolSlots = Collections.emptySet();
    public String displayCutout;
    public int appMeasurementNpa;
    public int sdAppMeasureNpa;
    public long sdAppMeasureNpaTs;
    public String inspectorInfo;
    public boolean linkedDevice;
    public String linkedAdUnit;
    public String gdprApplies;
    public String purposeConsents;
    public String tcString;
    public int hasConsentForCookies;
    public JSONObject nativeAdvancedSettings = new JSONObject();

    /** Runs under lock after every load, once all the fields are read. */
    public abstract void loadExtras();
}
