/*
 * Lists groups of offer items. Each row shows the group name, its total and a collapsible nested
 * list that AnchorAdapter_son builds from the group's children. Tapping the header flips the
 * group's spread flag and shows or hides the nested list. When a child reports a change, the group
 * total is summed again from its children, written back to the group and shown, and then the outer
 * listener receives the group's adapter position.
 */
package com.garderio.anxinzhuang.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.entity.ProjectOfferList;

import java.math.BigDecimal;
import java.util.List;

public class AnchorAdapter extends BaseQuickAdapter<ProjectOfferList, BaseViewHolder> {

   private AnchorAdapter_son.TypeClickListener typeClickListener;

    public AnchorAdapter(List<ProjectOfferList> data,AnchorAdapter_son.TypeClickListener typeClickListener) {
        super(R.layout.item_anchor, data);
        this.typeClickListener=typeClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ProjectOfferList item) {

        TextView anchor_title=helper.getView(R.id.anchor_title);
        LinearLayout anchor_first=helper.getView(R.id.anchor_first);
        RecyclerView recyclerView=helper.getView(R.id.children_view);
        ImageView anchor_right=helper.getView(R.id.anchor_right);
        anchor_title.setText(item.getName());
        helper.setText(R.id.anchor_total,item.getTotalMonetAll());
        // Visibility comes from the spread flag stored on the item, not on the view, so recycled
        // rows show each group's own state.
        helper.setGone(R.id.children_view,item.isSpreadead());
        anchor_right.setImageResource(item.isSpreadead() ? R.mipmap.shanglada : R.mipmap.xialada);
        anchor_first.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(item.isSpreadead()){
                    helper.setGone(R.id.children_view,false);
                    anchor_right.setImageResource(R.mipmap.xialada);
                    item.setSpread(false);
                }else {
                    helper.setGone(R.id.children_view,true);
                    anchor_right.setImageResource(R.mipmap.shanglada);
                    item.setSpread(true);
                }
            }
        });

       // A new child adapter is created on every bind. It works on the item's own children list,
       // so edits made in it land on the same objects that are summed below.
       AnchorAdapter_son adapter_son=new AnchorAdapter_son(item.getChildren());
       recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
       recyclerView.setAdapter(adapter_son);

        adapter_son.setClickListener(typeClickListener);
       // Recomputes the group total from all children, e.g. child totals 37.04 and 12.35 give
       // "49.39".
       adapter_son.setClickListener(new AnchorAdapter_son.TypeClickListener() {
           @Override
           public void onTypeClickListener(int position) {
               BigDecimal Total=new BigDecimal(0.0);
               for (int i = 0; i < item.getChildren().size(); i++){
                   Total= Total.add(item.getChildren().get(i).getTotalMoney());
               }
               item.setTotalMonetAll(String.valueOf(Total));
              helper.setText(R.id.anchor_total,item.getTotalMonetAll());
               if (typeClickListener!=null){
                   typeClickListener.onTypeClickListener(helper.getAdapterPosition());
               }
           }
       });

    }
}
