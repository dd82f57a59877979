/*
 * ButterKnife binding for the photo adapter's row holder. The constructor looks up the three row
 * views by id in the inflated row and stores them on the holder, and unbind clears them again.
 * Each lookup is required, so a layout missing any of the ids fails during construction.
 */
package com.garderio.anxinzhuang.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garderio.anxinzhuang.R;

public class AddPublishPhoto$ViewHolder_ViewBinding implements Unbinder {
  private AddPublishPhoto.ViewHolder target;

  public AddPublishPhoto$ViewHolder_ViewBinding(AddPublishPhoto.ViewHolder target, View source) {
    this.target = target;

    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.ivPhoto, "field 'ivPhoto'", ImageView.class);
    target.rlPhotoDel = Utils.findRequiredViewAsType(source, R.id.rlPhotoDel, "field 'rlPhotoDel'", RelativeLayout.class);
    target.rlPhotoContent = Utils.findRequiredViewAsType(source, R.id.rlPhotoContent, "field 'rlPhotoContent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AddPublishPhoto.ViewHolder target = this.target;
    // A second unbind call throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPhoto = null;
    target.rlPhotoDel = null;
    target.rlPhotoContent = null;
  }
}
