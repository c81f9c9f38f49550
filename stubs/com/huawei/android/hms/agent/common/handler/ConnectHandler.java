// Stand-in for Huawei's ConnectHandler (com.huawei.android.hms.agent, not served by any Maven
// registry): the result of HMSAgent.connect.
package com.huawei.android.hms.agent.common.handler;

public interface ConnectHandler {

    /**
     * @param rst 0 when connected, else an error code
     */
    void onConnect(int rst);
}
