/*
 * Rebuilds library objects from a Parcel, picking the class by type: 0 a Coil memory-cache key, 1
 * a Material badge state, 2 a Firebase RemoteMessage, 3 a Performance counter, 4 a trace, 6 a
 * session, 7 a timer and 8 a uCrop aspect ratio. createFromParcel and newArray switch on the same
 * values, so one instance covers both halves of the Parcelable.Creator contract for its type. Each
 * branch must read values in the order the matching writer wrote them.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import coil.memory.MemoryCache;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.material.badge.BadgeState;
import com.google.firebase.messaging.RemoteMessage;
import com.google.firebase.perf.metrics.Counter;
import com.google.firebase.perf.metrics.Trace;
import com.google.firebase.perf.session.PerfSession;
import com.google.firebase.perf.util.Timer;
import com.yalantis.ucrop.model.AspectRatio;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Library cases that the shrinker merged into ParcelCreator (Coil's memory-cache key, Material's badge state,
 * Firebase messaging's RemoteMessage, Firebase Performance's counter, trace, session and timer, uCrop's aspect
 * ratio). Moved here unchanged when ParcelCreator came into the build; only the class name follows. Nothing in the
 * app constructs these cases. This class is not part of the build.
 */
public final class ParcelCreatorInternals implements Parcelable.Creator {
    public final int type;

    public ParcelCreatorInternals(int n2) {
        this.type = n2;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.type) {
            case 8: {
                return new AspectRatio(parcel);
            }
            case 7: {
                // The two longs are read in argument order, so the writer must have written them
                // in that order.
                return new Timer(parcel.readLong(), parcel.readLong());
            }
            case 6: {
                return new PerfSession(parcel);
            }
            case 4: {
                Trace trace;
                // The outer case already fixed type at 4, so the trace is built with false as its
                // second argument.
                switch (this.type) {
                    case 4:
                        trace = new Trace(parcel, false);
                        break;
                    default:
                        trace = new Trace(parcel, true);
                        break;
                }
                return trace;
            }
            case 3: {
                return new Counter(parcel);
            }
            case 2: {
                // validateObjectHeader returns the end position of this object. The loop then
                // reads field headers until that position and keeps only field id 2 as the bundle.
                // Other fields are skipped by their own length, so extra fields do not break
                // reading. If field 2 is absent, the message is built from null; if it repeats,
                // the last one wins.
                int n5 = SafeParcelReader.validateObjectHeader(parcel);
                Bundle bundle = null;
                while (parcel.dataPosition() < n5) {
                    int n4 = SafeParcelReader.readHeader(parcel);
                    if (SafeParcelReader.getFieldId(n4) != 2) {
                        SafeParcelReader.skipUnknownField(parcel, n4);
                        continue;
                    }
                    bundle = SafeParcelReader.createBundle(parcel, n4);
                }
                // ensureAtEnd checks that reading stopped exactly at the object's end.
                SafeParcelReader.ensureAtEnd(parcel, n5);
                return new RemoteMessage(bundle);
            }
            case 1: {
                return new BadgeState.State(parcel);
            }
            case 0: {
                // Layout: the key string, an int count, then count key/value string pairs. For
                // example, a count of 2 reads four more strings into two entries, in written
                // order, which the LinkedHashMap preserves. A count of 0 yields an empty map, and
                // a negative count makes the LinkedHashMap constructor throw
                // IllegalArgumentException.
                String string2 = parcel.readString();
                b20.o(string2);
                int n2 = parcel.readInt();
                LinkedHashMap linkedHashMap = new LinkedHashMap(n2);
                for (int i2 = 0; i2 < n2; ++i2) {
                    String string3 = parcel.readString();
                    b20.o(string3);
                    String string4 = parcel.readString();
                    b20.o(string4);
                    linkedHashMap.put(string3, string4);
                }
                return new MemoryCache.Key(string2, (Map<String, String>)linkedHashMap);
            }
        }
    }

    @Override
    public final Object[] newArray(int n2) {
        // Returns an empty array of length n2 whose element class matches the type built by the
        // same case in createFromParcel.
        switch (this.type) {
            case 8: {
                return new AspectRatio[n2];
            }
            case 7: {
                return new Timer[n2];
            }
            case 6: {
                return new PerfSession[n2];
            }
            case 4: {
                Trace[] traces;
                switch (this.type) {
                    case 4:
                        traces = new Trace[n2];
                        break;
                    default:
                        traces = new Trace[n2];
                        break;
                }
                return traces;
            }
            case 3: {
                return new Counter[n2];
            }
            case 2: {
                return new RemoteMessage[n2];
            }
            case 1: {
                return new BadgeState.State[n2];
            }
            case 0: {
                return new MemoryCache.Key[n2];
            }
        }
    }
}
