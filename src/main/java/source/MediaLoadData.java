package source;

/**
 * The same load data under another name; it can go wherever LoadData is taken.
 */
public class MediaLoadData extends LoadData {
}
