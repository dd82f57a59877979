/*
 * Connects the views of a PublishActivity layout to the activity's fields and sends taps on seven
 * of them to its single onViewClicked method. The constructor finds each view by ID under a source
 * view, casts it to the field's type and assigns it. Clickable views are also kept in private
 * fields so unbind can later detach their listeners. Every view is required, so binding must run
 * after the activity's layout is in place, and unbind may be called only once.
 */
package com.garderio.anxinzhuang.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garderio.anxinzhuang.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class PublishActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null, which also marks the binding as cleared.
     */
    private PublishActivity target;
    /**
     * Each viewXXXX field holds one clickable view only so unbind can remove its listener; they
     * are never read otherwise.
     */
    private View view7f090018;
    private View view7f090016;
    private View view7f0900a4;
    private View view7f09012c;
    private View view7f09012d;
    private View view7f09001c;
    private View view7f090008;

    public PublishActivity_ViewBinding(PublishActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity's content
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws if the ID is absent or has the wrong type, using the quoted
     * description in the error, so a layout missing any of these views fails here instead of
     * leaving a null field.
     */
    public PublishActivity_ViewBinding(final PublishActivity target, View source) {
        this.target = target;

        View view;
        target.PuEdTitle = Utils.findRequiredViewAsType(source, R.id.PuEdTitle, "field 'PuEdTitle'", EditText.class);
        target.PuTvSize = Utils.findRequiredViewAsType(source, R.id.PuTvSize, "field 'PuTvSize'", TextView.class);
        target.PuVideoGSY = Utils.findRequiredViewAsType(source, R.id.PuVideoGSY, "field 'PuVideoGSY'", StandardGSYVideoPlayer.class);
        target.PuRecycle = Utils.findRequiredViewAsType(source, R.id.PuRecycle, "field 'PuRecycle'", RecyclerView.class);
        // Clickable views use findRequiredView and then castView, rather than the one-step typed
        // lookup, because the plain View is also needed for the listener field below.
        view = Utils.findRequiredView(source, R.id.PuImageView, "field 'PuImageView' and method 'onViewClicked'");
        target.PuImageView = Utils.castView(view, R.id.PuImageView, "field 'PuImageView'", LinearLayout.class);
        view7f090018 = view;
        // The debouncing listener filters rapid repeat taps before they reach the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every clickable view calls the same handler, which must tell them apart by the
                // view's ID.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.PuCover, "field 'PuCover' and method 'onViewClicked'");
        target.PuCover = Utils.castView(view, R.id.PuCover, "field 'PuCover'", ImageView.class);
        view7f090016 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The scroll view and addSection container are only bound as fields, with no click
        // handling.
        target.PuScrollview = Utils.findRequiredViewAsType(source, R.id.PuScrollview, "field 'PuScrollview'", NestedScrollView.class);
        target.addSection = Utils.findRequiredViewAsType(source, R.id.addSection, "field 'addSection'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.addVideo, "field 'addVideo' and method 'onViewClicked'");
        target.addVideo = Utils.castView(view, R.id.addVideo, "field 'addVideo'", LinearLayout.class);
        view7f0900a4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnPuSave, "field 'btnPuSave' and method 'onViewClicked'");
        target.btnPuSave = Utils.castView(view, R.id.btnPuSave, "field 'btnPuSave'", Button.class);
        view7f09012c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnPublish, "field 'btnPublish' and method 'onViewClicked'");
        target.btnPublish = Utils.castView(view, R.id.btnPublish, "field 'btnPublish'", Button.class);
        view7f09012d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.PuCity = Utils.findRequiredViewAsType(source, R.id.PuCity, "field 'PuCity'", EditText.class);
        target.PuProject = Utils.findRequiredViewAsType(source, R.id.PuProject, "field 'PuProject'", EditText.class);
        // PuStyle is a tappable TextView, unlike the EditText fields around it.
        view = Utils.findRequiredView(source, R.id.PuStyle, "field 'PuStyle' and method 'onViewClicked'");
        target.PuStyle = Utils.castView(view, R.id.PuStyle, "field 'PuStyle'", TextView.class);
        view7f09001c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.PuArea = Utils.findRequiredViewAsType(source, R.id.PuArea, "field 'PuArea'", EditText.class);
        // DelVideo is the last of the seven views given a click listener; unbind detaches
        // listeners in the same order they were attached here.
        view = Utils.findRequiredView(source, R.id.DelVideo, "field 'DelVideo' and method 'onViewClicked'");
        target.DelVideo = Utils.castView(view, R.id.DelVideo, "field 'DelVideo'", TextView.class);
        view7f090008 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        PublishActivity target = this.target;
        // A second unbind finds target already null and throws instead of failing on the null view
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the rest of the work means that if a step below throws, a later
        // call still reports the binding as cleared.
        this.target = null;

        // Nulling the activity's view fields keeps it from holding the old views after unbinding.
        target.PuEdTitle = null;
        target.PuTvSize = null;
        target.PuVideoGSY = null;
        target.PuRecycle = null;
        target.PuImageView = null;
        target.PuCover = null;
        target.PuScrollview = null;
        target.addSection = null;
        target.addVideo = null;
        target.btnPuSave = null;
        target.btnPublish = null;
        target.PuCity = null;
        target.PuProject = null;
        target.PuStyle = null;
        target.PuArea = null;
        target.DelVideo = null;

        // Removing each listener drops the anonymous listener's reference to the activity, so a
        // view that outlives the binding no longer keeps the activity reachable.
        view7f090018.setOnClickListener(null);
        view7f090018 = null;
        view7f090016.setOnClickListener(null);
        view7f090016 = null;
        view7f0900a4.setOnClickListener(null);
        view7f0900a4 = null;
        view7f09012c.setOnClickListener(null);
        view7f09012c = null;
        view7f09012d.setOnClickListener(null);
        view7f09012d = null;
        view7f09001c.setOnClickListener(null);
        view7f09001c = null;
        view7f090008.setOnClickListener(null);
        view7f090008 = null;
    }
}
