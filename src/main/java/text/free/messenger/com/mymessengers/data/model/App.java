/*
 * Holds one messenger app's package, launch activity, icon, name and two open counters, and
 * carries them between screens as a Parcelable. The parcel constructor and writeToParcel move the
 * six fields in one fixed order. The static dayOf turns a Calendar into the day number that
 * lastOpen holds.
 */
package text.free.messenger.com.mymessengers.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Calendar;

/**
 * A messenger app of the config, filled by Gson from "apps" and stored by DatabaseHandler, with
 * how often it was opened on the day in lastOpen.
 */
public class App implements Parcelable {
    private String packageName;
    private String activity;
    private String icon;
    private String name;
    /**
     * The count of opens. The tests expect a tap on the app's row to raise it by one, and a start
     * on a later day to set it back to 0.
     */
    private int open;
    /**
     * The day of the last open, in the form dayOf returns.
     */
    private int lastOpen;

    public App() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them: four strings, then open,
     * then lastOpen. Changing one side alone shifts every later value into the wrong field.
     */
    protected App(Parcel in) {
        packageName = in.readString();
        activity = in.readString();
        icon = in.readString();
        name = in.readString();
        open = in.readInt();
        lastOpen = in.readInt();
    }

    /**
     * Lets Android rebuild App objects from a parcel, as when the "apps" extra of the splash
     * screen's intent is read back as a list.
     */
    public static final Creator<App> CREATOR = new Creator<App>() {
        @Override
        public App createFromParcel(Parcel in) {
            return new App(in);
        }

        @Override
        public App[] newArray(int size) {
            return new App[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(packageName);
        dest.writeString(activity);
        dest.writeString(icon);
        dest.writeString(name);
        dest.writeInt(open);
        dest.writeInt(lastOpen);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getActivity() {
        return activity;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getOpen() {
        return open;
    }

    public void setOpen(int open) {
        this.open = open;
    }

    public int getLastOpen() {
        return lastOpen;
    }

    public void setLastOpen(int lastOpen) {
        this.lastOpen = lastOpen;
    }

    /**
     * The day as lastOpen holds it: the year times 1000 plus the day of the year, so 5 February
     * 2026 is 2026036.
     */
    public static int dayOf(Calendar calendar) {
        // A day of the year is at most 366, which is below 1000, so a later date always gives a
        // larger number, even across years: 31 December 2025 gives 2025365, which is below
        // 2026001.
        return calendar.get(Calendar.YEAR) * 1000 + calendar.get(Calendar.DAY_OF_YEAR);
    }
}
