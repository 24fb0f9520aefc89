/*
 * Runs a three-choice questionnaire: questions come from a JSON asset, one is shown at a time, and
 * the total score goes to RelationTestScoreActivity. Setup in initBaseView is ordered: bindViews
 * must find the views before loadData sets the progress bar's maximum, and showQuestion then draws
 * the first question. currentIndex and the questions list are the shared state. Option clicks
 * write the pick into the current DataBean through selectAnswer, and showQuestion and bindQuestion
 * redraw from that state. On the last question the next button sums scores and launches the result
 * screen, whose result may close this activity too.
 */
package com.raldator.relation_test.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.raldator.relation_test.R;
import com.raldator.relation_test.bean.DataBean;
import com.raldator.security.SecurityVerify;
import com.raldator.zh.bafenyilib.base.BFYBaseActivity;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import support.common.ui.util.ExitClickListener;
import support.common.ui.util.ExitDialogBinder;
import support.common.ui.util.ViewUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import per.goweii.anylayer.AnyLayer;

public class RelationTestActivity extends BFYBaseActivity {

    /**
     * Zero-based position of the shown question: prev stops at 0, and next only advances while not
     * on the last question.
     */
    public int currentIndex;
    /**
     * Replaced by the parsed list in loadData; each entry also stores the user's pick, so answers
     * persist while moving back and forth.
     */
    public List<DataBean> questions = new ArrayList<>();

    public TextView progressText, titleText, securityText, selectedAnswerText;
    public SeekBar progressBar;
    public ConstraintLayout optionALayout, optionBLayout, optionCLayout;
    public ImageView optionAImage, optionBImage, optionCImage;
    public TextView prevButton, nextButton;
    public TextView optionAText, optionBText, optionCText;

    @Override
    public int getBaseLayout() {
        return R.layout.activity_test_relation;
    }

    @Override
    public void onPrepareCreate() {

    }

