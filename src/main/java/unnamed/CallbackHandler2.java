package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Download of one theme package (name = the theme id, url = its download address): the zip is
 * unpacked into ThemeManager.getThemeDirectory and callback (a Profile) is then told on the main
 * thread. The same
 * four fields also describe one crawl request for ApiResponseHandler (owner = the crawler,
 * callback = the page path).
 */
public final class CallbackHandler2 implements Callback {
    public final Object owner;
    public final Object callback;
    public final String url;
    public final String name;

    public CallbackHandler2(Object owner, Object callback, String url, String name) {
        this.owner = owner;
        this.callback = callback;
        this.url = url;
        this.name = name;
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        synchronized (ThemeManager.downloadingIds) {
            ThemeManager.downloadingIds.remove(name);
        }
    }

    @Override
    public final void onResponse(Call call, Response response) throws IOException {
        try {
            if (!response.isSuccessful() || response.body() == null) {
                onFailure(call, new IOException("HTTP " + response.code()));
                return;
            }
            File dir = new File(ThemeManager.getThemeDirectory((Context) owner, name));
            dir.mkdirs();
            try (InputStream in = response.body().byteStream(); ZipInputStream zip = new ZipInputStream(in)) {
                byte[] buffer = new byte[8192];
                for (ZipEntry entry = zip.getNextEntry(); entry != null; entry = zip.getNextEntry()) {
                    File out = new File(dir, entry.getName());
                    if (!out.getCanonicalPath().startsWith(dir.getCanonicalPath() + File.separator)) {
                        continue;
                    }
                    if (entry.isDirectory()) {
                        out.mkdirs();
                        continue;
                    }
                    out.getParentFile().mkdirs();
                    try (FileOutputStream fos = new FileOutputStream(out)) {
                        for (int n = zip.read(buffer); n != -1; n = zip.read(buffer)) {
                            fos.write(buffer, 0, n);
                        }
                    }
                }
            }
        } finally {
            response.close();
            synchronized (ThemeManager.downloadingIds) {
                ThemeManager.downloadingIds.remove(name);
            }
        }
        if (callback instanceof Profile) {
            new android.os.Handler(android.os.Looper.getMainLooper()).post(((Profile) callback)::onComplete);
        }
    }
}
