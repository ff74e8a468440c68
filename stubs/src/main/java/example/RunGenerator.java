package example;

import dreisoft.tresos.generator.api.generator.CodeGeneratorContext;
import dreisoft.tresos.generator.api.generator.ParameterSet;
import dreisoft.tresos.launcher2.project.ConfigurationProject;
import dreisoft.tresos.lib2.api.log.APIOperationStatus;

import eb.tresos.solutions.tools4oem.xpathcreator.generator.XpathGenerator;

import java.io.File;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Map;

/**
 * Example that plays the host's part: opens a project file and runs the generator on it, in its
 * default mode, into an output folder. Usage: RunGenerator PROJECT_FILE OUTPUT_FOLDER
 */
public class RunGenerator {
    public static void main(final String[] args) throws Exception {
        final ConfigurationProject project = ConfigurationProject.open(new File(args[0]));
        final CodeGeneratorContext context = new CodeGeneratorContext(Path.of(args[1]),
                Map.of("project", project.getName()));

        final XpathGenerator generator = new XpathGenerator();
        final String mode = generator.getDefaultMode();
        if (Arrays.asList(generator.getAvailableModes(new ParameterSet())).contains(mode)) {
            generator.verifySystemModel(context, new APIOperationStatus());
            generator.generate(context);
        }
    }
}
