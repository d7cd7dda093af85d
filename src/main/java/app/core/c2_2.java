package app.core;

/** Unpacks a use case config into session options. */
public interface c2_2 {
}
