package com.zenvitia.habit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.zenvitia.habit.pay.GoodsPayCenterActivity;
import com.zenvitia.habit.ui.OrderSubmitActivity;
import com.zenvitia.habit.ui.OrderSubmitResultActivity;
import com.zenvitia.habit.ui.ShopActivity;
import com.zenvitia.habit.ui.ShopDetailActivity;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 76–88: gift shop, orders, addresses, payment, pay password, points wallet, rewards, praise. */
public class ShopTest extends AppTestBase {

    /** Sets a column of a stored user, as the other areas' routes (points, balance) would have. */
    private static void setUser(String userId, String column, String value) {
        for (Map<String, Object> user : server.rows("users")) {
            if (userId.equals(user.get("USER_ID"))) {
                user.put(column, value);
                server.insert("users", user);
            }
        }
    }

    /** A shipping address the family saved earlier, its default. */
    private static void addAddress(String userId) {
        server.insert("addresses", new java.util.HashMap<>(Map.of("USER_ID", userId, "USER_NAME", "张三",
                "USER_PHONE", "13800160000", "PROVINCE_ID", "110000", "CITY_ID", "110100", "AREA_ID", "110105",
                "USER_ADDRESS_DETAIL", "光华路8号", "IS_DEFAUT", "1")));
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Alipay answering that the order was paid: only a test may make it do so. */
    @Implements(PayTask.class)
    public static class PaidAlipay {
        @Implementation
        protected String pay(String orderInfo, boolean showLoading) {
            return "resultStatus={9000};memo={};result={}";
        }
    }

    /** Job 76: the discover tab's goods section opens the shop: banner, coins and goods; a product opens its page. */
    @Test
    public void shop() {
        Map<String, String> account = logInWithClass("13800160001");
        setUser(account.get("USER_ID"), "USER_INTEGRAL", "450");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(((RadioGroup) main.findViewById(R.id.rg_main)).getChildAt(3));
        waitFor(() -> main.findViewById(R.id.ll_goods) != null);
        click(main.findViewById(R.id.ll_goods));
        ShopActivity shop = launch(nextStarted(main));
        GridView goods = shop.findViewById(R.id.irv_faxian);
        TextView coins = shop.findViewById(R.id.tv_coins);
        waitFor(() -> goods.getChildCount() == 2 && "450".equals(coins.getText().toString()));
        assertEquals(View.VISIBLE, shop.findViewById(R.id.banners).getVisibility());
        assertEquals("儿童牙刷套装", ((TextView) goods.getChildAt(0).findViewById(R.id.app_name)).getText().toString());
        click(goods.getChildAt(1).findViewById(R.id.line));
        Intent detail = nextStarted(shop);
        assertEquals(ShopDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("2", detail.getStringExtra("shpo_productid"));
    }

    /**
     * Job 77: a product's page, two pieces ordered to the default address, paid with Alipay (made
     * to pay by the test): the order is stored and the result page shows it and opens its detail.
     */
    @Test
    @Config(shadows = PaidAlipay.class)
    public void ordersProduct() {
        Map<String, String> account = logInWithClass("13800160002");
        addAddress(account.get("USER_ID"));
        ShopDetailActivity detail = launch(new Intent(RuntimeEnvironment.getApplication(), ShopDetailActivity.class)
                .putExtra("shpo_productid", "1"));
        waitFor(() -> "儿童牙刷套装".equals(text(detail, R.id.tv_shop_detail_name)));
        click(detail.findViewById(R.id.tv_shop_detail_buy));
        OrderSubmitActivity submit = launch(nextStarted(detail));
        waitFor(() -> "收货人:张三".equals(text(submit, R.id.order_name)));
        click(submit.findViewById(R.id.big));
        assertEquals("67.80元", text(submit, R.id.tv_actual_money));
        click(submit.findViewById(R.id.ordersubmit));
        GoodsPayCenterActivity pay = launch(nextStarted(submit));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_pay_type_zfb));
        OrderSubmitResultActivity result = launch(nextStarted(pay));
        Map<String, Object> order = server.rows("orders").get(0);
        assertEquals("2", order.get("PRODUCT_NUM"));
        assertEquals("67.80", order.get("ORDER_MONEY"));
        assertEquals("北京市北京市朝阳区光华路8号", order.get("USER_ADDRESS"));
        assertEquals("订单编号：" + order.get("ORDER_NO"), text(result, R.id.tv_orderId));
        assertEquals("付款方式：支付宝", text(result, R.id.tv_orderPayWay));
        click(result.findViewById(R.id.tv_result));
        assertEquals(order.get("ORDER_ID"), nextStarted(result).getStringExtra("orderId"));
    }
}
