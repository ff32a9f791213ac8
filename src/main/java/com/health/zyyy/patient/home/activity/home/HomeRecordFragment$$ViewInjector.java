/*
 * Binds the record fragment's twelve name and date TextViews and attaches click handlers to its
 * six row layouts. `inject` looks up each id in `source` through the `Finder`, stops with an
 * `IllegalStateException` as soon as a required view is missing, stores each TextView on the
 * target and then wires each row layout to one of the fragment's `open` methods. `reset` clears
 * only the twelve TextView fields. `inject` can only succeed once the fragment's layout, which
 * holds all eighteen ids, exists in `source`.
 */
package com.health.zyyy.patient.home.activity.home;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import zj.health.zyyy.R;

/**
 * Keeps no state of its own: every binding is written into the target fragment, and the listeners
 * hold that fragment.
 */
public class HomeRecordFragment$$ViewInjector
{
	/**
	 * Steps run strictly in order, so a missing id leaves the fields before it assigned, the
	 * fields after it null, and no row listeners attached.
	 */
	public static void inject(ButterKnife.Finder finder, final HomeRecordFragment target, Object source)
	{
		View view = finder.findById(source, R.id.record_item_1_name);
		// Failing here surfaces a missing id at bind time instead of as a NullPointerException
		// later, when `onDataLoaded` calls `setText` on a null field.
		if (view == null)
		{
			throw new IllegalStateException("Required view with id '2131821389' for field 'record_item_1_name' was not found. If this view is optional add '@Optional' annotation.");
		}
		// The cast assumes the view with this id is a TextView; any other widget type makes this
		// line throw `ClassCastException`.
		target.record_item_1_name = (TextView) view;
		view = finder.findById(source, R.id.record_item_1_date);
		if (view == null)
		{
			throw new IllegalStateException("Required view with id '2131821390' for field 'record_item_1_date' was not found. If this view is optional add '@Optional' annotation.");
		}
		target.record_item_1_date = (TextView) view;
		view = finder.findById(source, R.id.record_item_2_name);
		if (view == null)
		{
			throw new IllegalStateException("Required view with id '2131821392' for field 'record_item_2_name' was not found. If this view is optional add '@Optional' annotation.");
		}
		target.record_item_2_name = (TextView) view;
		view = finder.findById(source, R.id.record_item_2_date);
		if (view == null)
		{
			throw new IllegalStateException("Required view with id '2131821393' for field 'record_item_2_date' was not found. If this view is optional add '@Optional' annotation.");
		}
		target.record_item_2_date = (TextView) view;
		view = finder.findById(source, R.id.record_item_3_name);
		if (view == null)
		{
			throw new IllegalStateException("Required view with id '2131821395' for field 'record_item_3_name' was not found. If this view is optional add '@Optional' annotation.");
		}
		target.record_item_3_name = (TextView) view;
		view = finder.findById(source, R.id.record_item_3_date);
		if (view == null)
		{
			throw new IllegalStateException("Required view with id '2131821396' for field 'record_item_3_date' was not found. If this view is optional add '@Optional' annotation.");
		}
		target.record_item_3_date = (TextView) view;
		view = finder.findById(source, R.id.record_item_4_name);
		if (view == null)
		{
			throw new IllegalStateException("Required view with id '2131821398' for field 'record_item_4_name' was not found. If this view is optional add '@Optional' annotation.");
		}
		target.record_item_4_name = (TextView) view;
		view = finder.findById(source, R.id.record_item_4_date);
		if (view == null)
		{
			throw new IllegalStateException("Required view with id '2131821399' for field 'record_item_4_date' was not found. If this view is optional add '@Optional' annotation.");
		}
		target.record_item_4_date = (TextView) view;
		view = finder.findById(source, R.id.record_item_5_name);
		if (view == null)
		{
			throw new IllegalStateException("Required view with id '2131821401' for field 'record_item_5_name' was not found. If this view is optional add '@Optional' annotation.");
		}
		target.record_item_5_name = (TextView) view;
		view = finder.findById(source, R.id.record_item_5_date);
		if (view == null)
		{
			throw new IllegalStateException("Required view with id '2131821402' for field 'record_item_5_date' was not found. If this view is optional add '@Optional' annotation.");
		}
		target.record_item_5_date = (TextView) view;
		view = finder.findById(source, R.id.record_item_6_name);
		if (view == null)
		{
			throw new IllegalStateException("Required view with id '2131821404' for field 'record_item_6_name' was not found. If this view is optional add '@Optional' annotation.");
		}
		target.record_item_6_name = (TextView) view;
		view = finder.findById(source, R.id.record_item_6_date);
		if (view == null)
		{
			throw new IllegalStateException("Required view with id '2131821405' for field 'record_item_6_date' was not found. If this view is optional add '@Optional' annotation.");
		}
		target.record_item_6_date = (TextView) view;
		// Row layouts are never stored as fields: only their listeners keep a link to the
		// fragment. The row 3 layout is the one that opens the report history.
		view = finder.findById(source, R.id.record_item_3_layout);
		if (view == null)
		{
			throw new IllegalStateException("Required view with id '2131821394' for method 'record_item_report_layout' was not found. If this view is optional add '@Optional' annotation.");
		}
		// The anonymous listener captures the final `target` parameter, so each click calls back
		// into the exact fragment instance bound here.
		view.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(
				View p0)
			{
				target.openReport();
			}

		});
		// Each lookup is independent of the others, so the order in which rows are wired (3, 1, 2,
		// 4, 5, 6) has no effect on the result.
		view = finder.findById(source, R.id.record_item_1_layout);
		if (view == null)
		{
			throw new IllegalStateException("Required view with id '2131821388' for method 'record_item_1_layout' was not found. If this view is optional add '@Optional' annotation.");
		}
		view.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(
				View p0)
			{
				target.openMedicalHistory();
			}

		});
		view = finder.findById(source, R.id.record_item_2_layout);
		if (view == null)
		{
			throw new IllegalStateException("Required view with id '2131821391' for method 'record_item_2_layout' was not found. If this view is optional add '@Optional' annotation.");
		}
		view.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(
				View p0)
			{
				target.openCheck();
			}

		});
		view = finder.findById(source, R.id.record_item_4_layout);
		if (view == null)
		{
			throw new IllegalStateException("Required view with id '2131821397' for method 'record_item_4_layout' was not found. If this view is optional add '@Optional' annotation.");
		}
		view.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(
				View p0)
			{
				target.openTakeMedicine();
			}

		});
		view = finder.findById(source, R.id.record_item_5_layout);
		if (view == null)
		{
			throw new IllegalStateException("Required view with id '2131821400' for method 'record_item_5_layout' was not found. If this view is optional add '@Optional' annotation.");
		}
		view.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(
				View p0)
			{
				target.openUnwell();
			}

		});
		view = finder.findById(source, R.id.record_item_6_layout);
		if (view == null)
		{
			throw new IllegalStateException("Required view with id '2131821403' for method 'record_item_6_layout' was not found. If this view is optional add '@Optional' annotation.");
		}
		view.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(
				View p0)
			{
				target.openMedicalReminder();
			}

		});

	}

	/**
	 * Only the TextView references are cleared. Listeners set by `inject` stay on the layout views
	 * and still point at the fragment, so taps keep working after this call.
	 */
	public static void reset(HomeRecordFragment target)
	{
		target.record_item_1_name = null;
		target.record_item_1_date = null;
		target.record_item_2_name = null;
		target.record_item_2_date = null;
		target.record_item_3_name = null;
		target.record_item_3_date = null;
		target.record_item_4_name = null;
		target.record_item_4_date = null;
		target.record_item_5_name = null;
		target.record_item_5_date = null;
		target.record_item_6_name = null;
		target.record_item_6_date = null;
	}
}
