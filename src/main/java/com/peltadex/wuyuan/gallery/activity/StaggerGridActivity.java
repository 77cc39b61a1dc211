/*
 * Shows a list of image paths passed in through the Intent in a two-column staggered grid and lets
 * a signed-in user add more. onCreate reads the extras, gives the adapter mImageList and opens the
 * full-screen gallery on a tap. The add button starts the photo picker, and onActivityResult hands
 * the picked images to upload. The upload callback then appends their compressed paths to that
 * same list and refreshes the grid and the title count. The isUploading flag, set before the
 * request and cleared in each of its three callbacks, keeps the picker closed while an upload is
 * running.
 */
package com.peltadex.wuyuan.gallery.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.peltadex.wuyuan.R;
import com.peltadex.wuyuan.base.BaseActivity;
import com.peltadex.wuyuan.gallery.adapter.StaggerGridAdapter;
import com.peltadex.wuyuan.gallery.model.UploadImageModel;
import com.peltadex.wuyuan.network.BaseResponse;
import com.peltadex.wuyuan.network.MyNetwork;
import com.peltadex.wuyuan.network.ResponseCallBack;
import com.peltadex.wuyuan.utils.LoginUtils;
import com.peltadex.wuyuan.utils.SPUtil;
import com.peltadex.wuyuan.widgets.MyToast;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * A place's photos in a staggered grid; a tap opens the photo full screen. A signed-in user can
 * add photos, which are uploaded to the place; the screen then returns RESULT_OK so that the
 * detail screen reloads.
 */
public class StaggerGridActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Request code passed to the picker's forResult and matched again in onActivityResult, so the
     * two must stay equal.
     */
    private static final int SELECT_PHOTO = 188;
    private ImageView mGalleryIvBack;
    private TextView mGalleryTvTitle;
    private TextView mGalleryTvAdd;
    private RecyclerView mGalleryRv;
    /**
     * Backing list shared with the adapter and handed whole to the gallery intent; upload appends
     * to it in place, so the grid shows new photos after notifyDataSetChanged.
     */
    private ArrayList<String> mImageList;
    private StaggerGridAdapter mAdapter;
    /**
     * Place id from the extras, -1 when absent; upload sends it as a string, so a missing id goes
     * out as "-1".
     */
    private int mId;
    private boolean isUploading = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stagger_grid);
        mGalleryIvBack = (ImageView) findViewById(R.id.galleryIvBack);
        mGalleryTvTitle = (TextView) findViewById(R.id.galleryTvTitle);
        mGalleryTvAdd = (TextView) findViewById(R.id.galleryTvAdd);
        mGalleryRv = (RecyclerView) findViewById(R.id.galleryRv);
        mImageList = getIntent().getStringArrayListExtra("imageList");
        // A missing extra becomes an empty list so showCount and the adapter never see null; the
        // title then shows a count of 0.
        if (mImageList == null) {
            mImageList = new ArrayList<>();
        }
        mId = getIntent().getIntExtra("id", -1);
        mGalleryIvBack.setOnClickListener(this);
        mGalleryTvAdd.setOnClickListener(this);
        showCount();
        // Two columns, scrolling vertically.
        mGalleryRv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mAdapter = new StaggerGridAdapter(mImageList, this);
        mAdapter.setOnGalleryClickListener(new StaggerGridAdapter.OnGalleryClickListener() {
            @Override
            public void onItemClickedListener(int position) {
                // The tapped position indexes mImageList, which the gallery receives in full.
                startActivity(CommonGalleryActivity.getIntent(StaggerGridActivity.this, mImageList,
                        position, CommonGalleryActivity.TYPE_CLICK_CLOSE));
                // Scale-in animation for the gallery opening and none for this screen; it must
                // follow startActivity to apply to that transition.
                overridePendingTransition(R.anim.scale_mid_in, 0);
            }
        });
        mGalleryRv.setAdapter(mAdapter);
    }

    private void showCount() {
        mGalleryTvTitle.setText(getString(R.string.gallery_title, mImageList.size()));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.galleryIvBack:
                finish();
                break;
            case R.id.galleryTvAdd:
                // Both checks must pass: a running upload or a failed login check leaves the
                // picker closed. Up to nine images are picked, compressed, and upload later reads
                // each item's compressed path.
                if (!isUploading && LoginUtils.checkLogin(this)) {
                    PictureSelector.create(this)
                            .openGallery(PictureMimeType.ofImage())
                            .maxSelectNum(9)
                            .compress(true)
                            .forResult(SELECT_PHOTO);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this request code with a confirmed pick is handled; a cancelled pick does nothing.
        if (requestCode == SELECT_PHOTO && resultCode == RESULT_OK) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // A null or empty pick starts no upload, so isUploading stays false.
            if (selectList != null && selectList.size() > 0) {
                upload(selectList);
            }
        }
    }

    private void upload(final List<LocalMedia> selectList) {
        // Set before the request so further taps on add are ignored until a callback clears it.
        isUploading = true;
        MyToast.showToast(this, "正在上传");
        MyNetwork.getInstance().uploadImage(selectList, "" + mId, "0", SPUtil.getToken(),
                new ResponseCallBack<BaseResponse<UploadImageModel>>() {
                    @Override
                    public void onSucceed(Response<BaseResponse<UploadImageModel>> response) {
                        isUploading = false;
                        MyToast.showToast(StaggerGridActivity.this, "上传成功");
                        // Adds the local compressed paths rather than server addresses, so the
                        // grid shows the new photos without fetching the list again; they go at
                        // the end in the picked order.
                        for (int i = 0; i < selectList.size(); i++) {
                            mImageList.add(selectList.get(i).getCompressPath());
                        }
                        mAdapter.notifyDataSetChanged();
                        showCount();
                        // The detail screen reloads its photos when this screen returns.
                        setResult(RESULT_OK);
                    }

                    @Override
                    public void onFailed(String message, String responseCode) {
                        isUploading = false;
                        MyToast.showToast(StaggerGridActivity.this, "上传失败:" + message);
                    }

                    @Override
                    public void onNetworkError(String message) {
                        isUploading = false;
                        MyToast.showToast(StaggerGridActivity.this, "网络错误");
                    }
                });
    }

    /**
     * Builds the launch Intent; the extra keys "imageList" and "id" must match the ones onCreate
     * reads.
     */
    public static Intent getIntent(Context context, ArrayList<String> imageList, int id) {
        Intent intent = new Intent(context, StaggerGridActivity.class);
        intent.putStringArrayListExtra("imageList", imageList);
        intent.putExtra("id", id);
        return intent;
    }
}
