package consent;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Consent debug settings: the geography to act as (1 = EEA) and the test devices the debug
 * settings apply to.
 */
public final class AdConfig {
    public final int debugGeography;
    public final List<String> testDeviceIds;

    /**
     * This is package-private, so configs are built only through Builder.build.
     */
    AdConfig(Builder builder) {
        this.debugGeography = builder.debugGeography;
        // The ids are copied, so ids added to the builder after build do not change this config.
        this.testDeviceIds = new ArrayList<>(builder.testDeviceIds);
    }

    public static final class Builder {
        public final Context context;
        public int debugGeography;
        public final List<String> testDeviceIds = new ArrayList<>();

        public Builder(Context context) {
            // Only the application context is kept, so a builder made from an activity does not
            // hold that activity.
            this.context = context.getApplicationContext();
        }

        public AdConfig build() {
            return new AdConfig(this);
        }
    }
}
