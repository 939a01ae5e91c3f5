/*
 * Maps one object to another; equals is redeclared in the contract.
 */
package unnamed;

public interface Mapper3 {
    Object apply(Object input);

    @Override
    boolean equals(Object other);
}
