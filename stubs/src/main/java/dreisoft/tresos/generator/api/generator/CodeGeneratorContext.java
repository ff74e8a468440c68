package dreisoft.tresos.generator.api.generator;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

/**
 * Stand-in for the host's generator context: an output folder and the run's variables.
 */
public class CodeGeneratorContext {
    private final Path outputFolder;
    private final Map<String, Object> variables;

    public CodeGeneratorContext(final Path outputFolder, final Map<String, Object> variables) {
        this.outputFolder = outputFolder;
        this.variables = variables;
    }

    public <T> T getVariable(final String name, final Class<T> type, final T defaultValue) {
        final Object value = variables.get(name);
        return value == null ? defaultValue : type.cast(value);
    }

    public GeneratorWriter getWriter(final String relativePath) throws IOException {
        final Path file = outputFolder.resolve(relativePath);
        Files.createDirectories(file.getParent());
        return new GeneratorWriter(file);
    }
}
