/*
 * Stand-in for the Baidu navigation SDK's BNavigator (not served on Maven Central), the outer
 * class of the tree's BNavigator$4 (a day/night observer decompiled from the SDK). It keeps
 * whether the guidance display is in day mode; access$3300 is the accessor that observer calls.
 * (No anonymous classes here: their names would clash with BNavigator$4.)
 */
package com.baidu.navisdk.ui.routeguide;

public class BNavigator {

    private boolean dayMode = true;

    private void setDayMode(boolean dayMode) {
        this.dayMode = dayMode;
    }

    static void access$3300(BNavigator navigator, boolean dayMode) {
        navigator.setDayMode(dayMode);
    }
}
