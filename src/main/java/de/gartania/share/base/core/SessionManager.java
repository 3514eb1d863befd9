/*
 * Plain getter and setter pairs over unsynchronised fields with no checks, so a reader sees
 * whatever was last set, null included. Device type and deep-link type start with defaults and the
 * other fields start null. The add-case check is the only derived value, and it is recomputed from
 * the user's permissions on every call.
 */
package de.gartania.share.base.core;

import de.gartania.share.base.data.room.entity.DeviceEntity;
import de.gartania.share.base.data.room.entity.SelfEntity;
import de.gartania.share.base.data.room.entity.StaticSettingsEntity;
import de.gartania.share.base.viewmodel.AuthViewModel;
import de.gartania.share.base.viewmodel.DeviceType;

/**
 * In-memory state of the current session (one instance, held by Koin).
 * self and selfEntity are two names for the same logged-in user.
 */
public class SessionManager {
    /**
     * Backs both accessor pairs, so setSelfEntity(null) also makes getSelf return null, and the
     * reverse.
     */
    private SelfEntity self;
    /**
     * Defaults hold until a setter replaces them, so they apply even if nothing is ever set.
     */
    private DeviceType deviceType = DeviceType.ANDROID_SMARTPHONE;
    private AuthViewModel.DeepLinkType deepLinkType = AuthViewModel.DeepLinkType.NORMAL_LOGIN;
    private StaticSettingsEntity staticSettings;
    private String currentInvitationToken;
    private DeviceEntity firebaseDevice;

    public SelfEntity getSelf() { return self; }
    public void setSelf(SelfEntity self) { this.self = self; }

    public SelfEntity getSelfEntity() { return self; }
    public void setSelfEntity(SelfEntity selfEntity) { this.self = selfEntity; }

    public DeviceType getDeviceType() { return deviceType; }
    public void setDeviceType(DeviceType deviceType) { this.deviceType = deviceType; }

    public AuthViewModel.DeepLinkType getDeepLinkType() { return deepLinkType; }
    public void setDeepLinkType(AuthViewModel.DeepLinkType deepLinkType) { this.deepLinkType = deepLinkType; }

    public StaticSettingsEntity getStaticSettings() { return staticSettings; }
    public void setStaticSettings(StaticSettingsEntity staticSettings) { this.staticSettings = staticSettings; }

    public String getCurrentInvitationToken() { return currentInvitationToken; }
    public void setCurrentInvitationToken(String currentInvitationToken) { this.currentInvitationToken = currentInvitationToken; }

    public DeviceEntity getFirebaseDevice() { return firebaseDevice; }
    public void setFirebaseDevice(DeviceEntity firebaseDevice) { this.firebaseDevice = firebaseDevice; }

    /** True when the logged-in user has the permission to add cases. */
    public boolean getCanCreateCase() {
        // Returns false when no user is set or the permission list is null, so before login no
        // case can be added.
        return self != null && self.getPermissions() != null
                && self.getPermissions().contains(SelfEntity.PermissionType.ADD_CASE);
    }
}
