/*
 * Turns a view click into a call to one of two static methods on the stored com.applovin.impl.d0
 * target, passing the target and the clicked view; the type fixed at construction decides which.
 */
package unnamed;

import android.view.View;

public final class AdClickListener implements View.OnClickListener {

    public final int type;
    public final com.applovin.impl.d0 target;

    public AdClickListener(com.applovin.impl.d0 owner, int type) {
        this.type = type;
        this.target = owner;
    }

    @Override
    public void onClick(View view) {
        // Type 0 calls b; every other value, negatives included, falls through to a.
        switch (this.type) {
            case 0:
                com.applovin.impl.d0.b(this.target, view);
                return;
            default:
                com.applovin.impl.d0.a(this.target, view);
                return;
        }
    }
}
