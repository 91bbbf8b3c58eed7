package app.refresh;

/**
 * Start of a load and end of a refresh.
 */
public interface RefreshLifecycleListener extends LoadStartListener, RefreshEndListener {
}
