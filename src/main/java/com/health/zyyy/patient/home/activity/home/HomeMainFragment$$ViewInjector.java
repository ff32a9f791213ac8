/*
 * Binds each view that HomeMainFragment marks with @InjectView to its field and attaches a click
 * listener for each @OnClick method, finding every view by its resource id through the supplied
 * Finder. inject works in a fixed order: the two header flags, then the pager with its three
 * indicator dots and header text, then the three action-card groups, and last the scan layout and
 * seven action buttons, which get a listener but no field. A missing view stops injection with
 * IllegalStateException, so fields assigned before it stay set and later ones stay null. reset
 * nulls every field inject assigned, so the fragment keeps no reference to these views afterwards.
 */
package com.health.zyyy.patient.home.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.health.zyyy.patient.common.widget.CatchViewPager;

import zj.health.zyyy.R;

/**
 * Stateless holder of two static methods; it writes HomeMainFragment's package-private fields
 * directly, so it must stay in the same package as the fragment.
 */
public class HomeMainFragment$$ViewInjector
{
	/**
	 * Each lookup goes through finder.findById(source, id); in this program source is the
	 * fragment's root view, passed by ButterKnife.inject(this, view) in onViewCreated. target is
	 * final because the anonymous listeners below capture it.
	 */
	public static void inject(ButterKnife.Finder finder, final HomeMainFragment target, Object source)
	{
		// Every binding follows the same three steps: find by id, throw if null, then cast and
		// store. A view of the wrong class fails at the cast with ClassCastException, not with the
		// message below.
		View homeNewsFlagView = finder.findById(source, R.id.home_news_flag);
		if (homeNewsFlagView == null)
		{
			// The exception is thrown instead of skipping the view, so a layout without this id
			// fails here and no later view is bound; the message points to @Optional for views
			// that may be absent.
			throw new IllegalStateException("Required view with id '2131821413' for field 'home_news_flag' was not found. If this view is optional add '@Optional' annotation.");
		}
		target.home_news_flag = ((ImageView)homeNewsFlagView);
		View homeInfoFlagView = finder.findById(source, R.id.home_info_flag);
		if (homeInfoFlagView == null)
		{
			throw new IllegalStateException("Required view with id '2131821411' for field 'home_info_flag' was not found. If this view is optional add '@Optional' annotation.");
		}
		target.home_info_flag = ((ImageView)homeInfoFlagView);
		View pagerView = finder.findById(source, R.id.pager);
		if (pagerView == null)
		{
			throw new IllegalStateException("Required view with id '2131821296' for field 'pager' was not found. If this view is optional add '@Optional' annotation.");
		}
		// The pager must be a CatchViewPager, because setupPager calls indicator methods that only
		// that widget provides.
		target.pager = ((CatchViewPager)pagerView);
		// The three dots are only stored here; setupPager later hands them to the pager as
		// indicators, in the order dot1, dot2, dot3.
		View dot1View = finder.findById(source, R.id.home_header_dot_1);
		if (dot1View == null)
		{
			throw new IllegalStateException("Required view with id '2131821337' for field 'dot1' was not found. If this view is optional add '@Optional' annotation.");
		}
		target.dot1 = ((ImageView)dot1View);
		View dot2View = finder.findById(source, R.id.home_header_dot_2);
		if (dot2View == null)
		{
			throw new IllegalStateException("Required view with id '2131821338' for field 'dot2' was not found. If this view is optional add '@Optional' annotation.");
		}
		target.dot2 = ((ImageView)dot2View);
		View dot3View = finder.findById(source, R.id.home_header_dot_3);
		if (dot3View == null)
		{
			throw new IllegalStateException("Required view with id '2131821339' for field 'dot3' was not found. If this view is optional add '@Optional' annotation.");
		}
		target.dot3 = ((ImageView)dot3View);
		// The header text is bound here but is not otherwise used in the fragment's code.
		View noteView = finder.findById(source, R.id.home_header_text);
		if (noteView == null)
		{
			throw new IllegalStateException("Required view with id '2131821336' for field 'note' was not found. If this view is optional add '@Optional' annotation.");
		}
		target.note = ((TextView)noteView);
		// First action card: a container, a delete icon with a click handler, a delete_more text,
		// a context block of title, code, info and date texts, an other block and a tip text.
		// Cards 2 and 3 repeat this layout without the code text.
		View layout1View = finder.findById(source, R.id.my_action_layout_1);
		if (layout1View == null)
		{
			throw new IllegalStateException("Required view with id '2131821347' for field 'my_action_layout_1' was not found. If this view is optional add '@Optional' annotation.");
		}
		target.my_action_layout_1 = ((LinearLayout)layout1View);
		// This view is both stored and given a listener, so its failure message names the field
		// and the method.
		View layout1DeleteView = finder.findById(source, R.id.my_action_layout_1_delete);
		if (layout1DeleteView == null)
		{
			throw new IllegalStateException("Required view with id '2131821349' for field 'my_action_layout_1_delete' and method 'my_action_layout_1_delete' was not found. If this view is optional add '@Optional' annotation.");
		}
		target.my_action_layout_1_delete = ((ImageView)layout1DeleteView);
		// The listener forwards every click to the fragment method; because it holds target, the
		// fragment stays reachable for as long as this view is.
		layout1DeleteView.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				target.onLayout1DeleteClick();
			}
		});
		View layout1DeleteMoreView = finder.findById(source, R.id.my_action_layout_1_delete_more);
		if (layout1DeleteMoreView == null)
		{
			throw new IllegalStateException("Required view with id '2131821348' for field 'my_action_layout_1_delete_more' was not found. If this view is optional add '@Optional' annotation.");
		}
		target.my_action_layout_1_delete_more = ((TextView)layout1DeleteMoreView);
		View layout1ContextView = finder.findById(source, R.id.my_action_layout_1_context);
		if (layout1ContextView == null)
		{
			throw new IllegalStateException("Required view with id '2131821350' for field 'my_action_layout_1_context' was not found. If this view is optional add '@Optional' annotation.");
		}
		target.my_action_layout_1_context = ((LinearLayout)layout1ContextView);
		View layout1TitleView = finder.findById(source, R.id.my_action_layout_1_context_title);
		if (layout1TitleView == null)
		{
			throw new IllegalStateException("Required view with id '2131821351' for field 'my_action_layout_1_context_title' was not found. If this view is optional add '@Optional' annotation.");
		}
		target.my_action_layout_1_context_title = ((TextView)layout1TitleView);
		// Only card 1 has a code text; bindActionLayouts fills it for news entries of type "1" and
		// hides it for type "2".
		View layout1CodeView = finder.findById(source, R.id.my_action_layout_1_context_code);
		if (layout1CodeView == null)
		{
			throw new IllegalStateException("Required view with id '2131821352' for field 'my_action_layout_1_context_code' was not found. If this view is optional add '@Optional' annotation.");
		}
		target.my_action_layout_1_context_code = ((TextView)layout1CodeView);
		View layout1InfoView = finder.findById(source, R.id.my_action_layout_1_context_info);
		if (layout1InfoView == null)
		{
			throw new IllegalStateException("Required view with id '2131821353' for field 'my_action_layout_1_context_info' was not found. If this view is optional add '@Optional' annotation.");
		}
		target.my_action_layout_1_context_info = ((TextView)layout1InfoView);
		View layout1DateView = finder.findById(source, R.id.my_action_layout_1_context_date);
		if (layout1DateView == null)
		{
			throw new IllegalStateException("Required view with id '2131821354' for field 'my_action_layout_1_context_date' was not found. If this view is optional add '@Optional' annotation.");
		}
		target.my_action_layout_1_context_date = ((TextView)layout1DateView);
		View layout1OtherView = finder.findById(source, R.id.my_action_layout_1_other);
		if (layout1OtherView == null)
		{
			throw new IllegalStateException("Required view with id '2131821355' for field 'my_action_layout_1_other' was not found. If this view is optional add '@Optional' annotation.");
		}
		target.my_action_layout_1_other = ((LinearLayout)layout1OtherView);
		View layout1TipView = finder.findById(source, R.id.my_action_layout_1_tip);
		if (layout1TipView == null)
		{
			throw new IllegalStateException("Required view with id '2131821356' for field 'my_action_layout_1_tip' was not found. If this view is optional add '@Optional' annotation.");
		}
		target.my_action_layout_1_tip = ((TextView)layout1TipView);
		// Second card group; the fragment fills it from its local report query instead of from the
		// news model.
		View layout2View = finder.findById(source, R.id.my_action_layout_2);
		if (layout2View == null)
		{
			throw new IllegalStateException("Required view with id '2131821357' for field 'my_action_layout_2' was not found. If this view is optional add '@Optional' annotation.");
		}
		target.my_action_layout_2 = ((LinearLayout)layout2View);
		View layout2DeleteView = finder.findById(source, R.id.my_action_layout_2_delete);
		if (layout2DeleteView == null)
		{
			throw new IllegalStateException("Required view with id '2131821359' for field 'my_action_layout_2_delete' and method 'my_action_layout_2_delete' was not found. If this view is optional add '@Optional' annotation.");
		}
		target.my_action_layout_2_delete = ((ImageView)layout2DeleteView);
		layout2DeleteView.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				target.onLayout2DeleteClick();
			}
		});
		View layout2DeleteMoreView = finder.findById(source, R.id.my_action_layout_2_delete_more);
		if (layout2DeleteMoreView == null)
		{
			throw new IllegalStateException("Required view with id '2131821358' for field 'my_action_layout_2_delete_more' was not found. If this view is optional add '@Optional' annotation.");
		}
		target.my_action_layout_2_delete_more = ((TextView)layout2DeleteMoreView);
		// The card 2 context block receives the click listener that opens the stored report, so it
		// must be bound even though the card starts hidden.
		View layout2ContextView = finder.findById(source, R.id.my_action_layout_2_context);
		if (layout2ContextView == null)
		{
			throw new IllegalStateException("Required view with id '2131821360' for field 'my_action_layout_2_context' was not found. If this view is optional add '@Optional' annotation.");
		}
		target.my_action_layout_2_context = ((LinearLayout)layout2ContextView);
		View layout2TitleView = finder.findById(source, R.id.my_action_layout_2_context_title);
		if (layout2TitleView == null)
		{
			throw new IllegalStateException("Required view with id '2131821361' for field 'my_action_layout_2_context_title' was not found. If this view is optional add '@Optional' annotation.");
		}
		target.my_action_layout_2_context_title = ((TextView)layout2TitleView);
		// Card 2 has no code lookup, matching the fragment, which declares no such field for this
		// card.
		View layout2InfoView = finder.findById(source, R.id.my_action_layout_2_context_info);
		if (layout2InfoView == null)
		{
			throw new IllegalStateException("Required view with id '2131821362' for field 'my_action_layout_2_context_info' was not found. If this view is optional add '@Optional' annotation.");
		}
		target.my_action_layout_2_context_info = ((TextView)layout2InfoView);
		View layout2DateView = finder.findById(source, R.id.my_action_layout_2_context_date);
		if (layout2DateView == null)
		{
			throw new IllegalStateException("Required view with id '2131821363' for field 'my_action_layout_2_context_date' was not found. If this view is optional add '@Optional' annotation.");
		}
		target.my_action_layout_2_context_date = ((TextView)layout2DateView);
		View layout2OtherView = finder.findById(source, R.id.my_action_layout_2_other);
		if (layout2OtherView == null)
		{
			throw new IllegalStateException("Required view with id '2131821364' for field 'my_action_layout_2_other' was not found. If this view is optional add '@Optional' annotation.");
		}
		target.my_action_layout_2_other = ((LinearLayout)layout2OtherView);
		View layout2TipView = finder.findById(source, R.id.my_action_layout_2_tip);
		if (layout2TipView == null)
		{
			throw new IllegalStateException("Required view with id '2131821365' for field 'my_action_layout_2_tip' was not found. If this view is optional add '@Optional' annotation.");
		}
		target.my_action_layout_2_tip = ((TextView)layout2TipView);
		// Third card group, filled from news entries of type "3".
		View layout3View = finder.findById(source, R.id.my_action_layout_3);
		if (layout3View == null)
		{
			throw new IllegalStateException("Required view with id '2131821366' for field 'my_action_layout_3' was not found. If this view is optional add '@Optional' annotation.");
		}
		target.my_action_layout_3 = ((LinearLayout)layout3View);
		View layout3DeleteView = finder.findById(source, R.id.my_action_layout_3_delete);
		if (layout3DeleteView == null)
		{
			throw new IllegalStateException("Required view with id '2131821368' for field 'my_action_layout_3_delete' and method 'my_action_layout_3_delete' was not found. If this view is optional add '@Optional' annotation.");
		}
		target.my_action_layout_3_delete = ((ImageView)layout3DeleteView);
		// Clicks here reset card 3 through onLayout3DeleteClick; unlike card 2, no stored data is
		// removed.
		layout3DeleteView.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				target.onLayout3DeleteClick();
			}
		});
		View layout3DeleteMoreView = finder.findById(source, R.id.my_action_layout_3_delete_more);
		if (layout3DeleteMoreView == null)
		{
			throw new IllegalStateException("Required view with id '2131821367' for field 'my_action_layout_3_delete_more' was not found. If this view is optional add '@Optional' annotation.");
		}
		target.my_action_layout_3_delete_more = ((TextView)layout3DeleteMoreView);
		View layout3ContextView = finder.findById(source, R.id.my_action_layout_3_context);
		if (layout3ContextView == null)
		{
			throw new IllegalStateException("Required view with id '2131821369' for field 'my_action_layout_3_context' was not found. If this view is optional add '@Optional' annotation.");
		}
		target.my_action_layout_3_context = ((LinearLayout)layout3ContextView);
		View layout3TitleView = finder.findById(source, R.id.my_action_layout_3_context_title);
		if (layout3TitleView == null)
		{
			throw new IllegalStateException("Required view with id '2131821370' for field 'my_action_layout_3_context_title' was not found. If this view is optional add '@Optional' annotation.");
		}
		target.my_action_layout_3_context_title = ((TextView)layout3TitleView);
		View layout3InfoView = finder.findById(source, R.id.my_action_layout_3_context_info);
		if (layout3InfoView == null)
		{
			throw new IllegalStateException("Required view with id '2131821371' for field 'my_action_layout_3_context_info' was not found. If this view is optional add '@Optional' annotation.");
		}
		target.my_action_layout_3_context_info = ((TextView)layout3InfoView);
		View layout3DateView = finder.findById(source, R.id.my_action_layout_3_context_date);
		if (layout3DateView == null)
		{
			throw new IllegalStateException("Required view with id '2131821372' for field 'my_action_layout_3_context_date' was not found. If this view is optional add '@Optional' annotation.");
		}
		target.my_action_layout_3_context_date = ((TextView)layout3DateView);
		View layout3OtherView = finder.findById(source, R.id.my_action_layout_3_other);
		if (layout3OtherView == null)
		{
			throw new IllegalStateException("Required view with id '2131821373' for field 'my_action_layout_3_other' was not found. If this view is optional add '@Optional' annotation.");
		}
		target.my_action_layout_3_other = ((LinearLayout)layout3OtherView);
		View layout3TipView = finder.findById(source, R.id.my_action_layout_3_tip);
		if (layout3TipView == null)
		{
			throw new IllegalStateException("Required view with id '2131821374' for field 'my_action_layout_3_tip' was not found. If this view is optional add '@Optional' annotation.");
		}
		target.my_action_layout_3_tip = ((TextView)layout3TipView);
		// The scan layout and the seven action buttons are needed only for their clicks, so
		// nothing is stored and reset has nothing to clear for them.
		View scanLayoutView = finder.findById(source, R.id.home_scan_layout);
		if (scanLayoutView == null)
		{
			throw new IllegalStateException("Required view with id '2131821412' for method 'home_news_layout' was not found. If this view is optional add '@Optional' annotation.");
		}
		// Opens the barcode scanner through onScanClick; its result comes back through the
		// fragment's onActivityResult.
		scanLayoutView.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				target.onScanClick();
			}
		});
		// action_1 to action_7 each map to one navigation handler in the fragment, and each is
		// required in the same way as the fields above.
		View action1View = finder.findById(source, R.id.action_1);
		if (action1View == null)
		{
			throw new IllegalStateException("Required view with id '2131821137' for method 'action_1' was not found. If this view is optional add '@Optional' annotation.");
		}
		action1View.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				target.onRegisterClick();
			}
		});
		View action2View = finder.findById(source, R.id.action_2);
		if (action2View == null)
		{
			throw new IllegalStateException("Required view with id '2131821138' for method 'action_2' was not found. If this view is optional add '@Optional' annotation.");
		}
		action2View.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				target.onHealthFileClick();
			}
		});
		View action3View = finder.findById(source, R.id.action_3);
		if (action3View == null)
		{
			throw new IllegalStateException("Required view with id '2131821139' for method 'action_3' was not found. If this view is optional add '@Optional' annotation.");
		}
		action3View.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				target.onReportSelectClick();
			}
		});
		View action4View = finder.findById(source, R.id.action_4);
		if (action4View == null)
		{
			throw new IllegalStateException("Required view with id '2131821140' for method 'action_4' was not found. If this view is optional add '@Optional' annotation.");
		}
		action4View.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				target.onSymptomCheckClick();
			}
		});
		View action5View = finder.findById(source, R.id.action_5);
		if (action5View == null)
		{
			throw new IllegalStateException("Required view with id '2131821341' for method 'action_5' was not found. If this view is optional add '@Optional' annotation.");
		}
		action5View.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				target.onExpertScheduleClick();
			}
		});
		View action6View = finder.findById(source, R.id.action_6);
		if (action6View == null)
		{
			throw new IllegalStateException("Required view with id '2131821342' for method 'action_6' was not found. If this view is optional add '@Optional' annotation.");
		}
		action6View.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				target.onHospitalWebClick();
			}
		});
		// The handler for action_7 also sets the fragment's awaitingReportDetail to true, which
		// changes how its onLoadStarted behaves.
		View action7View = finder.findById(source, R.id.action_7);
		if (action7View == null)
		{
			throw new IllegalStateException("Required view with id '2131821340' for method 'action_7' was not found. If this view is optional add '@Optional' annotation.");
		}
		action7View.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				target.onUtilityClick();
			}
		});
	}

	/**
	 * Nulls the fields in the same order inject assigned them. It does not remove the listeners
	 * set in inject, so those views still forward clicks to target.
	 */
	public static void reset(HomeMainFragment target)
	{
		target.home_news_flag = null;
		target.home_info_flag = null;
		target.pager = null;
		target.dot1 = null;
		target.dot2 = null;
		target.dot3 = null;
		target.note = null;
		target.my_action_layout_1 = null;
		target.my_action_layout_1_delete = null;
		target.my_action_layout_1_delete_more = null;
		target.my_action_layout_1_context = null;
		target.my_action_layout_1_context_title = null;
		target.my_action_layout_1_context_code = null;
		target.my_action_layout_1_context_info = null;
		target.my_action_layout_1_context_date = null;
		target.my_action_layout_1_other = null;
		target.my_action_layout_1_tip = null;
		target.my_action_layout_2 = null;
		target.my_action_layout_2_delete = null;
		target.my_action_layout_2_delete_more = null;
		target.my_action_layout_2_context = null;
		target.my_action_layout_2_context_title = null;
		target.my_action_layout_2_context_info = null;
		target.my_action_layout_2_context_date = null;
		target.my_action_layout_2_other = null;
		target.my_action_layout_2_tip = null;
		target.my_action_layout_3 = null;
		target.my_action_layout_3_delete = null;
		target.my_action_layout_3_delete_more = null;
		target.my_action_layout_3_context = null;
		target.my_action_layout_3_context_title = null;
		target.my_action_layout_3_context_info = null;
		target.my_action_layout_3_context_date = null;
		target.my_action_layout_3_other = null;
		target.my_action_layout_3_tip = null;
	}
}
