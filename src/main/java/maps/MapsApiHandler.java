/*
 * Dispatches one channel message to the MapsApi method fixed by code, reading positional arguments
 * from the decoded message list. Each handler instance serves a single code. A call that returns
 * replies [result], where result is null for void methods. A call that throws, including a bad
 * argument cast, a short argument list or an unknown code, replies with the list built by
 * BasicMessageChannel.wrapError.
 */
package maps;

import channels.BasicMessageChannel;

import java.util.ArrayList;
import java.util.List;

/**
 * The channel handler of one MapsApi method: code picks the method; the reply is [result], or the
 * error list when the call throws.
 */
public final class MapsApiHandler implements BasicMessageChannel.MessageHandler {
    public final MapsApi api;
    public final int code;

    public MapsApiHandler(MapsApi api, int code) {
        this.api = api;
        this.code = code;
    }

    @Override
    public void onMessage(Object message, BasicMessageChannel.Reply reply) {
        // The cast runs outside the try block, so a non-list message throws out of onMessage
        // instead of becoming an error reply. A null message casts to null, which works for codes
        // that read no arguments, such as 0, 2 or 13.
        List args = (List) message;
        List wrapped = new ArrayList();
        try {
            // Stays null for void methods, so their success reply is [null].
            Object result = null;
            switch (code) {
                case 0:
                    api.waitForMap();
                    break;
                case 1:
                    result = api.getLatLng(args.get(0));
                    break;
                case 2:
                    result = api.getVisibleRegion();
                    break;
                case 3:
                    api.moveCamera(args.get(0));
                    break;
                case 4:
                    // A duration the codec decoded as type 4 arrives as a Long and passes this
                    // cast.
                    api.animateCamera(args.get(0), (Long) args.get(1));
                    break;
                case 5:
                    result = api.getZoomLevel();
                    break;
                case 6:
                    api.showInfoWindow((String) args.get(0));
                    break;
                case 7:
                    api.hideInfoWindow((String) args.get(0));
                    break;
                case 8:
                    result = api.isInfoWindowShown((String) args.get(0));
                    break;
                case 9:
                    result = api.setStyle((String) args.get(0));
                    break;
                case 10:
                    result = api.didLastStyleSucceed();
                    break;
                case 11:
                    api.updateMapConfiguration(args.get(0));
                    break;
                case 12:
                    api.clearTileCache((String) args.get(0));
                    break;
                case 13:
                    result = api.takeSnapshot();
                    break;
                case 14:
                    api.updateCircles((List) args.get(0), (List) args.get(1), (List) args.get(2));
                    break;
                case 15:
                    api.updateHeatmaps((List) args.get(0), (List) args.get(1), (List) args.get(2));
                    break;
                case 16:
                    // Only an add list and a removal-id list are read here; a third element, if
                    // sent, is ignored.
                    api.updateClusterManagers((List) args.get(0), (List) args.get(1));
                    break;
                case 17:
                    api.updateMarkers((List) args.get(0), (List) args.get(1), (List) args.get(2));
                    break;
                case 18:
                    api.updatePolygons((List) args.get(0), (List) args.get(1), (List) args.get(2));
                    break;
                case 19:
                    api.updatePolylines((List) args.get(0), (List) args.get(1), (List) args.get(2));
                    break;
                case 20:
                    api.updateTileOverlays((List) args.get(0), (List) args.get(1), (List) args.get(2));
                    break;
                case 21:
                    result = api.getScreenCoordinate(args.get(0));
                    break;
                default:
                    // Thrown inside the try block, so a code outside 0–21 still produces an error
                    // reply.
                    throw new IllegalArgumentException("No method for code " + code);
            }
            // The result is added only after the call returns, so a throwing call never leaves a
            // partly built success reply.
            wrapped.add(result);
        } catch (Throwable error) {
            // Catching Throwable covers casts, index errors and exceptions from the API itself.
            // The whole wrapped list is replaced.
            wrapped = BasicMessageChannel.wrapError(error);
        }
        // Runs after both paths, so each message that reaches the try block gets exactly one
        // reply.
        reply.reply(wrapped);
    }
}
