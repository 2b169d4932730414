/*
 * Shows a list in a PopupWindow below an anchor view. The list is built lazily on the first show,
 * and the window is reconfigured on every show. The adapter and click listener are kept in fields
 * so they reach the list whenever it exists. Dismissing also clears the inherited handler's
 * pending dismissRunnable.
 */
package com.daltelio.game_learning_kids;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

/**
 * A list shown in a popup below an anchor view. listView, dropDown and dropDownList are the same
 * list, made on the first show. A modal popup takes focus and closes on an outside touch.
 */
public class PopupHolder extends PopupPresenter implements JSONObjectApiCallback {
    public final Context context;
    public View anchorView;
    public boolean modal;
    public ListAdapter adapter;
    public AdapterView.OnItemClickListener itemClickListener;
    public PopupListView listView;
    public DropDownListView dropDown;
    public ListView dropDownList;
    public int maxVisibleCount = Integer.MAX_VALUE;
    public int width = ViewGroup.LayoutParams.WRAP_CONTENT;

    public PopupHolder(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(new PopupWindow(context, attrs, defStyleAttr, defStyleRes));
        this.context = context;
        this.dismissRunnable = new PopupTask(this, 0);
    }

    public void setAdapter(ListAdapter adapter) {
        this.adapter = adapter;
        // Before the first show there is no list yet; show passes the stored adapter on when it
        // builds one.
        if (listView != null) {
            listView.setAdapter(adapter);
        }
    }

    public Drawable getBackground() {
        return popupWindow.getBackground();
    }

    @Override
    public void show() {
        if (listView == null) {
            listView = new PopupListView(context);
            dropDown = listView;
            dropDownList = listView;
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(itemClickListener);
            listView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView parent, View view, int position, long id) {
                    // A selection made with keys shows the highlight again.
                    if (position != -1 && dropDown != null) {
                        dropDown.setListSelectionHidden(false);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView parent) {
                }
            });
            popupWindow.setContentView(listView);
        }
        // Set again on each show, so a listener assigned after the first show still takes effect.
        listView.setOnItemClickListener(itemClickListener);
        // Focus and outside touchability are opposite: a modal popup takes focus, a non-modal one
        // receives outside touches.
        popupWindow.setFocusable(modal);
        popupWindow.setOutsideTouchable(!modal);
        // A wrap-content width follows the anchor, so an anchor 300 px wide gives 300. An explicit
        // width such as 500 is kept, and without an anchor the wrap value is used.
        popupWindow.setWidth(anchorView != null && width == ViewGroup.LayoutParams.WRAP_CONTENT ? anchorView.getWidth() : width);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A showing popup is moved and resized in place; a hidden one with no anchor is not shown
        // at all.
        if (popupWindow.isShowing()) {
            popupWindow.update(anchorView, popupWindow.getWidth(), popupWindow.getHeight());
        } else if (anchorView != null) {
            popupWindow.showAsDropDown(anchorView);
        }
    }

    @Override
    public void dismiss() {
        popupWindow.dismiss();
        // Drops a pending dismissRunnable so it cannot run after this dismiss.
        handler.removeCallbacks(dismissRunnable);
    }

    @Override
    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    @Override
    public ListView getListView() {
        return listView;
    }
}
