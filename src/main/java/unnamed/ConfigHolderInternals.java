/*
 * Gathers unrelated helpers that each read and write four untyped slots (primary, secondary,
 * tertiary, extra), which the chosen constructor fills. Network monitoring uses a context, logger
 * and options to report connection type and status, and keeps one platform network callback per
 * observer in the extra map so it can be unregistered later. Key-format registration keeps one map
 * per slot and accepts a duplicate only if it is equal to the entry already present. Other paths
 * check required slots before building AES parameters or binary image info, cache permission
 * checks, pick an outcome repository version, post split updates, and precompute finite-field
 * squaring and square-root matrices by Gauss-Jordan elimination.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.util.Log;

import androidx.viewbinding.ViewBinding;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;

import io.sentry.IConnectionStatusProvider;
import io.sentry.ILogger;
import io.sentry.SentryLevel;

import java.security.GeneralSecurityException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Library-internal roles that R8 merged into ConfigHolder (Sentry's network-status provider and its
 * image and stack-trace builders, Tink's key registry and AES parameters, OneSignal's outcome
 * repository, Play Core split state, Galois-field arithmetic, Firebase Messaging's permission
 * checks, an icon-font spannable builder, among others). Moved here unchanged when ConfigHolder was
 * split by role; only the class and constructor names follow the new class name. Nothing in the
 * app reaches them, and they need library classes that are not in the tree under any name
 * (GaloisField, FieldPolynomial, OutcomeRepository, OutcomeEventsCache, Provider2, the renamed
 * Sentry and OneSignal types z and d, ...), so this class is not part of the build.
 *
 * Holds four untyped slots whose meaning depends on the constructor that built the instance. Each
 * method casts the slots to the types one particular constructor stored, so calling it on an
 * instance built another way fails with a ClassCastException or NullPointerException.
 */
public final class ConfigHolderInternals implements Renderer2, PayloadFactory, IConnectionStatusProvider, ViewBinding {
    /**
     * Created on first use by getInstance with type 0, which leaves an ArrayDeque in extra.
     */
    public static ConfigHolderInternals sharedInstance;
    public static ConfigHolderInternals secondaryInstance;
    
    public Object primary;
    public Object secondary;
    public Object tertiary;
    public Object extra;

    /**
     * Selects a preset slot layout by code. Values 3, 6, 7, 9 and 11 have their own layouts, and
     * every other value gets the ArrayDeque layout.
     */
    public ConfigHolderInternals(int type) {
        // Type 9 leaves all four slots null.
        if (type == 9) return;
        else if (type == 3) {
            // primary serves as the monitor that releaseResources synchronizes on. The handler is
            // bound to the main looper, so its MessageHandler runs on the UI thread.
            primary = new Object();
            secondary = new Handler(Looper.getMainLooper(), new MessageHandler(this, 1));
            return;
        }
        else if (type == 6) {
            // Builder layout for buildConfig: only the variant starts set, so key, IV and tag
            // sizes must be filled before building or it throws.
            primary = null;
            secondary = null;
            tertiary = null;
            extra = OutputPrefixType4.DEFAULT;
            return;
        }
        else if (type == 11) {
            // Type 11 sets up two linked lists around a hash map and leaves extra null.
            primary = new LinkedList();
            secondary = new HashMap();
            tertiary = new LinkedList();
            return;
        }
        else if (type != 7) {
            primary = null;
            secondary = null;
            tertiary = null;
            extra = new ArrayDeque();
            return;
        }
        else {
            // Four empty maps, matching the slots used by registerSerializer, registerParser,
            // registerLegacySerializer and registerLegacyParser.
            primary = new HashMap();
            secondary = new HashMap();
            tertiary = new HashMap();
            extra = new HashMap();
            return;
        }
    }

    public ConfigHolderInternals(Object primary, Object secondary, Object tertiary, Object extra) {
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.extra = extra;
        return;
    }

    public ConfigHolderInternals(SerializationRegistry registry) {
        // Each map is a HashMap copy, so later registrations on this instance do not change the
        // registry's maps.
        primary = new HashMap(registry.keySerializers);
        secondary = new HashMap(registry.keyParsers);
        tertiary = new HashMap(registry.parametersSerializers);
        extra = new HashMap(registry.parametersParsers);
        return;
    }

