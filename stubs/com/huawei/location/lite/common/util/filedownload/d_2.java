// Stand-in for the Huawei location kit's download result listener (obfuscated d_2).
package com.huawei.location.lite.common.util.filedownload;

import java.io.File;

public interface d_2 {
    void a(DownLoadFileBean bean, File file);

    void b(int code, String description);
}
