/*
 * Holds one int and one untyped object whose meaning depends on the constructor used: a bitmap
 * format and quality, a growing long array, a hashed string cache, a serializer's in-progress
 * object set and depth limit, or a digest and its output length. serializeValue walks any object
 * into maps, lists and plain values for Sentry, tracking the objects currently open so cycles and
 * too-deep nesting fall back to toString(). digest and hashWithKey feed a padding block, a key and
 * a message into the held digest and read count bytes out. apply turns a held Bitmap resource into
 * compressed bytes.
 */
package unnamed;

import android.graphics.Bitmap;

import io.sentry.ILogger;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.InetAddress;
import java.net.URI;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Currency;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicIntegerArray;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONObject;

/**
 * Library-internal roles that R8 merged into DataBuffer (Sentry's JSON serializer, Bouncy Castle
 * digests, Glide resource decoding, string and long buffers). Moved here unchanged when DataBuffer
 * was split by role; only the constructor names follow the new class name. This class is not part
 * of the build.
 */
public final class DataBufferInternals implements ValueMapper {

    /**
     * Read per mode: JPEG quality, number of filled longs, slot mask of the string table, maximum
     * nesting depth, or digest output length in bytes.
     */
    public int count;
    public Object storage;

    public DataBufferInternals() {

    }

    public DataBufferInternals(Object value) {
    }


    /**
     * Type 2 feeds apply (JPEG at quality 100), type 4 feeds createEncoder, type 6 starts an empty
     * long buffer of 40, and any other value builds a 1024-slot string cache whose mask 1023 keeps
     * internChars indexes in range.
     */
    public DataBufferInternals(int type) {
        switch (type) {
            case 2:
                this.storage = Bitmap.CompressFormat.JPEG;
                this.count = 100;
                break;
            case 4:
                this.storage = FieldEncoding.DEFAULT;
                break;
            case 6:
                this.storage = new long[40];
                this.count = 0;
                break;
            default:
                this.storage = new String[1024];
                this.count = 1023;
                break;
        }
    }

    /**
     * Base 8 builds the serializer, with count as the depth limit; any other base builds a string
     * cache, e.g. capacity 3 doubles n from 2 to 4 to 8, so eight slots and mask 7; capacity 0 or
     * 1 leaves two slots.
     */
    public DataBufferInternals(int capacity, int base)
    {
        switch (base)
        {
            case 8:
                this.storage = new HashSet<>();
                this.count = capacity;
                break;
            default:
                // table size is 2^capacity (at least 2)
                int n = 2;
                for (int k = 1; k < capacity; k++)
                    n = n * 2;

                this.count = n - 1;
                this.storage = new String[n];
                break;
        }
    }
    /**
     * count becomes the number of bytes every digest call returns.
     */
    public DataBufferInternals(int count, KeyParams digest)
    {
        if (digest == null) {
            throw new NullPointerException("digest == null");
        }
        this.storage = DigestFactory.getDigest(digest);
        this.count = count;
    }

    public DataBufferInternals(int count, Element... containment)
    {
        this.storage = containment;
        this.count = count;
    }


    public static DataBufferInternals createDefault() {
        return new DataBufferInternals(4);
    }

    /**
     * The check skips ensureCapacity while count is under 40; past that, ensureCapacity returns at
     * once unless the array is actually full.
     */
    public final void pushLong(long l) {
        if (count >= 40)
            ensureCapacity(1);
        ((long[]) storage)[count++] = l;
    }

    /**
     * Pad, key and message go in that order, so swapping them changes the result; the pad is
     * derived from count and the type argument.
     */
    public final byte[] digest(int type, byte[] key, byte[] message) {
        byte[] pad = Navigator2.toByteArray(count, type);
        ((ByteStream) storage).write(0, pad.length, pad);
        ((ByteStream) storage).write(0, key.length, key);
        ((ByteStream) storage).write(0, message.length, message);
        byte[] output = new byte[count];
        // A digest with extendable output is squeezed for exactly output.length * 8 bits; any
        // other digest is read once into output.
        if (storage instanceof Xof) {
            KeccakDigest shake = (ShakeDigest) (Xof) storage;
            if(!shake.f) shake.h(15, 4);
            shake.j((long) output.length * 8L, 0, output);
            shake.i(shake.e);
        } else {
            ((ByteStream) storage).read(0, output);
        }
        return output;
    }

