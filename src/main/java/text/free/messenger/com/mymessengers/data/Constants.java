package text.free.messenger.com.mymessengers.data;

/**
 * All constants/Constant methods of project are placed here
 */

public class Constants {
    /**
     * Name of the shared preferences file; changing it orphans values already stored under the old
     * name.
     */
    public static final String SHARED_PREF_NAME = "ClonappMessenger";
    /**
     * The config host; the system property api.base.url points it at another server, such as the
     * config stand-in on this machine.
     */
    public static final String API_BASE_URL = System.getProperty("api.base.url", "https://firebasestorage.googleapis.com/");

    public static class EndPoint {
        /**
         * Relative path joined to API_BASE_URL by Retrofit; the query asks Firebase Storage for
         * the file body rather than its metadata.
         */
        public static final String CONFIG = "/v0/b/YOUR_STORAGE_BUCKET/o/mymessenger.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
    }

    public static final class Deserializer {
        public static final String APPS = "apps";
    }
}
