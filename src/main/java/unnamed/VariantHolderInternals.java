/*
 * Keeps a kind tag and two untyped slots, primary and secondary, and each constructor fills them
 * for one role. Only that role's methods fit the instance; the others cast a slot to the wrong
 * type and throw ClassCastException. The roles include a chained JSON writer, a stack of frames
 * copied from another instance, lazily loaded bytes or values, a properties file reader that logs
 * read failures, a crop request built as an Intent plus a Bundle, a pair of JSON id arrays, a
 * synchronized linked entry queue, a resource-name collector and a view binding root.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import com.safedk.android.utils.Logger;
import com.yalantis.ucrop.UCropActivity;

import io.sentry.ILogger;
import io.sentry.vendor.gson.stream.JsonWriter;

import java.util.concurrent.ConcurrentHashMap;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Writer;
import java.lang.ref.ReferenceQueue;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.Callable;
import java.util.concurrent.LinkedBlockingDeque;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.classes.PlaylistItem;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Library-internal roles that R8 merged into VariantHolder (Sentry's JSON writer, scope stack, lazy values and
 * properties loader, OneSignal's outcome source body, uCrop's request, a view binding, a resource name list, a
 * linked entry queue). Moved here unchanged when VariantHolder came into the build; only the class name follows.
 * Nothing in the app constructs these (OnboardingPage uses the real UCrop). This class is not part of the build.
 */
public final class VariantHolderInternals implements ViewBinding, io.sentry.u1 {
    // Fields
    public int kind;
    /**
     * Main slot. Its type depends on the constructor: a Provider3, a Deque of frames, a JSONArray,
     * a JsonWriter, an Intent, a byte array, a file path String, the queue head or the binding's
     * root View.
     */
    public Object primary;
    /**
     * Second slot: a map, a logger, a ReferenceQueue, a ProtoHelper, the crop option Bundle, a
     * Callable loader or the queue tail, cast by each method to the type its role needs.
     */
    public Object secondary;

    /**
     * Kind 0 keeps the provider in primary and starts secondary with the map from
     * ComposeConversions.newSynchronizedMap.
     */
    public VariantHolderInternals(Provider3 provider) {
        kind = 0;
        secondary = ComposeConversions.newSynchronizedMap();
        primary = provider;
    }

    /**
     * Stores both slots exactly as given under any kind tag, so the caller must pass the types the
     * chosen role's methods cast to.
     */
    public VariantHolderInternals(int variant, Object secondaryValue, Object primaryValue) {
        kind = variant;
        secondary = secondaryValue;
        primary = primaryValue;
    }

    /**
     * Returns the top frame of the stack role without removing it, or null when the deque is
     * empty, as Deque.peek does.
     */
    public final io.sentry.e4 peek2() {
        return ((Deque<io.sentry.e4>) primary).peek();
    }

    /**
     * Builds a new stack from another stack instance. The source's bottom frame (getLast) becomes
     * the root through the two-argument constructor. The remaining frames are then pushed from
     * bottom to top, each passed through a new e4, so the top order matches. Example: source [C,
     * B, A], with C on top, gives root A', then B' and C' are pushed, giving [C', B', A'].
     */
    public VariantHolderInternals(VariantHolderInternals other) {
        this((ILogger) other.secondary, new io.sentry.e4(((Deque<io.sentry.e4>) other.primary).getLast()));
        // descendingIterator walks from the bottom up, and its first element is the root already
        // used, so it is skipped once.
        Iterator<io.sentry.e4> iterator = ((Deque<io.sentry.e4>) other.primary).descendingIterator();
        if (iterator.hasNext()) {
            iterator.next();
        }
        while (iterator.hasNext()) {
            io.sentry.e4 item = iterator.next();
            io.sentry.e4 frame = new io.sentry.e4(item);
            ((Deque<io.sentry.e4>) primary).push(frame);
        }
    }

    /**
     * Kind 5 with two empty JSONArrays, notification ids in primary and in-app message ids in
     * secondary, as toJson and toString label them.
     */
    public VariantHolderInternals() {
        kind = 5;
        primary = new JSONArray();
        secondary = new JSONArray();
    }

    /**
     * Chooses slot contents by variant. 3 gets a ReferenceQueue and a ConcurrentHashMap with
     * capacity 16, load factor 0.75 and concurrency level 16. 5 matches the no-argument
     * constructor. 17 leaves both slots null, the empty state the queue methods expect. Any other
     * value gets a HashSet in primary and an ArrayList in secondary.
     */
    public VariantHolderInternals(int variant) {
        kind = variant;
        switch (variant) {
            case 3:
                secondary = new ReferenceQueue<>();
                primary = new ConcurrentHashMap<>(16, 0.75F, 16);
                break;
            case 5:
                primary = new JSONArray();
                secondary = new JSONArray();
                break;
            case 17:
                break;
            default:
                primary = new HashSet<>();
                secondary = new ArrayList<>();
        }
    }

