/* Stand-in for the app's backend server (not available): addresses, coupons, goods orders, payments, refunds. */
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import server.StubServer.ApiError;
import server.StubServer.Msg;
import server.StubServer.Req;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

final class OrderRoutes {
    /** Goods order (group) states as the app labels them. CANCELLED is server-only (hidden from lists). */
    static final int UNPAID = 0, TO_SHIP = 1, SHIPPED = 2, TO_REVIEW = 3, REVIEWED = 4, REFUNDING = 5, REFUND_FAILED = 6, REFUNDED = 7, CANCELLED = 8;
    /** Coupon states: 0 unused, 1 held by an unpaid order, 2 used, 3 expired. */
    static final int C_UNUSED = 0, C_HELD = 1, C_USED = 2, C_EXPIRED = 3;
    /** Refund application states as the after-sales list shows them: 1 pending, 2 approved, 3 rejected. */
    static final int R_PENDING = 1;
    static final String[] ADDRESS = {"provinceId", "provinceName", "cityId", "cityName", "districtId", "districtName", "detailAddress",
            "receiverName", "receiverPhone"};

    static void register(StubServer s) {
        Store st = s.store;
        // ---- addresses ----
        s.on("app/user/address/list", q -> {
            int me = q.uid();
            List<JSONObject> rows = st.where("addresses", a -> a.getIntValue("userId") == me);
            rows.sort(Comparator.comparingInt((JSONObject a) -> a.getIntValue("defaultAddress")).reversed());
            return rows;
        });
        s.on("app/user/address/detail", q -> address(st, q));
        s.on("app/user/address/defaultAddress", q -> {
            int me = q.uid();
            return st.first("addresses", a -> a.getIntValue("userId") == me && a.getIntValue("defaultAddress") == 1);
        });
        s.on("app/user/address/add", q -> saveAddress(st, q, null));
        s.on("app/user/address/edit", q -> saveAddress(st, q, address(st, q)));
        s.on("app/user/address/delete", q -> {
            JSONObject a = address(st, q);
            st.t("addresses").remove(a);
            if (a.getIntValue("defaultAddress") == 1) {
                JSONObject next = st.first("addresses", r -> r.getIntValue("userId") == a.getIntValue("userId"));
                if (next != null) next.put("defaultAddress", 1);
            }
            return new Msg("删除成功", null);
        });
        // ---- coupons ----
        s.on("app/goods/discount/volume/myList", q -> {
            int me = q.uid();
            List<JSONObject> rows = st.where("coupons", c -> c.getIntValue("userId") == me)
                    .stream().map(c -> coupon(st, c)).filter(c -> !q.has("state") || Store.eq(c.get("state"), q.s("state")))
                    .sorted(Comparator.comparingLong((JSONObject c) -> c.getLongValue("createdTime")).reversed()).collect(Collectors.toList());
            return Store.page(rows, q);
        });
        s.on("app/goods/discount/volume/useList", q -> {
            int me = q.uid();
            BigDecimal amount = Store.dec(q.s("useAmount"));
            String biz = q.s("businessId");
            return st.where("coupons", c -> c.getIntValue("userId") == me).stream().map(c -> coupon(st, c))
                    .filter(c -> Store.eq(c.get("state"), C_UNUSED) && Store.dec(c.get("minAmount")).compareTo(amount) <= 0
                            && (biz.isEmpty() ? "0".equals(c.getString("businessId")) && List.of("1", "2", "3", "7").contains(c.getString("discountType"))
                            : Store.eq(c.get("businessId"), biz) && List.of("1", "2", "4").contains(c.getString("discountType"))))
                    .collect(Collectors.toList());
        });
        s.on("app/goods/discount/volume/getDiscountVolume", q -> {
            JSONObject me = q.user();
            JSONObject g = st.must("couponGroups", q.need("groupId"), "优惠券不存在");
            if (g.getLongValue("expireTime") < Store.now()) throw new ApiError(500, "优惠券已过期");
            if (st.first("coupons", c -> c.getIntValue("userId") == me.getIntValue("id") && Store.eq(c.get("groupId"), g.get("id"))) != null)
                throw new ApiError(500, "您已领取过该优惠券");
            if (issueCoupon(st, me, g) == null) throw new ApiError(500, "优惠券已领完");
            return new Msg("领取成功", null);
        });
        s.on("app/goods/discount/volume/businessList", q -> {
            String biz = q.need("businessId");
            return st.where("couponGroups", g -> Store.eq(g.get("businessId"), biz) && g.getLongValue("expireTime") > Store.now())
                    .stream().map(g -> {
                        JSONObject v = groupView(st, g);
                        v.put("alreadyReceived", q.user != null && st.first("coupons", c -> c.getIntValue("userId") == q.user.getIntValue("id")
                                && Store.eq(c.get("groupId"), g.get("id"))) != null);
                        return v;
                    }).collect(Collectors.toList());
        });
        // ---- goods orders ----
        s.on("app/goods/order/generateOrder", q -> generateOrder(st, q));
        s.on("app/goods/order/payOrder", q -> {
            int me = q.uid();
            JSONObject o = q.has("id") ? st.get("orders", q.s("id")) : null;
            if (o == null && q.has("orderCode")) o = st.first("orders", r -> q.s("orderCode").equals(r.getString("orderCode")));
            if (o == null || o.getIntValue("userId") != me) throw new ApiError(500, "订单不存在");
            if (o.getIntValue("state") == CANCELLED) throw new ApiError(500, "订单已取消");
            if (o.getIntValue("state") != UNPAID) throw new ApiError(500, "订单已支付，请勿重复支付");
            int payType = q.i("payType", 1);
            if (payType != 1 && payType != 2 && payType != 4) throw new ApiError(500, "不支持的支付方式");
            o.put("payType", payType);
            if (Store.dec(o.get("payAmount")).signum() == 0) {
                markPaid(st, o);
                return new Msg("购买成功", null);
            }
            return payRequest(st, me, "goods", o.getIntValue("id"), o.getString("orderCode"), Store.dec(o.get("payAmount")), payType);
        });
        s.on("app/goods/order/list", q -> {
            int me = q.uid();
            List<JSONObject> rows = st.where("orderGroups", g -> g.getIntValue("userId") == me && g.getIntValue("delFlagUser") == 0
                    && g.getIntValue("state") != CANCELLED && (!q.has("state") || Store.eq(g.get("state"), q.s("state"))));
            rows.sort(Comparator.comparingLong((JSONObject g) -> g.getLongValue("createdTime")).reversed());
            return Store.page(rows, q).stream().map(g -> groupOrder(st, g)).collect(Collectors.toList());
        });
        s.on("app/goods/order/cancel", q -> {
            int me = q.uid();
            JSONObject o = st.must("orders", q.need("id"), "订单不存在");
            if (o.getIntValue("userId") != me) throw new ApiError(500, "订单不存在");
            List<JSONObject> groups = groups(st, o);
            if (o.getIntValue("state") == UNPAID) {
                for (JSONObject g : groups) {
                    for (Object r : g.getJSONArray("rows")) {
                        JSONObject row = (JSONObject) r;
                        JSONObject goods = st.get("goods", row.get("goodsId"));
                        if (goods != null) {
                            JSONObject spec = ShopRoutes.spec(goods, row.getString("goodsSpecId"));
                            spec.put("stock", String.valueOf(spec.getIntValue("stock") + row.getIntValue("goodsNum")));
                        }
                    }
                    g.put("state", CANCELLED);
                    releaseCoupon(st, g.get("discountVolumeId"));
                }
                releaseCoupon(st, o.get("discountVolumeId"));
                o.put("state", CANCELLED);
                return new Msg("订单已取消", null);
            }
            List<JSONObject> toShip = groups.stream().filter(g -> g.getIntValue("state") == TO_SHIP).collect(Collectors.toList());
            if (toShip.isEmpty()) throw new ApiError(500, "当前订单状态不可取消");
            JSONObject type = st.get("refundTypes", q.s("refundTypeId"));
            for (JSONObject g : toShip) {
                g.put("state", REFUNDING);
                g.put("refundState", 1);
                for (Object r : g.getJSONArray("rows")) refund(st, g, (JSONObject) r, type);
            }
            return new Msg("已申请退款，等待商家处理", null);
        });
        s.on("app/goods/order/delete", q -> {
            JSONObject g = myGroup(st, q, q.need("id"));
            int state = g.getIntValue("state");
            if (state != TO_REVIEW && state != REVIEWED && state != REFUNDED) throw new ApiError(500, "订单未完成，不可删除");
            g.put("delFlagUser", 1);
            return new Msg("删除成功", null);
        });
        s.on("app/goods/order/urgeForGroup", q -> {
            JSONObject g = myGroup(st, q, q.need("groupId"));
            if (g.getIntValue("state") != TO_SHIP) throw new ApiError(500, "当前订单状态不可催单");
            if (Store.now() - g.getLongValue("urgeTime") < Store.DAY) throw new ApiError(500, "今天已经提醒过商家了，请耐心等待");
            g.put("urgeTime", Store.now());
            st.notify(g.getIntValue("businessId"), "3", "买家催发货", "订单" + g.getString("orderCode") + "的买家提醒您尽快发货。");
            return new Msg("已提醒商家尽快发货", null);
        });
        s.on("app/goods/order/confirmReceipt", q -> {
            JSONObject g = myGroup(st, q, q.need("id"));
            if (g.getIntValue("state") != SHIPPED) throw new ApiError(500, "订单尚未发货");
            g.put("state", TO_REVIEW);
            for (Object r : g.getJSONArray("rows")) ((JSONObject) r).put("state", TO_REVIEW);
            return new Msg("已确认收货", null);
        });
        s.on("app/goods/refund/apply/list", q -> {
            int me = q.uid();
            List<JSONObject> rows = st.where("refunds", r -> r.getIntValue("userId") == me);
            rows.sort(Comparator.comparingLong((JSONObject r) -> r.getLongValue("createdTime")).reversed());
            return Store.page(rows, q);
        });
        s.on("app/goods/order/applyRefundCancel", q -> {
            int me = q.uid();
            JSONObject r = st.must("refunds", q.need("id"), "退款申请不存在");
            if (r.getIntValue("userId") != me) throw new ApiError(500, "退款申请不存在");
            if (r.getIntValue("state") != R_PENDING) throw new ApiError(500, "退款申请已处理，不可撤销");
            st.t("refunds").remove(r);
            JSONObject g = st.get("orderGroups", r.get("groupId"));
            if (g != null && st.first("refunds", x -> Store.eq(x.get("groupId"), g.get("id"))) == null) {
                g.put("state", TO_SHIP);
                g.put("refundState", 0);
            }
            return new Msg("已撤销退款申请", null);
        });
    }

