/*
 * A FileProvider subclass that adds no behaviour of its own.
 */
package com.qw1000.xinli;

import androidx.core.content.FileProvider;

public class MyProvider extends FileProvider {

}
