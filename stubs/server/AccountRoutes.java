/* Stand-in for the app's backend server (not available): login, account, dictionaries, regions, uploads. */
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import server.StubServer.ApiError;
import server.StubServer.Msg;
import server.StubServer.Req;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class AccountRoutes {
    static final long SMS_TTL = 5 * 60 * 1000L;
    static final String FAST_PREFIX = "shanyan:";
    static final String[] PRIVATE = {"phone", "password", "wxId", "qqId", "companyAuthState", "authName", "authContact", "authKey", "delFlag"};
    static final String[] EDITABLE = {"nickName", "sex", "provinceId", "provinceName", "cityId", "cityName", "districtId",
            "districtName", "headImg", "coverImg", "introduce"};

    static void register(StubServer s) {
        Store st = s.store;
        s.on("login/getMsgCode", q -> {
            String phone = phone(q);
            String code = String.format("%06d", st.rnd.nextInt(1_000_000));
            st.lastSms.put(phone, code);
            st.smsTime.put(phone, Store.now());
            // No text message is sent; the code is only printed to this server's console, where a
            // tester reads it before calling loginByCode, register, forgetPassword or bindPhone.
            System.out.println("SMS code for " + phone + ": " + code);
            return new Msg("验证码已发送", null);
        });
        s.on("login/loginByCode", q -> {
            String phone = phone(q);
            checkCode(st, phone, q.need("code"));
            JSONObject u = st.userByPhone(phone);
            if (u == null) u = createUser(st, phone);
            return login(st, u);
        });
        s.on("login/commonLogin/", q -> {
            JSONObject u = st.userByPhone(q.arg);
            if (u == null || !u.containsKey("password") || !u.getString("password").equals(q.s("password")))
                throw new ApiError(500, "账号或密码错误");
            return login(st, u);
        });
        // One-tap login: a token issued for a phone (issueFastToken), or the carrier SDK stand-in's
        // "shanyan:" + SIM number. An unknown phone is registered, as a one-tap login does.
        s.on("login/fastLogin", q -> {
            String token = q.need("token");
            String phone = st.fastTokens.remove(token);
            if (phone == null && token.startsWith(FAST_PREFIX)) phone = token.substring(FAST_PREFIX.length()).replaceFirst("^\\+?86", "");
            if (phone == null || !phone.matches("1\\d{10}")) throw new ApiError(500, "一键登录失败，请使用验证码登录");
            JSONObject u = st.userByPhone(phone);
            if (u == null) u = createUser(st, phone);
            return login(st, u);
        });
        s.on("login/register", q -> {
            String phone = phone(q);
            if (st.userByPhone(phone) != null) throw new ApiError(500, "该手机号已注册，请直接登录");
            String password = password(q);
            String referrer = q.s("referrer");
            JSONObject ref = referrer.isEmpty() ? null : st.userByPhone(referrer);
            if (!referrer.isEmpty() && ref == null) throw new ApiError(500, "推荐人不存在");
            checkCode(st, phone, q.need("code"));
            JSONObject u = createUser(st, phone);
            u.put("password", password);
            if (ref != null) u.put("referrerId", ref.getIntValue("id"));
            return new Msg("注册成功", null);
        });
        s.on("login/forgetPassword", q -> {
            String phone = phone(q);
            JSONObject u = st.userByPhone(phone);
            if (u == null) throw new ApiError(500, "该手机号未注册");
            String password = password(q);
            checkCode(st, phone, q.need("code"));
            u.put("password", password);
            u.put("updatedTime", Store.now());
            return new Msg("密码已重置，请重新登录", null);
        });
        s.on("login/wxLogin/", q -> oauth(st, "wx", q.arg));
        s.on("login/QQLogin/", q -> oauth(st, "qq", q.arg));
        // Bind-phone step after a WeChat/QQ login of an unbound account: {id, phone, code}.
        s.on("login/bindPhone", q -> {
            JSONObject pending = st.must("oauthPending", q.need("id"), "授权已失效，请重新登录");
            String phone = phone(q);
            checkCode(st, phone, q.need("code"));
            JSONObject u = st.userByPhone(phone);
            if (u == null) u = createUser(st, phone);
            String key = pending.getString("kind") + "Id";
            if (u.containsKey(key) && !u.getString(key).equals(pending.getString("openId")))
                throw new ApiError(500, "该手机号已绑定其他账号");
            u.put(key, pending.getString("openId"));
            st.t("oauthPending").remove(pending);
            return login(st, u);
        });
        s.on("app/user/info/queryInfo/", q -> userDetail(st.must("users", q.arg, "用户不存在")));
        s.on("app/user/queryUserByHxUserId", q -> {
            JSONObject u = st.userByHx(q.need("hxUserId"));
            if (u == null) throw new ApiError(500, "用户不存在");
            return userDetail(u);
        });
        s.on("app/user/info/editInfo", q -> {
            JSONObject u = q.user();
            int n = 0;
            for (String k : EDITABLE) {
                if (!q.p.containsKey(k)) continue;
                String v = q.s(k);
                if (k.equals("nickName") && (v.isEmpty() || v.length() > 20)) throw new ApiError(500, "昵称长度为1-20个字");
                if (k.equals("sex") && !v.equals("1") && !v.equals("2")) throw new ApiError(500, "性别不正确");
                if (k.equals("introduce") && v.length() > 200) throw new ApiError(500, "简介不能超过200字");
                u.put(k, v);
                n++;
            }
            if (n == 0) throw new ApiError(500, "没有可修改的内容");
            u.put("updatedTime", Store.now());
            return new Msg("修改成功", null);
        });
        s.on("app/version/versionUpdate", q -> version(st, q));
        // The release packages this server hands out (a small file standing for each version's apk).
        for (JSONObject v : st.t("versions")) {
            String url = v.getString("downloadUrl");
            if (url == null || !url.startsWith("files/")) continue;
            st.files.put(url.substring(6), ("release " + v.getString("versionShow") + " (" + v.getString("apkSize") + ")").getBytes(java.nio.charset.StandardCharsets.UTF_8));
            st.fileTypes.put(url.substring(6), "application/vnd.android.package-archive");
        }
        s.on("sys/dict/data/list", q -> {
            JSONObject d = new JSONObject(true);
            d.putAll(st.data.getJSONObject("dictData"));
            d.put("style", styles(st));
            return d;
        });
        s.on("system/group/dic/getDicByKeyName", q -> {
            String name = q.s("keyName"), group = q.s("groupKey");
            JSONObject d = st.first("dics", r -> !name.isEmpty() ? name.equals(r.getString("keyName")) : group.equals(r.getString("groupKey")));
            if (d == null) throw new ApiError(500, "字典项不存在");
            return d;
        });
        s.on("system/group/dic/getDicByGroupKeyAndUserType", q -> {
            String group = q.need("groupKey");
            JSONObject d = st.first("dics", r -> group.equals(r.getString("groupKey")) && Store.eq(r.get("type"), q.s("userType")));
            if (d == null) throw new ApiError(500, "字典项不存在");
            return d;
        });
        s.on("app/province/treeList", q -> st.t("provinces"));
        s.on("common/uploadFileOSS", q -> fileInfo(st, q, one(q)));
        s.on("common/uploadVedioOSS", q -> {
            StubServer.Part p = one(q);
            if (p.contentType != null && !p.contentType.startsWith("video") && !p.contentType.startsWith("application/octet"))
                throw new ApiError(500, "请上传视频文件");
            return fileInfo(st, q, p);
        });
        s.on("common/uploadFileListOSS", q -> {
            q.user();
            if (q.files.isEmpty()) throw new ApiError(500, "请选择文件");
            List<String> urls = new ArrayList<>();
            for (StubServer.Part p : q.files) urls.add(st.saveFile(q, p.fileName, p.contentType, p.bytes));
            return new Msg(String.join(",", urls), urls);
        });
        s.on("app/user/sendSMSToUser", q -> smsReminder(st, q));
        s.on("app/user/sendSMSToService", q -> smsReminder(st, q));
        s.on("app/chat/saveChatRecord", q -> {
            JSONObject u = q.user();
            JSONObject r = new JSONObject(true);
            for (String k : new String[]{"type", "messageType", "messageFrom", "messageTo", "content", "exts"}) r.put(k, q.p.get(k));
            r.put("userId", u.getIntValue("id"));
            st.insert("chatRecords", r);
            return null;
        });
    }

    // ---- helpers shared with other areas ----

    /** Completes a user record with the fields every view reads. */
    static void fillUser(JSONObject u) {
        u.put("userId", u.getIntValue("id"));
        u.putIfAbsent("hxUserId", "axz" + u.getIntValue("id"));
        u.putIfAbsent("nickName", "用户" + last4(u.getString("phone")));
        u.putIfAbsent("headImg", "");
        u.putIfAbsent("coverImg", "");
        u.putIfAbsent("sex", 0);
        u.putIfAbsent("userType", 0);
        u.putIfAbsent("introduce", "");
        u.putIfAbsent("star", 5);
        u.putIfAbsent("vipLevel", 0);
        u.putIfAbsent("official", 0);
        u.putIfAbsent("realCertification", false);
        u.putIfAbsent("companyAuthState", ProjectRoutes.AUTH_NONE);
        u.putIfAbsent("offerTypeIds", "[]");
        u.putIfAbsent("appStyleIds", "[]");
        u.putIfAbsent("minOfferPrice", 0);
        u.putIfAbsent("maxOfferPrice", 0);
    }

    static JSONObject createUser(Store st, String phone) {
        JSONObject u = new JSONObject(true);
        u.put("phone", phone);
        st.insert("users", u);
        fillUser(u);
        for (JSONObject g : st.t("couponGroups")) if (g.getBooleanValue("newUser")) OrderRoutes.issueCoupon(st, u, g);
        st.notify(u.getIntValue("id"), "1", "欢迎注册", "欢迎使用，新人优惠券已发放到您的账户。");
        return u;
    }

    static JSONObject userDetail(JSONObject u) {
        return Store.view(u, PRIVATE);
    }

    static String displayName(JSONObject u) {
        if (u == null) return "";
        String n = u.getString("serviceName");
        return n == null || n.isEmpty() ? u.getString("nickName") : n;
    }

    static JSONArray styles(Store st) {
        JSONArray a = new JSONArray();
        a.addAll(st.t("styles"));
        return a;
    }

    private static String phone(Req q) {
        String phone = q.need("phone");
        if (!phone.matches("1\\d{10}")) throw new ApiError(500, "手机号格式不正确");
        return phone;
    }

    private static String password(Req q) {
        String password = q.need("password");
        if (password.length() < 6 || password.length() > 20) throw new ApiError(500, "密码长度为6-20位");
        return password;
    }

    private static void checkCode(Store st, String phone, String code) {
        String sent = st.lastSms.get(phone);
        Long at = st.smsTime.get(phone);
        if (sent == null || at == null) throw new ApiError(500, "请先获取验证码");
        if (Store.now() - at > SMS_TTL) throw new ApiError(500, "验证码已过期");
        if (!sent.equals(code)) throw new ApiError(500, "验证码错误");
        st.smsTime.remove(phone);
    }

    private static JSONObject login(Store st, JSONObject u) {
        JSONObject r = new JSONObject(true);
        r.put("token", st.newSession(u));
        for (String k : new String[]{"userId", "id", "hxUserId", "phone", "nickName", "headImg", "userType", "sex"}) r.put(k, u.get(k));
        return r;
    }

    /** WeChat/QQ: a bound account logs in; an unbound one gets a pending id to bind a phone to. */
    private static Object oauth(Store st, String kind, String code) {
        // The code is never exchanged with WeChat or QQ for an openId: a code listed in oauthCodes
        // maps to its stored openId, and any other code is used as the openId itself.
        String openId = st.oauthCodes.getOrDefault(kind + ":" + code, code);
        JSONObject u = st.first("users", r -> openId.equals(r.getString(kind + "Id")));
        if (u != null) return login(st, u);
        JSONObject pending = st.first("oauthPending", r -> kind.equals(r.getString("kind")) && openId.equals(r.getString("openId")));
        if (pending == null) {
            pending = new JSONObject(true);
            pending.put("kind", kind);
            pending.put("openId", openId);
            st.insert("oauthPending", pending);
        }
        return new Msg("请绑定手机号", String.valueOf(pending.getIntValue("id")));
    }

    private static Object version(Store st, Req q) {
        boolean get = q.method.equals("GET");
        String platform = get ? q.s("platform") : q.s("type");
        int current = get ? q.i("versions", 0) : q.i("versionNumber", 0);
        List<JSONObject> vs = st.where("versions", v -> Store.eq(v.get("type"), platform.isEmpty() ? "1" : platform));
        if (vs.isEmpty()) throw new ApiError(500, "app版本未发布");
        vs.sort(Comparator.comparingInt(v -> v.getIntValue("versionNumber")));
        JSONObject latest = vs.get(vs.size() - 1);
        boolean force = vs.stream().anyMatch(v -> v.getIntValue("versionNumber") > current && v.getIntValue("isForceUpdate") == 1);
        if (!get) {
            JSONObject r = Store.view(latest);
            r.put("isForceUpdate", force ? 1 : 0);
            r.put("downloadUrl", downloadUrl(q, latest));
            return r;
        }
        JSONObject n = new JSONObject(true);
        n.put("versionCodes", latest.getIntValue("versionNumber"));
        n.put("versionNames", latest.getString("versionShow"));
        n.put("updateLogs", latest.getString("updateContent"));
        n.put("isForceUpdates", force ? 1 : 0);
        n.put("preBaselineCodes", latest.getIntValue("minVersionNumber"));
        n.put("downurls", downloadUrl(q, latest));
        n.put("apkSizes", latest.getString("apkSize"));
        n.put("hasAffectCodess", latest.getString("affectCodes"));
        JSONObject r = new JSONObject(true);
        r.put("newversion", n);
        return r;
    }

    /** A package kept by this server ("files/NAME") is answered as a URL on the server's own host. */
    private static String downloadUrl(Req q, JSONObject v) {
        String url = v.getString("downloadUrl");
        return url == null || url.startsWith("http") ? url : q.baseUrl() + "/" + url;
    }

    private static StubServer.Part one(Req q) {
        q.user();
        if (q.files.isEmpty()) throw new ApiError(500, "请选择文件");
        return q.files.get(0);
    }

    private static JSONObject fileInfo(Store st, Req q, StubServer.Part p) {
        String url = st.saveFile(q, p.fileName, p.contentType, p.bytes);
        JSONObject f = new JSONObject(true);
        f.put("fileUrl", url);
        f.put("displayUrl", url);
        return f;
    }

    private static Object smsReminder(Store st, Req q) {
        JSONObject me = q.user();
        JSONObject to = st.userByHx(q.need("hxUserId"));
        if (to == null) throw new ApiError(500, "用户不存在");
        // As with login codes, no text message goes out; the reminder is printed to the console
        // and recorded in smsReminders.
        System.out.println("SMS to " + to.getString("phone") + ": " + displayName(me) + " 给您发来了新消息，请及时查看");
        JSONObject r = new JSONObject(true);
        r.put("fromUserId", me.getIntValue("id"));
        r.put("toUserId", to.getIntValue("id"));
        st.insert("smsReminders", r);
        return new Msg("短信已发送", null);
    }

    static String last4(String phone) {
        return phone == null || phone.length() < 4 ? "" : phone.substring(phone.length() - 4);
    }
}
