/*
 * Stand-in for an obfuscated class of the Google Mobile Ads SDK (the ad overlay's click handler
 * for immersive ads), which no served package has. Only the member the app calls.
 */
package com.google.android.gms.internal.ads;

public class zzdjf {
    public boolean clicked;

    /** Records that the ad behind the overlay was clicked. */
    public void zzq() {
        clicked = true;
    }
}
