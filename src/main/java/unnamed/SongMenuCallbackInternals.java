/*
 * Bundles unrelated helpers behind one class: each constructor stores a kind and fills the untyped
 * slots first and second, and the methods cast those slots to whatever that constructor put there.
 * Installation data goes out as JSON through a temp file that is renamed onto a lazily computed
 * path, and comes back with defaults for any missing key. The matrix helpers compare the two
 * FrameSize values in first and second and scale around a pivot picked by alignment. Further
 * methods build Sentry thread records, load debug-meta properties, order entry action handlers,
 * compute error-correction words from a cached generator list, create instances and resolve
 * plugins, falling back to a proxy.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Matrix;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.facebook.AccessToken;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.google.gson.JsonIOException;

import io.sentry.ILogger;
import io.sentry.SentryLevel;
import io.sentry.SentryOptions;
import io.sentry.SentryStackTraceFactory;
import io.sentry.internal.debugmeta.IDebugMetaLoader;
import io.sentry.protocol.SentryStackTrace;
import io.sentry.protocol.SentryThread;

import java.util.concurrent.ConcurrentHashMap;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.onboarding.OnBoardingActivity;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONException;
import org.json.JSONObject;
/**
 * Library-internal kinds that R8 merged into SongMenuCallback (Firebase Installations' persisted
 * entry, a scale-matrix helper, Sentry's thread and debug-meta loaders, OneSignal's entry-action
 * handlers, Gson's instance creator, ZXing's Reed-Solomon encoder, ICU normalizer data and Mockito's
 * plugin resolver). Moved here unchanged when SongMenuCallback was split by role; only the class
 * and constructor names follow the new class name. This class is not part of the build.
 *
 * Behaviour depends on kind, and first and second hold kind-specific state. Each method casts
 * these fields to the types its kind stores, so calling a method built for another kind throws
 * ClassCastException. Kind 1 persists the installation entry, 4 computes error correction over a
 * GaloisField, 8 holds entry handlers, 13 builds Sentry threads, 14 and 15 load debug meta, 20
 * holds lookup tables and 21 resolves plugins.
 */
public final class SongMenuCallbackInternals implements InstanceFactory, ViewBinding, IDebugMetaLoader {
    /**
     * Only loadDebugMeta and create branch on this value; every other method assumes the slots
     * already hold its types.
     */
    public int kind;
    /**
     * Lazily set for kind 1 (the persisted file); otherwise filled by the constructor that chose
     * the kind.
     */
    public Object first;
    /**
     * Note that the (int, Object, Object) constructor stores its first object here, while the
     * (Object, Object, int) constructor stores its first object in first.
     */
    public Object second;

    /**
     * Only kinds 5 and 20 get state here; any other kind leaves both slots null. For kind 5, first
     * is a fresh read-write lock.
     */
    public SongMenuCallbackInternals(int kind) {
        this.kind = kind;
        if (kind == 5) {
            this.first = new ReentrantReadWriteLock();
            this.second = null;
        } else if (kind == 20) {
            // Hex digit table and its reverse lookup; upper case letters decode like lower case ones
            byte[] encoding = new byte[]{48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 97, 98, 99, 100, 101, 102};
            // The reverse table is indexed by byte value, so it covers values 0 to 127.
            byte[] decoding = new byte[128];
            this.first = encoding;
            this.second = decoding;
            for (int i = 0; i < decoding.length; i++) {
                // Filling with -1 first lets a lookup tell a byte that is not in the table from a
                // byte that maps to index 0.
                decoding[i] = -1;
            }
            for (int i = 0; i < encoding.length; i++) {
                // Afterwards decoding[encoding[i]] == i holds for each position i of the encoding
                // table.
                decoding[encoding[i]] = (byte) i;
            }
            decoding[65] = decoding[97];
            decoding[66] = decoding[98];
            decoding[67] = decoding[99];
            decoding[68] = decoding[100];
            decoding[69] = decoding[101];
            decoding[70] = decoding[102];
        }
    }

