package com.daltelio.game_learning_kids;

import android.os.Bundle;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * The settings an ad request is built from; AdRequestFactory turns them into an AdRequestParcel.
 */
public final class AdRequestConfig {
    public final Date birthday;
    public final int gender;
    public final Set keywords;
    public final Set testDeviceIds;
    public final Bundle networkExtras;
    public final Bundle requestAgent;
    public final Set requiredTags;
    public final Set exclusions;
    public final boolean customFlag;
    public final int minRating;
    public final int sessionToken;

    /** A request with no targeting: every set empty, no birthday, defaults for the rest. */
    public AdRequestConfig() {
        this.birthday = null;
        this.gender = -1;
        this.keywords = new HashSet();
        this.testDeviceIds = new HashSet();
        this.networkExtras = new Bundle();
        this.requestAgent = new Bundle();
        this.requiredTags = new HashSet();
        this.exclusions = new HashSet();
        this.customFlag = false;
        this.minRating = -1;
        this.sessionToken = 60000;
    }
}
