/*
 * Robolectric tests that drive the shop, order, address, payment, pay-password, wallet, reward and
 * praise screens through their real views, then check both what the screens show and the rows the
 * test server holds. Each test logs in through the base class, seeds server tables with the
 * helpers at the top, opens an activity, and clicks and types. It uses waitFor to let background
 * answers arrive before asserting. Screens chain through nextStarted, which takes the intent the
 * previous activity started, and launch, which opens it. Payment SDKs are either shadowed
 * (PaidAlipay), left to answer cancelled, or fed a hand-built WeChat response.
 */
package com.zenvitia.habit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.zenvitia.habit.bean.ShopBackInfoBean1;
import com.zenvitia.habit.dialog.JFDialog;
import com.zenvitia.habit.fragment.CommonConfirmDialogFragment;
import com.zenvitia.habit.mvp.presenter.CheckPayPwdPresenter;
import com.zenvitia.habit.mvp.view.CheckPayPwdView;
import com.zenvitia.habit.pay.GoodsPayCenterActivity;
import com.zenvitia.habit.pay.PayCenterActivity;
import com.zenvitia.habit.pay.PayUtil;
import com.zenvitia.habit.ui.AddressListActivity;
import com.zenvitia.habit.ui.ChangeZFPwdActivity;
import com.zenvitia.habit.ui.JiangPinAddressActivity;
import com.zenvitia.habit.ui.JifenNameActivity;
import com.zenvitia.habit.ui.MyClassRewardActivity;
import com.zenvitia.habit.ui.MyOrOtherPageActivity;
import com.zenvitia.habit.ui.MyWalletActivity;
import com.zenvitia.habit.ui.OrderDetailActivity;
import com.zenvitia.habit.ui.OrderListActivity;
import com.zenvitia.habit.ui.OrderSubmitActivity;
import com.zenvitia.habit.ui.OrderSubmitResultActivity;
import com.zenvitia.habit.ui.PraiseMeActivity;
import com.zenvitia.habit.ui.RegisterAgreementActivity;
import com.zenvitia.habit.ui.RewardDetailActivity;
import com.zenvitia.habit.ui.ShopActivity;
import com.zenvitia.habit.ui.ShopDetailActivity;
import com.zenvitia.habit.util.Constants;
import com.zenvitia.habit.wxapi.WXPayEntryActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 76–88: gift shop, orders, addresses, payment, pay password, points wallet, rewards, praise. */
public class ShopTest extends AppTestBase {

    /** Sets a column of a stored user, as the other areas' routes (points, balance) would have. */
    private static void setUser(String userId, String column, String value) {
        // Every stored user whose USER_ID matches is changed, not just the first; the row map is
        // edited in place and handed back to server.insert to store the new value before any
        // screen asks for it.
        for (Map<String, Object> user : server.rows("users")) {
            if (userId.equals(user.get("USER_ID"))) {
                user.put(column, value);
                server.insert("users", user);
            }
        }
    }

    /** A shipping address the family saved earlier. */
    private static void addAddress(String userId, String isDefault) {
        // Receiver, phone and region ids are fixed; isDefault is the string flag kept under the
        // key IS_DEFAUT, and the tests pass "1" for the default address and "0" for another.
        server.insert("addresses", row("USER_ID", userId, "USER_NAME", "张三", "USER_PHONE", "13800160000",
                "PROVINCE_ID", "110000", "CITY_ID", "110100", "AREA_ID", "110105", "USER_ADDRESS_DETAIL", "光华路8号",
                "IS_DEFAUT", isDefault));
    }

    /** A paid goods order the shop has brought to the status (6 shipped, 7 done). */
    private static Map<String, Object> addOrder(String userId, String status) {
        // ORDER_NO ends with the status, so two orders for one user in the same test get different
        // numbers. The returned map is the stored row, and callers read its ORDER_ID from it. Its
        // 300 coins appear on the detail page as a 3 yuan deduction.
        return server.insert("orders", row("TYPE", "goods", "USER_ID", userId, "PRODUCT_ID", "1",
                "PRODUCT_NAME", "儿童牙刷套装", "PRODUCT_MONEY", "29.90", "PRODUCT_NUM", "1", "ORDER_MONEY", "34.90",
                "ORDER_INTEGRAL", "300", "EXPRESS_MONEY", "8.00", "ORDER_NO", "20240901000001" + status,
                "ORDER_TIME", "2024-09-01 10:00:00", "ORDER_PAY_TYPE", "1", "ORDER_STATUS", status,
                "USER_NAME", "张三", "USER_PHONE", "13800160000", "USER_ADDRESS", "北京市北京市朝阳区光华路8号",
                "ORDER_EXPRESS_NAME", "顺丰速运", "ORDER_EXPRESS_NO", "SF1001"));
    }

    /** Alipay answering that the order was paid: only a test may make it do so. */
    @Implements(PayTask.class)
    public static class PaidAlipay {
        @Implementation
        protected String pay(String orderInfo, boolean showLoading) {
            // Returns the result string at once; the pay centre reads its resultStatus part as a
            // paid order and goes on to the result page.
            return "resultStatus={9000};memo={};result={}";
        }
    }

