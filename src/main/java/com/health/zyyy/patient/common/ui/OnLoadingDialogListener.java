package com.health.zyyy.patient.common.ui;

import android.os.Message;

/**
 * Listener for callbacks when using the {@link ItemListFragment}.
 *
 * @param <E> items being loaded
 */
public interface OnLoadingDialogListener<E> {

    /**
     * Called when a load fails; implementers here branch on msg.what.
     */
    void onLoadError(Message msg);

    /**
     * Called when loading ends in {@link ItemListFragment}.
     */
    void onDataLoaded(E items);

    /**
     * Called when loading starts in {@link ItemListFragment}.
     */
    void onLoadStarted();

    /**
     * String resource id, which the paged fragments pass to ResourceLoadingIndicator.
     */
    int getEmptyTextRes();
}
