/*
 * Checks that AppDeserializer, registered for List<App>, reads the list from the "apps" member of
 * an object and ignores other members such as "banner". When "apps" is absent, it gives null.
 */
package text.free.messenger.com.mymessengers.network.retrofit.deserializer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import org.junit.Test;

import text.free.messenger.com.mymessengers.data.model.App;

public class AppDeserializerTest {
    /**
     * TypeToken keeps the generic List<App> type; registerTypeAdapter and fromJson must both use
     * this same Type for the adapter to be picked.
     */
    private final Type appList = new TypeToken<List<App>>() {}.getType();
    private final Gson gson = new GsonBuilder().registerTypeAdapter(appList, new AppDeserializer<App>()).create();

    @Test
    public void readsTheAppsMemberAsAList() {
        List<App> apps = gson.fromJson("{\"banner\": \"b\", \"apps\": [{\"packageName\": \"com.whatsapp\", \"name\": \"WhatsApp\"}]}", appList);

        assertEquals(1, apps.size());
        assertEquals("com.whatsapp", apps.get(0).getPackageName());
        assertEquals("WhatsApp", apps.get(0).getName());
    }

    @Test
    public void anObjectWithoutAppsGivesNull() {
        assertNull(gson.fromJson("{\"banner\": \"b\"}", appList));
    }
}
