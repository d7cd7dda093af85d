/*
 * Empty class with no fields or methods.
 */
package database;

public class LoggingDatabase {
}
