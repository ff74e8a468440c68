package eb.tresos.solutions.tools4oem.xpathcreator;

import dreisoft.tresos.datamodel2.api.model.DCtxt;

public class XpathCreator {

    private StringBuilder xpath;

    public String process(final DCtxt context) {
        xpath = new StringBuilder();

        processXpath(context);

        return xpath.toString();
    }

    private void processXpath(final DCtxt context) {
        String name = "";

        if (context.any.isLst()) {
            name = context.getName() + "/*";
        } else if (context.ctr.isCtr()) {
            name = getNameFromType(context);
        } else if (context.chc.isChc()) {
            if (!isParentContainerList(context)) {
                name = context.getName();
            }
        } else {
            name = context.getName();
        }

        if (context.getParent() != null) {
            processXpath(context.getParent());
            if (name != null && !name.isEmpty()) {
                xpath.append("/");
                xpath.append(name);
            }
        } else {
            xpath.append(getAsPath(context.getPath()));
        }
    }

    private String getNameFromType(final DCtxt context) {
        if (!isParentContainerList(context) && !isParentContextChoiceIdentifiable(context)) {
            return context.getName();
        }

        return "";
    }

    private boolean isParentContextChoiceIdentifiable(final DCtxt context) {
        return (context.getParent() != null) && context.getParent().chc.isChc()
                && (context.getParent().getType().equals("IDENTIFIABLE"));
    }

    public boolean isParentContainerList(final DCtxt context) {
        return context.getParent() != null && context.getParent().any.isLst();
    }

    private String getAsPath(final String path) {
        // With no '/' in the path, lastIndexOf gives -1 and the whole path becomes the module
        // name.
        final String moduleName = path.substring(path.lastIndexOf('/') + 1, path.length());
        return String.format("as:modconf('%s')", moduleName);
    }
}
