/*
 * Pairs an OutputStream with its WriterSession; both fields are public and reassignable.
 */
package channel;

import java.io.OutputStream;

public class StreamWriter {
    public OutputStream output;
    public WriterSession session;

    public StreamWriter(OutputStream output, WriterSession session) {
        this.output = output;
        this.session = session;
    }
}
