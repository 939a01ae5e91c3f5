package unnamed;

import android.system.Os;
import android.system.OsConstants;

import com.google.firebase.perf.util.Timer;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Collects CPU performance data for a particular process.
 *
 */
public final class CpuSampler {
  /** The future of the most recently scheduled collection task. */
  public ScheduledFuture collectFuture = null;

  /** Microseconds in one second. */
  public static final long ONE_SECOND_MICROS = TimeUnit.SECONDS.toMicros(1);

  /**
   * The most recent period that has been used to continuously collect CPU sample
   * data.
   */
  public long periodMs = -1;

  public final ConcurrentLinkedQueue samples = new ConcurrentLinkedQueue();

  /** The scheduler responsible for execution of subsequent tasks. */
  public final ScheduledExecutorService scheduler = Executors
      .newSingleThreadScheduledExecutor();

  /** The location of the stat file, specific to the current process. */
  public final String statPath;

  /** The number of clock ticks per second. */
  public final long clockTicksPerSecond;

  public static final AndroidLogger logger = AndroidLogger.d();

  public CpuSampler() {
    int myPid = android.os.Process.myPid();
    statPath = "/proc/" + Integer.toString(myPid) + "/stat";

    // Kernel clock ticks per second, the unit of the CPU times in the stat file.
    clockTicksPerSecond = Os.sysconf(OsConstants._SC_CLK_TCK);
  }

  /**
   * Start the collection of CPU performance data at the given frequency.
   *
   * @param period CPU Data collection frequency in milliseconds.
   * @param trace  Timer passed to each collection run.
   */
  public final synchronized void startCollection(long period, final Timer trace) {
    // Recorded before scheduling, so it holds the requested period even if scheduling is rejected.
    periodMs = period;

    // period in ms.
    try {
      // The first run is immediate. A period of zero or less makes scheduleAtFixedRate throw
      // IllegalArgumentException, which is not caught here.
      collectFuture = scheduler.scheduleAtFixedRate(new CollectionTask(
          this, trace, 0
      ), 0, period, TimeUnit.MILLISECONDS);
    } catch (RejectedExecutionException e) {
      // Rejected once the scheduler is shut down; collectFuture then keeps its previous value.
      e.getMessage();
      logger.f();
    }
  }

  /**
   * Reads a snapshot of the CPU cycle data of this process from the stat file.
   * In order, it contains the CPU user time and CPU system time.
   *
   * @param trace Timer from which the sample time is taken.
   * @return the snapshot of the data collected at an instance, or null on failure.
   */
  public final CpuMetricReading readCpuSample(final Timer trace) {
    // Without a timer there is nothing to sample.
    if (trace == null) {
      return null;
    }

    try (final BufferedReader stats = new BufferedReader(new FileReader(statPath))) {
      // Fields 13 to 16 of the space-delimited stat line hold the user, system,
      // children user and children system CPU clock ticks.

      long time = trace.b + trace.c();
      // An empty file yields null here; the NullPointerException from split is caught and the
      // method returns null.
      final String cpuStats = stats.readLine();
      final String[] statsTokens = cpuStats.split(" ");
      final long userCpuClockTicks = Long.parseLong(statsTokens[13]);
      final long childrenUserCpuClockTicks = Long.parseLong(statsTokens[15]);
      final long systemCpuClockTicks = Long.parseLong(statsTokens[14]);
      final long childrenSystemCpuClockTicks = Long.parseLong(statsTokens[16]);

      com.google.protobuf.b builder = CpuMetricReading.z();
      builder.j();
      CpuMetricReading.w((CpuMetricReading) builder.c_2, time);

      // The process's own ticks and its waited-for children's ticks are summed.
      final long systemClockTicks = systemCpuClockTicks + childrenSystemCpuClockTicks;

      // The double cast keeps the fraction: 250 ticks at 100 ticks per second is 2.5 s, rounded to
      // 2,500,000 microseconds.
      long systemTimeMicros = Math.round(
          (double) systemClockTicks / clockTicksPerSecond * ONE_SECOND_MICROS);

      builder.j();
      CpuMetricReading.y((CpuMetricReading) builder.c_2, systemTimeMicros);

      final long userClockTicks = userCpuClockTicks + childrenUserCpuClockTicks;

      long userTimeMicros = Math.round(
          (double) userClockTicks / clockTicksPerSecond * ONE_SECOND_MICROS);

      builder.j();
      CpuMetricReading.x((CpuMetricReading) builder.c_2, userTimeMicros);

      return (CpuMetricReading) builder.h();
    } catch (final IOException | ArrayIndexOutOfBoundsException | NumberFormatException
        | NullPointerException e) {
      e.getMessage();
      logger.f();
    }
    // Any read or parse failure is logged and reported as null, never thrown.
    return null;
  }
}
