/*
 * Reports whether a codec's capabilities mark the named feature as required, not merely supported.
 */
package com.daltelio.game_learning_kids;

import android.media.MediaCodecInfo;

public abstract class CodecUtils {
	public static boolean hasRequiredFeature(String featureName, MediaCodecInfo.CodecCapabilities capabilities) {
		boolean hasFeature = capabilities.isFeatureRequired(featureName);
		return hasFeature;
	}
}