    /**
     * Returns true only when the default network callback was actually registered. It returns
     * false below API 24, with no ConnectivityManager, without ACCESS_NETWORK_STATE, or when
     * registration throws. None of these cases throws to the caller.
     */
    public static boolean registerNetworkCallback(Context context, ILogger logger,
                                                  io.sentry.android.core.z options,
                                                  ConnectivityManager.NetworkCallback networkCallback) {
        options.getClass();
        // registerDefaultNetworkCallback exists only from API 24, so older devices are refused
        // before any service lookup.
        if (Build.VERSION.SDK_INT < 24) {
            logger.log(SentryLevel.DEBUG, "NetworkCallbacks need Android N+.");
            return false;
        } else {
            ConnectivityManager connectivityManager = getConnectivityManager(context, logger);
            boolean result = false;

            if (connectivityManager != null) {
                boolean hasPermission = ResultUtils.hasPermission(
                        context, "android.permission.ACCESS_NETWORK_STATE");
                if (!hasPermission) {
                    logger.log(SentryLevel.INFO, "No permission (ACCESS_NETWORK_STATE) to check network status.");
                }
                else {
                    try {
                        connectivityManager.registerDefaultNetworkCallback(networkCallback);
                        result = true;
                    }
                    catch (Throwable throwable) {
                        logger.log(SentryLevel.WARNING, "registerDefaultNetworkCallback failed", throwable);
                    }
                }
            }

            return result;
        }
    }

    /**
     * Synchronized so that two threads making the first call still share one instance.
     */
    public static synchronized ConfigHolderInternals getInstance() {
        if (sharedInstance == null) {
            sharedInstance = new ConfigHolderInternals(0);
        }

        return sharedInstance;
    }

    /**
     * Slot order differs from the parameter order: extra holds the manager and primary the state,
     * which is what postUpdate reads back.
     */
    public ConfigHolderInternals(SplitSessionManager splitSessionManager, SplitSessionState splitSessionState, Intent intent, Context context) {
        this.extra = splitSessionManager;
        this.primary = splitSessionState;
        this.secondary = intent;
        this.tertiary = context;
        return;
    }

    /**
     * Records the message, class name and transformed stack, then recurses on the cause. For
     * example, an exception with one cause and no further cause yields two linked instances, and
     * the last has a null extra.
     */
    public ConfigHolderInternals(Throwable throwable, StackTraceTransformer stackTraceTransformer) {
        Throwable cause = throwable.getCause();
        this.primary = throwable.getLocalizedMessage();
        this.secondary = throwable.getClass().getName();
        this.tertiary = stackTraceTransformer.transform(throwable.getStackTrace());
        if (cause != null) {
            ConfigHolderInternals causedBy = new ConfigHolderInternals(cause, stackTraceTransformer);
            this.extra = causedBy;
            return;
        }
        else {
            this.extra = null;
            return;
        }
    }

    /**
     * extra starts as an empty map from observer to platform callback, which
     * addConnectionStatusObserver and removeConnectionStatusObserver share.
     */
    public ConfigHolderInternals(Context context, ILogger iLogger, io.sentry.android.core.z z) {
        this.extra = new HashMap();
        this.primary = context;
        this.secondary = iLogger;
        this.tertiary = z;
        return;
    }

