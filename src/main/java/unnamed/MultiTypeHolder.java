/*
 * One object plays many unrelated roles. The role is chosen by the integer kind and backed by
 * whatever object sits in value, and each method casts value to the type its role expects, so
 * calling a method whose role does not match the stored object throws a ClassCastException. The
 * roles include window-inset padding, typeface reload, copying a stream to a file through a pooled
 * buffer, keyset editing with unique key ids, per-priority scheduler defaults, pooled counters,
 * loader factories and collapsed button sizing. The keyset methods are synchronized on this and
 * call one another, so drawing a key id and inserting the key happen under one lock.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;

import javax.crypto.NoSuchPaddingException;

public final class MultiTypeHolder implements ObjectFactory, LoaderFactory, AssetFetcherSource, ByteConverter, FileEncoder, UriFetcherSource, SizeSpec, MarkerInterface, InsetsListener, InstanceSupplier, TypefaceCallback, OnSuccessListener, ProviderCipher {

    /**
     * Shared instance slot; volatile so a write made on one thread is seen by readers on other
     * threads.
     */
    public static volatile MultiTypeHolder INSTANCE;
    // Selects which of the implemented roles this instance serves.
    public int kind;
    /**
     * Backing object for the current role; its runtime type must match what the called method
     * casts it to, for example an ArrayPool for writeStreamToFile or a Queue for the counter pool.
     */
    public Object value;

    /**
     * Stores any backing object under an explicit kind, with no check that the two agree.
     */
    public MultiTypeHolder(Object model, int v) {
        this.kind = v;
        this.value = model;
    }

    /**
     * A null access token throws before the bytes are wrapped; the result is a kind-29 holder, so
     * size2 reports the byte count of the wrapped data.
     */
    public static MultiTypeHolder fromBytes(byte[] bytes, Uninitialized keyAccess) {
        if (keyAccess == null) {
            throw new NullPointerException("SecretKeyAccess required");
        }
        return new MultiTypeHolder(ByteData.wrap(bytes), 29);
    }

    @Override
    public final WindowInsetsCompat applyWindowInsets(View view, WindowInsetsCompat insets, PaddingState padding) {
        // Insets are added on top of the padding already stored, and the sums are written back
        // into padding, so the next pass starts from the new totals.
        int bottom = padding.bottom + insets.h();
        padding.bottom = bottom;
        // When s returns 1 the left and right inset values swap roles: start takes the right value
        // and end takes the left. For example, left 10, right 20 and start 4 give start 24 in that
        // case, and start 14 otherwise.
        boolean rtl = ViewCompat.s(view) == 1;
        int left = insets.i();
        int right = insets.j();
        int start = padding.start + (rtl ? right : left);
        padding.start = start;
        padding.end = padding.end + (rtl ? left : right);
        // Top padding is passed through unchanged, and the insets are returned as received.
        ViewCompat.o0(view, start, padding.top, padding.end, bottom);

        return insets;
    }

    @Override
    public final void onLoaded(Typeface typeface) {
        TypefaceHelper helper = ((TypefaceHelper) this.value);
        // refresh runs only when updateTypeface reports true, and it is always passed false.
        if (helper.updateTypeface(typeface)) {
            helper.refresh(false);
        }
    }

    @Override
    public final boolean writeStreamToFile(Object streamData, File file, Options options) {
        InputStream input = (InputStream) streamData;
        // A 65536-byte array is borrowed from the pool held in value and is put back in the
        // finally block whatever the outcome, so the pool gets it back even when an IOException
        // ends the copy.
        byte[] buffer = (byte[]) ((ArrayPool) this.value).get(65536, byte[].class);
        boolean success = false;
        OutputStream output = null;
        try {
            output = new FileOutputStream(file);
            // Copies chunk by chunk until read returns -1, writing only the count actually read,
            // since a read may fill less than the whole buffer.
            while (true) {
                int read = input.read(buffer);
                if (read == -1) {
                    break;
                }
                output.write(buffer, 0, read);
            }
            output.close();
            // success becomes true only after the stream closes without error, so a failure
            // mid-copy makes the method return false instead of throwing.
            success = true;
        } catch (IOException e) {
            Log.isLoggable("StreamEncoder", 3);
        } finally {
            // output stays null when opening the file fails, so this close is skipped; an
            // exception from this close is ignored.
            if (output != null) {
                try {
                    output.close();
                } catch (IOException e) {
                }
            }
            ((ArrayPool) this.value).put(buffer);
        }
        return success;
    }

    /**
     * Builds a key with a fresh unique id from the proto and appends it to the key list held by
     * the builder stored in value.
     */
    public final synchronized void addKey(KeyProto keyProto) throws GeneralSecurityException {
        KeyData key = this.createKeyFromProto(keyProto);
        com.google.crypto.tink.shaded.protobuf.d builder = ((ProtoKeyFormatMessage) this.value);
        builder.f();
        KeyList.addKey(((KeyList) builder.c), key);
    }

    /**
     * The id is drawn before the prefix type is checked, so an UNKNOWN_PREFIX request still
     * consumes an id from the generator before it throws. Every key made here is ENABLED, which
     * setPrimary requires.
     */
    public final synchronized KeyData createKey(KeysetTemplate template, OutputPrefixType prefixType) throws GeneralSecurityException {
        int keyId = this.generateUniqueId();
        if (prefixType == OutputPrefixType.UNKNOWN_PREFIX) {
            throw new GeneralSecurityException("unknown output prefix type");
        }
        com.google.crypto.tink.shaded.protobuf.d builder = KeyData.newBuilder();
        builder.f();
        KeyData.setKeyData((KeyData) builder.c, template);
        builder.f();
        KeyData.setKeyId((KeyData) builder.c, keyId);
        KeyStatus status = KeyStatus.ENABLED;
        builder.f();
        KeyData.setStatus((KeyData) builder.c, status);
        builder.f();
        KeyData.setOutputPrefixType((KeyData) builder.c, prefixType);
        return ((KeyData) builder.b());
    }

    public final synchronized PrimitiveKeySet toPrimitiveSet() throws GeneralSecurityException {
        // Synchronized with the editing methods, so the set is never built from a keyset in the
        // middle of an edit.
        return PrimitiveKeySet.of(((KeyList) ((ProtoKeyFormatMessage) this.value).b()));
    }

    @Override
    public final void onSuccess(Object result) {
        PackStorage storage = ((PackStorage) this.value);
        List names = ((List) result);
        // A stored file is deleted only if its name is missing from result and its recorded
        // version code differs from the current one. With current version 5, an unlisted file at
        // version 5 stays and an unlisted file at version 4 is deleted.
        int versionCode = storage.versionInfo.getVersionCode();
        for (File file : (ArrayList<File>) storage.listFiles()) {
            if (!names.contains(file.getName()) && (PackStorage.readVersionCode(file) != versionCode)) {
                PackStorage.delete(file);
            }
        }
    }

    @Override
    public final Object get() {
        // Builds scheduler settings in which each of three priorities maps to a config, with delta
        // and maximum delay in milliseconds.
        ConfigSource clock = (ConfigSource) ((InstanceFactory) this.value).get();
        io.sentry.b3 builder = new io.sentry.b3(16);
        Priority defaultPriority = Priority.DEFAULT;
        InterstitialAd defaultConfig = new InterstitialAd(7);
        Set defaultFlags = Collections.emptySet();
        if (defaultFlags == null) {
            throw new NullPointerException("Null flags");
        }
        defaultConfig.flags = defaultFlags;
        // Default priority: delta 30000 ms (30 s), maximum delay 86400000 ms (24 h).
        defaultConfig.delta = 30000L;
        defaultConfig.maxAllowedDelay = 86400000L;
        ConfigValue defaultValue = defaultConfig.build();
        ((Map) builder.d).put(defaultPriority, defaultValue);
        Priority highestPriority = Priority.HIGHEST;
        InterstitialAd highestConfig = new InterstitialAd(7);
        Set highestFlags = Collections.emptySet();
        if (highestFlags == null) {
            throw new NullPointerException("Null flags");
        }
        highestConfig.flags = highestFlags;
        // Highest priority: delta 1000 ms (1 s), with the same 24 h maximum delay.
        highestConfig.delta = 1000L;
        highestConfig.maxAllowedDelay = 86400000L;
        ConfigValue highestValue = highestConfig.build();
        ((Map) builder.d).put(highestPriority, highestValue);
        Priority veryLowPriority = Priority.VERY_LOW;
        InterstitialAd veryLowConfig = new InterstitialAd(7);
        Set veryLowFlags = Collections.emptySet();
        if (veryLowFlags == null) {
            throw new NullPointerException("Null flags");
        }
        veryLowConfig.flags = veryLowFlags;
        // Very low priority: delta of one day, and its empty flags are later replaced by a set
        // that requires the device to be idle.
        veryLowConfig.delta = 86400000L;
        veryLowConfig.maxAllowedDelay = 86400000L;
        JobConstraint[] constraints = {JobConstraint.DEVICE_IDLE};
        Set idleFlags = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(constraints)));
        if (idleFlags == null) {
            throw new NullPointerException("Null flags");
        }
        veryLowConfig.flags = idleFlags;
        ConfigValue veryLowValue = veryLowConfig.build();
        ((Map) builder.d).put(veryLowPriority, veryLowValue);
        builder.c = clock;
        if (clock == null) {
            throw new NullPointerException("missing required property: clock");
        }
        // Counts the distinct priorities put above; with only these three entries, the check
        // passes only when Priority has no more than three constants, so adding a constant without
        // a matching put makes this method throw.
        if (((Map) builder.d).keySet().size() < Priority.values().length) {
            throw new IllegalStateException("Not all priorities have been configured");
        }
        Map configs = (Map) builder.d;
        // The filled map goes to the settings and the builder gets a fresh map, so later changes
        // through the builder cannot reach the returned settings.
        builder.d = new HashMap<>();
        ConfigSource configuredClock = (ConfigSource) builder.c;
        return new SchedulerSettings(configuredClock, configs);
    }

    @Override
    public final Object get2() {
        try {
            // Creates a new digest on each call; every Java platform must provide SHA-256, so the
            // RuntimeException wrap is not expected to trigger.
            return new DigestHolder(MessageDigest.getInstance("SHA-256"));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }

    public final Set snapshotSet() {
        // Returns a read-only view, not a copy, so later changes to the set show through it; the
        // lock covers only the creation of the view.
        synchronized (((Set) this.value)) {
            return Collections.unmodifiableSet(((Set) this.value));
        }
    }

    public final synchronized boolean hasKeyWithId(int keyId) {
        // Linear scan over every key in the list, returning true at the first id match.
        Iterator iterator = Collections.unmodifiableList(((KeyList) ((ProtoKeyFormatMessage) this.value).c).getKeys()).iterator();
        while (iterator.hasNext()) {
            if ((((KeyData) iterator.next()).getKeyId()) == keyId) {
                return true;
            }
        }

        return false;
    }

    public final synchronized KeyData createKeyFromProto(KeyProto keyProto) throws GeneralSecurityException {
        return this.createKey(KeyTemplateParser.parse(keyProto), keyProto.getOutputPrefixType());
    }

    /**
     * Keeps drawing ids until one is found that no key in the list uses.
     */
    public final synchronized int generateUniqueId() {
        int keyId = KeyIdGenerator.next();
        while (this.hasKeyWithId(keyId)) {
            keyId = KeyIdGenerator.next();
        }

        return keyId;
    }

    @Override
    public final Class getDataClass() {
        return InputStream.class;
    }

    /**
     * Takes a counter from the shared queue under the queue's lock, or creates a new one outside
     * the lock when the queue is empty.
     */
    public final LockedCounter obtainPooled() {
        LockedCounter counter;
        synchronized (((Queue) this.value)) {
            counter = ((LockedCounter) ((Queue) this.value).poll());
        }
        if (counter == null) {
            counter = new LockedCounter();
        }

        return counter;
    }

    /**
     * A counter is put back only while fewer than 10 are queued, so the pool never holds more than
     * 10 and any extra counter is dropped.
     */
    public final void recycle(LockedCounter counter) {
        synchronized (((Queue) this.value)) {
            if (((Queue) this.value).size() < 10) {
                ((Queue) this.value).offer(counter);
            }
        }
    }

    @Override
    public final DataFetcher createUriFetcher(Uri uri) {
        return new DescriptorLoader(((ContentResolver) this.value), uri, 1);
    }

    @Override
    public final Object toInputStream(byte[] bytes) {
        return new ByteArrayInputStream(bytes);
    }

    @Override
    public final String toString() {
        // Only kind 11 adds the held fragment to the text; every other kind uses the default form.
        switch (this.kind) {
            case 11:
                return super.toString() + "{fragment=" + ((HostFragment) this.value) + "}";
        }
        return super.toString();
    }

    @Override
    public final int getHeight() {
        // Width and height both return the collapsed size, so the layout params built from them
        // are square.
        return ((ExtendedFloatingActionButton) this.value).getCollapsedSize();
    }

    @Override
    public final ViewGroup.LayoutParams getLayoutParams() {
        return new ViewGroup.LayoutParams(this.getWidth(), this.getHeight());
    }

    @Override
    public final int getPaddingEnd() {
        // Start and end padding both use the same collapsed padding.
        return ((ExtendedFloatingActionButton) this.value).getCollapsedPadding();
    }

    @Override
    public final int getPaddingStart() {
        return ((ExtendedFloatingActionButton) this.value).getCollapsedPadding();
    }

    @Override
    public final int getWidth() {
        return ((ExtendedFloatingActionButton) this.value).getCollapsedSize();
    }

    /**
     * Walks the key list by index and stops at the first key with the id. That key must be ENABLED
     * to become primary, and if no key matches, the method throws "key not found".
     */
    public final synchronized void setPrimary(int keyId) throws GeneralSecurityException {
        int index = 0;
        while (index < ((KeyList) ((ProtoKeyFormatMessage) this.value).c).getKeyCount()) {
            KeyData key = ((KeyList) ((ProtoKeyFormatMessage) this.value).c).getKey(index);
            if (key.getKeyId() == keyId) {
                if (!key.getStatus().equals(KeyStatus.ENABLED)) {
                    throw new GeneralSecurityException("cannot set key as primary because it\'s not enabled: " + keyId);
                } else {
                    com.google.crypto.tink.shaded.protobuf.d builder = ((ProtoKeyFormatMessage) this.value);
                    builder.f();
                    KeyList.setPrimaryKeyId(((KeyList) builder.c), keyId);
                    return;
                }
            } else {
                ++index;
            }
        }

        throw new GeneralSecurityException("key not found: " + keyId);
    }

    @Override
    public final AssetFetcher openAsset(AssetManager manager, String str) {
        return new AssetFetcher(manager, str, 1);
    }

    @Override
    public final ResourceDecoder createEncoder(ModelRegistry modelRegistry) {
        ResourceDecoder loader;
        // Kind 4 builds an asset loader around this holder, and kinds 6 and 9 return their loaders
        // at once; any other kind treats value as another holder and wraps it in a URL loader.
        switch (this.kind) {
            case 4:
                loader = new AssetLoader(((AssetManager) this.value), this);
                break;
            case 6:
                return new MultiTypeModelLoader(((AnimatorHolder) this.value), 1);
            case 9:
                return new UriModelLoader(this);
            default:
                return new HttpGlideUrlLoader(((MultiTypeHolder) this.value));
        }

        return loader;
    }

    @Override
    public final Object getKeyStoreEntry(String alias) throws NoSuchAlgorithmException, NoSuchPaddingException {
        // Passes the alias with null as the second argument.
        return ((CipherOperation) this.value).getInstance(alias, null);
    }

    /**
     * Calls addAssetPath reflectively for each entry, and each entry must be a File; the returned
     * Integer is unboxed and then discarded.
     */
    public final synchronized void addAssetPaths(Context ctx, HashSet assetPaths) {
        AssetManager assets = ctx.getAssets();

        for (Object assetPath : assetPaths) {
            ((Integer) CharMatcherBase.invokeMethod(assets, "addAssetPath", Integer.class, String.class, ((File) assetPath).getPath())).intValue();
        }
    }

    public final int size2() {
        // Kind 27 reports the repository size; every other kind assumes value is ByteData and
        // reports its byte length.
        switch (this.kind) {
            case 27:
                return ((SongRepository) this.value).size();
            default:
                return ((ByteData) this.value).data.length;
        }
    }

    public MultiTypeHolder(Context context) {
        super();
        this.kind = 1;
        // Kind 1 keeps the context after passing it through checkNotNull.
        this.value = Preconditions3.checkNotNull(context);
    }

    public MultiTypeHolder(CipherOperation awsKms) {
        this(((Object) awsKms), 28);
    }

    /**
     * Kind 7 ignores its argument and backs itself with a cache that receives this holder.
     */
    public MultiTypeHolder(Object unused) {
        super();
        this.kind = 7;
        this.value = new BoundedCache(this);
    }

    public MultiTypeHolder(int v) {
        super();
        this.kind = v;
        // Picks the backing object by kind: 2 gets an ArrayDeque (the Queue the counter pool
        // needs), 6 an animator holder, 10 a nested kind-7 holder, 26 a HashMap, and any other
        // kind a HashSet.
        if (v != 2) {
            if (v != 6) {
                if (v != 10) {
                    if (v != 26) {
                        this.value = new HashSet();
                        return;
                    }

                    this.value = new HashMap();
                    return;
                }

                this.value = new MultiTypeHolder(((Object) null));
                return;
            }

            this.value = new AnimatorHolder(this, 5);
            return;
        }
        this.value = new ArrayDeque();
    }

}
