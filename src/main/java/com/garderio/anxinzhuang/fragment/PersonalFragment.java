package com.garderio.anxinzhuang.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.activity.AddressListActivity;
import com.garderio.anxinzhuang.activity.AttentionBusinessActivity;
import com.garderio.anxinzhuang.activity.Electronic_ContractActivity;
import com.garderio.anxinzhuang.activity.GoodsOrderExceptionActivity;
import com.garderio.anxinzhuang.activity.GoodsOrderListActivity;
import com.garderio.anxinzhuang.activity.GoodsTrackActivity;
import com.garderio.anxinzhuang.activity.JoinApply1Activity;
import com.garderio.anxinzhuang.activity.MessageActivity;
import com.garderio.anxinzhuang.activity.MyChooseActivity;
import com.garderio.anxinzhuang.activity.MyDiscountListActivity;
import com.garderio.anxinzhuang.activity.SetActivity;
import com.garderio.anxinzhuang.activity.ShouCangListActivity;
import com.garderio.anxinzhuang.activity.UserCenterActivity;
import com.garderio.anxinzhuang.activity.WebViewActivity;
import com.garderio.anxinzhuang.base.BaseFragment;
import com.garderio.anxinzhuang.base.MyApplication;
import com.garderio.anxinzhuang.easeui.base.DemoHelper;
import com.garderio.anxinzhuang.entity.AssociateAmountInfo;
import com.garderio.anxinzhuang.entity.ProjectScheduleInfo;
import com.garderio.anxinzhuang.entity.UserDetailInfo;
import com.garderio.anxinzhuang.entity.UserInfo;
import com.garderio.anxinzhuang.http.ApiClient;
import com.garderio.anxinzhuang.http.ResultListener;
import com.garderio.anxinzhuang.util.DataCleanManager;
import com.garderio.anxinzhuang.util.EmptyUtils;
import com.garderio.anxinzhuang.util.ImageAddressUrlUtils;
import com.garderio.anxinzhuang.util.RegularCheckUtil;
import com.hyphenate.helpdesk.easeui.util.IntentBuilder;
import com.lzy.okgo.utils.HttpUtils;
import com.zds.base.ImageLoad.GlideUtils;
import com.zds.base.entity.EventCenter;
import com.zds.base.json.FastJsonUtil;
import com.zds.base.log.XLog;
import com.zds.base.util.DateTimeUtil;
import com.zds.base.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PersonalFragment extends BaseFragment {

    @BindView(R.id.ivHead)
    ImageView ivHead;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvDengji)
    TextView tvDengji;
    @BindView(R.id.llSchedule)
    LinearLayout llSchedule;
    @BindView(R.id.tvScheduleName)
    TextView tvScheduleName;
    @BindView(R.id.tvScheduleState)
    TextView tvScheduleState;
    @BindView(R.id.tvScheduleDate)
    TextView tvScheduleDate;
    @BindView(R.id.llScheduleNo)
    LinearLayout llScheduleNo;
    @BindView(R.id.per_count)
    TextView perCount;
    @BindView(R.id.perError)
    LinearLayout perError;

    private UserInfo userInfo;
    private AssociateAmountInfo associateAmountInfo;
    private List<ProjectScheduleInfo> scheduleInfos;

    Bundle bundle;
    private Dialog mShareDialog;

    public void getUserInfo() {
        Map<String, Object> params = new HashMap<>();
        params.put("id", MyApplication.getInstance().getUserInfo().getUserId());
        ApiClient.requestNetPost(mContext, "https://www.app-server.example/anxinzhuang/app/user/info/queryInfo/" + userInfo.getUserId(), "加载中...", params, new ResultListener() {
            @Override
            public void onSuccess(String object, String message) {
                UserDetailInfo detailInfo = FastJsonUtil.getObject(object, UserDetailInfo.class);
                if (!empty(detailInfo.getHeadImg())) {
                    GlideUtils.loadImageViewLodingCir(ImageAddressUrlUtils.getAddress(detailInfo.getHeadImg()), ivHead, 45);
                }
                if (!StringUtil.isEmpty(detailInfo.getServiceName())) {
                    tvPhone.setText(detailInfo.getServiceName());
                } else {
                    tvPhone.setText(detailInfo.getNickName());
                }
            }

            @Override
            public void onFailure(String msg) {
                XLog.d("TAG", msg + "error");
            }
        });
    }

    protected boolean empty(Object obj) {
        if (EmptyUtils.isEmpty(obj)) {
            return true;
        } else {
            return false;
        }
    }

    String phone = "";

    private void getDicByKeyName() {
        Map<String, Object> params = new HashMap<>();
        params.put("keyName", "service_phone");
        ApiClient.requestNetPostJson(mContext, "https://www.app-server.example/anxinzhuang/system/group/dic/getDicByKeyName", "加载中...", params, new ResultListener() {
            @Override
            public void onSuccess(String object, String message) {
                phone = FastJsonUtil.getString(object, "keyValue");
            }

            @Override
            public void onFailure(String msg) {
                XLog.d("TAG", msg + "error");
                toast(msg);
            }
        });
    }

    @Override
    protected void initLogic() {
        initBarTm();
        bundle = new Bundle();
        userInfo = MyApplication.getInstance().getUserInfo();
        scheduleInfos = new ArrayList<>();
        appUserInfoQueryAssociateAmount();
        appHouseScheduleList();
        getUserInfo();
        getDicByKeyName();
        initMsg();
    }

    private void initMsg() {
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                int unreadMsgCount = DemoHelper.getInstance().getChatManager().getUnreadMessageCount();

                if (unreadMsgCount <= 0) {
                    perCount.setVisibility(View.GONE);
                } else {
                    perCount.setVisibility(View.VISIBLE);
                    perCount.setText(String.valueOf(unreadMsgCount));
                    if (unreadMsgCount > 99) {
                        perCount.setText("99+");
                    }
                }

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_personal;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    public void initData() {
        appUserInfoQueryAssociateAmount();
        appHouseScheduleList();
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        if (eventCenter.getEventCode() == 23) {
            getUserInfo();
        } else if (eventCenter.getEventCode() == 27) {
            initMsg();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        initMsg();
    }

    //清除缓存
    private void clear() {
        final Dialog dialog = new Dialog(mContext, R.style.dialog);
        View view = View.inflate(mContext, R.layout.dialog_clear, null);
        dialog.setContentView(view);
        TextView text = view.findViewById(R.id.text);
        text.setText("是否确认清除缓存?");
        view.findViewById(R.id.yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DataCleanManager.clearAllCache(mContext);      //清除缓存
                toast("清除成功!");
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        Window window = dialog.getWindow();
        final WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = WindowManager.LayoutParams.WRAP_CONTENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wl.gravity = Gravity.CENTER;
        window.setAttributes(wl);
        dialog.show();
    }

    @OnClick({R.id.llWallet, R.id.llJinDu, R.id.llHeTong, R.id.llShouCang, R.id.llGuanzhu, R.id.llJiZhang, R.id.perError,
            R.id.llOrderAll, R.id.ZhuangXiu, R.id.LLDiscount, R.id.llOrderDaiFU, R.id.llOrderDaiFa, R.id.llOrderDaiSHou, R.id.llOrderPingJia, R.id.llOrderShouHou,
            R.id.llChooseService, R.id.tvChooseSheJi, R.id.llChooseAllTop, R.id.llSet, R.id.llPingTai, R.id.llKeFu, R.id.llAuthorCenter, R.id.llUser, R.id.personal_msg, R.id.the_service, R.id.llZuJi, R.id.llAddress,
            R.id.llSchedule})
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.the_service:
                showPop();
                break;
            case R.id.llWallet:
                bundle.putString("url", "https://www.app-server.example/h5/#/pages/myqianbao/myqianbao");
                startActivity(WebViewActivity.class, bundle);
                break;
            case R.id.llJinDu:
                bundle.putString("url", "https://www.app-server.example/h5/#/pages/myjindu/myjindu");
                startActivity(WebViewActivity.class, bundle);
                break;
            case R.id.llSchedule:
                bundle.putString("url", "https://www.app-server.example/h5/#/pages/myjindu/myjindu");
                startActivity(WebViewActivity.class, bundle);
                break;
            case R.id.llHeTong:
                startActivity(Electronic_ContractActivity.class);
                break;
            case R.id.llShouCang:
                startActivity(ShouCangListActivity.class);
                break;
            case R.id.llGuanzhu:
                startActivity(AttentionBusinessActivity.class);
                break;
            case R.id.llJiZhang:
                bundle.putString("url", "https://www.app-server.example/h5/#/pages/myjizhang/myjizhang");
                startActivity(WebViewActivity.class, bundle);
                break;
            //所有订单
            case R.id.llOrderAll:
                startActivity(GoodsOrderListActivity.class);
                break;
            //待付款
            case R.id.llOrderDaiFU:
                bundle.putInt("index", 1);
                startActivity(GoodsOrderListActivity.class, bundle);
                break;
            //待发货
            case R.id.llOrderDaiFa:
                bundle.putInt("index", 2);
                startActivity(GoodsOrderListActivity.class, bundle);
                break;
            //待收货
            case R.id.llOrderDaiSHou:
                bundle.putInt("index", 3);
                startActivity(GoodsOrderListActivity.class, bundle);
                break;
            //待评价
            case R.id.llOrderPingJia:
                bundle.putInt("index", 4);
                startActivity(GoodsOrderListActivity.class, bundle);
                break;
            //退货商品
            case R.id.llOrderShouHou:
                startActivity(GoodsOrderExceptionActivity.class);
                break;
            case R.id.llChooseService:
                bundle.putInt("index", 1);
                startActivity(MyChooseActivity.class, bundle);
                break;
            case R.id.tvChooseSheJi:
                bundle.putInt("index", 0);
                startActivity(MyChooseActivity.class, bundle);
                break;
            case R.id.llChooseAllTop:
                startActivity(MyChooseActivity.class, bundle);
                break;
            case R.id.llSet:
                startActivity(SetActivity.class);
                break;
            case R.id.llPingTai:
                startActivity(JoinApply1Activity.class);
                break;
            case R.id.llKeFu:
                showPop();
                break;
            case R.id.llAuthorCenter:
                bundle.putString("url", "https://www.app-server.example/h5/#/pages/designerUpload/designerUpload");
                startActivity(WebViewActivity.class, bundle);
                break;
            case R.id.llUser:
                Bundle extras = new Bundle();
                extras.putString("userId", "" + MyApplication.getInstance().getUserInfo().getUserId());
                extras.putInt("server", 12);
                startActivity(UserCenterActivity.class, extras);
                break;
            case R.id.personal_msg:
                toActivity(MessageActivity.class);
                break;
            case R.id.llZuJi:
                startActivity(GoodsTrackActivity.class);
                break;
            case R.id.llAddress:
                startActivity(AddressListActivity.class);
                break;
            case R.id.perError:
                clear();
                break;
            case R.id.ZhuangXiu:
                bundle.putString("url", "https://www.app-server.example/h5/#/pages/zhuangxiuList/zhuangxiuList");
                startActivity(WebViewActivity.class, bundle);

                break;
            case R.id.LLDiscount:
                startActivity(MyDiscountListActivity.class);

                break;
            default:
                break;
        }
    }

    private void initShareDialog() {
        mShareDialog = new Dialog(mContext, R.style.dialog_bottom_full);
        mShareDialog.setCanceledOnTouchOutside(true);
        mShareDialog.setCancelable(true);
        final Window window = mShareDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.share_animation);
        View view = View.inflate(mContext, R.layout.lay_share, null);
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mShareDialog != null && mShareDialog.isShowing())
                    mShareDialog.dismiss();
            }
        });
        view.findViewById(R.id.tv_phone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RegularCheckUtil.diallPhone(mContext, phone);
                if (mShareDialog != null && mShareDialog.isShowing())
                    mShareDialog.dismiss();
            }
        });
        view.findViewById(R.id.tv_meiqia).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new IntentBuilder(mContext)
                        .setServiceIMNumber("YOUR_SERVICE_IM_NUMBER")
                        .setTitleName("平台客服")
                        .setShowUserNick(true)
                        .build();
                startActivity(intent);
                if (mShareDialog != null && mShareDialog.isShowing())
                    mShareDialog.dismiss();
            }
        });
        window.setContentView(view);
        window.setLayout(-1, -2);
        mShareDialog.show();
    }

    private void showPop() {
        initShareDialog();
    }

    public void appUserInfoQueryAssociateAmount() {
        HashMap<String, Object> params = new HashMap<>();
        ApiClient.requestNetGet(mContext, "https://www.app-server.example/anxinzhuang//app/user/info/queryAssociateAmount", "加载中...", params, new ResultListener() {
            @Override
            public void onSuccess(String object, String message) {
                associateAmountInfo = FastJsonUtil.getObject(object, AssociateAmountInfo.class);
                if (associateAmountInfo != null) {
                    initAmountUI();
                }
            }

            @Override
            public void onFailure(String msg) {
            }
        });
    }

    private void initAmountUI() {
    }

    public void appUserMyDetail() {
        HashMap<String, Object> params = new HashMap<>();
        ApiClient.requestNetGet(mContext, "https://www.app-server.example/anxinzhuang//app/user/myDetail", "加载中...", params, new ResultListener() {
            @Override
            public void onSuccess(String object, String message) {
            }

            @Override
            public void onFailure(String msg) {
                XLog.d("TAG", msg + "error");
            }
        });
    }

    public void appHouseScheduleList() {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", 1);
        ApiClient.requestNetGet(mContext, "https://www.app-server.example/anxinzhuang//app/house/schedule/list", "加载中...", params, new ResultListener() {
            @Override
            public void onSuccess(String object, String message) {
                List<ProjectScheduleInfo> infos = FastJsonUtil.getList(object, ProjectScheduleInfo.class);
                if (infos != null && infos.size() > 0) {
                    scheduleInfos.addAll(infos);
                    initSchedule();
                    llSchedule.setVisibility(View.VISIBLE);
                    llScheduleNo.setVisibility(View.GONE);
                } else {
                    llSchedule.setVisibility(View.GONE);
                    llScheduleNo.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(String msg) {
                toast(msg);
                llSchedule.setVisibility(View.GONE);
                llScheduleNo.setVisibility(View.VISIBLE);
            }
        });
    }

    private void initSchedule() {
        ProjectScheduleInfo scheduleInfo = scheduleInfos.get(0);
        tvScheduleName.setText(StringUtil.isEmpty(scheduleInfo.getRealEstate()) ? "" : scheduleInfo.getRealEstate());
        if (scheduleInfo.getAppHouseSchedule() != null) {
            ProjectScheduleInfo.AppHouseScheduleBean schedule = scheduleInfo.getAppHouseSchedule();
            tvScheduleState.setText(!StringUtil.isEmpty(schedule.getDetail()) ? schedule.getDetail() : "");
            tvScheduleDate.setText(DateTimeUtil.formatDateTime(schedule.getStartDate().longValue(), "yyyy年MM月dd日"));
        }
    }

}