    /**
     * Double-checked lazy init under the instance lock builds the file only once: it sits in the
     * app's files dir and is named from the registry's persistence key. ensureNotDeleted runs
     * before the registry's context is read. This needs second to be a CacheRegistry, which the
     * kind 1 constructor provides.
     */
    public final File getPersistedFile() {
        if (this.first == null) {
            synchronized (this) {
                if (this.first == null) {
                    CacheRegistry registry = (CacheRegistry) this.second;
                    registry.ensureNotDeleted();
                    this.first = new File(registry.applicationContext.getFilesDir(), "PersistedInstallation." + ((CacheRegistry) this.second).getPersistenceKey() + ".json");
                }
            }
        }
        return (File) this.first;
    }

    /**
     * The JSON goes into a temp file in the same directory, which is then renamed over the
     * persisted file. The target is therefore replaced in one step instead of being rewritten in
     * place. Any JSONException or IOException ends the method without telling the caller.
     */
    public final void persistInstallation(PersistedInstallationEntry entry) {
        CacheRegistry registry;
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("Fid", entry.fid);
            // The status is stored as an ordinal, and readPersistedEntry indexes
            // RegistrationState.values() by it, so the enum's order has to stay stable.
            jSONObject.put("Status", entry.registrationStatus.ordinal());
            jSONObject.put("AuthToken", entry.authToken);
            jSONObject.put("RefreshToken", entry.refreshToken);
            jSONObject.put("TokenCreationEpochInSecs", entry.tokenCreationEpochInSecs);
            jSONObject.put("ExpiresInSecs", entry.expiresInSecs);
            jSONObject.put("FisError", entry.fisError);
            registry = (CacheRegistry) this.second;
            registry.ensureNotDeleted();
            File createTempFile = File.createTempFile("PersistedInstallation", "tmp", registry.applicationContext.getFilesDir());
            try (FileOutputStream fileOutputStream = new FileOutputStream(createTempFile)) {
                fileOutputStream.write(jSONObject.toString().getBytes("UTF-8"));
            } catch (IOException e) {
                // A failed write removes the temp file before the exception reaches the outer
                // catch.
                createTempFile.delete();
                throw e;
            }
            // A failed rename becomes an IOException, which the outer catch also absorbs.
            if (!createTempFile.renameTo(getPersistedFile())) {
                throw new IOException("unable to rename the tmpfile to PersistedInstallation");
            }
        } catch (JSONException | IOException unused) {
        }
    }

    /**
     * The whole file is read in 16384-byte chunks. A missing or unparseable file becomes an empty
     * JSON object, so every field below takes its default.
     */
    public final PersistedInstallationEntry readPersistedEntry() {
        JSONObject jSONObject;
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[16384];
        try (FileInputStream fileInputStream = new FileInputStream(getPersistedFile())) {
            while (true) {
                int read = fileInputStream.read(buffer, 0, 16384);
                if (read < 0) {
                    break;
                }
                byteArrayOutputStream.write(buffer, 0, read);
            }
            jSONObject = new JSONObject(byteArrayOutputStream.toString());
        } catch (IOException | JSONException unused) {
            jSONObject = new JSONObject();
        }
        String fid = jSONObject.optString("Fid", null);
        // A missing status means ATTEMPT_MIGRATION, the same status the builder is given before
        // the read values are applied.
        int status = jSONObject.optInt("Status", RegistrationState.ATTEMPT_MIGRATION.ordinal());
        String authToken = jSONObject.optString("AuthToken", null);
        String refreshToken = jSONObject.optString("RefreshToken", null);
        long tokenCreationEpochInSecs = jSONObject.optLong("TokenCreationEpochInSecs", 0);
        long expiresInSecs = jSONObject.optLong("ExpiresInSecs", 0);
        String fisError = jSONObject.optString("FisError", null);
        // The builder first gets defaults (zeros and ATTEMPT_MIGRATION) and then the values read
        // from the file, in that order; build produces the entry.
        SongEditDialog builder = new SongEditDialog();
        builder.song = 0;
        builder.setRegistrationStatus(RegistrationState.ATTEMPT_MIGRATION);
        builder.activity = 0;
        builder.artistInput = fid;
        // A stored status outside the range of values() throws ArrayIndexOutOfBoundsException
        // here, and nothing in this method catches it.
        builder.setRegistrationStatus(RegistrationState.values()[status]);
        builder.doneButton = authToken;
        builder.songNameInput = refreshToken;
        builder.song = tokenCreationEpochInSecs;
        builder.activity = expiresInSecs;
        builder.onSaved = fisError;
        return builder.build();
    }

    /**
     * Matrix.setScale with a pivot keeps the point (f3, f4) fixed while scaling x by f and y by
     * f2.
     */
    public static Matrix createScaleMatrix(float f, float f2, float f3, float f4) {
        Matrix matrix = new Matrix();
        matrix.setScale(f, f2, f3, f4);
        return matrix;
    }

    /**
     * The pivot comes from first's FrameSize: LEFT/CENTER/RIGHT give x = 0, width / 2 or width,
     * and TOP/CENTER/BOTTOM do the same with height. For example, a 200x100 frame with CENTER
     * pivots at (100, 50).
     */
    public final Matrix createPivotMatrix(float f, float f2, Alignment2 alignment2) {
        switch (alignment2) {
            case LEFT_TOP:
                return createScaleMatrix(f, f2, 0.0f, 0.0f);
            case LEFT_CENTER:
                return createScaleMatrix(f, f2, 0.0f, ((FrameSize) this.first).height / 2.0f);
            case LEFT_BOTTOM:
                return createScaleMatrix(f, f2, 0.0f, ((FrameSize) this.first).height);
            case CENTER_TOP:
                return createScaleMatrix(f, f2, ((FrameSize) this.first).width / 2.0f, 0.0f);
            case CENTER: {
                FrameSize size = (FrameSize) this.first;
                return createScaleMatrix(f, f2, size.width / 2.0f, size.height / 2.0f);
            }
            case CENTER_BOTTOM: {
                FrameSize size = (FrameSize) this.first;
                return createScaleMatrix(f, f2, size.width / 2.0f, size.height);
            }
            case RIGHT_TOP:
                return createScaleMatrix(f, f2, ((FrameSize) this.first).width, 0.0f);
            case RIGHT_CENTER: {
                FrameSize size = (FrameSize) this.first;
                return createScaleMatrix(f, f2, size.width, size.height / 2.0f);
            }
            case RIGHT_BOTTOM: {
                FrameSize size = (FrameSize) this.first;
                return createScaleMatrix(f, f2, size.width, size.height);
            }
            default:
                // A value that matches no case falls through to this throw; a null alignment
                // throws NullPointerException at the switch instead.
                throw new IllegalArgumentException("Illegal PivotPoint");
        }
    }

    /**
     * Scales the content so it fits inside the frame. The per-axis ratios are first/second,
     * computed in float because width is cast first. Dividing the smaller ratio by each axis ratio
     * gives the scale. Example: first 200x100 and second 100x100 give ratios 2 and 1, min 1, scale
     * (0.5, 1).
     */
    public final Matrix createFitMatrix(Alignment2 alignment2) {
        float f = ((float) ((FrameSize) this.first).width) / ((FrameSize) this.second).width;
        float f2 = ((float) ((FrameSize) this.first).height) / ((FrameSize) this.second).height;
        float min = Math.min(f, f2);
        return createPivotMatrix(min / f, min / f2, alignment2);
    }

    /**
     * Same as fit but uses the larger ratio, so the content covers the frame. With the sizes from
     * the fit example, max is 2 and the scale is (1, 2).
     */
    public final Matrix createFillMatrix(Alignment2 alignment2) {
        float f = ((float) ((FrameSize) this.first).width) / ((FrameSize) this.second).width;
        float f2 = ((float) ((FrameSize) this.first).height) / ((FrameSize) this.second).height;
        float max = Math.max(f, f2);
        return createPivotMatrix(max / f, max / f2, alignment2);
    }

    /**
     * Scales each axis independently by second/first. Example: second 100x100 over first 200x100
     * gives (0.5, 1).
     */
    public final Matrix createStretchMatrix(Alignment2 alignment2) {
        return createPivotMatrix(((float) ((FrameSize) this.second).width) / ((FrameSize) this.first).width, ((float) ((FrameSize) this.second).height) / ((FrameSize) this.first).height, alignment2);
    }

    /**
     * Returns null for an empty map, not an empty list. The calling thread's stack is put into the
     * caller's own map when it is missing. A thread is marked current when it is the calling
     * thread and z is false, or when its id is in arrayList. getId() is a long, so the list has to
     * contain Long values for contains to match.
     */
    public final ArrayList buildSentryThreads(Map map, ArrayList arrayList, boolean z) {
        Thread currentThread = Thread.currentThread();
        ArrayList threads = null;
        if (!map.isEmpty()) {
            threads = new ArrayList();
            if (!map.containsKey(currentThread)) {
                map.put(currentThread, currentThread.getStackTrace());
            }
            // The records follow the map's iteration order.
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                Thread thread = (Thread) entry.getKey();
                boolean current = thread == currentThread && !z || arrayList != null && arrayList.contains(thread.getId());
                SentryThread sentryThread = new SentryThread();
                sentryThread.d = thread.getName();
                sentryThread.c = thread.getPriority();
                sentryThread.b = thread.getId();
                sentryThread.i = thread.isDaemon();
                sentryThread.f = thread.getState().name();
                sentryThread.g = current;
                List frames = ((SentryStackTraceFactory) this.first).getStackFrames((StackTraceElement[]) entry.getValue(), false);
                // Frames are attached only when the options ask for stack traces and the factory
                // returned at least one frame.
                if (((SentryOptions) this.second).isAttachStacktrace() && frames != null && !frames.isEmpty()) {
                    SentryStackTrace stackTrace = new SentryStackTrace(frames);
                    stackTrace.d = Boolean.TRUE;
                    sentryThread.k = stackTrace;
                }
                threads.add(sentryThread);
            }
        }
        return threads;
    }

    @Override
    public final List loadDebugMeta() {
        switch (kind) {
            case 14: {
                AssetManager assets = ((Context) first).getAssets();
                List result = null;
                try {
                    List loaded;
                    // try-with-resources closes the asset stream on both success and failure.
                    try (InputStream buffered = new BufferedInputStream(assets.open("sentry-debug-meta.properties"))) {
                        Properties properties = new Properties();
                        properties.load(buffered);
                        loaded = Collections.singletonList(properties);
                    }
                    result = loaded;
                } catch (FileNotFoundException e2) {
                    ((ILogger) second).log(SentryLevel.INFO, e2, "%s file was not found.", new Object[]{"sentry-debug-meta.properties"});
                } catch (IOException e3) {
                    ((ILogger) second).log(SentryLevel.ERROR, "Error getting Proguard UUIDs.", e3);
                } catch (RuntimeException e4) {
                    ((ILogger) second).log(SentryLevel.ERROR, e4, "%s file is malformed.", new Object[]{"sentry-debug-meta.properties"});
                }
                return result;
            }
            default: {
                ArrayList arrayList2 = new ArrayList();
                try {
                    Enumeration<URL> resources = ((ClassLoader) second).getResources("sentry-debug-meta.properties");
                    while (resources.hasMoreElements()) {
                        URL nextElement = resources.nextElement();
                        // The inner catch covers only RuntimeException, for example a bad escape
                        // that Properties.load rejects. An IOException on one resource reaches the
                        // outer catch and ends the scan, but the properties already collected are
                        // kept.
                        try (InputStream openStream = FirebasePerfUrlConnection.openStream(nextElement)) {
                            Properties properties2 = new Properties();
                            properties2.load(openStream);
                            arrayList2.add(properties2);
                            ((ILogger) first).log(SentryLevel.INFO, "Debug Meta Data Properties loaded from %s", nextElement);
                        } catch (RuntimeException e4) {
                            ((ILogger) first).log(SentryLevel.ERROR, e4, "%s file is malformed.", nextElement);
                        }
                    }
                } catch (IOException e5) {
                    ((ILogger) first).log(SentryLevel.ERROR, e5, "Failed to load %s", "sentry-debug-meta.properties");
                }
                // An empty result becomes null, so callers detect "nothing loaded" by null.
                if (arrayList2.isEmpty()) {
                    ((ILogger) first).log(SentryLevel.INFO, "No %s file was found.", "sentry-debug-meta.properties");
                    arrayList2 = null;
                }
                return arrayList2;
            }
        }
    }

    /**
     * An app-close action yields an empty list. An app-open action yields the secondary handler
     * followed by the primary one. Any other action yields only the primary handler.
     */
    public final ArrayList createActionList(EntryAction entryAction) {
        Preconditions2.requireNotNullParam(entryAction, "entryAction");
        ArrayList arrayList = new ArrayList();
        if (entryAction.isAppClose()) {
            return arrayList;
        }
        EntryActionHandler handler = null;
        if (entryAction.isAppOpen()) {
            handler = getSecondaryAction();
        }
        if (handler != null) {
            arrayList.add(handler);
        }
        arrayList.add(getPrimaryAction());
        return arrayList;
    }

    public final EntryActionHandler getPrimaryAction() {
        // The kind 8 constructor fills this map under both keys, so the lookup finds a handler
        // unless the map was changed later.
        Object obj = ((ConcurrentHashMap) this.first).get(EntryHandlerKeys.PRIMARY);
        Preconditions2.requireNotNull(obj);
        return (EntryActionHandler) obj;
    }

    public final EntryActionHandler getSecondaryAction() {
        Object obj = ((ConcurrentHashMap) this.first).get(EntryHandlerKeys.SECONDARY);
        Preconditions2.requireNotNull(obj);
        return (EntryActionHandler) obj;
    }

    /**
     * Delegates to the (Object, Object, int) constructor, so first is a DefaultPlugins and second
     * a PluginResolver built with a null second argument, with kind 21.
     */
    public SongMenuCallbackInternals(PluginFilter pluginFilter) {
        this(new DefaultPlugins(), new PluginResolver(pluginFilter, null, new DefaultPlugins()), 21);
    }

    /**
     * Kind 2 allocates an instance of the class stored in first and wraps any failure in a
     * RuntimeException that names that class. Every other kind throws JsonIOException with the
     * message stored in second.
     */
    @Override
    public final Object create() {
        switch (kind) {
            case 2:
                try {
                    return InstanceAllocator.INSTANCE.allocate((Class) this.first);
                } catch (Exception e) {
                    StringBuilder sb = new StringBuilder("Unable to create instance of ");
                    sb.append((Class) this.first);
                    sb.append(". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.");
                    throw new RuntimeException(sb.toString(), e);
                }
            default:
                throw new JsonIOException((String) this.second);
        }
    }

    /**
     * The argument order is swapped: arg2 goes to first and arg1 goes to second.
     */
    public SongMenuCallbackInternals(int kind, Object arg1, Object arg2) {
        this.kind = kind;
        this.first = arg2;
        this.second = arg1;
    }

    /**
     * Stores arg1 in first and arg2 in second, the order resolveInstance and the plugin
     * constructors rely on.
     */
    public SongMenuCallbackInternals(Object arg1, Object arg2, int kind) {
        this.kind = kind;
        this.first = arg1;
        this.second = arg2;
    }

    /**
     * Delegates to the kind 15 constructor using this class's own loader.
     */
    public SongMenuCallbackInternals(ILogger iLogger) {
        this(iLogger, SongMenuCallbackInternals.class.getClassLoader());
    }

    /**
     * The int is ignored; this becomes the kind 6 constructor.
     */
    public SongMenuCallbackInternals(String str, int i) {
        this(str);
    }

    /**
     * Index d of the list holds the generator of degree d. It starts with the constant polynomial
     * 1, and encodeErrorCorrection extends it when needed.
     */
    public SongMenuCallbackInternals(GaloisField field) {
        this.kind = 4;
        this.first = field;
        ArrayList arrayList = new ArrayList();
        this.second = arrayList;
        arrayList.add(new FieldPolynomial(field, new int[]{1}));
    }

    /**
     * Kind 13; the options are checked for null before they are stored, and buildSentryThreads
     * reads them.
     */
    public SongMenuCallbackInternals(SentryStackTraceFactory stackTraceFactory, SentryOptions options) {
        this.kind = 13;
        this.first = stackTraceFactory;
        AppUtils.checkNotNull(options, "The SentryOptions is required");
        this.second = options;
    }

    /**
     * Both handlers wrap the same DispatchWrapper and the same two extra arguments; only their
     * last argument differs, 0 for primary and 1 for secondary.
     */
    public SongMenuCallbackInternals(com.onesignal.d dispatchSource, com.onesignal.d extraFirst, com.onesignal.d extraSecond) {
        this.kind = 8;
        this.first = new ConcurrentHashMap();
        DispatchWrapper wrapper = new DispatchWrapper(dispatchSource);
        this.second = wrapper;
        ((ConcurrentHashMap) this.first).put(EntryHandlerKeys.PRIMARY, new DispatchedEntryHandler((DispatchWrapper) wrapper, extraFirst, extraSecond, 0));
        ((ConcurrentHashMap) this.first).put(EntryHandlerKeys.SECONDARY, new DispatchedEntryHandler((DispatchWrapper) this.second, extraFirst, extraSecond, 1));
    }

    /**
     * Kind 15: second holds the loader that loadDebugMeta scans for resources, replaced by a
     * default when classLoader is absent.
     */
    public SongMenuCallbackInternals(ILogger logger, ClassLoader classLoader) {
        this.kind = 15;
        this.first = logger;
        this.second = BinaryUtils.classLoaderOrDefault(classLoader);
    }

    /**
     * Same as the PluginFilter constructor above, except the resolver receives "mock-maker-inline"
     * as its second argument.
     */
    public SongMenuCallbackInternals(PluginFilter pluginFilter, int i) {
        this(new DefaultPlugins(), new PluginResolver(pluginFilter, "mock-maker-inline", new DefaultPlugins()), 21);
    }

    /**
     * Kind 11: a string that toURL rejects as malformed becomes an IllegalArgumentException with a
     * Sentry-specific message. A string that URI.create itself rejects throws its own
     * IllegalArgumentException, which is not wrapped.
     */
    public SongMenuCallbackInternals(String str, HashMap hashMap) {
        this.kind = 11;
        AppUtils.checkNotNull(str, "url is required");
        try {
            this.first = URI.create(str).toURL();
            this.second = hashMap;
        } catch (MalformedURLException e) {
            throw new IllegalArgumentException("Failed to compose the Sentry's server URL.", e);
        }
    }

    /**
     * Kind 1 leaves first null, so getPersistedFile builds the path the first time it is called.
     */
    public SongMenuCallbackInternals(CacheRegistry registry) {
        this.kind = 1;
        this.second = registry;
    }

    /**
     * Kind 6 keeps a RuntimeException from loading the data in second instead of throwing it. In
     * that case first stays null, so exactly one of the two slots ends up set.
     */
    public SongMenuCallbackInternals(String str) {
        this.kind = 6;
        try {
            CharsetContext context = new CharsetContext();
            context.load(GeneralUtils.getResourceStream("data/icudt53b/" + str + ".nrm", true));
            this.first = new LoggerFactory(context);
        } catch (RuntimeException e) {
            this.second = e;
        }
    }

    /**
     * i is the number of error-correction words. iArr holds the data words followed by i slots
     * that this method overwrites. Example: with length 10 and i = 4, words 0 to 5 are data and 6
     * to 9 receive the result. i = 0 or no data words throw IllegalArgumentException.
     */
    public final void encodeErrorCorrection(int i, int[] iArr) {
        if (i != 0) {
            int length = iArr.length - i;
            if (length > 0) {
                // The cached generators are extended up to degree i. Each new one is the previous
                // one multiplied by (x + expTable[size - 1 + generatorBase]), and each result is
                // added to the cache.
                if (i >= ((List) this.second).size()) {
                    List list = (List) this.second;
                    FieldPolynomial last = (FieldPolynomial) list.get(list.size() - 1);
                    for (int size = ((List) this.second).size(); size <= i; size++) {
                        GaloisField field = (GaloisField) this.first;
                        FieldPolynomial factor = new FieldPolynomial(field, new int[]{1, field.expTable[size - 1 + field.generatorBase]});
                        // Multiplies the previous generator polynomial by the new factor
                        GaloisField lastField = last.field;
                        if (!lastField.equals(field)) {
                            throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
                        }
                        if (!last.isZero() && !factor.isZero()) {
                            int[] lastCoefficients = last.coefficients;
                            int[] factorCoefficients = factor.coefficients;
                            // The product has one more coefficient than the sum of the degrees: a
                            // + b - 1 slots. Its terms are summed with XOR, which is the field's
                            // addition.
                            int[] product = new int[lastCoefficients.length + factorCoefficients.length - 1];
                            for (int j = 0; j < lastCoefficients.length; j++) {
                                int coefficient = lastCoefficients[j];
                                for (int k = 0; k < factorCoefficients.length; k++) {
                                    product[j + k] = lastField.multiply(coefficient, factorCoefficients[k]) ^ product[j + k];
                                }
                            }
                            last = new FieldPolynomial(lastField, product);
                        } else {
                            last = lastField.zero;
                        }
                        ((List) this.second).add(last);
                    }
                }
                FieldPolynomial generator = (FieldPolynomial) ((List) this.second).get(i);
                int[] iArr2 = new int[length];
                System.arraycopy(iArr, 0, iArr2, 0, length);
                // Shifting the data by i degrees leaves room for i remainder coefficients after
                // the data.
                FieldPolynomial remainder = new FieldPolynomial((GaloisField) this.first, iArr2).multiplyByMonomial(i, 1);
                GaloisField generatorField = generator.field;
                GaloisField field = remainder.field;
                if (field.equals(generatorField)) {
                    if (!generator.isZero()) {
                        // Polynomial long division; the remainder holds the error correction bytes
                        int[] divisor = generator.coefficients;
                        int leading = divisor[0];
                        if (leading == 0) {
                            throw new ArithmeticException();
                        }
                        // The leading coefficient's inverse comes from the log and exp tables, so
                        // each division step can multiply instead of dividing.
                        int inverse = field.expTable[field.size - field.logTable[leading] - 1];
                        FieldPolynomial zero = field.zero;
                        FieldPolynomial quotient = zero;
                        int[] remainderCoefficients;
                        while (true) {
                            remainderCoefficients = remainder.coefficients;
                            // The loop stops once the remainder's degree drops below the divisor's
                            // degree, or the remainder becomes zero.
                            if (remainderCoefficients.length - 1 < divisor.length - 1 || remainder.isZero()) {
                                break;
                            }
                            int degreeDifference = remainderCoefficients.length - divisor.length;
                            // Scaling the generator so its leading term matches the remainder's
                            // leading term makes the subtraction below cancel that term.
                            int scale = field.multiply(remainderCoefficients[0], inverse);
                            FieldPolynomial term = generator.multiplyByMonomial(degreeDifference, scale);
                            if (degreeDifference < 0) {
                                throw new IllegalArgumentException();
                            }
                            FieldPolynomial monomial;
                            if (scale == 0) {
                                monomial = zero;
                            } else {
                                int[] monomialCoefficients = new int[degreeDifference + 1];
                                monomialCoefficients[0] = scale;
                                monomial = new FieldPolynomial(field, monomialCoefficients);
                            }
                            quotient = quotient.addOrSubtract(monomial);
                            remainder = remainder.addOrSubtract(term);
                        }
                        // A remainder with fewer than i coefficients is padded with leading zeros
                        // so it still ends at the last slot. Example: with i = 4 and 3
                        // coefficients, iArr[6] becomes 0 and slots 7 to 9 get the remainder.
                        int padding = i - remainderCoefficients.length;
                        for (int j = 0; j < padding; j++) {
                            iArr[length + j] = 0;
                        }
                        System.arraycopy(remainderCoefficients, 0, iArr, length + padding, remainderCoefficients.length);
                        return;
                    }
                    throw new IllegalArgumentException("Divide by 0");
                }
                throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
            }
            throw new IllegalArgumentException("No data bytes provided");
        }
        throw new IllegalArgumentException("No error correction bytes");
    }

    /**
     * Tries the resolver for cls, then for cls2 if one is given, then the static default for cls.
     * Any Throwable along the way is not thrown here: it is handed, with both classes, to the
     * handler of a proxy that implements cls.
     */
    public final Object resolveInstance(Class cls, Class cls2) {
        try {
            Object e = ((PluginResolver) this.second).resolve(cls);
            if (e != null) {
                return e;
            }

            if (cls2 != null) {
                Object fallbackInstance = ((PluginResolver) this.second).resolve(cls2);

                if (fallbackInstance != null) {
                    return fallbackInstance;
                }
            }

            return DefaultPlugins.getDefault(cls);
        } catch (Throwable t) {
            return Proxy.newProxyInstance(
                    cls.getClassLoader(),
                    new Class[]{cls},
                    new FailedPluginHandler(cls, cls2, t)
            );
        }
    }

    /**
     * The view binding's root is whatever view this instance's constructor stored in first.
     */
    @Override
    public final View getRoot() {
        return (View) this.first;
    }
}
