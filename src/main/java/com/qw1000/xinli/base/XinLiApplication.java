/*
 * Application class that adds nothing beyond BaseApplication's inherited behaviour.
 */
package com.qw1000.xinli.base;

import me.tx.app.ui.BaseApplication;

public class XinLiApplication extends BaseApplication {

}
