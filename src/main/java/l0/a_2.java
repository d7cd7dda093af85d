package l0;

/** Quirk: the device's front camera reports its JPEG orientation mirrored. */
public final class a_2 {
}
