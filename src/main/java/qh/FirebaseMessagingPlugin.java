package qh;

/** The messaging plugin. */
public class FirebaseMessagingPlugin {
}
