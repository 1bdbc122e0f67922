package com.caltanor.core.products.model;

public final class Category {
}
