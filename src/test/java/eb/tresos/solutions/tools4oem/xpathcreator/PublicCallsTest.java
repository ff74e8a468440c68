/*
 * Exercises the plug-in's public calls against the demo project file: XPath lookups that return
 * DCtxt lists, XpathCreator's path rendering, listing module types, and the failure messages.
 * Every test relies on the project opened once by the BeforeAll hook. Opening it also makes it the
 * configuration context's node.
 */
package eb.tresos.solutions.tools4oem.xpathcreator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dreisoft.tresos.datamodel2.api.model.DCtxt;
import dreisoft.tresos.launcher2.project.ConfigurationProject;

import eb.tresos.solutions.tools4oem.xpathcreator.exception.ProjectNotFoundException;
import eb.tresos.solutions.tools4oem.xpathcreator.exception.XpathCreatorRuntimeException;

import java.io.File;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class PublicCallsTest {

    /**
     * JUnit 5 needs this hook to be static; it runs once before all tests. The relative path only
     * resolves when the working directory is the project root.
     */
    @BeforeAll
    static void openDemoProject() throws Exception {
        ConfigurationProject.open(new File("stubs/demo-project.xml"));
    }

    /**
     * Reduces nodes to their names so that assertions compare plain string lists.
     */
    private static List<String> names(final List<DCtxt> dctxts) {
        return dctxts.stream().map(DCtxt::getName).collect(Collectors.toList());
    }

    @Test
    void xpathStepsThroughListElementsAndSkipsContainerUnderIdentifiableChoice() {
        final XpathCreator xpathCreator = new XpathCreator();

        assertEquals("as:modconf('Can')/CanConfigSet/CanController/*/CanControllerId",
                xpathCreator.process(XPath.dctxts("as:modconf('Can')//CanControllerId", true).get(0)));
        assertEquals("as:modconf('Dio')/DioPortChoice/DioPortId",
                xpathCreator.process(XPath.dctxts("as:modconf('Dio')//DioPortId", true).get(0)));
    }

    @Test
    void moduleTypesAreSortedAndUnknownProjectIsNotFound() {
        // The expected order is alphabetical.
        assertEquals(List.of("Can", "Dio"), Modules.getAvailableModuleTypes(new Project("Demo")));
        // No project named "Missing" was opened, so the lookup yields null and the checked
        // exception follows.
        assertThrows(ProjectNotFoundException.class, () -> Modules.getAvailableModuleTypes(new Project("Missing")));
    }

    @Test
    void selectsSchemaOnlyNodesOnlyWhenAsked() {
        final String xpath = "as:modconf('Dio')/*";

        // With true, only existing nodes are kept, so the schema-only DioVersionInfoApi is
        // dropped; with false, it is listed too.
        assertEquals(List.of("DioPortChoice"), names(XPath.dctxts(xpath, true)));
        assertEquals(List.of("DioPortChoice", "DioVersionInfoApi"), names(XPath.dctxts(xpath, false)));

        final DCtxt dio = XPath.dctxts("as:modconf('Dio')", true).get(0);
        // The same filter applies to a lookup relative to a node as to an absolute expression.
        assertEquals(List.of("DioPortChoice"), names(XPath.dctxts(dio, "*", true)));
        assertEquals(List.of("DioPortChoice", "DioVersionInfoApi"), names(XPath.dctxts(dio, "*", false)));
    }

    @Test
    void failsOnBadExpressionAndOnOptionOfSchemaOnlyNode() {
        final XpathCreatorRuntimeException badExpression = assertThrows(XpathCreatorRuntimeException.class,
                () -> XPath.dctxts("as:modconf('Dio')/[", true));
        // The message must quote the offending expression in single quotes.
        assertTrue(badExpression.getMessage().contains("'as:modconf('Dio')/['"));

        // This node is reachable only with false, because with true it would be filtered out.
        final DCtxt schemaOnly = XPath.dctxts("as:modconf('Dio')/DioVersionInfoApi", false).get(0);
        // Setting the option on a schema-only node must fail, and the error must say so.
        final XpathCreatorRuntimeException option = assertThrows(XpathCreatorRuntimeException.class,
                () -> XPath.dctxts(schemaOnly, "*", false));
        assertTrue(option.getMessage().contains("Failed to set option"));
    }
}
