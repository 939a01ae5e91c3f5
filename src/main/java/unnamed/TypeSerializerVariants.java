/*
 * Creates four shared instances once, when the class is initialized. The class declares no fields
 * of its own, so nothing in it tells the four instances apart except their identity.
 */
package unnamed;

public final class TypeSerializerVariants extends VariantBase {
    public static final TypeSerializerVariants variantA;
    public static final TypeSerializerVariants variantB;
    public static final TypeSerializerVariants variantC;
    public static final TypeSerializerVariants variantD;

    static {
        variantA = new TypeSerializerVariants();
        variantB = new TypeSerializerVariants();
        variantC = new TypeSerializerVariants();
        variantD = new TypeSerializerVariants();
    }
}
