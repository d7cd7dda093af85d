package y;

/** Quirk: the device crops extra from its streams (sizes in ExtraSizeQuirk). */
public final class m_2 {
}
