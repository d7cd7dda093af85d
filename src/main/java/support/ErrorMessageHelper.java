package support;

public final class ErrorMessageHelper {
    /** Appends the exception's message and returns the text. */
    public static String appendError(Exception e, StringBuilder builder) {
        builder.append(e.getMessage());
        return builder.toString();
    }
}
