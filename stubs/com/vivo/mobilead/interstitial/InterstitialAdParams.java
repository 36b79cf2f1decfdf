// Stand-in for the vivo ad SDK's interstitial parameters.
package com.vivo.mobilead.interstitial;

public class InterstitialAdParams {
    final String posId;

    InterstitialAdParams(String posId) {
        this.posId = posId;
    }

    public static class Builder {
        private final String posId;

        public Builder(String posId) {
            this.posId = posId;
        }

        public InterstitialAdParams build() {
            return new InterstitialAdParams(posId);
        }
    }
}
