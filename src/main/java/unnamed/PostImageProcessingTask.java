/*
 * Background task that re-encodes the images a post will attach. It clears the model's lists, then
 * decodes each source path to learn its size. Each image is reloaded through Glide with the longer
 * side capped at 2048 pixels, written to the app's files directory at quality 75, and checked
 * against the size limit from the system info. Results go into the model's path and item lists,
 * and up to four are also copied as spare images. On the main thread, a false result clears every
 * list, and a true result with paths posts an ActionRunnable5.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Locale;

import lanmevia.mb32.R;

public final class PostImageProcessingTask extends AsyncTask {
    /**
     * Shared with the UI: doInBackground fills its lists off the main thread, and onPostExecute
     * reads them on the main thread.
     */
    public final FeedItemFactory model;

    @Override
    public final Object doInBackground(Object[] params) {
            // Only the first list passed in is used, and it must hold path strings.
            ArrayList[] lists = (ArrayList[]) params;
            FeedItemFactory feedItemFactory = this.model;
            int index = 0;
            boolean cleared;
            try {
                // Each clear is wrapped on its own. A failure returns false before any image is
                // read.
                feedItemFactory.image_paths.clear();
                cleared = true;
            } catch (Exception e) {
                e.printStackTrace();
                cleared = false;
            }
            if (!cleared) {
                return Boolean.valueOf(false);
            }
            try {
                feedItemFactory.imageItems.clear();
                cleared = true;
            } catch (Exception e) {
                e.printStackTrace();
                cleared = false;
            }
            if (!cleared) {
                return Boolean.valueOf(false);
            }
            try {
                feedItemFactory.spareImages.clear();
                feedItemFactory.pendingUpload = false;
                ArrayList sourcePaths = lists[0];
                BitmapFactory.Options options = new BitmapFactory.Options();
                // The decoded bitmap is used only for its width and height. RGB_565 keeps that
                // decode at two bytes per pixel.
                options.inPreferredConfig = Bitmap.Config.RGB_565;
                // The limit is in megabytes and is read once, before the loop.
                float fileSizeMBLimit = (float) SysInfoManager.loadSysInfo().getSocialFeed().getFileSizeMBLimit();
                while (index < sourcePaths.size()) {
                    String toCompress = (String) sourcePaths.get(index);
                    // decodeFile returns null for an unreadable file. The next line then throws,
                    // and the outer catch returns false.
                    Bitmap decoded = BitmapFactory.decodeFile(toCompress, options);
                    int width = decoded.getWidth();
                    int height = decoded.getHeight();
                    int max = Math.max(width, height);
                    // Scales both sides by 2048/max, which keeps the aspect ratio. For example,
                    // 4000x3000 becomes 2048x1536, since 3000*2048/4000 is 1536. Images of 2048 or
                    // less on each side keep their size.
                    if (max > 2048) {
                        width = (width * 2048) / max;
                        height = (height * 2048) / max;
                    }
                    // get() blocks this background thread until Glide delivers the resized bitmap.
                    Bitmap bitmap = com.bumptech.glide.Glide.with(feedItemFactory.mainPage).asBitmap().load(new File(toCompress)).apply(new com.bumptech.glide.request.RequestOptions().override(width, height)).submit().get();
                    // Any path containing "jpg" or "jpeg", in any case, is saved as JPEG and anything else as PNG. Output
                    // names are tmp1, tmp2 and so on, so each run overwrites the files of the
                    // previous one.
                    String lowerPath = toCompress.toLowerCase(Locale.ROOT);
                    String extension = (lowerPath.contains("jpg") || lowerPath.contains("jpeg")) ? ".jpg" : ".png";
                    String outputName = "tmp" + (index + 1) + extension;
                    File file = new File(feedItemFactory.mainPage.getFilesDir(), outputName);
                    // Chosen from the output name, so the format always matches the extension
                    // picked above.
                    Bitmap.CompressFormat compressFormat = outputName.contains("jpg") ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG;
                    try (FileOutputStream outputStream = new FileOutputStream(file)) {
                        bitmap.compress(compressFormat, 75, outputStream);
                    }
                    // Bytes divided by 1024*1024. For example, 1,572,864 bytes is 1.5 MB.
                    float sizeMB = (float) (((double) file.length()) / 1024.0d / 1024.0d);
                    file.getAbsolutePath();
                    // Processing stops at the first oversized image. Setting pendingUpload to true
                    // tells onPostExecute to show the over-size alert.
                    if (sizeMB > fileSizeMBLimit) {
                        feedItemFactory.pendingUpload = true;
                        return Boolean.valueOf(false);
                    }
                    feedItemFactory.image_paths.add(outputName);
                    DownloadInfo downloadInfo = new DownloadInfo();
                    // These fields receive the scaled width, the scaled height and the
                    // width/height ratio. A 2048x1536 image stores 2048, 1536 and about 1.333.
                    downloadInfo.totalBytes = width;
                    downloadInfo.downloadedBytes = height;
                    downloadInfo.progress = ((double) width) / ((double) height);
                    downloadInfo.file = file;
                    feedItemFactory.imageItems.add(downloadInfo);
                    index++;
                }
                // spareImages holds at most the first four processed images.
                for (int spareIndex = 0; spareIndex < Math.min(feedItemFactory.imageItems.size(), 4); spareIndex++) {
                    feedItemFactory.spareImages.add((DownloadInfo) feedItemFactory.imageItems.get(spareIndex));
                }
                return Boolean.valueOf(true);
            } catch (Exception e) {
                // Any failure in the loop, including Glide errors or interruption, ends up here
                // and returns false.
                e.printStackTrace();
            }
        return Boolean.valueOf(false);
    }

    @Override
    public final void onPostExecute(Object result) {
        if (!((Boolean) result).booleanValue()) {
            FeedItemFactory feedItemFactory = this.model;
            // All four lists are emptied, so a failed run leaves no partial results behind.
            feedItemFactory.images_paths.clear();
            feedItemFactory.image_paths.clear();
            feedItemFactory.imageItems.clear();
            feedItemFactory.spareImages.clear();
            // The alert appears only in the over-size case; every other failure is silent.
            if (feedItemFactory.pendingUpload) {
                AppCompatActivity appCompatActivity = feedItemFactory.mainPage;
                DialogUtils.createAlertDialog(appCompatActivity, null, appCompatActivity.getResources().getString(R.string.post_image_over_size_limit), feedItemFactory.mainPage.getResources().getString(R.string.dialog_ok), null, null, null).show();
            }
        } else if (this.model.mainPage != null && this.model.image_paths.size() > 0) {
            this.model.mainPage.runOnUiThread(new ActionRunnable5(this, 8));
        }
    }

    public PostImageProcessingTask(FeedItemFactory feedItemFactory) {
        this.model = feedItemFactory;
    }
}
