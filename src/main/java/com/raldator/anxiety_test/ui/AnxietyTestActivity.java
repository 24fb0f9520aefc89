/*
 * Runs a multiple-choice questionnaire one question at a time. initBaseView binds the views, loads
 * the question list from the anxiety_test_data.json asset into dataList with Gson, and shows the
 * item at currentIndex. Clicking an option writes its letter into that item's select field, and
 * the previous and next buttons move currentIndex and redraw. On the last question, Next totals a
 * score, refuses to go on while any item is still "-1", and otherwise starts
 * AnxietyTestScoreActivity for a result, passing the scaled score. Back presses open a
 * confirmation dialog instead of leaving.
 */
package com.raldator.anxiety_test.ui;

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

import com.raldator.anxiety_test.R;
import com.raldator.anxiety_test.bean.DataBean;
import com.raldator.security.SecurityVerify;
import com.raldator.zh.bafenyilib.base.BFYBaseActivity;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import modules.feature.anxiety.core.ExitDialogBinder;
import modules.feature.anxiety.core.ExitDialogListener;
import modules.feature.anxiety.core.ScreenAdaptHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import per.goweii.anylayer.AnyLayer;

public class AnxietyTestActivity extends BFYBaseActivity {
    public TextView tvSecurity;
    /**
     * Empty until loadData replaces it with the parsed list; the bounds check in showQuestion
     * makes a redraw do nothing while it is empty.
     */
    public List<DataBean> dataList = new ArrayList<>();

    /**
     * Index into dataList of the question on screen; the previous button never lowers it below 0,
     * and the next button only increments it when it is not the last index.
     */
    public int currentIndex;

    public TextView tvProgress;

    public SeekBar sbProgress;

    public TextView tvTitle;

    public TextView tvAnswerSelect;

    public ConstraintLayout clSelectA;
    public ConstraintLayout clSelectB;
    public ConstraintLayout clSelectC;
    public ConstraintLayout clSelectD;

    public ImageView ivSelectA;
    public ImageView ivSelectB;
    public ImageView ivSelectC;
    public ImageView ivSelectD;

    public TextView tvTmLast, tvTmNext;

    /**
     * Set when the score screen is launched, so repeated taps on Next do not start it twice;
     * onResume clears it, so coming back to this screen allows another submission.
     */
    public boolean isSubmitting;

    /**
     * Starts this screen with the given string stored under the "security" extra, which
     * initBaseView reads back and checks against this app's package name.
     */
    public static void startActivity(Context context, String security) {
        Intent intent = new Intent(context, AnxietyTestActivity.class);
        intent.putExtra("security", security);
        context.startActivity(intent);
    }

    @Override
    public int getBaseLayout() {
        return R.layout.activity_test_anxiety;
    }

    @Override
    public void onPrepareCreate() {

    }

