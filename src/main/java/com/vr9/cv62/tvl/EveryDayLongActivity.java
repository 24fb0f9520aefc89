package com.vr9.cv62.tvl;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.raldator.zh.bafenyilib.base.BFYBaseActivity;

/**
 * A long image (extra "src") scrolled vertically at the screen's width; its height keeps the
 * ratio of extras "width" and "height". tv_back closes.
 */
public class EveryDayLongActivity extends BFYBaseActivity {

    @Override
    public int getBaseLayout() {
        return R.layout.activity_every_day_long;
    }

    @Override
    public void onPrepareCreate() {

    }

    @Override
    public void initBaseView(Bundle savedInstanceState) {
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
        Intent intent = getIntent();
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        ImageView image = findViewById(R.id.iv_long);
        ViewGroup.LayoutParams params = image.getLayoutParams();
        params.width = screenWidth;
        // long, so that a tall image does not overflow the product
        params.height = (int) ((long) screenWidth * intent.getIntExtra("height", 1) / intent.getIntExtra("width", 1));
        image.setLayoutParams(params);
        image.setImageResource(intent.getIntExtra("src", 0));
    }

    @Override
    public void initAnylayerShow() {

    }
}
