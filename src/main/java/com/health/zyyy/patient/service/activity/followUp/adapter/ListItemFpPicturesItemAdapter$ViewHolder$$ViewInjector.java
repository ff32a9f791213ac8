/*
 * Fills the image view and the delete button fields of a photo cell holder from the source through
 * the ButterKnife finder; reset nulls both fields.
 */
package com.health.zyyy.patient.service.activity.followUp.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.pelvofen.widget.SquareNetworkedCacheableImageView;

public class ListItemFpPicturesItemAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ListItemFpPicturesItemAdapter.ViewHolder target, Object source) {
    View view;
    // Throws IllegalStateException if either id is missing, so the cell layout must contain both
    // the image view and the delete button.
    view = finder.findById(source, 2131821825);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821825' for field 'img' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.img = (SquareNetworkedCacheableImageView) view;
    view = finder.findById(source, 2131821805);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131821805' for field 'delete' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.delete = (ImageView) view;
  }

  public static void reset(ListItemFpPicturesItemAdapter.ViewHolder target) {
    target.img = null;
    target.delete = null;
  }
}
