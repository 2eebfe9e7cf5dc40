/*
 * Concrete binding for item_angels: it collects the layout's views into an array by id, hands them
 * to the parent constructor, and keeps a dirty flag that drives rebinding. Construction ends with
 * invalidateAll, which marks the binding dirty and requests a rebind. executeBindings later resets
 * the flag to zero and touches no view. The flag is read and written under the instance lock, so
 * hasPendingBindings sees a consistent value across threads.
 */
package com.dallavia.onechat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dallavia.onechat.R;

/**
 * Binding for item_angels. It declares no layout variables, so executing bindings only clears the
 * dirty flag.
 */
public class ItemAngelsBindingImpl extends ItemAngelsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps each child view id to its slot in the bindings array; slot 0 is reserved for the
        // root, so the eight ids take slots 1 to 8.
        sViewsWithIds.put(R.id.iv_cover, 1);
        sViewsWithIds.put(R.id.vip_guan, 2);
        sViewsWithIds.put(R.id.tv_online_status, 3);
        sViewsWithIds.put(R.id.tv_name_age, 4);
        sViewsWithIds.put(R.id.view_bottom, 5);
        sViewsWithIds.put(R.id.ll_price, 6);
        sViewsWithIds.put(R.id.tv_price, 7);
        sViewsWithIds.put(R.id.iv_video, 8);
    }

    public ItemAngelsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 9 is one root slot plus the eight mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemAngelsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameter order differs from slot order, so each argument takes the slot given by the
        // table. For example, ivVideo comes from bindings[8] because R.id.iv_video maps to 8, and
        // vipGuan comes from bindings[2].
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[5]
            , (android.widget.ImageView) bindings[2]
            );
        // The root view doubles as con here. Its tag is cleared before setRootTag stores this
        // binding on the root, so the binding can be found from the view later.
        this.con.setTag(null);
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
