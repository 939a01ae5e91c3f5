/*
 * Contract to check whether a fetched source is supported, then decode it at a given size with
 * options.
 */
package unnamed;

public interface ModelDataLoader {

    boolean handles(Object fetchedDataSource);

    LoadData decode(Object fetchedDataSource, int width, int height,
                    DecodeOptions decodeOptions);
}
