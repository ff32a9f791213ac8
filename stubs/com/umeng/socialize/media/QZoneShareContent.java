/*
 * Stand-in for the Umeng social SDK's QZoneShareContent (not served on Maven Central): what is shared to
 * QQ zone.
 */
package com.umeng.socialize.media;

public class QZoneShareContent extends BaseShareContent {
}
