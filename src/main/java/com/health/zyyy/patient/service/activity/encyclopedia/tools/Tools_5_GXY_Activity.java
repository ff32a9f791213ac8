/*
 * Runs a thirteen-question yes/no quiz: onCreate binds the views, fills the question list from
 * string resources and shows the first question with an "n/13" counter in the header. Each answer
 * press moves index forward and redraws the question and counter, and a Yes also adds one to
 * score. Pressing either button on the last question calls showResult, which picks one of four
 * result strings by score and opens Tools_Result with it in the "result" extra.
 */
package com.health.zyyy.patient.service.activity.encyclopedia.tools;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import butterknife.ButterKnife;
import com.health.zyyy.patient.HeaderView;
import com.health.zyyy.patient.common.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import zj.health.zyyy.R;

public class Tools_5_GXY_Activity extends BaseActivity{
    @InjectView(R.id.button_1) Button button_1;
    @InjectView(R.id.button_2) Button button_2;
    @InjectView(com.qq.mid.R.id.info) TextView info;

    /**
     * Filled once by loadQuestions; its order is the order in which questions are asked.
     */
    List<String> questions = new ArrayList<String>();
    /**
     * Zero-based position of the question on screen, kept between 0 and 12.
     */
    int index = 0;
    /**
     * Count of Yes answers, from 0 to 13.
     */
    int score = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_encyclopedia_tools_5_gxy_1);
        // Must run after setContentView and before showQuestion, because showQuestion writes into
        // info.
        ButterKnife.inject(this);
        new HeaderView(this).setTitleResource(R.string.encyclopedia_main_6_5);
        loadQuestions();
        showQuestion();
    }

    private void loadQuestions(){
        questions.add(getString(R.string.toolist_gxy_temp1));
        questions.add(getString(R.string.toolist_gxy_temp2));
        questions.add(getString(R.string.toolist_gxy_temp3));
        questions.add(getString(R.string.toolist_gxy_temp4));
        questions.add(getString(R.string.toolist_gxy_temp5));
        questions.add(getString(R.string.toolist_gxy_temp6));
        questions.add(getString(R.string.toolist_gxy_temp7));
        questions.add(getString(R.string.toolist_gxy_temp8));
        questions.add(getString(R.string.toolist_gxy_temp9));
        questions.add(getString(R.string.toolist_gxy_temp10));
        questions.add(getString(R.string.toolist_gxy_temp11));
        questions.add(getString(R.string.toolist_gxy_temp12));
        questions.add(getString(R.string.toolist_gxy_temp13));
    }

    private void showQuestion(){
        info.setText(questions.get(index));
        new HeaderView(this).setRightButtonText((index + 1) + "/" + questions.size());
    }

    @OnClick(R.id.button_1)
    public void answerYes(){
        // Added before the bounds check, so a Yes on the last question is counted too.
        score += 1;
        // 12 is the last index of the 13 questions, so any lower index still has a next question
        // to show.
        if(index < 12) {
            index += 1;
            new HeaderView(this).setRightButtonText((index + 1) + "/" + questions.size());
            info.setText(questions.get(index));
        }
        else{
            showResult();
        }
    }

    private void showResult(){
        // Branches are tried in order, so a score of 3 matches here and the second branch is
        // reached only at 4; for example, 6 Yes answers give 6 and land in the third branch.
        if (score > -1 && score < 4){
            startActivity(new Intent(this, Tools_Result.class).putExtra("result", getString(R.string.toolist_gxy_temp14)));
        }
        else if(score > 2 && score < 5){
            startActivity(new Intent(this, Tools_Result.class).putExtra("result", getString(R.string.toolist_gxy_temp15)));
        }
        else if(score > 4 && score < 8){
            startActivity(new Intent(this, Tools_Result.class).putExtra("result", getString(R.string.toolist_gxy_temp16)));
        }
        else if(score > 7 && score < 14){
            startActivity(new Intent(this, Tools_Result.class).putExtra("result", getString(R.string.toolist_gxy_temp17)));
        }
    }

    @OnClick(R.id.button_2)
    public void answerNo(){
        if(index < 12) {
            index += 1;
            new HeaderView(this).setRightButtonText((index + 1)  + "/" + questions.size());
            info.setText(questions.get(index));
        }
        else{
            showResult();
        }
    }
}
