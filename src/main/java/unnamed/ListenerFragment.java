/*
 * Fragment base that holds listeners in registration order and refuses duplicates.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import java.util.LinkedHashSet;

public abstract class ListenerFragment extends Fragment {
   public final LinkedHashSet listeners = new LinkedHashSet<>();

   /**
    * Returns false for a listener that was already added.
    */
   public boolean addListener(ListenerDispatcher listener) {
      return this.listeners.add(listener);
   }
}
