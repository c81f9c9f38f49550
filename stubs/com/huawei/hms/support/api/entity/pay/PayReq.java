// Stand-in for Huawei's PayReq (com.huawei.hms, not served by any Maven registry): the fields of
// a pay request, filled by the caller.
package com.huawei.hms.support.api.entity.pay;

public class PayReq {
    public String productName;
    public String productDesc;
    public String merchantId;
    public String applicationID;
    public String amount;
    public String requestId;
    public String country;
    public String currency;
    public int sdkChannel;
    public String urlVer;
    public String url;
    public String sign;
    public String merchantName;
    public String serviceCatalog;
}
