/*
 * Provides a TLS platform backed by Conscrypt. createIfAvailable returns an instance only when the
 * engine-socket class loads and Conscrypt reports itself available, and returns null otherwise.
 * SSL contexts are built on a new OpenSSL provider. ALPN and hostname settings apply only to
 * sockets Conscrypt recognises; other sockets are left untouched, or get null as the selected
 * protocol.
 */
package com.daltelio.game_learning_kids;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

import org.conscrypt.Conscrypt;
import org.conscrypt.OpenSSLProvider;

public final class ConscryptPlatform extends TlsPlatform {
    @Override
    public final void configureTlsExtensions(SSLSocket socket, String hostname, List list) {
        if (Conscrypt.isConscrypt(socket)) {
            // Session tickets and the hostname are set only when a hostname is given, while ALPN
            // protocols are set in either case.
            if (hostname != null) {
                Conscrypt.setUseSessionTickets(socket, true);
                Conscrypt.setHostname(socket, hostname);
            }
            Conscrypt.setApplicationProtocols(socket, (String[]) TlsPlatform.alpnProtocolNames(list).toArray(new String[0]));
        }
    }

    @Override
    public final SSLContext createSSLContext() {
        try {
            return SSLContext.getInstance("TLS", createOpenSslProvider());
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException("No TLS provider", e);
        }
    }

    @Override
    public final String getSelectedProtocol(SSLSocket socket) {
        if (Conscrypt.isConscrypt(socket)) {
            return Conscrypt.getApplicationProtocol(socket);
        }
        return null;
    }

    public static ConscryptPlatform createIfAvailable() {
        try {
            // If Conscrypt is absent, this load throws ClassNotFoundException, which the catch
            // below turns into null.
            Class.forName("org.conscrypt.ConscryptEngineSocket");
            if (Conscrypt.isAvailable()) {
                // This default applies process-wide and is set only once the platform is known to
                // be usable.
                Conscrypt.setUseEngineSocketByDefault(true);
                return new ConscryptPlatform();
            }
            return null;
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    public static Provider createOpenSslProvider() {
        return new OpenSSLProvider();
    }
}
