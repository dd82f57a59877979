/*
 * Wires PersonalActivity's views and click handling for Butter Knife. The constructor looks up
 * eight views into the activity's fields, then attaches a debouncing listener to seven row
 * layouts, each forwarding to target.onClick, which switches on the view id. unbind reverses this
 * by nulling the fields and detaching the listeners, and it may run only once.
 */
package com.garderio.anxinzhuang.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garderio.anxinzhuang.R;

public class PersonalActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the bindings as already released.
     */
    private PersonalActivity target;

    /**
     * The row views are kept so unbind can remove their listeners.
     */
    private View llHeadView;
    private View llNameView;
    private View llIdView;
    private View llSexView;
    private View llAddressView;
    private View llUserView;
    private View llPhotoView;

    public PersonalActivity_ViewBinding(PersonalActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content view must be
        // set before binding.
        this(target, target.getWindow().getDecorView());
    }

    public PersonalActivity_ViewBinding(final PersonalActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with the given description when the id is missing or the
        // view has another type.
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.tvId = Utils.findRequiredViewAsType(source, R.id.tvId, "field 'tvId'", TextView.class);
        target.tvSex = Utils.findRequiredViewAsType(source, R.id.tvSex, "field 'tvSex'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
        target.tvUser = Utils.findRequiredViewAsType(source, R.id.tvUser, "field 'tvUser'", TextView.class);
        target.tv_jiage = Utils.findRequiredViewAsType(source, R.id.tv_jiage, "field 'tv_jiage'", TextView.class);
        target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.ivPhoto, "field 'ivPhoto'", ImageView.class);

        View view;
        // Every row forwards to the same onClick; the debouncing listener suppresses rapid
        // repeated clicks.
        view = Utils.findRequiredView(source, R.id.llHead, "method 'onClick'");
        llHeadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.llName, "method 'onClick'");
        llNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // llID is bound like the other rows and still reaches onClick.
        view = Utils.findRequiredView(source, R.id.llID, "method 'onClick'");
        llIdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.llSex, "method 'onClick'");
        llSexView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.llAddress, "method 'onClick'");
        llAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.llUser, "method 'onClick'");
        llUserView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.llPhoto, "method 'onClick'");
        llPhotoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        PersonalActivity target = this.target;
        // A second call throws, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivHead = null;
        target.tvName = null;
        target.tvId = null;
        target.tvSex = null;
        target.tvAddress = null;
        target.tvUser = null;
        target.tv_jiage = null;
        target.ivPhoto = null;

        // Each listener is removed before its reference is dropped, so the row views stop calling
        // into the activity.
        llHeadView.setOnClickListener(null);
        llHeadView = null;
        llNameView.setOnClickListener(null);
        llNameView = null;
        llIdView.setOnClickListener(null);
        llIdView = null;
        llSexView.setOnClickListener(null);
        llSexView = null;
        llAddressView.setOnClickListener(null);
        llAddressView = null;
        llUserView.setOnClickListener(null);
        llUserView = null;
        llPhotoView.setOnClickListener(null);
        llPhotoView = null;
    }
}
