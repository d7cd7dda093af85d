package ha;

public final class ReporterSettings {
    /** When set, nothing is reported before the device setup (OOBE) is complete. */
    public boolean oobeCheck = true;
}
