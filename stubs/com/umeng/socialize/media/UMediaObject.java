/*
 * Stand-in for the Umeng social SDK's UMediaObject (not served on Maven Central): something that
 * can be shared (an image, or a platform's share content).
 */
package com.umeng.socialize.media;

public interface UMediaObject {
}
