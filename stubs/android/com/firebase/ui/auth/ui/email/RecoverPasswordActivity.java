/*
 * Stand-in for FirebaseUI's RecoverPasswordActivity (a sign-in service, not rebuilt): a plain
 * screen under that name.
 */
package com.firebase.ui.auth.ui.email;

import android.app.Activity;

/**
 * An empty screen here, unlike FirebaseUI's, which asks for the email to reset.
 */
public class RecoverPasswordActivity extends Activity {
}
