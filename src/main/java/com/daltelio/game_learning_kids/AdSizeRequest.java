package com.daltelio.game_learning_kids;

/**
 * A requested ad size in dp. -1 as width means the full width, -2 as height an automatic height;
 * -3 by -4 is the fluid size. fallbackSize names a plain fixed size.
 */
public final class AdSizeRequest {
    public static final AdSizeRequest FLUID = new AdSizeRequest(-3, -4, "fluid");

    public final int width;
    public final int height;
    public final String fallbackSize;
    public boolean fullWidth;
    public boolean interstitial;
    public int interstitialHeight;
    public boolean landscape;
    public int landscapeHeight;

    public AdSizeRequest(int width, int height, String fallbackSize) {
        this.width = width;
        this.height = height;
        this.fallbackSize = fallbackSize;
    }
}
