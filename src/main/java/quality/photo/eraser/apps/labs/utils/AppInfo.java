package quality.photo.eraser.apps.labs.utils;
// SKELETON
import java.util.ArrayList;

public class AppInfo {
    public void setAppName(String name) {
    }

    public void setPackageName(String packageName) {
    }

    public void setAppIcon(String icon) {
    }

    public String getName() {
        return null;
    }

    public static void setAppList(ArrayList list) {
    }
}
