/*
 * Wires a screen's search box so that the search button and the keyboard's action both submit the
 * same trimmed key. Text changes toggle the clear control and feed the optional Filter. A
 * submission first asks the listener's shouldSearch, then hides the keyboard and calls onSearch.
 * Setters return the instance for chaining, except setFilter and setText.
 */
package com.health.zyyy.patient;

import android.app.Activity;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.TextView;

import com.health.zyyy.patient.common.widget.TextWatcherAdapter;
import com.pelvofen.utils.ViewUtils;

import zj.health.zyyy.R;

/**
 * Search bar of a screen, bound like HeaderView to views of the activity's layout: search_edit
 * (EditText, required), search_quit (clears the text, optional) and search_button (submits,
 * optional). A search is submitted by the button or the keyboard's search/enter key; with a
 * Filter set, the text also filters as it is typed.
 */
public class CustomSearchView {

    /**
     * Receives submitted searches.
     */
    public interface OnSearchListener {
        /**
         * Whether key (the trimmed text) should be searched at all.
         */
        boolean shouldSearch(String key);

        void onSearch(String key);
    }

    private final Activity activity;
    private final EditText searchEdit;
    private final View searchQuit;
    private final View searchButton;

    /**
     * Null until set; submit does nothing without it.
     */
    private OnSearchListener listener;
    private Filter filter;

    public CustomSearchView(Activity activity) {
        this.activity = activity;
        searchEdit = (EditText) activity.findViewById(R.id.search_edit);
        // Fails at construction, so a layout without the box is caught before any listener is
        // attached.
        if (searchEdit == null) {
            throw new IllegalStateException("layout has no search_edit");
        }
        searchQuit = activity.findViewById(R.id.search_quit);
        searchButton = activity.findViewById(R.id.search_button);

        // The search action and single-line mode together make the keyboard offer a search key
        // instead of inserting new lines.
        searchEdit.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchEdit.setSingleLine();
        searchEdit.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every change, including setText and the clear control, so the clear
                // control hides as soon as the box is empty.
                ViewUtils.setGone(searchQuit, s.length() == 0);
                if (filter != null) {
                    // The filter gets the trimmed text, so adding leading or trailing spaces does
                    // not change the filtered list.
                    filter.filter(s.toString().trim());
                }
            }
        });
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the key-down of Enter counts, so one hardware Enter press submits once
                // rather than again on key-up. Other actions return false and keep their default
                // handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    submit();
                    return true;
                }
                return false;
            }
        });
        if (searchQuit != null) {
            // Sets the starting state, because the watcher fires only on later changes.
            ViewUtils.setGone(searchQuit, searchEdit.length() == 0);
            searchQuit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing goes through the watcher, which hides this control and re-runs the
                    // filter with an empty string. It does not submit.
                    searchEdit.setText(null);
                }
            });
        }
        if (searchButton != null) {
            searchButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    submit();
                }
            });
        }
    }

    /**
     * Shows or hides the search button.
     */
    public CustomSearchView setSearchVisible(boolean visible) {
        ViewUtils.setGone(searchButton, !visible);
        return this;
    }

    public CustomSearchView setHintRes(int resId) {
        searchEdit.setHint(resId);
        return this;
    }

    public CustomSearchView setOnSearchListener(OnSearchListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Filter run on the text as it changes (null for none).
     */
    public void setFilter(Filter filter) {
        this.filter = filter;
    }

    /**
     * Puts text in the box (cursor at its end) without submitting it.
     */
    public void setText(String text) {
        searchEdit.setText(text);
        // Null leaves the box empty, so the cursor is moved only for real text.
        if (text != null) {
            searchEdit.setSelection(searchEdit.length());
        }
    }

    private String currentKey() {
        return searchEdit.getText().toString().trim();
    }

    private void submit() {
        String key = currentKey();
        // shouldSearch sees the trimmed key, so input of only spaces arrives as an empty string. A
        // false answer leaves the keyboard open, and nothing is searched.
        if (listener != null && listener.shouldSearch(key)) {
            ViewUtils.hideSoftInput(activity);
            listener.onSearch(key);
        }
    }
}
