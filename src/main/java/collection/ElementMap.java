/*
 * Empty class that declares no fields or methods of its own.
 */
package collection;

public class ElementMap {
}
