/*
 * Shows an anxiety test result. It reads an integer score from the launching intent, displays it,
 * and picks one of four verdict texts by score band. The home button gets a shared click listener
 * and the back arrow just finishes the screen.
 */
package com.raldator.anxiety_test.ui;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.raldator.anxiety_test.R;
import com.raldator.zh.bafenyilib.base.BFYBaseActivity;

import app.common.anxiety.util.ScoreHomeClickListener;
import app.common.anxiety.util.ScreenAdaptHelper;

public class AnxietyTestScoreActivity extends BFYBaseActivity {

    public TextView homeButton;
    public TextView scoreView;
    public TextView resultView;
    public int score;

    @Override
    public int getBaseLayout() {
        return R.layout.activity_test_anxiety_score;
    }

    @Override
    public void initBaseView(Bundle bundle) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        ScreenAdaptHelper.adaptScreen(this,findViewById(R.id.iv_screen));
        setBarForBlack();
        findViewById(R.id.iv_back).setOnClickListener(this::onBackClick);
        homeButton = findViewById(R.id.tv_home);
        scoreView = findViewById(R.id.tv_score);
        resultView = findViewById(R.id.tv_result);
        
        ScreenAdaptHelper.setupClickable(homeButton);
        homeButton.setOnClickListener(new ScoreHomeClickListener(this));
        // With no intent, the score and verdict views keep whatever the layout gave them.
        if (getIntent() == null) {
            return;
        }
        // A missing extra gives 0, which falls in the lowest band.
        score = getIntent().getIntExtra("score", 0);
        scoreView.setText(String.valueOf(score));
        // Bands are tested from the bottom: below 50, 50–59, 60–69, then 70 and above. For
        // example, 65 fails the first two tests and gets the third text, while exactly 70 fails
        // all three and gets the last.
        resultView.setText(score < 50 ?
                "您的心理状态十分健康，继续努力哦！" : score < 60 ?
                "你的心境平和如镜。在面对诸多问题时，你阵脚不乱，应付自如，带着微笑与必胜的信念迎向生活。" : score < 70 ?
                "这表明你一般可以好好地控制自己的情绪，但依然有一些焦虑表现。希望您可以找到适合自己的放松技巧，来降低焦虑，减少不必要的担心。将“信心”与“平常心”握在你手心，找到你自己!" :
                "看得出你为生活操心。分数越高，你越容易焦虑，越易于承受各方面的精神压力。因此你常为一些不值得担心的事而放心不下，甚至于被激怒、无故发脾气、烦躁不安。");
    }

    @Override
    public void initAnylayerShow() {

    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    public void onPrepareCreate() {

    }
}
