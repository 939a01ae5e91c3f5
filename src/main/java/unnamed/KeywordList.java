/*
 * Serializable, ordered list of NamedValueEntry keywords whose labels must be unique. addKeyword
 * rejects a repeated label, and toString joins the entries with a semicolon and two spaces.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

public final class KeywordList implements Serializable {
    private static final long serialVersionUID = 1;
    public final ArrayList keywords;

    public final void addKeyword(NamedValueEntry namedValueEntry) {
        ArrayList arrayList = this.keywords;
        // This is a linear scan, so each add takes time in proportion to the list's size. Only
        // labels are compared, so two entries with the same label but different content still
        // collide.
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            // equals is called on the new entry's label, so an entry with a null label throws
            // NullPointerException here.
            if (namedValueEntry.label.equals(((NamedValueEntry) it.next()).label)) {
                throw new IllegalArgumentException("Duplicate keyword: " + namedValueEntry.label);
            }
        }
        arrayList.add(namedValueEntry);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        Iterator it = this.keywords.iterator();
        while (it.hasNext()) {
            NamedValueEntry namedValueEntry = (NamedValueEntry) it.next();
            // The separator goes before every entry except the first. For example, entries a and b
            // give "a;  b", and an empty list gives an empty string.
            if (sb.length() != 0) {
                sb.append(";  ");
            }
            sb.append(namedValueEntry);
        }
        return sb.toString();
    }

    public KeywordList() {
        this.keywords = new ArrayList();
    }
}
