// Stand-in for zloading (com.zyao89.view.zloading, not served): the loading animation types the code names.
package com.zyao89.view.zloading;

public enum Z_TYPE {
    ROTATE_CIRCLE
}
