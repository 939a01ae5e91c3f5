/*
 * One function class whose kind, fixed at construction, picks what invoke does with its single
 * argument: pass it through, cast or test it, rewrite a string, composite a colour, fill a
 * descriptor builder, or format a map entry. The static block builds one shared instance for each
 * kind except 9. normalizeLine and buildDescriptor are small switches on the same kind, reached
 * from invoke's string and descriptor branches.
 */
package unnamed;

import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;

import java.util.Map;
import java.util.regex.Pattern;

public final class GenericLambda extends LambdaBase implements Mapper2 {
   public static final GenericLambda LAMBDA_0;
   public static final GenericLambda LAMBDA_1;
   public static final GenericLambda LAMBDA_2;
   public static final GenericLambda LAMBDA_3;
   public static final GenericLambda LAMBDA_4;
   public static final GenericLambda LAMBDA_5;
   public static final GenericLambda LAMBDA_6;
   public static final GenericLambda LAMBDA_7;
   public static final GenericLambda LAMBDA_8;
   public static final GenericLambda LAMBDA_10;
   public static final GenericLambda LAMBDA_11;
   public static final GenericLambda LAMBDA_12;
   /**
    * Kinds 0 to 11 have their own branch in invoke; 12 and any other value fall to the map-entry
    * branch.
    */
   public final int kind;

   static {
      LAMBDA_0 = new GenericLambda(0);
      LAMBDA_1 = new GenericLambda(1);
      LAMBDA_2 = new GenericLambda(2);
      LAMBDA_3 = new GenericLambda(3);
      LAMBDA_4 = new GenericLambda(4);
      LAMBDA_5 = new GenericLambda(5);
      LAMBDA_6 = new GenericLambda(6);
      LAMBDA_7 = new GenericLambda(7);
      LAMBDA_8 = new GenericLambda(8);
      LAMBDA_10 = new GenericLambda(10);
      LAMBDA_11 = new GenericLambda(11);
      LAMBDA_12 = new GenericLambda(12);
   }

   public GenericLambda(int kind) {
      super(1);
      this.kind = kind;
   }

   public final String normalizeLine(String line) {
      switch (kind) {
         case 1: {
            Preconditions2.checkArgumentNotNull(line, "line");
            // \s matches a single whitespace character and replaceAll removes every match, so "a
            // b\tc" becomes "abc".
            Pattern pattern = Pattern.compile("\\s");
            Preconditions2.checkExpressionNotNull(pattern, "compile(...)");
            String stripped = pattern.matcher((CharSequence)line).replaceAll("");
            Preconditions2.checkExpressionNotNull(stripped, "replaceAll(...)");
            return stripped;
         }
         // Reached by kind 5, which only checks for null and returns the line unchanged.
         default:
            Preconditions2.checkParameterNotNull(line, "line");
            return line;
      }
   }

   public final void buildDescriptor(DescriptorBuilder builder) {
      switch (kind) {
         // Kind 10 only checks that the builder is non-null and adds nothing to it.
         case 10:
            Preconditions2.checkParameterNotNull(builder, "$this$null");
            return;
         // Kind 11 adds five elements in this order, each name paired with a DeferredDescriptor
         // wrapping the matching ObjectFactory2 constant.
         default:
            Preconditions2.checkParameterNotNull(builder, "$this$buildSerialDescriptor");
            ObjectFactory2 primitive = ObjectFactory2.JSON_PRIMITIVE;
            DescriptorBuilder.addElement(builder, "JsonPrimitive", new DeferredDescriptor(primitive));
            ObjectFactory2 jsonNull = ObjectFactory2.JSON_NULL;
            DescriptorBuilder.addElement(builder, "JsonNull", new DeferredDescriptor(jsonNull));
            ObjectFactory2 literal = ObjectFactory2.JSON_LITERAL;
            DescriptorBuilder.addElement(builder, "JsonLiteral", new DeferredDescriptor(literal));
            ObjectFactory2 object = ObjectFactory2.JSON_OBJECT;
            DescriptorBuilder.addElement(builder, "JsonObject", new DeferredDescriptor(object));
            ObjectFactory2 array = ObjectFactory2.JSON_ARRAY;
            DescriptorBuilder.addElement(builder, "JsonArray", new DeferredDescriptor(array));
      }
   }

   @Override
   public final Object invoke(Object p1) {
      UnitResult unit = UnitResult.INSTANCE;
      int kind = this.kind;
      // result and none are the true and null answers shared by the test and cast branches below.
      boolean result = true;
      kotlinx.coroutines.CoroutineDispatcher none = null;
      switch(kind) {
      case 0:
         return (PainterProvider)p1;
      case 1:
         return this.normalizeLine((String)p1);
      case 2: {
         String line = (String)p1;
         Preconditions2.checkArgumentNotNull(line, "line");
         // True when the line contains either "ro.debuggable=[1]" or "ro.secure=[0]"; false is
         // passed as TextUtil.contains' third argument.
         return !TextUtil.contains(line, "ro.debuggable=[1]", false) && !TextUtil.contains(line, "ro.secure=[0]", false) ? false : result;
      }
      case 3: {
         long background = ((Color)p1).value;
         // The Color's packed long and OverlayColors.overlay go to ColorKt.e, and the long it
         // returns is wrapped in a new Color.
         long composited = ColorKt.e(OverlayColors.overlay, background);
         return new Color(composited);
      }
      case 4:
         // True only for a null argument.
         return p1 != null ? false : result;
      case 5:
         return this.normalizeLine((String)p1);
      case 6: {
         CoroutineJob job = (CoroutineJob)p1;
         // Kinds 6 and 7 return the job when it has the wanted type and null otherwise, instead of
         // throwing.
         return job instanceof kotlinx.coroutines.CoroutineDispatcher ? (kotlinx.coroutines.CoroutineDispatcher)job : none;
      }
      case 7: {
         CoroutineJob job = (CoroutineJob)p1;
         return job instanceof BaseKeyCloseable ? (BaseKeyCloseable)job : none;
      }
      case 8:
         return p1;
      case 9: {
         Throwable error = (Throwable)p1;
         // The throwable is ignored and null is returned every time.
         return null;
      }
      case 10:
         this.buildDescriptor((DescriptorBuilder)p1);
         return unit;
      case 11:
         this.buildDescriptor((DescriptorBuilder)p1);
         return unit;
      default: {
         Map.Entry entry = (Map.Entry)p1;
         Preconditions2.checkParameterNotNull(entry, "<name for destructuring parameter 0>");
         String key = (String)entry.getKey();
         SerializableBase3 value = (SerializableBase3)entry.getValue();
         StringBuilder builder = new StringBuilder();
         JsonEscapes.appendQuoted(builder, key);
         // Any argument that is not a Map.Entry fails the cast above; the text is the key as
         // written by JsonEscapes.appendQuoted, then ':', then the value's toString.
         String text = builder.append(':').append(value).toString();
         Preconditions2.checkExpressionNotNull(text, "toString(...)");
         return text;
      }
      }
   }
}
