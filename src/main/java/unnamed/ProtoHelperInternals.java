/*
 * One class plays many roles, and which one depends on what the constructor put in delegate and
 * kind: a protobuf field writer over a CodedOutputStream, a BER/DER byte writer over an
 * OutputStream, a Sentry JSON value writer, Play Tasks listeners that release a latch, a Firebase
 * trace-to-proto converter, a Gson instance factory, a UPC-A encoder and an app-id preference
 * store. Every method casts delegate to the type its role needs, so a method called on an instance
 * built for another role fails with a ClassCastException. The protobuf writers pass this object on
 * to message schemas through the stream's wrapper field, which the CodedOutputStream constructor
 * links back to this instance.
 */
package unnamed;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.facebook.AccessToken;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.perf.metrics.Counter;
import com.google.firebase.perf.metrics.Trace;
import com.google.firebase.perf.session.PerfSession;
import com.google.firebase.perf.util.Timer;
import com.google.gson.JsonIOException;
import com.google.protobuf.CodedOutputStream.OutOfSpaceException;
import com.synelix.mbid.loginsdk.receiver.TimeChangeReceiver;
import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.view.TransformImageView;

import io.sentry.ILogger;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.ref.SoftReference;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.InetAddress;
import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Currency;
import java.util.Date;
import java.util.EnumSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicIntegerArray;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Library-internal roles that R8 merged into ProtoHelper (protobuf and ASN.1 output streams, Sentry's
 * object serializer, Play Tasks and uCrop listeners, Crashlytics crash and analytics hooks, a barcode encoder,
 * XMSS keys, Gson-style instance factories and others). Moved here unchanged when ProtoHelper was split by
 * role; only the constructor names follow the new class name. The Facebook login callback (onCancel, onError,
 * onSuccess) stays in ProtoHelper; the (Object, int) constructor is in both. This class is not part of the build.
 */
public class ProtoHelperInternals implements AnalyticsEventReceiver, OnSuccessListener, OnFailureListener, OnCanceledListener, ObjectFactory, BarcodeEncoder, CodePointFilter, CrashListener, StringProvider, FieldWriter, MapFunction {
    /**
     * Selects the branch in createInstance, onFailure and toString. The constructors set it either
     * explicitly or from their own fixed value.
     */
    public int kind;
    /**
     * The one piece of role state. Its type must match the methods called on this instance:
     * CodedOutputStream, OutputStream, CountDownLatch, SharedPreferences, Trace, Constructor, Type
     * and others.
     */
    public Object delegate;

    /**
     * Validates a key made of len chunks. Each chunk must be exactly digestSize bytes long, so a
     * key of the right count but with one short chunk still throws "wrong publicKey format".
     */
    public ProtoHelperInternals(WotsParameters wotsParameters, byte[][] bArr) {
        this.kind = 28;
        if (wotsParameters == null) {
            throw new NullPointerException("params == null");
        }
        // A null inner entry is rejected here, before the loop dereferences bArr[i].length.
        if (Navigator2.hasNullEntry(bArr)) {
            throw new NullPointerException("publicKey byte array == null");
        }
        if (bArr.length != wotsParameters.len) {
            throw new IllegalArgumentException("wrong publicKey size");
        }
        for (int i = 0; i < bArr.length; i++) {
            if (bArr[i].length != wotsParameters.digestSize) {
                throw new IllegalArgumentException("wrong publicKey format");
            }
        }
        this.delegate = Navigator2.deepCopy(bArr);
    }

    /**
     * Writes wire type 0 (varint) for the tag, then the value. Negative ints take the long
     * sign-extended form that writeInt32NoTag produces.
     */
    public void writeInt32(int i, int i2) throws OutOfSpaceException {
        ((CodedOutputStream) this.delegate).writeTag(i, 0);
        ((CodedOutputStream) this.delegate).writeInt32NoTag(i2);
    }

    /**
     * The float's raw IEEE bits are written as a fixed 4-byte field, so NaN payloads survive
     * unchanged.
     */
    public void writeFloat(float f, int i) throws OutOfSpaceException {
        ((CodedOutputStream) this.delegate).writeFixed32(i, Float.floatToRawIntBits(f));
    }

