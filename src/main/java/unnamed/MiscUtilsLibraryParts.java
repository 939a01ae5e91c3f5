/*
 * Static helpers with no shared mutable state. parseMap and parseValue call each other recursively
 * to turn a JSON token stream into LinkedHashMap, ArrayList, String, Boolean, number or null
 * values. gcd computes a greatest common divisor by the binary method, getWorkManager returns the
 * WorkManager and initializes it on demand, and loggerFor picks a logger mode from the VM name.
 * Each parser expects the reader to already sit on the first byte of the value it reads, and moves
 * between values with nextToken.
 */
package unnamed;

import android.content.Context;
import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;
import com.bugsnag.android.repackaged.dslplatform.json.ParsingException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Library-internal members that R8 merged into MiscUtils (a JSON map reader, a binary GCD, the
 * WorkManager getter, a platform logger factory and two shared instances), moved here as they
 * stood so MiscUtils holds the base class.
 */
public final class MiscUtilsLibraryParts {
   /**
    * Built once when the class loads, so every caller shares this one object; the same holds for
    * sentryHint below.
    */
   public static final CacheBuffer cacheBuffer = new CacheBuffer(24);

   public static final io.sentry.hints.i sentryHint = new io.sentry.hints.i(23);

   /**
    * Precondition: currentByte must be '{' (ASCII 123) or a parse error is thrown. An empty object
    * returns a map of capacity 0. Otherwise the first entry is read, and each ',' (44) after it
    * leads to one more entry. A duplicate key keeps the later value at the first key's position,
    * as LinkedHashMap.put does: {"a":1,"a":2} gives {a=2}.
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
         while((token = reader.nextToken()) == 44) {
            // Moves past the comma so readKey starts on the next key.
            reader.nextToken();
            map.put(reader.readKey(), parseValue(reader));
         }

         // The loop stops at the first token that is not a comma. That token must be '}' (125); a
         // missing comma between entries also ends up here.
         if (token != 125) {
            throw reader.newParseError("Expecting '}' for map end");
         } else {
            return map;
         }
      }
   }

   /**
    * Picks the value kind from currentByte using ASCII codes. '"' (34) gives a string, '[' (91) a
    * list and '{' (123) a map. 'f', 'n' and 't' (102, 110, 116) give literals checked by wasFalse,
    * wasNull and wasTrue. Any other byte goes to JsonNumbers.parseNumber. JSON null becomes Java
    * null, so maps and lists can hold null entries. Each level of nesting adds one recursive call.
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
            // A non-empty list starts with capacity 4, while an empty one takes the early return
            // with capacity 0. For [1,[2]]: 1 is read, the comma moves on to '[', recursion reads
            // [2], and the final ']' ends the loop.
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

   // Binary GCD of two non-negative values.
   public static long gcd(long a, long b) {
      // Negative input is rejected here before any arithmetic. gcd(0, b) is b and gcd(a, 0) is a,
      // so gcd(0, 0) is 0.
      NumberChecks.checkNonNegative(a, "a");
      NumberChecks.checkNonNegative(b, "b");
      if (a == 0L) {
         return b;
      }
      if (b == 0L) {
         return a;
      }
      // Factors of two are removed from both values. Their shared part, 2 to the smaller
      // trailing-zero count, is put back in the return.
      int aTwos = Long.numberOfTrailingZeros(a);
      long oddA = a >> aTwos;
      int bTwos = Long.numberOfTrailingZeros(b);
      long oddB = b >> bTwos;
      // Worked case gcd(12, 18): aTwos is 2 and oddA is 3; bTwos is 1 and oddB is 9. The first
      // pass gives delta -6 and absDelta 6, so oddB becomes 3 and oddA becomes 6 >> 1 = 3. The
      // loop then ends.
      while (oddA != oddB) {
         long delta = oddA - oddB;
         // delta >> 63 is all ones for a negative delta and zero otherwise, so this is min(delta,
         // 0) without a branch. absDelta is then |delta|.
         long minDeltaOrZero = delta >> 63 & delta;
         long absDelta = delta - minDeltaOrZero - minDeltaOrZero;
         // oddB becomes the smaller odd value, and oddA the odd part of the difference. Two
         // distinct odd numbers differ by an even, nonzero amount, so the shift removes at least
         // one bit.
         oddB += minDeltaOrZero;
         oddA = absDelta >> Long.numberOfTrailingZeros(absDelta);
      }
      // Finishing the example: 3 << min(2, 1) is 6.
      return oddA << Math.min(aTwos, bTwos);
   }

   // Returns the WorkManager, initializing it first if that has not happened yet.
   public static final synchronized WorkManagerImpl getWorkManager(Context context) {
      // The method is synchronized on the class, so two callers cannot run the initialize path at
      // the same time.
      WorkManagerImpl workManager;
      try {
         workManager = WorkManagerImpl.getInstance(context);
      } catch (IllegalStateException e) {
         // getInstance throwing IllegalStateException is taken to mean initialization has not
         // happened yet. It is logged and then attempted here.
         com.onesignal.x.b(LogLevel.ERROR, "OSWorkManagerHelper.getInstance failed, attempting to initialize: ", e);
         try {
            Context applicationContext = context.getApplicationContext();
            Configuration configuration = null;
            Configuration.Provider provider;
            // The application context supplies the configuration when it implements
            // Configuration.Provider. If it does not, or returns null, a default Builder
            // configuration is used.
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
            // initialize receives the caller's context as passed, not applicationContext.
            WorkManagerImpl.initialize(context, configuration);
         } catch (IllegalStateException initError) {
            // A failed initialize is only logged. Control still reaches the second getInstance,
            // and any exception from that call is not caught here.
            com.onesignal.x.b(LogLevel.ERROR, "OSWorkManagerHelper initializing WorkManager failed: ", initError);
         }
         workManager = WorkManagerImpl.getInstance(context);
      }
      return workManager;
   }

   public static PlatformLogger loggerFor(Class type) {
      // A java.vm.name equal to Dalvik, ignoring case, selects mode 0; any other VM selects mode
      // 1. In both cases the tag is the class's simple name.
      if (System.getProperty("java.vm.name").equalsIgnoreCase("Dalvik")) {
         return new PlatformLogger(type.getSimpleName(), 0);
      }
      return new PlatformLogger(type.getSimpleName(), 1);
   }
}
