/*
 * Stand-in for the Baidu navigation SDK's BNMapController (not served on Maven Central): holds the
 * navigation map's style mode. There is no navigation map here to restyle.
 */
package com.baidu.navisdk.comapi.mapcontrol;

public class BNMapController {

    private static final BNMapController INSTANCE = new BNMapController();

    private int styleMode;

    private BNMapController() {
    }

    public static BNMapController getInstance() {
        return INSTANCE;
    }

    public void setStyleMode(int styleMode) {
        this.styleMode = styleMode;
    }
}