    @Override
    public void initBaseView(Bundle savedInstanceState) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        ViewUtil.setScreenView(this, findViewById(R.id.iv_screen));
        // When SecurityVerify rejects the "security" extra for this package name, a notice view is
        // made visible; the test still runs either way.
        securityText = findViewById(R.id.tvSecurity);
        String packageName = getPackageName();
        String s = getIntent().getStringExtra("security");
        if (!SecurityVerify.securityPackageName(packageName, s)) {
            securityText.setVisibility(View.VISIBLE);
        }
        setBarForBlack();
        // The on-screen back arrow and the system back key both open the exit dialog instead of
        // closing directly.
        findViewById(R.id.iv_back).setOnClickListener(this::onBackButtonClick);
        bindViews();
        loadData();
        showQuestion();
    }
    private void onBackButtonClick(View view) {
        showExitDialog();
    }
    /**
     * Keeps rapid taps from starting the score screen more than once; set when it launches and
     * cleared in onResume.
     */
    public boolean resultShown ;
    public final void bindViews() {
        progressText = findViewById(R.id.tv_progress);
        progressBar = findViewById(R.id.sb_progress);
        progressBar.setEnabled(false); // shows the progress only: a finger does not move it
        titleText = findViewById(R.id.tv_title);
        selectedAnswerText = findViewById(R.id.tv_answer_select);
        optionALayout = findViewById(R.id.cl_select_a);
        optionBLayout = findViewById(R.id.cl_select_b);
        optionCLayout = findViewById(R.id.cl_select_c);
        optionAImage = findViewById(R.id.iv_select_a);
        optionBImage = findViewById(R.id.iv_select_b);
        optionCImage = findViewById(R.id.iv_select_c);
        prevButton = findViewById(R.id.tv_tm_last);
        nextButton = findViewById(R.id.tv_tm_next);

        optionAText = findViewById(R.id.tv_tm_a);
        optionBText = findViewById(R.id.tv_tm_b);
        optionCText = findViewById(R.id.tv_tm_c);
        ViewUtil.setClickStyle(optionALayout);
        ViewUtil.setClickStyle(optionBLayout);
        ViewUtil.setClickStyle(optionCLayout);

        ViewUtil.setClickStyle(prevButton);
        ViewUtil.setClickStyle(nextButton);

        optionALayout.setOnClickListener(this::onOptionAClick);
        optionBLayout.setOnClickListener(this::onOptionBClick);
        optionCLayout.setOnClickListener(this::onOptionCClick);
        prevButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pressing prev on the first question leaves the index at 0 but still redraws it.
                if (currentIndex > 0) {
                    currentIndex--;
                }
                showQuestion();
            }
        });
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //下一题或结果
                if (currentIndex == questions.size() - 1) {
                    //检测是否每题都选择了答案
                    int unAnswerCount = 0;//未选择的数量
                    int totalScore = 0; // 总分
                    // Each pick maps to the answer at the same position (A to 0, B to 1, C to 2):
                    // picks A, B, C worth 2, 3 and 1 points total 6. "-1" adds nothing but is
                    // counted as unanswered.
                    for (DataBean item : questions) {
                        if (item.getSelect().equals("-1")) {
                            unAnswerCount++;
                        }
                        if(item.getSelect().equals("A")){
                            totalScore+=item.getAnswer().get(0).getScore();
                        }else if(item.getSelect().equals("B")){
                            totalScore+=item.getAnswer().get(1).getScore();
                        }else if(item.getSelect().equals("C")){
                            totalScore+=item.getAnswer().get(2).getScore();
                        }
                    }
                    Log.e("safaf","总得分："+totalScore);
                    // The total is passed on only when every question has a pick; otherwise a
                    // toast reports how many remain.
                    if (unAnswerCount != 0) {
                        ToastUtils.showShort("您还有" + unAnswerCount + "题未答，请确保所有题目答完！");
                    } else {
                        if (resultShown) {
                            return;
                        }
                        resultShown = true;
                        Intent intent = new Intent(RelationTestActivity.this, RelationTestScoreActivity.class);
                        intent.putExtra("score",totalScore);
                        // Request code 111 is matched in onActivityResult.
                        startActivityForResult(intent, 111);
                    }
                } else {
                    currentIndex++;
                    showQuestion();
                }
            }
        });
    }
    public final void loadData() {
        StringBuilder sb = new StringBuilder();
        // Reads the asset line by line and joins the lines without separators, which keeps the
        // JSON intact because line breaks there are only whitespace.
        try (InputStream is = getAssets().open("relation_test_data.json");
             BufferedReader reader = new BufferedReader(new InputStreamReader(is))) {
            String line;
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
        } catch (IOException e) {
            // A read failure is only logged, and parsing goes on with whatever text was collected.
            e.printStackTrace();
        }
        // 解析 JSON 数据
        questions = new Gson().fromJson(sb.toString(), new TypeToken<List<DataBean>>() {
        }.getType());
        // The bar's range is the question count, so showQuestion can set progress to index+1: with
        // 10 questions, the fourth shows 4 of 10.
        progressBar.setMax(questions.size());
        progressBar.setSecondaryProgress(questions.size());
    }

    public final void showQuestion() {
        // An out-of-range index leaves the screen unchanged.
        if (currentIndex >= 0 && currentIndex < questions.size()) {
            progressText.setText("当前进度：" + (currentIndex + 1) + "/" + questions.size());
            progressBar.setProgress(currentIndex + 1);
            titleText.setText((currentIndex + 1) + "、" + questions.get(currentIndex).getTitle());
            bindQuestion(questions.get(currentIndex));
            // On the first question the prev button is hidden and next is centred with bias 0.5.
            if (currentIndex == 0) {
                prevButton.setVisibility(View.GONE);
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) nextButton.getLayoutParams();
                layoutParams.horizontalBias = 0.5f;
                nextButton.setLayoutParams(layoutParams);
            } else {
                prevButton.setVisibility(View.VISIBLE);
            }
            if (currentIndex == questions.size() - 1) {
                //最后一题，按钮变为结果的文本
                nextButton.setText("查看测试结果");
            } else {
                // Moving to the second question pushes next to the right edge (bias 1.0) now that
                // prev shows beside it; other indexes keep whatever bias was last set.
                if (currentIndex == 1) {
                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) nextButton.getLayoutParams();
                    layoutParams.horizontalBias = 1.0f;
                    nextButton.setLayoutParams(layoutParams);
                }
                nextButton.setText("下一题");
            }
        }
    }


    public final void showExitDialog() {
        // The listener body is empty, so it adds no behaviour of its own to the exit click.
        final ViewUtil.ExitListener listener = new ViewUtil.ExitListener() {
        };
        // Outside taps and the back key are ignored, so the dialog closes only through its cancel
        // or exit buttons.
        AnyLayer.with(this)
                .contentView(R.layout.dialog_exit_wl_test_relation)
                .cancelableOnTouchOutside(false)
                .cancelableOnClickKeyBack(false)
                .backgroundColorInt(ContextCompat.getColor(this, R.color.cl_0A110F_40))
                .bindData(new ExitDialogBinder())
                .onClickToDismiss(R.id.tv_cancel)
                .onClick(R.id.tv_exit, new ExitClickListener(listener))
                .show();
    }
    public final void bindQuestion(DataBean data) {
        // A question with fewer than three answers is skipped, which leaves the previous
        // question's option texts on screen.
        if(data==null)return;
        if(data.getAnswer().size()<3)return;
        optionAText.setText("A、" + data.getAnswer().get(0).getTm());
        optionBText.setText("B、" + data.getAnswer().get(1).getTm());
        optionCText.setText("C、" + data.getAnswer().get(2).getTm());
        // Every option is reset to the unselected look first, so only the stored pick is
        // highlighted; "-1" matches no case and leaves all three plain.
        selectedAnswerText.setText("");
        optionALayout.setBackgroundResource(R.drawable.bg_none_test_relation);
        optionBLayout.setBackgroundResource(R.drawable.bg_none_test_relation);
        optionCLayout.setBackgroundResource(R.drawable.bg_none_test_relation);
        optionAImage.setImageResource(R.mipmap.icon_select_n_test_relation);
        optionBImage.setImageResource(R.mipmap.icon_select_n_test_relation);
        optionCImage.setImageResource(R.mipmap.icon_select_n_test_relation);
        //初始化选择状态
        switch (data.getSelect()) {
            case "A":
                optionALayout.setBackgroundResource(R.drawable.bg_white_29_1_test_relation);
                optionAImage.setImageResource(R.mipmap.icon_select_s_test_relation);
                selectedAnswerText.setText("已选答案：A");
                break;
            case "B":
                optionBLayout.setBackgroundResource(R.drawable.bg_white_29_1_test_relation);
                optionBImage.setImageResource(R.mipmap.icon_select_s_test_relation);
                selectedAnswerText.setText("已选答案：B");
                break;
            case "C":
                optionCLayout.setBackgroundResource(R.drawable.bg_white_29_1_test_relation);
                optionCImage.setImageResource(R.mipmap.icon_select_s_test_relation);
                selectedAnswerText.setText("已选答案：C");
                break;
        }
    }

    /**
     * Stores the pick on the current question and redraws. Tapping the option already chosen
     * returns early; choosing a different option replaces the earlier pick.
     */
    public final void selectAnswer(String option) {
        // 保存选择的答案
        //如果相同直接返回
        if (questions.get(currentIndex).getSelect().equals(option)) {
            return;
        }
        questions.get(currentIndex).setSelect(option);
        bindQuestion(questions.get(currentIndex));
    }

    private void onOptionAClick(View v) {
        selectAnswer("A");
    }

    private void onOptionBClick(View v) {
        selectAnswer("B");
    }

    private void onOptionCClick(View v) {
        selectAnswer("C");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing the flag on return from the score screen lets the user open it again.
        resultShown = false;
    }

    @Override
    public void initAnylayerShow() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result that arrives while this activity is already closing is ignored; result code 123
        // for request 111 ends the test screen too.
        if (isFinishing()) return;
        if (requestCode == 111) {
            if (resultCode == 123) finish();
        }
    }

    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    /**
     * Entry point for callers: initBaseView checks the security string against the package name.
     */
    public static void startActivity(Context context, String security) {
        Intent intent = new Intent(context, RelationTestActivity.class);
        intent.putExtra("security", security);
        context.startActivity(intent);
    }
}
