package unnamed;

import java.io.IOException;
import java.util.HashSet;
import java.util.zip.ZipFile;

/** Processes a {@linkplain ZipFile zip file} together with a set of names. */
public interface ZipFileProcessor {
  /**
   * May throw IOException while reading the zip file.
   */
  void process(ZipFile file, HashSet names) throws IOException;
}
