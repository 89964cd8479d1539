// Stand-in for a reactive library's observer (not served): receives one request's result.
package h.a.a.g;

public interface a<T> {
    void onNext(T value);

    void onError(Throwable error);

    void onComplete();
}
