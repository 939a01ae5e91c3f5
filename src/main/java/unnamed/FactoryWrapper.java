/*
 * Sends view creation to the wrapped inflater factory. A Factory2 is called with the parent view;
 * a plain Factory is called without it.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

/**
 * Adapts a LayoutInflater.Factory2 or a LayoutInflater.Factory to ViewFactory.
 */
public class FactoryWrapper implements ViewFactory {

    // 0: factory is a Factory2, 1: a plain Factory
    public final int mode;
    /**
     * Stored under the base type; mode decides whether the Factory2 cast is made.
     */
    public final LayoutInflater.Factory factory;

    /**
     * Overload resolution picks this constructor only when the argument's static type is Factory2.
     * A Factory2 passed as a plain Factory gets mode 1.
     */
    public FactoryWrapper(LayoutInflater.Factory2 factory2) {
        mode = 0;
        this.factory = factory2;
    }

    public FactoryWrapper(LayoutInflater.Factory factory) {
        mode = 1;
        this.factory = factory;
    }

    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        switch(mode) {
            case 0:
                return ((LayoutInflater.Factory2) factory).onCreateView(parent, name, context, attrs);
            default:
                // The three-argument call has no parent parameter, so parent is dropped here.
                return factory.onCreateView(name, context, attrs);
        }
    }

}
