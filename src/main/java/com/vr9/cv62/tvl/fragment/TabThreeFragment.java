/*
 * Shows a swipeable stack of reading cards. Tapping a card opens its content, and swiping a card
 * off either side removes the front entry of the list. initCards builds seven distinct cards,
 * repeats them to pad the deck, wires the adapter, and registers click and fling listeners. cards
 * is shared by the adapter and both listeners, so each removal is followed by
 * notifyDataSetChanged. The card's type, not its position, picks the detail screen: a long image
 * with its pixel size, or an image with a title and text.
 */
package com.vr9.cv62.tvl.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import butterknife.BindView;

import com.vr9.cv62.tvl.EveryDayImageContentActivity;
import com.vr9.cv62.tvl.EveryDayLongActivity;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.base.BaseFragment;
import com.vr9.cv62.tvl.copy.flingswipe.SwipeFlingAdapterView;

import common.main.app.core.ui.adapter.CardAdapter;
import common.main.app.core.ui.bean.CardBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 滑动卡片
 */
@SuppressLint("NonConstantResourceId")
public class TabThreeFragment extends BaseFragment {

    @BindView(R.id.sfav_card)
    public SwipeFlingAdapterView sfav_card;

    public CardAdapter cardAdapter;

    /**
     * After padding, this holds the same CardBean objects many times. Entries are removed from
     * index 0 as cards are swiped away.
     */
    public List<CardBean> cards = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tab_three;
    }

    @Override
    public void finishCreateView(Bundle savedInstanceState) {
        initCards();
    }

    public final void initCards() {
        cards.add(new CardBean(0, R.mipmap.ic_read_1, "衣服洗涤妙招", "洗洗刷刷小贴士"));
        cards.add(new CardBean(1, R.mipmap.ic_read_2, "中国黑科技", "突破 开拓 超越"));
        cards.add(new CardBean(2, R.mipmap.ic_read_3, "广东方言分类", "粤语还能这么分"));
        cards.add(new CardBean(3, R.mipmap.ic_read_4, "快速睡眠技巧", "好睡眠，带来一天活力满满"));
        cards.add(new CardBean(4, R.mipmap.ic_read_5, "入门级天文常识", "细致通俗 无穷乐趣"));
        cards.add(new CardBean(5, R.mipmap.ic_read_6, "十大未解之谜", "哪些神秘的故事"));
        cards.add(new CardBean(6, R.mipmap.ic_read_7, "四季时间", "一年中交替出现的四个季节"));

        // Taken before the loop, so size stays 7 while the list grows.
        int size = cards.size();
        // Appends 100 more entries cycling through the originals. For example, i = 9 gives 9 % 7 =
        // 2, the third card. The deck ends with 107 entries.
        for (int i = 0; i < 100; i++) {
            cards.add(cards.get(i % size));
        }

        cardAdapter = new CardAdapter(requireContext(), cards);
        sfav_card.setAdapter(cardAdapter);
        sfav_card.setOnItemClickListener(new SwipeFlingAdapterView.OnItemClickListener() {
            @Override
            public void onItemClicked(int itemPosition, Object dataObject) {
                // Looks up the card at itemPosition and dispatches on getType, so every copy of a
                // card opens the same content. Types 0 to 6 cover the seven originals; any other
                // type does nothing.
                switch (cards.get(itemPosition).getType()) {
                    case 0:
                        // Each long-image case passes its own width and height pair together with
                        // the drawable id.
                        openLongContent(1125, 3024, R.mipmap.ic_content_1);
                        break;
                    case 1:
                        openImageContent(R.mipmap.ic_content_2, "中国黑科技", getString(R.string.content_2));
                        break;
                    case 2:
                        openLongContent(1125, 4941, R.mipmap.ic_content_3);
                        break;
                    case 3:
                        openLongContent(1122, 3648, R.mipmap.ic_content_4);
                        break;
                    case 4:
                        openImageContent(R.mipmap.ic_content_5, "入门级天文常识", getString(R.string.content_5));
                        break;
                    case 5:
                        openLongContent(1125, 10560, R.mipmap.ic_content_6);
                        break;
                    case 6:
                        openLongContent(1125, 2595, R.mipmap.ic_content_7);
                        break;
                }
            }
        });

        sfav_card.setFlingListener(new SwipeFlingAdapterView.OnFlingListener() {
            @Override
            public void removeFirstObjectInAdapter() {
            }

            @Override
            public void onLeftCardExit(Object dataObject) {
                // The front card is removed only while more than one remains. The last card stays,
                // and a toast says the end was reached. The adapter is refreshed in both cases.
                if (cards.size() > 0) {
                    if (cards.size() != 1) {
                        cards.remove(0);
                    } else {
                        Toast.makeText(requireContext(), "已经到底了哦", Toast.LENGTH_SHORT).show();
                    }
                    cardAdapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(requireContext(), "已经到底了哦", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onRightCardExit(Object dataObject) {
                // Same handling as a left swipe; the direction makes no difference to the list.
                if (cards.size() > 0) {
                    if (cards.size() != 1) {
                        cards.remove(0);
                    } else {
                        Toast.makeText(requireContext(), "已经到底了哦", Toast.LENGTH_SHORT).show();
                    }
                    cardAdapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(requireContext(), "已经到底了哦", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onAdapterAboutToEmpty(int itemsInAdapter) {
            }

            @Override
            public void onScroll(float progress) {

            }
        });
    }

    /**
     * Starts EveryDayImageContentActivity with the drawable id, title and text under the keys src,
     * title and text. The receiving screen must read them under the same names.
     */
    public final void openImageContent(int src, String title, String text) {
        Intent intent = new Intent(requireContext(), EveryDayImageContentActivity.class);
        intent.putExtra("src", src);
        intent.putExtra("title", title);
        intent.putExtra("text", text);
        startActivity(intent);
    }

    /**
     * Extras use the keys width, height and src, all stored as ints, so the receiver must read
     * them as ints.
     */
    public final void openLongContent(int width, int height, int src) {
        Intent intent = new Intent(requireContext(), EveryDayLongActivity.class);
        intent.putExtra("width", width);
        intent.putExtra("height", height);
        intent.putExtra("src", src);
        startActivity(intent);
    }
}
