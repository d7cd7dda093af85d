package player;

/**
 * A track's format, passed on as an app.player.Format.
 */
public class TrackFormat extends app.player.Format {
}
