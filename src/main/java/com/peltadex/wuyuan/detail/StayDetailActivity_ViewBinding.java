/*
 * Looks up the views of a StayDetailActivity layout by resource id, stores each one in a matching
 * field of the activity, and later sets those fields back to null. The single-argument constructor
 * searches from the activity window's decor view. The two-argument constructor does every lookup,
 * and each lookup is required, so a missing id or a view of the wrong class stops binding with an
 * exception. The binder keeps the activity in its target field until unbind, which nulls every
 * field the constructor set and then the target itself. A second unbind throws, so each binder is
 * meant to be unbound once.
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

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Implementing Unbinder lets the owner keep this object as the interface type and call unbind
 * during teardown without knowing the concrete binder class.
 */
public class StayDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind also uses this field as its flag for whether
     * the bindings have already been cleared.
     */
    private StayDetailActivity target;

    /**
     * Searches the whole window, so the activity's content view must already be set, or the first
     * required lookup throws because the id cannot be found.
     */
    @UiThread
    public StayDetailActivity_ViewBinding(StayDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The source may be any view that contains all of these ids. Lookups are relative to it, so a
     * root that holds only part of the layout fails on the first id it lacks.
     */
    @UiThread
    public StayDetailActivity_ViewBinding(StayDetailActivity target, View source) {
        // Assigned before the lookups start. If a later lookup throws, the constructor aborts, but
        // the activity fields assigned before the failure keep their views.
        this.target = target;

        // findRequiredViewAsType finds the id under source and casts the view to the given class.
        // If the view is absent or has another type, it throws an IllegalStateException whose
        // message contains the quoted field description. The string is used only in that message.
        target.mPoiDetailBannerIv = Utils.findRequiredViewAsType(source, R.id.poiDetailBannerIv, "field 'mPoiDetailBannerIv'", ImageView.class);
        target.mPoiDetailBannerTv = Utils.findRequiredViewAsType(source, R.id.poiDetailBannerTv, "field 'mPoiDetailBannerTv'", TextView.class);
        target.mPoiDetailSketchTitleTv = Utils.findRequiredViewAsType(source, R.id.poiDetailSketchTitleTv, "field 'mPoiDetailSketchTitleTv'", TextView.class);
        target.mPoiDetailSketchTagTv = Utils.findRequiredViewAsType(source, R.id.poiDetailSketchTagTv, "field 'mPoiDetailSketchTagTv'", TextView.class);
        target.mPoiDetailSketchRankingTv = Utils.findRequiredViewAsType(source, R.id.poiDetailSketchRankingTv, "field 'mPoiDetailSketchRankingTv'", TextView.class);
        target.mPoiDetailSketchGradeTv = Utils.findRequiredViewAsType(source, R.id.poiDetailSketchGradeTv, "field 'mPoiDetailSketchGradeTv'", TextView.class);
        target.mPoiDetailSketchCountTv = Utils.findRequiredViewAsType(source, R.id.poiDetailSketchCountTv, "field 'mPoiDetailSketchCountTv'", TextView.class);
        target.mPoiDetailSketchDivideAfterCount = Utils.findRequiredViewAsType(source, R.id.poiDetailSketchDivideAfterCount, "field 'mPoiDetailSketchDivideAfterCount'", TextView.class);
        target.mPoiDetailSketchPriceTv = Utils.findRequiredViewAsType(source, R.id.poiDetailSketchPriceTv, "field 'mPoiDetailSketchPriceTv'", TextView.class);
        target.mPoiDetailSketchTimeTv = Utils.findRequiredViewAsType(source, R.id.poiDetailSketchTimeTv, "field 'mPoiDetailSketchTimeTv'", TextView.class);
        // The lookups are independent of each other, so their order only matters for which missing
        // view is reported first when several are absent.
        target.mPoiDetailSketchTimeLl = Utils.findRequiredViewAsType(source, R.id.poiDetailSketchTimeLl, "field 'mPoiDetailSketchTimeLl'", LinearLayout.class);
        target.mPoiDetailSketchLocationTv = Utils.findRequiredViewAsType(source, R.id.poiDetailSketchLocationTv, "field 'mPoiDetailSketchLocationTv'", TextView.class);
        target.mPoiDetailSketchDivideAfterLocationTv = Utils.findRequiredViewAsType(source, R.id.poiDetailSketchDivideAfterLocationTv, "field 'mPoiDetailSketchDivideAfterLocationTv'", TextView.class);
        target.mPoiDetailSketchDescTv1 = Utils.findRequiredViewAsType(source, R.id.poiDetailSketchDescTv1, "field 'mPoiDetailSketchDescTv1'", TextView.class);
        target.mPoiDetailSketchDivideAfterDescTv1 = Utils.findRequiredViewAsType(source, R.id.poiDetailSketchDivideAfterDescTv1, "field 'mPoiDetailSketchDivideAfterDescTv1'", TextView.class);
        target.mPoiDetailSketchDescTv2 = Utils.findRequiredViewAsType(source, R.id.poiDetailSketchDescTv2, "field 'mPoiDetailSketchDescTv2'", TextView.class);
        // The resource id keeps its underscore (poiDetailSketchTvDescription_15) while the field
        // name drops it. Renaming the id in the layout means changing this reference too, and the
        // description string should follow the field name.
        target.mPoiDetailSketchTvDescription15 = Utils.findRequiredViewAsType(source, R.id.poiDetailSketchTvDescription_15, "field 'mPoiDetailSketchTvDescription15'", TextView.class);
        // The class check means the layout element with this id must be a PoiTitle or a subclass
        // of it. The same holds for the other title sections bound below.
        target.mPoiDetailIntroTitle = Utils.findRequiredViewAsType(source, R.id.poiDetailIntroTitle, "field 'mPoiDetailIntroTitle'", PoiTitle.class);
        target.mPoiDetailIntroDescription150Tv = Utils.findRequiredViewAsType(source, R.id.poiDetailIntroDescription150Tv, "field 'mPoiDetailIntroDescription150Tv'", TextView.class);
        target.mPoiDetailIntroGuideIntro = Utils.findRequiredViewAsType(source, R.id.poiDetailIntroGuideIntro, "field 'mPoiDetailIntroGuideIntro'", FoldTextviewIvBottom.class);
        target.mPoiDetailLocationTitle = Utils.findRequiredViewAsType(source, R.id.poiDetailLocationTitle, "field 'mPoiDetailLocationTitle'", PoiTitle.class);
        // The map view is only fetched here. Nothing in this binder forwards lifecycle calls to
        // it, so that has to happen wherever the activity drives the map.
        target.mPoiDetailLocationMap = Utils.findRequiredViewAsType(source, R.id.poiDetailLocationMap, "field 'mPoiDetailLocationMap'", TextureMapView.class);
        target.mPoiDetailLocationAddressTv = Utils.findRequiredViewAsType(source, R.id.poiDetailLocationAddressTv, "field 'mPoiDetailLocationAddressTv'", TextView.class);
        target.mPoiDetailInformationTitle = Utils.findRequiredViewAsType(source, R.id.poiDetailInformationTitle, "field 'mPoiDetailInformationTitle'", PoiTitle.class);
        // The information section binds pairs: a FoldTextviewIvRight for the text and a
        // LinearLayout that holds that row. The pairs run through best time, so showing or hiding
        // a row and filling its text use two separate fields.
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
        target.mPoiDetailInformationTvPolicy = Utils.findRequiredViewAsType(source, R.id.poiDetailInformationTvPolicy, "field 'mPoiDetailInformationTvPolicy'", FoldTextviewIvRight.class);
        target.mPoiDetailInformationLlPolicy = Utils.findRequiredViewAsType(source, R.id.poiDetailInformationLlPolicy, "field 'mPoiDetailInformationLlPolicy'", LinearLayout.class);
        target.mPoiDetailInformationTvTip = Utils.findRequiredViewAsType(source, R.id.poiDetailInformationTvTip, "field 'mPoiDetailInformationTvTip'", FoldTextviewIvRight.class);
        target.mPoiDetailInformationLlTip = Utils.findRequiredViewAsType(source, R.id.poiDetailInformationLlTip, "field 'mPoiDetailInformationLlTip'", LinearLayout.class);
        target.mPoiDetailInformationTvBestTime = Utils.findRequiredViewAsType(source, R.id.poiDetailInformationTvBestTime, "field 'mPoiDetailInformationTvBestTime'", FoldTextviewIvRight.class);
        target.mPoiDetailInformationLlBestTime = Utils.findRequiredViewAsType(source, R.id.poiDetailInformationLlBestTime, "field 'mPoiDetailInformationLlBestTime'", LinearLayout.class);
        // The website and telephone rows use a plain TextView instead of the fold widget, so
        // widening these fields to a fold type would need a matching change to the layout element.
        target.mPoiDetailInformationTvWebsite = Utils.findRequiredViewAsType(source, R.id.poiDetailInformationTvWebsite, "field 'mPoiDetailInformationTvWebsite'", TextView.class);
        target.mPoiDetailInformationLlWebsite = Utils.findRequiredViewAsType(source, R.id.poiDetailInformationLlWebsite, "field 'mPoiDetailInformationLlWebsite'", LinearLayout.class);
        target.mPoiDetailInformationTvTel = Utils.findRequiredViewAsType(source, R.id.poiDetailInformationTvTel, "field 'mPoiDetailInformationTvTel'", TextView.class);
        target.mPoiDetailInformationLlTel = Utils.findRequiredViewAsType(source, R.id.poiDetailInformationLlTel, "field 'mPoiDetailInformationLlTel'", LinearLayout.class);
        target.mPoiDetailNearbyTitle = Utils.findRequiredViewAsType(source, R.id.poiDetailNearbyTitle, "field 'mPoiDetailNearbyTitle'", PoiTitle.class);
        // The nearby pager, its title and distance text, and the point container are bound
        // separately. Any link between pager pages and these views has to be made outside this
        // binder.
        target.mPoiDetailNearbyViewPager = Utils.findRequiredViewAsType(source, R.id.poiDetailNearbyViewPager, "field 'mPoiDetailNearbyViewPager'", ViewPager.class);
        target.mPoiDetailNearbyTitleTv = Utils.findRequiredViewAsType(source, R.id.poiDetailNearbyTitleTv, "field 'mPoiDetailNearbyTitleTv'", TextView.class);
        target.mPoiDetailNearbyDistanceTv = Utils.findRequiredViewAsType(source, R.id.poiDetailNearbyDistanceTv, "field 'mPoiDetailNearbyDistanceTv'", TextView.class);
        target.mPoiDetailNearbyPointLl = Utils.findRequiredViewAsType(source, R.id.poiDetailNearbyPointLl, "field 'mPoiDetailNearbyPointLl'", LinearLayout.class);
        target.mPoiDetailCommentTitle = Utils.findRequiredViewAsType(source, R.id.poiDetailCommentTitle, "field 'mPoiDetailCommentTitle'", PoiTitle.class);
        target.mPoiDetailCommentPenIv = Utils.findRequiredViewAsType(source, R.id.poiDetailCommentPenIv, "field 'mPoiDetailCommentPenIv'", ImageView.class);
        target.mPoiDetailCommentPenTv = Utils.findRequiredViewAsType(source, R.id.poiDetailCommentPenTv, "field 'mPoiDetailCommentPenTv'", TextView.class);
        // The comment list and the EmptyView found later are bound independently. Nothing here
        // attaches the empty view to the list.
        target.mPoiDetailCommentRecyclerView = Utils.findRequiredViewAsType(source, R.id.poiDetailCommentRecyclerView, "field 'mPoiDetailCommentRecyclerView'", EmptyRecyclerView.class);
        target.mPoiDetailCommentShowAllTv = Utils.findRequiredViewAsType(source, R.id.poiDetailCommentShowAllTv, "field 'mPoiDetailCommentShowAllTv'", TextView.class);
        target.mStayDetailScrollView = Utils.findRequiredViewAsType(source, R.id.stayDetailScrollView, "field 'mStayDetailScrollView'", MyScrollView.class);
        target.mStayDetailAddTv = Utils.findRequiredViewAsType(source, R.id.stayDetailAddTv, "field 'mStayDetailAddTv'", TextView.class);
        target.mStayDetailNavBar = Utils.findRequiredViewAsType(source, R.id.stayDetailNavBar, "field 'mStayDetailNavBar'", ShareNavBar.class);
        target.mPoiDetailSketchDivideAfterRank = Utils.findRequiredViewAsType(source, R.id.poiDetailSketchDivideAfterRank, "field 'mPoiDetailSketchDivideAfterRank'", TextView.class);
        // findRequiredView skips the cast and returns a plain View, so the field accepts whatever
        // element carries this id. It still throws if the id is absent.
        target.mPoiDetailLocationMapCover = Utils.findRequiredView(source, R.id.poiDetailLocationMapCover, "field 'mPoiDetailLocationMapCover'");
        target.mPoiDetailSketchLlDescription15 = Utils.findRequiredViewAsType(source, R.id.poiDetailSketchLlDescription_15, "field 'mPoiDetailSketchLlDescription15'", LinearLayout.class);
        target.mPoiDetailInformationTvPriceLeft = Utils.findRequiredViewAsType(source, R.id.poiDetailInformationTvPriceLeft, "field 'mPoiDetailInformationTvPriceLeft'", TextView.class);
        target.mPoiDetailInformationTvOpenTimeLeft = Utils.findRequiredViewAsType(source, R.id.poiDetailInformationTvOpenTimeLeft, "field 'mPoiDetailInformationTvOpenTimeLeft'", TextView.class);
        target.mPoiDetailNearbyLl = Utils.findRequiredViewAsType(source, R.id.poiDetailNearbyLl, "field 'mPoiDetailNearbyLl'", LinearLayout.class);
        target.mPoiDetailCommentEmptyView = Utils.findRequiredViewAsType(source, R.id.poiDetailCommentEmptyView, "field 'mPoiDetailCommentEmptyView'", EmptyView.class);
        // Some of the lookups after the scroll view, such as this container, come after views that
        // sit inside them, so document order here does not mirror the layout hierarchy.
        target.mLlContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'mLlContent'", LinearLayout.class);
        // Like the map cover, this divider is bound untyped, so only visibility or layout calls
        // available on View are possible without a cast at the use site.
        target.mTrafficDivider = Utils.findRequiredView(source, R.id.trafficDivider, "field 'mTrafficDivider'");
        target.mPoiDetailSketchRatingBar = Utils.findRequiredViewAsType(source, R.id.poiDetailSketchRatingBar, "field 'mPoiDetailSketchRatingBar'", RatingBar.class);
        target.mPoiDetailBannerIcon = Utils.findRequiredViewAsType(source, R.id.poiDetailBannerIcon, "field 'mPoiDetailBannerIcon'", ImageView.class);
        target.mPoiDetailInformationLl = Utils.findRequiredViewAsType(source, R.id.poiDetailInformationLl, "field 'mPoiDetailInformationLl'", LinearLayout.class);
        // Two separate RecyclerViews are bound for the facility section, one with the Out suffix
        // and one with the In suffix. Each needs its own adapter and layout manager set by the
        // activity.
        target.mFacilityRvOut = Utils.findRequiredViewAsType(source, R.id.facilityRvOut, "field 'mFacilityRvOut'", RecyclerView.class);
        target.mFacilityRvIn = Utils.findRequiredViewAsType(source, R.id.facilityRvIn, "field 'mFacilityRvIn'", RecyclerView.class);
        // The expandable layout and its arrow image are separate fields, so keeping the arrow's
        // look in step with the expanded state is left to the activity.
        target.mFacilityExpandableLayout = Utils.findRequiredViewAsType(source, R.id.facilityExpandableLayout, "field 'mFacilityExpandableLayout'", ExpandableLayout.class);
        target.mFacilityExpandableLayoutArrow = Utils.findRequiredViewAsType(source, R.id.facilityExpandableLayoutArrow, "field 'mFacilityExpandableLayoutArrow'", ImageView.class);
        target.mPoiDetailInformationLlFacility = Utils.findRequiredViewAsType(source, R.id.poiDetailInformationLlFacility, "field 'mPoiDetailInformationLlFacility'", LinearLayout.class);
        target.mFacilityLlIn = Utils.findRequiredViewAsType(source, R.id.facilityLlIn, "field 'mFacilityLlIn'", LinearLayout.class);
        target.mPoiDetailCommentLlContent = Utils.findRequiredViewAsType(source, R.id.poiDetailCommentLlContent, "field 'mPoiDetailCommentLlContent'", LinearLayout.class);
        // This is the last binding. Each field assigned in this constructor must also be nulled in
        // unbind, or the activity keeps that view after teardown.
        target.mPoiDetailLocationMapRl = Utils.findRequiredViewAsType(source, R.id.poiDetailLocationMapRl, "field 'mPoiDetailLocationMapRl'", RelativeLayout.class);
    }

    /**
     * CallSuper requires any subclass that overrides unbind to call this implementation, or the
     * fields listed here would stay bound.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Copied into a local first so the instance field can be cleared before the activity's
        // fields are nulled, while the code still has a reference for the assignments below.
        StayDetailActivity target = this.target;
        // A second call finds target null and throws. The owner must call unbind exactly once per
        // binder, and must not call it on a binder whose constructor threw, since no such object
        // exists.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field assignments, so an exception partway through still leaves the
        // binder marked as cleared and no longer holding the activity.
        this.target = null;

        // Each assignment mirrors one lookup in the constructor, in the same order. Only the
        // activity's references are dropped; the views are not detached, hidden or released by
        // this method.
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
        // Nulling the map field does not stop or destroy the map view. Any such call must happen
        // in the activity before unbind runs, while the field is still set.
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
        // Dropping the list reference does not clear its adapter. Any adapter the activity still
        // holds keeps working until the view hierarchy itself goes away.
        target.mPoiDetailCommentRecyclerView = null;
        target.mPoiDetailCommentShowAllTv = null;
        target.mStayDetailScrollView = null;
        target.mStayDetailAddTv = null;
        target.mStayDetailNavBar = null;
        target.mPoiDetailSketchDivideAfterRank = null;
        // The untyped bindings are cleared the same way as the typed ones, since unbind only needs
        // the field, not its class.
        target.mPoiDetailLocationMapCover = null;
        target.mPoiDetailSketchLlDescription15 = null;
        target.mPoiDetailInformationTvPriceLeft = null;
        target.mPoiDetailInformationTvOpenTimeLeft = null;
        target.mPoiDetailNearbyLl = null;
        target.mPoiDetailCommentEmptyView = null;
        target.mLlContent = null;
        target.mTrafficDivider = null;
        target.mPoiDetailSketchRatingBar = null;
        target.mPoiDetailBannerIcon = null;
        target.mPoiDetailInformationLl = null;
        target.mFacilityRvOut = null;
        target.mFacilityRvIn = null;
        target.mFacilityExpandableLayout = null;
        target.mFacilityExpandableLayoutArrow = null;
        target.mPoiDetailInformationLlFacility = null;
        target.mFacilityLlIn = null;
        target.mPoiDetailCommentLlContent = null;
        // After this line every field set by the constructor is null. Any activity code that runs
        // later and touches one of them, such as a pending callback, gets a NullPointerException
        // unless it checks for null.
        target.mPoiDetailLocationMapRl = null;
    }
}
