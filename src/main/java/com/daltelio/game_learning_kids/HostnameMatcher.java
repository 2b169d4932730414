/*
 * Checks whether a server certificate matches the requested host during TLS. verify takes the
 * first peer certificate and hands it to verifyHostname, which compares IP-literal hosts with
 * IP-address subject alternative names and all other hosts with DNS names, allowing one leading
 * wildcard label. getSubjectAltNamesOfType pulls entries of one type out of the certificate and
 * yields an empty list when there are none or the extension cannot be parsed. Only subject
 * alternative names are consulted, never the subject common name.
 */
package com.daltelio.game_learning_kids;

import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;

public final class HostnameMatcher implements HostnameVerifier {
    public static final HostnameMatcher INSTANCE = new HostnameMatcher();

    public static boolean verifyHostname(String str, X509Certificate x509Certificate) {
        if (HttpDates.IP_ADDRESS_PATTERN.matcher(str).matches()) {
            // Type 7 is the X.509 iPAddress alternative name and type 2 is dNSName; IP hosts are
            // matched by case-insensitive string equality only.
            List ipAddresses = getSubjectAltNamesOfType(x509Certificate, 7);
            int size = ipAddresses.size();
            for (int i = 0; i < size; i++) {
                if (str.equalsIgnoreCase((String) ipAddresses.get(i))) {
                    return true;
                }
            }
            return false;
        }
        // Lowercasing with Locale.US avoids locale-specific case rules such as the Turkish dotless
        // i.
        String hostname = str.toLowerCase(Locale.US);
        Iterator iterator = getSubjectAltNamesOfType(x509Certificate, 2).iterator();
        while (iterator.hasNext()) {
            String pattern = (String) iterator.next();
            // Empty names, names that start with a dot and names that end in two dots are skipped;
            // a host failing these checks skips every pattern and so yields false.
            if (hostname == null || hostname.length() == 0 || hostname.startsWith(".") || hostname.endsWith("..")
                    || pattern == null || pattern.length() == 0 || pattern.startsWith(".") || pattern.endsWith("..")) {
                continue;
            }
            // Both sides get a trailing dot, so "example.com" and "example.com." compare as equal.
            String absoluteHostname = hostname.endsWith(".") ? hostname : hostname.concat(".");
            if (!pattern.endsWith(".")) {
                pattern = pattern.concat(".");
            }
            pattern = pattern.toLowerCase(Locale.US);
            if (!pattern.contains("*")) {
                if (absoluteHostname.equals(pattern)) {
                    return true;
                }
                continue;
            }
            // Only a single leading "*." wildcard is accepted
            if (!pattern.startsWith("*.") || pattern.indexOf('*', 1) != -1
                    || absoluteHostname.length() < pattern.length() || "*.".equals(pattern)) {
                continue;
            }
            // The suffix keeps its leading dot, so "*.example.com." gives ".example.com.".
            String suffix = pattern.substring(1);
            if (!absoluteHostname.endsWith(suffix)) {
                continue;
            }
            // For "a.example.com." against "*.example.com.", prefixLength is 16 - 13 = 3? No: the
            // host has 15 characters, so prefixLength is 15 - 13 = 2 and no dot lies in "a.",
            // index 0, so it matches; "b.a.example.com." leaves prefix "b.a" with a dot at index 1
            // and is rejected.
            int prefixLength = absoluteHostname.length() - suffix.length();
            // The wildcard must not cover more than one label
            if (prefixLength <= 0 || absoluteHostname.lastIndexOf('.', prefixLength - 1) == -1) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns IP addresses first and then DNS names, in a list sized for both.
     */
    public static ArrayList getAllSubjectAltNames(X509Certificate x509Certificate) {
        List<String> subjectAltNamesOfType = getSubjectAltNamesOfType(x509Certificate, 7);
        List<String> subjectAltNamesOfType2 = getSubjectAltNamesOfType(x509Certificate, 2);
        ArrayList arrayList = new ArrayList(subjectAltNamesOfType.size() + subjectAltNamesOfType2.size());
        arrayList.addAll(subjectAltNamesOfType);
        arrayList.addAll(subjectAltNamesOfType2);
        return arrayList;
    }

    /**
     * Each alternative name entry is a list whose first element is the Integer type and whose
     * second is the value; entries that are null or shorter than two, or that have a null type or
     * value, are skipped.
     */
    public static List getSubjectAltNamesOfType(X509Certificate x509Certificate, int i) {
        ArrayList arrayList = new ArrayList();
        try {
            Collection<List<?>> subjectAlternativeNames = x509Certificate.getSubjectAlternativeNames();
            if (subjectAlternativeNames == null) {
                return Collections.emptyList();
            }
            for (List<?> list2 : subjectAlternativeNames) {
                if (list2 != null) {
                    if (list2.size() >= 2) {
                        Integer num = (Integer) list2.get(0);
                        if (num != null) {
                            if (num.intValue() == i) {
                                String str = (String) list2.get(1);
                                if (str != null) {
                                    arrayList.add(str);
                                }
                            }
                        }
                    }
                }
            }
            return arrayList;
        } catch (CertificateParsingException unused) {
            // A certificate whose alternative-name extension cannot be parsed counts as having no
            // names, so verification fails rather than throwing.
            return Collections.emptyList();
        }
    }

    /**
     * Index 0 of the peer chain is the server's own certificate; an unverified session throws
     * SSLPeerUnverifiedException, an SSLException, which is reported as no match.
     */
    @Override // javax.net.ssl.HostnameVerifier
    public final boolean verify(String str, SSLSession sSLSession) {
        try {
            return verifyHostname(str, (X509Certificate) sSLSession.getPeerCertificates()[0]);
        } catch (SSLException e) {
            return false;
        }
    }
}
