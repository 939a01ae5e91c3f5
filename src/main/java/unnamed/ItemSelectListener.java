/*
 * Callback for a choice in an episode dialog, given the dialog holder and chosen position.
 */
package unnamed;

public interface ItemSelectListener {
    void onItemSelected(EpisodeDialogHolder holder, int position);
}
