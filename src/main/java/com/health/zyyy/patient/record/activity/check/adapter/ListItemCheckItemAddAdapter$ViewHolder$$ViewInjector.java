/*
 * Fills each view field of the list row holder by looking up its id in the source through the
 * finder, and throws an IllegalStateException when a required view is missing. The two type
 * toggles also get click listeners that call the holder's onType1Click and onType2Click. Those
 * handlers write into whatever item bind last gave that same holder. reset clears the holder's
 * view references once the row is no longer used.
 */
package com.health.zyyy.patient.record.activity.check.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

public class ListItemCheckItemAddAdapter$ViewHolder$$ViewInjector
{
  /**
   * Lookups run in a fixed order, and the first missing id throws at once, so every field after it
   * stays unset. Each cast assumes the layout declares that view class; a view of another class
   * throws ClassCastException here.
   */
  public static void inject(ButterKnife.Finder finder, final ListItemCheckItemAddAdapter.ViewHolder holder, Object source)
  {
    View view = finder.findById(source, 2131821809);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821809' for field 'jyd_1_layout' was not found. If this view is optional add '@Optional' annotation.");
    }
    holder.jyd_1_layout = ((LinearLayout)view);
    view = finder.findById(source, 2131821813);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821813' for field 'jyd_2_layout' was not found. If this view is optional add '@Optional' annotation.");
    }
    holder.jyd_2_layout = ((LinearLayout)view);
    view = finder.findById(source, 2131821810);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821810' for field 'jyd_1_name' was not found. If this view is optional add '@Optional' annotation.");
    }
    holder.jyd_1_name = ((TextView)view);
    view = finder.findById(source, 2131821811);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821811' for field 'jyd_1_value' was not found. If this view is optional add '@Optional' annotation.");
    }
    holder.jyd_1_value = ((EditText)view);
    view = finder.findById(source, 2131821812);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821812' for field 'jyd_1_unit' was not found. If this view is optional add '@Optional' annotation.");
    }
    holder.jyd_1_unit = ((TextView)view);
    view = finder.findById(source, 2131821814);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821814' for field 'jyd_2_name' was not found. If this view is optional add '@Optional' annotation.");
    }
    holder.jyd_2_name = ((TextView)view);
    view = finder.findById(source, 2131821815);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821815' for field 'jyd_2_type_1' and method 'jyd_2_type_1' was not found. If this view is optional add '@Optional' annotation.");
    }
    holder.jyd_2_type_1 = ((TextView)view);
    // The anonymous listener keeps a reference to the final holder. onType1Click writes to
    // holder.item, so a click only works after bind has set an item.
    view.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View v)
      {
        holder.onType1Click();
      }
    });
    view = finder.findById(source, 2131821816);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821816' for field 'jyd_2_type_2' and method 'jyd_2_type_2' was not found. If this view is optional add '@Optional' annotation.");
    }
    holder.jyd_2_type_2 = ((TextView)view);
    // This works the same way as the first toggle, but it stores the second choice through
    // onType2Click.
    view.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View v)
      {
        holder.onType2Click();
      }
    });
  }
  
  /**
   * Only the holder's eight references are nulled. The click listeners set in inject stay attached
   * to the views themselves.
   */
  public static void reset(ListItemCheckItemAddAdapter.ViewHolder holder)
  {
    holder.jyd_1_layout = null;
    holder.jyd_2_layout = null;
    holder.jyd_1_name = null;
    holder.jyd_1_value = null;
    holder.jyd_1_unit = null;
    holder.jyd_2_name = null;
    holder.jyd_2_type_1 = null;
    holder.jyd_2_type_2 = null;
  }
}
