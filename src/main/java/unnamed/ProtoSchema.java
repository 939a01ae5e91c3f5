/*
 * Schema interface that performs per-message operations on messages passed as plain Objects. These
 * range from comparison and merging to sizing, writing and parsing from a stream or a byte range.
 * writeTo can throw CodedOutputStream.OutOfSpaceException.
 */
package unnamed;

import com.google.crypto.tink.shaded.protobuf.CodedOutputStream;

public interface ProtoSchema {
  boolean equals(Object message, Object other);

  int hashCode(Object message);

  void mergeFrom(Object message, Object other);

  int getSerializedSize(Object message);

  Object newInstance();

  boolean isInitialized(Object message);

  void makeImmutable(Object message);

  void writeTo(Object message, AnimatorHolder writer) throws CodedOutputStream.OutOfSpaceException;

  void mergeFromStream(Object message, StreamReader input, ProtoExtensionRegistry extensionRegistry);

  void parseFrom(Object message, byte[] data, int position, int length, ParseContext context);
}
