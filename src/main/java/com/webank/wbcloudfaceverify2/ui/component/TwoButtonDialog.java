/*
 * A dialog with a title, a tip message and up to two buttons, configured through chained setters.
 * The setters must run before the dialog is first shown, because onCreate reads their fields only
 * then. onCreate sizes the root to the display width minus a 30 dp margin on each side, fills in
 * the texts and shows a button only when its label is non-null. Tapping either button calls the
 * matching listener method and then dismisses the dialog.
 */
package com.webank.wbcloudfaceverify2.ui.component;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextPaint;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.webank.wbcloudfaceverify2.R;
import com.webank.wbcloudfaceverify2.tools.CommonUtils;

public class TwoButtonDialog extends Dialog implements View.OnClickListener{

    private String title;
    private String tip;
    private String yesText;
    private String noText;

    private TextView yesButton;
    private TextView noButton;

    public TwoButtonDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_layout);
        LinearLayout rootView = findViewById(R.id.root_view);

        Window window = getWindow();
        // This cast requires the root view in dialog_layout to sit directly in a FrameLayout.
        FrameLayout.LayoutParams windowLp = (FrameLayout.LayoutParams)rootView.getLayoutParams();
        // If CommonUtils.dpToPx returns 90 px for 30 dp, a 1080 px display yields 1080 - 180 = 900
        // px.
        int dialogWidth = window.getWindowManager().getDefaultDisplay().getWidth() - CommonUtils.dpToPx(getContext(), 30.0F) * 2 ;
        windowLp.width = dialogWidth;
        rootView.setLayoutParams(windowLp);

        TextView titleView = findViewById(R.id.dialog_title);
        titleView.setText(title);

        TextView tipView = findViewById(R.id.dialog_tip);
        tipView.setText(tip);

        yesButton = findViewById(R.id.button_yes);
        yesButton.setText(yesText);
        TextPaint paint = yesButton.getPaint();
        // Both labels are measured with the yes button's paint, and a null label counts as zero
        // width.
        float textWidth = yesText != null ? paint.measureText(yesText) : 0;

        noButton = findViewById(R.id.button_no);
        noButton.setText(noText);
        float noWidth = 0;
        if(noText != null){
            noWidth = paint.measureText(noText);
        }
        float maxTextWidth = Math.max(textWidth,noWidth);

        float buttonWidth = maxTextWidth + CommonUtils.dpToPx(getContext(), 30.0F) * 2;
        LinearLayout.LayoutParams yesLP = (LinearLayout.LayoutParams) yesButton.getLayoutParams();
        yesButton.setLayoutParams(yesLP);

        LinearLayout.LayoutParams noLP = (LinearLayout.LayoutParams) noButton.getLayoutParams();
        noButton.setLayoutParams(noLP);
        noButton.setOnClickListener(this);
        yesButton.setOnClickListener(this);

        // Both buttons start gone and are shown only for non-null text, so leaving a label unset
        // hides its button.
        yesButton.setVisibility(View.GONE);
        noButton.setVisibility(View.GONE);
        if(yesText != null){
            yesButton.setVisibility(View.VISIBLE);
        }
        if(noText != null){
            noButton.setVisibility(View.VISIBLE);
        }

        // Only outside touches are blocked; the back key can still cancel the dialog without
        // reaching the listener.
        setCanceledOnTouchOutside(false);
    }

    public TwoButtonDialog setTitleText(String title){
        this.title = title;
        return this;
    }

    public TwoButtonDialog setTipText(String tip){
        this.tip = tip;
        return this;
    }

    public TwoButtonDialog setYesText(String yesText){
        this.yesText = yesText;
        return this;
    }

    public TwoButtonDialog setNoText(String noText){
        this.noText = noText;
        return this;
    }


    public interface ButtonListener{
        void onYes();
        void onNo();
    }

    private ButtonListener listener;
    /**
     * Must be set before any button is tapped, because onClick calls it directly.
     */
    public void setButtonListener(ButtonListener listener){
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        int id  = v.getId();
        if(id == R.id.button_yes){
            listener.onYes();
        }else if(id == R.id.button_no){
            listener.onNo();
        }
        // The dialog dismisses itself after either button's listener call.
        TwoButtonDialog.this.dismiss();
    }
}
