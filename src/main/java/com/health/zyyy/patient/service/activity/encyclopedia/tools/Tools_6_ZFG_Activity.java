/*
 * Runs a twenty-question quiz with three answers per question: onCreate binds the views, loads the
 * questions from string resources and shows the first one with an "n/20" counter. answerStrong
 * adds 3 to score, answerMedium adds 1 and answerWeak adds nothing. Each then advances to the next
 * question or, on the last one, calls showResult. showResult sorts the total into one of four
 * bands and opens Tools_Result with the matching string in the "result" extra.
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

public class Tools_6_ZFG_Activity extends BaseActivity {
    @InjectView(com.qq.mid.R.id.info) TextView info;

    @InjectView(R.id.button_1) Button button_1;
    @InjectView(R.id.button_2) Button button_2;
    @InjectView(R.id.button_3) Button button_3;

    /**
     * Its size drives the header counter, and 19, the bound used by the answer methods, is its
     * last index.
     */
    List<String> questions = new ArrayList<String>();
    /**
     * Zero-based index of the question shown, from 0 to 19.
     */
    int index = 0;
    /**
     * Running total, from 0 up to 60 (twenty answers worth 3 each).
     */
    int score = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_encyclopedia_tools_6_zfg_1);
        ButterKnife.inject(this);
        new HeaderView(this).setTitleResource(R.string.encyclopedia_main_6_6);
        loadQuestions();
        // Needs loadQuestions to have run first, since it reads questions.get(0).
        showQuestion();
    }

    private void loadQuestions() {
        questions.add(getString(R.string.toolist_zfg_temp1));
        questions.add(getString(R.string.toolist_zfg_temp2));
        questions.add(getString(R.string.toolist_zfg_temp3));
        questions.add(getString(R.string.toolist_zfg_temp4));
        questions.add(getString(R.string.toolist_zfg_temp5));
        questions.add(getString(R.string.toolist_zfg_temp6));
        questions.add(getString(R.string.toolist_zfg_temp7));
        questions.add(getString(R.string.toolist_zfg_temp8));
        questions.add(getString(R.string.toolist_zfg_temp9));
        questions.add(getString(R.string.toolist_zfg_temp10));
        questions.add(getString(R.string.toolist_zfg_temp11));
        questions.add(getString(R.string.toolist_zfg_temp12));
        questions.add(getString(R.string.toolist_zfg_temp13));
        questions.add(getString(R.string.toolist_zfg_temp14));
        questions.add(getString(R.string.toolist_zfg_temp15));
        questions.add(getString(R.string.toolist_zfg_temp16));
        questions.add(getString(R.string.toolist_zfg_temp17));
        questions.add(getString(R.string.toolist_zfg_temp18));
        questions.add(getString(R.string.toolist_zfg_temp19));
        questions.add(getString(R.string.toolist_zfg_temp20));
    }

    private void showQuestion() {
        info.setText(questions.get(index));
        new HeaderView(this).setRightButtonText((index + 1) + "/" + questions.size());
    }

    @OnClick(R.id.button_1)
    public void answerStrong() {
        // Score is added before the index check, so the twentieth answer counts before showResult
        // runs.
        score += 3;

        if (index < 19) {
            index += 1;
            // The counter shows index + 1, so moving from index 0 to 1 displays "2/20".
            new HeaderView(this).setRightButtonText((index + 1) + "/" + questions.size());
            info.setText(questions.get(index));
        } else {
            showResult();
        }
    }

    @OnClick(R.id.button_2)
    public void answerWeak() {
        if (index < 19) {
            index += 1;
            new HeaderView(this).setRightButtonText((index + 1) + "/" + questions.size());
            info.setText(questions.get(index));
        } else {
            showResult();
        }
    }

    @OnClick(R.id.button_3)
    public void answerMedium() {
        score += 1;
        if (index < 19) {
            index += 1;
            new HeaderView(this).setRightButtonText((index + 1) + "/" + questions.size());
            info.setText(questions.get(index));
        } else {
            showResult();
        }
    }

    private void showResult() {
        // The bands do not overlap: above 39, 25 to 39, 10 to 24, and 0 to 9. For example, 8
        // strong, 6 medium and 6 weak answers give 24 + 6 = 30 and pick the second string.
        if (score > 39){
            startActivity(new Intent(Tools_6_ZFG_Activity.this, Tools_Result.class).putExtra("result", getString(R.string.toolist_zfg_temp21)));
        }
        else if(score > 24 && score < 40){
            startActivity(new Intent(Tools_6_ZFG_Activity.this, Tools_Result.class).putExtra("result", getString(R.string.toolist_zfg_temp22)));
        }
        else if(score > 9 && score < 25){
            startActivity(new Intent(Tools_6_ZFG_Activity.this, Tools_Result.class).putExtra("result", getString(R.string.toolist_zfg_temp23)));
        }
        else if(score > -1 && score < 10){
            startActivity(new Intent(Tools_6_ZFG_Activity.this, Tools_Result.class).putExtra("result", getString(R.string.toolist_zfg_temp24)));
        }
    }
}
