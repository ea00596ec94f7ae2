/*
 * Fixes the start-up order for its subclasses: after the parent's onCreate, setupViews,
 * setupListeners and setupData each run once, in that order. onCreate is final, so subclasses
 * cannot reorder these steps.
 */
package com.dranoren.digitalsignaturemaker.pdftools.imagetopdf.activities;

import android.os.Bundle;

import app.support.DependencyDao;

import app.receiver.p_2;

public abstract class BaseActivity extends p_2 {
    public BaseActivity() {
        // Called for its side effect; the returned helper is not kept.
        DependencyDao.forActivity(this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViews();
        setupListeners();
        setupData();
    }

    public abstract void setupViews();

    public abstract void setupListeners();

    public abstract void setupData();
}
