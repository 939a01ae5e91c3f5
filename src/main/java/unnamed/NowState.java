/*
 * Mutable state for one "now" view: the current item, how the web content loads, and the query. It
 * starts as a search load with an empty query.
 */
package unnamed;

import lanmevia.mb32.model.MBNowItem;

public final class NowState {
    public MBNowItem nowItem;
    public WebNavigationType loadType = WebNavigationType.LOAD_SEARCH;
    public String query = "";

    public final void setLoadType(WebNavigationType loadType) {
        // A null loadType is rejected here, before the field changes.
        Preconditions2.requireNonNullParam(loadType, "<set-?>");
        this.loadType = loadType;
    }
}
