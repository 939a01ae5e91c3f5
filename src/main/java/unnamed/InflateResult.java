/*
 * Bundles a view produced by inflation with the name, context and attribute set it came from, as a
 * value with final fields and field-by-field equality, hashing and text form. name and context are
 * checked as non-null at construction; view and attrs may be null.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public final class InflateResult 
{
   public final View view;
   public final String name;
   public final Context context;
   public final AttributeSet attrs;

   public InflateResult(View view, String name, Context context, AttributeSet attrs) {
      Preconditions2.checkNotNullParameter(name, "name");
      Preconditions2.checkNotNullParameter(context, "context");
      this.view = view;
      this.name = name;
      this.context = context;
      this.attrs = attrs;
   }

   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof InflateResult) {
            InflateResult that = (InflateResult)other;
            View thisView = this.view;
            View otherView = that.view;
            if (Preconditions2.areEqual(thisView, otherView) && Preconditions2.areEqual(this.name, that.name) && Preconditions2.areEqual(this.context, that.context) && Preconditions2.areEqual(this.attrs, that.attrs)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   public final int hashCode() {
      View view = this.view;
      // Combines the four field hashes as ((view*31 + name)*31 + context)*31 + attrs, with null
      // counting as 0; e.g. null view, name hash 5, context hash 2 and null attrs give 157*31 =
      // 4867.
      int result = (view != null ? view.hashCode() : 0) * 31;
      String name = this.name;
      result = (result + (name != null ? name.hashCode() : 0)) * 31;
      Context context = this.context;
      result = (result + (context != null ? context.hashCode() : 0)) * 31;
      AttributeSet attrs = this.attrs;
      return result + (attrs != null ? attrs.hashCode() : 0);
   }

   public final String toString() {
      return "InflateResult(view=" + this.view + ", name=" + this.name + ", context=" + this.context + ", attrs=" + this.attrs + ")";
   }
}
