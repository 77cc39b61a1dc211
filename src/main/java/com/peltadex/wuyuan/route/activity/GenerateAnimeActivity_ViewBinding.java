/*
 * Finds the spinning ImageView of GenerateAnimeActivity by id in a source view, by default the
 * window decor view, and stores it in mIvAnime. unbind nulls it and the stored target, and a
 * second call throws.
 */
package com.peltadex.wuyuan.route.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltadex.wuyuan.R;

/**
 * Binds the turning mark of GenerateAnimeActivity and clears it on unbind.
 */
public class GenerateAnimeActivity_ViewBinding implements Unbinder {
  private GenerateAnimeActivity target;

  @UiThread
  public GenerateAnimeActivity_ViewBinding(GenerateAnimeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GenerateAnimeActivity_ViewBinding(GenerateAnimeActivity target, View source) {
    this.target = target;

    // Fails at bind time if the layout has no such id or the view is not an ImageView.
    target.mIvAnime = Utils.findRequiredViewAsType(source, R.id.ivAnime, "field 'mIvAnime'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GenerateAnimeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAnime = null;
  }
}
