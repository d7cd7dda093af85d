/*
 * Holds an error's type, numeric code and message; ServiceErrorException uses the message as its
 * own.
 */
package sdk;

public class RequestError {
    public String errorType;
    public int errorCode;
    public String errorMessage;

    public RequestError(String errorType, int errorCode, String errorMessage) {
        this.errorType = errorType;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
