/*
 * Serial descriptor for an inline class: isInline always reports true, and the parent is built
 * with one element. Two instances are equal when their serial names, type parameters, and each
 * element's serial name and kind all match.
 */
package unnamed;

import java.util.Arrays;

public final class InlineClassType extends GeneratedDescriptor {
    public final boolean inline = true;

    public InlineClassType(String serialName, GeneratedSerializer generator) {
        super(serialName, generator, 1);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InlineClassType)) {
            return false;
        }
        ReadOnlyList other = (ReadOnlyList) obj;
        if (Preconditions2.areEqual(serialName, other.getSerialName())) {
            InlineClassType otherType = (InlineClassType) obj;
            // The other side's inline flag and type-parameter arrays must match too; Arrays.equals
            // compares the arrays element by element.
            if (otherType.inline && Arrays.equals((ReadOnlyList[]) typeParameters.getValue(), (ReadOnlyList[]) otherType.typeParameters.getValue())) {
                int e = other.getElementsCount();
                int i = this.elementsCount;
                if (i != e) {
                    return false;
                }
                // Elements are compared pairwise by index, so the same elements in a different
                // order are not equal.
                for (int i2 = 0; i2 < i; i2++) {
                    if (!Preconditions2.areEqual(getElementDescriptor(i2).getSerialName(), other.getElementDescriptor(i2).getSerialName()) || !Preconditions2.areEqual(getElementDescriptor(i2).getKind(), other.getElementDescriptor(i2).getKind())) {
                        return false;
                    }
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return super.hashCode() * 31;
    }

    @Override
    public final boolean isInline() {
        return inline;
    }
}
