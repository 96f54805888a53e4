/*
 * Plain data record whose string fields start empty and whose version starts at 0.
 */
package com.qw1000.xinli.model;

public class ModelUpdata {
    public String file= "";
    public String id= "";
    public String content= "";
    public String status= "";
    public int version= 0;
    public String name= "";
}
