/*
 * Binds the service fragment's unread marker ImageView and attaches click listeners to eleven
 * action views, each forwarding to one of the fragment's `open` methods. `inject` looks up each id
 * through the `Finder` and throws an `IllegalStateException` at the first missing one, so a
 * partial layout leaves the later actions unwired. `reset` clears only the marker field; the
 * listeners stay attached.
 */
package com.health.zyyy.patient.home.activity.home;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import zj.health.zyyy.R;

/**
 * Keeps no state of its own: the one bound field and every listener belong to the target fragment.
 */
public class HomeServiceFragment$$ViewInjector
{
	/**
	 * The marker is looked up first, so if it is missing no action gets a listener.
	 */
	public static void inject(ButterKnife.Finder finder, final HomeServiceFragment target, Object source)
	{

		View view = finder.findById(source, R.id.service_action_15_unread);
		if (view == null)
		{
			throw new IllegalStateException("Required view with id '2131821386' for field 'action_15_unread' was not found. If this view is optional add '@Optional' annotation.");
		}
		// The cast requires the view with this id to be an ImageView, otherwise it throws
		// `ClassCastException`.
		target.action_15_unread = (ImageView) view;
		// Action views are not kept as fields: only the listener attached to each one links it to
		// the fragment.
		view = finder.findById(source, R.id.service_action_1);
		if (view == null)
		{
			throw new IllegalStateException("Required view with id '2131821376' for method 'service_action_1' was not found. If this view is optional add '@Optional' annotation.");
		}
		// The listener captures the final `target` parameter, so taps call back into the fragment
		// instance bound here. The clicked view `p0` is ignored.
		view.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(
				View p0)
			{
				target.openOnline();
			}

		});
		view = finder.findById(source, R.id.service_action_2);
		if (view == null)
		{
			throw new IllegalStateException("Required view with id '2131821377' for method 'service_action_2' was not found. If this view is optional add '@Optional' annotation.");
		}
		view.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(
				View p0)
			{
				target.openSendReport();
			}

		});
		view = finder.findById(source, R.id.service_action_4);
		if (view == null)
		{
			throw new IllegalStateException("Required view with id '2131821378' for method 'service_action_4' was not found. If this view is optional add '@Optional' annotation.");
		}
		view.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(
				View p0)
			{
				target.openReservation();
			}

		});
		view = finder.findById(source, R.id.service_action_5);
		if (view == null)
		{
			throw new IllegalStateException("Required view with id '2131821379' for method 'service_action_5' was not found. If this view is optional add '@Optional' annotation.");
		}
		view.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(
				View p0)
			{
				target.openGroupDoctor();
			}

		});
		view = finder.findById(source, R.id.service_action_6);
		if (view == null)
		{
			throw new IllegalStateException("Required view with id '2131821380' for method 'service_action_6' was not found. If this view is optional add '@Optional' annotation.");
		}
		view.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(
				View p0)
			{
				target.openEducation();
			}

		});
		view = finder.findById(source, R.id.service_action_8);
		if (view == null)
		{
			throw new IllegalStateException("Required view with id '2131821381' for method 'service_action_8' was not found. If this view is optional add '@Optional' annotation.");
		}
		view.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(
				View p0)
			{
				target.openEncyclopedia();
			}

		});
		view = finder.findById(source, R.id.service_action_9);
		if (view == null)
		{
			throw new IllegalStateException("Required view with id '2131821382' for method 'service_action_9' was not found. If this view is optional add '@Optional' annotation.");
		}
		view.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(
				View p0)
			{
				target.openOperation();
			}

		});
		view = finder.findById(source, R.id.service_action_11);
		if (view == null)
		{
			throw new IllegalStateException("Required view with id '2131821383' for method 'service_action_11' was not found. If this view is optional add '@Optional' annotation.");
		}
		view.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(
				View p0)
			{
				target.openFollowUp();
			}

		});
		view = finder.findById(source, R.id.service_action_13);
		if (view == null)
		{
			throw new IllegalStateException("Required view with id '2131821384' for method 'service_action_13' was not found. If this view is optional add '@Optional' annotation.");
		}
		view.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(
				View p0)
			{
				target.openHospitalWeb();
			}

		});
		view = finder.findById(source, R.id.service_action_14);
		if (view == null)
		{
			throw new IllegalStateException("Required view with id '2131821375' for method 'service_action_14' was not found. If this view is optional add '@Optional' annotation.");
		}
		view.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(
				View p0)
			{
				target.openPathologyCentre();
			}

		});
		// This action's tap target is a different view from the marker bound at the top, which has
		// its own `service_action_15_unread` id.
		view = finder.findById(source, R.id.service_action_15);
		if (view == null)
		{
			throw new IllegalStateException("Required view with id '2131821385' for method 'service_action_15' was not found. If this view is optional add '@Optional' annotation.");
		}
		view.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(
				View p0)
			{
				target.openMedicalRecordApply();
			}

		});

	}

	/**
	 * Only the marker reference is cleared; the action listeners still hold the fragment after
	 * reset.
	 */
	public static void reset(HomeServiceFragment target)
	{
		target.action_15_unread = null;
	}
}
