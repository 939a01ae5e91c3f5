/*
 * Three priority levels, declared as DEFAULT, VERY_LOW, then HIGHEST.
 */
package unnamed;

public enum Priority {
    DEFAULT,

    VERY_LOW,

    HIGHEST

}