    /**
     * A group is framed by a start tag (wire type 3) and an end tag (wire type 4) that share field
     * number i. The schema writes the body through the wrapper, which is this same object.
     */
    public final void writeGroup(int i, MessageSchema messageSchema, Object obj) throws OutOfSpaceException {
        CodedOutputStream codedOutputStream = (CodedOutputStream) this.delegate;
        SerializableMessage message = (SerializableMessage) obj;
        codedOutputStream.writeTag(i, 3);
        messageSchema.writeTo(codedOutputStream.wrapper, message);
        codedOutputStream.writeTag(i, 4);
    }

    public void writeUInt32(int i, int i2) throws OutOfSpaceException {
        ((CodedOutputStream) this.delegate).writeTag(i, 0);
        ((CodedOutputStream) this.delegate).writeUInt32NoTag(i2);
    }

    public void writeUInt64(int i, long j) throws OutOfSpaceException {
        ((CodedOutputStream) this.delegate).writeUInt64(i, j);
    }

    /**
     * Length-delimited form (wire type 2). The size prefix comes from getSerializedSize before the
     * schema writes the body, so the two must agree or a reader will misframe the fields that
     * follow.
     */
    public final void writeMessage(int i, MessageSchema messageSchema, Object obj) throws OutOfSpaceException {
        CodedOutputStream codedOutputStream = (CodedOutputStream) this.delegate;
        SerializableMessage message = (SerializableMessage) obj;
        codedOutputStream.writeTag(i, 2);
        codedOutputStream.writeUInt32NoTag(message.getSerializedSize(messageSchema));
        messageSchema.writeTo(codedOutputStream.wrapper, message);
    }

    public void writeFixed32(int i, int i2) throws OutOfSpaceException {
        ((CodedOutputStream) this.delegate).writeFixed32(i, i2);
    }

    public void writeFixed64(int i, long j) throws OutOfSpaceException {
        ((CodedOutputStream) this.delegate).writeFixed64(i, j);
    }

    /**
     * The zigzag step shown here works as follows: 0→0, -1→1, 1→2 and -2→3. The arithmetic shift
     * i2 >> 31 is all ones for negatives, which flips the doubled value.
     */
    public void writeSInt32(int i, int i2) throws OutOfSpaceException {
        CodedOutputStream codedOutputStream = (CodedOutputStream) this.delegate;
        codedOutputStream.writeTag(i, 0);
        // ZigZag encoding keeps small negative values short
        codedOutputStream.writeUInt32NoTag((i2 >> 31) ^ (i2 << 1));
    }

    /**
     * This is the 64-bit zigzag that writeSInt32 uses: for example, j = -3 gives (-1) ^ (-6) = 5,
     * which is then written as an unsigned varint.
     */
    public void writeSInt64(int i, long j) throws OutOfSpaceException {
        ((CodedOutputStream) this.delegate).writeUInt64(i, (j >> 63) ^ (j << 1));
    }

    public void writeVarint32(int i, int i2) throws OutOfSpaceException {
        ((CodedOutputStream) this.delegate).writeTag(i, 0);
        ((CodedOutputStream) this.delegate).writeUInt32NoTag(i2);
    }

    /**
     * After the varint tag, true and false take exactly one byte, 1 or 0.
     */
    public void writeBool(int i, boolean z) throws OutOfSpaceException {
        CodedOutputStream codedOutputStream = (CodedOutputStream) this.delegate;
        codedOutputStream.writeTag(i, 0);
        codedOutputStream.write((byte) (z ? 1 : 0));
    }

    public void writeBytes(int i, ByteSequence byteSequence) throws OutOfSpaceException {
        CodedOutputStream codedOutputStream = (CodedOutputStream) this.delegate;
        codedOutputStream.writeTag(i, 2);
        codedOutputStream.writeBytesNoTag(byteSequence);
    }

    /**
     * The double's raw 64 bits go out as a fixed 8-byte field, as in writeFloat.
     */
    public void writeDouble(int i, double d) throws OutOfSpaceException {
        CodedOutputStream codedOutputStream = (CodedOutputStream) this.delegate;
        codedOutputStream.writeFixed64(i, Double.doubleToRawLongBits(d));
    }

