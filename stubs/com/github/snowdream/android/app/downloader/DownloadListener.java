/*
 * Stand-in for the snowdream android downloader's DownloadListener (not served on Maven Central):
 * told about a download, on the main thread. The app overrides it under the library's one-letter
 * names:
 *   a(task) added, b(task) deleted, c(task) stopped, d(task) finished successfully,
 *   a() started, b() cancelled, c() finished (either way), a(progress...) progress, a(error) failed.
 */
package com.github.snowdream.android.app.downloader;

public class DownloadListener<V, T> {

    public void a(T task) {
    }

    public void b(T task) {
    }

    public void c(T task) {
    }

    public void d(T task) {
    }

    public void a() {
    }

    public void b() {
    }

    public void c() {
    }

    @SuppressWarnings("unchecked")
    public void a(V... progress) {
    }

    public void a(Throwable error) {
    }
}
