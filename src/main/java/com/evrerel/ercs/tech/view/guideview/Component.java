package com.evrerel.ercs.tech.view.guideview;

import android.view.LayoutInflater;
import android.view.View;

/**
 * 新手引导界面元素组件接口
 */
public interface Component {

    /**
     * 自定义视图相对高亮区域的锚点方向
     * @return ANCHOR_* 之一
     */
    int getAnchor();

    //绘制内容布局的方向
    /**布局在高亮组件的左侧*/
    public static final int FIT_START = 0x10;
    /**布局在高亮组件的右侧*/
    public static final int FIT_END = 0x30;
    /**布局在高亮组件的中间*/
    public static final int FIT_CENTER = 0x20;
    /**
     * ROUNDRECT and CIRCLE reuse the numbers 0 and 1, and CIRCLE equals ANCHOR_LEFT, so the int
     * alone does not tell which group a value belongs to.
     */
    int ROUNDRECT = 0;
    int CIRCLE = 1;
    /**
     * getAnchor returns one of these five values.
     */
    int ANCHOR_LEFT = 1;
    int ANCHOR_TOP = 2;
    int ANCHOR_RIGHT = 3;
    int ANCHOR_BOTTOM = 4;
    int ANCHOR_OVER = 5;

    /**
     * 你的自定义布局被放在了时 getAnchor() 范围的一侧
     */
    int getFitPosition();


    /**
     * 得到您自定义的视图并将被置于适 <code>getAnchor()</code> 规划地区附近
     *
     * @param inflater you can use it
     * @return your own custom view
     */
    View getView(LayoutInflater inflater);


    /**
     * y轴偏移量
     * @return the offset of your custom view,in Y axis
     */
    int getYOffset();


    /**
     * x轴偏移量
     * @return the offset of your custom view,in X axis
     */
    int getXOffset();
}
