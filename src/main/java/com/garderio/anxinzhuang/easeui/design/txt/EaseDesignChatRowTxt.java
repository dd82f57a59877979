/*
 * Renders one chat message as one of several cards, chosen by the message's "msgId" attribute:
 * plain text with emoji, a house-info card, a quote summary, a goods card, or a quotation-list
 * file card. onSetUpView reads the attributes into fields (fangWuInfo, totalCost, imgUrl,
 * reduceAmount, roomName) and sets flag. Most click listeners are wired once in onFindViewById and
 * read those fields when clicked, so they act on whichever message the row last bound. Clicks
 * start activities, send HTTP requests through ApiClient, post an EventBus event, or download the
 * quotation file into the app's external files folder and open it. The send-status callbacks use
 * flag so that only plain-text rows show the progress and error indicators.
 */
package com.garderio.anxinzhuang.easeui.design.txt;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.activity.FaqiHeTongActivity;
import com.garderio.anxinzhuang.activity.GoodsDetailActivity;
import com.garderio.anxinzhuang.activity.QiyeShouquanRenzhengActivity;
import com.garderio.anxinzhuang.activity.SelectHeTongActivity;
import com.garderio.anxinzhuang.activity.ShejiHeTongActivity;
import com.garderio.anxinzhuang.activity.WebViewActivity;
import com.garderio.anxinzhuang.base.MyApplication;
import com.garderio.anxinzhuang.entity.DiscountInfo;
import com.garderio.anxinzhuang.entity.FangWuInfo;
import com.garderio.anxinzhuang.entity.QuotationDetail;
import com.garderio.anxinzhuang.entity.UserInfo;
import com.garderio.anxinzhuang.http.ApiClient;
import com.garderio.anxinzhuang.http.ResultListener;
import com.garderio.anxinzhuang.util.FloatUtils;
import com.garderio.anxinzhuang.util.ImageAddressUrlUtils;
import com.heytap.mcssdk.utils.LogUtil;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.manager.EaseDingMessageHelper;
import com.hyphenate.easeui.utils.EaseCompat;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.exceptions.HyphenateException;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;
import com.liulishuo.okdownload.core.listener.DownloadListener1;
import com.liulishuo.okdownload.core.listener.assist.Listener1Assist;
import com.zds.base.ImageLoad.GlideUtils;
import com.zds.base.Toast.ToastUtil;
import com.zds.base.entity.EventCenter;
import com.zds.base.json.FastJsonUtil;
import com.zds.base.util.StringUtil;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fills the EaseChatRow hooks: inflate, find views, bind a message, and react to send status and
 * group read acks.
 */
public class EaseDesignChatRowTxt extends EaseChatRow {

    private TextView contentView,tvContent,tvGoFangwu,tvOffer,tvfqHt,houseName1;
    private UserInfo userInfo;
    private List<DiscountInfo> Infos;
    private String goodsId,shopTitle,shopImg,shopMoney;
    private TextView sendTitle,sendMoney,tvGoPro,tvPay,tvPrice;
    private ImageView sendImg;
    private RelativeLayout rlContainer;
    /**
     * -1 before binding and for goods cards, 0 for plain text (also when reading an attribute
     * throws), 1 for a house card, 2 for a quote summary, 3 for a quotation list; the switch in
     * onSetUpView and the status callbacks read it.
     */
    private int flag=-1;
    private LinearLayout llFangWu,llBJ,llZhuangXiuMsg,llOffer;
    private View viewLine;
    /**
     * totalCost starts empty and is overwritten by a "1000" message; tvPay's click reads totalCost
     * and firstAmount again from the message, not from these fields.
     */
    private String totalCost="",firstAmount;
    private QuotationDetail quotationDetails;
    private TextView tvAmount;
    /**
     * Parsed from the "houseInfo" JSON of "1001" and "1004" messages and read by several click
     * handlers; it is not cleared on bind, so a row that later shows another kind of message keeps
     * the previous value.
     */
    private FangWuInfo fangWuInfo;
    private TextView tvCheck;
    private TextView tvAck;
    private LinearLayout ll_goods_card_view;
    private String imgUrl;
    /**
     * Built in case 3 of onSetUpView and used both as the shown file name and as the download file
     * name, so fileDownload depends on a "1004" message having been bound first.
     */
    private String roomName;
    private String reduceAmount;

