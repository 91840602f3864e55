package text.free.messenger.com.mymessengers.network.retrofit;

import io.reactivex.Observable;

import retrofit2.http.GET;

import text.free.messenger.com.mymessengers.data.Constants;
import text.free.messenger.com.mymessengers.data.model.Config;

/**
 * Retrofit interface; paths in annotations resolve against Constants.API_BASE_URL.
 */
public interface RetrofitService {

    /**
     * This method is used to get the remote app configuration
     * @return this is observable
     */
    @GET(Constants.EndPoint.CONFIG)
    Observable<Config> getConfig();


}
