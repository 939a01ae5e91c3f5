/*
 * Bundles many unrelated small roles into one final class: the int field b picks the role, and the
 * two untyped fields c and d hold that role's collaborators, which each method casts to the types
 * it expects. Constructors set b either from an argument or implicitly, for example 25 for a
 * Context, 1 for a logger and 22 for a key manager. Methods such as resolve, get, readInto and
 * toString branch on b. The roles include a bitmap pool keyed by width, height and config, a
 * reference-counted keyed lock table, a file lock, a date parser with a pooled fallback format, a
 * lazily created shared instance, converter class discovery across class loaders, and size
 * reporting for a floating action button. A method used under the wrong role casts c or d to the
 * wrong type, so b and the calls made on an instance must stay in step.
 */
package io.sentry;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.Executor;

import unnamed.ClientHolder;
import unnamed.FileEncoder;
import unnamed.Preconditions2;
import unnamed.EncoderInfo;
import unnamed.ModuleRegistrar;
import unnamed.TaskRunner;
import unnamed.ValueProvider;
import unnamed.UrlUtils;
import unnamed.MarkerInterface;
import unnamed.AnimatorHolder;
import unnamed.Context2;
import unnamed.HeaderDecodeListener;
import unnamed.Resolver;
import unnamed.ByteBuffers;
import unnamed.SizeProvider;
import unnamed.KeyStatus;
import unnamed.KeylinePoint;
import unnamed.TransportRegistry;
import unnamed.KeysetTemplate;
import unnamed.MultiTypeHolder;
import unnamed.DateParser;
import unnamed.GeneralUtils;
import unnamed.TransportConfig;
import unnamed.BitmapPoolKey;
import unnamed.ObjectPool;
import unnamed.PlayerComponentFactory;
import unnamed.Preconditions3;
import unnamed.DecodeOptions;
import unnamed.HexChars;
import unnamed.PoolEvictor;
import unnamed.ResourceWrapper;
import unnamed.BitmapRecycler;
import unnamed.ImageLoader2;
import unnamed.Provider2;
import unnamed.BitmapHolder;
import unnamed.ArrayByteString;
import unnamed.PooledInputStream;
import unnamed.IterableSizeKt;
import unnamed.BufferPool;
import unnamed.TypedValueHolder;
import unnamed.KeyData;
import unnamed.RateConfig;
import unnamed.AnalyticsListener2;
import unnamed.ItemRange;
import unnamed.LockedCounter;
import unnamed.BitmapPool2;
import unnamed.PendingEvents;
import unnamed.Stateful;
import unnamed.SplitState;
import unnamed.Logger2;
import unnamed.TypeBinding;
import unnamed.KeyStoreDefaults;
import unnamed.ImageTypeParser;
import unnamed.HeldResource;
import unnamed.StackFrame;
import unnamed.StackTraceSnapshot;

public final class b3 implements Resolver, BitmapPool2, FileEncoder, PoolEvictor, ValueProvider, MarkerInterface, SizeProvider, Stateful, SuccessContinuation {
    /**
     * The runtime type depends on b. Examples are the bitmap key factory in role 5, the lock map
     * in role 6, the file channel in role 29 and the key manager in role 22.
     */
    public Object c;
    /**
     * The role selector is fixed at construction. Every switch in the class branches on it, and
     * each default branch covers any value not listed.
     */
    public final int b;
    /**
     * The second collaborator. Examples are the bitmap store in role 5, the FileLock in role 29,
     * the target primitive class in role 22 and the class loader array in role 2.
     */
    public Object d;
    /**
     * Lazily created by m(). It is volatile so that the double-checked test in m sees a fully
     * constructed instance.
     */
    public static volatile b3 f;

    /**
     * Takes b and then the collaborators in c, d order. The (Object, Object, int) constructor
     * further down takes them in d, c order instead.
     */
    public b3(int i, Object obj, Object obj2) {
        this.b = i;
        this.c = obj;
        this.d = obj2;
    }

