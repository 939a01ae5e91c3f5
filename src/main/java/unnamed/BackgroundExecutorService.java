/*
 * An ExecutorService type that adds no methods of its own.
 */
package unnamed;

import java.util.concurrent.ExecutorService;

public interface BackgroundExecutorService extends ExecutorService {

}
