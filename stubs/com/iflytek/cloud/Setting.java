// Stand-in for iFlytek's Setting (com.iflytek.cloud, not served by any Maven registry). The
// stand-in SDK never reads the location, so the switch changes nothing.
package com.iflytek.cloud;

public class Setting {

    public static void setLocationEnable(boolean enable) {
    }
}