    /**
     * Builds the collaborators from the role alone. Roles 13, 14, 19 and 28 leave c and d null,
     * and role 16 sets only d. Any unlisted value, 0 included, gets two empty copy-on-write sets.
     */
    public b3(int i) throws IOException, KeyStoreException, NoSuchAlgorithmException, CertificateException {
        this.b = i;
        switch (i) {
            case 5:
                this.c = new PlayerComponentFactory(0);
                this.d = new AnalyticsListener2(6);
                return;
            case 6:
                this.c = new HashMap();
                this.d = new MultiTypeHolder(2);
                return;
            case 11:
                this.c = new ArrayList();
                this.d = new HashMap();
                return;
            case 16:
                this.d = new HashMap();
                return;
            case 13:
            case 14:
            case 19:
            case 28:
                return;
            case 23:
                this.c = null;
                this.d = null;
                // Touches the key store defaults so that class is initialized first.
                Object keyStoreDefault = KeyStoreDefaults.DEFAULT;
                // The Android key store provider exists only from API 23, so older devices fail
                // here rather than at getInstance.
                if (Build.VERSION.SDK_INT < 23) {
                    throw new IllegalStateException("need Android Keystore on Android M or newer");
                }
                try {
                    KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                    this.d = keyStore;
                    // Loading with a null parameter initializes the provider-backed store; this
                    // store type takes no stream or password.
                    keyStore.load(null);
                    return;
                } catch (GeneralSecurityException | IOException e) {
                    throw new IllegalStateException(e);
                }
            default:
                this.c = new CopyOnWriteArraySet();
                this.d = new CopyOnWriteArraySet();
        }
    }

    public b3(Context context) {
        this.b = 25;
        this.c = context;
        this.d = null;
    }

    /**
     * Role 1 serves t: the logger goes in d, and c gets the object pool whose get supplies the
     * fallback DateFormat.
     */
    public b3(Logger2 logger) {
        this.b = 1;
        Preconditions2.checkNotNull(logger, "logger");
        this.d = logger;
        this.c = new ObjectPool(0);
    }

    /**
     * Role 22 pairs a key manager with the primitive class it should produce. The class must be
     * one of the manager's registered primitive keys, or Void; Void passes here but is refused
     * later by v.
     */
    public b3(Context2 keyManager, Class primitiveClass) {
        this.b = 22;
        if (!((Map) keyManager.primitives).keySet().contains(primitiveClass) && !Void.class.equals(primitiveClass)) {
            throw new IllegalArgumentException(String.format("Given internalKeyMananger %s does not support primitive class %s", keyManager.toString(), primitiveClass.getName()));
        }
        this.c = keyManager;
        this.d = primitiveClass;
    }

    /**
     * Role 2: c records the class names already scanned by u. d is an array taken from the set
     * now, so later changes to the set are not seen.
     */
    public b3(HashSet hashSet) {
        this.b = 2;
        this.c = new HashSet();
        this.d = (ClassLoader[]) hashSet.toArray(new ClassLoader[0]);
    }

    /**
     * The unsynchronized null test keeps the common path lock-free. The second test inside the
     * lock stops two racing threads from both constructing. The instance comes from the default
     * branch of the int constructor.
     */
    public static b3 m() {
        try {
            if (f == null) {
                synchronized (b3.class) {
                    if (f == null) {
                        f = new b3(0);
                    }
                }
            }
            return f;
        } catch (Throwable th) {
            // The int constructor declares checked exceptions; they are rethrown unchanged,
            // without wrapping.
            throw sneakyThrow(th);
        }
    }

