/*
 * Holds one of six roles, chosen by the constructor and recorded in kind, while items, host and
 * paused are reused with a different meaning per role. Kind 0 is the process-wide instance from
 * getInstance and builds a connectivity monitor suited to the SDK level. Kind 1 tracks requests in
 * a weak set plus a strong pending set, driven by cancelAll, resumeAll and removeRequest. Kind 2
 * writes ints into a StringBuilder as a comma list, and kind 3 picks an InstanceCreator for a type
 * from a creator map and filter list. Kind 4 holds number ranges parsed by parseSamples and
 * printed back by toString, and kind 6 calls a named method reflectively on a list of listeners.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.safedk.android.utils.Logger;


import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ConcurrentNavigableMap;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.model.WebTabInfo;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Library-internal roles that R8 merged into DeepLinkRouter (Glide's connectivity receiver and request
 * tracker, Gson's constructor constructor, a reflective listener list, a number-range sample parser and
 * an int-list writer). Moved here unchanged when DeepLinkRouter was split by role; only the class name in
 * constructors and self-references follows the new class. This class is not part of the build.
 */
public final class DeepLinkRouterInternals implements WriteCallback {
    /**
     * Assigned only inside getInstance; volatile lets a thread that skips the lock see a fully
     * built instance under double-checked locking.
     */
    public static volatile DeepLinkRouterInternals instance;

    // Selects which role this instance plays; the meaning of the other fields depends on it.
    public final int kind;

    /**
     * Per kind: 0 a HashSet, 1 a weak-keyed set of requests, 2 the WriteSource, 3 the filter list,
     * 4 an unmodifiable set of NumberRange, 6 a list of listeners or WeakReferences to them.
     */
    public Object items;

    /**
     * Per kind: 0 the connectivity monitor, 1 the strong set of requests held back while paused, 2
     * the StringBuilder written to, 3 the creator map, 4 the ColumnType2, 6 the method name to
     * call.
     */
    public final Object host;

    /**
     * Per kind: 1 whether requests are paused, 2 true until the first number is written, 3 whether
     * the unsafe fallback is allowed, 4 whether the samples are complete (no ellipsis), 6 whether
     * calls are handed off instead of made directly.
     */
    public boolean paused;

    /**
     * The column type and bound must agree: INTEGER needs decimalDigits 0 and DECIMAL needs a
     * nonzero count, so a DECIMAL bound with 0 digits throws, as does an INTEGER bound with 2.
     */
    public static void validateRange(ColumnType2 ctype1, NumberBound bnd) {
        if ((ctype1 == ColumnType2.INTEGER) != (bnd.decimalDigits == 0)) {
            throw new IllegalArgumentException("Ill-formed number range: " + bnd);
        }
    }

    /**
     * Interfaces are tested first because Java also marks interfaces abstract, so the order
     * decides which message is returned; concrete classes give null.
     */
    public static String describeUninstantiable(Class rawType) {
        int modifiers = rawType.getModifiers();
        if (Modifier.isInterface(modifiers)) {
            return "Interfaces can't be instantiated! Register an InstanceCreator or a TypeAdapter for this type. Interface name: ".concat(rawType.getName());
        } else if (Modifier.isAbstract(modifiers)) {
            return "Abstract classes can't be instantiated! Register an InstanceCreator or a TypeAdapter for this type. Class name: ".concat(rawType.getName());
        } else {
            return null;
        }
    }

    /**
     * Kind 2; paused starts true so the first write adds no leading separator.
     */
    public DeepLinkRouterInternals(final WriteSource source, final StringBuilder builder) {
        this.kind = 2;
        this.items = source;
        this.host = builder;
        this.paused = true;
    }

    /**
     * Kind 1, starting unpaused; the weak-keyed set lets a request drop out once nothing else
     * holds it, while host keeps strong references to requests waiting for resume.
     */
    public DeepLinkRouterInternals() {
        this.kind = 1;
        this.items = Collections.newSetFromMap(new WeakHashMap<>());
        this.host = new HashSet<>();
    }

    /**
     * Kind 4; complete is false when the parsed samples ended with an ellipsis.
     */
    public DeepLinkRouterInternals(final ColumnType2 type, final Set ranges, final boolean complete) {
        this.kind = 4;
        this.host = type;
        this.items = ranges;
        this.paused = complete;
    }

    public DeepLinkRouterInternals(final Map creators, final List filters, final boolean useUnsafe) {
        this.kind = 3;
        this.host = creators;
        this.paused = useUnsafe;
        this.items = filters;
    }

    /**
     * Kind 6, starting with an empty listener list.
     */
    public DeepLinkRouterInternals(final String methodName, final boolean postToMain) {
        this.kind = 6;
        this.host = methodName;
        this.paused = postToMain;
        this.items = new ArrayList<>();
    }

