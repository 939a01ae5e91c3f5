/*
 * Static helpers that pass sample data to an ExoPlayer TrackOutput, either read from a DataReader
 * or taken from a parsable byte buffer, always with sample data part 0.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.upstream.DataReader;
import com.google.android.exoplayer2.util.ParsableByteArray;

public abstract class TrackOutputs {
  public static int sampleDataFromReader(
      TrackOutput trackOutput, DataReader input, int length, boolean allowEndOfInput) {
    try {
      return trackOutput.sampleData(input, length, allowEndOfInput, 0);
    } catch (Throwable thrown) {
      // Rethrows the reader's checked exception without declaring it.
      throw sneakyThrow(thrown);
    }
  }

  public static void writeSampleData(
      TrackOutput output, ParsableByteArray sampleBuffer, int length) {
    output.sampleData(sampleBuffer, length, 0);
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
