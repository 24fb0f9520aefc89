/*
 * Runs a two-choice depression questionnaire read from a JSON asset, one question at a time.
 * loadData fills dataList, and updateQuestionView draws the question at currentIndex. The option,
 * previous and next buttons change the selection or the index and then redraw. On the last
 * question the next button counts answers, refuses while any remain unanswered, and otherwise
 * opens the score screen for a result; a matching result closes this screen too. The submitted
 * flag blocks repeat launches until the screen resumes.
 */
package com.raldator.depression_test.ui;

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

import com.raldator.depression_test.R;
import com.raldator.depression_test.bean.DataBean;
import com.raldator.security.SecurityVerify;
import com.raldator.zh.bafenyilib.base.BFYBaseActivity;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.common.depression.util.DialogExitClickListener;
import app.common.depression.util.EmptyDataBinder;
import app.common.depression.util.ScreenHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import per.goweii.anylayer.AnyLayer;

public class DepressionTestActivity extends BFYBaseActivity {
    public TextView securityView;
    public TextView progressText;
    public SeekBar progressBar;
    public TextView titleText;
    public TextView answerSelectText;
    public ConstraintLayout selectALayout;
    public ConstraintLayout selectBLayout;
    public ImageView selectAIcon;
    public ImageView selectBIcon;
    public TextView lastButton;
    public TextView nextButton;

    /**
     * Replaced wholesale by loadData; selectAnswer changes each DataBean's select in place.
     */
    public List<DataBean> dataList = new ArrayList<>();
    /**
     * Zero-based index of the shown question; the labels show it plus one.
     */
    public int currentIndex;
    public boolean submitted;

    /**
     * initBaseView checks this security string against the package name.
     */
    public static void startActivity(Context context, String security) {
        Intent intent = new Intent(context, DepressionTestActivity.class);
        intent.putExtra("security", security);
        context.startActivity(intent);
    }

    @Override
    public int getBaseLayout() {
        return R.layout.activity_test_depression;
    }

