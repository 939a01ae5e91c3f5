package unnamed;

/**
 * Run once a sysinfo request has been answered and applied (or has failed).
 */
public interface SysInfoCallback extends Runnable {
}
