package app.core;

/** Default capture config of a use case. */
public class g0_2 {
}
