/*
 * Pairs an inbound and an outbound handler that share one EventDeliverer taken from a
 * ConnectionContext. The first constructor builds both handlers at once, giving the outbound one
 * the IO dispatcher and the deliverer's config. The second wraps task objects in defer, so the two
 * handler fields hold whatever defer returns, and the inbound task receives this object and
 * another ConnectionHandler.
 */
package unnamed;

public final class ConnectionHandler
extends PendingEvents {
    public final EventDeliverer service;
    public final Object inboundHandler;
    public final Object outboundHandler;

    public ConnectionHandler(ConnectionContext connectionContext, AppComponents components, Client client, BackgroundTaskService backgroundTaskService, CallbackState callbackState) {
        super(0);
        Preconditions2.requireNotNull(client, "client");
        Preconditions2.requireNotNull(callbackState, "callbackState");
        this.service = (EventDeliverer)connectionContext.deliverer;
        this.inboundHandler = new InboundHandler(this.service);
        // getValue resolves the lazy ioExecutor here, at construction time.
        this.outboundHandler = new OutboundHandler(this.service, callbackState, client, (Dispatcher)((LazyValue)components.ioExecutor).getValue(), this.service.config, backgroundTaskService);
    }

    public ConnectionHandler(ConnectionContext taskContext, ConnectionContext serviceContext, AppComponents components, BackgroundTaskService backgroundTaskService, ConnectionHandler connectionHandler, TaskSource taskSource, DependencyNode dependencyNode, CallbackState callbackState) {
        super(0);
        Preconditions2.requireNotNull(backgroundTaskService, "bgTaskService");
        Preconditions2.requireNotNull(dependencyNode, "notifier");
        Preconditions2.requireNotNull(callbackState, "callbackState");
        this.service = (EventDeliverer)serviceContext.deliverer;
        InboundTask inboundTask = new InboundTask(this, taskContext, taskSource, components, connectionHandler, dependencyNode, backgroundTaskService);
        // The inbound task is deferred before the outbound one is built.
        this.inboundHandler = this.defer(inboundTask);
        OutboundTask outboundTask = new OutboundTask(this, dependencyNode, backgroundTaskService, callbackState, 1);
        this.outboundHandler = this.defer(outboundTask);
    }
}
