/*
 * Shows the total passed in the "score" extra and one of four fixed result texts chosen by score
 * band; the home and back controls leave the screen.
 */
package com.raldator.relation_test.ui;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.raldator.relation_test.R;
import com.raldator.zh.bafenyilib.base.BFYBaseActivity;

import support.common.ui.util.HomeClickListener;
import support.common.ui.util.ViewUtil;

public class RelationTestScoreActivity extends BFYBaseActivity {

    public int score;
    public TextView scoreText, resultText, homeText;

    @Override
    public int getBaseLayout() {
        return R.layout.activity_test_relation_score;
    }

    @Override
    public void onPrepareCreate() {

    }

    @Override
    public void initBaseView(Bundle savedInstanceState) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        ViewUtil.setScreenView(this, findViewById(R.id.iv_screen));
        setBarForBlack();
        findViewById(R.id.iv_back).setOnClickListener(this::onBackButtonClick);
        homeText = findViewById(R.id.tv_home);
        scoreText = findViewById(R.id.tv_score);
        resultText = findViewById(R.id.tv_result);
        ViewUtil.setClickStyle(homeText);
        homeText.setOnClickListener(new HomeClickListener(this));
        // With no intent the score stays 0 and neither text is set.
        if(getIntent()==null)return;
        score = getIntent().getIntExtra("score", 0);
        scoreText.setText(String.valueOf(score));
        // The bands are below 16, 16 to 27, 28 to 37, and 38 or more, so a score of 27 gets the
        // second text and 28 the third.
        resultText.setText(
                score < 16 ? "你是不受人情世故束缚的人。\n" +
                        "你总是用冷静的、理性的思维方式思考问题，所以对电视剧里那种廉价、赚人眼泪的情节毫不动心。也许从某种角度上说，不轻易流露感情是优点，但有时也是你缺乏想象力的表现。比如说，没谈过恋爱的人可能就不了解失恋的痛苦。这就是说，你的不懂人情世故可能是因为你经验不足造成的。在平日里试着找些机会练习一下吧。" :
                        score < 28 ? "你不是不懂得人情世故，只是过于正直而容易招损。\n" +
                                "你是不是很难张口说出一些客套话或者恭维话？另外。你这个人很清高，不愿意为迁就他人而说谎。所以，当别人穿了一身新衣服或者梳了一个好发型而希望得到赞赏的时候，你却脱口而出“这不适合你”。这样，你就很难和别人交往了。但是你并不是没有朋友，只是很少，他们都是十分欣赏你的正直品质的人。不管怎么说，你要特别珍惜你身边的朋友。"
                                : score < 38 ? "你非常看重人情世故，也很善于处理这方面的问题，但有时你也会陷入人情的纠葛之中。对自己原本感到厌恶的人，却要装出一副笑脸，有时候自己也感到恶心了。这种心理最好不要介意，否则你只会给自己徒增痛苦。你重视人情世故是因为你的内心太寂寞，并且害怕大家远离自己而装出来的。学会坚强一些，你会发现对自己处理人际事件的能力更有信心了！" :
                                        "你对人情世故的规律了如指掌，因此也拥有非常多的朋友。\n" +
                                                "你富于共性的特质，别人哭你也哭，别人笑你也笑，表情随时都在变化。你也非常认真，丝毫不认为这是在演戏，只是条件反射，不知不觉地感受到了别人的心情。需要提醒的是，有时，这只是你自以为是的想法，是你强加给对方的感情，在对方看来也许反倒是一种负担。因为你过于在乎别人的感受，所以在做决定的时候往往会受到他人意见的干扰。"
        );
    }
    /**
     * Back only finishes this screen, which returns to the test activity's onActivityResult with
     * request code 111.
     */
    private void onBackButtonClick(View view) {
        finish();
    }

    @Override
    public void initAnylayerShow() {

    }
}
