/*
 * Fills an AskImageViewHolder's image, create_time and photo fields from a patient image row, and
 * nulls them in reset. All three ids must be in the layout, otherwise inject throws
 * IllegalStateException. The tap handling for the image is set in the holder's bind, not here.
 */
package com.health.zyyy.patient.service.activity.groupDoctor.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.health.zyyy.patient.common.widget.CircleImageView;
import com.qq.mid.R;

import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

public class ListItemGroupDoctorNewsAdapter$AskImageViewHolder$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, ListItemGroupDoctorNewsAdapter.AskImageViewHolder holder, Object source)
  {
    // The image id comes from com.qq.mid.R and the other ids from zj.health.zyyy.R. The row layout
    // must contain the ids from both.
    View view = finder.findById(source, R.id.image);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820652' for field 'image' was not found. If this view is optional add '@Optional' annotation.");
    }
    holder.image = ((NetworkedCacheableImageView)view);
    view = finder.findById(source, zj.health.zyyy.R.id.create_time);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821776' for field 'create_time' was not found. If this view is optional add '@Optional' annotation.");
    }
    holder.create_time = ((TextView)view);
    view = finder.findById(source, zj.health.zyyy.R.id.photo);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821293' for field 'photo' was not found. If this view is optional add '@Optional' annotation.");
    }
    holder.photo = ((CircleImageView)view);
  }
  
  /**
   * Nulls the three fields set by inject; the click listener the holder set on image stays on that
   * view.
   */
  public static void reset(ListItemGroupDoctorNewsAdapter.AskImageViewHolder holder)
  {
    holder.image = null;
    holder.create_time = null;
    holder.photo = null;
  }
}
