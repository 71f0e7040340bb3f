package com.zenvovel.asdk.trackersdk.framework.entity;

import java.util.Map;

/**
 * A game event for the trackers: the player's role and the event's params.
 */
public class EventData {

    private final RoleInfo roleInfo;
    private final Map<String, Object> eventParams;

    public EventData(RoleInfo roleInfo, Map<String, Object> eventParams) {
        this.roleInfo = roleInfo;
        this.eventParams = eventParams;
    }

    public RoleInfo getRoleInfo() {
        return roleInfo;
    }

    public Map<String, Object> getEventParams() {
        return eventParams;
    }
}
