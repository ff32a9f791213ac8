/*
 * Shows one medication entry read-only. onCreate sets the layout, binds the widgets, and obtains
 * the entry from the "model" intent extra or from saved state. It then sets the header title and
 * copies the entry's text fields into the widgets. onSaveInstanceState writes the entry back under
 * "model" so a recreated activity finds it without the intent. Binding and restoring must both
 * finish before fillViews, which reads the widgets and the entry directly.
 */
package com.health.zyyy.patient.record.activity.takeMedicine;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.health.zyyy.patient.BundleUtils;
import butterknife.ButterKnife;
import com.health.zyyy.patient.HeaderView;
import com.health.zyyy.patient.common.base.BaseActivity;
import com.health.zyyy.patient.record.activity.takeMedicine.model.ListItemTakeMedicine;

import zj.health.zyyy.R;

public class TakeMedicineDetailActivity extends BaseActivity {

    @InjectView(R.id.drug_name)
    TextView drug_name_text;
    @InjectView(R.id.start_time)
    TextView start_time_text;
    @InjectView(R.id.stop_time)
    TextView stop_time_text;
    @InjectView(R.id.frequency)
    TextView frequency_text;
    @InjectView(R.id.drug_dose)
    TextView drug_dose_text;
    @InjectView(R.id.unit)
    TextView unit_text;

    @InjectView(R.id.drug_way)
    TextView drug_way_text;

    @InjectView(R.id.type_layout)
    LinearLayout type_layout;

    /**
     * Holds the displayed entry. Callers must pass a ListItemTakeMedicine under "model", because
     * fillViews dereferences it with no null check.
     */
    ListItemTakeMedicine medicine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_record_take_medical_main);
        // Binding has to follow setContentView, or the lookups find nothing and throw.
        ButterKnife.inject(this);
        // This must come before fillViews, which reads medicine's fields.
        restoreModel(savedInstanceState);

        new HeaderView(this).setTitleResource(R.string.record_main_item_3);

        fillViews();
    }

    /**
     * Copies seven text fields of the entry into their widgets. type_layout is bound but never
     * changed here.
     */
    private void fillViews() {
        drug_name_text.setText(medicine.drug_name);
        start_time_text.setText(medicine.start_time);
        stop_time_text.setText(medicine.stop_time);


        frequency_text.setText(medicine.frequency);
        drug_dose_text.setText(medicine.drug_dose);
        unit_text.setText(medicine.unit);

        drug_way_text.setText(medicine.drug_way);

    }

    /**
     * A null bundle means a fresh start, so the model comes from the intent. On recreation the
     * extra is not read again; the model is read from the saved bundle, and the rest of the
     * restoring is left to BundleUtils.
     */
    private void restoreModel(Bundle bundle) {
        if (bundle == null)
            medicine = (ListItemTakeMedicine) getIntent().getParcelableExtra("model");
        else {
            BundleUtils.restoreState(this, bundle);
            medicine = (ListItemTakeMedicine) bundle.getParcelable("model");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The model is stored under the same "model" key that restoreModel reads back when the
        // bundle is non-null.
        super.onSaveInstanceState(outState);
        BundleUtils.saveState(this, outState);
        outState.putParcelable("model", medicine);
    }


}
