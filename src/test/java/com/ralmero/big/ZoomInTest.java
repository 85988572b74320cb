/*
 * Tests the camera magnifier with CameraX over fake camera2 devices registered on the shadow
 * CameraManager. Every test that needs a lens calls addCamera before start, and start waits for
 * ProcessCameraProvider to finish initialising before the activity is set up. CameraX works on
 * background threads and posts back, so settle gives each action a fixed 200 ms and expect polls
 * for a value. Zoom comes from rsb_02, and screen brightness from rsb_01, gated by the
 * write-settings app-op. The torch comes from iv_flashlamp, lens switching from iv_switch and
 * capture from iv_kuaimen.
 */
package com.ralmero.big;

import static android.hardware.camera2.CameraCharacteristics.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.ContentResolver;
import android.content.Intent;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.util.Size;

import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.CameraState;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.Preview;
import androidx.camera.core.TorchState;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;

import com.google.common.util.concurrent.ListenableFuture;
import com.jaygoo.widget.RangeSeekBar;
import com.ralmero.big.ui.mime.camera.ZoomInActivity;
import com.ralmero.big.ui.mime.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.StreamConfigurationMapBuilder;
import org.robolectric.util.ReflectionHelpers;

import java.util.function.Supplier;

@RunWith(RobolectricTestRunner.class)
public class ZoomInTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<ZoomInActivity> c;
    private ZoomInActivity a;
    private ProcessCameraProvider provider;

    /**
     * Registers a back- or front-facing device under id. Its characteristics are: LIMITED hardware
     * level, sensor orientation 90, a flash unit, up to 4× digital zoom, the backward-compatible
     * capability, and 640×480 and 320×240 outputs under each of three format codes.
     */
    private void addCamera(String id, int facing) {
        CameraCharacteristics chars = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics sc = Shadow.extract(chars);
        sc.set(LENS_FACING, facing);
        sc.set(INFO_SUPPORTED_HARDWARE_LEVEL, INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED);
        sc.set(SENSOR_ORIENTATION, 90);
        sc.set(FLASH_INFO_AVAILABLE, true);
        sc.set(SCALER_AVAILABLE_MAX_DIGITAL_ZOOM, 4f);
        sc.set(REQUEST_AVAILABLE_CAPABILITIES, new int[] {REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE});
        StreamConfigurationMapBuilder b = StreamConfigurationMapBuilder.newBuilder();
        for (Size s : new Size[] {new Size(640, 480), new Size(320, 240)}) {
            b.addOutputSize(0x21, s).addOutputSize(0x22, s).addOutputSize(0x23, s);
        }
        sc.set(SCALER_STREAM_CONFIGURATION_MAP, b.build());
        shadowOf(app.getSystemService(CameraManager.class)).addCamera(id, chars);
    }

    /**
     * Runs ten rounds of main-looper idle plus a 20 ms sleep, about 200 ms in all, so results that
     * CameraX threads post reach the main thread.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    // 从首页的相机入口打开；provider 先初始化好，onResume 里的 future.get() 才不会卡住主线程
    private void start() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_camera).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        ListenableFuture<ProcessCameraProvider> f = ProcessCameraProvider.getInstance(app);
        while (!f.isDone()) {
            settle();
        }
        provider = f.get();
        c = Robolectric.buildActivity(ZoomInActivity.class, intent).setup();
        a = c.get();
        settle();
    }

    @After
    public void tearDown() {
        // Ends the lifecycle of an activity a test left running; tests that already destroyed it
        // themselves are skipped.
        if (c != null && !a.isDestroyed()) {
            c.pause().stop().destroy();
        }
    }

    // 相机线程上的结果异步回到主线程：最多等 10 秒
    private static void expect(Object want, Supplier<Object> got) throws InterruptedException {
        for (int i = 0; i < 500 && !want.equals(got.get()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(want, got.get());
    }

    private void click(int id) throws InterruptedException {
        a.findViewById(id).performClick();
        settle();
    }

    private RangeSeekBar bar(int id) {
        return a.findViewById(id);
    }

    @Test
    public void cameraMagnifier() throws Exception {
        addCamera("0", LENS_FACING_BACK);
        start();
        // preview and imageCapture are private fields read by reflection. Both use cases are
        // expected to be bound, and the preview is expected to feed the PreviewView's own surface
        // provider.
        Preview preview = ReflectionHelpers.getField(a, "preview");
        assertTrue(provider.isBound(preview));
        assertTrue(provider.isBound((ImageCapture) ReflectionHelpers.getField(a, "imageCapture")));
        assertSame(((PreviewView) a.findViewById(R.id.surface_preview)).getSurfaceProvider(), preview.getSurfaceProvider());
        CameraInfo back = provider.getCameraInfo(CameraSelector.DEFAULT_BACK_CAMERA);
        // The camera opens on CameraX threads, so its state is polled until OPEN.
        expect(CameraState.Type.OPEN, () -> back.getCameraState().getValue().getType());

        // Progress 5 on rsb_02 is expected to give linear zoom 0.5.
        bar(R.id.rsb_02).setProgress(5);
        expect(0.5f, () -> back.getZoomState().getValue().getLinearZoom());
        click(R.id.iv_flashlamp);
        expect(TorchState.ON, back.getTorchState()::getValue);
        click(R.id.iv_flashlamp);
        expect(TorchState.OFF, back.getTorchState()::getValue);

        // Robolectric 的 PreviewView 给不出 Surface，CameraX 不开采集会话，拍照请求发出后停在那里
        click(R.id.iv_kuaimen);
        assertNull(ShadowToast.getLatestToast());

        // 没有前置镜头：unbindAll 让挂着的拍照以错误码结束，绑定失败被接住，滑块归零；再拍照也回调错误码
        click(R.id.iv_switch);
        expect(String.valueOf(ImageCapture.ERROR_CAMERA_CLOSED), ShadowToast::getTextOfLatestToast);
        assertEquals(0, bar(R.id.rsb_02).getLeftSeekBar().getProgress(), 0);
        click(R.id.iv_kuaimen);
        expect(String.valueOf(ImageCapture.ERROR_INVALID_CAMERA), ShadowToast::getTextOfLatestToast);

        click(R.id.iv_back);
        assertTrue(a.isFinishing());
        c.pause().stop().destroy();
        // shutdown 之后 provider 里已没有 CameraX
        assertThrows(NullPointerException.class, provider::getAvailableCameraInfos);
    }

    private void writeSettings(int mode) {
        shadowOf(app.getSystemService(AppOpsManager.class))
                .setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.getPackageName(), mode);
    }

    @Test
    public void brightnessNeedsWriteSettingsAndIsClamped() throws Exception {
        ContentResolver cr = app.getContentResolver();
        // The starting system state is brightness 77 in automatic mode, and the bar is expected to
        // start from that 77.
        Settings.System.putInt(cr, Settings.System.SCREEN_BRIGHTNESS, 77);
        Settings.System.putInt(cr, Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
        addCamera("0", LENS_FACING_BACK);
        start();
        RangeSeekBar rsb = bar(R.id.rsb_01);
        assertEquals(77, rsb.getLeftSeekBar().getProgress(), 0);
        writeSettings(AppOpsManager.MODE_ERRORED);
        // Without the app-op, moving the bar is expected to open the manage-write-settings screen
        // for this package. The window brightness stays at -1, the value meaning no override.
        rsb.setProgress(100);
        Intent settings = shadowOf(a).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
        assertEquals(-1f, a.getWindow().getAttributes().screenBrightness, 0);

        writeSettings(AppOpsManager.MODE_ALLOWED);
        // 128.9 is expected to become 128 / 255 ≈ 0.502 on the window, so the fraction is dropped
        // before dividing. The system mode is switched to manual.
        rsb.setProgress(128.9f);
        assertEquals(128 / 255f, a.getWindow().getAttributes().screenBrightness, 1e-6);
        assertEquals(Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL, Settings.System.getInt(cr, Settings.System.SCREEN_BRIGHTNESS_MODE));
        // 300 is above 255 and is clamped to full brightness 1. With the app-op allowed, no
        // settings screen is started.
        rsb.setProgress(300);
        assertEquals(1f, a.getWindow().getAttributes().screenBrightness, 0);
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void withoutPermissionsTheButtonsDoNothing() throws Exception {
        // No permissions are granted and no camera is added, and the activity is built directly
        // rather than from MainActivity. Flash, switch and shutter clicks are expected to do
        // nothing visible, not even a toast.
        c = Robolectric.buildActivity(ZoomInActivity.class).setup();
        a = c.get();
        click(R.id.iv_flashlamp);
        click(R.id.iv_switch);
        click(R.id.iv_kuaimen);
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void torchOnlyOnBackLens() throws Exception {
        // With two lenses, switching succeeds here rather than failing as it does in
        // cameraMagnifier.
        addCamera("0", LENS_FACING_BACK);
        addCamera("1", LENS_FACING_FRONT);
        start();
        CameraInfo back = provider.getCameraInfo(CameraSelector.DEFAULT_BACK_CAMERA);
        CameraInfo front = provider.getCameraInfo(CameraSelector.DEFAULT_FRONT_CAMERA);
        click(R.id.iv_flashlamp);
        expect(TorchState.ON, back.getTorchState()::getValue);
        // Zoom is raised before the switch, so that the reset to 0 on the front lens can be seen.
        bar(R.id.rsb_02).setProgress(5);

        click(R.id.iv_switch);
        expect(CameraState.Type.OPEN, () -> front.getCameraState().getValue().getType());
        assertEquals(0, bar(R.id.rsb_02).getLeftSeekBar().getProgress(), 0);
        // 前置镜头也有闪光灯：点击若没被忽略，它就会亮
        click(R.id.iv_flashlamp);
        // The value is read once rather than polled, because the expected OFF is the state the
        // front torch already had.
        assertEquals(TorchState.OFF, (int) front.getTorchState().getValue());

        // 切到前置时 isFlashlamp 已清零，回到后置第一下就开灯
        click(R.id.iv_switch);
        click(R.id.iv_flashlamp);
        expect(TorchState.ON, back.getTorchState()::getValue);
    }
}
