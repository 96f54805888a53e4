/*
 * Groups home data: banner entries plus lists of videos, recommended articles and hot articles,
 * all starting empty. The lists reuse the builders' Video and Article types, so each can be passed
 * straight to the matching build method.
 */
package com.qw1000.xinli.model;

import com.qw1000.xinli.recycler_builder.ArticleRecyclerBuilder;
import com.qw1000.xinli.recycler_builder.VideoRecyclerBuilder;

import java.util.ArrayList;

public class ModelHome {
    public static class Banner{
        public String imgName= "";
        public String belong= "";
        public String oldName= "";
        public String twoStatus= "";
    }
    public ArrayList<ModelHome.Banner> banner = new ArrayList<>();
    public ArrayList<VideoRecyclerBuilder.Video> videos = new ArrayList<>();
    public ArrayList<ArticleRecyclerBuilder.Article> recommend = new ArrayList<>();
    public ArrayList<ArticleRecyclerBuilder.Article> hot = new ArrayList<>();
}
