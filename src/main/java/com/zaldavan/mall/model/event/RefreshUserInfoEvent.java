package com.zaldavan.mall.model.event;

/**
 * @ClassName RefreshUserInfoEvent
 * @Description 刷新用户信息事件
 */
public class RefreshUserInfoEvent {
    /**
     * Carries no data. Subscribers react to the event type alone.
     */
    public RefreshUserInfoEvent() {
    }
}
