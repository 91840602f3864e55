/*
 * Converts the array under the apps key of a JSON object to the requested list type with a new
 * Gson, so adapters from the calling context are not applied; a missing key gives null.
 */
package text.free.messenger.com.mymessengers.network.retrofit.deserializer;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.List;

import text.free.messenger.com.mymessengers.data.Constants;

public class AppDeserializer<T> implements ListDeserializer<T> {
    @Override
    public List<T> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

        JsonElement apps = json.getAsJsonObject().get(Constants.Deserializer.APPS);
        return new Gson().fromJson(apps, typeOfT);
    }
}