    /**
     * Kind 10 stack: a LinkedBlockingDeque whose only and bottom element is rootFrame. The logger
     * goes through AppUtils.checkNotNull, with the message "logger is required", before it is
     * stored and before the frame is pushed.
     */
    public VariantHolderInternals(ILogger logger, io.sentry.e4 rootFrame) {
        kind = 10;
        primary = new LinkedBlockingDeque<io.sentry.e4>();
        AppUtils.checkNotNull(logger, "logger is required");
        secondary = logger;
        ((Deque<io.sentry.e4>) primary).push(rootFrame);
    }

    /**
     * Kind 13 puts the same constant in both slots.
     */
    public VariantHolderInternals(Object constant) {
        kind = 13;
        primary = secondary = constant;
    }

    /**
     * Kind 12 lazy value: primary starts null and is filled by the first getOrCreate from the
     * holder in secondary.
     */
    public VariantHolderInternals(io.sentry.util.d holder) {
        kind = 12;
        primary = null;
        secondary = holder;
    }

    /**
     * Kind 9 lazy bytes: primary stays null until loadBytes calls the loader.
     */
    public VariantHolderInternals(Callable loader) {
        kind = 9;
        secondary = loader;
    }

    /**
     * Hands this instance, the logger and the object to the ProtoHelper in secondary, so it works
     * only on a kind 7 instance built from a Writer.
     */
    public final void serialize(ILogger logger, Object object) throws IOException {
        ((ProtoHelper) secondary).writeObject(this, logger, object);
    }

    /**
     * Kind 7 JSON role: wraps the Writer in a JsonWriter and pairs it with a ProtoHelper made from
     * outputVersion. The write methods below drive that JsonWriter and return this, so calls can
     * be chained.
     */
    public VariantHolderInternals(Writer writer, int outputVersion) {
        kind = 7;
        primary = new JsonWriter(writer);
        secondary = new ProtoHelper(outputVersion);
    }

    /**
     * Kind 8 keeps the connection in primary and leaves secondary null.
     */
    public VariantHolderInternals(io.sentry.k4 connection) {
        kind = 8;
        primary = connection;
        secondary = null;
    }

    /**
     * Kind 6 crop request: an empty Intent plus a Bundle holding the input and output Uris under
     * uCrop's extra keys. The option setters add to this Bundle, and startCrop attaches it.
     */
    public VariantHolderInternals(Uri inputUri, Uri outputUri) {
        kind = 6;
        primary = new Intent();
        Bundle options = new Bundle();
        secondary = options;
        options.putParcelable("com.yalantis.ucrop.InputUri", inputUri);
        ((Bundle) secondary).putParcelable("com.yalantis.ucrop.OutputUri", outputUri);
    }

    @Override
    public final String toString() {
        // Only kind 5 gets a readable form that lists both arrays; every other kind falls back to
        // Object.toString.
        switch (kind) {
            case 5:
                return "OSOutcomeSourceBody{notificationIds=" + primary + ", inAppMessagesIds=" + secondary + '}';
            default:
                return super.toString();
        }
    }

    /**
     * Builds the kind 5 body, with primary under notification_ids and secondary under
     * in_app_message_ids. If a slot is not a JSONArray, the cast throws ClassCastException.
     */
    public final JSONObject toJson() throws JSONException {
        JSONObject object = new JSONObject().put("notification_ids", (JSONArray) primary)
                .put("in_app_message_ids", (JSONArray) secondary);
        return object;
    }

    /**
     * Sets UCropActivity as the Intent's target and copies the option Bundle into its extras, then
     * starts it for a result with request code 69. The options must therefore be set before this
     * call, and the caller's result handling must look for code 69.
     */
    public final void startCrop(Activity activity) {
        ((Intent) primary).setClass(activity, UCropActivity.class);
        ((Intent) primary).putExtras((Bundle) secondary);
        safedkStartActivityForResult(activity, (Intent) primary, 69);
    }

