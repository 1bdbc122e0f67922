package com.caltanor.core.model;

/** What to do when an ordered item is missing. */
public final class MissingItemOption {
}
