package unnamed;

public final class SentinelValue extends BaseProtoMessage {
    /**
     * NO_ID is 0. The static block also builds an instance that is not kept.
     */
    public static final int NO_ID;
    private static final long serialVersionUID = 1L;
    static {
        NO_ID = 0;
        new SentinelValue();
    }

}
