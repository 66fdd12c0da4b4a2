// Stand-in for Fast Android Networking (com.androidnetworking): told on the main thread when a download is written or failed.
package com.androidnetworking.interfaces;

import com.androidnetworking.error.ANError;

public interface DownloadListener {
    void onDownloadComplete();

    void onError(ANError anError);
}
