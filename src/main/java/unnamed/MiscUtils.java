/*
 * Holds static long-arithmetic helpers for rounded division, capacity growth and saturating
 * multiplication. Alongside them is an abstract base whose subclasses copy themselves with a value
 * and lay out at a point through a path builder. Its text getters return null and its fab and
 * reset hooks do nothing unless overridden.
 */
package unnamed;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.math.RoundingMode;
import java.util.Objects;

public abstract class MiscUtils {
   public static final FormattedMessage STATE_REG = new FormattedMessage("STATE_REG", 5);
   public static final FormattedMessage STATE_COMPLETED = new FormattedMessage("STATE_COMPLETED", 5);
   public static final FormattedMessage STATE_CANCELLED = new FormattedMessage("STATE_CANCELLED", 5);
   public static final FormattedMessage NO_RESULT = new FormattedMessage("NO_RESULT", 5);
   public static final FormattedMessage PARAM_CLAUSE_0 = new FormattedMessage("PARAM_CLAUSE_0", 5);

   // Divides and rounds the quotient as the given mode requires.
   public static long divide(long dividend, long divisor, RoundingMode mode) {
      Objects.requireNonNull(mode);
      long quotient = dividend / divisor;
      // Java division truncates toward zero, so the remainder has the sign of the dividend.
      long remainder = dividend - divisor * quotient;
      if (remainder == 0L) {
         return quotient;
      }

      boolean increment;
      // Gives -1 when exactly one operand is negative (the top bit of the XOR smeared across) and
      // +1 otherwise; this is the step away from zero.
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
         // Compares the remainder with its distance to the next multiple, where zero means exactly
         // halfway. Example: 7/2 gives quotient 3 and remainder 1, so the difference is 1-(2-1)=0;
         // HALF_EVEN rounds the odd 3 up to 4, and HALF_DOWN keeps 3.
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

      // Example: -7/2 with FLOOR gives quotient -3, remainder -1 and sign -1; increment is true,
      // so the result is -4.
      return increment ? quotient + sign : quotient;
   }

   public static int growCapacity(int oldCapacity, int minCapacity) {
      if (minCapacity < 0) {
         throw new AssertionError("cannot store more than MAX_VALUE elements");
      }
      // Grows by half plus one, so 10 becomes 16. If that is still short, it jumps to a power of
      // two; for example, minCapacity 40 gives highestOneBit(39)=32, shifted to 64.
      int newCapacity = oldCapacity + (oldCapacity >> 1) + 1;
      if (newCapacity < minCapacity) {
         newCapacity = Integer.highestOneBit(minCapacity - 1) << 1;
      }
      // A negative value means the capacity overflowed.
      return newCapacity < 0 ? Integer.MAX_VALUE : newCapacity;
   }

   // Multiplies, returning Long.MAX_VALUE or Long.MIN_VALUE instead of overflowing.
   public static long saturatedMultiply(long a, long b) {
      int leadingZeros = Long.numberOfLeadingZeros(a);
      leadingZeros += Long.numberOfLeadingZeros(~a);
      leadingZeros += Long.numberOfLeadingZeros(b);
      leadingZeros += Long.numberOfLeadingZeros(~b);
      // The summed leading-zero counts of each operand and its complement bound the product's
      // size; above 65, a*b cannot overflow.
      if (leadingZeros > 65) {
         return a * b;
      }
      // Saturation value: Long.MAX_VALUE when the signs agree, and MAX_VALUE + 1, which wraps to
      // Long.MIN_VALUE, when they differ.
      long limit = ((a ^ b) >>> 63) + Long.MAX_VALUE;
      // Below 64 the product surely overflows; MIN_VALUE times a negative number also overflows at
      // the borderline counts.
      if (leadingZeros < 64 | (b == Long.MIN_VALUE & a < 0L)) {
         return limit;
      }
      long result = a * b;
      // At a count of 64 or 65, dividing back by a shows whether the wrapped product differs from
      // the true one.
      if (a != 0L && result / a != b) {
         return limit;
      }
      return result;
   }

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
