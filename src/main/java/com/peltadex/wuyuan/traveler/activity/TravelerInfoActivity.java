/*
 * Shows a form for adding or editing a stored traveler and sends it to the server. When an entity
 * is passed as the "data" extra, built by the static getIntent, the screen is in edit mode: the
 * form is filled from it, the title changes and a delete action with a confirm dialog appears.
 * onCreate binds views first, then reads the extra, then sets up the bar, date picker and sex
 * listener, and only then fills the form. Birthday, sex and ID type live in fields that the
 * picker, radio group and bottom sheet update, and save reads those fields rather than the views.
 */
package com.peltadex.wuyuan.traveler.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peltadex.wuyuan.R;
import com.peltadex.wuyuan.network.BaseResponse;
import com.peltadex.wuyuan.network.ObsNetwork;
import com.peltadex.wuyuan.network.ResponseCallBack;
import com.peltadex.wuyuan.traveler.model.TravelerModel;
import com.peltadex.wuyuan.widgets.BottomSheet;
import com.peltadex.wuyuan.widgets.MyToast;
import com.peltadex.wuyuan.widgets.RDNaviBar;

import java.util.Calendar;
import java.util.HashMap;

import retrofit2.Response;

public class TravelerInfoActivity extends FragmentActivity {

    @BindView(R.id.rdNaviBar)
    RDNaviBar mRdNaviBar;
    @BindView(R.id.tv)
    TextView mTv;
    @BindView(R.id.etFullName)
    EditText mEtFullName;
    @BindView(R.id.etFirstName)
    EditText mEtFirstName;
    @BindView(R.id.etLastName)
    EditText mEtLastName;
    @BindView(R.id.etID)
    EditText mEtID;
    /**
     * Built only in edit mode, so it stays null when adding and the bar's right text then does
     * nothing.
     */
    private AlertDialog mDelDialog;


    private int mYear;
    /**
     * Zero-based month, as Calendar and DatePickerDialog use it.
     */
    private int mMonth;
    private int mDay;
    /**
     * Traveler being edited, or null when adding; whether it is null picks the mode.
     */
    private TravelerModel.LinkMansEntity mEntity;

    @BindView(R.id.tvSex)
    TextView mTvSex;
    @BindView(R.id.rbMale)
    RadioButton mRbMale;
    @BindView(R.id.rbFamale)
    RadioButton mRbFamale;
    @BindView(R.id.rgSex)
    RadioGroup mRgSex;
    @BindView(R.id.tvBirthDay)
    TextView mTvBirthDay;
    @BindView(R.id.etBirthDay)
    TextView mEtBirthDay;
    @BindView(R.id.ivRightIcon)
    ImageView mIvRightIcon;
    @BindView(R.id.etPhone)
    EditText mEtPhone;
    @BindView(R.id.tvSave)
    TextView mTvSave;
    @BindView(R.id.tvIDType)
    TextView mTvIDType;

