/*
 * Stand-in for the Umeng social SDK's CircleShareContent (not served on Maven Central): what is shared to
 * WeChat moments.
 */
package com.umeng.socialize.weixin.media;

import com.umeng.socialize.media.BaseShareContent;

public class CircleShareContent extends BaseShareContent {
}
