/*
 * Shows the total score passed in the "score" extra by MentalTestActivity. The back arrow closes
 * this screen and returns there, and the home text is handled by HomeClickListener.
 */
package com.raldator.mental_test.ui;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.raldator.mental_test.R;
import com.raldator.zh.bafenyilib.base.BFYBaseActivity;

import common.mental.view.util.HomeClickListener;
import common.mental.view.util.ViewUtils;

public class MentalTestScoreActivity extends BFYBaseActivity {

    public TextView homeText;
    public TextView scoreText;

    public int score;

    private void onBackClick(View v) {
        finish();
    }

    @Override
    public int getBaseLayout() {
        return R.layout.activity_test_mental_score;
    }

    @Override
    public void onPrepareCreate() {

    }

    @Override
    public void initBaseView(Bundle savedInstanceState) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        ViewUtils.adaptScreen(this, findViewById(R.id.iv_screen));
        setBarForWhite();
        findViewById(R.id.iv_back).setOnClickListener(this::onBackClick);

        homeText = findViewById(R.id.tv_home);
        scoreText = findViewById(R.id.tv_score);

        ViewUtils.addTouchEffect(homeText);
        homeText.setOnClickListener(new HomeClickListener(this));

        // Without an intent, the score text keeps its layout value and the score field stays 0.
        if (getIntent() == null) {
            return;
        }

        // A missing "score" extra reads as 0, so the screen shows 0.
        score = getIntent().getIntExtra("score", 0);
        scoreText.setText(String.valueOf(score));
    }

    @Override
    public void initAnylayerShow() {

    }
}