    /**
     * Both constructors only forward to EaseChatRow; Infos and userInfo are set later in
     * onFindViewById.
     */
    public EaseDesignChatRowTxt(Context context, EMMessage message, int position, Object adapter) {
        super(context, message, position, adapter);
    }

    public EaseDesignChatRowTxt(Context context, boolean isSender) {
        super(context, isSender);
    }

    @Override
    protected void onInflateView() {
        // Both layouts need every id looked up in onFindViewById, because listeners are attached
        // to those views without null checks.
        inflater.inflate(showSenderType ? R.layout.ease_row_zzx_seend_fangwu : R.layout.ease_row_zzx_received_fangwu, this);
    }

    @Override
    protected void onFindViewById() {
        Infos=new ArrayList();
        contentView = (TextView) findViewById(R.id.tv_chatcontent);
        tvContent = (TextView) findViewById(R.id.tvContent);
        ll_goods_card_view = (LinearLayout) findViewById(R.id.ll_goods_card_view);
        rlContainer= (RelativeLayout) findViewById(R.id.rlContainer);
        tvAck = (TextView) findViewById(R.id.tv_ack);
        // Assigns the inherited progressBar that setStatus toggles.
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        tvGoFangwu = (TextView) findViewById(R.id.tvGoFangwu);
        tvOffer = (TextView) findViewById(R.id.tvOffer);
        tvfqHt = (TextView) findViewById(R.id.tvfqHt);
        //房屋信息
        llFangWu=(LinearLayout)findViewById(R.id.llFangWu);
        rlContainer= (RelativeLayout) findViewById(R.id.rlContainer);
        //商品布局
        sendImg= (ImageView) findViewById(R.id.send_img);
        sendTitle = (TextView) findViewById(R.id.send_title);
        sendMoney = (TextView) findViewById(R.id.send_money);
        //报价单
        llBJ=(LinearLayout)findViewById(R.id.llBJ);
        tvPrice=(TextView)findViewById(R.id.tvPrice);
        tvGoPro=(TextView)findViewById(R.id.tvGoPro);
        tvPay=(TextView)findViewById(R.id.tvPay);
        viewLine= findViewById(R.id.viewLine);
        llZhuangXiuMsg=(LinearLayout)findViewById(R.id.llZhuangXiuMsg);
        llOffer=(LinearLayout)findViewById(R.id.llOffer);
        tvAmount=(TextView)findViewById(R.id.tvAmount);
        houseName1=(TextView)findViewById(R.id.house_name1);
        tvCheck= (TextView) findViewById(R.id.tvCheck);
        // Opens the house-info web page for the houseId of fangWuInfo as it stands at click time.
        llZhuangXiuMsg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), WebViewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("url","https://www.renovation-app.example/h5/#/pages/houseInfo/houseInfo?houseId="+fangWuInfo.getHouseId());
                intent.putExtras(bundle);
                getContext().startActivity(intent);
            }
        });
        // tvOffer is shown only on a house card sent by someone else; it opens contract selection
        // with the current user's id and the card's houseId.
        tvOffer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), SelectHeTongActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("serviceUserId",""+userInfo.getUserId());
                bundle.putString("houseId",fangWuInfo.getHouseId());
                intent.putExtras(bundle);
                context.startActivity(intent);

            }
        });
        // The visibility of tvfqHt serves as the test: case 1 makes it VISIBLE only when the
        // card's userId differs from the current user's. For such cards, user type 1 opens
        // contract selection with type 1, user type 2 fetches the quotation detail, and any other
        // type does nothing. Cards the user sent open the house-info page.
        tvGoFangwu.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if(tvfqHt.getVisibility()==View.VISIBLE)
                {
                    if (userInfo.getUserType()==1)
                {
                    Intent intent = new Intent(getContext(), SelectHeTongActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("serviceUserId",""+userInfo.getUserId());
                    bundle.putInt("type",1);
                    bundle.putString("houseId",fangWuInfo.getHouseId());
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }else if(userInfo.getUserType()==2){
                    try {
                        Map<String,String> map=new HashMap<>();
                        // userId is the sender's id, set as a string attribute.
                        map.put("userId",message.getStringAttribute("userId"));
                        map.put("houseId",fangWuInfo.getHouseId());
                        // Sends the card's userId and houseId; the result is parsed into
                        // QuotationDetail. A failed parse posts nothing, and a failed request
                        // shows the error text as a toast.
                        ApiClient.requestNetGet(context, "https://www.renovation-app.example/anxinzhuang//app/project/offer/row/detail", "加载中...", map, new ResultListener() {
                            @Override
                            public void onSuccess(String result, String msg) {
                                quotationDetails=FastJsonUtil.getObject(result, QuotationDetail.class);
                                if (quotationDetails!=null){
                                    Map<String,Object> data=new HashMap<>();
                                    data.put("imgUrl",quotationDetails.getImgUrl());
                                    data.put("reduceAmount",quotationDetails.getReduceAmount());
                                    data.put("houseInfo",fangWuInfo);
                                    // The map keys imgUrl, reduceAmount and houseInfo match the
                                    // attributes that onSetUpView reads from a "1004" message; 31
                                    // is the event code handed to the receiver.
                                    EventBus.getDefault().post(new EventCenter<Map<String,Object>>(31,data));
                                }
                            }
                            @Override
                            public void onFailure(String errorObj) {
                                ToastUtil.toast(errorObj);
                            }
                        });
                    } catch (HyphenateException e) {
                        e.printStackTrace();
                    }
                }
                }
                //查看房屋信息
                else{
                    Intent intent = new Intent(getContext(), WebViewActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("url","https://www.renovation-app.example/h5/#/pages/houseInfo/houseInfo?houseId="+fangWuInfo.getHouseId());
                    intent.putExtras(bundle);
                    getContext().startActivity(intent);
                }



            }
        });
        // Starts the contract flow, which first checks the company state in startService.
        tvfqHt.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                startService();

            }
        });
        tvGoPro.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        //隐藏分隔线
        viewLine.setVisibility(View.GONE);
        // Copies projectId, totalCost and firstAmount from the message into the bundle and opens
        // DiscountDesign. If one read throws, the exception is printed and the activity still
        // starts with the keys put before it.
        tvPay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                //点击支付
                Intent intent = new Intent(getContext(), DiscountDesign.class);
                Bundle bundle = new Bundle();
                try {
                    bundle.putSerializable("projectId",message.getStringAttribute("projectId"));
                    bundle.putSerializable("totalCost",message.getStringAttribute("totalCost"));
                    bundle.putSerializable("firstAmount",message.getStringAttribute("firstAmount"));
                }
               catch (HyphenateException e) {
                    e.printStackTrace();
                }
                intent.putExtras(bundle);
                getContext().startActivity(intent);

            }
        });
        // Read once when the views are found; the bind code and the click handlers compare its id
        // and type against each message.
        userInfo = MyApplication.getInstance().getUserInfo();


    }

    /**
     * Posts an empty JSON body and branches on the "code" in the reply. 502 and 503 show the
     * server message and open the authorization screen with type 1 or 2. 200 starts the contract
     * screen that fits the user type, and any other code does nothing. A failed request is
     * ignored.
     */
    private void startService() {
        ApiClient.requestNetPostJsonNoFmat(context, "https://www.renovation-app.example/anxinzhuang//app/project/queryCompanyState", "加载中...", new HashMap<String, Object>(), new ResultListener() {
            @Override
            public void onSuccess(String result, String msg) {
                try {
                    JSONObject json=new JSONObject(result);
                    int code = json.getInt("code");
                    if(code==502)
                    {
                        ToastUtil.toast(json.getString("msg"));
                        context.startActivity(new Intent(context, QiyeShouquanRenzhengActivity.class).putExtra("type",1));
                        return;
                    }else if(code==503)
                    {
                        ToastUtil.toast(json.getString("msg"));
                        context.startActivity(new Intent(context, QiyeShouquanRenzhengActivity.class).putExtra("type",2));
                        return;
                    }
                    if(code==200)
                    {
                        // Without parsed house info there is no houseId to pass, so only a toast
                        // is shown.
                        if (fangWuInfo!=null){
                            Bundle bundle = new Bundle();
                            // For user type 2 the bundle is filled inside the amount callback, so
                            // the contract screen opens only after that request succeeds and
                            // receives the raw result as quotationMoney; a failed request ends the
                            // flow silently.
                            if(userInfo.getUserType()==2)
                            {
                                Map<String,String> map=new HashMap<>();
                                map.put("userId",message.getStringAttribute("userId"));
                                map.put("houseId",fangWuInfo.getHouseId());
                                ApiClient.requestNetGet(context, "https://www.renovation-app.example/anxinzhuang//app/project/offer/row/amount", "加载中...", map, new ResultListener() {
                                    @Override
                                    public void onSuccess(String result, String msg) {
                                        bundle.putString("houseId",fangWuInfo.getHouseId());
                                        bundle.putString("quotationMoney",""+result);
                                       Intent intents = new Intent(context, FaqiHeTongActivity.class).putExtras(bundle);
                                        context.startActivity(intents);

                                    }
                                    @Override
                                    public void onFailure(String errorObj) {
                                    }
                                });

                            }
                            // The two type checks are separate ifs, but a user has one type, so at
                            // most one path starts an activity.
                            if(userInfo.getUserType()==1){
                                bundle.putString("houseId",fangWuInfo.getHouseId());
                                Intent intent = new Intent(context, ShejiHeTongActivity.class).putExtras(bundle);
                                context.startActivity(intent);
                            }
                        }else{
                            ToastUtil.toast("数据有误，请重新尝试！");
                        }

                        return;
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (HyphenateException e) {
                    e.printStackTrace();
                }

            }
            @Override
            public void onFailure(String errorObj) {
            }
        });
    }


    /**
     * Every part is hidden and the flag reset first, as a reused row still shows its earlier
     * message: the "1003" branch shows the goods card, each flag case its own part.
     */
    @Override
    public void onSetUpView() {
        ll_goods_card_view.setVisibility(GONE);
        rlContainer.setVisibility(GONE);
        llFangWu.setVisibility(GONE);
        llBJ.setVisibility(GONE);
        llOffer.setVisibility(GONE);
        flag=-1;
        // Only case 0 uses the body, and it checks it for null before use.
        EMTextMessageBody txtBody = (EMTextMessageBody) message.getBody();
        // Stays empty for goods, quotation-list and plain messages; only cases 1 and 2, whose
        // branches set it, compare it with the current user.
        String userId="";
        try {
            // A null or unknown msgId falls to plain text. A HyphenateException from any attribute
            // read sets flag 0, so the row shows the text body.
            String msg_id=message.getStringAttribute("msgId");
            if (msg_id!=null && msg_id.equals("1001")){
                String houseInfo=message.getStringAttribute("houseInfo");
                userId=message.getStringAttribute("userId");
                fangWuInfo= FastJsonUtil.getObject(houseInfo,FangWuInfo.class);
                flag=1;
            }else if (msg_id!=null && msg_id.equals("1000")){
                flag=2;
                firstAmount=message.getStringAttribute("firstAmount");
                userId=message.getStringAttribute("userId");
                totalCost=message.getStringAttribute("totalCost");
            }
            else if (msg_id!=null && msg_id.equals("1003")){//商品链接
                // The goods card is shown before its attributes are read, and flag stays -1, so
                // the switch below matches no case and the other parts stay hidden.
                ll_goods_card_view.setVisibility(VISIBLE);
                // Any exception from hiding tvAck is caught and printed here, so setting up the
                // goods card continues.
                try{
                    tvAck.setVisibility(View.GONE);
                }catch (Exception e){
                    e.printStackTrace();
                }
                this.goodsId = message.getStringAttribute("goodsId");
                shopTitle = message.getStringAttribute("skuTitle");
                shopImg = message.getStringAttribute("skuImgUrl");
                shopMoney = message.getStringAttribute("showPrice");
                // A missing title or price falls back to placeholder text instead of showing
                // "null".
                sendTitle.setText(shopTitle==null ? "商品名字..." : ""+shopTitle);
                GlideUtils.yuanjiao(ImageAddressUrlUtils.getAddress(shopImg),sendImg,4,R.mipmap.morendanpin);
                sendMoney.setText(shopMoney==null ? "0.00" : ""+shopMoney);
                // Set again on each bind; it reads goodsId at click time, and a null goodsId makes
                // the click do nothing.
                ll_goods_card_view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //跳转商品详情并传入id
                        if (goodsId != null) {
                            Bundle bundle = new Bundle();
                            bundle.putString("id", ""+goodsId);
                            context.startActivity(new Intent(context, GoodsDetailActivity.class).putExtras(bundle));

                        }

                    }
                });
            } else if (msg_id!=null && msg_id.equals("1004")){//报价清单
                // Stores the file URL and amount for case 3 and for the tvCheck click.
                this.imgUrl = message.getStringAttribute("imgUrl");
                this.reduceAmount = message.getStringAttribute("reduceAmount");
                this.fangWuInfo= FastJsonUtil.getObject(message.getStringAttribute("houseInfo"),FangWuInfo.class);
                flag=3;
            }
            else{
                flag=0;
            }
        } catch (HyphenateException e) {
            e.printStackTrace();
            flag=0;
        }
        // flag -1 (goods card) matches no case, so nothing more is shown for it.
        switch (flag){
            case 0://正常的文字消息
                rlContainer.setVisibility(View.VISIBLE);
                llFangWu.setVisibility(View.GONE);
                llBJ.setVisibility(View.GONE);
                if (txtBody != null) {
                    //txtBody.getMessage()得到就是输入的内容
                    Spannable span = EaseSmileUtils.getSmiledText(context, txtBody.getMessage());
                    // 设置内容
                    contentView.setText(span, TextView.BufferType.SPANNABLE);
                }
                break;
            case 1:
                //房屋信息
                rlContainer.setVisibility(View.GONE);
                llBJ.setVisibility(View.GONE);
                llFangWu.setVisibility(View.VISIBLE);
                // The sender id from the message is compared with the current user's id as text.
                // If they are equal, only tvGoFangwu is shown, and it opens the house page because
                // tvfqHt is GONE. Otherwise all three buttons are shown, and user type 2 gets the
                // quotation label.
                if (userId.equals(userInfo.getUserId()+"")){
                    tvGoFangwu.setVisibility(View.VISIBLE);
                    tvOffer.setVisibility(View.GONE);
                    tvfqHt.setVisibility(View.GONE);
                }else{
                    tvOffer.setVisibility(View.VISIBLE);
                    tvGoFangwu.setVisibility(View.VISIBLE);
                    tvfqHt.setVisibility(View.VISIBLE);
                    if (userInfo.getUserType()==2){
                        //报价
                        tvGoFangwu.setText("发送报价单");
                    }
                }
                // Example: city "A", district "B", estate "C", room "D", floorage "90" give parts
                // "AB", "C", "D", "90㎡ ", joined as "AB，C，D，90㎡ ". A null district leaves only the
                // city, and an empty city drops the district too.
                if (fangWuInfo!=null){
                    List<String> parts = new ArrayList<>();
                    if(!StringUtil.isEmpty(fangWuInfo.getCityName())){
                        if(fangWuInfo.getDistrictName()!=null){
                            parts.add(fangWuInfo.getCityName() + fangWuInfo.getDistrictName());
                        }else{
                            parts.add(fangWuInfo.getCityName());
                        }
                    }
                    if(!StringUtil.isEmpty(fangWuInfo.getRealEstate())){
                        parts.add(fangWuInfo.getRealEstate());
                    }
                    if(!StringUtil.isEmpty(fangWuInfo.getRoomNumber())){
                        parts.add(fangWuInfo.getRoomNumber());
                    }
                    if(!StringUtil.isEmpty(fangWuInfo.getFloorage())){
                        parts.add(fangWuInfo.getFloorage() + "㎡ ");
                    }
                    String summary="";
                    for(int i=0;i<parts.size();i++){
                        // The separator is added only once summary already holds text, so the
                        // summary never starts with a comma.
                        summary=summary+(StringUtil.isEmpty(summary) ? "" : "，")+parts.get(i);
                    }
                    tvContent.setText(summary);

                }else{
                    tvContent.setText("暂无信息");
                }

                break;
            case 2:
                //报价单
                llBJ.setVisibility(View.VISIBLE);
                rlContainer.setVisibility(View.GONE);
                llFangWu.setVisibility(View.GONE);
                // The quote's own sender sees no pay button, and tvGoPro keeps its layout
                // visibility. Other users see the pay button and tvGoPro hidden.
                if (userId.equals(userInfo.getUserId()+"")){
                    tvPay.setVisibility(View.GONE);
                }else{
                    tvPay.setVisibility(View.VISIBLE);
                    tvGoPro.setVisibility(View.GONE);
                }
                // Shows totalCost from the "1000" message, passed through FloatUtils.formatObj
                // with 2 as the second argument.
                tvPrice.setText("总费用："+FloatUtils.formatObj(totalCost,2)+"元");
                break;
            case 3://报价清单
                llOffer.setVisibility(View.VISIBLE);
                llFangWu.setVisibility(View.GONE);
                rlContainer.setVisibility(View.GONE);
                llBJ.setVisibility(View.GONE);
                // Example: city "A", district null, estate "C", room "D" give "ACD" plus the fixed
                // .xlsx suffix. With no house info, the name is the suffix alone.
                roomName=(fangWuInfo==null ? "" : nonNull(fangWuInfo.getCityName())+nonNull(fangWuInfo.getDistrictName())+nonNull(fangWuInfo.getRealEstate())+nonNull(fangWuInfo.getRoomNumber()))+",报价清单.xlsx";
                houseName1.setText(roomName);
                // reduceAmount must be a decimal string with at most two fractional digits:
                // "1234.5" shows as 1234.50, while null, text or "1.234" make the constructor or
                // setScale(2), which has no rounding mode, throw.
                BigDecimal bigDecimal = new BigDecimal(reduceAmount);
                tvAmount.setText("总金额："+bigDecimal.setScale(2)+"元");
                // The click reads the imgUrl field when it happens, that is, from the message the
                // row last bound.
                tvCheck.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        fileDownload(imgUrl);
                    }
                });
                break;
        }

    }
    /**
     * The target is roomName inside the app's external files folder. A name that resolves outside
     * that folder is refused with a toast. An existing file is opened directly. Otherwise the
     * download starts once read and write storage permissions are held, asking for them first if
     * needed.
     */
    private void fileDownload(String imgUrl) {
        File filePath = new File(String.valueOf(context.getExternalFilesDir(null)));
        File file = new File(filePath+ "/" + roomName);
        // For example, a roomName of "../x.xlsx" resolves outside filePath and is refused.
        if(!isInsideFolder(filePath, file)){
            ToastUtil.toast("数据有误，请重新尝试！");
            return;
        }
        // A file already present under this name is opened as it is, and no request is made.
        if(file.exists()){
            EaseCompat.openFile(getContext(), file);
        }else {
            boolean isWrite = PermissionsUtil.hasPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE");
            boolean isRead = PermissionsUtil.hasPermission(context, "android.permission.READ_EXTERNAL_STORAGE");
            // Both permissions must be held to download at once; otherwise the same task is built
            // in permissionGranted after asking.
            if (isWrite && isRead) {
                DownloadTask task = new DownloadTask.Builder(ImageAddressUrlUtils.getAddress(imgUrl), filePath)
                        .setFilename(roomName)
                        // the minimal interval millisecond for callback progress
                        .setMinIntervalMillisCallbackProcess(30)
                        // ignore the same task has already completed in the past.
                        .setPassIfAlreadyCompleted(false)
                        .setPriority(10)
                        .build();
                task.enqueue(new DownloadListener1() {
                    @Override
                    public void taskStart(DownloadTask task, Listener1Assist.Listener1Model model) {
                    }

                    @Override
                    public void connected(DownloadTask task, int blockCount, long currentOffset, long totalLength) {
                    }

                    @Override
                    public void progress(DownloadTask task, long currentOffset, long totalLength) {
                    }

                    @Override
                    public void retry(DownloadTask task, ResumeFailedCause cause) {
                    }

                    // COMPLETED shows a toast and opens the downloaded file; ERROR and CANCELED
                    // only log, and any other end cause just breaks.
                    @Override
                    public void taskEnd(DownloadTask task, EndCause cause, Exception realCause, Listener1Assist.Listener1Model model) {
                        switch (cause) {
                            case COMPLETED:
                                LogUtil.i("下载完成");
                                File file = task.getFile();
                                ToastUtil.toast("文件已下载到手机文件夹中，请点击查看");
                                EaseCompat.openFile(getContext(),file);
                                break;
                            case ERROR:
                                LogUtil.i("下载出现问题：" + realCause.getMessage());
                                break;
                            case CANCELED:
                                LogUtil.i("下载取消，" + (realCause != null ? realCause.getMessage() : ""));
                                break;
                            default:
                                break;
                        }
                    }
                });
            } else {
                // Builds the same task and listener as the branch above, but only after the user
                // grants the permissions; a denial shows a toast and downloads nothing.
                PermissionListener listener = new PermissionListener() {
                    @Override
                    public void permissionGranted(String[] permission) {
                        DownloadTask task = new DownloadTask.Builder(ImageAddressUrlUtils.getAddress(imgUrl), filePath)
                                .setFilename(roomName)
                                // the minimal interval millisecond for callback progress
                                .setMinIntervalMillisCallbackProcess(30)
                                // ignore the same task has already completed in the past.
                                .setPassIfAlreadyCompleted(false)
                                .setPriority(10)
                                .build();
                        task.enqueue(new DownloadListener1() {
                            @Override
                            public void taskStart(DownloadTask task, Listener1Assist.Listener1Model model) {
                            }

                            @Override
                            public void connected(DownloadTask task, int blockCount, long currentOffset, long totalLength) {
                            }

                            @Override
                            public void progress(DownloadTask task, long currentOffset, long totalLength) {
                            }

                            @Override
                            public void retry(DownloadTask task, ResumeFailedCause cause) {
                            }

                            @Override
                            public void taskEnd(DownloadTask task, EndCause cause, Exception realCause, Listener1Assist.Listener1Model model) {
                                switch (cause) {
                                    case COMPLETED:
                                        LogUtil.i("下载完成");
                                        File file = task.getFile();
                                        ToastUtil.toast("文件已下载到手机文件夹中，请点击查看");
                                        EaseCompat.openFile(getContext(),file);
                                        break;
                                    case ERROR:
                                        LogUtil.i("下载出现问题：" + realCause.getMessage());
                                        break;
                                    case CANCELED:
                                        LogUtil.i("下载取消，" + (realCause != null ? realCause.getMessage() : ""));
                                        break;
                                    default:
                                        break;
                                }
                            }
                        });
                    }

                    @Override
                    public void permissionDenied(String[] permission) {
                        ToastUtil.toast("下载文件需要文件读写权限，请允许");
                    }
                };
                // Asks for both storage permissions in one request; the result arrives in the
                // listener above.
                PermissionsUtil.requestPermission(context, listener, new String[]{"android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.WRITE_EXTERNAL_STORAGE"});
            }
        }
    }

    /**
     * Both paths are made canonical so that "..", "." and links are resolved before comparing. The
     * separator is added so that a sibling such as "files2/x" does not count as inside "files". If
     * either path cannot be resolved, the file is treated as outside.
     */
    private static boolean isInsideFolder(File base, File file) {
        try {
            String basePath = base.getCanonicalPath();
            String targetPath = file.getCanonicalPath();
            return targetPath.startsWith(basePath + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Lets the quotation-list name skip null house fields instead of adding the text "null".
     */
    private static String nonNull(String s) {
        return s == null ? "" : s;
    }

    /**
     * Shows the progress bar and hides the status view for every kind of row while the message is
     * being created.
     */
    @Override
    protected void onMessageCreate() {
        // 发送消息
        setStatus(View.VISIBLE,View.GONE);
    }
    @Override
    protected void onMessageSuccess() {
        // Both branches hide both indicators once the send succeeds.
        if(flag==0){
            setStatus(View.GONE,View.GONE);
        }else{
            setStatus(View.GONE,View.GONE);
        }

        // For a group read-ack message sent by this user, shows how many members have read it,
        // using the group_ack_read_count format string.
        if (isSender() && EaseDingMessageHelper.get().isDingMessage(message) && ackedView != null) {
            ackedView.setVisibility(View.VISIBLE);
            int ackedCount = message.groupAckCount();
            ackedView.setText(String.format(getContext().getString(R.string.group_ack_read_count), ackedCount));
        }
        // Registers for later ack updates, which reach onAckUserUpdate through userUpdateListener.
        EaseDingMessageHelper.get().setUserUpdateListener(message, userUpdateListener);
    }
    @Override
    protected void onMessageError() {
        // Only a plain-text row shows the status view after a send error; other kinds hide both
        // indicators.
        super.onMessageError();

        if(flag==0){
            setStatus(View.GONE,View.VISIBLE);
        }else{
            setStatus(View.GONE,View.GONE);
        }
    }
    @Override
    protected void onMessageInProgress() {
        // Only plain-text rows show the progress bar during sending.
        if(flag==0){
            setStatus(View.VISIBLE,View.GONE);
        }else{
            setStatus(View.GONE,View.GONE);
        }
    }
    /**
     * Takes View visibility constants; each view is null-checked and skipped when absent.
     */
    private void setStatus(int progress,int status){
        if(progressBar!=null){
            progressBar.setVisibility(progress);
        }
        if(statusView!=null){
            statusView.setVisibility(status);
        }
    }
    /**
     * Passes on only the count of members in the update.
     */
    private EaseDingMessageHelper.IAckUserUpdateListener userUpdateListener = unreadAckedMembers -> onAckUserUpdate(unreadAckedMembers.size());

    /**
     * Returns early when the row has no ackedView. Otherwise it posts the update to the view's
     * queue, so the text changes on the UI thread, and only rows sent by this user show the count.
     */
    public void onAckUserUpdate(final int ackedCount) {
        if (ackedView == null) {
            return;
        }

        ackedView.post(new Runnable() {
            @Override
            public void run() {
                if (isSender()) {
                    ackedView.setVisibility(View.VISIBLE);
                    ackedView.setText(String.format(getContext().getString(R.string.group_ack_read_count), ackedCount));
                }
            }
        });

    }
}
