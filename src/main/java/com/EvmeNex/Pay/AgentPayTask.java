/*
 * Posted by Agent.paySuccess, it reports the bean to the game on the UI thread with the result
 * "success".
 */
package com.EvmeNex.Pay;

class AgentPayTask implements Runnable {

    final Agent agent;
    private final PayBean payBean;

    AgentPayTask(Agent agent, PayBean payBean) {
        this.agent = agent;
        this.payBean = payBean;
    }

    public void run() {
        agent.sendPayResult(payBean, "success");
    }
}
