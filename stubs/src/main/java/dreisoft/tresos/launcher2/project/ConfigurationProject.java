package dreisoft.tresos.launcher2.project;

import dreisoft.tresos.datamodel2.api.model.DCtxt;
import dreisoft.tresos.guidedconfig.api.context.ECUConfigContext;
import dreisoft.tresos.lib2.util.OperationStatus;

import org.w3c.dom.Element;

import java.io.File;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Stand-in for the host's project: a project file opened with {@link #open(File)}, the format of
 * which the README gives.
 */
public class ConfigurationProject {
    private static final Map<String, ConfigurationProject> PROJECTS = new LinkedHashMap<String, ConfigurationProject>();

    private final String name;
    private final DCtxt root;
    private final ConfigurationProjectTemplate template;

    private ConfigurationProject(final Element element) {
        name = element.getAttribute("name");
        root = new DCtxt(element);
        template = new ConfigurationProjectTemplate(element.getAttribute("target"), element.getAttribute("release"));
    }

    // parses the file; its project is then the host's project of that name and the context's node
    public static ConfigurationProject open(final File file) throws Exception {
        final ConfigurationProject project = new ConfigurationProject(
                DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file).getDocumentElement());
        PROJECTS.put(project.name, project);
        ECUConfigContext.getInstance().setDCtxt(project.root);
        return project;
    }

    // null where no project of that name is open
    public static ConfigurationProject getProject(final String name) {
        return PROJECTS.get(name);
    }

    public static Collection<ConfigurationProject> getProjects() {
        return PROJECTS.values();
    }

    public String getName() {
        return name;
    }

    public DCtxt getRoot() {
        return root;
    }

    public ConfigurationProjectTemplate getTemplate(final OperationStatus status) {
        return template;
    }
}
