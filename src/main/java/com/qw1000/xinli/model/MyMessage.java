/*
 * Message record; has_read starts as "0" while every other field starts empty.
 */
package com.qw1000.xinli.model;

public class MyMessage {
    public String has_read= "0";
    public String content= "";
    public String created= "";
    public String id= "";
    public String title= "";
    public String type_id= "";
}
