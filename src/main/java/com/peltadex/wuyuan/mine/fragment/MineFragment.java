/*
 * Shows the signed-in user's profile page: avatar, nickname and signature, plus rows that open
 * settings, messages, comments, favourites, travellers, complaints and a web page. On every
 * onResume, and each time the fragment is un-hidden, checkLogin reloads the user from the local
 * database. It then either fills the header or opens the login screen. An avatar change arrives as
 * a local "selectPic" broadcast carrying a file path. The fragment then fetches an upload key and
 * token from the server, uploads the file with the Qiniu UploadManager, stores the new photo URL
 * in the shared user model and the database, and re-runs checkLogin to show it.
 */
package com.peltadex.wuyuan.mine.fragment;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.peltadex.wuyuan.MyApp;
import com.peltadex.wuyuan.R;
import com.peltadex.wuyuan.collect.activity.MyCollectActivity;
import com.peltadex.wuyuan.comment.activity.MineCommentListActivity;
import com.peltadex.wuyuan.complain.ComplainActivity;
import com.peltadex.wuyuan.constant.Constants;
import com.peltadex.wuyuan.database.UserDBHelper;
import com.peltadex.wuyuan.login.LoginActivity;
import com.peltadex.wuyuan.login.model.UserModel;
import com.peltadex.wuyuan.mall.activity.MallActivity;
import com.peltadex.wuyuan.message.activity.SysMessageActivity;
import com.peltadex.wuyuan.message.model.MessageCountModel;
import com.peltadex.wuyuan.mine.activity.ModifyInfoActivity;
import com.peltadex.wuyuan.mine.model.QiuNiuModel;
import com.peltadex.wuyuan.network.BaseResponse;
import com.peltadex.wuyuan.network.MyNetwork;
import com.peltadex.wuyuan.network.ResponseCallBack;
import com.peltadex.wuyuan.route.activity.ModifyFavPointActivity;
import com.peltadex.wuyuan.route.model.FavPointModel;
import com.peltadex.wuyuan.route.model.SelectedFavModel;
import com.peltadex.wuyuan.settings.activity.SettingsActivity;
import com.peltadex.wuyuan.traveler.activity.TravelerManagerActivity;
import com.peltadex.wuyuan.utils.ImageUtils;
import com.peltadex.wuyuan.utils.SPUtil;
import com.peltadex.wuyuan.widgets.BottomSheet;
import com.peltadex.wuyuan.widgets.MyToast;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Response;

public class MineFragment extends Fragment {


    @BindView(R.id.ivAvatar)
    ImageView mIvAvatar;
    @BindView(R.id.tvNickName)
    TextView mTvNickName;
    @BindView(R.id.tvSignature)
    TextView mTvSignature;
    @BindView(R.id.rlMine)
    RelativeLayout mRlMine;
    @BindView(R.id.rlSetting)
    RelativeLayout mRlSetting;
    @BindView(R.id.rlVisiter)
    RelativeLayout mRlVisiter;
    @BindView(R.id.rlMessage)
    RelativeLayout mRlMessage;
    @BindView(R.id.llUserInfo)
    LinearLayout mLlUserInfo;
    Unbinder unbinder;
    @BindView(R.id.ivMsgCount)
    ImageView mIvMsgCount;
    @BindView(R.id.rlComment)
    RelativeLayout mRlComment;
    @BindView(R.id.rlComplain)
    RelativeLayout mRlComplain;
    @BindView(R.id.rlFav)
    RelativeLayout mRlFav;
    @BindView(R.id.rlSource)
    RelativeLayout mRlSource;

