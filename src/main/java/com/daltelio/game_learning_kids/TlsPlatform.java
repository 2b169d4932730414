package com.daltelio.game_learning_kids;

import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

/**
 * The TLS platform of the HTTP client: the platform's own TLS (JSSE) here, Conscrypt where it is
 * available (ConscryptPlatform). INSTANCE is the one found when the class loads.
 */
public class TlsPlatform {
    public static final TlsPlatform INSTANCE = findPlatform();

    public static TlsPlatform findPlatform() {
        TlsPlatform conscrypt = ConscryptPlatform.createIfAvailable();
        return conscrypt != null ? conscrypt : new TlsPlatform();
    }

    /** The plain platform sets no TLS extensions. */
    public void configureTlsExtensions(SSLSocket socket, String hostname, List protocols) {
    }

    public SSLContext createSSLContext() {
        try {
            return SSLContext.getInstance("TLS");
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException("No TLS provider", e);
        }
    }

    /** The protocol ALPN chose, or null when the platform cannot tell. */
    public String getSelectedProtocol(SSLSocket socket) {
        return null;
    }

    /**
     * Where a call starts, kept so that a response body that is never closed can be reported with
     * its origin.
     */
    public Object getSession() {
        return new Throwable("response.body().close()");
    }

    /** The ALPN names of protocols; HTTP/1.0 has none and is left out. */
    public static List alpnProtocolNames(List protocols) {
        ArrayList names = new ArrayList(protocols.size());
        for (int i = 0; i < protocols.size(); i++) {
            String name = String.valueOf(protocols.get(i));
            if (!"http/1.0".equals(name)) {
                names.add(name);
            }
        }
        return names;
    }
}
