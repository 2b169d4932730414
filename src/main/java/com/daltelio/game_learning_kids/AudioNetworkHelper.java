/*
 * Static wrappers that pass writes and volume changes to an Android AudioTrack and test
 * NetworkCapabilities for VPN, Wi-Fi or cellular transport.
 */
package com.daltelio.game_learning_kids;

import android.media.AudioTrack;
import android.net.NetworkCapabilities;

import java.nio.ByteBuffer;

public abstract class AudioNetworkHelper {

    public static int writeBuffer(AudioTrack audioTrack, ByteBuffer buffer, int size) {
        // Mode 1 is AudioTrack.WRITE_NON_BLOCKING, so this returns at once with the bytes
        // accepted, possibly fewer than size, or a negative error code.
        return audioTrack.write(buffer, size, 1);
    }

    public static void setTrackVolume(AudioTrack audioTrack, float volume) {
        audioTrack.setVolume(volume);
    }

    public static boolean hasVpnTransport(NetworkCapabilities capabilities) {
        // 4, 1 and 0 are the TRANSPORT_VPN, TRANSPORT_WIFI and TRANSPORT_CELLULAR constants.
        return capabilities.hasTransport(4);
    }

    public static boolean hasWifiTransport(NetworkCapabilities capabilities) {
        return capabilities.hasTransport(1);
    }

    public static boolean hasCellularTransport(NetworkCapabilities capabilities) {
        return capabilities.hasTransport(0);
    }
}