    /**
     * Job 76: the discover tab's goods section opens the shop: banner, coins and goods; a product
     * opens its page, the coins the wallet.
     */
    @Test
    public void shop() {
        Map<String, String> account = logInWithClass("13800160001");
        // Coins are set on the server before MainActivity starts, so the shop's first load already
        // shows 450.
        setUser(account.get("USER_ID"), "USER_INTEGRAL", "450");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Child 3 of the bottom radio group is the discover tab. Its goods entry only exists once
        // the tab's content has loaded, hence the wait before clicking it.
        click(((RadioGroup) main.findViewById(R.id.rg_main)).getChildAt(3));
        waitFor(() -> main.findViewById(R.id.ll_goods) != null);
        click(main.findViewById(R.id.ll_goods));
        ShopActivity shop = launch(nextStarted(main));
        GridView goods = shop.findViewById(R.id.irv_faxian);
        TextView coins = shop.findViewById(R.id.tv_coins);
        // No goods are inserted here, so the two cells are the server's own goods; goods and coins
        // load separately and asynchronously, so both are waited for in one condition.
        waitFor(() -> goods.getChildCount() == 2 && "450".equals(coins.getText().toString()));
        assertEquals(View.VISIBLE, shop.findViewById(R.id.banners).getVisibility());
        assertEquals("儿童牙刷套装", ((TextView) goods.getChildAt(0).findViewById(R.id.app_name)).getText().toString());
        // The second cell opens product id "2", passed under the key spelt shpo_productid.
        click(goods.getChildAt(1).findViewById(R.id.line));
        Intent detail = nextStarted(shop);
        assertEquals(ShopDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("2", detail.getStringExtra("shpo_productid"));
        click(shop.findViewById(R.id.ll_coins));
        assertEquals(MyWalletActivity.class.getName(), nextStarted(shop).getComponent().getClassName());
    }

    /** Pulls the shop's list up past its end, as a finger would, and lets the delayed load run. */
    private static void pullUp(View scroll) {
        // Jumps to the end first, so the following drag counts as pulling beyond the bottom
        // instead of just scrolling the list.
        scroll.scrollTo(0, 100000);
        // All four events share one down time, as the events of a single gesture must.
        long time = SystemClock.uptimeMillis();
        // Each pair is an action and a y position at x 100. The finger goes down at 400, moves to
        // 300 and then 0, and lifts: a 400-pixel upward drag.
        for (int[] event : new int[][]{{MotionEvent.ACTION_DOWN, 400}, {MotionEvent.ACTION_MOVE, 300},
                {MotionEvent.ACTION_MOVE, 0}, {MotionEvent.ACTION_UP, 0}}) {
            scroll.dispatchTouchEvent(MotionEvent.obtain(time, time, event[0], 100, event[1], 0));
        }
        // The load started by the pull runs after a delay, so the main looper's clock is moved on
        // one second to run it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Job 76: pulling up loads the next pages of goods until one comes back empty. */
    @Test
    public void shopPages() {
        logInWithClass("13800160001");
        // Inserts goods 3 to 25, 23 rows, which with the two already served makes 25. Pages of 10
        // then give counts of 10, 20 and 25, and a further page comes back empty.
        for (int i = 3; i <= 25; i++) {
            server.insert("goods", row("PRODUCT_NAME", "礼物" + i, "PRODUCT_PIC", "", "PRODUCT_MONEY", "1.00",
                    "PRODUCT_INTEGRAL", "0", "PRODUCT_STOCK", "10"));
        }
        ShopActivity shop = launch(new Intent(RuntimeEnvironment.getApplication(), ShopActivity.class));
        GridView goods = shop.findViewById(R.id.irv_faxian);
        // The first page arrives on launch without any pull.
        waitFor(() -> goods.getAdapter().getCount() == 10);
        pullUp(shop.findViewById(R.id.scroll));
        waitFor(() -> goods.getAdapter().getCount() == 20);
        pullUp(shop.findViewById(R.id.scroll));
        waitFor(() -> goods.getAdapter().getCount() == 25);
    }

    /**
     * Job 77: a product's page, two pieces ordered to the default address, paid with Alipay (made
     * to pay by the test): the order is stored and the result page shows it and opens its detail.
     */
    @Test
    @Config(shadows = PaidAlipay.class)
    public void ordersProduct() {
        Map<String, String> account = logInWithClass("13800160002");
        // The address is marked default ("1"), so the order screen fills it in without the user
        // picking one.
        addAddress(account.get("USER_ID"), "1");
        ShopDetailActivity detail = launch(new Intent(RuntimeEnvironment.getApplication(), ShopDetailActivity.class)
                .putExtra("shpo_productid", "1"));
        waitFor(() -> "儿童牙刷套装".equals(text(detail, R.id.tv_shop_detail_name)));
        click(detail.findViewById(R.id.tv_shop_detail_buy));
        OrderSubmitActivity submit = launch(nextStarted(detail));
        waitFor(() -> "收货人:张三".equals(text(submit, R.id.order_name)));
        // The plus button raises the quantity from one to two. The expected total matches 2 ×
        // 29.90 + 8.00 postage = 67.80, the price and postage this file's order rows use for the
        // same product.
        click(submit.findViewById(R.id.big));
        assertEquals("67.80元", text(submit, R.id.tv_actual_money));
        click(submit.findViewById(R.id.ordersubmit));
        GoodsPayCenterActivity pay = launch(nextStarted(submit));
        // The pay-way chooser is a dialog, found as the latest one. Choosing Alipay goes through
        // the PaidAlipay shadow, so the result page starts at once.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_pay_type_zfb));
        OrderSubmitResultActivity result = launch(nextStarted(pay));
        // The only order row is the one submitting created. It keeps the quantity, the total and
        // the default address joined into one string.
        Map<String, Object> order = server.rows("orders").get(0);
        assertEquals("2", order.get("PRODUCT_NUM"));
        assertEquals("67.80", order.get("ORDER_MONEY"));
        assertEquals("北京市北京市朝阳区光华路8号", order.get("USER_ADDRESS"));
        assertEquals("订单编号：" + order.get("ORDER_NO"), text(result, R.id.tv_orderId));
        assertEquals("付款方式：支付宝", text(result, R.id.tv_orderPayWay));
        click(result.findViewById(R.id.tv_result));
        // The result page's link hands the stored ORDER_ID to the detail screen under the key
        // orderId.
        assertEquals(order.get("ORDER_ID"), nextStarted(result).getStringExtra("orderId"));
    }

    /**
     * Job 77: the quantity stays at one or more; an order needs an address; an order Alipay
     * cancels stays unpaid and the pay ways stay offered.
     */
    @Test
    public void orderChecks() {
        Map<String, String> account = logInWithClass("13800160002");
        // Product id "2" with no stored address; the same intent is reused further down to open a
        // second, fresh screen.
        Intent order = new Intent(RuntimeEnvironment.getApplication(), OrderSubmitActivity.class).putExtra("DATA", "2");
        OrderSubmitActivity submit = launch(order);
        waitFor(() -> "请填写收货地址".equals(text(submit, R.id.order_name)));
        // Pressing minus at quantity one is refused with a toast, so the count cannot drop below
        // one.
        click(submit.findViewById(R.id.small));
        assertEquals("至少需要购买一件哦", ShadowToast.getTextOfLatestToast());
        // Submitting without an address is stopped before any pay screen starts.
        click(submit.findViewById(R.id.ordersubmit));
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());

        // The address is added on the server only. A new screen is launched because the first one
        // has already loaded its empty address.
        addAddress(account.get("USER_ID"), "1");
        OrderSubmitActivity again = launch(order);
        waitFor(() -> "收货人:张三".equals(text(again, R.id.order_name)));
        click(again.findViewById(R.id.ordersubmit));
        launch(nextStarted(again));
        // Without the PaidAlipay shadow the real PayTask answers cancelled, which the centre shows
        // as a toast.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_pay_type_zfb));
        waitFor(() -> "已取消".equals(ShadowToast.getTextOfLatestToast()));
        // The order was created before paying and stays at status "0"; the chooser dialog stays
        // open so another pay way can be tried.
        assertEquals("0", server.rows("orders").get(0).get("ORDER_STATUS"));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Job 78: from the order screen an address is added with the area picker, another is made the
     * default, the first is edited, the second deleted, and the first is chosen for the order.
     */
    @Test
    public void addresses() {
        Map<String, String> account = logInWithClass("13800160003");
        OrderSubmitActivity submit = launch(new Intent(RuntimeEnvironment.getApplication(), OrderSubmitActivity.class)
                .putExtra("DATA", "2"));
        waitFor(() -> "请填写收货地址".equals(text(submit, R.id.order_name)));
        // The address row starts the address list; its intent is kept so the list's result can
        // later be sent back as the answer to it.
        click(submit.findViewById(R.id.addressline));
        Intent toList = nextStarted(submit);
        // Built with a controller instead of launch so the test can later take it through stop and
        // restart and make it load again.
        ActivityController<AddressListActivity> controller = Robolectric.buildActivity(AddressListActivity.class, toList).setup();
        AddressListActivity list = controller.get();
        waitFor(() -> list.findViewById(R.id.tv_address_list_empty).getVisibility() == View.VISIBLE);
        click(list.findViewById(R.id.tv_right));
        JiangPinAddressActivity form = launch(nextStarted(list));
        type(form, R.id.et_circle_name, "李四");
        type(form, R.id.et_your_phone, "13800160003");
        type(form, R.id.et_address_xiangxi, "长安街1号");
        // The area picker needs the region data in Constants.province; clicking before it has
        // loaded would open a picker with nothing to choose.
        waitFor(() -> Constants.province != null);
        click(form.findViewById(R.id.ll_change_area));
        // Confirms the picker's preselected choice, which later shows as the row's area text.
        click(viewWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        click(form.findViewById(R.id.tv_save));
        waitFor(form::isFinishing);
        // A second, non-default address is stored behind the list's back. Taking the list through
        // pause, stop, restart, start and resume makes it fetch again and show both rows.
        addAddress(account.get("USER_ID"), "0");
        controller.pause().stop().restart().start().resume();
        RecyclerView rows = list.findViewById(R.id.rv_address_list);
        waitFor(() -> rows.getChildCount() == 2);
        // Row 0 is the address saved through the form, with the region chosen in the picker.
        assertEquals("北京市北京市东城区", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_area)).getText().toString());

        // Making row 1 the default sets its flag on the server and clears row 0's, so only one
        // address stays default.
        click(rows.getChildAt(1).findViewById(R.id.tv_moren));
        waitFor(() -> "1".equals(server.rows("addresses").get(1).get("IS_DEFAUT")));
        assertEquals("0", server.rows("addresses").get(0).get("IS_DEFAUT"));
        // Editing opens the form filled in, the region joined with dashes; only the detail line is
        // changed before saving.
        click(rows.getChildAt(0).findViewById(R.id.tv_change));
        JiangPinAddressActivity edit = launch(nextStarted(list));
        assertEquals("北京市-北京市-东城区", text(edit, R.id.tv_area));
        type(edit, R.id.et_address_xiangxi, "长安街2号");
        click(edit.findViewById(R.id.tv_save));
        waitFor(edit::isFinishing);
        assertEquals("长安街2号", server.rows("addresses").get(0).get("USER_ADDRESS_DETAIL"));
        // Deleting row 1 removes it from both the server and the list, leaving the edited address.
        click(rows.getChildAt(1).findViewById(R.id.tv_delete));
        waitFor(() -> server.rows("addresses").size() == 1 && rows.getChildCount() == 1);

        // Clicking a row sets the list's result instead of starting a screen. The test hands that
        // result to the order screen as the answer to toList, and the order screen then shows the
        // chosen receiver and full address.
        click(rows.getChildAt(0).findViewById(R.id.mainline));
        shadowOf(submit).receiveResult(toList, Activity.RESULT_OK, shadowOf(list).getResultIntent());
        assertEquals("收货人:李四", text(submit, R.id.order_name));
        assertEquals("收货地址:北京市北京市东城区长安街2号", text(submit, R.id.order_address));
    }

    /** Job 78: an address without its receiver's name is not saved. */
    @Test
    public void addressChecks() {
        logInWithClass("13800160003");
        JiangPinAddressActivity form = launch(new Intent(RuntimeEnvironment.getApplication(), JiangPinAddressActivity.class));
        // The phone is filled but the receiver's name is left empty, so saving stops at the first
        // check and nothing is stored.
        type(form, R.id.et_your_phone, "13800160003");
        click(form.findViewById(R.id.tv_save));
        assertEquals("请填写收货人姓名", ShadowToast.getTextOfLatestToast());
        assertTrue(server.rows("addresses").isEmpty());
    }

    /** Job 79: the shop's records list the orders; a shipped one is received, then deleted. */
    @Test
    public void orderRecords() {
        Map<String, String> account = logInWithClass("13800160004");
        // A done order ("7") is stored first and a shipped one ("6") second. findViewById returns
        // the first order_sh view in the list, and the assertion shows it is the shipped order's
        // receive button.
        addOrder(account.get("USER_ID"), "7");
        Map<String, Object> shipped = addOrder(account.get("USER_ID"), "6");
        ShopActivity shop = launch(new Intent(RuntimeEnvironment.getApplication(), ShopActivity.class));
        click(shop.findViewById(R.id.ll_recharge_record));
        OrderListActivity records = launch(nextStarted(shop));
        RecyclerView rows = records.findViewById(R.id.xrv_zhuanti_bg);
        waitFor(() -> rows.findViewById(R.id.order_sh) != null);
        View newest = rows.findViewById(R.id.order_sh);
        assertEquals("确认收货", ((TextView) newest).getText().toString());
        click(newest);
        // Confirming moves the shipped order, row 1 on the server, to status 7, and the same
        // button turns into a delete button.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_common_confirm_confirm));
        waitFor(() -> "删除订单".equals(((TextView) newest).getText().toString()));
        assertEquals("7", server.rows("orders").get(1).get("ORDER_STATUS"));
        // The button now deletes. After confirming, only the done order remains, which is checked
        // by ORDER_ID.
        click(newest);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_common_confirm_confirm));
        waitFor(() -> server.rows("orders").size() == 1);
        assertTrue(server.rows("orders").stream().noneMatch(order -> shipped.get("ORDER_ID").equals(order.get("ORDER_ID"))));
    }

    /** Job 80: an order's row opens its detail: goods, coins, pay way, courier; the shop's phone is dialled. */
    @Test
    public void orderDetail() {
        Map<String, String> account = logInWithClass("13800160005");
        Map<String, Object> order = addOrder(account.get("USER_ID"), "6");
        OrderListActivity records = launch(new Intent(RuntimeEnvironment.getApplication(), OrderListActivity.class));
        RecyclerView rows = records.findViewById(R.id.xrv_zhuanti_bg);
        waitFor(() -> rows.findViewById(R.id.line) != null);
        click(rows.findViewById(R.id.line));
        OrderDetailActivity detail = launch(nextStarted(records));
        waitFor(() -> "已发货".equals(text(detail, R.id.order_state)));
        assertEquals("订单编号：" + order.get("ORDER_NO"), text(detail, R.id.shop_no));
        // The order's 300 coins show as a 3 yuan deduction, and ORDER_PAY_TYPE "1" shows as
        // Alipay.
        assertEquals("-3元", text(detail, R.id.shop_jifen));
        assertEquals("支付宝", text(detail, R.id.shop_fs));
        assertEquals("顺丰速运", text(detail, R.id.order_wl));
        assertEquals("单号:SF1001", text(detail, R.id.order_bh));
        click(detail.findViewById(R.id.shop_phone));
        // The phone link starts a dial intent; the number it dials is not checked.
        assertEquals(Intent.ACTION_DIAL, shadowOf(detail).getNextStartedActivity().getAction());
    }

    /**
     * Job 81: a class fee reaches the payment centre through PayUtil; Alipay answers cancelled.
     * On the Huawei channel the centre pays with Huawei pay at once, which cancels too.
     */
    @Test
    public void payCentre() {
        logInWithClass("13800160006");
        // A bare Activity is the caller; PayUtil starts the pay centre from it, and nextStarted
        // reads that start.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // The PayInfo arguments are passed as they stand; the stored order's TYPE "7" and
        // ORDER_MONEY "99.00" come from the third and fifth of them.
        new PayUtil().startPay(caller, new PayUtil.PayInfo(true, -4, "7", "0", "99.00", "班级缴费", "班级缴费"));
        PayCenterActivity pay = launch(nextStarted(caller));
        // The real PayTask answers cancelled, so the new order stays at status 0.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_pay_type_zfb));
        waitFor(() -> "已取消".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, Object> order = server.rows("orders").get(0);
        assertEquals("7", order.get("TYPE"));
        assertEquals("99.00", order.get("ORDER_MONEY"));
        assertEquals("0", order.get("ORDER_STATUS"));

        // Writes the channel value into the application's meta-data through the package manager
        // shadow. The pay centre reads it on its next start and pays through that channel at once,
        // without the chooser.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName())
                .applicationInfo.metaData.putString("UMENG_CHANNEL", "huawei");
        new PayUtil().startPay(caller, new PayUtil.PayInfo(true, -4, "7", "0", "99.00", "班级缴费", "班级缴费"));
        PayCenterActivity huawei = launch(nextStarted(caller));
        // The centre finishes by itself after the cancelled answer; its order is the second row
        // and records pay type "5".
        waitFor(huawei::isFinishing);
        assertEquals("5", server.rows("orders").get(1).get("ORDER_PAY_TYPE"));
        assertEquals("已取消", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Job 82: WeChat pay gets the prepay order, and WeChat's answer (here the user cancelled),
     * sent back to WXPayEntryActivity as the served SDK does, reaches the payment centre.
     */
    @Test
    public void wechatPay() {
        logInWithClass("13800160007");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // A request for 20 with the WeChat flag off; choosing WeChat in the chooser makes the
        // centre fetch a prepay order and start WXPayEntryActivity with it under DATA.
        new PayUtil().startPay(caller, new PayUtil.PayInfo(false, -4, "10", "0", "20", "购买考勤卡", "1"));
        PayCenterActivity pay = launch(nextStarted(caller));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_pay_type_wx));
        Intent request = nextStarted(pay);
        ShopBackInfoBean1 prepay = (ShopBackInfoBean1) request.getSerializableExtra("DATA");
        // The test server's prepay id is "wx" followed by the order number, which ties the prepay
        // answer to the stored order.
        assertEquals("wx" + server.rows("orders").get(0).get("ORDER_NO"), prepay.getPrepayid());
        // The entry activity is kept alive by its controller, so the later answer can be delivered
        // to this same instance through newIntent.
        ActivityController<WXPayEntryActivity> wechat = Robolectric.buildActivity(WXPayEntryActivity.class, request).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // A cancelled PayResp for the same prepay id, written into a Bundle by the SDK's own
        // toBundle so the entry activity can read it back.
        PayResp answer = new PayResp();
        answer.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        answer.prepayId = prepay.getPrepayid();
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.bundle = new Bundle();
        answer.toBundle(args.bundle);
        args.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        // send starts an activity for the given package and class carrying the bundle; the test
        // takes that started intent from the application and passes it to the living entry
        // activity.
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        wechat.newIntent(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // The entry activity handles the answer and finishes, and the cancel reaches the pay
        // centre as a toast.
        assertTrue(wechat.get().isFinishing());
        waitFor(() -> "已取消".equals(ShadowToast.getTextOfLatestToast()));

        // WeChat's answer after the paying screen was destroyed starts a new one, without the order.
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        Intent again = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // This second answer starts a fresh entry activity that has no request behind it; it
        // finishes straight away.
        assertTrue(Robolectric.buildActivity(WXPayEntryActivity.class, again).setup().get().isFinishing());
    }

    /**
     * Job 83: coins need a pay password: the pay centre sends the user to set one and orders on;
     * the password then pays the order from the balance (as CampaignActivity checks it).
     */
    @Test
    public void payPassword() {
        Map<String, String> account = logInWithClass("13800160008");
        // 450 coins, a 50.00 balance and a default address are stored before the order screen
        // loads them.
        setUser(account.get("USER_ID"), "USER_INTEGRAL", "450");
        setUser(account.get("USER_ID"), "USER_MONEY", "50.00");
        addAddress(account.get("USER_ID"), "1");
        OrderSubmitActivity submit = launch(new Intent(RuntimeEnvironment.getApplication(), OrderSubmitActivity.class)
                .putExtra("DATA", "1"));
        // With 450 coins the order may spend 300 for 3 yuan off. Switching it on gives 29.90 +
        // 8.00 − 3 = 34.90 for one piece.
        waitFor(() -> "可用300习惯币抵现3元".equals(text(submit, R.id.jifenText)));
        click(submit.findViewById(R.id.switch1));
        assertEquals("34.90元", text(submit, R.id.tv_actual_money));
        click(submit.findViewById(R.id.ordersubmit));
        GoodsPayCenterActivity pay = launch(nextStarted(submit));
        // Paying with coins before any pay password exists makes the centre show a dialog tagged
        // setPayPwd instead of paying.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_pay_type_zfb));
        waitFor(() -> pay.getSupportFragmentManager().findFragmentByTag("setPayPwd") != null);
        CommonConfirmDialogFragment setPwd = (CommonConfirmDialogFragment) pay.getSupportFragmentManager().findFragmentByTag("setPayPwd");
        // Confirming opens the password screen for a result; its intent is kept so that result can
        // be sent back by hand.
        click(setPwd.getView().findViewById(R.id.tv_dialog_common_confirm_confirm));
        Intent toSet = nextStarted(pay);
        ChangeZFPwdActivity password = launch(toSet);
        // The account's login password must vouch for the new pay password; payPasswordChecks
        // shows that a wrong one is refused.
        type(password, R.id.et_zf_pwd_login, "secret1");
        type(password, R.id.et_zf_pwd_new, "123456");
        type(password, R.id.et_zf_pwd_confirm, "123456");
        click(password.findViewById(R.id.tv_zf_pwd_submit));
        waitFor(password::isFinishing);
        // Once the result is delivered the centre goes on with Alipay, which the real PayTask
        // cancels, leaving an unpaid order that still holds ORDER_INTEGRAL 300.
        shadowOf(pay).receiveResult(toSet, Activity.RESULT_OK, null);
        waitFor(() -> "已取消".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, Object> order = server.rows("orders").get(0);
        assertEquals("300", order.get("ORDER_INTEGRAL"));

        // A one-slot array lets the anonymous callbacks record which answer came back.
        String[] result = new String[1];
        new CheckPayPwdPresenter(new CheckPayPwdView() {
            @Override
            public void onFail(String msg) {
                result[0] = msg;
            }

            @Override
            public void onCheckPayPwd() {
                result[0] = "paid";
            }
        }).checkPayPwd("123456", (String) order.get("ORDER_NO"), 9);
        waitFor(() -> result[0] != null);
        assertEquals("paid", result[0]);
        // Paying moves the order to status 3 and takes its total from the balance: 50.00 − 34.90 =
        // 15.10, with the 300 coins recorded as used.
        assertEquals("3", server.rows("orders").get(0).get("ORDER_STATUS"));
        Map<String, Object> child = server.rows("users").stream()
                .filter(user -> account.get("USER_ID").equals(user.get("USER_ID"))).findFirst().get();
        assertEquals("15.10", child.get("USER_MONEY"));
        assertEquals("300", child.get("USER_INTEGRAL_USED"));
    }

    /**
     * Job 83: the login password must vouch for a new pay password; a wrong pay password or too
     * small a balance don't pay an order.
     */
    @Test
    public void payPasswordChecks() {
        Map<String, String> account = logInWithClass("13800160008");
        ChangeZFPwdActivity password = launch(new Intent(RuntimeEnvironment.getApplication(), ChangeZFPwdActivity.class));
        // A wrong login password is refused with a toast and the screen stays open; only the login
        // field is retyped before the second submit.
        type(password, R.id.et_zf_pwd_login, "secret2");
        type(password, R.id.et_zf_pwd_new, "123456");
        type(password, R.id.et_zf_pwd_confirm, "123456");
        click(password.findViewById(R.id.tv_zf_pwd_submit));
        waitFor(() -> "登录密码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(password, R.id.et_zf_pwd_login, "secret1");
        click(password.findViewById(R.id.tv_zf_pwd_submit));
        waitFor(password::isFinishing);

        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // An order is created through the pay centre; the real Alipay cancels it, and the test
        // only waits for the row to exist before using its number.
        new PayUtil().startPay(caller, new PayUtil.PayInfo(false, -4, "10", "0", "20", "购买考勤卡", "1"));
        launch(nextStarted(caller));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_pay_type_zfb));
        waitFor(() -> !server.rows("orders").isEmpty());
        String orderNo = (String) server.rows("orders").get(0).get("ORDER_NO");
        List<String> answers = new ArrayList<>();
        // The list keeps the answers in arrival order, so the final assertion checks both their
        // order and their text.
        CheckPayPwdPresenter check = new CheckPayPwdPresenter(new CheckPayPwdView() {
            @Override
            public void onFail(String msg) {
                answers.add(msg);
            }

            @Override
            public void onCheckPayPwd() {
                answers.add("paid");
            }
        });
        // A wrong pay password is refused first. The right one is then refused for the balance,
        // since this test stores no balance for the account, and the order stays at status 0.
        check.checkPayPwd("654321", orderNo, 9);
        waitFor(() -> answers.size() == 1);
        check.checkPayPwd("123456", orderNo, 9);
        waitFor(() -> answers.size() == 2);
        assertEquals(List.of("支付密码不正确", "账户余额不足"), answers);
        assertEquals("0", server.rows("orders").get(0).get("ORDER_STATUS"));
    }

    /** Opens a screen of the my tab from its header item. */
    private static Intent fromMyTab(int item) {
        // Child 4 of the bottom group is the my tab; settle lets its header load before the item
        // is clicked.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(((RadioGroup) main.findViewById(R.id.rg_main)).getChildAt(4));
        settle();
        click(main.findViewById(item));
        return nextStarted(main);
    }

    /**
     * Job 84: the my tab opens the wallet (coins, records, the rules page) and the points page
     * (coins, total, the level browser, the next page of records).
     */
    @Test
    public void wallet() {
        Map<String, String> account = logInWithClass("13800160009");
        setUser(account.get("USER_ID"), "USER_INTEGRAL", "450");
        // Twelve coin records, more than the points page's first page holds, so scrolling to the
        // end loads more.
        for (int i = 1; i <= 12; i++) {
            server.insert("integral_records", row("USER_ID", account.get("USER_ID"), "USER_INTEGRAL_TITLE", "打卡" + i,
                    "USER_INTEGRAL_TIME", "2024-09-01 10:00:00", "USER_INTEGRAL_TYPE", "1", "USER_INTEGRAL_NUM", "10"));
        }
        MyWalletActivity wallet = launch(fromMyTab(R.id.ll_my_fragment_wallet));
        waitFor(() -> "450".equals(text(wallet, R.id.tv_my_wallet_text_noney)));
        click(wallet.findViewById(R.id.tv_right));
        Intent rules = nextStarted(wallet);
        // The rules button starts the agreement page with type 4, and that page shows the coin
        // rules in a web view.
        assertEquals(4, rules.getIntExtra("type", 0));
        RegisterAgreementActivity page = launch(rules);
        WebView web = page.findViewById(R.id.webView);
        // The web view's content arrives asynchronously; the shadow keeps the last
        // loadDataWithBaseURL call, whose data must hold the rules title.
        waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("习惯币获取规则"));

        JifenNameActivity points = launch(fromMyTab(R.id.ll_fragment_my_score));
        waitFor(() -> "450".equals(text(points, R.id.tv_yue_jifen)));
        // 450 coins put the child at Lv3; the next-level button browses to Lv4 without changing
        // the coins.
        assertEquals("Lv3", text(points, R.id.tv_lv_dengji));
        assertEquals("习惯小树", text(points, R.id.tv_lv_chenghao));
        click(points.findViewById(R.id.ll_score_next_level));
        assertEquals("Lv4", text(points, R.id.tv_lv_dengji));
        RecyclerView records = points.findViewById(R.id.rv_score);
        // Scrolling to the last item and then reporting the idle scroll state starts the next-page
        // load. The final count of 15 is the 12 records plus three more items the adapter counts.
        records.scrollToPosition(records.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        records.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        waitFor(() -> records.getAdapter().getItemCount() == 12 + 3);
    }

    /** An award of the child: a teacher's certificate for a habit (type 1) or a photo (type 4). */
    private static void addAward(String userId, String type) {
        // The award's AWARD_URL points at a file on the test server, and it carries three stars.
        server.insert("awards", row("USER_ID", userId, "CIRCLE_ID", "1", "AWARD_TYPE", type, "HABIT_ID", "1",
                "HABIT_NAME", "按时作息", "AWARD_URL", server.baseUrl() + "/files/media/award_1.png", "STAR_NUM", "3",
                "USER_AWARD_TIME", "2024-09-02 10:00:00"));
    }

    /** Job 85: the my tab opens the rewards; a photo picked from the album is uploaded as one. */
    @Test
    public void classRewards() throws Exception {
        Map<String, String> account = logInWithClass("13800160001");
        addAward(account.get("USER_ID"), "1");
        MyClassRewardActivity rewards = launch(fromMyTab(R.id.ll_fragment_my_chengjiu));
        RecyclerView grid = rewards.findViewById(R.id.rv_my_class_reward);
        waitFor(() -> grid.findViewById(R.id.tv_item_class_reward_haibt) != null);
        assertEquals("按时作息", ((TextView) grid.findViewById(R.id.tv_item_class_reward_haibt)).getText().toString());
        assertEquals("1张", ((TextView) grid.findViewById(R.id.tv_item_class_reward_num)).getText().toString());
        click(rewards.findViewById(R.id.iv_right));
        // The top-right button shows a picture-source dialog fragment tagged picSelect; its album
        // item starts the picker.
        DialogFragment choice = (DialogFragment) rewards.getSupportFragmentManager().findFragmentByTag("picSelect");
        click(choice.getView().findViewById(R.id.tv_pic_select_album));
        Intent album = nextStarted(rewards);
        // The picked file holds three bytes; its path goes back under select_result in the
        // picker's result.
        File photo = File.createTempFile("reward", ".png");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo.getPath());
        shadowOf(rewards).receiveResult(album, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", picked));
        // The upload stores a second award of type 4, and the grid reloads to two awards plus the
        // three extra items its adapter counts.
        waitFor(() -> server.rows("awards").size() == 2);
        assertEquals("4", server.rows("awards").get(1).get("AWARD_TYPE"));
        waitFor(() -> grid.getAdapter().getItemCount() == 2 + 3);
    }

    /**
     * Job 86: a teacher's certificate of a habit opens from the my tab, drawn with the award's
     * details (its date is checked: this host's native graphics has no Chinese font for the name
     * and habit), and a long press saves the drawn picture to the download folder.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void certificateReward() throws Exception {
        Map<String, String> account = logInWithClass("13800160004");
        // A blank white 1100 × 800 PNG is served as the certificate template, so any non-white
        // pixel afterwards was drawn by the app.
        Bitmap template = Bitmap.createBitmap(1100, 800, Bitmap.Config.ARGB_8888);
        template.eraseColor(Color.WHITE);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        template.compress(Bitmap.CompressFormat.PNG, 100, png);
        String url = server.saveFile("certificate.png", png.toByteArray());
        Object awardId = server.insert("awards", row("USER_ID", account.get("USER_ID"), "CIRCLE_ID", "1",
                "AWARD_TYPE", "1", "HABIT_ID", "1", "HABIT_NAME", "按时作息", "AWARD_URL", url, "STAR_NUM", "2",
                "USER_AWARD_TIME", "2024-09-02 10:00:00")).get("USER_AWARD_ID");
        // The drawn and saved files are named by award id plus the template's file name. Both are
        // deleted first so files from an earlier run cannot satisfy the final comparison.
        String name = awardId + url.substring(url.lastIndexOf('/') + 1);
        File drawn = new File(HabitApplication.images, name);
        File saved = new File(HabitApplication.downloadFile, name);
        drawn.delete();
        saved.delete();

        MyClassRewardActivity rewards = launch(fromMyTab(R.id.ll_fragment_my_chengjiu));
        RecyclerView grid = rewards.findViewById(R.id.rv_my_class_reward);
        waitFor(() -> grid.findViewById(R.id.tv_item_class_reward_haibt) != null);
        assertEquals("按时作息", ((TextView) grid.findViewById(R.id.tv_item_class_reward_haibt)).getText().toString());
        click((View) grid.findViewById(R.id.tv_item_class_reward_haibt).getParent());
        RewardDetailActivity detail = launch(nextStarted(rewards));
        // With one award, the pager label reads 1/1.
        assertEquals("1/1", text(detail, R.id.tv_class_albm_detail_top));
        ImageView picture = detail.findViewById(R.id.iv_fragment_class_albm_detail);
        waitFor(() -> picture.getDrawable() != null);
        Bitmap shown = ((BitmapDrawable) picture.getDrawable()).getBitmap();
        // The width shows the picture was drawn at the template's full size.
        assertEquals(1100, shown.getWidth());
        // Counts non-white pixels in a 270 × 31 box (x 740 to 1009, y 730 to 760), 8370 pixels in
        // all; more than 100 means text was drawn where the date goes.
        int dateInk = 0;
        for (int x = 740; x < 1010; x++) {
            for (int y = 730; y <= 760; y++) {
                dateInk += shown.getPixel(x, y) == Color.WHITE ? 0 : 1;
            }
        }
        assertTrue(dateInk > 100);

        // Only a down event is sent. Idling one second outlasts the long-press timeout, so the
        // save dialog opens.
        long time = SystemClock.uptimeMillis();
        picture.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 100, 100, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_save_pic));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // The saved file must match the drawn file byte for byte.
        assertArrayEquals(Files.readAllBytes(drawn.toPath()), Files.readAllBytes(saved.toPath()));
    }

    /** Job 86: a reward's page: praised, commented on (the comments listed) and described by its child. */
    @Test
    public void rewardDetail() {
        Map<String, String> account = logInWithClass("13800160002");
        addAward(account.get("USER_ID"), "4");
        MyClassRewardActivity rewards = launch(new Intent(RuntimeEnvironment.getApplication(), MyClassRewardActivity.class));
        RecyclerView grid = rewards.findViewById(R.id.rv_my_class_reward);
        waitFor(() -> grid.findViewById(R.id.tv_item_class_reward_haibt) != null);
        click((View) grid.findViewById(R.id.tv_item_class_reward_haibt).getParent());
        RewardDetailActivity detail = launch(nextStarted(rewards));
        // Praising stores a like by the logged-in user and raises the shown count to 1.
        click(detail.findViewById(R.id.ll_class_albm_bottom_parise));
        waitFor(() -> "1".equals(text(detail, R.id.tv_include_class_albm_bottom_parise_num)));
        assertEquals(account.get("USER_ID"), server.rows("award_likes").get(0).get("LIKE_USER_ID"));

        // Tapping the comment field opens the input; sending stores the comment, and the title
        // count becomes 1.
        click(detail.findViewById(R.id.et_include_class_albm_bottom_comment));
        type(detail, R.id.et_habit_knowledage_comment_content, "真棒");
        click(detail.findViewById(R.id.tv_habit_knowledage_comment_send));
        waitFor(() -> "评论(1)".equals(text(detail, R.id.tv_class_albm_comment_title)));
        assertEquals("真棒", server.rows("award_comments").get(0).get("AWARD_COMMENT_VALUE"));

        // The description view opens the same input. Sending then stores the text as the award's
        // description, not as a comment.
        click(detail.findViewById(R.id.v_include_class_albm_comment));
        type(detail, R.id.et_habit_knowledage_comment_content, "坚持早睡");
        click(detail.findViewById(R.id.tv_habit_knowledage_comment_send));
        waitFor(() -> "坚持早睡".equals(text(detail, R.id.tv_include_class_albm_bottom_content)));
        assertEquals("坚持早睡", server.rows("award_descs").get(0).get("DESC"));

    }

    /** Job 86: an empty comment isn't sent, and a reward is praised once. */
    @Test
    public void rewardChecks() {
        Map<String, String> account = logInWithClass("13800160002");
        addAward(account.get("USER_ID"), "4");
        MyClassRewardActivity rewards = launch(new Intent(RuntimeEnvironment.getApplication(), MyClassRewardActivity.class));
        RecyclerView grid = rewards.findViewById(R.id.rv_my_class_reward);
        waitFor(() -> grid.findViewById(R.id.tv_item_class_reward_haibt) != null);
        click((View) grid.findViewById(R.id.tv_item_class_reward_haibt).getParent());
        RewardDetailActivity detail = launch(nextStarted(rewards));
        click(detail.findViewById(R.id.et_include_class_albm_bottom_comment));
        // Sending with nothing typed is refused with a toast and stores no comment.
        click(detail.findViewById(R.id.tv_habit_knowledage_comment_send));
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        click(detail.findViewById(R.id.ll_class_albm_bottom_parise));
        waitFor(() -> "1".equals(text(detail, R.id.tv_include_class_albm_bottom_parise_num)));
        // A second praise is refused with a toast, so the server still holds one like.
        click(detail.findViewById(R.id.ll_class_albm_bottom_parise));
        assertEquals("已经赞过了", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.rows("award_likes").size());
        assertTrue(server.rows("award_comments").isEmpty());
    }

    /** Job 87: the result page of a paid order shows the points the order earned in the points popup. */
    @Test
    public void pointsPopup() {
        logInWithClass("13800160003");
        // The extras the result page is opened with; "integral" 67 is the number the points dialog
        // must show.
        launch(new Intent(RuntimeEnvironment.getApplication(), OrderSubmitResultActivity.class)
                .putExtra("OrderId", "1").putExtra("orderNo", "202409010001").putExtra("integral", "67")
                .putExtra("orderNumber", "2").putExtra("PRODUCT_MONEY", "67.80").putExtra("PAY_METHOD", "1")
                .putExtra("orderName", "儿童牙刷套装"));
        // The dialog is shown from a posted task, so the main looper is idled first.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof JFDialog);
        assertEquals("67", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_add_jifen_jf)).getText().toString());
    }

    /** Job 88: the my tab lists who praised the child, by day; a child's row opens its page. */
    @Test
    public void praisedMe() {
        Map<String, String> account = logInWithClass("13800160004");
        // Three likers, two of them on the same day, so the list shows two day groups.
        for (String[] liker : new String[][]{{"小明", "2024-09-02 09:00:00"}, {"小红", "2024-09-03 08:00:00"}, {"小刚", "2024-09-03 09:00:00"}}) {
            // Each liker is a new user of type 1. In the like row, USER_ID is the liker and
            // LIKE_USER_ID the logged-in child.
            Map<String, Object> child = server.insert("users", row("USER_TYPE", "1", "USER_NICKNAME", liker[0], "CLASS_ID", "1"));
            server.insert("user_likes", row("USER_ID", child.get("USER_ID"), "LIKE_USER_ID", account.get("USER_ID"), "LIKE_TIME", liker[1]));
        }
        PraiseMeActivity praised = launch(fromMyTab(R.id.ll_fragment_my_parise));
        RecyclerView rows = praised.findViewById(R.id.rv_praise_me);
        // Three likes plus three more adapter items give 6. The earliest like's day must appear as
        // text in the list.
        waitFor(() -> rows.getAdapter().getItemCount() == 3 + 3);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(viewWithText(rows, "2024-09-02") != null);
        // The first item row belongs to the last user inserted, the one with the latest like. Its
        // page opens with that user's id under userid.
        click(rows.findViewById(R.id.item));
        Intent page = nextStarted(praised);
        assertEquals(MyOrOtherPageActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(server.rows("users").get(server.rows("users").size() - 1).get("USER_ID"), page.getStringExtra("userid"));
    }
}
