package com.caltanor.core.enums;

/** An entry of the privacy menu. */
public enum PrivacyMenuItem {
}
