/*
 * Builds a text of the form label{name=value, name=value} from a chain of InterstitialAd nodes
 * hanging off a head node. The constructor stores the label and makes a fresh head. toString walks
 * the chain after that head, drops null values when skipNulls is set and empty ones when skipEmpty
 * is set, and prints arrays by their contents.
 */
package unnamed;

import com.google.android.gms.common.util.CollectionUtils;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * Kind 0 of ListeningEntryTracker: a library-internal string helper ("label{name=value, ...}") that
 * R8 merged into it, used only from TaskRunnerInternals. Moved here unchanged when
 * ListeningEntryTracker was split by role; only the class and constructor names follow the new
 * class name. This class is not part of the build.
 */
public final class ListeningEntryTrackerInternals {
    public Serializable names;
    public Object page;
    public Object entry;
    public int kind;
    public boolean skipNulls;
    public boolean skipEmpty;

    /**
     * page and entry start as the same new head node, and the head's own value is never printed.
     */
    public ListeningEntryTrackerInternals(String str) {
        this.kind = 0;
        InterstitialAd interstitialAd = new InterstitialAd();
        this.page = interstitialAd;
        this.entry = interstitialAd;
        this.skipNulls = false;
        this.skipEmpty = false;
        this.names = str;
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 0:
                boolean skipNulls = this.skipNulls;
                boolean skipEmpty = this.skipEmpty;
                StringBuilder sb = new StringBuilder(32);
                sb.append((String) this.names);
                sb.append('{');
                String separator = "";
                // The walk starts at the head's next node, so with no nodes the result is only the
                // label and braces, e.g. "Foo{}".
                for (InterstitialAd interstitialAd = (InterstitialAd) ((InterstitialAd) this.page).next; interstitialAd != null; interstitialAd = (InterstitialAd) interstitialAd.next) {
                    Object obj = interstitialAd.value;
                    if (obj != null || !skipNulls) {
                        boolean isEmpty = false;
                        if (obj != null && skipEmpty) {
                            if (obj instanceof CharSequence) {
                                isEmpty = ((CharSequence) obj).length() == 0;
                            } else if (obj instanceof Collection) {
                                isEmpty = ((Collection) obj).isEmpty();
                            } else if (obj instanceof Map) {
                                isEmpty = ((Map) obj).isEmpty();
                            } else if (obj.getClass().isArray() && Array.getLength(obj) == 0) {
                                isEmpty = true;
                            }
                        }
                        if (!isEmpty) {
                            sb.append(separator);
                            String name = (String) interstitialAd.name;
                            // A node with a null name prints its value alone, with no '='.
                            if (name != null) {
                                sb.append(name);
                                sb.append('=');
                            }
                            if (obj == null || !obj.getClass().isArray()) {
                                sb.append(obj);
                            } else {
                                // Wrapping the array in a one-element array lets deepToString
                                // handle primitive and nested arrays, and cutting the first and
                                // last character drops the outer brackets: int[]{1, 2} gives "[[1,
                                // 2]]", then "[1, 2]".
                                String deepToString = Arrays.deepToString(new Object[]{obj});
                                sb.append(deepToString, 1, deepToString.length() - 1);
                            }
                            // The separator is set only after an entry is printed, so skipped
                            // entries leave no stray comma.
                            separator = ", ";
                        }
                    }
                }
                sb.append('}');
                return sb.toString();
            // Any kind other than 0 falls back to Object's toString.
            default:
                return super.toString();
        }
    }

    public ListeningEntryTrackerInternals(String str, int i) {
        this(str);
        this.kind = 0;
    }
}
