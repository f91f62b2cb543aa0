/*
 * Receives the reply map of AsyncConnection: subclasses must handle success, while failure by
 * default toasts the reply's msg, which reads "null" when msg is absent.
 */
package www.lxs.ldbs.net;

import android.content.Context;
import android.util.ArrayMap;
import android.widget.Toast;

public abstract class AsyncCallBack {

    public abstract void onSuccess(ArrayMap<String, Object> map);

    //默认把后台返回的msg提示给用户
    public void onFail(ArrayMap<String, Object> map, Context mContext) {
        Toast.makeText(mContext, String.valueOf(map.get("msg")), Toast.LENGTH_SHORT).show();
    }
}
