/*
 * Backs a list of gift bags. getView inflates the item layout only when no row is available for
 * reuse, caches its four TextViews in a ViewHolder kept as the row's tag, and fills in the name,
 * description and end time of the gift at that position. Tapping the operate text passes that
 * row's GiftBagInfo to the GiftClickListener set through setListener.
 */
package com.EldaLio.module.user.fragment.giftBag.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.EldaLio.data.entity.GiftBagInfo;
import com.EldaLio.tools.ResourceUtils;

import java.util.List;

public class GiftBagAdapter extends BaseAdapter {

    /**
     * Read at click time, not at bind time, so a listener set after the rows are shown still gets
     * clicks. While it is null, taps do nothing.
     */
    GiftClickListener listener;

    //礼包点击回调
    public interface GiftClickListener {
        //领取按钮点击
        void onGiftClick(GiftBagInfo gift);
    }

    /**
     * Kept by reference, not copied. getCount and getView read it directly, so it must be
     * non-null.
     */
    private List<GiftBagInfo> gifts;

    public GiftBagAdapter(List<GiftBagInfo> gifts) {
        this.gifts = gifts;
    }


    public void setListener(GiftClickListener listener) {
        this.listener = listener;
    }


    @Override
    public int getCount() {
        return gifts.size();
    }

    @Override
    public Object getItem(int i) {
        return gifts.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Layout and view ids are resolved by name through ResourceUtils only for a newly inflated
        // row. A reused row gets its holder back from the tag instead.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(ResourceUtils.getLayoutId(parent.getContext(), "l_item_gift_bag"), parent, false);
            holder = new ViewHolder();
            holder.nameText = convertView.findViewById(ResourceUtils.getId(parent.getContext(), "l_item_gift_bag_name"));
            holder.descriptionText = convertView.findViewById(ResourceUtils.getId(parent.getContext(), "l_item_gift_bag_description"));
            holder.endTimeText = convertView.findViewById(ResourceUtils.getId(parent.getContext(), "l_item_gift_bag_endTime"));
            holder.operateText = convertView.findViewById(ResourceUtils.getId(parent.getContext(), "l_item_gift_bag_operate"));
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        GiftBagInfo gift = gifts.get(i);
        // Null entries are not bound.
        if (gift != null) {
            holder.nameText.setText(gift.getName());
            holder.descriptionText.setText(gift.getDescription());
            holder.endTimeText.setText(gift.getEndTime());
            // A new click listener is attached on every bind so that it captures this position's
            // gift. Keeping a recycled row's old listener would report the gift the row showed
            // before.
            holder.operateText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onGiftClick(gift);
                    }
                }
            });
        }
        return convertView;
    }

    class ViewHolder {
        //礼包名称
        TextView nameText;
        //礼包描述
        TextView descriptionText;
        //有效期
        TextView endTimeText;
        //领取按钮
        TextView operateText;
    }
}
