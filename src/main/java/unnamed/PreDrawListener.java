package unnamed;

import android.text.TextUtils;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import lanmevia.mb32.R;

/**
 * Runs once, when a feed row's message is first laid out. A message longer than MAX_LINES lines
 * becomes expandable: expandedText holds its first MAX_LINES lines followed by "... More" (shown
 * until the user taps it), collapsedText the whole message.
 */
public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public static final int MAX_LINES = 5;
    public final SocialFeedItem item;
    public final TextView messageView;

    public PreDrawListener(SocialFeedItem item, TextView messageView) {
        this.item = item;
        this.messageView = messageView;
    }

    @Override
    public final boolean onPreDraw() {
        messageView.getViewTreeObserver().removeOnPreDrawListener(this);
        if (messageView.getLayout() == null || messageView.getLineCount() <= MAX_LINES || TextUtils.isEmpty(item.message)) {
            return true;
        }
        CharSequence shown = messageView.getText();
        int end = messageView.getLayout().getLineEnd(MAX_LINES - 1);
        String more = item.activity.getResources().getString(R.string.more);
        item.collapsedText = item.message;
        item.expandedText = shown.subSequence(0, end).toString().trim() + "... " + more;
        item.isExpandable = true;
        item.isExpanded = false;
        item.showExpandedText(messageView);
        item.linkifyUrls(messageView);
        return false;
    }
}
