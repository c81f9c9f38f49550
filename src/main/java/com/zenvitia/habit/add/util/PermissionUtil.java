/*
 * Asks for runtime permissions and sorts the answer. requestPerssions checks each permission and
 * requests only those not yet held, under the caller's requestCode. The system then delivers the
 * answer to the Activity's onRequestPermissionsResult. The Activity must pass it on to
 * onRequestPermissionsResult here, together with a callbacks object, so the answer reaches the
 * callbacks.
 */
package com.zenvitia.habit.add.util;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限工具类
 */
public class PermissionUtil {

    public interface OnRequestPermissionsResultCallbacks {
        void onPermissionsGranted(int requestCode, List<String> perms, boolean isAllGranted);

        void onPermissionsDenied(int requestCode, List<String> perms, boolean isAllDenied);
    }

    /**
     * Requests the permissions not yet granted.
     *
     * @return true when all were granted already, false when a request was issued
     */
    public static boolean requestPerssions(Activity activity, int requestCode, String[] permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return true;
        }
        // Only the missing permissions go into the request, so the answer later lists just those.
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), requestCode);
        return false;
    }

    /**
     * Sorts the answer of a request into granted and denied permissions and reports each group.
     */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults,
                                                  OnRequestPermissionsResultCallbacks callbacks) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        // grantResults[i] is the answer for permissions[i]. With empty arrays, neither callback
        // fires.
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else {
                denied.add(permissions[i]);
            }
        }
        if (!granted.isEmpty()) {
            // Both callbacks can fire for one answer, with granted first. For example, two granted
            // and one denied gives onPermissionsGranted(2 perms, false), then
            // onPermissionsDenied(1 perm, false).
            callbacks.onPermissionsGranted(requestCode, granted, denied.isEmpty());
        }
        if (!denied.isEmpty()) {
            callbacks.onPermissionsDenied(requestCode, denied, granted.isEmpty());
        }
    }
}
