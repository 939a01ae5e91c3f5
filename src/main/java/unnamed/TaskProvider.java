/*
 * Supplies an Asn1Primitive through its one method, createTask.
 */
package unnamed;

public interface TaskProvider {
    Asn1Primitive createTask();
}
