package unnamed;

/**
 * Maps one Object to another through apply, with no type constraints.
 */
public interface UnaryFunction {
    Object apply(Object input);
}