    // ---- coupons ----

    /** Gives a user one coupon of a group (null when the group is used up). */
    static JSONObject issueCoupon(Store st, JSONObject u, JSONObject g) {
        int issued = st.where("coupons", c -> Store.eq(c.get("groupId"), g.get("id"))).size();
        if (g.getIntValue("total") > 0 && issued >= g.getIntValue("total")) return null;
        JSONObject c = new JSONObject(true);
        c.put("userId", u.getIntValue("id"));
        c.put("groupId", g.getIntValue("id"));
        c.put("state", C_UNUSED);
        return st.insert("coupons", c);
    }

    static JSONObject groupView(Store st, JSONObject g) {
        JSONObject v = Store.view(g, "validDays", "total", "newUser");
        v.put("startTime", String.valueOf(g.getLongValue("startTime")));
        v.put("expireTime", String.valueOf(g.getLongValue("expireTime")));
        JSONObject biz = st.user(g.get("businessId"));
        v.put("businessName", biz == null ? "平台" : AccountRoutes.displayName(biz));
        List<String> goodsIds = Store.ids(g.getString("goodsId"));
        if (!goodsIds.isEmpty()) {
            JSONObject goods = st.get("goods", goodsIds.get(0));
            if (goods != null) {
                v.put("goodsTitle", goods.getString("title"));
                v.put("goodsFrontImg", goods.getString("frontImg"));
            }
        }
        return v;
    }