    // Builds the squaring matrix (tertiary) and its inverse, the square root matrix (extra), modulo p.
    public ConfigHolderInternals(GaloisField field, FieldPolynomial p) {
        this.primary = field;
        this.secondary = p;
        int[] coefficients = p.coefficients;
        // n is the degree of p, taken from the last array slot.
        int n = coefficients.length - 1;
        // A zero last coefficient sets n to -1, and the array allocation below then throws
        // NegativeArraySizeException, so p must be stored without trailing zero coefficients.
        if (coefficients[n] == 0) {
            n = -1;
        }
        // Row i of tertiary ends up as x^(2i) reduced modulo p, for i from 0 to n-1.
        this.tertiary = new FieldPolynomial[n];
        int i2 = 0;
        int half;

        // x^(2i) needs no reduction while its degree stays below that of p
        while (true) {
            // With n = 5, half is 2. Rows 0 and 1 become x^0 and x^2 directly, and rows 2 to 4
            // start from x^4, x^6 and x^8 and go through the reduction loop.
            half = n >> 1;
            if (i2 >= half) {
                break;
            }
            int exponent = i2 << 1;
            int[] iarr = new int[exponent + 1];
            // Builds the monomial x^exponent by setting only the top coefficient to 1.
            iarr[exponent] = 1;
            ((FieldPolynomial[]) tertiary)[i2] = new FieldPolynomial((GaloisField) primary, iarr);
            i2++;
        }

        // the remaining powers are reduced modulo p
        for (; half < n; half++) {
            int exponent = half << 1;
            int[] a = new int[exponent + 1];
            a[exponent] = 1;
            GaloisField ik;
            FieldPolynomial power = new FieldPolynomial(ik = (GaloisField) primary, a);
            FieldPolynomial[] squares = (FieldPolynomial[]) tertiary;
            FieldPolynomial modulus = (FieldPolynomial) secondary;
            int[] iarr = power.coefficients;
            int[] iarr2 = modulus.coefficients;
            int n2 = FieldPolynomial.degree(iarr2);
            // A degree of -1 marks the zero polynomial, which cannot serve as a modulus.
            if (n2 == -1) {
                throw new ArithmeticException("Division by zero");
            }
            int length = iarr.length;
            int[] remainder = new int[length];
            int n4 = FieldPolynomial.degree(iarr2);
            // The inverse of p's leading coefficient is computed once and reused for every
            // quotient term.
            int headInverse = ik.inverse(n4 == -1 ? 0 : iarr2[n4]);
            System.arraycopy(iarr, 0, remainder, 0, length);
            int factor;
            int[] shifted;
            // Each pass scales p, shifted up by shift positions, by factor and combines it with
            // the remainder to cancel the top term. With p of degree 5 and x^8, the first shift is
            // 3. The loop stops once the remainder's degree drops below p's degree, and for x^4
            // with p of degree 5 the body never runs.
            for (; n2 <= FieldPolynomial.degree(remainder);
                 remainder = power.add(power.multiplyWithElement(factor, shifted), remainder)) {
                int i = FieldPolynomial.degree(remainder);
                factor = ik.multiply(i == -1 ? 0 : remainder[i], headInverse);
                int shift = FieldPolynomial.degree(remainder) - n2;
                int n6 = FieldPolynomial.degree(iarr2);
                if (n6 == -1) {
                    shifted = new int[1];
                } else {
                    shifted = new int[n6 + shift + 1];
                    n6++;
                    System.arraycopy(iarr2, 0, shifted, shift, n6);
                }
            }
            squares[half] = new FieldPolynomial(ik, remainder);
        }

        // Recomputes p's degree, so the matrix is i by i with i equal to n above.
        int[] modulusCoefficients = ((FieldPolynomial) secondary).coefficients;
        int i = modulusCoefficients.length - 1;
        if (modulusCoefficients[i] == 0) {
            i = -1;
        }
        // array receives fresh FieldPolynomial rows built from the squaring rows, and elimination
        // runs on these rows and on extra.
        FieldPolynomial[] array = new FieldPolynomial[i];
        int last = i - 1;
        for (int i3 = last; i3 >= 0; --i3) {
            array[i3] = new FieldPolynomial(((FieldPolynomial[]) tertiary)[i3]);
        }
        extra = new FieldPolynomial[i];
        for (; last >= 0; --last) {
            ((FieldPolynomial[]) extra)[last] = new FieldPolynomial((GaloisField) this.primary, last);
        }
        // Gauss-Jordan elimination, applying every row operation to extra as well
        for (int j = 0; j < i; ++j) {
            // A zero pivot is replaced by the first lower row with a nonzero entry in column j.
            // The rows are swapped in both array and extra, and setting k to i ends the search.
            if (array[j].getCoefficient(j) == 0) {
                boolean flag = false;
                for (int k = j + 1; k < i; ++k) {
                    if (array[k].getCoefficient(j) != 0) {
                        FieldPolynomial swapRow = array[j];
                        array[j] = array[k];
                        array[k] = swapRow;
                        FieldPolynomial[] inverseRows = (FieldPolynomial[]) extra;
                        FieldPolynomial swapInverse = inverseRows[j];
                        inverseRows[j] = inverseRows[k];
                        inverseRows[k] = swapInverse;
                        k = i;
                        flag = true;
                    }
                }
                if (!flag) {
                    // No usable row means the matrix is singular, so no square-root matrix exists
                    // for this p.
                    throw new ArithmeticException("Squaring matrix is not invertible.");
                }
            }
            // Multiplying by the pivot's inverse makes the diagonal entry 1. The contains checks
            // run before each field multiplication.
            int pivot = array[j].getCoefficient(j);
            int pivotInverse = ((GaloisField) this.primary).inverse(pivot);
            FieldPolynomial row = array[j];
            if (!row.field.contains(pivotInverse)) {
                throw new ArithmeticException("Not an element of the finite field this polynomial is defined over.");
            }
            row.coefficients = row.multiplyWithElement(pivotInverse, row.coefficients);
            row.updateDegree();
            FieldPolynomial inverseRow = ((FieldPolynomial[]) extra)[j];
            if (!inverseRow.field.contains(pivotInverse)) {
                throw new ArithmeticException("Not an element of the finite field this polynomial is defined over.");
            }
            inverseRow.coefficients = inverseRow.multiplyWithElement(pivotInverse, inverseRow.coefficients);
            inverseRow.updateDegree();
            // Clears column j from every other row by combining it with coefficient times the
            // normalized pivot row. The same step is applied to the matching extra row.
            for (int n6 = 0; n6 < i; ++n6) {
                if (n6 != j) {
                    int coefficient = array[n6].getCoefficient(j);
                    if (coefficient != 0) {
                        FieldPolynomial pivotRow = array[j];
                        GaloisField rowField = pivotRow.field;
                        if (!rowField.contains(coefficient)) {
                            throw new ArithmeticException("Not an element of the finite field this polynomial is defined over.");
                        }
                        int[] scaled = pivotRow.multiplyWithElement(coefficient, pivotRow.coefficients);
                        FieldPolynomial scaledRow = new FieldPolynomial(rowField, scaled);
                        FieldPolynomial pivotInverseRow = ((FieldPolynomial[]) extra)[j];
                        GaloisField inverseField = pivotInverseRow.field;
                        if (!inverseField.contains(coefficient)) {
                            throw new ArithmeticException("Not an element of the finite field this polynomial is defined over.");
                        }
                        int[] scaledInverse = pivotInverseRow.multiplyWithElement(coefficient, pivotInverseRow.coefficients);
                        FieldPolynomial scaledInverseRow = new FieldPolynomial(inverseField, scaledInverse);
                        FieldPolynomial target = array[n6];
                        target.coefficients = target.add(target.coefficients, scaledRow.coefficients);
                        target.updateDegree();
                        FieldPolynomial inverseTarget = ((FieldPolynomial[]) extra)[n6];
                        inverseTarget.coefficients = inverseTarget.add(inverseTarget.coefficients, scaledInverseRow.coefficients);
                        inverseTarget.updateDegree();
                    }
                }
            }
        }
        return;
    }

