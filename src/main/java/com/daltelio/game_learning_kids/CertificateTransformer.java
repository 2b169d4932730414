/*
 * Declares a single operation that maps one X509 certificate to another.
 */
package com.daltelio.game_learning_kids;

import java.security.cert.X509Certificate;

public interface CertificateTransformer
{
  X509Certificate transformCertificate(X509Certificate certificate);
}
