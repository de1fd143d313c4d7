package com.EldaLio.common;

/**
 * 类说明：退出回调
 */
public interface ExitListener {
}
