/*
 * Holds a two-element array with the primary and the secondary known certificate, in that order.
 */
package com.daltelio.game_learning_kids;

public abstract class ServiceConstants {
    public static final SignatureCertificate[] consentTypes = {KnownCertificates.primaryCertificate, KnownCertificates.secondaryCertificate};
}
