/*
 * Two telephony helpers: one builds an ACTION_CALL intent with a tel: URI for the caller to start,
 * and the other sends text through the default SmsManager.
 */
package com.zenvitia.habit.util;

import android.content.Intent;
import android.net.Uri;
import android.telephony.SmsManager;

import java.util.List;

public class SysIntentUtil {

    public static Intent makeCall(String phoneNum) {
        Intent callPhone = new Intent();
        callPhone.setAction(Intent.ACTION_CALL);
        Uri uri = Uri.parse("tel:" + phoneNum);
        callPhone.setData(uri);
        return callPhone;
    }

    /**
     * divideMessage splits long text into SMS-sized parts, and each part is sent separately with
     * no sent or delivery callbacks.
     */
    public static void sendSms(String content, String phoneNum) {
        SmsManager smsManager = SmsManager.getDefault();
        List<String> contents = smsManager.divideMessage(content);
        for (String sms : contents) {
            smsManager.sendTextMessage(phoneNum, null, sms, null, null);
        }
    }
}
