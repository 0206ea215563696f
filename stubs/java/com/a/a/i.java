// Stand-in for the unnamed ads helper library's helper class (com.a.a.i).
package com.a.a;

import android.content.Context;

/**
 * The ads helper MyApplication creates once per process; the project calls nothing on it.
 */
public class i {

    public i(Context context) {
    }
}
