/*
 * Checked exception that carries no message or fields of its own.
 */
package rendering;

public class RenderException extends Exception {
}
