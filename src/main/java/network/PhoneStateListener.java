/*
 * Turns telephony callbacks into a network type on the shared holder: 10 when the radio reports 5G
 * NSA, otherwise 5 for 4G.
 */
package network;

import android.telephony.ServiceState;
import android.telephony.TelephonyDisplayInfo;

/** Tells 4G from 5G NSA on the first state the telephony service reports. */
public final class PhoneStateListener extends android.telephony.PhoneStateListener {
    public final NetworkTypeHolder holder;

    public PhoneStateListener(NetworkTypeHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onDisplayInfoChanged(TelephonyDisplayInfo displayInfo) {
        int override = displayInfo.getOverrideNetworkType();
        // 3 is NR_NSA, 4 NR_NSA_MMWAVE, 5 NR_ADVANCED.
        boolean is5gNsa = override == 3 || override == 4 || override == 5;
        // Both callbacks overwrite the holder, so whichever of them ran last decides the stored
        // type.
        NetworkTypeHolder.updateNetworkType(is5gNsa ? 10 : 5, holder);
    }

    @Override
    public void onServiceStateChanged(ServiceState serviceState) {
        // A null state becomes empty text, which matches neither marker and so yields 5.
        String state = serviceState == null ? "" : serviceState.toString();
        // The NR state is found by searching the state's text form, not through a typed getter.
        boolean is5gNsa = state.contains("nrState=CONNECTED") || state.contains("nrState=NOT_RESTRICTED");
        NetworkTypeHolder.updateNetworkType(is5gNsa ? 10 : 5, holder);
    }
}
