/*
 * Adapts a reflective Method to MethodHandler: invoke runs verifyClass on the caller class, then
 * calls the method on the stored receiver, passing the caller as its only argument.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class MethodInvoker extends MethodHandler {

    public final Method method;
    public final Object receiver;

    public MethodInvoker(Method method, Object receiver) {
        super();
        this.method = method;
        this.receiver = receiver;
    }

    @Override
    public final Object invoke(Class caller) throws IllegalAccessException, InvocationTargetException {
        MethodHandler.verifyClass(caller);
        return method.invoke(receiver, new Object[] {caller});
    }
}
