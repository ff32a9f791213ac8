package com.health.zyyy.patient.home.activity.hospital.event;

/**
 * Carries one location fix: its coordinates plus the address text.
 */
public class LocationEvent {
    public double latitude;
    public double longitude;
    public String address;

    public LocationEvent(double latitude, double longitude, String address) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
    }
}
