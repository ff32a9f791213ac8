/*
 * Stand-in for the Baidu map SDK's OverlayOptions (not served on Maven Central): what
 * BaiduMap.addOverlay puts on the map. Markers are the only overlays here.
 */
package com.baidu.mapapi.map;

public interface OverlayOptions {
}