    /**
     * Only primary is set. The other slots start null.
     */
    public ConfigHolderInternals(TreeConfig name) {
        this.secondary = null;
        this.tertiary = null;
        this.extra = null;
        this.primary = name;
    }

    /**
     * Arguments are checked before use. extra stays null, so the first getAdapter call builds an
     * adapter.
     */
    public ConfigHolderInternals(com.onesignal.d logger, com.onesignal.d apiClient, OutcomePreferences preferences, com.onesignal.d storage) {
        OutcomeEventsCache cache;
        Preconditions2.checkArgumentNotNull(logger, "logger");
        Preconditions2.checkArgumentNotNull(apiClient, "apiClient");

        this.primary = logger;
        this.secondary = apiClient;
        Preconditions2.checkNotNull(preferences);
        Preconditions2.checkNotNull(storage);

        cache = new OutcomeEventsCache(logger, preferences, storage);
        this.tertiary = cache;
        return;
    }

    /**
     * Two empty lists and the INITIAL default around the owner in primary.
     */
    public ConfigHolderInternals(ContentOwner owner) {
        this.secondary = new ArrayList();
        this.tertiary = new ArrayList();
        this.extra = DefaultValues.INITIAL;
        this.primary = owner;
    }

    /**
     * A missing service is logged at INFO and returned as null. Every caller checks for null
     * before use.
     */
    public static ConnectivityManager getConnectivityManager(Context context, ILogger iLogger) {
        Object systemService = context.getSystemService("connectivity");
        ConnectivityManager connectivityManager = (ConnectivityManager) systemService;
        if (connectivityManager == null) {
            iLogger.log(SentryLevel.INFO, "ConnectivityManager is null and cannot check network status");
        }
        return connectivityManager;
    }

