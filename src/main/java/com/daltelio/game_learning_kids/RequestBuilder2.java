/*
 * Collects ad request settings with defaults and packs them into an AdRequestParcel. Fields are
 * public and set directly, and build passes them along with fixed values for the remaining parcel
 * arguments.
 */
package com.daltelio.game_learning_kids;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class RequestBuilder2 {
    public Bundle metadata;
    public int maxRetries;
    public List itemList;
    public int priority;
    public final Bundle options;
    public final ArrayList filters;
    public final Bundle params;
    public final ArrayList tags;
    public String label;
    public boolean enabled;
    public int timeoutMillis;

    /**
     * Defaults are -1 for priority and maxRetries, no label, disabled, a 60000 ms timeout, and
     * empty bundles and lists.
     */
    public RequestBuilder2() {
        this.metadata = new Bundle();
        this.itemList = new ArrayList();
        this.enabled = false;
        this.priority = -1;
        this.options = new Bundle();
        this.params = new Bundle();
        this.tags = new ArrayList();
        this.maxRetries = -1;
        this.label = null;
        this.filters = new ArrayList();
        this.timeoutMillis = 60000;
    }

    /**
     * Each call builds a new parcel from the field values current at that moment.
     */
    public final AdRequestParcel build() {
        return new AdRequestParcel(8, -1L, this.metadata, -1, this.itemList, this.enabled, this.priority, false, null, null, null, null, this.options, this.params, this.tags, null, null, false, null, this.maxRetries, this.label, this.filters, this.timeoutMillis, null);
    }
}
