/*
 * Gives the splash presenter its two data sources: getConfig passes the network Service call
 * through unchanged, and getAllApps wraps the database's deferred query in an Observable.
 * makeObservable calls the Callable once per subscription, emitting its single result and then
 * completing, or sending any thrown exception to onError instead.
 */
package text.free.messenger.com.mymessengers.interactor;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.Callable;

import text.free.messenger.com.mymessengers.data.db.DatabaseHandler;
import text.free.messenger.com.mymessengers.data.model.App;
import text.free.messenger.com.mymessengers.data.model.Config;
import text.free.messenger.com.mymessengers.network.client.Service;

public class SplashInteractor {
    private Service service;
    private DatabaseHandler databaseHandler;

    public SplashInteractor(Service service, DatabaseHandler databaseHandler) {

        this.service = service;
        this.databaseHandler = databaseHandler;
    }

    public Observable<Config> getConfig() {
        return service.getConfig();
    }
    public Observable<List<App>> getAllApps() {
        // subscribeOn moves the database read off the subscribing thread; results still arrive on
        // the computation thread unless observeOn is added, as SplashPresenter does.
        return makeObservable(databaseHandler.getAllApps())
                .subscribeOn(Schedulers.computation());
    }

    private static <T> Observable<T> makeObservable(final Callable<T> func) {
        return Observable.create(
                new ObservableOnSubscribe<T>() {
                    @Override
                    public void subscribe(ObservableEmitter<T> emitter) {
                        try {
                            emitter.onNext(func.call());
                            emitter.onComplete();
                        } catch (Exception e) {
                            emitter.onError(e);
                        }
                    }
                });
    }
}
