/*
 * Keeps up to four PooledState objects for reuse: recycle resets one, stores it in a free slot and
 * returns a copy of its items, while obtain hands out a stored one or builds a new one. Both lock
 * the pool array.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ObjectPool2 {
    public static final ConcurrentHashMap cache = new ConcurrentHashMap<>();
    // Holds up to four recycled instances for reuse
    public static final PooledState[] pool = new PooledState[4];

    public static ArrayList recycle(PooledState state) {
        // Items are copied before the clear, so the caller keeps them after the state is reused.
        ArrayList list = new ArrayList<>((List) state.items);
        ((List) state.items).clear();
        ((Map) state.primaryMap).clear();
        ((Map) state.secondaryMap).clear();
        StringBuilder buffer = (StringBuilder) state.buffer;
        int i = 0;
        buffer.setLength(0);
        state.currentKey = null;
        state.currentValue = null;
        state.started = false;
        state.attachment = null;
        synchronized (pool) {
            // Takes the first empty slot; when all four are full the state is not kept.
            for (; i < 4; i++) {
                if (pool[i] == null) {
                    pool[i] = state;
                    break;
                }
            }
            return list;
        }
    }

    public static PooledState obtain() {
        synchronized (pool) {
            for (int i = 0; i < 4; i++) {
                PooledState state = pool[i];
                if (state != null) {
                    pool[i] = null;
                    return state;
                }
            }
        }
        // An empty pool yields a fresh state.
        return new PooledState(1);
    }
}
