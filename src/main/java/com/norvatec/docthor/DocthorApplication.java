/*
 * Application class that only inherits multidex support from MultiDexApplication.
 */
package com.norvatec.docthor;

import android.support.multidex.MultiDexApplication;

public class DocthorApplication extends MultiDexApplication {}
