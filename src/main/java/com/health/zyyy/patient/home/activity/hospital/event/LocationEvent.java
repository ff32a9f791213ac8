package com.health.zyyy.patient.home.activity.hospital.event;

/**
 * Carries one place: its coordinates plus its name.
 */
public class LocationEvent {
    public double latitude;
    public double longitude;
    public String name;

    public LocationEvent(double latitude, double longitude, String name) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.name = name;
    }
}
