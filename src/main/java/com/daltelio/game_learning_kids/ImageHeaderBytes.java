/*
 * Wraps a byte array, passing its first 25 bytes to the parent and returning the whole array as
 * the certificate bytes.
 */
package com.daltelio.game_learning_kids;

import java.util.Arrays;

public final class ImageHeaderBytes extends SignatureCertificate {
    public final byte[] bytes;

    public ImageHeaderBytes(byte[] bArr) {
        // copyOfRange pads with zeros when the array is shorter than 25 bytes.
        super(Arrays.copyOfRange(bArr, 0, 25));
        this.bytes = bArr;
    }

    @Override // com.daltelio.game_learning_kids.SignatureCertificate
    public final byte[] getCertificateBytes() {
        return this.bytes;
    }
}
