/*
 * Stand-in for the Baidu location SDK's LocationClientOption (not served on Maven Central): how
 * LocationClient locates - whether it may use GPS, and how often it reports (scan span in ms).
 * The address type and coordinate type are kept as given; the stand-in reports the platform's
 * coordinates as they are and looks up no address.
 */
package com.baidu.location;

public class LocationClientOption {

    boolean openGps;
    String addrType;
    String coorType;
    int scanSpan;

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    public void setAddrType(String addrType) {
        this.addrType = addrType;
    }

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }
}
