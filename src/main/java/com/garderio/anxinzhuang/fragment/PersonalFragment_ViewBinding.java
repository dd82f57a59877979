/*
 * Binds a PersonalFragment to its inflated layout with ButterKnife. The constructor looks up
 * required views under the given source view and stores ten of them in the fragment's own fields.
 * It also attaches a debouncing click listener to twenty-eight views, and every listener forwards
 * the click to the fragment's single onClick(View). The binder keeps its own reference to each
 * clickable view, because unbind() nulls the fragment's fields but still needs those views to
 * detach their listeners. Any id missing from the layout makes construction throw instead of
 * leaving a null field, and a second unbind() also throws.
 */
package com.garderio.anxinzhuang.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garderio.anxinzhuang.R;

/**
 * Implements Unbinder, so the fragment can hold this object as a plain Unbinder and release every
 * binding with one call without knowing the per-view detail.
 */
public class PersonalFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. unbind() sets it to null, and that null is how a repeated unbind()
     * is detected.
     */
    private PersonalFragment target;

    /**
     * These fields hold clickable views only so that unbind() can remove their listeners. Two of
     * them, for the schedule and error views, point at the same instances the fragment also keeps
     * in its own fields.
     */
    private View llScheduleView;
    private View perErrorView;
    private View llSetView;
    private View llKeFuView;
    private View llUserView;
    private View llShouCangView;
    private View llGuanzhuView;
    private View llZuJiView;
    private View LLDiscountView;
    private View llChooseAllTopView;
    private View llJinDuView;
    private View tvChooseSheJiView;
    private View llChooseServiceView;
    private View llOrderAllView;
    private View llOrderDaiFUView;
    private View llOrderDaiFaView;
    private View llOrderDaiSHouView;
    private View llOrderPingJiaView;
    private View llOrderShouHouView;
    private View llAddressView;
    private View ZhuangXiuView;
    private View llJiZhangView;
    private View llHeTongView;
    private View llPingTaiView;
    private View llAuthorCenterView;
    private View theServiceView;
    private View llWalletView;
    private View personalMsgView;

    /**
     * The constructor does all the work. source is the root searched for each id, and the
     * fragment's bound fields must be reachable from this package because they are assigned
     * directly.
     */
    public PersonalFragment_ViewBinding(PersonalFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType both looks up the id and casts the view. A missing id, or a view
        // of another class, raises IllegalStateException with a message built from the description
        // string, for example "field 'ivHead'".
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", ImageView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
        target.tvDengji = Utils.findRequiredViewAsType(source, R.id.tvDengji, "field 'tvDengji'", TextView.class);
        target.llScheduleNo = Utils.findRequiredViewAsType(source, R.id.llScheduleNo, "field 'llScheduleNo'", LinearLayout.class);
        // When a view is both a field and a click target, the lookup uses the combined description
        // so that an error names both uses. castView then narrows the same instance to
        // LinearLayout for the field.
        View schedule = Utils.findRequiredView(source, R.id.llSchedule, "field 'llSchedule' and method 'onClick'");
        target.llSchedule = Utils.castView(schedule, R.id.llSchedule, "field 'llSchedule'", LinearLayout.class);
        // The view is kept here as well as in target.llSchedule, because unbind() clears the
        // fragment field before it detaches this listener.
        llScheduleView = schedule;
        // The anonymous listener captures the constructor's target parameter, not this.target. It
        // therefore keeps the fragment reachable until unbind() replaces the listener with null.
        schedule.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener routes to the same onClick(View), so any per-view branching has
                // to happen inside the fragment's onClick using the view passed in.
                target.onClick(v);
            }
        });
        // These are bound as fields only, with no listener. Of the schedule-named views, only
        // llSchedule receives clicks.
        target.tvScheduleName = Utils.findRequiredViewAsType(source, R.id.tvScheduleName, "field 'tvScheduleName'", TextView.class);
        target.tvScheduleDate = Utils.findRequiredViewAsType(source, R.id.tvScheduleDate, "field 'tvScheduleDate'", TextView.class);
        target.tvScheduleState = Utils.findRequiredViewAsType(source, R.id.tvScheduleState, "field 'tvScheduleState'", TextView.class);
        // The resource id per_count maps to the field perCount. The description string uses the
        // field name rather than the id.
        target.perCount = Utils.findRequiredViewAsType(source, R.id.per_count, "field 'perCount'", TextView.class);
        // perError follows the same dual pattern as llSchedule: one instance is both assigned to a
        // field and given a click listener.
        View perError = Utils.findRequiredView(source, R.id.perError, "field 'perError' and method 'onClick'");
        target.perError = Utils.castView(perError, R.id.perError, "field 'perError'", LinearLayout.class);
        perErrorView = perError;
        perError.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // From here on, views are click targets only. The description says "method 'onClick'" and
        // no fragment field is assigned, so the fragment cannot reach these views through bound
        // fields.
        View set = Utils.findRequiredView(source, R.id.llSet, "method 'onClick'");
        llSetView = set;
        // ButterKnife's DebouncingOnClickListener ignores a click that arrives before its
        // re-enable step, posted to the main thread, has run. A fast double tap therefore reaches
        // onClick once.
        set.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View kefu = Utils.findRequiredView(source, R.id.llKeFu, "method 'onClick'");
        llKeFuView = kefu;
        kefu.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View user = Utils.findRequiredView(source, R.id.llUser, "method 'onClick'");
        llUserView = user;
        user.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View shouCang = Utils.findRequiredView(source, R.id.llShouCang, "method 'onClick'");
        llShouCangView = shouCang;
        shouCang.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View guanZhu = Utils.findRequiredView(source, R.id.llGuanzhu, "method 'onClick'");
        llGuanzhuView = guanZhu;
        guanZhu.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View zuJi = Utils.findRequiredView(source, R.id.llZuJi, "method 'onClick'");
        llZuJiView = zuJi;
        zuJi.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View discount = Utils.findRequiredView(source, R.id.LLDiscount, "method 'onClick'");
        LLDiscountView = discount;
        discount.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View chooseAll = Utils.findRequiredView(source, R.id.llChooseAllTop, "method 'onClick'");
        llChooseAllTopView = chooseAll;
        chooseAll.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View jindu = Utils.findRequiredView(source, R.id.llJinDu, "method 'onClick'");
        llJinDuView = jindu;
        jindu.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // This view is bound only as a plain View with no cast, so its click works whatever view
        // class the layout declares for this id.
        View sheJi = Utils.findRequiredView(source, R.id.tvChooseSheJi, "method 'onClick'");
        tvChooseSheJiView = sheJi;
        sheJi.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View service = Utils.findRequiredView(source, R.id.llChooseService, "method 'onClick'");
        llChooseServiceView = service;
        service.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The lookup order only decides which missing id is reported first, since each lookup
        // throws on its own.
        View orderAll = Utils.findRequiredView(source, R.id.llOrderAll, "method 'onClick'");
        llOrderAllView = orderAll;
        orderAll.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View orderFu = Utils.findRequiredView(source, R.id.llOrderDaiFU, "method 'onClick'");
        llOrderDaiFUView = orderFu;
        orderFu.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View orderFa = Utils.findRequiredView(source, R.id.llOrderDaiFa, "method 'onClick'");
        llOrderDaiFaView = orderFa;
        orderFa.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View orderShou = Utils.findRequiredView(source, R.id.llOrderDaiSHou, "method 'onClick'");
        llOrderDaiSHouView = orderShou;
        orderShou.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View orderPingJia = Utils.findRequiredView(source, R.id.llOrderPingJia, "method 'onClick'");
        llOrderPingJiaView = orderPingJia;
        orderPingJia.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View shouHou = Utils.findRequiredView(source, R.id.llOrderShouHou, "method 'onClick'");
        llOrderShouHouView = shouHou;
        shouHou.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View address = Utils.findRequiredView(source, R.id.llAddress, "method 'onClick'");
        llAddressView = address;
        address.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View zhuangXiu = Utils.findRequiredView(source, R.id.ZhuangXiu, "method 'onClick'");
        ZhuangXiuView = zhuangXiu;
        zhuangXiu.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View jiZhang = Utils.findRequiredView(source, R.id.llJiZhang, "method 'onClick'");
        llJiZhangView = jiZhang;
        jiZhang.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View heTong = Utils.findRequiredView(source, R.id.llHeTong, "method 'onClick'");
        llHeTongView = heTong;
        heTong.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View pingTai = Utils.findRequiredView(source, R.id.llPingTai, "method 'onClick'");
        llPingTaiView = pingTai;
        pingTai.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View authorCenter = Utils.findRequiredView(source, R.id.llAuthorCenter, "method 'onClick'");
        llAuthorCenterView = authorCenter;
        authorCenter.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Ids with underscores, such as the_service and personal_msg, are referenced through R.id
        // exactly as written in the layout. Renaming the id means changing the R.id reference, not
        // the field name.
        View theService = Utils.findRequiredView(source, R.id.the_service, "method 'onClick'");
        theServiceView = theService;
        theService.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View wallet = Utils.findRequiredView(source, R.id.llWallet, "method 'onClick'");
        llWalletView = wallet;
        wallet.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Adding another clickable view takes three matching edits: a field above, a block like
        // this one, and a matching pair of lines in unbind().
        View per = Utils.findRequiredView(source, R.id.personal_msg, "method 'onClick'");
        personalMsgView = per;
        per.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * After this returns, the fragment's bound fields are null and must not be read until a new
     * binding is created.
     */
    @Override
    public void unbind() {
        // target is copied to a local so that this.target can be cleared before any other work. A
        // second call then fails at the check below.
        PersonalFragment target = this.target;
        // Unbinding twice is treated as an error rather than silently ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the ten fields assigned in the constructor are cleared, and the fragment's other
        // state is left untouched.
        target.ivHead = null;
        target.tvPhone = null;
        target.tvDengji = null;
        target.llScheduleNo = null;
        target.llSchedule = null;
        target.tvScheduleName = null;
        target.tvScheduleDate = null;
        target.tvScheduleState = null;
        target.perCount = null;
        target.perError = null;

        // Setting the listener to null drops the anonymous listener and, with it, the captured
        // fragment reference, so a view that outlives the fragment does not keep it alive. The
        // field is then nulled so the binder holds no views either.
        llScheduleView.setOnClickListener(null);
        llScheduleView = null;
        perErrorView.setOnClickListener(null);
        perErrorView = null;
        llSetView.setOnClickListener(null);
        llSetView = null;
        llKeFuView.setOnClickListener(null);
        llKeFuView = null;
        llUserView.setOnClickListener(null);
        llUserView = null;
        llShouCangView.setOnClickListener(null);
        llShouCangView = null;
        llGuanzhuView.setOnClickListener(null);
        llGuanzhuView = null;
        llZuJiView.setOnClickListener(null);
        llZuJiView = null;
        LLDiscountView.setOnClickListener(null);
        LLDiscountView = null;
        llChooseAllTopView.setOnClickListener(null);
        llChooseAllTopView = null;
        llJinDuView.setOnClickListener(null);
        llJinDuView = null;
        tvChooseSheJiView.setOnClickListener(null);
        tvChooseSheJiView = null;
        llChooseServiceView.setOnClickListener(null);
        llChooseServiceView = null;
        llOrderAllView.setOnClickListener(null);
        llOrderAllView = null;
        llOrderDaiFUView.setOnClickListener(null);
        llOrderDaiFUView = null;
        llOrderDaiFaView.setOnClickListener(null);
        llOrderDaiFaView = null;
        llOrderDaiSHouView.setOnClickListener(null);
        llOrderDaiSHouView = null;
        llOrderPingJiaView.setOnClickListener(null);
        llOrderPingJiaView = null;
        llOrderShouHouView.setOnClickListener(null);
        llOrderShouHouView = null;
        llAddressView.setOnClickListener(null);
        llAddressView = null;
        ZhuangXiuView.setOnClickListener(null);
        ZhuangXiuView = null;
        llJiZhangView.setOnClickListener(null);
        llJiZhangView = null;
        llHeTongView.setOnClickListener(null);
        llHeTongView = null;
        llPingTaiView.setOnClickListener(null);
        llPingTaiView = null;
        llAuthorCenterView.setOnClickListener(null);
        llAuthorCenterView = null;
        theServiceView.setOnClickListener(null);
        theServiceView = null;
        llWalletView.setOnClickListener(null);
        llWalletView = null;
        // This list must mirror the constructor's listener blocks one for one. A view left out
        // here would keep forwarding clicks to the fragment after unbind().
        personalMsgView.setOnClickListener(null);
        personalMsgView = null;
    }
}
