/*
 * Runs one of two database jobs when apply receives an open SQLiteDatabase, and mode chooses
 * which. Mode 0 looks up the context row for the filter and reports whether any event references
 * it. Every other mode loads events up to the validator's limit. It takes the filter's priority
 * first, then fills the remaining room from each other QualityLevel in enum order. Finally it
 * merges each event's rows from event_metadata into that event before returning the list.
 */
package com.daltelio.game_learning_kids;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.ListIterator;
import java.util.Set;

public final class EventLoader implements SqlFunction {
    public final int mode;
    public final DatabaseHelper repository;
    public final TransportContext filter;

    @Override
    public final Object apply(Object obj) {
        switch (this.mode) {
            default:
                SQLiteDatabase database = (SQLiteDatabase) obj;
                DatabaseHelper store = this.repository;
                ArrayList eventList = store.queryEvents(database, this.filter,
                        store.validator.limit);
                QualityLevel[] values = QualityLevel.values();
                for (QualityLevel qualityLevel : values) {
                    if (qualityLevel != this.filter.priority) {
                        int size = eventList.size();
                        Validator validator = this.repository.validator;
                        // This is the remaining room: with a limit of 10 and 7 events already
                        // loaded, i is 3, so the next priority may add up to 3. Once the list is
                        // full, the loop stops early.
                        int i = validator.limit - size;
                        if (i <= 0) {
                            break;
                        }
                        eventList.addAll(this.repository.queryEvents(database, this.filter.withPriority(qualityLevel), i));
                    }
                }
                HashMap map = new HashMap();
                // Builds a selection such as event_id IN (4,9,12) with the ids in list order; a
                // comma follows each id except the last.
                StringBuilder builder = new StringBuilder("event_id IN (");
                int cloudEvent = 0;
                while (true) {
                    int count = eventList.size();
                    if (cloudEvent >= count) {
                        break;
                    }
                    builder.append(((EventRecord) eventList.get(cloudEvent)).id);
                    if (cloudEvent < eventList.size() - 1) {
                        builder.append(',');
                    }
                    cloudEvent++;
                }
                // The callback fills map, which the loop below reads as event id to a set of
                // MetadataEntry.
                DatabaseHelper.mapCursor(database.query("event_metadata", new String[]{"event_id", "name", "value"}, builder.append(')').toString(), null, null, null, null), new ActionCallback(map, 7));
                ListIterator listIterator = eventList.listIterator();
                while (listIterator.hasNext()) {
                    EventRecord eventRecord = (EventRecord) listIterator.next();
                    if (map.containsKey(eventRecord.id)) {
                        AppSettings eventBuilder = eventRecord.event.toBuilder();
                        long j = eventRecord.id;
                        Iterator it = ((Set) map.get(j)).iterator();
                        while (it.hasNext()) {
                            MetadataEntry metadata = (MetadataEntry) it.next();
                            eventBuilder.put(metadata.name, metadata.value);
                        }
                        // Each entry's name and value are put into a builder started from the
                        // stored event. The rebuilt record keeps the original id and context id,
                        // and set replaces it in place, so the list order is unchanged.
                        listIterator.set(new EventRecord(j, eventRecord.contextId, eventBuilder.build()));
                    }
                }
                return eventList;
            case 0:
                SQLiteDatabase db = (SQLiteDatabase) obj;
                Long contextId = DatabaseHelper.lookupContextId(db, this.filter);
                // With no context row for the filter, no event can reference it, so the query is
                // skipped.
                if (contextId == null) {
                    return Boolean.FALSE;
                }
                DatabaseHelper helper = this.repository;
                String[] selectionArgs = {contextId.toString()};
                Cursor cursor = helper.getReadableDatabase()
                        .rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", selectionArgs);
                return (Boolean) DatabaseHelper.mapCursor(cursor, new DialogListener(9));
        }
    }

    public EventLoader(DatabaseHelper databaseHelper, TransportContext transportContext, int i) {
        this.mode = i;
        this.repository = databaseHelper;
        this.filter = transportContext;
    }
}
