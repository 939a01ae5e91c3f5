package unnamed;

import android.content.Context;
import android.view.View;

import lanmevia.mb32.R;
import lanmevia.mb32.utils.MixerBoxUtils;

/**
 * Posted by HomeGridAdapter on a podcast row that asks for the "click a show" hint, once the row
 * is laid out: shows the tooltip above the row's container. When the tooltip is dismissed the
 * hint is recorded as shown ("showClickShowHint", hasshowclickpodcasthint), so it comes once.
 */
public final class PodcastHintHost implements Runnable, Mapper2 {
    public final HomeGridAdapter adapter;
    public final View anchor;

    public PodcastHintHost(HomeGridAdapter adapter, View anchor) {
        this.adapter = adapter;
        this.anchor = anchor;
    }

    @Override
    public final void run() {
        Context context = adapter.context;
        if (anchor.getWindowToken() == null) {
            return;
        }
        TooltipBuilder tooltipBuilder = new TooltipBuilder(context);
        tooltipBuilder.setAnchor(anchor, 0, 0);
        tooltipBuilder.text = "Click a show you like!";
        tooltipBuilder.dismissOnClick = true;
        tooltipBuilder.setStyle(R.style.ToolTipAltStyle);
        tooltipBuilder.showArrow = false;
        Tooltip tooltip = tooltipBuilder.build();
        tooltip.onDismissListener = this;
        tooltip.show(anchor, Edge.TOP);
    }

    /** The tooltip's dismiss listener: records the hint as shown. */
    @Override
    public final Object invoke(Object tooltip) {
        MixerBoxUtils.sendTraceEvent(adapter.context, "showClickShowHint", null);
        PreferenceCache.putBoolean(adapter.context, "hasshowclickpodcasthint", true);
        return null;
    }
}
