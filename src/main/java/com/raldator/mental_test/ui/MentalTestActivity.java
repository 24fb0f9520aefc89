/*
 * Runs a three-option questionnaire loaded from a JSON asset: initBaseView binds the views,
 * loadQuestions parses the asset into questions, and showCurrentQuestion draws the entry at
 * currentIndex. An option click stores its letter in the current DataBean's select field and
 * redraws it through bindQuestion, while the previous and next buttons move currentIndex. On the
 * last question, next sums the score of each chosen option, refuses while any select is "-1", and
 * otherwise opens MentalTestScoreActivity with the total. The submitted flag blocks a second
 * launch until onResume clears it, and result code 123 for request 111 closes this screen.
 */
package com.raldator.mental_test.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.raldator.mental_test.R;
import com.raldator.mental_test.bean.DataBean;
import com.raldator.security.SecurityVerify;
import com.raldator.zh.bafenyilib.base.BFYBaseActivity;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import common.mental.view.util.ExitClickListener;
import common.mental.view.util.ExitDialogBinder;
import common.mental.view.util.ViewUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import per.goweii.anylayer.AnyLayer;

public class MentalTestActivity extends BFYBaseActivity {

    public TextView securityText;
    public TextView progressText;
    public SeekBar progressBar;
    public TextView titleText;
    public TextView answerSelectText;

    public ConstraintLayout selectALayout;
    public ConstraintLayout selectBLayout;
    public ConstraintLayout selectCLayout;

    public ImageView selectAIcon;
    public ImageView selectBIcon;
    public ImageView selectCIcon;

    public TextView lastButton;
    public TextView nextButton;
    public TextView answerAText;
    public TextView answerBText;
    public TextView answerCText;

    public TextView tipsText;

    /**
     * Replaced as a whole by loadQuestions; answers are stored only by mutating these beans, so
     * they live in memory for this screen alone.
     */
    public List<DataBean> questions = new ArrayList<>();

    /**
     * Zero-based index of the question on screen; the previous and next handlers keep it within
     * 0..size-1 when the list is not empty.
     */
    public int currentIndex;

    /**
     * Set when the score screen is launched, so repeated taps on the last next button open it only
     * once.
     */
    public boolean submitted;

    private void onOptionAClick(View v) {
        selectOption("A");
    }

    private void onOptionBClick(View v) {
        selectOption("B");
    }

    private void onOptionCClick(View v) {
        selectOption("C");
    }

    private void onBackClick(View v) {
        showExitDialog();
    }

    /**
     * The security argument travels as the "security" extra and is checked by SecurityVerify in
     * initBaseView.
     */
    public static void startActivity(Context context, String security) {
        Intent intent = new Intent(context, MentalTestActivity.class);
        intent.putExtra("security", security);
        context.startActivity(intent);
    }

    @Override
    public int getBaseLayout() {
        return R.layout.activity_test_mental;
    }

    @Override
    public void onPrepareCreate() {

    }

    @Override
    public void initBaseView(Bundle savedInstanceState) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        ViewUtils.adaptScreen(this, findViewById(R.id.iv_screen));
        securityText = findViewById(R.id.tvSecurity);
        // A failed check only makes the warning text visible; the rest of the screen still loads
        // and works.
        if (!SecurityVerify.securityPackageName(getPackageName(), getIntent().getStringExtra("security"))) {
            securityText.setVisibility(View.VISIBLE);
        }
        setBarForWhite();
        findViewById(R.id.iv_back).setOnClickListener(this::onBackClick);

