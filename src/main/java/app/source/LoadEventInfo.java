package app.source;

/**
 * Information on a load; source.LoadInfo extends it.
 */
public class LoadEventInfo {
}
