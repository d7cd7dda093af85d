package core;

/** Clock that timestamps media. */
public enum Timebase {
    UPTIME
}
