package factories;

/** A factory the fallback services iterator yields. */
public interface ServiceFactory {
}