    /** DiscountInfo for a user's coupon; an unused coupon past its end date reads as expired. */
    static JSONObject coupon(Store st, JSONObject c) {
        JSONObject g = st.get("couponGroups", c.get("groupId"));
        JSONObject v = groupView(st, g);
        v.put("id", c.getIntValue("id"));
        v.put("groupId", g.getIntValue("id"));
        v.put("userId", c.getIntValue("userId"));
        v.put("createdTime", c.getLongValue("createdTime"));
        int state = c.getIntValue("state");
        if (state == C_UNUSED && g.getLongValue("expireTime") < Store.now()) state = C_EXPIRED;
        v.put("state", String.valueOf(state));
        return v;
    }

    /** A coupon of the user that can be applied now, or a failure. */
    static JSONObject usableCoupon(Store st, int me, Object id) {
        JSONObject c = st.must("coupons", id, "优惠券不存在");
        if (c.getIntValue("userId") != me) throw new ApiError(500, "优惠券不存在");
        JSONObject v = coupon(st, c);
        if (!Store.eq(v.get("state"), C_UNUSED)) throw new ApiError(500, "优惠券不可用");
        return v;
    }

    /** The discount a coupon gives on an amount (floored to cents), or a failure below its threshold. */
    static BigDecimal discount(JSONObject coupon, BigDecimal base, BigDecimal threshold) {
        if (threshold.compareTo(Store.dec(coupon.get("minAmount"))) < 0) throw new ApiError(500, "未达到优惠券使用门槛");
        BigDecimal rate = Store.dec(coupon.get("discount"));
        boolean byRate = rate.signum() > 0 && rate.compareTo(BigDecimal.ONE) < 0
                && ("2".equals(coupon.getString("type")) || List.of("2", "7", "8", "9").contains(coupon.getString("discountType")));
        BigDecimal d = byRate ? base.multiply(BigDecimal.ONE.subtract(rate)) : Store.dec(coupon.get("reduceAmount"));
        return d.min(base).max(BigDecimal.ZERO).setScale(2, RoundingMode.FLOOR);
    }

