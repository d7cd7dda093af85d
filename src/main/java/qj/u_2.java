package qj;

/** An http or https URL; i is its text. */
public final class u_2 {
    public final String i;

    public u_2(String i) {
        this.i = i;
    }

    /** Parses the URL; other schemes or malformed text throw IAE. */
    public static u_2 a(String text) {
        try {
            java.net.URL url = new java.net.URL(text);
            if (!url.getProtocol().equals("http") && !url.getProtocol().equals("https") || url.getHost().isEmpty()) {
                throw new IllegalArgumentException("Expected URL scheme 'http' or 'https': " + text);
            }
        } catch (java.net.MalformedURLException e) {
            throw new IllegalArgumentException("Invalid URL: " + text, e);
        }
        return new u_2(text);
    }
}
