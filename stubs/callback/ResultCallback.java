// Stand-in for the app maker's stark API framework (not available): the answer of a query, given on the main thread.
package callback;

public interface ResultCallback<T> {
    void onResult(boolean success, String msg, T data);
}
