/*
 * Finds each view that CateDetailActivity needs by resource id, stores it in that activity's
 * fields, and sets those fields back to null when unbind() is called. One constructor takes only
 * the activity and searches its window's decor view. The other searches a root view that the
 * caller passes in, and both are marked to run on the UI thread. Each lookup fails with an
 * IllegalStateException naming the field if the id is absent from the searched tree or the view
 * has an unexpected type. The bound fields hold views only from the end of construction until the
 * single allowed unbind() call.
 */
package com.peltadex.wuyuan.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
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
 * Keeps the one activity it bound so that unbind() can later reach the same fields; an instance
 * serves a single bind and unbind cycle, because unbind() drops that reference.
 */
public class CateDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); null afterwards marks the bindings as cleared and
   * makes any further unbind() throw.
   */
  private CateDetailActivity target;

  /**
   * Form for an activity whose content is already set: the lookups search the whole window, so the
   * layout must be inflated before this runs, or the first required lookup throws.
   */
  @UiThread
  public CateDetailActivity_ViewBinding(CateDetailActivity target) {
    // getDecorView() is the window's top-level view, so ids anywhere in the activity's content
    // layout are reachable from it.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds every field by searching below source; a view outside that subtree counts as missing,
   * even if the activity shows it somewhere else.
   */
  @UiThread
  public CateDetailActivity_ViewBinding(CateDetailActivity target, View source) {
    // Stored first so that unbind() later clears the fields on this exact activity instance.
    this.target = target;

    // Each call finds the view by id, casts it to the class given last and writes it straight into
    // the activity's field. The quoted text is only used to name the field in the exception thrown
    // when the id is missing or the cast fails. No lookup depends on another, so their order here
    // has no effect on the result.
    target.mPoiDetailBannerIv = Utils.findRequiredViewAsType(source, R.id.poiDetailBannerIv, "field 'mPoiDetailBannerIv'", ImageView.class);
    target.mPoiDetailBannerTv = Utils.findRequiredViewAsType(source, R.id.poiDetailBannerTv, "field 'mPoiDetailBannerTv'", TextView.class);
    target.mPoiDetailSketchTitleTv = Utils.findRequiredViewAsType(source, R.id.poiDetailSketchTitleTv, "field 'mPoiDetailSketchTitleTv'", TextView.class);
    target.mPoiDetailSketchTagTv = Utils.findRequiredViewAsType(source, R.id.poiDetailSketchTagTv, "field 'mPoiDetailSketchTagTv'", TextView.class);
    target.mPoiDetailSketchRankingTv = Utils.findRequiredViewAsType(source, R.id.poiDetailSketchRankingTv, "field 'mPoiDetailSketchRankingTv'", TextView.class);
    target.mPoiDetailSketchGradeTv = Utils.findRequiredViewAsType(source, R.id.poiDetailSketchGradeTv, "field 'mPoiDetailSketchGradeTv'", TextView.class);
    target.mPoiDetailSketchCountTv = Utils.findRequiredViewAsType(source, R.id.poiDetailSketchCountTv, "field 'mPoiDetailSketchCountTv'", TextView.class);
    // Divider views such as this one are bound as TextView, like the labels around them, so the
    // layout must declare them with a type that casts to TextView.
    target.mPoiDetailSketchDivideAfterCount = Utils.findRequiredViewAsType(source, R.id.poiDetailSketchDivideAfterCount, "field 'mPoiDetailSketchDivideAfterCount'", TextView.class);
    target.mPoiDetailSketchPriceTv = Utils.findRequiredViewAsType(source, R.id.poiDetailSketchPriceTv, "field 'mPoiDetailSketchPriceTv'", TextView.class);
    target.mPoiDetailSketchTimeTv = Utils.findRequiredViewAsType(source, R.id.poiDetailSketchTimeTv, "field 'mPoiDetailSketchTimeTv'", TextView.class);
    target.mPoiDetailSketchTimeLl = Utils.findRequiredViewAsType(source, R.id.poiDetailSketchTimeLl, "field 'mPoiDetailSketchTimeLl'", LinearLayout.class);
    target.mPoiDetailSketchLocationTv = Utils.findRequiredViewAsType(source, R.id.poiDetailSketchLocationTv, "field 'mPoiDetailSketchLocationTv'", TextView.class);
    target.mPoiDetailSketchDivideAfterLocationTv = Utils.findRequiredViewAsType(source, R.id.poiDetailSketchDivideAfterLocationTv, "field 'mPoiDetailSketchDivideAfterLocationTv'", TextView.class);
    target.mPoiDetailSketchDescTv1 = Utils.findRequiredViewAsType(source, R.id.poiDetailSketchDescTv1, "field 'mPoiDetailSketchDescTv1'", TextView.class);
    target.mPoiDetailSketchDivideAfterDescTv1 = Utils.findRequiredViewAsType(source, R.id.poiDetailSketchDivideAfterDescTv1, "field 'mPoiDetailSketchDivideAfterDescTv1'", TextView.class);
    target.mPoiDetailSketchDescTv2 = Utils.findRequiredViewAsType(source, R.id.poiDetailSketchDescTv2, "field 'mPoiDetailSketchDescTv2'", TextView.class);
    // The resource id keeps an underscore (poiDetailSketchTvDescription_15) while the field name
    // drops it; only the id has to match the layout.
    target.mPoiDetailSketchTvDescription15 = Utils.findRequiredViewAsType(source, R.id.poiDetailSketchTvDescription_15, "field 'mPoiDetailSketchTvDescription15'", TextView.class);
    // PoiTitle is a project widget, so the view found under this id must be that class or a
    // subclass for the cast to succeed.
    target.mPoiDetailIntroTitle = Utils.findRequiredViewAsType(source, R.id.poiDetailIntroTitle, "field 'mPoiDetailIntroTitle'", PoiTitle.class);
    target.mPoiDetailIntroDescription150Tv = Utils.findRequiredViewAsType(source, R.id.poiDetailIntroDescription150Tv, "field 'mPoiDetailIntroDescription150Tv'", TextView.class);
    // Bound as FoldTextviewIvBottom; a plain TextView under this id would fail the cast and throw.
    target.mPoiDetailIntroGuideIntro = Utils.findRequiredViewAsType(source, R.id.poiDetailIntroGuideIntro, "field 'mPoiDetailIntroGuideIntro'", FoldTextviewIvBottom.class);
    target.mPoiDetailRecommendListTitle = Utils.findRequiredViewAsType(source, R.id.poiDetailRecommendListTitle, "field 'mPoiDetailRecommendListTitle'", PoiTitle.class);
    // Typed as the support RecyclerView, unlike the comment list further down, which must be an
    // EmptyRecyclerView.
    target.mPoiDetailRecommendListRv = Utils.findRequiredViewAsType(source, R.id.poiDetailRecommendListRv, "field 'mPoiDetailRecommendListRv'", RecyclerView.class);
    target.mPoiDetailRecommendListLl = Utils.findRequiredViewAsType(source, R.id.poiDetailRecommendListLl, "field 'mPoiDetailRecommendListLl'", LinearLayout.class);
    target.mPoiDetailLocationTitle = Utils.findRequiredViewAsType(source, R.id.poiDetailLocationTitle, "field 'mPoiDetailLocationTitle'", PoiTitle.class);
    // Binding only stores the reference; nothing here calls any lifecycle method on the map view.
    target.mPoiDetailLocationMap = Utils.findRequiredViewAsType(source, R.id.poiDetailLocationMap, "field 'mPoiDetailLocationMap'", TextureMapView.class);
    target.mPoiDetailLocationAddressTv = Utils.findRequiredViewAsType(source, R.id.poiDetailLocationAddressTv, "field 'mPoiDetailLocationAddressTv'", TextView.class);
    target.mPoiDetailInformationTitle = Utils.findRequiredViewAsType(source, R.id.poiDetailInformationTitle, "field 'mPoiDetailInformationTitle'", PoiTitle.class);
    // Information rows come in pairs: a FoldTextviewIvRight with the text and the LinearLayout
    // that wraps it, each looked up under its own id and stored in its own field.
    target.mPoiDetailInformationTvTicket = Utils.findRequiredViewAsType(source, R.id.poiDetailInformationTvTicket, "field 'mPoiDetailInformationTvTicket'", FoldTextviewIvRight.class);
    target.mPoiDetailInformationLlTicket = Utils.findRequiredViewAsType(source, R.id.poiDetailInformationLlTicket, "field 'mPoiDetailInformationLlTicket'", LinearLayout.class);
    target.mPoiDetailInformationTvPrice = Utils.findRequiredViewAsType(source, R.id.poiDetailInformationTvPrice, "field 'mPoiDetailInformationTvPrice'", FoldTextviewIvRight.class);
    target.mPoiDetailInformationLlPrice = Utils.findRequiredViewAsType(source, R.id.poiDetailInformationLlPrice, "field 'mPoiDetailInformationLlPrice'", LinearLayout.class);
    target.mPoiDetailInformationTvOpenTime = Utils.findRequiredViewAsType(source, R.id.poiDetailInformationTvOpenTime, "field 'mPoiDetailInformationTvOpenTime'", FoldTextviewIvRight.class);
    target.mPoiDetailInformationLlOpenTime = Utils.findRequiredViewAsType(source, R.id.poiDetailInformationLlOpenTime, "field 'mPoiDetailInformationLlOpenTime'", LinearLayout.class);
    target.mPoiDetailInformationTvTraffic = Utils.findRequiredViewAsType(source, R.id.poiDetailInformationTvTraffic, "field 'mPoiDetailInformationTvTraffic'", FoldTextviewIvRight.class);
    target.mPoiDetailInformationLlTraffic = Utils.findRequiredViewAsType(source, R.id.poiDetailInformationLlTraffic, "field 'mPoiDetailInformationLlTraffic'", LinearLayout.class);
    target.mPoiDetailInformationTvHotel = Utils.findRequiredViewAsType(source, R.id.poiDetailInformationTvHotel, "field 'mPoiDetailInformationTvHotel'", FoldTextviewIvRight.class);
    target.mPoiDetailInformationLlHotel = Utils.findRequiredViewAsType(source, R.id.poiDetailInformationLlHotel, "field 'mPoiDetailInformationLlHotel'", LinearLayout.class);
    // Unlike its neighbours, the facility row binds only its LinearLayout; no text view for it is
    // looked up here.
    target.mPoiDetailInformationLlFacility = Utils.findRequiredViewAsType(source, R.id.poiDetailInformationLlFacility, "field 'mPoiDetailInformationLlFacility'", LinearLayout.class);
    target.mPoiDetailInformationTvPolicy = Utils.findRequiredViewAsType(source, R.id.poiDetailInformationTvPolicy, "field 'mPoiDetailInformationTvPolicy'", FoldTextviewIvRight.class);
    target.mPoiDetailInformationLlPolicy = Utils.findRequiredViewAsType(source, R.id.poiDetailInformationLlPolicy, "field 'mPoiDetailInformationLlPolicy'", LinearLayout.class);
    target.mPoiDetailInformationTvTip = Utils.findRequiredViewAsType(source, R.id.poiDetailInformationTvTip, "field 'mPoiDetailInformationTvTip'", FoldTextviewIvRight.class);
    target.mPoiDetailInformationLlTip = Utils.findRequiredViewAsType(source, R.id.poiDetailInformationLlTip, "field 'mPoiDetailInformationLlTip'", LinearLayout.class);
    target.mPoiDetailInformationTvBestTime = Utils.findRequiredViewAsType(source, R.id.poiDetailInformationTvBestTime, "field 'mPoiDetailInformationTvBestTime'", FoldTextviewIvRight.class);
    target.mPoiDetailInformationLlBestTime = Utils.findRequiredViewAsType(source, R.id.poiDetailInformationLlBestTime, "field 'mPoiDetailInformationLlBestTime'", LinearLayout.class);
    // The website and telephone rows use plain TextView rather than FoldTextviewIvRight, so the
    // found views only need to cast to TextView.
    target.mPoiDetailInformationTvWebsite = Utils.findRequiredViewAsType(source, R.id.poiDetailInformationTvWebsite, "field 'mPoiDetailInformationTvWebsite'", TextView.class);
    target.mPoiDetailInformationLlWebsite = Utils.findRequiredViewAsType(source, R.id.poiDetailInformationLlWebsite, "field 'mPoiDetailInformationLlWebsite'", LinearLayout.class);
    target.mPoiDetailInformationTvTel = Utils.findRequiredViewAsType(source, R.id.poiDetailInformationTvTel, "field 'mPoiDetailInformationTvTel'", TextView.class);
    target.mPoiDetailInformationLlTel = Utils.findRequiredViewAsType(source, R.id.poiDetailInformationLlTel, "field 'mPoiDetailInformationLlTel'", LinearLayout.class);
    target.mPoiDetailNearbyTitle = Utils.findRequiredViewAsType(source, R.id.poiDetailNearbyTitle, "field 'mPoiDetailNearbyTitle'", PoiTitle.class);
    // Typed as the support-library ViewPager, so the layout must use that class or a subclass
    // under this id.
    target.mPoiDetailNearbyViewPager = Utils.findRequiredViewAsType(source, R.id.poiDetailNearbyViewPager, "field 'mPoiDetailNearbyViewPager'", ViewPager.class);
    target.mPoiDetailNearbyTitleTv = Utils.findRequiredViewAsType(source, R.id.poiDetailNearbyTitleTv, "field 'mPoiDetailNearbyTitleTv'", TextView.class);
    target.mPoiDetailNearbyDistanceTv = Utils.findRequiredViewAsType(source, R.id.poiDetailNearbyDistanceTv, "field 'mPoiDetailNearbyDistanceTv'", TextView.class);
    target.mPoiDetailNearbyPointLl = Utils.findRequiredViewAsType(source, R.id.poiDetailNearbyPointLl, "field 'mPoiDetailNearbyPointLl'", LinearLayout.class);
    target.mPoiDetailCommentTitle = Utils.findRequiredViewAsType(source, R.id.poiDetailCommentTitle, "field 'mPoiDetailCommentTitle'", PoiTitle.class);
    target.mPoiDetailCommentPenIv = Utils.findRequiredViewAsType(source, R.id.poiDetailCommentPenIv, "field 'mPoiDetailCommentPenIv'", ImageView.class);
    target.mPoiDetailCommentPenTv = Utils.findRequiredViewAsType(source, R.id.poiDetailCommentPenTv, "field 'mPoiDetailCommentPenTv'", TextView.class);
    // EmptyRecyclerView and EmptyView are both project widgets; the empty view bound further down
    // goes into a separate field, and nothing here links the two.
    target.mPoiDetailCommentRecyclerView = Utils.findRequiredViewAsType(source, R.id.poiDetailCommentRecyclerView, "field 'mPoiDetailCommentRecyclerView'", EmptyRecyclerView.class);
    target.mPoiDetailCommentShowAllTv = Utils.findRequiredViewAsType(source, R.id.poiDetailCommentShowAllTv, "field 'mPoiDetailCommentShowAllTv'", TextView.class);
    target.mCateDetailScrollView = Utils.findRequiredViewAsType(source, R.id.cateDetailScrollView, "field 'mCateDetailScrollView'", MyScrollView.class);
    target.mCateDetailAddTv = Utils.findRequiredViewAsType(source, R.id.cateDetailAddTv, "field 'mCateDetailAddTv'", TextView.class);
    target.mCateDetailNavBar = Utils.findRequiredViewAsType(source, R.id.cateDetailNavBar, "field 'mCateDetailNavBar'", ShareNavBar.class);
    target.mPoiDetailSketchDivideAfterRank = Utils.findRequiredViewAsType(source, R.id.poiDetailSketchDivideAfterRank, "field 'mPoiDetailSketchDivideAfterRank'", TextView.class);
    // findRequiredView skips the cast, so this field accepts any View type the layout declares;
    // only the id has to exist.
    target.mPoiDetailLocationMapCover = Utils.findRequiredView(source, R.id.poiDetailLocationMapCover, "field 'mPoiDetailLocationMapCover'");
    target.mPoiDetailInformationTvPriceLeft = Utils.findRequiredViewAsType(source, R.id.poiDetailInformationTvPriceLeft, "field 'mPoiDetailInformationTvPriceLeft'", TextView.class);
    target.mPoiDetailInformationTvOpenTimeLeft = Utils.findRequiredViewAsType(source, R.id.poiDetailInformationTvOpenTimeLeft, "field 'mPoiDetailInformationTvOpenTimeLeft'", TextView.class);
    target.mPoiDetailSketchLlDescription15 = Utils.findRequiredViewAsType(source, R.id.poiDetailSketchLlDescription_15, "field 'mPoiDetailSketchLlDescription15'", LinearLayout.class);
    target.mPoiDetailNearbyLl = Utils.findRequiredViewAsType(source, R.id.poiDetailNearbyLl, "field 'mPoiDetailNearbyLl'", LinearLayout.class);
    target.mPoiDetailCommentEmptyView = Utils.findRequiredViewAsType(source, R.id.poiDetailCommentEmptyView, "field 'mPoiDetailCommentEmptyView'", EmptyView.class);
    target.mLlContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'mLlContent'", LinearLayout.class);
    // Also found without a cast, like the map cover above, so any view type under this id is
    // accepted.
    target.mOpenTimeDivider = Utils.findRequiredView(source, R.id.openTimeDivider, "field 'mOpenTimeDivider'");
    target.mPoiDetailSketchRatingBar = Utils.findRequiredViewAsType(source, R.id.poiDetailSketchRatingBar, "field 'mPoiDetailSketchRatingBar'", RatingBar.class);
    target.mPoiDetailBannerIcon = Utils.findRequiredViewAsType(source, R.id.poiDetailBannerIcon, "field 'mPoiDetailBannerIcon'", ImageView.class);
    target.mPoiDetailInformationLl = Utils.findRequiredViewAsType(source, R.id.poiDetailInformationLl, "field 'mPoiDetailInformationLl'", LinearLayout.class);
    target.mPoiDetailCommentLlContent = Utils.findRequiredViewAsType(source, R.id.poiDetailCommentLlContent, "field 'mPoiDetailCommentLlContent'", LinearLayout.class);
    // Last lookup; once the constructor returns, every field assigned here is non-null, because
    // each required lookup either finds its view or throws.
    target.mPoiDetailLocationMapRl = Utils.findRequiredViewAsType(source, R.id.poiDetailLocationMapRl, "field 'mPoiDetailLocationMapRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local so that the null check and the clearing below act on one value, even
    // after the field itself is nulled.
    CateDetailActivity target = this.target;
    // A second call ends here with IllegalStateException instead of silently doing nothing, so a
    // double unbind shows up at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding gives up its activity reference first; from here
    // on only the local copy reaches the activity.
    this.target = null;

    // Each field assigned in the constructor is set back to null, so the activity no longer holds
    // these views after unbind(); code that reads them later gets null, not a detached view.
    target.mPoiDetailBannerIv = null;
    target.mPoiDetailBannerTv = null;
    target.mPoiDetailSketchTitleTv = null;
    target.mPoiDetailSketchTagTv = null;
    target.mPoiDetailSketchRankingTv = null;
    target.mPoiDetailSketchGradeTv = null;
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
    target.mPoiDetailRecommendListTitle = null;
    target.mPoiDetailRecommendListRv = null;
    target.mPoiDetailRecommendListLl = null;
    target.mPoiDetailLocationTitle = null;
    target.mPoiDetailLocationMap = null;
    target.mPoiDetailLocationAddressTv = null;
    target.mPoiDetailInformationTitle = null;
    target.mPoiDetailInformationTvTicket = null;
    target.mPoiDetailInformationLlTicket = null;
    target.mPoiDetailInformationTvPrice = null;
    target.mPoiDetailInformationLlPrice = null;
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
    target.mPoiDetailNearbyTitle = null;
    target.mPoiDetailNearbyViewPager = null;
    target.mPoiDetailNearbyTitleTv = null;
    target.mPoiDetailNearbyDistanceTv = null;
    target.mPoiDetailNearbyPointLl = null;
    target.mPoiDetailCommentTitle = null;
    target.mPoiDetailCommentPenIv = null;
    target.mPoiDetailCommentPenTv = null;
    target.mPoiDetailCommentRecyclerView = null;
    target.mPoiDetailCommentShowAllTv = null;
    target.mCateDetailScrollView = null;
    target.mCateDetailAddTv = null;
    target.mCateDetailNavBar = null;
    target.mPoiDetailSketchDivideAfterRank = null;
    // The fields bound with findRequiredView, this one and mOpenTimeDivider, are cleared the same
    // way as the cast ones.
    target.mPoiDetailLocationMapCover = null;
    target.mPoiDetailInformationTvPriceLeft = null;
    target.mPoiDetailInformationTvOpenTimeLeft = null;
    target.mPoiDetailSketchLlDescription15 = null;
    target.mPoiDetailNearbyLl = null;
    target.mPoiDetailCommentEmptyView = null;
    target.mLlContent = null;
    target.mOpenTimeDivider = null;
    target.mPoiDetailSketchRatingBar = null;
    target.mPoiDetailBannerIcon = null;
    target.mPoiDetailInformationLl = null;
    target.mPoiDetailCommentLlContent = null;
    // The fields cleared here match those assigned in the constructor one for one; a field bound
    // there but left out here would keep its view after unbind().
    target.mPoiDetailLocationMapRl = null;
  }
}