    /**
     * Only a count-byte key and a 32-byte address are accepted, then the block goes through digest
     * with type 3.
     */
    public final byte[] hashWithKey(byte[] key, byte[] address) {
        if (key.length != count)
            throw new IllegalArgumentException("wrong key length");
        if (address.length != 32)
            throw new IllegalArgumentException("wrong address length");
        return digest(3, key, address);
    }

    /**
     * With the type-4 constructor count was never set, so it passes 0.
     */
    public final FieldEncoder createEncoder() {
        return new FieldEncoder(this.count, (FieldEncoding) storage);
    }

    public final void setLong(int index, long value) {
        ((long[]) storage)[index] = value;
    }


    /**
     * Below 1000 the capacity grows fourfold, otherwise twofold, until count + extra fits: at
     * count 40, extra 1, 40 becomes 160. Only the first count entries are copied.
     */
    public final void ensureCapacity(int extra) {

        int curCapacity = ((long[]) storage).length;
        if (count + extra <= curCapacity)
            return;
        do {
            if (curCapacity < 1000) {
                curCapacity = 4 * curCapacity;
            } else {
                curCapacity = 2 * curCapacity;
            }
        } while (curCapacity < count + extra);

        long[] tmp = new long[curCapacity];
        System.arraycopy(((long[]) storage), 0, tmp, 0, count);
        storage = tmp;
    }

    /**
     * Returns the cached string for these first i chars when the slot holds an equal one;
     * otherwise builds a new string and overwrites the slot, so two strings that collide evict
     * each other.
     */
    public final String internChars(char[] chars, int i) {
        // FNV-1a hash of the chars selects the cache slot
        long l = -2128831035L;
        // Only the low byte of each char feeds the hash, but the comparison below checks full
        // chars.
        for (int j = 0; j < i; j++)
            l = (l ^ (byte) chars[j]) * 16777619L;
        String s = ((String[]) storage)[(int) l & count];
        if (s == null)
            s = ((String[]) storage)[(int) l & count] = new String(chars, 0, i);
        else if (s.length() != i)
            s = ((String[]) storage)[(int) l & count] = new String(chars, 0, i);
        else {
            for (int k = 0; k < s.length(); k++) {
                if (s.charAt(k) != chars[k]) {
                    s = ((String[]) storage)[(int) l & count] = new String(chars, 0, i);
                    break;
                }
            }
        }
        return s;
    }

    public final ArrayList serializeCollection(Collection collection, ILogger iLogger)
    {
        ArrayList arrayList = new ArrayList();
        Iterator it = collection.iterator();
        while(it.hasNext())
            arrayList.add(serializeValue(iLogger, it.next()));
        return arrayList;
    }

    /**
     * Keys become their toString(); a null value is kept as a null entry rather than dropped.
     */
    public final HashMap serializeMap(Map map,ILogger iLogger)
    {
        Set keySet = map.keySet();
        HashMap output = new HashMap();
        Iterator iter = keySet.iterator();
        while(iter.hasNext())
        {
            Object key = iter.next();
            Object value = map.get(key);
            if(value != null) {
                output.put(key.toString(),serializeValue(iLogger, value));
            }else{
                output.put(key.toString(),null);
            }
        }
        return output;
    }

