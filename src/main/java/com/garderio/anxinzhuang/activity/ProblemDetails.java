/*
 * Shows one problem entry that arrives through the launch extras. getBundleExtras stores the
 * serializable bean. initLogic then sets the title and calls initData, which picks a random
 * background and fills in the title, the content and an icon sized to the image. initData reads
 * problemBean, so the text and icon appear only if getBundleExtras stored a bean before initLogic
 * ran; otherwise just the background is set.
 */
package com.garderio.anxinzhuang.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.garderio.anxinzhuang.R;
import com.garderio.anxinzhuang.base.BaseActivity;
import com.garderio.anxinzhuang.entity.ProblemInfo;
import com.garderio.anxinzhuang.util.ImageAddressUrlUtils;
import com.zds.base.entity.EventCenter;

import java.util.Random;

public class ProblemDetails extends BaseActivity {
    @BindView(R.id.ll_problem)
    LinearLayout llProblem;
    @BindView(R.id.Problem_title)
    TextView ProblemTitle;
    @BindView(R.id.problem_content)
    TextView problemContent;
    @BindView(R.id.Problem_Icon)
    ImageView ProblemIcon;
    private ProblemInfo.ChildrenBean problemBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_problem_details);
    }

    @Override
    protected void initLogic() {
        setTitle("问题详情");
        initData();
    }

    private void initData() {
        Random random = new Random();
        // nextInt(3) yields 0 to 2, one index for each of the three entries in arrs; adding a
        // background means raising this bound too.
        int arryIndex = random.nextInt(3);
        int arrs[] = {R.mipmap.t1, R.mipmap.t2, R.mipmap.t3};
        Drawable drawable = mContext.getResources().getDrawable(arrs[arryIndex]);
        llProblem.setBackground(drawable);
        if (problemBean != null) {
            try {
            // Missing fields become empty strings, so setText and the address helper never receive
            // null.
            String name = problemBean.getName() == null ? "" : problemBean.getName();
            String content = problemBean.getContent() == null ? "" : problemBean.getContent();
            String imgUrl = problemBean.getImgUrl() == null ? "" : problemBean.getImgUrl();
            ProblemTitle.setText(name);
            problemContent.setText(content);
                // Posting defers the load until the view has been laid out, so getWidth in the
                // callback returns the measured width rather than 0.
                ProblemIcon.post(() -> {
                    Glide.with(mContext).asBitmap().load(ImageAddressUrlUtils.getAddress(imgUrl)).
                            into(new CustomTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    // Scale the icon height to keep the image's aspect ratio
                                    ViewGroup.LayoutParams layoutParams = ProblemIcon.getLayoutParams();
                                    // Integer arithmetic with truncation: for a view 600 px wide
                                    // and a 400x300 bitmap, height = 600*300/400 = 450.
                                    layoutParams.height = (ProblemIcon.getWidth() * resource.getHeight()) / resource.getWidth();
                                    ProblemIcon.setLayoutParams(layoutParams);
                                    // The bitmap that was already decoded is handed back to Glide
                                    // to display, after the new height has been applied.
                                    Glide.with(mContext).load(resource).into(ProblemIcon);
                                }

                                @Override
                                public void onLoadCleared(Drawable placeholder) {

                                }
                            });

                });
            } catch (Exception e) {
                // Catches only what is thrown while the text is set and the post is queued;
                // exceptions inside the posted lambda happen later and are not caught here.
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        if (extras != null) {
            // Reads the bean stored under the key "problemBeans"; the cast throws
            // ClassCastException if that key holds another type.
            problemBean = (ProblemInfo.ChildrenBean) extras.getSerializable("problemBeans");
        }
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }
}
