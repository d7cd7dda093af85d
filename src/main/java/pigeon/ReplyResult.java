/*
 * Callback for an outcome: success with an ApiValue, or failure with an ApiError.
 */
package pigeon;

public interface ReplyResult {
    void success(ApiValue value);

    void error(ApiError error);
}
