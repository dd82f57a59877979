/* Stand-in for the app's backend server (not available): works, 3D effects, styles, style test, guides. */
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import server.StubServer.ApiError;
import server.StubServer.Msg;
import server.StubServer.Req;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

final class HomeRoutes {
    /** Work states: 0 draft, 1 awaiting review, 2 approved, 3 rejected. */
    static final int DRAFT = 0, REVIEW = 1, APPROVED = 2;

    static void register(StubServer s) {
        Store st = s.store;
        s.on("app/user/works/quality/qualityList", q -> {
            int ct = q.i("contentType", 0);
            List<JSONObject> rows = st.where("works", w -> w.getIntValue("state") == APPROVED
                    && (ct == 0 || contentType(w.getIntValue("worksType")) == ct)
                    && (!q.has("houseType") || q.s("houseType").equals(w.getString("houseType")))
                    && (!q.has("appStyleId") || Store.eq(q.s("appStyleId"), w.get("appStyleId")))
                    && in(w.get("houseArea"), q.s("areaMin"), q.s("areaMax"))
                    && in(w.get("price"), q.s("priceMin"), q.s("priceMax"))
                    && (!q.has("keyword") || w.getString("title").contains(q.s("keyword"))));
            newestFirst(rows);
            return Store.page(rows, q).stream().map(w -> anLi(st, w)).collect(Collectors.toList());
        });
        s.on("app/user/works/detail", q -> {
            JSONObject w = work(st, q.need("id"));
            if (w.getIntValue("state") != APPROVED && (q.user == null || q.user.getIntValue("id") != w.getIntValue("userId")))
                throw new ApiError(500, "作品审核中或已下架");
            w.put("pageViews", w.getIntValue("pageViews") + 1);
            return detail(st, w, q.user);
        });
        s.on("app/user/works/like", q -> {
            JSONObject w = work(st, q.need("worksId"));
            return new Msg(CommunityRoutes.toggle(w, q.uid()) ? "点赞成功" : "已取消点赞", null);
        });
        s.on("app/user/works/comment/add", q -> {
            JSONObject w = work(st, q.need("worksId"));
            CommunityRoutes.addComment(st, "worksComments", "worksId", w.get("id"), q, null);
            return new Msg("评论成功", null);
        });
        s.on("app/user/works/comment/reply", q -> {
            JSONObject w = work(st, q.need("worksId"));
            CommunityRoutes.addComment(st, "worksComments", "worksId", w.get("id"), q, q.need("supId"));
            return new Msg("回复成功", null);
        });
        s.on("app/user/works/comment/like", q -> {
            JSONObject c = st.must("worksComments", q.need("commentId"), "评论不存在");
            return new Msg(CommunityRoutes.toggle(c, q.uid()) ? "点赞成功" : "已取消点赞", null);
        });
        s.on("app/user/works/comment/list", q -> {
            JSONObject w = work(st, q.need("worksId"));
            List<JSONObject> all = CommunityRoutes.topComments(st, "worksComments", "worksId", w.get("id"), q.user, 1, 3);
            // The app shows each row's commentNum as the work's comment total.
            int total = st.where("worksComments", c -> Store.eq(c.get("worksId"), w.get("id"))).size();
            all.forEach(c -> c.put("commentNum", total));
            return Store.page(all, q);
        });
        s.on("app/user/works/comment/detail", q -> CommunityRoutes.commentThread(st, "worksComments", q));
        s.on("app/user/works/submit", q -> saveWork(st, q, REVIEW));
        s.on("app/user/works/save", q -> saveWork(st, q, DRAFT));
        s.on("app/user/works/myWorks", q -> {
            String uid = q.has("userId") ? q.s("userId") : String.valueOf(q.uid());
            boolean own = q.user != null && Store.eq(q.user.get("id"), uid);
            List<JSONObject> rows = st.where("works", w -> Store.eq(w.get("userId"), uid) && (own || w.getIntValue("state") == APPROVED));
            newestFirst(rows);
            return Store.page(rows, q).stream().map(w -> brief(st, w, q.user)).collect(Collectors.toList());
        });
        s.on("app/user/works/list", q -> {
            String uid = q.need("serviceUserId");
            List<JSONObject> rows = st.where("works", w -> Store.eq(w.get("userId"), uid) && w.getIntValue("state") == APPROVED);
            newestFirst(rows);
            return Store.page(rows, q).stream().map(w -> brief(st, w, q.user)).collect(Collectors.toList());
        });
        s.on("app/housing/effect/list", q -> {
            List<JSONObject> rows = st.where("housingEffects", e -> e.getIntValue("state") == 1
                    && (!q.has("houseType") || q.s("houseType").equals(e.getString("houseType")))
                    && (!q.has("styleId") || Store.eq(q.s("styleId"), e.get("styleId")))
                    && in(e.get("houseArea"), q.s("areaMin"), q.s("areaMax"))
                    && in(e.get("price"), q.s("priceMin"), q.s("priceMax")));
            return Store.page(rows, q).stream().map(e -> effect(st, e)).collect(Collectors.toList());
        });
        s.on("app/style/list", q -> AccountRoutes.styles(st));
        s.on("app/style/test/list", q -> st.t("styleTests"));
        s.on("app/style/test/styleList", q -> styleTest(st, q));
        s.on("app/decoration/guide/type/list", q -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject t : st.where("guideTypes", t -> t.getIntValue("level") == 1)) {
                JSONObject v = Store.view(t);
                v.put("appDecorationGuideTypeDtoList", st.where("guideTypes", c -> c.getIntValue("supId") == t.getIntValue("id")));
                out.add(v);
            }
            return out;
        });
        s.on("app/decoration/guide/detail", q -> {
            String typeId = q.need("typeId");
            JSONObject g = st.first("guides", r -> Store.eq(r.get("typeId"), typeId));
            if (g == null) throw new ApiError(500, "该分类暂无文章");
            g.put("browseNum", g.getIntValue("browseNum") + 1);
            return g;
        });
        s.on("app/home/banner/homeList", q -> st.where("homeBanners", b -> b.getIntValue("state") == 1));
        // A dictionary group's entries by the group's name (the home tab's menu is "home_menu").
        s.on("system/group/dic/getDicList", q -> {
            String group = q.need("keyName");
            List<JSONObject> rows = st.where("dics", d -> group.equals(d.getString("groupKey")));
            rows.addAll(st.where("homeMenu", d -> group.equals(d.getString("groupKey"))));
            return rows;
        });
    }

    static int contentType(int worksType) {
        return worksType == 6 ? 3 : worksType == 2 || worksType == 3 ? 2 : 1;
    }

    static JSONObject work(Store st, String id) {
        return st.must("works", id, "作品不存在或已删除");
    }

    static void newestFirst(List<JSONObject> rows) {
        rows.sort(Comparator.comparingLong((JSONObject r) -> r.getLongValue("createdTime")).reversed());
    }

    /** Whether a number lies within optional bounds. */
    static boolean in(Object v, String min, String max) {
        if (min.isEmpty() && max.isEmpty()) return true;
        if (v == null || String.valueOf(v).isEmpty()) return false;
        BigDecimal x = Store.dec(v);
        return (min.isEmpty() || x.compareTo(Store.dec(min)) >= 0) && (max.isEmpty() || x.compareTo(Store.dec(max)) <= 0);
    }

    static String styleName(Store st, Object id) {
        JSONObject s = st.get("styles", id);
        return s == null ? "" : s.getString("styleName");
    }

    /** AnLiInfo: a feed tile. */
    static JSONObject anLi(Store st, JSONObject w) {
        JSONObject v = Store.view(w, "rows", "likes");
        JSONObject a = st.user(w.get("userId"));
        v.put("worksId", w.get("id"));
        v.put("works_type", w.getIntValue("worksType"));
        v.put("headImg", a == null ? "" : a.getString("headImg"));
        v.put("serviceName", AccountRoutes.displayName(a));
        v.put("name", AccountRoutes.displayName(a));
        v.put("styleName", styleName(st, w.get("appStyleId")));
        v.put("url", w.getString("route"));
        v.put("value", w.getJSONArray("likes") == null ? 0 : w.getJSONArray("likes").size());
        return v;
    }

    /** AppUserWorksList / works rows on a user page. */
    static JSONObject brief(Store st, JSONObject w, JSONObject me) {
        JSONObject v = anLi(st, w);
        v.put("ifLike", me != null && w.getJSONArray("likes") != null && w.getJSONArray("likes").contains(me.getIntValue("id")));
        return v;
    }

    /** ZuoPinDetailInfo. */
    static JSONObject detail(Store st, JSONObject w, JSONObject me) {
        JSONObject v = brief(st, w, me);
        JSONArray likes = w.getJSONArray("likes");
        v.put("likeCount", likes == null ? 0 : likes.size());
        v.put("type", String.valueOf(w.getIntValue("worksType")));
        List<JSONObject> rows = new ArrayList<>();
        JSONArray src = w.getJSONArray("rows");
        for (int i = 0; src != null && i < src.size(); i++) {
            JSONObject r = Store.view(src.getJSONObject(i));
            r.put("id", w.getIntValue("id") * 100 + i + 1);
            r.put("userWorksId", w.get("id"));
            rows.add(r);
        }
        v.put("appUserWorksRowList", rows);
        return v;
    }

    /** D3Info. */
    static JSONObject effect(Store st, JSONObject e) {
        JSONObject v = Store.view(e);
        v.put("styleName", styleName(st, e.get("styleId")));
        v.put("appStyleId", e.get("styleId"));
        v.put("listCoverImg", e.getString("coverImg"));
        v.put("route", e.getString("url"));
        v.put("serviceUserId", e.get("userId"));
        return v;
    }

    private static Object saveWork(Store st, Req q, int state) {
        JSONObject me = q.user();
        String title = q.s("title");
        int type = q.i("worksType", 0);
        if (title.isEmpty()) throw new ApiError(500, "请输入标题");
        if (type < 1 || type > 6) throw new ApiError(500, "作品类型不正确");
        if (state == REVIEW && q.s("coverImg").isEmpty()) throw new ApiError(500, "请上传封面");
        if (state == REVIEW && (type == 2 || type == 3) && q.s("route").isEmpty()) throw new ApiError(500, "请填写全景链接");
        if (state == REVIEW && type == 6 && q.s("video").isEmpty()) throw new ApiError(500, "请上传视频");
        JSONObject w = q.has("id") ? st.get("works", q.s("id")) : null;
        if (w != null && w.getIntValue("userId") != me.getIntValue("id")) throw new ApiError(500, "只能编辑自己的作品");
        boolean created = w == null;
        if (created) {
            w = new JSONObject(true);
            w.put("userId", me.getIntValue("id"));
            w.put("serviceUserId", me.getIntValue("id"));
            w.put("pageViews", 0);
            w.put("likes", new JSONArray());
        }
        w.put("title", title);
        w.put("worksType", type);
        w.put("coverImg", q.s("coverImg"));
        w.put("listCoverImg", q.s("coverImg"));
        w.put("route", q.s("route"));
        String video = q.s("video");
        w.put("video", video.isEmpty() ? "[]" : video.startsWith("[") ? video : JSON.toJSONString(List.of(video)));
        w.put("cityName", q.s("cityName"));
        w.put("areaName", q.s("areaName"));
        w.put("houseArea", q.s("houseArea"));
        w.put("appStyleId", q.s("appStyleId"));
        w.put("price", q.i("price", w.getIntValue("price")));
        List<JSONObject> rows = new ArrayList<>();
        Object list = q.p.get("appUserWorksRowList");
        if (list instanceof JSONArray) {
            for (Object o : (JSONArray) list) {
                JSONObject r = (JSONObject) JSON.toJSON(o);
                JSONObject row = new JSONObject(true);
                for (String k : new String[]{"rowName", "content", "enclosures", "widthList", "heightList", "goodsIds"}) {
                    Object val = r.get(k);
                    row.put(k, val instanceof JSONArray ? ((JSONArray) val).toJSONString() : val == null ? "" : String.valueOf(val));
                }
                rows.add(row);
            }
        }
        w.put("rows", rows);
        w.put("state", state);
        w.put("updatedTime", Store.now());
        if (created) st.insert("works", w);
        return new Msg(state == REVIEW ? "提交成功，等待审核" : "已保存到草稿", null);
    }

    /** The style that most chosen pictures share, with matching approved cases and 3D effects. */
    private static Object styleTest(Store st, Req q) {
        List<String> ids = Store.ids(q.p.get("ids"));
        if (ids.isEmpty()) throw new ApiError(500, "请至少选择一张图片");
        Map<String, Integer> votes = new HashMap<>();
        for (String id : ids) {
            JSONObject t = st.must("styleTests", id, "测试图片不存在");
            for (String sid : Store.ids(t.getString("styleIds"))) votes.merge(sid, 1, Integer::sum);
        }
        String best = votes.entrySet().stream().max(Map.Entry.<String, Integer>comparingByValue()
                .thenComparing(e -> -Integer.parseInt(e.getKey()))).get().getKey();
        JSONObject style = st.must("styles", best, "风格不存在");
        JSONObject r = new JSONObject(true);
        r.put("id", best);
        r.put("styleIds", String.join(",", ids));
        r.put("img", style.getString("img"));
        r.put("appStyle", style);
        Predicate<JSONObject> sameStyle = w -> Store.eq(w.get("appStyleId"), best) && w.getIntValue("state") == APPROVED;
        r.put("appUserWorksQualityDtos", st.where("works", sameStyle).stream().limit(4).map(w -> anLi(st, w)).collect(Collectors.toList()));
        r.put("appHousingEffectDtos", st.where("housingEffects", e -> Store.eq(e.get("styleId"), best))
                .stream().limit(4).map(e -> effect(st, e)).collect(Collectors.toList()));
        return r;
    }
}
