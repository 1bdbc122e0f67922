package com.caltanor.core.activities;

/** The club's CRM offers and products. */
public final class ClubOffersDetailActivity extends j.BaseActivity {
}
