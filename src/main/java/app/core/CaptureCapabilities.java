package app.core;

import java.util.List;

/**
 * Reports a min/max value range alongside the supported sizes and formats.
 */
public interface CaptureCapabilities {
    int getMinValue();

    List getSupportedSizes();

    List getSupportedFormats();

    int getMaxValue();
}
