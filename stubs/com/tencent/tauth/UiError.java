// Stand-in for the QQ SDK's UiError (com.tencent.tauth, not served by any Maven registry): the
// error handed to IUiListener.onError. The stand-in Tencent never reports one.
package com.tencent.tauth;

public class UiError {
}
