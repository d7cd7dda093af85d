package e9;

/** A future that can be cancelled (ListenableFuture). */
public interface b_2 extends java.util.concurrent.Future<Object> {
}