    /**
     * Kind 0; API level 24 and above get ModernConnectivityMonitor, older levels get
     * LegacyConnectivityMonitor, which also takes the context.
     */
    public DeepLinkRouterInternals(final Context context) {
        this.kind = 0;
        this.items = new HashSet<>();
        final io.sentry.b3 factory = new io.sentry.b3(this, context, 10);
        final LazySupplier supplier = new LazySupplier(factory);
        final ConnectivityListener listener = new ConnectivityListener(this);
        this.host = Build.VERSION.SDK_INT >= 24 ? new ModernConnectivityMonitor(supplier, listener) : new LegacyConnectivityMonitor(context, supplier, listener);
    }

    /**
     * Clears every request that is neither paused nor already cleared, then restarts it at once if
     * not paused, or parks it in the pending set for resumeAll while paused.
     */
    public final void cancelAll() {
        for (final Request request : (ArrayList<Request>) HexChars.toList((Set) this.items)) {
            if (!request.isPaused() && !request.isCleared()) {
                request.clear();
                if (!this.paused) {
                    request.start();
                }
                else {
                    ((Set) this.host).add(request);
                }
            }
        }
    }

    /**
     * The outer check avoids locking once the instance exists; the inner one stops two threads
     * that both saw null from building two instances. The application context keeps the instance
     * from holding an activity.
     */
    public static DeepLinkRouterInternals getInstance(final Context context) {
        if (DeepLinkRouterInternals.instance == null) {
            synchronized (DeepLinkRouterInternals.class) {
                if (DeepLinkRouterInternals.instance == null) {
                    DeepLinkRouterInternals.instance = new DeepLinkRouterInternals(context.getApplicationContext());
                }
            }
        }
        return DeepLinkRouterInternals.instance;
    }

    /**
     * Parses a keyword followed by pieces split on SAMPLE_SEPARATOR, each being a range, a single
     * value or an ellipsis. For pieces A, B, then an ellipsis, the result holds two ranges with
     * complete false; any piece after an ellipsis throws.
     */
    public static DeepLinkRouterInternals parseSamples(String substring) {
        final LinkedHashSet set = new LinkedHashSet();
        ColumnType2 ctype1;
        if (substring.startsWith("integer")) {
            ctype1 = ColumnType2.INTEGER;
        }
        else {
            if (!substring.startsWith("decimal")) {
                throw new IllegalArgumentException("Samples must start with 'integer' or 'decimal'");
            }
            ctype1 = ColumnType2.DECIMAL;
        }
        // Both keywords are seven characters long, so one cut removes either.
        substring = substring.substring(7).trim();
        final String[] split = RegistryKey.SAMPLE_SEPARATOR.split(substring);
        final int length = split.length;
        int intExtra = 0;
        boolean b = true;
        int i = 0;
        while (i < length) {
            final String s = split[i];
            // The ellipsis is accepted both as the single character and as three dots; a repeated
            // ellipsis passes, since only non-ellipsis pieces check intExtra.
            if (!s.equals("\u2026")) {
                if (!s.equals("...")) {
                    if (intExtra != 0) {
                        throw new IllegalArgumentException("Can only have \u2026 at the end of samples: " + s);
                    }
                    final String[] split2 = RegistryKey.RANGE_SEPARATOR.split(s);
                    // One part makes a single-value range and two parts make a range; any other
                    // count, such as three parts, throws.
                    switch (split2.length) {
                        default:
                            throw new IllegalArgumentException("Ill-formed number range: " + s);
                        case 2:
                            final NumberBound numberBound = new NumberBound(split2[0]);
                            final NumberBound numberBound2 = new NumberBound(split2[1]);
                            validateRange(ctype1, numberBound);
                            validateRange(ctype1, numberBound2);
                            set.add(new NumberRange(numberBound, numberBound2));
                            break;
                        case 1:
                            final NumberBound numberBound3 = new NumberBound(split2[0]);
                            validateRange(ctype1, numberBound3);
                            // A single value is stored as a range from itself to itself.
                            set.add(new NumberRange(numberBound3, numberBound3));
                            break;
                    }
                }
                else {
                    b = false;
                    intExtra = 1;
                }
            }
            else {
                b = false;
                intExtra = 1;
            }
            ++i;
        }
        // The LinkedHashSet keeps input order and drops ranges equal under NumberRange.equals; the
        // returned set is wrapped so callers cannot change it.
        return new DeepLinkRouterInternals(ctype1, Collections.unmodifiableSet((Set<? extends NumberRange>)set), b);
    }

