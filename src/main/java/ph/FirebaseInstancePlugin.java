package ph;

/** The plugin of per-app Firebase instances. */
public class FirebaseInstancePlugin {
}
