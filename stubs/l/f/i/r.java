// Stand-in for an HTTP request library's base request (not served): b(type) gives a call parsed into type.
package l.f.i;

import com.google.gson.Gson;
import com.rxjava.rxlife.f_2;

import java.io.IOException;

public abstract class r {
    /** Sends the request and returns the body; a non-2xx status is an IOException. */
    abstract String send() throws IOException;

    /** An unbound call whose result is the body parsed by Gson (String.class: the raw body). */
    public <T> f_2<T> b(Class<T> type) {
        return new f_2<>(() -> {
            String body = send();
            T value = type == String.class ? type.cast(body) : new Gson().fromJson(body, type);
            if (value == null) {
                throw new IOException("empty body");
            }
            return value;
        });
    }
}
