package logging;

/** Where log lines go. */
public interface LogSink {
}
