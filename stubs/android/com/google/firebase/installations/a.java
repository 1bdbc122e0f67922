/*
 * Stand-in for a Firebase installations class (a sign-in service's part, not rebuilt): b(flag)
 * records the flag it is handed.
 */
package com.google.firebase.installations;

public class a {
    public Boolean flag;

    public void b(boolean flag) {
        this.flag = flag;
    }
}
