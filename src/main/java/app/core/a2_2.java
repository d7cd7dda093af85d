package app.core;

/** Default session config of a use case. */
public class a2_2 {
}