    static void holdCoupon(Store st, Object id, String by) {
        JSONObject c = st.get("coupons", id);
        if (c == null) return;
        c.put("state", C_HELD);
        c.put("usedBy", by);
    }

    static void releaseCoupon(Store st, Object id) {
        JSONObject c = st.get("coupons", id);
        if (c != null && c.getIntValue("state") == C_HELD) {
            c.put("state", C_UNUSED);
            c.remove("usedBy");
        }
    }

    static void useCoupon(Store st, Object id) {
        JSONObject c = st.get("coupons", id);
        if (c != null) c.put("state", C_USED);
    }

    // ---- payments ----

    /** Records a payment request and answers what the payment SDK call needs (nothing marks it paid). */
    static Object payRequest(Store st, int userId, String kind, int targetId, String code, BigDecimal amount, int payType) {
        String tn = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%06d", st.rnd.nextInt(1_000_000));
        JSONObject p = new JSONObject(true);
        p.put("userId", userId);
        p.put("kind", kind);
        p.put("targetId", targetId);
        p.put("orderCode", code);
        p.put("amount", Store.money(amount));
        p.put("payType", payType);
        p.put("tn", tn);
        p.put("state", "WAIT_PAY");
        st.insert("payments", p);
        JSONObject req = new JSONObject(true);
        req.put("tn", tn);
        req.put("merOrderId", code);
        req.put("totalAmount", amount.movePointRight(2).setScale(0, RoundingMode.HALF_UP).toPlainString());
        req.put("payType", payType);
        JSONObject data = new JSONObject(true);
        data.put("appPayRequest", req.toJSONString());
        data.put("payId", p.getIntValue("id"));
        return new Msg("下单成功，请支付", data);
    }

