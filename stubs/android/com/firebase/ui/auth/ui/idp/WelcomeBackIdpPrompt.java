/*
 * Stand-in for FirebaseUI's WelcomeBackIdpPrompt (a sign-in service, not rebuilt): E.k(…) starts
 * the sign-in with a provider, recorded here.
 */
package com.firebase.ui.auth.ui.idp;

/**
 * Not an Activity, unlike FirebaseUI's WelcomeBackIdpPrompt.
 */
public class WelcomeBackIdpPrompt {
    public final SignInHandler E = new SignInHandler();

    public Object S() {
        return this;
    }

    public static class SignInHandler {
        public String provider;

        public void k(Object auth, WelcomeBackIdpPrompt prompt, String provider) {
            this.provider = provider;
        }
    }
}
