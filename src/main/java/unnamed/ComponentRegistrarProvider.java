/*
 * Declares how to obtain a Firebase registrar's components, plus a shared dispatcher constant.
 */
package unnamed;

import com.google.firebase.components.ComponentRegistrar;

import java.util.List;

public interface ComponentRegistrarProvider {

  MultiTypeDispatcher SHARED_POOL = new MultiTypeDispatcher(5);

  List getComponents(ComponentRegistrar registrar);
}
