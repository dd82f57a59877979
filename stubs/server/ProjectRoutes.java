/* Stand-in for the app's backend server (not available): houses, quotations, company authorisation, contracts, projects. */
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import server.StubServer.ApiError;
import server.StubServer.Msg;
import server.StubServer.Req;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

final class ProjectRoutes {
    /** Company authorisation per provider: 0 none (502), 1 authorised (503 until privilege), 2 privilege granted (200). */
    static final int AUTH_NONE = 0, AUTH_DONE = 1, AUTH_PRIVILEGE = 2;
    /** Project states (0..6 as the app labels them); CANCELLED is server-only. */
    static final int P_UNPAID = 0, P_SIGNED = 1, P_RUNNING = 2, P_TO_REVIEW = 3, P_DONE = 4, P_REFUNDING = 5, P_REFUNDED = 6, P_CANCELLED = 9;
    /** Stage states: -1 to pay, 0 paid and waiting, 1 running, 2 awaiting the customer, 3 done, 4 refunding, 5 awaiting the supervisor. */
    static final int S_TO_PAY = -1, S_WAITING = 0, S_RUNNING = 1, S_TO_CONFIRM = 2, S_DONE = 3, S_REFUNDING = 4, S_SUPERVISOR = 5;

    static void register(StubServer s) {
        Store st = s.store;
        // ---- houses ----
        s.on("app/house/list", q -> {
            int me = q.uid();
            List<JSONObject> rows = st.where("houses", h -> h.getIntValue("userId") == me);
            HomeRoutes.newestFirst(rows);
            return Store.page(rows, q).stream().map(ProjectRoutes::house).collect(Collectors.toList());
        });
        s.on("app/house/detail", q -> {
            JSONObject h = st.must("houses", q.need("houseId"), "房屋不存在");
            int me = q.uid();
            if (h.getIntValue("userId") != me && st.first("quotations", x -> x.getIntValue("providerId") == me && Store.eq(x.get("houseId"), h.get("id"))) == null)
                throw new ApiError(500, "房屋不存在");
            return house(h);
        });
        s.on("app/house/schedule/list", q -> {
            int me = q.uid();
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject h : st.where("houses", h -> h.getIntValue("userId") == me)) out.add(schedule(st, h));
            return Store.page(out, q);
        });
        // ---- quotations ----
        s.on("app/project/offer/list", q -> {
            JSONArray out = new JSONArray();
            for (JSONObject g : st.t("offerCatalog")) {
                JSONObject v = Store.view(g, "children");
                JSONArray kids = new JSONArray();
                for (Object o : g.getJSONArray("children")) {
                    JSONObject c = Store.view((JSONObject) o, "areaRatio", "qty");
                    c.put("workNum", "0");
                    c.put("totalMoney", "0.00");
                    kids.add(c);
                }
                v.put("children", kids);
                v.put("totalMonetAll", "0.00");
                out.add(v);
            }
            return out;
        });
        s.on("app/project/offer/row/generate", q -> {
            JSONObject me = q.user();
            JSONObject h = st.must("houses", q.need("houseId"), "房屋不存在");
            if (h.getIntValue("userId") != me.getIntValue("id")) throw new ApiError(500, "只能发送自己的房屋");
            JSONObject provider = st.userByHx(q.need("hxUserId"));
            if (provider == null) throw new ApiError(500, "服务商不存在");
            if (provider.getIntValue("userType") != 2) return new Msg("该服务商无需报价单", null);
            JSONObject x = quotation(st, provider.getIntValue("id"), me.getIntValue("id"), h.getString("id"));
            if (x != null) return new Msg("报价单已存在", null);
            x = new JSONObject(true);
            x.put("providerId", provider.getIntValue("id"));
            x.put("userId", me.getIntValue("id"));
            x.put("houseId", h.getIntValue("id"));
            List<BigDecimal> qty = new ArrayList<>();
            BigDecimal area = Store.dec(h.get("floorage"));
            for (JSONObject g : st.t("offerCatalog"))
                for (Object o : g.getJSONArray("children")) {
                    JSONObject c = (JSONObject) o;
                    qty.add(c.containsKey("areaRatio") ? area.multiply(Store.dec(c.get("areaRatio"))).setScale(2, RoundingMode.HALF_UP) : Store.dec(c.get("qty")));
                }
            price(st, x, qty);
            x.put("reduceAmount", x.getString("amount"));
            st.insert("quotations", x);
            sheet(st, q, x, h);
            return new Msg("报价单已生成", null);
        });
        s.on("app/project/offer/row/detail", q -> quoteView(providerQuotation(st, q)));
        s.on("app/project/offer/row/amount", q -> new Msg("操作成功", providerQuotation(st, q).getString("reduceAmount")));
        s.on("app/project/offer/row/save", q -> {
            JSONObject me = q.user();
            if (me.getIntValue("userType") != 2) throw new ApiError(500, "仅施工团队可编辑报价单");
            JSONObject h = st.must("houses", q.need("houseId"), "房屋不存在");
            if (!Store.eq(h.get("userId"), q.need("userId"))) throw new ApiError(500, "房屋不存在");
            // detail: per group its total then each child's quantity, all comma-terminated.
            List<String> parts = new ArrayList<>(List.of(q.need("detail").split(",")));
            List<BigDecimal> qty = new ArrayList<>();
            for (JSONObject g : st.t("offerCatalog")) {
                if (parts.isEmpty()) throw new ApiError(500, "报价明细不完整");
                parts.remove(0);
                for (Object ignored : g.getJSONArray("children")) {
                    if (parts.isEmpty()) throw new ApiError(500, "报价明细不完整");
                    BigDecimal n = Store.dec(parts.remove(0));
                    if (n.signum() < 0) throw new ApiError(500, "工程量不能为负数");
                    qty.add(n);
                }
            }
            JSONObject x = quotation(st, me.getIntValue("id"), h.getIntValue("userId"), h.getString("id"));
            if (x == null) {
                x = new JSONObject(true);
                x.put("providerId", me.getIntValue("id"));
                x.put("userId", h.getIntValue("userId"));
                x.put("houseId", h.getIntValue("id"));
                st.insert("quotations", x);
            }
            price(st, x, qty);
            BigDecimal amount = Store.dec(x.get("amount"));
            BigDecimal reduce = q.has("reduceAmount") ? Store.dec(q.s("reduceAmount")) : amount;
            if (reduce.signum() <= 0 || reduce.compareTo(amount) > 0) throw new ApiError(500, "优惠后金额须大于0且不高于报价总额" + Store.money(amount));
            x.put("reduceAmount", Store.money(reduce));
            sheet(st, q, x, h);
            return new Msg("报价单已保存", quoteView(x));
        });
        // ---- company authorisation ----
        s.on("app/project/queryCompanyState", q -> {
            JSONObject me = q.user();
            if (me.getIntValue("userType") != 1 && me.getIntValue("userType") != 2) throw new ApiError(500, "仅设计师和施工团队可发起合同");
            int state = me.getIntValue("companyAuthState");
            if (state == AUTH_NONE) throw new ApiError(502, "请先完成企业授权认证");
            if (state == AUTH_DONE) throw new ApiError(503, "请先完成企业授权签署");
            return new Msg("企业已认证", null);
        });
        s.on("app/project/queryAuthUrl", q -> authUrl(st, q, "auth"));
        s.on("app/project/queryCompanyPrivilegeUrl", q -> authUrl(st, q, "privilege"));
        // ---- contracts ----
        s.on("app/contract/type/list", q -> {
            int type = q.user == null ? 0 : q.user.getIntValue("userType");
            List<JSONObject> rows = st.where("contractTypes", c -> "1".equals(c.getString("state"))
                    && (type != 1 && type != 2 || Store.eq(c.get("projectType"), type)));
            return Store.page(rows, q).stream().map(c -> Store.view(c, "stages")).collect(Collectors.toList());
        });
        s.on("app/project/createCompanyContract", q -> createContract(st, q));
        s.on("app/project/queryContractList", q -> {
            String provider = q.has("serviceUserId") ? q.s("serviceUserId") : String.valueOf(q.uid());
            int me = q.uid();
            List<JSONObject> rows = st.where("contracts", c -> Store.eq(c.get("serviceUserId"), provider)
                    && (c.getIntValue("serviceUserId") == me || c.getIntValue("userId") == me)
                    && (!q.has("houseId") || Store.eq(c.get("houseId"), q.s("houseId"))));
            HomeRoutes.newestFirst(rows);
            return Store.page(rows, q).stream().map(c -> {
                JSONObject v = new JSONObject(true);
                v.put("id", c.getString("id"));
                v.put("companyContractState", c.getIntValue("companyContractState"));
                v.put("createTime", String.valueOf(c.getLongValue("createdTime")));
                v.put("realEstate", c.getString("realEstate"));
                v.put("totalMoney", c.getString("totalMoney"));
                return v;
            }).collect(Collectors.toList());
        });
        s.on("app/project/queryContractAddress", q -> new Msg(contractUrl(st, q, myContract(st, q, q.need("id"))), null));
        s.on("app/contract/queryContractAddress", q -> new Msg(contractUrl(st, q, myContract(st, q, q.need("contractId"))), null));
        s.on("app/contract/myContract", q -> {
            int me = q.uid();
            List<JSONObject> rows = st.where("contracts", c -> c.getIntValue("userId") == me || c.getIntValue("serviceUserId") == me);
            HomeRoutes.newestFirst(rows);
            return Store.page(rows, q).stream().map(c -> {
                JSONObject v = Store.view(c, "keyA", "keyB", "signedA", "signedB");
                v.put("contractId", c.getString("id"));
                v.put("companyContractId", c.getString("id"));
                v.put("companyContractState", String.valueOf(c.getIntValue("companyContractState")));
                return v;
            }).collect(Collectors.toList());
        });
        // ---- projects ----
        s.on("app/project/generatorAppProject", q -> {
            JSONObject me = q.user();
            JSONObject c = st.must("contracts", q.need("companyContractId"), "合同不存在");
            if (c.getIntValue("serviceUserId") != me.getIntValue("id")) throw new ApiError(500, "合同不存在");
            if (c.getIntValue("companyContractState") == 0) throw new ApiError(500, "合同尚未签署完成");
            JSONObject customer = st.userByHx(q.need("hxUserId"));
            if (customer == null || customer.getIntValue("id") != c.getIntValue("userId")) throw new ApiError(500, "该合同不属于当前聊天用户");
            JSONObject p = st.first("projects", r -> Store.eq(r.get("contractId"), c.get("id")) && r.getIntValue("state") != P_CANCELLED);
            if (p == null) p = createProject(st, c);
            c.put("companyContractState", 2);
            return projectView(st, p, me);
        });
        s.on("app/goods/discount/volume/getDesignList", q -> {
            int me = q.uid();
            JSONObject p = myProject(st, q);
            List<String> types = p.getIntValue("projectType") == 1 ? List.of("5", "8") : List.of("6", "9");
            JSONObject h = st.get("houses", p.get("houseId"));
            BigDecimal amount = Store.dec(q.s("useAmount"));
            return st.where("coupons", c -> c.getIntValue("userId") == me).stream().map(c -> OrderRoutes.coupon(st, c))
                    .filter(c -> (Store.eq(c.get("state"), OrderRoutes.C_UNUSED) || Store.eq(c.get("id"), p.get("discountVolumeId")))
                            && types.contains(c.getString("discountType"))
                            && Store.dec(c.get("minAmount")).compareTo(amount) <= 0
                            && (c.getString("cityName") == null || c.getString("cityName").isEmpty() || h != null && c.getString("cityName").equals(h.getString("cityName"))))
                    .peek(c -> {
                        // The pay screen parses both numbers: a rate coupon reduces by "0", an amount coupon has rate "0".
                        for (String k : new String[]{"reduceAmount", "discount"}) if (Store.dec(c.get(k)).signum() == 0) c.put(k, "0");
                        c.put("projectId", p.getString("id"));
                        c.put("amountProportion", rows(st, p).get(0).getString("amountProportion"));
                    }).collect(Collectors.toList());
        });
        s.on("app/project/pay", q -> {
            JSONObject me = q.user();
            JSONObject p = myProject(st, q);
            if (p.getIntValue("userId") != me.getIntValue("id")) throw new ApiError(500, "只有业主可以支付");
            if (p.getIntValue("state") == P_CANCELLED || p.getIntValue("state") >= P_TO_REVIEW) throw new ApiError(500, "当前项目状态不可支付");
            JSONObject row = rows(st, p).stream().filter(r -> r.getIntValue("state") == S_TO_PAY).findFirst().orElse(null);
            if (row == null) throw new ApiError(500, "没有待支付的阶段");
            int payType = q.i("payType", 1);
            if (payType != 1 && payType != 2 && payType != 4) throw new ApiError(500, "不支持的支付方式");
            String cid = q.s("discountVolumeID");
            if (!cid.isEmpty() && !Store.eq(cid, p.get("discountVolumeId"))) {
                if (rows(st, p).get(0) != row) throw new ApiError(500, "优惠券仅可用于首款");
                JSONObject c = OrderRoutes.usableCoupon(st, me.getIntValue("id"), cid);
                List<String> types = p.getIntValue("projectType") == 1 ? List.of("5", "8") : List.of("6", "9");
                if (!types.contains(c.getString("discountType"))) throw new ApiError(500, "优惠券不适用于该项目");
                BigDecimal total = Store.dec(p.get("totalMoney"));
                OrderRoutes.releaseCoupon(st, p.get("discountVolumeId"));
                OrderRoutes.holdCoupon(st, c.getIntValue("id"), p.getString("projectNo"));
                p.put("discountVolumeId", c.getIntValue("id"));
                p.put("reduceAmount", Store.money(OrderRoutes.discount(c, total, total)));
            }
            BigDecimal amount = Store.dec(row.get("amount"))
                    .subtract(Store.dec(p.get("reduceAmount")).multiply(Store.dec(row.get("amountProportion")))).setScale(2, RoundingMode.HALF_UP);
            p.put("payType", payType);
            return OrderRoutes.payRequest(st, me.getIntValue("id"), "project", p.getIntValue("id"), p.getString("projectNo"),
                    amount.max(new BigDecimal("0.01")), payType);
        });
        s.on("app/project/list", q -> {
            JSONObject me = q.user();
            int uid = me.getIntValue("id");
            List<JSONObject> list = st.where("projects", p -> p.getIntValue("state") != P_CANCELLED
                    && (p.getIntValue("userId") == uid || p.getIntValue("serviceUserId") == uid)
                    && (!q.has("projectType") || Store.eq(p.get("projectType"), q.s("projectType"))));
            HomeRoutes.newestFirst(list);
            return Store.page(list, q).stream().map(p -> projectView(st, p, me)).collect(Collectors.toList());
        });
        s.on("app/project/cancelProject", q -> {
            JSONObject p = myProject(st, q);
            if (p.getIntValue("userId") != q.uid()) throw new ApiError(500, "只有业主可以取消项目");
            if (p.getIntValue("state") != P_UNPAID) throw new ApiError(500, "项目已开始，不可取消");
            OrderRoutes.releaseCoupon(st, p.get("discountVolumeId"));
            p.put("state", P_CANCELLED);
            JSONObject c = st.get("contracts", p.get("contractId"));
            if (c != null) c.put("companyContractState", 1);
            st.notify(p.getIntValue("serviceUserId"), "4", "项目已取消", "业主取消了项目" + p.getString("projectName") + "。");
            return new Msg("项目已取消", null);
        });
        s.on("app/project/row/serviceConfirm", q -> {
            JSONObject me = q.user();
            JSONObject p = myProject(st, q);
            JSONObject row = st.must("projectRows", q.need("id"), "阶段不存在");
            if (!Store.eq(row.get("projectId"), p.get("id"))) throw new ApiError(500, "阶段不存在");
            if (p.getIntValue("serviceUserId") != me.getIntValue("id")) throw new ApiError(500, "只有服务方可以确认完成");
            if (row.getIntValue("state") != S_RUNNING) throw new ApiError(500, "当前阶段不在进行中");
            row.put("state", S_TO_CONFIRM);
            row.put("processingTime", String.valueOf(Store.now()));
            st.notify(p.getIntValue("userId"), "4", "阶段待确认", p.getString("projectName") + "的“" + row.getString("describe") + "”已完成，请确认。");
            return new Msg("已提交完成，等待业主确认", null);
        });
        s.on("app/project/generatorAppOrder", q -> {
            JSONObject p = myProject(st, q);
            if (p.getIntValue("userId") != q.uid()) throw new ApiError(500, "只有业主可以确认阶段");
            JSONObject row = rows(st, p).stream().filter(r -> Store.eq(r.get("sort"), q.need("sort"))).findFirst()
                    .orElseThrow(() -> new ApiError(500, "阶段不存在"));
            if (row.getIntValue("state") != S_TO_CONFIRM) throw new ApiError(500, "该阶段尚未完成，不能确认");
            row.put("state", S_DONE);
            row.put("arriveTime", String.valueOf(Store.now()));
            List<JSONObject> rows = rows(st, p);
            JSONObject next = rows.stream().filter(r -> r.getIntValue("state") == S_WAITING).findFirst().orElse(null);
            if (next != null) next.put("state", S_RUNNING);
            if (rows.stream().allMatch(r -> r.getIntValue("state") == S_DONE)) p.put("state", P_TO_REVIEW);
            st.notify(p.getIntValue("serviceUserId"), "4", "阶段款已确认", "业主已确认" + p.getString("projectName") + "的“" + row.getString("describe") + "”。");
            return new Msg("已确认，阶段款将支付给服务方", null);
        });
        s.on("app/project/projectRefund", q -> {
            JSONObject p = myProject(st, q);
            if (p.getIntValue("userId") != q.uid()) throw new ApiError(500, "只有业主可以申请退款");
            JSONObject first = rows(st, p).get(0);
            int fs = first.getIntValue("state");
            if (fs != S_RUNNING && fs != S_TO_CONFIRM && fs != S_SUPERVISOR) throw new ApiError(500, "当前阶段不可申请退款");
            p.put("state", P_REFUNDING);
            for (JSONObject r : rows(st, p)) if (r.getIntValue("state") != S_TO_PAY && r.getIntValue("state") != S_DONE) {
                r.put("oldState", String.valueOf(r.getIntValue("state")));
                r.put("state", S_REFUNDING);
            }
            st.notify(p.getIntValue("serviceUserId"), "4", "退款申请", "业主对" + p.getString("projectName") + "申请了退款。");
            return new Msg("退款申请已提交，等待平台处理", null);
        });
        s.on("app/project/applyList", q -> {
            String provider = q.need("serviceUserId");
            List<JSONObject> list = st.where("projects", p -> Store.eq(p.get("serviceUserId"), provider) && p.getIntValue("state") >= P_RUNNING
                    && p.getIntValue("state") != P_CANCELLED);
            HomeRoutes.newestFirst(list);
            return Store.page(list, q).stream().map(p -> {
                JSONObject v = projectView(st, p, null);
                v.put("appHouseDto", house(st.get("houses", p.get("houseId"))));
                List<JSONObject> evals = st.where("evaluations", e -> Store.eq(e.get("projectId"), p.get("id")));
                for (JSONObject e : evals) {
                    JSONObject u = st.user(e.get("userId"));
                    e.put("nickName", u == null ? "" : u.getString("nickName"));
                    e.put("headImg", u == null ? "" : u.getString("headImg"));
                }
                v.put("appProjectEvaluationDtoList", evals);
                return v;
            }).collect(Collectors.toList());
        });
    }

    // ---- houses ----

    static JSONObject house(JSONObject h) {
        if (h == null) return null;
        JSONObject v = Store.view(h);
        v.put("houseId", h.getString("id"));
        return v;
    }

    /** ProjectScheduleInfo: a house with the stage its latest running project is at. */
    static JSONObject schedule(Store st, JSONObject h) {
        JSONObject v = house(h);
        v.put("appUserName", st.user(h.get("userId")).getString("nickName"));
        List<JSONObject> ps = st.where("projects", p -> Store.eq(p.get("houseId"), h.get("id")) && p.getIntValue("state") != P_CANCELLED);
        if (ps.isEmpty()) return v;
        JSONObject p = ps.get(ps.size() - 1);
        JSONObject provider = st.user(p.get("serviceUserId"));
        JSONObject cur = rows(st, p).stream().filter(r -> r.getIntValue("state") != S_DONE).findFirst().orElse(null);
        JSONObject sc = new JSONObject(true);
        sc.put("id", p.getIntValue("id"));
        sc.put("houseId", h.getIntValue("id"));
        sc.put("userId", h.getIntValue("userId"));
        sc.put("serviceUserId", p.getIntValue("serviceUserId"));
        sc.put("detail", cur == null ? "全部阶段已完成" : cur.getString("describe") + "（" + stageName(cur.getIntValue("state")) + "）");
        sc.put("startDate", p.getLongValue("createdTime"));
        sc.put("enclosures", "[]");
        v.put("appHouseSchedule", sc);
        v.put("sysUserName", AccountRoutes.displayName(provider));
        v.put("sysUserPhone", provider.getString("phone"));
        v.put("sysUserHxId", provider.getString("hxUserId"));
        return v;
    }

    static String stageName(int s) {
        switch (s) {
            case S_TO_PAY: return "待付款";
            case S_WAITING: return "待到达";
            case S_RUNNING: return "进行中";
            case S_TO_CONFIRM: return "待用户确认";
            case S_DONE: return "完成";
            case S_REFUNDING: return "退款中";
            default: return "待监理确认";
        }
    }

    // ---- quotations ----

    static JSONObject quotation(Store st, int provider, int user, String houseId) {
        return st.first("quotations", x -> x.getIntValue("providerId") == provider && x.getIntValue("userId") == user && Store.eq(x.get("houseId"), houseId));
    }

    private static JSONObject providerQuotation(Store st, Req q) {
        JSONObject x = quotation(st, q.uid(), q.i("userId", 0), q.need("houseId"));
        if (x == null) throw new ApiError(500, "暂无该房屋的报价单");
        return x;
    }

    /** Rows and total from the catalogue prices and the given quantities (catalogue order). */
    private static void price(Store st, JSONObject x, List<BigDecimal> qty) {
        JSONArray rows = new JSONArray();
        BigDecimal total = BigDecimal.ZERO;
        int i = 0;
        for (JSONObject g : st.t("offerCatalog")) {
            for (Object o : g.getJSONArray("children")) {
                JSONObject c = (JSONObject) o;
                BigDecimal n = qty.get(i++), price = Store.dec(c.get("price"));
                BigDecimal money = c.getIntValue("level") == 1 && price.signum() == 0 ? n : n.multiply(price);
                money = money.setScale(2, RoundingMode.UP);
                JSONObject r = new JSONObject(true);
                r.put("group", g.getString("name"));
                r.put("itemId", c.getIntValue("id"));
                r.put("name", c.getString("name"));
                r.put("unit", c.getString("unit"));
                r.put("price", c.getString("price"));
                r.put("workNum", n.stripTrailingZeros().toPlainString());
                r.put("totalMoney", Store.money(money));
                rows.add(r);
                total = total.add(money);
            }
        }
        x.put("rows", rows);
        x.put("amount", Store.money(total));
    }

    /** Writes the quotation sheet (CSV) into the file store and keeps its URL. */
    private static void sheet(Store st, Req q, JSONObject x, JSONObject h) {
        StringBuilder b = new StringBuilder("\uFEFF报价清单," + h.getString("realEstate") + " " + h.getString("roomNumber") + "\n分类,项目,单位,单价,工程量,金额\n");
        for (Object o : x.getJSONArray("rows")) {
            JSONObject r = (JSONObject) o;
            b.append(String.join(",", r.getString("group"), r.getString("name"), r.getString("unit"), r.getString("price"),
                    r.getString("workNum"), r.getString("totalMoney"))).append('\n');
        }
        b.append("合计,,,,,").append(x.getString("amount")).append("\n优惠后,,,,,").append(x.getString("reduceAmount")).append('\n');
        x.put("imgUrl", st.saveFile(q, "quotation.csv", "text/csv;charset=utf-8", b.toString().getBytes(StandardCharsets.UTF_8)));
        x.put("updatedTime", Store.now());
    }

    private static JSONObject quoteView(JSONObject x) {
        JSONObject v = Store.view(x);
        v.put("detail", x.getJSONArray("rows"));
        return v;
    }

    // ---- authorisation and contracts ----

    private static Object authUrl(Store st, Req q, String kind) {
        JSONObject me = q.user();
        String name = q.s("name"), contact = q.s("contact");
        if (name.isEmpty()) throw new ApiError(500, "请填写法人姓名");
        if (!contact.matches("1\\d{10}")) throw new ApiError(500, "联系电话格式不正确");
        int state = me.getIntValue("companyAuthState");
        if (kind.equals("auth") && state >= AUTH_DONE) throw new ApiError(500, "企业已完成授权认证");
        if (kind.equals("privilege") && state < AUTH_DONE) throw new ApiError(500, "请先完成企业授权认证");
        if (kind.equals("privilege") && state >= AUTH_PRIVILEGE) throw new ApiError(500, "企业已完成授权签署");
        me.put("authName", name);
        me.put("authContact", contact);
        String key = UUID.randomUUID().toString().replace("-", "");
        me.put("authKey", key);
        return new Msg(q.baseUrl() + "/esign/" + kind + "?uid=" + me.getIntValue("id") + "&key=" + key, null);
    }

    private static Object createContract(Store st, Req q) {
        JSONObject me = q.user();
        int type = me.getIntValue("userType");
        if (type != 1 && type != 2) throw new ApiError(500, "仅设计师和施工团队可发起合同");
        if (me.getIntValue("companyAuthState") != AUTH_PRIVILEGE) throw new ApiError(502, "请先完成企业授权认证");
        JSONObject h = st.must("houses", q.need("houseId"), "房屋不存在");
        JSONObject ct = st.must("contractTypes", q.need("contractTypeId"), "合同模板不存在");
        if (!Store.eq(ct.get("projectType"), type)) throw new ApiError(500, "合同模板与服务类型不符");
        String name = q.s("userName"), phone = q.s("userPhone");
        if (name.isEmpty()) throw new ApiError(500, "请填写甲方姓名");
        if (!phone.matches("1\\d{10}")) throw new ApiError(500, "甲方手机号格式不正确");
        BigDecimal total = Store.dec(q.need("totalMoney"));
        if (total.signum() <= 0) throw new ApiError(500, "合同金额须大于0");
        JSONObject c = new JSONObject(true);
        c.put("serviceUserId", me.getIntValue("id"));
        c.put("userId", h.getIntValue("userId"));
        c.put("houseId", h.getIntValue("id"));
        c.put("contractTypeId", ct.getIntValue("id"));
        c.put("projectType", ct.getString("projectType"));
        c.put("partyA", name);
        c.put("partyAPhone", phone);
        c.put("partyB", AccountRoutes.displayName(me));
        c.put("realEstate", h.getString("realEstate"));
        c.put("roomNumber", h.getString("roomNumber"));
        c.put("houseAddress", h.getString("provinceName") + h.getString("cityName") + h.getString("districtName") + h.getString("realEstate") + h.getString("roomNumber"));
        BigDecimal commission = total.multiply(Store.dec(ct.get("commissionMoneyProportion"))).setScale(2, RoundingMode.HALF_UP);
        c.put("totalMoney", Store.money(total));
        c.put("commissionMoney", Store.money(commission));
        c.put("serviceMoney", Store.money(total.subtract(commission)));
        for (String k : new String[]{"contractMode", "blueprintMode", "houseNature"}) if (q.has(k)) c.put(k, q.s(k));
        c.put("enclosures", "[]");
        c.put("companyContractState", 0);
        c.put("keyA", UUID.randomUUID().toString().replace("-", ""));
        c.put("keyB", UUID.randomUUID().toString().replace("-", ""));
        st.insert("contracts", c);
        st.notify(h.getIntValue("userId"), "4", "待签署合同", AccountRoutes.displayName(me) + "向您发起了《" + ct.getString("name") + "》，请在“我的合同”中签署。");
        return new Msg(signUrl(q, c, "B"), null);
    }

    private static JSONObject myContract(Store st, Req q, String id) {
        int me = q.uid();
        JSONObject c = st.must("contracts", id, "合同不存在");
        if (c.getIntValue("userId") != me && c.getIntValue("serviceUserId") != me) throw new ApiError(500, "合同不存在");
        return c;
    }

    /** The caller's signing page while they have not signed, else the contract view. */
    private static String contractUrl(Store st, Req q, JSONObject c) {
        String party = c.getIntValue("serviceUserId") == q.uid() ? "B" : "A";
        return c.getBooleanValue("signed" + party) ? q.baseUrl() + "/esign/view?id=" + c.getIntValue("id") : signUrl(q, c, party);
    }

    private static String signUrl(Req q, JSONObject c, String party) {
        return q.baseUrl() + "/esign/contract?id=" + c.getIntValue("id") + "&party=" + party + "&key=" + c.getString("key" + party);
    }

    /** The e-sign pages the app opens in a web view; "确认" (confirm=1) completes the step. */
    static String esignPage(Store st, String what, Req q) {
        String body;
        boolean confirm = "1".equals(q.s("confirm"));
        String self = q.baseUrl() + "/esign/" + what + "?" + (what.equals("contract") ? "id=" + q.s("id") + "&party=" + q.s("party") : "uid=" + q.s("uid"))
                + "&key=" + q.s("key") + "&confirm=1";
        if (what.equals("auth") || what.equals("privilege")) {
            JSONObject u = st.user(q.s("uid"));
            if (u == null || !q.s("key").equals(u.getString("authKey"))) return page("链接无效", "<p>授权链接已失效。</p>");
            int target = what.equals("auth") ? AUTH_DONE : AUTH_PRIVILEGE;
            if (u.getIntValue("companyAuthState") >= target) return page("已完成", "<p>" + u.getString("authName") + " 已完成" + (target == AUTH_DONE ? "企业认证" : "授权签署") + "。</p>");
            if (confirm && u.getIntValue("companyAuthState") == target - 1) {
                u.put("companyAuthState", target);
                return page("已完成", "<p>" + u.getString("authName") + " 已完成" + (target == AUTH_DONE ? "企业认证" : "授权签署") + "。</p>");
            }
            body = "<p>法人姓名：" + u.getString("authName") + "</p><p>联系电话：" + u.getString("authContact") + "</p><p><a href=\"" + self + "\">确认"
                    + (target == AUTH_DONE ? "企业认证" : "授权签署") + "</a></p>";
            return page(target == AUTH_DONE ? "企业授权认证" : "企业授权签署", body);
        }
        JSONObject c = st.get("contracts", q.s("id"));
        if (c == null) return page("合同不存在", "<p>合同不存在。</p>");
        JSONObject ct = st.get("contractTypes", c.get("contractTypeId"));
        body = "<h3>" + ct.getString("name") + "</h3><p>甲方：" + c.getString("partyA") + "</p><p>乙方：" + c.getString("partyB")
                + "</p><p>房屋：" + c.getString("houseAddress") + "</p><p>合同金额：" + c.getString("totalMoney") + " 元</p>"
                + "<p>状态：" + (c.getIntValue("companyContractState") == 1 ? "已签署" : "签署中") + "</p>";
        if (what.equals("contract")) {
            String party = q.s("party");
            if (!party.equals("A") && !party.equals("B") || !q.s("key").equals(c.getString("key" + party))) return page("链接无效", "<p>签署链接已失效。</p>");
            if (confirm && !c.getBooleanValue("signed" + party)) {
                c.put("signed" + party, true);
                if (c.getBooleanValue("signedA") && c.getBooleanValue("signedB")) {
                    c.put("companyContractState", 1);
                    st.notify(c.getIntValue("serviceUserId"), "4", "合同已签署", "《" + ct.getString("name") + "》双方已签署完成。");
                }
                return page("签署成功", "<p>您已完成签署。</p>" + body);
            }
            if (!c.getBooleanValue("signed" + party)) body += "<p><a href=\"" + self + "\">确认签署</a></p>";
        }
        return page("电子合同", body);
    }

    private static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body>" + body + "</body></html>";
    }

    // ---- projects ----

    private static JSONObject createProject(Store st, JSONObject c) {
        JSONObject ct = st.get("contractTypes", c.get("contractTypeId"));
        JSONObject provider = st.user(c.get("serviceUserId"));
        JSONObject p = new JSONObject(true);
        p.put("projectNo", "XM" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%03d", st.rnd.nextInt(1000)));
        p.put("projectName", c.getString("realEstate") + " " + ct.getString("name").replaceAll("合同.*", ""));
        p.put("projectType", ct.getIntValue("projectType"));
        p.put("userId", c.getIntValue("userId"));
        p.put("serviceUserId", c.getIntValue("serviceUserId"));
        p.put("houseId", c.getIntValue("houseId"));
        p.put("contractId", c.getIntValue("id"));
        p.put("companyContractId", c.getIntValue("id"));
        p.put("contractTypeId", c.getIntValue("contractTypeId"));
        p.put("totalMoney", c.getString("totalMoney"));
        p.put("reduceAmount", "0.00");
        p.put("state", P_UNPAID);
        p.put("hxUserId", provider.getString("hxUserId"));
        st.insert("projects", p);
        BigDecimal total = Store.dec(c.get("totalMoney")), left = total;
        JSONArray stages = ct.getJSONArray("stages");
        for (int i = 0; i < stages.size(); i++) {
            JSONObject sg = stages.getJSONObject(i);
            BigDecimal amount = i == stages.size() - 1 ? left : total.multiply(Store.dec(sg.get("proportion"))).setScale(2, RoundingMode.HALF_UP);
            left = left.subtract(amount);
            JSONObject r = new JSONObject(true);
            r.put("projectId", p.getIntValue("id"));
            r.put("sort", String.valueOf(i + 1));
            r.put("describe", sg.getString("describe"));
            r.put("amountProportion", sg.getString("proportion"));
            r.put("amount", Store.money(amount));
            r.put("money", Store.money(amount));
            r.put("reduceAmount", "0.00");
            r.put("ifNeedConfirmation", "1");
            r.put("enclosures", "[]");
            r.put("state", S_TO_PAY);
            st.insert("projectRows", r);
        }
        st.notify(c.getIntValue("userId"), "4", "新的服务项目", AccountRoutes.displayName(provider) + "为您生成了项目" + p.getString("projectName") + "，请支付首款。");
        return p;
    }

    static List<JSONObject> rows(Store st, JSONObject p) {
        List<JSONObject> l = st.where("projectRows", r -> Store.eq(r.get("projectId"), p.get("id")));
        l.sort(Comparator.comparingInt(r -> Integer.parseInt(r.getString("sort"))));
        return l;
    }

    private static JSONObject myProject(Store st, Req q) {
        int me = q.uid();
        JSONObject p = st.must("projects", q.need("projectId"), "项目不存在");
        if (p.getIntValue("state") == P_CANCELLED || p.getIntValue("userId") != me && p.getIntValue("serviceUserId") != me)
            throw new ApiError(500, "项目不存在");
        return p;
    }

    /** ChooseInfo: the project with its stages; name and head are the other party's. */
    static JSONObject projectView(Store st, JSONObject p, JSONObject me) {
        JSONObject v = Store.view(p);
        v.put("projectId", p.getString("id"));
        boolean provider = me != null && me.getIntValue("id") == p.getIntValue("serviceUserId");
        JSONObject other = st.user(provider ? p.get("userId") : p.get("serviceUserId"));
        v.put("serviceName", AccountRoutes.displayName(other));
        v.put("headImg", other.getString("headImg"));
        String reduce = Store.money(Store.dec(p.get("reduceAmount")));
        v.remove("discountVolumeId");
        v.put("reduceAmount", reduce);
        v.put("appProjectRowDtoList", rows(st, p).stream().map(r -> {
            JSONObject rv = Store.view(r);
            rv.put("reduceAmount", reduce);
            return rv;
        }).collect(Collectors.toList()));
        return v;
    }
}
