/* Stand-in for the app's backend server (not available): service providers, offer types, follows, join applications. */
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import server.StubServer.ApiError;
import server.StubServer.Msg;
import server.StubServer.Req;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

final class ProviderRoutes {
    /** Role key of the application DTO for each provider user type (index = userType). */
    static final String[] ROLE_KEY = {null, "appUserApplyDesigner", "appUserApplyConstructionTeam", "appUserApplyConstructionPersonal",
            "appUserApplyBusiness", "appUserApplyHouseholdService", "appUserApplyLandscapeGardening", "appUserApplySecondhand",
            "appUserApplyHouseholdServiceBusiness"};
    static final String[] TYPE_NAME = {"普通用户", "设计师", "施工团队", "个人工种", "品牌商家", "家政个人", "景观园艺", "二手卖家", "家政公司"};
    /** Application states: 0 none, 1 in review, 2 approved, 3 rejected. */
    static final int REVIEW = 1, APPROVED = 2, REJECTED = 3;

    static void register(StubServer s) {
        Store st = s.store;
        s.on("app/user/offer/type/list/", q -> st.where("offerTypes", o -> Store.eq(o.get("userType"), q.arg)));
        s.on("app/user/serviceList", q -> {
            List<String> offer = Store.ids(q.s("offerTypeIds")), styles = Store.ids(q.s("appStyleIds"));
            String name = q.s("name");
            boolean fans = "true".equals(q.s("ifFans"));
            int fan = fans ? (q.has("fansUserId") ? q.i("fansUserId", 0) : q.uid()) : 0;
            List<JSONObject> rows = st.where("users", u -> u.getIntValue("userType") != 0
                    && (!q.has("userType") || Store.eq(u.get("userType"), q.s("userType")))
                    && (offer.isEmpty() || !Collections.disjoint(offer, Store.ids(u.getString("offerTypeIds"))))
                    && (styles.isEmpty() || !Collections.disjoint(styles, Store.ids(u.getString("appStyleIds"))))
                    && (!q.has("minOffer") || Store.dec(u.get("maxOfferPrice")).compareTo(Store.dec(q.s("minOffer"))) >= 0)
                    && (!q.has("maxOffer") || Store.dec(u.get("minOfferPrice")).compareTo(Store.dec(q.s("maxOffer"))) <= 0)
                    && (!q.has("star") || u.getIntValue("star") >= q.i("star", 0))
                    && (name.isEmpty() || AccountRoutes.displayName(u).contains(name) || u.getString("nickName").contains(name))
                    && (!fans || CommunityRoutes.follows(st, fan, u.getIntValue("id"))));
            rows.sort(Comparator.comparingInt((JSONObject u) -> u.getIntValue("star")).reversed()
                    .thenComparing(Comparator.comparingInt((JSONObject u) -> fansCount(st, u)).reversed()));
            return Store.page(rows, q).stream().map(u -> provider(st, u, q.user)).collect(Collectors.toList());
        });
        s.on("app/user/serviceDetail", q -> provider(st, st.must("users", q.need("userId"), "用户不存在"), q.user));
        s.on("app/user/fans/edit", q -> {
            int me = q.uid();
            JSONObject target = st.must("users", q.need("userId"), "用户不存在");
            int tid = target.getIntValue("id");
            if (tid == me) throw new ApiError(500, "不能关注自己");
            JSONObject f = st.first("follows", r -> r.getIntValue("userId") == me && r.getIntValue("targetId") == tid);
            if (f != null) {
                st.t("follows").remove(f);
                return new Msg("已取消关注", null);
            }
            JSONObject n = new JSONObject(true);
            n.put("userId", me);
            n.put("targetId", tid);
            st.insert("follows", n);
            return new Msg("关注成功", null);
        });
        s.on("app/user/apply/submitApply", q -> submitApply(st, q));
        s.on("app/user/apply/applyStateList", q -> {
            JSONObject me = q.user();
            List<JSONObject> out = new ArrayList<>();
            for (int t = 1; t < ROLE_KEY.length; t++) out.add(applyState(st, me, t));
            return out;
        });
        s.on("app/user/apply/queryApply", q -> {
            JSONObject me = q.user();
            int type = q.i("type", me.getIntValue("userType"));
            JSONObject a = latestApply(st, me.getIntValue("id"), type);
            if (a == null) throw new ApiError(500, "暂无申请记录");
            JSONObject v = Store.view(a);
            v.put(ROLE_KEY[type], a.get("dto"));
            v.remove("dto");
            return v;
        });
    }

    static int fansCount(Store st, JSONObject u) {
        return st.where("follows", f -> f.getIntValue("targetId") == u.getIntValue("id")).size();
    }

    /** SheJiInfo / UserHomeInfo: a provider (or any user) with counts and approved works. */
    static JSONObject provider(Store st, JSONObject u, JSONObject me) {
        JSONObject v = AccountRoutes.userDetail(u);
        int id = u.getIntValue("id");
        List<JSONObject> works = st.where("works", w -> w.getIntValue("userId") == id && w.getIntValue("state") == HomeRoutes.APPROVED);
        HomeRoutes.newestFirst(works);
        v.put("name", AccountRoutes.displayName(u));
        v.put("serviceName", AccountRoutes.displayName(u));
        v.put("fansCount", fansCount(st, u));
        v.put("toFansCount", st.where("follows", f -> f.getIntValue("userId") == id).size());
        v.put("likeCount", works.stream().mapToInt(w -> w.getJSONArray("likes") == null ? 0 : w.getJSONArray("likes").size()).sum());
        v.put("ifFans", me != null && CommunityRoutes.follows(st, me.getIntValue("id"), id));
        v.put("minOffer", u.get("minOfferPrice"));
        v.put("maxOffer", u.get("maxOfferPrice"));
        List<String> offers = Store.ids(u.getString("offerTypeIds"));
        v.put("offerTypeId", offers.isEmpty() ? "" : offers.get(0));
        v.putIfAbsent("tagList", new JSONArray());
        v.putIfAbsent("userTagIconDTOList", new JSONArray());
        v.put("appUserWorksList", works.stream().map(w -> HomeRoutes.brief(st, w, me)).collect(Collectors.toList()));
        return v;
    }

