/*
 * Shows a title-and-body panel, ninety percent of the screen wide, that closes when the ok view is
 * tapped or the user touches outside it. The constructor inflates the layout, has the injector
 * fill the three view fields, then sets the content and the window size. Callers then fill the
 * text through either showInfo overload.
 */
package com.health.zyyy.patient.common.widget.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import butterknife.ButterKnife;
import com.qq.mid.R;

public class FacultyInfoDialog extends Dialog {

    @InjectView(zj.health.zyyy.R.id.ok)
    TextView ok;//确定
    @InjectView(R.id.info)
    TextView info;
    @InjectView(R.id.title)
    TextView title;
    @SuppressLint("InflateParams")
    public FacultyInfoDialog(Context context) {
        super(context, zj.health.zyyy.R.style.EditDialog);

        this.setCanceledOnTouchOutside(true);

        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(zj.health.zyyy.R.layout.dialog_register_facult, null);
        // Must run before showInfo can be used, since title and info stay null until injection.
        ButterKnife.inject(this, view);

        // The cast truncates, so a display 1080 pixels wide gives 972.
        int screenWidth = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.9); // 设置宽度

        setContentView(view);
        this.getWindow().setLayout(screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
    public void showInfo(String titleName,String introString){
        title.setText(titleName);
        info.setText(introString);
    }
    /**
     * Takes styled text so that spans in the body are kept.
     */
    public void showInfo(String titleName,SpannableString  spannableString){
        title.setText(titleName);
        info.setText(spannableString);
    }
    @OnClick(zj.health.zyyy.R.id.ok)
    public void onOkClick() {
        dismiss();
    }
}
