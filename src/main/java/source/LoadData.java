package source;

/**
 * Data on the media being loaded; source.MediaLoadData extends it.
 */
public class LoadData {
}
