/*
 * Concrete binding for item_my_coin. mapBindings collects the root and three id'd views into a
 * four-slot array, and the private constructor passes them to the parent by slot. The root
 * ConstraintLayout is the parent's conParent field, so no separate root field is kept. The
 * dirty-flag methods only record whether a rebind is pending, since the binding has no layout
 * variables.
 */
package com.dallavia.onechat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dallavia.onechat.R;

/**
 * Binding for item_my_coin. It declares no layout variables, so executing bindings only clears the
 * dirty flag.
 */
public class ItemMyCoinBindingImpl extends ItemMyCoinBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_coin_count, 1);
        sViewsWithIds.put(R.id.tv_vip_days, 2);
        // tv_vip_days takes slot 2 and tv_price slot 3. The constructor below relies on these
        // exact numbers.
        sViewsWithIds.put(R.id.tv_price, 3);
    }

    public ItemMyCoinBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemMyCoinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order 0, 1, 3, 2 follows the parent's parameters (conParent, tvCoinCount,
        // tvPrice, tvVipDays). Swapping 3 and 2 would put the price view into tvVipDays.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // conParent is the root here, so this clears the root's layout tag before setRootTag ties
        // the view to this binding.
        this.conParent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing under the lock makes hasPendingBindings return false until invalidateAll
            // sets the flag again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
