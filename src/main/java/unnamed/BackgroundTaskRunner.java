/*
 * Holds five collaborators handed in through the constructor: an Executor, a TransportRegistry, a
 * SchedulerHolder, a Listener and an AnalyticsTracker. All are final public fields, so they are
 * fixed once the runner is built and other code reads them directly.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

public final class BackgroundTaskRunner implements TaskDispatcher {
    public final SchedulerHolder stateStore;
    public final Listener responseHandler;
    public final Executor executor;
    public final TransportRegistry callbackDispatcher;
    public final AnalyticsTracker eventLogger;

    /**
     * The logger is registered under EventRuntime's class name, so its records go to that class's
     * logger.
     */
    public static final Logger logger = Logger.getLogger(EventRuntime.class.getName());

    public BackgroundTaskRunner(Executor executor,
                                TransportRegistry callbackDispatcher,
                                SchedulerHolder stateStore,
                                Listener responseHandler,
                                AnalyticsTracker eventLogger) {
        this.executor = executor;
        this.callbackDispatcher = callbackDispatcher;
        this.stateStore = stateStore;
        this.responseHandler = responseHandler;
        this.eventLogger = eventLogger;
    }
}
