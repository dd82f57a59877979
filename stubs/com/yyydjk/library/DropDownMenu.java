/* Stand-in for the DropDownMenu library (not served): only the members this app calls. */
package com.yyydjk.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The app only binds this view from its layout (ButterKnife) and calls nothing on it. */
public class DropDownMenu extends LinearLayout {
    public DropDownMenu(Context context) {
        super(context);
    }

    public DropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
