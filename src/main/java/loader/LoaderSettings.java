/*
 * Holds a mutable maximum worker count set at construction.
 */
package loader;

public class LoaderSettings {
    public int maxWorkers;

    public LoaderSettings(int maxWorkers) {
        this.maxWorkers = maxWorkers;
    }
}
