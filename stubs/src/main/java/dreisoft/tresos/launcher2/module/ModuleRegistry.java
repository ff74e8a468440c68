package dreisoft.tresos.launcher2.module;

import dreisoft.tresos.launcher2.project.ConfigurationProject;
import dreisoft.tresos.launcher2.project.ConfigurationProjectTemplate;

/**
 * Stand-in for the host's module registry: one registration for each module configuration of the
 * projects opened with a target and release.
 */
public class ModuleRegistry {
    private final String type;

    private ModuleRegistry(final String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public static ModuleRegistry[] getModuleRegistrationsForTargetAndVersion(final String target, final String release) {
        return ConfigurationProject.getProjects().stream().filter(project -> {
            final ConfigurationProjectTemplate template = project.getTemplate(null);
            return template.getEcuType().equals(target) && template.getReleaseVersion().equals(release);
        }).flatMap(project -> project.getRoot().getAll("*").stream()).map(module -> new ModuleRegistry(module.getName()))
                .toArray(ModuleRegistry[]::new);
    }
}