    public final void writeSFixed32(int i, int i2) throws OutOfSpaceException {
        ((CodedOutputStream) this.delegate).writeFixed32(i, i2);
    }

    public final void writeSFixed64(int i, long j) throws OutOfSpaceException {
        ((CodedOutputStream) this.delegate).writeFixed64(i, j);
    }

    /**
     * The int64 is written through the unsigned path, so a negative value keeps all 64
     * two's-complement bits and takes the full ten varint bytes.
     */
    public final void writeInt64(int i, long j) throws OutOfSpaceException {
        ((CodedOutputStream) this.delegate).writeUInt64(i, j);
    }

    @Override
    public final String getText() {
        // Returns the stored OS language, or "en" when none has been saved under
        // PREFS_OS_LANGUAGE.
        return PreferenceStore.getString(PreferenceStore.PREFS_NAME, "PREFS_OS_LANGUAGE", "en");
    }

    @Override
    public final boolean isCodePointAllowed(int codePoint) {
        // 1114111 is U+10FFFF, the highest Unicode code point. Values outside 0..U+10FFFF throw
        // instead of returning false.
        if (codePoint < 0 || codePoint > 1114111) {
            throw new IllegalArgumentException("Codepoint out of bounds");
        }
        boolean allowed = false;
        // The top byte of the table entry is split into two 4-bit halves, which Insets2.of
        // combines into a version.
        int i = BitReader.DEFAULT.lookup(codePoint, 0) >> 24;
        Insets2 version = Insets2.of((i >> 4) & 15, i & 15, 0, 0);
        // A code point passes only when its version is known (not NONE) and its value is at most
        // the limit held in delegate.
        if (version != CharSet.NONE) {
            Insets2 limit = (Insets2) this.delegate;
            if (version.value - limit.value <= 0) {
                allowed = true;
            }
        }
        return allowed;
    }

    /**
     * Converts a finished Trace into a ConfigProto. The proto's name and count come from trace
     * fields, and its offset is the difference between the values of the trace's two timers.
     */
    public final ConfigProto buildTraceProto() {
        ConfigProtoBuilder builder = ConfigProto.newBuilder();
        builder.setName(((Trace) this.delegate).f);
        builder.setCount(((Trace) this.delegate).m.b);
        Trace trace = (Trace) this.delegate;
        Timer startTimer = trace.m;
        Timer endTimer = trace.n;
        builder.setOffset(endTimer.c - startTimer.c);
        for (Counter counter : (Collection<Counter>) ((Trace) this.delegate).g.values()) {
            builder.putEntry(counter.c.get(), counter.b);
        }
        ArrayList subtraces = ((Trace) this.delegate).j;
        if (!subtraces.isEmpty()) {
            // Each subtrace is wrapped in a new instance of kind 5 and converted recursively, so
            // nested traces become nested children.
            for (Trace subtrace : (ArrayList<Trace>) subtraces) {
                builder.addChild(new ProtoHelperInternals(subtrace, 5).buildTraceProto());
            }
        }
        Map<String, String> attributes = ((Trace) this.delegate).getAttributes();
        // copyOnWrite must run before the builder's message is mutated directly, so the attributes
        // land in the builder's own copy.
        builder.copyOnWrite();
        ConfigProto.getMutableAttributes((ConfigProto) builder.message).putAll(attributes);
        Trace sessionTrace = (Trace) this.delegate;
        List sessions;
        // The session list is copied under the trace's lock, with null entries dropped, so
        // sessions added concurrently cannot disturb the conversion.
        synchronized (sessionTrace.i) {
            ArrayList arrayList = new ArrayList<>();
            for (PerfSession perfSession : (List<PerfSession>) sessionTrace.i) {
                if (perfSession != null) {
                    arrayList.add(perfSession);
                }
            }
            sessions = Collections.unmodifiableList(arrayList);
        }
        // When the session conversion yields null, no sessions are added and the proto is built
        // without them.
        SessionProto[] sessionProtos = PerfSession.d(sessions);
        if (sessionProtos != null) {
            List asList = Arrays.asList(sessionProtos);
            builder.copyOnWrite();
            ConfigProto.addAllSessions((ConfigProto) builder.message, (List) asList);
        }
        return (ConfigProto) builder.build();
    }

