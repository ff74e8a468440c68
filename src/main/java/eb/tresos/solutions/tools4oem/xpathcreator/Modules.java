/*
 * Looks up which module registrations apply to a project. The project is converted to a
 * configuration project, and its template supplies the ECU type and release version. The module
 * registry is then queried with those two values. getAvailableModuleTypes reduces that result to
 * distinct module type names in sorted order, which is what the generator iterates over.
 */
package eb.tresos.solutions.tools4oem.xpathcreator;

import dreisoft.tresos.launcher2.module.ModuleRegistry;
import dreisoft.tresos.launcher2.project.ConfigurationProject;
import dreisoft.tresos.launcher2.project.ConfigurationProjectTemplate;
import dreisoft.tresos.lib2.util.OperationStatus;

import eb.tresos.solutions.tools4oem.xpathcreator.exception.ProjectNotFoundException;

import java.util.Arrays;
import java.util.Collection;
import java.util.Objects;
import java.util.stream.Collectors;

public class Modules {
    public static Collection<String> getAvailableModuleTypes(final Project project) throws ProjectNotFoundException {
        // Types sort in natural String order, and repeats are removed first, so types Can, Adc,
        // Can become [Adc, Can].
        return getAvailableModules(project).stream().map(module -> module.getType()).distinct().sorted()
                .collect(Collectors.toList());
    }

    public static Collection<ModuleRegistry> getAvailableModules(final Project project) throws ProjectNotFoundException {
        // A null project fails here with NullPointerException before any conversion or registry
        // lookup.
        Objects.requireNonNull(project);
        final ConfigurationProjectTemplate template = getTemplate(project.toConfigurationProject());
        return Arrays.asList(ModuleRegistry.getModuleRegistrationsForTargetAndVersion(template.getEcuType(),
                template.getReleaseVersion()));
    }

    private static ConfigurationProjectTemplate getTemplate(final ConfigurationProject project)
    {
        // A failed lookup gives no template; it is reported as a project that is not found.
        final OperationStatus status = OperationStatus.getOkStatus();
        final ConfigurationProjectTemplate template = project.getTemplate(status);
        if (template == null) {
            throw new ProjectNotFoundException(String.format("Template of project '%s' not found", project.getName()));
        }

        return template;
    }
}
