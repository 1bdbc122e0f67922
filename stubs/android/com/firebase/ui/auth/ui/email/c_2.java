/*
 * Stand-in for a FirebaseUI sign-in fragment (a sign-in service, not rebuilt): e.r0 is its
 * progress view.
 */
package com.firebase.ui.auth.ui.email;

import android.view.View;

public class c_2 {
    public final Views e;

    public c_2(View progress) {
        e = new Views(progress);
    }

    public static class Views {
        public final View r0;

        Views(View r0) {
            this.r0 = r0;
        }
    }
}
