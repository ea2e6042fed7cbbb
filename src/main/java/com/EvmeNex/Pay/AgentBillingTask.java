/*
 * Runs on the UI thread for Billing and starts the purchase for Agent.payID, with the Agent as the
 * listener.
 */
package com.EvmeNex.Pay;

class AgentBillingTask implements Runnable {

    final Agent agent;

    AgentBillingTask(Agent agent) {
        this.agent = agent;
    }

    public void run() {
        EvmeNexPay.getInstance(agent).Pay(Agent.payID, agent);
    }
}
