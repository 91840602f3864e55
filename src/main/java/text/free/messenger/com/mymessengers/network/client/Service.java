/*
 * Source of the remote Config, returned as an Observable for subscribers.
 */
package text.free.messenger.com.mymessengers.network.client;

import io.reactivex.Observable;

import text.free.messenger.com.mymessengers.data.model.Config;

public interface Service {

    Observable<Config> getConfig();
}
