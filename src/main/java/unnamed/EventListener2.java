/*
 * Listener contract that receives a named event together with an Android Bundle of parameters.
 */
package unnamed;

import android.os.Bundle;

public interface EventListener2 {
   void onEvent(String name, Bundle params);
}
