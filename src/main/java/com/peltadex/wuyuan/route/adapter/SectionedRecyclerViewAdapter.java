package com.peltadex.wuyuan.route.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * RecyclerView adapter over sections: each section is a header, its items and, where
 * hasFooterInSection says so, a footer, laid out one after the other in a flat list. Subclasses
 * give the counts and create and bind the three kinds of holder.
 *
 * @param <H>  header holder
 * @param <VH> item holder
 * @param <F>  footer holder
 */
public abstract class SectionedRecyclerViewAdapter<H extends RecyclerView.ViewHolder, VH extends RecyclerView.ViewHolder, F extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected static final int TYPE_SECTION_HEADER = -1;
    protected static final int TYPE_SECTION_FOOTER = -2;
    protected static final int TYPE_ITEM = -3;

    protected abstract int getSectionCount();

    protected abstract int getItemCountForSection(int section);

    protected abstract boolean hasFooterInSection(int section);

    protected abstract H onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType);

    protected abstract F onCreateSectionFooterViewHolder(ViewGroup parent, int viewType);

    protected abstract VH onCreateItemViewHolder(ViewGroup parent, int viewType);

    protected abstract void onBindSectionHeaderViewHolder(H holder, int section);

    protected abstract void onBindSectionFooterViewHolder(F holder, int section);

    protected abstract void onBindItemViewHolder(VH holder, int section, int position);

    @Override
    public int getItemCount() {
        int count = 0;
        for (int s = 0; s < getSectionCount(); s++) {
            // Each section takes one header row, its items and maybe one footer row: a section of
            // 2 items with a footer and one of 3 without give 4 + 4 = 8.
            count += 1 + getItemCountForSection(s) + (hasFooterInSection(s) ? 1 : 0);
        }
        return count;
    }

    /**
     * Finds the section of a flat position and the place in it: -1 for the header, the item
     * index, or the item count for the footer. Returns {section, place}.
     */
    private int[] locate(int position) {
        int start = 0;
        for (int s = 0; s < getSectionCount(); s++) {
            // This size must match the count in getItemCount, or positions and the total disagree.
            int size = 1 + getItemCountForSection(s) + (hasFooterInSection(s) ? 1 : 0);
            if (position < start + size) {
                // With the sections above: position 3 is section 0, place 2, its footer; position
                // 4 is section 1, place -1, its header; position 5 is section 1, item 0.
                return new int[]{s, position - start - 1};
            }
            start += size;
        }
        // Reached for any position past the last row, and for every position when there are no
        // sections.
        throw new IndexOutOfBoundsException("position " + position + " of " + start);
    }

    @Override
    public int getItemViewType(int position) {
        int[] place = locate(position);
        if (place[1] < 0) {
            return TYPE_SECTION_HEADER;
        }
        // A place equal to the item count can only be the footer, since locate never returns a
        // place beyond the section's size.
        return place[1] < getItemCountForSection(place[0]) ? TYPE_ITEM : TYPE_SECTION_FOOTER;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_SECTION_HEADER) {
            return onCreateSectionHeaderViewHolder(parent, viewType);
        } else if (viewType == TYPE_SECTION_FOOTER) {
            return onCreateSectionFooterViewHolder(parent, viewType);
        }
        return onCreateItemViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each bind walks the sections from the start, so the cost grows with the section count.
        int[] place = locate(position);
        if (place[1] < 0) {
            onBindSectionHeaderViewHolder((H) holder, place[0]);
        } else if (place[1] < getItemCountForSection(place[0])) {
            onBindItemViewHolder((VH) holder, place[0], place[1]);
        } else {
            onBindSectionFooterViewHolder((F) holder, place[0]);
        }
    }
}