    /**
     * Reads the first and third providers now and wraps the second with LazyProviders.lazy instead
     * of calling it here.
     */
    @Override
    public final Object createPayload() {
        Provider2 provider = (Provider2) this.primary;
        Object info = provider.createPayload();
        Provider2 provider2 = (Provider2) this.secondary;
        Lazy lazyProvider = LazyProviders.lazy(provider2);
        ProviderWrapper wrapper = new ProviderWrapper(lazyProvider);
        Provider2 provider3 = (Provider2) this.tertiary;
        Object moduleInfo = provider3.createPayload();

        return new SplitState((ProcessInfo) info, wrapper, (ModuleInfo) moduleInfo);
    }

    /**
     * Returns ethernet, wifi, cellular or null. Null covers a missing service, a missing
     * permission, no active network, another transport, or any exception while reading.
     */
    @Override
    public final String getConnectionType() {
        Context context = (Context) this.primary;
        ILogger iLogger = (ILogger) this.secondary;
        io.sentry.android.core.z zVar = (io.sentry.android.core.z) this.tertiary;
        ConnectivityManager connectivityManager = getConnectivityManager(context, iLogger);
        String network = null;
        if (connectivityManager != null) {
            boolean hasPermission = ResultUtils.hasPermission(context, "android.permission.ACCESS_NETWORK_STATE");
            if (!hasPermission) {
                iLogger.log(SentryLevel.INFO, "No permission (ACCESS_NETWORK_STATE) to check network status.");
            } else {
                try {
                    zVar.getClass();
                    boolean ethernet;
                    boolean wifi;
                    boolean cellular;
                    // From API 23 the active Network and its capabilities are read. Older devices
                    // fall back to the type of the active NetworkInfo.
                    if (Build.VERSION.SDK_INT >= 23) {
                        Network activeNetwork = connectivityManager.getActiveNetwork();
                        if (activeNetwork == null) {
                            iLogger.log(SentryLevel.INFO, "Network is null and cannot check network status");
                            return null;
                        }
                        NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
                        if (networkCapabilities == null) {
                            iLogger.log(SentryLevel.INFO, "NetworkCapabilities is null and cannot check network type");
                            return null;
                        }
                        // Transport constants 3, 1 and 0 are Ethernet, Wi-Fi and cellular in
                        // NetworkCapabilities.
                        ethernet = networkCapabilities.hasTransport(3);
                        wifi = networkCapabilities.hasTransport(1);
                        cellular = networkCapabilities.hasTransport(0);
                    } else {
                        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                        if (activeNetworkInfo == null) {
                            iLogger.log(SentryLevel.INFO, "NetworkInfo is null, there\'s no active network.");
                            return null;
                        }
                        int type = activeNetworkInfo.getType();
                        // Legacy ConnectivityManager types: 9 is Ethernet, 1 is Wi-Fi, 0 is
                        // mobile.
                        ethernet = type == 9;
                        wifi = type == 1;
                        cellular = type == 0;
                    }
                    // When several transports are present, ethernet wins over wifi and wifi over
                    // cellular.
                    if (ethernet) {
                        network = "ethernet";
                    } else if (wifi) {
                        network = "wifi";
                    } else if (cellular) {
                        network = "cellular";
                    }

                } catch (Throwable th) {
                    iLogger.log(SentryLevel.ERROR, "Failed to retrieve network info", th);
                }
            }
        }
        return network;
    }

