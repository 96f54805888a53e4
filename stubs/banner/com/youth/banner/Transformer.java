/*
 * Stand-in for the com.youth.banner library (1.4 API): only what the app calls.
 */
package com.youth.banner;

/**
 * Page change animations for {@link Banner#setBannerAnimation(int)}. Only the plain slide exists here.
 */
public class Transformer {
    /**
     * An int here, whereas the library's constants are page transformer classes.
     */
    public static final int Default = 0;
}
