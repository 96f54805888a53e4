package me.tx.app.network;

import java.util.ArrayList;
import java.util.List;

/**
 * The fields of a request, in the order added.
 */
public class ParamList {

    /** One request field. */
    public interface IParam {
        String key();

        String value();
    }

    private final List<IParam> params = new ArrayList<>();

    public ParamList add(final String key, final String value) {
        params.add(new IParam() {
            @Override
            public String key() {
                return key;
            }

            @Override
            public String value() {
                return value;
            }
        });
        return this;
    }

    /** The fields added so far. */
    public List<IParam> list() {
        return params;
    }
}
