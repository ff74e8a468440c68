/*
 * Code generator that writes a CSV listing every node of every module type available to the
 * project. Each row gives the node's module, parameter name and generated XPath. generate collects
 * nodes per module type, turns each node into a DctxtEntity, drops repeats, sorts the entities and
 * writes the file. The generator offers the single mode generate_doc.
 */
package eb.tresos.solutions.tools4oem.xpathcreator.generator;

import dreisoft.tresos.datamodel2.api.model.DCtxt;
import dreisoft.tresos.generator.api.generator.CodeGeneratorContext;
import dreisoft.tresos.generator.api.generator.GeneratorWriter;
import dreisoft.tresos.generator.api.generator.ICodeGenerator2;
import dreisoft.tresos.generator.api.generator.ParameterSet;
import dreisoft.tresos.lib2.api.log.APIOperationStatus;

import eb.tresos.solutions.tools4oem.xpathcreator.Modules;
import eb.tresos.solutions.tools4oem.xpathcreator.Project;
import eb.tresos.solutions.tools4oem.xpathcreator.XPath;
import eb.tresos.solutions.tools4oem.xpathcreator.XpathCreator;
import eb.tresos.solutions.tools4oem.xpathcreator.exception.ProjectNotFoundException;
import eb.tresos.solutions.tools4oem.xpathcreator.exception.XpathCreatorRuntimeException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class XpathGenerator implements ICodeGenerator2 {

    /**
     * Serves as both the only available mode and the default mode, so the two stay in step.
     */
    private static final String GENERATE_DOC = "generate_doc";
    /**
     * One creator serves all nodes; its process call resets its builder each time, and the
     * sequential stream in generate keeps calls from overlapping.
     */
    private XpathCreator xpathCreator = new XpathCreator();

    @Override
    public void generate(final CodeGeneratorContext codeGenContext) {

        final HashMap<String, ArrayList<DCtxt>> moduleMap = getEntries(codeGenContext);
        final ArrayList<DctxtEntity> dctxtEntities = new ArrayList<DctxtEntity>();

        // HashMap iteration order is unspecified, so entities arrive in varying order; the sort
        // below makes output order depend only on DctxtEntity's ordering.
        moduleMap.entrySet().stream().forEach(entry -> createEntityEntries(dctxtEntities, entry));

        Collections.sort(dctxtEntities);
        writeCsv(codeGenContext, dctxtEntities);
    }

    private void createEntityEntries(final ArrayList<DctxtEntity> dctxtEntities, final Map.Entry<String, ArrayList<DCtxt>> entry) {
        for (DCtxt dctxt : entry.getValue()) {
            // The map key, a module type, is stored with each entity as its module column.
            final DctxtEntity dctxtEntity = new DctxtEntity(getParameterName(dctxt), xpathCreator.process(dctxt),
                    entry.getKey());
            // The contains check relies on DctxtEntity equality and is linear, so the build is
            // quadratic in the number of entries.
            if (!dctxtEntities.contains(dctxtEntity)) {
                dctxtEntities.add(dctxtEntity);
            }
        }
    }

    private String getParameterName(final DCtxt dctxt) {
        // Nodes directly inside a list, or nodes with no name, are reported under their parent's
        // name, so every element of a list 'L' is listed as 'L'.
        if (!xpathCreator.isParentContainerList(dctxt) && dctxt.getName() != null) {
            return dctxt.getName();
        }

        return dctxt.getParent().getName();
    }

    private HashMap<String, ArrayList<DCtxt>> getEntries(final CodeGeneratorContext codeGenContext) throws ProjectNotFoundException {
        Objects.requireNonNull(codeGenContext, "CodeGeneratorContext parameter is null");

        final HashMap<String, ArrayList<DCtxt>> moduleMap = new HashMap<String, ArrayList<DCtxt>>();
        // The name comes from the generator variable 'project'; the null default makes an absent
        // variable fail at the check below.
        final String projectName = codeGenContext.getVariable("project", String.class, null);
        Objects.requireNonNull(projectName, "Failed to obtain project name from CodeGeneratorContext");

        for (final String moduleType : Modules.getAvailableModuleTypes(new Project(projectName))) {
            final ArrayList<DCtxt> entries = new ArrayList<DCtxt>();
            final String xpath = String.format("as:modconf('%s')//*", moduleType);
            entries.addAll(XPath.dctxts(xpath, false));
            // Module types come from a distinct list, so each key is put once and no entry is
            // overwritten.
            moduleMap.put(moduleType, entries);
        }

        return moduleMap;
    }

    private void writeCsv(final CodeGeneratorContext codeGenContext, final ArrayList<DctxtEntity> dctxtEntities) {

        GeneratorWriter gw;
        try {
            // If the writer cannot be opened, generation fails with the cause.
            gw = codeGenContext.getWriter("doc/xpathDataBase.csv");
        } catch (IOException e) {
            // The IOException is wrapped because generate declares no checked exceptions.
            throw new XpathCreatorRuntimeException(e);
        }

        gw.println(String.join(";", "ModuleName", "ParameterName", "Xpath"));
        for (DctxtEntity dctxtEntity : dctxtEntities) {
            gw.println(String.join(";", dctxtEntity.getModule(), dctxtEntity.getName(),
                    dctxtEntity.getXpath()));
        }

        gw.close();
    }

    @Override
    public String[] getAvailableModes(final ParameterSet parameterSet) {
        // A new array is built per call, and the parameter set does not affect it.
        return new String[] { GENERATE_DOC };
    }

    @Override
    public String getDefaultMode() {
        return GENERATE_DOC;
    }

    @Override
    public void verifySystemModel(final CodeGeneratorContext codeGenContext, final APIOperationStatus systemModelStatus) {
    }
}
