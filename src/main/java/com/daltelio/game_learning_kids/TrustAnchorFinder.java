/*
 * Finds the trusted issuer of a certificate by calling a reflected trust-anchor lookup method on
 * an X509TrustManager. The result is the returned anchor's certificate. A null anchor, or an
 * exception thrown inside the method, gives null, while an access failure is rethrown as the error
 * built by HttpDates.newError. Two finders are equal when their trust managers and methods are
 * equal, and hashCode combines the same two values.
 */
package com.daltelio.game_learning_kids;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.cert.TrustAnchor;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

public final class TrustAnchorFinder
implements CertificateTransformer {
    public final X509TrustManager trustManager;
    /**
     * Must accept one X509Certificate and return a TrustAnchor, or the call or the cast in
     * transformCertificate fails.
     */
    public final Method method;

    public TrustAnchorFinder(X509TrustManager x509TrustManager, Method method) {
        this.method =  method;
        this.trustManager = x509TrustManager;
    }

    // Asks the trust manager, through the reflected method, for the trusted issuer of the certificate.
    @Override
    public X509Certificate transformCertificate(X509Certificate x509Certificate) {
        try {
            TrustAnchor trustAnchor = ( TrustAnchor) this.method.invoke(this.trustManager, new Object[]{x509Certificate});
            if (trustAnchor != null) {
                return trustAnchor.getTrustedCert();
            }
            return null;
        }
        catch (IllegalAccessException illegalAccessException) {
            throw HttpDates.newError("unable to get issues and signature", illegalAccessException);
        }
        catch (InvocationTargetException invocationTargetException) {
            return null;
        }
    }

    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof TrustAnchorFinder)) {
            return false;
        }
        TrustAnchorFinder trustAnchorFinder = (TrustAnchorFinder) object;
        return this.trustManager.equals(trustAnchorFinder.trustManager) && this.method.equals(trustAnchorFinder.method);
    }

    public int hashCode() {
        return this.trustManager.hashCode()  + this.method.hashCode() * 31;
    }
}
