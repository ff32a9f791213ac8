/*
 * Runs a seven-question quiz in which each answer is one of six radio buttons worth 0 to 5 points.
 * submitAnswer records the checked choice through recordChoice, which adds its points to score,
 * keeps the highest choice seen in maxChoice and clears the group. Only then does it advance and
 * relabel the choices through updateChoices, or, on the last question, call showResult. showResult
 * picks a result string from maxChoice and score, opens Tools_Result with it under "result", and
 * finishes this activity.
 */
package com.health.zyyy.patient.service.activity.encyclopedia.tools;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import butterknife.ButterKnife;
import com.health.zyyy.patient.HeaderView;
import com.health.zyyy.patient.common.base.BaseActivity;
import com.health.zyyy.patient.common.utils.Toaster;

import java.util.ArrayList;
import java.util.List;

import zj.health.zyyy.R;

public class Tools_7_QLX_Activity extends BaseActivity {
    @InjectView(com.qq.mid.R.id.info) TextView info;
    @InjectView(R.id.radioGroup) RadioGroup radioGroup;
    @InjectView(R.id.radio_1) RadioButton radio_1;
    @InjectView(R.id.radio_2) RadioButton radio_2;
    @InjectView(R.id.radio_3) RadioButton radio_3;
    @InjectView(R.id.radio_4) RadioButton radio_4;
    @InjectView(R.id.radio_5) RadioButton radio_5;
    @InjectView(R.id.radio_6) RadioButton radio_6;
    @InjectView(R.id.button_1) Button button_1;

    List<String> questions = new ArrayList<String>();
    /**
     * Zero-based index of the current question, from 0 to 6.
     */
    int index = 0;
    int score = 0;
    /**
     * Highest choice position picked so far (0 for radio_1 up to 5 for radio_6); it only ever
     * grows.
     */
    int maxChoice = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_encyclopedia_tools_7_qlx_1);
        ButterKnife.inject(this);
        new HeaderView(this).setTitleResource(R.string.encyclopedia_main_6_7);
        loadQuestions();
        showQuestion();
    }

    private void loadQuestions(){
        questions.add(getString(R.string.toolist_qlx_temp1));
        questions.add(getString(R.string.toolist_qlx_temp2));
        questions.add(getString(R.string.toolist_qlx_temp3));
        questions.add(getString(R.string.toolist_qlx_temp4));
        questions.add(getString(R.string.toolist_qlx_temp5));
        questions.add(getString(R.string.toolist_qlx_temp6));
        questions.add(getString(R.string.toolist_qlx_temp7));
    }

    private void showQuestion(){
        info.setText(questions.get(index));
        new HeaderView(this).setRightButtonText((index + 1) + "/" + questions.size());
        // The labels depend on index; the first six questions share one label set and the seventh
        // has its own.
        updateChoices();

    }

    @OnClick(R.id.button_1)
    public void submitAnswer(){
        // 6 is the last index of the seven questions, so below it a recorded answer moves on to
        // the next question.
        if(index < 6){
            // When nothing is checked, recordChoice shows a toast and returns false, so the
            // question stays on screen and nothing changes.
            if(recordChoice()) {
                index += 1;
                new HeaderView(this).setRightButtonText((index + 1)  + "/" + questions.size());
                info.setText(questions.get(index));
                // Runs after index is advanced, so reaching index 6 swaps in the seventh
                // question's labels.
                updateChoices();
            }
        }
        else if(recordChoice()){
            showResult();
        }
    }

    private void updateChoices(){
        if(index < 6){
            radio_1.setText(R.string.toolist_qlx_temp8);
            radio_2.setText(R.string.toolist_qlx_temp9);
            radio_3.setText(R.string.toolist_qlx_temp10);
            radio_4.setText(R.string.toolist_qlx_temp11);
            radio_5.setText(R.string.toolist_qlx_temp12);
            radio_6.setText(R.string.toolist_qlx_temp13);
        }
        else{
            radio_1.setText(R.string.toolist_qlx_temp14);
            radio_2.setText(R.string.toolist_qlx_temp15);
            radio_3.setText(R.string.toolist_qlx_temp16);
            radio_4.setText(R.string.toolist_qlx_temp17);
            radio_5.setText(R.string.toolist_qlx_temp18);
            radio_6.setText(R.string.toolist_qlx_temp19);
        }
    }

    private Boolean recordChoice(){
        Boolean result = true;
        if(radio_1.isChecked()){
            score += 0;
            maxChoice = larger(maxChoice, 0);
            // Clearing the check makes the next question start with nothing selected, so a press
            // without a new choice is refused; the first choice adds 0 points but still counts as
            // an answer.
            radioGroup.clearCheck();
        }
        else if(radio_2.isChecked()){
            score += 1;
            maxChoice = larger(maxChoice, 1);
            radioGroup.clearCheck();
        }
        else if(radio_3.isChecked()){
            score += 2;
            maxChoice = larger(maxChoice, 2);
            radioGroup.clearCheck();
        }
        else if(radio_4.isChecked()){
            score += 3;
            maxChoice = larger(maxChoice, 3);
            radioGroup.clearCheck();
        }
        else if(radio_5.isChecked()){
            score += 4;
            maxChoice = larger(maxChoice, 4);
            radioGroup.clearCheck();
        }
        else if(radio_6.isChecked()){
            score += 5;
            maxChoice = larger(maxChoice, 5);
            radioGroup.clearCheck();
        }
        else{
            Toaster.showShort(this,R.string.encyclopedia_main_6_7_2);
            result = false;
        }
        return result;
    }

    private int larger(int a, int b){
        return a > b ? a : b;
    }

    private void showResult() {
        // Any answer past the third choice selects this string whatever the score. Otherwise each
        // answer is worth at most 2, so score is at most 14; for example, four second choices and
        // three third choices give 4 + 6 = 10, which lands in the 8-to-19 band.
        if(maxChoice > 2){
            startActivity(new Intent(Tools_7_QLX_Activity.this, Tools_Result.class).putExtra("result", getString(R.string.toolist_qlx_temp23)));
        }
        else if(score == 0){
            startActivity(new Intent(Tools_7_QLX_Activity.this, Tools_Result.class).putExtra("result", getString(R.string.toolist_qlx_temp20)));
        }
        else if(score > 0 && score < 8){
            startActivity(new Intent(Tools_7_QLX_Activity.this, Tools_Result.class).putExtra("result", getString(R.string.toolist_qlx_temp21)));
        }
        else if(score >= 8 && score < 20){
            startActivity(new Intent(Tools_7_QLX_Activity.this, Tools_Result.class).putExtra("result", getString(R.string.toolist_qlx_temp22)));
        }
        else if(score >= 20 && score < 36){
            startActivity(new Intent(Tools_7_QLX_Activity.this, Tools_Result.class).putExtra("result", getString(R.string.toolist_qlx_temp23)));
        }
        // Closes the quiz, so going back from the result screen does not return to it.
        finish();
    }
}
