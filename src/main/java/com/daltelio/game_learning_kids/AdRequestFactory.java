/*
 * Builds the AdRequestParcel for an ad load by merging the caller's AdRequestConfig with the
 * shared ContentRating that AdsSettingsManager holds. The birthday, gender, keywords, network
 * extras, tags and token come from the config. The test-device flag, rating id, level and label
 * come from matching the device id against both sources. The calling package is resolved from the
 * current stack trace. Every step reads state and nothing is cached, so each call reflects the
 * settings at that moment.
 */
package com.daltelio.game_learning_kids;

import android.content.Context;
import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.internal.ads.zzcfb;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Set;

public final class AdRequestFactory {
	public static final AdRequestFactory INSTANCE = new AdRequestFactory();

	public static AdRequestParcel create(Context context, AdRequestConfig config) {
		Date date = config.birthday;
		// -1 marks an absent birthday; otherwise the value is milliseconds since the epoch.
		long forcedBirthday = date != null ? date.getTime() : -1;
		int gender = config.gender;
		Set keywords = config.keywords;
		List keywordList = null;

		// An empty keyword set is sent as null, not as an empty list.
		if (!keywords.isEmpty()) {
			keywordList = Collections.unmodifiableList(new ArrayList(keywords));
		}

		ContentRating contentRating = (ContentRating) AdsSettingsManager.getInstance().collectionEnabledSetting;

		zzcfb clientUtil = AdsConfig.INSTANCE.builder;
		String deviceId = zzcfb.zzw(context);
		// The device counts as a test device if its id appears in either the config's list or the
		// shared rating's tags.
		boolean testDevice = config.testDeviceIds.contains(deviceId) ||
				new ArrayList<>(contentRating.tags).contains(deviceId);

		Class adapterClass = AdMobAdapter.class;
		// Adapter extras are stored under the adapter's fully qualified class name;
		// Bundle.getBundle gives null when no such entry exists.
		Bundle adapterExtras = config.networkExtras.getBundle(adapterClass.getName());
		Context applicationContext = context.getApplicationContext();
		String callingClass = null;
		// Without an application context, callingClass stays null.
		if (applicationContext != null) {
			callingClass = applicationContext.getPackageName();
			callingClass = zzcfb.zzo(Thread.currentThread().getStackTrace(), callingClass);
		}

		boolean isDesignerMode = config.customFlag;

		ContentRating requestSettings = (ContentRating) AdsSettingsManager.getInstance().collectionEnabledSetting;
		int requestAdId = requestSettings.id;
		// The larger of the two ids is sent, e.g. minRating 1 and a settings id of 2 give 2.
		int contentUrlId = Math.max(config.minRating, requestAdId);

		// Any level below -1 is raised to -1.
		int maxAdContentRatingId = Math.max(-1, requestSettings.level);
		String[] ratings = new String[2];
		ratings[0] = null;
		String label = requestSettings.label;
		ratings[1] = label == null ? "" : label;
		// The candidates are null and the label, with an unset label sent as "";
		// IndexOrderComparator decides which of the two is chosen.
		String maxAdContentRating = Collections.max(Arrays.asList(ratings), IndexOrderComparator.INSTANCE);

		List<String> dataKeywords = new ArrayList<>(config.exclusions);

		int contentRatingFlags = config.sessionToken;
		return new AdRequestParcel(
				8,
				forcedBirthday,
				adapterExtras,
				gender,
				keywordList,
				testDevice,
				contentUrlId,
				false,
				null,
				null,
				null,
				null,
				config.networkExtras,
				config.requestAgent,
				Collections.unmodifiableList(new ArrayList<>(config.requiredTags)),
				null,
				callingClass,
				isDesignerMode,
				null,
				maxAdContentRatingId,
				maxAdContentRating,
				dataKeywords,
				contentRatingFlags,
				null);
	}
}
