package y;

/** Quirk: zero-shutter-lag reprocessing is broken on the device. */
public final class i0_2 {
}
