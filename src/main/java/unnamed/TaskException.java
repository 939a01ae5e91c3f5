/*
 * Final subclass of LegacySerialWrapper whose one constructor passes an ErrorInfo to the
 * superclass.
 */
package unnamed;

public final class TaskException extends LegacySerialWrapper
{
    private static final long serialVersionUID = 1L;
    
    public TaskException(final ErrorInfo info) {
        super(info);
    }
}
