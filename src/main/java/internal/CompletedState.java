package internal;

/** Completed state of an Outcome: its result and the token of the resume that set it. */
public class CompletedState {
    public final Object result;
    public final Object token;

    public CompletedState(Object result, Object token) {
        this.result = result;
        this.token = token;
    }
}
