/*
 * Drop reasons with stored numbers; INVALID_PAYLOD is stored as 2.
 */
package eventmetrics;

public enum DropReason {
    INVALID_PAYLOD(2);

    public final int number;

    DropReason(int number) {
        this.number = number;
    }
}
