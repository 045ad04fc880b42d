// Stand-in for the kd.bos platform: keeps no translations, so every text is its default.
package kd.bos.dataentity.resource;

public class ResManager {

    public static String loadKDString(String text, String resId, String project) {
        return text;
    }
}
