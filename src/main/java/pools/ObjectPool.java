package pools;

/** Pool of reusable objects, up to a capacity. */
public class ObjectPool {
    public final int capacity;

    public ObjectPool(int capacity) {
        this.capacity = capacity;
    }
}
