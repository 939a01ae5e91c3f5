/*
 * Mutable public-field holder for one download; strings start empty, numeric fields start at zero,
 * and the file starts null.
 */
package unnamed;

import java.io.File;

public final class DownloadInfo {
   public String name = "";
   public String url = "";
   public int state = 0;
   public int retryCount = 0;
   public double progress;
   public File file = null;
   public int totalBytes = 0;
   public int downloadedBytes = 0;
   public int errorCode = 0;
   public int flags = 0;
}
