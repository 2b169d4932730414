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

    public final AdSizeSpec[] multiSizes;

    public final boolean isRelative;

    public final boolean isFluid;

    public boolean isLoaded;

    public boolean isPreloaded;

    public boolean isVisible;

    public final boolean isFullWidth;

    public final boolean isInterstitial;

    public final boolean isLandscape;

    public AdSizeSpec() {
        this("interstitial_mb", 0, 0, true, 0, 0, null, false, false, false, false, false, false, false, false);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Field ids 2 to 16 must stay in step with what CREATOR reads back.
        int beginHeader = TempData.beginHeader(20293, parcel);
        TempData.writeString(parcel, 2, this.sizeName);
        TempData.writeInt(parcel, 3, this.heightDp);
        TempData.writeInt(parcel, 4, this.heightPixels);
        TempData.writeBoolean(parcel, 5, this.isAdaptive);
        TempData.writeInt(parcel, 6, this.widthDp);
        TempData.writeInt(parcel, 7, this.widthPixels);
        TempData.writeTypedArray(parcel, 8, this.multiSizes, i);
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

    public AdSizeSpec(Context context, AdSizeRequest adSizeRequest) {
        this(context, new AdSizeRequest[]{adSizeRequest});
    }

    public AdSizeSpec(Context context, AdSizeRequest[] adSizeRequestArr) {
        int i;
        // Only the first request sets this spec's own fields, so the array must hold at least one
        // entry.
        AdSizeRequest adSizeRequest = adSizeRequestArr[0];
        this.isAdaptive = false;
        int i2 = adSizeRequest.width;
        int i3 = adSizeRequest.height;
        boolean z = false;
        // Fluid only when the width is -3 and the height is -4 together. Its size then comes from
        // AdSizeRequest.FLUID, not from the request.
        if (i2 == -3 && i3 == -4) {
            z = true;
        }
        this.isFluid = z;
        this.isFullWidth = adSizeRequest.fullWidth;
        this.isInterstitial = adSizeRequest.interstitial;
        this.isLandscape = adSizeRequest.landscape;
        if (this.isFluid) {
            AdSizeRequest adSizeRequest2 = AdSizeRequest.FLUID;
            this.widthDp = adSizeRequest2.width;
            i = adSizeRequest2.height;
        } else {
            this.widthDp = i2;
            i = i3;
            // Interstitial takes priority over landscape when both flags are set.
            if (this.isInterstitial) {
                i = adSizeRequest.interstitialHeight;
            } else if (this.isLandscape) {
                i = adSizeRequest.landscapeHeight;
            }
        }
        // heightDp and widthDp keep the -2 and -1 request values. The sizes actually computed live
        // only in i5 and i4, which the size name below relies on.
        this.heightDp = i;
        int i4 = this.widthDp;
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int i5 = this.heightDp;
        // A width of -1 means full screen width. In landscape with a screen under 600dp tall, the
        // navigation bar width is subtracted, but only when real and usable metrics match, since
        // the bar is then not already excluded.
        if (i4 == -1) {
            zzcfb adUtil = AdsConfig.INSTANCE.builder;
            int i6 = displayMetrics.widthPixels;
            if (context.getResources().getConfiguration().orientation == 2 && ((int) (displayMetrics.heightPixels / displayMetrics.density)) < 600) {
                // Real and usable metrics are measured into a separate metrics object
                DisplayMetrics displayMetrics2 = new DisplayMetrics();
                WindowManager windowManager = (WindowManager) context.getSystemService("window");
                if (windowManager != null) {
                    Display defaultDisplay = windowManager.getDefaultDisplay();
                    defaultDisplay.getRealMetrics(displayMetrics2);
                    int i7 = displayMetrics2.heightPixels;
                    int i8 = displayMetrics2.widthPixels;
                    defaultDisplay.getMetrics(displayMetrics2);
                    int i9 = displayMetrics2.heightPixels;
                    int i10 = displayMetrics2.widthPixels;
                    if (i9 != i7 || i10 != i8) {
                        i6 = displayMetrics.widthPixels;
                    } else {
                        Resources resources = context.getResources();
                        int identifier = resources.getIdentifier("navigation_bar_width", "dimen", "android");
                        // A missing navigation_bar_width resource counts as 0, leaving the width
                        // unchanged.
                        int dimensionPixelSize = identifier > 0 ? resources.getDimensionPixelSize(identifier) : 0;
                        i6 = displayMetrics.widthPixels - dimensionPixelSize;
                    }
                } else {
                    i6 = displayMetrics.widthPixels;
                }
            }
            this.widthPixels = i6;
            // Rounds the dp width up unless the fraction is below 0.01. For example, 1080px at
            // density 2.625 is 411.43dp, which becomes 412.
            double d = (double) (((float) this.widthPixels) / displayMetrics.density);
            int i12 = (int) d;
            if (d - ((double) i12) >= 0.01d) {
                i12++;
            }
            i4 = i12;
        } else {
            zzcfb adUtil2 = AdsConfig.INSTANCE.builder;
            this.widthPixels = zzcfb.zzn(displayMetrics, i4);
        }
        // A height of -2 is picked from the screen height in dp. For example, 2340px at density
        // 2.625 is 891dp, which gives 90, and 400dp or less gives 32.
        if (i5 == -2) {
            int i13 = (int) (((float) displayMetrics.heightPixels) / displayMetrics.density);
            if (i13 <= 400) {
                i5 = 32;
            } else if (i13 <= 720) {
                i5 = 50;
            } else {
                i5 = 90;
            }
        }
        zzcfb adUtil3 = AdsConfig.INSTANCE.builder;
        this.heightPixels = zzcfb.zzn(displayMetrics, i5);
        // Computed sizes get the "_as" suffix. Plain fixed sizes fall back to the request's
        // fallbackSize.
        this.sizeName = (this.widthDp == -1 || this.heightDp == -2) ? i4 + "x" + i5 + "_as" : (this.isInterstitial || this.isLandscape) ? this.widthDp + "x" + this.heightDp + "_as" : this.isFluid ? "320x50_mb" : adSizeRequest.fallbackSize;
        // multiSizes is built only for several requests, and entry 0 repeats this spec's own
        // request.
        if (adSizeRequestArr.length > 1) {
            this.multiSizes = new AdSizeSpec[adSizeRequestArr.length];
            for (int i14 = 0; i14 < adSizeRequestArr.length; i14++) {
                this.multiSizes[i14] = new AdSizeSpec(context, adSizeRequestArr[i14]);
            }
        } else {
            this.multiSizes = null;
        }
        this.isRelative = false;
        this.isLoaded = false;
    }

    public AdSizeSpec(String str, int i, int i2, boolean z, int i3, int i4, AdSizeSpec[] adSizeSpecArr, boolean z2, boolean z3, boolean z4, boolean z5, boolean z6, boolean z7, boolean z8, boolean z9) {
        this.sizeName = str;
        this.heightDp = i;
        this.heightPixels = i2;
        this.isAdaptive = z;
        this.widthDp = i3;
        this.widthPixels = i4;
        this.multiSizes = adSizeSpecArr;
        this.isRelative = z2;
        this.isFluid = z3;
        this.isLoaded = z4;
        this.isPreloaded = z5;
        this.isVisible = z6;
        this.isFullWidth = z7;
        this.isInterstitial = z8;
        this.isLandscape = z9;
    }

    public static AdSizeSpec createDefaultBanner() {
        // The only shown path that sets isRelative to true.
        return new AdSizeSpec("320x50_mb", 0, 0, false, 0, 0, null, true, false, false, false, false, false, false, false);
    }
}
