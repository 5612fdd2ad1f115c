/*
 * Plain holder for one listed app: a display name, the package name from which the store link is
 * built, and an icon string that IconLoadTask opens as a URL. The list passed to setAppList is
 * held in one static field shared by all instances.
 */
package quality.photo.eraser.apps.labs.utils;

import java.util.ArrayList;

public class AppInfo {
    private static ArrayList appList;
    private String name;
    private String packageName;
    private String appIcon;

    public void setAppName(String name) {
        this.name = name;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setAppIcon(String icon) {
        this.appIcon = icon;
    }

    public String getName() {
        return name;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getAppIcon() {
        return appIcon;
    }

    public static void setAppList(ArrayList list) {
        appList = list;
    }
}
