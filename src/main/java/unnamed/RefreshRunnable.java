/*
 * Deferred UI action on a FavoriteFragment, chosen by action. Actions 0 and 1 both hand the
 * fragment's current songs list to its adapter, and any other value stops the swipe-refresh
 * spinner.
 */
package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;

public final class RefreshRunnable implements Runnable {
   public final int action;
   public final FavoriteFragment target;

   public RefreshRunnable(FavoriteFragment host, int mode) {
      this.action = mode;
      this.target = host;
   }

   public final void run() {
      switch (this.action) {
         case 0: {
            SongHistoryAdapter adapter = this.target.adapter;
            ArrayList songs = this.target.songs;
            adapter.setItems(songs);
            return;
         }
         case 1: {
            SongHistoryAdapter adapter = this.target.adapter;
            ArrayList songs = this.target.songs;
            adapter.setItems(songs);
            return;
         }
         // Reads swipeRefreshLayout at run time, so the fragment must have set it by then.
         default:
            SwipeRefreshLayout swipe = this.target.swipeRefreshLayout;
            swipe.setRefreshing(false);
      }
   }
}
