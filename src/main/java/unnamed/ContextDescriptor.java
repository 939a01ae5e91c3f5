/*
 * Wraps a NamedDescriptor together with a class reference and passes every structural query (kind,
 * elements, annotations, nullability, inline flag) to the wrapped descriptor. Only the serial name
 * is its own, built once from the wrapped name and the class's simple name.
 */
package unnamed;

import java.util.List;

public final class ContextDescriptor implements TypeDescriptor {
    public final OwnedFunction kClass;
    public final TypeDescriptor wrapped;
    public final String serialName;

    public ContextDescriptor(final NamedDescriptor original, final OwnedFunction kClass) {
        this.wrapped = original;
        this.kClass = kClass;
        // kClass must be a ClassRef or this cast throws; for example, original name "Foo" with
        // simple name "Bar" gives "Foo<Bar>".
        this.serialName = original.serialName + '<' + ((ClassRef) kClass).getSimpleName() + '>';
    }

    @Override
    public final boolean equals(final Object o) {
        // Any object that is not a ContextDescriptor, null included, becomes null here and
        // compares unequal.
        final ContextDescriptor contextDescriptor = (ContextDescriptor) ((o instanceof ContextDescriptor) ? o : null);
        boolean result = false;
        if (contextDescriptor == null) {
            return false;
        }
        // Equality needs both the wrapped descriptor and kClass to match; serialName follows from
        // these two, so it is not compared.
        return (Preconditions2.areEqual(this.wrapped, contextDescriptor.wrapped) && Preconditions2.areEqual(contextDescriptor.kClass, this.kClass)) ? true : result;
    }

    @Override
    public final int hashCode() {
        // Adds the serial name's hash to 31 times the class reference's hash.
        return this.serialName.hashCode() + this.kClass.hashCode() * 31;
    }

    @Override
    public final boolean isNullable() {
        return this.wrapped.isNullable();
    }

    @Override
    public final int getElementIndex(final String s) {
        // A null name is rejected before the wrapped descriptor is asked.
        Preconditions2.checkNotNullValue(s, "name");
        return this.wrapped.getElementIndex(s);
    }

    @Override
    public final SimpleNamed getKind() {
        return this.wrapped.getKind();
    }

    @Override
    public final int getElementsCount() {
        return this.wrapped.getElementsCount();
    }

    @Override
    public final String getElementName(final int n) {
        return this.wrapped.getElementName(n);
    }

    @Override
    public final List getElementAnnotations(final int n) {
        return this.wrapped.getElementAnnotations(n);
    }

    @Override
    public final List getAnnotations() {
        return this.wrapped.getAnnotations();
    }

    @Override
    public final TypeDescriptor getElementDescriptor(final int n) {
        return this.wrapped.getElementDescriptor(n);
    }

    @Override
    public final String getSerialName() {
        return this.serialName;
    }

    @Override
    public final boolean isInline() {
        return this.wrapped.isInline();
    }

    @Override
    public final boolean isElementOptional(final int n) {
        return this.wrapped.isElementOptional(n);
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("ContextDescriptor(kClass: ");
        sb.append(this.kClass);
        sb.append(", original: ");
        sb.append(this.wrapped);
        sb.append(')');
        return sb.toString();
    }
}