    @Override
    public final BarcodeBitMatrix encode(String str, BarcodeType barcodeType, int i, int i2, Map map) {
        // A UPC-A code is an EAN-13 code with a leading 0. The digits are therefore prefixed with
        // "0" and passed to the EAN-13 encoder, so "03600029145" is encoded as "003600029145". Any
        // other format throws.
        if (barcodeType == BarcodeType.UPC_A) {
            return ((Ean13Encoder) this.delegate).encode("0".concat(String.valueOf(str)), BarcodeType.EAN_13, i, i2, map);
        }
        throw new IllegalArgumentException("Can only encode UPC-A, but got ".concat(String.valueOf(barcodeType)));
    }

    /**
     * The marker file lives in the no-backup directory, so a device restore brings back the
     * preferences but not the marker.
     */
    public final void ensureNoBackupFile(Context context) {
        File noBackupFilesDir = ContextCompat.getNoBackupFilesDir(context);
        File file = new File(noBackupFilesDir, "com.google.android.gms.appid-no-backup");
        if (file.exists()) {
            return;
        }
        try {
            // Preferences are cleared only when this call creates the marker and they are not
            // empty. On later calls the marker exists and the method returns early.
            if (file.createNewFile()) {
                boolean isEmpty;
                synchronized (this) {
                    isEmpty = ((SharedPreferences) this.delegate).getAll().isEmpty();
                }
                if (!isEmpty) {
                    clearPreferences();
                }
            }
        } catch (IOException e) {
            // A failure to create the marker is swallowed. The method then returns without
            // clearing anything.
            if (Log.isLoggable("FirebaseMessaging", 3)) {
                e.getMessage();
            }
        }
    }

    /**
     * The check applies only on API levels 26 to 28. There, any caller whose package differs from
     * this provider's own package gets a SecurityException, and a null calling package does as
     * well.
     */
    public final void verifyProviderPermissions(ContentProvider contentProvider) {
        int i = Build.VERSION.SDK_INT;
        if (i < 26 || i > 28) {
            return;
        }
        String callingPackage = contentProvider.getCallingPackage();
        String packageName = contentProvider.getContext().getPackageName();
        if (callingPackage == null || !callingPackage.equals(packageName)) {
            throw new SecurityException("Provider does not allow for granting of Uri permissions");
        }
    }

    @Override
    public final Object createInstance() {
        // Kind 7 builds an empty EnumSet from the first type argument of a parameterized type such
        // as EnumSet<Color>. Every other kind calls the no-arg constructor held in delegate.
        switch (this.kind) {
            case 7:
                Type type = (Type) this.delegate;
                // A raw EnumSet has no element type to pass to noneOf, so it is rejected with
                // JsonIOException.
                if (!(type instanceof ParameterizedType)) {
                    throw new JsonIOException("Invalid EnumSet type: " + ((Type) this.delegate).toString());
                }
                Type type2 = ((ParameterizedType) type).getActualTypeArguments()[0];
                if (type2 instanceof Class) {
                    return EnumSet.noneOf((Class) type2);
                }
                throw new JsonIOException("Invalid EnumSet type: " + ((Type) this.delegate).toString());
            default:
                try {
                    return ((Constructor) this.delegate).newInstance();
                } catch (InstantiationException e) {
                    throw new RuntimeException("Failed to invoke constructor '" + ReflectionHelper.constructorToString((Constructor) this.delegate) + "' with no args", e);
                } catch (InvocationTargetException e2) {
                    // For a constructor that throws, the reported exception is the constructor's
                    // own cause, not the reflection wrapper around it.
                    throw new RuntimeException("Failed to invoke constructor '" + ReflectionHelper.constructorToString((Constructor) this.delegate) + "' with no args", e2.getCause());
                } catch (IllegalAccessException e3) {
                    throw new RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.10.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", e3);
                }
        }
    }

    /**
     * commit is synchronous, so the preferences are empty once this method returns.
     */
    public final synchronized void clearPreferences() {
        ((SharedPreferences) this.delegate).edit().clear().commit();
    }

