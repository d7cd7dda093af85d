/*
 * Holds a closed flag and a listener object, both public and mutable.
 */
package channel;

public class WriterSession {
    public boolean closed;
    public Object listener;
}
