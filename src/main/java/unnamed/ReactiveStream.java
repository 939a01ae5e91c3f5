/*
 * Marker interface that combines CoroutineScope with ChannelSink and adds no members.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

public interface ReactiveStream extends CoroutineScope, ChannelSink
{
}
