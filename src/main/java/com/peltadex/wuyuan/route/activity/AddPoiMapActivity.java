package com.peltadex.wuyuan.route.activity;

import com.peltadex.wuyuan.route.manager.SelectFavManager;
import com.peltadex.wuyuan.route.model.PoiModel;
import com.peltadex.wuyuan.route.model.SelectedFavModel;

import java.util.HashMap;
import java.util.List;

/**
 * The map of one type ("type" extra) for adjusting a trip (AddFavPointActivity): like the map of
 * a new trip, but with the query of the adjust screen's pages (no start date) and without the
 * points the trip already had.
 */
public class AddPoiMapActivity extends PoiMapActivity {

    @Override
    protected HashMap<String, String> getQuery() {
        HashMap<String, String> params = super.getQuery();
        // The adjust screen's pages send no start date, so it is dropped from the inherited query.
        params.remove("beginDate");
        return params;
    }

    @Override
    protected void prepare(List<PoiModel.ResultEntity.PoiListEntity> list) {
        List<SelectedFavModel> current = SelectFavManager.getInstance().getmCurrSelectedList();
        // Walks backwards, so removing an index never shifts the entries still to be visited. A
        // null current selection removes nothing.
        for (int i = list.size() - 1; i >= 0; i--) {
            if (current != null && current.contains(toSelectModel(list.get(i)))) {
                list.remove(i);
            }
        }
        super.prepare(list);
    }
}
