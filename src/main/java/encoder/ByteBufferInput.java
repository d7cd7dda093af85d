package encoder;

/** Input fed by byte buffers (as opposed to a surface). */
public class ByteBufferInput {
}
