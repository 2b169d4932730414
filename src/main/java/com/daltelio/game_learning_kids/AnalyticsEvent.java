package com.daltelio.game_learning_kids;

import android.os.Bundle;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

/**
 * Three jobs under one name. As a message it carries a sync state: a count, whether the sync is
 * full, and the primary and checkpoint payloads. As an event of the event editing scripts it has
 * a name, a time and parameters. As a consent it holds, per kind of storage, whether the user
 * granted it; a kind not set counts as granted.
 */
public final class AnalyticsEvent extends GeneratedMessageLite {
    private static final AnalyticsEvent DEFAULT_INSTANCE;

    static {
        AnalyticsEvent defaultInstance = new AnalyticsEvent();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(AnalyticsEvent.class, defaultInstance);
    }

    private int bitField0;
    private int count;
    private boolean enabled;
    private SyncPayload primary;
    private SyncPayload secondary;

    public String name;
    public double timestamp;
    public final HashMap params = new HashMap();

    public final EnumMap<ConsentKey, Boolean> values = new EnumMap<>(ConsentKey.class);

    /** The consent with no kind of storage set: everything counts as granted. */
    public static final AnalyticsEvent DEFAULT = new AnalyticsEvent();

    public AnalyticsEvent() {
    }

    /** A consent for ad and analytics storage; a null leaves that kind unset. */
    public AnalyticsEvent(Boolean adStorage, Boolean analyticsStorage) {
        if (adStorage != null) {
            this.values.put(ConsentKey.AD_STORAGE, adStorage);
        }
        if (analyticsStorage != null) {
            this.values.put(ConsentKey.ANALYTICS_STORAGE, analyticsStorage);
        }
    }

    public AnalyticsEvent(String name, double timestamp, Map params) {
        this.name = name;
        this.timestamp = timestamp;
        if (params != null) {
            this.params.putAll(params);
        }
    }

    public static AnalyticsEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static MessageBuilder newBuilder() {
        return (MessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int method) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
            case 3:
                return new AnalyticsEvent();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static void setCount(AnalyticsEvent event, int count) {
        event.bitField0 |= 1;
        event.count = count;
    }

    public static void setEnabled(AnalyticsEvent event, boolean enabled) {
        event.bitField0 |= 2;
        event.enabled = enabled;
    }

    public static void setPrimary(AnalyticsEvent event, SyncPayload payload) {
        payload.getClass();
        event.primary = payload;
        event.bitField0 |= 4;
    }

    public static void setSecondary(AnalyticsEvent event, SyncPayload payload) {
        payload.getClass();
        event.secondary = payload;
        event.bitField0 |= 8;
    }

    public final int getCount() {
        return this.count;
    }

    public final boolean getEnabled() {
        return this.enabled;
    }

    public final SyncPayload getPrimary() {
        return this.primary == null ? SyncPayload.getDefaultInstance() : this.primary;
    }

    public final SyncPayload getSecondary() {
        return this.secondary == null ? SyncPayload.getDefaultInstance() : this.secondary;
    }

    /**
     * The consent a request carries: each kind of storage the bundle names as "granted" or
     * "denied". A missing payload sets no kind.
     */
    public static AnalyticsEvent fromPayload(Object payload) {
        AnalyticsEvent consent = new AnalyticsEvent();
        if (payload instanceof Bundle) {
            Bundle bundle = (Bundle) payload;
            for (ConsentKey key : ConsentKey.values()) {
                String value = bundle.getString(key.key);
                if ("granted".equals(value)) {
                    consent.values.put(key, Boolean.TRUE);
                } else if ("denied".equals(value)) {
                    consent.values.put(key, Boolean.FALSE);
                }
            }
        }
        return consent;
    }

    /** The consent an init bundle carries ("granted"/"denied" per kind of storage). */
    public static AnalyticsEvent fromBundle(Bundle bundle) {
        return fromPayload(bundle);
    }

    /**
     * Equal when all three jobs agree: the consent per kind, the event's name, time and
     * parameters, and the message's count, full-sync switch and payloads.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AnalyticsEvent)) {
            return false;
        }
        AnalyticsEvent event = (AnalyticsEvent) other;
        return this.values.equals(event.values)
                && java.util.Objects.equals(this.name, event.name)
                && this.timestamp == event.timestamp
                && this.params.equals(event.params)
                && this.count == event.count
                && this.enabled == event.enabled
                && java.util.Objects.equals(this.primary, event.primary)
                && java.util.Objects.equals(this.secondary, event.secondary);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(this.values, this.name, this.timestamp, this.params, this.count, this.enabled, this.primary, this.secondary);
    }

    public final boolean isGranted(ConsentKey key) {
        Boolean value = this.values.get(key);
        return value == null || value.booleanValue();
    }

    /** True when this consent answers any of the kinds differently from the previous one. */
    public final boolean hasChanged(AnalyticsEvent previous, ConsentKey[] keys) {
        for (ConsentKey key : keys) {
            if (isGranted(key) != previous.isGranted(key)) {
                return true;
            }
        }
        return false;
    }
}
