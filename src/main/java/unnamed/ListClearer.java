/*
 * Empties the List it is given; a non-List argument throws ClassCastException.
 */
package unnamed;

import java.util.List;

public final class ListClearer implements ValueConsumer {
    @Override
    public void accept(Object o) {
        List list = (List) o;
        list.clear();
    }
}
