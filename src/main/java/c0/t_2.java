package c0;

/** Unpacks a use case config into capture options. */
public interface t_2 {
}
