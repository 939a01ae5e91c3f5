/*
 * Value object with two final fields, compared field by field with a null equal only to a null,
 * and printed with the labels networkType and mobileSubtype.
 */
package unnamed;

public final class wm extends u43 {

    public final t43 a;
    public final s43 b;

    public wm(t43 a, s43 b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof u43) {
            u43 other = (u43) o;
            if (this.a == null ? ((wm) other).a == null : this.a.equals(((wm) other).a)) {
                if (this.b == null ? ((wm) other).b == null : this.b.equals(((wm) other).b)) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // XORs the first hash with 1000003, multiplies the result by 1000003 and XORs in the
        // second hash; a null field counts as 0.
        return (((1000003 * ((this.a == null ? 0 : this.a.hashCode()) ^ 1000003)) ^ (this.b != null ? this.b.hashCode() : 0)));
    }

    @Override
    public final String toString() {
        return "NetworkConnectionInfo{networkType=" + this.a + ", mobileSubtype=" + this.b + "}";
    }
}
