// Stand-in for the in-app ad module's state object (the module is not in the tree); it holds nothing.
package unnamed;

public final class IaaState {
}
