/*
 * Verifies a certificate chain by calling a reflected method on a target object and returning that
 * method's list. It passes the chain as an X509Certificate array, the string "RSA" and the
 * caller's string.
 */
package com.daltelio.game_learning_kids;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.cert.X509Certificate;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

public final class ReflectiveChainVerifier extends TypeUtils {
    public final Object target;
    public final Method verifyMethod;

    public ReflectiveChainVerifier(Object obj, Method method) {
        this.target = obj;
        this.verifyMethod = method;
    }

    @Override
    public final List verifyCertificateChain(String str, List list) throws SSLPeerUnverifiedException {
        try {
            try {
                // Each list element must be an X509Certificate, or toArray throws
                // ArrayStoreException.
                return (List) this.verifyMethod.invoke(this.target, (X509Certificate[]) list.toArray(new X509Certificate[list.size()]), "RSA", str);
            } catch (InvocationTargetException e) {
                // A failure thrown by the invoked method comes back as an
                // SSLPeerUnverifiedException that keeps the original as its cause.
                SSLPeerUnverifiedException sSLPeerUnverifiedException = new SSLPeerUnverifiedException(e.getMessage());
                sSLPeerUnverifiedException.initCause(e);
                throw sSLPeerUnverifiedException;
            }
        } catch (IllegalAccessException e) {
            // IllegalAccessException is treated as impossible and rethrown as an AssertionError.
            throw new AssertionError(e);
        }
    }

    public final boolean equals(Object obj) {
        // All instances are equal and share hash code 0, whatever target or method they hold.
        return obj instanceof ReflectiveChainVerifier;
    }

    public final int hashCode() {
        return 0;
    }
}