    static void markPaid(Store st, JSONObject o) {
        o.put("state", TO_SHIP);
        o.put("payTime", Store.now());
        useCoupon(st, o.get("discountVolumeId"));
        for (JSONObject g : groups(st, o)) {
            g.put("state", TO_SHIP);
            useCoupon(st, g.get("discountVolumeId"));
            for (Object r : g.getJSONArray("rows")) {
                JSONObject row = (JSONObject) r;
                row.put("state", TO_SHIP);
                JSONObject goods = st.get("goods", row.get("goodsId"));
                if (goods != null) goods.put("sale", goods.getIntValue("sale") + row.getIntValue("goodsNum"));
            }
            st.notify(g.getIntValue("businessId"), "3", "新订单", "订单" + g.getString("orderCode") + "已支付，请尽快发货。");
        }
        st.notify(o.getIntValue("userId"), "3", "支付成功", "订单" + o.getString("orderCode") + "支付成功，等待商家发货。");
    }

    // ---- orders ----

    private static Object generateOrder(Store st, Req q) {
        JSONObject me = q.user();
        int uid = me.getIntValue("id");
        JSONObject addr = st.get("addresses", q.s("userAddressId"));
        if (addr == null || addr.getIntValue("userId") != uid) throw new ApiError(500, "请选择收货地址");
        Object list = q.p.get("appGoodsCartList");
        if (!(list instanceof JSONArray) || ((JSONArray) list).isEmpty()) throw new ApiError(500, "请选择商品");
        // Items by business, with prices taken from the catalogue.
        Map<String, List<JSONObject>> byBiz = new LinkedHashMap<>();
        Map<String, Integer> perSpec = new LinkedHashMap<>();
        List<JSONObject> cartRows = new ArrayList<>();
        for (Object o : (JSONArray) list) {
            JSONObject item = (JSONObject) JSON.toJSON(o);
            JSONObject goods = ShopRoutes.buyable(st, item.getString("goodsId"));
            JSONObject spec = ShopRoutes.spec(goods, item.getString("goodsSpecId"));
            int num = item.getIntValue("goodsNum");
            perSpec.merge(spec.getString("id"), num, Integer::sum);
            ShopRoutes.checkNum(goods, spec, perSpec.get(spec.getString("id")));
            JSONObject cart = st.get("carts", item.get("id"));
            if (cart != null && cart.getIntValue("userId") == uid && Store.eq(cart.get("goodsSpecId"), spec.get("id"))) cartRows.add(cart);
            JSONObject row = new JSONObject(true);
            row.put("id", st.nextId("orderRows"));
            row.put("goodsId", goods.getIntValue("id"));
            row.put("goodsSpecId", spec.getIntValue("id"));
            row.put("goodsSpecName", spec.getString("name"));
            row.put("goodsTitle", goods.getString("title"));
            row.put("frontImg", goods.getString("frontImg"));
            row.put("businessId", goods.getString("businessId"));
            row.put("goodsNum", String.valueOf(num));
            row.put("unitPrice", spec.getString("price"));
            row.put("totalPrice", Store.money(Store.dec(spec.get("price")).multiply(BigDecimal.valueOf(num))));
            row.put("freightMoney", Store.money(Store.dec(spec.get("freightMoney")).multiply(BigDecimal.valueOf(num))));
            row.put("discountAmount", "0.00");
            row.put("state", String.valueOf(UNPAID));
            row.put("nonDiscount", ShopRoutes.nonDiscount(st, goods));
            byBiz.computeIfAbsent(goods.getString("businessId"), k -> new ArrayList<>()).add(row);
        }
        // Shop coupons from appGoodsOrderGroupDtoList.
        Map<String, String> shopCoupon = new LinkedHashMap<>();
        Object groupsParam = q.p.get("appGoodsOrderGroupDtoList");
        if (groupsParam instanceof JSONArray) {
            for (Object o : (JSONArray) groupsParam) {
                JSONObject g = (JSONObject) JSON.toJSON(o);
                if (g.getString("discountVolumeId") != null && !g.getString("discountVolumeId").isEmpty())
                    shopCoupon.put(g.getString("businessId"), g.getString("discountVolumeId"));
            }
        }
        JSONObject platform = q.has("discountVolumeId") ? usableCoupon(st, uid, q.s("discountVolumeId")) : null;
        if (platform != null && (!"0".equals(platform.getString("businessId"))
                || !List.of("1", "2", "3", "7").contains(platform.getString("discountType")))) throw new ApiError(500, "该优惠券不适用于商城订单");
        if (platform != null && List.of("1", "2").contains(platform.getString("discountType")) && !shopCoupon.isEmpty())
            throw new ApiError(500, "该平台券不可与商家券叠加使用");
        String code = "GO" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d", st.rnd.nextInt(10000));
        JSONObject order = new JSONObject(true);
        order.put("orderCode", code);
        order.put("userId", uid);
        order.put("userAddressId", addr.getIntValue("id"));
        for (String k : ADDRESS) order.put(k, addr.get(k));
        List<JSONObject> groups = new ArrayList<>();
        BigDecimal eligibleAll = BigDecimal.ZERO, goodsLeftAll = BigDecimal.ZERO;
        Map<JSONObject, BigDecimal> eligible = new LinkedHashMap<>();
        for (Map.Entry<String, List<JSONObject>> e : byBiz.entrySet()) {
            JSONObject g = new JSONObject(true);
            JSONObject biz = st.user(e.getKey());
            g.put("userId", uid);
            g.put("orderCode", code);
            g.put("businessId", e.getKey());
            g.put("businessName", AccountRoutes.displayName(biz));
            BigDecimal total = BigDecimal.ZERO, freight = BigDecimal.ZERO, base = BigDecimal.ZERO;
            for (JSONObject r : e.getValue()) {
                total = total.add(Store.dec(r.get("totalPrice")));
                freight = freight.add(Store.dec(r.get("freightMoney")));
                if (!r.getBooleanValue("nonDiscount")) base = base.add(Store.dec(r.get("totalPrice")));
            }
            BigDecimal shopDiscount = BigDecimal.ZERO;
            String cid = shopCoupon.get(e.getKey());
            if (cid != null) {
                JSONObject c = usableCoupon(st, uid, cid);
                if (!Store.eq(c.get("businessId"), e.getKey()) || !List.of("1", "2", "4").contains(c.getString("discountType")))
                    throw new ApiError(500, "优惠券不适用于该店铺");
                // As the checkout screen counts it: the goods with their freight (rate coupons take their share of it too).
                BigDecimal couponBase = base.add(freight);
                List<String> onlyGoods = Store.ids(c.getString("goodsId"));
                if (!onlyGoods.isEmpty()) {
                    couponBase = e.getValue().stream().filter(r -> onlyGoods.contains(r.getString("goodsId")) && !r.getBooleanValue("nonDiscount"))
                            .map(r -> Store.dec(r.get("totalPrice")).add(Store.dec(r.get("freightMoney")))).reduce(BigDecimal.ZERO, BigDecimal::add);
                    if (couponBase.signum() == 0) throw new ApiError(500, "优惠券不适用于所选商品");
                }
                shopDiscount = discount(c, couponBase, couponBase);
                g.put("discountVolumeId", c.getIntValue("id"));
            }
            g.put("totalAmount", Store.money(total));
            g.put("freightMoney", Store.money(freight));
            g.put("shopDiscount", shopDiscount);
            g.put("rows", new JSONArray(new ArrayList<Object>(e.getValue())));
            BigDecimal left = base.add(freight).subtract(shopDiscount).max(BigDecimal.ZERO);
            eligible.put(g, left);
            eligibleAll = eligibleAll.add(left);
            goodsLeftAll = goodsLeftAll.add(base.subtract(shopDiscount).max(BigDecimal.ZERO));
            groups.add(g);
        }
        BigDecimal platformDiscount = BigDecimal.ZERO;
        if (platform != null) {
            if (eligibleAll.signum() == 0) throw new ApiError(500, "所选商品不参与优惠");
            platformDiscount = discount(platform, eligibleAll, goodsLeftAll);
            order.put("discountVolumeId", platform.getIntValue("id"));
        }
        BigDecimal totalAll = BigDecimal.ZERO, freightAll = BigDecimal.ZERO, discountAll = BigDecimal.ZERO, payAll = BigDecimal.ZERO;
        BigDecimal shared = BigDecimal.ZERO;
        st.insert("orders", order);
        for (int i = 0; i < groups.size(); i++) {
            JSONObject g = groups.get(i);
            BigDecimal share = platformDiscount.signum() == 0 ? BigDecimal.ZERO : i == groups.size() - 1 ? platformDiscount.subtract(shared)
                    : platformDiscount.multiply(eligible.get(g)).divide(eligibleAll, 2, RoundingMode.FLOOR);
            shared = shared.add(share);
            BigDecimal disc = ((BigDecimal) g.remove("shopDiscount")).add(share);
            BigDecimal total = Store.dec(g.get("totalAmount")), freight = Store.dec(g.get("freightMoney"));
            BigDecimal pay = total.add(freight).subtract(disc).max(BigDecimal.ZERO);
            g.put("discountAmount", Store.money(disc));
            g.put("payAmount", Store.money(pay));
            g.put("orderId", order.getIntValue("id"));
            g.put("state", UNPAID);
            g.put("refundState", 0);
            g.put("delFlagUser", 0);
            for (Object o : g.getJSONArray("rows")) {
                JSONObject r = (JSONObject) o;
                r.remove("nonDiscount");
                r.put("orderId", order.getIntValue("id"));
                BigDecimal rowShare = total.signum() == 0 ? BigDecimal.ZERO : disc.multiply(Store.dec(r.get("totalPrice"))).divide(total, 2, RoundingMode.FLOOR);
                r.put("discountAmount", Store.money(rowShare));
                r.put("payPrice", Store.money(Store.dec(r.get("totalPrice")).add(Store.dec(r.get("freightMoney"))).subtract(rowShare)));
            }
            st.insert("orderGroups", g);
            totalAll = totalAll.add(total);
            freightAll = freightAll.add(freight);
            discountAll = discountAll.add(disc);
            payAll = payAll.add(pay);
        }
        // Reserve stock and coupons, and empty the cart rows that were ordered.
        for (JSONObject g : groups) {
            for (Object r : g.getJSONArray("rows")) {
                JSONObject row = (JSONObject) r;
                JSONObject spec = ShopRoutes.spec(st.get("goods", row.get("goodsId")), row.getString("goodsSpecId"));
                spec.put("stock", String.valueOf(spec.getIntValue("stock") - row.getIntValue("goodsNum")));
            }
            holdCoupon(st, g.get("discountVolumeId"), code);
        }
        holdCoupon(st, order.get("discountVolumeId"), code);
        st.t("carts").removeAll(cartRows);
        order.put("groupIds", groups.stream().map(g -> g.getIntValue("id")).collect(Collectors.toList()));
        order.put("totalAmount", Store.money(totalAll));
        order.put("freightMoney", Store.money(freightAll));
        order.put("discountAmount", Store.money(discountAll));
        order.put("payAmount", Store.money(payAll));
        order.put("state", UNPAID);
        JSONObject v = Store.view(order, "groupIds");
        v.put("state", String.valueOf(UNPAID));
        v.put("appGoodsOrderGroupDtoList", groups.stream().map(g -> groupOrder(st, g)).collect(Collectors.toList()));
        return new Msg("订单已生成", v);
    }

