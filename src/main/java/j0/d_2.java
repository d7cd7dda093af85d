package j0;

/** Receives the outcome of a future (FutureCallback). */
public interface d_2 {
    void onSuccess(Object obj);

    void onFailure(Throwable th);
}
