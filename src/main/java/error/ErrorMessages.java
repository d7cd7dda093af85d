package error;

/** Texts of the SDK's error codes. */
public final class ErrorMessages {
    /** "code: text"; unknown codes get "unknown error". */
    public static String message(int code) {
        switch (code) {
            case 10307:
                return code + ": response body is empty";
            case 10309:
                return code + ": request url or method is invalid";
            default:
                return code + ": unknown error";
        }
    }
}
