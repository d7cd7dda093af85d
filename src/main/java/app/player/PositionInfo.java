package app.player;

/** Playback position. */
public class PositionInfo {
}
