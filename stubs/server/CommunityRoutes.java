/* Stand-in for the app's backend server (not available): community posts, comments, replies and likes. */
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import server.StubServer.ApiError;
import server.StubServer.Msg;
import server.StubServer.Req;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

final class CommunityRoutes {
    static final String[] REGION = {"provinceId", "provinceName", "cityId", "cityName", "districtId", "districtName"};

    static void register(StubServer s) {
        Store st = s.store;
        s.on("app/community/list", q -> {
            List<JSONObject> rows;
            if (q.has("serviceUserId")) {
                rows = st.where("posts", p -> Store.eq(p.get("userId"), q.s("serviceUserId")));
            } else if (q.i("queryType", 1) == 2) {
                int me = q.uid();
                rows = st.where("posts", p -> follows(st, me, p.getIntValue("userId")));
            } else {
                rows = st.where("posts", p -> true);
            }
            String key = q.s("title"); // the search screen's key: a part of the title or the text
            if (!key.isEmpty()) rows.removeIf(p -> !(p.getString("title") + "\n" + p.getString("content")).contains(key));
            rows.sort(Comparator.comparingLong((JSONObject p) -> p.getLongValue("createdTime")).reversed());
            return Store.page(rows, q).stream().map(p -> post(st, p, q.user, q.i("queryType", 1))).collect(Collectors.toList());
        });
        s.on("app/community/add", q -> {
            JSONObject me = q.user();
            String title = q.s("title"), content = q.s("content");
            if (title.isEmpty()) throw new ApiError(500, "请输入标题");
            if (content.isEmpty()) throw new ApiError(500, "请输入内容");
            List<String> imgs = Store.ids(q.p.get("enclosures"));
            if (imgs.size() > 6) throw new ApiError(500, "最多上传6张图片");
            JSONObject p = new JSONObject(true);
            p.put("userId", me.getIntValue("id"));
            p.put("title", title);
            p.put("content", content);
            p.put("enclosures", JSON.toJSONString(imgs));
            for (String k : REGION) p.put(k, q.p.containsKey(k) ? q.s(k) : me.get(k));
            p.put("state", 1);
            p.put("likes", new JSONArray());
            st.insert("posts", p);
            return new Msg("发布成功", null);
        });
        s.on("app/community/detail", q -> {
            JSONObject p = st.must("posts", q.need("id"), "动态不存在或已删除");
            JSONObject v = post(st, p, q.user, 1);
            v.put("ifFans", q.user != null && follows(st, q.user.getIntValue("id"), p.getIntValue("userId")));
            v.put("appCommunityCommentDtoList", topComments(st, "postComments", "communityId", p.get("id"), q.user, 1, 3));
            return v;
        });
        s.on("app/community/commentAdd", q -> {
            JSONObject p = st.must("posts", q.need("communityId"), "动态不存在或已删除");
            addComment(st, "postComments", "communityId", p.get("id"), q, null);
            return new Msg("评论成功", null);
        });
        s.on("app/community/commentReply", q -> {
            JSONObject p = st.must("posts", q.need("communityId"), "动态不存在或已删除");
            addComment(st, "postComments", "communityId", p.get("id"), q, q.need("supId"));
            return new Msg("回复成功", null);
        });
        s.on("app/community/commentLike", q -> {
            JSONObject c = st.must("postComments", q.need("id"), "评论不存在");
            return new Msg(toggle(c, q.uid()) ? "点赞成功" : "已取消点赞", null);
        });
        s.on("app/community/like", q -> {
            JSONObject p = st.must("posts", q.need("id"), "动态不存在或已删除");
            return new Msg(toggle(p, q.uid()) ? "点赞成功" : "已取消点赞", null);
        });
        s.on("app/community/commentDetail", q -> commentThread(st, "postComments", q));
        s.on("app/community/delete", q -> {
            JSONObject p = st.must("posts", q.need("id"), "动态不存在或已删除");
            if (p.getIntValue("userId") != q.uid()) throw new ApiError(500, "只能删除自己的动态");
            st.t("posts").remove(p);
            st.t("postComments").removeIf(c -> Store.eq(c.get("communityId"), p.get("id")));
            return new Msg("删除成功", null);
        });
    }

