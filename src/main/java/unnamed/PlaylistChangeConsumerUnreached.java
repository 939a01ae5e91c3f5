package unnamed;

import android.content.Context;

import java.util.List;

/**
 * The last line of PlaylistChangeConsumer.accept, kept here verbatim. PlaylistChangeConsumer is
 * constructed only by PlaylistChangeCallback2, which only PlaylistBatchTask.sendWhenAllLoaded
 * constructs, and PlaylistBatchTask is constructed nowhere in this version; KeyMatchPredicate and
 * PlaylistResultConsumer exist nowhere in the tree. This class is not part of the build.
 */
public final class PlaylistChangeConsumerUnreached {
    public static void accept(PlaylistChangeConsumer self, String videoId, List list) {
        final Task2 task2 = self.callback;
        final Context context = self.context;
        final String playlistId = self.playlistId;
        final PlaylistChangeCallback2 owner = self.owner;
        // From PlaylistChangeConsumer.accept, with "this" standing for self:
        self.result.getChangePlaylist().getResults().stream().filter(new KeyMatchPredicate(videoId, 2)).forEach(new PlaylistResultConsumer(owner, list, task2, context, playlistId));
    }
}
