package dreisoft.tresos.guidedconfig.api.context;

import dreisoft.tresos.datamodel2.api.model.DCtxt;

/**
 * Stand-in for the host's configuration context: its node is the project element of the project
 * file opened last.
 */
public class ECUConfigContext {
    private static final ECUConfigContext INSTANCE = new ECUConfigContext();

    private DCtxt dctxt;

    public static ECUConfigContext getInstance() {
        return INSTANCE;
    }

    public DCtxt getDCtxt() {
        return dctxt;
    }

    public void setDCtxt(final DCtxt dctxt) {
        this.dctxt = dctxt;
    }
}
