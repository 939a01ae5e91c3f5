/*
 * Fills four untyped slots from whichever constructor is used, and each method casts those slots
 * to the types its own role needs, so a method works only on an instance built by the matching
 * constructor. The roles are hash chains keyed by a secret and a public seed (WotsParameters
 * constructor, then setSeeds, generatePublicKey, chain, applyPrf), a registry of key primitives
 * (Class constructor, then addPrimitive), builders that check parameters (int constructor, then
 * buildAesParams or buildHashParams), and factories that assemble objects from suppliers or
 * providers (create, get). Also here are a split-extraction handler (process) and a serial task
 * queue (Executor constructor, then enqueueTask or enqueueAsyncTask).
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;

import androidx.fragment.app.FragmentActivity;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.ConcurrentHashMap;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.zip.ZipFile;

import lanmevia.mb32.room.entities.PlaylistEntity;

import org.json.JSONObject;


/**
 * Library-internal roles that R8 merged into PlaylistDao (WOTS/XMSS hashing, Tink key-set and
 * parameter builders, Play Core asset-pack session and split extraction, a Tasks queue). Moved
 * here unchanged when PlaylistDao was split by role; only the constructor names follow the new
 * class name. Also here: two uncalled constructors that read preference and JSON keys through
 * string resources this tree does not hold (AppStrings). This class is not part of the build.
 */
public final class PlaylistDaoInternals implements InstanceProvider, ComponentFactory, ZipEntriesHandler {
    /**
     * Four slots shared by every role; for example the hash-chain role keeps parameters, hash
     * functions, secret seed and public seed in them, while the task queue keeps executor, tail
     * task, lock object and a thread-local.
     */
    public Object database;
    public Object state;
    public Object seed;
    public Object publicSeed;

    /**
     * Constructs a new instance based on the parameters.
     */
    public PlaylistDaoInternals(WotsParameters wotsParameters) {
        // Checked before wotsParameters.n is read, so a null argument fails here with a named
        // message.
        if (wotsParameters == null) {
            throw new NullPointerException("params == null");
        }
        database = wotsParameters;
        final DigestConfig keyParams = (DigestConfig) wotsParameters.digestConfig;
        final int n = wotsParameters.n;
        // The hash functions are sized to n bytes, and both seeds start as n-byte arrays that
        // setSeeds replaces with the caller's seeds.
        state = new DataBuffer(n, keyParams);
        seed = new byte[n];
        publicSeed = new byte[n];
    }

    @Override
    public final Object create() {
        // Each slot must hold a Supplier2, and database must also be a ContextProvider; the three
        // created parts and the context become one CryptoSession.
        final Context context = ((ContextProvider) (Supplier2) database).getContext();
        final Object packStorage = ((Supplier2) state).create();
        final Object assetPackManager = ((Supplier2) seed).create();
        final Object packHelper = ((Supplier2) publicSeed).create();
        return new CryptoSession(
                context,
                (PackStorage) packStorage,
                (AssetPackManager) assetPackManager,
                (AssetPackHelper) packHelper
        );
    }