    /**
     * Runs under the reporter's lock, so concurrent crashes are recorded one after another.
     */
    public final void recordUncaughtException(SettingsController settingsController, Thread thread, Throwable th) {
        CrashReporter crashReporter = (CrashReporter) this.delegate;
        synchronized (crashReporter) {
            Objects.toString(th);
            thread.getName();
            Log.isLoggable("FirebaseCrashlytics", 3);
            long currentTimeMillis = System.currentTimeMillis();
            // The current time is captured before the task is submitted. The record therefore
            // carries the crash time, not the time the worker gets to it.
            Task task = crashReporter.backgroundWorker.submitTask(new CrashRecordTask(crashReporter, currentTimeMillis, th, thread, settingsController));
            try {
                // Blocks until the background record task finishes, so the crash is stored before
                // the thread continues. Any failure while waiting is ignored.
                TaskAwaiter.await(task);
            } catch (Exception unused) {
            }
        }
    }

    /**
     * Writes any value as JSON by type. Scalars become JSON values, and Collection, array,
     * AtomicIntegerArray and Map values recurse through writeCollection or writeMap. Types that
     * implement the Sentry serializable interface write themselves.
     */
    public final void writeObject(io.sentry.u1 objectWriter, ILogger iLogger, Object obj) throws IOException {
        if (obj == null) {
            ((io.sentry.vendor.gson.stream.b) ((StreamObjectWriter) objectWriter).jsonWriter).e();
        } else if (obj instanceof Character) {
            ((StreamObjectWriter) objectWriter).value(Character.toString(((Character) obj).charValue()));
        } else if (obj instanceof String) {
            ((StreamObjectWriter) objectWriter).value((String) obj);
        } else if (obj instanceof Boolean) {
            ((StreamObjectWriter) objectWriter).value(((Boolean) obj).booleanValue());
        } else if (obj instanceof Number) {
            ((StreamObjectWriter) objectWriter).value((Number) obj);
        } else if (obj instanceof Date) {
            // Dates are formatted by Preconditions2.formatTimestamp. If that throws, the error is
            // logged and the writer's fallback call runs in place of the value.
            Date date = (Date) obj;
            try {
                ((StreamObjectWriter) objectWriter).value(Preconditions2.formatTimestamp(date));
            } catch (Exception e) {
                iLogger.log(io.sentry.SentryLevel.ERROR, "Error when serializing Date", e);
                ((io.sentry.vendor.gson.stream.b) ((StreamObjectWriter) objectWriter).jsonWriter).e();
            }
        } else if (obj instanceof TimeZone) {
            // The time zone is written as its ID, for example "Europe/Paris", not as its display
            // name.
            TimeZone timeZone = (TimeZone) obj;
            try {
                ((StreamObjectWriter) objectWriter).value(timeZone.getID());
            } catch (Exception e2) {
                iLogger.log(io.sentry.SentryLevel.ERROR, "Error when serializing TimeZone", e2);
                ((io.sentry.vendor.gson.stream.b) ((StreamObjectWriter) objectWriter).jsonWriter).e();
            }
        } else if (obj instanceof io.sentry.i1) {
            ((io.sentry.i1) obj).serialize(objectWriter, iLogger);
        } else if (obj instanceof Collection) {
            writeCollection(objectWriter, iLogger, (Collection) obj);
        } else if (obj.getClass().isArray()) {
            writeCollection(objectWriter, iLogger, Arrays.asList((Object[]) obj));
        } else if (obj instanceof Map) {
            writeMap(objectWriter, iLogger, (Map) obj);
        } else if (obj instanceof Locale) {
            ((StreamObjectWriter) objectWriter).value(obj.toString());
        } else if (obj instanceof AtomicIntegerArray) {
            // The array is copied element by element into a list, so it is written as an ordinary
            // JSON array of numbers.
            AtomicIntegerArray atomicIntegerArray = (AtomicIntegerArray) obj;
            int length = atomicIntegerArray.length();
            ArrayList arrayList = new ArrayList<>(length);
            for (int i = 0; i < length; i++) {
                arrayList.add(Integer.valueOf(atomicIntegerArray.get(i)));
            }
            writeCollection(objectWriter, iLogger, arrayList);
        } else if (obj instanceof AtomicBoolean) {
            ((StreamObjectWriter) objectWriter).value(((AtomicBoolean) obj).get());
        } else if (obj instanceof URI) {
            ((StreamObjectWriter) objectWriter).value(obj.toString());
        } else if (obj instanceof InetAddress) {
            ((StreamObjectWriter) objectWriter).value(obj.toString());
        } else if (obj instanceof UUID) {
            ((StreamObjectWriter) objectWriter).value(obj.toString());
        } else if (obj instanceof Currency) {
            ((StreamObjectWriter) objectWriter).value(obj.toString());
        } else if (obj instanceof Calendar) {
            writeMap(objectWriter, iLogger, io.sentry.util.c.a((Calendar) obj));
        } else if (obj.getClass().isEnum()) {
            ((StreamObjectWriter) objectWriter).value(obj.toString());
        } else {
            // Unknown types are first turned into a simpler value by the DataBuffer in delegate,
            // and the result is written recursively. If that step fails, the literal string
            // "[OBJECT]" is written.
            try {
                writeObject(objectWriter, iLogger, ((DataBuffer) this.delegate).serializeValue(iLogger, obj));
            } catch (Exception e3) {
                iLogger.log(io.sentry.SentryLevel.ERROR, "Failed serializing unknown object.", e3);
                ((StreamObjectWriter) objectWriter).value("[OBJECT]");
            }
        }
    }

