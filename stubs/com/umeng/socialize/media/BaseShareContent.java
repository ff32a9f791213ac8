/*
 * Part of the stand-in for the Umeng social SDK (not served on Maven Central): what is shared to
 * one platform - title, text, the link it leads to and an image. The setters carry the SDK's
 * one-letter names.
 */
package com.umeng.socialize.media;

public abstract class BaseShareContent implements UMediaObject {

    private String title;
    private String text;
    private String targetUrl;
    private UMediaObject media;

    /** Sets the title. */
    public void d(String title) {
        this.title = title;
    }

    /** Sets the text. */
    public void a(String text) {
        this.text = text;
    }

    /** Sets the link the share leads to. */
    public void b(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    /** Sets the image. */
    public void a(UMediaObject media) {
        this.media = media;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public UMediaObject getMedia() {
        return media;
    }
}
