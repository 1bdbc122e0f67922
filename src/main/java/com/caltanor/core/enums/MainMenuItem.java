package com.caltanor.core.enums;

/** An entry of the main menu. */
public enum MainMenuItem {
}
