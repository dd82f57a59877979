/*
 * Binds each child offer line: its name, unit price, and an input box for the quantity, or for the
 * fee itself on level 1 items priced "0.00". The resulting amount is shown in two text views.
 * Typing recomputes the amount, stores it and the typed text on the item, and then calls the
 * listener set through setClickListener with the row position, so the parent can sum again.
 * Tapping the header folds the detail section, and the details icon opens a bubble dialog with the
 * item's description. Each bind removes the box's previous watcher, which is kept in the view tag,
 * before setting text and attaching a new one.
 */
package com.garderio.anxinzhuang.adapter;

import android.graphics.Color;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.entity.ProjectOfferList;
import com.xujiaji.happybubble.BubbleDialog;
import com.xujiaji.happybubble.BubbleLayout;
import com.xujiaji.happybubble.Util;
import com.zds.base.util.StringUtil;

import java.math.BigDecimal;
import java.util.List;

public class AnchorAdapter_son extends BaseQuickAdapter<ProjectOfferList.ChildrenBean, BaseViewHolder> {

    private TypeClickListener clickListener;
    /**
     * Holder around the bubble dialog's content view; it is replaced on each details tap.
     */
    private BaseViewHolder baseViewHolder;

    public AnchorAdapter_son(List<ProjectOfferList.ChildrenBean> data) {
        super(R.layout.item_anchor_son, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ProjectOfferList.ChildrenBean item) {
        final EditText work_num=helper.getView(R.id.work_num);
        TextView son_name=helper.getView(R.id.son_name);
        ImageView son_details=helper.getView(R.id.son_details);
        LinearLayout son_pull=helper.getView(R.id.son_pull);
        ImageView son_img=helper.getView(R.id.son_img);
        final TextView total_price=helper.getView(R.id.total_price);
        final TextView son_money=helper.getView(R.id.son_money);

        helper.setText(R.id.son_price,item.getPrice()+"/"+item.getUnit());
        son_name.setText(item.getName());
        // isClick true means the detail section is hidden.
        if (item.isClick()){
            helper.setGone(R.id.son_context,false);
            son_img.setImageResource(R.mipmap.xiala01);
        }else {
            helper.setGone(R.id.son_context,true);
            son_img.setImageResource(R.mipmap.shangla01);
        }
        // Removed before setText. Otherwise setting the text would fire the watcher left by an
        // earlier bind of this recycled view and write into that earlier row's item.
        if (work_num.getTag() instanceof TextWatcher) {
            work_num.removeTextChangedListener((TextWatcher) work_num.getTag());
        }
        // A stored "0" is shown as an empty box, matching what the watcher stores when the box is
        // cleared.
        if(item.getWorkNum().equals("0")){
            work_num.setText("");
        }else{
            work_num.setText(item.getWorkNum());
        }
        if(!StringUtil.isEmpty(item.getWorkNum())){
            // The amount is quantity times price, rounded up to 2 decimals, e.g. "3" at "12.345"
            // gives 37.035, which rounds up to 37.04.
            BigDecimal value=new BigDecimal(item.getWorkNum()).multiply(new BigDecimal(item.getPrice())).setScale(2,BigDecimal.ROUND_UP);
            // For level 1 items priced "0.00", the typed value is the fee itself, rounded half up,
            // e.g. "12.345" becomes 12.35.
            if(item.getLevel()==1&&item.getPrice().equals("0.00")){
                value=new BigDecimal(item.getWorkNum()).setScale(2,BigDecimal.ROUND_HALF_UP);
            }
            total_price.setText("￥"+value);
            son_money.setText("￥"+value);
        }

        son_pull.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.isClick()){
                    helper.setGone(R.id.son_context,true);
                    son_img.setImageResource(R.mipmap.shangla01);
                    item.setClick(false);
                }else {
                    helper.setGone(R.id.son_context,false);
                    son_img.setImageResource(R.mipmap.xiala01);
                    item.setClick(true);
                }
            }
        });
        son_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BubbleLayout bubbleLayout = new BubbleLayout(mContext);
                bubbleLayout.setBubbleColor(Color.parseColor("#ffffff"));
                bubbleLayout.setShadowColor(Color.GRAY);
                bubbleLayout.setLookLength(Util.dpToPx(mContext,6));
                bubbleLayout.setLookWidth(Util.dpToPx(mContext,6));

                View view= LayoutInflater.from(mContext).inflate(R.layout.dialog_bubble, null);
                baseViewHolder=new BaseViewHolder(view);
                BubbleDialog  bubbleDialog = new BubbleDialog(mContext)
                        .addContentView(view)
                        .setClickedView(v)
                        .setPosition(BubbleDialog.Position.BOTTOM)
                        .calBar(true)
                        .setBubbleLayout(bubbleLayout);
                bubbleDialog.show();
                // The text is set after show, on the content view just inflated for this dialog.
                baseViewHolder.setText(R.id.bubble_context,item.getDescstr());

            }
        });

        initSum(helper,item);

    }
    private void initSum(final BaseViewHolder helper, final ProjectOfferList.ChildrenBean item) {
        final EditText work_munber = helper.getView(R.id.work_num);
        final TextView total_price = helper.getView(R.id.total_price);
        final TextView son_money = helper.getView(R.id.son_money);
        // Allows digits and a decimal point.
        work_munber.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
        if(item.getLevel()==1&&item.getPrice().equals("0.00")){
            work_munber.setHint("请输入所需费用");
            work_munber.setTextSize(14);
        }
        // Guards against a watcher left by an earlier bind before this row's own watcher is added.
        if (work_munber.getTag() != null && work_munber.getTag() instanceof TextWatcher) {
            work_munber.removeTextChangedListener((TextWatcher) work_munber.getTag());
        }
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            //注意：
            //1.好像对EditText 赋值的话 就会 执行 onTextChanged 那些方法 ；
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                String str = s.toString();
                if (!StringUtil.isEmpty(str)){
                    // A lone "." cannot be parsed as a number, so zero is shown and stored;
                    // workNum keeps its previous value.
                    if(str.equals(".")){
                        total_price.setText("￥0.00");
                        son_money.setText("￥0.00");
                        item.setTotalMoney(BigDecimal.valueOf(0).setScale(2));
                    }else {
                        // Same rule as in convert: quantity times price, rounded up to 2 decimals.
                        // The typed text is stored as workNum so it shows again on rebind.
                        BigDecimal value=new BigDecimal(str).multiply(new BigDecimal(item.getPrice())).setScale(2,BigDecimal.ROUND_UP);
                        item.setTotalMoney(value);
                        item.setWorkNum(str);
                        if(item.getLevel()==1&&item.getPrice().equals("0.00")){
                            value=new BigDecimal(str).setScale(2,BigDecimal.ROUND_HALF_UP);
                            item.setTotalMoney(value);
                            item.setWorkNum(str);
                        }
                        total_price.setText("￥"+value);
                        son_money.setText("￥"+value);
                    }
                }else {
                    // An empty box stores a zero amount and workNum "0", which convert shows again
                    // as an empty box.
                    total_price.setText("￥0.00");
                    son_money.setText("￥0.00");
                    item.setTotalMoney(BigDecimal.valueOf(0).setScale(2));
                    item.setWorkNum("0");
                }
                // Reports the change with the row's current position, so AnchorAdapter sums the
                // group total again.
                clickListener.onTypeClickListener(helper.getAdapterPosition());

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        //添加文本改变事件监听器
        work_munber.addTextChangedListener(textWatcher);
        //tag 为了之后得到textWatcher 可以进行移除
        work_munber.setTag(textWatcher);
    }
    /**
     * Only one listener is kept; a later call replaces an earlier one.
     */
    public void setClickListener(TypeClickListener lis) {
        clickListener = lis;
    }

    public interface TypeClickListener {
        void onTypeClickListener(int position);
    }
}
