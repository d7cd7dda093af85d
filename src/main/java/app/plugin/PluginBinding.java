/*
 * Declares an empty public class that holds no state at all.
 */
package app.plugin;

public class PluginBinding {
}
