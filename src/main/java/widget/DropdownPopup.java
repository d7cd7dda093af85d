package widget;

import android.content.Context;
import android.widget.ListAdapter;
import android.widget.ListPopupWindow;
import android.widget.Spinner;

/** The drop-down list of a spinner, shown as a popup window. */
public class DropdownPopup extends ListPopupWindow {
    public final Spinner spinner;
    public final ListAdapter adapter;

    public DropdownPopup(Context context, Spinner spinner, ListAdapter adapter) {
        super(context);
        this.spinner = spinner;
        this.adapter = adapter;
    }
}
