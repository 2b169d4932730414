/*
 * Adapts an Android LocaleList to LocaleProvider, delegating equality, hashing and text to the
 * wrapped list and the primary locale to CompatUtils.
 */
package com.daltelio.game_learning_kids;

import android.os.LocaleList;

import java.util.Locale;

public final class LocaleListWrapper implements LocaleProvider {
    public final LocaleList localeList;

    public LocaleListWrapper(LocaleList localeList) {
        this.localeList = localeList;
    }

    @Override // com.daltelio.game_learning_kids.LocaleProvider
    public final Object getSource() {
        return this.localeList;
    }

    @Override
    public final boolean equals(Object obj) {
        // Compares against any provider's source; a non-LocaleProvider argument throws
        // ClassCastException and null throws NullPointerException.
        return this.localeList.equals(((LocaleProvider) obj).getSource());
    }

    @Override // com.daltelio.game_learning_kids.LocaleProvider
    public final Locale getLocale() {
        return CompatUtils.getLocale(this.localeList);
    }

    @Override
    public final int hashCode() {
        // Hashes the same list that equals compares, keeping the two consistent.
        return this.localeList.hashCode();
    }

    @Override
    public final String toString() {
        return this.localeList.toString();
    }
}
