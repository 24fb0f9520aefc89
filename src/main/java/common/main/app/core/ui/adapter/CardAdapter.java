/*
 * Feeds card rows to an AdapterView: each row inflates item_card once and then shows the image,
 * title and subtitle of the card at its position.
 */
package common.main.app.core.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.vr9.cv62.tvl.R;

import common.main.app.core.ui.bean.CardBean;

import java.util.List;

/**
 * Adapter of the swipe card view. It reads the caller's list, so notifyDataSetChanged shows
 * the caller's removals.
 */
public class CardAdapter extends BaseAdapter {

    private final Context context;
    private final List<CardBean> cards;

    public CardAdapter(Context context, List<CardBean> cards) {
        this.context = context;
        // The list is held, not copied, so the caller must call notifyDataSetChanged after
        // changing it.
        this.cards = cards;
    }

    @Override
    public int getCount() {
        return cards.size();
    }

    @Override
    public CardBean getItem(int position) {
        return cards.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so after a removal every later card takes a new id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A recycled row skips inflation, and all three views are set below each time, so no
            // content from an older card remains.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_card, parent, false);
        }
        CardBean card = cards.get(position);
        ((ImageView) convertView.findViewById(R.id.iv_card)).setImageResource(card.getSrc());
        ((TextView) convertView.findViewById(R.id.tv_card_title)).setText(card.getTitle());
        ((TextView) convertView.findViewById(R.id.tv_card_subtitle)).setText(card.getSubtitle());
        return convertView;
    }
}
