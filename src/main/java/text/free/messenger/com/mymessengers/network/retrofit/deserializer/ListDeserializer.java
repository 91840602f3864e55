/*
 * Narrows Gson's JsonDeserializer to deserializers that produce lists of T.
 */
package text.free.messenger.com.mymessengers.network.retrofit.deserializer;

import com.google.gson.JsonDeserializer;

import java.util.List;

interface ListDeserializer<T> extends JsonDeserializer<List<T>> {
}
