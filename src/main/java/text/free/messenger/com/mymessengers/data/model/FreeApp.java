/*
 * Carries a web app's name, icon and page address, filled by Gson and passed as a Parcelable. It
 * has getters only, so its fields stay as they were parsed or unparcelled.
 */
package text.free.messenger.com.mymessengers.data.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A web app of the config, filled by Gson from "freeapps" and opened in the web view.
 */
public class FreeApp implements Parcelable {
    private String name;
    private String icon;
    private String url;

    public FreeApp() {
    }

    /**
     * Reads name, icon and url in the order writeToParcel writes them, so the two must change
     * together.
     */
    protected FreeApp(Parcel in) {
        name = in.readString();
        icon = in.readString();
        url = in.readString();
    }

    public static final Creator<FreeApp> CREATOR = new Creator<FreeApp>() {
        @Override
        public FreeApp createFromParcel(Parcel in) {
            return new FreeApp(in);
        }

        @Override
        public FreeApp[] newArray(int size) {
            return new FreeApp[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(icon);
        dest.writeString(url);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getUrl() {
        return url;
    }
}
