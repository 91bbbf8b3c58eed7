/*
 * Keeps one shared set of layout resource ids for the empty, error and loading states. Each setter
 * writes its field and returns the same instance so calls can be chained, and any id never set
 * stays 0.
 */
package statusview;

/**
 * The layouts shown for the empty, error and loading states.
 */
public class StatusViewConfig {

    private static final StatusViewConfig INSTANCE = new StatusViewConfig();

    public int emptyLayout;
    public int errorLayout;
    public int loadingLayout;

    public static StatusViewConfig getInstance() {
        return INSTANCE;
    }

    public StatusViewConfig setEmptyLayout(int emptyLayout) {
        this.emptyLayout = emptyLayout;
        return this;
    }

    public StatusViewConfig setErrorLayout(int errorLayout) {
        this.errorLayout = errorLayout;
        return this;
    }

    public StatusViewConfig setLoadingLayout(int loadingLayout) {
        this.loadingLayout = loadingLayout;
        return this;
    }
}
