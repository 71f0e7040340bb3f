package com.zenvovel.asdk.adsdk.framework.entity;

import java.util.HashMap;
import java.util.Map;

/**
 * The shown ad: the network that served it and the ad source id on that network.
 */
public class AAdInfo {

    private final String networkFirmId;
    private final String adSourceId;

    public AAdInfo(String networkFirmId, String adSourceId) {
        this.networkFirmId = networkFirmId;
        this.adSourceId = adSourceId;
    }

    /**
     * A new map on every call, keyed as the trackers read it.
     */
    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("networkFirmId", networkFirmId);
        map.put("adSourceId", adSourceId);
        return map;
    }
}
