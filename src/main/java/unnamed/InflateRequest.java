/*
 * Value object that holds the details of one view inflation: name, context, attribute set, an
 * optional parent and a fallback creator. equals and hashCode cover all five fields. Only attrs
 * and parent may be null.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public final class InflateRequest {
   public final String name;
   public final Context context;
   public final AttributeSet attrs;
   public final View parent;
   public final FallbackViewCreator fallbackViewCreator;

   @Override
   public String toString() {
      return "InflateRequest(name=" + this.name + ", context=" + this.context + ", attrs=" + this.attrs + ", parent=" + this.parent + ", fallbackViewCreator=" + this.fallbackViewCreator + ")";
   }

   @Override
   public int hashCode() {
      String name = this.name;
      // The hash is built field by field. A null field counts as 0, and the running sum is
      // multiplied by 31 before the next field is added, so field order affects the result.
      int hash = (name != null ? name.hashCode() : 0) * 31;
      Context context = this.context;
      hash = (hash + (context != null ? context.hashCode() : 0)) * 31;
      AttributeSet attrs = this.attrs;
      hash = (hash + (attrs != null ? attrs.hashCode() : 0)) * 31;
      View parent = this.parent;
      hash = (hash + (parent != null ? parent.hashCode() : 0)) * 31;
      FallbackViewCreator creator = this.fallbackViewCreator;
      // The last field is added without a final multiply.
      return hash + (creator != null ? creator.hashCode() : 0);
   }

   @Override
   public boolean equals(Object other) {
      boolean result;
      done: {
         // The same instance skips every field comparison and returns true.
         if (this != other) {
            matched: {
               if (other instanceof InflateRequest) {
                  InflateRequest request = (InflateRequest)other;
                  // All five fields must match. null, a different type or any field that differs
                  // falls through to result false.
                  if (Preconditions2.areEqual(this.name, request.name) && Preconditions2.areEqual(this.context, request.context) && Preconditions2.areEqual(this.attrs, request.attrs) && Preconditions2.areEqual(this.parent, request.parent) && Preconditions2.areEqual(this.fallbackViewCreator, request.fallbackViewCreator)) {
                     break matched;
                  }
               }

               result = false;
               break done;
            }
         }

         // Reached both in the identity case and when breaking out of matched after every field
         // matched.
         result = true;
      }

      return result;
   }

   public InflateRequest(String name, Context context, AttributeSet attrs, View parent, FallbackViewCreator fallbackViewCreator) {
      // name, context and fallbackViewCreator are checked before any field is assigned, so a bad
      // call leaves no half-built object.
      Preconditions2.checkNotNullParameter(name, "name");
      Preconditions2.checkNotNullParameter(context, "context");
      Preconditions2.checkNotNullParameter(fallbackViewCreator, "fallbackViewCreator");
      this.name = name;
      this.context = context;
      this.attrs = attrs;
      this.parent = parent;
      this.fallbackViewCreator = fallbackViewCreator;
   }

   public InflateRequest(String name, Context context, AttributeSet attrs, FallbackViewCreator fallbackViewCreator) {
      // Form without a parent view, so parent stays null.
      this(name, context, attrs, (View)null, fallbackViewCreator);
   }
}
