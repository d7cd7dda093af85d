// Stand-in for the Huawei location kit's DownLoadFileBean: the description of a downloaded file.
package com.huawei.location.lite.common.util.filedownload;

import android.os.Parcel;
import android.os.Parcelable;

public final class DownLoadFileBean implements Parcelable {
    public final String fileName;

    public DownLoadFileBean(String fileName) {
        this.fileName = fileName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fileName);
    }
}
