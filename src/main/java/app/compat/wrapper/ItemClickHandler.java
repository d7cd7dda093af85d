/*
 * Routes a list item click to one of two handlers chosen by mode. Mode 0 passes the clicked
 * position to the dialog host's item listener and dismisses the dialog unless keepOpen is set. Any
 * other mode selects the position on the popup's spinner, repeats the click through the spinner's
 * own listener if it has one, then closes the popup.
 */
package app.compat.wrapper;

import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;

import widget.DropdownPopup;

public final class ItemClickHandler implements AdapterView.OnItemClickListener {
    public final int mode;

    public final Object host;

    public final Object data;

    public ItemClickHandler(int mode, Object host, Object data) {
        this.mode = mode;
        this.host = host;
        this.data = data;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        switch (mode) {
            case 0 -> {
                ClickDialogHost dialogHost = (ClickDialogHost) host;
                DialogInterface.OnClickListener onClickListener = dialogHost.itemClickListener;
                DialogItemHolder dialogItemHolder = (DialogItemHolder) data;
                onClickListener.onClick(dialogItemHolder.dialog, i);
                if (!dialogHost.keepOpen) {
                    dialogItemHolder.dialog.dismiss();
                }
            }
            default -> {
                DropdownPopup dropdownPopup = (DropdownPopup) host;
                dropdownPopup.spinner.setSelection(i);
                if (dropdownPopup.spinner.getOnItemClickListener() != null) {
                    // The item id comes from the popup's adapter, so the spinner's listener gets
                    // the same id a direct click would give.
                    dropdownPopup.spinner.performItemClick(view, i, dropdownPopup.adapter.getItemId(i));
                }
                dropdownPopup.dismiss();
            }
        }
    }
}
