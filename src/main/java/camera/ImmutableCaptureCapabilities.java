/*
 * Value object holding a min and max integer and two lists, returned as they are by the
 * CaptureCapabilities getters. The create factory copies both lists, while the constructor stores
 * the lists it is given by reference, so later changes to them show through the getters.
 */
package camera;

import java.util.List;

import app.core.CaptureCapabilities;

public final class ImmutableCaptureCapabilities implements CaptureCapabilities {
    public final int minValue;
    public final int maxValue;
    public final List supportedSizes;
    public final List supportedFormats;

    public ImmutableCaptureCapabilities(int minValue, int maxValue, List supportedSizes, List supportedFormats) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.supportedSizes = supportedSizes;
        this.supportedFormats = supportedFormats;
    }

    /**
     * List.copyOf makes unmodifiable copies and throws NullPointerException if either list or any
     * element in it is null.
     */
    public static ImmutableCaptureCapabilities create(int minValue, int maxValue, List supportedSizes, List supportedFormats) {
        return new ImmutableCaptureCapabilities(minValue, maxValue, List.copyOf(supportedSizes), List.copyOf(supportedFormats));
    }

    @Override
    public int getMinValue() {
        return minValue;
    }

    @Override
    public List getSupportedSizes() {
        return supportedSizes;
    }

    @Override
    public List getSupportedFormats() {
        return supportedFormats;
    }

    @Override
    public int getMaxValue() {
        return maxValue;
    }
}
