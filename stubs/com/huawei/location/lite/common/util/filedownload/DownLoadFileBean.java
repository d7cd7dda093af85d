// Stand-in for the Huawei location kit's DownLoadFileBean: the description of a downloaded file.
package com.huawei.location.lite.common.util.filedownload;

import android.os.Parcel;
import android.os.Parcelable;

public final class DownLoadFileBean implements Parcelable {
    public final String fileName;

    public DownLoadFileBean(String fileName) {
        this.fileName = fileName;
    }

    public static final Parcelable.Creator<DownLoadFileBean> CREATOR = new Parcelable.Creator<DownLoadFileBean>() {
        @Override
        public DownLoadFileBean createFromParcel(Parcel source) {
            return new DownLoadFileBean(source.readString());
        }

        @Override
        public DownLoadFileBean[] newArray(int size) {
            return new DownLoadFileBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fileName);
    }
}
