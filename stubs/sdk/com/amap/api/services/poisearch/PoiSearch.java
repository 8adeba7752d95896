/*
 * Stand-in for the AMap search SDK's PoiSearch (keyword search of places): filters the stand-in's
 * data file of places (com/amap/api/services/core/places.json) by keyword within the city of the
 * query, on a worker thread, and answers the listener on the main thread with code 1000, one page
 * of the matches at a time.
 */
package com.amap.api.services.poisearch;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.Places;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {
    /** Code for a query without a keyword. */
    private static final int CODE_INVALID_PARAMS = 1901;

    private final Query query;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public static class Query {
        final String keyword;
        final String category;
        final String city;
        int pageSize = 20;
        int pageNum = 1;

        /** keyword to look for, category (not used by the data file), city name or code. */
        public Query(String keyword, String category, String city) {
            this.keyword = keyword;
            this.category = category;
            this.city = city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        /** Page numbers start at 1. */
        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        Places.async(() -> {
            if (query == null || query.keyword == null || query.keyword.trim().isEmpty()) {
                return () -> deliver(null, CODE_INVALID_PARAMS);
            }
            List<Places.Place> matches = Places.search(query.keyword, query.city);
            int size = Math.max(1, query.pageSize);
            int from = Math.max(0, query.pageNum - 1) * size;
            ArrayList<PoiItem> page = new ArrayList<>();
            for (int i = from; i < matches.size() && i < from + size; i++) {
                page.add(matches.get(i).toPoiItem());
            }
            PoiResult result = new PoiResult(query, page);
            return () -> deliver(result, AMapException.CODE_AMAP_SUCCESS);
        });
    }

    private void deliver(PoiResult result, int code) {
        if (listener != null) {
            listener.onPoiSearched(result, code);
        }
    }
}
