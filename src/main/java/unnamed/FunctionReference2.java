/*
 * Serializable reference to a function, identified by its receiver, owning class, name and
 * signature, with its arity fixed at 2. Equality and hashing cover every one of these fields plus
 * the flag bits, so references to the same function on equal receivers compare equal. toString
 * delegates to ReflectionRenderer.
 */
package unnamed;

import java.io.Serializable;

public class FunctionReference2 implements ArityFunction,
        Serializable {

    private final int arity;
    protected final Object receiver;
    private final Class owner;
    private final String name;
    private final String signature;
    private final boolean isTopLevel;
    private final int flags;

    public FunctionReference2(Object receiver, Class owner, String name, String signature, int i) {
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        // The low bit of i marks a top-level declaration and the rest shifted down become flags;
        // for example, i = 5 gives isTopLevel true and flags 2.
        this.isTopLevel = (i & 1) == 1;
        this.arity = 2;
        this.flags = i >> 1;
    }

    public KDeclarationOwner getOwner() {
        Class<?> owner = this.owner;
        if (owner == null) {
            return null;
        }
        // A top-level function is owned by a package wrapper around the class, any other by the
        // class's KClass; a null owner yields null.
        return this.isTopLevel
                ? new PackageOwner(owner)
                : ReflectionKt.createKClass(owner);
    }

    @Override
    public int getArity() {
        return this.arity;
    }

    @Override
    public String toString() {
        return ReflectionRenderer.renderLambda(this);
    }

    @Override
    public int hashCode() {
        // A null receiver or owner contributes 0 to the hash.
        int result = (this.receiver != null ? this.receiver.hashCode() : 0) * 31;
        result = (result + (this.owner != null ? this.owner.hashCode() : 0)) * 31;
        result = HashCodes.combine(this.name, result, 31);
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
        result = HashCodes.combine(this.signature, result, 31) + (this.isTopLevel ? 1231 : 1237);
        result = 31 * result + this.arity;
        result = 31 * result + this.flags;
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this== o) return true;
        if (!(o instanceof FunctionReference2)) return false;
        FunctionReference2 other = (FunctionReference2) o;
        // Primitive fields are compared first. name and signature are compared with equals
        // directly, so they must be non-null.
        return this.isTopLevel == other.isTopLevel &&
                this.arity == other.arity &&
                this.flags == other.flags &&
                Preconditions2.areEqual(this.receiver, other.receiver) &&
                Preconditions2.areEqual(this.owner, other.owner) &&
                this.name.equals(other.name) &&
                this.signature.equals(other.signature);
    }
}
