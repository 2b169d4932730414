package com.daltelio.game_learning_kids;

import java.nio.charset.Charset;

/**
 * The two certificates that Google Play services apps are signed with. Their bytes ship with
 * Play services, which this build has not, so these stand-ins carry only their names: no real
 * signature ever matches them, and a check against them refuses.
 */
public final class KnownCertificates {
    public static final SignatureCertificate primaryCertificate = named("play-services-release-certificate");
    public static final SignatureCertificate secondaryCertificate = named("play-services-debug-certificate");

    private KnownCertificates() {
    }

    private static SignatureCertificate named(String name) {
        byte[] bytes = new byte[32];
        byte[] nameBytes = name.getBytes(Charset.forName("UTF-8"));
        System.arraycopy(nameBytes, 0, bytes, 0, Math.min(nameBytes.length, bytes.length));
        return new ImageHeaderBytes(bytes);
    }
}
