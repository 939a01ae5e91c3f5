/*
 * Base for filters built from two other filters, which are kept in order as first and second and
 * serialized together.
 */
package unnamed;

import java.io.Serializable;

public abstract class CombinedFilter implements Filter, Serializable {
    private static final long serialVersionUID = 1;
    public final Filter first;
    public final Filter second;

    public CombinedFilter(Filter filter, Filter filter2) {
        this.first = filter;
        this.second = filter2;
    }
}
