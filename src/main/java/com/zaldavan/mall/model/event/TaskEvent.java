/*
 * An empty marker; TaskService subscribes to it and stops itself when one arrives.
 */
package com.zaldavan.mall.model.event;

public class TaskEvent {

    public TaskEvent() {
    }
}
