package com.daltelio.game_learning_kids;

import java.util.Map;

/**
 * Native ad request settings: extras, native ad options, request options, a test-mode flag and
 * whether a unified native ad is requested.
 */
public interface NativeAdConfig extends AdRequestBase {
    Map getExtras();

    ConfiguredOptions getNativeAdOptions();

    ConfigSnapshot getNativeAdRequestOptions();

    boolean isTestMode();

    boolean isUnifiedNativeAdRequested();
}
