package dreisoft.tresos.generator.api.generator;

import dreisoft.tresos.lib2.api.log.APIOperationStatus;

/**
 * Stand-in for the host's interface of a code generator plug-in.
 */
public interface ICodeGenerator2 {
    void generate(CodeGeneratorContext codeGenContext);

    String[] getAvailableModes(ParameterSet parameterSet);

    String getDefaultMode();

    void verifySystemModel(CodeGeneratorContext codeGenContext, APIOperationStatus systemModelStatus);
}
