// Stand-in for an HTTP request library's base request (not served): asClass(type) gives an Observable of the body parsed into type.
package rxhttp.wrapper.param;

import com.google.gson.Gson;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;

public abstract class RxHttp {
    static volatile String domain = "";

    /** Sets the base URL every path is joined to. */
    public static void setDomain(String baseUrl) {
        domain = baseUrl == null ? "" : baseUrl;
    }

    /** A URL-encoded form POST to the base URL + path. */
    public static RxHttpFormParam postForm(String path) {
        return new RxHttpFormParam(path);
    }

    /** Sends the request and returns the body; a non-2xx status is an IOException. */
    abstract String send() throws IOException;

    /** The request, sent on an IO thread when subscribed; its result is the body parsed by Gson (String.class: the raw body). */
    public <T> Observable<T> asClass(Class<T> type) {
        return Observable.fromCallable(() -> {
            String body = send();
            T value = type == String.class ? type.cast(body) : new Gson().fromJson(body, type);
            if (value == null) {
                throw new IOException("empty body");
            }
            return value;
        }).subscribeOn(Schedulers.io());
    }
}
