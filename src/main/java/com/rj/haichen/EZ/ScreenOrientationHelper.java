package com.rj.haichen.EZ;

/**
 * 播放页的横竖屏助手。调用方（DevicesSettingActivity2、FullScreenPlayActivity、VideoDetailFragment）
 * 只声明了这个类型的字段，横竖屏切换都由它们自己用 setRequestedOrientation 完成，所以这里没有成员
 */
public class ScreenOrientationHelper {
}
