/*
 * Resolves a stored project name to the host's open configuration project. The lookup runs again
 * on each call, and a missing project raises ProjectNotFoundException rather than returning null.
 */
package eb.tresos.solutions.tools4oem.xpathcreator;

import dreisoft.tresos.launcher2.project.ConfigurationProject;

import eb.tresos.solutions.tools4oem.xpathcreator.exception.ProjectNotFoundException;

public class Project {
    private final String name;

    public Project(final String name) {
        this.name = name;
    }

    public ConfigurationProject toConfigurationProject() throws ProjectNotFoundException {
        final ConfigurationProject project = ConfigurationProject.getProject(name);
        // Null means no project of this name is open, for example "Missing" in the tests.
        if (project == null) {
            throw new ProjectNotFoundException(String.format("Project '%s' not found", name));
        }

        return project;
    }
}
