/*
 * Bundles many small callback interfaces into one class, whose int mode, fixed at construction,
 * chooses the behaviour of a few methods. createExecutorHolder and create use modes 0 to 2 and a
 * default for executor qualifiers. getTrack uses modes 7 and 8, build uses mode 14, and the dex
 * methods use modes 26 and 27. Many other methods ignore mode or do nothing. A static helper reads
 * the first meaningful line of a stream.
 */
package unnamed;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.getkeepsafe.taptargetview.TapTargetView;
import com.google.android.gms.tasks.OnFailureListener;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.concurrent.Executor;

import org.mockito.exceptions.base.MockitoException;

public class ModeDispatcher implements ErrorReporter2, ModelLoaderFactory, Registrar, Observer2, Listener, Provider2, MarkerInterface, IntMapper, OnFailureListener, SecondaryDexInstaller, Resolver, TrackSource {
    /**
     * Shared instances for modes 0 to 3; other modes are made through the public constructor.
     */
    public static final ModeDispatcher MODE_0 = new ModeDispatcher(0);
    public static final ModeDispatcher MODE_1 = new ModeDispatcher(1);
    public static final ModeDispatcher MODE_2 = new ModeDispatcher(2);
    public static final ModeDispatcher MODE_3 = new ModeDispatcher(3);
    public final int mode;

    public ModeDispatcher(int mode) {
        this.mode = mode;
    }

    // Returns the first line that is not empty once '#' comments are stripped.
    public static String readFirstLine(InputStream content) {
        // All lines are read into memory first, then scanned in order.
        LinkedList<String> lines = new LinkedList<>();
        String readLine;
        BufferedReader reader = new BufferedReader(new InputStreamReader(content));
        try {
            while ((readLine = reader.readLine()) != null) {
                lines.add(readLine);
            }
            for (String line : lines) {
                // Text from the first '#' onward is dropped; for example, "  foo # bar" gives
                // "foo", and a line holding only a comment is skipped.
                int indexOf = line.indexOf('#');
                if (indexOf != -1) {
                    line = line.substring(0, indexOf);
                }
                String trim = line.trim();
                if (trim.length() > 0) {
                    return trim;
                }
            }
            // Returns null when no line has content outside comments.
            return null;
        } catch (IOException e) {
            // Read failures are rethrown as an unchecked MockitoException that includes the stream
            // in the message.
            throw new MockitoException("Problems reading from: " + content, e);
        }
    }

    public ExecutorHolder2 createExecutorHolder(SongEditDialog container) {
        // Modes 0, 1 and 2 pick the first, second and third executor qualifiers; any other mode
        // uses the default qualifier.
        switch (this.mode) {
            case 0: {
                Object obj = container.getInstance(new InterfaceKey(FirstExecutorQualifier.class, Executor.class));
                // The looked-up executor must not be null; the check fails before the holder is
                // built.
                Preconditions2.checkNotNullExpressionValue(obj, "c.get(Qualified.qualifie…a, Executor::class.java))");
                return new ExecutorHolder2((Executor) obj);
            }
            case 1: {
                Object obj2 = container.getInstance(new InterfaceKey(SecondExecutorQualifier.class, Executor.class));
                Preconditions2.checkNotNullExpressionValue(obj2, "c.get(Qualified.qualifie…a, Executor::class.java))");
                return new ExecutorHolder2((Executor) obj2);
            }
            case 2: {
                Object obj3 = container.getInstance(new InterfaceKey(ThirdExecutorQualifier.class, Executor.class));
                Preconditions2.checkNotNullExpressionValue(obj3, "c.get(Qualified.qualifie…a, Executor::class.java))");
                return new ExecutorHolder2((Executor) obj3);
            }
            default: {
                Object obj4 = container.getInstance(new InterfaceKey(DefaultExecutorQualifier.class, Executor.class));
                Preconditions2.checkNotNullExpressionValue(obj4, "c.get(Qualified.qualifie…a, Executor::class.java))");
                return new ExecutorHolder2((Executor) obj4);
            }
        }
    }

    @Override
    public int map(int i) {
        // Identity mapping: every input is returned unchanged.
        return i;
    }

    public boolean isExtendedDispatcher() {
        // True only for instances of the ExtendedDispatcher subclass.
        return this instanceof ExtendedDispatcher;
    }

    @Override
    public void addListener(Lifecycle2 lifecycle2) {
        // Calls onStart at once and keeps no reference, so removeListener has nothing to undo.
        lifecycle2.onStart();
    }

    @Override
    public void prepare() {
    }

    @Override
    public void removeListener(Lifecycle2 lifecycle2) {
    }

