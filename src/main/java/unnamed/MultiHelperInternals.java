/*
 * Static helpers find native libraries inside the installed APKs. getApkPaths gives the base APK
 * path followed by any split paths. findNativeLibraryEntry scans those archives for a library
 * entry, and listNativeLibDirs collects which ABI folders hold the library. The instance methods
 * fill many small loader, decoder, encoder and logger interfaces. Four of them branch on variant,
 * which is set through a constructor, and the rest behave the same for every variant.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.media.MediaMetadataRetriever;
import android.util.Log;

import com.google.android.play.core.splitinstall.internal.zzbl;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.logging.Level;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Library roles that R8 merged into MultiHelper (Glide's loaders, decoders, encoder and executor factory, Play Core's
 * split-install copy check, ReLinker's APK search and logger, the transport's store name). Moved here unchanged when
 * MultiHelper came into the build; only the class name follows. Nothing in the app constructs these. This class is
 * not part of the build.
 */
public final class MultiHelperInternals implements ComponentFactory, ErrorReporter2, ModelLoaderFactory, FileLoader, Observer2, ReleasableLoader, Provider2, MarkerInterface, ImageDecoder, FileCopyChecker, DataFetcher, LeveledLogger, ResourceTranscoder {
    public static MultiHelperInternals instance;
    /**
     * variant 23 is checked in create, 25 in canReplace, 21 in get and 13 in createDecoder. The
     * no-argument constructor leaves it at 0, which takes every default branch.
     */
    public int variant;

    public MultiHelperInternals() {
    }

    public MultiHelperInternals(int variant) {
        this.variant = variant;
    }

    public MultiHelperInternals(long j, int variant, TimeoutConfig timeoutConfig) {
        this.variant = variant;
    }

    /**
     * For example, a base at "/a/base.apk" with splits ["/a/s1.apk", "/a/s2.apk"] gives all three
     * paths, base first. A null or empty split array gives only the base path.
     */
    public static String[] getApkPaths(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        String[] splitSourceDirs = applicationInfo.splitSourceDirs;
        if (splitSourceDirs != null && splitSourceDirs.length != 0) {
            // Base APK first, followed by the split APKs.
            String[] paths = new String[splitSourceDirs.length + 1];
            paths[0] = applicationInfo.sourceDir;
            System.arraycopy(splitSourceDirs, 0, paths, 1, splitSourceDirs.length);
            return paths;
        }
        return new String[]{applicationInfo.sourceDir};
    }

    /**
     * Checks each APK in getApkPaths order and, within it, each ABI in the order given, so earlier
     * ABIs take priority. It returns on the first matching entry and returns null if no APK has
     * one. Mode 1 is ZipFile.OPEN_READ.
     */
    public static io.sentry.b3 findNativeLibraryEntry(Context context, String[] abis, String libName, NativeLibLogger nativeLibLogger) {
        for (String apkPath : getApkPaths(context)) {
            ZipFile zipFile = null;
            // Opening the APK is retried up to five times.
            int attempt = 0;
            while (true) {
                int nextAttempt = attempt + 1;
                // attempt runs from 0 to 4, so opening is tried at most five times. If every try
                // throws, zipFile stays null and this APK is skipped.
                if (attempt >= 5) {
                    break;
                }
                try {
                    zipFile = new ZipFile(new File(apkPath), 1);
                    break;
                } catch (IOException unused) {
                    attempt = nextAttempt;
                }
            }
            if (zipFile != null) {
                int pass = 0;
                while (true) {
                    int nextPass = pass + 1;
                    if (pass >= 5) {
                        break;
                    }
                    for (String abi : abis) {
                        // For example, abi "arm64-v8a" and libName "libx.so" give
                        // "lib/arm64-v8a/libx.so", since File.separatorChar is '/' on Android.
                        String entryPath = "lib" + File.separatorChar + abi + File.separatorChar + libName;
                        Object[] args = {entryPath, apkPath};
                        // Calling getClass throws NullPointerException when nativeLibLogger is
                        // null, before any lookup is made.
                        nativeLibLogger.getClass();
                        NativeLibLogger.debug("Looking for %s in APK %s...", args);
                        ZipEntry entry = zipFile.getEntry(entryPath);
                        if (entry != null) {
                            // On a match the open ZipFile is handed to the returned object and is
                            // not closed here.
                            return new io.sentry.b3(12, zipFile, entry);
                        }
                    }
                    pass = nextPass;
                }
                // The archive is closed only when no ABI matched in this APK.
                try {
                    zipFile.close();
                } catch (IOException unused) {
                }
            }
        }
        return null;
    }

    public static String[] listNativeLibDirs(Context context, String libName) {
        HashSet hashSet = new HashSet();
        // Group 1 captures the single path segment between "lib/" and "/" followed by libName. For
        // example, "lib/armeabi-v7a/libx.so" yields "armeabi-v7a".
        Pattern compile = Pattern.compile("lib" + File.separatorChar + "([^\\" + File.separatorChar + "]*)" + File.separatorChar + libName);
        for (String apkPath : getApkPaths(context)) {
            ZipFile zipFile = null;
            // An IOException ends the scan of this APK only; names already found are kept, and
            // finally still closes the archive.
            try {
                zipFile = new ZipFile(new File(apkPath), 1);
                Enumeration<? extends ZipEntry> entries = zipFile.entries();
                while (entries.hasMoreElements()) {
                    Matcher matcher = compile.matcher(entries.nextElement().getName());
                    if (matcher.matches()) {
                        hashSet.add(matcher.group(1));
                    }
                }
            } catch (IOException unused) {
            } finally {
                closeQuietly(zipFile);
            }
        }
        // The HashSet merges ABIs found in several APKs into one entry each, and the array order
        // is not defined.
        return (String[]) hashSet.toArray(new String[hashSet.size()]);
    }

