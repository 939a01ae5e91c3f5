/*
 * Encodes a file record into an encoder context as two named fields, writing filename first and
 * contents second. Callers share the singleton INSTANCE.
 */
package unnamed;

import java.io.IOException;

public final class FileDataEncoder implements Encoder2 {
    public static final FieldDescriptor FILENAME_DESCRIPTOR = FieldDescriptor.of("filename");

    public static final FieldDescriptor CONTENTS_DESCRIPTOR = FieldDescriptor.of("contents");

    public static final FileDataEncoder INSTANCE = new FileDataEncoder();

    @Override
    public final void encode(Object object, Object objectEncoderContext) throws IOException {
        FileHolder fileHolder = (FileHolder) object;
        ObjectEncoderContext objectEncoderContext2 = (ObjectEncoderContext) objectEncoderContext;
        // The object is cast to FileHolder and then to NamedFile, so any other type throws
        // ClassCastException before any field is written.
        NamedFile namedFile = (NamedFile) fileHolder;
        objectEncoderContext2.encode(FILENAME_DESCRIPTOR, namedFile.filename);
        objectEncoderContext2.encode(CONTENTS_DESCRIPTOR, namedFile.contents);
    }
}
