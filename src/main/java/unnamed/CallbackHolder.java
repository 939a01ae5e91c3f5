/*
 * Holds one CallbackFunction in a field of the wider UnaryFunction type.
 */
package unnamed;

public final class CallbackHolder {
    public final UnaryFunction callback;

    public CallbackHolder(CallbackFunction function) {
        this.callback = function;
    }
}
