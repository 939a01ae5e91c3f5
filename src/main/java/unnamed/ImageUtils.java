/*
 * Shared helpers for image loading. A static block picks the bitmap configs by Android API level.
 * Other helpers close resources quietly, derive a MIME type from a URL's file extension, and get
 * or create the one ViewRequestManager stored in an ImageView's tag. The rest ensure the cache
 * directory exists and turn a size into a pixel count.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;

import java.io.Closeable;
import java.io.File;

import kotlin.NoWhenBranchMatchedException;

import okhttp3.Headers;

public abstract class ImageUtils {
   public static final Headers EMPTY_HEADERS = (new Headers.Builder()).build();
   public static final Bitmap.Config DEFAULT_CONFIG;
   public static final Bitmap.Config[] BITMAP_CONFIGS;

   static {
      Bitmap.Config config;
      // HARDWARE and RGBA_F16 exist only from API 26, so older devices fall back to ARGB_8888
      // alone.
      if (Build.VERSION.SDK_INT >= 26) {
         config = Bitmap.Config.HARDWARE;
      } else {
         config = Bitmap.Config.ARGB_8888;
      }

      DEFAULT_CONFIG = config;
      Bitmap.Config[] configs;
      if (Build.VERSION.SDK_INT >= 26) {
         configs = new Bitmap.Config[]{Bitmap.Config.ARGB_8888, Bitmap.Config.RGBA_F16};
      } else {
         configs = new Bitmap.Config[]{Bitmap.Config.ARGB_8888};
      }

      BITMAP_CONFIGS = configs;
   }

   // Closes silently, but still lets runtime exceptions through.
   public static final void closeQuietly(Closeable closeable) {
      try {
         closeable.close();
      } catch (RuntimeException e) {
         throw e;
      } catch (Exception ignored) {
      }

   }

   public static final String getMimeType(MimeTypeMap map, String url) {
      String mimeType;
      boolean blank;
      // A null or blank URL yields null without consulting the map.
      if (url != null && !TextUtil.isBlank(url)) {
         blank = false;
      } else {
         blank = true;
      }

      if (blank) {
         mimeType = null;
      } else {
         // Drop fragment and query, then take the extension of the last path segment.
         String path = TextUtil.substringBefore(TextUtil.substringBefore(url, '#'), '?');
         // Example: a/b/photo.JPG?x=1#top becomes a/b/photo.JPG, then photo.JPG, then JPG. A
         // segment with no dot gives an empty extension, and letter case is left as is.
         String extension = TextUtil.substringAfterLast(TextUtil.substringAfterLast(path, '/', path), '.', "");
         mimeType = map.getMimeTypeFromExtension(extension);
      }

      return mimeType;
   }

   public static final ViewRequestManager requestManager(ImageView view) {
      int key = CoilIds.coil_request_manager;
      Object tag = view.getTag(key);
      ViewRequestManager manager = null;
      if (tag instanceof ViewRequestManager) {
         manager = (ViewRequestManager) tag;
      }

      if (manager == null) {
         // The tag is read again under the view's lock, so two threads that both missed the first
         // check cannot each install a manager.
         synchronized (view) {
            Object currentTag = view.getTag(key);
            ViewRequestManager existing = null;
            if (currentTag instanceof ViewRequestManager) {
               existing = (ViewRequestManager) currentTag;
            }

            if (existing != null) {
               manager = existing;
            } else {
               manager = new ViewRequestManager(view);
               // The new manager is registered for attach-state events before it is stored in the
               // tag.
               view.addOnAttachStateChangeListener(manager);
               view.setTag(key, manager);
            }
         }
      }

      return manager;
   }

   public static final File cacheDirectory(Context context) {
      File cacheDir = context.getCacheDir();
      if (cacheDir != null) {
         // The result of mkdirs is ignored, so an already existing directory is fine.
         cacheDir.mkdirs();
         return cacheDir;
      } else {
         StringBuilder message = new StringBuilder();
         message.append("cacheDir == null");
         throw new IllegalStateException(message.toString().toString());
      }
   }

   public static final int getDimension(se5 size, ColorSpaceHolder scale) {
      int dimension;
      // A PixelDimension gives its exact pixel count. Any other size maps the scale to an extreme:
      // the first mapped case gives Integer.MIN_VALUE, the second gives Integer.MAX_VALUE, and
      // anything else throws.
      if (size instanceof PixelDimension) {
         dimension = ((PixelDimension) size).px;
      } else {
         switch (r.$SwitchMap$unnamed$ColorSpaceHolder[scale.ordinal()]) {
         case 1:
            dimension = Integer.MIN_VALUE;
            break;
         case 2:
            dimension = Integer.MAX_VALUE;
            break;
         default:
            throw new NoWhenBranchMatchedException();
         }
      }

      return dimension;
   }
}
