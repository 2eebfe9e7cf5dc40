// Stand-in for RongCloud's IM SDK (io.rong.imkit.widget.adapter.IViewProviderListener): hears clicks on items drawn by a provider.
package io.rong.imkit.widget.adapter;

public interface IViewProviderListener<T> {
    void onViewClick(int clickType, T data);

    boolean onViewLongClick(int clickType, T data);
}
