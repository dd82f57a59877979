package com.garderio.anxinzhuang.easeui.section.dialog;

import com.garderio.anxinzhuang.easeui.section.base.BaseActivity;

/** A title with cancel and confirm buttons (e.g. "delete this message?"). */
public class SimpleDialogFragment extends DemoDialogFragment {

    public static class Builder extends DemoDialogFragment.Builder {
        public Builder(BaseActivity context) {
            super(context);
        }

        @Override
        protected DemoDialogFragment create() {
            return new SimpleDialogFragment();
        }
    }
}
