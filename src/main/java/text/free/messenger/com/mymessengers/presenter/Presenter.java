package text.free.messenger.com.mymessengers.presenter;

import android.content.Context;

/**
 * Holds the view that a presenter calls back.
 */
public class Presenter<V extends Presenter.View> {
    /**
     * This is null until setView is called. getView returns whatever was set last, null included.
     */
    private V view;

    public V getView() {
        return view;
    }

    public void setView(V view) {
        this.view = view;
    }

    public interface View {
        Context context();
    }
}
