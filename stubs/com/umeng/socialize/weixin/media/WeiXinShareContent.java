/*
 * Stand-in for the Umeng social SDK's WeiXinShareContent (not served on Maven Central): what is shared to
 * a WeChat chat.
 */
package com.umeng.socialize.weixin.media;

import com.umeng.socialize.media.BaseShareContent;

public class WeiXinShareContent extends BaseShareContent {
}