    static JSONObject post(Store st, JSONObject p, JSONObject me, int queryType) {
        JSONObject v = Store.view(p, "likes");
        JSONObject a = st.user(p.get("userId"));
        v.put("userName", AccountRoutes.displayName(a));
        v.put("name", AccountRoutes.displayName(a));
        v.put("headImg", a == null ? "" : a.getString("headImg"));
        v.put("serviceUserId", p.get("userId"));
        v.put("likeNum", p.getJSONArray("likes").size());
        v.put("ifLike", me != null && p.getJSONArray("likes").contains(me.getIntValue("id")));
        v.put("commentNum", st.where("postComments", c -> Store.eq(c.get("communityId"), p.get("id"))).size());
        v.put("queryType", queryType);
        return v;
    }

    // ---- follows and likes (shared with works and providers) ----

    static boolean follows(Store st, int me, int target) {
        return st.first("follows", f -> f.getIntValue("userId") == me && f.getIntValue("targetId") == target) != null;
    }

    /** Adds or removes the user in the record's "likes"; answers whether it is now liked. */
    static boolean toggle(JSONObject r, int uid) {
        JSONArray likes = r.getJSONArray("likes");
        if (likes == null) r.put("likes", likes = new JSONArray());
        if (likes.remove((Object) uid)) return false;
        likes.add(uid);
        return true;
    }

    // ---- comments (shared with works) ----

    static void addComment(Store st, String table, String ownerKey, Object ownerId, Req q, String supId) {
        JSONObject me = q.user();
        String content = q.s("content");
        if (content.isEmpty()) throw new ApiError(500, "请输入评论内容");
        if (content.length() > 500) throw new ApiError(500, "评论不能超过500字");
        JSONObject c = new JSONObject(true);
        c.put(ownerKey, ownerId);
        c.put("userId", me.getIntValue("id"));
        c.put("content", content);
        c.put("likes", new JSONArray());
        if (supId == null) {
            c.put("supId", 0);
            c.put("level", 1);
        } else {
            JSONObject sup = st.must(table, supId, "评论不存在");
            if (!Store.eq(sup.get(ownerKey), ownerId)) throw new ApiError(500, "评论不存在");
            // Replies hang under the top comment of the thread.
            c.put("supId", sup.getIntValue("level") == 1 ? sup.getIntValue("id") : sup.getIntValue("supId"));
            c.put("level", 2);
            c.put("targetUserId", q.has("targetUserId") ? q.i("targetUserId", 0) : sup.getIntValue("userId"));
        }
        st.insert(table, c);
        JSONObject target = st.user(supId == null ? null : c.get("targetUserId"));
        if (target != null && target.getIntValue("id") != me.getIntValue("id"))
            st.notify(target.getIntValue("id"), "2", "收到新回复", AccountRoutes.displayName(me) + " 回复了你：" + content);
    }

    static List<JSONObject> topComments(Store st, String table, String ownerKey, Object ownerId, JSONObject me, int num, int size) {
        List<JSONObject> tops = st.where(table, c -> Store.eq(c.get(ownerKey), ownerId) && c.getIntValue("level") == 1);
        tops.sort(Comparator.comparingLong((JSONObject c) -> c.getLongValue("createdTime")).reversed());
        return tops.stream().map(c -> comment(st, table, c, me, num, size)).collect(Collectors.toList());
    }

    static JSONObject commentThread(Store st, String table, Req q) {
        JSONObject c = st.must(table, q.need("id"), "评论不存在");
        if (c.getIntValue("level") != 1) c = st.must(table, c.get("supId"), "评论不存在");
        return comment(st, table, c, q.user, q.i("pageNum", 1), q.i("pageSize", 10));
    }

    static JSONObject comment(Store st, String table, JSONObject c, JSONObject me, int num, int size) {
        JSONObject v = Store.view(c, "likes");
        JSONObject a = st.user(c.get("userId"));
        v.put("userName", AccountRoutes.displayName(a));
        v.put("headImg", a == null ? "" : a.getString("headImg"));
        JSONObject t = st.user(c.get("targetUserId"));
        if (t != null) v.put("targetUserName", AccountRoutes.displayName(t));
        v.put("likeNum", c.getJSONArray("likes").size());
        v.put("ifLike", me != null && c.getJSONArray("likes").contains(me.getIntValue("id")));
        if (c.getIntValue("level") == 1) {
            List<JSONObject> replies = st.where(table, r -> r.getIntValue("supId") == c.getIntValue("id"));
            replies.sort(Comparator.comparingLong(r -> r.getLongValue("createdTime")));
            List<JSONObject> views = replies.stream().map(r -> comment(st, table, r, me, 1, 1)).collect(Collectors.toList());
            v.put("children", Store.pageInfo(views, num, size));
            v.put("commentNum", replies.size());
        }
        return v;
    }
}
