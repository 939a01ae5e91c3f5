/*
 * Immutable search state for a bit-cost encoder. Each node holds a chain of emitted tokens, the
 * current mode, the byte count of a pending raw copy and the total bits spent. Every operation
 * returns a new node that links new tokens onto the existing chain, so candidate states share
 * their history. Literal bytes accumulate in length until flushCopy turns them into one CopyNode.
 * Mode switches and short matches are written as ValueNodes using LzTables costs, and isBetterThan
 * compares two nodes by cost.
 */
package unnamed;

public final class ParseNode {
    /**
     * Start state: empty stream, mode 0, no pending bytes and zero bits.
     */
    public static final ParseNode INITIAL_NODE = new ParseNode(StreamNode.EMPTY, 0, 0, 0);
    public final StreamNode stream;
    public final int mode;
    public final int length;
    public final int cost;

    public ParseNode(StreamNode stream, int mode, int bytes, int bits) {
        this.stream = stream;
        this.mode = mode;
        this.length = bytes;
        this.cost = bits;
    }

    public final ParseNode addLiteral(int i) {
        StreamNode bitStream = this.stream;
        int mode = this.mode;
        int bits = this.cost;
        // Modes 4 and 2 first switch to mode 0 using that mode's table entry 0. An entry's high 16
        // bits are the bit cost, and its low 16 bits are the value written.
        if (mode == 4 || mode == 2) {
            int[] itemCosts = LzTables.TRANSITION_COSTS[mode];
            mode = 0;
            int transition = itemCosts[0];
            int transitionCostBits = transition >> 16;
            bitStream = new ValueNode(bitStream, transition & 0xffff, transitionCostBits);
            bits += transitionCostBits;
        }
        int length = this.length;
        // Bits added for this byte: 18 when the copy starts or has reached 31 bytes, 9 at 62, and
        // 8 otherwise. For example, lengths 0, 1, 31 and 62 cost 18, 8, 18 and 9.
        int extraBits = length != 0 && length != 31 ? length == 62 ? 9 : 8 : 18;
        ParseNode parseNode = new ParseNode(bitStream, mode, ++length, bits + extraBits);
        // At 2078 bytes the copy is flushed at once, ending after this byte, so a single copy
        // never grows past that count.
        return length == 2078 ? parseNode.flushCopy(i + 1) : parseNode;
    }

    public final ParseNode flushCopy(int i) {
        int length = this.length;
        // With no pending bytes there is nothing to emit, and the same node is returned.
        if (length == 0) {
            return this;
        }
        // The copy starts length bytes before end position i. For example, i = 10 and length 3
        // record a 3-byte copy from 7.
        CopyNode copyNode = new CopyNode(this.stream, i - length, length);
        return new ParseNode(copyNode, this.mode, 0, this.cost);
    }

    public final boolean isBetterThan(ParseNode other) {
        // Adds the cost of switching from this node's mode to the other's before comparing.
        int cost = this.cost + (LzTables.TRANSITION_COSTS[this.mode][other.mode] >> 16);
        if (other.length > 0 && (this.length == 0 || this.length > other.length)) {
            // penalty when the other node's pending copy is shorter
            cost += 10;
        }
        // Ties count as better because the test is less than or equal; the pending-copy penalty
        // above can turn a tie into a loss.
        return cost <= other.cost;
    }

    public final ParseNode transitionTo(int next, int c) {
        int bits = this.cost;
        StreamNode bitStream = this.stream;
        int mode = this.mode;
        int rep;
        // Switching writes the table entry for this mode to next; staying in the same mode adds
        // nothing.
        if (next != mode) {
            int transition = LzTables.TRANSITION_COSTS[mode][next];
            int transitionCostBits = transition >> 16;
            int transitionCostValue = transition & 0xffff;
            bitStream = new ValueNode(bitStream, transitionCostValue, transitionCostBits);
            bits = bits + transitionCostBits;
        }
        // The code c takes 4 bits in mode 2 and 5 bits in every other mode, so a switch costing t
        // bits adds t + 4 or t + 5 in total.
        if (next == 2) {
            rep = 4;
        } else {
            rep = 5;
        }
        ValueNode valueNode = new ValueNode(bitStream, c, rep);
        // length resets to 0 without a flush, so any pending bytes must be flushed before this
        // call.
        return new ParseNode(valueNode, next, 0, bits + rep);
    }

    public final ParseNode addShortMatch(int offset, int length) {
        int mode = this.mode;
        int prepFlag;
        // The match code takes 4 bits in mode 2 and 5 otherwise, followed by the length in 5 bits;
        // the mode is unchanged. For example, from mode 0 it adds 10 bits.
        if (mode == 2) {
            prepFlag = 4;
        } else {
            prepFlag = 5;
        }
        int codeToMatch = LzTables.SHORT_MATCH_CODES[mode][offset];
        ValueNode codeNode = new ValueNode(this.stream, codeToMatch, prepFlag);
        ValueNode lengthNode = new ValueNode(codeNode, length, 5);
        return new ParseNode(lengthNode, mode, 0, this.cost + prepFlag + 5);
    }

    @Override
    public final String toString() {
        return String.format("%s bits=%d bytes=%d", LzTables.MODE_NAMES[this.mode], Integer.valueOf(this.cost), Integer.valueOf(this.length));
    }
}
