/*
 * Caches the device's current UTC offset in minutes and a lowercase language-country locale tag.
 * Both values are computed in isInitSkipped. They are read through getters that call
 * checkInitialized first, while the refresh timestamp is read after checkRefresh.
 */
package com.daltelio.game_learning_kids;

import android.accounts.AccountManager;

import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class LocaleTimeZoneCache extends TimedCache {

    public long timezoneOffsetMinutes;
    public String localeTag;
    public long refreshTimestamp;
    public AccountManager accountManager;
    public Boolean cachedFlag;

    public LocaleTimeZoneCache(AnalyticsCore core) {
        super(core);
    }

    public final String getLocaleTag() {
        checkInitialized();
        return localeTag;
    }

    public final long getRefreshTime() {
        checkRefresh();
        return refreshTimestamp;
    }

    public final long getTimezoneOffsetMinutes() {
        checkInitialized();
        return timezoneOffsetMinutes;
    }

    @Override
    public final boolean isInitSkipped() {
        Calendar calendar = Calendar.getInstance();
        // The zone and daylight-saving offsets are added in milliseconds and then converted; e.g.
        // 3,600,000 + 3,600,000 ms gives 120 minutes.
        timezoneOffsetMinutes = TimeUnit.MINUTES.convert(calendar.get(Calendar.ZONE_OFFSET)
                + calendar.get(Calendar.DST_OFFSET), TimeUnit.MILLISECONDS);
        Locale locale = Locale.getDefault();
        // Lowercasing with the English locale keeps the tag independent of the device locale's own
        // casing rules.
        localeTag = RandomUtil.join(locale.getLanguage().toLowerCase(Locale.ENGLISH), "-",
                locale.getCountry().toLowerCase(Locale.ENGLISH));
        return false;
    }
}
