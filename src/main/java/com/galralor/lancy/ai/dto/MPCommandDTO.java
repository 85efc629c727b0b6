/*
 * Mutable data object for one music-player command. It has a no-argument constructor with getters
 * and setters for serialization, plus a full constructor for building a command in code.
 */
package com.galralor.lancy.ai.dto;

/**
 * One music-player command as exchanged (fastjson) with the phone applet and the assistant:
 * type, func and key name it (see MPCommandConstants), value carries its data. A reply reuses the
 * request with the value replaced, hence the chaining setValue.
 */
public class MPCommandDTO {

    private String type;
    private String func;
    private String key;
    /**
     * Typed as Object so any payload fits; readers must check or convert its type themselves.
     */
    private Object value;

    public MPCommandDTO() {
    }

    public MPCommandDTO(String type, String func, String key, Object value) {
        this.type = type;
        this.func = func;
        this.key = key;
        this.value = value;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getFunc() {
        return func;
    }

    public void setFunc(String func) {
        this.func = func;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public Object getValue() {
        return value;
    }

    /**
     * Returns this instead of void, so a handler can build a reply as request.setValue(result) in
     * one expression.
     */
    public MPCommandDTO setValue(Object value) {
        this.value = value;
        return this;
    }

    @Override
    public String toString() {
        return "MPCommandDTO{" +
                "type='" + type + '\'' +
                ", func='" + func + '\'' +
                ", key='" + key + '\'' +
                ", value=" + value +
                '}';
    }
}
