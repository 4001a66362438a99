/*
 * Declares the data-binding type for the feedback screen. It keeps typed references to the submit
 * button, the submit text and two input fields, plus a bindable click handler that the
 * implementation class attaches to the submit views.
 */
package com.garrenor.wallpaper.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garrenor.wallpaper.activity.FeedbackActivity;

public abstract class ActivityFeedbackBinding extends ViewDataBinding {

    @NonNull

    public final ImageView submitButton;

    @NonNull
    public final EditText contentEdit;

    @NonNull
    public final EditText contactEdit;

    @NonNull
    public final TextView submitText;

    /**
     * Changed only through setPresenter, which marks the binding dirty so that the next rebind
     * re-applies the listener.
     */
    @Bindable

    public FeedbackActivity.ClickHandler mPresenter;

    public ActivityFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView submitButton
            , EditText contentEdit
            , EditText contactEdit
            , TextView submitText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.contentEdit = contentEdit;
        this.contactEdit = contactEdit;
        this.submitText = submitText;
    }

    public abstract void setPresenter(@Nullable FeedbackActivity.ClickHandler presenter);
}
