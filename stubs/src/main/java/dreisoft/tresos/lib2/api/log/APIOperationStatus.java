package dreisoft.tresos.lib2.api.log;

/**
 * Stand-in for the host's status of the system model; the plug-in reads none of it.
 */
public class APIOperationStatus {
}
