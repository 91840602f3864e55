package text.free.messenger.com.mymessengers.presenter;

import androidx.annotation.NonNull;
import android.util.Log;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.Calendar;
import java.util.List;

import text.free.messenger.com.mymessengers.data.model.App;
import text.free.messenger.com.mymessengers.data.model.Config;
import text.free.messenger.com.mymessengers.interactor.SplashInteractor;

public class SplashPresenter extends Presenter<SplashPresenter.View> {
    private SplashInteractor splashInteractor;

    public SplashPresenter(SplashInteractor splashInteractor) {
        this.splashInteractor = splashInteractor;
    }


    /**
     * This method is used to fetch the remote config; with isAppLoad set it also loads the stored apps
     */
    public void onGetConfig(boolean isAppLoad) {
        // Subscribes on the main thread because Client observes there; errors are only printed, so
        // the view gets no callback on failure.
        splashInteractor.getConfig().subscribe(response -> {
            // Throws when the config has no apps list or it is empty, which ends in the error
            // handler.
            Log.e("a","Config: "+response.getApps().get(0).getName());
            if (!isAppLoad){
                getView().loadingSuccess(response);
            }else {
                getAllVideos(response);
            }


        }, Throwable::printStackTrace);
    }

    /**
     * Reads the stored apps and hands them with the config to the view; when no apps are stored
     * the view is never called.
     */
    public void getAllVideos(Config response) {

        splashInteractor.getAllApps().observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<App>>() {
            @Override
            public void accept(@NonNull List<App> localApps) throws Exception {
                Log.e("i", "Update UI");
                if (localApps != null && localApps.size() > 0) {
                    // Only the day of month is compared, so an app last opened on the 5th is not
                    // reset on the 5th of the next month.
                    Calendar calendar = Calendar.getInstance();
                    int day = calendar.get(Calendar.DAY_OF_MONTH);

                    // reset the open counter of apps last opened on another day
                    for (App apps : localApps) {

                        // Changes only the in-memory objects; nothing is written back to the
                        // database here.
                        if (apps.getLastOpen() != day) {
                            apps.setOpen(0);
                            apps.setLastOpen(day);
                        }

                    }

                    getView().loadAppSuccess(localApps, response);
                }
            }
        });
    }


    /**
     * This interface holds the callbacks of the splash screen
     */
    public interface View extends Presenter.View {

        void loadingSuccess(Config appConfig);

        void loadAppSuccess(List<App> localApps, Config appConfig);
    }
}
