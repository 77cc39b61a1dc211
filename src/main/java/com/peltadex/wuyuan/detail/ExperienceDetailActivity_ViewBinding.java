/*
 * Connects each view field of an ExperienceDetailActivity to its widget in the inflated layout,
 * and later clears those fields again. The one-argument constructor picks the window's decor view
 * as the search root and passes it to the two-argument constructor. That constructor stores the
 * activity and fills each field by resource id, checking the widget's class for all but two of
 * them. unbind nulls the stored activity reference and then every field the constructor set, and a
 * repeated call fails. Binding must happen after the activity's layout exists, because every
 * lookup here is required.
 */
package com.peltadex.wuyuan.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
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
 * Callers keep this instance as the handle for releasing the bindings. Through the Unbinder
 * interface they can call unbind without knowing the activity type.
 */
public class ExperienceDetailActivity_ViewBinding implements Unbinder {
  /**
   * Refers to the bound activity from construction until unbind, and is null afterwards. unbind
   * relies on that null to detect a repeated call.
   */
  private ExperienceDetailActivity target;

  /**
   * The UI thread annotation applies because this constructor reads and writes views, which
   * Android allows only on the main thread.
   */
  @UiThread
  public ExperienceDetailActivity_ViewBinding(ExperienceDetailActivity target) {
    // With the decor view as root, any view in the whole window can match an id. If setContentView
    // has not yet run, the content views are absent and the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes an explicit root, so only views inside source are searched. A caller can therefore bind
   * against any hierarchy that holds these ids.
   */
  @UiThread
  public ExperienceDetailActivity_ViewBinding(ExperienceDetailActivity target, View source) {
    // Stored before any lookup. If a later lookup throws, no binding object reaches the caller,
    // yet fields already assigned stay set on the activity.
    this.target = target;

    // Each findRequiredViewAsType call finds the id under source and throws IllegalStateException
    // naming the quoted field if the id is missing. It also throws if the view is not an instance
    // of the given class. A layout change that drops or retypes one of these widgets therefore
    // fails at bind time rather than on first use. For example, if experienceDetailNavBar were
    // absent, every field from mPoiDetailBannerIv through mExperienceDetailScrollView would
    // already be assigned when the exception leaves.
    target.mPoiDetailBannerIv = Utils.findRequiredViewAsType(source, R.id.poiDetailBannerIv, "field 'mPoiDetailBannerIv'", ImageView.class);
    target.mPoiDetailBannerTv = Utils.findRequiredViewAsType(source, R.id.poiDetailBannerTv, "field 'mPoiDetailBannerTv'", TextView.class);
    // The sketch summary binds title, tag, ranking, count, price, time, location and description
    // views. The DivideAfter entries are checked as TextView, so those layout widgets must be
    // TextView or a subclass of it.
    target.mPoiDetailSketchTitleTv = Utils.findRequiredViewAsType(source, R.id.poiDetailSketchTitleTv, "field 'mPoiDetailSketchTitleTv'", TextView.class);
    target.mPoiDetailSketchTagTv = Utils.findRequiredViewAsType(source, R.id.poiDetailSketchTagTv, "field 'mPoiDetailSketchTagTv'", TextView.class);
    target.mPoiDetailSketchRankingTv = Utils.findRequiredViewAsType(source, R.id.poiDetailSketchRankingTv, "field 'mPoiDetailSketchRankingTv'", TextView.class);
    target.mPoiDetailSketchCountTv = Utils.findRequiredViewAsType(source, R.id.poiDetailSketchCountTv, "field 'mPoiDetailSketchCountTv'", TextView.class);
    target.mPoiDetailSketchDivideAfterCount = Utils.findRequiredViewAsType(source, R.id.poiDetailSketchDivideAfterCount, "field 'mPoiDetailSketchDivideAfterCount'", TextView.class);
    target.mPoiDetailSketchPriceTv = Utils.findRequiredViewAsType(source, R.id.poiDetailSketchPriceTv, "field 'mPoiDetailSketchPriceTv'", TextView.class);
    target.mPoiDetailSketchTimeTv = Utils.findRequiredViewAsType(source, R.id.poiDetailSketchTimeTv, "field 'mPoiDetailSketchTimeTv'", TextView.class);
    // The time row is bound both as its text view and as its LinearLayout container, so the two
    // can be reached separately.
    target.mPoiDetailSketchTimeLl = Utils.findRequiredViewAsType(source, R.id.poiDetailSketchTimeLl, "field 'mPoiDetailSketchTimeLl'", LinearLayout.class);
    target.mPoiDetailSketchLocationTv = Utils.findRequiredViewAsType(source, R.id.poiDetailSketchLocationTv, "field 'mPoiDetailSketchLocationTv'", TextView.class);
    target.mPoiDetailSketchDescTv1 = Utils.findRequiredViewAsType(source, R.id.poiDetailSketchDescTv1, "field 'mPoiDetailSketchDescTv1'", TextView.class);
    target.mPoiDetailSketchDivideAfterDescTv1 = Utils.findRequiredViewAsType(source, R.id.poiDetailSketchDivideAfterDescTv1, "field 'mPoiDetailSketchDivideAfterDescTv1'", TextView.class);
    target.mPoiDetailSketchDescTv2 = Utils.findRequiredViewAsType(source, R.id.poiDetailSketchDescTv2, "field 'mPoiDetailSketchDescTv2'", TextView.class);
    // The R.id constant keeps the underscore form of the layout id, while the field name drops it.
    // If the id in the layout is renamed, this constant disappears and the line stops compiling.
    target.mPoiDetailSketchTvDescription15 = Utils.findRequiredViewAsType(source, R.id.poiDetailSketchTvDescription_15, "field 'mPoiDetailSketchTvDescription15'", TextView.class);
    // The intro, location, information, nearby and comment sections each bind a PoiTitle header.
    // All of these must be that custom class for the type check to pass.
    target.mPoiDetailIntroTitle = Utils.findRequiredViewAsType(source, R.id.poiDetailIntroTitle, "field 'mPoiDetailIntroTitle'", PoiTitle.class);
    target.mPoiDetailIntroDescription150Tv = Utils.findRequiredViewAsType(source, R.id.poiDetailIntroDescription150Tv, "field 'mPoiDetailIntroDescription150Tv'", TextView.class);
    // The long guide text uses the FoldTextviewIvBottom widget, while the information rows use
    // FoldTextviewIvRight. Swapping the two classes in the layout makes these checks throw.
    target.mPoiDetailIntroGuideIntro = Utils.findRequiredViewAsType(source, R.id.poiDetailIntroGuideIntro, "field 'mPoiDetailIntroGuideIntro'", FoldTextviewIvBottom.class);
    target.mPoiDetailLocationTitle = Utils.findRequiredViewAsType(source, R.id.poiDetailLocationTitle, "field 'mPoiDetailLocationTitle'", PoiTitle.class);
    // Only the reference to the map widget is stored here. No map lifecycle method is called in
    // this class.
    target.mPoiDetailLocationMap = Utils.findRequiredViewAsType(source, R.id.poiDetailLocationMap, "field 'mPoiDetailLocationMap'", TextureMapView.class);
    target.mPoiDetailLocationAddressTv = Utils.findRequiredViewAsType(source, R.id.poiDetailLocationAddressTv, "field 'mPoiDetailLocationAddressTv'", TextView.class);
    // The scroll view and the share navigation bar are bound by the experienceDetail ids rather
    // than the poiDetail ones used by most section views.
    target.mExperienceDetailScrollView = Utils.findRequiredViewAsType(source, R.id.experienceDetailScrollView, "field 'mExperienceDetailScrollView'", MyScrollView.class);
    target.mExperienceDetailNavBar = Utils.findRequiredViewAsType(source, R.id.experienceDetailNavBar, "field 'mExperienceDetailNavBar'", ShareNavBar.class);
    // Information entries are bound in pairs: a text view for the content and the LinearLayout row
    // of the same topic. Facility binds only its row. Website and telephone are checked as plain
    // TextView instead of FoldTextviewIvRight.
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
    // The nearby section binds a ViewPager together with a title, a distance text and a
    // LinearLayout of points. Any of these missing from the layout stops the binding.
    target.mPoiDetailNearbyTitle = Utils.findRequiredViewAsType(source, R.id.poiDetailNearbyTitle, "field 'mPoiDetailNearbyTitle'", PoiTitle.class);
    target.mPoiDetailNearbyViewPager = Utils.findRequiredViewAsType(source, R.id.poiDetailNearbyViewPager, "field 'mPoiDetailNearbyViewPager'", ViewPager.class);
    target.mPoiDetailNearbyTitleTv = Utils.findRequiredViewAsType(source, R.id.poiDetailNearbyTitleTv, "field 'mPoiDetailNearbyTitleTv'", TextView.class);
    target.mPoiDetailNearbyDistanceTv = Utils.findRequiredViewAsType(source, R.id.poiDetailNearbyDistanceTv, "field 'mPoiDetailNearbyDistanceTv'", TextView.class);
    target.mPoiDetailNearbyPointLl = Utils.findRequiredViewAsType(source, R.id.poiDetailNearbyPointLl, "field 'mPoiDetailNearbyPointLl'", LinearLayout.class);
    // The comment section binds a pen icon and text, a list, and a show-all text. The list must be
    // an EmptyRecyclerView, not a plain RecyclerView, or the class check throws.
    target.mPoiDetailCommentTitle = Utils.findRequiredViewAsType(source, R.id.poiDetailCommentTitle, "field 'mPoiDetailCommentTitle'", PoiTitle.class);
    target.mPoiDetailCommentPenIv = Utils.findRequiredViewAsType(source, R.id.poiDetailCommentPenIv, "field 'mPoiDetailCommentPenIv'", ImageView.class);
    target.mPoiDetailCommentPenTv = Utils.findRequiredViewAsType(source, R.id.poiDetailCommentPenTv, "field 'mPoiDetailCommentPenTv'", TextView.class);
    target.mPoiDetailCommentRecyclerView = Utils.findRequiredViewAsType(source, R.id.poiDetailCommentRecyclerView, "field 'mPoiDetailCommentRecyclerView'", EmptyRecyclerView.class);
    target.mPoiDetailCommentShowAllTv = Utils.findRequiredViewAsType(source, R.id.poiDetailCommentShowAllTv, "field 'mPoiDetailCommentShowAllTv'", TextView.class);
    // From here on the lookups add views spread across several sections, such as extra dividers,
    // row containers, left-hand labels and content wrappers. The earlier section-by-section order
    // does not continue, so these entries are not grouped by section.
    target.mExperienceDetailAddTv = Utils.findRequiredViewAsType(source, R.id.experienceDetailAddTv, "field 'mExperienceDetailAddTv'", TextView.class);
    target.mPoiDetailSketchDivideAfterLocationTv = Utils.findRequiredViewAsType(source, R.id.poiDetailSketchDivideAfterLocationTv, "field 'mPoiDetailSketchDivideAfterLocationTv'", TextView.class);
    target.mPoiDetailSketchDivideAfterRank = Utils.findRequiredViewAsType(source, R.id.poiDetailSketchDivideAfterRank, "field 'mPoiDetailSketchDivideAfterRank'", TextView.class);
    // findRequiredView checks only that the id exists and skips the class check. Any widget type
    // under this id is accepted, and the field is typed as View.
    target.mPoiDetailLocationMapCover = Utils.findRequiredView(source, R.id.poiDetailLocationMapCover, "field 'mPoiDetailLocationMapCover'");
    target.mPoiDetailSketchLlDescription15 = Utils.findRequiredViewAsType(source, R.id.poiDetailSketchLlDescription_15, "field 'mPoiDetailSketchLlDescription15'", LinearLayout.class);
    target.mPoiDetailInformationTvPriceLeft = Utils.findRequiredViewAsType(source, R.id.poiDetailInformationTvPriceLeft, "field 'mPoiDetailInformationTvPriceLeft'", TextView.class);
    target.mPoiDetailInformationTvOpenTimeLeft = Utils.findRequiredViewAsType(source, R.id.poiDetailInformationTvOpenTimeLeft, "field 'mPoiDetailInformationTvOpenTimeLeft'", TextView.class);
    target.mPoiDetailNearbyLl = Utils.findRequiredViewAsType(source, R.id.poiDetailNearbyLl, "field 'mPoiDetailNearbyLl'", LinearLayout.class);
    // The comment empty-state view is looked up separately from the list it sits beside. Both must
    // exist under their own ids.
    target.mPoiDetailCommentEmptyView = Utils.findRequiredViewAsType(source, R.id.poiDetailCommentEmptyView, "field 'mPoiDetailCommentEmptyView'", EmptyView.class);
    target.mLlContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'mLlContent'", LinearLayout.class);
    // Like the map cover, this divider is fetched without a class check, so its layout widget can
    // be of any View type.
    target.mOpenTimeDivider = Utils.findRequiredView(source, R.id.openTimeDivider, "field 'mOpenTimeDivider'");
    target.mPoiDetailBannerIcon = Utils.findRequiredViewAsType(source, R.id.poiDetailBannerIcon, "field 'mPoiDetailBannerIcon'", ImageView.class);
    target.mPoiDetailInformationLl = Utils.findRequiredViewAsType(source, R.id.poiDetailInformationLl, "field 'mPoiDetailInformationLl'", LinearLayout.class);
    target.mPoiDetailCommentLlContent = Utils.findRequiredViewAsType(source, R.id.poiDetailCommentLlContent, "field 'mPoiDetailCommentLlContent'", LinearLayout.class);
    target.mPoiDetailLocationMapRl = Utils.findRequiredViewAsType(source, R.id.poiDetailLocationMapRl, "field 'mPoiDetailLocationMapRl'", RelativeLayout.class);
  }

  /**
   * Because of CallSuper, a subclass that overrides unbind must call this implementation.
   * Otherwise the fields and the null marker stay set.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps the activity reachable for the field assignments below, after the
    // member reference has been cleared.
    ExperienceDetailActivity target = this.target;
    // A second call finds the member already null and throws, so each binding may be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so the binding counts as released as soon as the check
    // passes.
    this.target = null;

    // Nulling each field drops the activity's references to the view tree. After this point any
    // activity code that reads these fields gets null, so it must not run after unbind unless a
    // new binding has been created.
    target.mPoiDetailBannerIv = null;
    target.mPoiDetailBannerTv = null;
    target.mPoiDetailSketchTitleTv = null;
    target.mPoiDetailSketchTagTv = null;
    target.mPoiDetailSketchRankingTv = null;
    target.mPoiDetailSketchCountTv = null;
    target.mPoiDetailSketchDivideAfterCount = null;
    target.mPoiDetailSketchPriceTv = null;
    target.mPoiDetailSketchTimeTv = null;
    target.mPoiDetailSketchTimeLl = null;
    target.mPoiDetailSketchLocationTv = null;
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
    target.mExperienceDetailScrollView = null;
    target.mExperienceDetailNavBar = null;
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
    target.mExperienceDetailAddTv = null;
    target.mPoiDetailSketchDivideAfterLocationTv = null;
    target.mPoiDetailSketchDivideAfterRank = null;
    // The two fields bound without a type check are cleared in the same way as the typed ones,
    // since unbind resets every field the constructor assigned.
    target.mPoiDetailLocationMapCover = null;
    target.mPoiDetailSketchLlDescription15 = null;
    target.mPoiDetailInformationTvPriceLeft = null;
    target.mPoiDetailInformationTvOpenTimeLeft = null;
    target.mPoiDetailNearbyLl = null;
    target.mPoiDetailCommentEmptyView = null;
    target.mLlContent = null;
    target.mOpenTimeDivider = null;
    target.mPoiDetailBannerIcon = null;
    target.mPoiDetailInformationLl = null;
    target.mPoiDetailCommentLlContent = null;
    // This is the last field assigned in the constructor. Any view field added there needs a
    // matching null assignment here, or the activity keeps a reference to that view after unbind.
    target.mPoiDetailLocationMapRl = null;
  }
}