    private static Object submitApply(Store st, Req q) {
        JSONObject me = q.user();
        int type = q.i("type", 0);
        if (type < 1 || type >= ROLE_KEY.length) throw new ApiError(500, "入驻类型不正确");
        Object raw = q.p.get(ROLE_KEY[type]);
        if (raw == null) throw new ApiError(500, "缺少申请资料");
        JSONObject dto = raw instanceof String ? JSON.parseObject((String) raw) : (JSONObject) JSON.toJSON(raw);
        if (me.getIntValue("userType") != 0) throw new ApiError(500, "您已入驻为" + TYPE_NAME[me.getIntValue("userType")] + "，不可重复申请");
        if (st.first("applications", a -> a.getIntValue("userId") == me.getIntValue("id") && a.getIntValue("state") == REVIEW) != null)
            throw new ApiError(500, "您已有申请正在审核中");
        String nameKey = type == 1 ? "designerName" : type == 2 ? "teamName" : type == 4 || type == 6 || type == 8 ? "businessName" : "personalName";
        if (empty(dto, nameKey)) throw new ApiError(500, "请填写名称");
        if (empty(dto, "operatorName")) throw new ApiError(500, "请填写联系人");
        if (empty(dto, "phone") || !dto.getString("phone").matches("1\\d{10}")) throw new ApiError(500, "联系电话格式不正确");
        if (empty(dto, "provinceId") || empty(dto, "cityId")) throw new ApiError(500, "请选择所在地区");
        boolean company = type == 2 || type == 4 || type == 6 || type == 8;
        if (company) {
            if (empty(dto, "companyName")) throw new ApiError(500, "请填写企业名称");
            if (empty(dto, "socialCode")) throw new ApiError(500, "请填写统一社会信用代码");
            if (empty(dto, "businessLicensePic")) throw new ApiError(500, "请上传营业执照");
        } else if (type != 7) {
            if (empty(dto, "idCardNum") || !dto.getString("idCardNum").matches("\\d{17}[\\dXx]")) throw new ApiError(500, "身份证号格式不正确");
            if (empty(dto, "frontCardPic") || empty(dto, "oreverseCardPic")) throw new ApiError(500, "请上传身份证正反面");
        }
        if (type != 4 && type != 7 && Store.ids(dto.get("offerTypeIds")).isEmpty()) throw new ApiError(500, "请选择服务类型");
        if (!empty(dto, "minOfferPrice") && !empty(dto, "maxOfferPrice")
                && Store.dec(dto.get("minOfferPrice")).compareTo(Store.dec(dto.get("maxOfferPrice"))) > 0)
            throw new ApiError(500, "最低报价不能高于最高报价");
        JSONObject a = new JSONObject(true);
        a.put("userId", me.getIntValue("id"));
        a.put("type", type);
        a.put("state", REVIEW);
        a.put("dto", dto);
        st.insert("applications", a);
        st.notify(me.getIntValue("id"), "1", "入驻申请已提交", "您的" + TYPE_NAME[type] + "入驻申请已提交，请耐心等待审核。");
        return new Msg("提交成功，请等待审核", null);
    }

    static JSONObject latestApply(Store st, int uid, int type) {
        List<JSONObject> l = st.where("applications", a -> a.getIntValue("userId") == uid && a.getIntValue("type") == type);
        return l.isEmpty() ? null : l.get(l.size() - 1);
    }

    /** ApplyStateInfo for one user type. */
    private static JSONObject applyState(Store st, JSONObject me, int t) {
        int uid = me.getIntValue("id"), myType = me.getIntValue("userType");
        JSONObject a = latestApply(st, uid, t);
        boolean otherPending = st.first("applications", x -> x.getIntValue("userId") == uid && x.getIntValue("state") == REVIEW
                && x.getIntValue("type") != t) != null;
        int state = myType == t ? APPROVED : a == null ? 0 : a.getIntValue("state");
        String button = myType == t ? "已认证" : myType != 0 || otherPending ? "不可申请"
                : state == REVIEW ? "审核中" : state == REJECTED ? "重新申请" : "去申请";
        JSONObject v = new JSONObject(true);
        v.put("id", a == null ? 0 : a.getIntValue("id"));
        v.put("userId", uid);
        v.put("type", t);
        v.put("userType", t);
        v.put("userTypeName", TYPE_NAME[t]);
        v.put("state", state);
        v.put("unionState", state);
        v.put("jumpState", button.equals("去申请") || button.equals("重新申请") ? 1 : 0);
        v.put("buttonShow", button);
        v.put("accountVerifyState", String.valueOf(me.getIntValue("companyAuthState")));
        v.put(ROLE_KEY[t], String.valueOf(state));
        v.put("createdTime", a == null ? null : String.valueOf(a.getLongValue("createdTime")));
        return v;
    }

    private static boolean empty(JSONObject o, String k) {
        return o.getString(k) == null || o.getString(k).trim().isEmpty();
    }
}
