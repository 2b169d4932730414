/*
 * Transform for the ads library's zzfoi interface that adds a "nas" query parameter from the input
 * string. Kind 0 works on one Uri held in value. Any other kind works on a list of Uris and adds
 * the parameter only to those matching the helper's host and path filters. An empty or null input
 * leaves every Uri unchanged.
 */
package com.daltelio.game_learning_kids;

import android.net.Uri;
import android.text.TextUtils;

import com.google.android.gms.internal.ads.zzfoi;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class UriAppender implements zzfoi {
    public final int kind;
    public final NativeAdsBridge helper;
    public final Object value;

    public UriAppender(NativeAdsBridge helper, Object value, int kind) {
        this.kind = kind;
        this.helper = helper;
        this.value = value;
    }

    @Override
    public final Object apply(final Object input) {
        switch (kind) {
            case 0: {
                Uri uri = (Uri)value;
                String str = (String)input;
                // Example: a non-empty input such as "abc" yields the Uri with nas=abc added
                // through appendParam; an empty input returns the original Uri.
                return !TextUtils.isEmpty(str) ? NativeAdsBridge.appendParam(uri, "nas", str) : uri;
            }
            default: {
                List uris = (List)value;
                String extras = (String)input;
                NativeAdsBridge helper = this.helper;
                Objects.requireNonNull(helper);
                // A new list is built in the original order; Uris that do not match are copied as
                // they are.
                ArrayList processed = new ArrayList();
                Iterator iter = uris.iterator();
                while (iter.hasNext()) {
                    Uri uri = (Uri)iter.next();
                    // Both the filter match and a non-empty extras string are needed before a Uri
                    // is changed.
                    if (NativeAdsBridge.matchesFilter(uri, helper.hostFilter, helper.pathFilter) && !TextUtils.isEmpty(extras)) {
                        uri = NativeAdsBridge.appendParam(uri, "nas", extras);
                    }
                    processed.add(uri);
                }
                return processed;
            }
        }
    }
}
