/*
 * Fills a fixed layout from the launching intent, once in initBaseView; nothing is kept
 * afterwards, so every value must come in through the extras.
 */
package com.vr9.cv62.tvl;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldator.zh.bafenyilib.base.BFYBaseActivity;

/**
 * An article: the image of extra "src", the "title" and the "text". tv_back closes.
 */
public class EveryDayImageContentActivity extends BFYBaseActivity {

    @Override
    public int getBaseLayout() {
        return R.layout.activity_every_day_image_content;
    }

    @Override
    public void onPrepareCreate() {

    }

    @Override
    public void initBaseView(Bundle savedInstanceState) {
        // Back only finishes; no result is set for the caller.
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
        // A missing "src" is read as 0, and a missing "title" or "text" is read as null.
        Intent intent = getIntent();
        ((ImageView) findViewById(R.id.iv_src)).setImageResource(intent.getIntExtra("src", 0));
        ((TextView) findViewById(R.id.tv_title)).setText(intent.getStringExtra("title"));
        ((TextView) findViewById(R.id.tv_text)).setText(intent.getStringExtra("text"));
    }

    @Override
    public void initAnylayerShow() {

    }
}
