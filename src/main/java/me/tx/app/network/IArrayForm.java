package me.tx.app.network;

import com.alibaba.fastjson.JSONArray;

import me.tx.app.ui.activity.BaseActivity;

/**
 * Reply handler of a request whose data is an array. Both callbacks run on the main thread.
 */
public abstract class IArrayForm {

    /** @param activity the screen the request belongs to */
    public IArrayForm(BaseActivity activity) {
    }

    /** Code 0: data, or an empty array when the reply has none. */
    public abstract void sucArray(JSONArray data);

    /** Any code but 0 and 401 (the server's msg), or -1 with the reason when no usable reply came. */
    public abstract void failed(int code, String msg);
}
