/*
 * HostnameVerifier bound to an Agent; its verify returns false for every host, so any connection
 * checked with it fails hostname verification.
 */
package com.EvmeNex.Pay;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

class AgentHostnameVerifier implements HostnameVerifier {

    final Agent agent;

    AgentHostnameVerifier(Agent agent) {
        this.agent = agent;
    }

    public boolean verify(String host, SSLSession sslSession) {
        return false;

    }
}
