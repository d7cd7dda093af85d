package o6;

/** Clock of a scheduler config. */
public interface a_2 {
}
