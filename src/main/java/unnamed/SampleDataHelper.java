/*
 * Two static adapters for callers that do not supply the extra argument. Each passes its arguments
 * unchanged to the a method of the qo instance, with 0 added as the final argument. readData
 * returns the result of that call, and writeBuffer returns nothing.
 */
package unnamed;

import java.io.EOFException;
import java.io.InterruptedIOException;

/**
 * Forwards to the overloads that take a trailing argument of 0.
 */
public abstract class SampleDataHelper {

  public static int readData(
          com.applovin.impl.qo input, com.applovin.impl.g5 target, int size, boolean allowEndOfInput)
          throws com.applovin.impl.c1.a, com.applovin.impl.li.a, com.applovin.impl.np.a, com.applovin.impl.p8.b,
          com.applovin.impl.qa.c, com.applovin.impl.s4.b, EOFException, InterruptedIOException {
    return input.a(target, size, allowEndOfInput, 0);
  }

  public static void writeBuffer(com.applovin.impl.qo output, com.applovin.impl.bh data, int size) {
     output.a(data, size, 0);
  }
}
