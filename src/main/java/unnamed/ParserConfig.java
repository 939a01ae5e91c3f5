/*
 * Settings bundle whose constructor fixes every value. Depth is capped at 512 and length at
 * 134217728 (2^27). The constructor also creates empty frame, log, tag and error lists, an empty
 * seen-set, an empty cache map and a DataBuffer built with 0, and it sets default stack-trace,
 * match and numeric modes.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

public final class ParserConfig {
    public final NumericMode format;
    public final int maxDepth;
    public final int maxLength;
    public final ArrayList frames;
    public final ArrayList logs;
    public final ArrayList tags;
    public final ArrayList errors;
    public final HashSet seen;
    public final HashMap cache;
    public final DataBuffer buffer;
    /**
     * The only non-final field; the constructor leaves it null.
     */
    public ObjectPlaceholder logger;
    public final StackTraceOption level;
    public final MatchLevel mode;

    public ParserConfig() {
        this.maxDepth = 512;
        this.maxLength = 134217728;
        this.frames = new ArrayList();
        this.logs = new ArrayList();
        this.tags = new ArrayList();
        this.errors = new ArrayList();
        this.seen = new HashSet();
        this.cache = new HashMap();
        this.buffer = new DataBuffer(0);
        this.level = StackTraceOption.WITH_STACK_TRACE;
        this.mode = MatchLevel.DEFAULT;
        this.format = NumericMode.LONG_AND_BIGDECIMAL;
    }
}
