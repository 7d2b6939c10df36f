// Stand-in for the Xiaomi ad SDK (not the real SDK): the SDK's settings.
package com.xiaomi.ad.mediation.mimonew;

public class MIMOAdSdkConfig {

    public static class Builder {
        /**
         * The flag is ignored here, unlike the real builder, which keeps it.
         */
        public Builder setDebug(boolean debug) {
            return this;
        }

        public MIMOAdSdkConfig build() {
            return new MIMOAdSdkConfig();
        }
    }
}
