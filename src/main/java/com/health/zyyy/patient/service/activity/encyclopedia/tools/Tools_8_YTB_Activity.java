/*
 * Ratio calculator screen. It divides two numeric inputs and checks the quotient against one of
 * two threshold ladders, chosen by whether check_1 is checked, to pick a result string. That
 * string goes to Tools_Result under the extra key "result". onCreate binds the views with
 * ButterKnife.inject and then attaches the shared textWatcher to both inputs, so submit is enabled
 * only while both hold text. calculateResult then parses, divides, classifies and starts the
 * result screen.
 */
package com.health.zyyy.patient.service.activity.encyclopedia.tools;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;

import butterknife.InjectView;
import butterknife.OnClick;

import butterknife.ButterKnife;
import com.health.zyyy.patient.HeaderView;
import com.health.zyyy.patient.common.base.BaseActivity;
import com.health.zyyy.patient.common.widget.TextWatcherAdapter;

import zj.health.zyyy.R;

public class Tools_8_YTB_Activity extends BaseActivity {

    @InjectView(R.id.text_1)
    EditText text_1;
    @InjectView(R.id.text_2)
    EditText text_2;
    @InjectView(R.id.check_1)
    RadioButton check_1;
    @InjectView(R.id.check_2)
    RadioButton check_2;
    @InjectView(R.id.submit)
    Button submit;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_encyclopedia_tools_8_ytb_1);
        ButterKnife.inject(this);
        new HeaderView(this).setTitleResource(R.string.encyclopedia_main_6_8);
        bindTextWatchers();
    }

    private void bindTextWatchers(){
        text_1.addTextChangedListener(textWatcher);
        text_2.addTextChangedListener(textWatcher);
    }


    /**
     * Field initializers run when the activity is constructed, so this watcher already exists when
     * onCreate calls bindTextWatchers.
     */
    private TextWatcher textWatcher = new TextWatcherAdapter(){
        @Override
        public void afterTextChanged(Editable s) {
            submit.setEnabled(isInputFilled());
        }
    };

    private boolean isInputFilled(){
        return !TextUtils.isEmpty(text_1.getText()) && !TextUtils.isEmpty(text_2.getText());
    }


    @OnClick(R.id.submit)
    public void calculateResult(){
        String temp = "";
        // The watcher only guarantees non-empty text. Text that Float.parseFloat rejects
        // leaves the screen as it is.
        float result1;
        float result2;
        try {
            result1 = Float.parseFloat(text_1.getText().toString());
            result2 = Float.parseFloat(text_2.getText().toString());
        } catch (NumberFormatException e) {
            return;
        }
        // With inputs 80 and 100 the quotient is 0.8. If check_1 is checked that is below 0.85 and
        // selects temp1; otherwise it falls in the 0.67 to 0.81 band and selects temp5. Dividing
        // by 0 gives positive or negative infinity, which lands in the top or bottom band. 0/0
        // gives NaN, which matches no branch, so the empty string is sent.
        float result = result1 / result2;
        if (check_1.isChecked()){
            if(result<0.85){
                temp = getString(R.string.toolist_ytb_temp1);
            }else if(result>0.84 && result < 0.91){
                temp = getString(R.string.toolist_ytb_temp2);
            }else if(result>0.90){
                temp = getString(R.string.toolist_ytb_temp3);
            }
        }else {
            if(result<0.67){
                temp =  getString(R.string.toolist_ytb_temp4);
            }else if(result>0.66 && result < 0.81){
                temp = getString(R.string.toolist_ytb_temp5);
            }else if(result>0.80 && result < 0.86){
                temp = getString(R.string.toolist_ytb_temp6);
            }else if(result>0.85){
                temp = getString(R.string.toolist_ytb_temp7);
            }
        }
        Intent intent = new Intent(this,Tools_Result.class);
        intent.putExtra("result",temp);
        startActivity(intent);
    }
}