    /**
     * Logs the call, then forwards it to Activity.startActivityForResult; a null intent returns
     * quietly without starting anything.
     */
    public static void safedkStartActivityForResult(Activity activity, Intent intent, int requestCode) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivityForResult(Landroid/content/Intent;I)V");
        if (intent == null) {
            return;
        }
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Fixes the crop frame at 1:1 by writing 1.0 to both aspect extras. Like setMaxSize, it takes
     * effect only when called before startCrop.
     */
    public final void setSquareAspectRatio() {
        ((Bundle) secondary).putFloat("com.yalantis.ucrop.AspectRatioX", 1.0F);
        ((Bundle) secondary).putFloat("com.yalantis.ucrop.AspectRatioY", 1.0F);
    }

    /**
     * Caps the cropped output at 500 by 500 through the max-size extras.
     */
    public final void setMaxSize() {
        ((Bundle) secondary).putInt("com.yalantis.ucrop.MaxSizeX", 500);
        ((Bundle) secondary).putInt("com.yalantis.ucrop.MaxSizeY", 500);
    }

    /**
     * A null name throws NullPointerException. IllegalStateException is thrown when the writer's h
     * is already set, or, with the closed-writer message, when d is 0. Otherwise the name is
     * stored in h and this is returned for chaining.
     */
    public final VariantHolderInternals name(String name) {
        JsonWriter writer = (JsonWriter) primary;
        if (name == null) {
            throw new NullPointerException("name == null");
        }
        if (writer.h != null) {
            throw new IllegalStateException();
        }
        if (writer.d == 0) {
            throw new IllegalStateException("JsonWriter is closed.");
        }
        writer.h = name;
        return this;
    }

    /**
     * Opens an object: after calling k and a, it pushes 3 onto the int stack c at index d and
     * writes char 123, '{'.
     */
    public final VariantHolderInternals beginObject() throws IOException {
        JsonWriter writer = (JsonWriter) primary;
        writer.k();
        writer.a();
        // Grow the scope stack when it is full, then open the object
        int size = writer.d;
        int[] stack = writer.c;
        // Doubling keeps the write index inside the array: a stack of length 32 holding 32 entries
        // grows to 64 before the push.
        if (size == stack.length) {
            writer.c = Arrays.copyOf(stack, size * 2);
        }
        writer.c[writer.d++] = 3;
        writer.b.write(123);
        return this;
    }

    /**
     * Closes with '}' by passing 3, 5 and the brace to the writer's b method, then returns this.
     */
    public final VariantHolderInternals endObject() throws IOException {
        ((JsonWriter) primary).b(3, 5, '}');
        return this;
    }

    /**
     * A null Number goes to e. Otherwise the toString text is written as it stands, so an Integer
     * 42 writes 42. "Infinity", "-Infinity" and "NaN" throw IllegalArgumentException before a is
     * called.
     */
    public final VariantHolderInternals writeNumber(Number value) throws IOException {
        JsonWriter writer = (JsonWriter) primary;
        if (value == null) {
            writer.e();
        } else {
            writer.k();
            String text = value.toString();
            if (text.equals("-Infinity") || text.equals("Infinity") || text.equals("NaN")) {
                throw new IllegalArgumentException("Numeric values must be finite, but was " + value);
            }
            writer.a();
            writer.b.append(text);
        }
        return this;
    }

