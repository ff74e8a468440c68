package dreisoft.tresos.datamodel2.api.model;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.util.ArrayList;
import java.util.List;

import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

/**
 * Stand-in for the host's configuration node: one element of a project file (see README).
 * The facets that the plug-in reads (xpath, opt, any, ctr, chc) are the node itself.
 */
public class DCtxt {
    public final DCtxt xpath = this, opt = this, any = this, ctr = this, chc = this;

    private final Element element;
    private boolean existingNodesOnly = true;

    public DCtxt(final Element element) {
        this.element = element;
    }

    public boolean isLst() {
        return element.getTagName().equals("lst");
    }

    public boolean isCtr() {
        return element.getTagName().equals("ctr");
    }

    public boolean isChc() {
        return element.getTagName().equals("chc");
    }

    public String getName() {
        return element.hasAttribute("name") ? element.getAttribute("name") : null;
    }

    public String getType() {
        return element.getAttribute("type");
    }

    // null for a module configuration and for the project element
    public DCtxt getParent() {
        return element.getParentNode().getParentNode() instanceof Element ? new DCtxt((Element) element.getParentNode())
                : null;
    }

    public String getPath() {
        return (getParent() == null ? "" : getParent().getPath()) + "/" + getName();
    }

    // false for a node that, or one above it, exists in the schema only
    public boolean isValid() {
        return !"false".equals(element.getAttribute("exists")) && (getParent() == null || getParent().isValid());
    }

    public boolean setExistingNodesOnly(final boolean existingNodesOnly) {
        if (!isValid()) {
            return false;
        }
        this.existingNodesOnly = existingNodesOnly;
        return true;
    }

    // as:modconf('X') is module configuration X, a step /Name is the child whose name is Name
    public List<DCtxt> getAll(final String expression) {
        final String expr = expression.replaceAll("as:modconf\\('([^']*)'\\)", "/*/*[@name='$1']")
                .replaceAll("/([A-Za-z_]\\w*)(?![\\w(:-])", "/*[@name='$1']");
        final NodeList nodes;
        try {
            nodes = (NodeList) XPathFactory.newInstance().newXPath().evaluate(expr, element, XPathConstants.NODESET);
        } catch (XPathExpressionException e) {
            return null;
        }

        final List<DCtxt> result = new ArrayList<DCtxt>();
        for (int i = 0; i < nodes.getLength(); i++) {
            if (nodes.item(i) instanceof Element) {
                final DCtxt node = new DCtxt((Element) nodes.item(i));
                if (!existingNodesOnly || node.isValid()) {
                    result.add(node);
                }
            }
        }
        return result;
    }
}
