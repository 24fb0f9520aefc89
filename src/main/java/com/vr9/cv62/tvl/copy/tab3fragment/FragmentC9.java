/*
 * Shows a screen with two function tiles under a status-bar view. After binding, both tiles get a
 * scale-on-touch effect. Each accepted tap shows a toast naming function 1 or 2, following the
 * same getLayoutId, finishCreateView, onViewClicked sequence.
 */
package com.vr9.cv62.tvl.copy.tab3fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.base.BaseFragment;

import common.main.app.core.util.ToastUtil;

/**
 * fragment9
 */
@SuppressLint("NonConstantResourceId")
public class FragmentC9 extends BaseFragment {

    @BindView(R.id.iv_screen)
    public ImageView iv_screen;

    @BindView(R.id.cl_function_one)
    public ConstraintLayout cl_function_one;
    @BindView(R.id.cl_function_two)
    public ConstraintLayout cl_function_two;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_c9;
    }

    @Override
    public void finishCreateView(Bundle savedInstanceState) {
        setStatusHeight(iv_screen);

        // Only two tiles are bound here, so only these two get the touch effect.
        addScaleTouch(cl_function_one);
        addScaleTouch(cl_function_two);
    }


    @OnClick({R.id.cl_function_one, R.id.cl_function_two})
    public void onViewClicked(View view) {
        // A tap rejected by isFastClick returns before the switch, so no toast is shown for it.
        if (isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.cl_function_one:
                ToastUtil.show(requireContext(), "点击功能1");
                break;
            case R.id.cl_function_two:
                ToastUtil.show(requireContext(), "点击功能2");
                break;
        }
    }
}
