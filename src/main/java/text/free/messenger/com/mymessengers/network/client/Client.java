/*
 * Implements Service by calling the Retrofit config endpoint on the io scheduler and delivering
 * the result on the Android main thread, so subscribers may update views directly.
 */
package text.free.messenger.com.mymessengers.network.client;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import text.free.messenger.com.mymessengers.data.model.Config;
import text.free.messenger.com.mymessengers.network.retrofit.RetrofitClient;

public class Client extends RetrofitClient implements Service {
    @Override
    public Observable<Config> getConfig() {
        return getRetrofitService().getConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