    /**
     * Builds candidate converter class names by splitting at the last dot. "Foo" yields only
     * "_Foo_DslJsonConverter". "a.b.Foo" yields "a.b._Foo_DslJsonConverter",
     * "dsl_json.a.b._Foo_DslJsonConverter" and "dsl_json.a.b.FooDslJsonConverter".
     */
    public static String[] s(String str) {
        int lastIndexOf = str.lastIndexOf(46);
        if (lastIndexOf == -1) {
            return new String[]{String.format("_%s_DslJsonConverter", str)};
        }
        String substring = str.substring(0, lastIndexOf);
        String substring2 = str.substring(lastIndexOf + 1);
        return new String[]{String.format("%s._%s_DslJsonConverter", substring, substring2), String.format("dsl_json.%s._%s_DslJsonConverter", substring, substring2), String.format("dsl_json.%s.%sDslJsonConverter", substring, substring2)};
    }

    @Override
    public Object resolve() {
        // Role 20 returns, for each name listed in d, the matching item with the highest start.
        // Any other role reads c as session state and d as a Bundle, and returns a Boolean derived
        // from the bundle's session id and status.
        switch (this.b) {
            case 20:
                SplitState state = (SplitState) this.c;
                List names = (List) this.d;
                // Dereferences the state so that a null state fails at once.
                state.getClass();
                HashMap hashMap = new HashMap();
                for (ItemRange range : (Collection<ItemRange>) state.items.values()) {
                    String str = range.bounds.key;
                    if (names.contains(str)) {
                        ItemRange previous = (ItemRange) hashMap.get(str);
                        // A missing entry counts as start -1, so the first match for a name is
                        // always stored. Later matches replace it only with a strictly larger
                        // start, so on a tie the earlier one stays; starts 3, 5, 5 keep the first
                        // item with 5.
                        if ((previous == null ? -1 : previous.start) < range.start) {
                            hashMap.put(str, range);
                        }
                    }
                }
                return hashMap;
            default:
                SplitState sessionState = (SplitState) this.c;
                Bundle bundle = (Bundle) this.d;
                sessionState.getClass();
                int i = bundle.getInt("session_id");
                // Session id 0 returns TRUE without consulting the state.
                if (i == 0) {
                    return Boolean.TRUE;
                }
                if (sessionState.items.containsKey(Integer.valueOf(i))) {
                    ItemRange session = (ItemRange) sessionState.items.get(Integer.valueOf(i));
                    // Status 6 on a known session gives FALSE whatever status the bundle carries.
                    if (session.bounds.status == 6) {
                        return Boolean.FALSE;
                    }
                    // Otherwise the result is TRUE only when the stored status fails to match the
                    // bundle's status. That status is read under a key joined from "status" and
                    // the bundle's session key.
                    return Boolean.valueOf(!ImageLoader2.statusMatches(session.bounds.status, bundle.getInt(GeneralUtils.joinWithColon("status", SplitState.sessionKey(bundle)))));
                }
                // Session ids not present in the state also give TRUE.
                return Boolean.TRUE;
        }
    }

    @Override
    public void put2(Bitmap bitmap) {
        PendingEvents keyFactory = (PlayerComponentFactory) this.c;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Bitmap.Config config = bitmap.getConfig();
        BitmapPoolKey key = (BitmapPoolKey) keyFactory.obtain();
        key.width = width;
        key.height = height;
        key.config = config;
        ((AnalyticsListener2) this.d).put(key, bitmap);
    }

    @Override
    public Bitmap get2(int i, int i2, Bitmap.Config config) {
        // Builds its key exactly as put2 does; what comes back is decided by the store in d.
        BitmapPoolKey key = (BitmapPoolKey) ((PlayerComponentFactory) this.c).obtain();
        key.width = i;
        key.height = i2;
        key.config = config;
        return (Bitmap) ((AnalyticsListener2) this.d).get(key);
    }

    @Override
    public boolean encode(Object obj, File file, DecodeOptions options) {
        HeldResource resource = (HeldResource) obj;
        return ((FileEncoder) this.d).encode(new BitmapHolder(((BitmapDrawable) resource.get()).getBitmap(), (BitmapRecycler) this.c), file, options);
    }

