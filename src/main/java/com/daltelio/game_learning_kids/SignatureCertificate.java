/*
 * Signing certificate whose identity is its bytes. The constructor caches a hash of a fixed
 * 25-byte prefix, and hashCode, equals and getVersion all use that cached value. Subclasses supply
 * the full bytes through getCertificateBytes, which equals and the binder wrapper both read.
 */
package com.daltelio.game_learning_kids;

import java.util.Arrays;

/**
 * A signing certificate, served over a binder as ICertData. Two certificates are equal when
 * their bytes are.
 */
public abstract class SignatureCertificate extends CertDataStub {
    public final int certificateHash;

    public SignatureCertificate(byte[] prefix) {
        // A prefix of any other length, such as 24 bytes, throws IllegalArgumentException before
        // any field is set.
        if (prefix.length != 25) {
            throw new IllegalArgumentException("certificate prefix must be 25 bytes");
        }
        this.certificateHash = Arrays.hashCode(prefix);
    }

    public abstract byte[] getCertificateBytes();

    public final RemoteCallbackInterface toObjectWrapper() {
        return new ObjectWrapper(getCertificateBytes());
    }

    @Override
    public final int hashCode() {
        return this.certificateHash;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof SignatureCertificate)) {
            return false;
        }
        SignatureCertificate other = (SignatureCertificate) obj;
        // The cached hashes are compared first, as a cheap check, before the full byte arrays.
        // Because equality needs equal hashes, equal certificates always share a hash code.
        return other.certificateHash == this.certificateHash
                && Arrays.equals(getCertificateBytes(), other.getCertificateBytes());
    }

    @Override
    public final int getVersion() {
        // Returns the same cached prefix hash that hashCode returns.
        return this.certificateHash;
    }

    @Override
    public final RemoteCallbackInterface getWrappedCertData() {
        return toObjectWrapper();
    }
}
