/*
 * Builds a grouped RecyclerView list from entities. setDatas turns each entity's index field into
 * uppercase pinyin, sorts the rows, and puts a title row before each first-letter group; every
 * adapter callback then reads mItems by position. Subclasses supply the title and content view
 * holders. A click on a content row reports both the entity's position in the list given to
 * setDatas and its position in the displayed list. getIndexList and getPositionOfIndex let the
 * surrounding layout drive its letter bar from the same mItems.
 */
package com.renvotor.armourgangdriver.indexablerv;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.github.promeg.pinyinhelper.Pinyin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * 按拼音首字母分组的列表适配器：每组前加一行字母标题。
 */
public abstract class IndexableAdapter<T extends IndexableEntity> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_TITLE = 0;
    private static final int TYPE_CONTENT = 1;

    /**
     * Displayed rows in order, with titles and data interleaved; each setDatas call replaces the
     * whole list.
     */
    private final List<EntityWrapper<T>> mItems = new ArrayList<>();
    private OnItemContentClickListener<T> mContentClickListener;

    public abstract RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent);

    public abstract RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent);

    public abstract void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle);

    public abstract void onBindContentViewHolder(RecyclerView.ViewHolder holder, T entity);

    /**
     * 按 getFieldIndexBy() 的拼音排序、按首字母（A–Z，其余为 #）分组后显示，完成后回调
     */
    public void setDatas(List<T> datas, IndexCallback<T> callback) {
        // Rows are built in a separate list, so mItems changes only after sorting, right before
        // notifyDataSetChanged.
        List<EntityWrapper<T>> entities = new ArrayList<>();
        if (datas != null) {
            for (int i = 0; i < datas.size(); i++) {
                T entity = datas.get(i);
                String field = entity.getFieldIndexBy();
                // A null field gives empty pinyin and lands in #. An empty separator joins the
                // syllables, so a city name such as 北京 becomes BEIJING. The result is also stored
                // back on the entity.
                String pinyin = field == null ? "" : Pinyin.toPinyin(field, "").toUpperCase(Locale.ROOT);
                entity.setFieldPinyinIndexBy(pinyin);
                char first = pinyin.length() > 0 ? pinyin.charAt(0) : '#';
                // Only text starting with plain A–Z gets its own group; digits, symbols and empty
                // text all map to #.
                String index = first >= 'A' && first <= 'Z' ? String.valueOf(first) : "#";
                entities.add(new EntityWrapper<>(index, pinyin, entity, i));
            }
        }
        Collections.sort(entities, new Comparator<EntityWrapper<T>>() {
            @Override
            public int compare(EntityWrapper<T> a, EntityWrapper<T> b) {
                boolean aOther = "#".equals(a.getIndex());
                boolean bOther = "#".equals(b.getIndex());
                if (aOther != bOther) {
                    // # rows sort after all letter rows. Rows on the same side sort by the full
                    // pinyin string, so ANHUI comes before BEIJING. The sort is stable, so rows
                    // with equal pinyin keep their input order.
                    return aOther ? 1 : -1;
                }
                return a.getPinyin().compareTo(b.getPinyin());
            }
        });

        mItems.clear();
        String lastIndex = null;
        for (EntityWrapper<T> wrapper : entities) {
            // Sorting makes each letter one contiguous run, so a title is added only when the
            // index differs from the previous row's. lastIndex starts as null, so the first row
            // always gets a title.
            if (!wrapper.getIndex().equals(lastIndex)) {
                lastIndex = wrapper.getIndex();
                mItems.add(new EntityWrapper<T>(lastIndex));
            }
            mItems.add(wrapper);
        }
        notifyDataSetChanged();
        if (callback != null) {
            // The callback gets a new list, so adding to or removing from it does not change the
            // displayed rows.
            callback.onFinished(new ArrayList<>(mItems));
        }
    }

    public void setOnItemContentClickListener(OnItemContentClickListener<T> listener) {
        mContentClickListener = listener;
    }

    /** 当前各组的字母，按显示顺序 */
    List<String> getIndexList() {
        List<String> indexes = new ArrayList<>();
        for (EntityWrapper<T> wrapper : mItems) {
            if (wrapper.isTitle()) {
                indexes.add(wrapper.getIndex());
            }
        }
        return indexes;
    }

    /** 字母标题行的位置，没有该组时为 -1 */
    int getPositionOfIndex(String index) {
        // Linear scan over all rows. Each group has exactly one title, so the first match is the
        // only one.
        for (int i = 0; i < mItems.size(); i++) {
            if (mItems.get(i).isTitle() && mItems.get(i).getIndex().equals(index)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getItemViewType(int position) {
        return mItems.get(position).isTitle() ? TYPE_TITLE : TYPE_CONTENT;
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_TITLE) {
            return onCreateTitleViewHolder(parent);
        }
        final RecyclerView.ViewHolder holder = onCreateContentViewHolder(parent);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, not when the holder is created, because
                // holders are reused. NO_POSITION is skipped.
                int position = holder.getAdapterPosition();
                if (mContentClickListener != null && position != RecyclerView.NO_POSITION) {
                    EntityWrapper<T> wrapper = mItems.get(position);
                    mContentClickListener.onItemClick(v, wrapper.getOriginalPosition(), position, wrapper.getData());
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        EntityWrapper<T> wrapper = mItems.get(position);
        if (wrapper.isTitle()) {
            onBindTitleViewHolder(holder, wrapper.getIndex());
        } else {
            onBindContentViewHolder(holder, wrapper.getData());
        }
    }

    public interface IndexCallback<T> {
        void onFinished(List<EntityWrapper<T>> datas);
    }

    public interface OnItemContentClickListener<T> {
        /**
         * @param originalPosition 在 setDatas 列表里的位置
         * @param currentPosition  在当前列表里的位置
         */
        void onItemClick(View v, int originalPosition, int currentPosition, T entity);
    }
}