    /**
     * Writes every element through writeObject, so nested collections and maps recurse to any
     * depth.
     */
    public final void writeCollection(io.sentry.u1 objectWriter, ILogger iLogger, Collection collection) throws IOException {
        StreamObjectWriter streamObjectWriter = (StreamObjectWriter) objectWriter;
        io.sentry.vendor.gson.stream.b jsonWriter = (io.sentry.vendor.gson.stream.b) streamObjectWriter.jsonWriter;
        jsonWriter.k();
        jsonWriter.a();
        // open a JSON array: grow the nesting stack if full, push the array scope and write '['
        int stackSize = jsonWriter.d;
        // The stack doubles when full. For example, at depth 32 with 32 slots it grows to 64
        // before the new scope is pushed.
        int[] stack = jsonWriter.c;
        if (stackSize == stack.length) {
            jsonWriter.c = Arrays.copyOf(stack, stackSize * 2);
        }
        jsonWriter.c[jsonWriter.d++] = 1;
        jsonWriter.b.write(91);
        // Elements are written in the collection's own iteration order.
        for (Object obj : collection) {
            writeObject(objectWriter, iLogger, obj);
        }
        ((io.sentry.vendor.gson.stream.b) streamObjectWriter.jsonWriter).b(1, 2, ']');
    }

    /**
     * Only String keys are written. Entries with other keys are skipped silently, so a
     * Map<Integer, ?> becomes an empty object.
     */
    public final void writeMap(io.sentry.u1 objectWriter, ILogger iLogger, Map map) throws IOException {
        StreamObjectWriter streamObjectWriter = (StreamObjectWriter) objectWriter;
        streamObjectWriter.beginObject();
        for (Object obj : map.keySet()) {
            if (obj instanceof String) {
                streamObjectWriter.name((String) obj);
                writeObject(streamObjectWriter, iLogger, map.get(obj));
            }
        }
        streamObjectWriter.endObject();
    }

    @Override
    public String toString() {
        // Kind 13 prints the delegate's text, or "null" when there is no delegate. Other kinds use
        // Object.toString.
        switch (this.kind) {
            case 13:
                Object obj = this.delegate;
                return obj == null ? "null" : obj.toString();
            default:
                return super.toString();
        }
    }

