/*
 * The project's stand-in for the app's backend (net/Api.java), part of stubs/: the gift shop,
 * orders, shipping addresses and payments. Goods are catalogue rows; an order (a goods order from
 * Award/addOrder or any other payment from Money/startPay) is an orders row that stays unpaid
 * (ORDER_STATUS 0) until its buyer pays it with the balance and the pay password
 * (Money/checkPassword). Alipay, WeChat and Huawei pay never tell this stand-in that an order was
 * paid. A paid goods order waits for shipping (3); the shop ships it (6) and the buyer confirms
 * its receipt (7). A paid activity fee (TYPE 3, REMARKS the activity) makes the child a member.
 */
package com.zenvitia.habit.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Shop {

    /** TYPE of goods orders; other payments keep the app's pay TYPE. */
    private static final String GOODS = "goods";
    /** The merchant's WeChat app id: the one the app registers with WeChat. */
    private static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";

    private Shop() {
    }

    static void register(Routes routes) {
        routes.session("Money", "startPay", Shop::startPay);
        routes.session("Money", "checkPassword", Shop::checkPassword);
        routes.session("Money", "payInfo", Shop::payInfo);
        routes.session("NewUser", "payPassword2", Shop::setPayPassword);
        routes.session("Award", "goodsIndex", Shop::goods);
        routes.session("Award", "goodsDesc", Shop::goodsDetail);
        routes.session("Award", "addOrder", Shop::addOrder);
        routes.session("Award", "orderList", Shop::orders);
        routes.session("Award", "orderDesc", Shop::orderDetail);
        routes.session("Award", "confirmOrder", Shop::confirmOrder);
        routes.session("Award", "deleteOrder", Shop::deleteOrder);
        routes.session("Login", "addressList", call -> Reply.ok(addresses(call.store, call.child())));
        routes.session("Login", "addressCreate", Shop::saveAddress);
        routes.session("Login", "addressEdit", Shop::saveAddress);
        routes.session("Login", "addressDel", Shop::deleteAddress);
        routes.session("Login", "addressChange", Shop::defaultAddress);
    }

    static String money(double value) {
        return String.format(Locale.ROOT, "%.2f", value);
    }

    static double amount(Object value) {
        try {
            return Double.parseDouble(Texts.str(value).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Points a payment earns once paid: one per whole yuan. */
    private static int earns(double money) {
        return (int) Math.floor(money);
    }

    /** The child's coins: points credited (USER_INTEGRAL) less those spent (USER_INTEGRAL_USED). */
    static int coins(Map<String, Object> user) {
        return Texts.num(user.get("USER_INTEGRAL"), 0) - Texts.num(user.get("USER_INTEGRAL_USED"), 0);
    }

    /** Pieces of a product sold: those of its paid orders. */
    private static int sold(Store store, Object productId) {
        int sold = 0;
        for (Map<String, Object> order : store.find("orders", "PRODUCT_ID", Texts.str(productId))) {
            if (!"0".equals(Texts.str(order.get("ORDER_STATUS")))) {
                sold += Texts.num(order.get("PRODUCT_NUM"), 1);
            }
        }
        return sold;
    }

    private static Map<String, Object> product(Call call) {
        Map<String, Object> product = call.store.get("goods", call.get("PRODUCT_ID"));
        if (product == null) {
            throw new Failure("商品不存在");
        }
        return product;
    }

    /** ShopBean list: one page of the goods. */
    private static Reply goods(Call call) {
        List<Map<String, Object>> page = new ArrayList<>();
        for (Map<String, Object> product : Store.page(call.store.all("goods"), call.get("PAGE"), call.get("ROWS"))) {
            Map<String, Object> item = Views.pick(product, "PRODUCT_ID", "PRODUCT_NAME");
            List<String> pictures = Texts.list(product.get("PRODUCT_PIC"));
            item.put("PRODUCT_PIC", pictures.isEmpty() ? "" : pictures.get(0));
            item.put("PRODUCT_SALES_VOLUMN", String.valueOf(sold(call.store, product.get("PRODUCT_ID"))));
            item.putAll(Views.pick(product, "PRODUCT_MONEY", "PRODUCT_NO", "PRODUCT_INTEGRAL"));
            page.add(item);
        }
        return Reply.ok(page);
    }

    /**
     * ShopDescBean: the product, the child's coins and balance, and its default address. Coins
     * pay PERCENT yuan per hundred, at most PRODUCT_INTEGRAL of them a piece.
     */
    private static Reply goodsDetail(Call call) {
        Map<String, Object> product = product(call);
        Map<String, Object> child = call.child();
        int change = Texts.num(product.get("PRODUCT_INTEGRAL"), 0);
        double percent = amount(product.get("PERCENT"));
        Map<String, Object> data = Views.map("USER_TOTAL_INTEGRAL", String.valueOf(coins(child)),
                "CHANGE_MONEY", money(change / 100 * percent), "CHANGE_INTEGRAL", String.valueOf(change));
        data.putAll(Views.pick(product, "PRODUCT_ID", "PRODUCT_NAME", "PRODUCT_PIC"));
        data.put("PRODUCT_SALES_VOLUMN", String.valueOf(sold(call.store, product.get("PRODUCT_ID"))));
        data.putAll(Views.pick(product, "PRODUCT_MONEY", "PRODUCT_NO"));
        data.put("PRODUCT_MAX_INTEGRAL", String.valueOf(change));
        data.put("PERCENT", Texts.str(product.get("PERCENT")));
        data.put("USER_MONEY", money(amount(child.get("USER_MONEY"))));
        data.put("PAY_AMOUNT", money(amount(product.get("PRODUCT_MONEY")) + amount(product.get("EXPRESS_MONEY"))));
        data.put("EXPRESS_MONEY", money(amount(product.get("EXPRESS_MONEY"))));
        Map<String, Object> address = null;
        for (Map<String, Object> row : addresses(call.store, child)) {
            if ("1".equals(row.get("IS_DEFAUT"))) {
                address = row;
            }
        }
        data.putAll(Views.pick(address, "USER_NAME", "PROVINCE", "CITY", "AREA", "USER_ADDRESS_DETAIL", "USER_PHONE",
                "AREA_ID", "USER_ADDRESS_ID"));
        data.put("PRODUCT_DETAIL", Texts.str(product.get("PRODUCT_DESC")));
        Map<String, Object> album = call.store.get("albums", Texts.str(product.get("ALBUM_ID")));
        data.putAll(Views.pick(album, "ALBUM_TYPE", "ALBUM_ID", "ALBUM_PRICE", "ALBUM_HUAWEI_PRICE", "ALBUM_NAME"));
        return Reply.ok(data);
    }

    /**
     * Stores an unpaid goods order and answers the pre-pay data of PAY_METHOD. The money must be
     * the price of PRODUCT_NUM pieces and the postage less what the coins (PRODUCT_INTEGRAL, in
     * hundreds, within the product's limit and the child's coins) pay.
     */
    private static Reply addOrder(Call call) {
        Store store = call.store;
        Map<String, Object> product = product(call);
        Map<String, Object> child = call.child();
        int number = Texts.num(call.get("PRODUCT_NUM"), 0);
        if (number < 1) {
            throw new Failure("请选择购买数量");
        }
        if (sold(store, product.get("PRODUCT_ID")) + number > Texts.num(product.get("PRODUCT_STOCK"), 0)) {
            throw new Failure("库存不足");
        }
        int coins = Texts.num(call.get("PRODUCT_INTEGRAL"), 0);
        if (coins < 0 || coins % 100 != 0 || coins > number * Texts.num(product.get("PRODUCT_INTEGRAL"), 0)) {
            throw new Failure("习惯币抵扣有误");
        }
        if (coins > coins(child)) {
            throw new Failure("习惯币不足");
        }
        double price = amount(product.get("PRODUCT_MONEY"));
        double total = price * number + amount(product.get("EXPRESS_MONEY")) - coins / 100 * amount(product.get("PERCENT"));
        if (!money(total).equals(money(amount(call.get("PRODUCT_MONEY"))))) {
            throw new Failure("订单金额有误");
        }
        String method = call.get("PAY_METHOD");
        payable(call, method, coins > 0);
        String area = areaName(store, call.require("AREA_ID", "请选择收货地址"));
        Map<String, Object> order = newOrder(call, child, GOODS, total, Texts.str(product.get("PRODUCT_NAME")), method);
        order.putAll(Views.pick(product, "PRODUCT_ID", "PRODUCT_NAME", "EXPRESS_MONEY"));
        order.put("PRODUCT_MONEY", money(price));
        order.put("PRODUCT_NUM", String.valueOf(number));
        order.put("ORDER_INTEGRAL", String.valueOf(coins));
        order.put("USER_NAME", call.require("USER_NAME", "请填写收货人姓名"));
        order.put("USER_PHONE", call.require("USER_PHONE", "请填写收货人电话"));
        order.put("USER_AREA", area);
        order.put("USER_ADDRESS", area + call.require("USER_ADDRESS_DETAIL", "请填写详细地址"));
        order.put("ALBUM_ID", Texts.str(product.get("ALBUM_ID")));
        return prepay(order, method);
    }

    /**
     * Stores an unpaid payment of MONEY for TYPE (3 activity, 5 video, 7 class fee, 8 picture
     * book, 10 attendance card...; REMARKS names what is bought) and answers the pre-pay data of
     * METHOD.
     */
    private static Reply startPay(Call call) {
        double money = amount(call.get("MONEY"));
        if (money <= 0) {
            throw new Failure("支付金额有误");
        }
        String method = call.get("METHOD");
        payable(call, method, false);
        Map<String, Object> order = newOrder(call, call.child(), call.require("TYPE", "支付类型有误"), money,
                call.get("TITLE"), method);
        order.put("REMARKS", call.get("REMARKS"));
        return prepay(order, method);
    }

    /** Refuses a method nothing can pay with, and (code 55) balance or coins without a pay password. */
    private static void payable(Call call, String method, boolean coins) {
        if (!"1".equals(method) && !"2".equals(method) && !"3".equals(method) && !"5".equals(method)) {
            throw new Failure("请选择支付方式");
        }
        if (("3".equals(method) || coins) && Texts.str(call.parent.get("PAY_PASSWORD")).isEmpty()) {
            throw new Failure("55", "您还没有设置支付密码");
        }
    }

    private static Map<String, Object> newOrder(Call call, Map<String, Object> child, String type, double money,
                                                String title, String method) {
        Map<String, Object> order = call.store.insert("orders", Views.map("TYPE", type,
                "USER_ID", Texts.str(child.get("USER_ID")), "PARENT_ID", Texts.str(call.parent.get("PARENT_ID")),
                "TITLE", title, "ORDER_MONEY", money(money), "ORDER_PAY_TYPE", method, "ORDER_STATUS", "0",
                "ORDER_TIME", Texts.now()));
        order.put("ORDER_NO", Texts.now().replaceAll("\\D", "") + String.format("%06d", Texts.num(order.get("ORDER_ID"), 0)));
        return order;
    }

    /**
     * ShopBackInfoBean (Alipay: the unsigned order string; balance and Huawei: number and money)
     * or, for WeChat, ShopBackInfoBean1 with the prepay id; integral: the points paying earns.
     */
    private static Reply prepay(Map<String, Object> order, String method) {
        Map<String, Object> data = Views.pick(order, "ORDER_ID", "ORDER_NO", "ORDER_MONEY", "ORDER_TIME");
        data.put("ORDER_NAME", Texts.str(order.get("TITLE")));
        if ("1".equals(method)) {
            data.put("SIGN_CONTENT", "out_trade_no=" + order.get("ORDER_NO") + "&total_amount=" + order.get("ORDER_MONEY")
                    + "&subject=" + order.get("TITLE"));
        } else if ("2".equals(method)) {
            data.putAll(Views.map("appid", WECHAT_APP_ID, "partnerid", "standin", "prepayid", "wx" + order.get("ORDER_NO"),
                    "noncestr", Texts.letters(16), "timestamp", String.valueOf(System.currentTimeMillis() / 1000),
                    "package", "Sign=WXPay", "sign", ""));
        }
        int points = earns(amount(order.get("ORDER_MONEY")));
        return new Reply("1", "下单成功", data, points > 0 ? String.valueOf(points) : "");
    }

    /**
     * Pays the session family's order ORDER_NO with the child's balance: code 22 a wrong pay
     * password, 33 too little money. A goods order then waits for shipping and its coins are
     * spent; the payment earns its points.
     */
    private static Reply checkPassword(Call call) {
        Store store = call.store;
        Map<String, Object> order = store.first("orders", "ORDER_NO", call.get("ORDER_NO"));
        Map<String, Object> child = order == null ? null : store.get("users", Texts.str(order.get("USER_ID")));
        if (child == null || !call.familyId().equals(Texts.str(child.get("FAMILY_ID")))) {
            throw new Failure("订单不存在");
        }
        if (!"0".equals(Texts.str(order.get("ORDER_STATUS")))) {
            throw new Failure("订单已支付");
        }
        if (Texts.str(call.parent.get("PAY_PASSWORD")).isEmpty()) {
            throw new Failure("55", "您还没有设置支付密码");
        }
        if (!Texts.checkPassword(call.get("PASSWORD"), call.parent.get("PAY_PASSWORD"))) {
            throw new Failure("22", "支付密码不正确");
        }
        double money = amount(order.get("ORDER_MONEY"));
        if (amount(child.get("USER_MONEY")) < money) {
            throw new Failure("33", "账户余额不足");
        }
        child.put("USER_MONEY", money(amount(child.get("USER_MONEY")) - money));
        order.put("ORDER_PAY_TYPE", "3");
        order.put("ORDER_STATUS", GOODS.equals(order.get("TYPE")) ? "3" : "1");
        order.put("PAY_TIME", Texts.now());
        Map<String, Object> activity = "3".equals(order.get("TYPE")) ? store.get("activities", Texts.str(order.get("REMARKS"))) : null;
        if (activity != null && Activities.member(store, activity.get("ACTIVITY_ID"), child.get("USER_ID")) == null) {
            Activities.join(store, activity, child);
        }
        String title = Texts.str(order.get("TITLE"));
        Rewards.spend(store, child, Texts.num(order.get("ORDER_INTEGRAL"), 0), "兑换" + title);
        int points = earns(money);
        Rewards.credit(store, child, points, "支付" + title);
        return new Reply("1", "支付成功", null, points > 0 ? String.valueOf(points) : "");
    }

    /** ClassPaySuccessInfo: the child's last paid class fee (TYPE 7). */
    private static Reply payInfo(Call call) {
        Map<String, Object> child = call.child();
        Map<String, Object> paid = null;
        for (Map<String, Object> order : call.store.find("orders", "USER_ID", Texts.str(child.get("USER_ID")), "TYPE", "7")) {
            if (!"0".equals(Texts.str(order.get("ORDER_STATUS")))) {
                paid = order;
            }
        }
        if (paid == null) {
            throw new Failure("暂无缴费记录");
        }
        Map<String, Object> clazz = Views.classOf(call.store, child);
        Map<String, Object> data = Views.map("USER_NICKNAME", Texts.str(child.get("USER_NICKNAME")),
                "CLASS_NAME", clazz == null ? "" : Texts.str(clazz.get("CLASS_NAME")));
        data.putAll(Views.pick(paid, "ORDER_TIME", "ORDER_PAY_TYPE", "ORDER_NO", "ORDER_MONEY"));
        return Reply.ok(data);
    }

    /** Sets the parent's pay password, six digits typed twice, vouched for by the login password. */
    private static Reply setPayPassword(Call call) {
        if (!Texts.checkPassword(call.get("USER_PASSWORD"), call.parent.get("PASSWORD"))) {
            throw new Failure("登录密码错误");
        }
        String password = call.get("PASSWORD");
        if (!password.matches("\\d{6}")) {
            throw new Failure("支付密码为6位数字");
        }
        if (!password.equals(call.get("PASSWORD2"))) {
            throw new Failure("两次输入的支付密码不一致");
        }
        call.parent.put("PAY_PASSWORD", Texts.hashPassword(password));
        return Reply.ok("支付密码设置成功", null);
    }

    /** The child's goods order ORDER_ID. */
    private static Map<String, Object> order(Call call) {
        Map<String, Object> order = call.store.get("orders", call.get("ORDER_ID"));
        if (order == null || !GOODS.equals(order.get("TYPE"))
                || !Texts.str(order.get("USER_ID")).equals(Texts.str(call.child().get("USER_ID")))) {
            throw new Failure("订单不存在");
        }
        return order;
    }

    /** OrderInfo (OrderInfoDetailBean with the address, coins and courier). */
    private static Map<String, Object> orderInfo(Store store, Map<String, Object> order, boolean detail) {
        Map<String, Object> product = store.get("goods", Texts.str(order.get("PRODUCT_ID")));
        List<String> pictures = Texts.list(product == null ? null : product.get("PRODUCT_PIC"));
        Map<String, Object> item = Views.pick(order, "ORDER_ID", "ORDER_NO");
        item.put("SHOW_TIME", Texts.str(order.get("ORDER_TIME")));
        item.putAll(Views.pick(order, "ORDER_STATUS", "ORDER_MONEY"));
        item.put("ORDER_GOOD_NUM", Texts.str(order.get("PRODUCT_NUM")));
        item.putAll(Views.pick(order, "PRODUCT_NAME"));
        item.put("PRODUCT_PIC", pictures.isEmpty() ? "" : pictures.get(0));
        item.putAll(Views.pick(order, "PRODUCT_ID", "PRODUCT_MONEY"));
        if (detail) {
            item.putAll(Views.pick(order, "ORDER_INTEGRAL", "USER_AREA", "USER_ADDRESS", "USER_NAME", "USER_PHONE",
                    "ORDER_EXPRESS_NAME", "ORDER_EXPRESS_NO", "ORDER_PAY_TYPE", "EXPRESS_MONEY"));
            Map<String, Object> album = store.get("albums", Texts.str(order.get("ALBUM_ID")));
            item.putAll(Views.pick(album, "ALBUM_ID", "ALBUM_PRICE", "ALBUM_HUAWEI_PRICE", "ALBUM_NAME", "ALBUM_TYPE"));
        }
        return item;
    }

    /** OrderInfo list: one page of the child's paid goods orders, newest first. */
    private static Reply orders(Call call) {
        List<Map<String, Object>> paid = new ArrayList<>();
        for (Map<String, Object> order : call.store.find("orders", "USER_ID", Texts.str(call.child().get("USER_ID")), "TYPE", GOODS)) {
            if (!"0".equals(Texts.str(order.get("ORDER_STATUS")))) {
                paid.add(order);
            }
        }
        Collections.reverse(paid);
        List<Map<String, Object>> page = new ArrayList<>();
        for (Map<String, Object> order : Store.page(paid, call.get("PAGE"), call.get("ROWS"))) {
            page.add(orderInfo(call.store, order, false));
        }
        return Reply.ok(page);
    }

    private static Reply orderDetail(Call call) {
        return Reply.ok(orderInfo(call.store, order(call), true));
    }

    /** A paid or shipped order received: done (7). */
    private static Reply confirmOrder(Call call) {
        Map<String, Object> order = order(call);
        if (!"3".equals(order.get("ORDER_STATUS")) && !"6".equals(order.get("ORDER_STATUS"))) {
            throw new Failure("该订单不能确认收货");
        }
        order.put("ORDER_STATUS", "7");
        return Reply.ok("已确认收货", null);
    }

    /** Only a done order goes. */
    private static Reply deleteOrder(Call call) {
        Map<String, Object> order = order(call);
        if (!"7".equals(order.get("ORDER_STATUS"))) {
            throw new Failure("订单未完成，不能删除");
        }
        call.store.remove("orders", Texts.str(order.get("ORDER_ID")));
        return Reply.ok("删除成功", null);
    }

    /** Province, city and county of an area, e.g. 北京市北京市朝阳区. */
    private static String areaName(Store store, String areaId) {
        Map<String, Object> area = store.get("areas", areaId);
        return area == null ? "" : areaName(store, Texts.str(area.get("PARENT_ID"))) + Texts.str(area.get("AREA_NAME"));
    }

    /** AddressInfoBean list: the child's addresses, with the names of their areas. */
    private static List<Map<String, Object>> addresses(Store store, Map<String, Object> child) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> address : store.find("addresses", "USER_ID", Texts.str(child.get("USER_ID")))) {
            Map<String, Object> item = Views.pick(address, "USER_NAME", "USER_PHONE", "USER_ADDRESS_DETAIL", "USER_ID");
            for (String[] level : new String[][]{{"PROVINCE", "PROVINCE_ID"}, {"CITY", "CITY_ID"}, {"AREA", "AREA_ID"}}) {
                Map<String, Object> area = store.get("areas", Texts.str(address.get(level[1])));
                item.put(level[0], area == null ? "" : Texts.str(area.get("AREA_NAME")));
            }
            item.putAll(Views.pick(address, "USER_ADDRESS_ID", "PROVINCE_ID", "CITY_ID", "AREA_ID", "IS_DEFAUT"));
            list.add(item);
        }
        return list;
    }

    /** A new address (the child's first is its default), or USER_ADDRESS_ID edited. */
    private static Reply saveAddress(Call call) {
        Map<String, Object> child = call.child();
        String userId = Texts.str(child.get("USER_ID"));
        Map<String, Object> address = Views.map("USER_ID", userId);
        if (!call.get("USER_ADDRESS_ID").isEmpty()) {
            address = call.store.first("addresses", "USER_ADDRESS_ID", call.get("USER_ADDRESS_ID"), "USER_ID", userId);
            if (address == null) {
                throw new Failure("地址不存在");
            }
        }
        address.put("USER_NAME", call.require("USERNAME", "请填写收货人姓名"));
        address.put("USER_PHONE", call.require("PHONE", "请填写收货人电话"));
        for (String column : new String[]{"PROVINCE_ID", "CITY_ID", "AREA_ID"}) {
            if (call.store.get("areas", call.get(column)) == null) {
                throw new Failure("请选择省市区");
            }
            address.put(column, call.get(column));
        }
        address.put("USER_ADDRESS_DETAIL", call.require("ADDRESS", "请填写详细地址"));
        if (!address.containsKey("IS_DEFAUT")) {
            address.put("IS_DEFAUT", call.store.count("addresses", "USER_ID", userId) == 0 ? "1" : "0");
        }
        call.store.insert("addresses", address);
        return Reply.ok("保存成功", null);
    }

    private static Map<String, Object> address(Call call, Map<String, Object> child) {
        Map<String, Object> address = call.store.first("addresses", "USER_ADDRESS_ID", call.get("USER_ADDRESS_ID"),
                "USER_ID", Texts.str(child.get("USER_ID")));
        if (address == null) {
            throw new Failure("地址不存在");
        }
        return address;
    }

    /** Deleting the default makes the first one left the default. */
    private static Reply deleteAddress(Call call) {
        Map<String, Object> child = call.child();
        Map<String, Object> address = address(call, child);
        call.store.remove("addresses", Texts.str(address.get("USER_ADDRESS_ID")));
        Map<String, Object> first = call.store.first("addresses", "USER_ID", Texts.str(child.get("USER_ID")));
        if ("1".equals(address.get("IS_DEFAUT")) && first != null) {
            first.put("IS_DEFAUT", "1");
        }
        return Reply.ok("删除成功", null);
    }

    /** Makes USER_ADDRESS_ID the default and answers the list. */
    private static Reply defaultAddress(Call call) {
        Map<String, Object> child = call.child();
        Map<String, Object> chosen = address(call, child);
        for (Map<String, Object> address : call.store.find("addresses", "USER_ID", Texts.str(child.get("USER_ID")))) {
            address.put("IS_DEFAUT", address == chosen ? "1" : "0");
        }
        return Reply.ok(addresses(call.store, child));
    }
}
