/*
 * Serves as the menu screen for the encyclopedia section. onCreate inflates the layout, binds the
 * annotated click methods to their buttons with ButterKnife and sets the header title. Each click
 * handler then starts one other activity. For the search and category screens it passes a "title"
 * string from resources and an integer "type" that picks the kind of content. The drug category
 * buttons share one type and are told apart by an extra long "id". No state is kept between
 * clicks, and each handler builds a fresh Intent.
 */
package com.health.zyyy.patient.service.activity.encyclopedia;

import android.content.Intent;
import android.os.Bundle;

import butterknife.OnClick;

import butterknife.ButterKnife;
import com.health.zyyy.patient.HeaderView;
import com.health.zyyy.patient.common.base.BaseActivity;
import com.health.zyyy.patient.service.activity.encyclopedia.tools.Tools_1_ZG_Activity;
import com.health.zyyy.patient.service.activity.encyclopedia.tools.Tools_2_YCQ_Activity;
import com.health.zyyy.patient.service.activity.encyclopedia.tools.Tools_3_XY_Activity;
import com.health.zyyy.patient.service.activity.encyclopedia.tools.Tools_4_BMI_Activity;
import com.health.zyyy.patient.service.activity.encyclopedia.tools.Tools_5_GXY_Activity;
import com.health.zyyy.patient.service.activity.encyclopedia.tools.Tools_6_ZFG_Activity;
import com.health.zyyy.patient.service.activity.encyclopedia.tools.Tools_7_QLX_Activity;
import com.health.zyyy.patient.service.activity.encyclopedia.tools.Tools_8_YTB_Activity;

import zj.health.zyyy.R;

public class EncyclopediaMainActivity extends BaseActivity {
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called first so the base activity's creation steps finish before the layout is set and
        // the views are bound.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_encyclopedia_main);
        // Must follow setContentView. ButterKnife looks up each R.id named in an @OnClick
        // annotation in the view hierarchy, which is empty until the layout is set, so swapping
        // these two lines would break the click bindings.
        ButterKnife.inject(this);