    @Override
    public final void write(final WriteSink writeSink, final int n) {
        // Separator logic: writes of 3, 7 and 9 give "3, 7, 9".
        if (this.paused) {
            this.paused = false;
        }
        else {
            ((StringBuilder)this.host).append(", ");
        }
        ((StringBuilder)this.host).append(n);
    }

    /**
     * Dereferences weak entries, skips cleared ones, and looks up a method named host taking
     * exactly action's runtime class. getDeclaredMethod sees only methods declared on the
     * listener's own class with that exact parameter type, so a method taking a supertype or
     * inherited from a parent is not found and the lookup failure is printed.
     */
    public final boolean dispatchToListeners(final Object action) {
        boolean b = false;
        for (Object key : (List) this.items) {
            if (key instanceof WeakReference) {
                key = ((WeakReference)key).get();
            }
            if (key != null) {
                final Class<?> class1 = key.getClass();
                try {
                    final Method declaredMethod = class1.getDeclaredMethod((String)this.host, action.getClass());
                    declaredMethod.setAccessible(true);
                    if (this.paused) {
                        final MainExecutor executor = ExecutorHolder.main;
                        // With paused set, the call is wrapped in a ReflectiveInvokeTask and
                        // handed off instead of being invoked on this thread.
                        com.onesignal.d.g(new ReflectiveInvokeTask(this, declaredMethod, key, action));
                    }
                    else {
                        try {
                            declaredMethod.invoke(key, action);
                        }
                        catch (IllegalAccessException ex) {
                            ex.printStackTrace();
                        }
                        catch (InvocationTargetException ex2) {
                            ex2.printStackTrace();
                        }
                    }
                    // Set once the method is found, even when the direct invoke threw, so true
                    // means at least one listener had the method.
                    b = true;
                }
                catch (NoSuchMethodException ex3) {
                    ex3.printStackTrace();
                }
            }
        }
        return b;
    }

    /**
     * Null counts as removed. Both sets are always tried, so a request in both leaves both; it is
     * cleared only if it was in either, otherwise false is returned and the request is untouched.
     */
    public final boolean removeRequest(final Request request) {
        if (request == null) {
            return true;
        }
        boolean b = true;
        final boolean remove = ((Set) this.items).remove(request);
        if (!((Set) this.host).remove(request) && !remove) {
            b = false;
        }
        if (b) {
            request.clear();
        }
        return b;
    }

