/*
 * Shows the depression test score carried in the launching intent, along with an advice text
 * chosen by score band, and wires the back and home buttons. All setup happens in initBaseView,
 * and the other overridden hooks are empty.
 */
package com.raldator.depression_test.ui;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.raldator.depression_test.R;
import com.raldator.zh.bafenyilib.base.BFYBaseActivity;

import shared.app.display.util.HomeClickListener;
import shared.app.display.util.ScreenHelper;

/**
 * 结果页面
 */
public class DepressionTestScoreActivity extends BFYBaseActivity {

    public TextView homeButton, scoreText, resultText;
    public int score;

    /**
     * Bound to the back icon as a method reference, so the click only finishes this screen.
     */
    private void closePage(View view) {
        finish();
    }


    @Override
    public int getBaseLayout() {
        return R.layout.activity_test_depression_score;
    }

    @Override
    public void onPrepareCreate() {

    }

    @Override
    public void initBaseView(Bundle savedInstanceState) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); // 保持屏幕常亮
        ScreenHelper.adjustScreen(this, findViewById(R.id.iv_screen));
        setBarForBlack();
        findViewById(R.id.iv_back).setOnClickListener(this::closePage);
        homeButton = findViewById(R.id.tv_home);
        scoreText = findViewById(R.id.tv_score);
        resultText = findViewById(R.id.tv_result);
        ScreenHelper.styleButton(homeButton);
        homeButton.setOnClickListener(new HomeClickListener(this));
        // With no intent, score stays 0 and both score and result texts are left untouched.
        if (getIntent() == null) return;
        // A missing "score" extra reads as 0, which falls into the first band.
        score = getIntent().getIntExtra("score", 0);

        scoreText.setText(String.valueOf(score));
        // Bands are tested in ascending order: below 5, 5–10, 11–20, 21–25, then 26 or more; for
        // example, 15 fails the <5 and <11 tests and passes <21, so it gets the third text.
        resultText.setText(score < 5 ?
                "你很健康，很开朗，周围的朋友都很喜欢你这样的个性，是他们获取正能量的来源之一，" +
                        "继续保持这样的心态下去，你会活得更快乐。" :
                score < 11 ?
                        "不要紧张，你只是有这样的情绪而已，并非是真正的抑郁症，这只是正常的心理情绪。但你要注意了，不能继续在加深这样的情绪了，不然真的会变成抑郁症的，尽可能的想一些好的事情，和开心的事情，找一些自己感兴趣的事情来做。" :
                        score < 21 ?
                                "偶尔自卑的你，对事有点不太自信，总在不断地贬低自己，却没有看到自己的优点，这样的心理是不对的。趁现在你的抑郁症还未加深，赶紧改变这样的想法，在一定的程度上多给自己一点自信，相信自己，从多方面看看自己的优点。" :
                                score < 26 ?
                                        "对事不自信，总在关键的时候掉链子，害怕自己做不成事的你，总是觉得自己差人一等，觉得自己就是做不成功任何事情的想法是不对的，你应该改变这样的想法，很多时候只要你自信一点就可以成功，只要迈出你勇气的一步，你就会发现，其实自己也不是那么差的。" :
                                        "有严重抑郁症的你，害怕与外界接触，一旦接触你就会觉得自己很自卑，觉得他人看不起自己。你应该多接触外界，在一定的程度上多多于他人接触，你会发现其实外界也不是那么可怕的，你自己也不是那么的一无是处，其实你的存在也是很重要的。");

    }

    @Override
    public void initAnylayerShow() {

    }
}
