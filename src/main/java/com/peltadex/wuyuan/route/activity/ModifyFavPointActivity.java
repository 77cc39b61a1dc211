/*
 * Lets the user review and adjust the points of interest picked for a route, shown as an
 * expandable list with one group per type, before moving on to generation. The list arrives in the
 * "data" extra and is copied into the SelectFavManager singleton. On every onResume the list is
 * rebuilt from that singleton through DataConvertUtils, so the singleton is the shared state that
 * carries changes made in AddFavPointActivity back to this screen. Deletions edit the grouped list
 * and write it back to the singleton, and the count label is recomputed after each change. The
 * next step hands the grouped list to GenerateAnimeActivity and closes this screen.
 */
package com.peltadex.wuyuan.route.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peltadex.wuyuan.R;
import com.peltadex.wuyuan.base.BaseActivity;
import com.peltadex.wuyuan.detail.CateDetailActivity;
import com.peltadex.wuyuan.detail.ExperienceDetailActivity;
import com.peltadex.wuyuan.detail.RecreationDetailActivity;
import com.peltadex.wuyuan.detail.ScenicSpotDetailActivity;
import com.peltadex.wuyuan.detail.ShoppingDetailActivity;
import com.peltadex.wuyuan.route.adapter.GroupFavPointAdapter;
import com.peltadex.wuyuan.route.manager.ExploreDataManager;
import com.peltadex.wuyuan.route.manager.SelectFavManager;
import com.peltadex.wuyuan.route.model.FavPointModel;
import com.peltadex.wuyuan.route.model.SelectedFavModel;
import com.peltadex.wuyuan.utils.DataConvertUtils;
import com.peltadex.wuyuan.widgets.MyToast;
import com.peltadex.wuyuan.widgets.RDNaviBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class ModifyFavPointActivity extends BaseActivity {

    @BindView(R.id.rdNaviBar)
    RDNaviBar mRdNaviBar;
    @BindView(R.id.tvCaluate)
    TextView mTvCaluate;
    @BindView(R.id.tvAdd)
    TextView mTvAdd;
    @BindView(R.id.llDayCount)
    RelativeLayout mLlDayCount;
    @BindView(R.id.epFavList)
    ExpandableListView mEpFavList;
    @BindView(R.id.tvNextStep)
    TextView mTvNextStep;

    private GroupFavPointAdapter mAdapter;
    /**
     * Groups on screen, one FavPointModel per type holding its items in getDataList. After initUI
     * this same object is given to the adapter, so later changes clear and refill it rather than
     * assign a new list.
     */
    private List<FavPointModel> mSelectList = new ArrayList<>();
    /**
     * Group and child position of the item last opened for details, recorded on each child click.
     */
    private int mLastGroupPosition;
    private int mLastChildPosition;
    private AlertDialog mDelDialog;
    /**
     * Falls back to 0 when the "regionId" extra is absent, and is passed on unchanged to
     * AddFavPointActivity.
     */
    private int regionId = 0; // 地区id

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_fav_point);
        ButterKnife.bind(this);
        initData();
        initUI();
    }

    private void initData() {
        // Both managers are cleared before the incoming list is copied into SelectFavManager, so
        // picks left over from an earlier screen do not mix into this one.
        ExploreDataManager.getInstance().clearData();
        SelectFavManager.getInstance().clearData();
        mSelectList = (List<FavPointModel>) getIntent().getSerializableExtra("data");
        regionId = getIntent().getIntExtra("regionId", 0);
        resyncSelectList();
    }

    private void initUI() {
        mRdNaviBar.setTitle("调整行程兴趣点");
        mRdNaviBar.setLeftImage(R.drawable.ic_back_black);
        mRdNaviBar.setTvTitleColor(R.color.black);
        mRdNaviBar.setRdNaviBarClickListener(new RDNaviBar.RDNaviBarClickListener() {
            @Override
            public void onLeftImageClick() {
                finish();
            }

            @Override
            public void onRightTextClick() {

            }

            @Override
            public void onRightImageClick() {

            }
        });


        // The adapter reports delete taps through onDeleteListener, which opens the confirmation
        // dialog.
        mAdapter = new GroupFavPointAdapter(this, mSelectList);
        mAdapter.setmOnDeleteClickListener(onDeleteListener);
        mEpFavList.setAdapter(mAdapter);
        int groupCount = mEpFavList.getCount();
        // Groups start expanded so every item is visible without a tap.
        for (int i = 0; i < groupCount; i++) {
            mEpFavList.expandGroup(i);
        }
        // A null indicator hides the default expand arrow on group rows.
        mEpFavList.setGroupIndicator(null);



        mTvAdd.setOnClickListener(clickListener);
        mTvNextStep.setOnClickListener(clickListener);

        setupFavPointCount();


        mEpFavList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPostion, long l) {
                FavPointModel favPointModel = mSelectList.get(groupPosition);
                SelectedFavModel itemData = favPointModel.getDataList().get(childPostion);
                mLastGroupPosition = groupPosition;
                mLastChildPosition = childPostion;
                Intent it = new Intent();

                // Type codes pick the detail screen: 1 scenic spot, 2 experience, 3 food, 4
                // shopping, 5 recreation. Any other code leaves the intent without a target class.
                if (itemData.getType() == 1) {
                    // 景点
                    it.setClass(ModifyFavPointActivity.this, ScenicSpotDetailActivity.class);
                } else if (itemData.getType() == 2) {
                    // 体验
                    it.setClass(ModifyFavPointActivity.this, ExperienceDetailActivity.class);
                } else if (itemData.getType() == 4) {
                    // 购物
                    it.setClass(ModifyFavPointActivity.this, ShoppingDetailActivity.class);
                } else if (itemData.getType() == 3) {
                    // 美食
                    it.setClass(ModifyFavPointActivity.this, CateDetailActivity.class);
                } else if (itemData.getType() == 5) {
                    // 娱乐
                    it.setClass(ModifyFavPointActivity.this, RecreationDetailActivity.class);
                }
                it.putExtra("id", itemData.getId());
                it.putExtra("from", 1);
                startActivityForResult(it, 0);
                // Returning false reports the click as not consumed.
                return false;
            }
        });
    }

    private void enterGeneAnimeActivity() {
        // Generation needs at least one group, so an empty or absent list stops here with a toast.
        if (mSelectList == null || (mSelectList != null && mSelectList.size() <= 0)) {
            MyToast.showToast(this, "没有添加兴趣点", Toast.LENGTH_SHORT);
            return;
        }
        Intent it = new Intent(this, GenerateAnimeActivity.class);
        it.putExtra("data", (Serializable)mSelectList);
        startActivity(it);
        // Finishing removes this screen from the back stack, so returning from generation skips
        // it.
        finish();
    }

    private void enterFavPointActivity() {
        // AddFavPointActivity takes a flat list, so the items of every group are joined in group
        // order.
        List<SelectedFavModel> selectedFavModelList = new ArrayList<>();
        for (int i = 0; i < mSelectList.size(); i++) {
            selectedFavModelList.addAll(mSelectList.get(i).getDataList());
        }
        Intent it = AddFavPointActivity.getIntent(this, selectedFavModelList, regionId);
        // Changes made there come back through SelectFavManager, which onResume reads.
        startActivityForResult(it, 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilds the groups from the singleton each time the screen returns. The list is
        // refilled in place, so the object given to the adapter is the one updated before
        // notifyDataSetChanged.
        mSelectList.clear();
        mSelectList.addAll(DataConvertUtils.convertData(SelectFavManager.getInstance().getSelectedList()));
        mAdapter.notifyDataSetChanged();

        int groupCount = mSelectList.size();
        // Groups are re-expanded after the rebuild so items stay visible.
        for (int i = 0; i < groupCount; i++) {
            mEpFavList.expandGroup(i);
        }
        setupFavPointCount();
    }

    /**
     * Appends every current item to newData, which mutates the caller's list. It then regroups all
     * items by type and replaces mSelectList with the result. Example: current groups {1:[a]} with
     * newData [b(type 3), c(type 1)] gives newData [b, c, a] and the groups 1:[c, a], 3:[b].
     */
    private void regeneSelectData(List<SelectedFavModel> newData) {
        for (int i = 0; i < mSelectList.size(); i++) {
            newData.addAll(mSelectList.get(i).getDataList());
        }

        List<List<SelectedFavModel>> result = new ArrayList<>();


        // A TreeMap keeps the type keys sorted, so the groups come out in ascending type order.
        Map<Integer, List<SelectedFavModel>> map = new TreeMap<Integer, List<SelectedFavModel>>();

        for (SelectedFavModel item : newData) {
            if (map.containsKey(item.getType())) {
                List<SelectedFavModel> t = map.get(item.getType());
                t.add(item);
                map.put(item.getType(), t);
            } else {
                List<SelectedFavModel> t = new ArrayList<>();
                t.add(item);
                map.put(item.getType(), t);
            }
        }

        for (Map.Entry<Integer, List<SelectedFavModel>> entry : map.entrySet()) {
            result.add(entry.getValue());
        }

        System.out.println(result.size());

        List<FavPointModel> dataSet = new ArrayList<>();
        for (int i = 0; i < result.size(); i++) {
            FavPointModel model = new FavPointModel();
            // Each list in result holds at least one item, because a key is only created together
            // with its first item. Reading get(0) for the group type therefore never meets an
            // empty list.
            model.setType(result.get(i).get(0).getType());
            model.setDataList(result.get(i));
            dataSet.add(model);
        }

        mSelectList.clear();
        mSelectList.addAll(dataSet);
    }




    /*
       when start this activity, we should sync data to select list
     */

    private void resyncSelectList() {
        // Replaces the singleton's selection with a flat copy of every item in every group, in
        // group order. It runs after loading and after each confirmed delete.
        SelectFavManager.getInstance().getSelectedList().clear();
        for (int i = 0; i < mSelectList.size(); i++) {
            SelectFavManager.getInstance().getSelectedList().addAll(mSelectList.get(i).getDataList());
        }
    }

    /**
     * The positions are captured when the dialog opens and are used unchanged when "是" is pressed.
     */
    private void showDeleteDialog(final int gPosition, final int cPosition) {
        AlertDialog.Builder builder = new AlertDialog.Builder(ModifyFavPointActivity.this);
        builder.setTitle("确认删除兴趣点");
        builder.setMessage("确认删除该兴趣点吗？");
        builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Removes the chosen item from its group.
                mSelectList.get(gPosition).getDataList().remove(cPosition);

                boolean removeCon = mSelectList.get(gPosition).getDataList() == null;
                boolean removeCon2 = mSelectList.get(gPosition).getDataList().size() == 0;
                boolean shouldRemove = removeCon | removeCon2;
                // A group left with no items is dropped, so no empty header stays in the list.
                if (shouldRemove) {
                    mSelectList.remove(gPosition);
                }
                setupFavPointCount();
                mAdapter.notifyDataSetChanged();
                int groupCount = mSelectList.size();

                // Re-expands all remaining groups after the data change.
                for (int j = 0; j < groupCount; j++) {
                    mEpFavList.expandGroup(j);
                }

                // Writes the change back to the singleton; otherwise the next onResume rebuild
                // from it would bring the deleted item back.
                resyncSelectList();
            }
        });

        builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                mDelDialog.dismiss();
            }
        });

        mDelDialog = builder.create();
        mDelDialog.show();
    }

    /**
     * Receives delete taps from the adapter as group and child positions and asks for confirmation
     * before anything is removed.
     */
    private GroupFavPointAdapter.OnDeleteClickListener onDeleteListener = new GroupFavPointAdapter.OnDeleteClickListener() {
        @Override
        public void onDeleteClick(int groupPosition, int childPostion) {
            showDeleteDialog(groupPosition, childPostion);
            System.out.println("gP" + groupPosition + "cP" + childPostion);
        }

    };

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Dispatches by view id. Both tvAdd and tvNextStep share this one listener.
            switch (view.getId()) {
                case R.id.tvAdd:
                    enterFavPointActivity();
                    break;

                case R.id.tvNextStep:
                    enterGeneAnimeActivity();
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * Shows "已选 N 个兴趣点" with " N " tinted in colorPrimary. Example: for 12 items, countStr is " 12
     * " and the full text is "已选 12 个兴趣点". indexOf gives 2, so the span covers indices 2 to 6.
     */
    private void setupFavPointCount() {
        int favPointCount = calFavPointCount();
        String countStr = " " + String.valueOf(favPointCount) + " ";
        String fullStr = "已选" + countStr + "个兴趣点";
        SpannableString ss = new SpannableString(fullStr);
        ForegroundColorSpan fcs = new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary));
        // The span starts at the first match of countStr, and the fixed prefix cannot contain that
        // match.
        ss.setSpan(fcs, fullStr.indexOf(countStr), fullStr.indexOf(countStr) + countStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvCaluate.setText(ss);
    }

    /**
     * Totals the items across all groups, so a group with three items adds 3. An empty list gives
     * 0.
     */
    private int calFavPointCount() {
        int result = 0;
        for (int i = 0; i < mSelectList.size(); i++) {
            result += mSelectList.get(i).getDataList().size();
        }
        return result;
    }

    /**
     * Builds the intent with the "data" and "regionId" extras under the keys that initData reads.
     */
    public static Intent getIntent(Context context, List<FavPointModel> data, int regionId) {
        Intent intent = new Intent(context, ModifyFavPointActivity.class);
        intent.putExtra("data", (Serializable) data);
        intent.putExtra("regionId", regionId);
        return intent;
    }

}
