/*
 * Runs one of two actions on a podcast episode header, chosen by kind. Kind 1 clicks the follow
 * button for a selected item not yet followed; every other kind collapses a long description and
 * wires a click listener.
 */
package unnamed;

public final class ExpandRunnable implements Runnable {

    public final int kind;
    public final PodcastEpisodeHeaderItem item;

    public ExpandRunnable(PodcastEpisodeHeaderItem podcastEpisodeHeaderItem, int i) {
        this.kind = i;
        this.item = podcastEpisodeHeaderItem;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        PodcastEpisodeHeaderItem podcastEpisodeHeaderItem = this.item;
        switch (i) {
            default:
                // Collapse long descriptions to two lines and let a click expand them
                int lineCount = podcastEpisodeHeaderItem.viewHolder.infoView.getLineCount();
                // getLineCount() returns 0 before the text is laid out, so nothing collapses then.
                // For a five-line text the view is cut to two lines and the listener gets (5, 2,
                // this).
                if (lineCount > 2) {
                    podcastEpisodeHeaderItem.viewHolder.infoView.setTag(Boolean.TRUE);
                    podcastEpisodeHeaderItem.viewHolder.infoView.setMaxLines(2);
                    podcastEpisodeHeaderItem.viewHolder.infoView.setOnClickListener(new MultiActionClickListener(lineCount, 2, this));
                    return;
                }
                return;
            case 1:
                // The follow button's tag must hold a Boolean; a false tag with a selected item
                // triggers the click.
                if (podcastEpisodeHeaderItem.selected && !((Boolean) podcastEpisodeHeaderItem.viewHolder.followButton.getTag()).booleanValue()) {
                    podcastEpisodeHeaderItem.viewHolder.followButton.performClick();
                    return;
                }
                return;
        }
    }
}
