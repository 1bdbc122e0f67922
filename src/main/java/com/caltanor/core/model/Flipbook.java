package com.caltanor.core.model;

/** A market's leaflet. */
public final class Flipbook {
}
