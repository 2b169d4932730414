/*
 * Reports whether the installed Play Store is new enough for Install Referrer, using the
 * AnalyticsCore taken from a ConsentManager at construction and logging each failure to its
 * verbose logger.
 */
package com.daltelio.game_learning_kids;

public final class PlayStoreVersionChecker {
    public final AnalyticsCore analyticsCore;

    public PlayStoreVersionChecker(ConsentManager componentFactory) {
        this.analyticsCore = componentFactory.analyticsCore;
    }

    public final boolean isInstallReferrerSupported() {
        AnalyticsCore analyticsCore = this.analyticsCore;
        try {
            PackageManagerHelper packageHelper = PackageManagers.get(analyticsCore.context);
            if (packageHelper == null) {
                AnalyticsLogger logger = analyticsCore.logger;
                AnalyticsCore.ensureLoggerReady(logger);
                logger.verboseLogger.logMessage("Failed to get PackageManager for Install Referrer Play Store compatibility check");
                return false;
            }
            // True only when the com.android.vending version code is at least 80837300; any
            // exception from the lookup is caught below and yields false.
            return packageHelper.getPackageInfo(128, "com.android.vending").versionCode >= 80837300;
        } catch (Exception e) {
            AnalyticsLogger logger2 = analyticsCore.logger;
            AnalyticsCore.ensureLoggerReady(logger2);
            logger2.verboseLogger.logException(e, "Failed to retrieve Play Store version for Install Referrer");
            return false;
        }
    }
}
