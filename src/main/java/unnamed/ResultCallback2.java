/*
 * Callback that receives one DeliveryRecord at a time through accept.
 */
package unnamed;

public interface ResultCallback2 {
    void accept(final DeliveryRecord item);
}