    static List<JSONObject> groups(Store st, JSONObject o) {
        return st.where("orderGroups", g -> g.getIntValue("orderId") == o.getIntValue("id"));
    }

    private static JSONObject myGroup(Store st, Req q, String id) {
        JSONObject g = st.must("orderGroups", id, "订单不存在");
        if (g.getIntValue("userId") != q.uid() || g.getIntValue("delFlagUser") == 1) throw new ApiError(500, "订单不存在");
        return g;
    }

    /** GoodsOrderInfo: one shop's part of an order. */
    static JSONObject groupOrder(Store st, JSONObject g) {
        JSONObject v = Store.view(g, "rows", "urgeTime");
        JSONObject o = st.get("orders", g.get("orderId"));
        for (String k : ADDRESS) v.put(k, o.get(k));
        v.put("state", String.valueOf(g.getIntValue("state")));
        v.put("intState", String.valueOf(g.getIntValue("state")));
        v.put("appGoodsOrderRowList", g.getJSONArray("rows"));
        v.put("goodsNum", String.valueOf(g.getJSONArray("rows").stream().mapToInt(r -> ((JSONObject) r).getIntValue("goodsNum")).sum()));
        return v;
    }

    private static void refund(Store st, JSONObject g, JSONObject row, JSONObject type) {
        JSONObject r = new JSONObject(true);
        r.put("userId", g.getIntValue("userId"));
        r.put("groupId", g.getIntValue("id"));
        r.put("orderRowId", row.getIntValue("id"));
        r.put("refundNumber", "TK" + g.getString("orderCode").substring(2) + row.getIntValue("id"));
        r.put("businessName", g.getString("businessName"));
        r.put("goodsTitle", row.getString("goodsTitle"));
        r.put("goodsSpecName", row.getString("goodsSpecName"));
        r.put("frontImg", row.getString("frontImg"));
        r.put("goodsNum", row.getIntValue("goodsNum"));
        r.put("unitPrice", Store.dec(row.get("unitPrice")).intValue());
        r.put("payPrice", Store.dec(row.get("payPrice")).doubleValue());
        r.put("refundTypeId", type == null ? 0 : type.getIntValue("id"));
        r.put("refundTypeName", type == null ? "取消订单" : type.getString("name"));
        r.put("content", "买家取消订单，申请退款");
        r.put("enclosures", "[]");
        r.put("authRemark", "");
        r.put("state", R_PENDING);
        st.insert("refunds", r);
        st.notify(g.getIntValue("businessId"), "3", "退款申请", "订单" + g.getString("orderCode") + "的买家申请退款，请及时处理。");
    }

