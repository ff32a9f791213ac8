/*
 * A full-width search box pinned to the top of the screen that hands the entered text to an
 * OnDialogSearchListener. The constructor injects the views and registers the dialog itself as
 * text watcher and click handler, with the search button disabled at first. afterTextChanged keeps
 * the button enabled, and the clear button shown, only while the field holds text. Pressing search
 * with blank text shows a toast. Otherwise the dialog closes, the listener gets the text and the
 * field is cleared.
 */
package com.health.zyyy.patient.common.widget.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.InjectView;

import butterknife.ButterKnife;
import com.health.zyyy.patient.common.utils.Toaster;
import com.qq.mid.R;
import com.pelvofen.utils.ViewUtils;

import java.util.Timer;
import java.util.TimerTask;

public class SearchDialog extends Dialog implements TextWatcher, View.OnClickListener {


    public interface OnDialogSearchListener {
        public void onSearch(String text);
    }


    /**
     * Must be set before search is pressed with non-blank text, because onClick calls it with no
     * null check.
     */
    private OnDialogSearchListener searchListener;


    public void setSearchListener(OnDialogSearchListener searchListener) {
        this.searchListener = searchListener;
    }


    @InjectView(zj.health.zyyy.R.id.search_quit)
    ImageButton search_quit;
    @InjectView(zj.health.zyyy.R.id.search_edit)
    EditText search_edit;
    @InjectView(R.id.search_button)
    Button search_button;

    public void showKeyboard(){
        search_edit.setFocusable(true);
        search_edit.setFocusableInTouchMode(true);
        search_edit.requestFocus();

        // The keyboard toggle runs once, 100 ms later, on the Timer's own background thread rather
        // than right away.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputManager =
                        (InputMethodManager) search_edit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }

        }, 100);
    }
    @SuppressLint("InflateParams")
    public SearchDialog(Context context) {
        super(context, zj.health.zyyy.R.style.PhotoDialog);

        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(zj.health.zyyy.R.layout.dialog_search, null);
        // Must come before the listener and enable calls below, which use the injected fields.
        ButterKnife.inject(this, view);

        search_edit.addTextChangedListener(this);
        search_button.setEnabled(false);

        search_quit.setOnClickListener(this);
        search_button.setOnClickListener(this);

        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;

        setContentView(view, new ViewGroup.LayoutParams(screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT));

        setCanceledOnTouchOutside(true);

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.TOP);
        dialogWindow.setAttributes(lp);
    }

    public SearchDialog setHint(int hint) {
        search_edit.setHint(hint);
        return this;
    }

    public SearchDialog setHint(String hint) {
        search_edit.setHint(hint);
        return this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case zj.health.zyyy.R.id.search_quit:
                // Clearing the field fires afterTextChanged, which hides this clear button and
                // disables search.
                search_edit.setText(null);
                break;

            case R.id.search_button:
                // The check is on trimmed text, so three spaces count as empty, but the listener
                // receives the untrimmed text.
                if (TextUtils.isEmpty(search_edit.getText().toString().trim())) {
                    Toaster.showShort(v.getContext().getApplicationContext(), zj.health.zyyy.R.string.search_empty_toast);
                } else {
                    dismiss();
                    searchListener.onSearch(search_edit.getText().toString());
                    search_edit.setText(null);
                }

                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // This runs after every edit, including the clears done in onClick, so the button state
        // follows the field's content.
        if (s == null || TextUtils.isEmpty(s.toString())) {
            ViewUtils.setGone(search_quit, true);
            search_button.setEnabled(false);
        } else {
            ViewUtils.setGone(search_quit, false);
            search_button.setEnabled(true);
        }
    }
}
