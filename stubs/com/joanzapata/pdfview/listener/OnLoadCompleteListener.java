/*
 * Stand-in for android-pdfview's OnLoadCompleteListener (com.joanzapata, not served on Maven
 * Central): told the page count once the document is loaded.
 */
package com.joanzapata.pdfview.listener;

public interface OnLoadCompleteListener {
    void loadComplete(int nbPages);
}
