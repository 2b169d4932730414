/*
 * Describes an ad slot size as a parcelable value: width and height in dp and pixels, a size name,
 * and flags for fluid, full-width, interstitial and landscape layouts. The request constructors
 * turn one or more AdSizeRequest values into a resolved spec. They fill in the width from the
 * screen when the request width is -1, and pick a height bucket when the request height is -2.
 * When several requests are given, they also build one nested spec per request. The field
 * constructor stores values as given, and writeToParcel writes each field under a fixed numbered
 * slot between a begin and a finish header call.
 */
package com.daltelio.game_learning_kids;

import android.content.Context;
import android.content.res.Resources;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.google.android.gms.internal.ads.zzcfb;

public final class AdSizeSpec extends AbstractParcelableBase {
    public static final Parcelable.Creator<AdSizeSpec> CREATOR = new ParcelableCreator2(23);
    public final String sizeName;

    public final int heightDp;

    public final int heightPixels;

    public final boolean isAdaptive;

    public final int widthDp;

    public final int widthPixels;

    /**
     * Null for a single request; otherwise holds one spec per request, the first included, each
     * built with no nested sizes of its own.
     */
    public final AdSizeSpec[] multiSizes;

    public final boolean isRelative;

    public final boolean isFluid;

    /**
     * Mutable, unlike the size fields; the request constructor sets it to false and leaves
     * isPreloaded and isVisible at Java's default of false.
     */
    public boolean isLoaded;

    public boolean isPreloaded;

    public boolean isVisible;

    public final boolean isFullWidth;

    public final boolean isInterstitial;

    public final boolean isLandscape;

    /**
     * Zero sizes with isAdaptive true, so only the name and that flag carry information.
     */
    public AdSizeSpec() {
        this("interstitial_mb", 0, 0, true, 0, 0, null, false, false, false, false, false, false, false, false);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Each field goes under its own id, 2 through 16 in declaration order; the value returned
        // here must reach finishHeader so every write sits inside the header.
        int beginHeader = TempData.beginHeader(20293, parcel);
        TempData.writeString(parcel, 2, this.sizeName);
        TempData.writeInt(parcel, 3, this.heightDp);
        TempData.writeInt(parcel, 4, this.heightPixels);
        TempData.writeBoolean(parcel, 5, this.isAdaptive);
        TempData.writeInt(parcel, 6, this.widthDp);
        TempData.writeInt(parcel, 7, this.widthPixels);
        TempData.writeTypedArray(parcel, 8, this.multiSizes, flags);
        TempData.writeBoolean(parcel, 9, this.isRelative);
        TempData.writeBoolean(parcel, 10, this.isFluid);
        TempData.writeBoolean(parcel, 11, this.isLoaded);
        TempData.writeBoolean(parcel, 12, this.isPreloaded);
        TempData.writeBoolean(parcel, 13, this.isVisible);
        TempData.writeBoolean(parcel, 14, this.isFullWidth);
        TempData.writeBoolean(parcel, 15, this.isInterstitial);
        TempData.writeBoolean(parcel, 16, this.isLandscape);
        TempData.finishHeader(beginHeader, parcel);
    }

    /**
     * Wraps the single request in a one-element array, so multiSizes ends up null.
     */
    public AdSizeSpec(Context context, AdSizeRequest adSizeRequest) {
        this(context, new AdSizeRequest[]{adSizeRequest});
    }

