/*
 * Binds views from a layout to the fields of TjdDetailMainActivity and wires its click handlers,
 * as ButterKnife does for @InjectView and @OnClick. inject looks up each id through the given
 * finder in the given source and fails fast when a required id is absent. It then casts and stores
 * the view, and for clickable ids it adds a listener that calls back into the activity. reset
 * clears the stored references again, and the two methods cover the same ten fields, so a field
 * added to one must be added to the other.
 */
package com.health.zyyy.patient.home.activity.report;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import zj.health.zyyy.R;

public class TjdDetailMainActivity$$ViewInjector
{
	/**
	 * Runs every lookup in a fixed sequence, reusing one local for each found view. The first
	 * missing id stops the run with an IllegalStateException naming that id, leaving the fields
	 * before it already assigned. Each cast assumes the layout declares that widget type at the
	 * id; otherwise a ClassCastException is thrown instead.
	 */
	public static void inject( ButterKnife.Finder finder, final TjdDetailMainActivity activity, Object source )
	{
		View   view;
		view = finder.findById( source, R.id.tip );
		if ( view == null )
			throw new IllegalStateException( "Required view with id '" + R.id.tip
					+ "' for field 'tip' was not found. If this view is optional add '@Optional' annotation." );
		activity.tip = ( TextView ) view;
		view = finder.findById( source, R.id.zhenduanhuizong );
		if ( view == null )
			throw new IllegalStateException( "Required view with id '" + R.id.zhenduanhuizong
					+ "' for field 'zhenduanhuizong' was not found. If this view is optional add '@Optional' annotation." );
		activity.zhenduanhuizong = ( TextView ) view;
		view = finder.findById( source, R.id.zongjianxiaojie );
		if ( view == null )
			throw new IllegalStateException( "Required view with id '" + R.id.zongjianxiaojie
					+ "' for field 'zongjianxiaojie' was not found. If this view is optional add '@Optional' annotation." );
		activity.zongjianxiaojie = ( TextView ) view;
		view = finder.findById( source, R.id.zongjianriqi );
		if ( view == null )
			throw new IllegalStateException( "Required view with id '" + R.id.zongjianriqi
					+ "' for field 'zongjianriqi' was not found. If this view is optional add '@Optional' annotation." );
		activity.zongjianriqi = ( TextView ) view;
		// The layout id here is name while the target field is patient_name, so the error text
		// names a field that differs from the id.
		view = finder.findById( source, R.id.name );
		if ( view == null )
			throw new IllegalStateException( "Required view with id '" + R.id.name
					+ "' for field 'patient_name' was not found. If this view is optional add '@Optional' annotation." );
		activity.patient_name = ( TextView ) view;
		view = finder.findById( source, R.id.tijianbianma );
		if ( view == null )
			throw new IllegalStateException( "Required view with id '" + R.id.tijianbianma
					+ "' for field 'tijianbianma' was not found. If this view is optional add '@Optional' annotation." );
		activity.tijianbianma = ( TextView ) view;
		view = finder.findById( source, R.id.pdf );
		if ( view == null )
			throw new IllegalStateException( "Required view with id '" + R.id.pdf
					+ "' for field 'pdf' and method 'pdf' was not found. If this view is optional add '@Optional' annotation." );
		activity.pdf = ( TextView ) view;
		// The listener captures the final activity parameter, so a tap on the pdf text calls
		// onPdfClick on the same activity that was injected.
		view.setOnClickListener( new android.view.View.OnClickListener()
		{
			@Override
			public void onClick( View view )
			{
				activity.onPdfClick();
			}
		} );
		view = finder.findById( source, R.id.report_bottom );
		if ( view == null )
			throw new IllegalStateException( "Required view with id '" + R.id.report_bottom
					+ "' for field 'report_bottom' was not found. If this view is optional add '@Optional' annotation." );
		activity.report_bottom = ( LinearLayout ) view;
		view = finder.findById( source, R.id.detail_send );
		if ( view == null )
			throw new IllegalStateException( "Required view with id '" + R.id.detail_send
					+ "' for field 'detail_send' and method 'detail_send' was not found. If this view is optional add '@Optional' annotation." );
		activity.detail_send = ( Button ) view;
		view.setOnClickListener( new android.view.View.OnClickListener()
		{
			@Override
			public void onClick( View view )
			{
				activity.onSendClick();
			}
		} );
		view = finder.findById( source, R.id.detail_save );
		if ( view == null )
			throw new IllegalStateException( "Required view with id '" + R.id.detail_save
					+ "' for field 'detail_save' and method 'detail_save' was not found. If this view is optional add '@Optional' annotation." );
		activity.detail_save = ( Button ) view;
		view.setOnClickListener( new android.view.View.OnClickListener()
		{
			@Override
			public void onClick( View view )
			{
				activity.onSaveClick();
			}
		} );
		// This id and detail_ask below are looked up only to attach listeners; no field keeps
		// them, so reset has nothing to clear for them.
		view = finder.findById( source, R.id.header_right_small );
		if ( view == null )
			throw new IllegalStateException( "Required view with id '" + R.id.header_right_small
					+ "' for method 'header_right_small' was not found. If this view is optional add '@Optional' annotation." );
		view.setOnClickListener( new android.view.View.OnClickListener()
		{
			@Override
			public void onClick( View view )
			{
				// A tap on the small header button runs getType, which opens
				// SendReportMainActivity.
				activity.getType();
			}
		} );

		view = finder.findById( source, R.id.detail_ask );
		if ( view == null )
			throw new IllegalStateException( "Required view with id '" + R.id.detail_ask
					+ "' for method 'detail_ask' was not found. If this view is optional add '@Optional' annotation." );
		view.setOnClickListener( new android.view.View.OnClickListener()
		{
			@Override
			public void onClick( View view )
			{
				activity.onAskClick();
			}
		} );

	}

	/**
	 * Sets to null exactly the ten fields inject assigned; it does not touch the click listeners
	 * already attached to the views.
	 */
	public static void reset( TjdDetailMainActivity activity )
	{
		activity.tip = null;
		activity.zhenduanhuizong = null;
		activity.zongjianxiaojie = null;
		activity.zongjianriqi = null;
		activity.patient_name = null;
		activity.tijianbianma = null;
		activity.pdf = null;
		activity.report_bottom = null;
		activity.detail_send = null;
		activity.detail_save = null;
	}
}
