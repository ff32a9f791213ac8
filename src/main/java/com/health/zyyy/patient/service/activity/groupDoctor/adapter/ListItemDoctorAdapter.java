/*
 * Shows each ListItemAllDoctor as a row with its name, its department and an add button. The
 * adapter supplies list_item_group_doctor_all as the row layout and creates one ViewHolder per row
 * view. bind fills the row from the item and keeps the item. Tapping add opens
 * GroupDoctorAddApplyActivity, passing the bound doctor's barcode as the "barcode" extra.
 */
package com.health.zyyy.patient.service.activity.groupDoctor.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import butterknife.ButterKnife;
import com.health.zyyy.patient.home.activity.home.adapter.FactoryAdapter;
import com.health.zyyy.patient.service.activity.groupDoctor.GroupDoctorAddApplyActivity;
import com.health.zyyy.patient.service.activity.groupDoctor.model.ListItemAllDoctor;

import java.util.List;

import zj.health.zyyy.R;

public class ListItemDoctorAdapter extends FactoryAdapter<ListItemAllDoctor> {

	public ListItemDoctorAdapter(Context context, List<ListItemAllDoctor> list) {
		super(context, list);
		// The static field keeps only the application context.
		// Each ViewHolder takes its own context from its views.
		ListItemDoctorAdapter.context = context.getApplicationContext();
	}

	public static Context context;

	@Override
	protected int getLayoutId() {
		return R.layout.list_item_group_doctor_all;
	}

	@Override
	protected ViewHolderFactory<ListItemAllDoctor> createViewHolder(View view) {
		return new ViewHolder(view);
	}

	static class ViewHolder implements ViewHolderFactory<ListItemAllDoctor> {

		@InjectView(R.id.name) TextView name;
		@InjectView(R.id.faculty) TextView faculty;
		@InjectView(com.qq.mid.R.id.add) Button add;

		ListItemAllDoctor doctor;

		public ViewHolder(View frame) {
			// Fills name, faculty and add through the view injector above and wires add's click to
			// onAddClick.
			ButterKnife.inject(this, frame);
		}

		@Override
		public void bind(ListItemAllDoctor item, int position, FactoryAdapter<ListItemAllDoctor> factory) {
			// The item is kept so a later click on add can read its barcode. A reused holder
			// switches to whichever doctor was bound last.
			doctor = item;
			name.setText(doctor.name);
			faculty.setText(doctor.department);
		}

		@OnClick(com.qq.mid.R.id.add) public void onAddClick() {
			// The activity is started from the button's own context rather than from the static
			// application context.
			Context rowContext = add.getContext();
			rowContext.startActivity(new Intent(rowContext, GroupDoctorAddApplyActivity.class).putExtra("barcode", doctor.barcode));
		}
	}
}
