/*
 * Builds the ApiError reported when a channel call gets no connection; the message quotes the
 * channel name and details are empty.
 */
package messaging;

import pigeon.ApiError;

public final class ChannelErrors {
    public static ApiError connectionError(String channelName) {
        return new ApiError("channel-error", "Unable to establish connection on channel: '" + channelName + "'.", "");
    }
}
