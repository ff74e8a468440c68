package dreisoft.tresos.lib2.util;

/**
 * Stand-in for the host's operation status.
 */
public class OperationStatus {
    public static OperationStatus getOkStatus() {
        return new OperationStatus();
    }
}
