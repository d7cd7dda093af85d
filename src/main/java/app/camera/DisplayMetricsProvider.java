/*
 * Picks a display and derives a landscape capture size from its real pixel size, then caches that
 * size on the provider. getInstance creates one shared provider with double-checked locking on
 * lock, and only the first caller's context supplies the DisplayManager. getCachedSize calls
 * computeTargetSize once it has no value, and computeTargetSize gets its display from
 * getDisplay(false), which uses pickLargestDisplay when there are several. The size is then
 * adjusted in a fixed order: it is raised if too small, turned to landscape, capped at the maximum
 * area and raised again by a larger override.
 */
package app.camera;

import android.content.Context;
import android.graphics.Point;
import android.hardware.display.DisplayManager;
import android.os.Build;
import android.util.Size;
import android.view.Display;

import lookup.QuirkLookup;
import quirk.DisplaySizeQuirk;
import quirk.ExtraSizeQuirk;
import sizes.SizeConstants;
import app.compat.wrapper.TypedWrapper;

import java.util.Locale;

public final class DisplayMetricsProvider {
    /**
     * Volatile is needed for the double-checked locking in getInstance, so other threads never see
     * a partly built provider.
     */
    public static volatile DisplayMetricsProvider instance = null;
    public static final Size maxSize = new Size(1920, 1080);
    public static final Size minSize = new Size(320, 240);
    public static final Size fallbackSize = new Size(640, 480);
    public static final Object lock = new Object();
    public final DisplayManager displayManager;
    public volatile Size cachedSize = null;
    public final TypedWrapper sizeRule = new TypedWrapper(7);
    public final QuirkLookup displayRule = new QuirkLookup(5);

    public DisplayMetricsProvider(Context context) {
        this.displayManager = (DisplayManager) context.getSystemService("display");
    }

    public static DisplayMetricsProvider getInstance(Context context) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new DisplayMetricsProvider(context);
                }
            }
        }
        return instance;
    }

    /**
     * Keeps the display with the largest real-size area, and the earlier one on ties. With skipOff
     * set, displays that are off are skipped. Returns null for an empty array or when all are
     * skipped.
     */
    public static Display pickLargestDisplay(Display[] displays, boolean skipOff) {
        int largestArea = -1;
        Display bestDisplay = null;
        for (Display display : displays) {
            if (!skipOff || display.getState() != Display.STATE_OFF) {
                Point realSize = new Point();
                display.getRealSize(realSize);
                // For example, a 1080x2340 display scores 2527200, and a second display has to
                // score strictly more to replace it.
                int area = realSize.x * realSize.y;
                if (area > largestArea) {
                    largestArea = area;
                    bestDisplay = display;
                }
            }
        }
        return bestDisplay;
    }

    public final Size computeTargetSize() {
        Display display = getDisplay(false);
        Point point = new Point();
        display.getRealSize(point);
        Size currentSize = new Size(point.x, point.y);
        Size largestScreen = SizeConstants.DEFAULT_SIZE;
        Size candidate = currentSize;
        // The check compares areas, not sides: 300x200 gives 60000, which is below 320x240 =
        // 76800, so it is replaced by the model-table size or, failing that, by 640x480.
        if (candidate.getWidth() * candidate.getHeight() < minSize.getWidth() * minSize.getHeight()) {
            if (displayRule.quirk != null) {
                candidate = DisplaySizeQuirk.MODEL_SIZES.get(Build.MODEL.toUpperCase(Locale.US));
            } else {
                candidate = null;
            }
            if (candidate == null) {
                candidate = fallbackSize;
            }
        }
        // Turns portrait sizes to landscape, so 1080x2340 becomes 2340x1080.
        if (candidate.getHeight() > candidate.getWidth()) {
            candidate = new Size(candidate.getHeight(), candidate.getWidth());
        }
        // 2340x1080 = 2527200 is above 1920x1080 = 2073600, so the result becomes exactly
        // 1920x1080.
        if (candidate.getWidth() * candidate.getHeight() > maxSize.getWidth() * maxSize.getHeight()) {
            candidate = maxSize;
        }
        if (sizeRule.value != null) {
            Size override = ExtraSizeQuirk.getSize(1);
            if (override != null) {
                // An override with an equal or smaller area leaves the candidate unchanged.
                if (override.getWidth() * override.getHeight() > candidate.getWidth() * candidate.getHeight()) {
                    candidate = override;
                }
            }
        }
        return candidate;
    }

    public final Display getDisplay(boolean skipOff) {
        Display[] allDisplays = displayManager.getDisplays();
        // A lone display is returned without any state or area check.
        if (allDisplays.length == 1) {
            return allDisplays[0];
        }
        Display display = pickLargestDisplay(allDisplays, skipOff);
        // If every display is off, the search runs again including off displays.
        if (display == null && skipOff) {
            display = pickLargestDisplay(allDisplays, false);
        }
        if (display == null) {
            throw new IllegalArgumentException("No display can be found from the input display manager!");
        }
        return display;
    }

    public final Size getCachedSize() {
        if (cachedSize != null) {
            return cachedSize;
        }
        cachedSize = computeTargetSize();
        return cachedSize;
    }
}