    /**
     * Needs the map from the Class constructor; a null map is taken to mean building already
     * finished, and only ENABLED keys with at least one primitive set are accepted.
     */
    public final void addPrimitive(FullPrimitive fullPrimitive, Object primitive, KeyData keyData, boolean isPrimary) throws GeneralSecurityException {
        if (((ConcurrentMap<PrimitiveKey, List<PrimitiveEntry>>) state) == null) {
            throw new IllegalStateException("addPrimitive cannot be called after build");
        }
        if (fullPrimitive == null && primitive == null) {
            throw new GeneralSecurityException("at least one of the `fullPrimitive` or `primitive` must be set");
        }
        if (keyData.getStatus() != KeyStatus.ENABLED) {
            throw new GeneralSecurityException("only ENABLED key is allowed");
        }
        final ConcurrentMap<PrimitiveKey, List<PrimitiveEntry>> map = (ConcurrentMap<PrimitiveKey, List<PrimitiveEntry>>) state;
        final Integer id = keyData.getKeyId();
        // RAW keys carry no id requirement
        final Integer valueOf = (keyData.getOutputPrefixType() != OutputPrefixType3.RAW) ? id : null;
        final Navigator2 registeredPrimitive = PrimitiveRegistry.INSTANCE.parseKey(
                ProtoKeyFactory.create(keyData.getData().getTypeUrl(), keyData.getData().getValue(),
                        keyData.getData().getKeyMaterialType(), keyData.getOutputPrefixType(), valueOf));
        final byte[] array;
        // Prefix is one marker byte followed by the 4-byte big-endian key id (ByteBuffer's default
        // order); for key id 0x01020304 TINK gives 01 01 02 03 04, LEGACY and CRUNCHY give 00 01
        // 02 03 04, and RAW gives no prefix.
        switch (keyData.getOutputPrefixType()) {
            case LEGACY:
            case CRUNCHY:
                array = ByteBuffer.allocate(5).put((byte) 0).putInt(keyData.getKeyId()).array();
                break;
            case TINK:
                array = ByteBuffer.allocate(5).put((byte) 1).putInt(keyData.getKeyId()).array();
                break;
            case RAW:
                array = CommonHelpers.EMPTY_BYTES;
                break;
            default:
                throw new GeneralSecurityException("unknown output prefix type");
        }
        final PrimitiveEntry primitiveEntry = new PrimitiveEntry(fullPrimitive, primitive, array, keyData.getStatus(), keyData.getOutputPrefixType(), keyData.getKeyId(), keyData.getData().getTypeUrl(), registeredPrimitive);

        // A one-element list is stored first; if the identifier already had a list, it is replaced
        // by the old entries followed by the new one, so entries sharing an identifier pile up in
        // insertion order and every stored list is unmodifiable.
        final ArrayList<PrimitiveEntry> list = new ArrayList<>();
        list.add(primitiveEntry);
        final PrimitiveKey primitiveKey = new PrimitiveKey(primitiveEntry.getIdentifier());
        final List<PrimitiveEntry> put = map.put(primitiveKey, Collections.unmodifiableList(list));
        if (put != null) {
            final ArrayList<PrimitiveEntry> list2 = new ArrayList<>();
            list2.addAll(put);
            list2.add(primitiveEntry);
            map.put(primitiveKey, Collections.unmodifiableList(list2));
        }
        // The primary entry is kept in the seed slot, which the Class constructor leaves null, so
        // the first primary is accepted and a second one throws.
        if (isPrimary) {
            if (seed != null) {
                throw new IllegalStateException("you cannot set two primary primitives");
            }
            seed = primitiveEntry;
        }
    }

    /**
     * Slots must be filled first (the int constructor with 6 sets only the variant); checks run in
     * the order key size, variant, IV size, tag size, and the first missing value throws.
     */
    public final AesCtrParams buildAesParams() throws GeneralSecurityException {

        if (((Integer) database) == null) throw new GeneralSecurityException("Key size is not set");
        else if ((AesVariant) publicSeed == null)
            throw new GeneralSecurityException("Variant is not set");
        else if ((Integer) state == null) throw new GeneralSecurityException("IV size is not set");
        else if ((Integer) seed == null) throw new GeneralSecurityException("Tag size is not set");
        return new AesCtrParams((Integer) database, (Integer) state, (Integer) seed,
                (AesVariant) publicSeed);
    }

    /**
     * Unlike the other builders, all missing values are collected before throwing; with only
     * platform set the message reads "Missing required properties: version buildVersion
     * jailbroken".
     */
    public final DeviceInfo2 buildDeviceInfo() {
        String str = "";

        if (((Integer) database) == null) {

            str += " platform";
        }

        if (((String) state) == null)
            str += " version";

        if (((String) seed) == null)
            str += " buildVersion";

        if (((Boolean) publicSeed) == null)
            str += " jailbroken";

        if (!str.isEmpty()) throw new IllegalStateException(
                "Missing required properties:".concat(str));
        else
            return new DeviceInfo2((Integer) database, (String) state, (String) seed,
                    (Boolean) publicSeed);
    }

