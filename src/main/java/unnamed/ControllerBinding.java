/*
 * Pairs a Controller with its ByteData details and hands them out through the AbstractAccessors
 * getters: the details as the primary store and the controller as the secondary store.
 */
package unnamed;

public final class ControllerBinding extends AbstractAccessors {
    public final Controller controller;
    public final ByteData details;

    public ControllerBinding(Controller controller, ByteData details) {
        this.controller = controller;
        this.details = details;
    }

    @Override
    public final ByteData getPrimaryStore() {
        return this.details;
    }

    @Override
    public final BaseFragment2 getSecondaryStore() {
        return this.controller;
    }
}