    @Override
    public int getHeight() {
        if (((ExtendedFloatingActionButton) this.d).K == -1) {
            if (((ExtendedFloatingActionButton) this.d).getParent() instanceof View) {
                View view = (View) ((ExtendedFloatingActionButton) this.d).getParent();
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                // A parent whose height is wrap content (-2) gives no usable size, so the
                // provider's height is used instead.
                if (!(layoutParams == null || layoutParams.height != -2)) {
                    return ((SizeProvider) this.c).getHeight();
                }
                int paddingTop = view.getPaddingTop() + view.getPaddingBottom() + 0;
                int i = 0;
                if (((ExtendedFloatingActionButton) this.d).getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) ((ExtendedFloatingActionButton) this.d).getLayoutParams();
                    if (marginLayoutParams != null) {
                        i = 0 + (marginLayoutParams.topMargin + marginLayoutParams.bottomMargin);
                    }
                }
                // The available height is the parent height minus its vertical padding and the
                // button's vertical margins. A parent of 200 with padding 8+8 and margins 16+16
                // gives 152.
                return (view.getHeight() - i) - paddingTop;
            }
            return ((SizeProvider) this.c).getHeight();
        } else if (((ExtendedFloatingActionButton) this.d).K == 0 || ((ExtendedFloatingActionButton) this.d).K == -2) {
            return ((SizeProvider) this.c).getHeight();
        } else {
            return ((ExtendedFloatingActionButton) this.d).K;
        }
    }

    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        // Width is always match parent (-1). Height is wrap content (-2) when K is 0, and
        // otherwise K itself.
        int i = -2;
        if (((ExtendedFloatingActionButton) this.d).K != 0) {
            i = ((ExtendedFloatingActionButton) this.d).K;
        }
        return new ViewGroup.LayoutParams(-1, i);
    }

    @Override
    public int getPaddingEnd() {
        return ((ExtendedFloatingActionButton) this.d).D;
    }

    @Override
    public int getPaddingStart() {
        return ((ExtendedFloatingActionButton) this.d).C;
    }

    @Override
    public int getWidth() {
        // Mirrors the K == -1 branch of getHeight horizontally, but with no check on K. It returns
        // the parent width minus side padding and the button's side margins, unless the parent
        // wraps its width or is not a View.
        if (((ExtendedFloatingActionButton) this.d).getParent() instanceof View) {
            View view = (View) ((ExtendedFloatingActionButton) this.d).getParent();
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            if (!(layoutParams == null || layoutParams.width != -2)) {
                return ((SizeProvider) this.c).getWidth();
            }
            int paddingRight = view.getPaddingRight() + view.getPaddingLeft() + 0;
            int i = 0;
            if (((ExtendedFloatingActionButton) this.d).getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) ((ExtendedFloatingActionButton) this.d).getLayoutParams();
                if (marginLayoutParams != null) {
                    i = 0 + (marginLayoutParams.leftMargin + marginLayoutParams.rightMargin);
                }
            }
            return (view.getWidth() - i) - paddingRight;
        }
        return ((SizeProvider) this.c).getWidth();
    }

    /**
     * Registers the bucket name once, in first-use order, in the list c. It returns the stored
     * list for that bucket from d, creating an empty one on first use. Entries added to the
     * returned list are later seen by o.
     */
    public synchronized List n(String str) {
        List list;
        if (!((List) this.c).contains(str)) {
            ((List) this.c).add(str);
        }
        list = (List) ((Map) this.d).get(str);
        if (list == null) {
            list = new ArrayList();
            ((Map) this.d).put(str, list);
        }
        return list;
    }

    /**
     * Walks the buckets in registration order. It collects each target of a binding whose source
     * type accepts sourceClass and whose target fits targetClass. A binding from Object to String
     * matches a query (Integer, CharSequence) and contributes String.
     */
    public synchronized ArrayList o(Class sourceClass, Class targetClass) {
        ArrayList arrayList;
        arrayList = new ArrayList();
        for (String str : (List<String>) this.c) {
            List<TypeBinding> list = (List) ((Map) this.d).get(str);
            if (list != null) {
                for (TypeBinding binding : list) {
                    boolean matches = false;
                    if (binding.from.isAssignableFrom(sourceClass) && targetClass.isAssignableFrom(binding.to)) {
                        matches = true;
                    }
                    // Each target class appears once, at its first matching position.
                    if (matches && !arrayList.contains(binding.to)) {
                        arrayList.add(binding.to);
                    }
                }
            }
        }
        return arrayList;
    }

    @Override
    public EncoderInfo getEncodeStrategy(DecodeOptions options) {
        return ((FileEncoder) this.d).getEncodeStrategy(options);
    }

    /**
     * Makes a new key from a serialized format through the manager's key factory: the format is
     * parsed, validated and used to create key material. The manager's type URL, the key bytes and
     * the manager's key status are then set on a new message.
     */
    public KeysetTemplate p(TypedValueHolder serializedKeyFormat) throws GeneralSecurityException {
        try {
            AnimatorHolder factoryHolder = new AnimatorHolder(((Context2) this.c).keyFactory(), 20);
            com.google.crypto.tink.shaded.protobuf.e keyFormat = ((PendingEvents) factoryHolder.value).parseKeyFormat(serializedKeyFormat);
            ((PendingEvents) factoryHolder.value).validateKeyFormat(keyFormat);
            KeyData key = ((PendingEvents) factoryHolder.value).createKey(keyFormat);
            com.google.crypto.tink.shaded.protobuf.d builder = KeysetTemplate.newBuilder();
            String typeUrl = ((Context2) this.c).typeUrl();
            builder.f();
            KeysetTemplate.setTypeUrl((KeysetTemplate) builder.c, typeUrl);
            ArrayByteString keyBytes = key.getKeyBytes();
            builder.f();
            KeysetTemplate.setValue((KeysetTemplate) builder.c, keyBytes);
            KeyStatus keyStatus = ((Context2) this.c).keyStatus();
            builder.f();
            KeysetTemplate.setOutputPrefixType((KeysetTemplate) builder.c, keyStatus);
            return (KeysetTemplate) builder.b();
        } catch (InvalidProtocolBufferException e) {
            throw new GeneralSecurityException("Unexpected proto", e);
        }
    }

    @Override
    public String makeKeyFor(Bitmap bitmap) {
        return l(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
    }

    @Override
    public String makeKey(int i, int i2, Bitmap.Config config) {
        return l(i, i2, config);
    }

    @Override
    public int getSize(Bitmap bitmap) {
        return HexChars.sizeOf(bitmap);
    }

    @Override
    public Bitmap removeLast() {
        return (Bitmap) ((AnalyticsListener2) this.d).removeLast();
    }

    /**
     * Builds the text from "[", the width, "x", the height and "], ", followed by the config.
     */
    public static String l(int i, int i2, Bitmap.Config config) {
        return UrlUtils.buildTag("[", i, "x", i2, "], ").append(config).toString();
    }

    /**
     * Drops one holder's interest in the lock for this key. Under the monitor the count falls by
     * one; at zero the entry is removed from c and the counter is recycled through d. The lock
     * itself is unlocked only after the bookkeeping, outside the monitor.
     */
    public void q(String str) {
        LockedCounter counter;
        synchronized (this) {
            counter = (LockedCounter) ((Map) this.c).get(str);
            Preconditions3.checkNotNull(counter);
            int count = counter.count;
            // A count below 1 means nobody holds the lock. This is reported as an error rather
            // than letting the count go negative.
            if (count >= 1) {
                int i = count - 1;
                counter.count = i;
                if (i == 0) {
                    LockedCounter removed = (LockedCounter) ((Map) this.c).remove(str);
                    // Only the exact counter looked up above may be recycled; any other object
                    // found under the key is an error.
                    if (removed.equals(counter)) {
                        ((MultiTypeHolder) this.d).recycle(removed);
                    } else {
                        throw new IllegalStateException("Removed the wrong lock, expected to remove: " + counter + ", but actually removed: " + removed + ", safeKey: " + str);
                    }
                }
            } else {
                throw new IllegalStateException("Cannot release a lock that is not held, safeKey: " + str + ", interestedThreads: " + counter.count);
            }
        }
        counter.lock.unlock();
    }

    /**
     * Locks a file in the app's files directory, blocking until the lock is granted. On success it
     * returns role 29 with the channel in c and the lock in d. On any failure, including a
     * same-process OverlappingFileLockException, it frees whatever was acquired and returns null,
     * so callers must check for null.
     */
    public static b3 i(Context context) {
        FileChannel fileChannel = null;
        FileLock fileLock = null;
        try {
            fileChannel = new RandomAccessFile(new File(context.getFilesDir(), "generatefid.lock"), "rw").getChannel();
            fileLock = fileChannel.lock();
            return new b3(29, fileChannel, fileLock);
        } catch (IOException | Error | OverlappingFileLockException e) {
            if (fileLock != null) {
                try {
                    fileLock.release();
                } catch (IOException e2) {
                }
            }
            if (fileChannel != null) {
                try {
                    fileChannel.close();
                } catch (IOException e3) {
                }
            }
            return null;
        }
    }

    public void r() {
        // Releases the lock before closing its channel. If the release throws, the close is
        // skipped and the error is dropped.
        try {
            ((FileLock) this.d).release();
            ((FileChannel) this.c).close();
        } catch (IOException e) {
        }
    }

    /**
     * Tries the primary parser first; if that rejects the text with IllegalArgumentException, the
     * pooled DateFormat from c is used. A null result from the fallback becomes
     * IllegalArgumentException, and a checked parse error is rethrown without being declared.
     */
    public Date t(String str) {
        try {
            Date date;
            try {
                date = DateParser.parse(str);
            } catch (IllegalArgumentException e) {
                Object obj = ((ObjectPool) this.c).get();
                if (obj == null) {
                    // A null from the pool is treated as a broken invariant and thrown.
                    Preconditions2.throwNpe();
                    throw null;
                }
                date = ((DateFormat) obj).parse(str);
                if (date == null) {
                    throw new IllegalArgumentException("cannot parse date " + str);
                }
            }
            return date;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override // com.google.android.gms.tasks.SuccessContinuation
    public Task then(Object obj) {
        RateConfig config = (RateConfig) obj;
        if (config == null) {
            return Tasks.forResult(null);
        }
        TaskRunner.validate((TaskRunner) ((AnalyticsListener2) ((ClientHolder) this.d).client).listener);
        ((TaskRunner) ((AnalyticsListener2) ((ClientHolder) this.d).client).listener).queue.submit((Executor) this.c, null);
        ((TaskRunner) ((AnalyticsListener2) ((ClientHolder) this.d).client).listener).result.trySetResult(null);
        return Tasks.forResult(null);
    }

    /**
     * Scans each class at most once per instance; the name set in c makes repeat calls return at
     * once. For every class loader it tries each candidate name from s, and names that fail to
     * load or instantiate are skipped.
     */
    public void u(Class cls) {
        synchronized (this) {
            String name = cls.getName();
            if (!((Set) this.c).add(name)) {
                return;
            }
            String[] candidates = s(name);
            for (ClassLoader classLoader : (ClassLoader[]) this.d) {
                int length = candidates.length;
                int i = 0;
                while (true) {
                    if (i >= length) {
                        break;
                    }
                    try {
                        Class registrarClass = ModuleRegistrar.class;
                        Class candidate = (Class) classLoader.loadClass(candidates[i]);
                        if (registrarClass.isAssignableFrom(candidate)) {
                            if (candidate.newInstance() != null) throw new ClassCastException();
                            throw null;
                        }
                        i++;
                    } catch (ClassNotFoundException | IllegalAccessException | InstantiationException e) {
                        i++;
                    }
                }
            }
        }
    }

    /**
     * Role 22 validates the key through the manager and then asks it for a primitive of the class
     * in d. Void passes the constructor's check but is refused here.
     */
    public Object v(KeyData key) throws GeneralSecurityException {
        if (!Void.class.equals((Class) this.d)) {
            ((Context2) this.c).validateKey(key);
            return ((Context2) this.c).getPrimitive(key, (Class) this.d);
        }
        throw new GeneralSecurityException("Cannot create a primitive for Void");
    }

    @Override
    public int readInto(ImageTypeParser parser) throws IOException {
        // Role 3 parses the buffer in c and releases it in finally, whether parsing returns or
        // throws. Other roles read through a pooled stream over the file descriptor from the data
        // object in c, releasing the stream in finally.
        switch (this.b) {
            case 3:
                try {
                    return parser.parseBuffer((ByteBuffer) this.c, (BufferPool) this.d);
                } finally {
                    ByteBuffers.release((ByteBuffer) this.c);
                }
            default:
                PooledInputStream stream = null;
                try {
                    stream = new PooledInputStream(new FileInputStream(((com.bumptech.glide.load.data.a) this.c).c().getFileDescriptor()), (BufferPool) this.d);
                    return parser.parseStream(stream, (BufferPool) this.d);
                } finally {
                    if (stream != null) {
                        stream.release();
                    }
                    ((com.bumptech.glide.load.data.a) this.c).c();
                }
        }
    }

    public b3(Object obj, Object obj2, int i) {
        this.b = i;
        this.d = obj;
        this.c = obj2;
    }

    /**
     * Role 17 holds an ordered pair of points. Equal offsets are allowed, but a start lying past
     * the end throws IllegalArgumentException.
     */
    public b3(KeylinePoint start, KeylinePoint end) {
        this.b = 17;
        if (start.offset <= end.offset) {
            this.c = start;
            this.d = end;
            return;
        }
        throw new IllegalArgumentException();
    }

    @Override
    public Object get() {
        // Role 10 looks up the connectivity service from the Context in c. Other roles build a new
        // registry on every call from the two providers, with no caching.
        switch (this.b) {
            case 10:
                return (ConnectivityManager) ((Context) this.c).getSystemService("connectivity");
            default:
                Context context = (Context) ((Provider2) this.c).get();
                Object obj = ((Provider2) this.d).get();
                return new TransportRegistry(context, (TransportConfig) obj);
        }
    }

    @Override
    public String toString() {
        // Role 5 shows the bitmap store's own description; other roles keep Object's default.
        switch (this.b) {
            case 5:
                return "AttributeStrategy:\n  " + ((AnalyticsListener2) this.d);
            default:
                return super.toString();
        }
    }

    /**
     * Turns each raw map in the trace into one frame, keeping their order. The list is presized
     * from the iterable, and a null trace is rejected up front.
     */
    public static StackTraceSnapshot j(List list) {
        Preconditions2.checkNotNull(list, "trace");
        Iterable iterable = list;
        Collection arrayList = new ArrayList(IterableSizeKt.sizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            arrayList.add(new StackFrame((Map) it.next()));
        }
        return new StackTraceSnapshot((List) arrayList);
    }

    /**
     * Decodes with a header listener that receives the target size and options. Only an animated
     * drawable is accepted; any other result becomes an IOException rather than being returned.
     */
    public static ResourceWrapper k(ImageDecoder.Source source, int i, int i2, DecodeOptions options) throws IOException {
        Drawable decodeDrawable = ImageDecoder.decodeDrawable(source, new HeaderDecodeListener(i, i2, options));
        if (decodeDrawable instanceof AnimatedImageDrawable) {
            return new ResourceWrapper((AnimatedImageDrawable) decodeDrawable, 2);
        }
        throw new IOException("Received unexpected drawable type for animated webp, failing: " + decodeDrawable);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
