/*
 * Model loader whose behaviour depends on kind. Kind 0 treats every model as a File, accepts it in
 * handles, and builds load data from it. Any other kind handles nothing and returns null.
 */
package unnamed;

import java.io.File;

public final class FileModelLoader implements bz2 {
   public final int kind;

   @Override
   public az2 buildLoadData(Object model, int width, int height, DecodeOptions options) {
      switch(this.kind) {
      case 0: {
         File file = (File)model;
         return new az2(new wb3(file), new zw(file, 0));
      }
      default:
         return null;
      }
   }

   @Override
   public boolean handles(Object model) {
      switch(this.kind) {
      case 0:
         // A non-File model throws ClassCastException here instead of returning false.
         File file = (File)model;
         return true;
      default:
         return false;
      }
   }

   public FileModelLoader(int kind) {
      this.kind = kind;
   }
}
