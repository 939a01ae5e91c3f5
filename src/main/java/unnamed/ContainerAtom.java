/*
 * Atom whose name comes from a type code: 1 gives mdia, 2 gives minf, and any other value gives
 * dinf.
 */
package unnamed;

public final class ContainerAtom extends Atom {
    public ContainerAtom(int type) {
        super(type == 1 ? "mdia" : type == 2 ? "minf" : "dinf");
    }
}
