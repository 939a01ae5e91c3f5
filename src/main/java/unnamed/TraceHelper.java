/*
 * Static one-line pass-throughs to Android platform calls. They cover async trace sections and
 * counters, RenderNode rendering flags and ShortcutInfo.Builder setters.
 */
package unnamed;

import android.app.Person;
import android.content.LocusId;
import android.content.pm.ShortcutInfo;
import android.graphics.RenderNode;
import android.os.Trace;

public abstract class TraceHelper {
   /**
    * The cookie comes first here, in reverse of Trace's own order. Begin and end need the same
    * name and cookie to close the same section.
    */
   public static void beginTrace(int cookie, String name) {
      Trace.beginAsyncSection(name, cookie);
   }

   public static void disableCompositingLayer(RenderNode node) {
      // A null paint turns the compositing layer off without any layer paint.
      node.setUseCompositingLayer(false, null);
   }

   public static void disableOverlap(RenderNode node) {
      node.setHasOverlappingRendering(false);
   }

   public static void endTrace(int cookie, String name) {
      Trace.endAsyncSection(name, cookie);
   }

   public static void setCounter(long value, String name) {
      Trace.setCounter(name, value);
   }

   public static void setLocusId(ShortcutInfo.Builder builder, LocusId id) {
      builder.setLocusId(id);
   }

   public static void setLongLived(ShortcutInfo.Builder builder, boolean longLived) {
      builder.setLongLived(longLived);
   }

   public static void setPersons(ShortcutInfo.Builder builder, Person[] persons) {
      builder.setPersons(persons);
   }
}
