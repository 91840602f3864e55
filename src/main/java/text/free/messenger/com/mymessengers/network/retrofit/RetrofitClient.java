/*
 * Builds one Retrofit instance in the constructor from Constants.API_BASE_URL, with Gson for JSON
 * bodies and RxJava2 adapters so methods can return Observables, and keeps the RetrofitService
 * proxy that subclasses reach through getRetrofitService.
 */
package text.free.messenger.com.mymessengers.network.retrofit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import text.free.messenger.com.mymessengers.data.Constants;

public class RetrofitClient {

    private RetrofitService retrofitService;

    public RetrofitClient() {
        initRetrofit();
    }

    private void initRetrofit() {
        retrofitService = retrofitBuilder().create(getRetrofitServiceClass());
    }

    /**
     * Retrofit requires this base URL to end with a slash, so any api.base.url value must end with
     * one too.
     */
    private Retrofit retrofitBuilder() {
        return new Retrofit.Builder()
                .baseUrl(Constants.API_BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    private Class<RetrofitService> getRetrofitServiceClass() {
        return RetrofitService.class;
    }

    protected RetrofitService getRetrofitService() {
        return retrofitService;
    }
}
