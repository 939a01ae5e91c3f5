package unnamed;

import java.util.Iterator;

public interface ItemCollection {
    Iterator iterator();
}
