/*
 * Rebuilds a certificate chain as a list that begins with the first received certificate. At each
 * step, trustRootFinder is asked for a counterpart of the last certificate in the list. If it
 * gives none, the remaining received certificates are searched for one whose subject matches the
 * last certificate's issuer and whose public key verifies it. The walk stops at a self-signed
 * certificate from trustRootFinder. It can also stop when the search runs dry after
 * trustRootFinder has matched once. In every other case it throws SSLPeerUnverifiedException.
 */
package com.daltelio.game_learning_kids;

import java.security.GeneralSecurityException;
import java.security.cert.X509Certificate;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

//Certificate chain cleaner

final public class CertChainCleaner extends TypeUtils {
    //公钥证书帮助器，利用证书公钥用于信任验证
    public final CertificateTransformer trustRootFinder;

    public CertChainCleaner(CertificateTransformer trustRootFinder) {
        this.trustRootFinder = trustRootFinder;
    }

    @Override
    public List clean(String hostname, final List chain) throws SSLPeerUnverifiedException {
        ArrayDeque queue = new ArrayDeque(chain);
        List result = new ArrayList();
        result.add(queue.removeFirst());
        boolean foundTrustedCertificate = false;

        // There are at most 9 steps, each adding at most one certificate; a chain that is still
        // open after that throws "Certificate chain too long".
        for (int c = 0; c < 9; ++c) {
            X509Certificate toVerify = (X509Certificate) result.get(result.size() - 1);
            X509Certificate trustedCert = this.trustRootFinder.transformCertificate(toVerify);
            if (trustedCert != null) {
                // On the first step, a returned certificate equal to the first certificate itself
                // is not added again. If it is also self-signed, the result is just that one
                // certificate.
                if (result.size() > 1 || !toVerify.equals(trustedCert)) {
                    result.add(trustedCert);
                }

                // a self-signed trusted certificate ends the chain
                boolean selfSigned;
                if (trustedCert.getIssuerDN().equals(trustedCert.getSubjectDN())) {
                    try {
                        trustedCert.verify(trustedCert.getPublicKey());
                        selfSigned = true;
                    } catch (GeneralSecurityException e) {
                        selfSigned = false;
                    }
                } else {
                    selfSigned = false;
                }

                if (selfSigned) {
                    return result;
                }

                // Once set, a later search that runs out of candidates returns the list built so
                // far instead of throwing.
                foundTrustedCertificate = true;
            } else {

                // look for the certificate that signed the last one in the remaining chain
                Iterator iterator = queue.iterator();
                X509Certificate signingCert = null;
                boolean signed = false;
                while (!signed) {
                    if (!iterator.hasNext()) {
                        if (!foundTrustedCertificate) {
                            throw new SSLPeerUnverifiedException("Failed to find a trusted cert that signed "
                                    + toVerify);
                        }

                        return result;
                    }

                    signingCert = (X509Certificate) iterator.next();
                    if (toVerify.getIssuerDN().equals(signingCert.getSubjectDN())) {
                        try {
                            toVerify.verify(signingCert.getPublicKey());
                            signed = true;
                        } catch (GeneralSecurityException e) {
                            signed = false;
                        }
                    }
                }

                // The signer is taken out of the queue, so each received certificate is used at
                // most once. For example, with [leaf, inter, extra], inter signs leaf and the
                // result becomes [leaf, inter] while the queue keeps [extra]. If trustRootFinder
                // then returns a self-signed R for inter, the result is [leaf, inter, R].
                iterator.remove();
                result.add(signingCert);
            }
        }

        throw new SSLPeerUnverifiedException("Certificate chain too long: " + result);
    }

    @Override
    public boolean equals(Object other) {
        // Two cleaners are equal when their trustRootFinder objects are equal, and hashCode
        // follows the same field.
        return other == this
                || other instanceof CertChainCleaner
                && ((CertChainCleaner) other).trustRootFinder.equals(trustRootFinder);
    }

    @Override
    public int hashCode() {
        return trustRootFinder.hashCode();
    }
}