    /**
     * Maps the cases in this order: no service gives UNKNOWN, no permission gives NO_PERMISSION,
     * no active network or not connected gives DISCONNECTED, and an exception gives UNKNOWN. Only
     * an active, connected network yields CONNECTED.
     */
    @Override
    public final IConnectionStatusProvider.ConnectionStatus getConnectionStatus() {
        String permission;
        ILogger iLogger;
        IConnectionStatusProvider.ConnectionStatus bN;
        NetworkInfo activeNetworkInfo;
        ConnectivityManager connectivityManager = getConnectivityManager((Context) this.primary, (ILogger) this.secondary);
        if (connectivityManager == null) {
            return IConnectionStatusProvider.ConnectionStatus.UNKNOWN;
        }

        Context context = (Context) this.primary;
        iLogger = (ILogger) this.secondary;
        permission = "android.permission.ACCESS_NETWORK_STATE";
        boolean hasPermission = ResultUtils.hasPermission(context, permission);
        if (!hasPermission) {
            iLogger.log(SentryLevel.INFO, "No permission (ACCESS_NETWORK_STATE) to check network status.");
            bN = IConnectionStatusProvider.ConnectionStatus.NO_PERMISSION;
        } else {
            try {
                activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                if (activeNetworkInfo == null) {
                    iLogger.log(SentryLevel.INFO, "NetworkInfo is null, there\'s no active network.");
                    bN = IConnectionStatusProvider.ConnectionStatus.DISCONNECTED;
                } else {
                    boolean connected = activeNetworkInfo.isConnected();
                    if (connected) {
                        bN = IConnectionStatusProvider.ConnectionStatus.CONNECTED;
                    } else {
                        bN = IConnectionStatusProvider.ConnectionStatus.DISCONNECTED;
                    }
                }
            } catch (Throwable th) {
                iLogger.log(SentryLevel.WARNING, "Could not retrieve Connection Status", th);
                bN = IConnectionStatusProvider.ConnectionStatus.UNKNOWN;
            }
        }
        return bN;
    }

    @Override
    public final boolean addConnectionStatusObserver(IConnectionStatusProvider.IConnectionStatusObserver networkObserver) {
        Context context;
        ILogger iLogger;
        context = (Context) this.primary;
        io.sentry.android.core.z z = (io.sentry.android.core.z) this.tertiary;
        z.getClass();
        io.sentry.android.core.internal.util.a callback = new io.sentry.android.core.internal.util.a(this, networkObserver);
        Map map = (Map) this.extra;
        // The callback is stored before registering, so removeConnectionStatusObserver finds it
        // even when registration returns false. Adding the same observer again replaces its map
        // entry.
        map.put(networkObserver, callback);
        iLogger = (ILogger) this.secondary;
        io.sentry.android.core.z z2 = (io.sentry.android.core.z) this.tertiary;
        // The return value only says whether the platform registration succeeded.
        boolean registered = registerNetworkCallback(context, iLogger, z2, callback);
        return registered;
    }

    @Override
    public final void removeConnectionStatusObserver(IConnectionStatusProvider.IConnectionStatusObserver networkObserver) {
        Context context;
        ILogger logger;
        Map map = (Map) this.extra;
        // Removing from the map first means an observer that was never added returns without
        // touching the ConnectivityManager.
        Object obj = map.remove(networkObserver);
        ConnectivityManager.NetworkCallback callback = (ConnectivityManager.NetworkCallback) obj;
        if (callback == null) {
            return;
        }
        context = (Context) this.primary;
        logger = (ILogger) this.secondary;
        ((io.sentry.android.core.z) this.tertiary).getClass();
        ConnectivityManager connectivityManager = getConnectivityManager(context, logger);
        if (connectivityManager == null) {
            return;
        }
        try {
            connectivityManager.unregisterNetworkCallback(callback);
        } catch (Throwable th) {
            logger.log(SentryLevel.WARNING, "unregisterNetworkCallback failed", th);
        }
        return;
    }

    /**
     * Checks key size, IV size, variant and tag size in that order and throws for the first one
     * missing. After the type-6 constructor, the key size is the first to fail.
     */
    public final AesParameters buildConfig() throws GeneralSecurityException {
        Integer keySize = (Integer) this.primary;
        if (keySize == null) {
            throw new GeneralSecurityException("Key size is not set");
        }
        if ((Integer) this.secondary == null) {
            throw new GeneralSecurityException("IV size is not set");
        }
        if ((OutputPrefixType4) this.extra == null) {
            throw new GeneralSecurityException("Variant is not set");
        }
        if ((Integer) this.tertiary == null) {
            throw new GeneralSecurityException("Tag size is not set");
        }
        return new AesParameters(keySize, (Integer) this.secondary, (Integer) this.tertiary, (OutputPrefixType4) this.extra);
    }

