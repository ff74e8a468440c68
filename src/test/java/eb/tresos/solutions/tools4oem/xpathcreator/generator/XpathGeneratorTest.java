/*
 * Runs the whole generator through the example runner on the demo project file and compares the
 * written CSV line by line. It then checks the error raised when the context lacks the project
 * variable.
 */
package eb.tresos.solutions.tools4oem.xpathcreator.generator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import dreisoft.tresos.generator.api.generator.CodeGeneratorContext;

import example.RunGenerator;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class XpathGeneratorTest {

    @Test
    void writesCsvOfDemoProject(@TempDir final Path out) throws Exception {
        // The arguments are the project file and the output folder. TempDir gives each test a
        // fresh folder, so no earlier output can satisfy the assertion.
        RunGenerator.main(new String[] { "stubs/demo-project.xml", out.toString() });

        // The header comes first, then the rows in DctxtEntity order. DioPort and DioPortChoice
        // share one xpath, yet both rows appear because their names differ.
        assertEquals(List.of("ModuleName;ParameterName;Xpath",
                "Can;CanConfigSet;as:modconf('Can')/CanConfigSet",
                "Can;CanController;as:modconf('Can')/CanConfigSet/CanController/*",
                "Can;CanControllerId;as:modconf('Can')/CanConfigSet/CanController/*/CanControllerId",
                "Can;CanDevErrorDetect;as:modconf('Can')/CanGeneral/CanDevErrorDetect",
                "Can;CanGeneral;as:modconf('Can')/CanGeneral",
                "Dio;DioPort;as:modconf('Dio')/DioPortChoice",
                "Dio;DioPortChoice;as:modconf('Dio')/DioPortChoice",
                "Dio;DioPortId;as:modconf('Dio')/DioPortChoice/DioPortId",
                "Dio;DioVersionInfoApi;as:modconf('Dio')/DioVersionInfoApi"),
                Files.readAllLines(out.resolve("doc/xpathDataBase.csv")));
    }

    @Test
    void failsWithoutProjectVariable(@TempDir final Path out) {
        // The empty map leaves out the "project" variable that RunGenerator supplies.
        final CodeGeneratorContext context = new CodeGeneratorContext(out, Map.of());

        // The generator must fail with NullPointerException carrying exactly this message.
        final NullPointerException error = assertThrows(NullPointerException.class,
                () -> new XpathGenerator().generate(context));
        assertEquals("Failed to obtain project name from CodeGeneratorContext", error.getMessage());
    }
}
