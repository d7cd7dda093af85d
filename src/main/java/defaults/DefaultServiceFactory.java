/*
 * Implements ServiceFactory and declares no members of its own.
 */
package defaults;

import factories.ServiceFactory;

public class DefaultServiceFactory implements ServiceFactory {
}
