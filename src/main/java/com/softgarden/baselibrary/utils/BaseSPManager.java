package com.softgarden.baselibrary.utils;

/**
 * 应用的 SPManager 的基类：各项存取都经由 SPUtil
 */
public class BaseSPManager {
}
