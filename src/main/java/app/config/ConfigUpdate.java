/*
 * Empty class with no members; instances are passed to ConfigUpdateListener.
 */
package app.config;

public class ConfigUpdate {
}
