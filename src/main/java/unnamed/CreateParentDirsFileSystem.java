/*
 * Wraps an Okio file system so that opening a sink first creates any missing parent directories,
 * while other operations pass through to the wrapped system.
 */
package unnamed;

import java.io.IOException;

import okio.FileSystem;
import okio.ForwardingFileSystem;
import okio.Path;
import okio.Sink;

/** Creates missing parent directories before opening a sink. */
public final class CreateParentDirsFileSystem extends ForwardingFileSystem {
    public CreateParentDirsFileSystem(FileSystem fileSystem) {
        super(fileSystem);
    }

    @Override
    public final Sink sink(Path path, boolean mustCreate) throws IOException {
        Path parent = path.parent();
        // When the path has no parent, as for a root, nothing is created.
        if (parent != null) {
            createDirectories(parent);
        }
        return super.sink(path, mustCreate);
    }
}
