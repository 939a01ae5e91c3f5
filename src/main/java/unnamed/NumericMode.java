/*
 * Enum of four numeric modes named after long, BigDecimal and double.
 */
package unnamed;

public enum NumericMode {
    LONG_AND_BIGDECIMAL,
    LONG_AND_DOUBLE,
    BIGDECIMAL,
    DOUBLE;
}
