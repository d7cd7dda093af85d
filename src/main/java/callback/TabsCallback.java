package callback;

/** Receives custom-tabs navigation events. */
public class TabsCallback {
}
