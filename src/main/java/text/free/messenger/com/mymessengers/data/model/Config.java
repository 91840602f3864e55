/*
 * Holds the remote configuration Gson builds from the config JSON: the app and free-app lists, a
 * banner and two interstitial strings, a fan page and other-apps string, and an isAdmob flag. The
 * setters store the given references, so callers share the same lists.
 */
package text.free.messenger.com.mymessengers.data.model;

import java.util.ArrayList;

public class Config {

    private ArrayList<App> apps;
    /**
     * Gson maps JSON keys onto field names, so the key must be freeapps, whatever the getter is
     * called.
     */
    private ArrayList<FreeApp> freeapps;

    private String banner;
    private String interstitial1;
    private String interstitial2;

    private String fanPage;
    private String otherApps;

    /**
     * Filled from the JSON key isAdmob, and false when that key is absent.
     */
    private boolean isAdmob;

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public String getInterstitial1() {
        return interstitial1;
    }

    public void setInterstitial1(String interstitial1) {
        this.interstitial1 = interstitial1;
    }

    public String getInterstitial2() {
        return interstitial2;
    }

    public void setInterstitial2(String interstitial2) {
        this.interstitial2 = interstitial2;
    }

    public ArrayList<App> getApps() {
        return apps;
    }

    public void setApps(ArrayList<App> apps) {
        this.apps = apps;
    }

    public ArrayList<FreeApp> getFreeApps() {
        return freeapps;
    }

    public void setFreeApps(ArrayList<FreeApp> freeapps) {
        this.freeapps = freeapps;
    }

    public String getFanPage() {
        return fanPage;
    }

    public void setFanPage(String fanPage) {
        this.fanPage = fanPage;
    }

    public String getOtherApps() {
        return otherApps;
    }

    public void setOtherApps(String otherApps) {
        this.otherApps = otherApps;
    }

    public boolean getIsAdmob() {
        return isAdmob;
    }

    public void setIsAdmob(boolean admob) {
        isAdmob = admob;
    }
}
