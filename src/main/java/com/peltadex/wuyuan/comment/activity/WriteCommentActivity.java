/*
 * Lets the user write a comment on a place whose id, type and name arrive as intent extras, built
 * by the static getIntent helper. The comment has text, up to nine photos and, for types other
 * than the three unrated ones, a star rating. The text watcher and rating listener keep mStr,
 * strCount and mScore current and switch the publish button's background. uploadComment checks
 * those same values again before sending. The chosen photos live in the SelectPhotoManager
 * singleton: a gallery result replaces them, a remove tap deletes one, upload reads them, and both
 * a successful upload and onDestroy clear them.
 */
package com.peltadex.wuyuan.comment.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.peltadex.wuyuan.R;
import com.peltadex.wuyuan.base.BaseActivity;
import com.peltadex.wuyuan.comment.adapter.SelectedPhotoRvAdapter;
import com.peltadex.wuyuan.comment.manager.SelectPhotoManager;
import com.peltadex.wuyuan.constant.Constants;
import com.peltadex.wuyuan.network.BaseResponse;
import com.peltadex.wuyuan.network.ObsNetwork;
import com.peltadex.wuyuan.network.ResponseCallBack;
import com.peltadex.wuyuan.utils.SPUtil;
import com.peltadex.wuyuan.widgets.FullyGridLayoutManager;
import com.peltadex.wuyuan.widgets.MyToast;
import com.peltadex.wuyuan.widgets.RDNaviBar;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class WriteCommentActivity extends BaseActivity {
    @BindView(R.id.writeCommentNavBar)
    RDNaviBar mWriteCommentNavBar;
    @BindView(R.id.writeCommentTvPoiName)
    TextView mWriteCommentTvPoiName;
    @BindView(R.id.writeCommentTvCount)
    TextView mWriteCommentTvCount;
    @BindView(R.id.writeCommentEt)
    EditText mWriteCommentEt;
    @BindView(R.id.writeCommentRv)
    RecyclerView mWriteCommentRv;
    @BindView(R.id.writeCommentRatingBar)
    RatingBar mWriteCommentRatingBar;
    @BindView(R.id.writeCommentRatingTv)
    TextView mWriteCommentRatingTv;
    @BindView(R.id.rectangle_left)
    ImageView mRectangleLeft;
    @BindView(R.id.rectangle_right)
    ImageView mRectangleRight;
    /**
     * Latest full text from the watcher; uploadComment checks it for at least 15 characters and
     * sends it as the content.
     */
    private String mStr = "";
    /**
     * Integer rating starting at 0; it is used as an index into Constants.RATING_BAR_STR, so that
     * array needs an entry for every value the rating bar can produce.
     */
    private int mScore = 0;
    // 已选图片列表的adapter
    private SelectedPhotoRvAdapter mAdapter;
    // 已选择的图片列表
    private List<LocalMedia> selectList;
    // 默认最大行
    private int maxLines = 12;
    // 默认最小行
    private int minLines = 5;
    // 当前内容字数
    private int strCount = 0;
    // 标记是否正在上传中
    private boolean isUploading = false;
    /**
     * -1 when the intent carries no id extra; it is sent as a string with the upload.
     */
    private int mId;
    /**
     * -1 when missing, which falls into the default branches below and so requires a rating.
     */
    private int mType;
    // 评论数
    private int commentCount = 0;
    /**
     * Shown at the top of the screen and sent with the upload; null if the extra is absent.
     */
    private String mPoiName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_write_comment);
        ButterKnife.bind(this);
        // Must come before initUi, which switches on mType and displays mPoiName.
        initParams();
        initUi();
    }

    private void initParams() {
        mId = getIntent().getIntExtra("id", -1);
        mType = getIntent().getIntExtra("type", -1);
        commentCount = getIntent().getIntExtra("count", -1);
        mPoiName = getIntent().getStringExtra("name");
    }

    private void initUi() {
        // The three listed types hide the rating views; every other type, including a missing type
        // of -1, keeps them and later requires a score above 0.
        switch (mType) {
            case Constants.COMMENT_SCENIC_SPOT:
            case Constants.COMMENT_SUB_SCENIC_SPOT:
            case Constants.COMMENT_EXPERIENCE:
                // 这些类型不需要评分，隐藏评分组件
                mWriteCommentRatingBar.setVisibility(View.GONE);
                mWriteCommentRatingTv.setVisibility(View.GONE);
                mRectangleLeft.setVisibility(View.GONE);
                mRectangleRight.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        // 按评分图片的高度设置评分组件的高度
        int scroeHeight = 0;
        try {
            // The bitmap is decoded only to read its height. A failed decode returns null, and the
            // resulting exception is caught, so the height stays 0 and the layout is left
            // untouched.
            Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.ic_star_full_blue_big);
            scroeHeight = bmp.getHeight();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (scroeHeight != 0) {
            // The cast assumes the rating bar sits directly in a ConstraintLayout.
            ConstraintLayout.LayoutParams llp = (ConstraintLayout.LayoutParams) mWriteCommentRatingBar.getLayoutParams();
            llp.width = ConstraintLayout.LayoutParams.WRAP_CONTENT;
            llp.height = scroeHeight;
            mWriteCommentRatingBar.setLayoutParams(llp);
        }
        // Shows the label for score 0 before any star is touched.
        mWriteCommentRatingTv.setText(Constants.RATING_BAR_STR[mScore]);
        mWriteCommentRatingBar.setRating(mScore);
        mWriteCommentNavBar.setNaviBarColor(R.color.white);
        mWriteCommentNavBar.setTvTitleColor(R.color.textColor3);
        mWriteCommentNavBar.setLeftImage(R.drawable.ic_back_black);
        mWriteCommentNavBar.setRightText("发布");
        mWriteCommentNavBar.setTvRightColor(R.color.white);
        // The publish button starts with the plain background and switches to the blue one only
        // once the listeners below see enough input.
        mWriteCommentNavBar.setTvRightBackground(R.drawable.bg_button_comment);
        mWriteCommentNavBar.setTitle("写评论");
        mWriteCommentTvCount.setText("0字");
        mWriteCommentTvCount.setTextColor(getResources().getColor(R.color.textColor9));
        mWriteCommentNavBar.setRdNaviBarClickListener(new RDNaviBar.RDNaviBarClickListener() {
            @Override
            public void onLeftImageClick() {
                finish();
            }

            @Override
            public void onRightImageClick() {

            }

            @Override
            public void onRightTextClick() {
                uploadComment();
            }
        });
        mWriteCommentRatingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // The float rating is truncated, e.g. 3.5 becomes 3, so any half step is dropped
                // before it is used as an index.
                mScore = (int) rating;
                mWriteCommentRatingTv.setText(Constants.RATING_BAR_STR[mScore]);
                // Uses the length last seen by the text watcher, e.g. 20 characters with 4 stars
                // gives the blue button, while 20 characters with 0 stars stays plain.
                if (strCount < 15 || mScore <= 0) {
                    mWriteCommentNavBar.setTvRightBackground(R.drawable.bg_button_comment);
                } else {
                    mWriteCommentNavBar.setTvRightBackground(R.drawable.bg_button_comment_blue);
                }
            }
        });
        mWriteCommentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                strCount = charSequence.length();
                // Keeps the box between 5 and 12 visible lines, e.g. 3 lines of text gives 5, 8
                // gives 8, and 15 gives 12 with scrolling.
                if (mWriteCommentEt.getLineCount() >= minLines
                        && mWriteCommentEt.getLineCount() <= maxLines) {
                    mWriteCommentEt.setLines(mWriteCommentEt.getLineCount());
                } else if (mWriteCommentEt.getLineCount() > maxLines) {
                    mWriteCommentEt.setLines(maxLines);
                } else if (mWriteCommentEt.getLineCount() < minLines) {
                    mWriteCommentEt.setLines(minLines);
                }
                if (charSequence.length() == 0) {
                    mWriteCommentTvCount.setVisibility(View.GONE);
                }
                // The counter is grey below 1000 characters and switches to the primary colour at
                // exactly 1000; longer text leaves the counter as it was.
                if (charSequence.length() < 1000) {
                    mWriteCommentTvCount.setText(String.format("%s字", charSequence.length()));
                    mWriteCommentTvCount.setTextColor(getResources().getColor(R.color.textColor9));
                    mWriteCommentTvCount.setVisibility(View.VISIBLE);
                } else if (charSequence.length() == 1000) {
                    mWriteCommentTvCount.setText(String.format("%s字", charSequence.length()));
                    mWriteCommentTvCount.setTextColor(getResources().getColor(R.color.colorPrimary));
                    mWriteCommentTvCount.setVisibility(View.VISIBLE);
                }
                // Uses the same rules as uploadComment: unrated types need 15 characters, all
                // other types also need a score above 0.
                switch (mType) {
                    case Constants.COMMENT_SCENIC_SPOT:
                    case Constants.COMMENT_SUB_SCENIC_SPOT:
                    case Constants.COMMENT_EXPERIENCE:
                        if (charSequence.length() < 15) {
                            mWriteCommentNavBar.setTvRightBackground(R.drawable.bg_button_comment);
                        } else {
                            mWriteCommentNavBar.setTvRightBackground(R.drawable.bg_button_comment_blue);
                        }
                        break;
                    default:
                        if (charSequence.length() < 15 || mScore <= 0) {
                            mWriteCommentNavBar.setTvRightBackground(R.drawable.bg_button_comment);
                        } else {
                            mWriteCommentNavBar.setTvRightBackground(R.drawable.bg_button_comment_blue);
                        }
                        break;
                }
                // Stored last, so uploadComment reads the text exactly as it was at the latest
                // change.
                mStr = charSequence.toString();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        mWriteCommentTvPoiName.setText(mPoiName);
        // Shows the chosen photos in a 3-column grid.
        mWriteCommentRv.setLayoutManager(new FullyGridLayoutManager(
                this, 3));
        mAdapter = new SelectedPhotoRvAdapter(this);
        mWriteCommentRv.setAdapter(mAdapter);
        mAdapter.setMyOnItemClickListener(new SelectedPhotoRvAdapter.MyOnItemClickListener() {
            @Override
            public void onAddPhoto() {
                // Keeps only the LocalMedia entries from the untyped list and passes them as the
                // preselection, so the gallery opens with the current picks already ticked.
                List<LocalMedia> imgs = new ArrayList<>();
                List list = SelectPhotoManager.getInstance().getSelectList();
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i) instanceof LocalMedia) {
                        imgs.add((LocalMedia) list.get(i));
                    }
                }
                PictureSelector.create(WriteCommentActivity.this)
                        .openGallery(PictureMimeType.ofImage())//全部-PictureMimeType.ofAll()，图片-PictureMimeType.ofImage()
                        .maxSelectNum(9)// 最大图片选择数量
                        .selectionMedia(imgs)
                        .compress(true)
                        .forResult(188);//结果回调onActivityResult requestCode
            }

            @Override
            public void onRemovePhoto(int position) {
                // Removes by adapter position from the shared list, then refreshes the whole grid.
                SelectPhotoManager.getInstance().removeSelect(position);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 发起评论
     */
    private void uploadComment() {
        // Checks run in order: an upload already in progress is silently ignored, then the
        // 15-character minimum, then the rating for rated types, and only then is the request
        // sent.
        if (isUploading) {
            // 上传中，不重复提交
        } else if (mStr.length() < 15) {
            MyToast.showToast(WriteCommentActivity.this, "请最少输入15个字符");
        } else {
            switch (mType) {
                case Constants.COMMENT_SCENIC_SPOT:
                case Constants.COMMENT_SUB_SCENIC_SPOT:
                case Constants.COMMENT_EXPERIENCE:
                    break;
                default:
                    if (mScore <= 0) {
                        MyToast.showToast(WriteCommentActivity.this, "请进行评分");
                        // Returns before the flag is set, so the user can fix the rating and tap
                        // again.
                        return;
                    }
                    break;
            }
            MyToast.showToast(WriteCommentActivity.this, "正在上传");
            // Collects the photos the same way the add-photo handler does.
            List<LocalMedia> imgs = new ArrayList<>();
            List list = SelectPhotoManager.getInstance().getSelectList();
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i) instanceof LocalMedia) {
                    imgs.add((LocalMedia) list.get(i));
                }
            }
            // Only reached while the flag is false, so this sets it to true; each of the three
            // callbacks flips it back, letting a later tap send again.
            isUploading = !isUploading;
            // Numeric values are sent as strings, along with the stored login token.
            ObsNetwork.getInstance().uploadComment(imgs, "" + mId, mPoiName, "" + mType,
                    mStr, "" + mScore, SPUtil.getToken(), new ResponseCallBack<BaseResponse>() {
                        @Override
                        public void onSucceed(Response<BaseResponse> response) {
                            MyToast.showToast(WriteCommentActivity.this, "上传成功");
                            // Deletes the picker's cache files and clears the shared selection
                            // before closing, so the next comment starts with no photos.
                            PictureFileUtils.deleteCacheDirFile(WriteCommentActivity.this);
                            SelectPhotoManager.getInstance().clearList();
                            finish();
                            isUploading = !isUploading;
                        }

                        @Override
                        public void onFailed(String message, String responseCode) {
                            // Text and photos are kept, so the user can tap publish again.
                            MyToast.showToast(WriteCommentActivity.this, "上传失败:");
                            isUploading = !isUploading;
                        }

                        @Override
                        public void onNetworkError(String message) {
                            MyToast.showToast(WriteCommentActivity.this, "网络错误");
                            isUploading = !isUploading;
                        }
                    });
        }
    }

    /**
     * 释放资源
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the shared selection so a later instance of this screen does not show this one's
        // photos.
        SelectPhotoManager.getInstance().clearList();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed picker result is applied; cancelling leaves the current selection as it
        // was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    // clearList returns the manager, so the chained addList replaces the old
                    // selection instead of adding to it.
                    SelectPhotoManager.getInstance().clearList().addList(selectList);
                    mAdapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * @param mContext 上下文对象
     * @param id       景点id
     * @param type     景点类型
     * @param commentCount 评论数
     * @param poiName  景点名称
     */
    public static Intent getIntent(Context mContext, int id, int type, String poiName, int commentCount) {
        // The extra keys must match the ones read in initParams; note that the name comes before
        // the count in this parameter list.
        Intent intent = new Intent(mContext, WriteCommentActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        intent.putExtra("name", poiName);
        intent.putExtra("count", commentCount);
        return intent;
    }
}