    /**
     * After the null checks, key size must be at least 16 bytes and tag size at least 10, and the
     * tag may not exceed the digest length: 20 for SHA1, 28 for SHA224, 32 for SHA256, 48 for
     * SHA384, 64 for SHA512; for example SHA256 with tag 40 throws while tag 32 passes.
     */
    public final HashParams buildHashParams() throws GeneralSecurityException {

        if (((Integer) database) == null) throw new GeneralSecurityException("key size is not set");
        else if ((Integer) state == null) throw new GeneralSecurityException("tag size is not set");
        else if ((DigestAlgorithm) seed == null)
            throw new GeneralSecurityException("hash type is not set");
        else if ((XmssVariant) publicSeed == null)
            throw new GeneralSecurityException("variant is not set");

        int intValue = ((Integer) database).intValue();
        int intValue2 = ((Integer) state).intValue();
        DigestAlgorithm digestAlgorithm = (DigestAlgorithm) seed;
        if (intValue < 16) {
            // InvalidAlgorithmParameterException is a subclass of GeneralSecurityException, so
            // callers catching the declared type also catch this.
            throw new InvalidAlgorithmParameterException(
                    String.format("Invalid key size in bytes %d; must be at least 16 bytes",
                            (Integer) database));
        } else if (intValue2 < 10) {
            throw new GeneralSecurityException(
                    String.format("Invalid tag size in bytes %d; must be at least 10 bytes",
                            Integer.valueOf(intValue2)));
        } else {
            if (digestAlgorithm == DigestAlgorithm.SHA1) {
                if (intValue2 > 20) {
                    throw new GeneralSecurityException(String.format(
                            "Invalid tag size in bytes %d; can be at most 20 bytes for SHA1",
                            Integer.valueOf(intValue2)));
                }
            } else if (digestAlgorithm == DigestAlgorithm.SHA224) {
                if (intValue2 > 28) {
                    throw new GeneralSecurityException(String.format(
                            "Invalid tag size in bytes %d; can be at most 28 bytes for SHA224",
                            Integer.valueOf(intValue2)));
                }
            } else if (digestAlgorithm == DigestAlgorithm.SHA256) {
                if (intValue2 > 32) {
                    throw new GeneralSecurityException(String.format(
                            "Invalid tag size in bytes %d; can be at most 32 bytes for SHA256",
                            Integer.valueOf(intValue2)));
                }
            } else if (digestAlgorithm == DigestAlgorithm.SHA384) {
                if (intValue2 > 48) {
                    throw new GeneralSecurityException(String.format(
                            "Invalid tag size in bytes %d; can be at most 48 bytes for SHA384",
                            Integer.valueOf(intValue2)));
                }
            } else if (digestAlgorithm == DigestAlgorithm.SHA512) {
                if (intValue2 > 64) {
                    throw new GeneralSecurityException(String.format(
                            "Invalid tag size in bytes %d; can be at most 64 bytes for SHA512",
                            Integer.valueOf(intValue2)));
                }
            } else {
                throw new GeneralSecurityException(
                        "unknown hash type; must be SHA256, SHA384 or SHA512");
            }
            return new HashParams((Integer) database, (Integer) state, (XmssVariant) publicSeed,
                    (DigestAlgorithm) seed);
        }
    }

    /**
     * Each slot must be a Provider2; the four provided values are cast and passed to ExecutorDeps
     * in slot order.
     */
    @Override
    public final Object get() {
        return new ExecutorDeps((Executor) ((Provider2) database).get(),
                (Listener) ((Provider2) state).get(),
                (SchedulerHolder) ((Provider2) seed).get(),
                (AnalyticsTracker) ((Provider2) publicSeed).get());
    }

    /**
     * Builds one value per chain index i from 0 to len-1: the start is the secret seed keyed over
     * the encoding of i, which is then chained w-1 steps with an address equal to the input except
     * chainAddress = i.
     */
    public final ProtoHelper generatePublicKey(Address address) {
        byte[][] bArr = new byte[((WotsParameters) database).len][];
        int i = 0;
        while (true) {
            final WotsParameters params = (WotsParameters) database;
            if (i >= params.len) {
                // The loop ends only here, once every index has a value.
                return new ProtoHelper(params, bArr);
            }
            final CounterHolder builder = (CounterHolder) ((CounterHolder) new CounterHolder().withLayerAddress(address.layerAddress))
                    .withTreeAddress(address.treeAddress);
            builder.otsAddress = address.otsAddress;
            builder.chainAddress = i;
            builder.hashAddress = address.hashAddress;
            final Address chainAddress = new Address((CounterHolder) builder.withKeyAndMask(address.keyAndMask));
            if (i < 0 || i >= ((WotsParameters) database).len) {
                break;
            }
            bArr[i] = chain(((DataBuffer) state).hashWithKey((byte[]) seed, Navigator2.toBytesBigEndian(32, i)),
                    ((WotsParameters) database).w - 1, chainAddress);
            i++;
            // The next address is built from this one, so only the chain index changes between
            // iterations.
            address = chainAddress;
        }
        throw new IllegalArgumentException("index out of bounds");
    }

