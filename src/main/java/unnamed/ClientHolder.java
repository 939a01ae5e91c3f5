/*
 * Holds one shared ProtoHelper, built from the logger's config when the class initializes.
 */
package unnamed;

public abstract class ClientHolder {
    public static final ProtoHelper client = new ProtoHelper(Logger.getInstance().config);
}
