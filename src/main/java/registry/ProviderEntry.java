package registry;

/** Registry entry holding its provider. */
public class ProviderEntry {
    public final Provider provider;

    public ProviderEntry(Provider provider) {
        this.provider = provider;
    }
}