    /**
     * Nulls, numbers, booleans and strings pass through; characters, locales, URIs, addresses,
     * UUIDs, currencies and enums become strings; atomics are unwrapped. Any other object is
     * serialized as an array, collection, map or its fields.
     */
    public final Object serializeValue(ILogger iLogger, Object obj){
        if (obj==null) return null;
        else if (obj instanceof Character) {
            return obj.toString();
        }else if (obj instanceof Number) {
            return obj;
        }else if (obj instanceof Boolean) {
            return obj;
        }else if (obj instanceof String) {
            return  obj;
        }else if (obj instanceof Locale) {
            return obj.toString();
        }else if(obj instanceof AtomicIntegerArray){
            AtomicIntegerArray atomicIntegerArray = (AtomicIntegerArray) obj;
            Charset charset = io.sentry.util.c.a;
            int length = atomicIntegerArray.length();
            ArrayList arrayList = new ArrayList(length);
            for (int i = 0; i < length; i++) {
                arrayList.add(Integer.valueOf(atomicIntegerArray.get(i)));
            }
            return arrayList;
        }else if (obj instanceof AtomicBoolean) {
            return Boolean.valueOf(((AtomicBoolean) obj).get());
        }else if( obj instanceof URI) {
            return obj.toString();
        }else if(obj instanceof InetAddress) {
            return obj.toString();
        }else if(obj instanceof UUID) {
            return obj.toString();
        }else if(obj instanceof Currency) {
            return obj.toString();
        }else if(obj instanceof Calendar) {
            return io.sentry.util.c.a((Calendar) obj);
        }else if(obj.getClass().isEnum()) {
            return obj.toString();
        }else{
            // An object still open further up the current path is a cycle and is written as its
            // toString().
            if (((Set) storage).contains(obj)) {
                iLogger.log(io.sentry.SentryLevel.INFO, "Cyclic reference detected. Calling toString() on object.");
                return obj.toString();
            }
            ((Set) storage).add(obj);
            // The set holds the open path, so with count 3 the fourth nested object exceeds the
            // limit and is written as text.
            if (((Set) storage).size() > count) {
                ((Set) storage).remove(obj);
                iLogger.log(io.sentry.SentryLevel.INFO, "Max depth exceeded. Calling toString() on object.");
                return obj.toString();
            }
            try {
                Object serializeInput = null;
                if(obj.getClass().isArray()) {
                    Object[] objs = (Object[])obj;
                    ArrayList arrayList = new ArrayList();
                    for(Object subObj: objs){
                        arrayList.add(serializeValue(iLogger, subObj));
                    }
                    serializeInput = arrayList;
                }else if(obj instanceof Collection) {
                    Collection collection = (Collection) obj;
                    serializeInput= serializeCollection(collection, iLogger);
                }else if (obj instanceof Map){
                    Map objs = (Map)obj;
                    serializeInput = serializeMap(objs, iLogger);
                }else{
                    HashMap map = serializeFields(iLogger,obj);
                    // An object with no usable fields is written as its toString() instead of an
                    // empty map.
                    if(map.isEmpty()){
                        serializeInput = obj.toString();
                    }else{
                        serializeInput = map;
                    }
                }
                return  serializeInput;
            } catch (Exception exc){
                iLogger.log(io.sentry.SentryLevel.INFO, "Not serializing object due to throwing sub-path." , exc);
            }finally{
                ((Set) storage).remove(obj);
            }
        }
        return null;
    }

    /**
     * Only fields declared on the object's own class are read; static and transient ones are
     * skipped, and a field that cannot be read is logged and left out of the map.
     */
    public final HashMap serializeFields(ILogger iLogger, Object obj) {
        Field[] fields = obj.getClass().getDeclaredFields();
        HashMap map = new HashMap();
        for(Field field: fields){
            int modifieres = field.getModifiers();
            if(Modifier.isTransient(modifieres)) continue;
            if(Modifier.isStatic(modifieres)) continue;
            String name = field.getName();
            try{
                field.setAccessible(true);
                map.put(name,serializeValue(iLogger,field.get(obj)));
                field.setAccessible(false);
            }catch (Exception exc){
                iLogger.log(io.sentry.SentryLevel.INFO, "Cannot access field " + name + ".");
            }
        }
        return map;
    }

    /**
     * Compresses with the format and quality set by constructor type 2, then releases the input
     * resource, since only the bytes are kept.
     */
    @Override
    public final TypedValueHolder apply(TypedValueHolder resourceObj, DecodeOptions options) {
        Bitmap bitmap = (Bitmap) resourceObj.get();
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        bitmap.compress((Bitmap.CompressFormat) storage, count,  buf);
        resourceObj.release();
        return new ResourceWrapper(buf.toByteArray());
    }

}
