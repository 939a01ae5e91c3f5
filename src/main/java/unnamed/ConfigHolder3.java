/*
 * Holds one shared ProtoHelper, built once at class load from i63.c().c.
 */
package unnamed;

public abstract class ConfigHolder3 {
    public static final ProtoHelper config = new ProtoHelper(i63.c().c);
}
