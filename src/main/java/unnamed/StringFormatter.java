/*
 * Formats a value as a string according to the given FormatOptions.
 */
package unnamed;

public interface StringFormatter
{
    String format(final Object value, final FormatOptions options);
}
