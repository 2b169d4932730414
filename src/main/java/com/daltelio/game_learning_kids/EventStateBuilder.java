/*
 * Gathers per-index event state: two BitSets of flags, a map of last-seen seconds and a map of
 * seconds lists. applyUpdate folds one UpdateEvent into that state under an index taken from its
 * message. buildProto turns the state into an AnalyticsEvent whose primary field is a SyncPayload.
 * The first constructor starts empty with fullSync true. The second restores state from an earlier
 * SyncPayload with fullSync false.
 */
package com.daltelio.game_learning_kids;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class EventStateBuilder {
    /**
     * Set only by the constructors and written into the event's enabled field by buildProto.
     */
    public final boolean fullSync;
    /**
     * When non-null, buildProto attaches it as the event's secondary payload.
     */
    public SyncPayload checkpoint;
    public final BitSet enabledFlags;
    /**
     * Fresh state: empty maps and BitSets, checkpoint left null.
     */
    public EventStateBuilder(Owner owner, String key) {
        this.owner = owner;
        this.key = key;
        this.lastSeenSeconds = new ArrayMap();
        this.valuesByType = new ArrayMap();
        this.enabledFlags = new BitSet();
        this.visibleFlags = new BitSet();
        this.fullSync = true;
    }
    /**
     * Maps an Integer index to Long seconds; applyUpdate only ever raises a stored value.
     */
    public final Map lastSeenSeconds;
    public final Owner owner;
    public final String key;
    public final BitSet visibleFlags;
    /**
     * Each setter on a builder follows ensureMutable on that same builder, and every nested
     * message is built before it is handed to its parent.
     */
    public final AnalyticsEvent buildProto(int count) {
        MessageBuilder newBuilder = AnalyticsEvent.newBuilder();
        newBuilder.ensureMutable();
        AnalyticsEvent.setCount((AnalyticsEvent) newBuilder.instance, count);
        boolean fullSync = this.fullSync;
        newBuilder.ensureMutable();
        AnalyticsEvent.setEnabled((AnalyticsEvent) newBuilder.instance, fullSync);
        SyncPayload checkpoint = this.checkpoint;
        if (checkpoint != null) {
            newBuilder.ensureMutable();
            AnalyticsEvent.setSecondary((AnalyticsEvent) newBuilder.instance, checkpoint);
        }
        MessageBuilder newBuilder2 = SyncPayload.newBuilder();
        ArrayList intList = ProtoUtil.toIntList(this.enabledFlags);
        newBuilder2.ensureMutable();
        SyncPayload.setEnabledFlags((SyncPayload) newBuilder2.instance, intList);
        ArrayList intList2 = ProtoUtil.toIntList(this.visibleFlags);
        newBuilder2.ensureMutable();
        SyncPayload.setVisibleFlags((SyncPayload) newBuilder2.instance, intList2);
        Map lastSeenSeconds = this.lastSeenSeconds;
        ArrayList valueList;
        // A null map, which the restoring constructor can pass in, adds no counters at all.
        if (lastSeenSeconds == null) {
            valueList = null;
        } else {
            valueList = new ArrayList<>(lastSeenSeconds.size());
            for (Integer boxed : (Set<Integer>) lastSeenSeconds.keySet()) {
                int value2 = boxed;
                Long val3 = (Long) lastSeenSeconds.get(value2);
                // Keys whose value is null yield no CounterEntry.
                if (val3 != null) {
                    MessageBuilder newBuilder3 = CounterEntry.newBuilder();
                    newBuilder3.ensureMutable();
                    CounterEntry.setKey((CounterEntry) newBuilder3.instance, value2);
                    long arg1 = val3;
                    newBuilder3.ensureMutable();
                    CounterEntry.setLastSeen((CounterEntry) newBuilder3.instance, arg1);
                    valueList.add((CounterEntry) newBuilder3.buildChecked());
                }
            }
        }
        if (valueList != null) {
            newBuilder2.ensureMutable();
            SyncPayload.addAllCounters((SyncPayload) newBuilder2.instance, valueList);
        }
        ArrayMap valuesByType = this.valuesByType;
        List list;
        if (valuesByType == null) {
            list = Collections.emptyList();
        } else {
            ArrayList arrayList2 = new ArrayList<>(valuesByType.size());
            for (Integer n : (Iterable<Integer>) valuesByType.keySet()) {
                MessageBuilder newBuilder4 = SequenceMessage.newBuilder();
                int value = n;
                newBuilder4.ensureMutable();
                SequenceMessage.setValue((SequenceMessage) newBuilder4.instance, value);
                List list2 = (List) valuesByType.getOrDefault(n, null);
                if (list2 != null) {
                    // Sorts the builder's own list in place, so later updates append to a sorted
                    // list; for example, [5, 3] becomes [3, 5].
                    Collections.sort(list2);
                    newBuilder4.ensureMutable();
                    SequenceMessage.addAllItems((SequenceMessage) newBuilder4.instance, (List) list2);
                }
                // A key whose list is null still yields a SequenceMessage carrying only its value.
                arrayList2.add((SequenceMessage) newBuilder4.buildChecked());
            }
            list = arrayList2;
        }
        List list3 = (List) list;
        newBuilder2.ensureMutable();
        SyncPayload.addAllValues((SyncPayload) newBuilder2.instance, (List) list3);
        newBuilder.ensureMutable();
        // The primary payload is attached last, after all of its fields have been filled.
        AnalyticsEvent.setPrimary((AnalyticsEvent) newBuilder.instance, (SyncPayload) newBuilder2.buildChecked());
        return (AnalyticsEvent) newBuilder.buildChecked();
    }

    public final ArrayMap valuesByType;

    /**
     * Uses the given BitSets and lastSeen map by reference. Each values2 entry becomes a
     * one-element list; for example, {4: 120} becomes {4: [120]}.
     */
    public EventStateBuilder(Owner owner, String key, SyncPayload sync, BitSet enabled, BitSet visible, ArrayMap lastSeen, ArrayMap values2) {
        this.owner = owner;
        this.key = key;
        this.enabledFlags = enabled;
        this.visibleFlags = visible;
        this.lastSeenSeconds = lastSeen;
        this.valuesByType = new ArrayMap();
        for (Integer n : (Iterable<Integer>) values2.keySet()) {
            ArrayList arrayList = new ArrayList<>();
            arrayList.add((Long) values2.getOrDefault(n, null));
            this.valuesByType.put(n, arrayList);
        }
        this.fullSync = false;
        this.checkpoint = sync;
    }

    /**
     * The update must be an EventValues, because it is cast without a check.
     */
    public final void applyUpdate(UpdateEvent update) {
        int kind = update.kind;
        ProtoMessage message = update.message;
        int version;
        // Kind 0 takes its index from EntryListMessage.getVersion; every other kind takes it from
        // ConfigProto.getIndex.
        switch (kind) {
            case 0:
                version = ((EntryListMessage) message).getVersion();
                break;
            default:
                version = ((ConfigProto) message).getIndex();
                break;
        }
        Boolean visible = ((EventValues) update).visible;
        // A null Boolean leaves the existing bit unchanged.
        if (visible != null) {
            this.visibleFlags.set(version, visible.booleanValue());
        }
        Boolean enabled = ((EventValues) update).enabled;
        if (enabled != null) {
            this.enabledFlags.set(version, enabled.booleanValue());
        }
        // Millis become seconds by integer division, and only a newer second replaces the stored
        // one. With 100 stored, 99500 ms gives 99 and is dropped, while 101000 ms gives 101 and is
        // stored.
        if (update.lastSeenMillis != null) {
            Integer boxedVersion = version;
            Map lastSeenSeconds = this.lastSeenSeconds;
            Long n2 = (Long) lastSeenSeconds.get(boxedVersion);
            long n3 = update.lastSeenMillis / 1000L;
            if (n2 == null || n3 > n2) {
                lastSeenSeconds.put(boxedVersion, n3);
            }
        }
        if (update.seenMillis != null) {
            ArrayMap valuesByType = this.valuesByType;
            Integer boxedVersion = version;
            List list = (List) valuesByType.getOrDefault(boxedVersion, null);
            // The list for this index is created on first use.
            if (list == null) {
                list = new ArrayList<>();
                valuesByType.put(boxedVersion, list);
            }
            boolean hasConfig = false;
            int n;
            switch (kind) {
                case 0:
                    n = 0;
                    break;
                default:
                    n = 1;
                    break;
            }
            // Any kind other than 0 clears the list, so it keeps only the newest timestamp.
            if (n != 0) {
                list.clear();
            }
            // Runs before each read of the owner's payload.
            SingletonSupplier4.verifyValue();
            FlagChecker flagChecker = ((ServiceHub) this.owner.payload).flagChecker;
            ConfigKey dedupeFlag = FlagRegistry2.DEDUPLICATE_TIMESTAMPS;
            String key = this.key;
            // When the flag is set for this key, a kind-0 message that has a config also clears
            // the list.
            if (flagChecker.isFlagSet(key, dedupeFlag)) {
                switch (kind) {
                    case 0:
                        hasConfig = ((EntryListMessage) message).hasConfig();
                        break;
                    default:
                        break;
                }
                if (hasConfig) {
                    list.clear();
                }
            }
            SingletonSupplier4.verifyValue();
            boolean dedupe = ((ServiceHub) this.owner.payload).flagChecker.isFlagSet(key, dedupeFlag);
            Long seenMillis = update.seenMillis;
            // With the flag set, a second is added only if it is not already present; for example,
            // 5200 ms and 5900 ms both give 5 and are kept once. Without the flag, every update
            // appends.
            if (dedupe) {
                Long n4 = seenMillis / 1000L;
                if (!list.contains(n4)) {
                    list.add(n4);
                }
            } else {
                list.add(Long.valueOf(seenMillis.longValue() / 1000L));
            }
        }
    }
}
