package dreisoft.tresos.launcher2.project;

/**
 * Stand-in for the host's project template: the target and release of a project file.
 */
public class ConfigurationProjectTemplate {
    private final String ecuType;
    private final String releaseVersion;

    ConfigurationProjectTemplate(final String ecuType, final String releaseVersion) {
        this.ecuType = ecuType;
        this.releaseVersion = releaseVersion;
    }

    public String getEcuType() {
        return ecuType;
    }

    public String getReleaseVersion() {
        return releaseVersion;
    }
}
