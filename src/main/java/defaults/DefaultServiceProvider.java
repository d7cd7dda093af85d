/*
 * Implements ServiceProvider and declares no members of its own.
 */
package defaults;

import services.ServiceProvider;

public class DefaultServiceProvider implements ServiceProvider {
}
