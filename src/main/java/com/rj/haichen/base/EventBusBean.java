/*
 * An event with an int code and a payload. Its fields are set only through Builder, and build
 * returns the same instance the builder filled, so one Builder must not be reused for a second
 * event.
 */
package com.rj.haichen.base;

/**
 * EventBus 事件：code 区分事件，data 携带数据
 */
public class EventBusBean {
    private int code;
    private Object data;

    public int getCode() {
        return code;
    }

    public Object getData() {
        return data;
    }

    public static class Builder {
        private final EventBusBean bean = new EventBusBean();

        public Builder setCode(int code) {
            bean.code = code;
            return this;
        }

        public Builder setData(Object data) {
            bean.data = data;
            return this;
        }

        public EventBusBean build() {
            return bean;
        }
    }
}
