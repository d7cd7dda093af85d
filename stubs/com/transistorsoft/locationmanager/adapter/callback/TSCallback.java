// Stand-in for Transistorsoft background geolocation's TSCallback: success or failure with a message.
package com.transistorsoft.locationmanager.adapter.callback;

public interface TSCallback {
    void onSuccess();

    void onFailure(String error);
}
