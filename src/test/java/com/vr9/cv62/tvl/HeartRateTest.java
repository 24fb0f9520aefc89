/*
 * Opens home card 4, which runs the heart-rate screen, and checks both permission outcomes. When
 * the camera permission is granted, the test feeds a simulated pulsing fingertip through the
 * camera preview callback and expects the computed rate and the camera's release. When it is
 * denied, it expects a toast and no camera.
 */
package com.vr9.cv62.tvl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.view.View;

import com.raldator.heartrate.ui.HeartRateActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;

/** Home card 4: the heart-rate check, through the home fragment's permission request. */
@RunWith(RobolectricTestRunner.class)
public class HeartRateTest {

    @Test
    public void grantedCameraMeasuresTheHandedInPulse() {
        MainActivity main = Screens.main();
        // Granting the permission before tapping the card lets HeartRateActivity open the camera
        // without asking.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Intent intent = Screens.tapCard(main, 4);
        HeartRateActivity heart = Screens.start(intent);
        assertEquals(View.VISIBLE, heart.tvSecurity.getVisibility());
        ShadowCamera camera = shadowOf(heart.camera);
        assertEquals("测量中，请将手指覆盖摄像头和闪光灯", heart.tvHint.getText().toString());

        // 30 frames a second for 11 s of a finger tip pulsing at 72 a minute (833 ms a beat).
        byte[] frame = new byte[64];
        // 330 frames at 30 per second make 11 s. Frame time i * 1000 / 30 modulo 833 is under 417
        // for the first half of each beat, giving bright 200 frames; the rest give 150. One beat
        // per 833 ms is 60000 / 833, which is about 72 per minute.
        for (int i = 0; i < 330; i++) {
            java.util.Arrays.fill(frame, (byte) ((i * 1000 / 30) % 833 < 417 ? 200 : 150));
            camera.invokePreviewCallback(frame);
            // The step is 33 or 34 ms (33, 33, 34, ...), so the clock never drifts; after the loop
            // it stands at exactly 330 * 1000 / 30 = 11000 ms.
            Screens.advance((i + 1) * 1000 / 30 - i * 1000 / 30);
        }
        assertEquals("72", heart.tvHeartRate.getText().toString());
        assertTrue(camera.isReleased());
        // Once the reading is done, the activity releases the camera and clears its field.
        assertNull(heart.camera);

        // A second screen built from the same intent checks that back-button exit and destroy
        // release a camera that is still open.
        ActivityController<HeartRateActivity> again = Robolectric.buildActivity(HeartRateActivity.class, intent).setup();
        Camera open = again.get().camera;
        Screens.click(again.get(), R.id.iv_back);
        assertTrue(again.get().isFinishing());
        again.pause().stop().destroy();
        assertTrue(shadowOf(open).isReleased());
    }

    @Test
    public void deniedCameraShowsTheToastAndMeasuresNothing() {
        MainActivity main = Screens.main();
        HeartRateActivity heart = Screens.start(Screens.tapCard(main, 4));
        ShadowActivity.PermissionsRequest request = shadowOf(heart).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);
        // Robolectric does not answer permission requests, so the denial is delivered by hand with
        // the request's own code.
        heart.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        Screens.idle();
        assertEquals("请到设置-应用-权限管理中开启相机权限", Screens.toast());
        assertNull(heart.camera);
    }
}
