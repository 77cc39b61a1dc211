/*
 * Connects a detail screen's activity to the views of its inflated layout, and later disconnects
 * them. The constructor looks up each view by resource id inside a root view, checks its widget
 * type, and writes it straight into a field of the activity, so those fields must be reachable
 * from this package. unbind reverses this: it drops the stored activity and sets back to null each
 * field the constructor filled, in the same order. The only state is the activity reference, so
 * the binding must be built after the layout is in place and unbound at most once.
 */
package com.peltadex.wuyuan.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
 * Implements ButterKnife's Unbinder so the owner can keep this one object and release every bound
 * view through a single unbind call. The instance returned to the caller is the only handle that
 * can clear the fields, so it has to be kept until teardown.
 */
public class ScenicSpotDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is set by the constructor and set to null by unbind,
   * which reads that null as the sign that the bindings are already cleared.
   */
  private ScenicSpotDetailActivity target;

  /**
   * Entry point for an activity that searches its whole window. It finds the views only after the
   * activity's content layout has been set; if called earlier, the first lookup finds nothing and
   * throws.
   */
  @UiThread
  public ScenicSpotDetailActivity_ViewBinding(ScenicSpotDetailActivity target) {
    // getDecorView returns the window's top-level view, which contains the content layout, so each
    // id below is resolved across the full window rather than inside a sub-tree.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Main constructor. source may be any view whose hierarchy contains all the ids below, so the
   * activity can also be bound against a layout root other than the decor view. It is marked for
   * the UI thread because it reads the view tree.
   */
  @UiThread
  public ScenicSpotDetailActivity_ViewBinding(ScenicSpotDetailActivity target, View source) {
    // Stored before the lookups. If a lookup throws, the constructor never returns, so no caller
    // gets an Unbinder for a half-bound activity. Fields assigned before the failure stay set on
    // the activity, and later ones keep their previous values.
    this.target = target;

    // Each call finds the view with the given id under source and checks it against the class
    // passed last. A missing id or a view of another type raises an exception whose message names
    // the field through the quoted description. Lookups run top to bottom and stop at the first
    // failure.
    target.mPoiDetailBannerIv = Utils.findRequiredViewAsType(source, R.id.poiDetailBannerIv, "field 'mPoiDetailBannerIv'", ImageView.class);
    target.mPoiDetailBannerTv = Utils.findRequiredViewAsType(source, R.id.poiDetailBannerTv, "field 'mPoiDetailBannerTv'", TextView.class);
    target.mPoiDetailSketchTitleTv = Utils.findRequiredViewAsType(source, R.id.poiDetailSketchTitleTv, "field 'mPoiDetailSketchTitleTv'", TextView.class);
    target.mPoiDetailSketchTagTv = Utils.findRequiredViewAsType(source, R.id.poiDetailSketchTagTv, "field 'mPoiDetailSketchTagTv'", TextView.class);
    target.mPoiDetailSketchRankingTv = Utils.findRequiredViewAsType(source, R.id.poiDetailSketchRankingTv, "field 'mPoiDetailSketchRankingTv'", TextView.class);
    // The divider views are bound as TextView like the text fields around them, so the layout must
    // declare a TextView or a subclass at each divider id, or the type check fails.
    target.mPoiDetailSketchDivideAfterRank = Utils.findRequiredViewAsType(source, R.id.poiDetailSketchDivideAfterRank, "field 'mPoiDetailSketchDivideAfterRank'", TextView.class);
    target.mPoiDetailSketchCountTv = Utils.findRequiredViewAsType(source, R.id.poiDetailSketchCountTv, "field 'mPoiDetailSketchCountTv'", TextView.class);
    target.mPoiDetailSketchDivideAfterCount = Utils.findRequiredViewAsType(source, R.id.poiDetailSketchDivideAfterCount, "field 'mPoiDetailSketchDivideAfterCount'", TextView.class);
    target.mPoiDetailSketchPriceTv = Utils.findRequiredViewAsType(source, R.id.poiDetailSketchPriceTv, "field 'mPoiDetailSketchPriceTv'", TextView.class);
    target.mPoiDetailSketchTimeTv = Utils.findRequiredViewAsType(source, R.id.poiDetailSketchTimeTv, "field 'mPoiDetailSketchTimeTv'", TextView.class);
    target.mPoiDetailSketchTimeLl = Utils.findRequiredViewAsType(source, R.id.poiDetailSketchTimeLl, "field 'mPoiDetailSketchTimeLl'", LinearLayout.class);
    target.mPoiDetailSketchLocationTv = Utils.findRequiredViewAsType(source, R.id.poiDetailSketchLocationTv, "field 'mPoiDetailSketchLocationTv'", TextView.class);
    target.mPoiDetailSketchDivideAfterLocationTv = Utils.findRequiredViewAsType(source, R.id.poiDetailSketchDivideAfterLocationTv, "field 'mPoiDetailSketchDivideAfterLocationTv'", TextView.class);
    target.mPoiDetailSketchDescTv1 = Utils.findRequiredViewAsType(source, R.id.poiDetailSketchDescTv1, "field 'mPoiDetailSketchDescTv1'", TextView.class);
    target.mPoiDetailSketchDivideAfterDescTv1 = Utils.findRequiredViewAsType(source, R.id.poiDetailSketchDivideAfterDescTv1, "field 'mPoiDetailSketchDivideAfterDescTv1'", TextView.class);
    target.mPoiDetailSketchDescTv2 = Utils.findRequiredViewAsType(source, R.id.poiDetailSketchDescTv2, "field 'mPoiDetailSketchDescTv2'", TextView.class);
    // The resource id contains an underscore (poiDetailSketchTvDescription_15) that the field name
    // drops. Renaming either the id or the field means editing the R.id reference and the quoted
    // description here separately.
    target.mPoiDetailSketchTvDescription15 = Utils.findRequiredViewAsType(source, R.id.poiDetailSketchTvDescription_15, "field 'mPoiDetailSketchTvDescription15'", TextView.class);
    // PoiTitle views are checked against their own class, so the layout element at this id must be
    // a PoiTitle or a subclass of it. A plain TextView here would fail when the binding is built.
    target.mPoiDetailIntroTitle = Utils.findRequiredViewAsType(source, R.id.poiDetailIntroTitle, "field 'mPoiDetailIntroTitle'", PoiTitle.class);
    target.mPoiDetailIntroDescription150Tv = Utils.findRequiredViewAsType(source, R.id.poiDetailIntroDescription150Tv, "field 'mPoiDetailIntroDescription150Tv'", TextView.class);
    target.mPoiDetailIntroGuideIntro = Utils.findRequiredViewAsType(source, R.id.poiDetailIntroGuideIntro, "field 'mPoiDetailIntroGuideIntro'", FoldTextviewIvBottom.class);
    target.mPoiDetailLocationTitle = Utils.findRequiredViewAsType(source, R.id.poiDetailLocationTitle, "field 'mPoiDetailLocationTitle'", PoiTitle.class);
    // The map view is only referenced here. Nothing in this class calls any lifecycle method on
    // it.
    target.mPoiDetailLocationMap = Utils.findRequiredViewAsType(source, R.id.poiDetailLocationMap, "field 'mPoiDetailLocationMap'", TextureMapView.class);
    // Uses the untyped lookup, so any view class at this id is accepted and the field receives a
    // plain View with no type check.
    target.mPoiDetailLocationMapCover = Utils.findRequiredView(source, R.id.poiDetailLocationMapCover, "field 'mPoiDetailLocationMapCover'");
    target.mPoiDetailLocationAddressTv = Utils.findRequiredViewAsType(source, R.id.poiDetailLocationAddressTv, "field 'mPoiDetailLocationAddressTv'", TextView.class);
    target.mPoiDetailInformationTitle = Utils.findRequiredViewAsType(source, R.id.poiDetailInformationTitle, "field 'mPoiDetailInformationTitle'", PoiTitle.class);
    // In the information block, most items pair a FoldTextviewIvRight for the content with a
    // LinearLayout container. Both members of each pair are looked up as required views, so
    // removing either one from the layout makes binding fail.
    target.mPoiDetailInformationTvTicket = Utils.findRequiredViewAsType(source, R.id.poiDetailInformationTvTicket, "field 'mPoiDetailInformationTvTicket'", FoldTextviewIvRight.class);
    target.mPoiDetailInformationLlTicket = Utils.findRequiredViewAsType(source, R.id.poiDetailInformationLlTicket, "field 'mPoiDetailInformationLlTicket'", LinearLayout.class);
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
    // The facility row binds only its container. No text view for facilities is looked up here.
    target.mPoiDetailInformationLlFacility = Utils.findRequiredViewAsType(source, R.id.poiDetailInformationLlFacility, "field 'mPoiDetailInformationLlFacility'", LinearLayout.class);
    target.mPoiDetailInformationTvPolicy = Utils.findRequiredViewAsType(source, R.id.poiDetailInformationTvPolicy, "field 'mPoiDetailInformationTvPolicy'", FoldTextviewIvRight.class);
    target.mPoiDetailInformationLlPolicy = Utils.findRequiredViewAsType(source, R.id.poiDetailInformationLlPolicy, "field 'mPoiDetailInformationLlPolicy'", LinearLayout.class);
    target.mPoiDetailInformationTvTip = Utils.findRequiredViewAsType(source, R.id.poiDetailInformationTvTip, "field 'mPoiDetailInformationTvTip'", FoldTextviewIvRight.class);
    target.mPoiDetailInformationLlTip = Utils.findRequiredViewAsType(source, R.id.poiDetailInformationLlTip, "field 'mPoiDetailInformationLlTip'", LinearLayout.class);
    target.mPoiDetailInformationTvBestTime = Utils.findRequiredViewAsType(source, R.id.poiDetailInformationTvBestTime, "field 'mPoiDetailInformationTvBestTime'", FoldTextviewIvRight.class);
    target.mPoiDetailInformationLlBestTime = Utils.findRequiredViewAsType(source, R.id.poiDetailInformationLlBestTime, "field 'mPoiDetailInformationLlBestTime'", LinearLayout.class);
    // The website and telephone rows use a plain TextView rather than FoldTextviewIvRight, unlike
    // the rows above, and the layout has to match that type.
    target.mPoiDetailInformationTvWebsite = Utils.findRequiredViewAsType(source, R.id.poiDetailInformationTvWebsite, "field 'mPoiDetailInformationTvWebsite'", TextView.class);
    target.mPoiDetailInformationLlWebsite = Utils.findRequiredViewAsType(source, R.id.poiDetailInformationLlWebsite, "field 'mPoiDetailInformationLlWebsite'", LinearLayout.class);
    target.mPoiDetailInformationTvTel = Utils.findRequiredViewAsType(source, R.id.poiDetailInformationTvTel, "field 'mPoiDetailInformationTvTel'", TextView.class);
    target.mPoiDetailInformationLlTel = Utils.findRequiredViewAsType(source, R.id.poiDetailInformationLlTel, "field 'mPoiDetailInformationLlTel'", LinearLayout.class);
    target.mPoiDetailSubScenicSpotTitle = Utils.findRequiredViewAsType(source, R.id.poiDetailSubScenicSpotTitle, "field 'mPoiDetailSubScenicSpotTitle'", PoiTitle.class);
    // Bound as the support-library RecyclerView. The comment list below, by contrast, requires the
    // EmptyRecyclerView subtype at its id.
    target.mPoiDetailSubScenicSpotRv = Utils.findRequiredViewAsType(source, R.id.poiDetailSubScenicSpotRv, "field 'mPoiDetailSubScenicSpotRv'", RecyclerView.class);
    target.mPoiDetailNearbyTitle = Utils.findRequiredViewAsType(source, R.id.poiDetailNearbyTitle, "field 'mPoiDetailNearbyTitle'", PoiTitle.class);
    // Only the support ViewPager reference is stored. No adapter or listener is attached in this
    // class.
    target.mPoiDetailNearbyViewPager = Utils.findRequiredViewAsType(source, R.id.poiDetailNearbyViewPager, "field 'mPoiDetailNearbyViewPager'", ViewPager.class);
    target.mPoiDetailNearbyTitleTv = Utils.findRequiredViewAsType(source, R.id.poiDetailNearbyTitleTv, "field 'mPoiDetailNearbyTitleTv'", TextView.class);
    target.mPoiDetailNearbyDistanceTv = Utils.findRequiredViewAsType(source, R.id.poiDetailNearbyDistanceTv, "field 'mPoiDetailNearbyDistanceTv'", TextView.class);
    target.mPoiDetailNearbyPointLl = Utils.findRequiredViewAsType(source, R.id.poiDetailNearbyPointLl, "field 'mPoiDetailNearbyPointLl'", LinearLayout.class);
    target.mPoiDetailCommentTitle = Utils.findRequiredViewAsType(source, R.id.poiDetailCommentTitle, "field 'mPoiDetailCommentTitle'", PoiTitle.class);
    target.mPoiDetailCommentPenIv = Utils.findRequiredViewAsType(source, R.id.poiDetailCommentPenIv, "field 'mPoiDetailCommentPenIv'", ImageView.class);
    target.mPoiDetailCommentPenTv = Utils.findRequiredViewAsType(source, R.id.poiDetailCommentPenTv, "field 'mPoiDetailCommentPenTv'", TextView.class);
    // The comment list and the comment EmptyView are looked up separately. This class stores both
    // but does not link them to each other.
    target.mPoiDetailCommentRecyclerView = Utils.findRequiredViewAsType(source, R.id.poiDetailCommentRecyclerView, "field 'mPoiDetailCommentRecyclerView'", EmptyRecyclerView.class);
    target.mPoiDetailCommentShowAllTv = Utils.findRequiredViewAsType(source, R.id.poiDetailCommentShowAllTv, "field 'mPoiDetailCommentShowAllTv'", TextView.class);
    target.mScenicSpotDetailScrollView = Utils.findRequiredViewAsType(source, R.id.scenicSpotDetailScrollView, "field 'mScenicSpotDetailScrollView'", MyScrollView.class);
    target.mScenicSpotDetailAddTv = Utils.findRequiredViewAsType(source, R.id.scenicSpotDetailAddTv, "field 'mScenicSpotDetailAddTv'", TextView.class);
    target.mScenicSpotDetailNavBar = Utils.findRequiredViewAsType(source, R.id.scenicSpotDetailNavBar, "field 'mScenicSpotDetailNavBar'", ShareNavBar.class);
    target.mPoiDetailSubScenicSpotLl = Utils.findRequiredViewAsType(source, R.id.poiDetailSubScenicSpotLl, "field 'mPoiDetailSubScenicSpotLl'", LinearLayout.class);
    target.mPoiDetailNearbyLl = Utils.findRequiredViewAsType(source, R.id.poiDetailNearbyLl, "field 'mPoiDetailNearbyLl'", LinearLayout.class);
    // Same naming gap as the sketch description text view: the id keeps the underscore before 15,
    // and the field name does not.
    target.mPoiDetailSketchLlDescription15 = Utils.findRequiredViewAsType(source, R.id.poiDetailSketchLlDescription_15, "field 'mPoiDetailSketchLlDescription15'", LinearLayout.class);
    target.mPoiDetailCommentEmptyView = Utils.findRequiredViewAsType(source, R.id.poiDetailCommentEmptyView, "field 'mPoiDetailCommentEmptyView'", EmptyView.class);
    target.mLlContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'mLlContent'", LinearLayout.class);
    target.mPoiDetailBannerIcon = Utils.findRequiredViewAsType(source, R.id.poiDetailBannerIcon, "field 'mPoiDetailBannerIcon'", ImageView.class);
    target.mPoiDetailInformationLl = Utils.findRequiredViewAsType(source, R.id.poiDetailInformationLl, "field 'mPoiDetailInformationLl'", LinearLayout.class);
    target.mPoiDetailCommentLlContent = Utils.findRequiredViewAsType(source, R.id.poiDetailCommentLlContent, "field 'mPoiDetailCommentLlContent'", LinearLayout.class);
    target.mPoiDetailLocationMapRl = Utils.findRequiredViewAsType(source, R.id.poiDetailLocationMapRl, "field 'mPoiDetailLocationMapRl'", RelativeLayout.class);
    target.mPoiDetailLocationNavi = Utils.findRequiredViewAsType(source, R.id.poiDetailLocationNavi, "field 'mPoiDetailLocationNavi'", TextView.class);
    target.mPoiDetailSketchTag2Tv = Utils.findRequiredViewAsType(source, R.id.poiDetailSketchTag2Tv, "field 'mPoiDetailSketchTag2Tv'", TextView.class);
    target.mPoiDetailSketchTvRegionName = Utils.findRequiredViewAsType(source, R.id.poiDetailSketchTvRegionName, "field 'mPoiDetailSketchTvRegionName'", TextView.class);
    target.mPoiDetailSketchTvRank = Utils.findRequiredViewAsType(source, R.id.poiDetailSketchTvRank, "field 'mPoiDetailSketchTvRank'", TextView.class);
    target.mPoiDetailSketchLlRank = Utils.findRequiredViewAsType(source, R.id.poiDetailSketchLlRank, "field 'mPoiDetailSketchLlRank'", LinearLayout.class);
    target.mPoiDetailSketchTvGoBeen = Utils.findRequiredViewAsType(source, R.id.poiDetailSketchTvGoBeen, "field 'mPoiDetailSketchTvGoBeen'", TextView.class);
    target.mPoiDetailSketchTvSatisfaction = Utils.findRequiredViewAsType(source, R.id.poiDetailSketchTvSatisfaction, "field 'mPoiDetailSketchTvSatisfaction'", TextView.class);
    // This is the last lookup. If the constructor gets past it without an exception, every field
    // above holds a view of its declared type.
    target.mPoiDetailSketchTvTime = Utils.findRequiredViewAsType(source, R.id.poiDetailSketchTvTime, "field 'mPoiDetailSketchTvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so that the field can be cleared at once while the rest of the method
    // keeps writing through the local reference.
    ScenicSpotDetailActivity target = this.target;
    // A second call finds the null left by the first and throws, so unbinding twice is an error
    // rather than a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // From here on, this binding no longer references the activity, even though the field clearing
    // below has not run yet.
    this.target = null;

    // Each field is set to null so that the activity stops referencing the views of the layout.
    // Any later use of these fields by the activity gets null, so unbind belongs at the end of the
    // views' lifetime. The clearing follows the constructor's lookup order, and the two lists must
    // be kept in step whenever a field is added or removed.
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
    target.mPoiDetailLocationMap = null;
    // The untyped map cover reference is cleared the same way as the typed ones.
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
    target.mPoiDetailSubScenicSpotTitle = null;
    target.mPoiDetailSubScenicSpotRv = null;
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
    target.mScenicSpotDetailScrollView = null;
    target.mScenicSpotDetailAddTv = null;
    target.mScenicSpotDetailNavBar = null;
    target.mPoiDetailSubScenicSpotLl = null;
    target.mPoiDetailNearbyLl = null;
    target.mPoiDetailSketchLlDescription15 = null;
    target.mPoiDetailCommentEmptyView = null;
    target.mLlContent = null;
    target.mPoiDetailBannerIcon = null;
    target.mPoiDetailInformationLl = null;
    target.mPoiDetailCommentLlContent = null;
    target.mPoiDetailLocationMapRl = null;
    target.mPoiDetailLocationNavi = null;
    target.mPoiDetailSketchTag2Tv = null;
    target.mPoiDetailSketchTvRegionName = null;
    target.mPoiDetailSketchTvRank = null;
    target.mPoiDetailSketchLlRank = null;
    target.mPoiDetailSketchTvGoBeen = null;
    target.mPoiDetailSketchTvSatisfaction = null;
    // This is the last field. Once it is cleared, the activity holds no view reference set by this
    // binding, and the binding holds none to the activity.
    target.mPoiDetailSketchTvTime = null;
  }
}
