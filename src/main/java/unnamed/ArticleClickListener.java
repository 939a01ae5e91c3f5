/*
 * Routes a click to one of five static ArticleFragment methods, picked by the kind fixed at
 * construction; each method gets the fragment and the clicked view.
 */
package unnamed;

import android.view.View;

import io.intercom.android.sdk.helpcenter.articles.ArticleFragment;

public final class ArticleClickListener implements View.OnClickListener {
    public final int kind;
    public final ArticleFragment fragment;

    public ArticleClickListener(ArticleFragment articleFragment, int i) {
        this.kind = i;
        this.fragment = articleFragment;
    }

    @Override
    public final void onClick(View view) {
        // Kinds 0 to 3 each map to a fixed method; any other value, negatives included, falls to
        // the default.
        switch (this.kind) {
            case 0:
                ArticleFragment.C(this.fragment, view);
                return;
            case 1:
                ArticleFragment.B(this.fragment, view);
                return;
            case 2:
                ArticleFragment.x(this.fragment, view);
                return;
            case 3:
                ArticleFragment.z(this.fragment, view);
                return;
            default:
                ArticleFragment.A(this.fragment, view);
                return;
        }
    }
}
