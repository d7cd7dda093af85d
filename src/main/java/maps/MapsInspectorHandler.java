/*
 * Answers a query about map state by calling the MapsInspectorApi method chosen by code, from 0
 * for areBuildingsEnabled to 13 for isMyLocationButtonEnabled. Only codes 2 and 4 read an
 * argument, a String id at position 0. A call that returns replies [result]. Any throw, including
 * a bad cast or an unknown code, replies with the list from BasicMessageChannel.wrapError.
 */
package maps;

import channels.BasicMessageChannel;

import java.util.ArrayList;
import java.util.List;

/**
 * The channel handler of one MapsInspectorApi method: code picks the method; the reply is [result], or the
 * error list when the call throws.
 */
public final class MapsInspectorHandler implements BasicMessageChannel.MessageHandler {
    public final MapsInspectorApi api;
    public final int code;

    public MapsInspectorHandler(MapsInspectorApi api, int code) {
        this.api = api;
        this.code = code;
    }

    @Override
    public void onMessage(Object message, BasicMessageChannel.Reply reply) {
        // A null message is accepted by every code except 2 and 4, which index into it. A non-list
        // message throws here, before the try block.
        List args = (List) message;
        List wrapped = new ArrayList();
        try {
            Object result = null;
            switch (code) {
                case 0:
                    result = api.areBuildingsEnabled();
                    break;
                case 1:
                    result = api.isTrafficEnabled();
                    break;
                case 2:
                    // The tile overlay id must be a String; any other decoded type fails the cast
                    // and becomes an error reply.
                    result = api.getTileOverlayInfo((String) args.get(0));
                    break;
                case 3:
                    result = api.getZoomRange();
                    break;
                case 4:
                    // The clusters come back as a List, which the codec encodes element by
                    // element.
                    result = api.getClusters((String) args.get(0));
                    break;
                case 5:
                    result = api.areRotateGesturesEnabled();
                    break;
                case 6:
                    result = api.areZoomControlsEnabled();
                    break;
                case 7:
                    result = api.areScrollGesturesEnabled();
                    break;
                case 8:
                    result = api.areTiltGesturesEnabled();
                    break;
                case 9:
                    result = api.areZoomGesturesEnabled();
                    break;
                case 10:
                    result = api.isCompassEnabled();
                    break;
                case 11:
                    result = api.isLiteModeEnabled();
                    break;
                case 12:
                    result = api.isMapToolbarEnabled();
                    break;
                case 13:
                    result = api.isMyLocationButtonEnabled();
                    break;
                default:
                    // Thrown inside the try block, so codes outside 0–13 are answered with an
                    // error reply.
                    throw new IllegalArgumentException("No method for code " + code);
            }
            // The result is added only after the call returns, so a failure never sends a partial
            // success reply.
            wrapped.add(result);
        } catch (Throwable error) {
            wrapped = BasicMessageChannel.wrapError(error);
        }
        // Sent once on either path.
        reply.reply(wrapped);
    }
}
