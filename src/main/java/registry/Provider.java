package registry;

/** A service provider kept in the registry. */
public class Provider {
}
