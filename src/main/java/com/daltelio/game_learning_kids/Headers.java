/*
 * Holds one untyped list whose contents depend on which constructor and methods the caller uses:
 * flat name/value header pairs, trim-path segments applied to a Path, transcoder class pairs,
 * encoder entries, or price tiers read from JSON. Each group of methods casts elements to its own
 * type, so a list filled for one group must be read only by that group. The header methods keep
 * each name at an even index and its value at the next odd index. checkNameAndValue validates a
 * pair without storing it.
 */
package com.daltelio.game_learning_kids;

import android.graphics.Path;
import android.graphics.PathMeasure;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public final class Headers {
    public final ArrayList namesAndValues;

    /**
     * A name must be non-empty and consist of printable ASCII without spaces (0x21 to 0x7E), while
     * a value may also contain spaces and tabs. The name is fully checked before the value is
     * tested for null; for example, "Content Type" fails at index 7.
     */
    public static void checkNameAndValue(String name, String value) {
        if (name == null) {
            throw new NullPointerException("name == null");
        } else if (!name.isEmpty()) {
            int length = name.length();
            for (int i = 0; i < length; i++) {
                char charAt = name.charAt(i);
                if (charAt <= ' ' || charAt >= 127) {
                    throw new IllegalArgumentException(HttpDates.format("Unexpected char %#04x at %d in header name: %s", Integer.valueOf((int) charAt), Integer.valueOf(i), name));
                }
            }
            if (value == null) {
                throw new NullPointerException(DebugLog.buildMessage("value for name ", name, " == null"));
            }
            int valueLength = value.length();
            for (int i = 0; i < valueLength; i++) {
                char charAt = value.charAt(i);
                if ((charAt <= 31 && charAt != '\t') || charAt >= 127) {
                    throw new IllegalArgumentException(HttpDates.format("Unexpected char %#04x at %d in %s value: %s", Integer.valueOf((int) charAt), Integer.valueOf(i), name, value));
                }
            }
        } else {
            throw new IllegalArgumentException("name is empty");
        }
    }

    /**
     * Every case builds an empty list; only case 6 presizes it for 20 elements, which is ten
     * name/value pairs.
     */
    public Headers(int maxLines) {
        switch (maxLines) {
            case 2:
                namesAndValues = new ArrayList<>();
                return;
            case 3:
                namesAndValues = new ArrayList<>();
                return;
            case 4:
                namesAndValues = new ArrayList<>();
                return;
            case 5:
                namesAndValues = new ArrayList<>();
                return;
            case 6:
                namesAndValues = new ArrayList(20);
                return;
            default:
                namesAndValues = new ArrayList();
        }
    }

    /**
     * For example, removing "b" from [a,1,B,2,b,3] drops B,2 at index 2, checks index 2 again,
     * then drops b,3, which leaves [a,1].
     */
    public void removeAll(String name) {
        int i = 0;
        while (i < this.namesAndValues.size()) {
            if (name.equalsIgnoreCase((String) this.namesAndValues.get(i))) {
                this.namesAndValues.remove(i);
                this.namesAndValues.remove(i);
                // Stepping back cancels the advance below, so the pair that shifted into index i
                // is checked as well.
                i -= 2;
            }
            i += 2;
        }
    }


    public String getValue(String name) {
        // The scan runs backward, so the most recently added match wins; with two "Accept"
        // entries, the later value is returned.
        for (int size = this.namesAndValues.size() - 2; size >= 0; size -= 2) {
            if (name.equalsIgnoreCase((String) this.namesAndValues.get(size))) {
                return (String) this.namesAndValues.get(size + 1);
            }
        }
        return null;
    }

    public void addLine(String line) {
        // The search starts at index 1, so a leading colon stays part of the name; ":path:/x"
        // gives name ":path" and value "/x".
        int indexOf = line.indexOf(":", 1);
        if (indexOf != -1) {
            add(line.substring(0, indexOf), line.substring(indexOf + 1));
        } else if (line.startsWith(":")) {
            // A line such as ":foo" with only the leading colon gets an empty name and value
            // "foo".
            add("", line.substring(1));
        } else {
            // A line with no colon becomes a value with an empty name.
            add("", line);
        }
    }

    public void add(String name, String value) {
        this.namesAndValues.add(name);
        // Only the value is trimmed; the name is stored exactly as given.
        this.namesAndValues.add(value.trim());
    }

    public void applyPathSegments(Path path) {
        // Elements must be TrackingCollector or null here, and they are applied from last to
        // first.
        for (int size = this.namesAndValues.size() - 1; size >= 0; size--) {
            TrackingCollector shapeTrimPath = (TrackingCollector) this.namesAndValues.get(size);
            PathMeasure pathMeasure = PathUtils.pathMeasure;
            if (shapeTrimPath != null && !shapeTrimPath.sendsNotifications) {
                // Progress values become fractions: first and second over 100, third over 360. For
                // example, 25, 75 and 90 give 0.25, 0.75 and 0.25.
                PathUtils.applyTrimPath(path, shapeTrimPath.first.getProgress() / 100.0f, shapeTrimPath.second.getProgress() / 100.0f, shapeTrimPath.third.getProgress() / 360.0f);
            }
        }
    }

    public synchronized ResourceTransformer getTranscoder(Class resourceClass, Class transcodeClass) {
        // When transcodeClass is already a supertype of resourceClass, no registered entry is
        // consulted and the shared AppHelper.instanceEight is returned.
        if (transcodeClass.isAssignableFrom(resourceClass)) {
            return AppHelper.instanceEight;
        }
        Iterator it = this.namesAndValues.iterator();
        while (it.hasNext()) {
            ClassPairKey classPairKey = (ClassPairKey) it.next();
            // The first entry in insertion order wins. An entry matches when resourceClass is a
            // subtype of its first class and its second class is a subtype of transcodeClass.
            if (classPairKey.firstClass.isAssignableFrom(resourceClass) && transcodeClass.isAssignableFrom(classPairKey.secondClass)) {
                return classPairKey.handler;
            }
        }
        throw new IllegalArgumentException("No transcoder registered to transcode from " + resourceClass + " to " + transcodeClass);
    }

    public synchronized ResourceEncoder getEncoder(Class resourceClass) {
        int size = this.namesAndValues.size();
        for (int i = 0; i < size; i++) {
            EncoderEntry encoderEntry = (EncoderEntry) this.namesAndValues.get(i);
            // The first entry whose type is resourceClass or one of its supertypes wins; null
            // means no encoder matched.
            if (encoderEntry.type.isAssignableFrom(resourceClass)) {
                return encoderEntry.encoder;
            }
        }
        return null;
    }

    public synchronized ArrayList getTranscodeTypes(Class resourceClass, Class transcodeClass) {
        ArrayList transcodeTypes;
        transcodeTypes = new ArrayList();
        // transcodeClass is added once here; otherwise it is added once per matching entry, so the
        // list is empty when nothing matches.
        if (transcodeClass.isAssignableFrom(resourceClass)) {
            transcodeTypes.add(transcodeClass);
        } else {
            Iterator it = this.namesAndValues.iterator();
            while (it.hasNext()) {
                ClassPairKey classPairKey = (ClassPairKey) it.next();
                if (classPairKey.firstClass.isAssignableFrom(resourceClass) && transcodeClass.isAssignableFrom(classPairKey.secondClass)) {
                    transcodeTypes.add(transcodeClass);
                }
            }
        }
        return transcodeTypes;
    }

    public Headers(JSONArray tiersArray) {
        ArrayList<ProductPrice> tiers = new ArrayList<>();
        // A null array gives an empty tier list, and elements that are not JSON objects are
        // skipped.
        if (tiersArray != null) {
            for (int i = 0; i < tiersArray.length(); i++) {
                JSONObject tierObject = tiersArray.optJSONObject(i);
                if (tierObject != null) {
                    tiers.add(new ProductPrice(tierObject));
                }
            }
        }
        this.namesAndValues = tiers;
    }
}
