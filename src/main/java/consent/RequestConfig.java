package consent;

/** The parameters of a consent info update: the debug settings, if any (adConfig may be null). */
public final class RequestConfig {
    public final AdConfig adConfig;

    public RequestConfig(Builder builder) {
        // Only the reference is copied. Assigning a different adConfig to the builder later does
        // not change this config.
        this.adConfig = builder.adConfig;
    }

    public static final class Builder {
        public AdConfig adConfig;
    }
}
