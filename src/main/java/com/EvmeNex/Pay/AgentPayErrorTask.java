/*
 * Carries a failed purchase's bean and error text to the UI thread, where Agent.sendPayResult ends
 * the purchase and tells the game "<payID>|<error>".
 */
package com.EvmeNex.Pay;

class AgentPayErrorTask implements Runnable {

    final Agent agent;
    private final PayBean payBean;
    private final String error;

    AgentPayErrorTask(Agent agent, PayBean payBean, String error) {
        this.agent = agent;
        this.payBean = payBean;
        this.error = error;
    }


    public void run() {
        agent.sendPayResult(payBean, error);
    }
}
