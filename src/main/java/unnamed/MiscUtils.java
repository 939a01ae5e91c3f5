package unnamed;

import android.content.Context;

import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;

import com.bugsnag.android.repackaged.dslplatform.json.ParsingException;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.Serializable;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Objects;

public abstract class MiscUtils {
   public static final CacheBuffer cacheBuffer = new CacheBuffer(24);
   public static final FormattedMessage STATE_REG = new FormattedMessage("STATE_REG", 5);
   public static final FormattedMessage STATE_COMPLETED = new FormattedMessage("STATE_COMPLETED", 5);
   public static final FormattedMessage STATE_CANCELLED = new FormattedMessage("STATE_CANCELLED", 5);
   public static final FormattedMessage NO_RESULT = new FormattedMessage("NO_RESULT", 5);
   public static final FormattedMessage PARAM_CLAUSE_0 = new FormattedMessage("PARAM_CLAUSE_0", 5);
   public static final io.sentry.hints.i sentryHint = new io.sentry.hints.i(23);

   /**
    * Parses a JSON object into an insertion-ordered map, starting with the reader on the opening
    * brace (byte 123). A repeated key keeps its first position but takes the last value.
    */
   public static LinkedHashMap parseMap(JsonTokenReader reader) throws ParsingException {
      if (reader.currentByte != 123) {
         throw reader.newParseError("Expecting '{' for map start");
      } else if (reader.nextToken() == 125) {
         return new LinkedHashMap(0);
      } else {
         LinkedHashMap map = new LinkedHashMap();
         map.put(reader.readKey(), parseValue(reader));

         byte token;
         // Each ',' (byte 44) is followed by a step onto the next key. Any other token ends the
         // loop and must be '}'.
         while((token = reader.nextToken()) == 44) {
            reader.nextToken();
            map.put(reader.readKey(), parseValue(reader));
         }

         if (token != 125) {
            throw reader.newParseError("Expecting '}' for map end");
         } else {
            return map;
         }
      }
   }

   /**
    * Dispatches on the current byte: '"' string, '[' list, 'f', 'n' and 't' literals, '{' map. Any
    * other byte goes to number parsing. JSON null returns Java null.
    */
   public static Serializable parseValue(JsonTokenReader reader) throws ParsingException {
      byte current = reader.currentByte;
      if (current != 34) {
         if (current != 91) {
            if (current != 102) {
               if (current != 110) {
                  if (current != 116) {
                     if (current != 123) {
                        return JsonNumbers.parseNumber(reader);
                     } else {
                        return parseMap(reader);
                     }
                  } else if (reader.wasTrue()) {
                     return Boolean.TRUE;
                  } else {
                     throw reader.newParseErrorAt(0, "Expecting 'true' for true constant");
                  }
               } else if (reader.wasNull()) {
                  return null;
               } else {
                  throw reader.newParseErrorAt(0, "Expecting 'null' for null constant");
               }
            } else if (reader.wasFalse()) {
               return Boolean.FALSE;
            } else {
               throw reader.newParseErrorAt(0, "Expecting 'false' for false constant");
            }
         } else if (current != 91) {
            throw reader.newParseError("Expecting '[' for list start");
         } else if (reader.nextToken() == 93) {
            return new ArrayList(0);
         } else {
            ArrayList list = new ArrayList(4);
            list.add(parseValue(reader));

            byte token;
            while((token = reader.nextToken()) == 44) {
               reader.nextToken();
               list.add(parseValue(reader));
            }

            if (token == 93) {
               return list;
            } else {
               throw reader.newParseError("Expecting ']' for list end");
            }
         }
      } else {
         return reader.readString();
      }
   }

   // Divides and rounds the quotient as the given mode requires.
   public static long divide(long dividend, long divisor, RoundingMode mode) {
      Objects.requireNonNull(mode);
      // Java division truncates toward zero. A zero divisor throws ArithmeticException here.
      long quotient = dividend / divisor;
      long remainder = dividend - divisor * quotient;
      if (remainder == 0L) {
         return quotient;
      }

      boolean increment;
      // sign is -1 when the operands differ in sign and 1 otherwise, so quotient + sign moves away
      // from zero. Example: divide(-7, 2, FLOOR) gives quotient -3, remainder -1, sign -1, result
      // -4.
      int sign = (int) ((dividend ^ divisor) >> 63) | 1;
      switch(mode) {
      case UNNECESSARY:
         if (remainder != 0L) {
            throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
         }
         increment = false;
         break;
      case DOWN:
         increment = false;
         break;
      case FLOOR:
         increment = sign < 0;
         break;
      case UP:
         increment = true;
         break;
      case CEILING:
         increment = sign > 0;
         break;
      case HALF_DOWN:
      case HALF_UP:
      case HALF_EVEN:
         long absRemainder = Math.abs(remainder);
         // Positive when the remainder is past half the divisor, zero on an exact tie. Example:
         // divide(7, 2, HALF_EVEN) gives 1 - (2 - 1) = 0; quotient 3 is odd, so the result is 4.
         long halfDifference = absRemainder - (Math.abs(divisor) - absRemainder);
         if (halfDifference == 0L) {
            increment = mode == RoundingMode.HALF_UP || mode == RoundingMode.HALF_EVEN && (1L & quotient) != 0L;
         } else {
            increment = halfDifference > 0L;
         }
         break;
      default:
         throw new AssertionError();
      }

      return increment ? quotient + sign : quotient;
   }

