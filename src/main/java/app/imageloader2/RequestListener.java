/*
 * Callbacks for the start, error, cancellation and success of an image request.
 */
package app.imageloader2;

public interface RequestListener {
    public void onStart();

    public void onError();

    public void onCancel();

    public void onSuccess();
}
