/*
 * A user record whose string fields all default to empty, serialized through the JsonSerialize
 * base.
 */
package com.qw1000.xinli.model;

import me.tx.app.utils.JsonSerialize;

public class ModelUserInfo extends JsonSerialize<ModelUserInfo> {
    public String name= "";
    public String avatar= "";
    public String account= "";
    public String dayTime= "";
    public String weekTime= "";
    public String money= "";
    public String token= "";

    /**
     * Gives the generic base a fresh empty object, since Java cannot construct a type parameter
     * directly.
     */
    @Override
    public ModelUserInfo instance() {
        return new ModelUserInfo();
    }
}
