/*
 * Shared static user and channel values; tests toggle islogin to switch ad loading.
 */
package www.lxs.ldbs.config;

public class HelpConfig {
    //用户是否已登录，广告只为已登录用户加载
    public static boolean islogin = false;
    //用户id
    public static String imei = "";
    //上报给广告后台的渠道
    public static String jhtype = "";
}