    public ProtoHelperInternals(Object delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    public ProtoHelperInternals(WrappedComponent wrappedComponent) {
        this.kind = 25;
        this.delegate = wrappedComponent;
    }

    @Override
    public final void onFailure(Exception exc) {
        // Kind 6 releases the waiting thread. Every other kind treats delegate as a crop view and,
        // when the view has a listener, finishes that listener's crop activity after handing it
        // the exception.
        switch (this.kind) {
            case 6:
                ((CountDownLatch) this.delegate).countDown();
                return;
            default:
                ImageTransformListener listener = ((TransformImageView) this.delegate).j;
                if (listener != null) {
                    UCropActivity uCropActivity = ((CropTransformListener) listener).activity;
                    uCropActivity.m(exc);
                    uCropActivity.finish();
                    return;
                }
                return;
        }
    }

    public ProtoHelperInternals(io.sentry.r3 r3Var) {
        this.kind = 22;
        this.delegate = r3Var;
    }

    public ProtoHelperInternals(int i) {
        this.kind = 21;
        // Kind 21 creates its own DataBuffer from the given size. writeObject uses that buffer for
        // types it does not know.
        this.delegate = new DataBuffer(i, 8);
    }

    public ProtoHelperInternals(CodedOutputStream codedOutputStream) {
        this.kind = 9;
        if (codedOutputStream == null) {
            throw new NullPointerException("output");
        }
        this.delegate = codedOutputStream;
        // Links the stream back to this writer, so writeGroup and writeMessage can hand schemas
        // the writer through codedOutputStream.wrapper.
        codedOutputStream.wrapper = this;
    }

    /**
     * Returns the size of a BER length field: one byte below 128, otherwise one prefix byte plus
     * the value's byte count. For example, 200 gives 2 and 70000 gives 4.
     */
    public static int computeVarint32Size(int i) {
        if (i < 128) {
            return 1;
        }
        int i2 = 2;
        while (true) {
            i >>>= 8;
            if (i == 0) {
                return i2;
            }
            i2++;
        }
    }

    public static int computeBoolSizeWithTag(int i, boolean z) {
        // Adds the length-field size for i, one more byte when z is set, and i itself. For
        // example, i = 200 with z true gives 2 + 1 + 200 = 203.
        return computeVarint32Size(i) + (z ? 1 : 0) + i;
    }

    /**
     * Each provider creates its task, and the task encodes itself straight into this stream, with
     * no per-element framing.
     */
    public void writeMessageArrayNoTag(TaskProvider[] taskProviderArr) throws IOException {
        for (TaskProvider taskProvider : taskProviderArr) {
            taskProvider.createTask().encodeTo(this, true);
        }
    }

    public void writeMessageNoTag(Asn1Primitive asn1Primitive) throws IOException {
        asn1Primitive.encodeTo(this, true);
    }

    public void writeMessagesNoTag(Asn1Primitive[] asn1Primitives) throws IOException {
        for (Asn1Primitive asn1Primitive : asn1Primitives) {
            asn1Primitive.encodeTo(this, true);
        }
    }

    public ProtoHelperInternals(Context context) {
        this.kind = 4;
        // The constructor opens the preferences and immediately runs the marker check, so values
        // restored without the marker are cleared before first use.
        this.delegate = context.getSharedPreferences("com.google.android.gms.appid", 0);
        ensureNoBackupFile(context);
    }

    @Override
    public final Object apply(Object obj) {
        // The single value is passed to the zipper as a one-element array. A null result throws a
        // NullPointerException with the message shown.
        Object result = ((MapFunction) ((ZipCoordinator) this.delegate).zipper).apply(new Object[]{obj});
        Objects.requireNonNull(result, "The zipper returned a null value");
        return result;
    }

    public ValueTreeWriter createStreamWriter() {
        return new ValueTreeWriter((OutputStream) this.delegate);
    }

    @Override
    public final void onCanceled() {
        ((CountDownLatch) this.delegate).countDown();
    }

    /**
     * Success, failure (kind 6) and cancellation all count the latch down. A thread waiting on it
     * therefore resumes on every Task outcome.
     */
    @Override
    public final void onSuccess(Object obj) {
        ((CountDownLatch) this.delegate).countDown();
    }

    /**
     * Writes a complete tag-length-value element: the tag byte (if z is set), the BER length of
     * the array, then every byte of the array.
     */
    public final void writeByteArrayWithTag(byte[] bArr, int i, boolean z) throws IOException {
        writeBoolIfTrue(i, z);
        writeRawVarint32(bArr.length);
        writeRawBytes(bArr, 0, bArr.length);
    }

    public ProtoHelperInternals(int i, int i2) {
        this.kind = i;
        // The kind selects the delegate: 10 gets an EAN-13 encoder, 23 a Sentry object, 29 a soft
        // reference to a three-slot String array and 15 a TimeChangeReceiver. Kind 14 leaves
        // delegate null, and any other kind gets a latch of count 1.
        if (i != 10) {
            if (i != 23) {
                if (i != 29) {
                    if (i != 14) {
                        if (i != 15) {
                            this.delegate = new CountDownLatch(1);
                            return;
                        } else {
                            this.delegate = new TimeChangeReceiver();
                            return;
                        }
                    }
                    return;
                }
                String[] strArr = new String[3];
                this.delegate = new SoftReference<>(strArr);
                return;
            }
            this.delegate = new io.sentry.android.core.z(io.sentry.q1.b);
            return;
        }
        this.delegate = new Ean13Encoder(0);
    }

    public final void writeTypeAndCount(int i, int i2) throws IOException {
        // Tag numbers below 31 fit in the low five bits of the identifier byte together with the
        // class bits in i. For example, i = 0x30 and i2 = 16 give the single byte 0x40.
        if (i2 >= 31) {
            // high tag numbers follow in base-128 groups, most significant group first
            byte[] bArr = new byte[6];
            bArr[5] = (byte) (i2 & 127);
            int i3 = 5;
            // Tracing i2 = 200: bArr[5] = 72, then i2 becomes 1 and bArr[4] = 0x81. The identifier
            // byte i | 31 goes into bArr[3], and three bytes are written.
            while (i2 > 127) {
                i2 >>>= 7;
                i3--;
                bArr[i3] = (byte) ((i2 & 127) | 128);
            }
            int i4 = i3 - 1;
            bArr[i4] = (byte) (i | 31);
            writeRawBytes(bArr, i4, 6 - i4);
            return;
        }
        writeRawByte(i | i2);
    }

    public final void writeBoolIfTrue(int i, boolean z) throws IOException {
        if (z) {
            writeRawByte(i);
        }
    }

    public ProtoHelperInternals(WrappedSource wrappedSource) {
        this(wrappedSource, 11);
    }

    /**
     * Writes the indefinite-length form: the optional tag, the 0x80 length byte, the contents, and
     * then two zero bytes that end the contents.
     */
    public final void writeGroupArray(int i, boolean z, TaskProvider[] taskProviderArr) throws IOException {
        writeBoolIfTrue(i, z);
        writeRawByte(128);
        writeMessageArrayNoTag(taskProviderArr);
        writeRawByte(0);
        writeRawByte(0);
    }

    /**
     * Lengths below 128 take one byte.
     */
    public final void writeRawVarint32(int i) throws IOException {
        if (i < 128) {
            writeRawByte(i);
            return;
        }
        // long form: the first byte holds 0x80 plus the number of big-endian length bytes
        byte[] bArr = new byte[5];
        // Tracing 300 (0x012C): bArr[4] = 0x2C and bArr[3] = 0x01, so i3 = 2. The prefix 0x82 goes
        // into bArr[2], and the output is 82 01 2C.
        int i2 = 5;
        do {
            i2--;
            bArr[i2] = (byte) i;
            i >>>= 8;
        } while (i != 0);
        int i3 = 5 - i2;
        int i4 = i2 - 1;
        bArr[i4] = (byte) (i3 | 128);
        writeRawBytes(bArr, i4, i3 + 1);
    }

    public ProtoHelperInternals() {
        // The no-arg constructor builds kind 6 with a one-count latch, the form that the Task
        // listeners count down.
        this(6, 0);
    }

    public final void writeRawByte(int i) throws IOException {
        ((OutputStream) this.delegate).write(i);
    }

    public final void writeRawBytes(byte[] bArr, int i, int i2) throws IOException {
        ((OutputStream) this.delegate).write(bArr, i, i2);
    }

    public BufferedStreamWriter createBufferedWriter() {
        return new BufferedStreamWriter((OutputStream) this.delegate);
    }

    @Override
    public final void forwardAnalyticsEvent(Bundle bundle) {
        ((AnalyticsEventBridge) ((EventConnector) this.delegate)).forwardEvent("clx", "_ae", bundle);
    }
}
