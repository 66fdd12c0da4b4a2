// Stand-in for Fast Android Networking (com.androidnetworking): builds an OkHttp request as the callers add to it, runs it on the client and answers on the main thread.
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.StringRequestListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class ANRequest {

    private final OkHttpClient client;
    private final Request request;
    private final File downloadFile;

    private ANRequest(OkHttpClient client, Request request, File downloadFile) {
        this.client = client;
        this.request = request;
        this.downloadFile = downloadFile;
    }

    /**
     * A 2xx answer reaches onResponse with its body; any other status reaches onError with that
     * status, and an unreachable server reaches onError as "connectionError".
     */
    public void getAsString(final StringRequestListener listener) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(() -> listener.onError(new ANError(e)));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response r = response) {
                    final String body = r.body().string();
                    if (r.isSuccessful()) {
                        deliver(() -> listener.onResponse(body));
                    } else {
                        // The body read above is dropped here, whereas the library keeps an error
                        // response's body on the ANError for getErrorBody; this stub's ANError
                        // carries only the status code.
                        deliver(() -> listener.onError(new ANError(r.code())));
                    }
                } catch (IOException e) {
                    deliver(() -> listener.onError(new ANError(e)));
                }
            }
        });
    }

    /**
     * Writes a 2xx body to the file given to AndroidNetworking.download.
     */
    public void startDownload(final DownloadListener listener) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(() -> listener.onError(new ANError(e)));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response r = response) {
                    if (!r.isSuccessful()) {
                        deliver(() -> listener.onError(new ANError(r.code())));
                        return;
                    }
                    downloadFile.getParentFile().mkdirs();
                    try (InputStream in = r.body().byteStream(); OutputStream out = new FileOutputStream(downloadFile)) {
                        byte[] buffer = new byte[8192];
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                        }
                    }
                    deliver(listener::onDownloadComplete);
                } catch (IOException e) {
                    downloadFile.delete();
                    deliver(() -> listener.onError(new ANError(e)));
                }
            }
        });
    }

    private static void deliver(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /**
     * What all request builders share: the method, url, headers, query and body as added.
     */
    public abstract static class Builder<T extends Builder<T>> {
        private final OkHttpClient client;
        private final String method;
        private final HttpUrl.Builder url;
        private final Request.Builder request = new Request.Builder();
        private final FormBody.Builder form = new FormBody.Builder();
        private RequestBody body;
        File downloadFile;

        Builder(OkHttpClient client, String method, String url) {
            this.client = client;
            this.method = method;
            this.url = HttpUrl.get(url).newBuilder();
        }

        @SuppressWarnings("unchecked")
        private T self() {
            return (T) this;
        }

        public T setTag(Object tag) {
            request.tag(tag);
            return self();
        }

        /**
         * OkHttp's dispatcher runs calls in the order they come; the priority is taken and not used.
         */
        public T setPriority(Priority priority) {
            return self();
        }

        public T addHeaders(String name, String value) {
            request.header(name, value);
            return self();
        }

        public T addHeaders(Map<String, String> headers) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                request.header(header.getKey(), header.getValue());
            }
            return self();
        }

        public T addQueryParameter(Map<String, ?> params) {
            for (Map.Entry<String, ?> param : params.entrySet()) {
                if (param.getValue() != null) {
                    url.addQueryParameter(param.getKey(), String.valueOf(param.getValue()));
                }
            }
            return self();
        }

        /**
         * Form fields, sent url-encoded.
         */
        public T addBodyParameter(Map<String, ?> params) {
            for (Map.Entry<String, ?> param : params.entrySet()) {
                if (param.getValue() != null) {
                    form.add(param.getKey(), String.valueOf(param.getValue()));
                }
            }
            return self();
        }

        /**
         * The text is the whole body; its Content-Type is the one the caller puts in the headers.
         */
        public T addStringBody(String text) {
            // Unlike the library, which labels a string body text/x-markdown unless setContentType
            // names another type, this stub attaches no media type to it.
            body = RequestBody.create(text, null);
            return self();
        }

        public ANRequest build() {
            RequestBody requestBody = null;
            // Only POST and PUT carry a body in this stub; the library's delete builder also sends
            // any added string or form body with the DELETE.
            if (method.equals("POST") || method.equals("PUT")) {
                requestBody = body != null ? body : form.build();
            }
            return new ANRequest(client, request.url(url.build()).method(method, requestBody).build(), downloadFile);
        }
    }

    public static class GetRequestBuilder extends Builder<GetRequestBuilder> {
        public GetRequestBuilder(OkHttpClient client, String url) {
            super(client, "GET", url);
        }
    }

    public static class PostRequestBuilder extends Builder<PostRequestBuilder> {
        public PostRequestBuilder(OkHttpClient client, String url) {
            super(client, "POST", url);
        }
    }

    public static class PutRequestBuilder extends Builder<PutRequestBuilder> {
        public PutRequestBuilder(OkHttpClient client, String url) {
            super(client, "PUT", url);
        }
    }

    public static class DeleteRequestBuilder extends Builder<DeleteRequestBuilder> {
        public DeleteRequestBuilder(OkHttpClient client, String url) {
            super(client, "DELETE", url);
        }
    }

    public static class DownloadBuilder extends Builder<DownloadBuilder> {
        public DownloadBuilder(OkHttpClient client, String url, String dirPath, String fileName) {
            super(client, "GET", url);
            downloadFile = new File(dirPath, fileName);
        }
    }
}