    /**
     * Rejects NaN and both infinities before anything is appended; finite values use
     * Double.toString, so 0.1 writes 0.1 and 1e20 writes 1.0E20.
     */
    public final VariantHolderInternals writeDouble(double value) throws IOException {
        JsonWriter writer = (JsonWriter) primary;
        writer.k();
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            throw new IllegalArgumentException("Numeric values must be finite, but was " + value);
        }
        writer.a();
        writer.b.append(Double.toString(value));
        return this;
    }

    /**
     * Writes the bare literal true or false; unlike writeBoxedBoolean it has no null path.
     */
    public final VariantHolderInternals writeBoolean(boolean value) throws IOException {
        JsonWriter writer = (JsonWriter) primary;
        writer.k();
        writer.a();
        String text = value ? "true" : "false";
        writer.b.write(text);
        return this;
    }

    /**
     * A null string goes to e, as in writeNumber; any other string goes to j after k and a.
     */
    public final VariantHolderInternals writeString(String value) throws IOException {
        JsonWriter writer = (JsonWriter) primary;
        if (value == null) {
            writer.e();
        } else {
            writer.k();
            writer.a();
            writer.j(value);
        }
        return this;
    }

    /**
     * Needs no finiteness check because every long is finite; -7 is written as -7.
     */
    public final VariantHolderInternals writeLong(long value) throws IOException {
        JsonWriter writer = (JsonWriter) primary;
        writer.k();
        writer.a();
        writer.b.write(Long.toString(value));
        return this;
    }

    /**
     * Same as writeBoolean except that a null Boolean goes to e.
     */
    public final VariantHolderInternals writeBoxedBoolean(Boolean value) throws IOException {
        JsonWriter writer = (JsonWriter) primary;
        if (value == null) {
            writer.e();
        } else {
            writer.k();
            writer.a();
            String text = value.booleanValue() ? "true" : "false";
            writer.b.write(text);
        }
        return this;
    }

    /**
     * Generic constructor for roles that keep a receiver in primary and an initializer in
     * secondary under the given kind.
     */
    public VariantHolderInternals(Object thisRef, Object initializer, int variant) {
        kind = variant;
        primary = thisRef;
        secondary = initializer;
    }

    /**
     * Appends at the tail under the instance lock. With a tail present, the entry is linked after
     * it and becomes the tail. With none, head and tail both become the entry, and a head with no
     * tail throws IllegalStateException. notifyAll then wakes a thread blocked in take.
     */
    public final synchronized void enqueue(RecyclableEntry entry) {
        final RecyclableEntry currentTail = ((RecyclableEntry) secondary);
        if (currentTail != null) {
            currentTail.next = entry;
            secondary = entry;
        } else {
            if (((RecyclableEntry) this.primary) != null) {
                throw new IllegalStateException("Head present, but no tail");
            }
            secondary = this.primary = entry;
        }
        notifyAll();
    }

    /**
     * On an empty queue it waits once for at most one second, waking early on enqueue's notifyAll,
     * then polls. It can therefore return null when nothing arrived in time.
     */
    public final synchronized RecyclableEntry take() throws InterruptedException {
        if (((RecyclableEntry) primary) == null) {
            wait(1000);
        }
        return poll();
    }

    /**
     * Calls the loader only while primary is null and caches what it returns. Loader exceptions
     * propagate. A null result, or no loader, yields a new empty array; because null is not
     * cached, the loader runs again on the next call.
     */
    public final byte[] loadBytes() throws Exception {
        if (((byte[]) primary) == null && ((Callable) secondary) != null) {
            primary = (byte[]) ((Callable) secondary).call();
        }
        byte[] bytes = ((byte[]) primary);
        return bytes == null ? new byte[0] : bytes;
    }

    /**
     * Handles only names ending in .res and strips that suffix. The base is added when it contains
     * an underscore, unless it is res_index, or when it is two or three chars long. A base of root
     * in any case adds ViewMode.ROOT.id. Examples: en_US.res adds en_US, de.res adds de,
     * res_index.res adds nothing, ROOT.res adds ViewMode.ROOT.id.
     */
    public final void addResourceName(String name) {
        if (name.endsWith(".res")) {
            String baseName = name.substring(0, name.length() - ".res".length());
            if (baseName.contains("_") && !baseName.equals("res_index")) {
                ((List) primary).add(baseName);
            } else if (baseName.length() == 2 || baseName.length() == 3) {
                ((List) primary).add(baseName);
            } else if (baseName.equalsIgnoreCase("root")) {
                ((List) primary).add(ViewMode.ROOT.id);
            }
        }
    }

    /**
     * Synchronized, so concurrent callers see a single value once c returns non-null; a null
     * result leaves primary null, and c runs again on the next call.
     */
    public final synchronized Object getOrCreate() {
        if (primary == null) {
            primary = ((io.sentry.util.d) secondary).c();
        }
        return primary;
    }

    /**
     * Reads the file named by primary and returns null unless it is a readable regular file.
     * try-with-resources closes the stream even when load throws. An IOException is logged at
     * ERROR with the path through the logger in secondary and also returns null.
     */
    public final Properties loadProperties() {
        try {
            final File file = new File(((String) primary));
            if (file.isFile() && file.canRead()) {
                Properties properties;
                try (final InputStream stream = new BufferedInputStream(new FileInputStream(file))) {
                    properties = new Properties();
                    properties.load(stream);
                }
                return properties;
            }
            return null;
        } catch (IOException e) {
            ((ILogger) secondary).log(io.sentry.SentryLevel.ERROR, e, "Failed to load Sentry configuration from file: %s", ((String) primary));
            return null;
        }
    }

    /**
     * Removes and returns the head, or null when the queue is empty. Taking the last entry clears
     * the tail too, so head and tail stay both null or both set.
     */
    public final synchronized RecyclableEntry poll() {
        RecyclableEntry result = ((RecyclableEntry) primary);
        if (((RecyclableEntry) primary) != null) {
            primary = ((RecyclableEntry) primary).next;
            if (primary == null) {
                secondary = null;
            }
        }
        return result;
    }

    /**
     * View binding role: primary holds the root View.
     */
    @Override
    public final View getRoot() {
        return (View) primary;
    }
}
