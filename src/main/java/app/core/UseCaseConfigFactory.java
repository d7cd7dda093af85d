/*
 * Declares an empty public class that has no fields and no methods.
 */
package app.core;

public class UseCaseConfigFactory {
}
