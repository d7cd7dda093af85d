package ah;

import android.view.KeyEvent;
import android.view.View;

public class KeyEventHandler {
    public final View target;

    public KeyEventHandler(View target) {
        this.target = target;
    }

    /** Builds a key-down (or key-up when down is false) event at eventTime and dispatches it to the view. */
    public boolean sendKey(boolean down, int keyCode, int metaState, long eventTime) {
        KeyEvent event = new KeyEvent(eventTime, eventTime, down ? KeyEvent.ACTION_DOWN : KeyEvent.ACTION_UP, keyCode, 0, metaState);
        return target.dispatchKeyEvent(event);
    }
}
