/*
 * Holds the title and optional icon for one popup menu row. Each setter returns the item so calls
 * can be chained, and the resource-id variants look up values through the context kept at
 * construction.
 */
package com.pelvofen.widget.titlepup;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class ActionItem {
    private CharSequence title;
    private Drawable icon;
    private Context context;

    public ActionItem(Context context) {
        if (context == null)
            throw new NullPointerException(
                    "ActionItem#context is null");

        // Only the application context is kept, and it is never null, so setTitle(int) and
        // setIcon(int) can resolve resources later without a caller context.
        this.context = context.getApplicationContext();
    }

    public ActionItem setTitle(CharSequence title) {
        this.title = title;
        return this;
    }
    public ActionItem setTitle(int textId) {
        this.title = context.getResources().getText(textId);
        return this;
    }

    public ActionItem setIcon(Drawable icon) {
        this.icon = icon;
        return this;
    }

    public ActionItem setIcon(int drawableId) {
        this.icon = context.getResources().getDrawable(drawableId);
        return this;
    }

    public Drawable getIcon() {
        return this.icon;
    }

    public CharSequence getTitle() {
        return this.title;
    }

    public Context getContext() {
        return this.context;
    }
}
