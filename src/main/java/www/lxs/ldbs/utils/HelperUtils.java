/*
 * One static helper treating missing, blank or literal "null" text as empty.
 */
package www.lxs.ldbs.utils;

public class HelperUtils {

    //null、空白和String.valueOf(null)得到的"null"都算空
    public static boolean strEmpty(String str) {
        return str == null || str.trim().isEmpty() || "null".equals(str);
    }
}