    @Override
    public void initBaseView(Bundle savedInstanceState) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        ScreenAdaptHelper.adaptScreen(this, findViewById(R.id.iv_screen));
        tvSecurity = findViewById(R.id.tvSecurity);
        //获取期望包名
        String packageName = getIntent().getStringExtra("security");
        // When SecurityVerify returns false for the running package name and the passed string,
        // tvSecurity is made visible; the test is set up the same way in both cases.
        boolean sHealthCheck = SecurityVerify.securityPackageName(getPackageName(), packageName);
        if (!sHealthCheck) {
            tvSecurity.setVisibility(View.VISIBLE);
        }
        setBarForBlack();
        findViewById(R.id.iv_back).setOnClickListener(this::onClickBack);
        // Order matters: bindViews must run first because loadData sets the seek bar range, and
        // showQuestion needs both the views and the loaded list.
        bindViews();
        loadData();
        showQuestion();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (isFinishing()) {
            return;
        }
        // 111 is the request code used when the score screen is started; only a result code of 123
        // from it also closes this screen, and any other result leaves the test open on the same
        // question.
        if (requestCode == 111 && resultCode == 123) {
            finish();
        }
    }

    @Override
    public void initAnylayerShow() {

    }

    @Override
    public void onBackPressed() {
        // The back key shows the exit dialog instead of calling super, so back never closes the
        // screen directly.
        showExitDialog();
    }

    @Override
    public void onResume() {
        super.onResume();
        isSubmitting = false;
    }


    public final void bindViews() {
        tvProgress = findViewById(R.id.tv_progress);
        sbProgress = findViewById(R.id.sb_progress);
        sbProgress.setEnabled(false); // shows the progress only: a finger does not move it
        tvTitle = findViewById(R.id.tv_title);
        tvAnswerSelect = findViewById(R.id.tv_answer_select);

        clSelectA = findViewById(R.id.cl_select_a);
        clSelectB = findViewById(R.id.cl_select_b);
        clSelectC = findViewById(R.id.cl_select_c);
        clSelectD = findViewById(R.id.cl_select_d);

        ivSelectA = findViewById(R.id.iv_select_a);
        ivSelectB = findViewById(R.id.iv_select_b);
        ivSelectC = findViewById(R.id.iv_select_c);
        ivSelectD = findViewById(R.id.iv_select_d);

        tvTmLast = findViewById(R.id.tv_tm_last);
        tvTmNext = findViewById(R.id.tv_tm_next);

        ScreenAdaptHelper.setupClickable(clSelectA);
        ScreenAdaptHelper.setupClickable(clSelectB);
        ScreenAdaptHelper.setupClickable(clSelectC);
        ScreenAdaptHelper.setupClickable(clSelectD);
        ScreenAdaptHelper.setupClickable(tvTmLast);
        ScreenAdaptHelper.setupClickable(tvTmNext);

        clSelectA.setOnClickListener(this::onClickOptionA);
        clSelectB.setOnClickListener(this::onClickOptionB);
        clSelectC.setOnClickListener(this::onClickOptionC);
        clSelectD.setOnClickListener(this::onClickOptionD);
        tvTmLast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clamped at 0; showQuestion is still called when the index did not change.
                if (currentIndex > 0) {
                    currentIndex--;
                }
                showQuestion();
            }
        });
        tvTmNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only on the last question does Next submit; on any other question it advances by
                // one.
                if (currentIndex == dataList.size() - 1) {
                    int unAnswerCount = 0;
                    int score = 0;
                    // Scoring: when an item's score field is "正", A to D give 1, 2, 3, 4 points;
                    // any other value reverses this to 4, 3, 2, 1. An unanswered "-1" adds nothing
                    // and is counted instead.
                    for (DataBean dataBean : dataList) {
                        if (dataBean.getSelect().equals("-1")) {
                            unAnswerCount++;
                        }

                        if (dataBean.getSelect().equals("A")) {
                            if (!dataBean.getScore().equals("正")){
                                score = score + 4;
                            }else {
                                score++;
                            }
                        } else if (dataBean.getSelect().equals("B")) {
                            if (!dataBean.getScore().equals("正")){
                                score = score + 3;
                            }else {
                                score = score + 2;
                            }
                        } else if (dataBean.getSelect().equals("C")) {
                            if (dataBean.getScore().equals("正")){
                                score = score + 3;
                            }else {
                                score = score + 2;
                            }
                        } else if (dataBean.getSelect().equals("D")) {
                            if (dataBean.getScore().equals("正")){
                                score = score + 4;
                            }else {
                                score++;
                            }
                        }

                    }
                    Log.e("safaf","总得分："+score);
                    // Any unanswered item blocks submission and the toast reports how many remain;
                    // currentIndex stays on the last question.
                    if (unAnswerCount != 0) {
                        ToastUtils.showShort("您还有" + unAnswerCount + "题未答，请确保所有题目答完！");
                        return;
                    }
                    // 防止重复启动结果页
                    if (isSubmitting) {
                        return;
                    }
                    isSubmitting = true;
                    Intent intent = new Intent(AnxietyTestActivity.this, AnxietyTestScoreActivity.class);
                    // Scales the raw total by 1.25, and the +0.5 with the int cast rounds half up.
                    // Example: raw 40 gives 50.5, cast to 50; raw 33 gives 41.75, cast to 41.
                    intent.putExtra("score", (int) (score * 1.25 + 0.5));
                    startActivityForResult(intent, 111);
                } else {
                    currentIndex++;
                    showQuestion();
                }
            }
        });
    }

    public final void loadData() {
        String s = "";
        // Lines are appended without separators, which does not change the parsed result because
        // line breaks in JSON are only whitespace.
        StringBuilder stringBuilder = new StringBuilder();
        // Try-with-resources closes the reader and the stream; a read failure is only printed, and
        // Gson then gets whatever text was read before it.
        try (InputStream inputStream = getAssets().open("anxiety_test_data.json");
             BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream))) {
            while ((s = bufferedReader.readLine()) != null) {
                stringBuilder.append(s);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Gson fills each DataBean from one element of the JSON array, matching the keys title,
        // score and select to the public fields of the same names.
        dataList = new Gson().fromJson(stringBuilder.toString(),
                new TypeToken<List<DataBean>>() {
                }.getType());
        // The bar's range is the question count, and its secondary progress fills the whole bar,
        // while showQuestion sets the primary progress to the 1-based question number.
        sbProgress.setMax(dataList.size());
        sbProgress.setSecondaryProgress(dataList.size());
    }

    public final void showQuestion() {
        // Guards against an empty list or an out-of-range index; nothing is redrawn in that case.
        if (currentIndex < 0 || currentIndex >= dataList.size()) {
            return;
        }
        tvProgress.setText("当前进度：" + (currentIndex + 1) + "/" + dataList.size());
        sbProgress.setProgress(currentIndex + 1);
        tvTitle.setText((currentIndex + 1) + "、" + dataList.get(currentIndex).getTitle());
        showAnswer(dataList.get(currentIndex));
        // The first question hides Previous and centres Next with bias 0.5; the bias is set back
        // to 1 below only at index 1, and only when index 1 is not also the last question.
        if (currentIndex == 0) {
            tvTmLast.setVisibility(View.GONE);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) tvTmNext.getLayoutParams();
            layoutParams.horizontalBias = 0.5f;
            tvTmNext.setLayoutParams(layoutParams);
        } else {
            tvTmLast.setVisibility(View.VISIBLE);
        }

        if (currentIndex == dataList.size() - 1) {
            // The last question relabels Next to show the results, and its click handler then
            // submits instead of advancing.
            tvTmNext.setText("查看测试结果");
        } else {
            if (currentIndex == 1) {
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) tvTmNext.getLayoutParams();
                layoutParams.horizontalBias = 1f;
                tvTmNext.setLayoutParams(layoutParams);
            }
            tvTmNext.setText("下一题");
        }
    }

    public final void showExitDialog() {
        // An anonymous ExitCallback with no overrides is handed to ExitDialogListener for the exit
        // button.
        ScreenAdaptHelper.ExitCallback exitCallback = new ScreenAdaptHelper.ExitCallback() {
        };
        // The dialog cannot be dismissed by a touch outside it or by the back key; tv_cancel
        // simply dismisses it, and tv_exit is handled by ExitDialogListener.
        AnyLayer.with(this).contentView(R.layout.dialog_exit_wl_test_anxiety).cancelableOnTouchOutside(false).cancelableOnClickKeyBack(false).backgroundColorInt(ContextCompat.getColor(this, R.color.cl_0A110F_40)).bindData(new ExitDialogBinder()).onClickToDismiss(R.id.tv_cancel).onClick(R.id.tv_exit, new ExitDialogListener(exitCallback)).show();
    }

    private void onClickOptionA(View v) {
        selectOption("A");
    }

    private void onClickOptionB(View v) {
        selectOption("B");
    }

    private void onClickOptionC(View v) {
        selectOption("C");
    }

    private void onClickOptionD(View v) {
        selectOption("D");
    }

    private void onClickBack(View v) {
        showExitDialog();
    }

    public final void selectOption(String o) {
        // Tapping the option already chosen returns early, so an answer can be changed but not
        // cleared by tapping it again.
        if (dataList.get(currentIndex).getSelect().equals(o)) {
            return;
        }
        dataList.get(currentIndex).setSelect(o);
        showAnswer(dataList.get(currentIndex));
    }

    /**
     * Resets all four options to the unselected background and icon and clears the answer label,
     * then highlights only the chosen letter; a select of "-1" or any other value matches no case
     * and leaves every option unselected.
     */
    public final void showAnswer(DataBean dataBean) {
        if (dataBean == null) {
            return;
        }
        tvAnswerSelect.setText("");
        clSelectA.setBackgroundResource(R.drawable.bg_white_18_test_anxiety);
        clSelectB.setBackgroundResource(R.drawable.bg_white_18_test_anxiety);
        clSelectC.setBackgroundResource(R.drawable.bg_white_18_test_anxiety);
        clSelectD.setBackgroundResource(R.drawable.bg_white_18_test_anxiety);
        ivSelectA.setImageResource(R.mipmap.icon_select_n_test_anxiety);
        ivSelectB.setImageResource(R.mipmap.icon_select_n_test_anxiety);
        ivSelectC.setImageResource(R.mipmap.icon_select_n_test_anxiety);
        ivSelectD.setImageResource(R.mipmap.icon_select_n_test_anxiety);
        switch (dataBean.getSelect()) {
            case "A":
                clSelectA.setBackgroundResource(R.drawable.bg_white_18_1_test_anxiety);
                ivSelectA.setImageResource(R.mipmap.icon_select_s_test_anxiety);
                tvAnswerSelect.setText("已选答案：A");
                break;
            case "B":
                clSelectB.setBackgroundResource(R.drawable.bg_white_18_1_test_anxiety);
                ivSelectB.setImageResource(R.mipmap.icon_select_s_test_anxiety);
                tvAnswerSelect.setText("已选答案：B");
                break;
            case "C":
                clSelectC.setBackgroundResource(R.drawable.bg_white_18_1_test_anxiety);
                ivSelectC.setImageResource(R.mipmap.icon_select_s_test_anxiety);
                tvAnswerSelect.setText("已选答案：C");
                break;
            case "D":
                clSelectD.setBackgroundResource(R.drawable.bg_white_18_1_test_anxiety);
                ivSelectD.setImageResource(R.mipmap.icon_select_s_test_anxiety);
                tvAnswerSelect.setText("已选答案：D");
                break;
        }
    }
}
