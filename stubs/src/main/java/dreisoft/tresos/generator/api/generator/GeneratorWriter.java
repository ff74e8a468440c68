package dreisoft.tresos.generator.api.generator;

import java.io.IOException;
import java.io.PrintWriter;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Stand-in for the host's writer of one generated file.
 */
public class GeneratorWriter extends PrintWriter {
    public GeneratorWriter(final Path file) throws IOException {
        super(Files.newBufferedWriter(file));
    }
}
