/*
 * A WebView that tells the input system it can edit text, so a soft keyboard can attach to inputs
 * in the page. It also pulls focus to itself on each touch down or up before normal touch handling
 * runs.
 */
package com.synelix.commonlib.iaa.html;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

import unnamed.Preconditions2;

public final class FocusableWebView extends WebView {

    public boolean focusable = true;

    public FocusableWebView(Context context) {
        super(context);
        // Parameters are validated after super because the super call must come first in a Java
        // constructor.
        Preconditions2.checkParameter(context, "context");
    }

    public FocusableWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Preconditions2.checkParameter(context, "context");
        Preconditions2.checkParameter(attrs, "attrs");
    }

    public FocusableWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Preconditions2.checkParameter(context, "context");
        Preconditions2.checkParameter(attrs, "attrs");
    }

    @Override
    public final boolean onCheckIsTextEditor() {
        // Returning true lets the input method framework treat this view as a text editor and show
        // a keyboard for it.
        return true;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        Preconditions2.checkParameter(ev, "ev");
        int action = ev.getAction();
        // 0 and 1 are MotionEvent.ACTION_DOWN and ACTION_UP; moves and cancels do not request
        // focus.
        if (action == 0 || action == 1) {
            if (!hasFocus()) {
                requestFocus();
            }
        }
        // The event always reaches WebView's own handling, whether or not focus was requested.
        return super.onTouchEvent(ev);
    }
}
