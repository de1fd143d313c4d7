/*
 * Immutable gift bag entry whose name, description and validity text are fixed by the constructor;
 * ExampleGameActivity builds two and lists them through GiftBagAdapter.
 */
package com.EldaLio.data.entity;

/**
 * 类说明：礼包信息
 */
public class GiftBagInfo {
    //礼包名称
    private final String name;
    //礼包描述
    private final String description;
    //有效期
    private final String endTime;

    public GiftBagInfo(String name, String description, String endTime) {
        this.name = name;
        this.description = description;
        this.endTime = endTime;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getEndTime() {
        return endTime;
    }
}