    /**
     * Gathers every missing field into one message. If base address and name are both null, the
     * message is "Missing required properties: baseAddress name". extra, the last argument, may
     * stay null.
     */
    public final BinaryImageInfo buildSegment() {
        String missing;
        if ((Long) this.secondary == null) {
            missing = " baseAddress";
        } else {
            missing = "";
        }
        if ((Long) this.tertiary == null) {
            missing = missing.concat(" size");
        }
        if ((String) this.primary == null) {
            missing = StringUtils.concat(missing, " name");
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(missing));
        }
        return new BinaryImageInfo((Long) this.secondary, (Long) this.tertiary, (String) this.primary, (String) this.extra);
    }

    /**
     * Resolves all four providers in slot order on each call and returns a new SyncScheduler built
     * from the context, listener and settings.
     */
    @Override
    public final Object get() {
        InstanceProvider obj = (InstanceProvider) this.primary;
        Context ctx = (Context) obj.get();
        obj = (InstanceProvider) this.secondary;
        Listener listener = (Listener) obj.get();
        obj = (InstanceProvider) this.tertiary;
        SchedulerSettings settings = (SchedulerSettings) obj.get();
        obj = (InstanceProvider) this.extra;
        ConfigSource2 configSource = (ConfigSource2) obj.get();

        SyncScheduler scheduler = new SyncScheduler(ctx, listener, settings);
        return scheduler;
    }

    /**
     * The version flag in the cache decides the repository type, and the matching OutcomeService
     * gets mode 1 for V2 or 0 for V1.
     */
    public final OutcomeRepository createAdapter() {
        OutcomeRepository adapter;
        if (((OutcomeEventsCache) this.tertiary).isV2Enabled()) {
            adapter = new OutcomeRepositoryV2((com.onesignal.d) this.primary, (OutcomeEventsCache) this.tertiary,
                    new OutcomeService((com.onesignal.d) this.secondary, 1));
            return adapter;
        } else {
            adapter = new OutcomeRepositoryV1((com.onesignal.d) this.primary, (OutcomeEventsCache) this.tertiary,
                    new OutcomeService((com.onesignal.d) this.secondary, 0));
            return adapter;
        }
    }

    /**
     * Reuses the adapter in extra only if its class matches the cache's current V2 flag. Otherwise
     * it returns a newly built adapter, and extra is only read here.
     */
    public final OutcomeRepository getAdapter() {
        OutcomeRepository adapter;
        if ((OutcomeRepository) this.extra != null) {
            if (!((OutcomeEventsCache) this.tertiary).isV2Enabled()) {
                adapter = (OutcomeRepository) this.extra;
                if (adapter instanceof OutcomeRepositoryV1) {
                    Preconditions2.checkNotNull(adapter);
                    return adapter;
                }
            }
            if (((OutcomeEventsCache) this.tertiary).isV2Enabled()) {
                adapter = (OutcomeRepository) this.extra;
                if (adapter instanceof OutcomeRepositoryV2) {
                    Preconditions2.checkNotNull(adapter);
                    return adapter;
                }
            }
            adapter = createAdapter();
        } else {
            adapter = createAdapter();
        }
        return adapter;
    }

    /**
     * The permission result is cached in tertiary on the first call, where 0 means granted, and
     * later calls return the cached value even if the permission changes.
     */
    public final boolean hasNetworkStatePermission(Context context) {
        if ((Boolean) this.tertiary == null) {
            this.tertiary = Boolean.valueOf(context.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE") == 0);
        }

        if (!((Boolean) this.tertiary).booleanValue()) {
            Log.isLoggable("FirebaseMessaging", 3);
        }
        return ((Boolean)this.tertiary).booleanValue();
    }

    /**
     * Same caching as above, with secondary holding the WAKE_LOCK result.
     */
    public final boolean hasWakeLockPermission(Context context) {
        if ((Boolean) this.secondary == null) {
            this.secondary = Boolean.valueOf(context.checkCallingOrSelfPermission("android.permission.WAKE_LOCK") == 0);
        }

        if (!((Boolean) this.secondary).booleanValue()) {
            Log.isLoggable("FirebaseMessaging", 3);
        }
        return ((Boolean) this.secondary).booleanValue();
    }

    /**
     * Wraps the text in a SpannableString and passes the context in extra, the two lists and the
     * map to MbIdDao.
     */
    public final MbIdDao createSpannable(CharSequence charSequence) {
        String str = charSequence.toString();
        SpannableString spannableString = new SpannableString(str);
        MbIdDao spanned = new MbIdDao((Context) this.extra, (List) this.tertiary, spannableString, (List) this.primary, (HashMap) this.secondary);
        return spanned;
    }

    public final void releaseResources() {
        // Holds the primary monitor, which the type-3 constructor provides, during the release.
        synchronized (this.primary) {
            RecordHelper.release(this.tertiary);
            return;
        }
    }

    /**
     * Parsers are keyed by target type and transport. Registering an equal parser again does
     * nothing, while a different parser under the same key throws and leaves the map unchanged.
     */
    public final void registerParser(ServiceBinding serviceBinding) throws GeneralSecurityException {
        ServiceBinding obj;
        String str = "Attempt to register non-equal parser for already existing object of type: ";
        ParserIndex index = new ParserIndex(serviceBinding.targetType, serviceBinding.transport);
        if (((Map)this.secondary).containsKey(index)) {
            obj = (ServiceBinding) ((Map)this.secondary).get(index);
            // Equality is checked in both directions, so an asymmetric equals cannot let a
            // different parser slip through as a duplicate.
            if (obj.equals(serviceBinding) && (serviceBinding.equals(obj))) {
                return;
            }
            throw new GeneralSecurityException(str + index);
        }
        ((Map)this.secondary).put(index, serviceBinding);
        return;
    }


    /**
     * Same rules as registerParser, on the primary map, keyed by object class and serialization
     * class.
     */
    public final void registerSerializer(KeySerializer keySerializer) throws GeneralSecurityException {
        KeySerializer obj2;
        String str = "Attempt to register non-equal serializer for already existing object of type: ";

        SerializerIndex index = new SerializerIndex(keySerializer.objectClass, keySerializer.serializationClass);
        if (((Map)this.primary).containsKey(index)) {
            obj2 = (KeySerializer) ((Map)this.primary).get(index);
            if (obj2.equals(keySerializer) && (keySerializer.equals(obj2))) {
                return;
            }
            throw new GeneralSecurityException(str + index);
        }
        ((Map)this.primary).put(index, keySerializer);
        return;
    }


    /**
     * Same rules on the extra map, keyed by fragment class and presenter.
     */
    public final void registerLegacyParser(FragmentTarget fragmentTarget) throws GeneralSecurityException {
        FragmentTarget obj2;
        String str = "Attempt to register non-equal parser for already existing object of type: ";
        ParserIndex index = new ParserIndex(fragmentTarget.fragmentClass, fragmentTarget.presenter);
        if (((Map)this.extra).containsKey(index)) {
            obj2 = (FragmentTarget) ((Map)this.extra).get(index);
            if (obj2.equals(fragmentTarget) && (fragmentTarget.equals(obj2))) {
                return;
            }
            throw new GeneralSecurityException(str + index);
        }
        ((Map)this.extra).put(index, fragmentTarget);
        return;
    }

    /**
     * Same rules on the tertiary map, keyed by type and default type.
     */
    public final void registerLegacySerializer(TypeHolder typeHolder) throws GeneralSecurityException {
        TypeHolder obj2;
        String str = "Attempt to register non-equal serializer for already existing object of type: ";

        SerializerIndex index = new SerializerIndex(typeHolder.type, typeHolder.defaultType);
        if (((Map)this.tertiary).containsKey(index)) {
            obj2 = (TypeHolder) ((Map)this.tertiary).get(index);
            if (obj2.equals(typeHolder) && (typeHolder.equals(obj2))) {
                return;
            }
            throw new GeneralSecurityException(str + index);
        }
        ((Map)this.tertiary).put(index, typeHolder);
        return;
    }


    /**
     * Posts a SplitPoster carrying code 6 and the given value to the manager's handler, so the
     * update runs on that handler's thread rather than the caller's.
     */
    public final void postUpdate(int i) {
        SplitSessionManager splitSessionManager = (SplitSessionManager) this.extra;
        SplitSessionState splitSessionState = (SplitSessionState) this.primary;
        SplitPoster splitPoster = new SplitPoster(splitSessionManager, splitSessionState, 6, i);
        splitSessionManager.handler.post(splitPoster);
        return;
    }
}