   /**
    * Grows by about 1.5x plus one. If that still falls short, it jumps to the next power of two at
    * or above minCapacity. Example: old 10 gives 16; old 10 with min 20 gives 32.
    */
   public static int growCapacity(int oldCapacity, int minCapacity) {
      if (minCapacity < 0) {
         throw new AssertionError("cannot store more than MAX_VALUE elements");
      }
      int newCapacity = oldCapacity + (oldCapacity >> 1) + 1;
      if (newCapacity < minCapacity) {
         newCapacity = Integer.highestOneBit(minCapacity - 1) << 1;
      }
      // A negative value means the capacity overflowed.
      return newCapacity < 0 ? Integer.MAX_VALUE : newCapacity;
   }

   // Binary GCD of two non-negative values.
   public static long gcd(long a, long b) {
      NumberChecks.checkNonNegative(a, "a");
      NumberChecks.checkNonNegative(b, "b");
      if (a == 0L) {
         return b;
      }
      if (b == 0L) {
         return a;
      }
      int aTwos = Long.numberOfTrailingZeros(a);
      long oddA = a >> aTwos;
      int bTwos = Long.numberOfTrailingZeros(b);
      long oddB = b >> bTwos;
      while (oddA != oddB) {
         long delta = oddA - oddB;
         // minDeltaOrZero is delta when negative, else 0. So absDelta is |delta|, and oddB becomes
         // the smaller odd value without a branch.
         long minDeltaOrZero = delta >> 63 & delta;
         long absDelta = delta - minDeltaOrZero - minDeltaOrZero;
         oddB += minDeltaOrZero;
         oddA = absDelta >> Long.numberOfTrailingZeros(absDelta);
      }
      // Example: gcd(12, 18) has odd parts 3 and 9, which converge to 3; the shared power of two
      // is min(2, 1) = 1, giving 6.
      return oddA << Math.min(aTwos, bTwos);
   }

   // Returns the WorkManager, initializing it first if that has not happened yet.
   public static final synchronized WorkManagerImpl getWorkManager(Context context) {
      // The class lock keeps two callers from both trying to initialize.
      WorkManagerImpl workManager;
      try {
         // getInstance throws IllegalStateException while WorkManager is uninitialized.
         workManager = WorkManagerImpl.getInstance(context);
      } catch (IllegalStateException e) {
         com.onesignal.x.b(LogLevel.ERROR, "OSWorkManagerHelper.getInstance failed, attempting to initialize: ", e);
         try {
            Context applicationContext = context.getApplicationContext();
            Configuration configuration = null;
            Configuration.Provider provider;
            // Uses the application's own configuration when the Application implements
            // Configuration.Provider, else a default one.
            if (applicationContext instanceof Configuration.Provider) {
               provider = (Configuration.Provider) applicationContext;
            } else {
               provider = null;
            }
            if (provider != null) {
               configuration = provider.getWorkManagerConfiguration();
            }
            if (configuration == null) {
               Configuration.Builder builder = new Configuration.Builder();
               configuration = new Configuration(builder);
            }
            WorkManagerImpl.initialize(context, configuration);
         } catch (IllegalStateException initError) {
            com.onesignal.x.b(LogLevel.ERROR, "OSWorkManagerHelper initializing WorkManager failed: ", initError);
         }
         // Called even after a failed initialize. If WorkManager is still uninitialized, this
         // throws to the caller.
         workManager = WorkManagerImpl.getInstance(context);
      }
      return workManager;
   }

   /**
    * Picks variant 0 when the VM name is Dalvik, otherwise 1. The tag is the class's simple name.
    */
   public static PlatformLogger loggerFor(Class type) {
      if (System.getProperty("java.vm.name").equalsIgnoreCase("Dalvik")) {
         return new PlatformLogger(type.getSimpleName(), 0);
      }
      return new PlatformLogger(type.getSimpleName(), 1);
   }

   // Multiplies, returning Long.MAX_VALUE or Long.MIN_VALUE instead of overflowing.
   public static long saturatedMultiply(long a, long b) {
      // Counts the bits of a and b that carry no magnitude. The total bounds the size of the
      // product.
      int leadingZeros = Long.numberOfLeadingZeros(a);
      leadingZeros += Long.numberOfLeadingZeros(~a);
      leadingZeros += Long.numberOfLeadingZeros(b);
      leadingZeros += Long.numberOfLeadingZeros(~b);
      // With more than 65 such bits, the product fits in a long.
      if (leadingZeros > 65) {
         return a * b;
      }
      // Long.MAX_VALUE when the signs match. When they differ, the +1 wraps it to Long.MIN_VALUE.
      long limit = ((a ^ b) >>> 63) + Long.MAX_VALUE;
      // Under 64 the product surely overflows, and so does MIN_VALUE times a negative a. Example:
      // 2^32 * 2^32 counts 62 and returns Long.MAX_VALUE.
      if (leadingZeros < 64 | (b == Long.MIN_VALUE & a < 0L)) {
         return limit;
      }
      long result = a * b;
      // In the band between those bounds, a division check detects overflow.
      if (a != 0L && result / a != b) {
         return limit;
      }
      return result;
   }

   /**
    * Subclasses supply the copy and layout. The getters default to null and the hooks to no-ops.
    */
   public abstract MiscUtils copyWith(Object value);

   public String getTitle() {
      return null;
   }

   public String getSubtitle() {
      return null;
   }

   public String getLabel() {
      return null;
   }

   public void attachFab(FloatingActionButton button) {
   }

   public void reset() {
   }

   public abstract void layoutAt(float x, float y, PathBuilder pathBuilder);
}
