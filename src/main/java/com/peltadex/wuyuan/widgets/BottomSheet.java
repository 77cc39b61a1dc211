/*
 * Shows a full-width dialog fragment pinned to the bottom of the screen with two titled options
 * and a cancel button. Callers add at least two titles with addTitle and may set a listener before
 * showing it; onCreateView inflates and binds the layout, restores saved titles, and initUI fills
 * the two option labels. Titles are written to the saved state bundle so a recreated fragment can
 * show them again, while clicks reach the optional listener as position 0, position 1 or cancel.
 */
package com.peltadex.wuyuan.widgets;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.peltadex.wuyuan.R;

import java.util.ArrayList;
import java.util.List;

/**
 * BottomSheet
 */

public class BottomSheet extends DialogFragment {

    /**
     * Only the first two entries are shown; further titles are kept but never displayed.
     */
    private List<String> mTitleList=new ArrayList<>();

    /**
     * Bundle key under which the title list survives recreation.
     */
    private static final String KEY_TITLES = "titles";

    @BindView(R.id.tvFirstOption)
    TextView mTvFirstOption;
    @BindView(R.id.tvSecondOption)
    TextView mTvSecondOption;
    @BindView(R.id.tvCancel)
    TextView mTvCancel;

    private View mView;
    /**
     * Not written to the bundle, so a recreated sheet has no listener until one is set again.
     */
    private onSheetItemClickListener mSheetClickListener;
    Unbinder unbinder;

    /**
     * Every click dismisses the sheet after the listener runs; without a listener the click
     * only dismisses.
     */
    private View.OnClickListener mClickListener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mSheetClickListener != null) switch (v.getId()){
                case R.id.tvFirstOption:
                    mSheetClickListener.onItemClicked(0);
                    break;
                case R.id.tvSecondOption:
                    mSheetClickListener.onItemClicked(1);
                    break;
                case R.id.tvCancel:
                    mSheetClickListener.onCancleClicked();
                    break;

            }
            dismiss();
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);//设置无标题

        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//设置window背景

        // Inflated with a null parent, so the root's layout parameters are not applied here; the
        // full width is set in onResume.
        mView = inflater.inflate(R.layout.dialog_bottom_sheet, null);

        unbinder = ButterKnife.bind(this, mView);

        // Restores titles only when this instance has none, as in a fragment recreated by the
        // system.
        if (savedInstanceState != null && mTitleList.isEmpty()) {
            ArrayList<String> saved = savedInstanceState.getStringArrayList(KEY_TITLES);
            if (saved != null) {
                mTitleList = saved;
            }
        }

        initUI();

        return mView;
    }

    public BottomSheet addTitle(String title){
        mTitleList.add(title);
        return this;
    }

    public void setItemClickListener(onSheetItemClickListener listener){
        this.mSheetClickListener=listener;
    }

    private void initUI() {
        mTvFirstOption.setOnClickListener(mClickListener);
        mTvSecondOption.setOnClickListener(mClickListener);
        mTvCancel.setOnClickListener(mClickListener);
        // Needs at least two titles: with fewer, get throws IndexOutOfBoundsException and no view
        // is returned.
        mTvFirstOption.setText(mTitleList.get(0));
        mTvSecondOption.setText(mTitleList.get(1));

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views so they are not used after the view is destroyed.
        unbinder.unbind();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // A copy of the list goes into the bundle.
        outState.putStringArrayList(KEY_TITLES, new ArrayList<>(mTitleList));
    }

    @Override
    public void onResume() {
        super.onResume();
        /*
         * 获取显示metrics
         */
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        /*
         *  宽为屏幕宽，高自适应
         */
        getDialog().getWindow().setLayout(dm.widthPixels, WindowManager.LayoutParams.WRAP_CONTENT);
        /*
         * 获取对话框当前的参数值
         */
        Window dialogWindow = getDialog().getWindow();
        // Attributes are read after setLayout, so lp already carries the full-width size set
        // above.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.x = 0; // 新位置X坐标
        lp.alpha = 0.95f; // 透明度
        dialogWindow.setAttributes(lp);
    }

    public interface onSheetItemClickListener{

        /**
         * position is 0 for the first option and 1 for the second.
         */
        void onItemClicked(int position);

        /**
         * Called for the cancel button; the sheet dismisses afterwards either way.
         */
        void onCancleClicked();
    }
}