        // Order matters: loadQuestions writes to progressBar and tipsText, which bindViews looks
        // up, and showCurrentQuestion needs both the views and the parsed list.
        bindViews();
        loadQuestions();
        showCurrentQuestion();
    }

    public final void bindViews() {
        progressText = findViewById(R.id.tv_progress);
        progressBar = findViewById(R.id.sb_progress);
        progressBar.setEnabled(false); // shows the progress only: a finger does not move it
        titleText = findViewById(R.id.tv_title);
        answerSelectText = findViewById(R.id.tv_answer_select);

        selectALayout = findViewById(R.id.cl_select_a);
        selectBLayout = findViewById(R.id.cl_select_b);
        selectCLayout = findViewById(R.id.cl_select_c);

        selectAIcon = findViewById(R.id.iv_select_a);
        selectBIcon = findViewById(R.id.iv_select_b);
        selectCIcon = findViewById(R.id.iv_select_c);

        lastButton = findViewById(R.id.tv_tm_last);
        nextButton = findViewById(R.id.tv_tm_next);

        answerAText = findViewById(R.id.tv_tm_a);
        answerBText = findViewById(R.id.tv_tm_b);
        answerCText = findViewById(R.id.tv_tm_c);

        tipsText = findViewById(R.id.tv_tips);

        ViewUtils.addTouchEffect(selectALayout);
        ViewUtils.addTouchEffect(selectBLayout);
        ViewUtils.addTouchEffect(selectCLayout);

        ViewUtils.addTouchEffect(lastButton);
        ViewUtils.addTouchEffect(nextButton);

        selectALayout.setOnClickListener(this::onOptionAClick);
        selectBLayout.setOnClickListener(this::onOptionBClick);
        selectCLayout.setOnClickListener(this::onOptionCClick);

        lastButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clamps at the first question, then redraws even if the index did not change.
                if (currentIndex > 0) {
                    currentIndex--;
                }
                showCurrentQuestion();
            }
        });

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a tap on the last question scores the test; any other tap just advances.
                if (currentIndex == questions.size() - 1) { //最后一个
                    int unAnswerCount = 0;
                    int score = 0;
                    for (DataBean question : questions) {
                        // select must be non-null here; "-1" is counted as unanswered, and such a
                        // question adds nothing to the score.
                        if (question.getSelect().equals("-1")) {
                            unAnswerCount++;
                        }

                        // Maps the letter to an answer index. For example, two questions answered
                        // "A" and "C" with scores [2,1,0] and [0,1,2] give 2 + 2 = 4.
                        int currentScore = 0;
                        if (question.getSelect().equals("A")) {
                            currentScore = question.getAnswer().get(0).getScore();
                        } else if (question.getSelect().equals("B")) {
                            currentScore = question.getAnswer().get(1).getScore();
                        } else if (question.getSelect().equals("C")) {
                            currentScore = question.getAnswer().get(2).getScore();
                        }
                        score += currentScore;
                    }

                    Log.e("safaf", "总得分：" + score);

                    // The total is computed before this check, but an unanswered question stops
                    // the submission with a toast giving the count, e.g. "3" when three selects
                    // are still "-1".
                    if (unAnswerCount != 0) {
                        ToastUtils.showShort("您还有" + unAnswerCount + "题未答，请确保所有题目答完！");
                        return;
                    }

                    // Checked only after validation, so a tap that fails validation never sets the
                    // flag.
                    if (submitted) { //重复点击
                        return;
                    }

                    submitted = true;

                    Intent intent = new Intent(MentalTestActivity.this, MentalTestScoreActivity.class);
                    intent.putExtra("score", score);
                    // Request code 111 is matched in onActivityResult.
                    startActivityForResult(intent, 111);
                } else { //下一个
                    // With an empty list, size() - 1 is -1, so this branch runs and the index
                    // grows, but the range check in showCurrentQuestion leaves the screen
                    // untouched.
                    currentIndex++;
                    showCurrentQuestion();
                }
            }
        });
    }

    public final void loadQuestions() {
        // Lines are joined without their breaks, which JSON allows between tokens. On an
        // IOException the trace is printed and whatever text was read so far is parsed.
        StringBuilder s = new StringBuilder();
        try (InputStream is = getAssets().open("mental_test_data.json");
             BufferedReader br = new BufferedReader(new InputStreamReader(is))) {
            String line;
            while ((line = br.readLine()) != null) {
                s.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The TypeToken subclass keeps the List<DataBean> element type, so Gson builds DataBean
        // objects and not maps.
        questions = new Gson().fromJson(s.toString(), new TypeToken<List<DataBean>>() {
        }.getType());

        // Max is the question count and progress is currentIndex + 1, so the bar is full on the
        // last question; secondary progress at max draws the whole track behind it.
        progressBar.setMax(questions.size());
        progressBar.setSecondaryProgress(questions.size());

        SpannableString ts = new SpannableString("*核心提示：");
        // The click handler is empty: the span only colours the "*核心提示：" prefix and removes its
        // underline.
        ts.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {

            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(0xFF8679EA);
                ds.setUnderlineText(false);
            }
        }, 0, ts.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(ts);
        builder.append("在下面的测验中找出最接近你实际生活的一种情况，如果没有经历过这类事情，可选择最接近你的想法的一种。");
        tipsText.setText(builder);
    }

    public final void showCurrentQuestion() {
        // Guards every caller, including the next handler's unchecked increment, against an index
        // outside the list.
        if (currentIndex < 0 || currentIndex >= questions.size()) {
            return;
        }

        // Shown one-based, so index 4 of 10 questions reads 5/10.
        progressText.setText("当前进度：" + (currentIndex + 1) + "/" + questions.size());
        progressBar.setProgress(currentIndex + 1);

        titleText.setText((currentIndex + 1) + "、" + questions.get(currentIndex).getTitle());

        bindQuestion(questions.get(currentIndex));

        // On the first question the previous button is hidden and next is centred with a bias of
        // 0.5.
        if (currentIndex == 0) {
            lastButton.setVisibility(View.GONE);
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) nextButton.getLayoutParams();
            params.horizontalBias = 0.5f;
            nextButton.setLayoutParams(params);
        } else {
            lastButton.setVisibility(View.VISIBLE);
        }

        // The last question's button opens the results, and the next handler scores the test
        // there.
        if (currentIndex == questions.size() - 1) {
            nextButton.setText("查看测试结果");
        } else {
            // The index moves one step at a time, so leaving question 0 always passes through
            // index 1, which moves next back to the right edge (bias 1). Other indexes keep the
            // bias they already have.
            if (currentIndex == 1) {
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) nextButton.getLayoutParams();
                params.horizontalBias = 1f;
                nextButton.setLayoutParams(params);
            }
            nextButton.setText("下一题");
        }
    }

    public final void showExitDialog() {
        // An empty callback is handed to ExitClickListener.
        ViewUtils.ClickCallback callback = new ViewUtils.ClickCallback() {

        };
        // The dialog ignores outside taps and the back key; only its cancel and exit buttons close
        // it.
        AnyLayer.with(this)
                .contentView(R.layout.dialog_exit_wl_test_mental)
                .cancelableOnTouchOutside(false)
                .cancelableOnClickKeyBack(false)
                .backgroundColorInt(ContextCompat.getColor(this, R.color.cl_0A110F_40))
                .bindData(new ExitDialogBinder())
                .onClickToDismiss(R.id.tv_cancel)
                .onClick(R.id.tv_exit, new ExitClickListener(callback)).show();
    }

    @Override
    public void initAnylayerShow() {

    }

    /**
     * Back goes through the exit dialog instead of closing the screen at once.
     */
    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (isFinishing()) {
            return;
        }
        // When the score screen returns result code 123 for request 111, this screen closes as
        // well.
        if (requestCode == 111 && resultCode == 123) {
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing the flag here lets the user submit again after coming back from the score
        // screen.
        submitted = false;
    }

    public final void bindQuestion(DataBean bean) {
        // Needs at least three options, one for each row; a null bean or a shorter list returns
        // early and leaves the previous question's text on screen.
        if (bean == null || bean.getAnswer().size() < 3) {
            return;
        }

        answerAText.setText("A、" + bean.getAnswer().get(0).getTm());
        answerBText.setText("B、" + bean.getAnswer().get(1).getTm());
        answerCText.setText("C、" + bean.getAnswer().get(2).getTm());

        // Every row is reset to unselected first, so only the option picked for this question is
        // highlighted.
        answerSelectText.setText("");

        //恢复未选中
        selectALayout.setBackgroundResource(R.drawable.bg_none_test_mental);
        selectBLayout.setBackgroundResource(R.drawable.bg_none_test_mental);
        selectCLayout.setBackgroundResource(R.drawable.bg_none_test_mental);
        selectAIcon.setImageResource(R.mipmap.icon_select_n_test_mental);
        selectBIcon.setImageResource(R.mipmap.icon_select_n_test_mental);
        selectCIcon.setImageResource(R.mipmap.icon_select_n_test_mental);

        // Converts the stored letter to a row index; "-1" or any other value stays -1, matches no
        // case, and leaves all rows unselected.
        int currentSelect = -1;
        if (bean.getSelect().equals("A")) {
            currentSelect = 0;
        } else if (bean.getSelect().equals("B")) {
            currentSelect = 1;
        } else if (bean.getSelect().equals("C")) {
            currentSelect = 2;
        }

        switch (currentSelect) {
            case 0:
                selectALayout.setBackgroundResource(R.drawable.bg_f9f5ff_29_test_mental);
                selectAIcon.setImageResource(R.mipmap.icon_select_s_test_mental);
                answerSelectText.setText("已选答案：A");
                break;
            case 1:
                selectBLayout.setBackgroundResource(R.drawable.bg_f9f5ff_29_test_mental);
                selectBIcon.setImageResource(R.mipmap.icon_select_s_test_mental);
                answerSelectText.setText("已选答案：B");
                break;
            case 2:
                selectCLayout.setBackgroundResource(R.drawable.bg_f9f5ff_29_test_mental);
                selectCIcon.setImageResource(R.mipmap.icon_select_s_test_mental);
                answerSelectText.setText("已选答案：C");
                break;
        }
    }

    public final void selectOption(String option) {
        // Tapping the option that is already chosen returns without a redraw; otherwise the letter
        // is stored and only this question is redrawn.
        if (questions.get(currentIndex).getSelect().equals(option)) {
            return;
        }
        questions.get(currentIndex).setSelect(option);
        bindQuestion(questions.get(currentIndex));
    }
}