    public AdSizeSpec(Context context, AdSizeRequest[] adSizeRequestArr) {
        int height;
        // Only the first request decides this spec's own fields; an empty array fails here with an
        // index exception.
        AdSizeRequest adSizeRequest = adSizeRequestArr[0];
        this.isAdaptive = false;
        int requestWidth = adSizeRequest.width;
        int requestHeight = adSizeRequest.height;
        boolean fluid = false;
        // Width -3 together with height -4 marks fluid; either value alone is kept literally as a
        // dp size.
        if (requestWidth == -3 && requestHeight == -4) {
            fluid = true;
        }
        this.isFluid = fluid;
        this.isFullWidth = adSizeRequest.fullWidth;
        this.isInterstitial = adSizeRequest.interstitial;
        this.isLandscape = adSizeRequest.landscape;
        if (this.isFluid) {
            AdSizeRequest fluidSize = AdSizeRequest.FLUID;
            this.widthDp = fluidSize.width;
            height = fluidSize.height;
        } else {
            this.widthDp = requestWidth;
            height = requestHeight;
            // Interstitial height wins over landscape height when both flags are set.
            if (this.isInterstitial) {
                height = adSizeRequest.interstitialHeight;
            } else if (this.isLandscape) {
                height = adSizeRequest.landscapeHeight;
            }
        }
        // heightDp and widthDp keep the -2 and -1 request values. The sizes actually computed live
        // only in adHeightDp and adWidthDp, which the size name below relies on.
        this.heightDp = height;
        int adWidthDp = this.widthDp;
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int adHeightDp = this.heightDp;
        // -1 asks for the screen width. Example: 1080 px at density 2.75 gives 392.73 dp, which
        // the rounding below lifts to 393 because the fraction is at least 0.01.
        if (adWidthDp == -1) {
            zzcfb adUtil = AdsConfig.INSTANCE.builder;
            int widthPixels = displayMetrics.widthPixels;
            // Orientation 2 is landscape; only landscape screens under 600 dp tall get the
            // navigation bar adjustment, others keep the raw width.
            if (context.getResources().getConfiguration().orientation == 2 && ((int) (displayMetrics.heightPixels / displayMetrics.density)) < 600) {
                // Real and usable metrics are measured into a separate metrics object
                DisplayMetrics screenMetrics = new DisplayMetrics();
                WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                if (windowManager != null) {
                    Display defaultDisplay = windowManager.getDefaultDisplay();
                    defaultDisplay.getRealMetrics(screenMetrics);
                    int realHeight = screenMetrics.heightPixels;
                    int realWidth = screenMetrics.widthPixels;
                    defaultDisplay.getMetrics(screenMetrics);
                    int usableHeight = screenMetrics.heightPixels;
                    int usableWidth = screenMetrics.widthPixels;
                    // When real and usable sizes differ, the raw display width is kept; when they
                    // match, the navigation bar width resource, or 0 if it is missing, is
                    // subtracted from it.
                    if (usableHeight != realHeight || usableWidth != realWidth) {
                        widthPixels = displayMetrics.widthPixels;
                    } else {
                        Resources resources = context.getResources();
                        int identifier = resources.getIdentifier("navigation_bar_width", "dimen", "android");
                        int dimensionPixelSize = identifier > 0 ? resources.getDimensionPixelSize(identifier) : 0;
                        widthPixels = displayMetrics.widthPixels - dimensionPixelSize;
                    }
                } else {
                    widthPixels = displayMetrics.widthPixels;
                }
            }
            this.widthPixels = widthPixels;
            double exactWidthDp = this.widthPixels / displayMetrics.density;
            int roundedWidthDp = (int) exactWidthDp;
            // A fraction of 0.01 or more rounds up; smaller fractions are dropped.
            if (exactWidthDp - roundedWidthDp >= 0.01d) {
                roundedWidthDp++;
            }
            adWidthDp = roundedWidthDp;
        } else {
            zzcfb adUtil2 = AdsConfig.INSTANCE.builder;
            this.widthPixels = zzcfb.zzn(displayMetrics, adWidthDp);
        }
        // -2 asks for a height bucket by screen height in dp: 400 or less gives 32, up to 720
        // gives 50, above that 90; for example 1920 px at density 3 is 640 dp, so 50.
        if (adHeightDp == -2) {
            int screenHeightDp = (int) (displayMetrics.heightPixels / displayMetrics.density);
            if (screenHeightDp <= 400) {
                adHeightDp = 32;
            } else if (screenHeightDp <= 720) {
                adHeightDp = 50;
            } else {
                adHeightDp = 90;
            }
        }
        zzcfb adUtil3 = AdsConfig.INSTANCE.builder;
        this.heightPixels = zzcfb.zzn(displayMetrics, adHeightDp);
        // First match wins: any auto dimension gives the computed size with _as, e.g. 393x50_as;
        // interstitial or landscape gives the stored dp values with _as; fluid gives 320x50_mb;
        // otherwise the request's fallbackSize is used.
        this.sizeName = (this.widthDp == -1 || this.heightDp == -2) ? adWidthDp + "x" + adHeightDp + "_as" : (this.isInterstitial || this.isLandscape) ? this.widthDp + "x" + this.heightDp + "_as" : this.isFluid ? "320x50_mb" : adSizeRequest.fallbackSize;
        if (adSizeRequestArr.length > 1) {
            this.multiSizes = new AdSizeSpec[adSizeRequestArr.length];
            // Each entry, index 0 included, goes through the single-request constructor, so
            // nesting stops at one level.
            for (int i = 0; i < adSizeRequestArr.length; i++) {
                this.multiSizes[i] = new AdSizeSpec(context, adSizeRequestArr[i]);
            }
        } else {
            this.multiSizes = null;
        }
        this.isRelative = false;
        this.isLoaded = false;
    }

    /**
     * Stores every argument unchanged, with no checks or derived values.
     */
    public AdSizeSpec(String sizeName, int heightDp, int heightPixels, boolean isAdaptive, int widthDp, int widthPixels, AdSizeSpec[] multiSizes, boolean isRelative, boolean isFluid, boolean isLoaded, boolean isPreloaded, boolean isVisible, boolean isFullWidth, boolean isInterstitial, boolean isLandscape) {
        this.sizeName = sizeName;
        this.heightDp = heightDp;
        this.heightPixels = heightPixels;
        this.isAdaptive = isAdaptive;
        this.widthDp = widthDp;
        this.widthPixels = widthPixels;
        this.multiSizes = multiSizes;
        this.isRelative = isRelative;
        this.isFluid = isFluid;
        this.isLoaded = isLoaded;
        this.isPreloaded = isPreloaded;
        this.isVisible = isVisible;
        this.isFullWidth = isFullWidth;
        this.isInterstitial = isInterstitial;
        this.isLandscape = isLandscape;
    }

    /**
     * Zero sizes with isRelative set, the only way shown here to get a spec with that flag true.
     */
    public static AdSizeSpec createDefaultBanner() {
        return new AdSizeSpec("320x50_mb", 0, 0, false, 0, 0, null, true, false, false, false, false, false, false, false);
    }
}
