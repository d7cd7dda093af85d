/*
 * Single-method listener that receives a ConfigUpdate through onUpdate.
 */
package app.config;

public interface ConfigUpdateListener {
    void onUpdate(ConfigUpdate update);
}
