package regions;

/** Server regions. */
public enum Region {
    SG, RU, DE, CN, GLOBAL
}