    @Override
    public void initBaseView(Bundle bundle) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        ScreenHelper.adaptScreen(this, findViewById(R.id.iv_screen));
        securityView = findViewById(R.id.tvSecurity);
        // A failed check only makes the notice view visible; the test still loads and runs.
        if (!SecurityVerify.securityPackageName(getPackageName(), getIntent().getStringExtra("security"))) {
            securityView.setVisibility(View.VISIBLE);
        }
        setBarForBlack();
        findViewById(R.id.iv_back).setOnClickListener(this::onBackClick);
        // Order matters: loadData sets the progress bar maximum, so the views must be bound first,
        // and updateQuestionView needs the loaded list.
        bindViews();
        loadData();
        updateQuestionView();
    }

    /**
     * Closes this screen when the score screen started with request code 111 returns result code 123.
     *
     * @param requestCode 请求码
     * @param resultCode  结果码
     * @param data        回传数据
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A screen that is already finishing is left alone rather than finished twice.
        if (isFinishing()) {
            return;
        }
        if (requestCode == 111 && resultCode == 123) {
            finish();
        }
    }

    @Override
    public void initAnylayerShow() {

    }

    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    @Override
    public void onPrepareCreate() {

    }


    @Override
    public void onResume() {
        super.onResume();
        // Returning from the score screen resumes this one, and clearing the flag here lets the
        // result be opened again.
        submitted = false;
    }

    private void onBackClick(View view) {
        showExitDialog();
    }

    public final void bindViews() {
        progressText = findViewById(R.id.tv_progress);
        progressBar = findViewById(R.id.sb_progress);
        progressBar.setEnabled(false); // shows the progress only: a finger does not move it
        titleText = findViewById(R.id.tv_title);
        answerSelectText = findViewById(R.id.tv_answer_select);
        selectALayout = findViewById(R.id.cl_select_a);
        selectBLayout = findViewById(R.id.cl_select_b);
        selectAIcon = findViewById(R.id.iv_select_a);
        selectBIcon = findViewById(R.id.iv_select_b);
        lastButton = findViewById(R.id.tv_tm_last);
        nextButton = findViewById(R.id.tv_tm_next);

        ScreenHelper.setupClickable(selectALayout);
        ScreenHelper.setupClickable(selectBLayout);
        ScreenHelper.setupClickable(lastButton);
        ScreenHelper.setupClickable(nextButton);
        selectALayout.setOnClickListener(this::onOptionAClick);
        selectBLayout.setOnClickListener(this::onOptionBClick);
        lastButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // At the first question the index stays 0, and the view is redrawn anyway.
                if (currentIndex > 0) {
                    currentIndex--;
                }
                updateQuestionView();
            }
        });
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With an empty list, size() - 1 is -1, so the else branch runs and
                // updateQuestionView draws nothing for the out-of-range index.
                if (currentIndex == dataList.size() - 1) {
                    // score counts "A" answers and unAnswerCount counts unanswered ones. For example, 20
                    // questions with 12 A and 8 B give a score of 12. Any "-1" blocks submission
                    // with a toast giving how many remain.
                    int score = 0;
                    int unAnswerCount = 0;
                    for (DataBean dataBean : dataList) {
                        // "-1" marks an unanswered question
                        if (dataBean.getSelect().equals("-1")) {
                            unAnswerCount++;
                        }
                        if (dataBean.getSelect().equals("A")) {
                            score++;
                        }
                    }
                    Log.e("safaf", "总得分：" + score);
                    if (unAnswerCount != 0) {
                        ToastUtils.showShort("您还有" + unAnswerCount + "题未答，请确保所有题目答完！");
                        return;
                    }
                    // This is checked only after the unanswered test, so a double tap with all
                    // questions answered opens one score screen.
                    if (submitted) {
                        return;
                    }
                    submitted = true;
                    Intent intent = new Intent(DepressionTestActivity.this, DepressionTestScoreActivity.class);
                    intent.putExtra("score", score);
                    // Request code 111 is what onActivityResult matches to close this screen on
                    // result code 123.
                    startActivityForResult(intent, 111);

                } else {
                    // The index grows only here and at most to the last position, since the last
                    // question takes the branch above.
                    currentIndex++;
                    updateQuestionView();
                }
            }
        });
    }

    public final void loadData() {
        StringBuilder sb = new StringBuilder();
        // Lines are joined without separators, which suits JSON because newlines between tokens
        // are only whitespace.
        try (InputStream is = getAssets().open("depression_test_data.json");
             BufferedReader br = new BufferedReader(new InputStreamReader(is))) {
            String line;
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        dataList = new Gson().fromJson(sb.toString(), new TypeToken<List<DataBean>>() {
        }.getType());
        // The max is the question count, so progress currentIndex + 1 is full on the last
        // question; for 20 questions, the 20th shows 20/20.
        progressBar.setMax(dataList.size());
        // Fills the secondary track to the end, behind the main progress.
        progressBar.setSecondaryProgress(dataList.size());
    }

    public final void showExitDialog() {
        // The callback keeps all default methods; the exit button's listener receives it, while
        // the cancel button only dismisses the dialog.
        ScreenHelper.DialogCallback callback = new ScreenHelper.DialogCallback() {};

        // Neither the back key nor an outside tap closes the dialog, so the user must choose
        // cancel or exit.
        AnyLayer.with(this)
                .contentView(R.layout.dialog_exit_wl_test_depression)
                .cancelableOnTouchOutside(false)
                .cancelableOnClickKeyBack(false)
                .backgroundColorInt(ContextCompat.getColor(this, R.color.cl_0A110F_40))
                .bindData(new EmptyDataBinder())
                .onClickToDismiss(R.id.tv_cancel)
                .onClick(R.id.tv_exit, new DialogExitClickListener(callback))
                .show();
    }

    public final void updateQuestionView() {

        // An index outside the list leaves all views as they are.
        if (currentIndex >= 0 && currentIndex < dataList.size()) {
            progressText.setText("当前进度：" + (currentIndex + 1) + "/" + dataList.size());
            progressBar.setProgress(currentIndex + 1);
            titleText.setText((currentIndex + 1) + "、" + dataList.get(currentIndex).getTitle());
            showAnswerState(dataList.get(currentIndex));
            // While the previous button is hidden, the next button is centred with bias 0.5, and
            // moving to the second question sets bias 1 to push it right. The bias is written only
            // at indexes 0 and 1; later indexes keep whatever was last set.
            if (currentIndex == 0) {
                lastButton.setVisibility(View.GONE);
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) nextButton.getLayoutParams();
                layoutParams.horizontalBias = 0.5f;
                nextButton.setLayoutParams(layoutParams);
            } else {
                lastButton.setVisibility(View.VISIBLE);
            }
            // The last question relabels next as the result button, matching the submit branch in
            // its click handler.
            if (currentIndex == dataList.size() - 1) {
                nextButton.setText("查看测试结果");
            } else {
                if (currentIndex == 1) {
                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) nextButton.getLayoutParams();
                    layoutParams.horizontalBias = 1f;
                    nextButton.setLayoutParams(layoutParams);
                }
                nextButton.setText("下一题");
            }
        }
    }

    public final void showAnswerState(DataBean dataBean) {
        if (dataBean == null) {
            return;
        }
        // Both options are first reset to unselected so the previous question's highlight never
        // carries over; only the chosen one is then highlighted.
        answerSelectText.setText("");
        selectALayout.setBackgroundResource(R.drawable.bg_white_18_test_depression);
        selectBLayout.setBackgroundResource(R.drawable.bg_white_18_test_depression);
        selectAIcon.setImageResource(R.mipmap.icon_select_n_test_depression);
        selectBIcon.setImageResource(R.mipmap.icon_select_n_test_depression);

        // Any other value, such as "-1", matches no case and leaves both options plain with an
        // empty answer label.
        switch (dataBean.getSelect()) {
            case "A":
                selectALayout.setBackgroundResource(R.drawable.bg_white_18_1_test_depression);
                selectAIcon.setImageResource(R.mipmap.icon_select_s_test_depression);
                answerSelectText.setText("已选答案：A");
                break;
            case "B":
                selectBLayout.setBackgroundResource(R.drawable.bg_white_18_1_test_depression);
                selectBIcon.setImageResource(R.mipmap.icon_select_s_test_depression);
                answerSelectText.setText("已选答案：B");
                break;
        }
    }

    private void onOptionAClick(View view) {
        selectAnswer("A");
    }

    private void onOptionBClick(View view) {
        selectAnswer("B");
    }

    public final void selectAnswer(String answer) {
        // Choosing the answer already stored returns early and skips the redraw.
        DataBean dataBean = dataList.get(currentIndex);
        if (dataBean.getSelect().equals(answer)) {
            return;
        }
        dataList.get(currentIndex).setSelect(answer);
        showAnswerState(dataList.get(currentIndex));
    }
}
