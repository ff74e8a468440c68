/*
 * Runs XPath selections against the data model of the current ECU configuration and returns the
 * matching nodes as a list. The one-argument form starts from the configuration context's root,
 * picks any valid node as the query origin and delegates to the node-based form. That form first
 * sets the 'existing nodes only' option on the origin node and then evaluates the expression. A
 * failure to set the option, or a null query result, becomes XpathCreatorRuntimeException.
 */
package eb.tresos.solutions.tools4oem.xpathcreator;

import dreisoft.tresos.datamodel2.api.model.DCtxt;
import dreisoft.tresos.guidedconfig.api.context.ECUConfigContext;

import eb.tresos.solutions.tools4oem.xpathcreator.exception.XpathCreatorRuntimeException;

import java.util.List;
import java.util.Objects;

public class XPath {
    // fetch all DCtxt nodes by given XPath expression and existingNodesOnly flag
    public static List<DCtxt> dctxts(final String xpath, final boolean existingNodesOnly) {
        final DCtxt rootDCtxt = ECUConfigContext.getInstance().getDCtxt();
        // A missing root context fails here with NullPointerException; if no node below the root
        // is valid, the following get() throws NoSuchElementException.
        Objects.requireNonNull(rootDCtxt);

        // get any valid DCtxt
        final DCtxt dctxt = rootDCtxt.xpath.getAll("//*").stream().filter(d -> d.isValid()).findAny().get();

        // call appropriate function from XPath class
        return dctxts(dctxt, xpath, existingNodesOnly);
    }

    // fetch all DCtxt nodes by given XPath expression and existingNodesOnly flag
    public static List<DCtxt> dctxts(final DCtxt dctxt, final String xpath, final boolean existingNodesOnly) {
        Objects.requireNonNull(dctxt);
        Objects.requireNonNull(xpath);

        // The option is set before the query so that getAll runs with the requested setting.
        setExistingNodesOnly(dctxt, existingNodesOnly);

        final List<DCtxt> dataContexts = dctxt.xpath.getAll(xpath);

        // DCtxt.getAll() may return null
        if (null == dataContexts) {
            final String message = String.format(
                    "Could not obtain nodes for XPath selection '%s' from node '%s': DCtxt.getAll() returned null.", xpath,
                    dctxt.getPath());
            throw new XpathCreatorRuntimeException(message);
        }

        return dataContexts;
    }

    public static void setExistingNodesOnly(final DCtxt dctxt, final boolean existingNodesOnly) {
        // The option setter reports success as a boolean instead of throwing, so a false result is
        // turned into an exception here.
        final boolean result = dctxt.opt.setExistingNodesOnly(existingNodesOnly);

        if (!result) {
            final String message = String.format("%s: Failed to set option 'existing nodes only' to %b", dctxt.getPath(),
                    existingNodesOnly);
            throw new XpathCreatorRuntimeException(message);
        }
    }
}
