/*
 * Implements the feedback binding by mapping the inflated views into a five-slot array and
 * tracking changes in a dirty-flag word. setPresenter or invalidateAll sets a flag and requests a
 * rebind. executeBindings later takes and clears the flags under a lock and wraps the handler in a
 * reusable listener on the submit button and submit text. A null handler removes both listeners.
 */
package com.garrenor.wallpaper.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrenor.wallpaper.R;
import com.garrenor.wallpaper.activity.FeedbackActivity;

public class ActivityFeedbackBindingImpl extends ActivityFeedbackBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // These views are found by id rather than by binding tag. The numbers are their slots in
        // the bindings array, after slot 0 for the root and slots 1 and 2 for the submit views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contact_edit, 3);
        sViewsWithIds.put(R.id.content_edit, 4);
    }

    // views
    @NonNull
    public final LinearLayout mboundView0;
    public OnClickListenerImpl mClickHandlerOnClickInputAddress;

    /**
     * Bit 0x1 means the presenter changed and 0x2 means a full refresh. Starting at -1 marks
     * everything as pending.
     */
    public long mDirtyFlags = -1L;

    public ActivityFeedbackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public ActivityFeedbackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (EditText) bindings[4]
                , (EditText) bindings[3]
                , (TextView) bindings[2]
        );
        this.submitButton.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.submitText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, but 0x2 alone still falls inside the 0x3 mask that
            // executeBindings checks.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 1 is the presenter. Any other id returns false, so the caller knows it was
        // not handled.
        if (1 == variableId) {
            setPresenter((FeedbackActivity.ClickHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPresenter(@Nullable FeedbackActivity.ClickHandler Presenter) {
        this.mPresenter = Presenter;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and resetting the flags under the lock means a setPresenter during binding
            // sets a fresh flag and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FeedbackActivity.ClickHandler presenter = mPresenter;
        OnClickListenerImpl androidViewViewOnClickListenerNull = null;

        // Example: after setPresenter(handler) the flags are 0x1, and 0x1 & 0x3 is non-zero, so
        // both submit views receive the same listener. With a null presenter the listener stays
        // null and their click listeners are cleared.
        if ((dirtyFlags & 0x3L) != 0) {
            if (presenter != null) {
                if (this.mClickHandlerOnClickInputAddress == null) {
                    this.mClickHandlerOnClickInputAddress = new OnClickListenerImpl();
                }
                androidViewViewOnClickListenerNull = (this.mClickHandlerOnClickInputAddress).setPresenter(presenter);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.submitButton.setOnClickListener(androidViewViewOnClickListenerNull);
            this.submitText.setOnClickListener(androidViewViewOnClickListenerNull);
        }
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener {
        public FeedbackActivity.ClickHandler Presenter;

        public OnClickListenerImpl setPresenter(FeedbackActivity.ClickHandler Presenter) {
            this.Presenter = Presenter;
            // Returning null for a null presenter lets executeBindings pass null straight to
            // setOnClickListener.
            return Presenter == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            Presenter.handleClick(arg0);
        }
    }
}
