/*
 * Manages one broadcast receiver for a filter that subclasses define. registerReceiver first
 * unregisters any previous receiver, then asks createIntentFilter for actions, and registers a
 * kind 0 MultiReceiver only if there is at least one; that receiver forwards every broadcast to
 * onEvent. unregisterReceiver ignores an already removed receiver and clears the field, so
 * registration can be repeated. Registration needs context to be a CompatDelegate, since its
 * context is used; the codec constructor instead puts capabilities in context and the
 * MediaCodecInfo in receiver.
 */
package app.compat.wrapper;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.media.MediaCodecInfo;

import app.core.PlatformEnums;
import codec.CodecCapabilitiesException;

import java.util.Objects;

public abstract class ReceiverRegistrar {

    public Object receiver;
    public final Object context;

    public abstract void onEvent();

    public final void unregisterReceiver() {
        Object receiver;
        if ((BroadcastReceiver) (receiver = this.receiver) == null) {
            return;
        }

        try {
            ((CompatDelegate) context).context.unregisterReceiver((BroadcastReceiver) receiver);
        } catch (IllegalArgumentException ignore) {}

        this.receiver = null;
    }

    public final void registerReceiver() {
        unregisterReceiver();

        IntentFilter intentFilter = createIntentFilter();
        if (intentFilter == null || intentFilter.countActions() == 0) {
            return;
        }

        if ((BroadcastReceiver) receiver == null) {
            receiver = new MultiReceiver(this, 0);
        }

        ((CompatDelegate) context).context.registerReceiver((BroadcastReceiver) receiver, intentFilter);
    }

    public abstract int getMaxSupportedCount();

    public ReceiverRegistrar(MediaCodecInfo mediaCodecInfo, String mimeType) throws CodecCapabilitiesException {
        this.receiver = mediaCodecInfo;
        try {
            MediaCodecInfo.CodecCapabilities capabilities = mediaCodecInfo.getCapabilitiesForType(mimeType);
            Objects.requireNonNull(capabilities);
            this.context = capabilities;
        } catch (RuntimeException e) {
            // Any runtime failure, including null capabilities, becomes a checked
            // CodecCapabilitiesException that names the mime type.
            throw new CodecCapabilitiesException(PlatformEnums.concat2("Unable to get CodecCapabilities for mime: ", mimeType), e);
        }
    }

    public ReceiverRegistrar(CompatDelegate delegate) {
        this.context = delegate;
    }

    public abstract IntentFilter createIntentFilter();
}
