/*
 * Callback that forwards its stored target, index and two times, together with the received object
 * cast to com.applovin.impl.s0, to one of two static r0 methods chosen by kind.
 */
package unnamed;

public final class MediaDispatchTask implements com.applovin.impl.hc.a {
    public final com.applovin.impl.s0.a target;
    public final int index;
    public final long startTime;
    public final long endTime;
    public final int kind;
    
    public MediaDispatchTask(com.applovin.impl.s0.a aVar, int i, long j, long j2, int i2) {
        this.kind = i2;
        this.target = aVar;
        this.index = i;
        this.startTime = j;
        this.endTime = j2;
    }

    @Override // com.applovin.impl.hc.a
    public final void a(Object obj) {
        // Kind 0 calls D; any other value calls B with the same arguments.
        switch (kind) {
            case 0:
                com.applovin.impl.r0.D(target, index, startTime, endTime, (com.applovin.impl.s0) obj);
                return;
            default:
                com.applovin.impl.r0.B(target, index, startTime, endTime, (com.applovin.impl.s0) obj);
                return;
        }
    }
}
