package media;

/** One video frame. */
public class Frame {
}
