/*
 * Flow that can create another Flow for a given context, buffer capacity and overflow policy.
 */
package unnamed;

import kotlinx.coroutines.channels.BufferOverflow;

public interface FlowFactory extends Flow {
    Flow create(Bridge context, int capacity, BufferOverflow onBufferOverflow);
}
