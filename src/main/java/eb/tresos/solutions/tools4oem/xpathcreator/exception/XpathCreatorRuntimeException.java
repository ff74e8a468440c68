package eb.tresos.solutions.tools4oem.xpathcreator.exception;

/**
 * RuntimeException base class for the xpath creator exceptions
 */
public class XpathCreatorRuntimeException extends RuntimeException {
    /**
     * serial version UId
     */
    private static final long serialVersionUID = -959410615614130477L;

    /**
     * constructor with message
     */
    public XpathCreatorRuntimeException(final String message) {
        // Extends RuntimeException so callers are not forced to catch it.
        super(message);
    }

    /**
     * constructor with cause
     */
    public XpathCreatorRuntimeException(final Throwable cause) {
        super(cause);
    }
}
