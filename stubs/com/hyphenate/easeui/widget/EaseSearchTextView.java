/* Stand-in for the EaseIMKit chat UI kit (needs the IM SDK, which cannot run on a JVM): only the members this app calls. */
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** The search box look-alike of the conversation list: a plain text view the app makes clickable. */
public class EaseSearchTextView extends TextView {
    public EaseSearchTextView(Context context) {
        super(context);
    }

    public EaseSearchTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
