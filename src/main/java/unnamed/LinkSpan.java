/*
 * Clickable text span that, when clicked, passes its DjData to the adapter's onCommentUserClick
 * with the source "text", and draws the linked text bold without an underline.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public final class LinkSpan extends ClickableSpan {
    public final HomeGridAdapter handler;
    public final DjData payload;

    public LinkSpan(HomeGridAdapter adapter, DjData payload) {
        super();
        handler = adapter;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        handler.onCommentUserClick(payload, "text");
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        ds.setUnderlineText(false);
        // Fake bold is produced by the paint, so the text appears bold even when the font has no
        // bold face.
        ds.setFakeBoldText(true);
    }
}
