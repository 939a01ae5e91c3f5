/*
 * Contract for objects that write themselves to a given StreamWriter.
 */
package unnamed;

public interface StreamWritable {
    void toStream(StreamWriter streamWriter);
}
