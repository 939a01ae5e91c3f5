/*
 * Holds one untyped data object whose type depends on kind, and for kind 5 chooses between two
 * stored trackers. Both lookups scan influence entries. They return the tracker stored under the
 * InfluenceTracker class name if any entry is attributed, and otherwise the one under that name
 * plus ".unattributed". Both cast data to HashMap, so they only work for kind 5 or for a HashMap
 * passed to the second constructor.
 */
package unnamed;

import android.os.Bundle;
import android.os.PersistableBundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * kind fixes the type of data: 2 Bundle, 3 PersistableBundle, 4 JSONObject, 5 HashMap of the
 * attributed tracker, keyed by class name, and the unattributed one. Any other kind starts as null.
 */
public final class ModelStore {
    public final int kind;
    public Object data;

    public final com.onesignal.e findAttributedEntry() {
        // The entries to scan come from the attributed tracker itself, through d(), so the choice
        // depends on what that tracker holds.
        com.onesignal.e entries = (com.onesignal.e) ((HashMap) this.data).get(InfluenceTracker.class.getName());
        for (InfluenceEntry entry : (ArrayList<InfluenceEntry>) entries.d()) {
            // One attributed entry is enough, and an empty list falls through to the unattributed
            // tracker.
            if (entry.influence.isAttributed()) {
                return entries;
            }
        }
        return (com.onesignal.e) ((HashMap) this.data).get(InfluenceTracker.class.getName() + ".unattributed");
    }

    /**
     * If no tracker is stored under the key looked up, this returns null.
     */
    public final com.onesignal.e findAttributedEntryIn(List list) {
        // Same choice as above, but the entries come from the caller's list, whose items must be
        // InfluenceEntry.
        for (Object item : list) {
            if (((InfluenceEntry) item).influence.isAttributed()) {
                return (com.onesignal.e) ((HashMap) this.data).get(InfluenceTracker.class.getName());
            }
        }
        return (com.onesignal.e) ((HashMap) this.data).get(InfluenceTracker.class.getName() + ".unattributed");
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 4:
                // Only kind 4 gets its own text, which embeds the JSONObject's own string form.
                return "ImmutableJSONObject{jsonObject=" + (JSONObject) this.data + "}";
            default:
                return super.toString();
        }
    }

    public ModelStore(int kind) {
        this.kind = kind;
        switch (this.kind) {
            case 2:
                this.data = new Bundle();
                return;
            case 3:
                this.data = new PersistableBundle();
                return;
            case 4:
                this.data = new JSONObject();
                return;
            case 5:
                this.data = new HashMap();
                ((HashMap) this.data).put(InfluenceTracker.class.getName() + ".unattributed", new InfluenceTracker(1));
                ((HashMap) this.data).put(InfluenceTracker.class.getName(), new InfluenceTracker(0));
                return;
            default:
                this.data = null;
                return;
        }
    }

    /**
     * Wraps the given object as it is. Nothing checks that obj matches kind, so the casts in the
     * other methods depend on the caller.
     */
    public ModelStore(Object obj, int kind) {
        this.kind = kind;
        this.data = obj;
    }
}
