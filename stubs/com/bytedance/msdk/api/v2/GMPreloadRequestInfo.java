// Ad mediation SDK stand-in: an ad slot and the ad units to preload for it.
package com.bytedance.msdk.api.v2;

import java.util.List;

public class GMPreloadRequestInfo {
    final List<String> adUnitIds;

    public GMPreloadRequestInfo(Object slot, List<String> adUnitIds) {
        this.adUnitIds = adUnitIds;
    }
}
