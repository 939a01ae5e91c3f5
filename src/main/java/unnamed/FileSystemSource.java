/*
 * Pairs an okio FileSystem with an fu0 built over the same file system, a directory, a dispatcher
 * and a maximum size.
 */
package unnamed;

import okio.FileSystem;
import okio.Path;

public final class FileSystemSource implements FileCache {
   public final FileSystem fileSystem;
   public final fu0 source;

   public FileSystemSource(long maxSize, Path directory, FileSystem fileSystem, IoDispatcher dispatcher) {
      this.fileSystem = fileSystem;
      this.source = new fu0(fileSystem, directory, dispatcher, maxSize);
   }
}
