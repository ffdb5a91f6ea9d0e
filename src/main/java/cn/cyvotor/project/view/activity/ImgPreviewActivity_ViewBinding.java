/*
 * Looks up ImgPreviewActivity's pager and counter views under a root view and stores them in its
 * fields. The one-argument constructor uses the window's decor view as that root.
 */
package cn.cyvotor.project.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cyvotor.project.R;

/**
 * Binds the @BindView fields of ImgPreviewActivity; unbind() clears them.
 */
public class ImgPreviewActivity_ViewBinding implements Unbinder {
  private ImgPreviewActivity target;

  @UiThread
  public ImgPreviewActivity_ViewBinding(ImgPreviewActivity target) {
    // Binding against the decor view searches the whole window, so the content layout must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImgPreviewActivity_ViewBinding(ImgPreviewActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is absent or the
    // view has another type.
    target.imgPreviewVp = Utils.findRequiredViewAsType(source, R.id.img_preview_vp, "field 'imgPreviewVp'", ViewPager.class);
    target.imgIndexTv = Utils.findRequiredViewAsType(source, R.id.img_index_tv, "field 'imgIndexTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImgPreviewActivity target = this.target;
    // Clearing target first makes a repeated unbind fail here rather than touch the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPreviewVp = null;
    target.imgIndexTv = null;
  }
}
