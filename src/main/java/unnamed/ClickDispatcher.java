/*
 * One click listener that sends each tap to one of three methods on h, picked by the kind fixed at
 * construction. The clicked view is passed through unchanged.
 */
package unnamed;

import android.view.View;

import com.elvovia.ad.internal.layouter.h;

public final class ClickDispatcher implements View.OnClickListener
{
    public final int kind;
    public final h layouterHandler;

    public ClickDispatcher(h layouterHandler,int kind) {
        this.kind=kind;
        this.layouterHandler = layouterHandler;
    }


    @Override
    public final void onClick(final View view) {
        switch(this.kind) {
            case 0:
                this.layouterHandler.a(view);
                return;
            case 1:
                this.layouterHandler.b(view);
                return;
            // Any kind other than 0 or 1 goes to c.
            default:
                this.layouterHandler.c(view);
        }
    }
}