        // Sets the screen heading from a string resource. The header object is not kept, because
        // nothing later in this class changes it.
        new HeaderView(this).setTitleResource(R.string.service_action_8);
    }
    
    /**
     * Both search buttons open the same search activity. Only the "type" extra differs, 0 here and
     * 1 for drug_search, together with a matching title.
     */
    @OnClick(R.id.disease_search)
    public void openDiseaseSearch() {
        startActivity(new Intent(this, EncyclopediaSearchActivity.class)
                .putExtra("type", 0)
                .putExtra("title", getString(R.string.encyclopedia_main_search_1)));
    }

    @OnClick(R.id.drug_search)
    public void openDrugSearch() {
        startActivity(new Intent(this, EncyclopediaSearchActivity.class)
                .putExtra("type", 1)
                .putExtra("title", getString(R.string.encyclopedia_main_search_2)));
    }

    /**
     * The three disease buttons map to types 0, 1 and 2 in order and pass no "id", unlike the drug
     * buttons below.
     */
    @OnClick(R.id.disease_1)
    public void openDiseaseCategory1() {
        startActivity(new Intent(this, EncyclopediaCommonFirstClassActivity.class)
                .putExtra("type", 0)
                .putExtra("title", getString(R.string.encyclopedia_main_1_1)));
    }

    @OnClick(R.id.disease_2)
    public void openDiseaseCategory2() {
        startActivity(new Intent(this, EncyclopediaCommonFirstClassActivity.class)
                .putExtra("type", 1)
                .putExtra("title", getString(R.string.encyclopedia_main_1_2)));
    }

    @OnClick(R.id.disease_3)
    public void openDiseaseCategory3() {
        startActivity(new Intent(this, EncyclopediaCommonFirstClassActivity.class)
                .putExtra("type", 2)
                .putExtra("title", getString(R.string.encyclopedia_main_1_3)));
    }
    
    @OnClick(R.id.drug_1)
    public void openDrugCategory1() {
        // All thirteen drug buttons send type 3 and differ only in "id", which runs one above the
        // button number: drug_1 gives 2, drug_7 gives 8 and drug_13 gives 14. The literal is a
        // long, so a receiver must read it as a long extra; reading it as an int returns the
        // default value instead.
        startActivity(new Intent(this, EncyclopediaCommonFirstClassActivity.class)
                .putExtra("type", 3)
                .putExtra("title", getString(R.string.encyclopedia_main_2_1))
                .putExtra("id", 2L));
    }

    @OnClick(R.id.drug_2)
    public void openDrugCategory2() {
        startActivity(new Intent(this, EncyclopediaCommonFirstClassActivity.class)
                .putExtra("type", 3)
                .putExtra("title", getString(R.string.encyclopedia_main_2_2))
                .putExtra("id", 3L));
    }

    @OnClick(R.id.drug_3)
    public void openDrugCategory3() {
        startActivity(new Intent(this, EncyclopediaCommonFirstClassActivity.class)
                .putExtra("type", 3)
                .putExtra("title", getString(R.string.encyclopedia_main_2_3))
                .putExtra("id", 4L));
    }

    @OnClick(R.id.drug_4)
    public void openDrugCategory4() {
        startActivity(new Intent(this, EncyclopediaCommonFirstClassActivity.class)
                .putExtra("type", 3)
                .putExtra("title", getString(R.string.encyclopedia_main_2_4))
                .putExtra("id", 5L));
    }

    @OnClick(R.id.drug_5)
    public void openDrugCategory5() {
        startActivity(new Intent(this, EncyclopediaCommonFirstClassActivity.class)
                .putExtra("type", 3)
                .putExtra("title", getString(R.string.encyclopedia_main_2_5))
                .putExtra("id", 6L));
    }

    @OnClick(R.id.drug_6)
    public void openDrugCategory6() {
        startActivity(new Intent(this, EncyclopediaCommonFirstClassActivity.class)
                .putExtra("type", 3)
                .putExtra("title", getString(R.string.encyclopedia_main_2_6))
                .putExtra("id", 7L));
    }

    @OnClick(R.id.drug_7)
    public void openDrugCategory7() {
        startActivity(new Intent(this, EncyclopediaCommonFirstClassActivity.class)
                .putExtra("type", 3)
                .putExtra("title", getString(R.string.encyclopedia_main_2_7))
                .putExtra("id", 8L));
    }

    @OnClick(R.id.drug_8)
    public void openDrugCategory8() {
        startActivity(new Intent(this, EncyclopediaCommonFirstClassActivity.class)
                .putExtra("type", 3)
                .putExtra("title", getString(R.string.encyclopedia_main_2_8))
                .putExtra("id", 9L));
    }

    @OnClick(R.id.drug_9)
    public void openDrugCategory9() {
        startActivity(new Intent(this, EncyclopediaCommonFirstClassActivity.class)
                .putExtra("type", 3)
                .putExtra("title", getString(R.string.encyclopedia_main_2_9))
                .putExtra("id", 10L));
    }

    @OnClick(R.id.drug_10)
    public void openDrugCategory10() {
        startActivity(new Intent(this, EncyclopediaCommonFirstClassActivity.class)
                .putExtra("type", 3)
                .putExtra("title", getString(R.string.encyclopedia_main_2_10))
                .putExtra("id", 11L));
    }

    @OnClick(R.id.drug_11)
    public void openDrugCategory11() {
        startActivity(new Intent(this, EncyclopediaCommonFirstClassActivity.class)
                .putExtra("type", 3)
                .putExtra("title", getString(R.string.encyclopedia_main_2_11))
                .putExtra("id", 12L));
    }

    @OnClick(R.id.drug_12)
    public void openDrugCategory12() {
        startActivity(new Intent(this, EncyclopediaCommonFirstClassActivity.class)
                .putExtra("type", 3)
                .putExtra("title", getString(R.string.encyclopedia_main_2_12))
                .putExtra("id", 13L));
    }

    @OnClick(R.id.drug_13)
    public void openDrugCategory13() {
        startActivity(new Intent(this, EncyclopediaCommonFirstClassActivity.class)
                .putExtra("type", 3)
                .putExtra("title", getString(R.string.encyclopedia_main_2_13))
                .putExtra("id", 14L));
    }

    /**
     * Type 4 continues the numbering after the shared drug type and carries no "id".
     */
    @OnClick(R.id.action_1)
    public void openCommonCategory() {
        startActivity(new Intent(this, EncyclopediaCommonFirstClassActivity.class)
                .putExtra("type", 4)
                .putExtra("title", getString(R.string.encyclopedia_main_3)));
    }

    /**
     * The check screen receives only a title and no "type", so this class gives it nothing to
     * switch on.
     */
    @OnClick(R.id.action_2)
    public void openCheckMain() {
        startActivity(new Intent(this, EncyclopediaCheckMainActivity.class)
                .putExtra("title", getString(R.string.encyclopedia_main_4)));
    }

    /**
     * Unlike the other menu entries, the vaccine screen receives no extras at all, so it gets no
     * title from here.
     */
    @OnClick(R.id.action_3)
    public void openVaccineMain() {
        startActivity(new Intent(this, EncyclopediaVaccineMainActivity.class));
    }

    @OnClick(R.id.tool_1)
    public void openTool1() {
        startActivity(new Intent(this, Tools_1_ZG_Activity.class));
    }

    @OnClick(R.id.tool_2)
    public void openTool2() {
        startActivity(new Intent(this, Tools_2_YCQ_Activity.class));
    }

    @OnClick(R.id.tool_3)
    public void openTool3() {
        startActivity(new Intent(this, Tools_3_XY_Activity.class));
    }

    @OnClick(R.id.tool_4)
    public void openTool4() {
        startActivity(new Intent(this, Tools_4_BMI_Activity.class));
    }

    @OnClick(R.id.tool_5)
    public void openTool5() {
        startActivity(new Intent(this, Tools_5_GXY_Activity.class));
    }

    @OnClick(R.id.tool_6)
    public void openTool6() {
        startActivity(new Intent(this, Tools_6_ZFG_Activity.class));
    }

    @OnClick(R.id.tool_7)
    public void openTool7() {
        startActivity(new Intent(this, Tools_7_QLX_Activity.class));
    }

    @OnClick(R.id.tool_8)
    public void openTool8() {
        startActivity(new Intent(this, Tools_8_YTB_Activity.class));
    }
}
