package me.tx.app.utils;

import android.content.Context;

import com.alibaba.fastjson.JSON;

/**
 * An object whose public fields are stored as JSON in preferences, keyed by its class name.
 */
public abstract class JsonSerialize<T> {

    /** A new object with default values. */
    public abstract T instance();

    /** The stored object, or {@link #instance()} when none is stored; never null. */
    @SuppressWarnings("unchecked")
    public T read(Context context) {
        String json = new ShareGetter(context).Read(getClass().getName());
        T empty = instance();
        return json.isEmpty() ? empty : (T) JSON.parseObject(json, empty.getClass());
    }

    /** Stores this object, replacing the stored one. */
    public void save(Context context) {
        new ShareGetter(context).Write(getClass().getName(), JSON.toJSONString(this));
    }

    /** Removes the stored object. */
    public void clear(Context context) {
        new ShareGetter(context).Write(getClass().getName(), "");
    }
}
