/*
 * Starts a spin on the image and at once sends a single trip request. The request is built from
 * the stored token, region and start date, plus either the plan settings or the grouped points
 * from the intent. Both requests report to one shared callback, which either replaces this screen
 * with the plan detail or closes it.
 */
package com.peltadex.wuyuan.route.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peltadex.wuyuan.R;
import com.peltadex.wuyuan.base.BaseFragmentActivity;
import com.peltadex.wuyuan.constant.Constants;
import com.peltadex.wuyuan.network.BaseResponse;
import com.peltadex.wuyuan.network.MyNetwork;
import com.peltadex.wuyuan.network.ResponseCallBack;
import com.peltadex.wuyuan.route.manager.RegionIdManager;
import com.peltadex.wuyuan.route.model.FavPointModel;
import com.peltadex.wuyuan.route.model.PlanConfig;
import com.peltadex.wuyuan.route.model.PlanDetailModel;
import com.peltadex.wuyuan.utils.SPUtil;
import com.peltadex.wuyuan.widgets.MyToast;

import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

/**
 * Shows a turning mark while the trip is built, then opens it in PlanDetailActivity and closes.
 * With grouped points in "data" (manual trip, or an adjusted one) the trip is made from them over
 * the days from PlanConfig's start date; without (the one-key flow, PlanConfig auto) it is made
 * from the start date, the day count and the preference alone. The region is RegionIdManager's.
 */
public class GenerateAnimeActivity extends BaseFragmentActivity {

    @BindView(R.id.ivAnime)
    ImageView mIvAnime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generate_anime);
        ButterKnife.bind(this);
        // Pivots at the image's centre (0.5 of its own width and height); 0 to 360 degrees over
        // 1000 ms, repeated forever with a linear interpolator, gives a steady one turn a second.
        RotateAnimation animation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(1000);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setInterpolator(new LinearInterpolator());
        mIvAnime.startAnimation(animation);
        generate();
    }

    private void generate() {
        HashMap<String, String> params = new HashMap<>();
        params.put("appKey", Constants.APP_KEY);
        params.put("token", SPUtil.getToken());
        params.put("regionIds", String.valueOf(RegionIdManager.getInstance().getRegionId()));
        params.put("beginDate", PlanConfig.getInstance().getStartDate());
        // Unchecked cast: the extra, when present, must be a serialized List of FavPointModel.
        List<FavPointModel> data = (List<FavPointModel>) getIntent().getSerializableExtra("data");
        // The smart plan is used only when no points were passed and the plan is auto; with no
        // points and auto off, the else branch sends an empty points string.
        if (data == null && PlanConfig.getInstance().isAuto()) {
            params.put("dayCount", String.valueOf(PlanConfig.getInstance().getDays()));
            params.put("hobby", PlanConfig.getInstance().getHobby());
            MyNetwork.getInstance().makeSmartPlan(params, callBack);
        } else {
            // One "type:id" entry per point, in the order of the groups, e.g. "1:12,1:15,3:40".
            StringBuilder points = new StringBuilder();
            for (int i = 0; data != null && i < data.size(); i++) {
                for (int j = 0; j < data.get(i).getDataList().size(); j++) {
                    // A comma goes before every entry but the first, so there is no leading or
                    // trailing one.
                    if (points.length() > 0) {
                        points.append(",");
                    }
                    points.append(data.get(i).getDataList().get(j).getType()).append(":").append(data.get(i).getDataList().get(j).getId());
                }
            }
            params.put("points", points.toString());
            MyNetwork.getInstance().makeRoute(params, callBack);
        }
    }

    /**
     * A field initialiser, so it exists before onCreate calls generate.
     */
    private ResponseCallBack<BaseResponse<PlanDetailModel>> callBack = new ResponseCallBack<BaseResponse<PlanDetailModel>>() {
        @Override
        public void onSucceed(Response<BaseResponse<PlanDetailModel>> response) {
            // The plan screen is opened only while mIsVisiable is set; finish comes after
            // startActivity, so going back from the plan skips this screen.
            if (mIsVisiable) {
                Intent intent = new Intent(GenerateAnimeActivity.this, PlanDetailActivity.class);
                intent.putExtra("data", response.body().getData());
                startActivity(intent);
                finish();
            }
        }

        @Override
        public void onFailed(String message, String responseCode) {
            // A server failure shows its message and closes, returning to the previous screen.
            MyToast.showToast(GenerateAnimeActivity.this, message);
            finish();
        }

        @Override
        public void onNetworkError(String message) {
            // Closes without a message.
            finish();
        }
    };
}
