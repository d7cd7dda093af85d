package app.config;

/**
 * A remote config update.
 */
public class ConfigUpdate {
}
