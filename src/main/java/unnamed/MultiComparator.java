/*
 * Packs several unrelated orderings into one Comparator, chosen by the kind fixed at construction.
 * Each case casts both arguments to its own type, so passing the wrong type for the kind throws
 * ClassCastException. Kinds 3 to 8 delegate to library helper methods. Kind 2 has no case and,
 * like any other unlisted value, falls to the default, which orders files oldest first by
 * lastModified.
 */
package unnamed;

import androidx.compose.ui.node.LayoutNode;

import com.facebook.internal.instrument.InstrumentData;
import com.facebook.internal.instrument.anrreport.ANRHandler;
import com.facebook.internal.instrument.crashreport.CrashHandler;
import com.facebook.internal.instrument.errorreport.ErrorReportData;
import com.facebook.internal.instrument.errorreport.ErrorReportHandler;
import com.google.android.exoplayer2.metadata.mp4.SlowMotionData;
import com.google.android.exoplayer2.source.dash.BaseUrlExclusionList;
import com.google.android.exoplayer2.source.dash.manifest.BaseUrl;
import com.google.android.exoplayer2.upstream.cache.CacheSpan;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;

import java.io.File;
import java.nio.charset.Charset;
import java.util.Comparator;

public final class MultiComparator implements Comparator {
    public final int kind;

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                LayoutNode layoutNode = (LayoutNode) obj;
                LayoutNode layoutNode2 = (LayoutNode) obj2;
                LayoutNode.NoIntrinsicsMeasurePolicy measurePolicy = LayoutNode.M;
                float zIndex1 = layoutNode.D.o.A;
                float zIndex2 = layoutNode2.D.o.A;
                int i2 = 0;
                // Equality uses ==, so 0.0 and -0.0 count as a tie and go to the A() comparison;
                // unequal values, NaN included, are ordered by Float.compare.
                if (zIndex1 == zIndex2) {
                    i2 = 1;
                }
                if (i2 != 0) {
                    return Preconditions2.compare(layoutNode.A(), layoutNode2.A());
                }
                return Float.compare(zIndex1, zIndex2);
            }
            case 1: {
                Pair2 pair1 = (Pair2) obj;
                Pair2 pair2 = (Pair2) obj2;
                // Orders pairs by second minus first: (2,5) spans 3 and (1,3) spans 2, so the
                // result is 1 and the wider pair sorts later.
                int range1 = ((Number) pair1.second).intValue() - ((Number) pair1.first).intValue();
                int range2 = ((Number) pair2.second).intValue() - ((Number) pair2.first).intValue();
                return range1 - range2;
            }
            case 3:
                return ANRHandler.b((InstrumentData) obj, (InstrumentData) obj2);
            case 4:
                return ((CrashHandler.Companion) null).b((InstrumentData) obj, (InstrumentData) obj2);
            case 5:
                return ErrorReportHandler.a((ErrorReportData) obj, (ErrorReportData) obj2);
            case 6:
                return SlowMotionData.Segment.a((SlowMotionData.Segment) obj, (SlowMotionData.Segment) obj2);
            case 7:
                return BaseUrlExclusionList.a((BaseUrl) obj, (BaseUrl) obj2);
            case 8:
                return LeastRecentlyUsedCacheEvictor.a((CacheSpan) obj, (CacheSpan) obj2);
            case 9: {
                ComparableEntry entry1 = (ComparableEntry) obj;
                ComparableEntry entry2 = (ComparableEntry) obj2;
                // Both entries are cast to KeyedEntry and ordered by the natural order of their
                // key.
                return ((KeyedEntry) entry1).key.compareTo(((KeyedEntry) entry2).key);
            }
            case 10: {
                File file1 = (File) obj;
                File file2 = (File) obj2;
                Charset UTF_8 = EventFileWriter.UTF_8;
                // Only the first EventFileWriter.MAX_EVENT_FILES characters of each name are
                // compared; a name shorter than that makes substring throw
                // StringIndexOutOfBoundsException.
                String name1 = file1.getName().substring(0, EventFileWriter.MAX_EVENT_FILES);
                String name2 = file2.getName().substring(0, EventFileWriter.MAX_EVENT_FILES);
                return name1.compareTo(name2); // compareTo on substring
            }
            case 11: {
                File file1 = (File) obj;
                File file2 = (File) obj2;
                Charset UTF_8 = EventFileWriter.UTF_8;
                // The arguments are swapped, so files sort by name in descending order.
                return file2.getName().compareTo(file1.getName());
            }
            case 12: {
                io.sentry.q0 querySpec1 = (io.sentry.q0) obj;
                io.sentry.q0 querySpec2 = (io.sentry.q0) obj2;
                io.sentry.g3 defaultValue = io.sentry.android.core.u0.i_2;
                // The primary order comes from comparing s() values with a(); only on a tie are
                // the p().c.b values compared.
                int compareResult = querySpec1.s().a(querySpec2.s());
                if (compareResult == 0) {
                    compareResult = querySpec1.p().c.b.compareTo(querySpec2.p().c.b);
                }
                return compareResult;
            }
            default: {
                File file1 = (File) obj;
                File file2 = (File) obj2;
                Charset UTF_8 = io.sentry.cache.b.i;
                // Long.compare returns 0 for equal modification times and cannot overflow the way
                // a subtraction could.
                return Long.compare(file1.lastModified(), file2.lastModified());
            }
        }
    }

    public MultiComparator(int i) {
        this.kind = i;
    }
}
