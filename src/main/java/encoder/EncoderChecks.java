package encoder;

public final class EncoderChecks {
    private EncoderChecks() {
    }

    public static void verify(Object value) {
        value.getClass();
    }
}
