// Ad mediation SDK stand-in: the SDK's start config; the stand-in uses none of it.
package com.bytedance.msdk.api.v2;

import org.json.JSONObject;

public class GMAdConfig {

    public static class Builder {
        public Builder setAppId(String appId) { return this; }
        public Builder setAppName(String appName) { return this; }
        public Builder setPublisherDid(String publisherDid) { return this; }
        public Builder setCustomLocalConfig(JSONObject config) { return this; }
        public Builder setPangleOption(GMPangleOption option) { return this; }
        public GMAdConfig build() { return new GMAdConfig(); }
    }
}
