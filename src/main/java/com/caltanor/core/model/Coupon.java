/*
 * An empty final class with no fields or methods of its own.
 */
package com.caltanor.core.model;

public final class Coupon {
}
