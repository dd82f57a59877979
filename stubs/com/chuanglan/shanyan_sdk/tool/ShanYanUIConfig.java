/* Stand-in for the ShanYan one-key sign-in SDK, not served; sign-in answers with a token made on this device. */
package com.chuanglan.shanyan_sdk.tool;

/** Look of the sign-in page; the stand-in has no page, so the values are only kept. */
public class ShanYanUIConfig {
    private final boolean authNavHidden;
    private final boolean privacyState;

    private ShanYanUIConfig(Builder builder) {
        authNavHidden = builder.authNavHidden;
        privacyState = builder.privacyState;
    }

    public static class Builder {
        private boolean authNavHidden;
        private boolean privacyState;

        public Builder setAuthNavHidden(boolean hidden) {
            authNavHidden = hidden;
            return this;
        }

        public Builder setPrivacyState(boolean checked) {
            privacyState = checked;
            return this;
        }

        public ShanYanUIConfig build() {
            return new ShanYanUIConfig(this);
        }
    }
}
