/*
 * Binds the views of a recreation detail screen onto fields of RecreationDetailActivity and later
 * releases them. The constructor looks up each view by resource id under a root view, casts it to
 * the type the field expects and stores it straight into the activity's field. After that, the
 * activity reads its views from its own fields. unbind reverses this by setting every one of those
 * fields back to null and dropping the reference to the activity. The object should be created
 * once the activity's layout is in place and unbound at most once, since a second unbind throws.
 */
package com.peltadex.wuyuan.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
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
 * Serves as the Unbinder handle for the activity's views and holds the activity only between
 * construction and unbind.
 */
public class RecreationDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; it is non-null from construction until unbind, and null
   * afterwards marks the bindings as cleared.
   */
  private RecreationDetailActivity target;

  /**
   * Binds against the activity's whole window by using its decor view as the search root, so views
   * anywhere in the content set by setContentView can be found. Calling this before the layout is
   * inflated makes the first lookup fail and the constructor throw.
   */
  @UiThread
  public RecreationDetailActivity_ViewBinding(RecreationDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Searches source for each id and assigns the match to the named field on target. Source can be
   * any view, not just the decor view, as long as every listed id sits somewhere under it.
   */
  @UiThread
  public RecreationDetailActivity_ViewBinding(RecreationDetailActivity target, View source) {
    // Stored first so unbind can later reach the same activity. If a lookup below throws, the
    // constructor fails and no binding object is returned, but fields assigned before the failing
    // lookup stay set on the activity.
    this.target = target;

    // Each findRequiredViewAsType call throws IllegalStateException when no view with the id
    // exists under source, or when the found view is not an instance of the given class. The
    // quoted field text only names the field in that message. The banner image and text come
    // first.
    target.mPoiDetailBannerIv = Utils.findRequiredViewAsType(source, R.id.poiDetailBannerIv, "field 'mPoiDetailBannerIv'", ImageView.class);
    target.mPoiDetailBannerTv = Utils.findRequiredViewAsType(source, R.id.poiDetailBannerTv, "field 'mPoiDetailBannerTv'", TextView.class);
    // Summary block of the page: title, tag, ranking, grade, count, price, time and location rows,
    // plus TextViews used as dividers between those rows.
    target.mPoiDetailSketchTitleTv = Utils.findRequiredViewAsType(source, R.id.poiDetailSketchTitleTv, "field 'mPoiDetailSketchTitleTv'", TextView.class);
    target.mPoiDetailSketchTagTv = Utils.findRequiredViewAsType(source, R.id.poiDetailSketchTagTv, "field 'mPoiDetailSketchTagTv'", TextView.class);
    target.mPoiDetailSketchRankingTv = Utils.findRequiredViewAsType(source, R.id.poiDetailSketchRankingTv, "field 'mPoiDetailSketchRankingTv'", TextView.class);
    target.mPoiDetailSketchGradeTv = Utils.findRequiredViewAsType(source, R.id.poiDetailSketchGradeTv, "field 'mPoiDetailSketchGradeTv'", TextView.class);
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
    // The resource id here is poiDetailSketchTvDescription_15, with an underscore, while the field
    // name drops it. Only this line links the two, so a rename of either side must be mirrored
    // here.
    target.mPoiDetailSketchTvDescription15 = Utils.findRequiredViewAsType(source, R.id.poiDetailSketchTvDescription_15, "field 'mPoiDetailSketchTvDescription15'", TextView.class);
    // Introduction section: a PoiTitle header, a plain description TextView and a
    // FoldTextviewIvBottom for the guide text.
    target.mPoiDetailIntroTitle = Utils.findRequiredViewAsType(source, R.id.poiDetailIntroTitle, "field 'mPoiDetailIntroTitle'", PoiTitle.class);
    target.mPoiDetailIntroDescription150Tv = Utils.findRequiredViewAsType(source, R.id.poiDetailIntroDescription150Tv, "field 'mPoiDetailIntroDescription150Tv'", TextView.class);
    target.mPoiDetailIntroGuideIntro = Utils.findRequiredViewAsType(source, R.id.poiDetailIntroGuideIntro, "field 'mPoiDetailIntroGuideIntro'", FoldTextviewIvBottom.class);
    // Location section: header, an AMap TextureMapView and the address text. The map's
    // RelativeLayout container and its cover view are bound further down.
    target.mPoiDetailLocationTitle = Utils.findRequiredViewAsType(source, R.id.poiDetailLocationTitle, "field 'mPoiDetailLocationTitle'", PoiTitle.class);
    target.mPoiDetailLocationMap = Utils.findRequiredViewAsType(source, R.id.poiDetailLocationMap, "field 'mPoiDetailLocationMap'", TextureMapView.class);
    target.mPoiDetailLocationAddressTv = Utils.findRequiredViewAsType(source, R.id.poiDetailLocationAddressTv, "field 'mPoiDetailLocationAddressTv'", TextView.class);
    // The information section mostly pairs a FoldTextviewIvRight holding the text with a
    // LinearLayout row wrapping it. Ticket, price, opening time, traffic, hotel, policy, tip and
    // best time follow this pattern. Facility has only its row here, and website and phone use
    // plain TextViews.
    target.mPoiDetailInformationTitle = Utils.findRequiredViewAsType(source, R.id.poiDetailInformationTitle, "field 'mPoiDetailInformationTitle'", PoiTitle.class);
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
    target.mPoiDetailInformationLlFacility = Utils.findRequiredViewAsType(source, R.id.poiDetailInformationLlFacility, "field 'mPoiDetailInformationLlFacility'", LinearLayout.class);
    target.mPoiDetailInformationTvPolicy = Utils.findRequiredViewAsType(source, R.id.poiDetailInformationTvPolicy, "field 'mPoiDetailInformationTvPolicy'", FoldTextviewIvRight.class);
    target.mPoiDetailInformationLlPolicy = Utils.findRequiredViewAsType(source, R.id.poiDetailInformationLlPolicy, "field 'mPoiDetailInformationLlPolicy'", LinearLayout.class);
    target.mPoiDetailInformationTvTip = Utils.findRequiredViewAsType(source, R.id.poiDetailInformationTvTip, "field 'mPoiDetailInformationTvTip'", FoldTextviewIvRight.class);
    target.mPoiDetailInformationLlTip = Utils.findRequiredViewAsType(source, R.id.poiDetailInformationLlTip, "field 'mPoiDetailInformationLlTip'", LinearLayout.class);
    target.mPoiDetailInformationTvBestTime = Utils.findRequiredViewAsType(source, R.id.poiDetailInformationTvBestTime, "field 'mPoiDetailInformationTvBestTime'", FoldTextviewIvRight.class);
    target.mPoiDetailInformationLlBestTime = Utils.findRequiredViewAsType(source, R.id.poiDetailInformationLlBestTime, "field 'mPoiDetailInformationLlBestTime'", LinearLayout.class);
    target.mPoiDetailInformationTvWebsite = Utils.findRequiredViewAsType(source, R.id.poiDetailInformationTvWebsite, "field 'mPoiDetailInformationTvWebsite'", TextView.class);
    target.mPoiDetailInformationLlWebsite = Utils.findRequiredViewAsType(source, R.id.poiDetailInformationLlWebsite, "field 'mPoiDetailInformationLlWebsite'", LinearLayout.class);
    target.mPoiDetailInformationTvTel = Utils.findRequiredViewAsType(source, R.id.poiDetailInformationTvTel, "field 'mPoiDetailInformationTvTel'", TextView.class);
    target.mPoiDetailInformationLlTel = Utils.findRequiredViewAsType(source, R.id.poiDetailInformationLlTel, "field 'mPoiDetailInformationLlTel'", LinearLayout.class);
    // Nearby section: header, a ViewPager, title and distance texts, and the
    // poiDetailNearbyPointLl layout. The section's outer LinearLayout is bound later as
    // mPoiDetailNearbyLl.
    target.mPoiDetailNearbyTitle = Utils.findRequiredViewAsType(source, R.id.poiDetailNearbyTitle, "field 'mPoiDetailNearbyTitle'", PoiTitle.class);
    target.mPoiDetailNearbyViewPager = Utils.findRequiredViewAsType(source, R.id.poiDetailNearbyViewPager, "field 'mPoiDetailNearbyViewPager'", ViewPager.class);
    target.mPoiDetailNearbyTitleTv = Utils.findRequiredViewAsType(source, R.id.poiDetailNearbyTitleTv, "field 'mPoiDetailNearbyTitleTv'", TextView.class);
    target.mPoiDetailNearbyDistanceTv = Utils.findRequiredViewAsType(source, R.id.poiDetailNearbyDistanceTv, "field 'mPoiDetailNearbyDistanceTv'", TextView.class);
    target.mPoiDetailNearbyPointLl = Utils.findRequiredViewAsType(source, R.id.poiDetailNearbyPointLl, "field 'mPoiDetailNearbyPointLl'", LinearLayout.class);
    // Comment section: header, pen icon and label, an EmptyRecyclerView for the list and a
    // show-all text. The EmptyView and the content layout for this section are bound further down.
    target.mPoiDetailCommentTitle = Utils.findRequiredViewAsType(source, R.id.poiDetailCommentTitle, "field 'mPoiDetailCommentTitle'", PoiTitle.class);
    target.mPoiDetailCommentPenIv = Utils.findRequiredViewAsType(source, R.id.poiDetailCommentPenIv, "field 'mPoiDetailCommentPenIv'", ImageView.class);
    target.mPoiDetailCommentPenTv = Utils.findRequiredViewAsType(source, R.id.poiDetailCommentPenTv, "field 'mPoiDetailCommentPenTv'", TextView.class);
    target.mPoiDetailCommentRecyclerView = Utils.findRequiredViewAsType(source, R.id.poiDetailCommentRecyclerView, "field 'mPoiDetailCommentRecyclerView'", EmptyRecyclerView.class);
    target.mPoiDetailCommentShowAllTv = Utils.findRequiredViewAsType(source, R.id.poiDetailCommentShowAllTv, "field 'mPoiDetailCommentShowAllTv'", TextView.class);
    // Page-level views rather than a section: the MyScrollView holding the content, an add
    // TextView and the ShareNavBar.
    target.mRecreationDetailScrollView = Utils.findRequiredViewAsType(source, R.id.recreationDetailScrollView, "field 'mRecreationDetailScrollView'", MyScrollView.class);
    target.mRecreationDetailAddTv = Utils.findRequiredViewAsType(source, R.id.recreationDetailAddTv, "field 'mRecreationDetailAddTv'", TextView.class);
    target.mRecreationDetailNavBar = Utils.findRequiredViewAsType(source, R.id.recreationDetailNavBar, "field 'mRecreationDetailNavBar'", ShareNavBar.class);
    // From here the bindings are not grouped by section. Each lookup reads its own id and writes
    // its own field, so their order does not change the end result.
    target.mPoiDetailSketchDivideAfterRank = Utils.findRequiredViewAsType(source, R.id.poiDetailSketchDivideAfterRank, "field 'mPoiDetailSketchDivideAfterRank'", TextView.class);
    // findRequiredView only checks that the id exists and does no cast, so any view type the
    // layout places at poiDetailLocationMapCover is accepted. The same applies to openTimeDivider
    // below.
    target.mPoiDetailLocationMapCover = Utils.findRequiredView(source, R.id.poiDetailLocationMapCover, "field 'mPoiDetailLocationMapCover'");
    target.mPoiDetailInformationTvPriceLeft = Utils.findRequiredViewAsType(source, R.id.poiDetailInformationTvPriceLeft, "field 'mPoiDetailInformationTvPriceLeft'", TextView.class);
    target.mPoiDetailInformationTvOpenTimeLeft = Utils.findRequiredViewAsType(source, R.id.poiDetailInformationTvOpenTimeLeft, "field 'mPoiDetailInformationTvOpenTimeLeft'", TextView.class);
    target.mPoiDetailSketchLlDescription15 = Utils.findRequiredViewAsType(source, R.id.poiDetailSketchLlDescription_15, "field 'mPoiDetailSketchLlDescription15'", LinearLayout.class);
    target.mPoiDetailNearbyLl = Utils.findRequiredViewAsType(source, R.id.poiDetailNearbyLl, "field 'mPoiDetailNearbyLl'", LinearLayout.class);
    target.mPoiDetailCommentEmptyView = Utils.findRequiredViewAsType(source, R.id.poiDetailCommentEmptyView, "field 'mPoiDetailCommentEmptyView'", EmptyView.class);
    target.mLlContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'mLlContent'", LinearLayout.class);
    target.mOpenTimeDivider = Utils.findRequiredView(source, R.id.openTimeDivider, "field 'mOpenTimeDivider'");
    // Bound by type, so the layout must put a RatingBar, or a subclass of it, at this id, or the
    // constructor throws.
    target.mPoiDetailSketchRatingBar = Utils.findRequiredViewAsType(source, R.id.poiDetailSketchRatingBar, "field 'mPoiDetailSketchRatingBar'", RatingBar.class);
    target.mPoiDetailBannerIcon = Utils.findRequiredViewAsType(source, R.id.poiDetailBannerIcon, "field 'mPoiDetailBannerIcon'", ImageView.class);
    target.mPoiDetailInformationLl = Utils.findRequiredViewAsType(source, R.id.poiDetailInformationLl, "field 'mPoiDetailInformationLl'", LinearLayout.class);
    target.mPoiDetailCommentLlContent = Utils.findRequiredViewAsType(source, R.id.poiDetailCommentLlContent, "field 'mPoiDetailCommentLlContent'", LinearLayout.class);
    // The map's RelativeLayout container is the last lookup. unbind clears the fields in this same
    // order, which keeps the two lists easy to compare when a field is added or removed.
    target.mPoiDetailLocationMapRl = Utils.findRequiredViewAsType(source, R.id.poiDetailLocationMapRl, "field 'mPoiDetailLocationMapRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local so the fields can still be cleared after this.target is set to null.
    RecreationDetailActivity target = this.target;
    // Guards against a second unbind: once target has been cleared, any further call throws
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding has already dropped the activity while the field
    // writes below run. From here on, a repeat call hits the check above.
    this.target = null;

    // Each field set in the constructor is set back to null here. A field added to one list must
    // also be added to the other, or it keeps pointing at its view after unbind.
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
    target.mRecreationDetailScrollView = null;
    target.mRecreationDetailAddTv = null;
    target.mRecreationDetailNavBar = null;
    target.mPoiDetailSketchDivideAfterRank = null;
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
    // Last field cleared. From now on, reading any of these bound fields on the activity gives
    // null.
    target.mPoiDetailLocationMapRl = null;
  }
}
