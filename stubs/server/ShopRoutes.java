/* Stand-in for the app's backend server (not available): goods catalogue, categories, favourites, footprints, cart. */
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import server.StubServer.ApiError;
import server.StubServer.Msg;
import server.StubServer.Req;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

final class ShopRoutes {
    static final int COLLECT_WORKS = 1, COLLECT_GOODS = 3;

    static void register(StubServer s) {
        Store st = s.store;
        s.on("app/goods/home", q -> {
            String gType = q.has("goodsType") ? q.s("goodsType") : "1";
            String typeId = q.s("typeId");
            JSONObject r = new JSONObject(true);
            r.put("appGoodsBannerList", st.where("goodsBanners", b -> Store.eq(b.get("goodsType"), gType)
                    && (typeId.isEmpty() || Store.eq(b.get("goodsTypeId"), typeId))));
            List<JSONObject> types = st.where("goodsTypes", t -> Store.eq(t.get("goodsType"), gType)
                    && (typeId.isEmpty() ? t.getIntValue("level") == 1 : Store.eq(t.get("supId"), typeId)));
            r.put("appGoodsTypeList", types.stream().map(t -> typeTree(st, t)).collect(Collectors.toList()));
            List<JSONObject> under = onSale(st, gType, typeId);
            r.put("chosenGoodsList", under.stream().filter(g -> g.getBooleanValue("chosen")).map(g -> goods(st, g, q.user)).collect(Collectors.toList()));
            r.put("popularGoodsList", under.stream().filter(g -> g.getBooleanValue("popular")).map(g -> goods(st, g, q.user)).collect(Collectors.toList()));
            return r;
        });
        s.on("app/goods/popularGoodsList", q -> {
            List<JSONObject> rows = onSale(st, q.has("goodsType") ? q.s("goodsType") : "1", q.s("typeId"));
            rows.removeIf(g -> !g.getBooleanValue("popular"));
            rows.sort(Comparator.comparingInt(ShopRoutes::sales).reversed());
            return Store.page(rows, q).stream().map(g -> goods(st, g, q.user)).collect(Collectors.toList());
        });
        s.on("app/goods/type/treeList/", q -> st.where("goodsTypes", t -> Store.eq(t.get("goodsType"), q.arg) && t.getIntValue("level") == 1)
                .stream().map(t -> typeTree(st, t)).collect(Collectors.toList()));
        s.on("app/goods/type/list", q -> st.where("goodsTypes", t -> (!q.has("level") || Store.eq(t.get("level"), q.s("level")))
                && (!q.has("goodsType") || Store.eq(t.get("goodsType"), q.s("goodsType")))));
        s.on("app/goods/brand/list", q -> {
            List<JSONObject> under = onSale(st, null, q.s("typeId"));
            return st.where("brands", b -> under.stream().anyMatch(g -> Store.eq(g.get("brandId"), b.get("id"))));
        });
        s.on("app/goods/list", q -> {
            String name = q.s("name");
            List<JSONObject> rows = onSale(st, q.has("goodsType") ? q.s("goodsType") : null, q.s("typeId"));
            rows.removeIf(g -> (q.has("brandId") && !Store.eq(g.get("brandId"), q.s("brandId")))
                    || (q.has("businessId") && !Store.eq(g.get("businessId"), q.s("businessId")))
                    || (!name.isEmpty() && !(g.getString("title") + g.getString("keyword")).contains(name)));
            boolean desc = q.i("isDesc", 0) == 1;
            int order = q.i("orderByState", 1);
            Comparator<JSONObject> c = order == 2 ? Comparator.comparingInt(ShopRoutes::sales)
                    : order == 3 ? Comparator.comparing(g -> Store.dec(g.get("showPrice")))
                    : Comparator.comparingLong((JSONObject g) -> g.getLongValue("createdTime")).reversed();
            rows.sort(order != 1 && desc ? c.reversed() : c);
            return Store.page(rows, q).stream().map(g -> goods(st, g, q.user)).collect(Collectors.toList());
        });
        s.on("app/goods/detail", q -> {
            JSONObject g = st.must("goods", q.need("id"), "商品不存在");
            JSONObject v = goods(st, g, q.user);
            JSONArray specs = new JSONArray();
            for (int i = 0; i < g.getJSONArray("appGoodsSpecList").size(); i++) {
                JSONObject spec = Store.view(g.getJSONArray("appGoodsSpecList").getJSONObject(i));
                spec.put("goodsId", g.getIntValue("id"));
                specs.add(spec);
            }
            v.put("appGoodsSpecList", specs);
            v.put("bannerList", g.getString("banner"));
            v.put("appGoodsDtoRecommendList", onSale(st, g.getString("goodsType"), g.getString("supId")).stream()
                    .filter(o -> !Store.eq(o.get("id"), g.get("id"))).limit(4).map(o -> goods(st, o, q.user)).collect(Collectors.toList()));
            return v;
        });
        s.on("app/user/footprint/saveRecord", q -> {
            int me = q.uid();
            JSONObject g = st.must("goods", q.need("targetId"), "商品不存在");
            long today = dayStart(Store.now());
            st.t("footprints").removeIf(f -> f.getIntValue("userId") == me && Store.eq(f.get("targetId"), g.get("id"))
                    && dayStart(f.getLongValue("recordDate")) == today);
            JSONObject f = new JSONObject(true);
            f.put("userId", me);
            f.put("targetId", g.getIntValue("id"));
            f.put("recordDate", Store.now());
            st.insert("footprints", f);
            return null;
        });
        s.on("app/user/footprint/recordList", q -> {
            int me = q.uid();
            List<JSONObject> rows = st.where("footprints", f -> f.getIntValue("userId") == me);
            rows.sort(Comparator.comparingLong((JSONObject f) -> f.getLongValue("recordDate")).reversed());
            Map<Long, List<JSONObject>> days = new LinkedHashMap<>();
            for (JSONObject f : Store.page(rows, q)) {
                JSONObject g = st.get("goods", f.get("targetId"));
                if (g == null) continue;
                JSONObject v = Store.view(f);
                v.put("frontImg", g.getString("frontImg"));
                v.put("title", g.getString("title"));
                v.put("showPrice", g.getString("showPrice"));
                days.computeIfAbsent(dayStart(f.getLongValue("recordDate")), k -> new ArrayList<>()).add(v);
            }
            List<JSONObject> out = new ArrayList<>();
            days.forEach((day, list) -> {
                JSONObject d = new JSONObject(true);
                d.put("time", day);
                d.put("data", list);
                out.add(d);
            });
            return out;
        });
        s.on("app/user/collection/edit", q -> {
            int me = q.uid(), type = q.i("type", 0);
            String target = q.need("targetId");
            if (type == COLLECT_GOODS) st.must("goods", target, "商品不存在");
            else if (type == COLLECT_WORKS) HomeRoutes.work(st, target);
            else throw new ApiError(500, "收藏类型不正确");
            JSONObject c = collection(st, me, type, target);
            if (c != null) {
                st.t("collections").remove(c);
                return new Msg("已取消收藏", null);
            }
            JSONObject n = new JSONObject(true);
            n.put("userId", me);
            n.put("type", type);
            n.put("targetId", Integer.parseInt(target));
            st.insert("collections", n);
            return new Msg("收藏成功", null);
        });
        s.on("app/user/collection/list", q -> {
            int me = q.uid(), type = q.i("type", COLLECT_GOODS);
            List<JSONObject> rows = st.where("collections", c -> c.getIntValue("userId") == me && c.getIntValue("type") == type);
            rows.sort(Comparator.comparingLong((JSONObject c) -> c.getLongValue("createdTime")).reversed());
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject c : Store.page(rows, q)) {
                JSONObject t = st.get(type == COLLECT_GOODS ? "goods" : "works", c.get("targetId"));
                if (t != null) out.add(type == COLLECT_GOODS ? goods(st, t, q.user) : HomeRoutes.anLi(st, t));
            }
            return out;
        });
        s.on("app/goods/cart/add", q -> {
            int me = q.uid();
            JSONObject g = buyable(st, q.need("goodsId"));
            if (nonDiscount(st, g)) throw new ApiError(500, "该商品不支持加入购物车，请直接购买");
            JSONObject spec = spec(g, q.need("goodsSpecId"));
            int num = q.i("goodsNum", 1);
            JSONObject c = st.first("carts", r -> r.getIntValue("userId") == me && Store.eq(r.get("goodsSpecId"), spec.get("id")));
            int total = num + (c == null ? 0 : c.getIntValue("goodsNum"));
            checkNum(g, spec, total);
            if (c == null) {
                c = new JSONObject(true);
                c.put("userId", me);
                c.put("goodsId", g.getIntValue("id"));
                c.put("goodsSpecId", spec.getIntValue("id"));
                st.insert("carts", c);
            }
            c.put("goodsNum", total);
            c.put("updatedTime", Store.now());
            return new Msg("加入购物车成功", null);
        });
        s.on("app/goods/cart/list", q -> {
            int me = q.uid();
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject c : st.where("carts", r -> r.getIntValue("userId") == me)) out.add(cartView(st, c));
            out.sort(Comparator.comparing((JSONObject c) -> c.getString("businessId")));
            return out;
        });
        s.on("app/goods/cart/edit", q -> {
            int me = q.uid();
            JSONObject c = st.must("carts", q.need("id"), "购物车商品不存在");
            if (c.getIntValue("userId") != me) throw new ApiError(500, "购物车商品不存在");
            JSONObject g = buyable(st, c.getString("goodsId"));
            JSONObject spec = spec(g, q.has("goodsSpecId") ? q.s("goodsSpecId") : c.getString("goodsSpecId"));
            int num = q.i("goodsNum", c.getIntValue("goodsNum"));
            checkNum(g, spec, num);
            c.put("goodsSpecId", spec.getIntValue("id"));
            c.put("goodsNum", num);
            c.put("updatedTime", Store.now());
            return null;
        });
        s.on("app/goods/cart/delete", q -> {
            int me = q.uid();
            List<String> ids = Store.ids(q.p.get("ids"));
            if (ids.isEmpty()) throw new ApiError(500, "请选择要删除的商品");
            st.t("carts").removeIf(c -> c.getIntValue("userId") == me && ids.contains(c.getString("id")));
            return new Msg("删除成功", null);
        });
    }

    // ---- helpers shared with orders ----

    static int sales(JSONObject g) {
        return g.getIntValue("sale") + g.getIntValue("virtualSale");
    }

    /** On-sale goods of a goods type (null = any) under a category at any level ("" = all). */
    static List<JSONObject> onSale(Store st, String gType, String typeId) {
        return st.where("goods", g -> "1".equals(g.getString("state")) && (gType == null || Store.eq(g.get("goodsType"), gType))
                && (typeId == null || typeId.isEmpty() || Store.eq(g.get("typeId"), typeId) || Store.eq(g.get("supId"), typeId)
                || Store.eq(g.get("ancestorId"), typeId)));
    }

    static JSONObject typeTree(Store st, JSONObject t) {
        JSONObject v = Store.view(t);
        v.put("children", st.where("goodsTypes", c -> Store.eq(c.get("supId"), t.get("id"))).stream()
                .map(c -> typeTree(st, c)).collect(Collectors.toList()));
        return v;
    }

    /** GoodsInfo for lists (the detail adds specs and recommendations). */
    static JSONObject goods(Store st, JSONObject g, JSONObject me) {
        JSONObject v = Store.view(g, "appGoodsSpecList", "chosen", "popular");
        JSONObject biz = st.user(g.get("businessId"));
        v.put("businessName", AccountRoutes.displayName(biz));
        v.put("businessHeadImg", biz == null ? "" : biz.getString("headImg"));
        v.put("hxUserId", biz == null ? "" : biz.getString("hxUserId"));
        v.put("businessGoodsNum", st.where("goods", o -> Store.eq(o.get("businessId"), g.get("businessId")) && "1".equals(o.getString("state"))).size());
        JSONObject type = st.get("goodsTypes", g.get("typeId"));
        v.put("typeName", type == null ? "" : type.getString("name"));
        v.put("level", type == null ? "" : type.getString("level"));
        JSONObject brand = st.get("brands", g.get("brandId"));
        v.put("brandName", brand == null ? "" : brand.getString("name"));
        v.put("sale", String.valueOf(g.getIntValue("sale")));
        v.put("orderNum", g.getIntValue("sale"));
        v.put("collection", me != null && collection(st, me.getIntValue("id"), COLLECT_GOODS, g.getString("id")) != null);
        return v;
    }

    static JSONObject collection(Store st, int me, int type, String target) {
        return st.first("collections", c -> c.getIntValue("userId") == me && c.getIntValue("type") == type && Store.eq(c.get("targetId"), target));
    }

    /** Goods whose category is listed under GOODS_TYPE_NOT_DISCOUNT (no cart, no coupons). */
    static boolean nonDiscount(Store st, JSONObject g) {
        JSONObject d = st.first("dics", r -> "GOODS_TYPE_NOT_DISCOUNT".equals(r.getString("groupKey")));
        if (d == null) return false;
        List<String> ids = Store.ids(d.getString("keyValue"));
        return ids.contains(g.getString("typeId")) || ids.contains(g.getString("supId")) || ids.contains(g.getString("ancestorId"));
    }

    static JSONObject buyable(Store st, String goodsId) {
        JSONObject g = st.must("goods", goodsId, "商品不存在");
        if (!"1".equals(g.getString("state"))) throw new ApiError(500, "该商品已下架");
        return g;
    }

    static JSONObject spec(JSONObject g, String specId) {
        JSONArray specs = g.getJSONArray("appGoodsSpecList");
        for (int i = 0; i < specs.size(); i++) if (Store.eq(specs.getJSONObject(i).get("id"), specId)) return specs.getJSONObject(i);
        throw new ApiError(500, "商品规格不存在");
    }

    static void checkNum(JSONObject g, JSONObject spec, int num) {
        if (num < 1) throw new ApiError(500, "购买数量至少为1");
        if (num > spec.getIntValue("stock")) throw new ApiError(500, "库存不足，仅剩" + spec.getIntValue("stock") + "件");
        int limit = g.getIntValue("limitNumber");
        if (limit > 0 && num > limit) throw new ApiError(500, "该商品限购" + limit + "件");
    }

    /** ShopCartInfo: prices are read from the current spec. */
    static JSONObject cartView(Store st, JSONObject c) {
        JSONObject g = st.get("goods", c.get("goodsId"));
        JSONObject spec = spec(g, c.getString("goodsSpecId"));
        JSONObject v = Store.view(c);
        JSONObject biz = st.user(g.get("businessId"));
        int num = c.getIntValue("goodsNum");
        v.put("goodsTitle", g.getString("title"));
        v.put("goodsSpecName", spec.getString("name"));
        v.put("goodsSpecImg", spec.getString("img"));
        v.put("unitPrice", spec.getString("price"));
        v.put("totalPrice", Store.money(Store.dec(spec.get("price")).multiply(Store.dec(num))));
        v.put("freightMoney", Store.money(Store.dec(spec.get("freightMoney")).multiply(Store.dec(num))));
        v.put("stock", spec.getString("stock"));
        v.put("limitNumber", g.getString("limitNumber"));
        v.put("businessId", g.getString("businessId"));
        v.put("businessName", AccountRoutes.displayName(biz));
        v.put("goodsType", g.getString("goodsType"));
        v.put("isDiscount", g.getString("isDiscount"));
        return v;
    }

    static long dayStart(long t) {
        ZoneId z = ZoneId.systemDefault();
        return LocalDate.ofInstant(java.time.Instant.ofEpochMilli(t), z).atStartOfDay(z).toInstant().toEpochMilli();
    }
}