    private DatePickerDialog mDatePicker;
    /**
     * Sex code sent on save: "1" for the male button, "2" for the female one.
     */
    private String mSex="1";
    /**
     * ID type sent on save: "1" for ID card, "2" for passport; setupInfo and the bottom sheet keep
     * it in step with the label.
     */
    private String mIdType ="1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The keyboard stays hidden when the screen opens, even though the form has text fields.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_traveler_info);
        // Binding must come first because initUI and setupInfo write to the bound views, and
        // initData must run before initUI, which reads mEntity to pick the title and the delete
        // action.
        ButterKnife.bind(this);
        initData();
        initUI();
        if (mEntity != null) {
            // Running after initUI means the radio listener is already registered, so checking a
            // button here also updates mSex.
            setupInfo();
        }
    }

    private void setupInfo() {
         mEtFullName.setText(mEntity.getLinkName());
         mEtFirstName.setText(mEntity.getEnSurname());
         mEtLastName.setText(mEntity.getEnName());
         mEtBirthDay.setText(mEntity.getBirthday());
         mEtID.setText(mEntity.getCredentialNo());
         mEtPhone.setText(mEntity.getPhone());
         // Credential type 1 shows as ID card; any other value shows as passport and is stored as
         // "2".
         mTvIDType.setText(mEntity.getCredentialType()==1?"身份证":"护照");
         mIdType = mEntity.getCredentialType()==1?"1":"2";

         if(mEntity.getSex().equals("1")){
             mRbMale.setChecked(true);
         }else{
             mRbFamale.setChecked(true);
         }
    }

    private void initData() {
        mEntity = (TravelerModel.LinkMansEntity) getIntent().getSerializableExtra("data");
    }

    private void initUI() {
        // The title reads edit traveler or add traveler depending on the mode.
        mRdNaviBar.setTitle(mEntity!=null?"修改常用旅客":"新增常用旅客");
        mRdNaviBar.setTvTitleColor(R.color.textColor3);
        mRdNaviBar.setNaviBarColor(R.color.white);
        mRdNaviBar.setLeftImage(R.drawable.ic_back_black);
        if (mEntity != null) {
            mRdNaviBar.setRightText("删除");
            setupDeleteDialog();
        }
        mRdNaviBar.setRdNaviBarClickListener(new RDNaviBar.RDNaviBarClickListener() {
            @Override
            public void onLeftImageClick() {
                finish();
            }

            @Override
            public void onRightImageClick() {
            }

            @Override
            public void onRightTextClick() {
                // The isShowing check keeps repeated taps from showing the dialog again.
                if (mDelDialog != null && !mDelDialog.isShowing()) {
                    mDelDialog.show();
                }
            }

        });

        // The picker starts at the stored birthday when editing, else at today's date, and mYear,
        // mMonth and mDay take that date before any pick.
        setupDataDialog();

        mRgSex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int checkedId) {
                // The male button maps to "1"; any other checked button maps to "2".
                mSex = (R.id.rbMale == radioGroup.getCheckedRadioButtonId())?"1":"2";
            }
        });

    }

    @OnClick({R.id.etBirthDay, R.id.tvSave,R.id.tvIDType})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.etBirthDay:
                if (mDatePicker != null) mDatePicker.show();
                break;
            case R.id.tvSave:
                // The name must be 1 to 10 characters: an empty field or an 11-character name sets
                // an error on the field and no request is sent. The other fields are sent as
                // typed.
                if (TextUtils.isEmpty(mEtFullName.getText()) || mEtFullName.getText().toString().length() > 10) {
                    mEtFullName.setError("请输入正确的名字");
                    break;
                }
                save();
                break;
            case R.id.tvIDType:
                setupIDSheet();
                break;
        }
    }

    private void delete() {
        HashMap<String, String> params = new HashMap<>();
        // This is reached only from the delete dialog, which exists only in edit mode, so mEntity
        // is set here.
        params.put("linkId", String.valueOf(mEntity.getId()));

        ObsNetwork.getInstance().delTraveler(params, new ResponseCallBack<BaseResponse>() {
            @Override
            public void onSucceed(Response<BaseResponse> response) {
                MyToast.showToast(TravelerInfoActivity.this, "删除成功！");
                // The screen closes only on success; on failure it stays open and shows the server
                // or network message.
                finish();
            }

            @Override
            public void onFailed(String message, String responseCode) {
                MyToast.showToast(TravelerInfoActivity.this, message);
            }

            @Override
            public void onNetworkError(String message) {
                MyToast.showToast(TravelerInfoActivity.this, message);

            }
        });
    }

    private void setupDataDialog() {
        Calendar ca = Calendar.getInstance();
        if (mEntity != null && !TextUtils.isEmpty(mEntity.getBirthday())) {
            // The stored birthday must be year-month-day with numeric parts: "1990-5-7" sets the
            // calendar to 1990, month 4 (May, zero-based), day 7.
            String[] birthday = mEntity.getBirthday().split("-");
            ca.set(Integer.parseInt(birthday[0]), Integer.parseInt(birthday[1]) - 1, Integer.parseInt(birthday[2]));
        }
        mYear = ca.get(Calendar.YEAR);
        mMonth = ca.get(Calendar.MONTH);
        mDay = ca.get(Calendar.DAY_OF_MONTH);

        mDatePicker = new DatePickerDialog(this, mdateListener, mYear, mMonth, mDay);
    }

    private DatePickerDialog.OnDateSetListener mdateListener = new DatePickerDialog.OnDateSetListener() {
        /**
         * params：view：该事件关联的组件
         * params：myyear：当前选择的年
         * params：monthOfYear：当前选择的月
         * params：dayOfMonth：当前选择的日
         */
        @Override
        public void onDateSet(DatePicker view, int myyear, int monthOfYear, int dayOfMonth) {
            // monthOfYear is zero-based, so picking 7 May 1990 stores 4 and shows "1990-5-7". The
            // text is unpadded, which is the same shape setupDataDialog parses.
            mYear = myyear;
            mMonth = monthOfYear;
            mDay = dayOfMonth;
            //更新日期
            mEtBirthDay.setText(mYear + "-" + (mMonth + 1) + "-" + mDay);
        }
    };

    private void save() {

        HashMap<String, String> params = new HashMap<>();
        params.put("linkName", mEtFullName.getText().toString());
        params.put("credentialNo", mEtID.getText().toString());
        // The birthday sent comes from the picker fields, or is empty when the text field is empty.
        params.put("birthday", TextUtils.isEmpty(mEtBirthDay.getText()) ? "" : mYear + "-" + (mMonth + 1) + "-" + mDay);
        params.put("enSurname", mEtFirstName.getText().toString());
        params.put("enName", mEtLastName.getText().toString());
        // The country id is fixed at "2".
        params.put("countryId", "2");
        params.put("credentialType", mIdType);
        params.put("phone", mEtPhone.getText().toString());
        params.put("sex", mSex);

        // The id is added only when editing, so adding and editing share this request and differ
        // only by this key.
        if (mEntity != null) params.put("id", String.valueOf(mEntity.getId()));

        ObsNetwork.getInstance().modifyTraveler(params, new ResponseCallBack<BaseResponse>() {
            @Override
            public void onSucceed(Response<BaseResponse> response) {
                TravelerInfoActivity.this.finish();
                MyToast.showToast(TravelerInfoActivity.this, "保存成功！", Toast.LENGTH_SHORT);
            }

            @Override
            public void onFailed(String message, String responseCode) {
                MyToast.showToast(TravelerInfoActivity.this, message, Toast.LENGTH_SHORT);

            }

            @Override
            public void onNetworkError(String message) {
                MyToast.showToast(TravelerInfoActivity.this, message, Toast.LENGTH_SHORT);

            }
        });
    }

    private void setupIDSheet() {
        // A new sheet is built on each tap. The order of items fixes the mapping: position 0 gives
        // ID card and type "1", and position 1 gives passport and type "2".
        BottomSheet bottomSheet = new BottomSheet();

        bottomSheet.addTitle("身份证").addTitle("护照")
                .setItemClickListener(new BottomSheet.onSheetItemClickListener() {
                    @Override
                    public void onItemClicked(int position) {
                        System.out.println("bottom Postion" + position);
                        mIdType = position==0?"1":"2";
                        mTvIDType.setText(position == 0 ? "身份证" : "护照");
                        mEtID.setHint(position==0?"请正确填写身份证号":"请正确填写护照号");
                    }

                    @Override
                    public void onCancleClicked() {

                    }
                });

        bottomSheet.show(getSupportFragmentManager(), "");
    }

    private void setupDeleteDialog() {
        mDelDialog = new AlertDialog.Builder(this)
                .setTitle("确认删除吗？")
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        delete();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        mDelDialog.dismiss();
                    }
                })
                .create();
    }

    /**
     * Pass null to open in add mode. The entity travels under "data", which initData reads back
     * with getSerializableExtra. This static overload is separate from the Activity's own
     * no-argument getIntent that initData calls.
     */
    public static Intent getIntent(Context context, TravelerModel.LinkMansEntity entity) {
        Intent intent = new Intent(context, TravelerInfoActivity.class);
        intent.putExtra("data", entity);
        return intent;
    }
}
