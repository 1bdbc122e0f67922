/*
 * Stand-in for a FirebaseUI sign-in class (a sign-in service, not rebuilt): the email check
 * fragment, whose handler q0 takes the email to check.
 */
package com.firebase.ui.auth.ui.email;

public class d {
    public final EmailHandler q0 = new EmailHandler();

    public static class EmailHandler {
        public String email;

        public void z(String email) {
            this.email = email;
        }
    }
}
