/*
 * Runs a contextual action mode on an ActionBarContextView: title, subtitle and the title-optional
 * state are read from and written to that view, while menu events go to an ActionModeCallback. The
 * constructor builds the mode's own ModeMenuBuilder and registers this object as its callback, so
 * item selections arrive in onMenuItemSelected and menu changes in onMenuChanged. invalidate asks
 * the callback to prepare the menu again, and finish tells it the mode is destroyed, at most once.
 */
package com.daltelio.game_learning_kids;

import android.content.Context;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class ContextActionMode extends ActionModeBase implements MenuCallback {
    public final Context context;
    public final ActionBarContextView contextView;
    public final ActionModeCallback callback;
    public final ModeMenuBuilder menu;
    public WeakReference customViewRef;
    public boolean finished;

    public ContextActionMode(Context context, ActionBarContextView contextView, ActionModeCallback callback) {
        this.context = context;
        this.contextView = contextView;
        this.callback = callback;
        ModeMenuBuilder menuBuilder = new ModeMenuBuilder(contextView.getContext());
        menuBuilder.menuMode = 1;
        this.menu = menuBuilder;
        // Registering this object means the builder reports menu changes and item selections back
        // to this mode.
        menuBuilder.callback = this;
    }

    @Override
    public final void onMenuChanged(ModeMenuBuilder menu) {
        invalidate();
        // The bar's menu presenter is protected in appcompat 1.2.0: its public showOverflowMenu
        // hands the refresh to that presenter (and does nothing without one).
        this.contextView.showOverflowMenu();
    }

    @Override
    public final void setTitleOptional(boolean titleOptional) {
        // Kept in the inherited field as well as pushed to the view, though isTitleOptional reads
        // the view rather than this field.
        this.titleOptional = titleOptional;
        this.contextView.setTitleOptional(titleOptional);
    }

    @Override
    public final void invalidate() {
        this.callback.onPrepareActionMode(this, this.menu);
    }

    @Override
    public final void finish() {
        // Guards a one-way transition: only the first finish call sends the accessibility event
        // and calls onDestroyActionMode.
        if (!this.finished) {
            this.finished = true;
            ActionBarContextView actionBarContextView = this.contextView;
            actionBarContextView.sendAccessibilityEvent(32);
            this.callback.onDestroyActionMode(this);
        }
    }

    @Override
    public final View getCustomView() {
        Reference reference = this.customViewRef;
        // Null when no custom view was set, or when the view has since been garbage-collected.
        return reference != null ? (View) reference.get() : null;
    }

    @Override
    public final ModeMenuBuilder getMenu() {
        return this.menu;
    }

    @Override
    public final CharSequence getSubtitle() {
        return this.contextView.getSubtitle();
    }

    @Override
    public final MenuInflater getMenuInflater() {
        return new CompatMenuInflater(this.contextView.getContext());
    }

    @Override
    public final boolean onMenuItemSelected(ModeMenuBuilder menu, MenuItem item) {
        return this.callback.onActionItemClicked(this, item);
    }

    @Override
    public final CharSequence getTitle() {
        return this.contextView.getTitle();
    }

    @Override
    public final boolean isTitleOptional() {
        return this.contextView.isTitleOptional();
    }

    @Override
    public final void setTitleRes(int resId) {
        setTitle(this.context.getString(resId));
    }

    @Override
    public final void setCustomView(View view) {
        this.contextView.setCustomView(view);
        // Held weakly so this mode alone does not keep the view reachable; passing null clears the
        // reference.
        this.customViewRef = view != null ? new WeakReference(view) : null;
    }

    @Override
    public final void setSubtitle(CharSequence subtitle) {
        this.contextView.setSubtitle(subtitle);
    }

    @Override
    public final void setSubtitleRes(int resId) {
        setSubtitle(this.context.getString(resId));
    }

    @Override
    public final void setTitle(CharSequence title) {
        this.contextView.setTitle(title);
    }
}
