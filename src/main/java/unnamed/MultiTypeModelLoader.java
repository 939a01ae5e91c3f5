/*
 * One type value selects the branch in both build and handles, and data is cast to that branch's
 * helper: ByteArrayConverter for 0, BitmapPool for 1, FileLoader otherwise. The model itself
 * becomes the ObjectKey.
 */
package unnamed;

import java.io.File;

/**
 * Builds load data for byte arrays, "data:image" strings or files, depending on the type.
 *
 */
public final class MultiTypeModelLoader implements ResourceDecoder {
  public final Object data;
  public final int type;

  public MultiTypeModelLoader(Object obj, int i) {
    type = i;
    data = obj;
  }



  @Override
  public final LoadData build(Object model, int width, int height, Options options) {
    // A data object that does not match the type fails here with ClassCastException.
    switch (type) {
      case 0:
      {
        byte[] bArr = (byte[]) model;
        return new LoadData(new ObjectKey(bArr), new ByteArrayFetcher(bArr, (ByteArrayConverter) data));
      }
      case 1:
        // Only the model's string form reaches the fetcher, so any object whose toString fits is
        // accepted.
        return new LoadData(new ObjectKey(model), new ResourceFetcher(0, model.toString(), (BitmapPool) data));
      default:
        File file = (File) model;
        return new LoadData(new ObjectKey(file), new ResourceFetcher(1, file, (FileLoader) data));
    }
  }

  @Override
  public final boolean handles(Object file) {
    switch (type) {
      case 0:
        // A model that is not a byte array throws ClassCastException rather than returning false.
        byte[] bArr = (byte[]) file;
        return true;
      case 1:
        // A string starting with data:image/png returns true; any other prefix returns false.
        return file.toString().startsWith("data:image");
      default:
        File file2 = (File) file;
        return true;
    }
  }
}