    private LocalBroadcastManager broadcastManager;
    private View mView;
    private UserModel userModel;
    /**
     * Local file path from the latest "selectPic" broadcast, read by uploadToQiuNiu once the
     * server call returns.
     */
    private String mSelectPicPath = "";
    /**
     * Key and upload token from the server, replaced before each upload.
     */
    private QiuNiuModel mQiuNiuModel;
    private UploadManager uploadManager;
    private ProgressDialog progressDialog;
    /**
     * Polled through the upload's cancellation signal; reset to false when an upload starts and
     * set to true when the progress dialog is cancelled.
     */
    private boolean isCancelled = false;
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_mine, container, false);
        // Binding must come before initUI, which sets listeners on the bound views.
        unbinder = ButterKnife.bind(this, mView);
        initUI();
        return mView;
    }

    private void initUI() {

        mRlSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), SettingsActivity.class));
            }
        });
        mRlVisiter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<FavPointModel> dataSet = new ArrayList<>();
                List<SelectedFavModel> selectList = new ArrayList<>();

                SelectedFavModel selectedFavModel = new SelectedFavModel();
                selectedFavModel.setName("在澳门塔233米高空，挑战一次蹦极");
                selectedFavModel.setId(15526);
                selectedFavModel.setRecomm_time_str("1.5小时");
                selectedFavModel.setType(2);
                selectList.add(selectedFavModel);

                FavPointModel favPointModel = new FavPointModel();
                favPointModel.setDataList(selectList);
                dataSet.add(favPointModel);
                Intent intent = new Intent(getActivity(), ModifyFavPointActivity.class);
                intent.putExtra("data", (Serializable) dataSet);
                startActivity(intent);
            }
        });
        mRlMessage.setOnClickListener(clickListener);
        // Registered once per created view, matching the unregister in onDestroyView.
        registerReceiver();
        mRlComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), MineCommentListActivity.class);
                startActivity(intent);
            }
        });
        // These rows share clickListener, which picks the action by view id.
        mRlFav.setOnClickListener(clickListener);
        mRlVisiter.setOnClickListener(clickListener);
        mRlComplain.setOnClickListener(clickListener);
        mRlSource.setOnClickListener(clickListener);
    }

    /**
     * Reads the stored user; none means signed out, so the profile block is hidden and the login
     * screen may be opened.
     */
    private void checkLogin() {
        UserDBHelper dbHelper = UserDBHelper.getInstance(getContext());
        userModel = dbHelper.quertUser();
        if (userModel == null) {
            mRlMine.setVisibility(View.GONE);
            // LoginActivity.isShow keeps a second login screen from being stacked, and isHidden
            // skips the launch while another tab is in front.
            if (!LoginActivity.isShow && !isHidden()) {
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                intent.putExtra("isFromHome", true);
                startActivity(intent);
            }
        } else {
            mRlMine.setVisibility(View.VISIBLE);
            // Puts the user on the app singleton, where uploadToQiuNiu later reads and edits it.
            MyApp.getInstance().setmUserModel(userModel);
            setupUserInfo(userModel);
        }
    }

    /**
     * The avatar, nickname and signature get their click listeners only here, so they respond only
     * once a user has been loaded.
     */
    private void setupUserInfo(UserModel userModel) {
        ImageUtils.loadCircleImageNew(mIvAvatar, userModel.getUser().getPhoto(), R.drawable.ic_default_avatar);
        mTvNickName.setText(userModel.getUser().getNickName());
        // An empty signature shows a fixed prompt text instead.
        mTvSignature.setText(TextUtils.isEmpty(userModel.getUser().getPersonSign()) ? "编辑个人签名" : userModel.getUser().getPersonSign());
        mIvAvatar.setOnClickListener(clickListener);
        mTvNickName.setOnClickListener(clickListener);
        mTvSignature.setOnClickListener(clickListener);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with registerReceiver in initUI; a new view registers again.
        broadcastManager.unregisterReceiver(receiver);
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        checkLogin();
    }

    /**
     * Dispatches by view id; an id with no case is ignored.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ivAvatar:
                    showActionSheet();
                    break;
                case R.id.rlFav:
                    myCollect();
                    break;
                case R.id.rlVisiter:
                    traveler();
                    break;
                case R.id.rlComplain:
                    complain();
                    break;
                case R.id.rlSource:
                    source();
                    break;
                case R.id.tvSignature:
                    // Passes the stored signature rather than the TextView text, so the
                    // placeholder prompt never reaches the editor; both edits allow 15 characters.
                    changeInfo("签名", userModel.getUser().getPersonSign(), 15);
                    break;
                case R.id.tvNickName:
                    changeInfo(ModifyInfoActivity.TITLE_NICKNAME, mTvNickName.getText().toString(), 15);
                    break;
                case R.id.rlMessage:
                    sysMessage();
                    break;
            }
        }
    };

    private void source() {
        startActivity(MallActivity.getIntent(getActivity(), "http://trace.example/index/register/login.html", "溯源追溯"));
    }

    private void traveler() {
        Intent it = new Intent(getActivity(), TravelerManagerActivity.class);
        startActivity(it);
    }

    private void complain() {
        Intent it = new Intent(getActivity(), ComplainActivity.class);
        startActivity(it);
    }

    private void myCollect() {
        Intent it = new Intent(getActivity(), MyCollectActivity.class);
        startActivity(it);
    }

    private void sysMessage() {
        Intent it = new Intent(getActivity(), SysMessageActivity.class);
        startActivity(it);
    }

    /**
     * Offers two choices: position 0 opens the camera, position 1 opens the gallery with its own
     * camera entry turned off. Both use single-selection mode and request code 188.
     */
    private void showActionSheet() {
        BottomSheet bottomSheet = new BottomSheet();
        bottomSheet.addTitle("拍照")
                .addTitle("从手机相册选择")
                .setItemClickListener(new BottomSheet.onSheetItemClickListener() {
                    @Override
                    public void onItemClicked(int position) {
                        System.out.println("bottom Postion" + position);
                        switch (position) {
                            case 0:
                                PictureSelector.create(MineFragment.this.getActivity())
                                        .openCamera(PictureMimeType.ofImage())
                                        .selectionMode(1)
                                        .forResult(188);
                                break;
                            case 1:
                                PictureSelector.create(MineFragment.this.getActivity())
                                        .openGallery(PictureMimeType.ofImage())
                                        .selectionMode(1)
                                        .isCamera(false)
                                        .forResult(188);
                                break;
                        }
                    }

                    @Override
                    public void onCancleClicked() {

                    }
                });
        // Shown with an empty tag through the fragment's own manager.
        bottomSheet.show(getFragmentManager(), "");

    }

    /**
     * LocalBroadcastManager delivers only within this process; the filter accepts just the
     * "selectPic" action.
     */
    private void registerReceiver() {
        broadcastManager = LocalBroadcastManager.getInstance(getActivity());
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("selectPic");
        broadcastManager.registerReceiver(receiver, intentFilter);
    }

    /**
     * The editor receives the field title, current text and character limit as the "title",
     * "content" and "limit" extras.
     */
    private void changeInfo(String title, String content, int contentLimit) {
        Intent it = new Intent(getActivity(), ModifyInfoActivity.class);
        it.putExtra("title", title);
        it.putExtra("content", content);
        it.putExtra("limit", contentLimit);
        startActivity(it);
    }

    // Receives the path of the picture chosen for the avatar and starts the upload
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A null intent or empty path is ignored, so the earlier path and any running upload
            // stay as they are.
            if (intent == null || TextUtils.isEmpty(intent.getStringExtra("path"))) return;
            mSelectPicPath = intent.getStringExtra("path");
            getQiuNiuInfo();
        }
    };

    /**
     * Sends the user's token to get a key and upload token. A missing body or data, a failure or a
     * network error all end the flow without a message.
     */
    private void getQiuNiuInfo() {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", SPUtil.getToken());
        MyNetwork.getInstance().getQiuNiuInfo(params, new ResponseCallBack<BaseResponse<QiuNiuModel>>() {
            @Override
            public void onSucceed(Response<BaseResponse<QiuNiuModel>> response) {
                if (response.body() == null || response.body().getData() == null) return;
                mQiuNiuModel = response.body().getData();
                uploadToQiuNiu();
            }

            @Override
            public void onFailed(String message, String responseCode) {

            }

            @Override
            public void onNetworkError(String message) {

            }
        });
    }

    /**
     * Starts an upload of mSelectPicPath under the server-given key, then shows a cancelable
     * progress dialog that the completion handler dismisses.
     */
    private void uploadToQiuNiu() {
        isCancelled = false;
        uploadManager = new UploadManager();
        String key = mQiuNiuModel.getKey();
        String token = mQiuNiuModel.getUptoken();
        uploadManager.put(mSelectPicPath, key, token,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject res) {
                        progressDialog.dismiss();
                        // On success the photo URL is QIUNIU_HOST followed by the key; with host
                        // "H/" and key "a.jpg" the photo becomes "H/a.jpg".
                        if (info.isOK()) {
                            Log.i("qiniu", "Upload Success");
                            MyApp.getInstance().getmUserModel().getUser().setPhoto(Constants.QIUNIU_HOST + key);
                            // The database is updated first so that checkLogin, which re-reads it,
                            // shows the new photo; the getView check skips the refresh once the
                            // view is gone.
                            updateUserDb();
                            if (getView() != null) {
                                checkLogin();
                            }
                        } else {
                            MyToast.showToast(getActivity(),"上传失败", Toast.LENGTH_SHORT);
                        }
                    }
                }, new UploadOptions(null, null, false,
                        new UpProgressHandler() {
                            public void progress(String key, double percent) {
                                Log.i("qiniu", key + ": " + percent);
                            }
                        }, new UpCancellationSignal() {
                    public boolean isCancelled() {
                        return isCancelled;
                    }
                }));
        // Indeterminate and cancelable; cancelling sets isCancelled, which the uploader polls to
        // stop.
        progressDialog = ProgressDialog.show(getContext(), "上传中...", "请稍等", true, true);
        progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                isCancelled = true;
            }
        });
    }

    /**
     * Writes the app singleton's user model, with its new photo, to the database and closes the
     * helper.
     */
    private void updateUserDb() {
        UserDBHelper dbHelper = UserDBHelper.getInstance(getActivity());
        dbHelper.updateUser(MyApp.getInstance().getmUserModel());
        dbHelper.close();
    }

    /**
     * Requests the count with state "0"; a count above zero shows the badge, while zero or no data
     * hides it. The reply is dropped when the fragment isn't visible to the user.
     */
    private void getMessageCount() {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", SPUtil.getToken());
        params.put("state", "0");
        MyNetwork.getInstance().getMessageCount(params, new ResponseCallBack<BaseResponse<MessageCountModel>>() {
            @Override
            public void onSucceed(Response<BaseResponse<MessageCountModel>> response) {
                if (getUserVisibleHint()) {
                    if (response.body().getData() != null && response.body().getData().getCount() > 0) {
                        mIvMsgCount.setVisibility(View.VISIBLE);
                    } else {
                        mIvMsgCount.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailed(String message, String responseCode) {

            }

            @Override
            public void onNetworkError(String message) {

            }
        });
    }

    /**
     * Acts only when the fragment becomes visible. The login check is skipped while the login
     * screen is up, and the message badge is refreshed on each showing, which onResume does not
     * do.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden){
            if (!LoginActivity.isShow) {
                checkLogin();
            }
            getMessageCount();
        }
    }
}