    public void onOuterClick(TapTargetView tapTargetView) {
    }

    @Override
    public void onBitmapDecoded(Bitmap bitmap, BitmapPool bitmapPool) {
    }

    @Override
    public void release() {
    }

    public void clear() {
    }

    public void drawLine(
            float toX,
            float toY,
            float mode,
            PathBuilder pathBuilder
    ) {
        // Only toX is used: the line goes to (toX, 0), and toY and mode are ignored.
        pathBuilder.lineTo(
                toX, 0.0f
        );
    }

    @Override
    public void reportError(Throwable th) {
        RuntimeException runtimeException;
        // Always throws, wrapping the throwable so that checked and unchecked causes both surface
        // as a RuntimeException.
        runtimeException = new RuntimeException("Request threw uncaught throwable", th);
        throw runtimeException;
    }

    @Override
    public Object get() {
        Object mInstanceStore = SettingsStore.instance;
        // SettingsStore.instance must be set before this provider is called; otherwise a
        // NullPointerException is thrown.
        if (mInstanceStore == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return mInstanceStore;
    }

    @Override
    public MutableIntPair getTrack(int i) {
        // Mode 7 gives (2, 3) for any index. Mode 8 gives (4, 6) for index 0 and (2, 3) otherwise.
        // Every other mode gives (3, 2) for index 0 and (1, 1) otherwise.
        switch (mode) {
            case 7:
                return new MutableIntPair(2, 3);
            case 8:
                return i == 0 ? new MutableIntPair(4, 6) : new MutableIntPair(2, 3);

            default:
                return i == 0 ? new MutableIntPair(3, 2) : new MutableIntPair(1, 1);
        }
    }

    @Override
    public void onFailure(Exception exc) {
        PlayCoreLogger playCoreLogger = AssetPackManager.LOGGER;
        // The failure is only logged as a warning with the exception text; it is not rethrown.
        String str = String.format("Could not sync active asset packs. %s", exc);
        AssetPackManager.LOGGER.warn(str, new Object[0]);
    }

    @Override
    public void initializeRetriever(MediaMetadataRetriever retriever, Object data) {
        // data must be a ParcelFileDescriptor; the retriever reads from its file descriptor.
        retriever.setDataSource(((ParcelFileDescriptor) data).getFileDescriptor());
    }

    public void dismiss(TapTargetView view) {
        view.b(true);
    }

    @Override
    public ResourceDecoder build(ModelRegistry registry) {
        // Mode 14 returns a file loader and ignores the registry; any other mode wraps the
        // registry's Uri to ParcelFileDescriptor loader.
        switch (mode) {
            case 14:
                return new FileModelLoader(0);
            default:
                return new UriModelLoader(registry.buildModelLoader(Uri.class, ParcelFileDescriptor.class), 0);
        }
    }

    @Override
    public Object create(SongEditDialog container) {
        // Every branch makes the same call; the mode distinction happens inside
        // createExecutorHolder.
        switch (this.mode) {
            case 0: {
                return createExecutorHolder(container);
            }
            case 1: {
                return createExecutorHolder(container);
            }
            case 2: {
                return createExecutorHolder(container);
            }
            default: {
                return createExecutorHolder(container);
            }
        }
    }

    @Override
    public boolean extractDex(ClassLoader classLoader, File dexLockFile, File dirLockFile, boolean z) {
        // Mode 26 calls i.l with helpers built from 25 and the string "zip"; mode 27 calls i.k
        // with only the four arguments; every other mode calls i.l with helpers built from 26 and
        // 27 and the string "path".
        switch (mode) {
            case 26:
                return io.sentry.hints.i.l(classLoader, dexLockFile, dirLockFile, z, new LocalLibrary(25), "zip", new MultiHelper(25));
            case 27:
                return io.sentry.hints.i.k(classLoader, dexLockFile, dirLockFile, z);
        }
        return io.sentry.hints.i.l(classLoader, dexLockFile, dirLockFile, z, new LocalLibrary(26), "path", new io.sentry.hints.i(27));
    }


    @Override
    public void installDexFiles(ClassLoader classloader, HashSet hashSet) {
        // Mode 26 calls i.i; mode 27 and the default both call i.d, differing only in the
        // MultiHelper argument, 26 or 27.
        switch (mode) {
            case 26:
                io.sentry.hints.i.i(classloader, hashSet);
                return;
            case 27:
                io.sentry.hints.i.d(classloader, hashSet, new MultiHelper(26));
                return;
            default:
                io.sentry.hints.i.d(classloader, hashSet, new MultiHelper(27));
        }
    }
}
