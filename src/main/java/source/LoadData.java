package source;

/**
 * The same load data under another name; it can go wherever MediaLoadData is taken.
 */
public class LoadData extends MediaLoadData {
}