    // ---- addresses ----

    private static JSONObject address(Store st, Req q) {
        JSONObject a = st.must("addresses", q.need("id"), "地址不存在");
        if (a.getIntValue("userId") != q.uid()) throw new ApiError(500, "地址不存在");
        return a;
    }

    private static Object saveAddress(Store st, Req q, JSONObject a) {
        int me = q.uid();
        if (q.s("receiverName").isEmpty()) throw new ApiError(500, "请填写收货人");
        if (!q.s("receiverPhone").matches("1\\d{10}")) throw new ApiError(500, "手机号格式不正确");
        if (q.s("provinceId").isEmpty() || q.s("cityId").isEmpty()) throw new ApiError(500, "请选择所在地区");
        if (q.s("detailAddress").isEmpty()) throw new ApiError(500, "请填写详细地址");
        boolean created = a == null;
        if (created) {
            a = new JSONObject(true);
            a.put("userId", me);
        }
        for (String k : ADDRESS) a.put(k, q.s(k));
        boolean first = st.first("addresses", r -> r.getIntValue("userId") == me) == null;
        int def = first || q.i("defaultAddress", 0) == 1 ? 1 : created ? 0 : a.getIntValue("defaultAddress");
        if (def == 1) for (JSONObject r : st.where("addresses", r -> r.getIntValue("userId") == me)) r.put("defaultAddress", 0);
        a.put("defaultAddress", def);
        a.put("updatedTime", Store.now());
        if (created) st.insert("addresses", a);
        return new Msg("保存成功", null);
    }
}
