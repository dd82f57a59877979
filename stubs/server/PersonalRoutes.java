/* Stand-in for the app's backend server (not available): notices, personal counts, help centre, feedback. */
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import server.StubServer.ApiError;
import server.StubServer.Msg;
import server.StubServer.Req;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

final class PersonalRoutes {
    static void register(StubServer s) {
        Store st = s.store;
        s.on("app/notice/list", q -> {
            int me = q.uid();
            List<JSONObject> rows = mine(st, me);
            return Store.page(rows, q).stream().map(n -> notice(n, me)).collect(Collectors.toList());
        });
        s.on("app/notice/detail/", q -> {
            int me = q.uid();
            JSONObject n = st.must("notices", q.arg, "消息不存在");
            if (n.getIntValue("userId") != 0 && n.getIntValue("userId") != me) throw new ApiError(500, "消息不存在");
            markRead(n, me);
            return notice(n, me);
        });
        s.on("app/notice/clearUnRead", q -> {
            int me = q.uid();
            for (JSONObject n : mine(st, me)) markRead(n, me);
            return new Msg("已全部标为已读", null);
        });
        s.on("app/notice/newNotice", q -> {
            int me = q.uid();
            List<JSONObject> rows = mine(st, me);
            JSONObject r = new JSONObject(true);
            r.put("ifNewNotice", rows.stream().anyMatch(n -> !read(n, me)));
            r.put("unReadNum", rows.stream().filter(n -> !read(n, me)).count());
            if (!rows.isEmpty()) {
                JSONObject latest = notice(rows.get(0), me);
                r.put("appNotice", latest);
                for (String k : new String[]{"id", "title", "content", "status", "createdBy"}) r.put(k, latest.get(k));
            }
            return r;
        });
        s.on("app/user/info/queryAssociateAmount", q -> {
            int me = q.uid();
            JSONObject r = new JSONObject(true);
            r.put("collectionNum", String.valueOf(st.where("collections", c -> c.getIntValue("userId") == me).size()));
            r.put("couponNum", String.valueOf(st.where("coupons", c -> c.getIntValue("userId") == me).stream()
                    .filter(c -> Store.eq(OrderRoutes.coupon(st, c).get("state"), OrderRoutes.C_UNUSED)).count()));
            r.put("followNum", String.valueOf(st.where("follows", f -> f.getIntValue("userId") == me).size()));
            r.put("footprintNum", String.valueOf(st.where("footprints", f -> f.getIntValue("userId") == me).size()));
            return r;
        });
        s.on("app/user/myDetail", q -> AccountRoutes.userDetail(q.user()));
        s.on("app/customer/guideType/list", q -> st.t("customerGuides"));
        s.on("app/customer/question/list", q -> st.t("questions"));
        s.on("app/customer/question/byName", q -> {
            String name = q.s("name");
            List<Object> out = new ArrayList<>();
            if (name.isEmpty()) return out;
            for (JSONObject type : st.t("questions"))
                for (Object o : type.getJSONArray("children")) {
                    JSONObject c = (JSONObject) o;
                    if (c.getString("name").contains(name) || c.getString("content").contains(name)) out.add(c);
                }
            return out;
        });
        s.on("app/customer/feedback/add", q -> {
            JSONObject me = q.user();
            String content = q.s("content");
            if (content.isEmpty()) throw new ApiError(500, "请填写反馈内容");
            if (content.length() > 500) throw new ApiError(500, "反馈内容不能超过500字");
            if (q.has("phone") && !q.s("phone").matches("1\\d{10}")) throw new ApiError(500, "联系电话格式不正确");
            List<String> imgs = Store.ids(q.p.get("imgs"));
            if (imgs.size() > 9) throw new ApiError(500, "最多上传9张图片");
            JSONObject f = new JSONObject(true);
            f.put("userId", me.getIntValue("id"));
            f.put("content", content);
            f.put("imgs", JSON.toJSONString(imgs));
            f.put("phone", q.has("phone") ? q.s("phone") : me.getString("phone"));
            f.put("state", 0);
            st.insert("feedback", f);
            return new Msg("感谢您的反馈", null);
        });
    }

    private static List<JSONObject> mine(Store st, int me) {
        List<JSONObject> rows = st.where("notices", n -> n.getIntValue("userId") == 0 || n.getIntValue("userId") == me);
        HomeRoutes.newestFirst(rows);
        return rows;
    }

    private static boolean read(JSONObject n, int me) {
        return n.getJSONArray("readBy") != null && n.getJSONArray("readBy").contains(me);
    }

    private static void markRead(JSONObject n, int me) {
        if (n.getJSONArray("readBy") == null) n.put("readBy", new JSONArray());
        if (!read(n, me)) n.getJSONArray("readBy").add(me);
    }

    /** MsgInfo. */
    private static JSONObject notice(JSONObject n, int me) {
        JSONObject v = Store.view(n, "readBy");
        v.put("isRead", read(n, me));
        v.put("updateTime", n.getLongValue("createdTime"));
        v.put("userId", String.valueOf(n.getIntValue("userId")));
        return v;
    }
}