    /**
     * Tries, in order: enum set and enum map creators, a no-args constructor, default collection
     * and map creators, then a creator that carries an error message instead of throwing here.
     */
    public final InstanceCreator createInstanceCreator(final TypeTokenBase typeTokenBase) {
        final Type b = typeTokenBase.type;
        final Map map = (Map) this.host;
        if (map.get(b) != null) throw new ClassCastException();
        final Class a = typeTokenBase.rawType;
        if (map.get(a) != null) throw new ClassCastException();
        InstanceCreator instanceCreator = null;
        InstanceCreator instanceCreator3;
        if (EnumSet.class.isAssignableFrom(a)) {
            instanceCreator3 = new ProtoHelper(b, 7);
        }
        else if (a == EnumMap.class) {
            instanceCreator3 = new AnimatorHolder(b, 29);
        }
        else {
            instanceCreator3 = null;
        }
        if (instanceCreator3 != null) {
            return instanceCreator3;
        }
        // This decision from the filter list governs constructor access and the final fallback.
        final AccessDecision h0 = Navigator2.getFilterResult((List)this.items);
        InstanceCreator instanceCreator4 = null;
        if (!Modifier.isAbstract(a.getModifiers())) {
            Constructor declaredConstructor;
            try {
                declaredConstructor = a.getDeclaredConstructor();
            }
            catch (NoSuchMethodException ex) {
                declaredConstructor = null;
            }
            if (declaredConstructor != null) {
                // Unless the decision is ALLOW, the constructor must pass AccessChecker and, under
                // BLOCK_ALL, must also be public; otherwise a creator carrying the explanation is
                // returned.
                if (h0 != AccessDecision.ALLOW && (!AccessChecker.instance.canAccess(null, declaredConstructor) || h0 == AccessDecision.BLOCK_ALL && !Modifier.isPublic(declaredConstructor.getModifiers()))) {
                    instanceCreator4 = new FormattedMessage("Unable to invoke no-args constructor of " + a + "; constructor is not accessible and ReflectionAccessFilter does not permit making it accessible. Register an InstanceCreator or a TypeAdapter for this type, change the visibility of the constructor or adjust the access filter.", 3);
                }
                else {
                    String string = null;
                    // Only ALLOW makes the constructor accessible; a failure is kept as a message
                    // and turned into a PlayCoreLogger creator.
                    if (h0 == AccessDecision.ALLOW) {
                        final ReflectionAccessor accessor = ReflectionHelper.accessor;
                        try {
                            declaredConstructor.setAccessible(true);
                        }
                        catch (Exception ex2) {
                            string = "Failed making constructor '" + ReflectionHelper.constructorToString(declaredConstructor) + "' accessible; either increase its visibility or write a custom InstanceCreator or TypeAdapter for its declaring type: " + ex2.getMessage();
                        }
                    }
                    if (string != null) {
                        instanceCreator4 = new PlayCoreLogger(string);
                    }
                    else {
                        instanceCreator4 = new ProtoHelper(declaredConstructor, 8);
                    }
                }
            }
        }
        if (instanceCreator4 != null) {
            return instanceCreator4;
        }
        // Subtypes are tested before their parents, since SortedSet is also a Set and
        // ConcurrentNavigableMap is also a ConcurrentMap; the reverse order would never reach the
        // narrower branch.
        if (Collection.class.isAssignableFrom(a)) {
            if (SortedSet.class.isAssignableFrom(a)) {
                instanceCreator = new CharIndex(6, null);
            }
            else if (Set.class.isAssignableFrom(a)) {
                instanceCreator = new ContainerFactory(7);
            }
            else if (Queue.class.isAssignableFrom(a)) {
                instanceCreator = new CompanionKind(7);
            }
            else {
                instanceCreator = new DefaultFlag(7);
            }
        }
        else if (Map.class.isAssignableFrom(a)) {
            if (ConcurrentNavigableMap.class.isAssignableFrom(a)) {
                instanceCreator = new CharIndex(7, null);
            }
            else if (ConcurrentMap.class.isAssignableFrom(a)) {
                instanceCreator = new ContainerFactory(8);
            }
            else if (SortedMap.class.isAssignableFrom(a)) {
                instanceCreator = new CompanionKind(8);
            }
            else if (b instanceof ParameterizedType && !String.class.isAssignableFrom(new TypeTokenBase<Object>(((ParameterizedType)b).getActualTypeArguments()[0]).rawType)) {
                instanceCreator = new DefaultFlag(8);
            }
            else {
                instanceCreator = new CharIndex(8, null);
            }
        }
        if (instanceCreator != null) {
            return instanceCreator;
        }
        // Reached only for types that are neither collections nor maps and got no constructor
        // creator.
        final String describeUninstantiable = describeUninstantiable(a);
        if (describeUninstantiable != null) {
            return new SongMenuCallback(this, describeUninstantiable, 3);
        }
        // Under ALLOW, useUnsafe selects the SongMenuCallback creator; otherwise, and for any
        // other decision, the creator carries the matching error text.
        if (h0 == AccessDecision.ALLOW) {
            if (this.paused) {
                return new SongMenuCallback(2, this, a);
            }
            return new ErrorCreator("Unable to create instance of " + a + "; usage of JDK Unsafe is disabled. Registering an InstanceCreator or a TypeAdapter for this type, adding a no-args constructor, or enabling usage of JDK Unsafe may fix this problem.", 0);
        }
        else {
            return new ErrorCreator("Unable to create instance of " + a + "; ReflectionAccessFilter does not permit using reflection or Unsafe. Register an InstanceCreator or a TypeAdapter for this type or adjust the access filter to allow using reflection.", 1);
        }
    }

    @Override
    public final String toString() {
        final Object host = this.host;
        switch (this.kind) {
            case 1:
                return StringHelpers.appendAndBuild(new StringBuilder().append(super.toString()).append("{numRequests=").append(((Set) this.items).size()).append(", isPaused="), this.paused, "}");
            case 3:
                return ((Map) host).toString();
            case 4: {
                // Kind 4 format: an INTEGER set with ranges r1 and r2 and an ellipsis prints
                // "@integer r1, r2, …", with a space before each range and commas between.
                final StringBuilder builder = new StringBuilder("@");
                builder.append(((ColumnType2) host).toString().toLowerCase(Locale.ENGLISH));
                boolean first = true;
                for (final NumberRange range : (Set<NumberRange>) this.items) {
                    if (first) {
                        first = false;
                    }
                    else {
                        builder.append(",");
                    }
                    builder.append(' ');
                    builder.append(range);
                }
                // For kind 4, paused holds the complete flag, so incomplete samples get the
                // trailing ellipsis.
                if (!this.paused) {
                    builder.append(", \u2026");
                }
                return builder.toString();
            }
            default:
                return super.toString();
        }
    }

    /**
     * Unpauses, starts every request that is neither paused nor running, then empties the pending
     * set, since those requests are now started.
     */
    public final void resumeAll() {
        this.paused = false;
        for (final Request request : (ArrayList<Request>) HexChars.toList((Set) this.items)) {
            if (!request.isPaused() && !request.isRunning()) {
                request.start();
            }
        }
        ((Set) this.host).clear();
    }
}
