package com.evrerel.ercs.tech.view.recyclerview.base;

/**
 * One item type of a multi-type list: its layout, the rule matching items to it, and its binding.
 */
public interface ItemViewDelegate<T>
{
    /**
     * item的布局xml
     * @return
     */
    public int getItemViewLayoutId();

    /**
     * 根据数据源显示对应的ViewType
     * @param item
     * @param position
     * @return
     */
    public boolean isForViewType(T item, int position);


    /**
     * 为对应的ITEM赋值
     * @param holder
     * @param t
     * @param position
     */
    public void convert(ViewHolder holder, T t, int position);


}
