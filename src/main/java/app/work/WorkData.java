/*
 * Empty class with no fields or methods of its own.
 */
package app.work;

public class WorkData {
}
