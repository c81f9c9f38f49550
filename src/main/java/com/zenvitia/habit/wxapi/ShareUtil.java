/*
 * Builds share requests for WeChat and QQ from a title, text, link and image, and hands each one
 * to the SDK object the caller passes in. The result therefore comes back through that SDK's own
 * callbacks, not through a return value. The WeChat methods fill a WXMediaMessage inside a
 * SendMessageToWX.Req and call sendReq. The web-page variant first shrinks the app's square logo
 * into thumbnail bytes with bitmap2Bytes. The QQ and QZone methods fill a Bundle of share keys,
 * call shareToQQ or shareToQzone on the Tencent instance, and keep no state between calls.
 */
package com.zenvitia.habit.wxapi;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;

import com.zenvitia.habit.HabitApplication;
import com.zenvitia.habit.R;
import com.tencent.connect.share.QQShare;
import com.tencent.connect.share.QzoneShare;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

public class ShareUtil {
    /**
     * 把Bitmap转Byte
     *
     * @param bitmap        要转换的图片
     * @param comperMaxSize 要压缩的大小 单位byte
     * @return 压缩后的JPEG字节
     */
    public static byte[] bitmap2Bytes(Bitmap bitmap, int comperMaxSize) {
        // Re-encodes the bitmap as JPEG and lowers the quality in steps of 10 until the bytes fit
        // comperMaxSize. If the first encode at quality 100 already fits, the loop never runs.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        //100表示不压缩（100%） 写入baos
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        int options = 100; //用来控制图片压缩大小

        //如果字节数大于comperMaxSize 循环降低质量，质量降到10时停止
        while (baos.toByteArray().length > comperMaxSize && options != 10) {
            //清空byteArrayOutputStream
            baos.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
            options -= 10;
        }

        return baos.toByteArray();
    }


    /**
     * 分享到微信图片
     *
     * @param wxSceneTarget    可取值0和1 0代表分享给微信好友 1代表分享到微信朋友圈
     * @param title            标题
     * @param description      描述
     * @param imageLocalUrl    分享图片的路径
     * @param iwxapi           微信接口
     */
    public static void shareToWeChatImage(final int wxSceneTarget, String title,
                                          String description, String imageLocalUrl,
                                          final IWXAPI iwxapi) {
        //分享到微信图片
        WXImageObject imgObj = new WXImageObject();
            // 设置图片路径
            imgObj.setImagePath(imageLocalUrl);
        final WXMediaMessage msg = new WXMediaMessage(imgObj);
        msg.title = title;
        msg.description = description;

        final SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Tags the request with the send time in milliseconds as its transaction id.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // Only WXSceneSession is kept as given; any other value, not just 1, sends to the
        // timeline.
        req.scene = wxSceneTarget == SendMessageToWX.Req.WXSceneSession ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        iwxapi.sendReq(req);
    }


