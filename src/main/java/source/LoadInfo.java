package source;

/**
 * The same load information under another name.
 */
public class LoadInfo extends app.source.LoadEventInfo {
}
