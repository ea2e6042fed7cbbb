/*
 * X509TrustManager bound to an Agent that hands every client and server certificate check to the
 * platform's default X509TrustManager. That manager is built again for each check from the system
 * key store, so its accept and reject decisions are those of the default.
 */
package com.EvmeNex.Pay;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

class AgentTrustManager implements X509TrustManager{
    final Agent agent;

    AgentTrustManager(Agent agent) {
        this.agent = agent;
    }

    /** 系统默认的证书校验 */
    private static X509TrustManager defaultTrustManager() throws CertificateException {
        try {
            // A new factory is made on every check rather than cached, and the first
            // X509TrustManager it offers is used.
            TrustManagerFactory factory = TrustManagerFactory
                    .getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory load the system's default trusted certificates.
            factory.init((KeyStore) null);
            for (TrustManager trustManager : factory.getTrustManagers()) {
                if (trustManager instanceof X509TrustManager) {
                    return (X509TrustManager) trustManager;
                }
            }
        } catch (GeneralSecurityException e) {
            // Algorithm and key-store failures are wrapped so that callers only ever see a
            // CertificateException.
            throw new CertificateException(e);
        }
        // Reached when the factory offers no X509TrustManager at all, so the check fails rather
        // than passing.
        throw new CertificateException("No default X509TrustManager");
    }

    public void checkClientTrusted(X509Certificate chain[],
                                   String authType) throws CertificateException {
        defaultTrustManager().checkClientTrusted(chain, authType);
    }

    public void checkServerTrusted(X509Certificate chain[],
                                   String authType) throws CertificateException {
        defaultTrustManager().checkServerTrusted(chain, authType);
    }

    public X509Certificate[] getAcceptedIssuers() {

        return null;

    }
}
