package services;

/**
 * A service the default services iterator yields.
 */
public interface ServiceProvider {
}
