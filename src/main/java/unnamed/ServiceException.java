/*
 * Final subclass of AbstractHelper that adds only a fixed serialVersionUID.
 */
package unnamed;

public final class ServiceException extends AbstractHelper {

    private static final long serialVersionUID = 1;

}
