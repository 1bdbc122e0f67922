/*
 * The two module values a brand's module list may hold, CRM and ADS.
 */
package com.caltanor.core.model.brand;

/** Optional parts of the app that a brand turns on. */
public enum Module {
    CRM, ADS
}
