package text.free.messenger.com.mymessengers.presenter;

import androidx.annotation.NonNull;
import android.util.Log;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.Calendar;
import java.util.List;

import text.free.messenger.com.mymessengers.data.model.App;
import text.free.messenger.com.mymessengers.data.model.Config;
import text.free.messenger.com.mymessengers.interactor.SplashInteractor;

public class SplashPresenter extends Presenter<SplashPresenter.View> {
    private SplashInteractor splashInteractor;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public SplashPresenter(SplashInteractor splashInteractor) {
        this.splashInteractor = splashInteractor;
    }


    /**
     * This method is used to fetch the remote config; with isAppLoad set it also loads the stored apps
     */
    public void onGetConfig(boolean isAppLoad) {
        // Subscribes on the main thread because Client observes there; a failure is printed and
        // handed to the view.
        disposables.add(splashInteractor.getConfig().subscribe(response -> {
            Log.e("a","Config: "+response.getApps());
            if (!isAppLoad){
                getView().loadingSuccess(response);
            }else {
                getAllApps(response);
            }


        }, throwable -> {
            throwable.printStackTrace();
            getView().loadingError();
        }));
    }

    /**
     * Reads the stored apps and hands them with the config to the view, or a read error to the
     * view.
     */
    public void getAllApps(Config response) {

        disposables.add(splashInteractor.getAllApps().observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<App>>() {
            @Override
            public void accept(@NonNull List<App> localApps) throws Exception {
                Log.e("i", "Update UI");
                if (localApps != null && localApps.size() > 0) {
                    // The year and the day of the year are compared, so the 5th of the next month
                    // is another day.
                    int day = App.dayOf(Calendar.getInstance());

                    // reset the open counter of apps last opened on another day
                    for (App app : localApps) {

                        // Changes only the in-memory objects; nothing is written back to the
                        // database here.
                        if (app.getLastOpen() != day) {
                            app.setOpen(0);
                            app.setLastOpen(day);
                        }

                    }
                }
                getView().loadAppSuccess(localApps, response);
            }
        }, throwable -> getView().loadingError()));
    }

    /**
     * Stops the requests that are still running, so nothing calls back into a destroyed view.
     */
    public void dispose() {
        disposables.dispose();
    }


    /**
     * This interface holds the callbacks of the splash screen
     */
    public interface View extends Presenter.View {

        void loadingSuccess(Config appConfig);

        void loadAppSuccess(List<App> localApps, Config appConfig);

        void loadingError();
    }
}
