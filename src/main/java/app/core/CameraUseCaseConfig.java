package app.core;

/**
 * Contains the options that can be used to configure the behavior of a camera related object.
 */
public interface CameraUseCaseConfig extends ConfigSource {
    /**
     * Option: camerax.core.camera.useCaseConfigFactory
     */
    ConfigOption optUseCaseConfigFactory = new ConfigOption(UseCaseConfigFactory.class, null, "camerax.core.camera.useCaseConfigFactory");

    /**
     * Option: camerax.core.camera.useCaseCombinationRequiredRule
     */
    ConfigOption optUseCaseCombinationRequiredRule = new ConfigOption(Integer.class, null, "camerax.core.camera.useCaseCombinationRequiredRule");

    /**
     * Option: camerax.core.camera.SessionProcessor
     */
    ConfigOption optSessionProcessor = new ConfigOption(androidx.camera.extensions.internal.sessionprocessor.f_2.class, null, "camerax.core.camera.SessionProcessor");
}
