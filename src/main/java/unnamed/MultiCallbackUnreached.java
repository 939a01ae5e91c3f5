/*
 * Builds an edit form for a media post. It creates a fresh FeedItemFactory, empties its three
 * image lists, and refills them from the image entries in the post's JSON attachments array. Each
 * image becomes a DownloadInfo carrying its file URL, pixel size and aspect ratio, plus a display
 * path in image_paths. The first four entries are then also copied into spareImages as previews.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The MediaFeedItem branch of MultiCallback kind 1 (edit a feed post), moved here verbatim from
 * MultiCallback.onActionSelected. No MediaFeedItem is constructed anywhere in this version of the
 * app (SocialFeedItemFactory makes none, and the class exists nowhere), so this file is left out of the
 * build.
 */
public final class MultiCallbackUnreached {
    private MultiCallbackUnreached() {
    }

    /**
     * Returns null when feed is not a MediaFeedItem. When the attachments array is null it returns
     * a factory whose lists are left exactly as newInstance built them, neither cleared nor
     * filled.
     */
    static FeedItemFactory editMediaPost(SocialFeedItem feed) {
        FeedItemFactory itemFragment = null;
                    if (feed instanceof MediaFeedItem) {
                        itemFragment = FeedItemFactory.newInstance(null, null, null, null);
                        JSONArray array = ((MediaFeedItem) feed).attachments;
                        if (array != null) {
                            // The lists are cleared before filling, so afterwards they hold only
                            // this post's entries, whatever newInstance left in them.
                            ArrayList items = itemFragment.imageItems;
                            items.clear();
                            ArrayList images = itemFragment.spareImages;
                            images.clear();
                            itemFragment.image_paths.clear();
                            // These are declared outside the loop and reset for each image entry,
                            // so an entry without a "thumbnail" object uses its own file URL and
                            // size.
                            String thumbUrl = "";
                            int thumbHeight = 0;
                            int thumbWidth = 0;
                            for (int index = 0; index < array.length(); index++) {
                                try {
                                    // getJSONObject throws when an entry is not an object, and the
                                    // catch below then skips that entry. optString gives "" when
                                    // "type" is missing, so untyped entries are skipped without an
                                    // error.
                                    JSONObject jsonObject = array.getJSONObject(index);
                                    if (jsonObject.optString("type").equals("image")) {
                                        String fileUrl = jsonObject.optString("fileUrl");
                                        int width = jsonObject.optInt("width");
                                        int height = jsonObject.optInt("height");
                                        JSONObject thumbnail = jsonObject.optJSONObject("thumbnail");
                                        thumbUrl = "";
                                        thumbWidth = 0;
                                        thumbHeight = 0;
                                        if (thumbnail != null) {
                                            thumbUrl = thumbnail.optString("url");
                                            thumbWidth = thumbnail.optInt("width");
                                            thumbHeight = thumbnail.optInt("height");
                                        }
                                        DownloadInfo info = new DownloadInfo();
                                        // name is set only when a thumbnail URL exists; otherwise
                                        // it keeps whatever DownloadInfo starts with.
                                        if (!thumbUrl.isEmpty()) {
                                            info.name = thumbUrl;
                                        }
                                        info.url = fileUrl;
                                        // The image width goes into totalBytes and its height into
                                        // downloadedBytes, and the aspect ratio computed below
                                        // goes into progress.
                                        info.totalBytes = width;
                                        info.downloadedBytes = height;
                                        double num;
                                        double den;
                                        double ratio;
                                        // The thumbnail's own size wins when its height is
                                        // non-zero, for example 320x240 gives 1.333. Without a
                                        // thumbnail, or with a thumbnail height of 0, the file
                                        // size is used: 1920x1080 gives 1.777. When both heights
                                        // are 0 the ratio is 0.0 rather than the Infinity or NaN a
                                        // double division would give.
                                        if (thumbHeight != 0) {
                                            num = thumbWidth;
                                            den = thumbHeight;
                                            ratio = num / den;
                                        } else if (height == 0) {
                                            ratio = 0.0;
                                        } else {
                                            num = width;
                                            den = height;
                                            ratio = num / den;
                                        }
                                        info.progress = ratio;
                                        ArrayList urls = itemFragment.image_paths;
                                        // The display path is the thumbnail URL when there is one,
                                        // else the file URL. Each image thus adds one path and one
                                        // DownloadInfo, in the same order.
                                        if (!thumbUrl.isEmpty()) {
                                            fileUrl = thumbUrl;
                                        }
                                        urls.add(fileUrl);
                                        items.add(info);
                                    }
                                } catch (Exception e) {
                                    // A failing entry is reported and the loop moves on to the
                                    // next one, so one bad attachment does not drop the rest.
                                    ErrorReporter.getInstance().recordException(e);
                                }
                            }
                            // At most four images are shown as previews
                            for (int index = 0; index < Math.min(items.size(), 4); index++) {
                                // spareImages receives the same DownloadInfo references as
                                // imageItems, not copies, so changing a preview also changes the
                                // matching entry in imageItems.
                                images.add((DownloadInfo) items.get(index));
                            }
                        }
                    }
        return itemFragment;
    }
}
