/*
 * Use-case config built over a TreeMap whose keys are options, each holding a map of i0_2 keys to
 * values, and passed to m1_2. The static constants are the option keys for session and device
 * callbacks, camera selector, surface provider, exposure and error callbacks, target rotation, the
 * frame-rate Range and two boolean flags. Each key records its value class and string id.
 * getConfig returns the instance itself, which serves both TargetConfig and ExecutorConfig.
 */
package app.core;

import android.util.Range;

import control.SessionCallback;
import e0.c_2;
import e0.i0_2;
import pigeon.bindings.ExecutorConfig;
import pigeon.bindings.TargetConfig;

import java.util.Map;
import java.util.TreeMap;

public class UseCaseConfig extends m1_2 implements TargetConfig, ExecutorConfig {
    /**
     * Every constant here passes null as the middle constructor argument.
     */
    public static final ConfigOption SESSION_CALLBACK = new ConfigOption(SessionCallback.class, null, "camerax.core.useCase.sessionStateCallback");
    public static final ConfigOption DEVICE_CALLBACK = new ConfigOption(DeviceCallback.class, null, "camerax.core.useCase.deviceStateCallback");
    public static final ConfigOption CAMERA_SELECTOR = new ConfigOption(CameraSelector.class, null, "camerax.core.useCase.cameraSelector");
    public static final ConfigOption SURFACE_PROVIDER = new ConfigOption(SurfaceProvider.class, null, "camerax.core.useCase.surfaceProvider");
    public static final ConfigOption EXPOSURE_CALLBACK = new ConfigOption(ExposureCallback.class, null, "camerax.core.useCase.exposureCallback");
    public static final ConfigOption ERROR_CALLBACK = new ConfigOption(ErrorCallback.class, null, "camerax.core.useCase.errorCallback");
    public static final ConfigOption ROTATION = new ConfigOption(Integer.class, null, "camerax.core.useCase.targetRotation");
    public static final ConfigOption FPS_RANGE = new ConfigOption(Range.class, null, "camerax.core.useCase.targetFrameRate");
    public static final ConfigOption STABILIZATION_ENABLED = new ConfigOption(Boolean.class, null, "camerax.core.useCase.stabilizationEnabled");
    public static final ConfigOption ZSL_ENABLED = new ConfigOption(Boolean.class, null, "camerax.core.useCase.zslEnabled");

    public UseCaseConfig(TreeMap<c_2, Map<i0_2, Object>> options) {
        super(options);
    }

    @Override
    public Config getConfig() {
        return this;
    }
}
