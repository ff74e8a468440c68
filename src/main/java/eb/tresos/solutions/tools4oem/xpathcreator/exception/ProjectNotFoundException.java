/*
 * Signals that a project's configuration template could not be obtained; because it is unchecked,
 * it needs no throws clause.
 */
package eb.tresos.solutions.tools4oem.xpathcreator.exception;

/**
 * ProjectNotFoundException
 */
public class ProjectNotFoundException extends XpathCreatorRuntimeException {
    /**
     * serial version UId
     */
    private static final long serialVersionUID = 4252328779893958441L;

    /**
     * constructor with message
     */
    public ProjectNotFoundException(final String message) {
        super(message);
    }
}
