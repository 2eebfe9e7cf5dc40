/*
 * Registry of template classes keyed by an integer code, shared by business parsers. A subclass's
 * parse looks up the class for a message's code with getBusinessTemplate and converts the message
 * into that type.
 */
package com.ralneria.parse;

import android.util.SparseArray;

import com.ralneria.api.IMessageRegister;

public abstract class IBusinessParser<T> implements IMessageRegister {

    private SparseArray<Class<?>> mBusinessMessageTemplate = new SparseArray<>();
    public abstract Object parse(T message);

    @Override
    public void registeMessageTemplate(int code, Class<?> messageTemplate) {
        mBusinessMessageTemplate.put(code, messageTemplate);
    }

    public Class<?> getBusinessTemplate(int code) {
        // Returns null when no class was registered for the code.
        return mBusinessMessageTemplate.get(code);
    }
}