    /**
     * A null argument does nothing, and any IOException from close is swallowed.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException unused) {
            }
        }
    }

    @Override
    public Object create() {
        // Variant 23 gives a new ArrayPool. Every other variant gives a new single-thread
        // executor, which is passed to ImageLoader2.track before it is returned.
        switch (this.variant) {
            case 23:
                return new ArrayPool();
        }
        ExecutorService executorMulti = Executors.newSingleThreadExecutor(new PriorityThreadFactory(2));
        ImageLoader2.track(executorMulti);
        return executorMulti;
    }

    @Override
    public boolean canReplace(Object data, File source, File destination) {
        // Variant 25 finds optimizedPathFor(File, File) on data's class by reflection and invokes
        // it statically with a null receiver. It returns whether the path it gives exists on disk.
        // Any other variant always returns true.
        switch (this.variant) {
            case 25:
                Class<?> ioBridgeClass = data.getClass();
                Method sourceCopyMethod = CharMatcherBase.findMethod(
                        ioBridgeClass, "optimizedPathFor", File.class, File.class);
                Object result;
                try {
                    result = String.class.cast(sourceCopyMethod.invoke(null, source, destination));
                } catch (Exception e) {
                    // Any failure of the reflective call is wrapped in zzbl, with the method name
                    // and the class in the message.
                    throw new zzbl(String.format("Failed to invoke static method %s on type %s",
                            "optimizedPathFor", ioBridgeClass), e);
                }
                // A null result here would make new File throw NullPointerException.
                String path = (String) result;
                return new File(path).exists();
        }
        return true;
    }

    @Override
    public void clear() {
    }

    @Override
    public void closeStream(Object data) throws IOException {
        ((InputStream) data).close();
    }

    @Override
    public void draw(Canvas canvas, Paint paint, int dw, int dh) {	}

    @Override
    public boolean encode(Object obj, File file, DecodeOptions options) {
        // The raw bytes are reached through three layers: the holder yields the drawable, then its
        // frame loader's decoder, then rawData.
        DrawableResource gifDrawable = (DrawableResource) ((TypedValueHolder) obj).get();
        try {
            // asReadOnlyBuffer gives a view with its own position, so writing it to the file does
            // not move the shared buffer's position. An IOException yields false and leaves the
            // caller to handle it.
            ByteBuffer buff = ((ByteBufferHolder) gifDrawable.state.frameLoader.decoder).rawData.asReadOnlyBuffer();
            ByteBufferFiles.writeTo(buff, file);
            return true;
        } catch (IOException e) {
            Log.isLoggable("GifEncoder", 5);
            return false;
        }
    }

    @Override
    public int getHeight() {
        return 0;
    }

    @Override
    public DataSource getDataSource(DecodeOptions options) {
        return DataSource.SOURCE;
    }

    @Override
    public void register(StateCallback callback) {
    }

    @Override
    public Object get() {
        // Variant 21 returns the transport store name string. Any other variant returns a new
        // ValueHolder(0) on each call.
        switch (this.variant) {
            case 21:
                return "com.google.android.datatransport.events";
            default:
                return new ValueHolder(0);
        }
    }

    @Override
    public Class getDataClass() {
        return InputStream.class;
    }

    @Override
    public ResourceDecoder createDecoder(ModelRegistry registry) {
        // Variant 13 returns a loader that wraps this object in a MultiTypeHolder built with 5.
        // Otherwise a StreamDecoder is built on the registry's loader from CacheUrl to
        // InputStream.
        switch (this.variant) {
            case 13:
                return new MultiTypeModelLoader(new MultiTypeHolder(this, 5), 0);
        }
        return new StreamDecoder(registry.buildModelLoader(
                (Class) CacheUrl.class, (Class) InputStream.class));
    }

    @Override
    public void logError(Level level, String msg, Throwable error) {
        // The line has the form "[WARNING] msg" and is followed by the stack trace on standard
        // output. A null error throws NullPointerException.
        System.out.println("[" + level + "] " + msg);
        error.printStackTrace(System.out);
    }

    @Override
    public Object loadData(File file) throws FileNotFoundException {
        // Each call opens a new stream. closeStream closes it, and it fails with
        // ClassCastException if given anything that is not an InputStream.
        return new FileInputStream(file);
    }

    @Override
    public void reportError(Throwable error) {
    }

    @Override
    public void setDataSource(MediaMetadataRetriever retriever, Object data) {
        // The retriever reads the media straight from the buffer through a MediaDataSource, which
        // the platform accepts from API level 23.
        final ByteBuffer byteBuf = (ByteBuffer) data;
        ByteBufferMediaDataSource mediaSource = new ByteBufferMediaDataSource(byteBuf);
        retriever.setDataSource(mediaSource);
    }

    @Override
    public void setLevel(int level) {
    }

    @Override
    public void log(Level level, String msg) {
        System.out.println("[" + level + "] " + msg);
    }

    @Override
    public RequestManager create(com.bumptech.glide.a glide, Listener requestManagerTreeNode, RequestOptions requestOptions, Context context) {
        // A new GlideRequestManager is built on every call; nothing is cached.
        return new GlideRequestManager(glide, requestManagerTreeNode, requestOptions, context);
    }
}
