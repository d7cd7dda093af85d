package source;

/**
 * Data on the media being loaded; source.LoadData extends it.
 */
public class MediaLoadData {
}
