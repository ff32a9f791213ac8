/*
 * Runs a five-question questionnaire with two answers each and shows a text chosen from the
 * answers. Each question has a left and a right button; tapping one marks it selected, unmarks its
 * partner and stores 1 or 2 in that question's choice field. onCreate binds the buttons and
 * preselects every left button to match choices that start at 1. onSubmit maps the five choices to
 * a string resource and opens Tools_Result with that text under the "result" extra.
 */
package com.health.zyyy.patient.service.activity.encyclopedia.tools;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import butterknife.InjectView;
import butterknife.OnClick;

import butterknife.ButterKnife;
import com.health.zyyy.patient.HeaderView;
import com.health.zyyy.patient.common.base.BaseActivity;

import zj.health.zyyy.R;

public class Tools_1_ZG_Activity extends BaseActivity {


    /**
     * Filled by ButterKnife.inject in onCreate; null before that and again after the injector's
     * reset clears them.
     */
    @InjectView(R.id.button_1_left)
    Button button_1_left;
    @InjectView(R.id.button_1_right)
    Button button_1_right;
    @InjectView(R.id.button_2_left)
    Button button_2_left;
    @InjectView(R.id.button_2_right)
    Button button_2_right;
    @InjectView(R.id.button_3_left)
    Button button_3_left;
    @InjectView(R.id.button_3_right)
    Button button_3_right;
    @InjectView(R.id.button_4_left)
    Button button_4_left;
    @InjectView(R.id.button_4_right)
    Button button_4_right;
    @InjectView(R.id.button_5_left)
    Button button_5_left;
    @InjectView(R.id.button_5_right)
    Button button_5_right;


    //选项值
    int choice1 = 1;
    /**
     * Each choice holds 1 for the left answer or 2 for the right; all start at 1 so they agree
     * with initSelection marking every left button.
     */
    int choice2 = 1;
    int choice3 = 1;
    int choice4 = 1;
    int choice5 = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: the layout must be set before inject can find the ids, and inject must
        // finish before initSelection uses the button fields, which would still be null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_encyclopedia_tools_1_yg_1);
        ButterKnife.inject(this);
        new HeaderView(this)
                .setTitleResource(R.string.encyclopedia_main_6_1);

