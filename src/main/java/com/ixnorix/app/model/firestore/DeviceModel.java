/*
 * A plain holder for one device record: three text fields, each reached through a getter/setter
 * pair that keeps the stored snake_case key, so Firestore's bean mapping can read and write it.
 */
package com.ixnorix.app.model.firestore;

/**
 * A document of users/{uid}/devices, as DeviceRegisterJob writes it. The app version fields are
 * stored as text.
 */
public class DeviceModel {

    private String device_id;
    private String app_version_name;
    private String app_version_code;

    /**
     * Firestore's object mapping needs a public no-argument constructor; without it, reading these
     * documents into this class fails.
     */
    public DeviceModel() {
    }

    public String getDevice_id() {
        return device_id;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public String getApp_version_name() {
        return app_version_name;
    }

    public void setApp_version_name(String app_version_name) {
        this.app_version_name = app_version_name;
    }

    public String getApp_version_code() {
        return app_version_code;
    }

    public void setApp_version_code(String app_version_code) {
        this.app_version_code = app_version_code;
    }
}
