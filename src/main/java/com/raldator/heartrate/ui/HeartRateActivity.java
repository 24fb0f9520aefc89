package com.raldator.heartrate.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import com.raldator.security.SecurityVerify;
import com.raldator.zh.bafenyilib.base.BFYBaseActivity;
import com.raldator.heartrate.R;
import com.vr9.cv62.tvl.base.BaseFragment;

import g.a.e.a.k_2;

import java.io.IOException;
import java.util.List;

/**
 * Measures the pulse with the back camera: with a finger over the lens and the torch, the mean
 * brightness of each preview frame rises and falls with the blood flow. A beat is counted when the
 * brightness climbs back above its running average after having dropped below it, at most one per
 * MIN_BEAT_MS. MEASURE_MS after the first frame the rate is taken from the time between the first
 * and the last beat, and the camera is released.
 */
public class HeartRateActivity extends BFYBaseActivity {
    /** Measuring time from the first frame, in ms. */
    public static final long MEASURE_MS = 10000;
    /** Shortest time between two beats (200 per minute), so that noise around the average counts once. */
    public static final long MIN_BEAT_MS = 300;
    /** Weight of a new frame in the running average. */
    public static final double ALPHA = 0.1;

    /** The caller's permission requester, kept here because an Intent can't carry it. */
    public static k_2 permissionRequester;

    public TextView tvSecurity;
    public TextView tvHeartRate;
    public TextView tvHint;
    /** The open camera while measuring, else null. */
    public Camera camera;
    public SurfaceTexture previewTexture;

    private int frameSize;
    private long startTime = -1;
    private long firstBeat;
    private long lastBeat;
    private int beats;
    private double average;
    private boolean below;

    public static void startActivity(Context context, String security, k_2 requester) {
        permissionRequester = requester;
        Intent intent = new Intent(context, HeartRateActivity.class);
        intent.putExtra("security", security);
        context.startActivity(intent);
    }

    @Override
    public int getBaseLayout() {
        return R.layout.activity_heart_rate;
    }

    @Override
    public void onPrepareCreate() {

    }

    @Override
    public void initBaseView(Bundle savedInstanceState) {
        BaseFragment.applyStatusHeight(findViewById(R.id.iv_screen));
        setBarForBlack();
        tvSecurity = findViewById(R.id.tvSecurity);
        tvHeartRate = findViewById(R.id.tv_heart_rate);
        tvHint = findViewById(R.id.tv_hint);
        if (!SecurityVerify.securityPackageName(getPackageName(), getIntent().getStringExtra("security"))) {
            tvSecurity.setVisibility(View.VISIBLE);
        }
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        if (permissionRequester != null) {
            permissionRequester.a(this, "HeartRateActivity", "心率检测需要使用相机和闪光灯，通过指尖颜色的变化测量心率",
                    new String[]{Manifest.permission.CAMERA}, this::startMeasure);
        }
    }

    @Override
    public void initAnylayerShow() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseCamera();
    }

    /** Opens the back camera with its light on and feeds each preview frame to onFrame. */
    public final void startMeasure() {
        if (camera != null || isFinishing()) {
            return;
        }
        try {
            camera = Camera.open();
            Camera.Parameters parameters = camera.getParameters();
            List<String> flashModes = parameters.getSupportedFlashModes();
            if (flashModes != null && flashModes.contains(Camera.Parameters.FLASH_MODE_TORCH)) {
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                camera.setParameters(parameters);
            }
            Camera.Size size = parameters.getPreviewSize();
            frameSize = size.width * size.height;
            // Only the frames are needed: a texture that is never drawn is the preview target.
            previewTexture = new SurfaceTexture(0);
            camera.setPreviewTexture(previewTexture);
            camera.setPreviewCallback((data, c) -> onFrame(data));
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            // Camera.open() throws when the camera is busy and returns null when there is none.
            releaseCamera();
            tvHint.setText("无法打开相机，请稍后重试");
            return;
        }
        tvHint.setText("测量中，请将手指覆盖摄像头和闪光灯");
    }

    /** One NV21 frame: its brightness is the mean of the Y plane (a shorter array: of what is there). */
    public final void onFrame(byte[] data) {
        int n = Math.min(data.length, frameSize);
        if (n == 0) {
            return;
        }
        long sum = 0;
        for (int i = 0; i < n; i++) {
            sum += data[i] & 0xFF;
        }
        double value = (double) sum / n;
        long now = SystemClock.elapsedRealtime();
        if (startTime < 0) {
            startTime = now;
            average = value;
        }
        average += (value - average) * ALPHA;
        if (value < average) {
            below = true;
        } else if (below && value > average && (beats == 0 || now - lastBeat >= MIN_BEAT_MS)) {
            below = false;
            if (beats == 0) {
                firstBeat = now;
            }
            lastBeat = now;
            beats++;
        }
        if (now - startTime >= MEASURE_MS) {
            showResult();
        }
    }

    /** Beats per minute from the first to the last beat; fewer than two beats is no result. */
    public final void showResult() {
        releaseCamera();
        if (beats < 2) {
            tvHint.setText("未测到脉搏，请重新进入测量");
            return;
        }
        tvHeartRate.setText(String.valueOf(Math.round((beats - 1) * 60000.0 / (lastBeat - firstBeat))));
        tvHint.setText("测量完成");
    }

    public final void releaseCamera() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        if (previewTexture != null) {
            previewTexture.release();
            previewTexture = null;
        }
    }
}