    /**
     * Only layer, tree and ots addresses are copied; chain, hash and keyAndMask are not taken from
     * the input.
     */
    public final byte[] applyPrf(byte[] bArr, Address address) {
        final CounterHolder builder = (CounterHolder) ((CounterHolder) new CounterHolder().withLayerAddress(address.layerAddress))
                .withTreeAddress(address.treeAddress);
        builder.otsAddress = address.otsAddress;
        final Address prfAddress = new Address(builder);
        return ((DataBuffer) state).hashWithKey(bArr, prfAddress.toByteArray());
    }

    /**
     * Recursive: chain(x, s) hashes chain(x, s-1) XOR a mask under a key, both derived from the
     * public seed, so steps is also the recursion depth and step k uses hashAddress k-1 whatever
     * hashAddress the input address holds; steps 0 returns startHash itself.
     */
    public final byte[] chain(byte[] startHash, int steps, Address address) {
        final int n = ((WotsParameters) database).n;
        if (startHash.length != n) {
            throw new IllegalArgumentException("startHash needs to be " + n + "bytes");
        }
        address.toByteArray();
        // Steps above w-1 are rejected; with w = 16 at most 15 hashes are applied.
        if (steps > ((WotsParameters) database).w - 1) {
            throw new IllegalArgumentException(
                    "max chain length must not be greater than w");
        }
        if (steps == 0) {
            return startHash;
        }
        final byte[] tmp = chain(startHash, steps - 1, address);
        // Create key
        final CounterHolder keyBuilder = (CounterHolder) ((CounterHolder) new CounterHolder().withLayerAddress(address.layerAddress))
                .withTreeAddress(address.treeAddress);
        keyBuilder.otsAddress = address.otsAddress;
        keyBuilder.chainAddress = address.chainAddress;
        keyBuilder.hashAddress = steps - 1;
        // keyAndMask 0 selects the key and keyAndMask 1 the bitmask, both taken from the same
        // address otherwise.
        final Address keyAddress = new Address((CounterHolder) keyBuilder.withKeyAndMask(0));
        final byte[] key = ((DataBuffer) state).hashWithKey((byte[]) publicSeed, keyAddress.toByteArray());
        // Create bitmask
        final CounterHolder maskBuilder = (CounterHolder) ((CounterHolder) new CounterHolder().withLayerAddress(keyAddress.layerAddress))
                .withTreeAddress(keyAddress.treeAddress);
        maskBuilder.otsAddress = keyAddress.otsAddress;
        maskBuilder.chainAddress = keyAddress.chainAddress;
        maskBuilder.hashAddress = keyAddress.hashAddress;
        final Address maskAddress = new Address((CounterHolder) maskBuilder.withKeyAndMask(1));
        final byte[] bitmask = ((DataBuffer) state).hashWithKey((byte[]) publicSeed, maskAddress.toByteArray());
        // The bitmask is XORed into the previous chain value before the keyed hash.
        final byte[] array = new byte[n];
        for (int i = 0; i < n; ++i) {
            array[i] = (byte) (tmp[i] ^ bitmask[i]);
        }
        final DataBuffer hashFunctions = (DataBuffer) state;
        final int digestSize = hashFunctions.digestSize;
        // Both the key and the input must match the digest size, so n has to equal the digest
        // length of the configured hash.
        if (key.length != digestSize) {
            throw new IllegalArgumentException("wrong key length");
        }
        if (n != digestSize) {
            throw new IllegalArgumentException("wrong in length");
        }
        return hashFunctions.digest(0, key, array);
    }

    /**
     * Set the seeds for secret key and public seed generation.
     *
     * @param secretKeySeed The secret key seed.
     * @param publicSeedBytes     The public seed.
     */
    public final void setSeeds(byte[] secretKeySeed, byte[] publicSeedBytes) {
        // Both seeds must be exactly n bytes; the arrays are stored as given, so later changes by
        // the caller are seen here.
        final int n = ((WotsParameters) database).n;
        if (secretKeySeed.length != n) {
            throw new IllegalArgumentException(
                    "size of secretKeySeed needs to be equal to size of digest");
        }
        if (publicSeedBytes.length != n) {
            throw new IllegalArgumentException(
                    "size of publicSeed needs to be equal to size of digest");
        }

        this.seed = secretKeySeed;
        this.publicSeed = publicSeedBytes;
    }

