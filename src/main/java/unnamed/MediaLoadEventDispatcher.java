/*
 * A ListenerSet event that captures one event time and one MediaLoadData and delivers both to each
 * listener. Kind 0 calls d0 and any other kind calls x0, each with the same two values.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.source.MediaLoadData;

public final class MediaLoadEventDispatcher implements ListenerSet.Event {
	public final int kind;
	public final AnalyticsListener.EventTime eventTime;
	public final MediaLoadData mediaLoadData;

	public MediaLoadEventDispatcher(AnalyticsListener.EventTime eventTime, MediaLoadData mediaLoadData, int i) {
		this.kind = i;
		this.eventTime = eventTime;
		this.mediaLoadData = mediaLoadData;
	}

	@Override
	public final void invoke(Object obj) {
		int i = this.kind;
		MediaLoadData mediaLoadData = this.mediaLoadData;
		AnalyticsListener.EventTime eventTime = this.eventTime;
		switch (i) {
			case 0:
				((AnalyticsListener) obj).d0(eventTime, mediaLoadData);
				return;
			default:
				((AnalyticsListener) obj).x0(eventTime, mediaLoadData);
				return;
		}
	}
}