        // Sets only the visual selected state; the choice fields already equal 1, so none is
        // written here.
        initSelection();
    }

    /**
     *  设置默认选项按钮
     */
    private void initSelection() {
        // onSubmit reads the choice fields, never these selected flags, so the flags only show the
        // current answer.
        button_1_left.setSelected(true);
        button_2_left.setSelected(true);
        button_3_left.setSelected(true);
        button_4_left.setSelected(true);
        button_5_left.setSelected(true);
    }

    /**
     * Writing both buttons of the pair keeps exactly one selected; the choice has to be updated in
     * the same method because onSubmit ignores the buttons.
     */
    @OnClick(R.id.button_1_left)
    public void selectOption1Left() {
        button_1_left.setSelected(true);
        button_1_right.setSelected(false);
        choice1 = 1;
    }

    /**
     * The right answer stores 2; the other four pairs follow the same rule of 1 for left and 2 for
     * right.
     */
    @OnClick(R.id.button_1_right)
    public void selectOption1Right() {
        button_1_left.setSelected(false);
        button_1_right.setSelected(true);
        choice1 = 2;
    }

    @OnClick(R.id.button_2_left)
    public void selectOption2Left() {
        button_2_left.setSelected(true);
        button_2_right.setSelected(false);
        choice2 = 1;
    }

    @OnClick(R.id.button_2_right)
    public void selectOption2Right() {
        button_2_left.setSelected(false);
        button_2_right.setSelected(true);
        choice2 = 2;
    }

    @OnClick(R.id.button_3_left)
    public void selectOption3Left() {
        button_3_left.setSelected(true);
        button_3_right.setSelected(false);
        choice3 = 1;
    }

    @OnClick(R.id.button_3_right)
    public void selectOption3Right() {
        button_3_left.setSelected(false);
        button_3_right.setSelected(true);
        choice3 = 2;
    }

    @OnClick(R.id.button_4_left)
    public void selectOption4Left() {
        button_4_left.setSelected(true);
        button_4_right.setSelected(false);
        choice4 = 1;
    }

    @OnClick(R.id.button_4_right)
    public void selectOption4Right() {
        button_4_left.setSelected(false);
        button_4_right.setSelected(true);
        choice4 = 2;
    }

    @OnClick(R.id.button_5_left)
    public void selectOption5Left() {
        button_5_left.setSelected(true);
        button_5_right.setSelected(false);
        choice5 = 1;
    }

    @OnClick(R.id.button_5_right)
    public void selectOption5Right() {
        button_5_left.setSelected(false);
        button_5_right.setSelected(true);
        choice5 = 2;
    }

    /**
     * The chain compares all five choices and the first matching branch wins; each text is read
     * with getText(...).toString(), so only plain text is passed on and any styling in the
     * resource is dropped.
     */
    @OnClick(R.id.submit)
    public void onSubmit() {

        String temp;
        // Example: answers right, left, left, left, right give 2,1,1,1,2, which fails every
        // earlier test and first matches the branch selecting toolist_yg_temp6.
        if (choice1 == 1 && choice2 == 1 && choice3 == 1 && choice4 == 1 && choice5 == 1) {
            temp = getResources().getText(R.string.toolist_yg_temp1).toString();
        } else if (choice1 == 1 && choice2 == 1 && choice3 == 1 && choice4 == 1 && choice5 == 2) {
            temp = getResources().getText(R.string.toolist_yg_temp2).toString();
        } else if (choice1 == 1 && choice2 == 1 && choice3 == 1 && choice4 == 2 && choice5 == 2) {
            temp = getResources().getText(R.string.toolist_yg_temp3).toString();
        } else if (choice1 == 1 && choice2 == 2 && choice3 == 1 && choice4 == 1 && choice5 == 1) {
            temp = getResources().getText(R.string.toolist_yg_temp4).toString();
        } else if (choice1 == 1 && choice2 == 2 && choice3 == 1 && choice4 == 2 && choice5 == 2) {
            temp = getResources().getText(R.string.toolist_yg_temp5).toString();
        } else if (choice1 == 1 && choice2 == 2 && choice3 == 1 && choice4 == 2 && choice5 == 2) {
            temp = getResources().getText(R.string.toolist_yg_temp5).toString();
        } else if (choice1 == 2 && choice2 == 1 && choice3 == 1 && choice4 == 1 && choice5 == 2) {
            temp = getResources().getText(R.string.toolist_yg_temp6).toString();
        } else if (choice1 == 1 && choice2 == 2 && choice3 == 1 && choice4 == 1 && choice5 == 2) {
            temp = getResources().getText(R.string.toolist_yg_temp7).toString();
        } else if (choice1 == 1 && choice2 == 2 && choice3 == 1 && choice4 == 1 && choice5 == 2) {
            temp = getResources().getText(R.string.toolist_yg_temp7).toString();
        } else if (choice1 == 2 && choice2 == 1 && choice3 == 1 && choice4 == 2 && choice5 == 2) {
            temp = getResources().getText(R.string.toolist_yg_temp8).toString();
        } else if (choice1 == 2 && choice2 == 1 && choice3 == 2 && choice4 == 1 && choice5 == 2) {
            temp = getResources().getText(R.string.toolist_yg_temp9).toString();
        } else if (choice1 == 2 && choice2 == 1 && choice3 == 1 && choice4 == 1 && choice5 == 1) {
            temp = getResources().getText(R.string.toolist_yg_temp10).toString();
        } else if (choice1 == 2 && choice2 == 1 && choice3 == 1 && choice4 == 2 && choice5 == 1) {
            temp = getResources().getText(R.string.toolist_yg_temp11).toString();
        } else if (choice1 == 2 && choice2 == 1 && choice3 == 2 && choice4 == 1 && choice5 == 1) {
            temp = getResources().getText(R.string.toolist_yg_temp12).toString();
        } else if (choice1 == 2 && choice2 == 1 && choice3 == 2 && choice4 == 2 && choice5 == 2) {
            temp = getResources().getText(R.string.toolist_yg_temp13).toString();
        } else if (choice1 == 2 && choice2 == 2 && choice3 == 1 && choice4 == 1 && choice5 == 1) {
            temp = getResources().getText(R.string.toolist_yg_temp14).toString();
        } else if (choice1 == 2 && choice2 == 2 && choice3 == 1 && choice4 == 1 && choice5 == 2) {
            temp = getResources().getText(R.string.toolist_yg_temp14).toString();
        } else if (choice1 == 2 && choice2 == 2 && choice3 == 1 && choice4 == 2 && choice5 == 1) {
            // Several answer sets share one text; for example 2,2,1,2,1 and 2,2,1,2,2 both yield
            // toolist_yg_temp15.
            temp = getResources().getText(R.string.toolist_yg_temp15).toString();
        } else if (choice1 == 2 && choice2 == 2 && choice3 == 1 && choice4 == 2 && choice5 == 2) {
            temp = getResources().getText(R.string.toolist_yg_temp15).toString();
        } else if (choice1 == 2 && choice2 == 2 && choice3 == 2 && choice4 == 1 && choice5 == 2) {
            temp = getResources().getText(R.string.toolist_yg_temp16).toString();
        } else if (choice1 == 1 && choice2 == 1 && choice3 == 2 && choice4 == 1 && choice5 == 1) {
            temp = getResources().getText(R.string.toolist_yg_temp17).toString();
        } else if (choice1 == 1 && choice2 == 1 && choice3 == 2 && choice4 == 1 && choice5 == 2) {
            temp = getResources().getText(R.string.toolist_yg_temp18).toString();
        } else if (choice1 == 1 && choice2 == 1 && choice3 == 2 && choice4 == 2 && choice5 == 2) {
            temp = getResources().getText(R.string.toolist_yg_temp19).toString();
        } else if (choice1 == 1 && choice2 == 2 && choice3 == 1 && choice4 == 2 && choice5 == 1) {
            temp = getResources().getText(R.string.toolist_yg_temp20).toString();
        } else if (choice1 == 1 && choice2 == 2 && choice3 == 2 && choice4 == 1 && choice5 == 1) {
            temp = getResources().getText(R.string.toolist_yg_temp15).toString();
        } else if (choice1 == 1 && choice2 == 2 && choice3 == 2 && choice4 == 1 && choice5 == 2) {
            temp = getResources().getText(R.string.toolist_yg_temp15).toString();
        } else if (choice1 == 1 && choice2 == 1 && choice3 == 1 && choice4 == 2 && choice5 == 1) {
            temp = getResources().getText(R.string.toolist_yg_temp23).toString();
        } else {
            temp = getResources().getText(R.string.toolist_yg_temp22).toString();
        }
        // The chosen text travels as a String extra named "result", so the receiving activity has
        // to read that same key to get it.
        startActivity(new Intent(Tools_1_ZG_Activity.this, Tools_Result.class).putExtra("result", temp));
    }

}
