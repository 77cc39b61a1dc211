/*
 * Looks up the views of the sub scenic spot detail screen by resource id, stores each one in a
 * field of the activity, and later clears those fields again. The two-argument constructor does
 * every lookup under a given root view, and the one-argument constructor passes the activity
 * window's decor view as that root. The binder keeps the activity in its target field between
 * construction and unbind, so unbind can reach the same fields to null them. The layout must
 * already be in the searched hierarchy when the binder is built, because any missing id makes
 * construction throw. unbind may run only once; a second call throws.
 */
package com.peltadex.wuyuan.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.peltadex.wuyuan.R;
import com.peltadex.wuyuan.widgets.EmptyRecyclerView;
import com.peltadex.wuyuan.widgets.EmptyView;
import com.peltadex.wuyuan.widgets.FoldTextviewIvBottom;
import com.peltadex.wuyuan.widgets.FoldTextviewIvRight;
import com.peltadex.wuyuan.widgets.MyScrollView;
import com.peltadex.wuyuan.widgets.PoiTitle;
import com.peltadex.wuyuan.widgets.ShareNavBar;

/**
 * Implements ButterKnife's Unbinder so the activity can hold this object through that interface
 * and release every binding with one unbind call, without knowing the field list.
 */
public class SubScenicSpotDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null and checks for null first, so
   * it marks whether the bindings are still live.
   */
  private SubScenicSpotDetailActivity target;

  @UiThread
  public SubScenicSpotDetailActivity_ViewBinding(SubScenicSpotDetailActivity target) {
    // The decor view is the root of the whole window, so ids anywhere in the activity's content
    // view are found. getWindow() is read at construction time, so content set on the window after
    // this call is not searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubScenicSpotDetailActivity_ViewBinding(SubScenicSpotDetailActivity target, View source) {
    // The target is stored before any lookup runs. If a lookup throws, no binder is returned, but
    // the fields assigned by earlier lines stay set on the activity.
    this.target = target;

    // findRequiredViewAsType searches source for the id and throws IllegalStateException if
    // nothing is found. It then casts the view to the given class and throws if the view is of
    // another type. The quoted description only fills in the exception message, so it names the
    // field that failed.
    target.mPoiDetailBannerIv = Utils.findRequiredViewAsType(source, R.id.poiDetailBannerIv, "field 'mPoiDetailBannerIv'", ImageView.class);
    // Lookups run top to bottom. When several ids are missing from the layout, the exception
    // reports only the first one in this order.
    target.mPoiDetailBannerTv = Utils.findRequiredViewAsType(source, R.id.poiDetailBannerTv, "field 'mPoiDetailBannerTv'", TextView.class);
    target.mPoiDetailSketchTitleTv = Utils.findRequiredViewAsType(source, R.id.poiDetailSketchTitleTv, "field 'mPoiDetailSketchTitleTv'", TextView.class);
    target.mPoiDetailSketchTagTv = Utils.findRequiredViewAsType(source, R.id.poiDetailSketchTagTv, "field 'mPoiDetailSketchTagTv'", TextView.class);
    target.mPoiDetailSketchRankingTv = Utils.findRequiredViewAsType(source, R.id.poiDetailSketchRankingTv, "field 'mPoiDetailSketchRankingTv'", TextView.class);
    target.mPoiDetailSketchDivideAfterRank = Utils.findRequiredViewAsType(source, R.id.poiDetailSketchDivideAfterRank, "field 'mPoiDetailSketchDivideAfterRank'", TextView.class);
    target.mPoiDetailSketchCountTv = Utils.findRequiredViewAsType(source, R.id.poiDetailSketchCountTv, "field 'mPoiDetailSketchCountTv'", TextView.class);
    target.mPoiDetailSketchDivideAfterCount = Utils.findRequiredViewAsType(source, R.id.poiDetailSketchDivideAfterCount, "field 'mPoiDetailSketchDivideAfterCount'", TextView.class);
    target.mPoiDetailSketchPriceTv = Utils.findRequiredViewAsType(source, R.id.poiDetailSketchPriceTv, "field 'mPoiDetailSketchPriceTv'", TextView.class);
    target.mPoiDetailSketchTimeTv = Utils.findRequiredViewAsType(source, R.id.poiDetailSketchTimeTv, "field 'mPoiDetailSketchTimeTv'", TextView.class);
    // A layout tag of LinearLayout or any subclass passes the cast. Changing the tag in the XML to
    // another container breaks this line at runtime, not at compile time.
    target.mPoiDetailSketchTimeLl = Utils.findRequiredViewAsType(source, R.id.poiDetailSketchTimeLl, "field 'mPoiDetailSketchTimeLl'", LinearLayout.class);
    target.mPoiDetailSketchLocationTv = Utils.findRequiredViewAsType(source, R.id.poiDetailSketchLocationTv, "field 'mPoiDetailSketchLocationTv'", TextView.class);
    target.mPoiDetailSketchDivideAfterLocationTv = Utils.findRequiredViewAsType(source, R.id.poiDetailSketchDivideAfterLocationTv, "field 'mPoiDetailSketchDivideAfterLocationTv'", TextView.class);
    target.mPoiDetailSketchDescTv1 = Utils.findRequiredViewAsType(source, R.id.poiDetailSketchDescTv1, "field 'mPoiDetailSketchDescTv1'", TextView.class);
    target.mPoiDetailSketchDivideAfterDescTv1 = Utils.findRequiredViewAsType(source, R.id.poiDetailSketchDivideAfterDescTv1, "field 'mPoiDetailSketchDivideAfterDescTv1'", TextView.class);
    target.mPoiDetailSketchDescTv2 = Utils.findRequiredViewAsType(source, R.id.poiDetailSketchDescTv2, "field 'mPoiDetailSketchDescTv2'", TextView.class);
    // The resource id and the field name are matched only by this line, not by spelling. For
    // example, id poiDetailSketchTvDescription_15 fills field mPoiDetailSketchTvDescription15, and
    // the description string uses the field's spelling.
    target.mPoiDetailSketchTvDescription15 = Utils.findRequiredViewAsType(source, R.id.poiDetailSketchTvDescription_15, "field 'mPoiDetailSketchTvDescription15'", TextView.class);
    // PoiTitle is a project widget. The layout element with this id must be a PoiTitle or a
    // subclass, or the cast inside the lookup fails.
    target.mPoiDetailIntroTitle = Utils.findRequiredViewAsType(source, R.id.poiDetailIntroTitle, "field 'mPoiDetailIntroTitle'", PoiTitle.class);
    target.mPoiDetailIntroDescription150Tv = Utils.findRequiredViewAsType(source, R.id.poiDetailIntroDescription150Tv, "field 'mPoiDetailIntroDescription150Tv'", TextView.class);
    // The field is typed as the widget FoldTextviewIvBottom, so the element with this id must be
    // that class or a subclass.
    target.mPoiDetailIntroGuideIntro = Utils.findRequiredViewAsType(source, R.id.poiDetailIntroGuideIntro, "field 'mPoiDetailIntroGuideIntro'", FoldTextviewIvBottom.class);
    target.mPoiDetailLocationTitle = Utils.findRequiredViewAsType(source, R.id.poiDetailLocationTitle, "field 'mPoiDetailLocationTitle'", PoiTitle.class);
    // Only the reference to the map view is stored here. Nothing in this binder calls the map's
    // lifecycle methods.
    target.mPoiDetailLocationMap = Utils.findRequiredViewAsType(source, R.id.poiDetailLocationMap, "field 'mPoiDetailLocationMap'", TextureMapView.class);
    // findRequiredView returns a plain View with no cast. The field's declared type must therefore
    // accept a View. Narrowing that field to a subclass would need the typed lookup used on the
    // other lines.
    target.mPoiDetailLocationMapCover = Utils.findRequiredView(source, R.id.poiDetailLocationMapCover, "field 'mPoiDetailLocationMapCover'");
    target.mPoiDetailLocationAddressTv = Utils.findRequiredViewAsType(source, R.id.poiDetailLocationAddressTv, "field 'mPoiDetailLocationAddressTv'", TextView.class);
    target.mPoiDetailInformationTitle = Utils.findRequiredViewAsType(source, R.id.poiDetailInformationTitle, "field 'mPoiDetailInformationTitle'", PoiTitle.class);
    // Each information row pairs a FoldTextviewIvRight text field with its LinearLayout row (Ll)
    // field, and both are bound. The Tv and Ll fields of a row are separate references that come
    // from separate ids.
    target.mPoiDetailInformationTvTicket = Utils.findRequiredViewAsType(source, R.id.poiDetailInformationTvTicket, "field 'mPoiDetailInformationTvTicket'", FoldTextviewIvRight.class);
    target.mPoiDetailInformationLlTicket = Utils.findRequiredViewAsType(source, R.id.poiDetailInformationLlTicket, "field 'mPoiDetailInformationLlTicket'", LinearLayout.class);
    // The "Left" fields are plain TextViews, while their matching value fields on the next lines
    // are FoldTextviewIvRight. The two are looked up with different classes even though they sit
    // in the same row.
    target.mPoiDetailInformationTvPriceLeft = Utils.findRequiredViewAsType(source, R.id.poiDetailInformationTvPriceLeft, "field 'mPoiDetailInformationTvPriceLeft'", TextView.class);
    target.mPoiDetailInformationTvPrice = Utils.findRequiredViewAsType(source, R.id.poiDetailInformationTvPrice, "field 'mPoiDetailInformationTvPrice'", FoldTextviewIvRight.class);
    target.mPoiDetailInformationLlPrice = Utils.findRequiredViewAsType(source, R.id.poiDetailInformationLlPrice, "field 'mPoiDetailInformationLlPrice'", LinearLayout.class);
    target.mPoiDetailInformationTvOpenTimeLeft = Utils.findRequiredViewAsType(source, R.id.poiDetailInformationTvOpenTimeLeft, "field 'mPoiDetailInformationTvOpenTimeLeft'", TextView.class);
    target.mPoiDetailInformationTvOpenTime = Utils.findRequiredViewAsType(source, R.id.poiDetailInformationTvOpenTime, "field 'mPoiDetailInformationTvOpenTime'", FoldTextviewIvRight.class);
    target.mPoiDetailInformationLlOpenTime = Utils.findRequiredViewAsType(source, R.id.poiDetailInformationLlOpenTime, "field 'mPoiDetailInformationLlOpenTime'", LinearLayout.class);
    target.mPoiDetailInformationTvTraffic = Utils.findRequiredViewAsType(source, R.id.poiDetailInformationTvTraffic, "field 'mPoiDetailInformationTvTraffic'", FoldTextviewIvRight.class);
    target.mPoiDetailInformationLlTraffic = Utils.findRequiredViewAsType(source, R.id.poiDetailInformationLlTraffic, "field 'mPoiDetailInformationLlTraffic'", LinearLayout.class);
    target.mPoiDetailInformationTvHotel = Utils.findRequiredViewAsType(source, R.id.poiDetailInformationTvHotel, "field 'mPoiDetailInformationTvHotel'", FoldTextviewIvRight.class);
    target.mPoiDetailInformationLlHotel = Utils.findRequiredViewAsType(source, R.id.poiDetailInformationLlHotel, "field 'mPoiDetailInformationLlHotel'", LinearLayout.class);
    // Unlike the neighbouring rows, the facility row binds only its LinearLayout and has no text
    // field in this binder.
    target.mPoiDetailInformationLlFacility = Utils.findRequiredViewAsType(source, R.id.poiDetailInformationLlFacility, "field 'mPoiDetailInformationLlFacility'", LinearLayout.class);
    target.mPoiDetailInformationTvPolicy = Utils.findRequiredViewAsType(source, R.id.poiDetailInformationTvPolicy, "field 'mPoiDetailInformationTvPolicy'", FoldTextviewIvRight.class);
    target.mPoiDetailInformationLlPolicy = Utils.findRequiredViewAsType(source, R.id.poiDetailInformationLlPolicy, "field 'mPoiDetailInformationLlPolicy'", LinearLayout.class);
    target.mPoiDetailInformationTvTip = Utils.findRequiredViewAsType(source, R.id.poiDetailInformationTvTip, "field 'mPoiDetailInformationTvTip'", FoldTextviewIvRight.class);
    target.mPoiDetailInformationLlTip = Utils.findRequiredViewAsType(source, R.id.poiDetailInformationLlTip, "field 'mPoiDetailInformationLlTip'", LinearLayout.class);
    target.mPoiDetailInformationTvBestTime = Utils.findRequiredViewAsType(source, R.id.poiDetailInformationTvBestTime, "field 'mPoiDetailInformationTvBestTime'", FoldTextviewIvRight.class);
    target.mPoiDetailInformationLlBestTime = Utils.findRequiredViewAsType(source, R.id.poiDetailInformationLlBestTime, "field 'mPoiDetailInformationLlBestTime'", LinearLayout.class);
    // Website and telephone values are bound as plain TextViews rather than the folding widget
    // used by the other information rows. A layout that switches them to the folding widget still
    // passes, because the cast only needs a TextView or a subclass.
    target.mPoiDetailInformationTvWebsite = Utils.findRequiredViewAsType(source, R.id.poiDetailInformationTvWebsite, "field 'mPoiDetailInformationTvWebsite'", TextView.class);
    target.mPoiDetailInformationLlWebsite = Utils.findRequiredViewAsType(source, R.id.poiDetailInformationLlWebsite, "field 'mPoiDetailInformationLlWebsite'", LinearLayout.class);
    target.mPoiDetailInformationTvTel = Utils.findRequiredViewAsType(source, R.id.poiDetailInformationTvTel, "field 'mPoiDetailInformationTvTel'", TextView.class);
    target.mPoiDetailInformationLlTel = Utils.findRequiredViewAsType(source, R.id.poiDetailInformationLlTel, "field 'mPoiDetailInformationLlTel'", LinearLayout.class);
    target.mPoiDetailParentBannerIv = Utils.findRequiredViewAsType(source, R.id.poiDetailParentBannerIv, "field 'mPoiDetailParentBannerIv'", ImageView.class);
    target.mPoiDetailParentTitleTv = Utils.findRequiredViewAsType(source, R.id.poiDetailParentTitleTv, "field 'mPoiDetailParentTitleTv'", TextView.class);
    target.mPoiDetailParentTagTv = Utils.findRequiredViewAsType(source, R.id.poiDetailParentTagTv, "field 'mPoiDetailParentTagTv'", TextView.class);
    target.mPoiDetailParentTvDescription15 = Utils.findRequiredViewAsType(source, R.id.poiDetailParentTvDescription_15, "field 'mPoiDetailParentTvDescription15'", TextView.class);
    target.mPoiDetailCommentTitle = Utils.findRequiredViewAsType(source, R.id.poiDetailCommentTitle, "field 'mPoiDetailCommentTitle'", PoiTitle.class);
    target.mPoiDetailCommentPenIv = Utils.findRequiredViewAsType(source, R.id.poiDetailCommentPenIv, "field 'mPoiDetailCommentPenIv'", ImageView.class);
    target.mPoiDetailCommentPenTv = Utils.findRequiredViewAsType(source, R.id.poiDetailCommentPenTv, "field 'mPoiDetailCommentPenTv'", TextView.class);
    // EmptyRecyclerView and the EmptyView bound further down are separate lookups. This binder
    // does not link the two; it only stores each reference.
    target.mPoiDetailCommentRecyclerView = Utils.findRequiredViewAsType(source, R.id.poiDetailCommentRecyclerView, "field 'mPoiDetailCommentRecyclerView'", EmptyRecyclerView.class);
    target.mPoiDetailCommentShowAllTv = Utils.findRequiredViewAsType(source, R.id.poiDetailCommentShowAllTv, "field 'mPoiDetailCommentShowAllTv'", TextView.class);
    // MyScrollView is a project widget, so the element with id subScenicSpotDetailScrollView must
    // be that class or a subclass.
    target.mSubScenicSpotDetailScrollView = Utils.findRequiredViewAsType(source, R.id.subScenicSpotDetailScrollView, "field 'mSubScenicSpotDetailScrollView'", MyScrollView.class);
    target.mSubScenicSpotDetailAddTv = Utils.findRequiredViewAsType(source, R.id.subScenicSpotDetailAddTv, "field 'mSubScenicSpotDetailAddTv'", TextView.class);
    // ShareNavBar is bound like any other typed view. A layout without this id makes the whole
    // constructor throw, not only this field.
    target.mSubScenicSpotDetailNavBar = Utils.findRequiredViewAsType(source, R.id.subScenicSpotDetailNavBar, "field 'mSubScenicSpotDetailNavBar'", ShareNavBar.class);
    target.mPoiDetailSketchLlDescription15 = Utils.findRequiredViewAsType(source, R.id.poiDetailSketchLlDescription_15, "field 'mPoiDetailSketchLlDescription15'", LinearLayout.class);
    target.mPoiDetailParentTitle = Utils.findRequiredViewAsType(source, R.id.poiDetailParentTitle, "field 'mPoiDetailParentTitle'", PoiTitle.class);
    target.mPoiDetailCommentEmptyView = Utils.findRequiredViewAsType(source, R.id.poiDetailCommentEmptyView, "field 'mPoiDetailCommentEmptyView'", EmptyView.class);
    // The id llContent carries no poiDetail prefix, yet it is matched to its field the same way as
    // every other line, by the id alone.
    target.mLlContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'mLlContent'", LinearLayout.class);
    target.mPoiDetailBannerIcon = Utils.findRequiredViewAsType(source, R.id.poiDetailBannerIcon, "field 'mPoiDetailBannerIcon'", ImageView.class);
    target.mPoiDetailInformationLl = Utils.findRequiredViewAsType(source, R.id.poiDetailInformationLl, "field 'mPoiDetailInformationLl'", LinearLayout.class);
    target.mPoiDetailCommentLlContent = Utils.findRequiredViewAsType(source, R.id.poiDetailCommentLlContent, "field 'mPoiDetailCommentLlContent'", LinearLayout.class);
    target.mPoiDetailSketchTag2Tv = Utils.findRequiredViewAsType(source, R.id.poiDetailSketchTag2Tv, "field 'mPoiDetailSketchTag2Tv'", TextView.class);
    target.mPoiDetailSketchLlRank = Utils.findRequiredViewAsType(source, R.id.poiDetailSketchLlRank, "field 'mPoiDetailSketchLlRank'", LinearLayout.class);
    target.mPoiDetailSketchLlSatisfaction = Utils.findRequiredViewAsType(source, R.id.poiDetailSketchLlSatisfaction, "field 'mPoiDetailSketchLlSatisfaction'", LinearLayout.class);
    target.mPoiDetailSketchLlLocation = Utils.findRequiredViewAsType(source, R.id.poiDetailSketchLlLocation, "field 'mPoiDetailSketchLlLocation'", LinearLayout.class);
    target.mPoiDetailSketchLlTime = Utils.findRequiredViewAsType(source, R.id.poiDetailSketchLlTime, "field 'mPoiDetailSketchLlTime'", LinearLayout.class);
    target.mPoiDetailParentTag2Tv = Utils.findRequiredViewAsType(source, R.id.poiDetailParentTag2Tv, "field 'mPoiDetailParentTag2Tv'", TextView.class);
    target.mPoiDetailParentTvGoBeen = Utils.findRequiredViewAsType(source, R.id.poiDetailParentTvGoBeen, "field 'mPoiDetailParentTvGoBeen'", TextView.class);
    target.mPoiDetailParentTvSatisfaction = Utils.findRequiredViewAsType(source, R.id.poiDetailParentTvSatisfaction, "field 'mPoiDetailParentTvSatisfaction'", TextView.class);
    target.mPoiDetailParentTvTime = Utils.findRequiredViewAsType(source, R.id.poiDetailParentTvTime, "field 'mPoiDetailParentTvTime'", TextView.class);
    // A new binding needs two edits: an assignment here and a matching null assignment in unbind.
    // Without the second, the activity keeps that view after unbind.
    target.mPoiDetailLocationNavi = Utils.findRequiredViewAsType(source, R.id.poiDetailLocationNavi, "field 'mPoiDetailLocationNavi'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local first lets the field be cleared right away while the local is
    // used to null the activity's view fields.
    SubScenicSpotDetailActivity target = this.target;
    // This guard makes unbind single-use. A second call finds target null and throws
    // IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // From this point the binder holds no reference to the activity, so keeping the Unbinder
    // around after unbinding does not keep the activity reachable.
    this.target = null;

    // This list mirrors the assignments in the constructor, in the same order. Each line drops the
    // activity's reference to one view so the views can be collected even while the activity
    // object stays alive. Activity code that touches these fields after unbind gets a
    // NullPointerException.
    target.mPoiDetailBannerIv = null;
    target.mPoiDetailBannerTv = null;
    target.mPoiDetailSketchTitleTv = null;
    target.mPoiDetailSketchTagTv = null;
    target.mPoiDetailSketchRankingTv = null;
    target.mPoiDetailSketchDivideAfterRank = null;
    target.mPoiDetailSketchCountTv = null;
    target.mPoiDetailSketchDivideAfterCount = null;
    target.mPoiDetailSketchPriceTv = null;
    target.mPoiDetailSketchTimeTv = null;
    target.mPoiDetailSketchTimeLl = null;
    target.mPoiDetailSketchLocationTv = null;
    target.mPoiDetailSketchDivideAfterLocationTv = null;
    target.mPoiDetailSketchDescTv1 = null;
    target.mPoiDetailSketchDivideAfterDescTv1 = null;
    target.mPoiDetailSketchDescTv2 = null;
    target.mPoiDetailSketchTvDescription15 = null;
    target.mPoiDetailIntroTitle = null;
    target.mPoiDetailIntroDescription150Tv = null;
    target.mPoiDetailIntroGuideIntro = null;
    target.mPoiDetailLocationTitle = null;
    // Only the field is cleared. The map view itself is not destroyed or paused here.
    target.mPoiDetailLocationMap = null;
    target.mPoiDetailLocationMapCover = null;
    target.mPoiDetailLocationAddressTv = null;
    target.mPoiDetailInformationTitle = null;
    target.mPoiDetailInformationTvTicket = null;
    target.mPoiDetailInformationLlTicket = null;
    target.mPoiDetailInformationTvPriceLeft = null;
    target.mPoiDetailInformationTvPrice = null;
    target.mPoiDetailInformationLlPrice = null;
    target.mPoiDetailInformationTvOpenTimeLeft = null;
    target.mPoiDetailInformationTvOpenTime = null;
    target.mPoiDetailInformationLlOpenTime = null;
    target.mPoiDetailInformationTvTraffic = null;
    target.mPoiDetailInformationLlTraffic = null;
    target.mPoiDetailInformationTvHotel = null;
    target.mPoiDetailInformationLlHotel = null;
    target.mPoiDetailInformationLlFacility = null;
    target.mPoiDetailInformationTvPolicy = null;
    target.mPoiDetailInformationLlPolicy = null;
    target.mPoiDetailInformationTvTip = null;
    target.mPoiDetailInformationLlTip = null;
    target.mPoiDetailInformationTvBestTime = null;
    target.mPoiDetailInformationLlBestTime = null;
    target.mPoiDetailInformationTvWebsite = null;
    target.mPoiDetailInformationLlWebsite = null;
    target.mPoiDetailInformationTvTel = null;
    target.mPoiDetailInformationLlTel = null;
    target.mPoiDetailParentBannerIv = null;
    target.mPoiDetailParentTitleTv = null;
    target.mPoiDetailParentTagTv = null;
    target.mPoiDetailParentTvDescription15 = null;
    target.mPoiDetailCommentTitle = null;
    target.mPoiDetailCommentPenIv = null;
    target.mPoiDetailCommentPenTv = null;
    // Clearing this field drops the activity's reference to the recycler view. Whatever adapter is
    // attached to it is not detached here.
    target.mPoiDetailCommentRecyclerView = null;
    target.mPoiDetailCommentShowAllTv = null;
    target.mSubScenicSpotDetailScrollView = null;
    target.mSubScenicSpotDetailAddTv = null;
    target.mSubScenicSpotDetailNavBar = null;
    target.mPoiDetailSketchLlDescription15 = null;
    target.mPoiDetailParentTitle = null;
    target.mPoiDetailCommentEmptyView = null;
    // mLlContent is cleared like the rest, even though its id lacks the poiDetail prefix.
    target.mLlContent = null;
    target.mPoiDetailBannerIcon = null;
    target.mPoiDetailInformationLl = null;
    target.mPoiDetailCommentLlContent = null;
    target.mPoiDetailSketchTag2Tv = null;
    target.mPoiDetailSketchLlRank = null;
    target.mPoiDetailSketchLlSatisfaction = null;
    target.mPoiDetailSketchLlLocation = null;
    target.mPoiDetailSketchLlTime = null;
    target.mPoiDetailParentTag2Tv = null;
    target.mPoiDetailParentTvGoBeen = null;
    target.mPoiDetailParentTvSatisfaction = null;
    target.mPoiDetailParentTvTime = null;
    // This is the last entry of the mirror list. A field added to the constructor but left out
    // here stays non-null after unbind.
    target.mPoiDetailLocationNavi = null;
  }
}
