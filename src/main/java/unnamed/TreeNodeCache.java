/*
 * Keeps one PageNode per layer number in a TreeMap and rebuilds those nodes by replaying leaf
 * counters. The replay constructor walks counters 0 to counter-1 and splits each into tree and
 * leaf indexes per layer. It creates a fresh layer node when none exists or a block boundary is
 * crossed, then advances nodes through putNode, which passes the layer's previous node into its
 * replacement. The capacity field is transient and serialized by hand after the map.
 */
package unnamed;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Set;
import java.util.TreeMap;

final public class TreeNodeCache implements Serializable {
    private static final long serialVersionUID = -3464451825208522308L;

    public final TreeMap nodes = new TreeMap<>();
    public transient long capacity;

    public TreeNodeCache(long capacity) {
        this.capacity = capacity;
    }

    // 지정된 layer 의 기존 노드와 key/message/address 로 새 노드를 만들어 교체함
    public final void putNode(int n, byte[] k, byte[] m, Address a) {
        Integer key = n;
        Integer lookupKey = n;
        TreeMap nodes = this.nodes;
        PageNode previous = (PageNode) nodes.get(lookupKey);
        nodes.put(key, new PageNode(previous, k, m, a));
    }

    // src 의 노드들을 복제하여 새 인스턴스를 만듦
    public TreeNodeCache(TreeNodeCache src, long capacity) {
        // Each source node is wrapped in a new PageNode, so the new map does not hold the source's
        // node objects.
        for (Integer key : (Set<Integer>) src.nodes.keySet()) {
            this.nodes.put(key, new PageNode((PageNode) src.nodes.get(key)));
        }
        this.capacity = capacity;
    }

    // counter 개의 index 를 차례로 처리하며 layer 별 노드를 생성하거나 갱신함
    public TreeNodeCache(TreeConfig config, long counter, byte[] key, byte[] message) {
        // Example: totalHeight 10 gives a capacity of 1023.
        this.capacity = (1L << config.totalHeight) - 1L;
        for (long i = 0L; i < counter; i += 1L) {
            LayerConfig layerConfig = config.layerConfig;
            int height = layerConfig.height;
            // Example: with height 4 and i 37, index is 2 and leafIndex is 5, since 37 = 2*16 + 5.
            long index = i >> height;
            long mask = (1L << height) - 1L;
            int leafIndex = (int) (i & mask);
            CounterHolder counterHolder = (CounterHolder) new CounterHolder().withTreeIndex(index);
            counterHolder.index = leafIndex;
            Address address = new Address(counterHolder);
            int width = 1 << height;
            int lastLeaf = width - 1;
            TreeMap nodes = this.nodes;
            // The last leaf of each subtree skips the layer 0 update. With height 4, counters 15,
            // 31 and so on skip it.
            if (leafIndex < lastLeaf) {
                // Layer 0 gets a fresh node at the first counter and whenever a subtree starts at
                // leafIndex 0. putNode then advances that node with the same address.
                if ((PageNode) nodes.get(0) == null || leafIndex == 0) {
                    PageNode node = new PageNode(layerConfig, key, message, address);
                    nodes.put(0, node);
                }
                putNode(0, key, message, address);
            }
            for (int j = 1; j < config.layers; j++) {
                // Each higher layer takes the next height bits of index as its leaf position and
                // shifts them off. Example: with height 4 and i 600, index starts at 37, so layer
                // 1 gets leaf 5 and index becomes 2.
                int layerLeaf = (int) (index & mask);
                index >>= height;
                CounterHolder counterHolder2 = (CounterHolder) ((CounterHolder) new CounterHolder().withLayer(j)).withTreeIndex(index);
                counterHolder2.index = layerLeaf;
                Address address2 = new Address(counterHolder2);

                // A layer j node is replaced when it is absent, or when i is a nonzero multiple of
                // width^(j+1). With width 16 and j 1, that happens at i 256, 512 and so on.
                if (nodes.get(j) == null || (i != 0L && i % (long) Math.pow(width, j + 1) == 0L)) {
                    nodes.put(j, new PageNode(layerConfig, key, message, address2));
                }

                // Layer j advances after the last counter of each width^j block, that is, when i+1
                // is a multiple of width^j. Example: with width 16 and j 1, this happens at i 15,
                // 31 and so on, but not when i is 0 or the layer's own leaf is the last one.
                if (layerLeaf < lastLeaf && i != 0L && (i + 1L) % (long) Math.pow(width, j) == 0L) {
                    putNode(j, key, message, address2);
                }
            }
        }
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        // When no bytes remain in the stream, capacity becomes 0 instead of failing.
        this.capacity = in.available() != 0 ? in.readLong() : 0L;
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        // capacity is written after the default fields because it is transient, so readObject must
        // read it in the same order.
        out.writeLong(this.capacity);
    }
}