    /**
     * @param iwxapi               微信接口
     * @param target               false 为微信好友 ，true 为微信朋友圈
     * @param title                主题
     * @param description          内容
     * @param url                  网页链接
     */
    public static void shareToWeChatWeb(IWXAPI iwxapi, String title, String description, String url, boolean target) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        final WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        // The logo is decoded from the app's resources through the application context on every
        // call.
        Bitmap bitmap = BitmapFactory.decodeResource(HabitApplication.getAppContext().getResources(), R.mipmap.ic_square_logo);
        // The thumbnail bytes are capped at 150000 by bitmap2Bytes, within the limits traced
        // there.
        msg.thumbData = ShareUtil.bitmap2Bytes(bitmap, 150000);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // The flag reads the other way round from a "to friend" flag: true picks the timeline,
        // false the one-to-one chat.
        req.scene = target ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        iwxapi.sendReq(req);
    }


    /**
     *分享到qq空间
     * @param activity  上下文
     * @param listener  监听
     * @param mTencent  Tencent实例
     * @param title  标题
     * @param summary 内容
     * @param targetUrl 跳转url 为空时用默认地址
     * @param imageUrl  图片 为空时默认为应用图片
     */
    public static void shareToQZone(Activity activity, IUiListener listener, Tencent mTencent,
                                    String title, String summary, String targetUrl, String imageUrl) {
        final Bundle params = new Bundle();
        // Image-and-text type, which is why a title, a link and one image url are always set
        // below.
        params.putInt(QzoneShare.SHARE_TO_QZONE_KEY_TYPE, QzoneShare.SHARE_TO_QZONE_TYPE_IMAGE_TEXT);
        // Prefixing with "" turns a null title or summary into the text "null" rather than putting
        // null into the Bundle.
        params.putString(QzoneShare.SHARE_TO_QQ_TITLE, "" + title);
        params.putString(QzoneShare.SHARE_TO_QQ_SUMMARY, "" + summary);
        // An empty or null targetUrl falls back to a fixed default share page.
        params.putString(QzoneShare.SHARE_TO_QQ_TARGET_URL, TextUtils.isEmpty(targetUrl)? "http://habit.example/share" : targetUrl);
        List<String> imageUrls = new ArrayList<String>();
        if(!TextUtils.isEmpty(imageUrl)) {
            imageUrls.add(imageUrl);
        }
        // True only when imageUrl was null or empty, so the list ends up with exactly one entry:
        // the caller's image or a fixed default image.
        if(imageUrls.isEmpty()) {
            imageUrls.add("http://203.0.113.10:83/Public/Uploads/108.png");
        }
        // putStringArrayList takes an ArrayList; the cast holds because the list was created as
        // one above.
        params.putStringArrayList(QzoneShare.SHARE_TO_QQ_IMAGE_URL, (ArrayList<String>) imageUrls);

        mTencent.shareToQzone(activity, params, listener);
    }

    /**
     *分享图文到qq好友
     * @param activity  上下文
     * @param listener  监听
     * @param mTencent  Tencent实例
     * @param title  标题
     * @param summary 内容
     * @param targetUrl 跳转url 为空时用默认地址
     * @param imageUrl  图片 为空时默认为应用图片
     */
    public static void shareToQQWeb(final Activity activity, final IUiListener listener, final Tencent mTencent,
                                    final String title, final String summary, String targetUrl, final String imageUrl) {

        final Bundle params = new Bundle();
        params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
        params.putString(QQShare.SHARE_TO_QQ_TITLE, "" + title);
        params.putString(QQShare.SHARE_TO_QQ_SUMMARY, "" + summary);
        params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, TextUtils.isEmpty(targetUrl) ? "http://habit.example/share" : targetUrl);
        // Makes the same one-image choice as shareToQZone, but passes it as a single string under
        // QQShare's key.
        if (!TextUtils.isEmpty(imageUrl)) {
            params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, imageUrl);
        }else {
            params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, "http://203.0.113.10:83/Public/Uploads/108.png");
        }
        mTencent.shareToQQ(activity, params, listener);
    }


    /**
     * 分享本地图片到qq好友
     * @param activity 上下文
     * @param listener  监听
     * @param mTencent  Tencent实例
     * @param title  标题
     * @param summary 内容
     * @param targetUrl 跳转url
     * @param imageLocalUrl  本地图片路径
     */
    public static void shareToQQImage(final Activity activity,final IUiListener listener, final Tencent mTencent,
                                      final String title, final String summary, String targetUrl, final String imageLocalUrl) {
        Bundle params = new Bundle();
        //标题
        params.putString(QQShare.SHARE_TO_QQ_TITLE, "" + title);
        //分享的消息摘要
        params.putString(QQShare.SHARE_TO_QQ_SUMMARY, "" + summary);
        //这条分享消息被好友点击后的跳转URL
        params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, targetUrl);
        //分享类型：纯图片分享
        params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_IMAGE);
        //手机本地的图片地址
        params.putString(QQShare.SHARE_TO_QQ_IMAGE_LOCAL_URL, imageLocalUrl);
        mTencent.shareToQQ(activity, params, listener);
    }




}