    /**
     * Under the lock object, the callable runs after the current tail task on the executor; the
     * tail then becomes a TaskCallback continuation of it, so later calls wait for both, and the
     * callable's own task is returned.
     */
    public final Task enqueueTask(Callable callable) {
        synchronized (seed) {
            Task continueWith;
            continueWith = ((Task) state).continueWith((Executor) database, new AnalyticsListener2(this, callable, 27));
            state = continueWith.continueWith((Executor) database, new TaskCallback(this, 24));
            return continueWith;
        }
    }
    /**
     * Same queueing as enqueueTask, but the callable returns a Task that is chained in, so the
     * queue also waits for that task to finish.
     */
    public final Task enqueueAsyncTask(Callable callable) {
        synchronized (seed) {
            Task continueWithTask;
            continueWithTask = ((Task) state).continueWithTask((Executor) database, new AnalyticsListener2(this, callable, 27));
            state = continueWithTask.continueWith((Executor) database, new TaskCallback(this, 24));
            return continueWithTask;
        }
    }

    /**
     * Fills only database; the other slots stay null.
     */
    public PlaylistDaoInternals(LevelConfig jsonBuilder) {
        this.state = null;
        this.seed = null;
        this.publicSeed = null;
        this.database = jsonBuilder;
    }

    /**
     * Uses the extractor and file info set by the four-argument constructor and hands the
     * extractor the given hash set with a TaskCallback.
     */
    @Override
    public final void process(ZipFile zipFile, HashSet hashSet) throws IOException {
        final SplitExtractor extractor = (SplitExtractor) this.publicSeed;
        final SplitFileInfo fileInfo = (SplitFileInfo) this.database;
        extractor.extract(fileInfo, hashSet, new TaskCallback(this, 19));
    }

    public PlaylistDaoInternals(SplitExtractor extractor, SplitFileInfo splitFileInfo, HashSet hashSet,
            AtomicBoolean atomicBoolean) {
        this.publicSeed = extractor;
        this.database = splitFileInfo;
        this.state = hashSet;
        this.seed = atomicBoolean;
    }

    /**
     * The tail starts as a task already completed with null, so the first queued callable does not
     * wait for earlier work; a TaskRunnable is submitted to the executor right away.
     */
    public PlaylistDaoInternals(Executor executor) {
        this.state = Tasks.forResult(null);
        this.seed = new Object();
        this.publicSeed = new ThreadLocal();
        this.database = executor;
        executor.execute(new TaskRunnable(this, 11));
    }

    /**
     * 6 prepares the AES builder (variant defaulted), 7 the hash builder (XmssVariant defaulted),
     * 9 leaves every slot null, and any other value puts an empty list in state and an empty
     * string in publicSeed.
     */
    public PlaylistDaoInternals(int i) {
        if (i != 6) {
            if (i != 7) {
                if (i != 9) {
                    this.database = null;
                    this.state = new ArrayList();
                    this.seed = null;
                    this.publicSeed = "";
                    return;
                }
                return;
            }
            this.database = null;
            this.state = null;
            this.seed = null;
            this.publicSeed = XmssVariant.DEFAULT;
            return;
        }
        this.database = null;
        this.state = null;
        this.seed = null;
        this.publicSeed = AesVariant.DEFAULT;
    }

    /**
     * Starts an empty concurrent map for addPrimitive; seed is not set, so it stays null until a
     * primary is added.
     */
    public PlaylistDaoInternals(Class cls) {
        this.state = new ConcurrentHashMap();
        this.database = cls;
        this.publicSeed = PrimitiveDefaults.DEFAULT;
    }

    /**
     * Reads four preference strings whose keys come from string resources; an absent key gives
     * null.
     */
    public PlaylistDaoInternals(FragmentActivity activity, SharedPreferences pref) {
        this.database = pref.getString(activity.getString(AppStrings.pref_key_iaaName), null);
        this.state = pref.getString(activity.getString(AppStrings.pref_key_appFrom), null);
        this.seed = pref.getString(activity.getString(AppStrings.pref_key_appTo), null);
        this.publicSeed = pref.getString(activity.getString(AppStrings.pref_key_variantName), null);
    }

    /**
     * optString yields an empty string for a missing key, so these slots are never null.
     */
    public PlaylistDaoInternals(JSONObject jsonObject, Activity activity) {
        this.database = jsonObject.optString(activity.getString(AppStrings.iaa_name));
        this.state = jsonObject.optString(activity.getString(AppStrings.iaa_appFrom));
        this.seed = jsonObject.optString(activity.getString(AppStrings.iaa_appTo));
        this.publicSeed = jsonObject.optString(activity.getString(AppStrings.iaa_variantName));
    }
}
